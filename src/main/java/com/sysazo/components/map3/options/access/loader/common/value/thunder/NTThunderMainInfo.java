package com.sysazo.components.map3.options.access.loader.common.value.thunder;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import traffic.CompassButtonBinding;

/**
 * 雷情報をサーバから取得した時のデータを保持するクラス
 *
 */
public class NTThunderMainInfo {

    private final Map<CompassButtonBinding, byte[]> mThunderData;

    private final String mConvertTime;

    /**
     * This public constructor skips the checks in create and stores the map as given.
     */
    public NTThunderMainInfo(final String convertTime, final Map<CompassButtonBinding, byte[]> thunderData) {
        this.mConvertTime = convertTime;
        this.mThunderData = thunderData;
    }

    public static NTThunderMainInfo create(String convertTime, Map<String, byte[]> thunderData) {
        if (TextUtils.isEmpty(convertTime) || thunderData == null || thunderData.size() == 0) {
            return null;
        }

        final CompassButtonBinding[] thunderTimes = CompassButtonBinding.values();
        // Every CompassButtonBinding constant needs exactly one entry; a count mismatch returns null.
        if (thunderTimes.length != thunderData.size()) {
            return null;
        }

        final Map<CompassButtonBinding, byte[]> thunderDataMap = new EnumMap<>(CompassButtonBinding.class);

        int index = 0;
        // String keys are ignored. Values are bound to constants in the map's iteration order, so
        // that order must follow CompassButtonBinding's declaration order.
        for (final byte[] thunder : thunderData.values()) {
            thunderDataMap.put(thunderTimes[index], thunder);
            index++;
        }

        return new NTThunderMainInfo(convertTime, thunderDataMap);
    }

    public String getConvertTime() {
        return mConvertTime;
    }

    public Map<CompassButtonBinding, byte[]> getThunderData() {
        return mThunderData;
    }
}
