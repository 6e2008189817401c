/*
 * Drives the exam home tab: an auto-rotating image banner, a button that checks for joined classes
 * before launching a test, a link to the exam list, and a QR scanner. Taps and scan results become
 * requests on the presenter, and the ClassroomHomeView callbacks below receive the answers; each
 * callback either shows a toast or opens the next screen, often choosing it by the user's type
 * from UserInfoManager. The banner is refetched on every resume, and its rotation follows onStart
 * and onStop. Scan text arrives in onActivityResult either as a zxing result or under result code
 * 1598, and both are routed the same way.
 */
package com.dravania.xycp.ui.teacher.exam;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.GlideHelper;
import com.dravania.xycp.component.qrcode.QrScanningActivity;
import com.dravania.xycp.exam.contract.ClassroomHomeContract;
import com.dravania.xycp.model.req.teacher.exam.TeachClassroomListReq;
import com.dravania.xycp.model.req.teacher.mashu.GetCodeInfoReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.common.GetBannerListResp;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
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
import com.dravania.xycp.ui.teacher.user.MyClassInfoActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListSelectSubjectActivity;
import com.dravania.xycp.utils.ToastHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * "测试" 模块主界面
 */
public class TeacherExamFragment extends BaseFragment<TeacherClassroomPresenter> implements ClassroomHomeContract.ClassroomHomeView {

