package map.traffic;

/**
 * Rainfall detail levels 1 to 14, each with its own colour in the weather overlay.
 */
public enum RainfallDetailLevel {
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_6,
    LEVEL_7,
    LEVEL_8,
    LEVEL_9,
    LEVEL_10,
    LEVEL_11,
    LEVEL_12,
    LEVEL_13,
    LEVEL_14;
}
