/*
 * Lists the stay-time settings for a spot, each value being the stay length in minutes that
 * getValue returns, with zero meaning no stay.
 */
package com.sysazo.components.routesearch.search;

/**
 * 地点での滞在時間の設定
 */
public enum RouteStayTimeOption implements NTRouteSection.ValueProvider {

    /**
     * 滞在時間なし
     */
    NONE(0),

    /**
     * 120分間の滞在
     */
    MINUTES_120(120);

    public final int value;

    RouteStayTimeOption(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
