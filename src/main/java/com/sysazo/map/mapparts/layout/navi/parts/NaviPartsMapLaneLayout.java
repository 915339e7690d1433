/*
 * Decides whether a lane guidance image is shown and binds it. updateLane picks a guide point, or
 * null, for the lane view. hasLane reports whether that last bind received a point, so callers
 * read it after updateLane.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import mapcontrol.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import guidance.GuidanceInfo;
import guidance.GuidancePointViewData;

import guideview.GuidanceListener;

public final class NaviPartsMapLaneLayout extends LinearLayout {

    /**
     * Set by applyLane; true only after a non-null point was bound to an existing view.
     */
    private boolean laneVisible = false;
    private GuidanceListener laneView;

    public NaviPartsMapLaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyLane(GuidanceListener view, GuidancePointViewData guide) {
        if (view == null) {
            laneVisible = false;
            return;
        }

        view.bind(guide);
        laneVisible = guide != null;
    }

    public void clear() {
    }

    public boolean hasLane() {
        return laneVisible;
    }

    public void bindViews(MapPartsViewer controller) {
        laneView = (GuidanceListener) findViewById(R.id.image_map_lane);
    }

    /**
     * When the TARGET distance is within getPointKindDistance(65543), the TARGET point is used if
     * it has a linked guide. Otherwise a point found for kind 65543 that has a linked guide
     * suppresses the lane. If no such point is found, or it has no linked guide, the TARGET point
     * is used under the same linked-guide rule. Every other case binds null.
     */
    public void updateLane(GuidanceInfo route) {
        if (route.getDistance(GuidanceInfo.GuidanceInfoType.TARGET) <= route.getPointKindDistance(65543)) {
            GuidancePointViewData target = route.getGuidePoint(GuidanceInfo.GuidanceInfoType.TARGET);
            if ((target == null) || (target.getData().getLinkedGuide() == null)) {
                applyLane(laneView, null);
            } else {
                applyLane(laneView, target);
            }
        } else {
            GuidancePointViewData throughPoint = route.findGuidePoint(65543);
            if ((throughPoint == null) || (throughPoint.getData().getLinkedGuide() == null)) {
                GuidancePointViewData target = route.getGuidePoint(GuidanceInfo.GuidanceInfoType.TARGET);
                if ((target == null) || (target.getData().getLinkedGuide() == null)) {
                    applyLane(laneView, null);
                } else {
                    applyLane(laneView, target);
                }
            } else {
                applyLane(laneView, null);
            }
        }
    }
}
