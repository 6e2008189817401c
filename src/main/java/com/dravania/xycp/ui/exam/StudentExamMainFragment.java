/*
 * Drives the student exam home screen. It binds the header, the subject tiles, the sign-in label
 * and the banner carousel, asks HomePresenter for data, and renders whatever the presenter pushes
 * back through the TeacherClassroomView callbacks. The fields grade, gradeName and periodName are
 * copied from the logged-in user in initData, onResume and onJoinSuccess, or from the grade
 * picker's result, and refreshSubjectLayout reads them to choose which subject tiles and icons
 * appear. Subject, group, management and error-book taps go to the host activity through
 * ExamMainNavigator, which onAttach requires. Scanned QR codes and results from the class and
 * grade screens all return through onActivityResult, which turns them into presenter requests.
 */
package com.dravania.xycp.ui.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.component.qrcode.QrScanningActivity;
import com.dravania.xycp.contract.exam.TeacherClassroomContract;
import com.dravania.xycp.model.req.teacher.mashu.GetCodeInfoReq;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.common.GetBannerListResp;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.mashu.GetCodeInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;
import com.dravania.xycp.model.resp.teacher.mine.SignInResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.model.resp.weike.GetWeikePlayCountResp;
import com.dravania.xycp.presenter.exam.HomePresenter;
import com.dravania.xycp.ui.common.CodeBookActivity;
import com.dravania.xycp.ui.common.H5WebViewActivity;
import com.dravania.xycp.ui.common.StudentMainSelectGradeActivity;
import com.dravania.xycp.ui.common.StudentShowAddClassInfoActivity;
import com.dravania.xycp.ui.report.StudentReportListActivity;
import com.dravania.xycp.ui.teacher.mashu.ExamConfirmActivity;
import com.dravania.xycp.ui.teacher.mashu.TeacherExamConfirmActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListSelectSubjectActivity;
import com.dravania.xycp.ui.user.StudentDetailsInfoActivity;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * 学生考试首页Fragment
 */

public class StudentExamMainFragment extends BaseFragment<HomePresenter> implements View.OnClickListener, TeacherClassroomContract.TeacherClassroomView, OnBannerListener {


    RoundedImageView userAvatarIv;

    /**
     * Shows the grade name. The null checks in initData, onResume and onJoinSuccess skip all
     * header and subject refreshes while this view is still unbound.
     */
    TextView gradeTv;

    /**
     * Sign-in label; its text is always derived from SchoolUtils.isCheckedToday, so local sign-in
     * state must be updated before the label is refreshed.
     */
    TextView checkTv;

    TextView weikePlayCountTv;

    Banner bannerView;

    /**
     * Container row hidden for the period "小学", for the grade "七年级" and when the user has no grade
     * name; it holds wuliLl and huaxueLl.
     */
    LinearLayout chuzhongLl;

    LinearLayout wuliLl;

    LinearLayout huaxueLl;

    LinearLayout gradeTvLl;

    LinearLayout yingyuLl;

    RoundedImageView yuwenIv;

    RoundedImageView shuxueIv;

    RoundedImageView yingyuIv;

    /**
     * Kept from showBanners so that OnBannerClick can map a carousel position back to its item;
     * the positions line up because images are added in list order.
     */
    List<GetBannerListResp> bannerList;

    /**
     * Grade identifier sent with every subject page request through openSubjectPage; it is
     * replaced by the "uuid" extra when the grade picker returns result code 1031.
     */
    String grade;

    String gradeName;

    /**
     * Period label compared against "高中" and "初中" in refreshSubjectLayout; when it is empty, that
     * method fills it in from the numeric user grade.
     */
    String periodName;

    /**
     * Host activity cast in onAttach; the subject, group, management and error-book actions in
     * onClick depend on it being set.
     */
    ExamMainNavigator navigator;


    /**
     * Callbacks that the hosting activity must implement so this fragment can switch to other
     * sections without knowing how the host shows them.
     */
    public interface ExamMainNavigator {
        void openErrorBook();

