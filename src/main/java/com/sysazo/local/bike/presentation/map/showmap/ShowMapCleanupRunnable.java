package com.sysazo.local.bike.presentation.map.showmap;

import dx.a_2;

/**
 * Holds no state. run only calls ShowMapViewModel.noOpAddViaAction.
 */
public final class ShowMapCleanupRunnable implements a_2 {
    @Override // dx.a_2
    public final void run() {
        ShowMapViewModel.noOpAddViaAction();
    }
}
