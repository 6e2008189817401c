/*
 * Shows server-hosted H5 pages inside a BridgeWebView and connects them to native navigation. Each
 * static starter packs intent extras with an integer "type", and initExtras turns that type into a
 * page URL that carries the user token. initExtras then loads the page, or restores saved WebView
 * history, only when the network is up. JS bridge handlers let the page close the screen, ask to
 * re-login, or open a recommended micro-lesson. The lesson request goes through the presenter,
 * which answers in showRecommendLessons and, if that is empty, showNextRecommendLessons. The same
 * type value later decides back-key handling, exit events and page statistics.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.orhanobut.logger.Logger;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.dravania.xycp.R;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.base.BaseActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.contract.report.ReportDetailsContract;
import com.dravania.xycp.event.ExitPageEvent;
import com.dravania.xycp.event.IntValueEvent;
import com.dravania.xycp.event.TextEvent;
import com.dravania.xycp.injection.exam.ReportDetailPresenter;
import com.dravania.xycp.model.req.report.GetRecommendLessonAndRelativeLessonReq;
import com.dravania.xycp.model.resp.report.GetRecommendLessonAndRelativeLessonResp;
import com.dravania.xycp.model.resp.report.GetReportDetailsResp;
import com.dravania.xycp.ui.weike.WeikeContentActivity;
import com.dravania.xycp.utils.NetworkUtils;
import com.dravania.xycp.utils.ToastHelper;
import com.dravania.xycp.utils.ServerUrls;

import java.util.List;

/**
 * One activity serves every page kind, and the int extra "type" picks its behaviour. The numbers
 * are only keys shared between the starters, the URL switch in initExtras, onKeyDown and exitPage,
 * so changing one means changing all four.
 */
public class H5WebViewActivity extends BaseActivity<ReportDetailPresenter> implements ReportDetailsContract.ReportDetailsView  {
    RelativeLayout notNetLayout;
    BridgeWebView webView;

    RelativeLayout backLayout;
    ImageView backIcon;
    private String url;
    /**
     * Starts at 0 but initExtras always overwrites it, with -1 when the intent has no "type"
     * extra.
     */
    int type = 0;
    /**
     * Read from the "position" extra, defaulting to -1. exitPage posts its list events only when
     * this is 0 or more.
     */
    int position = 0;
    int reserved = 0;
    private ProgressBar progressBar;

    /**
     * Filled by the "weikeAction" bridge handler and read again in showRecommendLessons. Because
     * of this the fallback request reuses the same first uuid.
     */
    String[] indexUuids;