        void openManagement();

        void openGroup();

        void openSubject(String subjectUuid, String grade, String subject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.navigator = (ExamMainNavigator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onMixSettingSelectListener");
        }

    }

    @Override
    public void showClassroomList(List<TeacherGetClassRoomListResp> list) {

    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> list) {
        // With at least one grade group, the picker opens with the current grade passed as
        // "selectuuid"; an empty list only shows a toast and never opens the picker.
        if (list.size() > 0) {
            Intent intent = new Intent(getActivity(), StudentMainSelectGradeActivity.class);
            intent.putParcelableArrayListExtra("arrayData", new ArrayList<>(list));
            intent.putExtra("selectuuid", grade);
            intent.putExtra("type", "0");
            // The grade picker's answer is handled in onActivityResult, which matches on result
            // code 1031 rather than on this request code.
            startActivityForResult(intent, 1254);

        } else {
            ToastHelper.show("年级列表为空！");
        }
    }

    @Override
    public void showCodeInfo(GetCodeInfoResp resp) {
        // The type string chooses the route: "url" opens the value in the web view, while
        // "statistics" and "exam" open a confirm screen chosen by user type. Any other type, or
        // any user type other than 1 or 3, does nothing.
        if ("url".equals(resp.getType())) {
            H5WebViewActivity.startOpenUrl(getActivity(), resp.getValue());
        } else if ("statistics".equals(resp.getType()) || "exam".equals(resp.getType())) {
            if (UserInfoManager.getInstance().getUserInfo().getType() == 1) {
                ExamConfirmActivity.launch(getActivity(), resp);
            } else if (UserInfoManager.getInstance().getUserInfo().getType() == 3) {
                TeacherExamConfirmActivity.launch(getActivity(), resp);
            }
        }

    }

    @Override
    public void showCodeInfoAgain(GetCodeInfoResp resp) {
        // Same routing as showCodeInfo except that the "weike" type opens CodeBookActivity with
        // the value and there is no "url" branch.
        if ("weike".equals(resp.getType())) {
            CodeBookActivity.start(getActivity(), resp.getValue());
        } else if ("statistics".equals(resp.getType()) || "exam".equals(resp.getType())) {
            if (UserInfoManager.getInstance().getUserInfo().getType() == 1) {
                ExamConfirmActivity.launch(getActivity(), resp);
            } else if (UserInfoManager.getInstance().getUserInfo().getType() == 3) {
                TeacherExamConfirmActivity.launch(getActivity(), resp);
            }
        }
    }

    @Override
    public void showSignIn(SignInResp resp) {
        // The sign-in is first recorded locally so that refreshCheckButton and the click handler
        // treat today as done even before the next server sync.
        SchoolUtils.markCheckedToday(getActivity());
        checkTv.setText("已签到");
        showTipDialog("签到成功,增加" + resp.getScore() + "分");
        //更新用户信息的积分
        UserLoginResp userLoginResp = UserInfoManager.getInstance().getUserInfo();
        if (null != userLoginResp) {
            // The awarded score and the stored score are both parsed as integers and summed, then
            // written back as text; for example, a reward of "5" and a stored "120" give "125".
            userLoginResp.setScore(String.valueOf(Integer.parseInt(resp.getScore()) + Integer.parseInt(userLoginResp.getScore())));
            UserInfoManager.getInstance().setUserInfo(userLoginResp);
        }


    }

    @Override
    public void showAccumulatePoints(MyAccumulatePointsResp resp) {
        // Overwrites the cached score, level and sign-in flag with the server values, and only
        // does so when a user is cached.
        UserLoginResp userLoginResp = UserInfoManager.getInstance().getUserInfo();
        if (null != userLoginResp) {
            userLoginResp.setScore(resp.getScore());
            userLoginResp.setLevel(resp.getLevel());
            userLoginResp.setIsSign(resp.getIsSign());
            UserInfoManager.getInstance().setUserInfo(userLoginResp);
            //本地的签到信息
            if (resp.getIsSign() == 1) {
                SchoolUtils.markCheckedToday(getActivity());
            } else {
                PreferencesHelper.getInstance(getActivity(), "checkfile").clear();
            }
            if (null != checkTv) {
                if (SchoolUtils.isCheckedToday(getActivity())) {
                    checkTv.setText("已签到");
                } else {
                    checkTv.setText("签到");
                }
            }
        }

    }

