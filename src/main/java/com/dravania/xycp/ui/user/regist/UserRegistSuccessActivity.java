/*
 * Runs right after registration: it logs in with the account and password passed in, stores the
 * login result, and then offers three ways to join a class. The three ways are typing a class
 * code, scanning a QR code, and opening MyClassAddWayActivity. Class lookups go through
 * presenter.requestSearchClassByCode. For type 3 users, showSearchClassResult opens subject
 * selection, and a returned resultCode 1021 triggers retryJoinClassroom. Join success or failure
 * shows a tip and moves to the main screen after 1.5 seconds. Back is swallowed, so leaving always
 * goes through goToMain, which needs the stored login info.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.qrcode.QrScanningActivity;
import com.dravania.xycp.model.req.teacher.mine.JoinClassroomReq;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.req.user.regist.SearchClassInfoByCodeReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.teacher.mine.GetClassTeachInfoResp;
import com.dravania.xycp.model.resp.user.regist.SearchClassInfoByCodeResp;
import com.dravania.xycp.presenter2.JoinClassroomPresenter;
import com.dravania.xycp.ui.common.MainActivity;
import com.dravania.xycp.ui.teacher.common.TeacherMainActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassAddWayActivity;
import com.dravania.xycp.ui.teacher.user.myclass.MyClassSearchResultListSelectSubjectActivity;
import com.dravania.xycp.user.account.ClassroomSearchContract;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserRegistSuccessActivity extends BaseActivity<JoinClassroomPresenter> implements View.OnClickListener, ClassroomSearchContract.ClassroomSearchView {

    TextView tipView;
    int userType;
    String password;
    /**
     * Kept from the intent so it can be saved to preferences once login succeeds.
     */
    String accountName;

    /**
     * The extra keys "name", "type" and "passwd" must match those read in initData. The phone
     * number travels under "name".
     */
    public static void start(Context context, String phone, String password, int type) {
        Intent intent = new Intent(context, UserRegistSuccessActivity.class);
        intent.putExtra("name", phone);
        intent.putExtra("type", type);
        intent.putExtra("passwd", password);
        context.startActivity(intent);
    }

    @Override
    public void showLoginResult(UserLoginResp userInfo) {

        // The stored user info is what showSearchClassResult and goToMain later read to branch on
        // user type.
        UserInfoManager.getInstance().setUserInfo(userInfo);

        // Only the account name is persisted to preferences here, not the password.
        PreferencesHelper.getInstance(this, "accountfile").putString("accountfileusername", accountName);

        // Types 1 and 3 get the same tip text. Any other type keeps the text from the layout.
        if (UserInfoManager.getInstance().getUserInfo().getType() == 1) {
            tipView.setText("欢迎你加入乐学堂大家庭，\n" + "快来加入学校和班级吧，这样才能\n" + "参与测试喔~");
        }else  if (UserInfoManager.getInstance().getUserInfo().getType() == 3) {
            tipView.setText("欢迎你加入乐学堂大家庭，\n" + "快来加入学校和班级吧，这样才能\n" + "参与测试喔~");
        }

    }

    @Override
    public void showSearchClassResult(SearchClassInfoByCodeResp classInfoByCodeResp, String code) {

        // Only type 3 users act on a lookup result. For type 1 or any other type, the result is
        // dropped without further action.
        if (UserInfoManager.getInstance().getUserInfo().getType() != 1) {

            if (UserInfoManager.getInstance().getUserInfo().getType() == 3) {

                List<GetClassTeachInfoResp> temp = new ArrayList<>();


                // Copies each subject's name and uuid into GetClassTeachInfoResp so the list can
                // travel as a parcelable extra. An empty subject list sends an empty list.
                for (int i = 0; i < classInfoByCodeResp.getSubjectList().size(); i++) {

                    SearchClassInfoByCodeResp.GradeClassSubjectInfo ee = classInfoByCodeResp.getSubjectList().get(i);

                    GetClassTeachInfoResp e2 = new GetClassTeachInfoResp();
                    e2.setName(ee.getName());
                    e2.setUuid(ee.getUuid());

                    temp.add(e2);

                }


                Intent joinIntent = new Intent(UserRegistSuccessActivity.this,
                        MyClassSearchResultListSelectSubjectActivity.class);

                joinIntent.putParcelableArrayListExtra("data", new ArrayList<>(temp));
                joinIntent.putExtra("schoolName", classInfoByCodeResp.getSchoolName());
                joinIntent.putExtra("className", classInfoByCodeResp.getName());
                joinIntent.putExtra("uuid", classInfoByCodeResp.getUuid());
                // The class code the user entered or scanned is passed along. It comes back as the
                // "code" extra that the 1021 branch of onActivityResult reads.
                joinIntent.putExtra("code", code);
                // The request code 1058 is not checked on return. onActivityResult matches the
                // answer by resultCode 1021 instead.
                startActivityForResult(joinIntent, 1058);

            }


        }


    }

    @Override
    public void showClassroomJoinSuccess() {
        showTipDialog("加入成功");

        // timer emits once after 1500 ms. The emission is observed on the main thread, so goToMain
        // can start activities safely.
        Observable.
                timer(1500L, TimeUnit.MILLISECONDS).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {

                        goToMain();

                    }
                });
    }

    @Override
    public void showClassroomJoinFailure() {
        showTipDialog("加入失败");

        // A failed join still ends on the main screen, after the same 1.5 second delay as a
        // success.
        Observable.
                timer(1500L, TimeUnit.MILLISECONDS).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {

                        goToMain();

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // 获取扫描结果
        com.google.zxing.integration.android.IntentResult result = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode,
                resultCode, data);

        // parseActivityResult gives a non-null result only for the scanner's own request code.
        // Other codes fall through to the branches below.
        if (result != null) {

            // A cancelled scan has null contents and does nothing.
            if (result.getContents() != null) {

                String content = result.getContents();

                // The class code is everything after the last "b=". For example, "x?a=1&b=5521"
                // gives "5521", and text ending in "b=" gives an empty code that is still sent.
                if (content.lastIndexOf("b=") != -1) {
                    final String classCode = content.substring(content.lastIndexOf("b=") + 2);

                    showLoading();

                    SearchClassInfoByCodeReq searchClassInfoByCodeReq = new SearchClassInfoByCodeReq();
                    searchClassInfoByCodeReq.setToken(UserInfoManager.getInstance().getToken());
                    searchClassInfoByCodeReq.setClassCode(classCode);

                    presenter.requestSearchClassByCode(searchClassInfoByCodeReq, classCode);

                } else {

                    ToastHelper.showShortToast("无法识别您的二维码哦~");
                }

            }

        } else if (resultCode == 1021) {

            showLoadingDialog("加入中");

            JoinClassroomReq req = new JoinClassroomReq();
            req.setClassCode(data.getStringExtra("code"));
            req.setSubjectCode(data.getStringExtra("resultdata"));
            req.setToken(UserInfoManager.getInstance().getToken());

            presenter.retryJoinClassroom(req);

        } else if (requestCode == 1598) {

            // result is null on this branch; the scanner hands its text back as "qrcodedata".
            String content = data.getStringExtra("qrcodedata");

            // Same "b=" parsing and lookup as the scanner branch above.
            if (content.lastIndexOf("b=") != -1) {
                final String classCode = content.substring(content.lastIndexOf("b=") + 2);

                showLoading();

                SearchClassInfoByCodeReq searchClassInfoByCodeReq  = new SearchClassInfoByCodeReq();
                searchClassInfoByCodeReq.setToken(UserInfoManager.getInstance().getToken());
                searchClassInfoByCodeReq.setClassCode(classCode);
                presenter.requestSearchClassByCode(searchClassInfoByCodeReq,classCode);

            } else {

                ToastHelper.showShortToast("无法识别您的二维码哦~");

            }
        } else {
            // Any other result is left to the base class.
            super.onActivityResult(requestCode, resultCode,
                    data);
        }

    }

    @Override
    public void onClick(View view) {

        // Both the back icon and the confirm button leave through goToMain, so they do nothing
        // until login has stored user info.
        switch (view.getId()) {
            case R.id.regist_success_back_iv:
                goToMain();
                break;
            case R.id.regist_success_btn:
                goToMain();
                break;
            case R.id.regist_success_action_2:
                com.google.zxing.integration.android.IntentIntegrator integrator = new com.google.zxing.integration.android.IntentIntegrator(this);

                // 设置自定义扫描Activity
                integrator.setCaptureActivity(QrScanningActivity.class);

                // Orientation is unlocked, a beep sounds on success, and no barcode image is
                // saved. The answer returns through onActivityResult.
                integrator.setOrientationLocked(false);

                integrator.setBeepEnabled(true);

                integrator.setBarcodeImageEnabled(false);

                integrator.initiateScan();
                break;
            case R.id.regist_success_action_3:

                MyClassAddWayActivity.start(UserRegistSuccessActivity.this);

                break;
            case R.id.regist_success_action_1:

                new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                        .title("查找班级")
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .input("请输入班级码", "", new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {

                                // Empty input is ignored and the dialog simply closes. Otherwise
                                // the digits are used both as the request's class code and as the
                                // code forwarded to subject selection.
                                if (!TextUtils.isEmpty(input)) {

                                    showLoading();

                                    SearchClassInfoByCodeReq searchClassInfoByCodeReq = new SearchClassInfoByCodeReq();
                                    searchClassInfoByCodeReq.setToken(UserInfoManager.getInstance().getToken());
                                    searchClassInfoByCodeReq.setClassCode(input.toString());
                                    presenter.requestSearchClassByCode(searchClassInfoByCodeReq, input.toString());

                                }

                            }
                        })
                        .positiveText("下一步")
                        .show();

                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_success;
    }

    @Override
    protected void initViews() {
        // initData calls presenter, which relies on this injection having already run.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Defaults to 1 when the extra is missing.
        this.userType = intent.getIntExtra("type", 1);

        UserLoginReq userLoginReq = new UserLoginReq();
        this.accountName = intent.getStringExtra("name");
        this.password = intent.getStringExtra("passwd");
        userLoginReq.setPassword(password);
        userLoginReq.setAccount(accountName);
        // Login starts before any buttons are wired. Its answer arrives in showLoginResult, which
        // fills UserInfoManager.
        presenter.requestUserLogin(userLoginReq);

        findViewById(R.id.regist_success_action_3).setOnClickListener(this);
        findViewById(R.id.regist_success_action_1).setOnClickListener(this);
        findViewById(R.id.regist_success_action_2).setOnClickListener(this);
        findViewById(R.id.regist_success_back_iv).setOnClickListener(this);
        findViewById(R.id.regist_success_btn).setOnClickListener(this);
        tipView = findViewById(R.id.regist_success_tip_tv);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监控/拦截/屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the system never finishes this screen.
            // Other keys go to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void goToMain() {

        Intent intent = null;

        // Without stored user info, for example before login completes, this returns and the user
        // stays here.
        if (UserInfoManager.getInstance().getUserInfo() == null) {
            return;
        }

        // Type 1 goes to MainActivity and type 3 to TeacherMainActivity. Any other type leaves
        // intent null, and the method returns without navigating.
        if (UserInfoManager.getInstance().getUserInfo().getType()==1){
            intent = new Intent(this, MainActivity.class);
        } else if (UserInfoManager.getInstance().getUserInfo().getType()==3){
            intent = new Intent(this, TeacherMainActivity.class);
        }

        if (intent == null) {
            return;
        }

        // NEW_TASK together with CLEAR_TASK drops the registration screens from the back stack, so
        // back from the main screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("ischeckupdate",true);
        startActivity(intent);
        finish();
        // Called after finish so the slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);

    }

}
