package com.sysazo.local.bike.usecase;

import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import io.reactivex.functions.Function;

import app.guidepoint.GuidePointCache;

import java.io.IOException;
import java.util.Collections;

// Shared body for two callbacks: state is a GuidePointCache (the GuidePoint) when loading, a RouteSpotListMapper when mapping.
public final class NoEntryInfoLoader implements Function, GuidePointCache.Loader {

    public final Object state;

    public NoEntryInfoLoader(Object state) {
        this.state = state;
    }

    @Override
    public Object load() throws IOException {
        // Works only when state is a GuidePointCache (the GuidePoint). Otherwise the cast throws
        // ClassCastException.
        GuidePointCache loader = (GuidePointCache) this.state;
        NTNvGuidePointReader pointReader = loader.reader;
        int index = loader.guidePointIndex;
        // Never reads through nativeHandle after close. The caller gets an IOException instead of
        // a native read.
        if (pointReader.closed.get()) {
            throw new IOException("Guide point reader is closed");
        } else {
            java.util.List<com.sysazo.components.routesearch.guidance.NTGpInfo.NTNoEntryInfo> noEntries = pointReader.getNoEntryList(pointReader.nativeHandle, index);
            // Callers never receive null. A missing list becomes an empty one, and a present list
            // is wrapped read-only.
            if (noEntries != null) {
                noEntries = Collections.unmodifiableList(noEntries);
            } else {
                noEntries = Collections.emptyList();
            }
            return noEntries;
        }
    }

    @Override
    public Object apply(Object p0) {
        return ((RouteSpotListMapper) state).invoke(p0);
    }
}
