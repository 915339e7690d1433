/*
 * Shows the reduced navigation overlay for the simple mode: a target guide point, the route info
 * sheet, the off-route prompt, the navigation info panel, the detour button and the via-spot skip
 * timer. bind looks up and wires these views, and updateGuidance passes each GuidanceInfo to them
 * and runs the skip-timer check. updateGuidance then calls updateScrollStatus, which passes the
 * tracking state to setScrollStatus, so the parts are hidden while the map is not tracking and
 * shown again when it is. The last GuidanceInfo is kept for the detour button, and bind must run
 * before the other overrides because it assigns every view field.
 */
package com.sysazo.map.mapparts.layout.map.parts;

import Ta.MapPartsViewer;

import C7.SoundPriority;

import Na.NaviMenuModes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsCommonNaviMenuLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsCommonRouteInfoSheet;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsSimpleTargetGuidePointLayout;
import com.sysazo.map.mapparts.layout.navi.parts.SkipPassedNearbyViaSpotTimerLayout;
import com.sysazo.map.mapparts.widget.navi.VelocityView;

import na.GuidanceInfo;

import t7.AnalyticsLogger;

import Ja.DialogType;

/**
 * シンプルモードの地図パーツ
 */
public final class MapPartsSimpleModeLayout extends MapPartsLayoutBase {

    // ナビメニューのレイアウト
    private NaviPartsCommonNaviMenuLayout naviMenu;
    // ターゲット案内地点情報レイアウト
    private NaviPartsSimpleTargetGuidePointLayout targetGuidePoint;
    // ルート情報シートレイアウト
    private NaviPartsCommonRouteInfoSheet routeInfoSheet;
    // ルート情報シート背景
    private View routeInfoSheetBackground;
    // 経由地周辺通過時に経由地を飛ばすタイマーレイアウト
    private SkipPassedNearbyViaSpotTimerLayout viaSpotTimer;
    // 経由地周辺通過時に経由地を飛ばすViewGroup
    private View viaSpotView;

    /**
     * Shows the skip timer's elapsed time, up to the 15000 maximum that is also the skip
     * threshold.
     */
    private ProgressBar progressBar;

    private Button detourButton;

    /**
     * Null until the first updateGuidance; the detour handler ignores taps while it is null.
     */
    private GuidanceInfo naviState = null;

    private TextView offRouteText;

    private ConstraintLayout navigationInfoLayout;

    // 現在の速度を表示するレイアウト
    private VelocityView velocityView;

    public MapPartsSimpleModeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses fields assigned in bind, so bind must have run first; it stops navigation only if the
     * viewer is still navigating.
     */
    @Override
    public void onDestroy() {
        naviMenu.onDestroy();
        targetGuidePoint.reset();
        routeInfoSheet.onDestroy();
        if (velocityView != null) {
            velocityView.pause();
            velocityView.detach();
        }
        if (mapPartsViewer.isNavigating()) {
            mapPartsViewer.stopNavigation();
        }
    }

    @Override
    public void bind(MapPartsViewer mapPartsViewer) {
        super.bind(mapPartsViewer);

        naviMenu = findViewById(R.id.map_modes_navi_menu);
        naviMenu.bind(mapPartsViewer);
        targetGuidePoint = findViewById(R.id.map_modes_navi_parts_simple_target_guide_point_layout);
        targetGuidePoint.initialize(mapPartsViewer);
        targetGuidePoint.setVisibility(View.GONE);
        routeInfoSheet = findViewById(R.id.route_info_bottomsheet);
        routeInfoSheet.bind(mapPartsViewer);
        // Unlike in the map mode layout, the sheet and its background are not hidden here; they
        // keep the layout's own visibility until setScrollStatus changes them.
        routeInfoSheetBackground = findViewById(R.id.route_info_bottomsheet_background);

        // 経由地周辺通過時に経由地を飛ばす
        viaSpotTimer = findViewById(R.id.skip_off_route_via_spot);
        viaSpotTimer.setMapPartsViewer(this.mapPartsViewer);
        viaSpotTimer.setVisibility(View.GONE);
        viaSpotView = findViewById(R.id.skip_off_route_via_spot_bg);
        viaSpotView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progress_view);
        // This maximum matches the threshold in updateGuidance, so a full bar is the moment the
        // skip fires.
        progressBar.setMax(15000);

