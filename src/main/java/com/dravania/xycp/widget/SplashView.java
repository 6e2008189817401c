/*
 * Builds its own image and countdown views in code and is added only through the static show,
 * which sets the listener and start count before attaching. The countdown is a Runnable re-posted
 * every second on the main Handler; it starts when the view is attached and is cancelled when it
 * is detached. Every ending, by timer or tap, goes through dismiss, which the finished flag lets
 * run only once: it stops the Runnable, removes the view and then calls the listener.
 */
package com.dravania.xycp.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Full-screen splash laid over an activity's content: shows a drawable with a "跳过" countdown in
 * the top corner, removes itself when the countdown ends or the countdown is tapped, and then
 * tells the listener which of the two happened.
 */
public class SplashView extends FrameLayout {

    /**
     * Bound to the main looper, so tick always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView skipView;
    private SplashListener listener;
    private int secondsLeft;
    /**
     * Set by the first dismiss; later dismisses and re-attachments then do nothing.
     */
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example with 3 seconds: the text reads 3s, then 2s after one second and 1s after
            // two, and after three the count hits 0 and dismiss(true) runs; a start of 0 or 1 ends
            // on the first tick.
            secondsLeft--;
            if (secondsLeft <= 0) {
                dismiss(true);
            } else {
                updateSkipText();
                handler.postDelayed(this, 1000);
            }
        }
    };

    private SplashView(Context context, int drawableRes) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(drawableRes);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        skipView = new TextView(context);
        skipView.setTextColor(Color.WHITE);
        skipView.setTextSize(14);
        skipView.setBackgroundColor(0x66000000);
        // 8 dp in pixels; the margins below come to 8 dp left, 24 dp top, 16 dp right and 8 dp
        // bottom.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        skipView.setPadding(padding, padding / 2, padding, padding / 2);
        skipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(false);
            }
        });
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        skipParams.setMargins(padding, padding * 3, padding * 2, padding);
        addView(skipView, skipParams);
        // Swallows touches so the screen underneath is not reachable while the splash shows.
        setClickable(true);
    }

    /**
     * Lays the splash over activity's content for the given number of seconds, then removes it
     * and calls listener.onFinished(true); a tap on the countdown ends it early with
     * onFinished(false).
     */
    public static void show(Activity activity, int seconds, int drawableRes, SplashListener listener) {
        SplashView splashView = new SplashView(activity, drawableRes);
        splashView.listener = listener;
        splashView.secondsLeft = seconds;
        // The text is set before attaching, so the first frame already shows the full count.
        splashView.updateSkipText();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The countdown runs while the splash is in a window, and starts again when it comes back. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!finished) {
            // Removing first avoids two pending ticks, which would count down twice as fast if the
            // view were attached again.
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a tick could run after the view is gone; removeView in dismiss leads here
        // too.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void updateSkipText() {
        skipView.setText("跳过 " + secondsLeft + "s");
    }

    private void dismiss(boolean dismissedByTimer) {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(tick);
        // The listener is called after removal, so it finds the splash already gone.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onFinished(dismissedByTimer);
        }
    }

    /**
     * Callbacks of the splash.
     */
    public interface SplashListener {
        /**
         * The splash is gone: dismissedByTimer is true when its time ran out, false when the user
         * skipped it.
         */
        void onFinished(boolean dismissedByTimer);

        /**
         * A message from the splash; this splash shows a fixed drawable and sends none.
         */
        void onMessage(String message);
    }
}
