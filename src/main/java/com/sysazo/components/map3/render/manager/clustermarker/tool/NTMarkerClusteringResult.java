/*
 * Pairs a clustering condition with the cluster data made for it, as NTMarkerClusteringHelper
 * returns it; both values are fixed at construction.
 */
package com.sysazo.components.map3.render.manager.clustermarker.tool;

import com.sysazo.components.map3.render.manager.clustermarker.NTClusterMarkerCondition;
import com.sysazo.components.map3.render.manager.clustermarker.NTClusterMarkerData;

/**
 * The clusters made for one condition.
 */
public class NTMarkerClusteringResult {

    private final NTClusterMarkerCondition mCondition;
    private final NTClusterMarkerData mClusterData;

    public NTMarkerClusteringResult(NTClusterMarkerCondition condition, NTClusterMarkerData clusterData) {
        mCondition = condition;
        mClusterData = clusterData;
    }

    public NTClusterMarkerCondition getCondition() {
        return mCondition;
    }

    /**
     * Holds the visible elements but no clusters when the condition has clustering off or the
     * helper's zoom level is below zero.
     */
    public NTClusterMarkerData getClusterData() {
        return mClusterData;
    }
}
