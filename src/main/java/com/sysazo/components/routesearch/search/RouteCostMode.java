/*
 * Names the cost calculation algorithms a route search can use, each bound to a fixed integer code
 * that getValue returns through the section's ValueProvider interface.
 */
package com.sysazo.components.routesearch.search;

/**
 * 探索コスト計算アルゴリズム
 *
 */
public enum RouteCostMode implements NTRouteSection.ValueProvider {

    /**
     * 通常の探索
     */
    NORMAL(0),

    /**
     * 空間距離による探索
     */
    AIRLINE_DISTANCE(1),

    /**
     * 長距離の経路で計算量を削減して探索
     */
    FAR_SPOT_COST_CALC_REDUCTION(2),

    TRANSIT_TIME(3);

    public final int value;

    RouteCostMode(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
