/*
 * Three mount states, each holding a fixed integer code returned by getValue; NONE uses -1, so the
 * codes run from -1 to 1.
 */
package com.sysazo.components.routesearch.search;

public enum MountState implements NTRouteSection.ValueProvider {
    NONE(-1),
    UNMOUNTED(0),
    MOUNTED(1);
    
    public final int value;

    private MountState(int i) {
        this.value = i;
    }

    @Override // com.sysazo.components.routesearch.search.NTRouteSection.ValueProvider
    public final int getValue() {
        return this.value;
    }
}
