/*
 * Shows route information in three guidance-bound views looked up by bindViews. The header gets
 * the route's NORMAL guide point, and the other two views get the point at the route's default
 * index. bindViews must run before updateRouteInfo; otherwise the fields are null and applyGuide
 * skips them.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import mapcontrol.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import guidance.GuidanceInfo;
import guidance.GuidancePointViewData;

import guideview.GuidanceListener;

public final class NaviPartsFenvaDexRouteInfoLayout extends LinearLayout {

    private GuidanceListener headerView;
    private GuidanceListener detailView;
    private GuidanceListener extraView;

    public NaviPartsFenvaDexRouteInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyGuide(GuidanceListener view, GuidancePointViewData guide) {
        if (view == null) {
            return;
        }
        view.bind(guide);
    }

    public void bindViews(MapPartsViewer controller) {
        headerView = (GuidanceListener) findViewById(R.id.textName);
        detailView = (GuidanceListener) findViewById(R.id.textDistance);
        extraView = (GuidanceListener) findViewById(R.id.textTime);
    }

    /**
     * Each view is bound only when its point is non-null, so a missing point leaves that view
     * showing its previous data.
     */
    public void updateRouteInfo(GuidanceInfo route) {
        GuidancePointViewData destPoi = route.getGuidePoint(GuidanceInfo.GuidanceInfoType.NORMAL);
        if (destPoi != null) {
            applyGuide(headerView, destPoi);
        }
        GuidancePointViewData defaultPoi = route.getGuidePointAt(route.getDefaultIndex());
        if (defaultPoi != null) {
            applyGuide(detailView, defaultPoi);
            applyGuide(extraView, defaultPoi);
        }
    }
}
