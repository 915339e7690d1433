/*
 * Wraps turn restriction data parsed from JSON into NTTurnRestrictionParseMainData. create returns
 * null for empty input, for JSON that Gson maps to null and for any exception while parsing.
 * createEmptyInfo instead wraps the data from NTTurnRestrictionParseMainData.createEmptyData. Both
 * go through the private constructor, so the wrapped data is set once.
 */
package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction;

import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.common.value.turnrestriction.parse.NTTurnRestrictionParseMainData;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;

/**
 * 右左折規制のメイン情報クラス.
 */
public class NTTurnRestrictionMainInfo {

    // 読み込まれたJsonの解析データ
    private final NTTurnRestrictionParseMainData mMainData;

    // クラス生成時はstaticの場合のみ
    private NTTurnRestrictionMainInfo(NTTurnRestrictionParseMainData mainData) {
        mMainData = mainData;
    }

    /**
     * Json値から生成 空の値や解析に失敗した際はnullが返る.
     *
     * @param jsonData Json値データ
     * @return 右左折規制のメイン情報
     */
    public static NTTurnRestrictionMainInfo create(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        // A Gson built from a default GsonBuilder, with no custom settings added.
        final Gson serializer = new GsonBuilder().create();
        try {
            final NTTurnRestrictionParseMainData mainData = (NTTurnRestrictionParseMainData) serializer.fromJson(jsonData, NTTurnRestrictionParseMainData.class);
            // A null result from Gson returns null rather than an instance wrapping null data, so
            // getMainData is non-null for instances from create.
            if (mainData != null) {
                return new NTTurnRestrictionMainInfo(mainData);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 空の値のデータを生成.
     *
     * @return 空データ
     */
    public static NTTurnRestrictionMainInfo createEmptyInfo() {
        return new NTTurnRestrictionMainInfo(NTTurnRestrictionParseMainData.createEmptyData());
    }

    /**
     * Returns the same data object held since construction.
     */
    public NTTurnRestrictionParseMainData getMainData() {
        return mMainData;
    }
}
