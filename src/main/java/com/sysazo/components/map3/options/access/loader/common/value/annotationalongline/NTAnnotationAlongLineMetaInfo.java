/*
 * Deserializes along-line annotation metadata from JSON with Gson. It keeps the serial and
 * identifier fields along with the raw JSON text it came from. isValid reports whether both fields
 * are non-empty.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationalongline;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 *　沿線注記情報のメタデータクラス
 */
public class NTAnnotationAlongLineMetaInfo {
    @SerializedName("serial")
    private String mSerial = null;
    @SerializedName("identifier")
    private String mIdentifier = null;

    /**
     * Carries no SerializedName and is assigned after deserialization, so it holds the input
     * string passed to createFromJson.
     */
    private String mMetaJson = null;

    private NTAnnotationAlongLineMetaInfo() {
    }

    public static NTAnnotationAlongLineMetaInfo createFromJson(final String json) {
        // Null or empty JSON gives null without calling Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        final Gson deserializer = new Gson();
        NTAnnotationAlongLineMetaInfo metaInfo = null;
        try {
            metaInfo = deserializer.fromJson(json, NTAnnotationAlongLineMetaInfo.class);
            metaInfo.mMetaJson = json;
            return metaInfo;
        } catch (Exception e) {
            //Jsonのデシリアライズに失敗した場合はnullを返す
        }
        // Reached only after an exception, and metaInfo is null on every path that gets here, so
        // the result is null.
        return metaInfo;
    }

    /**
     * シリアルまたは識別子が空もしくはnullの場合、無効データとする.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial) && !TextUtils.isEmpty(mIdentifier);
    }

    public String getSerial() {
        return mSerial;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getMetaJson() {
        return mMetaJson;
    }
}
