/*
 * Parses rainfall mesh meta JSON with Gson into a serial and a list of targets, and keeps the raw
 * JSON text in metaJson; equality and hash depend on serial alone.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * @hide
 */
class NTRainfallMeshMetaInfo private constructor(
        @field:SerializedName("serial")
        val serial: Long? = null,
        @field:SerializedName("targets")
        val targets: List<Long> = ArrayList(),
        var metaJson: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (other !is NTRainfallMeshMetaInfo) {
            return false
        }
        // Compares the string forms, so two null serials both become "null" and count as equal.
        return TextUtils.equals(serial.toString(), other.serial.toString())
    }

    override fun hashCode(): Int {
        return serial?.hashCode() ?: 0
    }

    /**
     * An instance returned by createFromJson holds its non-empty input in metaJson, so it reports
     * valid.
     */
    fun isValid(): Boolean {
        return !TextUtils.isEmpty(metaJson)
    }

    companion object {

        fun createFromJson(json: String?): NTRainfallMeshMetaInfo? {
            if (TextUtils.isEmpty(json)) {
                return null
            }
            val serializer = Gson()
            return try {
                val info = serializer.fromJson(json, NTRainfallMeshMetaInfo::class.java) as NTRainfallMeshMetaInfo
                info.metaJson = json
                info
            } catch (e: Exception) {
                null
            }
        }

    }

}
