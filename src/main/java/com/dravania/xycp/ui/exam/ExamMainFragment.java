/*
 * Exam home screen with three entry points: the people exam list, the single exam list (which also
 * finishes the host activity) and a QR scanner. Scanned text is routed by prefix: class-code links
 * go to searchClassInfoByCode with type 3, registration links only show a toast, and anything else
 * goes to requestCodeInfoDetail. The presenter answers through the show* callbacks, which pick the
 * next screen from the code type and from the user type held by UserInfoManager. Results 1021 and
 * 1022 from later screens become join requests, and result 1598 brings scanned text in
 * "qrcodedata" that is routed the same way as a scan. Most other view callbacks are empty.
 */
package com.dravania.xycp.ui.exam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.qrcode.QrScanningActivity;
import com.dravania.xycp.exam.contract.ClassroomHomeContract;
import com.dravania.xycp.model.req.teacher.mashu.GetCodeInfoReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.common.GetBannerListResp;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.mashu.GetCodeInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;
import com.dravania.xycp.model.resp.teacher.mine.SignInResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.presenter.exam2.TeacherClassroomPresenter;
import com.dravania.xycp.ui.common.CodeBookActivity;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.StudentShowAddClassInfoActivity;
import com.dravania.xycp.ui.teacher.mashu.ExamConfirmActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamConfirmActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListSelectSubjectActivity;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ExamMainFragment extends BaseFragment<TeacherClassroomPresenter> implements ClassroomHomeContract.ClassroomHomeView {

    List<GetGradeListResp> gradeList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_list;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initViews2() {
        // Injects the fragment's presenter through its component.
        buildFragmentComponent().inject(this);
    }

    @Override
    public void showBannerList(List<GetBannerListResp> getBannerListResps) {

    }


    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> getGradeGroupByPeriodListRespList) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showClassroomList(List<TeacherGetClassRoomListResp> list) {

    }

    @Override
    public void showCodeInfo(GetCodeInfoResp codeInfo) {

        // Types are compared with the constant first, so a null type matches no branch; "url"
        // opens the value in a web view.
        if ("url".equals(codeInfo.getType())) {
            H5WebViewActivity.startOpenUrl(getActivity(), codeInfo.getValue());
        } else if ("statistics".equals(codeInfo.getType()) || "exam".equals(codeInfo.getType())) {
            // Only user types 1 and 3 launch a confirm screen; any other type does nothing.
            if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                ExamConfirmActivity.launch(getActivity(), codeInfo);
            } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                TeacherExamConfirmActivity.launch(getActivity(), codeInfo);
            }
        }

    }

    @Override
    public void showCodeInfoDetail(GetCodeInfoResp codeInfo) {
        // Unlike showCodeInfo, this handles "weike" by opening CodeBookActivity and has no "url"
        // branch.
        if ("weike".equals(codeInfo.getType())) {
            CodeBookActivity.start(getActivity(), codeInfo.getValue());
        } else if ("statistics".equals(codeInfo.getType()) || "exam".equals(codeInfo.getType())) {
            if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                ExamConfirmActivity.launch(getActivity(), codeInfo);
            } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                TeacherExamConfirmActivity.launch(getActivity(), codeInfo);
            }
        }
    }

    @Override
    protected void initData() {
        rootView.findViewById(R.id.exam_main_people_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamMainPeopleListActivity.start(getActivity());
            }
        });
        rootView.findViewById(R.id.exam_main_single_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is finished after launching, so back from the single list does
                // not return here; the people list keeps it.
                ExamListSingleActivity.start(getActivity());
                getActivity().finish();

            }
        });
        rootView.findViewById(R.id.teacher_exam_main_scan_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start the QR scanner with the app's own capture screen
                com.google.zxing.integration.android.IntentIntegrator integrator = com.google.zxing.integration.android.IntentIntegrator.forSupportFragment(ExamMainFragment.this);
                integrator.setCaptureActivity(QrScanningActivity.class);
                integrator.setOrientationLocked(false);
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
            }
        });

    }

    @Override
    public void showAccumulatePoints(MyAccumulatePointsResp getMyAccumulatePointsResp) {

    }

    @Override
    public void showSignIn(SignInResp signInResp) {

    }

    @Override
    public void showNeedImprove(NeedImproveResp needImproveResp) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null when requestCode is not the scanner's, and a cancelled scan has null
        // contents; both fall through to the resultCode checks below.
        com.google.zxing.integration.android.IntentResult scanResult = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null && scanResult.getContents() != null) {
            String content = scanResult.getContents();
            if (TextUtils.isEmpty(content)) {
                return;
            }

            if (content.startsWith("http://qr.school.example/qr.php?b=")) {
                // Takes the text after the last "b=" as the class code, e.g. a link ending in
                // "?b=ABC123" gives "ABC123".
                int idx = content.lastIndexOf("b=");
                showLoadingDialog("解析二维码");
                String classCode = content.substring(idx + 2);
                SearchClassInfoByCodeReq req = new SearchClassInfoByCodeReq();
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setClassCode(classCode);
                // The literal 3 is passed through and comes back as the type argument of
                // showSearchClassInfoResult, which forwards it as the "type" extra.
                presenter.searchClassInfoByCode(req, classCode, 3);
            } else if (content.startsWith("http://qr.school.example/project/app/reg.php?ref=")) {
                // Registration links only show a toast and send no request.
                ToastHelper.showShortToast("您已经注册了学习助手帐号哦，快去邀请未注册学习助手的小伙伴吧~");
            } else {
                showLoadingDialog("解析二维码");
                GetCodeInfoReq req = new GetCodeInfoReq();
                req.setCode(content);
                req.setToken(UserInfoManager.getInstance().getToken());
                presenter.requestCodeInfoDetail(req);
            }
        } else if (resultCode == 1022) {
            showLoadingDialog("加入中");
            JoinClassroomReq req = new JoinClassroomReq();
            req.setType(data.getIntExtra("type", 2));
            req.setClassCode(data.getStringExtra("code"));
            req.setToken(UserInfoManager.getInstance().getToken());
            presenter.requestJoinClassroom(req);
        } else if (resultCode == 1021) {
            showLoadingDialog("加入中");
            JoinClassroomReq req = new JoinClassroomReq();
            req.setClassCode(data.getStringExtra("code"));
            req.setSubjectCode(data.getStringExtra("resultdata"));
            req.setToken(UserInfoManager.getInstance().getToken());
            req.setType(data.getIntExtra("type", 2));
            presenter.retryJoinClassroom(req);

        } else if (resultCode == 1598) {
            String qrCodeData = data.getStringExtra("qrcodedata");
            if (TextUtils.isEmpty(qrCodeData)) {
                return;
            }

            if (qrCodeData.startsWith("http://qr.school.example/qr.php?b=")) {
                int idx = qrCodeData.lastIndexOf("b=");
                showLoadingDialog("解析二维码");
                String classCode = qrCodeData.substring(idx + 2);
                SearchClassInfoByCodeReq req = new SearchClassInfoByCodeReq();
                req.setToken(UserInfoManager.getInstance().getToken());
                req.setClassCode(classCode);
                presenter.searchClassInfoByCode(req, classCode, 3);
            } else if (qrCodeData.startsWith("http://qr.school.example/project/app/reg.php?ref=")) {
                ToastHelper.showShortToast("您已经注册了学习助手帐号哦，快去邀请未注册学习助手的小伙伴吧~");
            } else {
                showLoadingDialog("解析二维码");
                GetCodeInfoReq req = new GetCodeInfoReq();
                req.setCode(qrCodeData);
                req.setToken(UserInfoManager.getInstance().getToken());
                presenter.requestCodeInfoDetail(req);
            }
        }
    }

    @Override
    public void showJoinError(String errorMsg) {
        showTipDialog(errorMsg);
    }

    @Override
    public void showSignInMessage(String message) {
        // Shows a fixed success text and ignores the message argument.
        showTipDialog("加入成功！");

    }


    @Override
    public void showSearchClassInfoResult(SearchClassInfoByCodeResp searchClassInfoByCodeResp, String classCode, int type) {
        // User type 1 gets a confirm screen with the class details, started with request code
        // 1059; type 3 gets a subject picker with 1058; other types do nothing.
        if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
            Intent intent = new Intent(getActivity(), StudentShowAddClassInfoActivity.class);
            intent.putExtra("className", searchClassInfoByCodeResp.getName());
            intent.putExtra("schoolName", searchClassInfoByCodeResp.getSchoolName());
            intent.putExtra("uuid", searchClassInfoByCodeResp.getUuid());
            intent.putExtra("code", classCode);
            intent.putExtra("type", type);
            startActivityForResult(intent, 1059);
        } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            List<GetClassTeachInfoResp> sourceList = new ArrayList<>();
            // Copies only name and uuid of each subject into GetClassTeachInfoResp; getSubjectList
            // must be non-null here.
            for (int i = 0; i < searchClassInfoByCodeResp.getSubjectList().size(); i++) {
                SearchClassInfoByCodeResp.GradeClassSubjectInfo subjectInfo = searchClassInfoByCodeResp.getSubjectList().get(i);
                GetClassTeachInfoResp classInfo = new GetClassTeachInfoResp();
                classInfo.setName(subjectInfo.getName());
                classInfo.setUuid(subjectInfo.getUuid());
                sourceList.add(classInfo);
            }
            Intent intent = new Intent(getActivity(), MyClassSearchResultListSelectSubjectActivity.class);
            // Wrapped in a new ArrayList because putParcelableArrayListExtra needs that type,
            // while sourceList is declared as List.
            intent.putParcelableArrayListExtra("data", new ArrayList<>(sourceList));
            intent.putExtra("schoolName", searchClassInfoByCodeResp.getSchoolName());
            intent.putExtra("className", searchClassInfoByCodeResp.getName());
            intent.putExtra("uuid", searchClassInfoByCodeResp.getUuid());
            intent.putExtra("code", classCode);
            intent.putExtra("type", type);
            startActivityForResult(intent, 1058);
        }
    }

}
