/*
 * Holds route shape meta information parsed from JSON with Gson. create reads the serial, keeps
 * the raw input text, and returns null for empty or unparsable input. Equality and hashing use
 * only the serial, and isValid requires the serial to be non-empty.
 */
package com.sysazo.components.map3.options.access.loader.common.value.customizedrouteshape;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 経路シェイプのMETA情報の値
 */
public class NTCustomizedRouteShapeMetaInfo {

    @SerializedName("serial")
    private String mSerial = null;

    /**
     * Not annotated for Gson. create sets it to the full input text after parsing, replacing
     * anything Gson may have read into it.
     */
    private String mMetaJson = null;

    private NTCustomizedRouteShapeMetaInfo() {
        super();
    }

    public static NTCustomizedRouteShapeMetaInfo create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson serializer = new Gson();
        NTCustomizedRouteShapeMetaInfo metaInfo = null;
        try {
            metaInfo = (NTCustomizedRouteShapeMetaInfo) serializer.fromJson(json, NTCustomizedRouteShapeMetaInfo.class);
            metaInfo.mMetaJson = json;
        } catch (Exception e) {
            // unparsable JSON: return whatever was parsed so far (usually null)
        }
        return metaInfo;
    }

    /**
     * Instances with the same serial are equal even when their meta JSON differs, and two null
     * serials also compare equal through TextUtils.equals.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTCustomizedRouteShapeMetaInfo)) {
            return false;
        }
        NTCustomizedRouteShapeMetaInfo other = (NTCustomizedRouteShapeMetaInfo) object;
        return TextUtils.equals(mSerial, other.getSerial());
    }

    /**
     * Consistent with equals: a null serial hashes to 0, the same for every such instance.
     */
    @Override
    public int hashCode() {
        return mSerial == null ? 0 : mSerial.hashCode();
    }

    /**
     * METAの文字列を取得する
     *
     * @return METAの文字列
     */
    public String getMetaJson() {
        return mMetaJson;
    }

    /**
     * シリアルを取得する
     *
     * @return シリアル
     */
    public String getSerial() {
        return mSerial;
    }

    /**
     * 値が適正かどうか取得する
     *
     * @return 値が適正かどうか
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mSerial);
    }
}
