/*
 * Lets a teacher view and change the school period and subject on their profile, and start a
 * school transfer or join. initData wires the buttons and asks the presenter for the current
 * teacher info, whose reply fills schoolUuid, periodCode and subjectCode. The presenter answers
 * through the TeacherMainView callbacks here: each list reply opens a single-choice dialog that
 * writes the chosen code into these fields, and the save button sends both codes. Subjects are
 * fetched by period code, so a period must be chosen first, and choosing a different period clears
 * the subject.
 */
package com.dravania.xycp.ui.teacher.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.TeacherMainContract;
import com.dravania.xycp.event.EmptyEventN;
import com.dravania.xycp.model.req.teacher.mine.GetPeriodSubjectListReq;
import com.dravania.xycp.model.req.teacher.mine.TeacherViewClassInfoReq;
import com.dravania.xycp.model.req.teacher.mine.UpdateTeachMainInfoReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolPeriodListReq;
import com.dravania.xycp.model.resp.teacher.mine.GetPeriodSubjectListResp;
import com.dravania.xycp.model.resp.teacher.mine.GetTeacherMainInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.TeacherViewClassInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolPeriodListResp;
import com.dravania.xycp.model.resp.weike.WeikeScreenCommResp;
import com.dravania.xycp.presenter.teacher.mine.TeachPeriodPresenter;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 *  修改老师个人主页面
 */
