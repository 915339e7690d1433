/*
 * Holds the serial read from turn restriction meta JSON plus the raw JSON text. createFromJson
 * parses with Gson and then stores the input string; isValid requires a non-empty serial, and
 * equals and hashCode compare the serial only.
 */
package com.sysazo.components.map3.options.access.loader.common.value.turnrestriction;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 右左折規制データのメタ情報.
 */
public class NTTurnRestrictionMetaInfo {

    @SerializedName("serial")
    private String mSerial = null;

    /**
     * Set by createFromJson to the exact input string after Gson has filled mSerial.
     */
    private String mMetaJson = null;

    /**
     * Jsonからインスタンス生成.
     *
     * @param json Json値
     * @return インスタンス
     */
    public static NTTurnRestrictionMetaInfo createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        NTTurnRestrictionMetaInfo info = null;
        final Gson serializer = new Gson();
        try {
            info = (NTTurnRestrictionMetaInfo) serializer.fromJson(json, NTTurnRestrictionMetaInfo.class);
            // A null from Gson makes this line throw NullPointerException, which the catch turns
            // into null like any other parse error.
            info.mMetaJson = json;
        } catch (Exception e) {
            return null;
        }
        return info;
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
        // Null and "" both count as empty here, so a JSON object without a serial key is invalid.
        if (TextUtils.isEmpty(mSerial)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same single field as equals, with 0 for a null serial.
     */
    @Override
    public int hashCode() {
        return mSerial == null ? 0 : mSerial.hashCode();
    }

    /**
     * Two infos with the same serial are equal even when their raw JSON differs; two null serials
     * also count as equal through TextUtils.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTTurnRestrictionMetaInfo)) {
            return false;
        }
        NTTurnRestrictionMetaInfo info = (NTTurnRestrictionMetaInfo) o;
        return TextUtils.equals(mSerial, info.getSerial());
    }
}
