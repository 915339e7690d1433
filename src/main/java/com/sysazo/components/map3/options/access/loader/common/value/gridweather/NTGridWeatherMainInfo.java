package com.sysazo.components.map3.options.access.loader.common.value.gridweather;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import weather.Texture;

/**
 * グリッド天気データのメイン情報を管理するクラス.
 */
public class NTGridWeatherMainInfo {

    /** 時間帯ごとのグリッド天気データ. */
    private final Map<Texture, byte[]> mGridWeatherData;

    /** ビットマップ変換時間. */
    private final String mConvertTime;

    /**
     * Public, so callers can skip the count and emptiness checks in create().
     */
    public NTGridWeatherMainInfo(String convertTime, Map<Texture, byte[]> gridWeatherDataMap) {
        this.mConvertTime = convertTime;
        this.mGridWeatherData = gridWeatherDataMap;
    }

    /**
     * Returns null when convertTime is empty, the map is null or empty, or the entry count differs
     * from the number of Texture constants.
     */
    public static NTGridWeatherMainInfo create(String convertTime, Map<String, byte[]> composeimage) {
        if (TextUtils.isEmpty(convertTime) || composeimage == null || composeimage.size() == 0) {
            return null;
        }

        final Texture[] weatherTimes = Texture.values();
        if (weatherTimes.length != composeimage.size()) {
            return null;
        }

        // Keys of composeimage are ignored. Values go to constants in the map's iteration order,
        // so that order must match Texture declaration order.
        Map<Texture, byte[]> gridWeatherDataMap = new EnumMap<>(Texture.class);
        int i = 0;
        for (byte[] data : composeimage.values()) {
            gridWeatherDataMap.put(weatherTimes[i], data);
            i++;
        }

        return new NTGridWeatherMainInfo(convertTime, gridWeatherDataMap);
    }

    /**
     * ビットマップ変換時間を取得します.
     *
     * @return ビットマップ変換時間
     */
    public String getConvertTime() {
        return mConvertTime;
    }

    /**
     * 時間帯ごとのグリッド天気データを取得します.
     *
     * @return 時間帯ごとのグリッド天気データ
     */
    public Map<Texture, byte[]> getGridWeatherData() {
        return mGridWeatherData;
    }
}
