/*
 * Lets the user pick a school from a district's list and returns that school, with its periods and
 * grades, to the calling screen. initData reads the district code from the launch intent, sets up
 * a single-column list wrapped in a status layout, and requests the schools. Editing the search
 * box, tapping the query icon and tapping the error retry button each send a list request through
 * the presenter. showSchoolList replaces the rows and chooses the success, empty or error screen.
 * Tapping a school stores its name and uuid and requests its periods and grades.
 * showSchoolPeriodAndGrade then sets the result and finishes.
 */
package com.dravania.xycp.ui.teacher.user;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.SchoolPeriodContract;
import com.dravania.xycp.model.req.teacher.mine.GetSchoolPeriodAndGradeReq;
import com.dravania.xycp.model.req.user.classinfo.getSchoolListReq;
import com.dravania.xycp.model.resp.teacher.mine.GetSchoolPeriodAndGradeResp;
import com.dravania.xycp.model.resp.user.classinfo.getSchoolListResp;
import com.dravania.xycp.presenter.teacher.mine.SchoolGradePresenter;
import com.dravania.xycp.utils.DensityUtils;
import com.dravania.xycp.widget.RecyclerSpaceItemDecoration;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.drakeet.multitype.MultiTypeAdapter;

public class SelectSchollActivity extends BaseActivity<SchoolGradePresenter> implements SchoolPeriodContract.SchoolPeriodView {

    @Bind(R.id.edit_select_scholll)
    EditText editSelectScholll;
    @Bind(R.id.rl_select_scholll)
    RecyclerView    rlSelectScholll;
    @Bind(R.id.iv_select_scholl)
    ImageView ivSelectScholl;
    @Bind(R.id.iv_select_scholl_query)
    ImageView ivSelectSchollQuery;
    StatusLayoutManager statusLayoutManager;
    GridLayoutManager layoutManager;
    /**
     * This field and selectedSchoolName are set together by the row click listener before the
     * period request. They are read back in showSchoolPeriodAndGrade to fill the result, and both
     * stay null until a school is tapped.
     */
    String selectedSchoolUuid;
    String selectedSchoolName;
    private MultiTypeAdapter adapter;
    private LayoutInflater inflater;
    /**
     * This list is given to the adapter once in initData. Afterwards it is cleared and refilled in
     * place, so the adapter keeps reading this same list object.
     */
    List<getSchoolListResp>  schools=new ArrayList<>();
    /**
     * initData overwrites this value from the intent extra, which is null if the caller put none.
     * Every school list request sends this value.
     */
    String districtCode="";

