/*
 * Single-constant value provider for allowed unwarranted roads; getValue returns 0.
 */
package com.sysazo.components.routesearch.search;

/**
 * 許可する非公認路を指定します.
 */
public enum AllowedUnwarrantedRoad implements NTRouteSection.ValueProvider {

    /**
     * 普通車道.
     */
    ORDINARY_CAR_TRACK;

    @Override
    public int getValue() {
        return 0;
    }
}
