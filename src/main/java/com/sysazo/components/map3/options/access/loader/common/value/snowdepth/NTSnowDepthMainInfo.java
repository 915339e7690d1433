/*
 * Maps each SnowDepthTime constant to one byte array taken from a string-keyed map and keeps the
 * arrays with a conversion time. create validates its input and returns null for anything that
 * cannot fill every constant exactly once.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth;

import android.text.TextUtils;

import java.util.EnumMap;
import java.util.Map;

import map.traffic.SnowDepthTime;

/**
 * 積雪情報のデータを管理するクラス.
 */
public class NTSnowDepthMainInfo {

    /** 時間帯ごとの積雪状況データ. */
    private final Map<SnowDepthTime, byte[]> mSnowDepthData;

    /** ビットマップ変換時間. */
    private final String mConvertTime;

    private NTSnowDepthMainInfo(String convertTime, Map<SnowDepthTime, byte[]> snowDepthDataMap) {
        this.mConvertTime = convertTime;
        this.mSnowDepthData = snowDepthDataMap;
    }

    public static NTSnowDepthMainInfo create(String convertTime, Map<String, byte[]> composeimage) {
        if (TextUtils.isEmpty(convertTime) || composeimage == null || composeimage.size() == 0) {
            return null;
        }

        final SnowDepthTime[] snowDepthTimes = SnowDepthTime.values();
        // A map with one entry more or fewer than there are constants is rejected, since position
        // alone decides which constant gets which array.
        if (snowDepthTimes.length != composeimage.size()) {
            return null;
        }

        Map<SnowDepthTime, byte[]> snowDepthDataMap = new EnumMap<>(SnowDepthTime.class);
        int i = 0;
        // Values are assigned in the map's iteration order: the first array iterated goes to the
        // first constant in declaration order, and the keys play no part.
        for (byte[] data : composeimage.values()) {
            snowDepthDataMap.put(snowDepthTimes[i], data);
            i++;
        }

        return new NTSnowDepthMainInfo(convertTime, snowDepthDataMap);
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
     * 時間帯ごとの積雪状況データを取得します.
     *
     * @return 時間帯ごとの積雪状況データ
     */
    public Map<SnowDepthTime, byte[]> getSnowDepthData() {
        return mSnowDepthData;
    }

}
