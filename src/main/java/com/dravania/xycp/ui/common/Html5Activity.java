/*
 * Hosts a full-screen WebView that shows one of several server pages, chosen by an integer "type"
 * extra. The static launchers pack extras into an Intent. initData reads those extras, builds the
 * page URL from a fixed base address plus the current user's token, adds a freshly created WebView
 * to the layout and loads the page, while a chrome client shows or hides the progress bar. The
 * hardware back key and the back icon both go through handleBack. For the test types, handleBack
 * may ask for confirmation and post an RxBus event before finishing. onDestroy tears the WebView
 * down.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.event.IntValueEvent;
import com.dravania.xycp.event.TextEvent;
import com.dravania.xycp.utils.ServerUrls;
import com.log.core.LogPrinter;

public class Html5Activity extends SimpleActivity {

    private Html5WebView webView;
    private FrameLayout layout;
    private ProgressBar progressBar;
    private ImageView backImage;
    private String url;
    /**
     * Read once in initData; it selects the URL template and also decides page statistics in
     * onResume/onPause and the exit behaviour in handleBack. It is -1 when the extra is absent.
     */
    private int type;
    MaterialDialog dialog;
    /**
     * Defaults to -1 when the launcher did not supply it; bus events in handleBack are posted only
     * when it is 0 or more.
     */
    int position;

    /**
     * Used for types 0, 1 and 4, where the "url" extra is not a full address but the exam id
     * inserted into exam/body.php.
     */
    public static void startUrlWithPosition(Context context, String url, int type, int position) {
        Intent startIntent = new Intent(context, Html5Activity.class);
        startIntent.putExtra("url", url);
        startIntent.putExtra("type", type);
        startIntent.putExtra("position", position);
        context.startActivity(startIntent);
    }

    public static void startUrlWithPositionType(Context context, String url, int type, int position) {
        Intent startIntent = new Intent(context, Html5Activity.class);
        startIntent.putExtra("url", url);
        startIntent.putExtra("type", type);
        startIntent.putExtra("position", position);
        context.startActivity(startIntent);
    }

    /**
     * Type 8 builds a practice/index.php page; no position extra is set, so position reads as -1
     * and no bus event is posted on exit.
     */
    public static void startPractice(Context context, String uuid,String title, String gradeUuid,String subjectUuid) {
        Intent startIntent = new Intent(context, Html5Activity.class);
        startIntent.putExtra("uuid", uuid);
        startIntent.putExtra("title", title);
        startIntent.putExtra("type", 8);
        startIntent.putExtra("gradeUuid", gradeUuid);
        startIntent.putExtra("subjectUuid", subjectUuid);
        context.startActivity(startIntent);
    }

    /**
     * Type 2: the uuid becomes the "bid" query parameter of error/index.php.
     */
    public static void startErrorBid(Context context, String uuid,String title, String gradeUuid,String subjectUuid) {
        Intent startIntent = new Intent(context, Html5Activity.class);
        startIntent.putExtra("uuid", uuid);
        startIntent.putExtra("title", title);
        startIntent.putExtra("type", 2);
        startIntent.putExtra("gradeUuid", gradeUuid);
        startIntent.putExtra("subjectUuid", subjectUuid);
        context.startActivity(startIntent);
    }

    /**
     * Type 3: same page as type 2, but the uuid is sent as "kid" instead of "bid".
     */
    public static void startErrorKid(Context context, String uuid,String title, String gradeUuid,String subjectUuid) {
        Intent startIntent = new Intent(context, Html5Activity.class);
        startIntent.putExtra("uuid", uuid);
        startIntent.putExtra("title", title);
        startIntent.putExtra("type", 3);
        startIntent.putExtra("gradeUuid", gradeUuid);
        startIntent.putExtra("subjectUuid", subjectUuid);
        context.startActivity(startIntent);
    }

    //加载完整的URl
    public static void startRawUrl(Context context, String url) {
        // Type 6 is the only case where the "url" extra is loaded as given, with no base address
        // or token added.
        Intent startIntent = new Intent(context, Html5Activity.class);
        startIntent.putExtra("url", url);
        startIntent.putExtra("type", 6);
        context.startActivity(startIntent);
    }

    //加载问题列表
    public static void startProfileAsk(Context context) {
        // Type 5 needs no extras; its URL is built from the token alone.
        Intent startIntent = new Intent(context, Html5Activity.class);
        startIntent.putExtra("type", 5);
        context.startActivity(startIntent);
    }

    /**
     * Type 77: the "url" extra is used as the uuid parameter of review/index.php.
     */
    public static void startReview(Context context, String url) {
        Intent startIntent = new Intent(context, Html5Activity.class);
        startIntent.putExtra("url", url);
        startIntent.putExtra("type", 77);
        context.startActivity(startIntent);
    }

    //教师版试卷题查看
    public static void startTeacherPaper(Context context, String url){
        // Type 666: the "url" extra is used as the paperUuid parameter of the teacher paper
        // viewer.
        Intent startIntent = new Intent(context, Html5Activity.class);
        startIntent.putExtra("url", url);
        startIntent.putExtra("type", 666);
        context.startActivity(startIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5view;
    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", -1);

        progressBar = (ProgressBar) findViewById(R.id.web_prog);
        backImage = (ImageView) findViewById(R.id.web_back_bg);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        // Each case fills its template with String.format, in argument order. For example, type 2
        // with uuid "a1", title "T", grade "g" and subject "s" gives
        // error/index.php?bid=a1&title=T&type=ct&token=<token>&grade=g&subject=s under the base
        // address.
        switch (type) {
            case 0://群体测
            case 1:// "个人测"
            case 4:
                url = String.format("%sexam/body.php?id=%s&token=%s&client=2", "https://app.example/project/app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                break;
            case 5: //"问题列表";
                url = String.format("%sprofile/ask-list.php?token=%s", "https://app.example/project/app/", UserInfoManager.getInstance().getToken());
                break;
            case 6:
                url = intent.getStringExtra("url");
                break;
            case 77://复习
                url = String.format("%sreview/index.php?uuid=%s&token=%s", "https://app.example/project/app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                break;
            case 2:
                url = String.format("%serror/index.php?bid=%s&title=%s&type=ct&token=%s&grade=%s&subject=%s", "https://app.example/project/app/",
                        intent.getStringExtra("uuid"), intent.getStringExtra("title"), UserInfoManager.getInstance().getToken(), intent.getStringExtra("gradeUuid"), intent.getStringExtra("subjectUuid"));
                break;
            case 3:
                url = String.format("%serror/index.php?kid=%s&title=%s&type=ct&token=%s&grade=%s&subject=%s", "https://app.example/project/app/",
                        intent.getStringExtra("uuid"), intent.getStringExtra("title"), UserInfoManager.getInstance().getToken(), intent.getStringExtra("gradeUuid"), intent.getStringExtra("subjectUuid"));
                break;
            case 8:
                url = String.format("%spractice/index.php?kid=%s&title=%s&token=%s&grade=%s&subject=%s", "https://app.example/project/app/",
                        intent.getStringExtra("uuid"), intent.getStringExtra("title"), UserInfoManager.getInstance().getToken(), intent.getStringExtra("gradeUuid"), intent.getStringExtra("subjectUuid"));
                break;
            case 666:
                url=String.format("%steacher/viewPaper/index.php?paperUuid=%s&token=%s", "https://app.example/project/app/", getIntent().getStringExtra("url"), UserInfoManager.getInstance().getToken());
                break;
            // An unknown or missing type leaves url null; that null is still passed to
            // ServerUrls.of below.
            default:
                break;
        }
        // Mask the session token before logging the URL
        LogPrinter.log(url == null ? null : url.replaceAll("token=[^&]*", "token=***"));

        layout = (FrameLayout) findViewById(R.id.web_layout);
        // Create layout parameters for webview
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Create the webview
        webView = new Html5WebView(getApplicationContext());
        // The params are LinearLayout params even though the parent is a FrameLayout; they only
        // ask for the view to fill its parent.
        webView.setLayoutParams(params);
        // The WebView must be attached to the layout here, because onDestroy later removes it
        // through getParent().
        layout.addView(webView);

        // Attach the progress client before loading so the first progress updates reach the bar.
        webView.setWebChromeClient(new ProgressChromeClient());

        webView.loadUrl(ServerUrls.of(url));

        // The script is evaluated right after loadUrl is called; whatever string the callback
        // receives is cast to String and logged.
        webView.evaluateJavascript("javascript:JSMethod()", new ValueCallback() {
            @Override
            public void onReceiveValue(Object value) {
                logValue((String) value);
            }

            public void logValue(String value) {
                LogPrinter.log("asdfasdf" + value);
            }
        });

        // The on-screen back icon and the hardware back key share the same exit logic.
        findViewById(R.id.web_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });
    }

    @Override
    protected void preInit() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are recorded only for types 0 and 1, with matching start and end calls
        // in onResume and onPause.
        if (type == 0)
            StatService.onPageStart(this, "群体测");

        if (type == 1)
            StatService.onPageStart(this, "个人测");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (type == 0)
            StatService.onPageEnd(this, "群体测");

        if (type == 1)
            StatService.onPageEnd(this, "个人测");
    }

    @Override
    protected void onDestroy() {
        // Order matters: blank the page and clear history while still attached, detach from the
        // parent, then destroy. Nulling the field keeps this block from running twice.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Cancel any dialog still held in the field so it is not left attached to a destroyed
        // activity.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        super.onDestroy();
    }

    /**
     * Inner class, so it can reach the activity's progress bar and back image directly.
     */
    class ProgressChromeClient extends Html5WebView.ChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar and the back image are hidden; any other value, e.g. 40, shows both
            // and sets the bar to 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                backImage.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                backImage.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so the WebView's own back history is never walked.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBack() {
        // Types above 1 close at once. Types 0 and 1, and also -1 when no type was passed, fall
        // through to the branches below.
        if (type > 1) {
            finish();
        } else if (webView.canGoBack()) {
            // A type 0 test posts an empty TextEvent. A type 1 test posts its position, e.g.
            // position 3 posts an IntValueEvent with value 3. No event is posted when position is
            // -1.
            if (type == 0 && position >= 0) {
                TextEvent event = new TextEvent();
                RxBus.getInstance().post(event);

            }
            if (type == 1 && position >= 0) {
                IntValueEvent event = new IntValueEvent();
                event.setValue(position);
                RxBus.getInstance().post(event);
            }
            finish();
        } else {
            // With no page history, the user must confirm. The positive button posts the same
            // events and finishes; the negative button only closes the dialog.
            new MaterialDialog.Builder(activity).title("提醒").content("确定要退出测试？").positiveText("确定").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    if (type == 0 && position >= 0) {
                        TextEvent event = new TextEvent();
                        RxBus.getInstance().post(event);

                    }
                    if (type == 1 && position >= 0) {
                        IntValueEvent event = new IntValueEvent();
                        event.setValue(position);
                        RxBus.getInstance().post(event);
                    }
                    finish();
                }
            }).show();
        }
    }
}
