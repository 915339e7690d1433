package com.sysazo.components.routesearch.search;

/**
 * Vehicle type of a car section, one per regulation division (RegulationDivision) with the same
 * number, plus UNDEF (not sent). The bike types stand at ordinals 14 to 17; the search writers
 * rely on that order (tandem flag, engine car type).
 */
public enum CarType2 implements NTRouteSection.ValueProvider {
    UNDEF(0),
    STANDARD(1),
    MIDDLE(2),
    SPECIAL(3),
    LARGE(4),
    STANDARD_TRUCK(5),
    MIDDLE_TRUCK(6),
    SPECIAL_TRUCK(7),
    LARGE_TRUCK(8),
    LARGE_SPECIAL(9),
    SMALL_SPECIAL(10),
    LIGHT(11),
    SEMIMIDDLE(13),
    SEMIMIDDLE_TRUCK(14),
    MOTORIZED_BICYCLE(20),
    SMALL_BIKE(21),
    STANDARD_BIKE(22),
    LARGE_BIKE(23);

    public final int value;

    private CarType2(int i) {
        this.value = i;
    }

    @Override // com.sysazo.components.routesearch.search.NTRouteSection.ValueProvider
    public final int getValue() {
        return this.value;
    }
}
