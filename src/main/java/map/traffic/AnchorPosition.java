/*
 * Nine anchor points on a 3x3 grid, read row by row from the top left; fromValue maps 1 to 9 onto
 * them in that order.
 */
package map.traffic;

public enum AnchorPosition {
	TOP_LEFT,
	TOP,
	TOP_RIGHT,
	LEFT,
	CENTER,
	RIGHT,
	BOTTOM_LEFT,
	BOTTOM,
	BOTTOM_RIGHT;

	public static AnchorPosition fromValue(int anchor) {
		// 1～9 の値から変換し、範囲外は TOP_LEFT とする
		switch (anchor) {
			case 1:
				return TOP_LEFT;
			case 2:
				return TOP;
			case 3:
				return TOP_RIGHT;
			case 4:
				return LEFT;
			case 5:
				return CENTER;
			case 6:
				return RIGHT;
			case 7:
				return BOTTOM_LEFT;
			case 8:
				return BOTTOM;
			case 9:
				return BOTTOM_RIGHT;
		}
		// Any value outside 1 to 9, such as 0 or 10, falls back to TOP_LEFT, the same result as 1.
		return TOP_LEFT;
	}
}
