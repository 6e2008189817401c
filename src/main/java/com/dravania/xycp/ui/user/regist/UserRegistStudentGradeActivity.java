/*
 * Student registration screen that loads the grade list through the presenter, shows it as a
 * wrapping flexbox grid, and allows one grade to be selected. Next builds a StudentRegistReq from
 * the "registsp" values (name, password, image code and its UUID) plus the selected grade's uuid.
 * When the "wxfile" flag is 1 it also adds nickname, unionId, type "2" and a signed key taken from
 * the latest WXEntryRespDB row. On success both preference files are cleared, WXEntryRespDB rows
 * of type 100 are deleted, and the success screen opens with mode 1.
 */
package com.dravania.xycp.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.user.account.StudentRegistContract;
import com.dravania.xycp.model.req.BlankReq;
import com.dravania.xycp.model.req.user.regist.StudentRegistReq;
import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.user.WXEntryRespDB;
import com.dravania.xycp.presenter2.StudentRegistPresenter;
import com.dravania.xycp.ui.common.GradeSubjectAdapter;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.SignUtils;
import com.dravania.xycp.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.litepal.crud.DataSupport;

public class UserRegistStudentGradeActivity extends BaseActivity<StudentRegistPresenter> implements StudentRegistContract.StudentRegistView
{
    public RecyclerView gradeRecycler;
    /**
     * Keeps copies of the clicked grade's uuid and name; it starts as an empty object, so its uuid
     * stays empty until a grade is tapped.
     */
    public GetGradeListResp selectedGrade;
    private MultiTypeAdapter gradeAdapter;
    /**
     * This same list is handed to the adapter, so adding to it and notifying is all it takes to
     * show new grades.
     */
    public List<GetGradeListResp> grades  = new ArrayList<>();


    public static void start(Context context)
    {
        Intent intent = new Intent(context,UserRegistStudentGradeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_regist_grade;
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

        gradeRecycler = (RecyclerView) findViewById(R.id.regist_grade_recycle);

        gradeAdapter = new MultiTypeAdapter();

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        gradeRecycler.setLayoutManager(layoutManager);
        // Created empty before any click, so the Next check can call getUuid without a null
        // object.
        selectedGrade = new GetGradeListResp();

        GradeSubjectAdapter.OnGradeClickListener onGradeClickListener = new GradeSubjectAdapter.OnGradeClickListener()
        {
            @Override
            public void onGradeClick( GetGradeListResp resp)
            {
                // Keeps a single selection: tapping B in A, B, C sets the flags to 0, 1, 0, and
                // the full refresh below redraws all items.
                for (int i = 0; i < grades.size(); i++)
                {
                    GetGradeListResp item = grades.get(i);
                    if(item.getUuid().equals(resp.getUuid()))
                    {
                        item.setSelected(1);
                    }else
                    {
                        item.setSelected(0);
                    }
                }
                // The fields are copied into selectedGrade, so it does not hold a reference to the
                // list item.
                selectedGrade.setUuid(resp.getUuid());
                selectedGrade.setName(resp.getName());

                gradeAdapter.notifyDataSetChanged();
            }
        };
        gradeAdapter.register(GetGradeListResp.class,new GradeSubjectAdapter(onGradeClickListener));
        gradeAdapter.setItems(grades);
        gradeRecycler.setAdapter(gradeAdapter);
        showLoading();
        presenter.requestGradeList(new BlankReq());

        findViewById(R.id.regist_grade_next).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The uuid is empty until a grade has been tapped, so this blocks registration
                // without a grade.
                if(TextUtils.isEmpty(selectedGrade.getUuid()))
                {
                    ToastHelper.showShortToast("请选择年级信息");
                }
                else
                {
                    StudentRegistReq req = new StudentRegistReq();
                    String name = PreferencesHelper.getInstance(UserRegistStudentGradeActivity.this,"registsp").getString("usename","");
                    String pass = PreferencesHelper.getInstance(UserRegistStudentGradeActivity.this,"registsp").getString("usepasswd","");
                    String imageCode = PreferencesHelper.getInstance(UserRegistStudentGradeActivity.this,"registsp").getString("userstudentcode","");
                    String imageCodeUuid = PreferencesHelper.getInstance(UserRegistStudentGradeActivity.this,"registsp").getString("userstudentcodeuuid","");

                    String gradeCode = selectedGrade.getUuid();

                    // The image code and the UUID it was issued under are sent as the same pair
                    // the previous screen checked.
                    req.setBusinessId(imageCodeUuid);
                    req.setCode(imageCode);
                    req.setGradeCode(gradeCode);
                    req.setPassword(pass);
                    req.setUsername(name);

                    int flag = PreferencesHelper.getInstance(UserRegistStudentGradeActivity.this,"wxfile").getInt("flag",0);
                    // Only a flag value of 1 in "wxfile" adds the fields from the latest
                    // WXEntryRespDB row.
                    if(flag==1){
                        WXEntryRespDB wxEntryRespDB = DataSupport.findLast(WXEntryRespDB.class);
                        req.setNickname(wxEntryRespDB.getNickName());
                        req.setUnionId(wxEntryRespDB.getUnionId());
                        req.setType("2");
                        // The key is SignUtils.sign applied to the unionId followed by a fixed
                        // suffix.
                        req.setKey(SignUtils.sign(wxEntryRespDB.getUnionId()+"YOUR_SIGN_SALT"));
                    }

                    showLoadingDialog("注册中");

                    presenter.requestStudentRegist(req);
                }
            }

        });
    }

    @Override
    public void showGradeList(List<GetGradeListResp> respList)
    {
        // Appends into the list the adapter already holds, then refreshes it.
        this.grades.addAll(respList);
        gradeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRegistSuccess()
    {
        // Name and password are read before the preference files are cleared; reading them after
        // the clear would give empty strings for the success screen.
        String name = PreferencesHelper.getInstance(this,"registsp").getString("usename","");
        String pass = PreferencesHelper.getInstance(this,"registsp").getString("usepasswd","");
        PreferencesHelper.getInstance(this,"registsp").clear();
        PreferencesHelper.getInstance(this,"wxfile").clear();

        // The first element is the condition and the second fills its placeholder, so only rows
        // whose type is 100 are deleted.
        String[] whereArgs={"type=?", "100"};
        DataSupport.deleteAll(WXEntryRespDB.class,whereArgs);

        UserRegistSuccessActivity.start(this,name,pass,1);
    }
}