    /**
     * For type 0 the "url" extra is an exam uuid, not a full address, and "uuid" becomes the
     * classuuid query value. "position" is handed back through exitPage events.
     */
    public static void startWithUuid(Context context, String url, int type,int tag,String uuid) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("position", tag);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    /**
     * Same as startWithUuid without a "uuid" extra. It is meant for types whose URL does not need
     * a class uuid.
     */
    public static void startWithTypePosition(Context context, String url, int type,int tag) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("position", tag);
        context.startActivity(intent);
    }

    /*
    跳转到 practice/index.php
     */
    public static void startReport(Context context, String dimensonuuid,String title,String reportuuid,String studentuuid) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("uuid", dimensonuuid);
        intent.putExtra("title", title);
        intent.putExtra("type", 8);
        intent.putExtra("reportuuid", reportuuid);
        intent.putExtra("studentuuid", studentuuid);
        context.startActivity(intent);
    }

    /*
    目录 book_catalog
     */
    public static void startCatalog(Context context, String tagUuid,String title,String grade,String subject) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("uuid", tagUuid);
        intent.putExtra("title", title);
        intent.putExtra("type", 2);
        intent.putExtra("gradeUuid", grade);
        intent.putExtra("subjectUuid", subject);
        context.startActivity(intent);
    }

    /*
    维度 dimension
     */
    public static void startDimension(Context context, String tagUuid,String title,String grade,String subject) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("uuid", tagUuid);
        intent.putExtra("title", title);
        intent.putExtra("type", 3);
        intent.putExtra("gradeUuid", grade);
        intent.putExtra("subjectUuid", subject);
        context.startActivity(intent);
    }

    /*
    错题页 error/index.php，不带 type 参数
     */
    public static void startPaper(Context context, String tagUuid,String title,String grade,String subject) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("uuid", tagUuid);
        intent.putExtra("title", title);
        intent.putExtra("type", 311);
        intent.putExtra("gradeUuid", grade);
        intent.putExtra("subjectUuid", subject);
        context.startActivity(intent);
    }

    /*
   直接打开传入的url
    */
    public static void startPage(Context context, String url) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 6);
        context.startActivity(intent);
    }

    /*
       提问列表 ask-list.php
        */
    public static void startAskList(Context context) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("type", 5);
        context.startActivity(intent);
    }

    /*
   查看批阅
    */
    public static void startReview(Context context, String reportUuid) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", reportUuid);
        intent.putExtra("type", 77);
        context.startActivity(intent);
    }

    /*
    教师查看试卷
     */
    public static void startPaperView(Context context, String paperUuid) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", paperUuid);
        intent.putExtra("type", 666);
        context.startActivity(intent);
    }

    /*
   跳转到考试
    */
    public static void startCodebookExam(Context context, String url) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 333);
        context.startActivity(intent);
    }

    /*
   跳转到课程 lesson.php
    */
    public static void startCourseLesson(Context context, String url) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 778);
        context.startActivity(intent);
    }

    /*
   跳转到 singleReview，带题号 num
    */
    public static void startSingleReview(Context context, String url, String num) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("num", num);
        intent.putExtra("type", 888);
        context.startActivity(intent);
    }

    /*
       查看成绩 score/index.php
        */
    public static void startScore(Context context, String examUuid) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", examUuid);
        intent.putExtra("type", 226);
        context.startActivity(intent);
    }

    /*
   跳转到成绩分析
    */
    public static void startExamResult(Context context, String examUuid) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", examUuid);
        intent.putExtra("type", 288);
        context.startActivity(intent);
    }

    /*
   打开自定义url
    */
    public static void startOpenUrl(Context context, String url) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 7737);
        context.startActivity(intent);
    }

    /*
    跳转到收藏题集
     */
    public static void startCollect(Context context, String tagUuid,String title,String grade,String subject) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra("uuid", tagUuid);
        intent.putExtra("title", title);
        intent.putExtra("type", 299);
        intent.putExtra("gradeUuid", grade);
        intent.putExtra("subjectUuid", subject);
        context.startActivity(intent);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", -1);
        notNetLayout = (RelativeLayout) findViewById(R.id.report_details_not_net_ll);
        backLayout = (RelativeLayout) findViewById(R.id.web_back_ll);
        backIcon = (ImageView) findViewById(R.id.web_back_iv);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        webView = (BridgeWebView) findViewById(R.id.JsBridgeWebView); //初始化WebView
        progressBar = (ProgressBar) findViewById(R.id.web_prog222);
        webView.setDefaultHandler(new DefaultHandler());
        // Swipe detection only logs. Returning true on a horizontal ACTION_UP keeps that up event
        // away from the WebView. For example, a down at x=300 and an up at x=200 differ by 100,
        // which is over 80, so the event is consumed; a 50-pixel move returns false and the page
        // receives it normally.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = (int) event.getX();
                        break;

                    case MotionEvent.ACTION_UP:
                        int touchUpX = (int) event.getX();
                        if (touchDownX - touchUpX > SWIPE_THRESHOLD) {
                            Logger.d("向左滑...");
                            return true;
                        } else if (touchUpX - touchDownX > SWIPE_THRESHOLD) {
                            Logger.d("向右滑...");
                            return true;
                        }
                }

                return false;
            }
        });
        // backIcon is set to GONE in both branches, so it only shows in the no-network state.
        // backLayout shows while loading and becomes invisible once progress reaches 100.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    backLayout.setVisibility(View.INVISIBLE);
                    backIcon.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    backLayout.setVisibility(View.VISIBLE);
                    backIcon.setVisibility(View.GONE);
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });

        // Returning true consumes every long press, so the WebView never runs its own long-press
        // handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Exposes JsBackInterface to page scripts under the name "android", so a page can call its
        // back method to finish the activity.
        webView.addJavascriptInterface(new JsBackInterface(), "android"); //加载JS接口类
        //注册一个handler 结束webview退出页面
        webView.registerHandler("closeview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("asdfasdfasdfasdfasdf");
                exitPage();
            }
        });
        //注册一个handler 跳转到微课
        webView.registerHandler("weikeAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("===============:" + data);
                // Only the first comma-separated value is used. For "a1,b2", indexUuids[0] is
                // "a1". An empty string splits into a single empty element and ends in the toast
                // below.
                indexUuids = data.split(",");
                if (!TextUtils.isEmpty(indexUuids[0])) {
                    GetRecommendLessonAndRelativeLessonReq req = new GetRecommendLessonAndRelativeLessonReq();
                    req.setToken(UserInfoManager.getInstance().getToken());
                    req.setIndexUuid(indexUuids[0]);
                    // The result comes back asynchronously in showRecommendLessons.
                    presenter.requestRecommendLessons(req);
                } else {
                    ToastHelper.show("暂无相关微课");
                }
            }
        });
        //注册一个handler 重新登录
        webView.registerHandler("jumpLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("===============:" + data);
                // Sends an app-local broadcast with a fixed action string. This screen only
                // announces the event; whatever registers for that action handles the re-login.
                Intent intent = new Intent();
                intent.setAction("com.dravania.token.localbroad");
                LocalBroadcastManager.getInstance(MyAppApplication.getInstance()).sendBroadcast(intent);
            }
        });


        Intent intent = getIntent();
        // Defaults to -1 when no type extra was given. No case matches -1, so url stays null.
        type = intent.getIntExtra("type", -1);
        switch (type) {
            case 0: //work
                // Types 0 and 1 differ only in the classuuid query field, which comes from the
                // "uuid" extra. Every built URL gets the current token from UserInfoManager when
                // the activity starts.
                url = String.format("%sstudent/exam/index.php?uuid=%s&token=%s&client=2&classuuid=%s", "https://h5.example/project/hbs_app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken(),getIntent().getStringExtra("uuid"));
                break;
            case 1: //exam
                url = String.format("%sstudent/exam/index.php?uuid=%s&token=%s&client=2", "https://h5.example/project/hbs_app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                break;
            case 2: //book_catalog
//                tagUuid : 获取题的时候的uuid参数
//                title: 页面title
//                grade: 用户年级 由调用方通过 gradeUuid 传入
//                subject: 用户科目 由调用方通过 subjectUuid 传入
                url = String.format("%sstudent/error/index.php?tagUuid=%s&title=%s&tp=ct&type=book_catalog&token=%s&grade=%s&subject=%s", "https://h5.example/project/hbs_app/",
                        intent.getStringExtra("uuid"),
                        intent.getStringExtra("title"),
                        UserInfoManager.getInstance().getToken(),
                        intent.getStringExtra("gradeUuid"),
                        intent.getStringExtra("subjectUuid"));
                break;
            case 3: //dimension
                url = String.format("%sstudent/error/index.php?tagUuid=%s&title=%s&tp=ct&type=dimension1&token=%s&grade=%s&subject=%s", "https://h5.example/project/hbs_app/",
                        intent.getStringExtra("uuid"),
                        intent.getStringExtra("title"),
                        UserInfoManager.getInstance().getToken(),
                        intent.getStringExtra("gradeUuid"),
                        intent.getStringExtra("subjectUuid"));
                break;
            case 4: //WebPage
                url = String.format("%sexam/body.php?id=%s&token=%s&client=2", "https://h5.example/project/hbs_app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                break;
            case 5: //WebPage List
                url = String.format("%sprofile/ask-list.php?token=%s", "https://h5.example/project/hbs_app/", UserInfoManager.getInstance().getToken());
                break;
            case 6: //WebPage Url
                // Types 6 and 7737 pass the extra through untouched. Every other case formats a
                // path under the same fixed base.
                url = intent.getStringExtra("url");
                break;

            case 8: //practice
//                dimensionUuid: 用户获取题参数时带的dimensionUuid
//                title: 用户维度的name
//                reportUuid: 具体版本报告的reportUuid
//                token: 凭证
                url = String.format("%sstudent/practice/index.php?dimensionUuid=%s&reportUuid=%s&title=%s&token=%s", "https://h5.example/project/hbs_app/",
                        intent.getStringExtra("uuid"),
                        intent.getStringExtra("reportuuid"),
                        intent.getStringExtra("title"),
                        UserInfoManager.getInstance().getToken());
                break;
            case 77: //WebReview
                url = String.format("%sstudent/review/index.php?uuid=%s&token=%s", "https://h5.example/project/hbs_app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                break;
            case 226: //score
                url = String.format("%sstudent/score/index.php?examUuid=%s&token=%s", "https://h5.example/project/hbs_app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                break;
            case 288:
                url = String.format("%sstudent/exam-result/index.php?ScheduleUuid=%s&token=%s", "https://h5.example/project/hbs_app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                break;
            case 333: //考试
                url = String.format("%scodebook/exam/index.php?uuid=%s&token=%s", "https://h5.example/project/hbs_app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                break;
            case 311: //收藏（纠错）的错题详情界面
//                tagUuid : 获取题的时候的uuid参数
//                title: 页面title
//                grade: 用户年级 由调用方通过 gradeUuid 传入
//                subject: 用户科目 由调用方通过 subjectUuid 传入
                url = String.format("%sstudent/error/index.php?tagUuid=%s&title=%s&tp=ct&token=%s&grade=%s&subject=%s", "https://h5.example/project/hbs_app/",
                        intent.getStringExtra("uuid"),
                        intent.getStringExtra("title"),
                        UserInfoManager.getInstance().getToken(),
                        intent.getStringExtra("gradeUuid"),
                        intent.getStringExtra("subjectUuid"));
                break;
            case 299: //收藏的题目界面
//                tagUuid : 获取题的时候的uuid参数
//                title: 页面title
//                grade: 用户年级 由调用方通过 gradeUuid 传入
//                course: 用户科目 由调用方通过 subjectUuid 传入
                url = String.format("%sstudent/collect/index.php?tagUuid=%s&title=%s&token=%s&grade=%s&course=%s", "https://h5.example/project/hbs_app/",
                        intent.getStringExtra("uuid"),
                        intent.getStringExtra("title"),
                        UserInfoManager.getInstance().getToken(),
                        intent.getStringExtra("gradeUuid"),
                        intent.getStringExtra("subjectUuid"));
                break;
            case 666:
                url = String.format("%steacher/viewPaper/index.php?paperUuid=%s&token=%s", "https://h5.example/project/hbs_app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                break;
            case 778:
                url = String.format("%scodebook/course/lesson.php?uuid=%s&token=%s&type=1", "https://h5.example/project/hbs_app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                // The dialog appears only off wifi and does not block the load below, so the page
                // starts loading behind it. Cancel closes the activity, and continue just
                // dismisses the dialog.
                if (!NetworkUtils.isWifiConnected(this)) {
                    new MaterialDialog.Builder(activity)
                            .title("提示")
                            .content("当前为非wifi网络，将使用流量播放")
                            .positiveText("继续播放")
                            .negativeText("取消")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    finish();
                                }
                            })
                            .show();
                }
                break;
            case 888://singleReview
                url = String.format("%scodebook/singleReview/index.php?uuid=%s&token=%s&no=%s", "https://h5.example/project/hbs_app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken(), getIntent().getStringExtra("num"));
                break;
            case 7737://自定义url
                url = intent.getStringExtra("url");
                break;
        }

        // Retry panel. It checks the network again and, when connected, performs a fresh load of
        // url. Saved state is never used here.
        notNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnected(H5WebViewActivity.this)) {
                    notNetLayout.setVisibility(View.INVISIBLE);
                    backLayout.setVisibility(View.VISIBLE);
                    backIcon.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(ServerUrls.of(url));
                } else {
                    notNetLayout.setVisibility(View.VISIBLE);
                    backLayout.setVisibility(View.VISIBLE);
                    backIcon.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The initial visibility must match the retry handler's two branches, so keep the two
        // blocks in step.
        if (NetworkUtils.isNetworkConnected(this)) {
            notNetLayout.setVisibility(View.INVISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

            // After recreation, the saved WebView state replaces a new load, so the user keeps
            // their place in the page.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(ServerUrls.of(url));
            }
        } else {
            notNetLayout.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_details;
    }

    @Override
    protected void initViews() {
        // Injection must happen before any bridge handler calls presenter, because those handlers
        // use it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {

        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with pauseTimers in onPause. pauseTimers stops timers for every WebView in the
        // process, so skipping this call would leave them frozen.
        webView.resumeTimers();
        webView.onResume();

        // Statistics are recorded only for types 0 and 1. Each label opened here is closed with
        // the same label in onPause.
        if (type == 0) {
            StatService.onPageStart(this, "群体测");
        }
        if (type == 1) {
            StatService.onPageStart(this, "个人测");
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();//暂停应用内所有WebView的计时器，onResume中用resumeTimers()恢复

        if (type == 0) {
            StatService.onPageEnd(this, "群体测");
        }
        if (type == 1) {
            StatService.onPageEnd(this, "个人测");
        }
    }

    @Override
    protected void initData() {
    }


    @Override
    public void showReportDetails(GetReportDetailsResp data, String fileIndexUrl) {
    }


    public class JsBackInterface {
        /**
         * 关闭当前h5页面
         */
        @JavascriptInterface
        public void back() {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the base class never sees it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Type 8 closes directly and ignores any history inside the page.
            if (type == 8) {
                finish();
            } else {
                String currentUrl = webView.getUrl();
                // On the student report page, back is handed to the page's "ggg" handler and the
                // activity stays open. The page decides what back does there.
                if (currentUrl != null && currentUrl.contains("report/studentReport/webReport")) {
                    webView.callHandler("ggg", "调用js的方法", new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitPage() {
        // Type 333 must be checked first, since the type > 1 branch would otherwise catch it.
        if (type == 333) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (type > 1) {
            finish();
        } else {
            // For type 0 only an empty TextEvent is posted; position is used only as the guard.
            if (type == 0 && position >= 0) {
                final TextEvent event = new TextEvent();
                RxBus.getInstance().post(event);
            }

            // For type 1 the position is sent back. For example, type 1 with position 3 posts an
            // IntValueEvent with value 3, then the ExitPageEvent below.
            if (type == 1 && position >= 0) {
                final IntValueEvent event = new IntValueEvent();
                event.setValue(position);
                RxBus.getInstance().post(event);
            }
            // Every type at or below 1, including -1, posts ExitPageEvent before finishing.
            final ExitPageEvent event = new ExitPageEvent();
            RxBus.getInstance().post(event);
            finish();
        }
    }

    /**
     * Pixel distance along x that counts as a horizontal swipe in the WebView touch listener.
     */
    protected static final float SWIPE_THRESHOLD = 80f;
    /**
     * Shared between the ACTION_DOWN and ACTION_UP branches of the touch listener, because each
     * event is a separate call.
     */
    int touchDownX;
    MaterialDialog dialog;

    @Override
    public void showRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> recommendLessons) {
        if (null == recommendLessons || recommendLessons.size() == 0) {
            GetRecommendLessonAndRelativeLessonReq req = new GetRecommendLessonAndRelativeLessonReq();
            req.setToken(UserInfoManager.getInstance().getToken());
            req.setIndexUuid(indexUuids[0]);
            presenter.requestNextRecommendLessons(req);
        } else {
            Intent intent = new Intent(this, WeikeContentActivity.class);
            intent.putExtra("lesson", recommendLessons.get(0).getLessonuuid());
            startActivity(intent);
        }
    }

    @Override
    public void showNextRecommendLessons(List<GetRecommendLessonAndRelativeLessonResp> recommendLessons) {
        if (null == recommendLessons || recommendLessons.size() == 0) {
            ToastHelper.show("暂无相关微课");
        } else {
            Intent intent = new Intent(this, WeikeContentActivity.class);
            intent.putExtra("lesson", recommendLessons.get(0).getLessonuuid());
            startActivity(intent);
        }

    }
}
