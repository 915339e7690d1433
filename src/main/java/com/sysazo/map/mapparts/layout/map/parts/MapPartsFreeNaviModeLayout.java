/*
 * Builds the free-navigation overlay from a free-navi menu and a compass direction guide.
 * initialize finds and sets up both, and it must run first because destroy and the update methods
 * use them directly. After the base class handles a guidance update, and on each
 * refreshDirectionGuide call, the guide's direction is redrawn.
 */
package com.sysazo.map.mapparts.layout.map.parts;

import viewer.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;

import com.sysazo.map.R;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsCommonFreeNaviMenuLayout;
import com.sysazo.map.mapparts.layout.navi.parts.NaviPartsCompassDirectionGuideLayout;

import navidata.GuidanceInfo;

public final class MapPartsFreeNaviModeLayout extends MapPartsLayoutBase {

    private NaviPartsCommonFreeNaviMenuLayout naviMenuLayout;
    private NaviPartsCompassDirectionGuideLayout compassDirectionGuideLayout;

    public MapPartsFreeNaviModeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void destroy() {
        naviMenuLayout.destroy();
        compassDirectionGuideLayout.destroy();
    }

    @Override
    public void initialize(MapPartsViewer mapController) {
        super.initialize(mapController);
        naviMenuLayout = findViewById(R.id.navi_parts_free_navi_menu_layout);
        naviMenuLayout.initialize(mapController);
        compassDirectionGuideLayout = findViewById(R.id.map_parts_compass_navi_guide_layout);
        // Unlike compass mode, the guide is not hidden here, so it keeps whatever visibility the
        // inflated layout gives it.
        compassDirectionGuideLayout.initialize(mapController);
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
    public void setScrollStatus(boolean isScrolled) {}

}
