package map.traffic;

/**
 * 紫外線の段階 1 to 13 of the UV map; each level's colour is set on the renderer under its level.
 */
public enum UvRaysColorLevel {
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
    LEVEL_13(13);

    /**
     * The level's number, the index the UV renderer takes its colour under.
     */
    public final int level;

    UvRaysColorLevel(int level) {
        this.level = level;
    }
}
