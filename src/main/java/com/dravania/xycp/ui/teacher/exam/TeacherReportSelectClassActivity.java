/*
 * Dialog-styled activity in which a teacher picks classes for a report. initData sizes the window,
 * wires the controls and fills items from the "data" intent extra, adding a title row for each
 * report group followed by that group's classes. Tapping a class flips its selected flag through
 * toggleSelection and a payload refresh. Confirm needs the agreement toggle (selectAllState) to be
 * on, then returns the uuids of the selected classes whose status is "0" as a comma-joined string
 * under "resultdata", with result code 1011. Either explanation link opens a bottom dialog.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.event.TeacherLauncherExamSelectClassEvent;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.report.GetReportClassListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.ScreenUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TeacherReportSelectClassActivity extends SimpleActivity implements View.OnClickListener {
    /**
     * The adapter is given this same list, so positions here equal adapter positions, which
     * toggleSelection relies on; any change to the list needs a notify call.
     */
    public List<Object> items = new ArrayList<>();
    public RecyclerView recyclerView;
    ImageView selectAllImage;
    TextView shuomingView;
    TextView shuomingView2;
    private MultiTypeAdapter adapter;
    /**
     * A 0/1 agreement toggle flipped by the select-all row; confirm refuses while it is 0.
     */
    int selectAllState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_report_select_class;
    }

    @Override
    protected void preInit() {
        // requestWindowFeature must run before content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void initData() {
        Window window = getWindow();
        window.getDecorView().setBackground(getResources().getDrawable(R.drawable.teacher_exam_launcher_select_class_title_bg));
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // The window is the screen width minus 40dp, which leaves 20dp on each side; at 3x density
        // that is 1080 − 120 = 960 px.
        layoutParams.width = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(40.0f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        shuomingView2 = (TextView) findViewById(R.id.teacher_create_report_shuoming2);
        shuomingView = (TextView) findViewById(R.id.teacher_create_report_shuoming);
        // setFlags replaces all paint flags, including anti-aliasing, which is why anti-aliasing
        // is switched back on right after.
        shuomingView.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
        shuomingView.getPaint().setAntiAlias(true);
        shuomingView2.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
        shuomingView2.getPaint().setAntiAlias(true);
        shuomingView2.setOnClickListener(this);
        shuomingView.setOnClickListener(this);
        selectAllImage = (ImageView) findViewById(R.id.teacher_launche_exam_select_class_list_select_all);
        findViewById(R.id.teacher_launche_exam_select_class_list_confirm).setOnClickListener(this);
        findViewById(R.id.teacher_launche_exam_select_class_list_cancel).setOnClickListener(this);
        findViewById(R.id.teacher_launche_exam_select_class_list_select_all_ll).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.teacher_launche_exam_select_class_list_recycle);
        adapter = new MultiTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The click position from ExamSubjectBinder is an adapter position, so it indexes items
        // directly.
        ExamSubjectBinder.StatusClickListener statusClickListener = new ExamSubjectBinder.StatusClickListener() {
            @Override
            public void onSubjectClick(TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData statu, int position) {
                toggleSelection(statu, position);
            }
        };
        adapter.register(TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData.class, new ExamSubjectBinder(statusClickListener));
        adapter.register(AddressBean.class, new GradeTitleBinder());
        // The list is set while still empty and filled below, so the fill is followed by
        // notifyDataSetChanged.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        TeacherLauncherExamSelectClassEvent dataEvent = getIntent().getParcelableExtra("data");
        // Without the extra, the list stays empty.
        if(dataEvent != null) {
            for(GetReportClassListResp getReportClassListResp : dataEvent.getReportClasses()) {
                AddressBean addressBean = new AddressBean();
                addressBean.setName(getReportClassListResp.getName());
                items.add(addressBean);
                // Each group's title row is added even when the group has no classes.
                if (getReportClassListResp.getClassList().size() > 0) {
                    items.addAll(getReportClassListResp.getClassList());
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_launche_exam_select_class_list_cancel:
                finish();
                break;

            case R.id.teacher_launche_exam_select_class_list_confirm:
                if(selectAllState == 0) {
                    ToastHelper.showShortToast("请点击同意（报告生成说明）");
                    return;
                }
                StringBuffer stringBuffer = new StringBuffer();
                int size = 0;
                // Only classes with status "0" are eligible, and size counts every eligible class
                // whether or not it is selected, so the messages below can tell "none available"
                // apart from "none chosen".
                for(Object statu : items) {
                    if(statu instanceof TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData) {
                        TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData item = (TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData)statu;
                        if(item.getStatus().equals("0")) {
                            if(item.getSelected() == 1) {
                                stringBuffer.append(item.getUuid());
                                stringBuffer.append(",");
                            }
                            size++;
                        }
                    }
                }
                if(stringBuffer.length() > 0) {
                    Intent intent = new Intent();
                    // The trailing comma is dropped, e.g. "a,b," becomes "a,b".
                    intent.putExtra("resultdata", stringBuffer.subSequence(0, stringBuffer.length() - 1));
                    setResult(1011, intent);
                    finish();
                    return;
                }
                // Reached only when nothing was selected: it reports no eligible classes if size
                // is 0, and otherwise asks for at least one selection.
                if(size == 0) {
                    ToastHelper.showShortToast("暂无可生成报告的班级！");
                    return;
                }
                ToastHelper.showShortToast("请至少选择一个班级！");
                break;

            case R.id.teacher_launche_exam_select_class_list_select_all_ll:
                // Flips the agreement flag and its icon.
                if(selectAllState == 0) {
                    selectAllState = 1;
                    selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.myclss_edit_subject_select));
                } else {
                    selectAllState = 0;
                    selectAllImage.setImageDrawable(getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
                }
                break;

            case R.id.teacher_create_report_shuoming2:
            case R.id.teacher_create_report_shuoming:
                // The dialog can be dismissed only through its close button, because tapping
                // outside does not cancel it.
                NiceDialog.init().setLayoutId(R.layout.teacher_create_report_tip_view)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setOnClickListener(R.id.tip_view_close, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.3f)
                        .setOutCancel(false)
                        .setMargin(DensityUtils.dp2px(15.0f))
                        .setShowBottom(true)
                        .setAnimStyle(R.style.EnterExitAnimation)//dialog动画
                        .show(getSupportFragmentManager());
                break;
        }

    }

    /**
     * The flag is read from statu but written to the list element at position, so the two are
     * expected to be the same object. The "item" payload makes the binder receive a non-empty
     * payload list, so the row is restyled rather than fully rebound.
     */
    public void toggleSelection(TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData statu, int position) {
        TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData items2 = (TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData)(items.get(position));
        if(statu.getSelected() == 1) {
            items2.setSelected(0);
        } else {
            items2.setSelected(1);
        }
        adapter.notifyItemChanged(position, "item");
    }

}
