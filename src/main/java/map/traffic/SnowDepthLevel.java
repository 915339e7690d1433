package map.traffic;

/**
 * 積雪深の段階 1 to 15 of the snow depth map; each level's colour is set on the renderer under its colorIndex.
 */
public enum SnowDepthLevel {
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
    LEVEL_4(4),
    LEVEL_5(5),
    LEVEL_6(6),
    LEVEL_7(7),
    LEVEL_8(8),
    LEVEL_9(9),
    LEVEL_10(10),
    LEVEL_11(11),
    LEVEL_12(12),
    LEVEL_13(13),
    LEVEL_14(14),
    LEVEL_15(15);

    /**
     * The level's number, the index the snow depth renderer takes its colour under.
     */
    public final int colorIndex;

    SnowDepthLevel(int colorIndex) {
        this.colorIndex = colorIndex;
    }
}
