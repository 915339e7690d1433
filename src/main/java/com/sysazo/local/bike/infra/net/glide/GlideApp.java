/*
 * Static entry point that forwards to Glide and casts each request manager to GlideRequests, so
 * callers get the app's typed request API. Each with overload relies on Glide handing out
 * GlideRequests instances; if it does not, the cast throws ClassCastException. The Fragment,
 * FragmentActivity and View overloads tie loads to that host. The deprecated Activity and platform
 * Fragment overloads go through the application context instead.
 */
package com.sysazo.local.bike.infra.net.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class GlideApp {
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static File getPhotoCacheDir(Context context) {
        // Uses the default disk cache folder name.
        return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Deprecated
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    public static void isInitialized() {
        // Only waits for an initialization in progress to finish.
        synchronized (Glide.class) {
        }
    }

    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * Cannot be instantiated; every member is static.
     */
    private GlideApp() {
    }

    public static void init(Context context, GlideBuilder builder) {
        Glide.init(context, builder);
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @Deprecated
    public static GlideRequests with(Activity activity) {
        // Loads started here follow the application's lifetime, not the activity's, so stopping
        // the activity does not cancel them.
        return (GlideRequests) Glide.with(activity.getApplicationContext());
    }

    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment) {
        Activity activity = fragment.getActivity();
        // Throws if the fragment is not attached to an activity, before any request manager is
        // looked up.
        Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        return (GlideRequests) Glide.with(activity.getApplicationContext());
    }

    public static GlideRequests with(Fragment fragment) {
        Context context = fragment.getContext();
        // A null context means the fragment is detached. The check throws before Glide is asked
        // for a request manager.
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(FragmentActivity activity) {
        Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests with(View view) {
        // Glide finds the fragment or activity that owns the view and ties the request to it.
        return (GlideRequests) Glide.with(view);
    }
}
