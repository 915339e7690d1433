/*
 * Road surface conditions coded 0 to 4, where NONE at 0 marks an unknown surface.
 */
package map.traffic;

/**
 * 路面状態
 */
public enum SnowRoadState {

    /**
     * 路面状態不明
     */
    NONE(0),

    /**
     * 良好
     */
    FINE(1),

    /**
     * シャーベット状
     */
    SHERBET(2),

    /**
     * 凍結
     */
    FROZEN(3),

    /**
     * 圧雪
     */
    COMPACTED_SNOW(4),
    ;


    /**
     * Each code equals the constant's declaration index.
     */
    public final int code;

    SnowRoadState(int code) {
        this.code = code;
    }
}
