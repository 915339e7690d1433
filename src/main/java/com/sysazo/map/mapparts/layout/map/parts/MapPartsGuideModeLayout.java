/*
 * Builds the guided-navigation overlay. initialize finds and sets up every part and wires the
 * clickable ones to mapController, and it must run before the other methods. updateGuidance is the
 * main path: it stores the latest GuidanceInfo, passes it to each part, and updates the off-route
 * notice, the info container and the via-spot timer. It then ends in
 * updateGuidanceImageVisibility, which calls setScrollStatus to work out again which parts are
 * shown. That pass is driven by roadType, the inherited guideMode flag, the chosen guidance image
 * type and the map's tracking mode.
 */
package com.sysazo.map.mapparts.layout.map.parts;

import autosettings.AutoSettingsProvider;

import mapstate.MapState;

import viewer.MapPartsViewer;

import displaysettings.NaviDisplaySettings;

import navimenu.NaviMenu;

import dialog.DialogType;

import sound.NavigationSound;

import appsettings.AppSettings;

import analytics.AnalyticsLogger;

import vehicle.EngineDisplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.carlocation.RoadType;
import com.sysazo.map.R;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsCommonNaviMenuLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsCommonRouteInfoSheet;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsGuideGuidanceListLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsGuideGuidanceSignboardLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsGuideIcOutLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsGuideSmallGuidanceSignboardLayout;
import com.sysazo.map.mapparts.layout.navi.parts.SkipPassedNearbyViaSpotTimerLayout;
import com.sysazo.map.mapparts.widget.navi.VelocityView;

import guidance.GuidePointViewData;
import navidata.MapStateInfo;
import navidata.GuidanceInfo;

/**
 * ガイドナビモード時のレイアウト
 * ナビParts
 */
public final class MapPartsGuideModeLayout extends MapPartsLayoutBase {

    private FrameLayout overlayFrame;
    private View overlayView;
    private NaviPartsCommonNaviMenuLayout naviMenuLayout;
    private View headerView;
    private NaviPartsGuideGuidanceListLayout guidanceListLayout;
    private NaviPartsGuideGuidanceSignboardLayout guidanceSignboardLayout;
    private NaviPartsGuideSmallGuidanceSignboardLayout smallGuidanceSignboardLayout;
    private NaviPartsGuideIcOutLayout icOutLayout;
    /**
     * Both buttons run the same guide action; setScrollStatus shows the bottom one on highways and
     * otherwise the top one.
     */
    protected View topActionView;
    protected View bottomActionView;
    private View mapModeView;
    private NaviPartsCommonRouteInfoSheet routeInfoSheet;
    private View routeInfoSheetFooter;
    private TextView offRouteText;
    private VelocityView velocityView;
    private ConstraintLayout bottomContainer;
    private SkipPassedNearbyViaSpotTimerLayout skipViaSpotLayout;
    private View skipViaSpotView;
    private ProgressBar progressBar;
    private Button resumeButton;

    /**
     * Road type of the latest normal guide point. It stays UNKNOWN, and so takes the non-highway
     * branches, until a guide point arrives, and a null guide point keeps the previous value.
     */
    protected RoadType roadType = RoadType.UNKNOWN;
    /**
     * Last guidance passed to updateGuidance, kept so the resume button can hand it back; it is
     * null until the first update.
     */
    private GuidanceInfo naviState = null;

    public MapPartsGuideModeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void destroy() {
        // destroy assumes initialize has run, since every part is dereferenced without a null
        // check.
        naviMenuLayout.destroy();
        guidanceListLayout.reset();
        guidanceSignboardLayout.release();
        smallGuidanceSignboardLayout.release();
        routeInfoSheet.onDestroy();
        // The via-spot skip timer is held by mapController rather than by this view, so it is
        // cancelled on teardown, and only when it is running.
        if (mapController.isSkipViaSpotTimerRunning()) {
            mapController.cancelSkipViaSpotTimer();
        }
    }

