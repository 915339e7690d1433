/*
 * Maps each highway vehicle mode to a fixed integer code from 0 to 2, which the public value field
 * and getValue both expose.
 */
package com.sysazo.components.routesearch.search;

public enum HighwayVehicleMode implements NTRouteSection.ValueProvider {
    DEFAULT(0),
    LARGECAR(1),
    SEARCH_BETWEEN_IC(2);
    
    public final int value;

    private HighwayVehicleMode(int i) {
        this.value = i;
    }

    @Override // com.sysazo.components.routesearch.search.NTRouteSection.ValueProvider
    public final int getValue() {
        return this.value;
    }
}
