/*
 * Travel direction option sent as a section value through getValue: NONE as 0, SAME as 1 and
 * REVERSE as 2.
 */
package com.sysazo.components.routesearch.search;

/**
 * 進行方向の指定.
 */
public enum RouteDirection implements NTRouteSection.ValueProvider {
    /**
     * 指定しない.
     */
    NONE(0),

    /**
     * 同じ方向.
     */
    SAME(1),

    /**
     * 逆方向.
     */
    REVERSE(2);

    /** 値. */
    public final int value;

    RouteDirection(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
