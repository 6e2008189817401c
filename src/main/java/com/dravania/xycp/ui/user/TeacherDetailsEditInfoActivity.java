/*
 * Lets the signed-in teacher view and edit their profile: avatar, nickname, real name, gender,
 * birthday, period and subject, location, school and signature. initData asks the presenter for
 * the current user's details, and showUserDetails fills the views and copies the location, school
 * and subject codes into fields. Taps open a popup, a date dialog, an image picker or picker
 * activities, whose results onActivityResult writes back into those fields and views. saveUserInfo
 * validates the form, builds an update request and passes it to the presenter with any new avatar
 * path; showUpdateResultMessage reports the outcome and posts an update event.
 */
package com.dravania.xycp.ui.user;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dravania.xycp.event.UserInfoUpdatedEvent;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.req.user.UpdateUserInfoReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.presenter2.UserInfoPresenter;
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

/**
 * Acts as the view side of the user details contract: the presenter answers through
 * showUserDetails, showSchoolList and showUpdateResultMessage, while showUpdateResult and
 * showGradeGroups are left empty.
 */
public class TeacherDetailsEditInfoActivity extends BaseActivity<UserInfoPresenter> implements UserDetailsContract.UserDetailsView {


    @Bind(R.id.btn_query_cancel)
    ImageView btnQueryCancel;
    @Bind(R.id.btn_query_ok)
    TextView btnQueryOk;
    @Bind(R.id.iv_student_details_head)
    CircleImageView ivStudentDetailsHead;
    @Bind(R.id.edit_student_details_nickname)
    EditText editStudentDetailsNickname;
    @Bind(R.id.edit_student_details_name)
    EditText editStudentDetailsName;
    @Bind(R.id.tv_student_details_gender)
    TextView tvStudentDetailsGender;
    @Bind(R.id.tv_student_details_birthday)
    TextView tvStudentDetailsBirthday;
    @Bind(R.id.tv_student_detailsInfo_subject)
    TextView tvStudentDetailsInfoSubject;
    @Bind(R.id.tv_student_detailsInfo_address)
    TextView tvStudentDetailsInfoAddress;
    @Bind(R.id.tv_student_detailsInfo_scholl)
    TextView tvStudentDetailsInfoScholl;
    @Bind(R.id.tv_student_details_username)
    TextView tv_student_details_username;

    @Bind(R.id.edit_student_detailsInfo_sing)
    EditText editStudentDetailsInfoSing;
    /**
     * Replaced by the loaded response once it arrives; until then it holds the empty instance
     * created in initData.
     */
    GetUserDetailsInfoResp userDetails;

    /**
     * Codes of the current selections, seeded from the loaded details and replaced by picker
     * results; saveUserInfo sends them as they stand and refuses to save while districtCode,
     * schoolCode, periodCode or subjectCode is empty.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String schoolCode;
    private String gradeCode;
    private String periodCode;
    private String subjectCode;

    /**
     * Names kept only to pre-fill the address picker alongside the codes.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Compressed path of a newly picked avatar; it is null until an image is chosen and is passed
     * to the presenter as is on save.
     */
    private String avatarPath;


    /**
     * Launches the screen with no extras; all data is loaded in initData.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TeacherDetailsEditInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        // Created before the request so the field already holds an object while the response is
        // pending.
        userDetails = new GetUserDetailsInfoResp();
        GetUserDetailsInfoReq req2 = new GetUserDetailsInfoReq();
        // The request is keyed by the current user's uuid and session token, and the answer comes
        // back through showUserDetails.
        req2.setUserId(UserInfoManager.getInstance().getUserInfo().getUserUuid());
        req2.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestUserDetails(req2);
    }

    @Override
    protected void initViews() {
        // Injects this activity's dependencies through the activity component.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_details_edit_info;
    }





    /**
     * Recreated on every tap of the gender row.
     */
    GenderSelectPopup genderPopup;

