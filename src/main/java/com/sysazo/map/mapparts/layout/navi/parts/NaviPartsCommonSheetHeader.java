/*
 * Shows a sheet header made of three guidance-bound views: a title bound to the route's NORMAL
 * guide point, and two side views bound to either the current guide point (in Via mode) or the
 * default one. bindViews must run first: it looks up the views by id and reads the route mode from
 * AppSettings. setRouteInfo then stores the route, binds the title and calls applyMode, which
 * picks the point and the icons for the side views. applyMode reads the stored route, so it relies
 * on setRouteInfo having supplied one first.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import mapcontrol.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import guidance.GuidanceInfo;
import guidance.GuidanceInfo.GuidanceInfoType;
import guidance.GuidancePointViewData;

import compat.ContextColorResolver;

import guideview.GuidanceListener;

import routesetting.AppSettings;
import routesetting.RouteMode;

public final class NaviPartsCommonSheetHeader extends ConstraintLayout {

    /**
     * Looked up in bindViews; a view whose id isn't found stays null and applyGuide skips it.
     */
    private GuidanceListener titleView;
    private GuidanceListener leftIconView;
    private GuidanceListener rightIconView;

    private GuidanceInfo routeInfo = null;
    /**
     * Goal until bindViews replaces it with the saved route mode.
     */
    private RouteMode guideMode = RouteMode.Goal;

    public NaviPartsCommonSheetHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyGuide(GuidanceListener view, GuidancePointViewData guide) {
        if (view == null) {
            return;
        }
        view.bind(guide);
    }

    public void bindViews(MapPartsViewer controller) {
        titleView = (GuidanceListener) findViewById(R.id.textName);
        leftIconView = (GuidanceListener) findViewById(R.id.textDistance);
        rightIconView = (GuidanceListener) findViewById(R.id.textTime);
        guideMode = AppSettings.getInstance(getContext()).getRouteMode();
    }

    /**
     * In Via mode with a current index other than -1, the side views show the current guide point
     * with previous/next arrow icons. Every other case, including Via with index -1, falls back to
     * the default index with the two circle backgrounds. The icons change either way, but the side
     * views are rebound only when the chosen point is non-null.
     */
    void applyMode(RouteMode mode) {
        if (guideMode != mode) {
            guideMode = mode;
        }

        GuidancePointViewData point;
        if (guideMode == RouteMode.Via && routeInfo.getCurrentIndex() != -1) {
            point = routeInfo.getGuidePointAt(routeInfo.getCurrentIndex());
            if (leftIconView instanceof TextView) {
                ((TextView) leftIconView).setCompoundDrawablesWithIntrinsicBounds(ContextColorResolver.getDrawable(getContext(), R.drawable.ic_nivi_previous_guide), null, null, null);
            }
            if (rightIconView instanceof TextView) {
                ((TextView) rightIconView).setCompoundDrawablesWithIntrinsicBounds(ContextColorResolver.getDrawable(getContext(), R.drawable.ic_nivi_next_guide), null, null, null);
            }
        } else {
            point = routeInfo.getGuidePointAt(routeInfo.getDefaultIndex());
            if (leftIconView instanceof TextView) {
                ((TextView) leftIconView).setCompoundDrawablesWithIntrinsicBounds(ContextColorResolver.getDrawable(getContext(), R.drawable.bg_circle_white_blue), null, null, null);
            }
            if (rightIconView instanceof TextView) {
                ((TextView) rightIconView).setCompoundDrawablesWithIntrinsicBounds(ContextColorResolver.getDrawable(getContext(), R.drawable.bg_circle_blue_white), null, null, null);
            }
        }
        if (point != null) {
            applyGuide(leftIconView, point);
            applyGuide(rightIconView, point);
        }
    }

    /**
     * Only the title uses the NORMAL point; the side views are refreshed with the mode already
     * held rather than a new one.
     */
    public void setRouteInfo(GuidanceInfo info) {
        routeInfo = info;
        GuidancePointViewData point = info.getGuidePoint(GuidanceInfoType.NORMAL);
        if (point != null) {
            applyGuide(titleView, point);
        }
        applyMode(guideMode);
    }
}