    @Override
    public void initialize(MapPartsViewer mapController) {
        super.initialize(mapController);
        // overlayFrame, overlayView and the velocity view are treated as optional and null-checked
        // where used; every other part is assumed present in the layout.
        overlayFrame = findViewById(R.id.map_parts_overlay_frame);
        if (overlayFrame != null) overlayFrame.setVisibility(GONE);
        overlayView = findViewById(R.id.parts_overlay_view);
        naviMenuLayout = findViewById(R.id.navi_parts_navi_menu_layout);
        naviMenuLayout.initialize(mapController);
        headerView = findViewById(R.id.navi_parts_guide_action_menu_Layout);
        guidanceListLayout = findViewById(R.id.navi_parts_guide_guidance_list_layout);
        guidanceListLayout.initialize(mapController);
        // The list, both signboards, the map-mode button and both action buttons start hidden;
        // setScrollStatus shows them once the map is not scrolled and guideMode is set.
        guidanceListLayout.setVisibility(GONE);
        guidanceSignboardLayout = findViewById(R.id.navi_parts_guide_guidance_signboard_layout);
        guidanceSignboardLayout.initialize(mapController);
        guidanceSignboardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listeners reach the mapController field through the outer
                // instance. Tapping the large signboard switches to the small image, runs the
                // visibility pass again and flags the change on the map state controller; the
                // small signboard's listener does the reverse.
                MapPartsGuideModeLayout.this.mapController.setNaviPartsGuidanceImageType(NaviDisplaySettings.ImageType.SMALL);
                updateGuidanceImageVisibility();
                MapPartsGuideModeLayout.this.mapController.getMapStateController().setGuidanceImageTypeChanged(true);
            }
        });
        guidanceSignboardLayout.setVisibility(GONE);
        smallGuidanceSignboardLayout = findViewById(R.id.navi_parts_guide_small_guidance_signboard_layout);
        smallGuidanceSignboardLayout.initialize(mapController);
        smallGuidanceSignboardLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsGuideModeLayout.this.mapController.setNaviPartsGuidanceImageType(NaviDisplaySettings.ImageType.LARGE);
                updateGuidanceImageVisibility();
                MapPartsGuideModeLayout.this.mapController.getMapStateController().setGuidanceImageTypeChanged(true);
            }
        });
        smallGuidanceSignboardLayout.setVisibility(GONE);
        icOutLayout = findViewById(R.id.map_first_navi_parts_ic_out_layout);
        icOutLayout.initialize(mapController);
        mapModeView = findViewById(R.id.map_parts_map_mode_btn);
        mapModeView.setVisibility(View.GONE);
        mapModeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsGuideModeLayout.this.mapController.getMapStateController().sendEvent(MapState.MapStateEvent.MAP_MODE);
            }
        });
        topActionView = findViewById(R.id.map_parts_top_action);
        topActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsGuideModeLayout.this.mapController.getMapStateController().performGuideAction();
            }
        });
        topActionView.setVisibility(View.GONE);
        bottomActionView = findViewById(R.id.map_parts_bottom_action);
        bottomActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsGuideModeLayout.this.mapController.getMapStateController().performGuideAction();
            }
        });
        bottomActionView.setVisibility(View.GONE);
        routeInfoSheet = findViewById(R.id.navi_parts_route_info_sheet);
        routeInfoSheet.initialize(mapController);
        routeInfoSheetFooter = findViewById(R.id.route_info_footer);
        // The off-route notice also works as a button that asks the user to confirm a reroute.
        offRouteText = findViewById(R.id.map_first_navi_parts_off_route_text);
        offRouteText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsGuideModeLayout.this.mapController.getDialogManager().showDialog(DialogType.REROUTE_CONFIRM);
            }
        });
        offRouteText.setVisibility(View.GONE);
        velocityView = findViewById(R.id.map_parts_velocity_view);
        if (velocityView != null) {
            velocityView.initView();
            velocityView.reset();
            // Unlike compass mode, the speed display follows the user's setting, read once here.
            velocityView.setVelocityDisplay(AppSettings.getInstance(getContext()).isVelocityDisplayEnabled());
        }
        bottomContainer = findViewById(R.id.map_part_info_container);
        bottomContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MapPartsGuideModeLayout.this.mapController.getMapStateController().onInfoContainerClicked();
            }
        });
        // The info container is shown when no navigation is running or when it is suspended.
        if (!this.mapController.getNavigationManager().isNavigating() || this.mapController.getNavigationManager().isNavigationSuspended()) {
            bottomContainer.setVisibility(VISIBLE);
        } else {
            bottomContainer.setVisibility(GONE);
        }
        skipViaSpotLayout = findViewById(R.id.skip_passed_near_by_via_spot_timer_layout);
        skipViaSpotLayout.initialize(this.mapController);
        skipViaSpotLayout.setVisibility(GONE);
        skipViaSpotView = findViewById(R.id.skip_passed_near_by_via_spot_timer_background);
        skipViaSpotView.setVisibility(GONE);
        progressBar = findViewById(R.id.skip_passed_near_by_via_spot_progress_bar);
        // This maximum must match the 15000 threshold in updateGuidance, since the skip fires only
        // when the progress reaches it.
        progressBar.setMax(15000);

        resumeButton = findViewById(R.id.resume_navi_button);
        resumeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the first guidance update does nothing, because there is no state
                // to resume.
                if(naviState == null) return;
                MapPartsGuideModeLayout.this.mapController.getNavigationManager().resumeNavigation(naviState);
            }
        });
        // Resume availability is checked only here, so the button keeps this visibility until the
        // layout is initialized again.
        if(this.mapController.isResumeNaviAvailable(getContext())){
            resumeButton.setVisibility(VISIBLE);
        }else{
            resumeButton.setVisibility(GONE);
        }
    }

    @Override
    public void showRouteMenu() {
        if (naviMenuLayout != null) {
            naviMenuLayout.setMenuMode(NaviMenu.NaviMenuMode.ROUTE);
        }
    }

    @Override
    public void updateGuidance(GuidanceInfo naviState) {
        super.updateGuidance(naviState);
        this.naviState = naviState;
        // Only the NORMAL guide point is read, and only to refresh roadType for the highway
        // decisions in setScrollStatus.
        GuidePointViewData guidePoint = naviState.getGuidePoint(GuidanceInfo.GuidanceInfoType.NORMAL);
        if (guidePoint != null) {
            roadType = guidePoint.getRoadInfo().getRoadType();
        }
        guidanceListLayout.updateGuidance(naviState);
        guidanceSignboardLayout.updateGuidance(naviState);
        smallGuidanceSignboardLayout.updateGuidance(naviState);
        icOutLayout.updateGuidance(naviState);
        routeInfoSheet.updateGuidance(naviState);
        // The off-route notice is shown only in the OFF_ROUTE state and hidden for NON, ON_ROUTE
        // and NEAR_ROUTE.
        switch (mapController.getNavigationManager().getRouteMatchState()) {
            case NON:
            case ON_ROUTE:
            case NEAR_ROUTE:
                offRouteText.setVisibility(GONE);
                break;
            case OFF_ROUTE:
                offRouteText.setVisibility(VISIBLE);
                break;
        }
        if (velocityView != null) {
            velocityView.updateGuidance(naviState);
            // The map state is optional here; without it the velocity view receives only the
            // guidance.
            MapStateInfo mapStateInfo = mapController.getMapStateController().getMapStateInfo();
            if (mapStateInfo != null) {
                velocityView.updateMapState(mapStateInfo);
            }
        }
        // Same test as in initialize, repeated on every update so the container follows navigation
        // being started, suspended or resumed.
        if (!mapController.getNavigationManager().isNavigating() || mapController.getNavigationManager().isNavigationSuspended()) {
            bottomContainer.setVisibility(VISIBLE);
        } else {
            bottomContainer.setVisibility(GONE);
        }
        // While the skip timer runs, the timer panel and its background are shown as a pair and
        // the bar tracks the panel's elapsed count.
        if (mapController.isSkipViaSpotTimerRunning()) {
            if (skipViaSpotLayout.getVisibility() != VISIBLE) {
                showPart(skipViaSpotLayout);
                showPart(skipViaSpotView);
            }
            // ProgressBar clamps to its max, so an elapsed value of 15200 becomes a progress of
            // 15000 and passes the check below; in effect the skip fires once the bar is full.
            progressBar.setProgress(skipViaSpotLayout.getElapsedMillis());
            // Skip the via spot once the timer has run out
            if (progressBar.getProgress() >= 15000) {
                // The skip is announced, carried out through mapController and logged, with the
                // announcement spoken at normal media priority passed as the enum's ordinal.
                String s = getContext().getResources().getString(R.string.rpg_navi_guidance_skip_passed_via_spot_comment);
                mapController.getNavigationManager().speak(s, NavigationSound.Priority.MEDIA_PRIORITY_NORMAL.ordinal());
                mapController.skipPassedNearbyViaSpot();
                AnalyticsLogger.logEvent("skipPassedNearbyViaSpot_skip_on_manual");
            }
        }else{
            hidePart(skipViaSpotLayout);
            hidePart(skipViaSpotView);
        }
        // Ending here means every guidance update runs the full visibility pass through
        // setScrollStatus again.
        updateGuidanceImageVisibility();
    }

    @Override
    public void setScrollStatus(boolean isScrolled) {
        // When scrolled, the guidance parts are hidden and the overlay frame and overlay view swap
        // visibility; checking the current visibility first skips hidePart for parts already
        // hidden.
        if (isScrolled) {
            if (overlayFrame != null) overlayFrame.setVisibility(View.GONE);
            if (overlayView != null) overlayView.setVisibility(View.VISIBLE);
            if (headerView.getVisibility() == VISIBLE) {
                hidePart(headerView);
            }
            if (guidanceListLayout.getVisibility() == VISIBLE) {
                hidePart(guidanceListLayout);
            }
            if (guidanceSignboardLayout.getVisibility() == VISIBLE) {
                hidePart(guidanceSignboardLayout);
            }
            if (smallGuidanceSignboardLayout.getVisibility() == VISIBLE) {
                hidePart(smallGuidanceSignboardLayout);
            }
            if (mapModeView.getVisibility() == VISIBLE) {
                hidePart(mapModeView);
            }
            if (icOutLayout.getVisibility() == VISIBLE) {
                hidePart(icOutLayout);
            }
            if (topActionView.getVisibility() == VISIBLE) {
                hidePart(topActionView);
            }
            if (bottomActionView.getVisibility() == VISIBLE) {
                hidePart(bottomActionView);
            }
            // The footer has no check of its own and follows the route info sheet's visibility.
            if (routeInfoSheet.getVisibility() == VISIBLE) {
                hidePart(routeInfoSheet);
                hidePart(routeInfoSheetFooter);
            }
            if (offRouteText.getVisibility() == VISIBLE) {
                hidePart(offRouteText);
            }
            if (skipViaSpotLayout.getVisibility() == VISIBLE) {
                hidePart(skipViaSpotLayout);
                hidePart(skipViaSpotView);
            }
        } else {
            // Not scrolled: the header always returns, while the list, signboards, IC panel,
            // map-mode button, action buttons and route sheet return only when guideMode is set.
            if (overlayFrame != null) overlayFrame.setVisibility(View.VISIBLE);
            if (overlayView != null) overlayView.setVisibility(View.GONE);
            if (headerView.getVisibility() != VISIBLE) {
                showPart(headerView);
            }
            if (guideMode && guidanceListLayout.getVisibility() != VISIBLE) {
                showPart(guidanceListLayout);
            }
            // This branch only shows the chosen signboard and never hides the other one. It relies
            // on updateGuidanceImageVisibility having hidden the unselected one, and when there is
            // no guidance image both stay as that method left them.
            if (guideMode && guidanceSignboardLayout.hasGuidanceImage()) {
                switch (mapController.getNaviPartsGuidanceImageType()) {
                    case LARGE:
                        if (guidanceSignboardLayout.getVisibility() != VISIBLE) {
                            showPart(guidanceSignboardLayout);
                        }
                        break;
                    case SMALL:
                        if (smallGuidanceSignboardLayout.getVisibility() != VISIBLE) {
                            showPart(smallGuidanceSignboardLayout);
                        }
                        break;
                    case OFF:
                        hidePart(guidanceSignboardLayout);
                        hidePart(smallGuidanceSignboardLayout);
                        break;
                }
            }
            if (guideMode) {
                // On highways the IC exit panel is shown exactly when it has exit info; off
                // highways it is hidden. Here showPart and hidePart run without the visibility
                // check used elsewhere.
                if (roadType == RoadType.HIGHWAY) {
                    if (icOutLayout.hasIcOutInfo()) {
                        showPart(icOutLayout);
                    } else {
                        hidePart(icOutLayout);
                    }
                } else {
                    if (icOutLayout.getVisibility() == VISIBLE) {
                        hidePart(icOutLayout);
                    }
                }
            }
            if (guideMode && mapModeView.getVisibility() != VISIBLE) {
                showPart(mapModeView);
            }
            if (guideMode) {
                // Data-save mode hides both action buttons whatever the road type.
                if (AppSettings.getInstance(getContext()).getDataSaveMode() == NaviDisplaySettings.DataSaveMode.SAVE_DATA) {
                    hidePart(topActionView);
                    hidePart(bottomActionView);
                } else {
                    EngineDisplacement engineDisplacement = AutoSettingsProvider.getEngineDisplacement(getContext());
                    // With neither button visible, a highway shows only the bottom button. With
                    // one already visible on a highway, the top is hidden and the bottom shown. On
                    // other roads the top is shown and the bottom hidden, except for MOPED_1 and
                    // MOPED_2. In that case nothing changes, so a visible button stays and none is
                    // added.
                    if (topActionView.getVisibility() != VISIBLE &&
                            bottomActionView.getVisibility() != VISIBLE) {
                        if (roadType == RoadType.HIGHWAY) {
                            showPart(bottomActionView);
                        } else {
                            if(engineDisplacement != EngineDisplacement.MOPED_1
                                    && engineDisplacement != EngineDisplacement.MOPED_2){
                                showPart(topActionView);
                            }
                        }
                    } else {
                        if (roadType == RoadType.HIGHWAY) {
                            hidePart(topActionView);
                            showPart(bottomActionView);
                        } else {
                            if(engineDisplacement != EngineDisplacement.MOPED_1
                                    && engineDisplacement != EngineDisplacement.MOPED_2){
                                showPart(topActionView);
                                hidePart(bottomActionView);
                            }
                        }
                    }
                }
            }
            if (guideMode && routeInfoSheet.getVisibility() != VISIBLE) {
                showPart(routeInfoSheet);
                showPart(routeInfoSheetFooter);
            }
            // The skip-timer parts are handled outside guideMode and depend only on whether
            // mapController's timer is running.
            if (mapController.isSkipViaSpotTimerRunning()) {
                if (skipViaSpotLayout.getVisibility() != VISIBLE) {
                    showPart(skipViaSpotLayout);
                    showPart(skipViaSpotView);
                }
            }else{
                hidePart(skipViaSpotLayout);
                hidePart(skipViaSpotView);
            }
        }
    }

    /**
     * Applies the chosen image type, LARGE, SMALL or OFF, by hiding the signboard not in use, or
     * both when there is no guidance image, and then lets setScrollStatus show the chosen one.
     */
    private void updateGuidanceImageVisibility() {
        if (!guidanceSignboardLayout.hasGuidanceImage()) {
            hidePart(guidanceSignboardLayout);
            hidePart(smallGuidanceSignboardLayout);
        }
        switch (mapController.getNaviPartsGuidanceImageType()) {
            case LARGE:
                hidePart(smallGuidanceSignboardLayout);
                break;
            case SMALL:
                hidePart(guidanceSignboardLayout);
                break;
            case OFF:
                hidePart(guidanceSignboardLayout);
                hidePart(smallGuidanceSignboardLayout);
                break;
        }
        // When the map is not in tracking mode it is treated as scrolled, so the guidance parts
        // are hidden; in tracking mode they are rebuilt from guideMode, roadType and settings. For
        // example, after a tap on the large signboard while tracking, the type becomes SMALL and
        // the large one is hidden above. setScrollStatus(false) then shows the small one if a
        // guidance image exists.
        setScrollStatus(!mapController.getMapManager().isTrackingMode());
    }

}
