/*
 * Holds the traffic regulation data for one item: a list of labels and a TrafficRegulationGroup
 * whose buckets, keyed by road type, hold location segments and a segments object. destroy walks
 * every bucket, destroys each location segment and the bucket's segments, and then empties the
 * bucket map. The label list is only exposed to callers and is not released here.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.type;

import app.label.TrafficRegulationLabel;
import traffic.TrafficRegulationBucket;
import traffic.TrafficRegulationGroup;
import traffic.TrafficRegulationSegment;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 交通規制情報アイテム.
 */
public class NTTrafficRegulationItem {

    /** ラベルリスト. */
    private List<TrafficRegulationLabel> mLabelList;
    /** 線分リスト. */
    private TrafficRegulationGroup mSegmentGroup;

    public NTTrafficRegulationItem(
            List<TrafficRegulationLabel> labelList, TrafficRegulationGroup segmentGroup) {
        mLabelList = labelList;
        mSegmentGroup = segmentGroup;
    }

    public void destroy() {
        if (mSegmentGroup != null) {
            Iterator it = mSegmentGroup.bucketsByRoadType.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) it.next();
                TrafficRegulationBucket bucket = (TrafficRegulationBucket) mapEntry.getValue();
                // Each bucket is locked while it is torn down, so other code that synchronizes on
                // the same bucket cannot observe it half-cleared.
                synchronized (bucket) {
                    Iterator segmentIterator = bucket.locationSegments.iterator();
                    while (segmentIterator.hasNext()) {
                        ((TrafficRegulationSegment) segmentIterator.next()).destroy();
                    }
                    bucket.locationSegments.clear();
                    bucket.segments.destroy();
                }
            }
            // Runs after the loop, so the map is not changed while the iterator is still walking
            // it.
            mSegmentGroup.bucketsByRoadType.clear();
        }
    }

    public TrafficRegulationGroup getRegulationItem() {
        return mSegmentGroup;
    }

    public List<TrafficRegulationLabel> getRegulationLabelList() {
        return mLabelList;
    }
}