    @Override
    public void showUserDetails(GetUserDetailsInfoResp resp, String error) {

        // A null response means the load failed; error is shown instead and no view is filled.
        if (resp != null) {
            this.userDetails = resp;
            ImageLoader2.load(this, resp.getAvatar(), ivStudentDetailsHead);
            editStudentDetailsNickname.setText(resp.getNickname());

            editStudentDetailsName.setText(resp.getName());
            // Gender arrives as a numeric string and must parse as an int: 1 shows 男, 0 shows 女
            // and any other number shows 保密. saveUserInfo maps these labels back to 1, 0 and 2.
            if (Integer.parseInt(resp.getGender()) == 1) {
                tvStudentDetailsGender.setText("男");
            } else if (Integer.parseInt(resp.getGender()) == 0) {
                tvStudentDetailsGender.setText("女");
            } else {
                tvStudentDetailsGender.setText("保密");
            }

            if (1 != resp.getType()) {
                resp.getType();
            }

            tv_student_details_username.setText(resp.getUsername());

            tvStudentDetailsBirthday.setText(resp.getBirthday());

            // When both are present they are joined with a middle dot, so period 高中 and subject 数学
            // give 高中·数学. Otherwise the two are concatenated without a separator, so a lone period
            // or subject shows on its own.
            if (!TextUtils.isEmpty(resp.getPeriodName()) && !TextUtils.isEmpty(resp.getSubjectName())) {
                tvStudentDetailsInfoSubject.setText(resp.getPeriodName() + "·" + resp.getSubjectName());
            } else if (TextUtils.isEmpty(resp.getPeriodName()) || TextUtils.isEmpty(resp.getSubjectName())) {
                tvStudentDetailsInfoSubject.setText(resp.getPeriodName() + resp.getSubjectName());
            }

            tvStudentDetailsInfoAddress.setText(resp.getProvinceName() + " " + resp.getCityName() + " " + resp.getDistrictName());
            tvStudentDetailsInfoScholl.setText(resp.getSchoolName());
            // HTML4 entities in the signature are decoded for editing; for example, &amp; becomes
            // &.
            editStudentDetailsInfoSing.setText(StringEscapeUtils.unescapeHtml4(resp.getSignature()));

            // Codes are kept in fields because the views show only names; saveUserInfo and the
            // pickers work from these codes.
            provinceCode = resp.getProvinceCode();
            cityCode = resp.getCityCode();
            districtCode = resp.getDistrictCode();
            schoolCode = resp.getSchoolCode();
            gradeCode = resp.getGradeCode();
            periodCode = resp.getPeriodCode();
            subjectCode = resp.getSubjectCode();

            provinceName = resp.getProvinceName();
            cityName = resp.getCityName();
            districtName = resp.getDistrictName();
        } else {
            ToastHelper.showShortToast(error);
        }
    }

    @Override
    public void showUpdateResult(boolean result) {

    }

    @Override
    public void showUpdateResultMessage(boolean result, String msg) {
        // Closes the loading dialog that saveUserInfo opened, whether or not the update succeeded.
        hideLoading();
        if (result) {
            showToast("保存成功");
            // On success an update event is posted on the RxBus so other subscribers can react;
            // the screen itself stays open.
            UserInfoUpdatedEvent event = new UserInfoUpdatedEvent();
            RxBus.getInstance().post(event);

        } else {
            ToastHelper.showShortToast(msg);
        }
    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> resp) {

    }

