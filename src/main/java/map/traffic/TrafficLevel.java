package map.traffic;

/**
 * 交通情報渋滞度
 */
public enum TrafficLevel {
    /** 未知 */
    LEVEL_NONE(0),

    /** 渋滞度 1 */
    LEVEL_1(1),

    /** 渋滞度 2 */
    LEVEL_2(2),

    /** 渋滞度 3 */
    LEVEL_3(3),

    /** 渋滞度 4 */
    LEVEL_4(4);

    /**
     * LEVEL_NONE is 0 and means the congestion is unknown. Levels 1 to 4 are stored as their own
     * numbers.
     */
    public final int code;

    TrafficLevel(int code) {
        this.code = code;
    }
}
