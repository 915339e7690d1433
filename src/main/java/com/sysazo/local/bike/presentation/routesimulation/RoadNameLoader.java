/*
 * Reads a guide point's road names for the cache, and passes dialog button clicks on to the
 * fragment. load takes the reader and the guide point index from the GuidePointCache. It then
 * fetches the official name, the popular name and the expressway numbering through the reader's
 * native handle. It returns a NamePair built from the official and popular names.
 */
package com.sysazo.local.bike.presentation.routesimulation;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.components.routesearch.guidance.NTGuideName;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import com.afollestad.materialdialogs.DialogAction;

import app.guidepoint.GuidePointCache;
import app.guidepoint.NamePair;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * target serves two roles. As a loader it must be a GuidePointCache (the GuidePoint), and as a dialog callback a
 * RouteSimulationFragment. The wrong type throws ClassCastException.
 */
public final class RoadNameLoader implements MaterialDialog.SingleButtonCallback, GuidePointCache.Loader {
    public final Object target;

    public RoadNameLoader(Object target) {
        this.target = target;
    }

    @Override // app.guidepoint.GuidePointCache.Loader
    public final Object load() throws IOException {
        GuidePointCache cache = (GuidePointCache) this.target;
        NTNvGuidePointReader reader = cache.reader;
        int index = cache.guidePointIndex;
        AtomicBoolean closed = reader.closed;
        // closed is checked before each of the three native reads. A reader closed between reads
        // stops load with an IOException instead of letting it use the handle again.
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        NTGuideName officialRoadName = reader.getOfficialRoadName(reader.nativeHandle, index);
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        NTGuideName popularRoadName = reader.getPopularRoadName(reader.nativeHandle, index);
        if (closed.get()) {
            throw new IOException("Guide point reader is closed");
        }
        NTGuideName expresswayNumbering = reader.getExpresswayNumbering(reader.nativeHandle, index);
        String popularName = null;
        String officialName;
        // A missing name object and a null name are both handled, so either reader result may be
        // null without causing an exception.
        if (officialRoadName == null) {
            officialName = null;
        } else {
            officialName = officialRoadName.getName();
        }
        if (officialRoadName != null) {
            officialRoadName.getNameKana();
        }
        if (popularRoadName != null) {
            popularName = popularRoadName.getName();
        }
        if (popularRoadName != null) {
            popularRoadName.getNameKana();
        }
        if (expresswayNumbering != null) {
            expresswayNumbering.getName();
        }
        if (expresswayNumbering != null) {
            expresswayNumbering.getNameKana();
        }
        // Null names become empty strings, so NamePair never receives null. For example, a guide
        // point with no popular name gives the official name paired with an empty string.
        return new NamePair(officialName == null ? "" : officialName, popularName == null ? "" : popularName);
    }

    /**
     * This only works when target is a RouteSimulationFragment. The dialog and the action are
     * passed on unchanged.
     */
    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ((RouteSimulationFragment) this.target).onDialogButtonClick$bike(materialDialog, dialogAction);
    }
}
