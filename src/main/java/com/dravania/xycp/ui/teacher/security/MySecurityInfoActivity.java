/*
 * Drives the security center screen, where five rows (phone, mail, mibao question, WeChat, jyy)
 * each show a status text, an info text and an action button. initData binds the views and asks
 * the presenter to load the user's security info, and showSecurityInfo caches the response and
 * paints every row as bound or unbound. onClick reads that cache to open a bind screen, start a
 * WeChat SDK authorization, or confirm an unbind and send a request carrying the token to the
 * presenter. The presenter's callbacks then either reload everything or reset one row and its
 * cached field in place.
 */
package com.dravania.xycp.ui.teacher.security;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.contract.SecurityInfoContract;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.model.req.common.UnBindActionReq;
import com.dravania.xycp.model.req.teacher.mine.DeleteSecurityInfoReq;
import com.dravania.xycp.model.resp.teacher.mine.UserSecurityInfoResp;
import com.dravania.xycp.presenter.teacher.mine.SecurityInfoPresenter;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * @ClassName MySecurityInfoActivity
 * @Description 安全中心
 */

public class MySecurityInfoActivity extends BaseActivity<SecurityInfoPresenter> implements View.OnClickListener,SecurityInfoContract.SecurityInfoView{

    Button mibaoActionBtn;

    /**
     * Latest response from showSecurityInfo, null until the first load returns; while it is null,
     * onClick ignores every tap. The unbind callbacks edit it in place, so later clicks take the
     * bind branch without a reload.
     */
    UserSecurityInfoResp userSecurityInfo;
    private TextView phoneStatusTv;
    private TextView phoneInfoTv;
    private TextView mailStatusTv;
    private TextView mailInfoTv;
    private TextView mibaoStatusTv;
    private TextView mibaoInfoTv;
    private TextView wxStatusTv;
    private TextView wxInfoTv;
    private TextView jyyStatusTv;
    private TextView jyyInfoTv;
    /**
     * Created in initData before any button gets a listener; used both to send the authorization
     * request and by isWeixinInstalled.
     */
    private IWXAPI wxApi;
    Button phoneActionBtn;
    Button mailActionBtn;
    Button wxActionBtn;
    Button jyyActionBtn;


    /**
     * 启动安全中心页面
     */
    public static void start(Context context){
        Intent intent = new Intent(context,MySecurityInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_security_info;
    }
    @Override
    protected void initViews() {
        // Injects the presenter; initData calls presenter.loadSecurityInfo, so it relies on this
        // having run first.
        buildActivityComponent().inject(this);
    }
    @Override
    protected void initData() {
        setupToolbarNavCallback((Toolbar) findViewById(R.id.tool_bar),"安全中心");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        phoneStatusTv = findViewById(R.id.my_security_phone_status_tv);
        phoneInfoTv = findViewById(R.id.my_security_security_phone_info_tv);
        mailStatusTv = findViewById(R.id.my_security_mail_status_tv);
        mailInfoTv = findViewById(R.id.my_security_security_mail_info_tv);
        mibaoStatusTv = findViewById(R.id.my_security_mibao_status_tv);
        mibaoInfoTv = findViewById(R.id.my_security_security_mibao_info_tv);
        wxStatusTv = findViewById(R.id.my_security_wx_status_tv);
        wxInfoTv = findViewById(R.id.my_security_security_wx_info_tv);
        jyyStatusTv = findViewById(R.id.my_security_jyy_status_tv);
        jyyInfoTv = findViewById(R.id.my_security_security_jyy_info_tv);
        // Every action button shares this activity as its listener, and onClick tells them apart
        // by view id.
        phoneActionBtn = findViewById(R.id.my_security_phone_action_btn);
        phoneActionBtn.setOnClickListener(this);
        mailActionBtn = findViewById(R.id.my_security_mail_action_btn);
        mailActionBtn.setOnClickListener(this);
        mibaoActionBtn = findViewById(R.id.my_security_mibao_action_btn);
        mibaoActionBtn.setOnClickListener(this);
        wxActionBtn = findViewById(R.id.my_security_wx_action_btn);
        wxActionBtn.setOnClickListener(this);
        jyyActionBtn = findViewById(R.id.my_security_jyy_action_btn);
        jyyActionBtn.setOnClickListener(this);


        // All views are bound above this call because the response lands in showSecurityInfo,
        // which writes to them.
        presenter.loadSecurityInfo();
        // Same handling as onNewIntent, for when the launch intent itself carries the code: the
        // literal "123" only shows a toast, any other non-empty value opens a loading dialog and
        // goes to verifySecurityCode, and a missing or empty code does nothing.
        String code = getIntent().getStringExtra("code");
        if(!TextUtils.isEmpty(code)){
           if(code.equals("123")) { //微信拒绝授权
                ToastHelper.showShortToast("微信授权失败！");
            }else{ //微信授权成功
               showLoadingDialog("微信绑定中");
               presenter.verifySecurityCode(code);
           }
        }
    }




    @Override
    protected void onNavigationBack() {
        // Finishes after the base handling, so the toolbar back arrow always closes this screen.
        super.onNavigationBack();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key finishes the screen and returns true so the event is consumed; other
            // keys fall through to the default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 微信授权后再次回到该页面时调用
     * */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the passed intent rather than getIntent(), which still returns the launch intent
        // unless setIntent is called.
        String code = intent.getStringExtra("code");
        if(!TextUtils.isEmpty(code)){
            if(code.equals("123")) { //微信拒绝授权
                ToastHelper.showShortToast("微信授权失败！");
            }else{ //微信授权成功
                showLoadingDialog("微信绑定中");
                presenter.verifySecurityCode(code);
            }
        }
    }

    @Override
    public void showUnbindSuccess() {
        // Shows a tip and then reloads everything, so the rows are repainted from the new response
        // instead of being patched locally.
        showTipDialog("微信绑定成功！");
        presenter.loadSecurityInfo();
    }

    @Override
    public void showDeleteSuccess() {
        // Reloads without a tip; the rows change only once showSecurityInfo receives the new
        // response.
        presenter.loadSecurityInfo();
    }

    @Override
    public void showSecurityInfo(UserSecurityInfoResp response) {
        // Cached first so that onClick acts on the same state the rows are about to show.
        userSecurityInfo = response;
        // Each row has two looks: unbound uses tab_text_select text on teacher_exam_list_btn_bg,
        // bound uses colorPrimary on mysecurity_btn_action_bg. Here only question == 1 counts as
        // set, and any other value shows the unset look.
        if(response.getQuestion() == 1){ //已设置密保问题
            mibaoStatusTv.setText("已设置");
            mibaoActionBtn.setText("更改密保");
            mibaoActionBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
            mibaoActionBtn.setBackground(getResources().getDrawable(R.drawable.mysecurity_btn_action_bg));
        }else{
            mibaoStatusTv.setText("未设置密保问题");
            mibaoActionBtn.setText("设置密保");
            mibaoActionBtn.setTextColor(getResources().getColor(R.color.tab_text_select));
            mibaoActionBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_list_btn_bg));
        }

