package com.sysazo.local.bike.presentation.mapselectspot;

import dx.a_2;

/**
 * Completion callback; run only delegates to MapSelectSpotViewModel.noOp.
 */
public final class MapSelectSpotCompleteAction implements a_2 {
    @Override
    public final void run() {
        MapSelectSpotViewModel.noOp();
    }
}
