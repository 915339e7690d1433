/*
 * Shows the current guidance target in simple mode: name, route, icon, time and message views, a
 * direction indicator, and a guidance image that is either large or collapsed to a button.
 * initialize must run first, because it looks up every child and binds the subparts to the viewer.
 * updateGuidePoint picks the point to show and pushes it to each view and subpart. It then
 * recomputes which image view is visible from the image layout's active flag and the image type
 * stored in the viewer. Tapping the large image stores SMALL and tapping the show button stores
 * LARGE, and each is followed by the same visibility pass.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import settings.NaviDisplaySettings;

import auto.AutoSettingsProvider;

import helper.GuidanceHelper;

import viewer.MapPartsViewer;

import listener.GuidanceListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysazo.map.mapparts.layout.navi.subparts.NaviSubpartsGuidanceImageLayout;
import com.sysazo.map.mapparts.layout.navi.subparts.NaviSubpartsIndicatorLayout;
import com.sysazo.map.mapparts.layout.navi.subparts.NaviSubpartsShowGuidanceImageLayout;

import guidance.GuidePointViewData;
import guidance.GuidanceInfo;

/**
 * シンプルモードの誘導地点情報表示レイアウト.
 */
public final class NaviPartsSimpleTargetGuidePointLayout extends RelativeLayout {

    private MapPartsViewer mapContext;

    private GuidanceListener nameView;
    private GuidanceListener routeView;
    private GuidanceListener iconView;
    private GuidanceListener timeView;
    private GuidanceListener messageView;
    private NaviSubpartsIndicatorLayout indicatorLayout;
    private NaviSubpartsGuidanceImageLayout guidanceImageLayout;
    private NaviSubpartsShowGuidanceImageLayout showGuidanceImageLayout;

    public NaviPartsSimpleTargetGuidePointLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Resets the indicator, then calls showHelp, which opens a dialog when the context is an
     * Activity.
     */
    public void reset() {
        indicatorLayout.reset();
        guidanceImageLayout.showHelp();
    }

    public void initialize(final MapPartsViewer mapContext) {
        this.mapContext = mapContext;

        nameView = findViewById(R.id.mapparts_navi_basic_target_name);
        routeView = findViewById(R.id.mapparts_navi_basic_target_route);
        iconView = findViewById(R.id.mapparts_navi_basic_target_icon);
        timeView = findViewById(R.id.mapparts_navi_basic_target_time);
        messageView = findViewById(R.id.mapparts_navi_basic_target_message);
        indicatorLayout = findViewById(R.id.mapparts_navi_basic_guidepoint_indicator);
        indicatorLayout.initialize(mapContext);
        guidanceImageLayout = findViewById(R.id.mapparts_navi_basic_guidepoint_guide_image);
        guidanceImageLayout.bind(mapContext);
        // Collapsing only stores SMALL in the viewer and reruns the visibility pass, which hides
        // the image and shows the button.
        guidanceImageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //  小さい案内図を表示
                getMapContext().setNaviPartsGuidanceImageType(NaviDisplaySettings.ImageType.SMALL);
                refreshVisibility();
            }
        });
        showGuidanceImageLayout = findViewById(R.id.mapparts_navi_basic_guidepoint_show_guide_image);
        showGuidanceImageLayout.bind(mapContext);
        showGuidanceImageLayout.setOnShowGuidanceImageClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //  大きい案内図を表示
                getMapContext().setNaviPartsGuidanceImageType(NaviDisplaySettings.ImageType.LARGE);
                refreshVisibility();
            }
        });
        // The button starts hidden until the first visibility pass decides otherwise.
        showGuidanceImageLayout.setVisibility(View.GONE);
    }

    private MapPartsViewer getMapContext() {
        return mapContext;
    }

    private void refreshVisibility() {
        refreshGuidanceImage();
    }

    private void updateGuidanceImageVisibility() {
        // An inactive image layout hides both views, whatever type is stored.
        if (!guidanceImageLayout.isActive()) {
            guidanceImageLayout.setVisibility(View.GONE);
            showGuidanceImageLayout.setVisibility(View.GONE);
            return;
        }
        switch (getMapContext().getNaviPartsGuidanceImageType()) {
            case LARGE:
                guidanceImageLayout.setVisibility(View.VISIBLE);
                showGuidanceImageLayout.setVisibility(View.GONE);
                break;
            case SMALL:
                guidanceImageLayout.setVisibility(View.GONE);
                showGuidanceImageLayout.setVisibility(View.VISIBLE);
                break;
            case OFF:
                guidanceImageLayout.setVisibility(View.GONE);
                showGuidanceImageLayout.setVisibility(View.GONE);
                break;
            // Any other type leaves both visibilities as they were.
            default:
                break;
        }
    }

    public void updateGuidePoint(final GuidanceInfo guidanceInfo) {
        final int targetIndex = guidanceInfo.getIndexOf(GuidanceInfo.GuidanceInfoType.TARGET);

        // オートモード判定
        final boolean isAutoMode = AutoSettingsProvider.isEnabled(getContext());
        // GuidanceHelper is asked for a point only in auto mode, and a non-null answer switches
        // the display to the arrived state.
        final GuidePointViewData bestPoint = (isAutoMode ? GuidanceHelper.getGuidePoint(guidanceInfo) : null);
        boolean isArrivalTarget = bestPoint != null;

        final GuidePointViewData usePoint;
        if (bestPoint == null) {
            // With no auto-mode point and no TARGET entry, nothing is updated, including the
            // indicator and the image.
            if (targetIndex < 0) {
                return;
            }
            usePoint = guidanceInfo.getPoint(targetIndex);
        } else {
            usePoint = bestPoint;
        }

        // 反映対象が取得できなければビューには反映しない
        if (usePoint != null) {
            // 到着判定する時としない時で表示内容を変える
            applyToView(nameView, usePoint);
            applyToView(routeView, usePoint);
            applyToView(iconView, usePoint);
            applyToView(timeView, usePoint);
            applyToView(messageView, usePoint);

            // The arrived icon and message are set after applyToView, so they replace what the
            // point set.
            if (isArrivalTarget) {
                if (iconView instanceof ImageView) {
                    ((ImageView) iconView).setImageResource(R.drawable.ic_navi_target_arrived);
                }
                if (messageView instanceof TextView) {
                    ((TextView) messageView).setText(R.string.navi_parts_arrived_target_message);
                }
            }
        }

        // A null point hides the indicator arrows and resets the image layout to inactive.
        indicatorLayout.update(usePoint);
        guidanceImageLayout.update(usePoint);

        // Runs after the image update because that update can change the active flag.
        refreshGuidanceImage();
    }

    /**
     * Views missing from the layout are skipped.
     */
    private void applyToView(GuidanceListener view, GuidePointViewData point) {
        if (view == null) {
            return;
        }
        view.setGuidePoint(point);
    }

    // 案内図の表示条件を更新
    private void refreshGuidanceImage() {
        updateGuidanceImageVisibility();
    }
}
