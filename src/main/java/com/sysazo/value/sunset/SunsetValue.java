package com.sysazo.value.sunset;

import com.sysazo.value.Coordinate;

import java.io.Serializable;
import java.util.List;

/**
 * 日の入り日の出検索結果の内容
 */
public class SunsetValue implements Serializable {

    /** 座標 */
	public Coordinate coord;

    /** 予報情報 */
    public List<Forecast> forecasts;
}
