package com.sysazo.local.bike.presentation.fenmetia.top;

import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;

import io.reactivex.functions.Action;

/**
 * トップディスパッチのRunnable
 */
public final class TopDispatchRunnable implements Action {
    public final int kind;

    public TopDispatchRunnable(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // kind 0 runs FenmeTiaTopViewModel.doNothing and any other value
        // PhoneNumberResultViewModel.noopViaAction. No state besides kind is involved.
        switch (this.kind) {
            case 0:
                FenmeTiaTopViewModel.doNothing();
                return;
            default:
                PhoneNumberResultViewModel.noopViaAction();
                return;
        }
    }
}
