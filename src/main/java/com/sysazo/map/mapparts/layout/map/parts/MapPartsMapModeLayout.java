/*
 * Shows the navigation overlay for the map mode. bind looks up each child view, wires its click
 * handlers and starts the guidance parts hidden. updateGuidance then feeds each new GuidanceInfo
 * to those parts, and setScrollStatus decides which of them are shown. updateGuidance ends with
 * updateGuidanceImageVisibility, which hides the signboard that does not match the viewer's image
 * type and then calls setScrollStatus with the negation of tracking mode: leaving tracking hides
 * the parts, and returning to it shows them again. The last GuidanceInfo and the road type taken
 * from it are kept in fields for the detour button and the zoom-button choice, and bind must run
 * before the other overrides because it assigns every view field.
 */
package com.sysazo.map.mapparts.layout.map.parts;

import Ha.NaviDisplaySettings;

import L9.AutoSettingsProvider;

import Ja.DialogType;

import Na.NaviMenuModes;

import Ta.MapPartsViewer;

import C7.SoundPriority;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cb.SettingsManager;

import app.carlocation.RoadType;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsCommonNaviMenuLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsCommonRouteInfoSheet;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsMapLaneLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsMapLargeGuidanceSignboardLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsMapNearestIntersectionLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsMapSmallGuidanceSignboardLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsMapTargetGuidePointLayout;
import com.sysazo.map.mapparts.layout.navi.parts.SkipPassedNearbyViaSpotTimerLayout;
import com.sysazo.map.mapparts.widget.navi.VelocityView;

import na.GuidanceInfo;
import guidance.GuidePointViewData;
import na.MapState;

import t7.AnalyticsLogger;

import yb.EngineDisplacement;

/**
 * ナビゲーション中のマップモードの地図パーツ
 */
public final class MapPartsMapModeLayout extends MapPartsLayoutBase {

    // 走行中の道路種別
    protected RoadType roadType = RoadType.UNKNOWN;
    // ナビメニューのレイアウト
    private NaviPartsCommonNaviMenuLayout naviMenu;
    // トップビュー
    private View topView;
    // ターゲット案内地点情報レイアウト
    private NaviPartsMapTargetGuidePointLayout targetGuidePoint;
    // 最寄り交差点
    private NaviPartsMapNearestIntersectionLayout nearestIntersection;
    /**
     * Optional in the layout, so bind and setScrollStatus check it for null; it is shown when
     * there are lanes, or when there is a signboard image and the image type is not OFF.
     */
    private View guidanceView;
    // 車線案内イメージレイアウト
    private NaviPartsMapLaneLayout lane;
    // 大誘導看板イメージレイアウト
    private NaviPartsMapLargeGuidanceSignboardLayout largeGuidanceSignboard;
    // 小誘導看板イメージレイアウト
    private NaviPartsMapSmallGuidanceSignboardLayout smallGuidanceSignboard;
    // 拡大ボタン
    protected View zoomInButton;
    // 縮小ボタン
    protected View zoomOutButton;
    // ルート情報シートレイアウト
    private NaviPartsCommonRouteInfoSheet routeInfoSheet;
    // ルート情報シート背景
    private View routeInfoSheetBackground;
    // 経由地周辺通過時に経由地を飛ばすタイマーレイアウト
    private SkipPassedNearbyViaSpotTimerLayout viaSpotTimer;
    // 経由地周辺通過時に経由地を飛ばすViewGroup
    private View viaSpotView;

    /**
     * Shows the via-spot skip timer's elapsed time, with a maximum of 15000 set in bind; reaching
     * that value in updateGuidance triggers the skip.
     */
    private ProgressBar progressBar;

    private Button detourButton;

    /**
     * Last GuidanceInfo passed to updateGuidance; it is null until the first update, and while it
     * is null the detour button does nothing.
     */
    private GuidanceInfo naviState = null;

    /**
     * Visible only while the route status is OFF_ROUTE; tapping it opens the reroute confirmation
     * dialog.
     */
    private TextView offRouteText;

    /**
     * Hidden while navigation is running and not paused, and shown otherwise; bind and each
     * updateGuidance evaluate this again.
     */
    private ConstraintLayout navigationInfoLayout;

