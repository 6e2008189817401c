/*
 * Lets a user join a class, either by code entry, by QR scan, or through the class-info screen.
 * The presenter returns the class found for a code to showSearchClassResult, which branches on
 * user type: type 1 users go to a separate confirm screen, type 3 users get a dialog listing the
 * class's subjects as toggleable items. gradeList is the shared state between that dialog's list,
 * its item click listener and its join callback, which sends the selected subject uuids with the
 * class uuid and code. Join success or failure shows a tip and then finishes the screen.
 */
package com.dravania.xycp.ui.teacher.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.qrcode.QrScanningActivity;
import com.dravania.xycp.user.account.ClassroomSearchContract;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.presenter2.JoinClassroomPresenter;
import com.dravania.xycp.ui.common.GradeSubjectAdapter;
import com.dravania.xycp.ui.common.StudentShowAddClassInfoActivity;
import com.dravania.xycp.ui.user.TeacherClassInfoActivity;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MyClassAddActivity extends BaseActivity<JoinClassroomPresenter> implements View.OnClickListener,
        ClassroomSearchContract.ClassroomSearchView {

    @Override
    protected void initViews() {
        // Injection runs in initViews so the presenter exists before any search or join result is
        // handled.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarCloseOnBack((Toolbar) findViewById(R.id.tool_bar), "加入班级");
        findViewById(R.id.regist_success_action_3).setOnClickListener(this);
        findViewById(R.id.regist_success_action_1).setOnClickListener(this);
        findViewById(R.id.regist_success_action_2).setOnClickListener(this);
    }

    @Override
    public void showLoginResult(UserLoginResp loginResp) {
    }


    /**
     * Subject items for the current join dialog; the list, the toggle listener and the join
     * callback all read this one list, and it is cleared each time a new search result arrives.
     */
    List<GetGradeListResp> gradeList = new ArrayList<>();

    @Override
    public void showSearchClassResult(SearchClassInfoByCodeResp searchClassInfoByCodeResp, String classcode) {
        // User type picks the flow: type 1 opens a confirm screen for result with request code
        // 1059, type 3 builds the subject dialog here, and any other type does nothing.
        if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
            Intent intent = new Intent(this, StudentShowAddClassInfoActivity.class);
            intent.putExtra("className", searchClassInfoByCodeResp.getName());
            intent.putExtra("schoolName", searchClassInfoByCodeResp.getSchoolName());
            intent.putExtra("uuid", searchClassInfoByCodeResp.getUuid());
            intent.putExtra("code", classcode);
            startActivityForResult(intent, 1059);
        } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            View dialogClass = new MaterialDialog.Builder(this)
                    .title("你确定加入这个班级？")
                    .customView(R.layout.regist_teacher_subject_list, true)
                    .positiveText("加入").negativeText(android.R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Joins the uuids of selected items with a trailing comma, e.g.
                            // "u1,u2,", and sends them as the subjects taught. With nothing
                            // selected it is empty and a toast shows instead.
                            StringBuffer tmp = new StringBuffer();
                            for (int i = 0; i < gradeList.size(); i++) {
                                GetGradeListResp g = gradeList.get(i);
                                if (g.getSelected() == 1) {
                                    tmp.append(g.getUuid());
                                    tmp.append(",");
                                }
                            }
                            String param = tmp.toString();
                            // Uses the toast path instead of sending when no item is marked
                            // selected.
                            if (TextUtils.isEmpty(param))
                                ToastHelper.showShortToast("至少选择一项授课信息");
                            else {
                                showLoadingDialog("加入中");
                                JoinClassroomReq req = new JoinClassroomReq();
                                req.setClassUuid(searchClassInfoByCodeResp.getUuid());
                                req.setClassCode(classcode);
                                req.setType(1);
                                req.setSubjectCode(param);
                                req.setToken(UserInfoManager.getInstance().getToken());
                                presenter.retryJoinClassroom(req);
                            }

                        }
                    })
                    .show().getCustomView();
            // The heading joins province, city, district, school, period, grade and class name
            // with no separators between them.
            TextView title = dialogClass.findViewById(R.id.regist_teacher_subject_name);
            title.setText(searchClassInfoByCodeResp.getProvinceName() + searchClassInfoByCodeResp.getCityName() + searchClassInfoByCodeResp.getDistrictName()
                    + searchClassInfoByCodeResp.getSchoolName() + searchClassInfoByCodeResp.getPeriodName() + searchClassInfoByCodeResp.getGradeName()
                    + searchClassInfoByCodeResp.getName());
            // Clearing before refilling keeps items and selections from an earlier search out of
            // this dialog.
            gradeList.clear();
            RecyclerView recyclerView = dialogClass.findViewById(R.id.regist_teacher_subject_list_recycle);
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            //弹性布局
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
            //设置换行方式
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            //设置子项在每一行的对齐方式
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            recyclerView.setLayoutManager(flexboxLayoutManager);
            GradeSubjectAdapter.OnGradeClickListener onGradeClickListener = new GradeSubjectAdapter.OnGradeClickListener() {
                @Override
                public void onGradeClick(GetGradeListResp item) {
                    // Flips the selected flag between 0 and 1 on every item whose uuid matches the
                    // clicked one, then redraws the whole list; tapping an item twice returns it
                    // to unselected.
                    for (int i = 0; i < gradeList.size(); i++) {
                        GetGradeListResp g = gradeList.get(i);
                        if (g.getUuid().equals(item.getUuid())) {
                            if (g.getSelected() == 1)
                                g.setSelected(0);
                            else
                                g.setSelected(1);
                        }
                    }
                    multiTypeAdapter.notifyDataSetChanged();
                }
            };
            // Each class subject becomes one list item with name and uuid copied over; selection
            // is not set here, only toggled later by clicks.
            for (int m = 0; m < searchClassInfoByCodeResp.getSubjectList().size(); m++) {
                SearchClassInfoByCodeResp.GradeClassSubjectInfo subjectInfo = searchClassInfoByCodeResp.getSubjectList().get(m);
                GetGradeListResp g = new GetGradeListResp();
                g.setName(subjectInfo.getName());
                g.setUuid(subjectInfo.getUuid());
                gradeList.add(g);
            }
            // The binder for GetGradeListResp is registered before items and adapter are set, so
            // every row in gradeList has a view binder when the list first draws.
            multiTypeAdapter.register(GetGradeListResp.class, new GradeSubjectAdapter(onGradeClickListener));
            multiTypeAdapter.setItems(gradeList);
            recyclerView.setAdapter(multiTypeAdapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void showClassroomJoinSuccess() {
        // Both join outcomes show a tip and finish this screen, so the user returns to where they
        // came from either way.
        showTipDialogThenFinish("加入成功");
    }

    @Override
    public void showClassroomJoinFailure() {
        showTipDialogThenFinish("加入失败");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myclass_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_success_action_1:
                new MaterialDialog.Builder(this)
                        .title("查找班级")
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .input("请输入班级码", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                            }
                        })
                        .show();
                break;
            case R.id.regist_success_action_2:
                // Starts a QR scan with the custom capture activity, any orientation, a beep on
                // success and no saved barcode image.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setCaptureActivity(QrScanningActivity.class);
                integrator.setOrientationLocked(false);
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
                break;
            case R.id.regist_success_action_3:
                // Only type 3 users are sent on to the class-info screen; for type 1 users this
                // button does nothing.
                if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {

                } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                    TeacherClassInfoActivity.start(this,1);
                }
                break;
        }
    }
}
