/*
 * Builds a screen where a teacher edits their profile: name, nickname, signature, gender,
 * birthday, avatar, school and location. initData binds the views, wires the click handlers and
 * asks the presenter for the current details, which come back through showUserDetails. The
 * location and school codes are shared state: showUserDetails fills them, the location result in
 * onActivityResult overwrites them, and both click handlers pass them to the picker screen.
 * submitUserInfo checks the inputs and sends an update together with avatarPath.
 * showUpdateResultMessage then refreshes the cached user, posts an update event and reloads the
 * details.
 */
package com.dravania.xycp.ui.teacher.user;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseFragment;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.event.UserInfoUpdateEvent;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;
import com.dravania.xycp.model.req.user.UpdateUserInfoReq;
import com.dravania.xycp.model.resp.common.GetGradeGroupByPeriodListResp;
import com.dravania.xycp.model.resp.user.GetUserDetailsInfoResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.presenter2.UserInfoPresenter;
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
 * 编辑完善用户信息
 *
 */
public class EditTeacherUserDetailsInfoBaseInfoFragment extends BaseFragment<UserInfoPresenter> implements UserDetailsContract.UserDetailsView {

    // 头像
    private CircleImageView avatarView;
    /**
     * Username and role are only displayed; neither is read back when the update is sent.
     */
    private TextView usernameView;
    private TextView roleNameView;
    // 性别
    private TextView genderView;
    // 生日
    private TextView birthdayView;

    // 学校名
    private TextView schoolView;

    // 所在地
    private TextView addressView;

    /**
     * Codes and names of the chosen province, city, district and school. submitUserInfo sends only
     * the codes, and it refuses to submit while schoolCode or districtCode is empty.
     */
    private String cityName;
    private String cityCode;
    private String provinceName;
    private String provinceCode;
    private String districtCode;
    private String districtName;
    private String schoolCode;
    private String schoolName;

    // 选中的头像地址（从相册或相机获取）
    private String avatarPath;


