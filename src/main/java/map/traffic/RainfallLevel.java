package map.traffic;

/**
 * Rainfall levels 0 to 6 of the rainfall gradation.
 */
public enum RainfallLevel {
    LEVEL_0,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_6;
}
