/*
 * Wraps road width meta JSON: createFromJson reads serial and identify with Gson and keeps the raw
 * input in metaJson. Equality and hashCode use serial only.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadwidth

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Meta情報のModel
 * 道路幅データのMeta情報を扱う
 */
internal class NTRoadWidthMetaInfo private constructor(

    @SerializedName("serial")
    val serial: String? = null,

    @SerializedName("identify")
    val identifier: String? = null,

    var metaJson: String? = null
) {

    companion object {
        /**
         * JSONからのオブジェクト生成
         *
         * @param json
         */
        fun createFromJson(json: String?): NTRoadWidthMetaInfo? {
            // Null or empty input returns null before any Gson instance is created.
            if (TextUtils.isEmpty(json)) {
                return null
            }

            val serializer = Gson()
            try {
                // A failed parse throws here, and so does a null result from Gson when it is cast;
                // both are caught below, so the method never returns a half-built object.
                val info = serializer.fromJson(json, NTRoadWidthMetaInfo::class.java) as NTRoadWidthMetaInfo
                // metaJson is set after parsing, so it always holds the exact input string rather
                // than any value Gson read.
                info.metaJson = json
                return info
            } catch (e: Exception) {
                return null
            }
        }
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj !is NTRoadWidthMetaInfo) {
            // identifier and metaJson are ignored, so two infos with the same serial compare
            // equal.
            false
        } else TextUtils.equals(serial, obj.serial)
    }

    override fun hashCode(): Int {
        // A null serial hashes to 0, which matches equals, where two null serials count as equal.
        return if (serial != null) serial.hashCode() else 0
    }

    /**
     * 初期化チェック
     *
     * @return false : 初期化されていない
     */
    fun isValid(): Boolean {
        // An info counts as valid only when all three values are non-empty, so JSON without an
        // identify key fails this check.
        return !TextUtils.isEmpty(serial) &&
                !TextUtils.isEmpty(identifier) &&
                !TextUtils.isEmpty(metaJson);
    }
}
