/*
 * Two-value enum with codes 0 for NONE and 1 for DEFAULT, read through the value field or
 * getValue.
 */
package com.sysazo.components.routesearch.search;

public enum ShadeRouteMode implements NTRouteSection.ValueProvider {
    NONE(0),
    DEFAULT(1);
    
    public final int value;

    private ShadeRouteMode(int i) {
        this.value = i;
    }

    @Override // com.sysazo.components.routesearch.search.NTRouteSection.ValueProvider
    public final int getValue() {
        return this.value;
    }
}