    @Override
    public void onSignInSuccess() {

    }

    @Override
    public void showError(String error) {
        ToastHelper.show(error);
    }

    @Override
    public void showToast2(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_main;
    }


    @Override
    public void showSearchClassResult(SearchClassInfoByCodeResp resp, String code, int type) {
        // Branches on user type: type 1 opens a screen with the class details, and type 3 first
        // builds a list of the class's subjects to choose from. Other types do nothing. The code
        // and type values passed in are forwarded as extras.
        if (UserInfoManager.getInstance().getUserInfo().getType() == 1) {
            //显示班级信息
            Intent intent = new Intent(getActivity(), StudentShowAddClassInfoActivity.class);
            intent.putExtra("className", resp.getName());
            intent.putExtra("schoolName", resp.getSchoolName());
            intent.putExtra("uuid", resp.getUuid());
            intent.putExtra("code", code);
            intent.putExtra("type", type);
            startActivityForResult(intent, 1059);
        } else if (UserInfoManager.getInstance().getUserInfo().getType() == 3) {
            List<GetClassTeachInfoResp> list = new ArrayList<>();
            // Copies only the name and uuid of each subject into a GetClassTeachInfoResp so the
            // list can travel as a parcelable extra.
            for (int i = 0; i < resp.getSubjectList().size(); i++) {
                SearchClassInfoByCodeResp.GradeClassSubjectInfo info = resp.getSubjectList().get(i);
                GetClassTeachInfoResp getClassTeachInfoResp = new GetClassTeachInfoResp();
                getClassTeachInfoResp.setName(info.getName());
                getClassTeachInfoResp.setUuid(info.getUuid());
                list.add(getClassTeachInfoResp);
            }
            Intent intent = new Intent(getActivity(), MyClassSearchResultListSelectSubjectActivity.class);
            intent.putParcelableArrayListExtra("data", new ArrayList<>(list));
            intent.putExtra("schoolName", resp.getSchoolName());
            intent.putExtra("className", resp.getName());
            intent.putExtra("uuid", resp.getUuid());
            intent.putExtra("code", code);
            intent.putExtra("type", type);
            startActivityForResult(intent, 1058);
        }
    }


    @Override
    public void showNeedImprove(NeedImproveResp resp) {

    }

