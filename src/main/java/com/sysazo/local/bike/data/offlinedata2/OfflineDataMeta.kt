/*
 * Holds a type and a list of request infos read from JSON, and chooses the entry that fits a
 * version code. Bad or empty input falls back to an empty instance.
 */
package com.sysazo.local.bike.data.offlinedata2

import java.io.IOException

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class OfflineDataMeta(
    @Json(name = "type")
    val type: String = "",
    @Json(name = "request_info")
    val requestInfoList: List<OfflineDataRequestInfo> = emptyList(),
) {

    /**
     * Scans in list order and returns the first entry whose isValidVersion accepts versionCode; if
     * there is no match or the list is empty, it returns a new OfflineDataRequestInfo(false).
     */
    fun getTargetRequestInfo(versionCode: Int): OfflineDataRequestInfo =
        requestInfoList.firstOrNull {
            it.isValidVersion(versionCode)
        } ?: OfflineDataRequestInfo(false)

    companion object {
        // Built once, on first use, from a plain Moshi instance.
        private val adapter: JsonAdapter<OfflineDataMeta> by lazy {
            Moshi.Builder().build().adapter(OfflineDataMeta::class.java)
        }

        // Blank text, JSON null and an IOException during parsing each yield an instance with an
        // empty type and an empty list.
        fun fromJson(json: String): OfflineDataMeta {
            if (json.isBlank()) {
                return OfflineDataMeta()
            }
            return try {
                adapter.fromJson(json) ?: OfflineDataMeta()
            } catch (e: IOException) {
                OfflineDataMeta()
            }
        }
    }
}
