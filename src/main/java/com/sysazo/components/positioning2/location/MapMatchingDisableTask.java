/*
 * Rejects a request while map matching is disabled: run stores CHANGE_ROAD_DISABLE as the engine's
 * last error state and reports it with a fixed message.
 */
package com.sysazo.components.positioning2.location;

import app.carlocation.CarPositioningProvider;

public final class MapMatchingDisableTask implements Runnable {
    public final PositioningHandler engine;

    public MapMatchingDisableTask(PositioningHandler engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        PositioningHandler engine = this.engine;
        // The state is stored even when no listener is set, so lastErrorState always reflects the
        // rejection.
        LocationResult2.ResultCode state = engine.lastErrorState = LocationResult2.ResultCode.CHANGE_ROAD_DISABLE;
        CarPositioningProvider libraService = engine.listener;
        if (libraService != null) {
            libraService.onPositioningError(state, "The request was rejected because disable MapMatching.");
        }
    }
}