    @Override
    protected void initViews2() {
        // Runs dependency injection for this fragment, which supplies the presenter used by every
        // request below.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {
        userAvatarIv = rootView.findViewById(R.id.student_main_user_iv);
        userAvatarIv.setOnClickListener(this);
        gradeTv = rootView.findViewById(R.id.student_main_grade_tv);
        checkTv = rootView.findViewById(R.id.student_main_check);
        weikePlayCountTv = rootView.findViewById(R.id.student_main_weike_play_count);
        checkTv.setOnClickListener(this);
        chuzhongLl = rootView.findViewById(R.id.student_main_chuzhong_ll);
        gradeTvLl = rootView.findViewById(R.id.student_main_grade_tv_ll);

        // throttleFirst lets the first tap in each two-second window through and drops the rest,
        // so rapid taps trigger only one loading dialog and one points request.
        RxView.clicks(gradeTvLl).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoadingDialog("获取数据中");
                presenter.requestAccumulatePoints();
            }
        });
        rootView.findViewById(R.id.student_main_gerence).setOnClickListener(this);
        rootView.findViewById(R.id.student_main_quntice).setOnClickListener(this);
        rootView.findViewById(R.id.student_main_qrcode).setOnClickListener(this);
        rootView.findViewById(R.id.student_main_error).setOnClickListener(this);
        rootView.findViewById(R.id.student_main_report).setOnClickListener(this);
        rootView.findViewById(R.id.student_main_yuwen).setOnClickListener(this);
        rootView.findViewById(R.id.student_main_shuxue).setOnClickListener(this);
        yingyuLl = rootView.findViewById(R.id.student_main_yingyu);
        yingyuLl.setOnClickListener(this);
        yuwenIv = rootView.findViewById(R.id.student_main_yuwen_iv);
        shuxueIv = rootView.findViewById(R.id.student_main_shuxue_iv);
        yingyuIv = rootView.findViewById(R.id.student_main_yingyu_iv);
        wuliLl = rootView.findViewById(R.id.student_main_wuli);
        wuliLl.setOnClickListener(this);
        huaxueLl = rootView.findViewById(R.id.student_main_huaxue);
        huaxueLl.setOnClickListener(this);
        //请求数据填充页面
        UserLoginResp loginResp = UserInfoManager.getInstance().getUserInfo();
        // Fills the header and subject tiles from the cached user; the same steps are repeated in
        // onResume and onJoinSuccess, so any change must be made in all three places.
        if (null != loginResp && null != userAvatarIv && null != gradeTv) {
            //用户头像
            ImageLoader2.load(getActivity(), loginResp.getAvatar(), userAvatarIv);
            //显示年级
            gradeTv.setText(loginResp.getGradeName());
            grade = loginResp.getGrade();
            periodName = loginResp.getPeriodName();
            gradeName = loginResp.getGradeName();
            //设置科目
            if (!TextUtils.isEmpty(loginResp.getGradeName())) {
                refreshSubjectLayout();
            } else {
                //未选择班级加入学生不显示 初中的课程
                chuzhongLl.setVisibility(View.GONE);
                yuwenIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_yuwen));
                shuxueIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_shuxue));
                yingyuIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_yingyu));
            }

        }
    }

    /**
     * Shows or hides subject tiles and swaps their icons from periodName and gradeName. It must
     * run after those fields are set, and it also runs after the grade picker changes them.
     */
    public void refreshSubjectLayout() {
        if (TextUtils.isEmpty(periodName)) {
            // Used only when periodName is empty. The cached user's grade is parsed as an integer,
            // so a grade of "8" fails "> 9" but passes "> 6" and becomes "初中". This reads the
            // cached user, not the grade field.
            if (Integer.parseInt(UserInfoManager.getInstance().getUserInfo().getGrade()) > 9) {
                periodName = "高中";
            } else if (Integer.parseInt(UserInfoManager.getInstance().getUserInfo().getGrade()) > 6) {
                periodName = "初中";
            } else {
                periodName = "小学";
            }
        }
        if ("高中".equals(periodName)) {
            //高中
            chuzhongLl.setVisibility(View.GONE);
            yingyuLl.setVisibility(View.VISIBLE);
            yuwenIv.setImageDrawable(getResources().getDrawable(R.drawable.gaozhong_yuwen));
            shuxueIv.setImageDrawable(getResources().getDrawable(R.drawable.gaozhong_shuxue));
            yingyuIv.setImageDrawable(getResources().getDrawable(R.drawable.gaozhong_yingyu));
        } else if ("初中".equals(periodName)) {
            // 初中
            yingyuLl.setVisibility(View.VISIBLE);
            yuwenIv.setImageDrawable(getResources().getDrawable(R.drawable.chuzhong_yuwen));
            shuxueIv.setImageDrawable(getResources().getDrawable(R.drawable.chuzhong_shuxue));
            yingyuIv.setImageDrawable(getResources().getDrawable(R.drawable.chuzhong_yingyu));
            // Within "初中", the grade name selects the extra row: hidden for "七年级", wuliLl alone
            // for "八年级" (huaxueLl stays INVISIBLE, so it keeps its space), and both for every
            // other grade.
            if ("七年级".equals(gradeName)) {
                //初中七年级没有这些科目
                chuzhongLl.setVisibility(View.GONE);
            } else if ("八年级".equals(gradeName)) {
                chuzhongLl.setVisibility(View.VISIBLE);
                wuliLl.setVisibility(View.VISIBLE);
                huaxueLl.setVisibility(View.INVISIBLE);
            } else {
                chuzhongLl.setVisibility(View.VISIBLE);
                wuliLl.setVisibility(View.VISIBLE);
                huaxueLl.setVisibility(View.VISIBLE);
            }
        } else {
            //小学 以后都是小学 1,2年级没有英语
            if ("二年级".equals(gradeName) || "一年级".equals(gradeName)) {
                yingyuLl.setVisibility(View.INVISIBLE);
            } else {
                yingyuLl.setVisibility(View.VISIBLE);
            }

            chuzhongLl.setVisibility(View.GONE);
            yuwenIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_yuwen));
            shuxueIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_shuxue));
            yingyuIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_yingyu));
        }
    }

    /**
     * Adds the fragment's current grade to the subject id and label before handing them to the
     * host activity.
     */
    public void openSubjectPage(String subjectUuid, String subjectName) {

        navigator.openSubject(subjectUuid, grade, subjectName);
    }

    @Override
    protected void initViews() {
        bannerView = rootView.findViewById(R.id.student_main_banner);
        bannerView.setBannerStyle(0);
        //设置图片加载器
        bannerView.setImageLoader(new BannerImageLoader());
        //设置动画
        bannerView.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        bannerView.isAutoPlay(true);
        // Each banner slide stays on screen for 4000 ms before the carousel advances.
        bannerView.setDelayTime(4000);
        bannerView.setIndicatorGravity(6);
        //设置点击轮播图事件
        bannerView.setOnBannerListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first
        // Every resume asks the presenter for sign-in data, then repopulates the header from the
        // cached user, since another screen may have changed it in the meantime.
        presenter.requestSignIn();
        //请求数据填充页面
        UserLoginResp loginResp = UserInfoManager.getInstance().getUserInfo();
        if (null != loginResp && null != userAvatarIv && null != gradeTv) {
            //用户头像
            ImageLoader2.load(getActivity(), loginResp.getAvatar(), userAvatarIv);
            //显示年级
            gradeTv.setText(loginResp.getGradeName());
            grade = loginResp.getGrade();
            periodName = loginResp.getPeriodName();
            gradeName = loginResp.getGradeName();
            //设置科目
            if (!TextUtils.isEmpty(loginResp.getGradeName())) {
                refreshSubjectLayout();
            } else {
                //未选择班级加入学生不显示 初中的课程
                chuzhongLl.setVisibility(View.GONE);
                yuwenIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_yuwen));
                shuxueIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_shuxue));
                yingyuIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_yingyu));
            }

        }
        presenter.requestWeikePlayCount();
        presenter.requestNeedImprove();
        //刷新签到栏
        refreshCheckButton();
    }

    @Override
    public void onJoinSuccess() {
        //请求数据填充页面
        UserLoginResp loginResp = UserInfoManager.getInstance().getUserInfo();
        if (null != loginResp && null != userAvatarIv && null != gradeTv) {
            //显示年级
            gradeTv.setText(loginResp.getGradeName());
            grade = loginResp.getGrade();
            periodName = loginResp.getPeriodName();
            gradeName = loginResp.getGradeName();
            //设置科目
            if (!TextUtils.isEmpty(loginResp.getGradeName())) {
                refreshSubjectLayout();
            } else {
                //未选择班级加入学生不显示 初中的课程
                chuzhongLl.setVisibility(View.GONE);
                yuwenIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_yuwen));
                shuxueIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_shuxue));
                yingyuIv.setImageDrawable(getResources().getDrawable(R.drawable.xiaoxue_yingyu));
            }

        }
    }

    @Override
    public void showWeikePlayCount(GetWeikePlayCountResp resp) {
        if (null != resp) {
            if (null != weikePlayCountTv) {
                weikePlayCountTv.setText(resp.getCount() + "万人次播放");
            }
        }
    }

    /**
     * Shared by onResume and showAccumulatePoints; the null check skips the update when the label
     * is not yet bound.
     */
    public void refreshCheckButton() {
        if (null != checkTv) {
            if (SchoolUtils.isCheckedToday(getActivity())) {
                checkTv.setText("已签到");
            } else {
                checkTv.setText("签到");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.student_main_user_iv:
                //用户信息点击
                if (UserInfoManager.getInstance().getUserInfo().getType() == 1) {
                    //跳转到学生信息
                    StudentDetailsInfoActivity.start(getActivity());
                } else if (UserInfoManager.getInstance().getUserInfo().getType() == 3) {
                    StudentDetailsInfoActivity.start(getActivity());
                }
                break;
            case R.id.student_main_check:
                //检查是否签到
                if (SchoolUtils.isCheckedToday(getActivity())) {
                    ToastHelper.show("今天您已签到！");
                } else {
                    showLoadingDialog("签到中");
                    presenter.requestSignInStatus();
                }
                break;
            case R.id.student_main_yuwen:
                // Each subject tile passes a fixed subject code and Chinese label; the fragment's
                // grade is added in openSubjectPage.
                openSubjectPage("01", "语文");
                break;
            case R.id.student_main_shuxue:
                openSubjectPage("02", "数学");
                break;
            case R.id.student_main_yingyu:
                openSubjectPage("03", "英语");
                break;
            case R.id.student_main_wuli:
                openSubjectPage("05", "物理");
                break;
            case R.id.student_main_huaxue:
                openSubjectPage("06", "化学");
                break;
            case R.id.student_main_quntice:
                //去群体测评
                navigator.openGroup();
                break;
            case R.id.student_main_gerence:
                //去个人测评
                navigator.openManagement();
                break;

            case R.id.student_main_qrcode:
                //扫一扫
                IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(this);
                intentIntegrator.setCaptureActivity(QrScanningActivity.class);
                intentIntegrator.setOrientationLocked(false);
                intentIntegrator.setBeepEnabled(true);
                intentIntegrator.setBarcodeImageEnabled(false);
                intentIntegrator.initiateScan();
                break;
            case R.id.student_main_error:
                //去超级错题本
                navigator.openErrorBook();
                break;
            case R.id.student_main_report:
                //去自主检测
                StudentReportListActivity.start(getActivity());
                break;

            default:
        }
    }

    /**
     * Carousel loader that loads each path with the project's Glide helper, using the same default
     * drawable both as placeholder and on error.
     */
    public class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            com.dravania.xycp.component.glide.GlideHelper.with2(context).load(path).placeholder(R.drawable.student_banner_default).error(R.drawable
                    .student_banner_default).into(imageView);

        }
    }

    @Override
    public void OnBannerClick(int position) {
        //点击banner
        if (null != bannerList && bannerList.size() > 0) {
            // The position is used as a direct index into bannerList, and only items whose target
            // is "web1" open their URL in the web view.
            GetBannerListResp resp = bannerList.get(position);
            if (resp.getToTarget().equals("web1")) {
                H5WebViewActivity.startOpenUrl(getContext(), resp.getToUrl());
            }
        }

    }

    @Override
    public void showBanners(List<GetBannerListResp> result) {
        bannerList = result;
        //轮播图数据填充
        List<String> images = new ArrayList<>();
        // With data, each item's file path becomes a carousel image; with no data, the carousel
        // starts without any new images being set.
        if (null != result && result.size() > 0) {
            for (GetBannerListResp bannerListResp : result) {
                images.add(bannerListResp.getFilepath());
            }
            bannerView.setImages(images);
        } else {
            images.add("d");
        }
        //开始轮播
        bannerView.start();
    }


    @Override
    public void onStart() {
        super.onStart();

        //轮波图开始动画
        bannerView.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();

        //轮波图停止动画
        bannerView.stopAutoPlay();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The library returns null for results that are not its own scans, so other request codes
        // fall through to the result-code branches below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            String scanResult = result.getContents();
            //识别结果为空就返回
            if (TextUtils.isEmpty(scanResult)) {
                return;
            } else {
                // A class-code link yields the text after its last "b=", so contents ending in
                // "b=AB12" give the code "AB12". It is searched with type 3, which comes back in
                // showSearchClassResult.
                if (scanResult.startsWith("http://campus.example/qr.php?b=")) {
                    int index = scanResult.lastIndexOf("b=");
                    showLoadingDialog("解析二维码");
                    String code = scanResult.substring(index + 2);
                    SearchClassInfoByCodeReq req = new SearchClassInfoByCodeReq();
                    req.setToken(UserInfoManager.getInstance().getToken());
                    req.setClassCode(code);
                    presenter.requestSearchClassByCode(req, code, 3);
                } else if (scanResult.startsWith("http://campus.example/project/xycp/reg.php?ref=")) {
                    ToastHelper.show("您已经注册了和博士帐号哦，快去邀请未注册和博士的小伙伴吧~");
                    return;
                } else {
                    showLoadingDialog("解析二维码");
                    GetCodeInfoReq req = new GetCodeInfoReq();
                    req.setCode(scanResult);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestCodeInfoAgain(req);
                }
            }
        } else if (resultCode == 1022) {
            showLoadingDialog("加入中");
            JoinClassroomReq req = new JoinClassroomReq();
            req.setClassCode(data.getStringExtra("code"));
            req.setToken(UserInfoManager.getInstance().getToken());
            req.setType(data.getIntExtra("type", 2));
            presenter.requestJoinClassroom(req);
        } else if (resultCode == 1021) {
            showLoadingDialog("加入中");
            JoinClassroomReq req = new JoinClassroomReq();
            req.setClassCode(data.getStringExtra("code"));
            req.setSubjectCode(data.getStringExtra("resultdata"));
            req.setToken(UserInfoManager.getInstance().getToken());
            req.setType(data.getIntExtra("type", 2));
            presenter.requestJoinClassroomAgain(req);
        } else if (resultCode == 1031) {
            //修改了年级
            grade = data.getStringExtra("uuid");
            gradeTv.setText(data.getStringExtra("name"));
            gradeName = data.getStringExtra("name");
            periodName = data.getStringExtra("xueduan");
            //刷新科目
            refreshSubjectLayout();
        } else if (resultCode == 1598) {

            // Result code 1598 carries contents scanned elsewhere in the "qrcodedata" extra, and
            // they are routed by the same rules as a direct scan.
            String scanResultData = data.getStringExtra("qrcodedata");
            //识别结果为空就返回
            if (TextUtils.isEmpty(scanResultData)) {
                return;
            } else {
                if (scanResultData.startsWith("http://campus.example/qr.php?b=")) {
                    int index = scanResultData.lastIndexOf("b=");
                    showLoadingDialog("解析二维码");
                    String code = scanResultData.substring(index + 2);
                    SearchClassInfoByCodeReq req = new SearchClassInfoByCodeReq();
                    req.setToken(UserInfoManager.getInstance().getToken());
                    req.setClassCode(code);
                    presenter.requestSearchClassByCode(req, code, 3);
                } else if (scanResultData.startsWith("http://campus.example/project/xycp/reg.php?ref=")) {
                    ToastHelper.show("您已经注册了和博士帐号哦，快去邀请未注册和博士的小伙伴吧~");
                    return;
                } else {
                    showLoadingDialog("解析二维码");
                    GetCodeInfoReq req = new GetCodeInfoReq();
                    req.setCode(scanResultData);
                    req.setToken(UserInfoManager.getInstance().getToken());
                    presenter.requestCodeInfoAgain(req);
                }
            }
        }
    }


}
