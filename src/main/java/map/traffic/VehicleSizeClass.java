package map.traffic;

/**
 * 車格種別
 */
public enum VehicleSizeClass {
	/**
	 * 未定義
	 */
	UNDEF(0),

	/**
	 * 標準車
	 */
	STANDARD(1),

	/**
	 * 中型車
	 */
	MIDDLE(2),

	/**
	 * 特殊車
	 */
	SPECIAL(3),

	/**
	 * 大型車
	 */
	LARGE(4),

	/**
	 * 標準トラック
	 */
	STANDARD_TRUCK(5),

	/**
	 * 中型トラック
	 */
	MIDDLE_TRUCK(6),

	/**
	 * 特殊トラック
	 */
	SPECIAL_TRUCK(7),

	/**
	 * 大型トラック
	 */
	LARGE_TRUCK(8),

	/**
	 * 大型特殊
	 */
	LARGE_SPECIAL(9),

	/**
	 * 小型特殊
	 */
	SMALL_SPECIAL(10),

	/**
	 * 軽車両
	 */
	LIGHT(11),

	/**
	 * 準中型車
	 */
	SEMIMIDDLE(13),

	/**
	 * 準中型トラック
	 */
	SEMIMIDDLE_TRUCK(14),
	;

	/**
	 * Code 12 is skipped, so from SEMIMIDDLE (13) on the code no longer equals ordinal + 1. Look
	 * up by code.
	 */
	public final int code;

	VehicleSizeClass(int code) {
		this.code = code;
	}
}
