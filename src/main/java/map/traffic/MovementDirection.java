package map.traffic;

public enum MovementDirection {
	/**
	 * 未知
	 */
	UNKNOWN(0),

	/**
	 * 上り
	 */
	UP(1),

	/**
	 * 下り
	 */
	DOWN(2),

	/**
	 * 内回り
	 */
	INSIDE(3),

	/**
	 * 外回り
	 */
	OUTSIDE(4),

	/**
	 * 東行き
	 */
	TO_EAST(5),

	/**
	 * 西行き
	 */
	TO_WEST(6),

	/**
	 * 南行き
	 */
	TO_SOUTH(7),

	/**
	 * 北行き
	 */
	TO_NORTH(8),
	;

	/**
	 * UNKNOWN is 0. The codes 0 to 8 match the ordinals.
	 */
	public final int code;

	MovementDirection(int code) {
		this.code = code;
	}
}
