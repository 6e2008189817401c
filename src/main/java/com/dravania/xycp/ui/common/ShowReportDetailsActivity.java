/*
 * Shows a report or lesson page in a WebView built at runtime, picking what to load from the
 * launch extras. One of three static starters fills the Intent, and initData reads "loadtype"
 * (default 1). Type 1 asks the presenter for the report, which comes back through
 * showReportDetails; other types load the given URL at once. Both report paths add the user's
 * token to the address, post a CountEvent when a list position of zero or more was passed, and
 * send an UpdateHitsReq through the presenter. The chrome client drives the progress bar, and
 * onDestroy takes the WebView down before the base class runs.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.R;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.report.ReportDetailsContract;
import com.dravania.xycp.event.CountEvent;
import com.dravania.xycp.model.req.exam.UpdateHitsReq;
import com.dravania.xycp.model.req.report.GetReportDetailsReq;
import com.dravania.xycp.model.resp.report.GetRecommendLessonAndRelativeLessonResp;
import com.dravania.xycp.model.resp.report.GetReportDetailsResp;
import com.dravania.xycp.injection.exam.ReportDetailPresenter;
import com.dravania.xycp.utils.NetworkUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

public class ShowReportDetailsActivity extends BaseActivity<ReportDetailPresenter> implements ReportDetailsContract.ReportDetailsView {

    private ProgressBar progressBar;
    /**
     * Built in initData rather than taken from the layout, so onDestroy can detach and destroy it.
     */
    private Html5WebView webView;
    /**
     * Container in the layout that the WebView is added to.
     */
    private FrameLayout webLayout;

    /**
     * List index from the launching screen, or -1 when the extra is absent; only a value of zero
     * or more is posted as a CountEvent.
     */
    int position;
    String reportUuid;

    /**
     * Puts no "loadtype" extra, so initData falls back to type 1 and requests the report from the
     * server, sending uuid as the exam uuid.
     */
    public static void start(Context context, int type, int examType, String uuid, String scheduleUuid, int position) {
        Intent intent = new Intent(context, ShowReportDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("examType", examType);
        intent.putExtra("uuid", uuid);
        intent.putExtra("scheduleUuid", scheduleUuid);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    /**
     * Any loadtype other than 1 or 3 takes the lesson branch: the URL is loaded unchanged, no
     * token is added, and no position is set, so position stays -1.
     */
    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, ShowReportDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("loadtype", 2);
        context.startActivity(intent);
    }

    /**
     * Loadtype 3 loads the URL with the token added, and reportUuid is sent in the hits request.
     */
    public static void startWithUrlAndReport(Context context, String url, int position, String reportUuid) {
        Intent intent = new Intent(context, ShowReportDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("loadtype", 3);
        intent.putExtra("position", position);
        intent.putExtra("reportUuid", reportUuid);
        context.startActivity(intent);
    }

    /**
     * Presenter callback for the type 1 request; the loading dialog is dismissed in every case. A
     * non-empty errorMessage takes precedence over resp, and a null resp or empty address is
     * treated as a report that is not ready yet.
     */
    @Override
    public void showReportDetails(GetReportDetailsResp resp, String errorMessage) {
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(errorMessage)) {
            progressBar.setVisibility(View.GONE);
            showToast(errorMessage);
        } else {
            if (resp == null || TextUtils.isEmpty(resp.getAddress())) {
                showToast("报告还未生成，请稍等片刻！");
                progressBar.setVisibility(View.GONE);
            } else {

                // The token is joined with "&", so the address is expected to carry a query
                // already; for example "…/r?id=5" becomes "…/r?id=5&token=abc".
                webView.loadUrl(String.format("%s&token=%s", resp.getAddress(), UserInfoManager.getInstance().getToken()));
                if (position >= 0) {
                    CountEvent countEvent = new CountEvent();
                    countEvent.setCount(position);
                    RxBus.getInstance().post(countEvent);
                }
                UpdateHitsReq updateHitsReq = new UpdateHitsReq();
                updateHitsReq.setReportUuid(resp.getUuid());
                updateHitsReq.setUserUuid(UserInfoManager.getInstance().getUserInfo().getUserUuid());

                // User type 1 maps to hits type 0 and type 3 maps to 1; for any other user type
                // setType is not called.
                if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                    updateHitsReq.setType(0);
                } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                    updateHitsReq.setType(1);
                }
                updateHitsReq.setToken(UserInfoManager.getInstance().getToken());
                presenter.updateHits(updateHitsReq);

            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5view_report;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void initData() {

        // Default -1 means no CountEvent on either report path.
        position = getIntent().getIntExtra("position", -1);
        Toolbar toolbar = findViewById(R.id.tool_bar);

        progressBar = (ProgressBar) findViewById(R.id.web_prog2);
        webLayout = (FrameLayout) findViewById(R.id.web_layout2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Created with the application context and sized to fill webLayout.
        webView = new Html5WebView(getApplicationContext());

        webView.setLayoutParams(params);
        webLayout.addView(webView);
        webView.setWebChromeClient(new ReportWebChromeClient());

        // Runs before any loadUrl call below; the returned value is only written to the log.
        webView.evaluateJavascript("javascript:JSMethod()", new
                ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        logJsResult(value);
                    }

                    public void logJsResult(String value) {
                        com.orhanobut.logger.Logger.d("asdfasdf" + value);
                    }

                });

        // 1：按考试请求报告，3：直接加载报告地址，其他：加载微课地址
        int loadType = getIntent().getIntExtra("loadtype", 1);


        // Request fields come from the extras, with type and examType defaulting to 1; the loading
        // dialog shown here is dismissed in showReportDetails.
        if (loadType == 1) {
            setupToolbarCloseOnBack(toolbar, "报告详情");
            GetReportDetailsReq req = new GetReportDetailsReq();
            Intent intent = getIntent();
            int type = intent.getIntExtra("type", 1);
            int examType = intent.getIntExtra("examType", 1);
            String examUuid = intent.getStringExtra("uuid");
            String scheduleUuid = intent.getStringExtra("scheduleUuid");

            req.setToken(UserInfoManager.getInstance().getToken());
            req.setType(type);
            req.setExamType(examType);
            req.setExamUuid(examUuid);
            req.setReportFlag("1");
            req.setScheduleUuid(scheduleUuid);
            showLoadingDialog("加载中");
            presenter.requestReportDetails(req);
        } else if (loadType == 3) {
            setupToolbarCloseOnBack(toolbar, "报告详情");
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(String.format("%s&token=%s", url, UserInfoManager.getInstance().getToken()));
            if (position >= 0) {
                CountEvent countEvent = new CountEvent();
                countEvent.setCount(position);
                RxBus.getInstance().post(countEvent);
            }
            UpdateHitsReq updateHitsReq = new UpdateHitsReq();
            updateHitsReq.setReportUuid(getIntent().getStringExtra("reportUuid"));
            updateHitsReq.setUserUuid(UserInfoManager.getInstance().getUserInfo().getUserUuid());

            if (1 == UserInfoManager.getInstance().getUserInfo().getType()) {
                updateHitsReq.setType(0);
            } else if (3 == UserInfoManager.getInstance().getUserInfo().getType()) {
                updateHitsReq.setType(1);
            }
            updateHitsReq.setToken(UserInfoManager.getInstance().getToken());
            presenter.updateHits(updateHitsReq);
        } else {
            setupToolbarCloseOnBack(toolbar, "微课");
            String url = getIntent().getStringExtra("url");
            webView.loadUrl(url);
            if (!NetworkUtils.isWifiConnected(this)) {
                new MaterialDialog.Builder(activity)
                        .title("提示")
                        .content("当前为非wifi网络，将使用流量播放")
                        .positiveText("继续播放")
                        .negativeText("取消")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ShowReportDetailsActivity.this.finish();
                            }
                        })
                        .show();
            }

        }

    }

    /**
     * Inner class so it can reach progressBar: it hides the bar at 100 and otherwise shows it at
     * the current value.
     */
    class ReportWebChromeClient extends Html5WebView.ChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);

            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initData built the view. The view
        // loads a blank page and clears its history, then is detached from its parent and
        // destroyed; it is nulled last.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * Part of ReportDetailsView; this screen does not show lessons, so both methods are left
     * empty.
     */
    @Override
    public void showRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> bodyList) {

    }

    @Override
    public void showNextRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> bodyList) {

    }
}
