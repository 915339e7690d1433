/*
 * Exposes PhoneNumberResultViewModel.noopSettingAction as an RxJava Action and calls it once per
 * run.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.result;

import io.reactivex.functions.Action;

public final class PhoneNumberResultRunnable implements Action {
    @Override
    public final void run() {
        PhoneNumberResultViewModel.noopSettingAction();
    }
}
