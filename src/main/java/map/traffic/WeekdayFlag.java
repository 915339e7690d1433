/*
 * Each code is a distinct single bit, so OR-ing codes builds a day mask; for example, SUNDAY |
 * SATURDAY gives 0b110, which is 6.
 */
package map.traffic;

/**
 * 曜日種別
 */
public enum WeekdayFlag {

    /**
     * 休日
     */
    HOLIDAY(0b1),

    /**
     * 日曜
     */
    SUNDAY(0b10),

    /**
     * 土曜
     */
    SATURDAY(0b100),

    /**
     * 金曜
     */
    FRIDAY(0b1000),

    /**
     * 木曜
     */
    THURSDAY(0b10000),

    /**
     * 水曜
     */
    WEDNESDAY(0b100000),

    /**
     * 火曜
     */
    TUESDAY(0b1000000),

    /**
     * 月曜
     */
    MONDAY(0b10000000),
    ;


	public final int code;

	WeekdayFlag(int code) {
		this.code = code;
	}
}
