package com.sysazo.local.bike.presentation.phonenumbersearch.result;

import dx.a_2;

/**
 * Holds no state. Every run calls the view model's static no-op action.
 */
public final class PhoneNumberResultRunnable implements a_2 {
    @Override
    public final void run() {
        PhoneNumberResultViewModel.noopSettingAction();
    }
}
