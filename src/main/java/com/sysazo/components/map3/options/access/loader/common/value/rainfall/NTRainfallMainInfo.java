/*
 * Turns a conversion time and a string-keyed map of byte arrays into a holder keyed by
 * RainfallTime, exposed through two getters. The constructor is private, so create is the only way
 * in, and it returns null for unusable input instead of throwing.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfall;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import map.traffic.RainfallTime;

/**
 * 降水量のデータを管理するクラス.
 */
public class NTRainfallMainInfo {

    /** 時間帯ごとの降水量データ. */
    private final Map<RainfallTime, byte[]> mRainfallData;

    /** ビットマップ変換時間. */
    private final String mConvertTime;

    /**
     * The time string is copied, but the map is stored as given, so getRainfallData returns the
     * same EnumMap that create built.
     */
    private NTRainfallMainInfo(String convertTime, Map<RainfallTime, byte[]> rainfallDataMap) {
        this.mConvertTime = new String(convertTime);
        this.mRainfallData = rainfallDataMap;
    }

    public static NTRainfallMainInfo create(String convertTime, Map<String, byte[]> composeimage) {
        if (TextUtils.isEmpty(convertTime) || composeimage == null || composeimage.size() == 0) {
            return null;
        }

        final RainfallTime[] rainfallTimes = RainfallTime.values();
        // Each RainfallTime constant must receive exactly one array, so a map whose size differs
        // from the number of constants is rejected.
        if (rainfallTimes.length != composeimage.size()) {
            return null;
        }

        Map<RainfallTime, byte[]> rainfallDataMap = new EnumMap<>(RainfallTime.class);
        int i = 0;
        // Keys play no part: the i-th value in the map's iteration order goes to the i-th
        // constant, so with constants A, B and C the second value iterated lands under B.
        for (byte[] data : composeimage.values()) {
            rainfallDataMap.put(rainfallTimes[i], data);
            i++;
        }

        return new NTRainfallMainInfo(convertTime, rainfallDataMap);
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
     * 時間帯ごとの降水量データを取得します.
     *
     * @return 時間帯ごとの降水量データ
     */
    public Map<RainfallTime, byte[]> getRainfallData() {
        return mRainfallData;
    }

}
