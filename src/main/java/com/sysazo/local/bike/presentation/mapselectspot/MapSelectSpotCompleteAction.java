/*
 * An RxJava Action with no state whose run only calls MapSelectSpotViewModel.noOp.
 */
package com.sysazo.local.bike.presentation.mapselectspot;

import io.reactivex.functions.Action;

public final class MapSelectSpotCompleteAction implements Action {
    @Override
    public final void run() {
        MapSelectSpotViewModel.noOp();
    }
}