        detourButton = findViewById(R.id.detour_button);
        detourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (naviState != null) {
                    MapPartsSimpleModeLayout.this.mapPartsViewer.getNavigationManager().startDetour(naviState);
                }
            }
        });

        // The detour button's visibility is decided only here, at bind time.
        if (this.mapPartsViewer.isAvailable(getContext())) {
            detourButton.setVisibility(VISIBLE);
        } else {
            detourButton.setVisibility(GONE);
        }

        offRouteText = findViewById(R.id.off_route_text);
        offRouteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsSimpleModeLayout.this.mapPartsViewer.getDialogManager().show(DialogType.REROUTE_CONFIRM);
            }
        });
        offRouteText.setVisibility(View.GONE);

        navigationInfoLayout = findViewById(R.id.navigation_info_layout);
        navigationInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsSimpleModeLayout.this.mapPartsViewer.getMapStateController().toggleNavigationInfo();
            }
        });
        // The panel is hidden only while navigation runs unpaused; updateGuidance applies the same
        // rule on each update.
        if (this.mapPartsViewer.getNavigationManager().isNaviRunning() &&
                !this.mapPartsViewer.getNavigationManager().isNaviPaused()) {
            navigationInfoLayout.setVisibility(GONE);
        } else {
            navigationInfoLayout.setVisibility(VISIBLE);
        }

        velocityView = findViewById(R.id.velocity_view);
        if (velocityView != null) {
            velocityView.attach();
            velocityView.resume();
            // In this mode the velocity readout is turned off whatever the user's setting,
            // although the view is still attached and resumed.
            velocityView.setVelocityDisplay(false);
        }
    }

    @Override
    public void selectDefaultMode() {
        if (naviMenu != null) {
            naviMenu.selectRouteMode(NaviMenuModes.Mode.DEFAULT);
        }
    }

    @Override
    public void selectRouteModeMenu() {
        if (naviMenu != null) {
            naviMenu.selectRouteMode(NaviMenuModes.Mode.ROUTE);
        }
    }

    @Override
    public void toggleMapMode() {
        if (naviMenu != null) {
            naviMenu.toggleMapMode();
        }
    }

    @Override
    public void updateGuidance(GuidanceInfo guidanceInfo) {
        super.updateGuidance(guidanceInfo);

        naviState = guidanceInfo;

        targetGuidePoint.updateGuidePoint(guidanceInfo);
        routeInfoSheet.updateRouteInfo(guidanceInfo);
        // Only OFF_ROUTE shows the reroute prompt; the setScrollStatus(true) that follows hides it
        // again while the map is not tracking.
        switch (mapPartsViewer.getNavigationManager().getRouteStatus()) {
            case ON_ROUTE:
            case NEAR_ROUTE:
            case NON:
                offRouteText.setVisibility(GONE);
                break;
            case OFF_ROUTE:
                offRouteText.setVisibility(VISIBLE);
                break;

        }

        if (mapPartsViewer.getNavigationManager().isNaviRunning() &&
                !mapPartsViewer.getNavigationManager().isNaviPaused()) {
            navigationInfoLayout.setVisibility(GONE);
        } else {
            navigationInfoLayout.setVisibility(VISIBLE);
        }

        // 経由地周辺通過時に経由地を飛ばすを有効
        if (mapPartsViewer.isNavigating()) {
            if (viaSpotTimer.getVisibility() != VISIBLE) {
                showView(viaSpotTimer);
                showView(viaSpotView);
            }

            // Example: an elapsed time of 12000 leaves the bar at 12000 with no skip, while 18000
            // is clamped by ProgressBar to 15000 and triggers the skip below.
            progressBar.setProgress(viaSpotTimer.getElapsedTimeMillis());

            // On reaching the threshold, a message is issued at normal sound priority, the
            // viewer's skip state is cleared and the manual skip is logged.
            if (progressBar.getProgress() >= 15000) {
                // 経過時間が設定時間を超えたら経由地を飛ばす
                String message = getContext().getResources().getString(R.string.message_skip_pass_nearby_via_spot);
                mapPartsViewer.getNavigationManager().showMessage(message, SoundPriority.Priority.MEDIA_PRIORITY_NORMAL.ordinal());
                mapPartsViewer.clearSkipState();
                AnalyticsLogger.logEvent("skipPassedNearbyViaSpot_skip_on_manual");
            }
        } else {
            hideView(viaSpotTimer);
            hideView(viaSpotView);
        }

        // Run last so that the visibility set above is adjusted for the current tracking state.
        updateScrollStatus();
    }

    @Override
    public void setScrollStatus(boolean isScrolling) {
        // true hides every part that is currently visible. false shows the guide point and the
        // route sheet only when scrollEnabled allows it, while the skip timer follows the
        // navigating state alone.
        if (isScrolling) {
            if (targetGuidePoint.getVisibility() == VISIBLE) {
                hideView(targetGuidePoint);
            }

            if (routeInfoSheet.getVisibility() == VISIBLE) {
                hideView(routeInfoSheet);
                hideView(routeInfoSheetBackground);
            }

            if (offRouteText.getVisibility() == VISIBLE) {
                hideView(offRouteText);
            }

            if (viaSpotTimer.getVisibility() == VISIBLE) {
                hideView(viaSpotTimer);
                hideView(viaSpotView);
            }
        } else {
            if (scrollEnabled && targetGuidePoint.getVisibility() != VISIBLE) {
                showView(targetGuidePoint);
            }

            // The sheet and its background are shown together so the background never appears
            // without the sheet.
            if (scrollEnabled && routeInfoSheet.getVisibility() != VISIBLE) {
                showView(routeInfoSheet);
                showView(routeInfoSheetBackground);
            }

            // 経由地周辺通過時に経由地を飛ばすを有効
            if (mapPartsViewer.isNavigating()) {
                if (viaSpotTimer.getVisibility() != VISIBLE) {
                    showView(viaSpotTimer);
                    showView(viaSpotView);
                }
            } else {
                hideView(viaSpotTimer);
                hideView(viaSpotView);
            }
        }
    }

    /**
     * Not tracking is treated as scrolling, so the parts are hidden whenever the map is not
     * tracking.
     */
    private void updateScrollStatus() {
        setScrollStatus(!mapPartsViewer.getMapManager().isTrackingMode());
    }
}
