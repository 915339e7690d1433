/*
 * Parses a meta JSON object into a value keyed by its serial and keeps the raw JSON text it came
 * from. Equality and hashing use only the serial.
 */
package com.sysazo.components.map3.options.access.loader.common.value.quadetix

import android.text.TextUtils

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

/**
 * メッシュクラスタのメタ情報.
 *
 */
data class NTQuadeTixMetaInfo private constructor(@SerializedName("serial") val serial: String) {

    companion object {

        fun createFromJson(json: String?): NTQuadeTixMetaInfo? {
            if (TextUtils.isEmpty(json)) {
                return null
            }
            return try {
                val info = Gson().fromJson(json, NTQuadeTixMetaInfo::class.java) as? NTQuadeTixMetaInfo
                // The raw text is stored only after a successful parse, and the private setter
                // leaves this factory as its only writer.
                info?.metaJson = json
                return info
            } catch (e: Exception) {
                null
            }
        }
    }

    /** メタデータのJSON情報. */
    var metaJson: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (other is NTQuadeTixMetaInfo) {
            // TextUtils.equals treats two null serials as equal and never throws on null.
            return TextUtils.equals(serial, other.serial)
        }
        return false
    }

    override fun hashCode(): Int {
        return serial.hashCode()
    }

    /**
     * シリアルが空であれば無効とみなす.
     */
    fun isValid(): Boolean {
        // A serial that is null or has zero length counts as invalid.
        return !TextUtils.isEmpty(serial)
    }
}
