/*
 * Lets the signed-in user view and edit their profile. initData wires the views and click
 * handlers, then asks the presenter for the details of the user held by UserInfoManager.
 * showUserDetails fills the form and caches the province, city, district and school codes and
 * names. The avatar picker (request 188) and the address and school screen (request code 1001)
 * update avatarPath and those cached fields through onActivityResult. Saving runs validateAndSave,
 * which sends an UpdateUserInfoReq with avatarPath; showUpdateResultMessage then refreshes
 * UserInfoManager, posts UserInfoChangedEvent and fetches the details again.
 */
package com.dravania.xycp.ui.user;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.event.UserInfoChangedEvent;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.req.user.UpdateUserInfoReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.presenter2.UserInfoPresenter;
import com.dravania.xycp.ui.teacher.user.ChangeScholleAndPlaceActivity;
import com.dravania.xycp.user.account.UserDetailsContract;
import com.dravania.xycp.utils.EditTextUtils;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 用户个人资料
 */

public class UserDetailsInfoActivity extends BaseActivity<UserInfoPresenter> implements UserDetailsContract.UserDetailsView {

    private CircleImageView iconIv;
    private TextView mRoleNameView;
    private TextView mGenderView;
    private TextView mAddressView;
    private TextView mSchoolNameView;
    private TextView mBirthdayView;
    private TextView mUsernameView;
    /**
     * Local path of the compressed image picked in onActivityResult. It stays null until a picture
     * is chosen and is passed with every later save.
     */
    private String avatarPath;


