package map.traffic;

import java.util.LinkedList;

/**
 * 被覆厚
 */
public enum CoverThickness {

	/**
	 * 被覆厚 200cm
	 */
	COVER_200CM(200),

	/**
	 * 被覆厚 100cm
	 */
	COVER_100CM(100),

	/**
	 * 被覆厚 50cm
	 */
	COVER_50CM(50),

	/**
	 * 被覆厚 20cm
	 */
	COVER_20CM(20),

	/**
	 * 被覆厚 5cm
	 */
	COVER_5CM(5),

	/**
	 * 被覆厚 3cm
	 */
	COVER_3CM(3),

	/**
	 * 被覆厚 1cm
	 */
	COVER_1CM(1),

	/**
	 * 被覆なし
	 */
	COVER_NONE(0);

	/**
	 * The thickness in centimetres. Constants are declared from thickest to thinnest and
	 * COVER_NONE is 0.
	 */
	public final int thicknessCm;

	CoverThickness(int thicknessCm) {
		this.thicknessCm = thicknessCm;
	}

	/**
	 * 定義順の逆順（被覆厚の昇順）に並べたリスト。
	 */
	public static final LinkedList<CoverThickness> reversed = new LinkedList<CoverThickness>() {
		{
			// values() lists the constants thickest first, and addFirst reverses that order. The
			// result is 0, 1, 3, 5, 20, 50, 100, 200, which is ascending only while the
			// declarations stay in descending order.
			for (CoverThickness thickness : CoverThickness.values()) {
				addFirst(thickness);
			}
		}
	};
}