    // 現在の速度を表示するレイアウト
    private VelocityView velocityView;

    public MapPartsMapModeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Releases each child part and the velocity view, then stops navigation if the viewer is still
     * navigating. The fields used here are assigned only in bind, so bind must have run first.
     */
    @Override
    public void onDestroy() {
        naviMenu.onDestroy();
        targetGuidePoint.resetArrow();
        lane.clear();
        nearestIntersection.release();
        largeGuidanceSignboard.release();
        smallGuidanceSignboard.release();
        routeInfoSheet.onDestroy();
        if (velocityView != null) {
            velocityView.pause();
            velocityView.detach();
        }
        if (mapPartsViewer.isNavigating()) {
            mapPartsViewer.stopNavigation();
        }
    }

    /**
     * Most guidance parts start GONE, so nothing appears until setScrollStatus(false) decides what
     * to show.
     */
    @Override
    public void bind(MapPartsViewer mapPartsViewer) {
        super.bind(mapPartsViewer);

        naviMenu = findViewById(R.id.map_modes_navi_menu);
        naviMenu.bind(mapPartsViewer);
        topView = findViewById(R.id.map_modes_map_parts_layout);
        targetGuidePoint = findViewById(R.id.directional_advice_vector_navi_panel);
        targetGuidePoint.bindViews(mapPartsViewer);
        targetGuidePoint.setVisibility(View.GONE);
        nearestIntersection = findViewById(R.id.intersection_item);
        nearestIntersection.setup(mapPartsViewer);
        guidanceView = findViewById(R.id.guide_signal);
        if (guidanceView != null) {
            guidanceView.setVisibility(View.GONE);
        }
        lane = findViewById(R.id.lane_layout);
        lane.bindViews(mapPartsViewer);
        lane.setVisibility(View.GONE);
        largeGuidanceSignboard = findViewById(R.id.guide_signs);
        largeGuidanceSignboard.setup(mapPartsViewer);
        // Tapping the large signboard sets the image type to SMALL and runs the visibility update
        // again so the small one replaces it, then flags the type change on the map state
        // controller. The small signboard's handler below does the reverse.
        largeGuidanceSignboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsMapModeLayout.this.mapPartsViewer.setNaviPartsGuidanceImageType(NaviDisplaySettings.ImageType.SMALL);
                updateGuidanceImageVisibility();
                MapPartsMapModeLayout.this.mapPartsViewer.getMapStateController().setGuidanceImageTypeChanged(true);
            }
        });
        largeGuidanceSignboard.setVisibility(View.GONE);
        smallGuidanceSignboard = findViewById(R.id.sbs_guide_signs_info);
        smallGuidanceSignboard.setup(mapPartsViewer);
        smallGuidanceSignboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsMapModeLayout.this.mapPartsViewer.setNaviPartsGuidanceImageType(NaviDisplaySettings.ImageType.LARGE);
                updateGuidanceImageVisibility();
                MapPartsMapModeLayout.this.mapPartsViewer.getMapStateController().setGuidanceImageTypeChanged(true);
            }
        });
        smallGuidanceSignboard.setVisibility(View.GONE);
        zoomInButton = findViewById(R.id.zoom_in_btn);
        zoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsMapModeLayout.this.mapPartsViewer.getMapStateController().zoom();
            }
        });
        zoomInButton.setVisibility(View.GONE);
        zoomOutButton = findViewById(R.id.zoom_out_btn);
        zoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsMapModeLayout.this.mapPartsViewer.getMapStateController().zoom();
            }
        });
        zoomOutButton.setVisibility(View.GONE);
        routeInfoSheet = findViewById(R.id.route_info_bottomsheet);
        routeInfoSheet.bind(mapPartsViewer);
        routeInfoSheet.setVisibility(View.GONE);
        routeInfoSheetBackground = findViewById(R.id.route_info_bottomsheet_background);
        routeInfoSheetBackground.setVisibility(View.GONE);
        offRouteText = findViewById(R.id.off_route_text);
        offRouteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsMapModeLayout.this.mapPartsViewer.getDialogManager().show(DialogType.REROUTE_CONFIRM);
            }
        });
        offRouteText.setVisibility(View.GONE);

        // The velocity view is optional in the layout. When present it is started, and its display
        // follows the velocity setting in SettingsManager, whereas the simple mode layout turns it
        // off.
        velocityView = findViewById(R.id.velocity_view);
        if (velocityView != null) {
            velocityView.attach();
            velocityView.resume();
            velocityView.setVelocityDisplay(SettingsManager.getInstance(getContext()).isVelocityDisplay());
        }

        navigationInfoLayout = findViewById(R.id.navigation_info_layout);
        navigationInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsMapModeLayout.this.mapPartsViewer.getMapStateController().toggleNavigationInfo();
            }
        });
        // This is the same rule that updateGuidance applies: the panel is hidden only while
        // navigation runs unpaused, so a running but paused navigation leaves it visible.
        if (this.mapPartsViewer.getNavigationManager().isNaviRunning() &&
                !this.mapPartsViewer.getNavigationManager().isNaviPaused()) {
            navigationInfoLayout.setVisibility(GONE);
        } else {
            navigationInfoLayout.setVisibility(VISIBLE);
        }

        // 経由地周辺通過時に経由地を飛ばす
        viaSpotTimer = findViewById(R.id.skip_off_route_via_spot);
        viaSpotTimer.setMapPartsViewer(this.mapPartsViewer);
        viaSpotTimer.setVisibility(View.GONE);
        viaSpotView = findViewById(R.id.skip_off_route_via_spot_bg);
        viaSpotView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progress_view);
        // The maximum equals the 15000 threshold checked in updateGuidance, so a full bar is
        // exactly the point where the skip fires.
        progressBar.setMax(15000);

        detourButton = findViewById(R.id.detour_button);
        detourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // naviState is null until updateGuidance has run once, so taps before that are
                // ignored.
                if (naviState != null) {
                    MapPartsMapModeLayout.this.mapPartsViewer.getNavigationManager().startDetour(naviState);
                }
            }
        });

        // The detour button's visibility is set only here, so it reflects availability at bind
        // time.
        if (this.mapPartsViewer.isAvailable(getContext())) {
            detourButton.setVisibility(VISIBLE);
        } else {
            detourButton.setVisibility(GONE);
        }
    }

    /**
     * Reports the view's actual visibility. This differs from largeGuidanceSignboard.isVisible(),
     * which is used elsewhere to ask whether there is an image to show.
     */
    @Override
    public boolean isLargeGuidanceSignboardVisible() {
        return largeGuidanceSignboard.getVisibility() == VISIBLE;
    }

    @Override
    public void selectDefaultMode() {
        // naviMenu is null before bind, so these menu calls are skipped rather than failing.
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

        // roadType changes only when a NORMAL guide point exists; otherwise the previous road type
        // is kept for the zoom-button choice in setScrollStatus.
        GuidePointViewData currentGuidePoint = guidanceInfo.getGuidePoint(GuidanceInfo.GuidanceInfoType.NORMAL);
        if (currentGuidePoint != null) {
            roadType = currentGuidePoint.getRoad().getRoadType();
        }
        targetGuidePoint.updateGuidePoint(guidanceInfo);
        lane.updateLane(guidanceInfo);
        nearestIntersection.updateGuidance(guidanceInfo);
        {
            // Both signboards receive the same guidance, so either one has current data when the
            // user switches the image type.
            largeGuidanceSignboard.updateGuidance(guidanceInfo);
            if (smallGuidanceSignboard != null) {
                smallGuidanceSignboard.updateGuidance(guidanceInfo);
            }

        }
        routeInfoSheet.updateRouteInfo(guidanceInfo);
        // OFF_ROUTE shows the reroute prompt and the other listed statuses hide it. Visibility is
        // set directly here, and the later setScrollStatus(true) still hides the prompt while the
        // map is not tracking.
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

        if (velocityView != null) {
            velocityView.updateGuidance(guidanceInfo);
            // The map state may be null, in which case the velocity view receives only the
            // guidance data.
            final MapState state = mapPartsViewer.getMapStateController().getMapState();
            if (state != null) {
                velocityView.updateMapState(state);
            }
        }

        if (mapPartsViewer.getNavigationManager().isNaviRunning() &&
                !mapPartsViewer.getNavigationManager().isNaviPaused()) {
            navigationInfoLayout.setVisibility(GONE);
        } else {
            navigationInfoLayout.setVisibility(VISIBLE);
        }

        // 経由地周辺通過時に経由地を飛ばすを有効
        if (mapPartsViewer.isNavigating()) {
            // The timer and its background are shown only if they are not already visible, so
            // repeated updates do not call showView again.
            if (viaSpotTimer.getVisibility() != VISIBLE) {
                showView(viaSpotTimer);
                showView(viaSpotView);
            }

            // Example: an elapsed time of 9000 puts the bar at 9000 of 15000 and nothing else
            // happens. An elapsed time of 20000 is clamped by ProgressBar to its 15000 maximum,
            // which still passes the test below.
            progressBar.setProgress(viaSpotTimer.getElapsedTimeMillis());

            // When the threshold is reached, the message is spoken or shown at normal sound
            // priority (passed as the enum ordinal), the viewer's skip state is cleared and the
            // manual skip is logged.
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

        // GuidanceImageの表示状態を更新
        updateGuidanceImageVisibility();

    }

    /**
     * true hides every part that is currently visible. false shows the parts again, most of them
     * only when the base class's scrollEnabled allows it. Most parts are toggled only when their
     * state differs.
     */
    @Override
    public void setScrollStatus(boolean isScrolling) {
        if (isScrolling) {
            if (topView != null && topView.getVisibility() == VISIBLE) {
                hideView(topView);
            }

            if (targetGuidePoint.getVisibility() == VISIBLE) {
                hideView(targetGuidePoint);
            }

            if (nearestIntersection.getVisibility() == VISIBLE) {
                hideView(nearestIntersection);
            }

            if (guidanceView != null && guidanceView.getVisibility() == VISIBLE) {
                hideView(guidanceView);
            }

            if (lane.getVisibility() == VISIBLE) {
                hideView(lane);
            }

            if (largeGuidanceSignboard.getVisibility() == VISIBLE) {
                hideView(largeGuidanceSignboard);
            }

            if (smallGuidanceSignboard.getVisibility() == VISIBLE) {
                hideView(smallGuidanceSignboard);
            }

            if (zoomInButton.getVisibility() == VISIBLE) {
                hideView(zoomInButton);
            }

            if (zoomOutButton.getVisibility() == VISIBLE) {
                hideView(zoomOutButton);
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
            // topView, guidanceView and the via-spot timer are restored without checking
            // scrollEnabled.
            if (topView != null && topView.getVisibility() != VISIBLE) {
                showView(topView);
            }

            if (scrollEnabled && targetGuidePoint.getVisibility() != VISIBLE) {
                showView(targetGuidePoint);
            }

            // isVisible() here is the part's own request to be shown; without that request, or
            // with scrolling disabled, the part is hidden.
            if (scrollEnabled && nearestIntersection.isVisible()) {
                if (nearestIntersection.getVisibility() != VISIBLE) {
                    showView(nearestIntersection);
                }
            } else {
                hideView(nearestIntersection);
            }

            if (guidanceView != null) {
                // Example: with no lanes, image type LARGE and a signboard image present, the view
                // is shown; with no lanes and image type OFF, it is hidden.
                if (lane.hasLane() || (mapPartsViewer.getNaviPartsGuidanceImageType() != NaviDisplaySettings.ImageType.OFF && largeGuidanceSignboard.isVisible())) {
                    showView(guidanceView);
                } else {
                    hideView(guidanceView);
                }
            }

            if (scrollEnabled && lane.hasLane()) {
                if (lane.getVisibility() != VISIBLE) {
                    showView(lane);
                }
            } else {
                hideView(lane);
            }

            // When the signboard has no image, this block changes nothing;
            // updateGuidanceImageVisibility has already hidden both signboards in that case.
            if (scrollEnabled && largeGuidanceSignboard.isVisible()) {
                switch (mapPartsViewer.getNaviPartsGuidanceImageType()) {
                    case LARGE:
                        if (largeGuidanceSignboard.getVisibility() != VISIBLE) {
                            showView(largeGuidanceSignboard);
                        }
                        break;
                    case SMALL:
                        if (smallGuidanceSignboard.getVisibility() != VISIBLE) {
                            showView(smallGuidanceSignboard);
                        }
                        break;
                    case OFF:
                        hideView(largeGuidanceSignboard);
                        hideView(smallGuidanceSignboard);
                        break;
                }
            }

            if (scrollEnabled) {
                // Data-saving mode hides both zoom buttons.
                if (SettingsManager.getInstance(getContext()).getDataSaveMode() == NaviDisplaySettings.DataSaveMode.SAVE_DATA) {
                    hideView(zoomInButton);
                    hideView(zoomOutButton);
                } else {
                    // 車種によってズームボタンの表示を切り替える
                    // 原付以下とそうでない場合とでボタンを変える
                    final EngineDisplacement engineDisplacement = AutoSettingsProvider.getInstance(getContext());

                    // Example with neither button shown: road type HIGHWAY shows zoom out, MOPED_1
                    // or MOPED_2 shows neither, and any other road type shows zoom in.
                    if (zoomInButton.getVisibility() != VISIBLE && zoomOutButton.getVisibility() != VISIBLE) {
                        // どちらも表示されていない場合は走行道路の種別に応じて表示するボタンを変える
                        if (roadType == RoadType.HIGHWAY) {
                            showView(zoomOutButton);
                        } else if (engineDisplacement == EngineDisplacement.MOPED_1 || engineDisplacement == EngineDisplacement.MOPED_2) {
                            // 車種が原付以下の場合は何も表示しない
                        } else {
                            showView(zoomInButton);
                        }
                    } else {
                        // いずれかが表示されている場合は走行道路の種別に応じて編集
                        if (roadType == RoadType.HIGHWAY) {
                            // With one button already shown, a highway swaps to zoom out and other
                            // roads swap to zoom in; for mopeds the current button is left as it
                            // is.
                            hideView(zoomInButton);
                            showView(zoomOutButton);
                        } else if (engineDisplacement == EngineDisplacement.MOPED_1 || engineDisplacement == EngineDisplacement.MOPED_2) {
                            // 車種が原付以下の場合は何も表示しない
                        } else {
                            showView(zoomInButton);
                            hideView(zoomOutButton);
                        }
                    }
                }
            }

            // The sheet and its background are always toggled together so the background never
            // shows alone.
            if (scrollEnabled && routeInfoSheet.getVisibility() != VISIBLE) {
                showView(routeInfoSheet);
                showView(routeInfoSheetBackground);
            }

            // 経由地周辺通過時に経由地を飛ばすを有効
            if (mapPartsViewer.isNavigating()) {
                // The skip timer follows only the navigating state, not scrollEnabled.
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
     * 大誘導看板または小誘導看板の表示を更新
     */
    private void updateGuidanceImageVisibility() {
        // 大誘導看板が画像を持っていない場合は常に非表示
        if (!largeGuidanceSignboard.isVisible()) {
            // setScrollStatus shows a signboard only when isVisible() is true, so both stay hidden
            // after this.
            hideView(largeGuidanceSignboard);
            hideView(smallGuidanceSignboard);
        }

        // This switch only hides the signboard that does not match the type; showing the matching
        // one is left to setScrollStatus below. Example: type SMALL hides the large signboard, and
        // then, in tracking mode with scrolling enabled, setScrollStatus(false) shows the small
        // one.
        switch (mapPartsViewer.getNaviPartsGuidanceImageType()) {
            case LARGE:
                hideView(smallGuidanceSignboard);
                break;
            case SMALL:
                hideView(largeGuidanceSignboard);
                break;
            case OFF:
                hideView(largeGuidanceSignboard);
                hideView(smallGuidanceSignboard);
                break;
        }
        // Not tracking counts as scrolling, so every part is hidden; in tracking mode the parts
        // are shown again.
        setScrollStatus(!mapPartsViewer.getMapManager().isTrackingMode());
    }
}
