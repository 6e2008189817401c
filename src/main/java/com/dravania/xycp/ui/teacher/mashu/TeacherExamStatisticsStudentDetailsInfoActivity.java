/*
 * Shows one student's answers to an exam: a header with the student's name, time used, correct and
 * wrong counts, a correct-rate percentage and a score-level icon, above a list of answer rows.
 * initData builds the list and status views, then sends a single StudentAnswerDetailsReq for the
 * intent's uuid through AnswerDetailsPresenterImpl. The presenter answers in
 * showStudentAnswerDetails, which fills the header and appends the rows. The caller's totalScore
 * extra is the denominator for the rate.
 */
package com.dravania.xycp.ui.teacher.mashu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.statistics.contract.StudentAnswerDetailsContract;
import com.dravania.xycp.model.req.teacher.mashu.StudentAnswerDetailsReq;
import com.dravania.xycp.model.resp.teacher.mashu.StudentAnswerDetailsResp;
import com.dravania.xycp.teacher.exam.AnswerDetailsPresenterImpl;
import com.dravania.xycp.utils.PreferencesHelper;
import com.dravania.xycp.utils.SchoolUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 功能描述：考试统计--学生做题情况详情信息
 */

public class TeacherExamStatisticsStudentDetailsInfoActivity extends BaseActivity<AnswerDetailsPresenterImpl>
        implements StudentAnswerDetailsContract.StudentAnswerDetailsView{

    public MultiTypeAdapter adapter;

    public RecyclerView recyclerView;

    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;

    public me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusLayoutManager;

    private ImageView markImageView;

    private TextView nameView;

    private TextView rightCountView;

    private TextView wrongCountView;

    private TextView rateView;

    /**
     * Shared with the adapter through setItems; showStudentAnswerDetails appends to this instance
     * in place.
     */
    public ArrayList<StudentAnswerDetailsResp.AnswerDataList> answerList = new ArrayList<>();

    /**
     * Total score from the intent, kept as a string and parsed only when the rate needs a
     * division.
     */
    String totalScore;

    /**
     * Kept as a field so the error view's retry sends the same request again.
     */
    StudentAnswerDetailsReq answerRequest;

    public static void start(Context context,String uuid,String totalScore) {
        Intent starter = new Intent(context, TeacherExamStatisticsStudentDetailsInfoActivity.class);
        starter.putExtra("uuid", uuid);
        starter.putExtra("totalScore", totalScore);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_statistices_student_details;
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbarCloseOnBack(toolbar, "学生作答详情");

        totalScore = getIntent().getStringExtra("totalScore");

        this.markImageView = (ImageView)findViewById(R.id.activity_exam_statistices_student_details_mark);
        this.nameView = (TextView)findViewById(R.id.activity_exam_statistices_student_details_name);
        this.rightCountView = (TextView)findViewById(R.id.activity_exam_statistices_student_details_status_right);
        this.wrongCountView = (TextView)findViewById(R.id.activity_exam_statistices_student_details_status_wrong);
        this.rateView = (TextView)findViewById(R.id.activity_exam_statistices_student_details_status_rate);


        // 列表列表
        this.recyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        this.adapter = new MultiTypeAdapter();
        // 注册适配器
        this.adapter.register(StudentAnswerDetailsResp.AnswerDataList.class, new StudentAnswerBinder());
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.recyclerView.getItemAnimator().setChangeDuration(0);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setItems(answerList);
        this.recyclerView.setNestedScrollingEnabled(false);

        // 刷新布局
        this.refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) findViewById(R.id.main_refreshLayout);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableAutoLoadMore(false);
        // Refresh and load-more are both off, so the retry button is the only way to reload.
        this.refreshLayout.setEnableRefresh(false);
        //注册statusLayout控制器
        this.statusLayoutManager = new me.bakumon.statuslayoutmanager.library.StatusLayoutManager.Builder(this.recyclerView)
                .setDefaultEmptyText("暂无题目信息")//空数据样式
                .setDefaultEmptyClickViewVisible(false)
                .setLoadingLayout(R.layout.view_loading)//自定义的loading时的样式
                .setDefaultErrorText("数据加载失败，请检查网络设置")//错误时的样式
                .setDefaultErrorClickViewText("重试")//错误时，点击重新加载按钮的样式
                .setDefaultErrorClickViewVisible(true)
                .setOnStatusChildClickListener(new me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener() {
                    @Override
                    public void onCustomerChildClick(View v) {

                    }

                    @Override
                    public void onErrorChildClick(View v) {
                        // Retry sends the stored answerRequest again, which initData builds below.
                        presenter.loadStudentAnswerDetails(answerRequest);
                    }

                    @Override
                    public void onEmptyChildClick(View v) {

                    }
                })
                .build();

        showLoadingDialog("加载中");

        // Token and uuid are set once here; retries reuse this object unchanged.
        answerRequest = new StudentAnswerDetailsReq();
        answerRequest.setToken(UserInfoManager.getInstance().getToken());
        answerRequest.setUuid(getIntent().getStringExtra("uuid"));
        presenter.loadStudentAnswerDetails(answerRequest);
    }

    @Override
    public void showStudentAnswerDetails(StudentAnswerDetailsResp answerDetails) {
        // getTestTIme must hold a whole number in text form, because Long.parseLong throws on
        // anything else.
        this.nameView.setText(String.format("姓名：%s  用时：%s", answerDetails.getName(),
                SchoolUtils.formatDuration(Long.parseLong(answerDetails.getTestTIme()))));

        double correctRate = 0.0;

        String rate = "";

        // Rate rules: an empty score gives 0%; an empty error count gives 100%; zero correct gives
        // 0%; zero wrong gives 100%; otherwise the rate is score divided by totalScore, rounded to
        // two places and scaled. Example: score "73" and totalScore "90" give 0.8111, which
        // formats to "0.81", times 100 is 81.0, shown as "81%".
        if (TextUtils.isEmpty(answerDetails.getScore())) {
            rate = "0%";
        } else if (TextUtils.isEmpty(answerDetails.getErrorNum())) {
            rate = "100%";
        } else {
            // In this branch correctNum and errorNum must be numeric, because parseDouble throws
            // NumberFormatException on empty or non-numeric text.
            double rightNum = Double.parseDouble(answerDetails.getCorrectNum());
            double wrongNum = Double.parseDouble(answerDetails.getErrorNum());

            if (rightNum == 0) {
                rate = "0%";
            } else {
                if (wrongNum == 0) {
                    rate = "100%";
                } else {
                    correctRate =Double.parseDouble(new DecimalFormat("0.00").format(Double.parseDouble(answerDetails.getScore())/
                            Double.parseDouble(totalScore))) * 100;
                    rate = String.format("%.0f%%", correctRate);
                }
            }
        }

        // The level icon depends on the score together with the "scoreint" value stored in the
        // "scorefile" preferences, which is empty if it was never saved.
        String scoreInt = PreferencesHelper.getInstance(this, "scorefile")
                .getString("scoreint", "");
        SchoolUtils.setScoreLevelIcon(this,this.markImageView,answerDetails.getScore(),scoreInt);

        this.rightCountView.setText(answerDetails.getCorrectNum());
        this.wrongCountView.setText(answerDetails.getErrorNum());
        this.rateView.setText(rate);

        // Appends without clearing, then refreshes the rows through the shared answerList.
        this.answerList.addAll(answerDetails.getList());
        this.adapter.notifyDataSetChanged();
    }

}
