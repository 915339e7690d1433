/*
 * RxJava Action that holds no state; run only calls the static
 * SpotDetailViewModel.ignoreAddViaSuccess.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import io.reactivex.functions.Action;

public final class IgnoreAddViaSuccessAction implements Action {
    @Override
    public final void run() {
        SpotDetailViewModel.ignoreAddViaSuccess();
    }
}
