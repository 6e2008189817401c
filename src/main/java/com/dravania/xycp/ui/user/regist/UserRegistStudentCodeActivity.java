/*
 * Loads an image code from the server keyed by a fresh random UUID and checks the user's
 * four-character answer through the presenter. Each refresh saves the UUID in "registsp", and the
 * check sends it back as the businessId. When the presenter reports success, the typed code is
 * also saved to "registsp" and the grade selection screen opens. That screen reads both values for
 * the registration request.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.glide.ImageLoader2;
import com.dravania.xycp.user.account.ImageValidateContract;
import com.dravania.xycp.model.req.user.regist.CheckImageValidateCodeReq;
import com.dravania.xycp.presenter2.ImageValidateCodePresenter;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.ServerUrls;

import java.util.UUID;

/**
 *注册时填写并校验图形验证码
 */
public class UserRegistStudentCodeActivity extends BaseActivity<ImageValidateCodePresenter> implements  View.OnClickListener,ImageValidateContract.ImageValidateView
{
    /**
     * Tapping this view loads a new image, and refreshCode loads into it, so it must be assigned
     * before the first refresh.
     */
    private ImageView codeImageView;


    public static void start(Context context)
    {
        Intent intent = new Intent(context,UserRegistStudentCodeActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void showImageValidateResult()
    {
        // Saved so the grade screen can send the checked code together with its UUID in the
        // registration request.
        PreferencesHelper.getInstance(this,"registsp").putString("userstudentcode",findCodeInput().getText().toString().trim());
        UserRegistStudentGradeActivity.start(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_regist_student_code;
    }

    @Override
    protected void initViews()
    {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar,"用户注册");

        codeImageView = (ImageView) findViewById(R.id.regist_student_code_iv);
        codeImageView.setOnClickListener(this);
        findViewById(R.id.regist_student_code_next).setOnClickListener(this);

        // Called after codeImageView is assigned, because refreshCode loads the image into it.
        refreshCode();
    }



    /**
     * The view is looked up again on every call instead of being kept in a field.
     */
    private EditText findCodeInput()
    {
        return (EditText) findViewById(R.id.regist_student_code_et);
    }



    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.regist_student_code_iv:
                refreshCode();
                break;
            case R.id.regist_student_code_next:

                if (TextUtils.isEmpty(findCodeInput().getText().toString().trim()))
                {
                    ToastHelper.showShortToast("验证码不能为空");
                }
                else
                {
                    // Only exactly four characters after trimming are sent: "ab12" is checked,
                    // while "ab1" or "ab123" only get a toast.
                    if(findCodeInput().getText().toString().trim().length()==4)
                    {
                        showLoadingDialog("校验中");
                        CheckImageValidateCodeReq req = new CheckImageValidateCodeReq();
                        req.setImageCode(findCodeInput().getText().toString().trim());
                        // The stored UUID ties the answer to the image currently on screen.
                        req.setBusinessId(PreferencesHelper.getInstance(this,"registsp").getString("userstudentcodeuuid",""));
                        presenter.requestImageValidateCheck(req);
                    }else
                    {
                        ToastHelper.showShortToast("验证码位数错误");
                    }
                }
                break;
            default:
                break;
        }
    }

    public void refreshCode(){
        // A new UUID on every refresh overwrites the previous one, so the check and the later
        // registration both use the id of the image shown last.
        String uuid = UUID.randomUUID().toString();
        PreferencesHelper.getInstance(this,"registsp").putString("userstudentcodeuuid",uuid);
        ImageLoader2.load(this,ServerUrls.of("https://api.service.example/v1/image/validateCode?uuid="+uuid),codeImageView);
    }
}
