package com.sysazo.local.bike.presentation.ridemode;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import app.guidepoint.GuidePointCache;

/**
 * Serves two roles through one field: target must be a GuidePointCache (the GuidePoint) when used as a Loader and a
 * RideModeAutoTransitionManager when used as a velocity listener, otherwise the cast throws
 * ClassCastException.
 */
public final class SignalSpotListSupplier
        implements VelocityEvaluator.VelocityEvaluatorListener, GuidePointCache.Loader {
    public final Object target;

    public SignalSpotListSupplier(Object target) {
        this.target = target;
    }

    @Override // app.guidepoint.GuidePointCache.Loader
    public final Object load() throws IOException {
        GuidePointCache cache = (GuidePointCache) this.target;
        NTNvGuidePointReader reader = cache.reader;
        int guideId = cache.guidePointIndex;
        // Checked before the native call so a closed reader fails with IOException instead of
        // reaching its native handle.
        if (reader.closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        ArrayList<NTGeoLocation> signalSpotList = reader.getSignalSpotList(reader.nativeHandle, guideId);
        // A null result becomes the empty list, so callers always get a read-only list.
        return signalSpotList != null ? Collections.unmodifiableList(signalSpotList) : Collections.EMPTY_LIST;
    }

    @Override
    public final void onEvaluatedVelocityDidUpdate(boolean isRunning) {
        ((RideModeAutoTransitionManager) this.target).onAutoSwitchEvent$bike(isRunning);
    }
}
