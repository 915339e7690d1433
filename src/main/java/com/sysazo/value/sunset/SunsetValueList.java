package com.sysazo.value.sunset;

import java.io.Serializable;
import java.util.List;

/**
 * 日の入り日の出検索結果リスト用格納クラス
 */
public class SunsetValueList implements Serializable {

	/**
	 * 座標系情報
	 */
	private class Unit {

		/**
		 * 測地系
		 */
		public int datum;

		/**
		 * 座標単位
		 */
		public int coordUnit;
	}

	/**
	 * 座標系情報
	 */
	public Unit unit;

	/**
	 * 日の入り日の出取得結果
	 */
	public List<SunsetValue> items;

}
