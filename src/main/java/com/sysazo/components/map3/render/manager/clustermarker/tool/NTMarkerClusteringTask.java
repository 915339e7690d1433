package com.sysazo.components.map3.render.manager.clustermarker.tool;

import com.sysazo.components.map3.render.manager.clustermarker.NTClusterMarkerCondition;
import com.sysazo.components.map3.render.manager.clustermarker.NTClusterMarkerData;

/**
 * One clustering job: the condition to cluster and its previous result (null when it has none).
 */
public class NTMarkerClusteringTask {

    private final NTClusterMarkerCondition mCondition;
    private final NTClusterMarkerData mPreviousData;

    public NTMarkerClusteringTask(NTClusterMarkerCondition condition, NTClusterMarkerData previousData) {
        mCondition = condition;
        mPreviousData = previousData;
    }

    public NTClusterMarkerCondition getCondition() {
        return mCondition;
    }

    public NTClusterMarkerData getPreviousData() {
        return mPreviousData;
    }
}
