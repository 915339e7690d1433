/*
 * Bicycle types sent as section values through getValue: NORMAL as 0 and SPECIFIED_SMALL_MOPED as
 * 1.
 */
package com.sysazo.components.routesearch.search;

/**
 * 自転車タイプ.
 */
public enum BicycleType implements NTRouteSection.ValueProvider {
    /**
     * 通常の自転車を想定した処理を行う.
     */
    NORMAL(0),

    /**
     * 特定小型原動機付自転車を想定した処理を行う.
     */
    SPECIFIED_SMALL_MOPED(1);

    /** 自転車タイプ. */
    public final int value;

    /**
     * 自転車タイプ.
     */
    private BicycleType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
