/*
 * Forecast bands given as lower and upper offsets that run end to end from -48 to 47.
 */
package map.traffic;

/**
 * 交通情報の予測を示す、予測範囲種別
 */

public enum ForecastRange {
	/**
	 * -48 ～ 0
	 */
	REALTIME(-48, 0),

	/**
	 * 1 ～ 12
	 */
	FORECAST_SHORT(1, 12),

	/**
	 * 13 ～ 17
	 */
	FORECAST_MIDDLE(13, 17),

	/**
	 * 18 ～ 47
	 */
	FORECAST_LONG(18, 47);

	/**
	 * Consecutive bands meet with no gap; for example, 12 ends FORECAST_SHORT and 13 starts
	 * FORECAST_MIDDLE.
	 */
	public final int from;
	public final int to;

	ForecastRange(int from, int to) {
		this.from = from;
		this.to = to;
	}
}
