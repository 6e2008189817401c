package com.dravania.xycp.app;

import android.app.Activity;
import android.app.Application;

import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.utils.AppUtils;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up what the app uses everywhere and keeps the open activities.
 */
public class MyAppApplication extends Application {

    private static MyAppApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    public static MyAppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.init(this);
        UserInfoManager.init(this);
        LitePal.initialize(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