    @Override
    public void showSchoolList(List<getSchoolListResp> resp) {
        // The two lists are filled in step, so names and uuids share an index and the dialog's
        // chosen position maps straight to a uuid.
        List<String> schools = new ArrayList<>();
        final List<String> schoolUuid = new ArrayList<>();
        int index1 = -1;
        for (int i = 0; i < resp.size(); i++) {
            getSchoolListResp entity = resp.get(i);
            schools.add(entity.getName());
            schoolUuid.add(entity.getUuid());
            // Preselects the school whose uuid matches the current schoolCode. If none matches,
            // index1 stays -1 and the dialog opens with nothing selected; if the third entry
            // matches, index1 is 2.
            if (!TextUtils.isEmpty(schoolCode) && schoolCode.equals(entity.getUuid())) {
                index1 = i;
            }
        }

        if (schools.size() > 0) {
            new MaterialDialog.Builder(this)
                    .title((CharSequence) "学校选择")
                    .items(schools)
                    .itemsCallbackSingleChoice(index1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Returning true lets the selection stand; an item with empty text
                            // leaves the school unchanged.
                            if (!TextUtils.isEmpty(text)) {
                                tvStudentDetailsInfoScholl.setText(text);
                                schoolCode = schoolUuid.get(which);
                            }
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .show();
        } else {
            // An empty list means the district has no schools, so no dialog is shown.
            ToastHelper.showShortToast("暂无该区县下的学校信息");
        }
    }

    @OnClick({R.id.btn_query_cancel, R.id.btn_query_ok, R.id.iv_student_details_head,
            R.id.tv_student_details_gender, R.id.tv_student_details_birthday, R.id.tv_student_detailsInfo_subject,
            R.id.tv_student_detailsInfo_address, R.id.tv_student_detailsInfo_scholl})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; cancel finishes the screen without saving, so
        // unsaved edits are discarded.
        switch (view.getId()) {
            case R.id.btn_query_cancel:
                finish();
                break;
            case R.id.btn_query_ok:
                saveUserInfo();
                break;
            case R.id.iv_student_details_head:
                openPictureSelector();
                break;
            case R.id.tv_student_details_gender://性别
                // The popup is seeded with the label currently shown and writes the chosen label
                // back; saveUserInfo later turns that label text into a gender code.
                genderPopup = new GenderSelectPopup(this, tvStudentDetailsGender.getText().toString());
                genderPopup.setCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void onResult(Object o) {
                        tvStudentDetailsGender.setText(o.toString());
                    }
                });
                genderPopup.showAtLocation(tvStudentDetailsGender, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_student_details_birthday://生日

                showBirthdayPicker();

                break;
            case R.id.tv_student_detailsInfo_subject:

                // The subject picker receives the current school and selections, and its answer is
                // handled in onActivityResult under 1034.
                Intent intent = new Intent(this, SelectPeriodAndSubjectActivity.class);
                intent.putExtra("schoolUuid", schoolCode);
                intent.putExtra("periodCode", periodCode);
                intent.putExtra("subjectCode", subjectCode);
                startActivityForResult(intent, 1034);
                break;
            case R.id.tv_student_detailsInfo_address://所在地
                // The address picker is pre-filled with the codes and names of the current
                // province, city and district, and it answers under request code 1033.
                intent = new Intent(this, AddressPickerActivity.class);

                intent.putExtra("provinceName", provinceName);
                intent.putExtra("provinceCode", provinceCode);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", cityName);
                intent.putExtra("districtCode", districtCode);
                intent.putExtra("districtName", districtName);
                startActivityForResult(intent, 1033);

                break;
            case R.id.tv_student_detailsInfo_scholl:
                // Schools are listed per district, so picking one needs a district first; the
                // picker then opens for that district only.
                if (TextUtils.isEmpty(districtCode)) {
                    ToastHelper.showShortToast("请先选择所在地信息");
                    return;
                }
                intent = new Intent(this, SelectSchollActivity.class);
                intent.putExtra("districtCode", districtCode);
                startActivityForResult(intent, 1035);
                break;

        }
    }


    public void openPictureSelector() {
        // Opens the gallery, with the camera allowed, for exactly one image, cropped square and
        // compressed; the result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(    1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode     (PictureConfig.SINGLE)
                .previewImage(true)//是否可预览图片
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide加载宽高
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .cropCompressQuality(80)// 裁剪压缩质量
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 界面返回回调接口实现
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the avatar picker's result is read under RESULT_OK. The subject, address and school
        // results are handled in the else branch, so those pickers must finish with a result code
        // other than RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed file is shown at once and kept in avatarPath; it reaches the
                    // presenter only when the form is saved.
                    if (selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        ImageLoader2.load(this, media.getCompressPath(), ivStudentDetailsHead);
                        avatarPath = media.getCompressPath();
                    }


                    break;
            }
        } else {

            // the subject picker reports its result through the result code
            if (resultCode == 1034) {
                if (data != null) {
                    tvStudentDetailsInfoSubject.setText(data.getStringExtra("periodName") + "·" + data.getStringExtra("subjectName"));
                    periodCode = data.getStringExtra("periodCode");
                    subjectCode = data.getStringExtra("subjectCode");
                }
                // Returns at once so that no request-code branch below runs for this result.
                return;
            } else if (requestCode == 1033) {
                if (data != null) {
                    tvStudentDetailsInfoAddress.setText(data.getStringExtra("address"));
                    // Schools belong to a district, so a changed district invalidates the chosen
                    // school. schoolCode is cleared, and saving is refused until a school is
                    // picked again.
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
            } else if (requestCode == 1035) {
                if (data != null) {
                    // The school picker answers with the uuid under schoolUuid, which is stored as
                    // schoolCode.
                    schoolCode = data.getStringExtra("schoolUuid");
                    tvStudentDetailsInfoScholl.setText(data.getStringExtra("schoolName"));
                }
            }
        }
    }


    /**
     * 展示bitrhday选择器
     */
    public void showBirthdayPicker() {
        // The dialog opens on today's date unless the birthday field already holds a yyyy-MM-dd
        // value, which then becomes the default; text that splits into anything other than three
        // parts is ignored.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String defDate = sdf.format(new Date(System.currentTimeMillis()));
        String[] def = defDate.split("-");
        int defYear = Integer.parseInt(def[0]);
        // Subtracting 1 converts the text's 1-based month to the 0-based month DatePickerDialog
        // expects; for example, today being 2001-03-05 gives month 2.
        int defMonth = Integer.parseInt(def[1]) - 1;
        int defDay = Integer.parseInt(def[2]);
        if (!TextUtils.isEmpty(tvStudentDetailsBirthday.getText())) {
            String[] strings = tvStudentDetailsBirthday.getText().toString().split("-");
            if (strings.length == 3) {
                defYear = Integer.parseInt(strings[0]);
                defMonth = Integer.parseInt(strings[1]) - 1;
                defDay = Integer.parseInt(strings[2]);
            }
        }

        DatePickerDialog dateDialog = new DatePickerDialog(TeacherDetailsEditInfoActivity.this, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        String month;
                        // The 0-based month is zero-padded when below 9, which covers months 1 to
                        // 9. For example, i = 2001, i1 = 2 and i2 = 5 write 2001-03-05, the same
                        // format the default parsing above reads back.
                        if (i1 < 9) {
                            month = "0" + (i1 + 1);
                        } else {
                            month = "" + (i1 + 1);
                        }
                        String off = "";
                        if (i2 < 10) {
                            off = "0" + i2;
                        } else {
                            off = "" + i2;
                        }
                        tvStudentDetailsBirthday.setText(String.format("%d-%s-%s", i, month, off));
                    }
                },
                defYear,//DatePickerDialog内容选择器默认显示的时间
                defMonth,
                defDay);
        dateDialog.show();
        // Buttons are fetched after show() because the dialog creates them only when shown; they
        // are then recoloured and given custom backgrounds.
        final Button cancel = (Button) dateDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        final Button ok = (Button) dateDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        cancel.setTextColor(getResources().getColor(R.color.white));
        ok.setTextColor(getResources().getColor(R.color.white));
        cancel.setBackground(getResources().getDrawable(R.drawable.view_security_unbind_tip_cancel_bg_3dp));
        ok.setBackground(getResources().getDrawable(R.drawable.view_security_unbind_tip_confirm_bg_3dp));
    }


    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        // Checks run in order and stop at the first failure with a toast, so at most one message
        // appears per save attempt.
        KeyboardUtils.hideKeyboard(this);
        if (TextUtils.isEmpty(editStudentDetailsName.getText().toString())) {
            ToastHelper.showShortToast("姓名不能为空");
            return;
        }
        // Rejects a name made only of dots, middle dots and spaces, which would otherwise pass the
        // next pattern.
        if (editStudentDetailsName.getText().toString().matches("^(\\.|·| )+$")) {
            ToastHelper.showShortToast("姓名不符合规则");
            return;
        }
        // The untrimmed name must be 2 to 20 characters long, and each character must be a letter,
        // digit, underscore, dot, space, middle dot or one from the listed Unicode ranges.
        if (!editStudentDetailsName.getText().toString().matches("^([a-zA-Z0-9_]|[\\u4E00-\\uFA29]|[\\uE7C7-\\uE7F3]|\\.| |·){2,20}$")) {
            ToastHelper.showShortToast("姓名不符合规则");
            return;
        }

        if (TextUtils.isEmpty(editStudentDetailsNickname.getText().toString().trim())) {
            ToastHelper.showShortToast("昵称不能为空");
            return;
        }
        // Length is measured after trimming, so surrounding spaces do not count toward the 2 to 30
        // limit.
        if (editStudentDetailsNickname.getText().toString().trim().length() > 30 || editStudentDetailsNickname.getText().toString().trim().length() < 2) {
            ToastHelper.showShortToast("昵称长度在2-30个字符以内");
            return;
        }


        // The signature limit applies to the raw, untrimmed text.
        if (editStudentDetailsInfoSing.getText().toString().length() > 60) {
            ToastHelper.showShortToast("个性签名长度不能超过60个字符");
            return;
        }

        // Location, school, and period with subject are checked through their stored codes, not
        // through the visible text.
        if (TextUtils.isEmpty(districtCode)) {
            ToastHelper.showShortToast("所在地不能为空");
            return;
        }

        if (TextUtils.isEmpty(schoolCode)) {
            ToastHelper.showShortToast("学校不能为空");
            return;
        }


        if (TextUtils.isEmpty(periodCode) || TextUtils.isEmpty(subjectCode)) {
            ToastHelper.showShortToast("主教科目不能为空");
            return;
        }

        // The loading dialog stays up until showUpdateResultMessage hides it.
        showLoadingDialog("保存中");
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        String genderStr = tvStudentDetailsGender.getText().toString();
        // Maps the shown label back to the codes read in showUserDetails: 男 to 1, 女 to 0, and
        // anything else, including 保密, to 2.
        if (genderStr.equals("男")) {
            req.setGender(1);
        } else if (genderStr.equals("女")) {
            req.setGender(0);
        } else {
            req.setGender(2);
        }

        // An empty signature is sent as a single space rather than an empty string.
        if (TextUtils.isEmpty(EditTextUtils.getText(editStudentDetailsInfoSing))) {
            req.setSignature(" ");
        } else {
            req.setSignature(EditTextUtils.getText(editStudentDetailsInfoSing));
        }




        // Nickname and name are sent trimmed, while the birthday is sent as shown, either
        // yyyy-MM-dd or empty.
        req.setNickName(editStudentDetailsNickname.getText().toString().trim());
        req.setName(editStudentDetailsName.getText().toString().trim());
        req.setBirthday(tvStudentDetailsBirthday.getText().toString());

        req.setProvinceCode(provinceCode);
        req.setCityCode(cityCode);
        req.setDistrictCode(districtCode);
        req.setSchoolUuid(schoolCode);

        req.setPeriodCode(periodCode);
        req.setSubjectCode(subjectCode);

        // avatarPath is null when no new image was picked, and it is passed with the request
        // either way.
        presenter.requestUpdateUserInfo(req, avatarPath);

    }


}