public class EditTeacherUserDetailsInfoTeacherInfoFragment extends BaseFragment<TeachPeriodPresenter>
        implements View.OnClickListener,TeacherMainContract.TeacherMainView{

    /**
     * School id sent with the period-list request; it stays empty until onTeacherMainInfoLoaded
     * sets it, so a period click before that reply sends an empty uuid.
     */
    String schoolUuid="";
    private Button gradeButton;
    private Button transferButton;
    private Button periodButton;
    /**
     * Period and subject uuids, set either from the loaded teacher info or from a dialog choice;
     * save refuses to send while either is empty.
     */
    private String subjectCode;
    private String periodCode;
    /**
     * The argument bundle is left empty and nothing in this fragment reads it.
     */
    public static EditTeacherUserDetailsInfoTeacherInfoFragment newInstance() {
        Bundle args = new Bundle();
        EditTeacherUserDetailsInfoTeacherInfoFragment fragment = new EditTeacherUserDetailsInfoTeacherInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_teacher_info;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initViews2() {buildFragmentComponent().inject(this); }

    @Override
    protected void initData() {
        periodButton= rootView.findViewById(R.id.user_teacher_class_info_xueduan);
        // throttleFirst drops further clicks within 500 ms of the first, so a double tap sends one
        // period-list request and opens one dialog.
        RxView.clicks(periodButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoadingDialogWithCancel("数据加载中", false);
                getSchoolPeriodListReq req = new getSchoolPeriodListReq();
                req.setSchoolUuid(schoolUuid);
                req.setToken(UserInfoManager.getInstance().getToken());
                presenter.loadSchoolPeriodList(req);
            }
        });
        gradeButton=rootView.findViewById(R.id.user_teacher_class_info_grade);
        RxView.clicks(gradeButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The subject list is keyed by period code, so without one the request is not sent
                // and a toast asks for a period instead.
                if(TextUtils.isEmpty(periodCode)){
                    ToastHelper.showShortToast("请先选择学段信息");
                }else {
                    showLoadingDialogWithCancel("数据加载中", false);
                    GetPeriodSubjectListReq req = new GetPeriodSubjectListReq();
                    req.setPeriodCode(periodCode);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.loadPeriodSubjectList(req);
                }
            }
        });
        rootView.findViewById(R.id.user_teacher_class_info_save_btn).setOnClickListener(this);
        transferButton=rootView.findViewById(R.id.user_teacher_class_info_transfer_btn);
        transferButton.setOnClickListener(this);
        // The transfer button reads as joining a school when the stored user has no school name,
        // and as transferring otherwise; both paths run the same click handling.
        if(TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getSchoolName())){
            transferButton.setText("加入学校");
        }else {
            transferButton.setText("转校");
        }
        // Loads the saved period and subject; the reply arrives in onTeacherMainInfoLoaded and
        // presets the buttons and codes.
        presenter.loadTeacherMainInfo();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_teacher_class_info_save_btn:
                // Checks run in order, period then subject, so only the first missing item is
                // reported.
                if (TextUtils.isEmpty(periodCode)) {
                    ToastHelper.showShortToast("请选择学段信息");
                } else if (TextUtils.isEmpty(subjectCode)) {
                    ToastHelper.showShortToast("请选择科目信息");
                } else {
                    showLoadingDialog("保存中");
                    UpdateTeachMainInfoReq req = new UpdateTeachMainInfoReq();
                    req.setPeriodCode(periodCode);
                    req.setSubjectCode(subjectCode);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.updateTeacherMainInfo(req);
                }
                break;
            case R.id.user_teacher_class_info_transfer_btn:
                showLoadingDialog("请求中");
                // Fetches the first page of the teacher's class relations, offset 0 with at most
                // 15 rows; the reply handler only checks whether the list is empty.
                TeacherViewClassInfoReq req = new TeacherViewClassInfoReq();
                req.setLimit(15);
                req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
                req.setStart(0);
                presenter.loadTeacherClassInfo(req);
                break;
        }
    }
    @Override
    public void onTeacherClassInfoLoaded(List<TeacherViewClassInfoResp> teacherViewClassInfoResps) {
        // Both branches dismiss the loading dialog shown by the transfer click before moving on.
        if (teacherViewClassInfoResps.size() > 0) {
            dismissLoadingDialog();
            // The dialog is kept in the field so the positive callback can dismiss it through the
            // outer reference, because the callback's own dialog parameter shadows the field name.
            dialog = new MaterialDialog.Builder(context).title("提示").content("您好！您存在已有班级关系，请到班级管理管理班级关系吧~").positiveText("确定").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            MyClassInfoActivity.start(getActivity());
                            EditTeacherUserDetailsInfoTeacherInfoFragment.this.dialog.dismiss();
                        }
                    }).show();
        } else {
            dismissLoadingDialog();
            // With no existing class relations the teacher goes straight to the transfer screen.
            TeacherTransferActivity.start(getActivity(),1);
        }
    }
    private MaterialDialog dialog;

    @Override
    public void onWeikeScreenLoaded(List<WeikeScreenCommResp> weikeScreenRespList) {

    }

    @Override
    public void onSchoolPeriodListLoaded(List<getSchoolPeriodListResp> respList) {
        // Labels and uuids are built as parallel lists, so the position picked in the dialog
        // indexes the matching uuid in periodCodes.
        dismissLoadingDialog();
        List<String> periodsLabels = new ArrayList<>();
        List<String> periodCodes = new ArrayList<>();
        // Stays -1, meaning no item preselected, unless the current periodCode matches an entry;
        // with entries p1, p2 and periodCode p2 the loop ends with index 1.
        int index = -1;
        for (int i = 0; i < respList.size(); i++) {
            getSchoolPeriodListResp resp = respList.get(i);
            periodsLabels.add(resp.getName());
            periodCodes.add(resp.getUuid());
            if (!TextUtils.isEmpty(periodCode) && periodCode.equals(resp.getUuid())) {
                index = i;
            }
        }
        if (periodsLabels.size() > 0) {
            new MaterialDialog.Builder(getContext())
                    .title("学段选择")
                    .items(periodsLabels)
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                            if (!TextUtils.isEmpty(text)) {
                                // Picking a period with a different label from the button clears
                                // the subject, since the old subject belonged to the old period.
                                if (!text.equals(periodButton.getText())) {
                                    resetSelection(6);
                                }
                                periodButton.setText(text);
                                periodCode = periodCodes.get(position);
                            }
                            // Returning true lets the dialog keep the chosen radio item.
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            // An empty list opens no dialog and only shows a toast.
            ToastHelper.showShortToast("暂无该学校下的学段信息");
        }
    }

    @Override
    public void onPeriodSubjectListLoaded(List<GetPeriodSubjectListResp> respList) {
        dismissLoadingDialog();
        List<String> periodsLabels = new ArrayList<>();
        List<String> periodCodes = new ArrayList<>();
        int index = -1;
        // Same parallel-list build as the period dialog, but the preselected index follows
        // subjectCode.
        for (int i = 0; i < respList.size(); i++) {
            GetPeriodSubjectListResp resp = respList.get(i);
            periodsLabels.add(resp.getName());
            periodCodes.add(resp.getUuid());
            if (!TextUtils.isEmpty(subjectCode) && subjectCode.equals(resp.getUuid())) {
                index = i;
            }
        }
        if (periodsLabels.size() > 0) {
            new MaterialDialog.Builder(getContext())
                    .title("科目选择")
                    .items(periodsLabels)
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (!TextUtils.isEmpty(text)) {
                                if (!text.equals(gradeButton.getText())) {
                                    resetSelection(7);
                                }
                                // Label and uuid are taken from the same position, keeping the
                                // button text and subjectCode in step.
                                gradeButton.setText(text);
                                subjectCode = periodCodes.get(position);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            ToastHelper.showShortToast("暂无该学段下的科目信息");
        }
    }

    @Override
    public void onTeacherMainInfoLoaded(GetTeacherMainInfoResp respList) {
        // schoolUuid is stored on every reply, so later period requests are scoped to the
        // teacher's school.
        schoolUuid=respList.getSchoolUuid();
        // Period and subject are each applied only when the server returns a code, so a teacher
        // with none saved keeps the default button text and an empty code.
        if(!TextUtils.isEmpty(respList.getPeriodCode())){
            periodButton.setText(respList.getPeriodName());
            periodCode=respList.getPeriodCode();
        }
        if(!TextUtils.isEmpty(respList.getSubjectCode())) {
            gradeButton.setText(respList.getSubjectName());
            subjectCode=respList.getSubjectCode();
        }
    }

    @Override
    public void onEmpty() {
        // Called after a successful save; besides the tip, an EmptyEventN is posted on RxBus so
        // subscribers elsewhere can react to the change.
        showTipDialog("保存成功");
        EmptyEventN emptyEvent = new EmptyEventN();
        RxBus.getInstance().post(emptyEvent);
    }
    /**
     * Case 5 has no break and falls through into case 6, so 5 clears both period and subject while
     * 6 clears only the subject; other values change nothing.
     */
    public void resetSelection(int index) {
        switch (index) {
            case 5: {
                periodButton.setText("请选择");
                periodCode = "";
            }
            case 6: {
                gradeButton.setText("请选择");
                subjectCode = "";
            }
        }
    }
}
