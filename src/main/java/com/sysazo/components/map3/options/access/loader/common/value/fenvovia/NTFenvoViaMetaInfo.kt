/*
 * Holds the serial and raw JSON text of parking restriction metadata. createFromJson reads the
 * serial with Gson, stores the whole input string in metaJson, and returns null for empty input or
 * any exception; equality and hashing use serial only.
 */
package com.sysazo.components.map3.options.access.loader.common.value.fenvovia

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * 駐停車禁止エリア情報
 */
class NTFenvoViaMetaInfo private constructor(
        @SerializedName("serial") val serial: String? = null,
        /**Json文字列データ*/
        var metaJson: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (other !is NTFenvoViaMetaInfo) {
            return false
        }
        // Two instances with the same serial but different metaJson count as equal.
        return TextUtils.equals(serial, other.serial)
    }

    override fun hashCode(): Int {
        return serial?.hashCode() ?: 0
    }

    fun isValid(): Boolean {
        return !TextUtils.isEmpty(serial) && !TextUtils.isEmpty(metaJson)
    }

    companion object {
        /**
         * JSON文字列からオブジェクトを作成する.
         *
         * @param json JSON文字列
         * @return [NTFenvoViaMetaInfo]
         */
        fun createFromJson(json: String?): NTFenvoViaMetaInfo? {
            if (TextUtils.isEmpty(json)) return null

            var metaInfo: NTFenvoViaMetaInfo? = null
            val mapper = Gson()
            try {
                metaInfo = mapper.fromJson(json, NTFenvoViaMetaInfo::class.java) as NTFenvoViaMetaInfo
                // metaJson is set after parsing, so it keeps the exact input text.
                metaInfo.metaJson = json
            } catch (e: Exception) {
            }

            return metaInfo
        }
    }

}
