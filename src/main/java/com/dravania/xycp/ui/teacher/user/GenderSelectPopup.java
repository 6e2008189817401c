/*
 * Lets the user pick one of three gender values in a popup and report the choice. The constructor
 * looks up the option rows, their icons and the two buttons in contentView, makes the popup itself
 * the click handler for all five, and highlights the icon that matches the gender passed in.
 * Tapping an option updates the gender field and moves the highlight. Confirm passes the field to
 * callback and dismisses; cancel dismisses without reporting anything.
 */
package com.dravania.xycp.ui.teacher.user;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BasePopupWindow;

/**
 * 性别选择弹窗
 */
public class GenderSelectPopup extends BasePopupWindow{


    LinearLayout nanLayout;
    LinearLayout nvLayout;
    LinearLayout baomiLayout;
    ImageView nanIcon;
    ImageView nvIcon;
    ImageView baomiIcon;
    TextView cancelText;
    TextView confirmText;

    /**
     * Holds the current choice. It starts as the constructor argument and changes only when an
     * option row is tapped.
     */
    String gender = "";

    /**
     * gender must be non-null, because equals is called on it below. The views are read from
     * contentView right after super, so the superclass constructor must have made it ready by
     * then.
     */
    public GenderSelectPopup(Activity activity, String gender){
        super(activity);
        this.gender = gender;

        nanLayout = (LinearLayout)contentView.findViewById(R.id.pop_gender_nan);
        nvLayout = (LinearLayout)contentView.findViewById(R.id.pop_gender_nv);
        baomiLayout = (LinearLayout)contentView.findViewById(R.id.pop_gender_baomi);

        nanIcon = (ImageView)contentView.findViewById(R.id.iv_gender_nan);
        nvIcon = (ImageView)contentView.findViewById(R.id.iv_gender_nv);
        baomiIcon = (ImageView)contentView.findViewById(R.id.iv_gender_baomi);
        cancelText = (TextView)contentView.findViewById(R.id.tv_cancel_gender);
        confirmText = (TextView) contentView.findViewById(R.id.tv_affirm_gender);

        confirmText.setOnClickListener(GenderSelectPopup.this);
        cancelText.setOnClickListener(GenderSelectPopup.this);
        nanLayout.setOnClickListener(this);
        baomiLayout.setOnClickListener(this);
        nvLayout.setOnClickListener(this);

        if(gender.equals("男")){
            resetIcons();
            selectIcon(nanIcon);
        }else if(gender.equals("女")){
            resetIcons();
            selectIcon(nvIcon);
        }else{
            resetIcons();
            selectIcon(baomiIcon);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_select_gender;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pop_gender_baomi:
                gender = "保密";
                resetIcons();
                selectIcon(baomiIcon);
                break;
            case R.id.pop_gender_nan:
                gender = "男";
                resetIcons();
                selectIcon(nanIcon);
                break;
            case R.id.pop_gender_nv:
                gender = "女";
                resetIcons();
                selectIcon(nvIcon);
                break;
            case R.id.tv_cancel_gender:
                dismiss();
                break;
            case R.id.tv_affirm_gender:
                // Reports the field as it stands, either the constructor value or the last tapped
                // option.
                callback.onResult(gender);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Runs before every selectIcon, so exactly one icon shows the selected drawable.
     */
    private void resetIcons(){
        baomiIcon.setImageResource(R.drawable.myclss_edit_subject_nomal);
        nanIcon.setImageResource(R.drawable.myclss_edit_subject_nomal);
        nvIcon.setImageResource(R.drawable.myclss_edit_subject_nomal);
    }

    private void selectIcon(ImageView iv){
        iv.setImageResource(R.drawable.myclss_edit_subject_select_1);
    }

}
