package com.sysazo.local.bike.presentation.fenmetia.result;

import dx.a_2;

/**
 * Stateless; each run calls one static method and captures nothing.
 */
public final class FenmeTiaResultAddViaRunnable implements a_2 {
    @Override // dx.a_2
    public final void run() {
        FenmeTiaResultViewModel.noOpAddVia();
    }
}
