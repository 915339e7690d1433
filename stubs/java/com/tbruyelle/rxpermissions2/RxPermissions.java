// Stand-in for RxPermissions: com.tbruyelle.rxpermissions2.RxPermissions, which requests Android
// runtime permissions through a headless RxPermissionsFragment (tag "RxPermissions") and emits, as
// an RxJava 2 Observable, whether all requested permissions were granted. Only the members the
// app's callers use are here.
package com.tbruyelle.rxpermissions2;

import android.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Finds the fragment tagged "RxPermissions" or adds one; must run on the main thread. */
    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Emits once: true when every permission is (or becomes) granted, false otherwise. Already
     * granted permissions are not asked again; the request itself runs on the main thread.
     */
    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        return Observable.defer(() -> {
            RxPermissionsFragment fragment = getFragment();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!fragment.isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            PublishSubject<Boolean> subject = PublishSubject.create();
            fragment.requestPermissions(missing.toArray(new String[0]), subject);
            return subject;
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
