/*
 * Hosts the teacher's main screen, where four tab layouts switch a non-swipeable pager between
 * TeacherExamFragment, NewWeikeFragment, TeacherReportFragment and TeacherMineFragment. It also
 * drives class joining through the injected ClassroomPresenter2. A class code from typed input, a
 * QR scan or another activity's result becomes a search request. showSearchClassInfoResult then
 * opens a follow-up screen, and results coming back into onActivityResult turn into join or retry
 * requests. Each resume asks the presenter for the need-improve state and accumulated points, and
 * their callbacks update shared preferences and may show the add-class dialog.
 */
package com.dravania.xycp.ui.teacher.common;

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
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.dravania.xycp.exam.contract.JoinClassroomContract;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.UpdateBean;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.teacher.exam.TeacherGetClassRoomListResp;
import com.dravania.xycp.model.resp.teacher.mashu.GetCodeInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.model.resp.teacher.mine.MyAccumulatePointsResp;
import com.dravania.xycp.model.resp.teacher.mine.NeedImproveResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.presenter.exam2.ClassroomPresenter2;
import com.dravania.xycp.ui.common.NewWeikeFragment;
import com.dravania.xycp.ui.common.StudentShowAddClassInfoActivity;
import com.dravania.xycp.ui.teacher.exam.TeacherExamFragment;
import com.dravania.xycp.ui.teacher.report.TeacherReportFragment;
import com.dravania.xycp.ui.teacher.user.TeacherMineFragment;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassAddWayActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListSelectSubjectActivity;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.SchoolUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.UserAgentHelper;
import com.dravania.xycp.widget.FirstBannerTipView;
import com.dravania.xycp.widget.YMXTViewPager;

import java.util.ArrayList;
import java.util.List;

public class TeacherMainActivity extends BaseActivity<ClassroomPresenter2> implements View.OnClickListener, JoinClassroomContract.JoinClassroomView {

