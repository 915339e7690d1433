/*
 * Parses snow depth metadata JSON with Gson, keeping the convert-time value and the raw JSON.
 * Validity, equality and hashing rest on the convert time alone, so two parses with the same time
 * are equal even when the rest of their JSON differs.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 積雪情報のメタ情報を管理するクラス.
 */
public class NTSnowDepthMetaInfo {

    /** 更新日時. */
    @SerializedName("convert-time")
    private String mConvertTime;

    /** Json形式でのメタデータ. */
    private String mMetaJson;

    /**
     * Gson creates instances through this constructor, so JSON without a convert-time key keeps
     * the empty string, and isValid then returns false.
     */
    private NTSnowDepthMetaInfo() {
        mConvertTime = "";
    }

    public static NTSnowDepthMetaInfo create(String metaJson) {
        if (TextUtils.isEmpty(metaJson)) {
            return null;
        }

        Gson serializer = new Gson();
        NTSnowDepthMetaInfo mainInfo = null;
        try {
            // Any failure leaves mainInfo null: fromJson either throws before assigning, or it
            // returns null and the next line throws.
            mainInfo = (NTSnowDepthMetaInfo) serializer.fromJson(metaJson, NTSnowDepthMetaInfo.class);
            mainInfo.mMetaJson = metaJson;
        } catch (Exception e) {
            // パースに失敗した場合はその時点の値を返す
        }
        return mainInfo;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(mConvertTime);
    }

    /**
     * 更新日時を取得します.
     *
     * @return 更新日時
     */
    public String getConvertTime() {
        return mConvertTime;
    }

    /**
     * Json形式でのメタデータを取得します.
     *
     * @return Json形式メタデータ
     */
    public String getMetaJson() {
        return mMetaJson;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NTSnowDepthMetaInfo)) {
            return false;
        }

        final NTSnowDepthMetaInfo info = (NTSnowDepthMetaInfo)obj;
        return TextUtils.equals(mConvertTime, info.getConvertTime());
    }

    @Override
    public int hashCode() {
        return mConvertTime == null ? 0 : mConvertTime.hashCode();
    }

}
