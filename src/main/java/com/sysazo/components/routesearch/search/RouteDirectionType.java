/*
 * Enumerates route direction kinds NONE, SAME and REVERSE, each exposing a fixed int value through
 * getValue.
 */
package com.sysazo.components.routesearch.search;

/**
 * 経路の方向種別。
 */
public enum RouteDirectionType implements NTRouteSection.ValueProvider {

    NONE(0),

    SAME(1),

    REVERSE(2);

    public final int value;

    private RouteDirectionType(final int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
