/*
 * Prepares process-wide state when the app starts and exposes it statically. onCreate stores the
 * instance, initialises AppUtils, UserInfoManager and LitePal with this application, then builds
 * the AppComponent from an AppModule and a NetworkModule. getInstance and getAppComponent read the
 * two static fields, which stay null until onCreate has run. addActivity and removeActivity work
 * on one shared list of activities handed in by callers.
 */
package com.dravania.xycp.app;

import android.app.Activity;
import android.app.Application;

import com.dravania.xycp.component.UserInfoManager;
import com.dravania.xycp.di.component.AppComponent;
import com.dravania.xycp.di.component.DaggerAppComponent2;
import com.dravania.xycp.di.module.AppModule;
import com.dravania.xycp.di.module.NetworkModule;
import com.dravania.xycp.utils.AppUtils;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up what the app uses everywhere, builds the app component once and keeps
 * the open activities.
 */
public class MyAppApplication extends Application {

    private static MyAppApplication instance;
    private static AppComponent appComponent;

    /**
     * Kept in the order added and duplicates are allowed; remove drops only the first equal entry
     * and does nothing for an activity not held.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyAppApplication getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initialiser runs, so from here on getInstance returns this application
        // rather than null.
        instance = this;
        AppUtils.init(this);
        UserInfoManager.init(this);
        LitePal.initialize(this);
        // Built last and only here, so getAppComponent returns null before onCreate and this same
        // component afterwards for the life of the process.
        appComponent = DaggerAppComponent2.builder()
                .appModule(new AppModule(this))
                .activityModule(new NetworkModule())
                .build();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
