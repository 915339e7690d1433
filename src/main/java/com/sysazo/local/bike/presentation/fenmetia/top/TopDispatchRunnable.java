package com.sysazo.local.bike.presentation.fenmetia.top;

import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;

import dx.a_2;

/**
 * トップディスパッチのRunnable
 */
public final class TopDispatchRunnable implements a_2 {
    public final int kind;

    public TopDispatchRunnable(int kind) {
        this.kind = kind;
    }

    @Override // dx.a_2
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
