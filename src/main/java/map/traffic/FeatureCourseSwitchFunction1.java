package map.traffic;

/**
 * ブラサテックの段階: the grid levels 1 to 9 of the brasatec map, and LEVEL_NONE where the renderer reports no level.
 */
public enum FeatureCourseSwitchFunction1 {
    LEVEL_NONE(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
    LEVEL_4(4),
    LEVEL_5(5),
    LEVEL_6(6),
    LEVEL_7(7),
    LEVEL_8(8),
    LEVEL_9(9);

    /**
     * The grid level the renderer reports for a location and the index its colour is set under; LEVEL_NONE is 0.
     */
    public final int gridLevel;

    FeatureCourseSwitchFunction1(int gridLevel) {
        this.gridLevel = gridLevel;
    }
}
