/*
 * Lists the matching situations as single-bit codes and maps an int code back to a constant.
 */
package com.sysazo.components.positioning2.location;

/**
 * マッチングした状況を表す.
 */
public enum RoadSituation {
    /** マッチング結果無し */
    NONE(0x0),
    /** 通常道路にマッチ */
    NORMAL(0x1),
    /** 交差点にマッチ */
    INTERSECTION(0x2),
    /** SAにマッチ */
    SAPA(0x4),
    /** トンネルにマッチ */
    TUNNEL(0x8),
    /** 切り返しにマッチ */
    NARROW_ANGLE(0x10);

    public final int code;

    private RoadSituation(final int code) {
        this.code = code;
    }

    /**
     * Matches exact codes only: a combined value such as 0x3, or an unknown one such as -1,
     * returns NONE.
     */
    public static RoadSituation fromValue(int situation) {
        for (RoadSituation roadSituation : RoadSituation.values()) {
            if (roadSituation.code == situation) {
                return roadSituation;
            }
        }
        return NONE;
    }
}
