/*
 * Serves two roles chosen by what target holds, and using the wrong role throws
 * ClassCastException. As an RxJava Predicate with an h_2 target, it compares the incoming item's
 * j() time with the current time, or checks the age of a cache file in the app's files directory
 * when j() is 0. As a dialog button callback with a ShowMapFragment target, it forwards clicks to
 * ShowMapFragment.onDialogButtonClicked.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import io.reactivex.functions.Predicate;

import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.DialogAction;

import java.io.File;
import java.util.concurrent.TimeUnit;

import th.e_2;

import yf.h_2;

public final class FeatureCourseSwitchConsumer implements MaterialDialog.SingleButtonCallback, Predicate {
    public final Object target;

    public FeatureCourseSwitchConsumer(Object target) {
        this.target = target;
    }

    @Override // Predicate
    public final boolean test(Object obj) {
        h_2 cache = (h_2) this.target;
        e_2 response = (e_2) obj;
        long expiration = response.j();
        long now = cache.c.now();
        File file = new File(cache.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // Without an expiration time the cache file counts as valid for one day after it was written.
        if (expiration != 0L) {
            if (now < expiration) {
                return true;
            }
        } else {
            // A cache file that does not exist also passes the test.
            if (!file.exists()) {
                return true;
            }
            long lastModified = file.lastModified();
            // lastModified is in milliseconds, and so is the one-day offset; with lastModified
            // 1,000 the cutoff is 86,401,000, so a now of 86,400,999 passes and 86,401,000 fails.
            if (now < TimeUnit.DAYS.toMillis(1L) + lastModified) {
                return true;
            }
        }
        return false;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ShowMapFragment.onDialogButtonClicked((ShowMapFragment) this.target, materialDialog, dialogAction);
    }
}