    /**
     * Looked up in initViews and then used by onStart, onStop and showBannerList without a null
     * check, so those depend on initViews having run first.
     */
    Banner banner;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_exam;
    }

    @Override
    protected void initViews2() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initViews() {
        banner = (Banner) rootView.findViewById(R.id.teacher_main_banner);
        //设置banner样式
        banner.setBannerStyle(0);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(4000);
        // Auto-play is only enabled here; the rotation itself is started and stopped in onStart
        // and onStop, and the 4000 delay is the time per page in milliseconds.
        banner.setIndicatorGravity(6);
    }

    @Override
    protected void initData() {

        //创建测试事件
        rootView.findViewById(R.id.teacher_exam_main_launcher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The classroom list is fetched on each tap rather than cached; the contract
                // callback that handles the list is showClassroomList, which decides between a
                // prompt and the launch screen.
                TeachClassroomListReq req = new TeachClassroomListReq();
                req.setToken(UserInfoManager.getInstance().getToken());
                presenter.requestClassroomList(req);
            }
        });

        rootView.findViewById(R.id.teacher_exam_main_exam_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherExamListActivity.start(getActivity());
            }
        });

        //点击打开扫描界面
        rootView.findViewById(R.id.teacher_exam_main_scan_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // forSupportFragment sends the scan result to this fragment's onActivityResult
                // rather than the host activity's; the capture screen is QrScanningActivity,
                // rotation is allowed, a beep plays on success, and no barcode image is kept with
                // the result.
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(TeacherExamFragment.this);
                integrator.setCaptureActivity(QrScanningActivity.class);
                integrator.setOrientationLocked(false);
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so coming back from another screen reloads the banner; the
        // contract hands the list to showBannerList, which restarts the banner.
        presenter.requestBannerList();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void showClassroomList(List<TeacherGetClassRoomListResp> list) {
        // A null or empty list means the user is in no class: the dialog offers
        // MyClassInfoActivity, and skipping or cancelling only closes it. Any non-empty list, even
        // with one class, goes straight to TeacherLaunchFirstActivity, and the list itself is not
        // passed on.
        if (list == null || list.size() == 0){
            new MaterialDialog.Builder(getActivity()).title("提示").content("加入班级才可以发起测试哦，快来找到你的班级吧~").positiveText("去设置").negativeText("跳过").cancelable(true).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    MyClassInfoActivity.start(getActivity());
                }
            }).show();
        }else {
            TeacherLaunchFirstActivity.start(getActivity());
        }
    }

    /**
     * The grade-group, no-data, points, improvement and sign-in callbacks of the contract have
     * empty bodies here, so this screen drops those results.
     */
    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> list) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showAccumulatePoints(MyAccumulatePointsResp resp) {

    }

    @Override
    public void showNeedImprove(NeedImproveResp resp) {

    }

    @Override
    public void showSignIn(SignInResp resp) {

    }

    @Override
    public void showJoinError(String errorMsg) {
        // Presenter errors only produce a short toast; nothing is retried from here.
        ToastHelper.showShortToast(errorMsg);
    }

    @Override
    public void showSignInMessage(String msg) {
        ToastHelper.showShortToast(msg);
    }



    @Override
    public void showCodeInfo(GetCodeInfoResp resp) {
        // Routes by the type string. A url type opens its value in the in-app web page. Statistics
        // and exam types open a confirm screen chosen by user type 1 or 3. Any other user type or
        // code type does nothing. Because each constant sits on the left of equals, a null type
        // also falls through with no action.
        if ("url".equals(resp.getType())){
            H5WebViewActivity.startPage(getActivity(),resp.getValue());
        }else if ("statistics".equals(resp.getType()) || "exam".equals(resp.getType())){
            if (1 == UserInfoManager.getInstance().getUserInfo().getType()){
                ExamConfirmActivity.launch(getActivity(),resp);
            }else if (3 == UserInfoManager.getInstance().getUserInfo().getType()){
                TeacherExamConfirmActivity.launch(getActivity(),resp);
            }
        }
    }

    @Override
    public void showCodeInfoDetail(GetCodeInfoResp resp) {
        // Follows the same routing as showCodeInfo, except that the first type here is weike,
        // whose value opens CodeBookActivity, and a url type is not handled.
        if ("weike".equals(resp.getType())){
            CodeBookActivity.start(getActivity(),resp.getValue());
        }else if ("statistics".equals(resp.getType()) || "exam".equals(resp.getType())){
            if (1 == UserInfoManager.getInstance().getUserInfo().getType()){
                ExamConfirmActivity.launch(getActivity(),resp);
            }else if (3 == UserInfoManager.getInstance().getUserInfo().getType()){
                TeacherExamConfirmActivity.launch(getActivity(),resp);
            }
        }
    }

    @Override
    public void showBannerList(List<GetBannerListResp> list) {
        // Each banner entry contributes its file path, so two entries give two pages, each drawn
        // by BannerImageLoader.
        List bannerImages = new ArrayList();
        if (list != null && list.size() > 0){
            for (GetBannerListResp resp:list){
                bannerImages.add(resp.getFilepath());
            }
            banner.setImages(bannerImages);
        }else {
            bannerImages.add("d");

        }
        banner.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null unless the request code is the zxing one. Those other
        // results drop to the else branch, where only result code 1598 is handled, with its text
        // read from the qrcodedata extra.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            String content = result.getContents();
            if (!TextUtils.isEmpty(content)) {
                // For a class-code link, the code is everything after the last b=, so a link
                // ending in ?b=A7K2 yields A7K2. It is looked up with type 3, and
                // showSearchClassInfoResult takes that same code and type as parameters.
                if (content.startsWith("http://campus.example/qr.php?b=")){
                    int start = content.lastIndexOf("b=");
                    showLoadingDialog("解析二维码");
                    String code = content.substring(start + 2);

                    SearchClassInfoByCodeReq req = new SearchClassInfoByCodeReq();
                    req.setToken(UserInfoManager.getInstance().getToken());
                    req.setClassCode(code);
                    presenter.searchClassInfoByCode(req,code,3);
                }else if (content.startsWith("http://campus.example/project/xycp/reg.php?ref=")){
                    ToastHelper.showShortToast("您已经注册了和博士帐号哦，快去邀请未注册和博士的小伙伴吧~");
                }else {
                    // Any other non-empty text is sent whole as a code to requestCodeInfoDetail;
                    // showCodeInfoDetail handles the weike, statistics and exam types.
                    showLoadingDialog("解析二维码");
                    GetCodeInfoReq req = new GetCodeInfoReq();
                    req.setCode(content);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestCodeInfoDetail(req);
                }

            }

        }else if (resultCode == 1598){
            // Repeats the three-way routing above for text returned directly in the qrcodedata
            // extra.
            String value = data.getStringExtra("qrcodedata");
            Log.e("result=====", "onActivityResult: " + requestCode + "-" + value);
            if (!TextUtils.isEmpty(value)) {
                if (value.startsWith("http://campus.example/qr.php?b=")){
                    int start = value.lastIndexOf("b=");
                    showLoadingDialog("解析二维码");
                    String code = value.substring(start + 2);

                    SearchClassInfoByCodeReq req = new SearchClassInfoByCodeReq();
                    req.setToken(UserInfoManager.getInstance().getToken());
                    req.setClassCode(code);
                    presenter.searchClassInfoByCode(req,code,3);
                }else if (value.startsWith("http://campus.example/project/xycp/reg.php?ref=")){
                    ToastHelper.showShortToast("您已经注册了和博士帐号哦，快去邀请未注册和博士的小伙伴吧~");
                }else {
                    showLoadingDialog("解析二维码");
                    GetCodeInfoReq req = new GetCodeInfoReq();
                    req.setCode(value);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestCodeInfoDetail(req);
                }

            }
        }
    }

    @Override
    public void showSearchClassInfoResult(SearchClassInfoByCodeResp resp, String code,int type) {
        // User type 1 opens a join-class screen with the class name, school, uuid, code and type
        // as extras. User type 3 turns each subject into a GetClassTeachInfoResp carrying only
        // name and uuid, so three subjects give three entries for the subject-selection screen.
        // Other user types open nothing, and both screens are started for a result, with 1059 and
        // 1058.
        if (1 == UserInfoManager.getInstance().getUserInfo().getType()){
            Intent intent = new Intent(getActivity(), StudentShowAddClassInfoActivity.class);

            intent.putExtra("className",resp.getName());
            intent.putExtra("schoolName",resp.getSchoolName());
            intent.putExtra("uuid",resp.getUuid());
            intent.putExtra("code",code);
            intent.putExtra("type",type);

            startActivityForResult(intent,1059);
        }else if (3 == UserInfoManager.getInstance().getUserInfo().getType()){
            List data = new ArrayList();
            for (int i = 0;i < resp.getSubjectList().size();i++){
                SearchClassInfoByCodeResp.GradeClassSubjectInfo item = resp.getSubjectList().get(i);
                GetClassTeachInfoResp teachInfo = new GetClassTeachInfoResp();
                teachInfo.setName(item.getName());
                teachInfo.setUuid(item.getUuid());

                data.add(teachInfo);
            }
            Intent intent = new Intent(getActivity(), MyClassSearchResultListSelectSubjectActivity.class);
            // The copy is an ArrayList because putParcelableArrayListExtra takes one; at runtime
            // each GetClassTeachInfoResp must be Parcelable for the extra to be written.
            intent.putParcelableArrayListExtra("data", new ArrayList(data));
            intent.putExtra("schoolName",resp.getSchoolName());
            intent.putExtra("className",resp.getName());
            intent.putExtra("uuid",resp.getUuid());
            intent.putExtra("code",code);
            intent.putExtra("type",type);
            startActivityForResult(intent,1058);
        }

    }



    /**
     * Loads each banner path through Glide, showing the default banner drawable both while loading
     * and on error, so a broken path still leaves an image on the page.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片详细配置
            GlideHelper.with2(context).load(path).placeholder(R.drawable.student_banner_default).error(R.drawable.student_banner_default).into(imageView);
        }
    }
}
