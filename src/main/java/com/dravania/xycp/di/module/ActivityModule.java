/*
 * Dagger module that supplies the Activity passed to its constructor, cached once per
 * @ActivityScope component.
 */
package com.dravania.xycp.di.module;

import android.app.Activity;

import com.dravania.xycp.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public Activity getActivity() {
        return activity;
    }
}
