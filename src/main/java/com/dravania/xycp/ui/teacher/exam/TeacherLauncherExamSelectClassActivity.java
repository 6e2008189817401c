/*
 * Shows a centred, dialog-style list of classes grouped under grade titles, lets the teacher tick
 * classes one by one or all at once, and returns the ticked ones to the caller. initData sizes the
 * window, builds one flat items list in which each grade's AddressBean title comes before its
 * class rows, and derives the starting select-all state and total from that list. Row taps go
 * through toggleItemSelected and the other buttons through onClick; each recounts over items and
 * keeps selectAllState, the icon and the total text in step. Only classes whose hasStudent is 1
 * count toward the total, the select-all state and the result.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.exam.contract.ExamSelectClassContract;
import com.dravania.xycp.event.TeacherLauncherExamSelectClassEvent;
import com.dravania.xycp.model.resp.AddressBean;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.presenter.exam2.TeacherSelectClassPresenter;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.ScreenUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TeacherLauncherExamSelectClassActivity extends BaseActivity<TeacherSelectClassPresenter> implements
        View.OnClickListener, ExamSelectClassContract.ExamSelectClassView {

    public RecyclerView recyclerView;
    public TextView totalNumText;
    ImageView selectAllIcon;
    private MultiTypeAdapter adapter;

    /**
     * Flat list read by every method: grade title rows, each followed by that grade's class rows;
     * initData fills it after passing it to the adapter, then calls notifyDataSetChanged.
     */
    public List<Object> items = new ArrayList<>();

    int selectAllState = 0;//0未全选，1全选

    @Override
    protected void preInit() {
        // Android accepts a window feature request only before content is added, so it goes in
        // this early hook.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void initData() {
        Window window = getWindow();
        window.getDecorView().setBackground(getResources().getDrawable(R.drawable
                .teacher_exam_launcher_select_class_title_bg));
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width is the full screen width less the pixel value of 40dp, leaving a margin around
        // the centred dialog.
        wl.width = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(40.0F);// 设置宽度
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;// 居中
        window.setAttributes(wl);//应用配置
        totalNumText = (TextView) findViewById(R.id.teacher_launche_exam_select_class_list_totalnum);
        selectAllIcon = (ImageView) findViewById(R.id.teacher_launche_exam_select_class_list_select_all);

        findViewById(R.id.teacher_launche_exam_select_class_list_confirm).setOnClickListener(this);
        findViewById(R.id.teacher_launche_exam_select_class_list_cancel).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.teacher_launche_exam_select_class_list_recycle);
        adapter = new MultiTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //setup adapter
        SelectSubjectBinder.SubjectClickListener listener = new SelectSubjectBinder.SubjectClickListener() {
            @Override
            public void onSubjectClick(TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData item, int position) {
                toggleItemSelected(item, position);
            }
        };
        // Two row types: class rows, and AddressBean rows that serve here only to carry a grade
        // name as a title.
        adapter.register(TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData.class, new SelectSubjectBinder(listener));
        adapter.register(AddressBean.class, new GradeTitleBinder());

        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        // Without the data extra the list stays empty, the select-all row gets no listener and the
        // total keeps its layout text.
        TeacherLauncherExamSelectClassEvent event = getIntent().getParcelableExtra("data");
        if (event != null) {
            // Each grade adds a title and then its classes; e.g. grade A with classes a1 and a2,
            // and grade B with b1, give [A, a1, a2, B, b1].
            for (TeacherGetClassRoomListResp grade : event.getClassRooms()) {
                AddressBean titlebean = new AddressBean();
                titlebean.setName(grade.getName());
                items.add(titlebean);
                if (grade.getClassList().size() > 0)
                    items.addAll(grade.getClassList());
            }
            // all counts selected classes that have students and count counts unselected ones;
            // classes without students are left out of both.
            int count = 0;
            int all = 0;
            for (Object object : items) {
                if (object instanceof TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData) {
                    TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData data = (TeacherGetClassRoomListResp
                            .TeacherGetClassRoomListRespData) object;
                    if (data.getHasStudent() == 1) {
                        if (data.getSelected() == 1)
                            all++;
                        else
                            count++;
                    }
                }
            }
            // The icon starts ticked only if no eligible class is unselected and at least one is
            // selected: all=3, count=0 ticks it, while all=0, count=0 does not.
            if (count == 0 && all > 0) {
                selectAllState = 1;
                selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.myclss_edit_subject_select));
            } else {
                selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
            }
            // Select-all is clickable only when at least one class has students.
            if (all > 0 || count > 0) {
                findViewById(R.id.teacher_launche_exam_select_class_list_select_all_ll).setOnClickListener(this);
            }
            // Shows the number of selected classes, followed by the Chinese word for classes.
            totalNumText.setText(String.valueOf(all) + "个班级");

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
        // Injects the presenter through the component returned by buildActivityComponent.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_launche_exam_select_class_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacher_launche_exam_select_class_list_cancel:
                finish();
                break;
            case R.id.teacher_launche_exam_select_class_list_select_all_ll:
                // From the not-all state, ticks every class that has students and shows how many
                // that is; classes without students keep their flag.
                if (selectAllState == 0) {
                    selectAllState = 1;
                    selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.myclss_edit_subject_select));
                    int allCount = 0;
                    for (Object object : items) {
                        if (object instanceof TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData) {
                            TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData data = (TeacherGetClassRoomListResp
                                    .TeacherGetClassRoomListRespData) object;
                            if (data.getHasStudent() == 1) {
                                data.setSelected(1);
                                allCount++;
                            }
                        }
                    }
                    totalNumText.setText(String.valueOf(allCount) + "个班级");
                    adapter.notifyDataSetChanged();
                } else {
                    // Otherwise clears every eligible class, so the total can be set to zero
                    // directly.
                    selectAllState = 0;
                    for (Object object : items) {
                        if (object instanceof TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData) {
                            TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData data = (TeacherGetClassRoomListResp
                                    .TeacherGetClassRoomListRespData) object;
                            if (data.getHasStudent() == 1) {
                                data.setSelected(0);
                            }
                        }
                    }
                    totalNumText.setText("0个班级");
                    adapter.notifyDataSetChanged();
                    selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
                }
                break;
            case R.id.teacher_launche_exam_select_class_list_confirm:
                ArrayList<Parcelable> classlist = new ArrayList<>();
                int select = 0;
                // grade holds the latest title seen, which works because each title comes before
                // its classes in items.
                String grade = "";
                for (Object item : items) {
                    if (item instanceof AddressBean) {
                        grade = ((AddressBean) item).getName();
                    }
                    if (item instanceof TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData) {
                        TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData data = (TeacherGetClassRoomListResp
                                .TeacherGetClassRoomListRespData) item;
                        if (data.getHasStudent() == 1 && data.getSelected() == 1) {
                            select++;
                            // Renames the class in place to grade-class, e.g. Grade 1 and Class 2
                            // give Grade 1-Class 2; any class renamed here also makes select
                            // positive, so this only happens on the path that finishes.
                            data.setName(grade + "-" + data.getName());
                            classlist.add(data);
                        }
                    }
                }
                if (select > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("resultdata", classlist);
                    // The caller reads the chosen classes from the resultdata extra under result
                    // code 1011.
                    setResult(1011, intent);
                    finish();
                } else {
                    // With nothing chosen, the dialog stays open and a toast asks for at least one
                    // class.
                    ToastHelper.showToast("请至少选择一个班级！");
                }
                break;
        }
    }

    @Override
    public void handleSelectClassEvent(TeacherLauncherExamSelectClassEvent event) {
    }

    /**
     * position must point at a class row, because the object there is cast without a check; its
     * new flag is the opposite of data's current flag.
     */
    public void toggleItemSelected(TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData data, int position) {
        TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData selectinfo;
        selectinfo = (TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData) items.get(position);
        if (data.getSelected() == 1) {
            selectinfo.setSelected(0);
        } else {
            selectinfo.setSelected(1);
        }
        int count = 0;
        int all = 0;
        for (Object object : items) {
            if (object instanceof TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData) {
                TeacherGetClassRoomListResp.TeacherGetClassRoomListRespData d = (TeacherGetClassRoomListResp
                        .TeacherGetClassRoomListRespData) object;
                if (d.getHasStudent() == 1) {
                    if (d.getSelected() == 1)
                        all++;
                    else
                        count++;
                }
            }
        }
        // Here count 0 alone sets the all-selected state, without the all > 0 condition used in
        // initData.
        if (count == 0) {
            selectAllState = 1;
            selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.myclss_edit_subject_select));
        } else {
            selectAllState = 0;
            selectAllIcon.setImageDrawable(getResources().getDrawable(R.drawable.myclss_edit_subject_nomal));
        }
        totalNumText.setText(String.valueOf(all) + "个班级");
        // Only the tapped row is rebound, with an item payload for a partial bind; the icon and
        // total were already set above.
        adapter.notifyItemChanged(position, "item");
    }
}
