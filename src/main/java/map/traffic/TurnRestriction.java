/*
 * Intersection turn restrictions from map data: codes 0x00 to 0x06 give the allowed movement, and
 * setting the 0x80 bit marks the time-limited form of the same rule.
 */
package map.traffic;

/**
 * 地図データ交差点情報：進行禁止種別
 */
public enum TurnRestriction {
    /** 通常 */
    GENERAL(0x00),

    /** 直進可 */
    STRAIGHT_ONLY(0x01),

    /** 右折可 */
    RIGHT_TURN_ONLY(0x02),

    /** 左折可 */
    LEFT_TURN_ONLY(0x03),

    /** 左折以外可 */
    EXCEPT_LEFT_TURN(0x04),

    /** 右折以外可 */
    EXCEPT_RIGHT_TURN(0x05),

    /** 直進以外可 */
    EXCEPT_STRAIGHT(0x06),

    /** 特定時間(通常) */
    SPECIFIC_TIME_PERIODS_GENERAL(0x80),

    /** 特定時間(直進可) */
    SPECIFIC_TIME_PERIODS_STRAIGHT_ONLY(0x81),

    /** 特定時間(右折可) */
    SPECIFIC_TIME_PERIODS_RIGHT_TURN_ONLY(0x82),

    /** 特定時間(左折可) */
    SPECIFIC_TIME_PERIODS_LEFT_TURN_ONLY(0x83),

    /** 特定時間(左折以外可) */
    SPECIFIC_TIME_PERIODS_EXCEPT_LEFT_TURN(0x84),

    /** 特定時間(右折以外可) */
    SPECIFIC_TIME_PERIODS_EXCEPT_RIGHT_TURN(0x85),

    /** 特定時間(直進以外可) */
    SPECIFIC_TIME_PERIODS_EXCEPT_STRAIGHT(0x86);

    /**
     * Each time-limited code is the plain code plus 0x80; for example, RIGHT_TURN_ONLY at 0x02
     * becomes 0x82 for SPECIFIC_TIME_PERIODS_RIGHT_TURN_ONLY.
     */
    public final int code;

    TurnRestriction(int code) {
        this.code = code;
    }
}
