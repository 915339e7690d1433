package com.sysazo.components.map3.options.access.loader.common.value.frozenroad;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import map.traffic.FrozenRoadTime;

/**
 * 路面凍結データのメイン情報を管理するクラス.
 */
public class NTGridFrozenRoadMainInfo {

    /** 時間帯ごとの路面凍結データ. */
    private final Map<FrozenRoadTime, byte[]> mFrozenRoadData;

    /** ビットマップ変換時間. */
    private final String mConvertTime;

    /**
     * Public, so callers can skip the count and emptiness checks in create().
     */
    public NTGridFrozenRoadMainInfo(String convertTime, Map<FrozenRoadTime, byte[]> frozenRoadDataMap) {
        this.mConvertTime = convertTime;
        this.mFrozenRoadData = frozenRoadDataMap;
    }

    /**
     * Returns null when convertTime is empty, the map is null or empty, or the entry count differs
     * from the number of FrozenRoadTime constants.
     */
    public static NTGridFrozenRoadMainInfo create(String convertTime, Map<String, byte[]> composeimage) {
        if (TextUtils.isEmpty(convertTime) || composeimage == null || composeimage.size() == 0) {
            return null;
        }

        final FrozenRoadTime[] frozenRoadTimes = FrozenRoadTime.values();
        if (frozenRoadTimes.length != composeimage.size()) {
            return null;
        }

        // Keys of composeimage are ignored. Values go to constants in the map's iteration order,
        // so that order must match FrozenRoadTime declaration order.
        Map<FrozenRoadTime, byte[]> frozenRoadDataMap = new EnumMap<>(FrozenRoadTime.class);
        int i = 0;
        for (byte[] data : composeimage.values()) {
            frozenRoadDataMap.put(frozenRoadTimes[i], data);
            i++;
        }

        return new NTGridFrozenRoadMainInfo(convertTime, frozenRoadDataMap);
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
     * 時間帯ごとの路面凍結データを取得します.
     *
     * @return 時間帯ごとの路面凍結データ
     */
    public Map<FrozenRoadTime, byte[]> getFrozenRoadData() {
        return mFrozenRoadData;
    }
}
