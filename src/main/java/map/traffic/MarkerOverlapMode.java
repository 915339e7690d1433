/*
 * Marker overlap policies coded 0 to 6: codes 3 and 4 add marker-to-marker exclusion to OVERLAP
 * and FLEXIBLE_OVERLAP, code 5 excludes overlaps on the route, and code 6 also excludes overlaps
 * with callouts.
 */
package map.traffic;

/** マーカー重なり時の表示方法 */
public enum MarkerOverlapMode {
	/**
	 * 何もしない。
	 */
	NONE(0),

	/**
	 * 重なっていても表示する。
	 */
	OVERLAP(1),

	/**
	 * ズーム状態に応じて動的に重なり状態を変更する。
	 */
	FLEXIBLE_OVERLAP(2),

	/**
	 * マーカー同士の重なりを表示しない。
	 */
	OVERLAP_WITH_MARKER(3),

	/**
	 * ズーム状態に応じて動的に重なり状態を変更する。<br>
	 * ただし、マーカー同士の重なりは表示しない。
	 */
	FLEXIBLE_OVERLAP_WITH_MARKER(4),

	/**
	 * ルート上でのマーカー重なりを表示しない。
	 */
	OVERLAP_WITH_ROUTE(5),

	/**
	 * ルート上および吹き出しとのマーカー重なりを表示しない。
	 */
	OVERLAP_WITH_ROUTE_AND_CALLOUT(6);

	public final int code;

	MarkerOverlapMode(int code) {
		this.code = code;
	}
}
