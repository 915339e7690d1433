package map.traffic;

/**
 * Rainfall levels 0 to 6 of the rainfall gradation; value is the level's number, the key the
 * renderers take its colour under.
 */
public enum RainfallLevel {
    LEVEL_0(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
    LEVEL_4(4),
    LEVEL_5(5),
    LEVEL_6(6);

    public final int value;

    RainfallLevel(int value) {
        this.value = value;
    }
}
