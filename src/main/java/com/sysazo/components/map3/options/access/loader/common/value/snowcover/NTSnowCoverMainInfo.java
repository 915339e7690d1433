/*
 * Parses snow cover JSON into NTSnowCoverParseData with Gson and wraps the result. create is the
 * only entry point and returns null rather than an instance without data.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowcover;

import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.common.value.snowcover.parse.NTSnowCoverParseData;

import com.google.gson.Gson;

/**
 * 積雪情報のデータを管理するクラス.
 */
public class NTSnowCoverMainInfo {

    private NTSnowCoverParseData mParseData;

    private NTSnowCoverMainInfo(NTSnowCoverParseData parseData) {
        mParseData = parseData;
    }

    public static NTSnowCoverMainInfo create(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        Gson serializer = new Gson();
        NTSnowCoverParseData parseData = null;
        try {
            parseData = (NTSnowCoverParseData) serializer.fromJson(jsonString, NTSnowCoverParseData.class);
            // Gson can return null without throwing, for example for a document that is only the
            // JSON literal null. This check keeps such input from producing an instance that holds
            // no data.
            if (parseData == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        return new NTSnowCoverMainInfo(parseData);
    }

    /**
     * Jsonパースデータを取得します.
     *
     * @return Jsonパースデータ
     */
    public NTSnowCoverParseData getParseData() {
        return mParseData;
    }
}
