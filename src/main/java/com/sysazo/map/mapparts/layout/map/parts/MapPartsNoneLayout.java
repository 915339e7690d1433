/*
 * Empty map-parts layout: it looks up no views and only passes bind and updateGuidance to the base
 * class, so nothing is drawn over the map.
 */
package com.sysazo.map.mapparts.layout.map.parts;

import Ta.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;

import na.GuidanceInfo;

/**
 * 何も表示しないの地図パーツ
 */
public final class MapPartsNoneLayout extends MapPartsLayoutBase {

    public MapPartsNoneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void bind(MapPartsViewer mapPartsViewer) {
        super.bind(mapPartsViewer);
    }

    @Override
    public void updateGuidance(GuidanceInfo guidanceInfo) {
        super.updateGuidance(guidanceInfo);
    }

    /**
     * There is nothing to hide or show, so scrolling changes are ignored.
     */
    @Override
    public void setScrollStatus(boolean isScrolling) {
        // No-op.
    }
}
