/*
 * Holds one mesh's train-route segment groups for display, and releases them on destroy.
 */
package com.sysazo.components.map3.render.manager.trainroute.type;

import map.trainroute.TrainRouteSegmentGroup;

import java.util.List;

/**
 * 鉄道ルートの表示用データ.
 */
public class NTTrainRouteItem {

    /**
     * Set by the loader side and read by the manager's segment diff; becomes null after destroy.
     */
    private List<TrainRouteSegmentGroup> mTrainRouteMultiSegmentList;

    /**
     * 鉄道ルートオブジェクトをDestroyする。
     */
    public synchronized void destroy() {
        if (mTrainRouteMultiSegmentList != null) {
            for (TrainRouteSegmentGroup segmentGroup : mTrainRouteMultiSegmentList) {
                segmentGroup.releaseSegments();
            }
            // After this the getter returns null, and a second destroy call does nothing.
            mTrainRouteMultiSegmentList = null;
        }
    }

    /**
     * @return the mTrainRouteMultiSegmentList
     */
    public List<TrainRouteSegmentGroup> getTrainRouteMultiSegmentList() {
        return mTrainRouteMultiSegmentList;
    }

    /**
     * @param trainRouteMultiSegmentList セットする trainRouteMultiSegmentList
     */
    public void setTrainRouteMultiSegmentList(List<TrainRouteSegmentGroup> trainRouteMultiSegmentList) {
        mTrainRouteMultiSegmentList = trainRouteMultiSegmentList;
    }
}
