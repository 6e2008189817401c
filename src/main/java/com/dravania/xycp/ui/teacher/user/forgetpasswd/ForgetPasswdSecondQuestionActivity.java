/*
 * Runs the security-question step of password recovery. The user gives a login name, the presenter
 * loads that account's questions into three labels, and the three typed answers are sent back for
 * validation, with results returning through onSecurityQuestionsLoaded, onValidationSuccess or
 * onValidationFailed. State is shared with ForgetPasswdThirdActivity through the "forgetpasswd"
 * preferences. This screen blanks "values" and "name" on entry, writes the JSON answers to
 * "values" just before validating, and writes "name" only after validation succeeds. The third
 * screen, started with type 3, reads both to build its reset request.
 */
package com.dravania.xycp.ui.teacher.user.forgetpasswd;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.SecurityQuestionContract;
import com.dravania.xycp.model.req.teacher.mine.AddMiabaoSecurityBean;
import com.dravania.xycp.model.req.teacher.mine.GetUserQuestionListReq;
import com.dravania.xycp.model.req.teacher.mine.ValidateSecurityQuestionReq;
import com.dravania.xycp.model.resp.teacher.mine.GetSecurityQuestionListResp;
import com.dravania.xycp.presenter.teacher.mine.SecurityQuestionPresenterImpl;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswdSecondQuestionActivity extends BaseActivity<SecurityQuestionPresenterImpl> implements
        View.OnClickListener, SecurityQuestionContract.SecurityQuestionView {

    /**
     * Labels for the three question texts; they are filled by position from the loaded list, or
     * reset to placeholders when no name is available.
     */
    private TextView questionView1;
    private TextView questionView2;
    private TextView questionView3;

    /**
     * Holds the current account's questions; the answer step requires exactly three, in the same
     * order as the labels and answer fields.
     */
    List<GetSecurityQuestionListResp> securityQuestions = new ArrayList<>();

    Button validateButton;

    Button nextButton;


    /**
     * Opens this screen with a preset login name under the "name" extra; initData reads it only
     * while a user is logged in.
     */
    public static void start(Context context, String loginName) {
        Intent starter = new Intent(context, ForgetPasswdSecondQuestionActivity.class);
        starter.putExtra("name", loginName);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setupToolbarNavCallback(toolbar,"找回密码");
        questionView1 = findViewById(R.id.user_security_question1);
        questionView2 = findViewById(R.id.user_security_question2);
        questionView3 = findViewById(R.id.user_security_question3);
        validateButton = findViewById(R.id.user_forget_question_validate);
        validateButton.setOnClickListener(this);
        nextButton = findViewById(R.id.bind_mail_btn);
        nextButton.setOnClickListener(this);
        // Blanks any answers or name left from an earlier attempt, so the third step cannot reuse
        // them before this attempt validates.
        PreferencesHelper.getInstance(this,"forgetpasswd").putString("values","");
        PreferencesHelper.getInstance(this,"forgetpasswd").putString("name","");

        // A logged-in user's questions are fetched by token alone, so no name has to be typed
        // first.
        if(UserInfoManager.getInstance().isLogin()){
            GetUserQuestionListReq req = new GetUserQuestionListReq();
            req.setToken(UserInfoManager.getInstance().getToken());
            presenter.loadUserQuestionList(req);

            String name = getIntent().getStringExtra("name");
            // With a name passed in, the name field and the validate button are locked and grayed,
            // since the questions are already loading for the logged-in account.
            if(!TextUtils.isEmpty(name)){
                getLoginNameEdit().setText(name);
                getLoginNameEdit().setEnabled(false);
                getLoginNameEdit().clearFocus();
                getLoginNameEdit().setBackground(getResources().getDrawable(R.drawable.login_name_bg_gray));
                validateButton.setEnabled(false);
                validateButton.setBackground(getResources().getDrawable(R.drawable.login_btn_bg_gray));
            }
        }
    }

    @Override
    protected void onNavigationBack() {
        goBack();
    }

    /**
     * Sends the hardware back key to goBack and returns true, so the default back handling does
     * not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Hides the soft keyboard before finishing the screen.
     */
    public void goBack(){
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_passwd_second_mibao;
    }

    /**
     * Accepts only a list of exactly three. For null or any other size, the next button is
     * disabled and securityQuestions is left as it was. For three entries, the list is replaced
     * and labels 1 to 3 are filled from indexes 0 to 2.
     */
    @Override
    public void onSecurityQuestionsLoaded(List<GetSecurityQuestionListResp> securityQuestionList) {
        if(securityQuestionList==null || securityQuestionList.size()!=3){
            nextButton.setEnabled(false);
        }else {
            securityQuestions.clear();
            securityQuestions.addAll(securityQuestionList);
            questionView1.setText(securityQuestionList.get(0).getName());
            questionView2.setText(securityQuestionList.get(1).getName());
            questionView3.setText(securityQuestionList.get(2).getName());
            nextButton.setEnabled(true);
        }
    }

    /**
     * Records the name in the field for the third screen's question-based reset request; passing 3
     * selects that branch there.
     */
    @Override
    public void onValidationSuccess() {
        PreferencesHelper.getInstance(this,"forgetpasswd").putString("name",getLoginNameEdit().getText().toString());
        ForgetPasswdThirdActivity.start(this,3);
    }

    /**
     * These field getters look the view up on every call instead of caching it.
     */
    private EditText getLoginNameEdit(){
       return findViewById(R.id.user_forget_login_name);
    }

    private EditText getAnswerEdit1(){
        return findViewById(R.id.user_security_question_answer1);
    }

    private EditText getAnswerEdit2(){
        return findViewById(R.id.user_security_question_answer2);
    }

    private EditText getAnswerEdit3(){
        return findViewById(R.id.user_security_question_answer3);
    }

    /**
     * Reloads questions after a failed validation and always clears all three answers.
     */
    @Override
    public void onValidationFailed() {
        // A logged-in user with a stored account username gets that name forced into the field and
        // reloaded; otherwise a non-empty typed name is reloaded.
        String userName = PreferencesHelper.getInstance(this,"accountfile").getString("accountfileusername","");
        if(UserInfoManager.getInstance().isLogin() && !TextUtils.isEmpty(userName)){
            getLoginNameEdit().setText(userName);
            GetUserQuestionListReq req = new GetUserQuestionListReq();
            req.setUsername(userName);
            presenter.loadUserQuestionList(req);
        }else if(!TextUtils.isEmpty(getLoginNameEdit().getText().toString())){
            GetUserQuestionListReq req = new GetUserQuestionListReq();
            req.setUsername(getLoginNameEdit().getText().toString());
            presenter.loadUserQuestionList(req);
        }else {
            securityQuestions.clear();
            questionView1.setText("问题1");
            questionView2.setText("问题2");
            questionView3.setText("问题3");
        }
        getAnswerEdit1().setText("");
        getAnswerEdit2().setText("");
        getAnswerEdit3().setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Loading questions by name needs a non-empty field; the token is added only when a
            // user is logged in.
            case R.id.user_forget_question_validate:
                if(TextUtils.isEmpty(getLoginNameEdit().getText().toString())){
                    ToastHelper.showShortToast("登录帐号不能为空");
                }else {
                    showLoadingDialog("验证中");
                    GetUserQuestionListReq req = new GetUserQuestionListReq();
                    req.setUsername(getLoginNameEdit().getText().toString());
                    if(UserInfoManager.getInstance().isLogin()){
                        req.setToken(UserInfoManager.getInstance().getToken());
                    }
                    presenter.loadUserQuestionList(req);
                }
                break;
            case R.id.bind_mail_btn:
                // Checks run in order, and the first failure shows its toast and stops: name, then
                // exactly three loaded questions, then answers 1 to 3.
                if(TextUtils.isEmpty(getLoginNameEdit().getText().toString())){
                    ToastHelper.showShortToast("登录帐号不能为空");
                    return;
                }
                if(securityQuestions.size()!=3){
                    ToastHelper.showShortToast("获取用户的密保问题出现错误");
                    return;
                }
                if(TextUtils.isEmpty(getAnswerEdit1().getText().toString())){
                    ToastHelper.showShortToast("答案1不能为空");
                    return;
                }
                if(TextUtils.isEmpty(getAnswerEdit2().getText().toString())){
                    ToastHelper.showShortToast("答案2不能为空");
                    return;
                }
                if(TextUtils.isEmpty(getAnswerEdit3().getText().toString())){
                    ToastHelper.showShortToast("答案3不能为空");
                    return;
                }
                showLoadingDialog("验证中");
                ValidateSecurityQuestionReq validateSecurityQuestionReq = new ValidateSecurityQuestionReq();
                validateSecurityQuestionReq.setName(getLoginNameEdit().getText().toString());
                validateSecurityQuestionReq.setType(2);
                if(UserInfoManager.getInstance().isLogin()){
                    validateSecurityQuestionReq.setToken(UserInfoManager.getInstance().getToken());
                }
                Gson gson = new Gson();
                // Each answer is paired with the name and uuid of the question at the same index,
                // so answer field 1 goes with securityQuestions.get(0).
                List<AddMiabaoSecurityBean> addMiabaoSecurityBeans = new ArrayList<>();

                AddMiabaoSecurityBean addMiabaoSecurityBean1 = new AddMiabaoSecurityBean();
                addMiabaoSecurityBean1.setName(securityQuestions.get(0).getName());
                addMiabaoSecurityBean1.setUuid(securityQuestions.get(0).getUuid());
                addMiabaoSecurityBean1.setAnswer(getAnswerEdit1().getText().toString());
                addMiabaoSecurityBeans.add(addMiabaoSecurityBean1);
                AddMiabaoSecurityBean addMiabaoSecurityBean2 = new AddMiabaoSecurityBean();
                addMiabaoSecurityBean2.setName(securityQuestions.get(1).getName());
                addMiabaoSecurityBean2.setUuid(securityQuestions.get(1).getUuid());
                addMiabaoSecurityBean2.setAnswer(getAnswerEdit2().getText().toString());
                addMiabaoSecurityBeans.add(addMiabaoSecurityBean2);
                AddMiabaoSecurityBean addMiabaoSecurityBean3 = new AddMiabaoSecurityBean();
                addMiabaoSecurityBean3.setName(securityQuestions.get(2).getName());
                addMiabaoSecurityBean3.setUuid(securityQuestions.get(2).getUuid());
                addMiabaoSecurityBean3.setAnswer(getAnswerEdit3().getText().toString());
                addMiabaoSecurityBeans.add(addMiabaoSecurityBean3);

                // Gson turns the three beans into a JSON array of three objects. That string is
                // sent with the request and also saved under "values" for the third screen to
                // resend.
                String values = gson.toJson(addMiabaoSecurityBeans);
                validateSecurityQuestionReq.setValues(values);
                PreferencesHelper.getInstance(this,"forgetpasswd").putString("values",values);
                presenter.validateSecurityQuestion(validateSecurityQuestionReq);
                break;
        }
    }
}
