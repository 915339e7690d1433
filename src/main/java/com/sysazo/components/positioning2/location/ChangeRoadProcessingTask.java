/*
 * Rejects a request while a road change is under way: run stores CHANGE_ROAD_PROCESSING as the
 * engine's last error state and reports it with a fixed message.
 */
package com.sysazo.components.positioning2.location;

import app.carlocation.CarPositioningProvider;

public final class ChangeRoadProcessingTask implements Runnable {
    public final PositioningHandler engine;

    public ChangeRoadProcessingTask(PositioningHandler engine) {
        this.engine = engine;
    }

    @Override
    public final void run() {
        PositioningHandler engine = this.engine;
        // The state is stored even when no listener is set, so lastErrorState always reflects the
        // rejection.
        LocationResult2.ResultCode state = engine.lastErrorState = LocationResult2.ResultCode.CHANGE_ROAD_PROCESSING;
        CarPositioningProvider libraService = engine.listener;
        if (libraService != null) {
            libraService.onPositioningError(state, "The request was rejected because the road change is in process.");
        }
    }
}