    /**
     * Starts the picker for a result with request code 1035. The caller gets back the extras
     * "data", "schoolUuid" and "schoolName", which showSchoolPeriodAndGrade fills in.
     */
    public static void start(Activity activity, String districtCode) {
        Intent intent = new Intent(activity, SelectSchollActivity.class);
        intent.putExtra("districtCode",districtCode);
        activity.startActivityForResult(intent, 1035);
    }


    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_scholl;
    }

    /**
     * This is the second step after a school tap. The presenter's answer arrives in
     * showSchoolPeriodAndGrade.
     */
    private void loadPeriodAndGrade(String schoolId) {
        GetSchoolPeriodAndGradeReq req = new GetSchoolPeriodAndGradeReq();
        req.setSchoolUuid(schoolId);
        presenter.loadSchoolPeriodAndGrade(req);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.black),0);
        districtCode=getIntent().getStringExtra("districtCode");
        adapter = new MultiTypeAdapter();
        // A span count of 1 turns the grid into a single column. The item decoration is given 1 dp
        // converted to pixels.
        layoutManager = new GridLayoutManager(SelectSchollActivity.this, 1);
        rlSelectScholll.setLayoutManager(layoutManager);
        rlSelectScholll.addItemDecoration(new RecyclerSpaceItemDecoration(DensityUtils.dp2px(1f), 1));

        // The row listener saves the name and uuid before requesting periods. The period callback
        // only receives period data, so it reads the school from these fields.
        SchoolListViewBinder.OnSchoolClickListener listener = new SchoolListViewBinder.OnSchoolClickListener() {
            @Override
            public void onSchoolClick(getSchoolListResp bean) {
                selectedSchoolName = bean.getName();
               selectedSchoolUuid = bean.getUuid();
                loadPeriodAndGrade(bean.getUuid());
            }
        };
        adapter.register(getSchoolListResp.class, new SchoolListViewBinder(listener));
        // Because the adapter holds the schools list itself, the screen is updated by the later
        // clear/addAll calls followed by notifyDataSetChanged.
        adapter.setItems(schools);
        rlSelectScholll.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The status manager wraps the RecyclerView and can swap it for an empty, loading or error
        // layout. showSchoolList decides which one is visible.
        statusLayoutManager = new StatusLayoutManager.Builder(rlSelectScholll)
                     .setEmptyLayout(inflateView(R.layout.no_find_school_view))
                .setEmptyLayout(R.layout.no_find_school_view)
                .setDefaultLayoutsBackgroundColor(-1)
                .setDefaultEmptyText("没有查询到您要找的学校!")
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)
                .setDefaultErrorText("数据加载失败，请检查网络设置")
                .setDefaultErrorClickViewText("重试")
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    // Reloads the school list of the district
                    @Override
                    public void onErrorChildClick(View view) {
                        // Of all the list requests in this class, only this retry also sends the
                        // user's token.
                        getSchoolListReq req = new getSchoolListReq();
                        req.setDistrictCode(districtCode);
                        req.setToken(UserInfoManager.getInstance().getToken());
                        presenter.loadSchoolList(req);
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        editSelectScholll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This runs after every change, deletions included. Each keystroke therefore sends
                // a new request filtered by the trimmed text, and clearing the box sends a request
                // with an empty name.
                getSchoolListReq req = new getSchoolListReq();
                req.setDistrictCode(districtCode);
                req.setSchoolName(editSelectScholll.getText().toString().trim());
                presenter.loadSchoolList(req);

            }
        });
        // The initial load has no name filter; it only passes the district code.
        getSchoolListReq req = new getSchoolListReq();
        req.setDistrictCode(districtCode);
        presenter.loadSchoolList(req);
    }
    /**
     * The inflater is created on first use. Views are inflated with no parent, so they get no
     * layout params from a container.
     */
    private View inflateView(@LayoutRes int layoutRes) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        return inflater.inflate(layoutRes, null);
    }

    @Override
    public void showSchoolList(List<getSchoolListResp> data) {
        // A null list counts as a failed load and shows the error screen with its retry button. An
        // empty list shows the empty screen. Any other list replaces the rows. In every branch the
        // old rows are removed.
        if (data != null) {
            if (data.size() == 0) {
                statusLayoutManager.showEmptyLayout();
                schools.clear();
                adapter.notifyDataSetChanged();
            } else {
                statusLayoutManager.showSuccessLayout();
                schools.clear();
                schools.addAll(data);
                adapter.notifyDataSetChanged();
            }

        } else {
            schools.clear();
            adapter.notifyDataSetChanged();
            statusLayoutManager.showErrorLayout();
        }
    }

    @Override
    public void showSchoolPeriodAndGrade(List<GetSchoolPeriodAndGradeResp> data) {
        // If the answer is null, the screen stays open and the user can tap another school.
        if (data != null && data.size() >= 0) {
            // Hand the chosen school and its periods back to the caller
            Intent i = new Intent();
            // The data is copied into an ArrayList because putParcelableArrayListExtra takes only
            // an ArrayList of Parcelable items, so GetSchoolPeriodAndGradeResp must be Parcelable
            // for this to compile.
            i.putParcelableArrayListExtra("data", new ArrayList<>(data));
            i.putExtra("schoolUuid", selectedSchoolUuid);
            i.putExtra("schoolName", selectedSchoolName);
            // The result code is 1035, the same number as the request code in start, so the caller
            // has to compare against 1035 rather than RESULT_OK.
            setResult(1035, i);
            finish();
        }
    }

    @OnClick({R.id.iv_select_scholl, R.id.iv_select_scholl_query})
    public void onViewClicked(View view) {
        // The back image closes the screen without setting a result. The query image searches only
        // when the trimmed text is non-empty; otherwise the click does nothing.
        switch (view.getId()) {
            case R.id.iv_select_scholl:
                finish();
                break;
            case R.id.iv_select_scholl_query:
                if(!TextUtils.isEmpty(editSelectScholll.getText().toString().trim())){
                    // Only this path opens the loading dialog. The text watcher and retry requests
                    // do not.
                    showLoadingDialogWithCancel("数据加载中", false);
                    getSchoolListReq req = new getSchoolListReq();
                    req.setDistrictCode(districtCode);
                    req.setSchoolName(editSelectScholll.getText().toString().trim());
                    presenter.loadSchoolList(req);
                }
                break;
        }
    }
}
