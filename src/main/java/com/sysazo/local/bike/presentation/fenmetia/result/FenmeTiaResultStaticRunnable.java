package com.sysazo.local.bike.presentation.fenmetia.result;

import dx.a_2;

/**
 * Stateless: every run calls the same static method and captures nothing.
 */
public final class FenmeTiaResultStaticRunnable implements a_2 {
    @Override // dx.a_2
    public final void run() {
        FenmeTiaResultViewModel.noOpSettingRouteSpot();
    }
}