    /**
     * Creates the fragment with an empty arguments Bundle; no per-instance data is passed in.
     */
    public static EditTeacherUserDetailsInfoBaseInfoFragment newInstance() {
        Bundle args = new Bundle();
        EditTeacherUserDetailsInfoBaseInfoFragment fragment = new EditTeacherUserDetailsInfoBaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_base_info;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViews2() {
        // Runs this fragment's dependency injection through the component built by the base class.
        buildFragmentComponent().inject(this);
    }


    public void openImagePicker() {

        // Opens the gallery for exactly one image, with the camera allowed, a 1:1 crop and
        // compression on. The result comes back to onActivityResult under request code 188.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).theme(R.style.picture_default_style).maxSelectNum(1).minSelectNum(1).imageSpanCount(4).selectionMode(1).previewImage(true).previewVideo(false).enablePreviewAudio(false).isCamera(true).isZoomAnim(true).enableCrop(true).compress(true).glideOverride(160, 160).withAspectRatio(1, 1).hideBottomControls(true).isGif(false).freeStyleCropEnabled(false).circleDimmedLayer(false).showCropFrame(false).showCropGrid(false).openClickSound(false).cropCompressQuality(80).forResult(188);

    }

    /**
     * The picker starts from the birthday already shown, or from a fixed default date when the
     * field is empty or doesn't split into three parts. A non-numeric part makes Integer.parseInt
     * throw.
     */
    public void showBirthdayPicker() {
        int year = 2000;
        int month = 6;
        int day = 6;
        if (!TextUtils.isEmpty(birthdayView.getText())) {
            String[] dates = birthdayView.getText().toString().split("-");
            if (dates.length == 3) {
                year = Integer.parseInt(dates[0]);
                // DatePickerDialog months count from zero, so the stored month is lowered by one;
                // "2001-03-05" opens on year 2001, month 2, day 5.
                month = Integer.parseInt(dates[1]) - 1;
                day = Integer.parseInt(dates[2]);
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // This turns the zero-based month back into a two-digit month. Month 8 gives "09"
                // and month 9 gives "10", so the output is always yyyy-MM-dd, the same form that
                // showBirthdayPicker parses.
                String m = month < 9 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
                String d = dayOfMonth < 10 ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                birthdayView.setText(String.format("%d-%s-%s", year, m, d));
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    public void showGenderDialog() {
        // The index preselects a dialog item: 0 for "男", 1 for "女", 2 for any other non-empty
        // label. With -1 nothing is preselected.
        int selectedIndex = -1;
        if (!TextUtils.isEmpty(genderView.getText())) {
            if (genderView.getText().equals("男")) {
                selectedIndex = 0;
            } else if (genderView.getText().equals("女")) {
                selectedIndex = 1;
            } else {
                selectedIndex = 2;
            }
        }
        new MaterialDialog.Builder(getActivity()).title("性别").items(R.array.gender_array).itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // Returning true accepts the choice. The label written here is the text that
                // submitUserInfo later maps to a gender code.
                genderView.setText(text);
                return true;
            }
        }).positiveText("确定").show();
    }


    /**
     * These getters look the EditTexts up again on every call instead of caching them, so they
     * only work while rootView is set.
     */
    private EditText getNameEditText() {
        return  rootView.findViewById(R.id.user_details_name);
    }

    private EditText getNicknameEditText() {
        return  rootView.findViewById(R.id.user_details_nickname);
    }

    private EditText getSignatureEditText() {
        return  rootView.findViewById(R.id.signature_tv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful image pick stores the compressed file path. It becomes the avatar sent on
        // the next submit and cached after a successful save.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection list leaves the current avatar and avatarPath unchanged.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    ImageLoader2.load(getActivity(), media.getCompressPath(), avatarView);
                    avatarPath = media.getCompressPath();
                }
            }

        } else {
            // The location result is read only when the result code is not RESULT_OK, the request
            // code is 1001 and an Intent came back. It replaces all eight location fields and both
            // location views.
            if (requestCode == 1001 && data != null) {
                provinceCode = data.getStringExtra("proviceUuid");
                provinceName = data.getStringExtra("proviceName");
                cityCode = data.getStringExtra("cityUuid");
                cityName = data.getStringExtra("cityName");
                districtCode = data.getStringExtra("areaUuid");
                districtName = data.getStringExtra("areaName");
                schoolCode = data.getStringExtra("schoolUuid");
                schoolName = data.getStringExtra("schoolName");
                schoolView.setText(schoolName);
                addressView.setText(provinceName + " " + cityName + " " + districtName);
            }
        }
    }

    @Override
    protected void initData() {
        // Views must be bound here before any listener or showUserDetails touches them.
        avatarView = (CircleImageView) rootView.findViewById(R.id.userIconIV);
        usernameView = (TextView) rootView.findViewById(R.id.user_details_username);
        roleNameView = (TextView) rootView.findViewById(R.id.user_details_role_name);
        genderView = (TextView) rootView.findViewById(R.id.user_details_gender);
        birthdayView = (TextView) rootView.findViewById(R.id.user_details_birthday);

        schoolView = rootView.findViewById(R.id.user_details_schollName);
        schoolView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The school view and the address view both open the same picker, seeded with the
                // current codes so that it can start from the existing selection.
                ChangeScholleAndPlaceActivity.start(getActivity(), provinceCode, provinceName, cityCode, cityName, districtCode, districtName, schoolCode, schoolName);
            }
        });
        addressView = rootView.findViewById(R.id.user_details_address);
        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeScholleAndPlaceActivity.start(getActivity(), provinceCode, provinceName, cityCode, cityName, districtCode, districtName, schoolCode, schoolName);
            }
        });

        rootView.findViewById(R.id.user_details_gender_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGenderDialog();
            }
        });
        rootView.findViewById(R.id.user_details_birthday_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthdayPicker();
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });
        // 请求用户信息
        GetUserDetailsInfoReq req = new GetUserDetailsInfoReq();
        // The user id and token come from UserInfoManager, so a logged-in user must already be
        // cached.
        req.setUserId(UserInfoManager.getInstance().getUserInfo().getUserUuid());
        req.setToken(UserInfoManager.getInstance().getToken());
        presenter.requestUserDetails(req);

        rootView.findViewById(R.id.user_teacher_class_info_grade_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitUserInfo();
            }
        });
    }

    @Override
    public void showUserDetails(GetUserDetailsInfoResp result, String msg) {
        // A null result means the request failed, and only the message is shown; a non-null result
        // fills every field and resets the location state.
        if (result != null) {
            getNameEditText().setText(result.getName());
            getNicknameEditText().setText(result.getNickname());
            getSignatureEditText().setText(result.getSignature());
            addressView.setText(result.getProvinceName() + " " + result.getCityName() + " " + result.getDistrictName());
            schoolView.setText(result.getSchoolName());
            usernameView.setText(result.getUsername());

            // The role label is set only for type 1 and type 3; any other type leaves the previous
            // text.
            if (1 == result.getType()) {
                roleNameView.setText("学生");
            } else if (3 == result.getType()) {
                roleNameView.setText("教师");
            }

            ImageLoader2.load(getActivity(), result.getAvatar(), avatarView);
            // Gender arrives as a string and is parsed. 1 maps to "男", 0 to "女" and anything else
            // to "保密", matching the codes 1, 0 and 2 that submitUserInfo sends.
            if (Integer.parseInt(result.getGender()) == 1) {
                genderView.setText("男");
            } else if (Integer.parseInt(result.getGender()) == 0) {
                genderView.setText("女");

            } else {
                genderView.setText("保密");
            }

            birthdayView.setText(result.getBirthday());

            // These fields overwrite any location chosen earlier. Because a successful save
            // triggers a reload, they end up matching the server.
            provinceCode = result.getProvinceCode();
            provinceName = result.getProvinceName();
            cityCode = result.getCityCode();
            cityName = result.getCityName();
            districtCode = result.getDistrictCode();
            districtName = result.getDistrictName();
            schoolCode = result.getSchoolCode();
            schoolName = result.getSchoolName();
        } else {
            ToastHelper.showShortToast(msg);
        }

    }

    @Override
    public void showUpdateResultMessage(boolean isSuccess, String msg) {
        hideLoading();
        if (isSuccess) {
            ToastHelper.showShortToast("保存成功");
            // The cached display name is the real name, or the nickname when the name is empty.
            // submitUserInfo already rejects an empty name, so this field normally gets the name.
            if (TextUtils.isEmpty(getNameEditText().getText().toString())) {
                UserInfoManager.getInstance().updateAvatarAndNickname(avatarPath, getNicknameEditText().getText().toString());
            } else {
                UserInfoManager.getInstance().updateAvatarAndNickname(avatarPath, getNameEditText().getText().toString());
            }
            // The event is posted after the cache is updated, so any subscriber reading
            // UserInfoManager sees the new avatar and name.
            UserInfoUpdateEvent emptyEvent = new UserInfoUpdateEvent();
            RxBus.getInstance().post(emptyEvent);
            GetUserDetailsInfoReq req = new GetUserDetailsInfoReq();
            req.setUserId(UserInfoManager.getInstance().getUserInfo().getUserUuid());
            req.setToken(UserInfoManager.getInstance().getToken());
            presenter.requestUserDetails(req);
        } else {
            ToastHelper.showShortToast(msg);
        }
    }

    private void submitUserInfo() {
        KeyboardUtils.hideKeyboard(getActivity());
        // Checks run in order and stop at the first failure, showing its message: name, nickname,
        // school, district, then signature.
        if (TextUtils.isEmpty(getNameEditText().getText().toString())) {
            ToastHelper.showShortToast("姓名不能为空");
            return;
        }
        // A name made only of dots, middle dots or spaces is rejected first, because the next
        // pattern would accept it. ". ." fails here, while "A." passes both checks.
        if (getNameEditText().getText().toString().matches("^(\\.|·| )+$")) {
            ToastHelper.showShortToast("姓名不符合规则");
            return;
        }
        // The name must be 2 to 20 characters from letters, digits, underscore, the listed Unicode
        // ranges, dot, space or middle dot.
        if (!getNameEditText().getText().toString().matches("^([a-zA-Z0-9_]|[\\u4E00-\\uFA29]|[\\uE7C7-\\uE7F3]|\\.| |·){2,20}$")) {
            ToastHelper.showShortToast("姓名不符合规则");
            return;
        }

        if (TextUtils.isEmpty(getNicknameEditText().getText().toString())) {
            ToastHelper.showShortToast("昵称不能为空");
            return;
        }

        // Nickname length is checked on the untrimmed text, but the value sent is trimmed. So " a
        // " passes with length 3 and is then sent as "a".
        if (getNicknameEditText().getText().toString().length() > 30 || getNicknameEditText().getText().toString().length() < 2) {
            ToastHelper.showShortToast("昵称长度在2-30个字符以内");
            return;
        }

        if (TextUtils.isEmpty(schoolCode)) {
            ToastHelper.showShortToast("学校不能为空");
            return;
        }

        if (TextUtils.isEmpty(districtCode)) {
            ToastHelper.showShortToast("所在地不能为空");
            return;
        }

        if (getSignatureEditText().getText().toString().length() > 60) {
            ToastHelper.showShortToast("个性签名长度不能超过60个字符");
            return;
        }

        // The loading dialog shown here is dismissed by hideLoading in showUpdateResultMessage.
        showLoadingDialog("保存中");
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.setToken(UserInfoManager.getInstance().getUserInfo().getToken());
        // Gender text maps back to 1 for "男", 0 for "女" and 2 for anything else, including an
        // empty label.
        String genderTemp = genderView.getText().toString();
        if (genderTemp.equals("男")) {
            req.setGender(1);
        } else if (genderTemp.equals("女")) {
            req.setGender(0);
        } else {
            req.setGender(2);
        }
        // An empty signature is sent as a single space rather than as an empty value.
        if (TextUtils.isEmpty(EditTextUtils.getText(getSignatureEditText()))) {
            req.setSignature(" ");
        } else {
            req.setSignature(EditTextUtils.getText(getSignatureEditText()));
        }
        req.setNickName(getNicknameEditText().getText().toString().trim());
        req.setName(getNameEditText().getText().toString().trim());
        // Birthday is sent as shown, in the yyyy-MM-dd form written by the date picker or loaded
        // from the server.
        req.setBirthday(birthdayView.getText().toString());
        req.setProvinceCode(provinceCode);
        req.setCityCode(cityCode);
        req.setDistrictCode(districtCode);
        req.setSchoolUuid(schoolCode);

        // avatarPath is null unless an image was picked during this fragment's life, and it is
        // passed to the presenter either way.
        presenter.requestUpdateUserInfo(req, avatarPath);

    }

    /**
     * This contract callback and the two below are left empty, so those results are ignored on
     * this screen.
     */
    @Override
    public void showUpdateResult(boolean isSuccess) {

    }

    @Override
    public void showGradeGroups(List<GetGradeGroupByPeriodListResp> list) {

    }

    @Override
    public void showSchoolList(List<getSchoolListResp> list) {

    }
}
