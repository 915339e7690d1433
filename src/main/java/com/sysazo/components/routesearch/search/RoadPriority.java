/*
 * Road priority choices, each with a fixed code from 0 to 5 returned by getValue.
 * WalkGuidanceBuilder writes these codes into its numbered shade-route priority entries.
 */
package com.sysazo.components.routesearch.search;

public enum RoadPriority implements NTRouteSection.ValueProvider {
    RECOMMEND(0),
    DISTANCE(1),
    AVENUE(2),
    ALLEY(3),
    SLOPE(4),
    FLAT(5);
    
    public final int value;

    private RoadPriority(int i) {
        this.value = i;
    }

    @Override // com.sysazo.components.routesearch.search.NTRouteSection.ValueProvider
    public final int getValue() {
        return this.value;
    }
}