    /**
     * Launches with no extras, so initData reads "ischeckupdate" as false and always runs the
     * update check for this entry point.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeacherMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Swiping is turned off in initViews4, so only the tab layouts change the page.
     */
    private YMXTViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_main;
    }

    @Override
    protected void initViews() {
        // Runs the activity component's injection into this activity; every presenter call in this
        // class depends on it.
        buildActivityComponent().inject(this);
    }

    /**
     * The ids of these layouts are the keys that onClick and updateTabSelection compare against.
     */
    private LinearLayout zhuyeLayout;
    private LinearLayout reportLayout;
    private LinearLayout mineLayout;
    private LinearLayout weikeLayout;

    /**
     * Created lazily and cached by TeacherPagerAdapter.getItem, so repeated calls return the same
     * instance.
     */
    private TeacherExamFragment examFragment;
    private TeacherReportFragment reportFragment;
    private TeacherMineFragment mineFragment;
    private NewWeikeFragment weikeFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast, because the current time minus 0 exceeds 2000.
     */
    private long lastBackPressTime = 0;

    /**
     * Branches are tested in a fixed order: a ZXing scan result, then resultCode 1022, then
     * resultCode 1021, then requestCode 1598, and finally the superclass. The later branches run
     * only when parseActivityResult returns null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ZXing returns null when the request code is not its own, which is what lets the later
        // branches see other results.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // A non-null result with null contents, such as a cancelled scan, ends here and never
            // reaches the other branches.
            if(result.getContents() != null){
                String qrcodeUrl = result.getContents();

                // The class code is everything after the last "b=" in the scanned text, so
                // "x?a=1&b=12345" gives "12345". Text with no "b=" only produces the toast.
                if(qrcodeUrl.lastIndexOf("b=") != -1){
                    String qrcode = qrcodeUrl.substring(qrcodeUrl.lastIndexOf("b=") + 2);
                    showLoading();
                    SearchClassInfoByCodeReq searchClassInfoByCodeReq = new SearchClassInfoByCodeReq();
                    searchClassInfoByCodeReq.setToken(UserInfoManager.getInstance().getToken());
                    searchClassInfoByCodeReq.setClassCode(qrcode);
                    // The trailing 3 comes back as the type argument of showSearchClassInfoResult,
                    // which forwards it to the next screen; typed input passes 1 instead.
                    presenter.searchClassInfoByCode(searchClassInfoByCodeReq, qrcode, 3);
                }else{
                    ToastHelper.showShortToast("无法识别您的二维码哦~");
                }

            }
        }else if(resultCode == 1022){
            showLoadingDialog("加入中");
            JoinClassroomReq joinClassroomReq = new JoinClassroomReq();
            joinClassroomReq.setClassCode(data.getStringExtra("code"));
            joinClassroomReq.setType(data.getIntExtra("type", 2));
            joinClassroomReq.setToken(UserInfoManager.getInstance().getToken());
            presenter.requestJoinClassroom(joinClassroomReq);
        }else if(resultCode == 1021){
            showLoadingDialog("加入中");
            JoinClassroomReq joinClassroomReq = new JoinClassroomReq();
            joinClassroomReq.setClassCode(data.getStringExtra("code"));
            joinClassroomReq.setSubjectCode(data.getStringExtra("resultdata"));
            joinClassroomReq.setToken(UserInfoManager.getInstance().getToken());
            joinClassroomReq.setType(data.getIntExtra("type", 2));
            presenter.retryJoinClassroom(joinClassroomReq);
        }else if (requestCode == 1598) {
            // Uses the same "b=" parsing as the scan branch, but the text comes from the
            // "qrcodedata" extra.
            String brCode = data.getStringExtra("qrcodedata");

            if(brCode.lastIndexOf("b=") != -1){
                String qrcode = brCode.substring(brCode.lastIndexOf("b=") + 2);
                showLoading();
                SearchClassInfoByCodeReq searchClassInfoByCodeReq = new SearchClassInfoByCodeReq();
                searchClassInfoByCodeReq.setToken(UserInfoManager.getInstance().getToken());
                searchClassInfoByCodeReq.setClassCode(qrcode);
                presenter.searchClassInfoByCode(searchClassInfoByCodeReq, qrcode, 3);
            }else{
                ToastHelper.showShortToast("无法识别您的二维码哦~");
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showNeedImprove(NeedImproveResp data) {
        UserLoginResp resp = UserInfoManager.getInstance().getUserInfo();
        if(data.getImprove() == 1 && resp != null && resp.getActivityHints() == 0){
            PreferencesHelper.getInstance(this, "classfile").putInt("classflag", 1);
            if (PreferencesHelper.getInstance(this, "improvefile").getInt("improvetip", 0) == 1) {
                TeacherSelectGradeAndSubjectDialog.start(this);
            } else {
                UserLoginResp userLoginResp = UserInfoManager.getInstance().getUserInfo();
                // firstLogin is cleared and saved before the dialog shows, so later resumes do not
                // show the add-class dialog again.
                if (userLoginResp.getFirstLogin() == 1) {
                    userLoginResp.setFirstLogin(0);
                    UserInfoManager.getInstance().setUserInfo(userLoginResp);
                    showAddClassDialog();
                }
            }
        }else{

            UserLoginResp userLoginResp = UserInfoManager.getInstance().getUserInfo();
            if (userLoginResp.getFirstLogin() == 1) {
                userLoginResp.setFirstLogin(0);
                UserInfoManager.getInstance().setUserInfo(userLoginResp);
                showAddClassDialog();
            }
            PreferencesHelper.getInstance(this, "classfile").putInt("classflag", 0);
        }
    }

    /**
     * The dialog offers three ways to add a class: a typed code, a QR scan or
     * MyClassAddWayActivity. Each option dismisses this dialog before going on.
     */
    public void showAddClassDialog() {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.view_teacher_main_myclass_add, true)
                .show();

        View view = dialog.getCustomView();
        view.findViewById(R.id.action_myclss_add_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The input dialog accepts digits only, and a non-empty code starts a search with
                // type 1.
                final MaterialDialog inputDialog = new MaterialDialog.Builder(TeacherMainActivity.this)
                        .title((CharSequence) "查找班级")
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .input("请输入班级码", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                if(!TextUtils.isEmpty(input)){
                                    showLoading();
                                    SearchClassInfoByCodeReq searchClassInfoByCodeReq = new SearchClassInfoByCodeReq();
                                    searchClassInfoByCodeReq.setToken(UserInfoManager.getInstance().getToken());
                                    searchClassInfoByCodeReq.setClassCode(input.toString());
                                    presenter.searchClassInfoByCode(searchClassInfoByCodeReq, input.toString(), 1);
                                }
                            }
                        }).positiveText("下一步").cancelable(true).canceledOnTouchOutside(true).show();
                // The positive button starts disabled and the watcher enables it only for
                // non-empty text, so onInput normally gets a code. The isEmpty check in onInput
                // still guards it.
                final MDButton button = inputDialog.getActionButton(DialogAction.POSITIVE);
                button.setEnabled(false);
                inputDialog.getInputEditText().addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        if (TextUtils.isEmpty(charSequence)) {
                            button.setEnabled(false);
                        } else {
                            button.setEnabled(true);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

            }
        });

        view.findViewById(R.id.action_myclss_add_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Starts a ZXing scan with QrScanningActivity as the capture screen; the result
                // returns through the parseActivityResult branch of onActivityResult.
                new IntentIntegrator(TeacherMainActivity.this).setCaptureActivity(QrScanningActivity
                        .class).setOrientationLocked(false).setBeepEnabled(true).setBarcodeImageEnabled(false).initiateScan();



            }
        });

        view.findViewById(R.id.action_myclss_add_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MyClassAddWayActivity.start(TeacherMainActivity.this);
            }
        });

        TextView mTextView = (TextView) view.findViewById(R.id.action_myclss_add_4);
        // setFlags replaces the paint's whole flag set instead of adding to it, which is why
        // anti-aliasing is set again on the next line.
        mTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);    //下划线
        mTextView.getPaint().setAntiAlias(true);

        // Taps on the custom view that no child listener consumes close the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView mTextView2 = (TextView) view.findViewById(R.id.action_myclss_add_5);
        mTextView2.setText("快来加入学校和班级吧，这样才能发起测试哦~");
    }

    @Override
    public void onResume() {
        super.onResume();

        UserLoginResp resp = UserInfoManager.getInstance().getUserInfo();
        if(resp != null){
            if(resp.getActivityHints() == 0){

                presenter.requestNeedImprove();
            }

        }

        presenter.requestMyAccumulatePoints();
    }

    @Override
    public void showAccumulatePoints(MyAccumulatePointsResp data) {
        if (data.getIsSign()== 1) {
            SchoolUtils.markCheckedToday(this);
        } else {
            PreferencesHelper.getInstance(this, "checkfile").clear();
        }
    }

    @Override
    protected void initData() {
        KeyboardUtils.hideKeyboard(this);

        initViews4();

        // A caller can pass ischeckupdate=true to skip the check.
        boolean isCheckUpdate = this.getIntent().getBooleanExtra("ischeckupdate", false);
        if (!isCheckUpdate) {
            UpdateChecker.with(this)
                    .setUserAgent(UserAgentHelper.getUserAgent())
                    .setDebug(false)
                    .setUrl("https://upgrade.example/Upgrade")
                    .setParser(new UpdateParser() {
                        @Override
                        public UpdateInfo parse(String json) throws Exception {
                            UpdateInfo updateInfo = new UpdateInfo();

                            // Gson yields null for an empty body, and the null check that follows
                            // covers that case.
                            UpdateBean updateBean = new Gson().fromJson(json, UpdateBean.class);
                            if (updateBean == null || updateBean.getData() == null) {
                                updateInfo.hasUpdate = false;
                                return updateInfo;
                            }
                            updateInfo.updateContent = updateBean.getData().getUpdateMsg();
                            updateInfo.url = updateBean.getData().getDownLoadUrl();
                            updateInfo.versionCode = updateBean.getData().getVersion();
                            updateInfo.versionName = updateBean.getData().getVersionName();
                            updateInfo.md5 = updateBean.getData().getMd5();
                            updateInfo.size = updateBean.getData().getSize();
                            switch (updateBean.getData().getUpdateType()) {
                                case 0:
                                    updateInfo.hasUpdate = false;
                                    break;
                                case 1:
                                    updateInfo.hasUpdate = true;
                                    updateInfo.isSilent = true;
                                    updateInfo.isIgnorable = false;
                                    break;
                                case 2:
                                    updateInfo.hasUpdate = true;
                                    updateInfo.isIgnorable = false;
                                    break;
                                case 3:
                                    updateInfo.hasUpdate = true;
                                    updateInfo.isForce = true;
                                    updateInfo.isIgnorable = false;
                                    break;
                            }
                            return updateInfo;
                        }
                    }).check();
        }
        // With activity hints at 1, FirstBannerTipView is shown as a fading dialog fragment tagged
        // "df"; showNoData later sets the hints back to 0.
        UserLoginResp resp = UserInfoManager.getInstance().getUserInfo();
        if (resp != null && resp.getActivityHints() == 1) {
            FirstBannerTipView firstBannerTipView = new FirstBannerTipView();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            firstBannerTipView.show(ft, "df");
        }

    }

    @Override
    public void showNoData() {
        presenter.requestParameterInit();
        UserLoginResp resp = UserInfoManager.getInstance().getUserInfo();
        if (resp != null && resp.getActivityHints() == 1) {
            resp.setActivityHints(0);
            UserInfoManager.getInstance().setUserInfo(resp);
        }
    }

    @Override
    public void showSearchClassInfoResult(SearchClassInfoByCodeResp data, String code, int type) {
        if(1 == UserInfoManager.getInstance().getUserInfo().getType()){
            Intent intent = new Intent(this, StudentShowAddClassInfoActivity.class);
            intent.putExtra("schoolName", data.getSchoolName());
            intent.putExtra("className", data.getName());
            intent.putExtra("uuid", data.getUuid());
            intent.putExtra("code", code);
            intent.putExtra("type", type);
            startActivityForResult(intent, 1059);
        }else if(3 == UserInfoManager.getInstance().getUserInfo().getType()){
            List<GetClassTeachInfoResp> getClassTeachInfoRespList = new ArrayList<>();
            for(int i = 0; i < data.getSubjectList().size(); i ++){
                SearchClassInfoByCodeResp.GradeClassSubjectInfo gradeClassSubjectInfo = data.getSubjectList().get(i);
                GetClassTeachInfoResp getClassTeachInfoResp = new GetClassTeachInfoResp();
                getClassTeachInfoResp.setName(gradeClassSubjectInfo.getName());
                getClassTeachInfoResp.setUuid(gradeClassSubjectInfo.getUuid());
                getClassTeachInfoRespList.add(getClassTeachInfoResp);
            }

            Intent intent = new Intent(this, MyClassSearchResultListSelectSubjectActivity.class);
            // The list is wrapped as ArrayList<Parcelable> because putParcelableArrayListExtra
            // requires that element type.
            intent.putParcelableArrayListExtra("data", new ArrayList<Parcelable>(getClassTeachInfoRespList));
            intent.putExtra("schoolName", data.getSchoolName());
            intent.putExtra("className", data.getName());
            intent.putExtra("uuid", data.getUuid());
            intent.putExtra("code", code);
            intent.putExtra("type", type);
            startActivityForResult(intent, 1058);
        }
    }

    @Override
    public void showJoinError(String msg) {
        // The server message "1318" is replaced by a fixed long toast, while every other message
        // is shown as a short toast.
        if(msg.equals("1318")){
            ToastHelper.showLongToast("您是本班级的第一位老师，乐乐助手已经将您设置为创建人，您可以对本班级的其他老师和学生进行管理");
        }else{
            ToastHelper.showShortToast(msg);
        }
    }

    @Override
    public void showJoinResult(String msg) {
        ToastHelper.showShortToast(msg);
    }

    /**
     * Contract callbacks this screen has no use for are left empty.
     */
    @Override
    public void showCodeInfo(GetCodeInfoResp info) {

    }

    @Override
    public void showClassroomList(List<TeacherGetClassRoomListResp> data) {

    }

    @Override
    public void showGradeGroupList(List<GetGradeGroupByPeriodListResp> data) {

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    private void initViews4() {
        // The pager shares the fragment manager with the banner dialog fragment shown in initData.
        viewPager = (YMXTViewPager) findViewById(R.id.teacher_main_jxtpager);
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(new TeacherPagerAdapter(getSupportFragmentManager()));
        // A limit of 4 is more than the three neighbours any of the four pages can have, so every
        // fragment stays alive once created and switching tabs never rebuilds it.
        viewPager.setOffscreenPageLimit(4);


        zhuyeLayout = (LinearLayout) findViewById(R.id.teacher_main_zhuyeLL);
        reportLayout = (LinearLayout) findViewById(R.id.teacher_main_report_ll);
        mineLayout = (LinearLayout) findViewById(R.id.teacher_main_mineLL);
        weikeLayout = (LinearLayout) findViewById(R.id.teacher_main_weike_ll);


        zhuyeLayout.setOnClickListener(this);
        weikeLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        mineLayout.setOnClickListener(this);

        // Selects the first tab to match the pager's default item 0.
        updateTabSelection(R.id.teacher_main_zhuyeLL);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.teacher_main_zhuyeLL:
                viewPager.setCurrentItem(0);
                break;
            case R.id.teacher_main_weike_ll:
                viewPager.setCurrentItem(1);
                break;
            case R.id.teacher_main_report_ll:
                viewPager.setCurrentItem(2);
                break;
            case R.id.teacher_main_mineLL:
                viewPager.setCurrentItem(3);
                break;
            default:
                break;

        }
        // Runs for every clicked id; an id that matches no tab deselects all four.
        updateTabSelection(view.getId());
    }

    /**
     * At most one layout ends up selected, so selector drawables highlight only the active tab.
     */
    private void updateTabSelection(int layoutId) {

        zhuyeLayout.setSelected(layoutId == zhuyeLayout.getId());
        reportLayout.setSelected(layoutId == reportLayout.getId());
        mineLayout.setSelected(layoutId == mineLayout.getId());
        weikeLayout.setSelected(layoutId == weikeLayout.getId());

    }


    /**
     * Declared as an inner class so getItem can cache fragments in the activity's own fields.
     */
    private class TeacherPagerAdapter extends FragmentPagerAdapter {
        TeacherPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            if (position == 1) {
                if (weikeFragment == null) {
                    weikeFragment = new NewWeikeFragment();
                }
                return weikeFragment;
            } else if (position == 3) {
                if (mineFragment == null) {
                    mineFragment = new TeacherMineFragment();
                }
                return mineFragment;
            } else if(position == 2){
                if (reportFragment == null) {
                    reportFragment = new TeacherReportFragment();
                }
                return reportFragment;
            }else if (position == 0) {
                if (examFragment == null) {
                    examFragment = new TeacherExamFragment();
                }
                return examFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                finish();
                getApplication().onTerminate();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
