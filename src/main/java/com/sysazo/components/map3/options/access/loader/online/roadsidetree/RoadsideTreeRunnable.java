/*
 * Runnable whose work is chosen by kind. With 0 it runs the roadside tree loader's metadata fetch
 * task on target. Any other value treats target as a Kotlin Function0 and hands it to
 * FeatureRoadMarkerFactory.invokeCallback.
 */
package com.sysazo.components.map3.options.access.loader.online.roadsidetree;

import com.sysazo.local.bike.presentation.featureroad.FeatureRoadMarkerFactory;

import kotlin.jvm.functions.Function0;

public final class RoadsideTreeRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RoadsideTreeRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NTOnlineRoadsideTreeLoader.runFetchMetaDataTask((NTOnlineRoadsideTreeLoader) this.target);
                return;
            // Every non-zero kind, for example 1, lands here, so target must then be a Function0.
            default:
                FeatureRoadMarkerFactory.invokeCallback((Function0) this.target);
                return;
        }
    }
}
