/*
 * Holds a tile's data together with its column, row and level. isValid is true only when data is
 * non-null and none of column, row or level equals -1.
 */
package app.map.tilekey;

/**
 * TileKeyの有効値判断用オブジェクト。
 */
public final class TileKeyValidity {

	/**
	 * バイナリデータ。
	 */
	public byte[] data;

	/**
	 * タイル列番号
	 */
	public short column;

	/**
	 * タイル行番号
	 */
	public byte row;

	/**
	 * タイルレベル
	 */
	public byte level;

	/**
	 * タイルデータが正当かどうか判断用。
	 */
	public boolean isValid() {
		if (null == data) {
			return false;
		}
		if (-1 == column) {
			return false;
		}
		if (-1 == row) {
			return false;
		}
		if (-1 == level) {
			return false;
		}
		return true;
	}
}
