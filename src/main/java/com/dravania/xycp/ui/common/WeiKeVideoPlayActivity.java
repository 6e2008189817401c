/*
 * Plays one fixed video in a JZVideoPlayer-based view and keeps the window in step with the
 * player's full-screen state. Two static hooks are installed: a user-action listener that records
 * screen events 7 and 8 in screenState and hides or shows the system bars, and a full-screen click
 * listener that turns the activity to landscape only while screenState is 7. onPause clears both
 * hooks and releases every player, and onResume reinstalls whichever hooks exist, so they are
 * active only while this activity is in front.
 */
package com.dravania.xycp.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.dravania.xycp.R;
import com.dravania.xycp.base.SimpleActivity;
import com.dravania.xycp.component.video.MyJZVideoPlayerStandard;

public class WeiKeVideoPlayActivity extends SimpleActivity {

    private MyJZVideoPlayerStandard videoPlayer;
    private String videoTag;
    private int screenState;
    private MyJZVideoPlayerStandard.OnFullScreenClickListener fullScreenClickListener;
    private cn.jzvd.JZUserAction jzUserAction;

    /**
     * Starts the activity without extras, since the video to play is chosen in initData.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, WeiKeVideoPlayActivity.class));
    }

    @Override
    protected void initData() {
        // The listener is kept in a field as well, so onResume can install it again after onPause
        // clears it.
        MyJZVideoPlayerStandard.setOnClickFullScreenListener(fullScreenClickListener = new MyJZVideoPlayerStandard.OnFullScreenClickListener() {
            @Override
            public void onFullScreenClick() {
                if (screenState == 7) {
                    WeiKeVideoPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        videoPlayer = (MyJZVideoPlayerStandard) findViewById(R.id.jc_video);

        // Returning false leaves every touch unconsumed, so the player still gets it.
        videoPlayer.thumbImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        String objects = "asdfasdf";
        videoTag = objects;

        playVideo("http://jzvd.nathen.cn/c6e3dc12a1154626b3476d9bf3bd7266/6b56c5f0dc31428083757a45764763b0-5287d2089db37e62345123a1be272f8b.mp4");

    }

    public void playVideo(String url) {
        // playVideo relies on videoPlayer, so it must only run after the findViewById above.
        videoPlayer.setUp(url, 0, videoTag);


        // Stored in jzUserAction for the same reason as fullScreenClickListener: it is static, and
        // onPause removes it.
        JZVideoPlayer.setJzUserAction(jzUserAction = new cn.jzvd.JZUserAction() {
            @Override
            public void onEvent(int eventType, Object data, int screen, Object... objects) {
                // event 7 hides the system bars, event 8 shows them again
                if (eventType == 7) {
                    screenState = 7;
                    // IMMERSIVE_STICKY exists only from API 19, so older devices just hide the
                    // navigation bar.
                    getWindow().getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= 19
                            ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                if (eventType == 8) {
                    screenState = 8;
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weike_video;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These are null only if initData or playVideo have not yet run.
        if (fullScreenClickListener != null) {
            MyJZVideoPlayerStandard.setOnClickFullScreenListener(fullScreenClickListener);
        }
        if (jzUserAction != null) {
            JZVideoPlayer.setJzUserAction(jzUserAction);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor exists only from API 21, so older devices keep their default bar.
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // When JZVideoPlayer.backPress() returns true, the press stops here and the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the static hooks set in initData and playVideo. onResume sets them
        // again.
        JZVideoPlayer.setJzUserAction(null);
        // Both player classes release their videos, which stops playback whenever the activity
        // leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
        MyJZVideoPlayerStandard.setOnClickFullScreenListener(null);
        MyJZVideoPlayerStandard.releaseAllVideos();
    }
}