        // TextUtils.isEmpty treats both null and "" as unbound, the same test onClick uses to
        // choose binding.
        if(TextUtils.isEmpty(response.getPhone())){ //手机号未绑定
            phoneStatusTv.setText("未绑定手机号");
            phoneInfoTv.setText("");
            phoneActionBtn.setText("立即绑定");
            phoneActionBtn.setTextColor(getResources().getColor(R.color.tab_text_select));
            phoneActionBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_list_btn_bg));
        }else{
            phoneStatusTv.setText("已绑定");
            phoneActionBtn.setText("解除绑定");
            phoneInfoTv.setText(formatMasked(response.getPhone()));
            phoneActionBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
            phoneActionBtn.setBackground(getResources().getDrawable(R.drawable.mysecurity_btn_action_bg));
        }

        if(TextUtils.isEmpty(response.getMail())){ //邮箱未绑定
            mailStatusTv.setText("未绑定邮箱");
            mailInfoTv.setText("");
            mailActionBtn.setText("立即绑定");
            mailActionBtn.setTextColor(getResources().getColor(R.color.tab_text_select));
            mailActionBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_list_btn_bg));
        }else{
            mailStatusTv.setText("已绑定");
            mailInfoTv.setText(formatMasked(response.getMail()));
            mailActionBtn.setText("解除绑定");
            mailActionBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
            mailActionBtn.setBackground(getResources().getDrawable(R.drawable.mysecurity_btn_action_bg));
        }

        // Only 0 counts as unbound for the weixin flag; the bound look shows getWeixinName inside
        // the brackets.
        if(response.getWeixin() == 0){ //微信未绑定
            wxStatusTv.setText("未绑定微信号");
            wxInfoTv.setText("");
            wxActionBtn.setText("立即绑定");
            wxActionBtn.setTextColor(getResources().getColor(R.color.tab_text_select));
            wxActionBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_list_btn_bg));
        }else {
            wxStatusTv.setText("已绑定");
            wxActionBtn.setText("解除绑定");
            wxInfoTv.setText(formatMasked(response.getWeixinName()));
            wxActionBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
            wxActionBtn.setBackground(getResources().getDrawable(R.drawable.mysecurity_btn_action_bg));
        }

        // Same 0-versus-other test for the jyy flag, with getJyyName shown in the brackets when
        // bound.
        if(response.getJyy() == 0){ //教育云帐号未绑定
            jyyStatusTv.setText("未绑定教育云帐号");
            jyyActionBtn.setText("立即绑定");
            jyyInfoTv.setText("");
            jyyActionBtn.setTextColor(getResources().getColor(R.color.tab_text_select));
            jyyActionBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_list_btn_bg));
        }else {
            jyyStatusTv.setText("已绑定");
            jyyActionBtn.setText("解除绑定");
            jyyInfoTv.setText(formatMasked(response.getJyyName()));
            jyyActionBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
            jyyActionBtn.setBackground(getResources().getDrawable(R.drawable.mysecurity_btn_action_bg));
        }
    }

    @Override
    public void showLoading2() {
        // Patches the jyy row and cached fields in place instead of reloading; when nothing has
        // loaded yet the whole block is skipped and no tip appears.
        if(userSecurityInfo != null){
            showTipDialog("教育云帐号解绑成功");
            userSecurityInfo.setJyy(0);
            userSecurityInfo.setJyyName("");
            jyyStatusTv.setText("未绑定教育云帐号");
            jyyActionBtn.setText("立即绑定");
            jyyInfoTv.setText("");
            jyyActionBtn.setTextColor(getResources().getColor(R.color.tab_text_select));
            jyyActionBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_list_btn_bg));
        }
    }

    @Override
    public void showVerifySuccess() {
        // Same in-place reset for the WeChat row, clearing weixin and weixinName so the next tap
        // on wxActionBtn starts authorization.
        if(userSecurityInfo != null){
            showTipDialog("微信帐号解绑成功");
            userSecurityInfo.setWeixin(0);
            userSecurityInfo.setWeixinName("");
            wxStatusTv.setText("未绑定微信号");
            wxInfoTv.setText("");
            wxActionBtn.setText("立即绑定");
            wxActionBtn.setTextColor(getResources().getColor(R.color.tab_text_select));
            wxActionBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_list_btn_bg));
        }
    }

    /**
     * Shows the value unchanged inside spaced brackets, e.g. "abc" becomes "【 abc 】"; a null value
     * prints as "【 null 】".
     */
    public String formatMasked(String masked){
        return String.format("【 %s 】",masked);
    }
    @Override
    public void onClick(View view) {
        // With no loaded response every button is ignored, since each case needs the cached state
        // to choose between bind and unbind.
        if(userSecurityInfo != null) {
            switch (view.getId()) {
                case R.id.my_security_phone_action_btn:
                    if (TextUtils.isEmpty(userSecurityInfo.getPhone())) { //未绑定手机号
                        BindPhoneSecurityActivity.start(this);
                    } else { //解绑手机号

                        // Bottom-anchored confirmation; setOutCancel(false) stops an outside tap
                        // from dismissing it, so the user must pick cancel or confirm.
                        NiceDialog.init().setLayoutId(R.layout.view_security_unbind_tip).setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.view_security_unbind_tip_1,"解绑后将无法使用手机号登录");
                                holder.setText(R.id.view_security_unbind_tip_2,"是否要解绑手机号？");
                                holder.setOnClickListener(R.id.view_security_unbind_tip_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                holder.setOnClickListener(R.id.view_security_unbind_tip_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Confirm passes type 0, which unbindSecurity routes to
                                        // unbindAction; the sheet closes right after the request
                                        // is issued while the loading dialog stays up.
                                        showLoadingDialog("解绑中");
                                        unbindSecurity(0);
                                        dialog.dismiss();
                                    }
                                });
                            }

                        }).setDimAmount(0.3f). setOutCancel(false). setMargin(DensityUtils.dpToPx(5.0F)).setShowBottom(true).setAnimStyle(R.style.EnterExitAnimation).show(getSupportFragmentManager());
                    }
                    break;

                case R.id.my_security_mail_action_btn:
                    if (TextUtils.isEmpty(userSecurityInfo.getMail())) { //未绑定邮箱
                        BindMailSecurityActivity.start(this);
                    } else { //解绑邮箱
                        NiceDialog.init().setLayoutId(R.layout.view_security_unbind_tip).setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.view_security_unbind_tip_1,"解绑后将无法使用邮箱找回密码");
                                holder.setText(R.id.view_security_unbind_tip_2,"是否要解绑邮箱？");
                                holder.setOnClickListener(R.id.view_security_unbind_tip_cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                holder.setOnClickListener(R.id.view_security_unbind_tip_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showLoadingDialog("解绑中");
                                        // Mail passes type 1, the one value unbindSecurity sends
                                        // to retryUnbindAction.
                                        unbindSecurity(1);
                                        dialog.dismiss();
                                    }
                                });
                            }

                        }).setDimAmount(0.3f). setOutCancel(false). setMargin(DensityUtils.dpToPx(5.0F)).setShowBottom(true).setAnimStyle(R.style.EnterExitAnimation).show(getSupportFragmentManager());
                    }
                    break;

                case R.id.my_security_mibao_action_btn:
                    // Opens the same screen whether a question is already set or not.
                    BindMibaoSecurityActivity.start(this);
                    break;

                case R.id.my_security_wx_action_btn:
                    // Only an exact 1 leads to unbinding; 0 or any other value starts binding.
                    if (userSecurityInfo.getWeixin() == 1) { //解绑微信
                        new MaterialDialog.Builder(activity)
                                .title("提示")
                                .content("您确定要解绑微信")
                                .positiveText("确定")
                                .negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                showLoadingDialog("解除绑定中");
                                // The request carries the current token and type 2 and goes to
                                // retryDeleteSecurityInfo, unlike the jyy case below.
                                DeleteSecurityInfoReq req = new DeleteSecurityInfoReq();
                                req.setToken(UserInfoManager.getInstance().getToken());
                                req.setType(2);
                                presenter.retryDeleteSecurityInfo(req);
                            }
                        }).show();
                    } else { //微信绑定
                        if(isWeixinInstalled()){
                            // sendReq hands off to the WeChat app with the userinfo scope; the
                            // outcome is read afterwards from the "code" extra in initData or
                            // onNewIntent.
                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "1234";
                            wxApi.sendReq(req);
                        }else{
                            ToastHelper.showShortToast("您没有安装微信，请下载安装后重试！");
                        }
                    }
                    break;

                case R.id.my_security_jyy_action_btn:
                    if (userSecurityInfo.getJyy() == 1) { //解绑教育云帐号
                        new MaterialDialog.Builder(activity)
                                .title("提示")
                                .content("您确定要解绑教育云帐号？")
                                .positiveText("确定")
                                .negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                showLoadingDialog("解除绑定中");
                                DeleteSecurityInfoReq req = new DeleteSecurityInfoReq();
                                req.setToken(UserInfoManager.getInstance().getToken());
                                // Type 1 with deleteSecurityInfo here, whereas the WeChat unbind
                                // uses type 2 with retryDeleteSecurityInfo.
                                req.setType(1);
                                presenter.deleteSecurityInfo(req);
                            }
                        }).show();
                    } else { //教育云帐号绑定
                        BindJyySecurityActivity.start(this);
                    }
                    break;
            }
        }
    }

    /**
     * Builds an UnBindActionReq from the given type and the current token, then picks the
     * presenter call by type: 1 (mail) goes to retryUnbindAction, and anything else, such as 0
     * from the phone dialog, goes to unbindAction.
     */
    public void unbindSecurity(int type){
        UnBindActionReq req = new UnBindActionReq();
        req.setType(type);
        req.setToken(UserInfoManager.getInstance().getToken());
        if(type == 1 ){
            presenter.retryUnbindAction(req);
        }else{
            presenter.unbindAction(req);
        }
    }
    @Override
    public void showVerifyFailure() {
        // Resets the phone row to its unbound look unconditionally, but clears the cached phone
        // only when a response has loaded, after which onClick offers binding.
        showTipDialog("解绑成功");
        phoneStatusTv.setText("未绑定手机号");
        phoneInfoTv.setText("");
        phoneActionBtn.setText("立即绑定");
        phoneActionBtn.setTextColor(getResources().getColor(R.color.tab_text_select));
        phoneActionBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_list_btn_bg));
        if(userSecurityInfo != null) {
            userSecurityInfo.setPhone("");
        }
    }

    @Override
    public void hideLoading2() {
        // Mail counterpart: the same unconditional row reset, with the cached mail cleared only
        // when a response is present.
        showTipDialog("解绑成功");
        mailStatusTv.setText("未绑定邮箱");
        mailInfoTv.setText("");
        mailActionBtn.setText("立即绑定");
        mailActionBtn.setTextColor(getResources().getColor(R.color.tab_text_select));
        mailActionBtn.setBackground(getResources().getDrawable(R.drawable.teacher_exam_list_btn_bg));

        if(userSecurityInfo != null) {
            userSecurityInfo.setMail("");
        }
    }

    public boolean isWeixinInstalled() {
        // First asks the SDK whether the app is installed with a supported API level; if not,
        // falls back to scanning the installed packages.
        if (wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT) {
            return true;
        }
        // 在已安装的应用中查找微信包名
        List<PackageInfo> packageInfos = getPackageManager()
                .getInstalledPackages(0);
        // Package names are compared case-insensitively; the method returns true at the first
        // match, and false when the list is null or holds no match.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
