/*
 * Edit screen for the signed-in student's profile. initData asks the presenter for the current
 * details, and showUserDetails fills the form and copies the location, school and grade codes into
 * fields. Clicks open pickers: a gender popup, a date dialog, an image selector, and address,
 * school and grade activities. Their results come back through onActivityResult or callbacks and
 * update those same fields. submitUserInfo validates the form and sends the fields plus any chosen
 * avatar path to the presenter. showUpdateResultMessage then refreshes the cached user info and
 * finishes the screen on success.
 */
package com.dravania.xycp.ui.user;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BasePopupWindow;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.user.account.UserDetailsContract;
import com.dravania.xycp.event.UserInfoChangedEvent;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.req.user.UpdateUserInfoReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.presenter2.UserInfoPresenter;
import com.dravania.xycp.ui.common.StudentMainSelectGradeActivity;
import com.dravania.xycp.ui.teacher.user.GenderSelectPopup;
import com.dravania.xycp.ui.teacher.user.SelectSchollActivity;
import com.dravania.xycp.utils.EditTextUtils;
import com.dravania.xycp.utils.KeyboardUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class StudentDetailsEditInfoActivity extends BaseActivity<UserInfoPresenter> implements UserDetailsContract.UserDetailsView {


    /**
     * Launches the screen with no extras; everything it shows is fetched by initData.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, StudentDetailsEditInfoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        // Every @Bind id below must exist in this layout, because the binder uses findRequiredView
        // for each one.
        return R.layout.activity_student_details_edit_info;
    }

    @Bind(R.id.btn_query_cancel)
    ImageView btnQueryCancel;
    @Bind(R.id.btn_query_ok)
    TextView btnQueryOk;
    @Bind(R.id.rl_student_01)
    RelativeLayout rlStudent01;
    @Bind(R.id.iv_student_details_head)
    CircleImageView ivStudentDetailsHead;
    @Bind(R.id.rl_02)
    RelativeLayout rl02;
    @Bind(R.id.edit_student_details_nickname)
    EditText editStudentDetailsNickname;
    @Bind(R.id.tv_student_details_gender)
    TextView tvStudentDetailsGender;
    @Bind(R.id.tv_student_details_birthday)
    TextView tvStudentDetailsBirthday;
    @Bind(R.id.tv_student_details_username)
    TextView tv_student_details_username;
    @Bind(R.id.tv_student_detailsInfo_grade)
    TextView tvStudentDetailsInfoGrade;
    @Bind(R.id.tv_student_detailsInfo_address)
    TextView tvStudentDetailsInfoAddress;
    @Bind(R.id.tv_student_detailsInfo_scholl)
    TextView tvStudentDetailsInfoScholl;


    @Bind(R.id.edit_student_details_name)
    EditText editStudentDetailsName;
    @Bind(R.id.edit_student_detailsInfo_sing)
    EditText editStudentDetailsInfoSing;
    /**
     * Starts as an empty object in initData and is replaced by the server response.
     * showGradeGroups reads its grade code to preselect the current grade.
     */
    GetUserDetailsInfoResp userDetailsResp;
    /**
     * The province, city and district fields hold the current address selection. They are seeded
     * from the server, sent to AddressPickerActivity, replaced by its result and submitted as
     * codes; only the codes go into the update request.
     */
    private String provinceCode;
    private String provinceName;
    private String cityName;
    private String cityCode;
    private String districtCode;
    private String districtName;
    /**
     * Only the code is submitted. It is cleared when the district changes and is set by the school
     * picker or the school list dialog.
     */
    private String schoolCode;
    private String schoolName;
    /**
     * gradeCode is seeded from the server and is required on submit. gradeName and periodName stay
     * null unless a grade result arrives, and that null check decides whether the cached user's
     * grade name is overwritten after saving.
     */
    private String gradeCode;
    private String gradeName;
    private String periodName;


    @Override
    protected void initData() {
        // The keyboard is hidden on entry, and again in submitUserInfo, because the nickname and
        // name editors are on screen.
        KeyboardUtils.hideKeyboard(this);
        // A placeholder keeps userDetailsResp non-null before the details response arrives.
        userDetailsResp = new GetUserDetailsInfoResp();
        GetUserDetailsInfoReq req = new GetUserDetailsInfoReq();
        // The request identifies the user by the uuid and token held in UserInfoManager, so a
        // signed-in user must already be cached when this screen opens.
        req.setUserId(UserInfoManager.getInstance().getUserInfo().getUserUuid());
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestUserDetails(req);
    }

    @Override
    protected void initViews() {
        // Injects this activity's dependencies, which must happen before initData uses presenter.
        buildActivityComponent().inject(this);
    }

    @Override
    public void showUpdateResult(boolean status) {

    }

    @Override
    public void showUserDetails(GetUserDetailsInfoResp resp, String msg) {
        // A null response means the fetch failed, and msg is shown instead; the form then stays
        // empty and gradeCode stays null, so submit stops at the grade check.
        if (resp != null) {
            userDetailsResp = resp;
            ImageLoader2.load(this, resp.getAvatar(), ivStudentDetailsHead);
            editStudentDetailsNickname.setText(resp.getNickname());
            editStudentDetailsName.setText(resp.getName());
            // getGender() must be numeric text, since Integer.parseInt throws on anything else. A
            // value of 1 shows the male label, 0 the female label, and any other number, such as
            // 2, the undisclosed label; submitUserInfo maps these labels back to 1, 0 and 2.
            if (Integer.parseInt(resp.getGender()) == 1) {
                tvStudentDetailsGender.setText("男");
            } else if (Integer.parseInt(resp.getGender()) == 0) {
                tvStudentDetailsGender.setText("女");
            } else {
                tvStudentDetailsGender.setText("保密");
            }
            if (1 == resp.getType()) {
            } else if (resp.getType() == 0) {
            }
            tv_student_details_username.setText(resp.getUsername());
            tvStudentDetailsBirthday.setText(resp.getBirthday());
            tvStudentDetailsInfoGrade.setText(resp.getGradeName());
            // Joins the three names with single spaces, for example "A B C". A missing part prints
            // as "null" through string concatenation.
            tvStudentDetailsInfoAddress.setText(resp.getProvinceName() + " " + resp.getCityName() + " " + resp.getDistrictName());
            tvStudentDetailsInfoScholl.setText(resp.getSchoolName());
            // unescapeHtml4 turns HTML entities such as &amp; back into plain characters, so the
            // user edits readable text.
            editStudentDetailsInfoSing.setText(StringEscapeUtils.unescapeHtml4(resp.getSignature()));
            // These codes are copied into fields because the pickers and the submit request read
            // the fields, not the response. The grade name is not copied here, so gradeName stays
            // null until a grade is picked.
            provinceCode = resp.getProvinceCode();
            provinceName = resp.getProvinceName();
            cityCode = resp.getCityCode();
            cityName = resp.getCityName();
            districtCode = resp.getDistrictCode();
            districtName = resp.getDistrictName();
            schoolCode = resp.getSchoolCode();
            schoolName = resp.getSchoolName();
            gradeCode = resp.getGradeCode();


        } else {
            ToastHelper.showShortToast(msg);
        }
    }

    @Override
    public void showUpdateResultMessage(boolean result, String msg) {
        // The loading dialog was opened by submitUserInfo, so it is dismissed on both success and
        // failure.
        hideLoading();
        if (result) {
            showTipDialogThenFinish("保存成功");
            // Other screens can listen for UserInfoChangedEvent on RxBus to refresh after a save.
            UserInfoChangedEvent changedEvent = new UserInfoChangedEvent();
            RxBus.getInstance().post(changedEvent);
            // The cached login info is edited in place and saved again. The grade code is always
            // written, but the grade and period names only when a grade was picked on this screen.
            UserLoginResp userInfo = UserInfoManager.getInstance().getUserInfo();
            userInfo.setGrade(gradeCode);
            if (gradeName != null) {
                userInfo.setGradeName(gradeName);
                userInfo.setPeriodName(periodName);
            }
            UserInfoManager.getInstance().updateUserInfo(userInfo);


        } else {
            ToastHelper.showShortToast(msg);
        }
    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> resp) {
        // An empty list shows a toast instead of opening the picker.
        if (resp.size() > 0) {
            Intent intent = new Intent(this, StudentMainSelectGradeActivity.class);

            // The list is copied into an ArrayList for putParcelableArrayListExtra. The
            // server-side grade uuid is passed as "selectuuid" so the picker can mark the current
            // grade.
            intent.putParcelableArrayListExtra("arrayData", new ArrayList(resp));
            intent.putExtra("selectuuid", userDetailsResp.getGradeCode());
            intent.putExtra("type", "1");
            this.startActivityForResult(intent, 0x4e6);
        } else {
            ToastHelper.showShortToast("年级列表为空！");
        }
    }


    @OnClick({R.id.btn_query_cancel, R.id.btn_query_ok, R.id.iv_student_details_head, R.id.tv_student_details_gender, R.id.tv_student_detailsInfo_scholl, R.id.tv_student_detailsInfo_address, R.id.tv_student_details_birthday, R.id.tv_student_detailsInfo_grade, R.id.edit_student_details_nickname, R.id.edit_student_details_name})
    public void onViewClicked(View view) {
        // Each case id must also be listed in @OnClick, which the binder mirrors when it attaches
        // listeners.
        switch (view.getId()) {
            case R.id.btn_query_cancel:
                finish();
                break;
            case R.id.btn_query_ok:
                submitUserInfo();
                break;
            case R.id.iv_student_details_head:
                openPictureSelector();
                break;
            case R.id.tv_student_details_gender:
                // The popup is built with the current label so it can show the existing choice.
                // Its callback writes the chosen text straight into the gender label, and
                // submitUserInfo later maps that label to 1, 0 or 2.
                genderDialog = new GenderSelectPopup(this, tvStudentDetailsGender.getText().toString());
                genderDialog.setCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void onResult(Object obj) {
                        tvStudentDetailsGender.setText(obj.toString());
                    }
                });
                genderDialog.showAtLocation(tvStudentDetailsGender, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_student_detailsInfo_address:
                // The current address is passed in, and the result returns under request code
                // 0x409, where onActivityResult replaces these fields.
                Intent intent = new Intent(this, AddressPickerActivity.class);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("provinceCode", provinceCode);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", cityName);
                intent.putExtra("districtCode", districtCode);
                intent.putExtra("districtName", districtName);
                startActivityForResult(intent, 0x409);
                break;
            case R.id.tv_student_details_birthday:
                showBirthdayPicker();
                break;
            case R.id.tv_student_detailsInfo_scholl:
                // Schools are looked up per district, so the school picker opens only once a
                // district code exists; until then a toast asks for the location first.
                if (TextUtils.isEmpty(districtCode)) {
                    ToastHelper.showShortToast("请先选择所在地信息");
                } else {
                    Intent intent1 = new Intent(this, SelectSchollActivity.class);
                    intent1.putExtra("districtCode", districtCode);
                    // The chosen school returns under request code 0x40b as "schoolUuid" and
                    // "schoolName".
                    startActivityForResult(intent1, 0x40b);
                }
                break;
            case R.id.tv_student_detailsInfo_grade:
                // The loading dialog tells the user that grade data is being fetched; this case
                // itself only calls reloadUserDetails and does not open a picker.
                showLoadingDialog("获取数据中");
                presenter.reloadUserDetails();
                break;
        }
    }
    /**
     * Held in a field and replaced by a new popup on each gender click.
     */
    GenderSelectPopup genderDialog;

    //调用拍照和相册
    public void openPictureSelector() {
        // Single-image selection with the camera allowed, a fixed 1:1 crop and compression. The
        // result is matched in onActivityResult by PictureConfig.CHOOSE_REQUEST, and the
        // compressed path is what is kept.
        PictureSelector.create(StudentDetailsEditInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .cropCompressQuality(80)// 裁剪压缩质量 int
                .forResult(188);//结果回调onActivityResult code;
    }

    /**
     * Stays null until an image is chosen; submitUserInfo passes it to the presenter together with
     * the text fields.
     */
    private String avatarPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is used only by the image selector case; any other request code that returns
        // RESULT_OK falls to default and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调，取压缩后的路径
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, which matches the single-selection mode. The
                    // compressed path both previews the image and becomes the avatar to upload.
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        ImageLoader2.load(this, media.getCompressPath(), ivStudentDetailsHead);
                        avatarPath = media.getCompressPath();
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 0x408) {
            periodName = data.getStringExtra("xueduan");
            gradeName = data.getStringExtra("name");
            tvStudentDetailsInfoGrade.setText(data.getStringExtra("name"));
            gradeCode = data.getStringExtra("uuid");
        } else if (requestCode == 0x409) {
            // Reached only for result codes other than RESULT_OK and 0x408; a null intent, for
            // example after backing out of the picker, keeps the old address.
            if (data != null) {
                tvStudentDetailsInfoAddress.setText(data.getStringExtra("address"));
                // The comparison must run before districtCode is overwritten. For example,
                // switching from district X to Y clears the school code and label, because the
                // school belonged to X; picking X again keeps it.
                if (!TextUtils.equals(districtCode, data.getStringExtra("districtCode"))) {
                    schoolCode = "";
                    tvStudentDetailsInfoScholl.setText("");
                }
                provinceCode = data.getStringExtra("provinceCode");
                cityCode = data.getStringExtra("cityCode");
                districtCode = data.getStringExtra("districtCode");
                provinceName = data.getStringExtra("provinceName");
                cityName = data.getStringExtra("cityName");
                districtName = data.getStringExtra("districtName");
            }
        } else if (requestCode == 0x40b) {
            if (data != null) {
                // The label shows the school name, while the uuid is what submitUserInfo sends as
                // the school.
                schoolCode = data.getStringExtra("schoolUuid");
                tvStudentDetailsInfoScholl.setText(data.getStringExtra("schoolName"));
            }
        }
    }

    /**
     * 自定义日期选择器 年 - 月 - 日
     */
    public void showBirthdayPicker() {
        // 当前日期
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is formatted and split into year, month and day as the default starting
        // point. For example, "2024-07-15" gives 2024, 6 and 15, because the dialog counts months
        // from 0.
        String date = df.format(new Date(System.currentTimeMillis()));

        String[] minddate = date.split("-");//将得到的值按"-"分开
        int myyear = Integer.parseInt(minddate[0]);//得到当前年
        int mymonth = Integer.parseInt(minddate[1]) - 1;//得到当前月
        int myday = Integer.parseInt(minddate[2]);//得到当前日
        int style = DatePickerDialog.THEME_HOLO_LIGHT;

        // A non-empty birthday of exactly three dash-separated parts replaces the default. For
        // example, "2010-03-05" starts the dialog at 2010, month 2, day 5, while text with another
        // part count leaves today's date in place.
        if (!TextUtils.isEmpty(tvStudentDetailsBirthday.getText())) {
            String[] minddate1 = tvStudentDetailsBirthday.getText().toString().split("-");//将已选生日按"-"分开
            if (minddate1.length == 3) {
                myyear = Integer.parseInt(minddate1[0]);
                mymonth = Integer.parseInt(minddate1[1]) - 1;
                myday = Integer.parseInt(minddate1[2]);
            }
        }

        DatePickerDialog datePickerDialog = null;
        datePickerDialog = new DatePickerDialog(this,
                //设置dialog日历中的背景主题
                style,
                //设置监听
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        //Month是从0开始的，真实月份需要+1
                        String month_str = "";
                        String day_str = "";
                        // monthOfYear is 0-based, so values 0 to 8 are months 1 to 9 and get a
                        // leading zero. For example, monthOfYear 2 and dayOfMonth 5 give "03" and
                        // "05", so the text becomes "2010-03-05".
                        if (monthOfYear < 9) {
                            month_str = "0" + String.valueOf(monthOfYear + 1);
                        } else {
                            month_str = String.valueOf(monthOfYear + 1);
                        }

                        if (dayOfMonth < 10) {
                            day_str = "0" + String.valueOf(dayOfMonth);
                        } else {
                            day_str = String.valueOf(dayOfMonth);
                        }

                        String myd = String.format("%d-%s-%s", year, month_str, day_str);
                        tvStudentDetailsBirthday.setText(myd);
                    }
                }
                ,
                //选择日历中的年 月 日
                myyear, mymonth, myday);
        // AlertDialog buttons exist only after show(), so styling them has to come after this
        // call.
        datePickerDialog.show();
        //修改取消按钮
        Button buttonOk = datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE);//-2
        // Despite the variable name, this is the negative (cancel) button, and it gets the cancel
        // background.
        buttonOk.setTextColor(getResources().getColor(R.color.white));
        buttonOk.setBackground(getResources().getDrawable(R.drawable.view_security_unbind_tip_cancel_bg_3dp));

        //修改确定按钮
        Button buttonCancel = datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE);//-1
        // Despite its name, buttonCancel holds the positive (confirm) button and gets the confirm
        // background.
        buttonCancel.setTextColor(getResources().getColor(R.color.white));
        buttonCancel.setBackground(getResources().getDrawable(R.drawable.view_security_unbind_tip_confirm_bg_3dp));
    }

    private void submitUserInfo() {
        KeyboardUtils.hideKeyboard(this);
        // The checks run in order and stop at the first failure, each with its own toast, so at
        // most one message is shown.
        if (TextUtils.isEmpty(editStudentDetailsName.getText().toString())) {
            ToastHelper.showShortToast("姓名不能为空");
            return;
        }

        // Rejects a name made up only of dots, middle dots or spaces, for example "  " or "..".
        // These texts would otherwise pass the next pattern, which allows those characters.
        if (editStudentDetailsName.getText().toString().matches("^(\\.|·| )+$")) {
            ToastHelper.showShortToast("姓名不符合规则");
            return;
        }
        // A name must be 2 to 20 characters, each a letter, digit, underscore, CJK ideograph in
        // U+4E00 to U+FA29, character in U+E7C7 to U+E7F3, dot, space or middle dot. For example,
        // "A" fails on length and "Li Lei" passes. The check uses the untrimmed text, but the
        // trimmed text is what is sent.
        if (editStudentDetailsName.getText().toString().matches("^([a-zA-Z0-9_]|[\\u4E00-\\uFA29]|[\\uE7C7-\\uE7F3]|" + "\\.| |·){2,20}$") == false) {
            ToastHelper.showShortToast("姓名不符合规则");
            return;
        }
        if (TextUtils.isEmpty(editStudentDetailsNickname.getText().toString().trim())) {
            ToastHelper.showShortToast("昵称不能为空");
            return;
        }

        // Length is counted after trimming, so " a " counts as 1 and is rejected, while a
        // 31-character nickname is also rejected.
        if ((editStudentDetailsNickname.getText().toString().trim().length() > 30) || (editStudentDetailsNickname.getText().toString().trim().length() < 2)) {
            ToastHelper.showShortToast("昵称长度在2-30个字符以内");
            return;
        }
        // The signature limit counts the raw text, spaces included.
        if (editStudentDetailsInfoSing.getText().toString().length() > 60) {
            ToastHelper.showShortToast("个性签名长度不能超过60个字符");
            return;
        }
        // gradeCode is empty when the details fetch failed and no grade was picked, so saving is
        // blocked in that case.
        if (TextUtils.isEmpty(gradeCode)) {
            ToastHelper.showShortToast("年级不能为空");
            return;
        }

        showLoadingDialog("保存中");
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        // The token here comes from the cached login info, while initData used
        // UserInfoManager.getToken().
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        String gander = tvStudentDetailsGender.getText().toString();
        // This reverses the mapping in showUserDetails: the male label sends 1, the female label
        // 0, and any other text, including the undisclosed label, sends 2.
        if (gander.equals("男")) {
            req.setGender(1);
        } else if (gander.equals("女")) {
            req.setGender(0);
        } else {
            req.setGender(2);
        }
        // An empty signature is sent as a single space instead of an empty string.
        if (TextUtils.isEmpty(EditTextUtils.getText(editStudentDetailsInfoSing))) {
            req.setSignature(" ");
        } else {
            req.setSignature(EditTextUtils.getText(editStudentDetailsInfoSing));
        }
        req.setNickName(editStudentDetailsNickname.getText().toString().trim());
        req.setName(editStudentDetailsName.getText().toString().trim());
        // The birthday label's text is sent exactly as shown: the server's value, or "yyyy-MM-dd"
        // from the picker.
        req.setBirthday(tvStudentDetailsBirthday.getText().toString());
        req.setProvinceCode(provinceCode);
        req.setCityCode(cityCode);
        req.setDistrictCode(districtCode);
        req.setSchoolUuid(schoolCode);
        req.setGradeCode(gradeCode);
        // A null avatarPath means no new image was chosen; the result arrives in
        // showUpdateResultMessage.
        presenter.requestUpdateUserInfo(req, avatarPath);

    }

    @Override
    public void showSchoolList(List<getSchoolListResp> resp) {
        // The names and uuids are kept in two parallel lists, so index pos in the dialog matches
        // the same index in schoolUuid.
        final List<String> schoolName = new ArrayList<>();
        final List<String> schoolUuid = new ArrayList<>();
        int select_position = -1;
        for (int i = 0; i < resp.size(); i++) {
            getSchoolListResp temp;
            temp = resp.get(i);
            schoolName.add(temp.getName());
            schoolUuid.add(temp.getUuid());

            // select_position ends as the index of the last entry whose uuid equals schoolCode,
            // and stays -1 when nothing matches or no school is set.
            if (!TextUtils.isEmpty(schoolCode)) {
                if (schoolCode.equals(temp.getUuid())) {
                    select_position = i;
                }
            }

        }
        if (schoolName.size() > 0) {
            new MaterialDialog.Builder(this).title("学校选择").items(schoolName).itemsCallbackSingleChoice(select_position, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog materialDialog, View views, int pos, CharSequence charSequences) {
                    // An empty selection text leaves both the label and schoolCode unchanged.
                    if (!TextUtils.isEmpty(charSequences)) {
                        tvStudentDetailsInfoScholl.setText(charSequences);
                        schoolCode = schoolUuid.get(pos);
                    }
                    return true;
                }
            }).positiveText("确定").negativeText("取消").show();

        } else {
            // An empty list shows a toast and opens no dialog.
            ToastHelper.showShortToast("暂无该区县下的学校信息");
        }
    }
}
