/*
 * Shows an inflated tip layout as a dialog fragment. When its close button is tapped, it dismisses
 * itself and posts a refresh event on RxBus, chosen by the user's type. It keeps no state; whether
 * to show it is decided by the caller.
 */
package com.dravania.xycp.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dravania.xycp.R;
import com.dravania.xycp.component.RxBus;
import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.event.ClassroomRefreshEvent;
import com.dravania.xycp.event.RefreshEvent;

/**
 * The activity tip the main screens show once while the user's activityHints flag is 1: a banner
 * picture with a close button. Closing it posts the refresh event of the home's presenter, whose
 * view then clears the flag.
 */
public class FirstBannerTipView extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is used as a plain view; the title must be dropped
        // here, because the feature has to be requested before the dialog's content is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View root = inflater.inflate(R.layout.view_first_banner_tip, container, false);
        root.findViewById(R.id.first_banner_tip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment closes before the event is posted; type 1 posts
                // ClassroomRefreshEvent, any other type RefreshEvent.
                dismiss();
                // The student home (MainActivity) listens for ClassroomRefreshEvent, the teacher
                // home (TeacherMainActivity) for RefreshEvent.
                RxBus.getInstance().post(1 == UserInfoManager.getInstance().getUserInfo().getType()
                        ? new ClassroomRefreshEvent() : new RefreshEvent());
            }
        });
        return root;
    }
}
