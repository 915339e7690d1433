package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The annotation POI meta data: the serial of the current data.
 */
data class NTAnnotationPOIMetaInfo private constructor(val serial: String) {

    private data class MetaResponse(@SerializedName("serial") val serial: String?)

    companion object {

        /**
         * Unreadable JSON, or JSON without a serial, gives null.
         */
        fun createFromJson(json: String?): NTAnnotationPOIMetaInfo? {
            if (json.isNullOrEmpty()) {
                return null
            }
            val response = try {
                Gson().fromJson(json, MetaResponse::class.java)
            } catch (e: Exception) {
                null
            } ?: return null
            return NTAnnotationPOIMetaInfo(response.serial ?: return null)
        }
    }
}
