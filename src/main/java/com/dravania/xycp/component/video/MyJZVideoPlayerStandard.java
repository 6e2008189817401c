/*
 * Video player view that keeps the library's standard click handling and also tells one listener
 * when the fullscreen button is clicked. The listener lives in a static field, so it is shared by
 * every player instance and each new registration replaces the last one.
 */
package com.dravania.xycp.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.dravania.xycp.R;

public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {

    //全屏监听
    public static OnFullScreenClickListener fullScreenListener;


    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnFullScreenClickListener{
        void onFullScreenClick();
    }


    public static void setOnClickFullScreenListener(OnFullScreenClickListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This check runs after super.onClick, so the library has already handled the fullscreen
        // click before the listener is called.
        if (v.getId() == R.id.fullscreen) {
            if(fullScreenListener != null){
                fullScreenListener.onFullScreenClick();
            }
        }
    }
}
