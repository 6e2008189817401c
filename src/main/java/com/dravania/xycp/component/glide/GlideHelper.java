package com.dravania.xycp.component.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * 加载图片的Helper
 */

public final class GlideHelper {

    private GlideHelper() {
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDirNamed(@NonNull Context context,
                                             @NonNull String cacheName) {
        // Named subdirectory of the photo cache; null if it cannot be created.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Returns the Glide singleton itself, not a request builder; use with2 to start requests from
     * a Context.
     */
    @NonNull
    public static Glide with(@NonNull Context context) {
        return Glide.get(context);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlideForTesting(Glide glide) {
        // Replaces the global Glide instance; meant only for tests.
        Glide.init(glide);
    }

    /**
     * Unsafe: Manually pre-populates a GlideBuilder instance and uses it instead of building from
     * scratch.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * Unsafe: Resets single Glide instance.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Drops the singleton so the next access builds a fresh one.
        Glide.tearDown();
    }

    /**
     * Begins a Glide request for the given Android application Context.
     *
     * @param context Any context.
     */
    @NonNull
    public static GlideRequests with2(@NonNull Context context) {
        // The cast works only when Glide's request manager factory produces GlideRequests;
        // otherwise it throws ClassCastException.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Begins a Glide request for the given activity.
     *
     * @param activity The activity to use.
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // Requests follow this activity's lifecycle and stop when it is destroyed.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Begins a Glide request for the given FragmentActivity.
     *
     * @param activity The activity to use.
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Begins a Glide request for the given fragment.
     *
     * @param fragment The fragment to use.
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        // Requests follow the fragment's lifecycle rather than its activity's.
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Begins a Glide request for the given fragment.
     *
     * @param fragment The fragment to use.
     */
    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Glide looks up the fragment or activity owning the view to scope the request.
        return (GlideRequests) Glide.with(view);
    }
}
