/*
 * Pairs a convert time string with wind byte arrays keyed by WindblowTime. create returns null
 * unless the time is non-empty and the input map has exactly as many entries as WindblowTime has
 * constants. The map's values are then assigned to the constants in declaration order, following
 * the input map's iteration order and ignoring its string keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.windblow;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import map.traffic.WindblowTime;

/**
 * 風速・風向き情報をサーバから取得した時のデータを保持するクラス
 *
 */
public class NTWindblowMainInfo {

    private final Map<WindblowTime, byte[]> mWindblowData;

    private final String mConvertTime;

    /**
     * Public and unchecked, unlike create: it stores both arguments as given, including null.
     */
    public NTWindblowMainInfo(final String convertTime, final Map<WindblowTime, byte[]> windblowData) {
        this.mConvertTime = convertTime;
        this.mWindblowData = windblowData;
    }

    public static NTWindblowMainInfo create(String convertTime, Map<String, byte[]> windblowData) {
        if (TextUtils.isEmpty(convertTime) || windblowData == null || windblowData.size() == 0) {
            return null;
        }

        final WindblowTime[] windblowTimes = WindblowTime.values();
        if (windblowTimes.length != windblowData.size()) {
            return null;
        }

        final Map<WindblowTime, byte[]> windblowDataMap = new EnumMap<>(WindblowTime.class);

        int index = 0;
        for (final byte[] windblow : windblowData.values()) {
            windblowDataMap.put(windblowTimes[index], windblow);
            index++;
        }

        return new NTWindblowMainInfo(convertTime, windblowDataMap);
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    public Map<WindblowTime, byte[]> getWindblowData() {
        return mWindblowData;
    }
}
