package com.sysazo.local.bike.presentation.spotdetail;

import dx.Action2;

/**
 * Forwards to SpotDetailViewModel.ignoreAddViaSuccess. It holds no state.
 */
public final class IgnoreAddViaSuccessAction implements Action2 {
    @Override
    public final void run() {
        SpotDetailViewModel.ignoreAddViaSuccess();
    }
}
