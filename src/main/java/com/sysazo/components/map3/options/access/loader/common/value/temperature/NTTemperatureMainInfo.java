/*
 * Holds one byte array per TemperatureTime constant together with a conversion time. create builds
 * the enum map from a string-keyed map and returns null when the time is empty, the map is null or
 * empty, or the map's size differs from the number of TemperatureTime constants.
 */
package com.sysazo.components.map3.options.access.loader.common.value.temperature;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import weather.TemperatureTime;

/**
 * 温度データのメイン情報を管理するクラス.
 */
public class NTTemperatureMainInfo {

    /** 時間帯ごとの温度データ. */
    private final Map<TemperatureTime, byte[]> mTemperatureData;

    /** ビットマップ変換時間. */
    private final String mConvertTime;

    /**
     * Unlike create, this public constructor checks nothing, so a caller can pass a null time or a
     * map that lacks some constants.
     */
    public NTTemperatureMainInfo(String convertTime, Map<TemperatureTime, byte[]> temperatureDataMap) {
        this.mConvertTime = convertTime;
        this.mTemperatureData = temperatureDataMap;
    }

    public static NTTemperatureMainInfo create(String convertTime, Map<String, byte[]> composeimage) {
        if (TextUtils.isEmpty(convertTime) || composeimage == null || composeimage.size() == 0) {
            return null;
        }

        final TemperatureTime[] temperatureTimes = TemperatureTime.values();
        if (temperatureTimes.length != composeimage.size()) {
            return null;
        }

        Map<TemperatureTime, byte[]> temperatureDataMap = new EnumMap<>(TemperatureTime.class);
        int i = 0;
        // Position decides the mapping: with two constants and a map that iterates x and then y, x
        // is stored under the first constant and y under the second; the keys are ignored.
        for (byte[] data : composeimage.values()) {
            temperatureDataMap.put(temperatureTimes[i], data);
            i++;
        }

        return new NTTemperatureMainInfo(convertTime, temperatureDataMap);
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
     * 時間帯ごとの温度データを取得します.
     *
     * @return 時間帯ごとの温度データ
     */
    public Map<TemperatureTime, byte[]> getTemperatureData() {
        return mTemperatureData;
    }
}
