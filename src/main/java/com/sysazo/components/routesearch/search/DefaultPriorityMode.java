/*
 * Single-constant enum implementing the value provider interface, where DEFAULT always reports 0
 * through getValue.
 */
package com.sysazo.components.routesearch.search;

public enum DefaultPriorityMode implements NTRouteSection.ValueProvider {
    DEFAULT;

    @Override // com.sysazo.components.routesearch.search.NTRouteSection.ValueProvider
    public final int getValue() {
        return 0;
    }
}
