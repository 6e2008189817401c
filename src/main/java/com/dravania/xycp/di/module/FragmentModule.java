/*
 * Dagger module that supplies, once per @FragmentScope component, the Activity the given support
 * Fragment is attached to.
 */
package com.dravania.xycp.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dravania.xycp.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // getActivity() returns null while the fragment is not attached, which the factory
        // rejects.
        return fragment.getActivity();
    }

}
