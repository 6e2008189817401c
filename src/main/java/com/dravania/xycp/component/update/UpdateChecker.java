/*
 * Checks a server for a newer version of the installed app and prompts the user. A caller builds a
 * checker with create or with, sets the URL and the parser plus an optional user agent and flags,
 * then calls check. check fetches the reply and parses it on OkHttp's thread, then posts the
 * result to the main thread. onChecked compares the offered version code with the installed one.
 * It then shows the prompt, shows an up-to-date toast for a manual check, or does nothing. The
 * prompt opens the download link through an ACTION_VIEW intent.
 */
package com.dravania.xycp.component.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.dravania.xycp.utils.ServerUrls;
import com.dravania.xycp.utils.ToastHelper;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The update check: fetches the given URL (through ServerUrls), lets the caller's UpdateParser
 * read the reply, and shows an update prompt when the offered version code is higher than the
 * app's. A failed fetch or parse shows nothing.
 */
public class UpdateChecker {

    /**
     * Used for the dialog, the package manager lookup and starting the download; when it is an
     * Activity, showPrompt can also skip a finishing screen.
     */
    private final Context context;
    private String url;
    private String userAgent;
    private UpdateParser parser;
    /**
     * All three flags default to false, so a plain check prompts when there is an update and stays
     * quiet otherwise.
     */
    private boolean manual;
    private boolean silent;
    private boolean debug;

    private UpdateChecker(Context context) {
        this.context = context;
    }

    public static UpdateChecker create(Context context) {
        return new UpdateChecker(context);
    }

    /**
     * Same as create; each call returns a fresh checker, so settings made on one checker never
     * carry over to another.
     */
    public static UpdateChecker with(Context context) {
        return new UpdateChecker(context);
    }

    public UpdateChecker setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateChecker setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public UpdateChecker setParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    /**
     * A check the user asked for also says so when the app is up to date.
     */
    public UpdateChecker setManual(boolean manual) {
        this.manual = manual;
        return this;
    }

    /**
     * A silent check shows no prompt.
     */
    public UpdateChecker setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    /**
     * A debug check logs the server's reply.
     */
    public UpdateChecker setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void check() {
        // url goes through ServerUrls.of before use, and the request is a GET with no body.
        Request.Builder request = new Request.Builder().url(ServerUrls.of(url)).get();
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        // Bound to the main looper explicitly, so check can be called from any thread and the UI
        // work still lands on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A new client per check; the callback runs on an OkHttp worker thread, not on the
        // caller's thread.
        new OkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whatever the HTTP status, so the parser also sees the body of a
                // non-2xx reply.
                String json = response.body().string();
                if (debug) {
                    Logger.d(json);
                }
                final UpdateInfo info;
                try {
                    // Any exception from parsing ends the check with nothing shown, even for a
                    // manual check. An unset parser fails inside this try and ends the check the
                    // same way. A null result is still posted and counts as no update.
                    info = parser.parse(json);
                } catch (Exception e) {
                    return;
                }
                // Parsing stays on the worker thread; only onChecked, which shows dialogs and
                // toasts, is posted to the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onChecked(info);
                    }
                });
            }
        });
    }

    private void onChecked(UpdateInfo info) {
        // Either flag family counts, matching the two sets of names that UpdateInfo carries.
        boolean offered = info != null && (info.hasUpdate || info.needUpdate);
        // The offer must also be newer. An offered 12 against an installed 11 shows the prompt,
        // while an offered 11 falls to the manual branch. A silent check with a newer version
        // shows nothing, not even the toast.
        if (offered && info.versionCode > appVersionCode()) {
            if (!silent) {
                showPrompt(info);
            }
        } else if (manual) {
            // Reached when there is no offer, when info is null, or when the offer is not newer
            // than the installed version.
            ToastHelper.showShortToast("已是最新版本");
        }
    }

    private int appVersionCode() {
        try {
            // versionCode of this package; if the lookup fails, 0 is used, so any positive offered
            // code counts as newer.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * A forced update has no "later" button, cannot be cancelled and stays open after "立即更新"
     * opens the download link.
     */
    private void showPrompt(UpdateInfo info) {
        // A dialog needs a live activity window, so the prompt is dropped for a finishing
        // activity; other contexts are used as they are.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // url wins over downloadUrl and updateContent over msg, so when a parser fills both sets,
        // the first set is shown.
        final String downloadUrl = info.url != null ? info.url : info.downloadUrl;
        String content = info.updateContent != null ? info.updateContent : info.msg;
        // A force flag from either family makes the update forced.
        boolean force = info.isForce || info.forceUpdate;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (info.versionName == null ? "" : info.versionName))
                .setMessage(content == null ? "" : content)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openDownload(downloadUrl);
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        // show must come first: getButton returns null until the dialog has been shown.
        AlertDialog dialog = builder.show();
        if (force) {
            // Replacing the button's click listener bypasses AlertDialog's dismiss after a button
            // tap, so the dialog stays up and each tap opens the link again.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDownload(downloadUrl);
                }
            });
        }
    }

    private void openDownload(String downloadUrl) {
        // A null or empty link does nothing, so the button then only closes a non-forced dialog.
        if (!TextUtils.isEmpty(downloadUrl)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        }
    }
}
