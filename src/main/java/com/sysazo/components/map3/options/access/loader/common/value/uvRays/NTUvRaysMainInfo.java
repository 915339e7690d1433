/*
 * Pairs a convert time string with UV byte arrays keyed by UvRaysTime, taken from a string-keyed
 * map. create returns null unless the time is non-empty and the map holds exactly one entry fewer
 * than UvRaysTime has constants. The values are then bound to the constants in enum order, as the
 * input map iterates, and its string keys are ignored.
 */
package com.sysazo.components.map3.options.access.loader.common.value.uvRays;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import map.traffic.UvRaysTime;

/**
 * 紫外線情報をサーバから取得した時のデータを保持するクラス
 */
public class NTUvRaysMainInfo {

    private final Map<UvRaysTime, byte[]> mUvRaysData;

    private final String mConvertTime;

    private NTUvRaysMainInfo(String convertTime, Map<UvRaysTime, byte[]> uvRaysData) {
        mConvertTime = new String(convertTime);
        mUvRaysData = uvRaysData;
    }

    public static NTUvRaysMainInfo create(String convertTime, Map<String, byte[]> uvRaysData) {
        if (TextUtils.isEmpty(convertTime) || uvRaysData == null || uvRaysData.size() == 0) {
            return null;
        }

        final UvRaysTime[] uvRaysTimes = UvRaysTime.values();
        // For example, with five constants the map must hold four entries; these fill the first
        // four constants, and the last constant gets no entry.
        if (uvRaysTimes.length - 1 != uvRaysData.size()) {
            return null;
        }

        final Map<UvRaysTime, byte[]> uvRaysDataMap = new EnumMap<>(UvRaysTime.class);

        int index = 0;
        for (final byte[] uvRays : uvRaysData.values()) {
            uvRaysDataMap.put(uvRaysTimes[index], uvRays);
            index++;
        }

        return new NTUvRaysMainInfo(convertTime, uvRaysDataMap);
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    public Map<UvRaysTime, byte[]> getUvRaysData() {
        return mUvRaysData;
    }
}