    /**
     * Launches the screen with a plain intent and no extras; the screen loads its own data for the
     * user stored in UserInfoManager.
     */
    public static void  start(Context context){
        Intent intent = new Intent(context,UserDetailsInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_details;
    }

    @Override
    protected void initViews() {
        // initData calls presenter.requestUserDetails, so presenter must be non-null by then.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarNavCallback((Toolbar) findViewById(R.id.tool_bar),"个人资料");
        iconIv =  findViewById(R.id.userIconIV);
        mUsernameView = findViewById(R.id.user_details_username);
        mRoleNameView = findViewById(R.id.user_details_role_name);
        mGenderView = findViewById(R.id.user_details_gender);
        mBirthdayView = findViewById(R.id.user_details_birthday);
        mAddressView = findViewById(R.id.user_details_address);
        mSchoolNameView = findViewById(R.id.user_details_schollName);
        // The address row and the school row both open the same screen, seeded with the cached
        // codes and names. These are null until showUserDetails or a 1001 result fills them.
        mAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeScholleAndPlaceActivity.start(UserDetailsInfoActivity.this, provinceCode, provinceName, cityCode, cityName, districtCode, districtName,schoolCode,schoolName);
            }
        });
        mSchoolNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeScholleAndPlaceActivity.start(UserDetailsInfoActivity.this, provinceCode, provinceName, cityCode, cityName, districtCode, districtName,schoolCode,schoolName);

            }
        });

        findViewById(R.id.user_details_gender_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGenderDialog();
            }
        });

        // The save button; nothing is sent unless all of validateAndSave's checks pass.
        findViewById(R.id.user_teacher_class_info_grade_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSave();
            }
        });

        //选择出生年月日
        findViewById(R.id.user_details_birthday_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        //选择头像
        iconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });

        final ScrollView fragmentScrollView = findViewById(R.id.user_detials_info_scrollview);
        // Asks for the current user's details with the stored user uuid and token; the reply
        // arrives in showUserDetails.
        final GetUserDetailsInfoReq req = new GetUserDetailsInfoReq();
        req.setUserId(UserInfoManager.getInstance().getUserInfo().getUserUuid());
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestUserDetails(req);
    }

    @Override
    protected void onNavigationBack() {
        finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key and closes through finishActivity so the keyboard is hidden first.
        // Returning true keeps super.onKeyDown from also handling it.
        if(keyCode == KeyEvent.KEYCODE_BACK){

            finishActivity();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared exit path for the toolbar arrow and the back key.
     */
    public void finishActivity(){

        // 隐藏软键盘
        KeyboardUtils.hideKeyboard(this);

        finish();
    }

    /**
     * Opens a single-image gallery with a camera option, a 1:1 crop and compression enabled, which
     * is why onActivityResult reads getCompressPath. The request code 188 must match the case
     * there.
     */
    public void openImagePicker(){

        // 进入相册
        PictureSelector.create(UserDetailsInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高
                .withAspectRatio(1, 1)// int 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .cropCompressQuality(80)// 裁剪压缩质量 int
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Seeds the picker from the current birthday text in yyyy-MM-dd form: for example, 1998-03-07
     * gives year 1998, month index 2 and day 7. Text without exactly three dash-separated parts
     * keeps the default of year 2000, month index 6, day 6.
     */
    public void showDatePicker(){
        int defaultYear =  2000;
        int detaultMonth = 6;
        int detaultDay = 6;
        if(!TextUtils.isEmpty(mBirthdayView.getText())){
            String[] items = mBirthdayView.getText().toString().split("-");
            if(items.length == 3){
                defaultYear = Integer.parseInt(items[0]);
                // DatePickerDialog months are zero-based, so the displayed month is reduced by one
                // here and increased again in onDateSet.
                detaultMonth = Integer.parseInt(items[1]) -1;
                detaultDay = Integer.parseInt(items[2]);
            }
        }

        DatePickerDialog dialog = new DatePickerDialog(this, android.app.AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override

            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String strMonth = "";
                String strDay = "";
                // month is zero-based, so values 0 to 8 are months 1 to 9 and get a leading zero.
                // For example, month 2 becomes 03 and day 7 becomes 07, so the text round-trips
                // through the parsing above.
                if(month < 9){
                    strMonth = "0" + String.valueOf(month+1);
                }else{
                    strMonth = String.valueOf(month+1);
                }

                if(dayOfMonth < 10){
                    strDay = "0"+ String.valueOf(dayOfMonth);
                }else {
                    strDay = String.valueOf(dayOfMonth);
                }
                String time = String.format("%d-%s-%s",year,strMonth,strDay);
                mBirthdayView.setText(time);
            }
        }, defaultYear, detaultMonth, detaultDay);
        dialog.show();
    }

    /**
     * Preselects the item matching the current text: 0 for 男, 1 for 女, 2 for anything else, and -1
     * (no preselection) when the text is empty. The indices assume R.array.gender_array lists 男
     * and 女 first, in that order.
     */
    public void showGenderDialog(){
        int position = -1;
        if(!TextUtils.isEmpty(mGenderView.getText())){
            if(mGenderView.getText().equals("男")){
                position = 0;
            }else if(mGenderView.getText().equals("女")){
                position = 1;
            }else {
                position = 2;
            }
        }
        new MaterialDialog.Builder(this).title("性别")
                .items(R.array.gender_array)
                .itemsCallbackSingleChoice(position, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Only the text changes here; the numeric gender code is derived from it when
                // saving.
                mGenderView.setText(text);
                return true;
            }
        }).positiveText("确定").show();
    }

    /**
     * Region and school selection, filled by showUserDetails or a 1001 result. The codes are sent
     * in the update request, while the names are only used for display and for seeding the picker
     * screen.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String schoolCode;

    private String provinceName;
    private String cityName;
    private String districtName;
    private String schoolName;
    /**
     * The checks run in order, and the first failure shows a toast and returns before the loading
     * dialog appears, so no request is sent.
     */
    private void validateAndSave(){
        KeyboardUtils.hideKeyboard(this);

        if(TextUtils.isEmpty(getNameEdit().getText().toString())){
            ToastHelper.showShortToast("姓名不能为空");
            return;
        }
        // Rejects a name made only of dots, middle dots or spaces, such as two dots, which the
        // pattern below would still accept.
        if(getNameEdit().getText().toString().matches("^(\\.|·| )+$")){
            ToastHelper.showShortToast("姓名不符合规则");
            return;
        }
        // Allows 2 to 20 characters from letters, digits, underscore, the listed Unicode ranges,
        // dot, space and middle dot. For example, 张三 passes, a single letter fails on length, and
        // a hyphen fails on characters.
        if(!getNameEdit().getText().toString().matches("^([a-zA-Z0-9_]|[\\u4E00-\\uFA29]|[\\uE7C7-\\uE7F3]|\\.| |·){2,20}$")){
            ToastHelper.showShortToast("姓名不符合规则");
            return;
        }
        // Emptiness is judged after trimming, but the 2 to 30 length check below counts the
        // untrimmed text, while the request gets the trimmed value.
        if( TextUtils.isEmpty(getNicknameEdit().getText().toString().trim())){
            ToastHelper.showShortToast("昵称不能为空");
            return;
        }

        if(getNicknameEdit().getText().toString().length() > 30 || getNicknameEdit().getText().toString().length() < 2){
            ToastHelper.showShortToast("昵称长度在2-30个字符以内");
            return;
        }

        if(getSignatureEdit().getText().toString().length() > 60){
            ToastHelper.showShortToast("个性签名长度不能超过60个字符");
            return;
        }
        // The dialog is dismissed in showUpdateResultMessage, so the presenter must report back
        // through it for the dialog to close.
        showLoadingDialog("保存中");
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());

        String genderText = mGenderView.getText().toString();
        // The same mapping as showUserDetails, in reverse: 男 is 1, 女 is 0, and anything else, such
        // as 保密, is 2.
        if(genderText.equals("男")){
            req.setGender(1);
        }else if(genderText.equals("女")){
            req.setGender(0);
        }else {
            req.setGender(2);
        }
        // An empty signature is sent as a single space instead of an empty string.
        if(TextUtils.isEmpty(EditTextUtils.getText(getSignatureEdit()))) {
            req.setSignature(" ");
        }else{
            req.setSignature(EditTextUtils.getText(getSignatureEdit()));
        }
            req.setNickName(getNicknameEdit().getText().toString().trim());
            req.setName(getNameEdit().getText().toString().trim());
            req.setBirthday(mBirthdayView.getText().toString());

        // Only the codes are sent; they still hold the values loaded by showUserDetails unless the
        // address screen returned new ones.
        req.setProvinceCode(provinceCode);
        req.setCityCode(cityCode);
        req.setDistrictCode(districtCode);
        req.setSchoolUuid(schoolCode);


        // avatarPath is null unless an image was picked, and it is passed as is.
        presenter.requestUpdateUserInfo(req,avatarPath);
    }

    /**
     * These lookups run findViewById on every call instead of caching the views.
     */
    private EditText getNicknameEdit(){
        return ((EditText)findViewById(R.id.user_details_nickname));
    }

    private EditText getNameEdit(){
        return ((EditText)findViewById(R.id.user_details_name));
    }

    private EditText getSignatureEdit(){
        return (EditText)findViewById(R.id.signature_tv);
    }
    @Override
    public void showUpdateResult(boolean isSuccess) {

    }

    @Override
    public void showSchoolList(List<getSchoolListResp> schoolList) {

    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> gradeGroupByPeriods) {

    }

    @Override
    public void showUserDetails(GetUserDetailsInfoResp userDetails, String errorMsg) {
        // A null response means the request failed, and errorMsg is shown instead.
        if(userDetails != null) {

            getNameEdit().setText(userDetails.getName());
            getNicknameEdit().setText(userDetails.getNickname());
            getSignatureEdit().setText(userDetails.getSignature());
           ImageLoader2.loadImage(UserDetailsInfoActivity.this,userDetails.getAvatar(),iconIv);
            mSchoolNameView.setText(userDetails.getSchoolName());
            // The parts are joined with single spaces: for example, province A, city B and
            // district C show as A B C.
            mAddressView.setText(userDetails.getProvinceName() + " " + userDetails.getCityName() + " " + userDetails.getDistrictName());
            // gender arrives as a string and is parsed to an int: 1 is 男, 0 is 女, and any other
            // number is 保密.
            if(Integer.parseInt(userDetails.getGender()) == 1){
                mGenderView.setText("男");
            }else  if(Integer.parseInt(userDetails.getGender()) == 0){
                mGenderView.setText("女");
            }else {
                mGenderView.setText("保密");
            }
            mUsernameView.setText(userDetails.getUsername());
            // Only types 1 and 3 set a role label; any other type leaves the previous text in
            // place.
            if(1 == userDetails.getType()){
                mRoleNameView.setText("学生");
            }else if(3 == userDetails.getType()){
                mRoleNameView.setText("教师");
            }
            mBirthdayView.setText(userDetails.getBirthday());

            // Cached so the address and school rows can seed ChangeScholleAndPlaceActivity and so
            // a save sends the same codes back.
            provinceCode = userDetails.getProvinceCode();
            provinceName = userDetails.getProvinceName();
            cityCode = userDetails.getCityCode();
            cityName = userDetails.getCityName();
            districtCode = userDetails.getDistrictCode();
            districtName = userDetails.getDistrictName();
            schoolCode = userDetails.getSchoolCode();
            schoolName = userDetails.getSchoolName();
        }else{
            ToastHelper.showShortToast(errorMsg);
        }
    }

    @Override
    public void showUpdateResultMessage(boolean result, String errorMsg) {
        dismissLoadingDialog();
        if(result){
            ToastHelper.showShortToast("保存成功");
            // Updates the cached user with avatarPath and the name, falling back to the nickname
            // only when the name field is empty.
            if(TextUtils.isEmpty(getNameEdit().getText().toString())){
                UserInfoManager.getInstance().updateAvatarAndNickname(avatarPath,getNicknameEdit().getText().toString());
            }else{
                UserInfoManager.getInstance().updateAvatarAndNickname(avatarPath,getNameEdit().getText().toString());
            }

            // Posts UserInfoChangedEvent on RxBus for any subscribers, then reloads the details so
            // the form shows the refreshed values.
            UserInfoChangedEvent event = new UserInfoChangedEvent();
            RxBus.getInstance().post(event);
            //重新更新用户数据数据
            GetUserDetailsInfoReq req = new GetUserDetailsInfoReq();
            req.setUserId(UserInfoManager.getInstance().getUserInfo().getUserUuid());
            req.setToken(UserInfoManager.getInstance().getToken());
            presenter.requestUserDetails(req);
        }else{
            ToastHelper.showShortToast(errorMsg);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are read only for RESULT_OK. The 1001 branch sits in the else, so it runs
        // for any other result code and needs non-null data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://返回头像图片地址

                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected image is used; an empty list leaves avatarPath and
                    // the icon unchanged.
                    if(selectList.size() > 0){
                        LocalMedia localMedia = selectList.get(0);
                        ImageLoader2.loadImage(UserDetailsInfoActivity.this, localMedia.getCompressPath(), iconIv);
                        avatarPath = localMedia.getCompressPath();
                    }
                    break;
            }
        }else if(requestCode == 1001){
            //修改地址
            if(data != null){
                // The extra keys are read exactly as written, including proviceUuid, proviceName
                // and areaUuid. getStringExtra gives null for a missing key, so a key mismatch
                // clears the cached value.
                provinceCode = data.getStringExtra("proviceUuid");
                provinceName = data.getStringExtra("proviceName");
                cityCode = data.getStringExtra("cityUuid");
                cityName = data.getStringExtra("cityName");
                districtCode = data.getStringExtra("areaUuid");
                districtName = data.getStringExtra("areaName");
                schoolCode = data.getStringExtra("schoolUuid");
                schoolName = data.getStringExtra("schoolName");
                mSchoolNameView.setText(schoolName);
                mAddressView.setText(provinceName+" "+cityName+" "+districtName);
            }
        }

    }

}
