/*
 * Holds the serial and identifier read from train route meta JSON, together with the raw JSON text
 * it was parsed from. createFromJson fills the instance through Gson, which maps the JSON keys
 * serial and identifier onto the annotated fields, and isValid then requires both to be non-empty.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trainroute;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 鉄道路線情報メタ情報クラス.
 */
public class NTTrainRouteMetaInfo {

    @SerializedName("serial")
    private String mSerial = null;

    @SerializedName("identifier")
    private String mIdentifier = null;

    /**
     * createFromJson sets this to the exact input string after parsing, replacing whatever Gson
     * put here.
     */
    private String mMetaJson = null;

    /**
     * Private, so instances come from Gson inside createFromJson.
     */
    private NTTrainRouteMetaInfo() {
        super();
    }

    /**
     * Jsonからインスタンス生成.
     *
     * @param json Json値
     * @return インスタンス
     */
    public static NTTrainRouteMetaInfo createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        NTTrainRouteMetaInfo info = null;
        final Gson serializer = new Gson();
        try {
            info = (NTTrainRouteMetaInfo) serializer.fromJson(json, NTTrainRouteMetaInfo.class);
            // If Gson returns null, this assignment throws NullPointerException, which the catch
            // turns into a null result like any other parse failure.
            info.mMetaJson = json;
        } catch (Exception e) {
            return null;
        }
        return info;
    }

    /**
     * 識別子の取得.
     *
     * @return 識別子
     */
    public String getIdentifier() {
        return mIdentifier;
    }

    /**
     * メタ情報のJson値取得.
     *
     * @return Json値
     */
    public String getMetaJson() {
        return mMetaJson;
    }

    /**
     * シリアル値の取得.
     *
     * @return シリアル値
     */
    public String getSerial() {
        return mSerial;
    }

    /**
     * メタ情報として正しい値かの判定.
     *
     * @return 正しいならtrue
     */
    public boolean isValid() {
        // Null and empty count alike with TextUtils.isEmpty, so {"serial":"","identifier":"x"} is
        // invalid.
        if (TextUtils.isEmpty(mSerial)) {
            return false;
        }
        if (TextUtils.isEmpty(mIdentifier)) {
            return false;
        }
        return true;
    }
}
