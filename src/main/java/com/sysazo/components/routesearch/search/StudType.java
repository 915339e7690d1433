/*
 * Stud types with fixed integer codes, from -1 for NONE to 1 for STUDLESS, exposed through the
 * value field and getValue.
 */
package com.sysazo.components.routesearch.search;

public enum StudType implements NTRouteSection.ValueProvider {
    NONE(-1),
    NORMAL(0),
    STUDLESS(1);
    
    public final int value;

    private StudType(int i) {
        this.value = i;
    }

    @Override // com.sysazo.components.routesearch.search.NTRouteSection.ValueProvider
    public final int getValue() {
        return this.value;
    }
}
