/*
 * Builds metadata either from a JSON response, keeping its serial and the raw JSON text, or as a
 * local instance with a fixed serial and empty JSON. The local check compares the serial with that
 * fixed value, and the validity check needs both fields non-empty, so the local instance never
 * counts as valid.
 */
package com.sysazo.components.map3.options.access.loader.common.value.soldavo

import android.text.TextUtils

import com.sysazo.components.map3.options.access.loader.common.value.soldavo.parse.NTSoldaVoMetaResponse

import com.google.gson.Gson

/**
 * 道路規制情報のメタ情報.
 */
class NTSoldaVoMetaInfo private constructor(
        val serial: String,
        var metaJson: String
) {
    companion object {
        /**
         * Fixed serial that marks the local instance and is compared in isLocalMetaInfo.
         */
        const val LOCAL_SERIAL = "com.sysazo.components.map3.soldavo.offlinemeta"

        /**
         * ローカル用のメタ情報.
         */
        @JvmStatic
        fun createFromLocalSerial(): NTSoldaVoMetaInfo {
            // Empty JSON makes this instance fail isValid while passing isLocalMetaInfo.
            return NTSoldaVoMetaInfo(LOCAL_SERIAL, "")
        }

        fun createFromJson(json: String?): NTSoldaVoMetaInfo? {
            if (TextUtils.isEmpty(json)) {
                return null
            }
            // A parse exception returns null from the whole function, not just from this
            // expression.
            val metaResponse: NTSoldaVoMetaResponse? = try {
                Gson().fromJson(json, NTSoldaVoMetaResponse::class.java)
            } catch (e: Exception) {
                return null
            }
            val serial: String? = metaResponse?.serial
            // The original input string is stored as metaJson, and a response with no serial gives
            // null; an empty serial still passes here but later fails isValid.
            return if (serial != null && json != null) {
                NTSoldaVoMetaInfo(serial, json)
            } else {
                null
            }
        }
    }

    /**
     * ローカル参照のメタデータか.
     *
     * @return [true]ローカルのメタデータ、[false]ローカル非参照のメタデータ
     */
    fun isLocalMetaInfo(): Boolean = LOCAL_SERIAL == serial

    /**
     * 有効なメタデータか.
     */
    fun isValid(): Boolean {
        return serial.isNotEmpty() && metaJson.isNotEmpty()
    }
}
