/*
 * The activity is the main screen: a pager of five pages that cannot be swiped, switched by five
 * bottom tab layouts, which also serves as the view for a classroom presenter. initData builds the
 * pager, may run an update check, and may show a one-time banner tip. Each resume asks the
 * presenter for points, and sometimes for the need-improve state, whose answers lead to grade
 * selection or the add-class dialog. A class code typed in a dialog or read from a QR scan goes to
 * the presenter. Its search result opens a join screen chosen by user type, and that screen's
 * result returns through onActivityResult to send the join request. The fragment fields are shared
 * by the adapter and the navigator methods, and each side creates them lazily, so either one may
 * create a page first.
 */
package com.dravania.xycp.ui.common;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.qrcode.QrScanningActivity;
import com.dravania.xycp.component.update.UpdateChecker;
import com.dravania.xycp.component.update.UpdateInfo;
import com.dravania.xycp.component.update.UpdateParser;
import com.dravania.xycp.exam.contract.ClassroomHomeContract;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.UpdateBean;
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
import com.dravania.xycp.presenter.exam2.TeacherClassroomPresenter;
import com.dravania.xycp.ui.exam.ExamStudentFragment;
import com.dravania.xycp.ui.exam.StudentExamMainFragment;
import com.dravania.xycp.ui.improve.ImproveMainFragment;
import com.dravania.xycp.ui.teacher.user.TeacherMineFragment;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassAddWayActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListSelectSubjectActivity;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.UserAgentHelper;
import com.dravania.xycp.widget.FirstBannerTipView;
import com.dravania.xycp.widget.YMXTViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<TeacherClassroomPresenter> implements View.OnClickListener, ClassroomHomeContract.ClassroomHomeView, StudentExamMainFragment.ExamMainNavigator {
    private YMXTViewPager viewPager;
    private LinearLayout clsLayout, classifyLayout, zhuyeLayout, mineLayout, weikeLayout;
    MainPagerAdapter pagerAdapter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Because it starts at
     * 0, the first press is always more than two seconds after it, so the first press only shows
     * the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * The five page fragments are filled by the adapter's getItem and instantiateItem, or by the
     * navigator methods. Both sides test for null before creating one, so each page has one
     * instance per activity.
     */
    private StudentExamMainFragment examMainFragment;
    private ExamStudentFragment examStudentFragment;
    private NewWeikeFragment weikeFragment;
    private ImproveMainFragment improveMainFragment;
    private TeacherMineFragment teacherMineFragment;


    /**
     * 展示搜索出来的班级信息结果
     */
    @Override
    public void showSearchClassInfoResult(SearchClassInfoByCodeResp searchClassInfoByCodeResp, String inviteCode, int type) {
        // The action depends on the user type. Type 1 opens the join confirmation with request
        // code 1059, whose result sends the join request in onActivityResult. Type 3 opens a
        // subject picker with request code 1058, which no branch in onActivityResult tests. Any
        // other type ignores the result.
        if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
            //如果是学生身份
            Intent i = new Intent(this, StudentShowAddClassInfoActivity.class);
            i.putExtra("schoolName", searchClassInfoByCodeResp.getSchoolName());
            i.putExtra("className", searchClassInfoByCodeResp.getName());
            i.putExtra("uuid", searchClassInfoByCodeResp.getUuid());
            i.putExtra("code", inviteCode);
            // The callers in this class pass 2 for a code typed into the dialog and 3 for a code
            // read from a QR scan.
            i.putExtra("type", type);
            startActivityForResult(i, 1059);
        } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
            // Each subject's name and uuid are copied into a GetClassTeachInfoResp, so the list
            // can travel as a parcelable array extra. An empty subject list sends an empty list.
            List<GetClassTeachInfoResp> searchSubjects = new ArrayList<>();
            for (int x = 0; x < searchClassInfoByCodeResp.getSubjectList().size(); x++) {
                SearchClassInfoByCodeResp.GradeClassSubjectInfo gradeClassSubjectInfo = searchClassInfoByCodeResp.getSubjectList().get(x);
                GetClassTeachInfoResp getClassTeachInfoResp = new GetClassTeachInfoResp();
                getClassTeachInfoResp.setName(gradeClassSubjectInfo.getName());
                getClassTeachInfoResp.setUuid(gradeClassSubjectInfo.getUuid());
                searchSubjects.add(getClassTeachInfoResp);
            }
            Intent intent = new Intent(this, MyClassSearchResultListSelectSubjectActivity.class);
            intent.putParcelableArrayListExtra("data", new ArrayList<Parcelable>(searchSubjects));
            intent.putExtra("schoolName", searchClassInfoByCodeResp.getSchoolName());
            intent.putExtra("className", searchClassInfoByCodeResp.getName());
            intent.putExtra("uuid", searchClassInfoByCodeResp.getUuid());
            intent.putExtra("code", inviteCode);
            intent.putExtra("type", type);
            startActivityForResult(intent, 1058);

        }
    }


    @Override
    public void showJoinError(String resultcode) {
        // Only the result code "1318" gets the long explanatory toast. Any other code is shown as
        // the toast text itself.
        if (resultcode.equals("1318")) {
            ToastHelper.showLongToast("您是本班级的第一位老师，小蓝助手已经将您设置为创建人，您可以对本班级的其他老师和学生进行管理");
        } else {
            ToastHelper.showShortToast(resultcode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);

    }

    @Override
    protected void initData() {
        // The pager and tab layouts are built first, because onActivityResult, onClick and the
        // navigator methods all use viewPager, pagerAdapter and the tab fields.
        initViews3();
        // The update check runs unless the launching intent sets "ischeckupdate" to true. A
        // missing extra defaults to false, so the check runs.
        if (!getIntent().getBooleanExtra("ischeckupdate", false)) {
            UpdateChecker.create(this)
                    .setUserAgent(UserAgentHelper.getUserAgent())
                    .setSilent(false)
                    .setUrl("https://upgrade.example/Upgrade")
                    .setParser(new UpdateParser() {
                        @Override
                        public UpdateInfo parse(String httpResponse) throws Exception {
                            // The server JSON is parsed into UpdateBean and mapped onto
                            // UpdateInfo. A null body or a missing data object gives needUpdate
                            // false.
                            UpdateInfo tempInfo = new UpdateInfo();
                            UpdateBean info = new Gson().fromJson(httpResponse, UpdateBean.class);
                            if (info != null && info.getData() != null) {
                                tempInfo.msg = info.getData().getUpdateMsg();
                                tempInfo.downloadUrl = info.getData().getDownLoadUrl();
                                tempInfo.versionCode = info.getData().getVersion();
                                tempInfo.versionName = info.getData().getVersionName();
                                tempInfo.md5 = info.getData().getMd5();
                                tempInfo.size = info.getData().getSize();
                                // Update type 0 means no update. Type 1 is forced and cannot be
                                // ignored. Type 2 needs an update that cannot be ignored but sets
                                // no force flag. Type 3 is like type 2 but also asks for a
                                // notification. Any other value sets none of these flags.
                                switch (info.getData().getUpdateType()) {
                                    case 0:
                                        tempInfo.needUpdate = false;
                                        break;
                                    case 1:
                                        tempInfo.needUpdate = true;
                                        tempInfo.forceUpdate = true;
                                        tempInfo.canIgnore = false;
                                        break;
                                    case 2:
                                        tempInfo.needUpdate = true;
                                        tempInfo.canIgnore = false;
                                        break;
                                    case 3:
                                        tempInfo.needUpdate = true;
                                        tempInfo.showNotification = true;
                                        tempInfo.canIgnore = false;
                                        break;
                                }
                            } else {
                                tempInfo.needUpdate = false;
                            }
                            return tempInfo;
                        }

                    }).check();
        }
        UserLoginResp userLoginResp = UserInfoManager.getInstance().getUserInfo();
        // With activityHints equal to 1, a FirstBannerTipView is shown with a fade transition
        // under the tag "df". The same value makes onResume skip the need-improve request, until
        // showNoData resets the value to 0.
        if (userLoginResp != null && userLoginResp.getActivityHints() == 1) {
            final FirstBannerTipView dialog = new FirstBannerTipView();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dialog.show(transaction, "df");
        }


    }

    @Override
    public void showSignIn(SignInResp signInResp) {

    }

    @Override
    public void onResume() {
        super.onResume();

        UserLoginResp userLoginResp = UserInfoManager.getInstance().getUserInfo();
        if (userLoginResp != null && userLoginResp.getActivityHints() == 0) {
            // The need-improve request is made only once the banner hint has been cleared. The
            // points request below runs on every resume.
            presenter.requestNeedImprove();
        }
        presenter.requestMyAccumulatePoints();

    }

    @Override
    public void showAccumulatePoints(MyAccumulatePointsResp myAccumulatePointsResp) {
        // An isSign value of 1 records today as checked. Any other value clears the whole
        // "checkfile" preferences, so a stale mark from an earlier day does not persist.
        if (myAccumulatePointsResp.getIsSign() == 1)
            SchoolUtils.markCheckedToday(MainActivity.this);
        else {
            PreferencesHelper.getInstance(MainActivity.this, "checkfile").clear();
        }
    }

    @Override
    public void showNoData() {
        // The hint flag is cleared and saved before the need-improve request, so the next onResume
        // also makes that request and does not show the banner again.
        UserLoginResp userLoginResp = UserInfoManager.getInstance().getUserInfo();
        if (userLoginResp != null && userLoginResp.getActivityHints() == 1) {
            userLoginResp.setActivityHints(0);
            UserInfoManager.getInstance().setUserInfo(userLoginResp);
        }
        presenter.requestNeedImprove();
    }

    @Override
    public void showNeedImprove(NeedImproveResp needImproveResp) {
        UserLoginResp userLoginResp = UserInfoManager.getInstance().getUserInfo();

        // Grade selection is forced only when improve is 1 and the banner hint is already cleared.
        // Setting classflag here and asking for parameter init leads to the grade list that
        // showGradeGroupList opens.
        if (needImproveResp.getImprove() == 1 && userLoginResp != null && userLoginResp.getActivityHints() == 0) { //需要提高时，强制选择年级
            PreferencesHelper.getInstance(this, "classfile").putInt("classflag", 1);
            presenter.requestParameterInit();
        } else {
            //该提示只提示一次
            UserLoginResp local = UserInfoManager.getInstance().getUserInfo();
            if (local.getFirstLogin() == 1) {
                local.setFirstLogin(0);
                UserInfoManager.getInstance().setUserInfo(local);
                showAddClassDialog();
            }
        }
    }


    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> getGradeGroupByPeriodResps) {
        // The flag is written again so it is set even when this list arrives without going through
        // showNeedImprove. The grade picker uses request code 1254, which no branch in
        // onActivityResult tests.
        PreferencesHelper.getInstance(this, "classfile").putInt("classflag", 1);
        Intent intent = new Intent(this, StudentFirstLoginSelectGradeActivity.class);
        intent.putParcelableArrayListExtra("arrayData", new ArrayList<Parcelable>(getGradeGroupByPeriodResps));
        startActivityForResult(intent, 1254);
    }

    /**
     * The dialog offers three ways to join a class: typing a code, scanning a QR code, or opening
     * MyClassAddWayActivity. Each option first dismisses this dialog.
     */
    public void showAddClassDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.view_teacher_main_myclass_add, true)
                .show();
        View view = dialog.getCustomView();
        view.findViewById(R.id.action_myclss_add_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Input type 2 is Android's TYPE_CLASS_NUMBER, so the keyboard offers digits for
                // the class code.
                final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(MainActivity.this);
                final MaterialDialog md = dialogBuilder.title("查找班级")
                        .inputType(2)
                        .input("请输入班级码", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // Empty input sends nothing. Otherwise a search of type 2 goes to
                                // the presenter, and showSearchClassInfoResult handles its answer.
                                if (!TextUtils.isEmpty(input)) {
                                    showLoading();
                                    SearchClassInfoByCodeReq searchClassInfoByCodeReq = new SearchClassInfoByCodeReq();
                                    searchClassInfoByCodeReq.setToken(UserInfoManager.getInstance().getToken());
                                    searchClassInfoByCodeReq.setClassCode(input.toString());
                                    presenter.searchClassInfoByCode(searchClassInfoByCodeReq, input.toString(), 2);
                                }
                            }
                        })
                        .positiveText("下一步")
                        .cancelable(true)
                        .canceledOnTouchOutside(true)
                        .show();
                // The positive button starts disabled, and the watcher below turns it on only
                // while the text is not empty. An empty code therefore cannot be submitted by the
                // button.
                final MDButton button = md.getActionButton(DialogAction.POSITIVE);
                button.setEnabled(false);
                md.getInputEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (TextUtils.isEmpty(s)) {
                            button.setEnabled(false);
                        } else {
                            button.setEnabled(true);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        });

        view.findViewById(R.id.action_myclss_add_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //扫一扫
                IntentIntegrator integrator = new IntentIntegrator(MainActivity.this);
                integrator.setCaptureActivity(QrScanningActivity.class);
                integrator.setOrientationLocked(false);
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(false);
                integrator.initiateScan();
            }
        });
        view.findViewById(R.id.action_myclss_add_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MyClassAddWayActivity.start(MainActivity.this);
            }
        });
        TextView tvView = (TextView) view.findViewById(R.id.action_myclss_add_4);
        // setFlags replaces every paint flag with the underline flag alone, which drops
        // anti-aliasing. The next line turns anti-aliasing back on.
        tvView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvView.getPaint().setAntiAlias(true);
        // Tapping any part of the custom view that does not handle its own click closes the
        // dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView messageTv = (TextView) view.findViewById(R.id.action_myclss_add_5);
        messageTv.setText("快来加入学校和班级吧，这样才能参与测试喔~");

    }

    private void initViews3() {
        viewPager = (YMXTViewPager) findViewById(R.id.jxtpager);
        // Paging is disabled, so only the tabs and the navigator methods change the page.
        viewPager.setPagingEnabled(false);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 covers the other four pages from any position. Every page is created up
        // front and kept, which keeps the fragment fields pointing at live instances.
        viewPager.setOffscreenPageLimit(5);
        clsLayout = (LinearLayout) findViewById(R.id.jxt_clsLL);
        classifyLayout = (LinearLayout) findViewById(R.id.jxt_classifyLL);
        weikeLayout = (LinearLayout) findViewById(R.id.teacher_main_weike_ll);
        zhuyeLayout = (LinearLayout) findViewById(R.id.jxt_zhuyeLL);
        mineLayout = (LinearLayout) findViewById(R.id.jxt_mineLL);
        clsLayout.setOnClickListener(this);
        weikeLayout.setOnClickListener(this);
        classifyLayout.setOnClickListener(this);
        zhuyeLayout.setOnClickListener(this);
        mineLayout.setOnClickListener(this);
        // The home tab is highlighted to match the pager's starting page 0.
        updateTabSelection(R.id.jxt_zhuyeLL);
    }

    /**
     * Branch order matters: the scanner result is checked first, then resultCode 1031 for any
     * request and 1022 for this activity's own join request 1059, and only then requestCode 1598. A
     * 1598 result that comes back with resultCode 1031 takes that branch instead. super is called at
     * the end on every path, so a fragment's 1022 reaches that fragment alone.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // parseActivityResult returns non-null only for the request code ZXing used to start the
        // scan, so other results fall through to the branches below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // A cancelled scan gives null contents, and nothing happens.
            if (result.getContents() != null) {
                String codeId = result.getContents();
                // 班级码位于二维码内容中最后一个 "b=" 之后
                if (codeId.lastIndexOf("b=") != -1) {
                    // For content "x?b=5&b=42" the last "b=" is found, adding 2 skips the two
                    // marker characters, and the code is "42". The search uses type 3 to mark a
                    // scanned code.
                    String code = codeId.substring(codeId.lastIndexOf("b=") + 2);
                    showLoading();
                    SearchClassInfoByCodeReq searchClassInfoByCodeReq = new SearchClassInfoByCodeReq();
                    searchClassInfoByCodeReq.setToken(UserInfoManager.getInstance().getToken());
                    searchClassInfoByCodeReq.setClassCode(code);
                    presenter.searchClassInfoByCode(searchClassInfoByCodeReq, code, 3);
                } else {
                    ToastHelper.showShortToast("无法识别您的二维码哦~");
                }

            }


        } else if (resultCode == 1031) {
            // Result code 1031 from any request returns to the home page and refreshes its check
            // button. getItem(0) returns the cached home fragment, or creates one.
            viewPager.setCurrentItem(0);
            StudentExamMainFragment studentExamMainFragment = (StudentExamMainFragment) pagerAdapter.getItem(0);
            if (studentExamMainFragment != null) {
                studentExamMainFragment.refreshCheckButton();
            }
        } else if (resultCode == 1022 && requestCode == 1059) {

            // The join request takes the code and type back from the confirmation screen's result
            // intent. Type defaults to 2 when the extra is missing.
            showLoadingDialog("加入中");
            JoinClassroomReq joinClassroomReq = new JoinClassroomReq();
            joinClassroomReq.setClassCode(intent.getStringExtra("code"));
            joinClassroomReq.setType(intent.getIntExtra("type", 2));
            joinClassroomReq.setToken(UserInfoManager.getInstance().getToken());
            presenter.requestJoinClassroom(joinClassroomReq);
        } else if (requestCode == 1598 && intent != null) {
            // Request 1598 returns scanned text under "qrcodedata", which is parsed with the same
            // last-"b=" rule as the ZXing result.
            String codeId = intent.getStringExtra("qrcodedata");
            if (codeId.lastIndexOf("b=") != -1) {
                String code = codeId.substring(codeId.lastIndexOf("b=") + 2);
                showLoading();
                SearchClassInfoByCodeReq searchClassInfoByCodeReq = new SearchClassInfoByCodeReq();
                searchClassInfoByCodeReq.setToken(UserInfoManager.getInstance().getToken());
                searchClassInfoByCodeReq.setClassCode(code);
                presenter.searchClassInfoByCode(searchClassInfoByCodeReq, code, 3);
            } else {
                ToastHelper.showShortToast("无法识别您的二维码哦~");
            }


        } else {
            // Only request 2000 changes the page here: RESULT_OK moves to the mine page 4, and any
            // other result code moves to the home page 0.
            if (resultCode == RESULT_OK) { //我的
                if (requestCode == 2000) {
                    updateTabSelection(R.id.jxt_mineLL);
                    viewPager.setCurrentItem(4);
                }
            } else { //跳首页
                if (requestCode == 2000) {
                    updateTabSelection(R.id.jxt_zhuyeLL);
                    viewPager.setCurrentItem(0);
                }
            }
            // Result code 100 from any request that reaches this branch is passed on to the
            // library page's fragment, if it exists.
            if (resultCode == 100 && weikeFragment != null) {
                weikeFragment.onActivityResult(requestCode, resultCode, intent);
            }
        }


        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public void onClick(View v) {
        // The tab ids map to pages 0 through 4 in this order: home, library, exam, improve class,
        // mine. The page order must match the positions in MainPagerAdapter.getItem.
        switch (v.getId()) {
            case R.id.jxt_zhuyeLL: //首页
                viewPager.setCurrentItem(0);
                // Only the home tab refreshes its page when clicked, the same way as the 1031
                // result.
                StudentExamMainFragment studentExamMainFragment = (StudentExamMainFragment) pagerAdapter.getItem(0);
                if (studentExamMainFragment != null) {
                    studentExamMainFragment.refreshCheckButton();
                }
                break;
            case R.id.teacher_main_weike_ll://书库
                viewPager.setCurrentItem(1);
                break;
            case R.id.jxt_classifyLL: //考试
                viewPager.setCurrentItem(2);
                break;
            case R.id.jxt_clsLL: //提优班
                viewPager.setCurrentItem(3);
                break;
            case R.id.jxt_mineLL: //我的
                viewPager.setCurrentItem(4);
                break;
            default:
                break;
        }


        // The highlight follows the clicked view's id. An id matching none of the five tabs would
        // leave all tabs unselected.
        updateTabSelection(v.getId());
    }

    @Override
    public void openManagement() {
        viewPager.setCurrentItem(2);
        updateTabSelection(R.id.jxt_classifyLL);
        if (examStudentFragment == null) {
            examStudentFragment = new ExamStudentFragment();
        }
        examStudentFragment.showSingleTab();
    }

    @Override
    public void showBannerList(List<GetBannerListResp> getBannerListResps) {
    }

    @Override
    public void showCodeInfo(GetCodeInfoResp getCodeInfoResp) {
    }

    @Override
    public void showCodeInfoDetail(GetCodeInfoResp getCodeInfoResp) {
    }

    @Override
    public void showClassroomList(List<TeacherGetClassRoomListResp> teacherGetClassRoomListResps) {
    }

    @Override
    public void showSignInMessage(String msg) {
    }

    @Override
    public void openSubject(String subjectUuid, String subjectName, String ExamUuid) {
        viewPager.setCurrentItem(1);
        if (weikeFragment == null) {
            weikeFragment = new NewWeikeFragment();
        }
        weikeFragment.applyFilter(subjectUuid, subjectName, ExamUuid, 2);
        updateTabSelection(R.id.teacher_main_weike_ll);
    }

    @Override
    public void openErrorBook() {
        viewPager.setCurrentItem(3);
        updateTabSelection(R.id.jxt_clsLL);
        if (improveMainFragment == null) {
            improveMainFragment = new ImproveMainFragment();
        }
        improveMainFragment.showCuotiPage();
    }

    @Override
    public void openGroup() {
        viewPager.setCurrentItem(2);
        updateTabSelection(R.id.jxt_classifyLL);
        if (examStudentFragment == null) {
            examStudentFragment = new ExamStudentFragment();
        }
        examStudentFragment.showNotStartTab();
    }

    /**
     * Exactly the layout whose id equals newTabId is selected, and the other four are cleared, so
     * one tab at most is highlighted.
     */
    private void updateTabSelection(int newTabId) {
        clsLayout.setSelected(newTabId == clsLayout.getId());
        classifyLayout.setSelected(newTabId == classifyLayout.getId());
        zhuyeLayout.setSelected(newTabId == zhuyeLayout.getId());
        mineLayout.setSelected(newTabId == mineLayout.getId());
        weikeLayout.setSelected(newTabId == weikeLayout.getId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 如果两次按键时间间隔大于2秒，则不退出
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last toast shows the toast again and resets the
            // time. A second press within two seconds exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // When rememberloginstatus is unset it defaults to 2. Only the value 1 logs the
                // user out on exit.
                int remember_login_status = PreferencesHelper.getInstance(this, "fileKeyYMXT").getInt("rememberloginstatus", 2);
                if (remember_login_status == 1) {
                    UserInfoManager.getInstance().logout();
                }
                // Every notification from the app is cancelled before the activity finishes.
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                finish();
                getApplication().onTerminate();
            }
            // Returning true consumes both back presses, so the default back handling never closes
            // the activity on the first press. Other keys go to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The adapter's positions 0 to 4 map to the home, library, exam, improve and mine fragments,
     * and it shares the activity's fragment fields.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {


        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem reuses a fragment the FragmentManager already holds for this
            // position, or else calls getItem. Storing the returned item keeps each field pointing
            // at the instance actually shown, including after state is restored.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                examMainFragment = (StudentExamMainFragment) item;
            } else if (position == 1) {
                weikeFragment = (NewWeikeFragment) item;
            } else if (position == 2) {
                examStudentFragment = (ExamStudentFragment) item;
            } else if (position == 3) {
                improveMainFragment = (ImproveMainFragment) item;
            } else if (position == 4) {
                teacherMineFragment = (TeacherMineFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position creates its fragment only when the shared field is null and then
            // returns the cached one. The order of the checks does not change the result.
            if (position == 3) {
                if (improveMainFragment == null) {
                    improveMainFragment = new ImproveMainFragment();
                }
                return improveMainFragment;
            }
            if (position == 2) {
                if (examStudentFragment == null) {
                    examStudentFragment = new ExamStudentFragment();
                }
                return examStudentFragment;
            }
            if (position == 0) {
                if (examMainFragment == null) {
                    examMainFragment = new StudentExamMainFragment();
                }
                return examMainFragment;
            }
            if (position == 4) {
                if (teacherMineFragment == null) {
                    teacherMineFragment = new TeacherMineFragment();
                }
                return teacherMineFragment;
            }
            if (position == 1) {
                if (weikeFragment == null) {
                    weikeFragment = new NewWeikeFragment();
                }
                return weikeFragment;
            }
            // getCount bounds positions to 0 through 4, so the pager never asks for a position
            // that reaches this return.
            return null;
        }

        @Override
        public int getCount() {
            // The count must match the five positions handled in getItem and the five tabs in
            // onClick.
            return 5;
        }
    }

}
