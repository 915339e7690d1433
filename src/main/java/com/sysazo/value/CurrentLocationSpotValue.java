/*
 * Route-creation spot that stands for the current position. It holds one coordinate and an
 * individual priority, and reports one spot, a fixed name, and no address or ids. Any other
 * current-location spot counts as the same spot.
 */
package com.sysazo.value;

import priority.RoutePriorityType;

import com.sysazo.components.routesearch.route.NTCarRoadCategory;

/**
 * 経路作成時に現在地を表すクラス。
 */
public class CurrentLocationSpotValue implements RouteCreateSpotValue {

    public Coordinate coord;
    private RoutePriorityType mIndividualPriority;

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public Coordinate getCoordinate(int index) {
        // index is ignored: every index returns the single coord, which stays null until set.
        return coord;
    }

    @Override
    public RoutePriorityType getIndividualPriority() {
        return mIndividualPriority;
    }

    @Override
    public String getIntersectionId() {
        return null;
    }

    @Override
    public String getName(int index) {
        return "現在地";
    }

    @Override
    public NTCarRoadCategory getRoadCategory() {
        return NTCarRoadCategory.NONE;
    }

    @Override
    public String getProvId() {
        return null;
    }

    @Override
    public String getSpotCode() {
        return null;
    }

    @Override
    public String getSpotId() {
        return null;
    }

    @Override
    public int getSpotCount() {
        return 1;
    }

    @Override
    public boolean isSameSpot(RouteCreateSpotValue spotValue) {
        // Matching is by type only, so two instances with different coordinates still count as the
        // same spot.
        return spotValue instanceof CurrentLocationSpotValue;
    }

    /**
     * Calls are ignored, so getAddress keeps returning null.
     */
    @Override
    public void setAddress(String address) {
        // Do nothing.
    }

    @Override
    public void setIndividualPriority(RoutePriorityType individualPriority) {
        mIndividualPriority = individualPriority;
    }

}
