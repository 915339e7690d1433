/*
 * Builds the compass-navigation overlay from a navi menu, a compass direction guide and an
 * optional velocity view. initialize finds and sets these up and must run first, because destroy,
 * updateGuidance, refreshDirectionGuide and setScrollStatus use the guide without null checks.
 * Guidance updates and explicit refreshes both redraw the direction, and the scroll state decides
 * whether the guide is visible.
 */
package com.sysazo.map.mapparts.layout.map.parts;

import viewer.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;

import com.sysazo.map.R;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsCommonNaviMenuLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsCompassDirectionGuideLayout;
import com.sysazo.map.mapparts.widget.navi.VelocityView;

import navidata.GuidanceInfo;

import navimenu.NaviMenu;

/**
 * コンパスナビモード時のレイアウト
 * ナビParts
 */
public final class MapPartsCompassModeLayout extends MapPartsLayoutBase {

    private NaviPartsCommonNaviMenuLayout naviMenuLayout;
    private NaviPartsCompassDirectionGuideLayout compassDirectionGuideLayout;
    private VelocityView velocityView;

    public MapPartsCompassModeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void destroy() {
        // Only the menu and the guide are released; the velocity view is left as it is.
        naviMenuLayout.destroy();
        compassDirectionGuideLayout.destroy();
    }

    @Override
    public void initialize(MapPartsViewer mapController) {
        super.initialize(mapController);
        naviMenuLayout = findViewById(R.id.navi_parts_navi_menu_layout);
        naviMenuLayout.initialize(mapController);
        compassDirectionGuideLayout = findViewById(R.id.map_parts_compass_navi_guide_layout);
        compassDirectionGuideLayout.initialize(mapController);
        // The guide starts hidden and first appears when setScrollStatus(false) is called.
        compassDirectionGuideLayout.setVisibility(GONE);
        velocityView = findViewById(R.id.map_parts_velocity_view);
        // The velocity view is optional in this layout, and in compass mode its speed display is
        // always switched off rather than read from settings.
        if (velocityView != null) {
            velocityView.initView();
            velocityView.reset();
            velocityView.setVelocityDisplay(false);
        }
    }

    @Override
    public void showDefaultMenu() {
        if (naviMenuLayout != null) {
            naviMenuLayout.setMenuMode(NaviMenu.NaviMenuMode.DEFAULT);
        }
    }

    @Override
    public void showRouteMenu() {
        if (naviMenuLayout != null) {
            naviMenuLayout.setMenuMode(NaviMenu.NaviMenuMode.ROUTE);
        }
    }

    @Override
    public void refreshMenu() {
        if (naviMenuLayout != null) {
            naviMenuLayout.refresh();
        }
    }

    @Override
    public void updateGuidance(GuidanceInfo naviState) {
        super.updateGuidance(naviState);
        compassDirectionGuideLayout.updateDirection();
    }

    @Override
    public void refreshDirectionGuide() {
        compassDirectionGuideLayout.updateDirection();
    }

    @Override
    public void setScrollStatus(boolean isScrolled) {
        // Checking the current visibility first means repeated calls with the same state neither
        // hide nor show the guide again.
        if (isScrolled) {
            if (compassDirectionGuideLayout.getVisibility() == VISIBLE) {
                hidePart(compassDirectionGuideLayout);
            }
        }else{
            if (compassDirectionGuideLayout.getVisibility() != VISIBLE) {
                showPart(compassDirectionGuideLayout);
            }
        }
    }

}
