package com.dravania.xycp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.resp.UserLoginResp;
import com.dravania.xycp.ui.user.LoginActivity;
import com.dravania.xycp.widget.FirstBannerTipView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import standin.StandInServer;

/**
 * Test support: the stand-in server the app is pointed at, a wait that keeps the main looper
 * running while the app's background calls finish and fails if the app crashed meanwhile, and a
 * user logged in and saved as the login screen saves one.
 */
public final class StandIn {

    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final AtomicInteger RUNNING = new AtomicInteger();
    /** An error that escaped the app's Rx callbacks: on a device it ends the app. */
    private static final AtomicReference<Throwable> CRASH = new AtomicReference<>();
    /** Whether the test is still on; io work of a test that is over, such as a countdown's ticks, is dropped. */
    private static AtomicBoolean open = new AtomicBoolean();

    public static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start(0);
        CRASH.set(null);
        RxJavaPlugins.setErrorHandler(CRASH::set);
        System.setProperty("xycp.server", server.url());
        // The app's io work is counted, so a test can wait until it has all come back.
        AtomicBoolean on = open = new AtomicBoolean(true);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(task -> {
            if (!on.get()) {
                return;
            }
            RUNNING.incrementAndGet();
            IO.execute(() -> {
                try {
                    task.run();
                } finally {
                    RUNNING.decrementAndGet();
                }
            });
        }));
        return server;
    }

    /** Lets the app's background calls come back first and drops any later ones, so none reaches the next test. */
    public static void stop(StandInServer server) throws InterruptedException {
        settle();
        open.set(false);
        RxJavaPlugins.reset();
        System.clearProperty("xycp.server");
        server.stop();
    }

    /** Waits until the app's background calls have all come back and the main looper is idle. */
    public static void settle() throws InterruptedException {
        waitUntil(() -> true);
    }

    /** Waits until done holds and the app's background calls have all come back. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // Again while the looper's last tasks have started another call or undone what was awaited.
        do {
            while (!done.getAsBoolean() || RUNNING.get() > 0) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                idle();
                Thread.sleep(10);
            }
            idle();
        } while (RUNNING.get() > 0 || !done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (CRASH.get() != null) {
            throw new AssertionError("the app crashed", CRASH.get());
        }
    }

    /** Opens the screen an intent names, as the system would, and lets it load. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logs in on the login screen and opens the home it starts, as a controller that can pause and resume it. */
    public static <T extends Activity> ActivityController<T> logInToHome(Class<T> home, String account, String password)
            throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.userNameET)).setText(account);
        ((EditText) login.findViewById(R.id.passwordET)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(home, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** Logs in through the app's data layer and saves the user and token as LoginActivity does. */
    public static UserLoginResp saveLogin(String account, String password) {
        UserLoginReq req = new UserLoginReq();
        req.setAccount(account);
        req.setPassword(password);
        UserLoginResp user = MyAppApplication.getAppComponent().getDataManager().userLogin(req).blockingFirst().getData();
        MyAppApplication.getInstance().getSharedPreferences("tokenfile", Context.MODE_PRIVATE).edit()
                .putString("token", user.getToken()).commit();
        UserInfoManager.getInstance().setUserInfo(user);
        return user;
    }

    /** Closes the activity tip that a home shows while the user's activityHints flag is 1, and lets the home take it in. */
    public static void closeBannerTip(FragmentActivity home) throws InterruptedException {
        waitUntil(() -> bannerTip(home) != null);
        bannerTip(home).getView().findViewById(R.id.first_banner_tip_close).performClick();
        settle();
    }

    private static Fragment bannerTip(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FirstBannerTipView) {
                return fragment;
            }
        }
        return null;
    }

    /** The list row (a direct child of the list) that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The text view under root that shows the text, or null. */
    public static View find(View root, String text) {
        return find(root, text, false);
    }

    /** The shown text view under root (which may be null) that shows the text, or null. */
    public static View findShown(View root, String text) {
        return find(root, text, true);
    }

    private static View find(View root, String text, boolean shownOnly) {
        if (root instanceof TextView && (!shownOnly || root.isShown())
                && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text under root: the click goes to the text or its nearest clickable parent. */
    public static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = findShown(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button and picks the named entry in the list dialog it opens. */
    public static void choose(Activity screen, int button, String name) throws Exception {
        int before = ShadowDialog.getShownDialogs().size();
        screen.findViewById(button).performClick();
        waitUntil(() -> ShadowDialog.getShownDialogs().size() > before && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.getRecyclerView();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(com.afollestad.materialdialogs.R.id.md_title)).getText().toString().equals(name)) {
                row.performClick();
                break;
            }
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(name, ((TextView) screen.findViewById(button)).getText().toString());
    }

    /** Presses a home's scan button and answers the scanner that the app starts with the text read. */
    public static void scan(Activity home, int button, String text) {
        home.findViewById(button).performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
    }

    /**
     * The text of the QR code that the image view shows, as a QR reader finds it in the picture;
     * a test that reads one runs in native graphics, which draws the picture as a device does.
     */
    public static String qrText(ImageView view) throws Exception {
        Bitmap card = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[card.getWidth() * card.getHeight()];
        card.getPixels(pixels, 0, card.getWidth(), 0, 0, card.getWidth(), card.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(card.getWidth(), card.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
