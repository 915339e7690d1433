/*
 * Vehicle classes mapped to integer codes. UNDEF through SUPER_LARGE run 0 to 5, while MOPED and
 * MOTORCYCLE jump to 99 and 100, so a code cannot serve as an array index.
 */
package com.sysazo.components.routesearch.search;

public enum VehicleClass implements NTRouteSection.ValueProvider {
    UNDEF(0),
    LIGHT(1),
    STANDARD(2),
    MIDDLE(3),
    LARGE(4),
    SUPER_LARGE(5),
    MOPED(99),
    MOTORCYCLE(100);
    
    public final int value;

    private VehicleClass(int i) {
        this.value = i;
    }

    @Override // com.sysazo.components.routesearch.search.NTRouteSection.ValueProvider
    public final int getValue() {
        return this.value;
    }
}
