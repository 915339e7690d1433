package com.sysazo.local.bike.infra.net

import android.content.Context
import android.os.Build
import app.settings.AuthPrefs
import com.sysazo.local.bike.data.net.Header

/**
 * The headers the app sends with its requests: the app and device description, the offline data
 * version, the stored cookie and the extra parameters kept by [manager], and for API requests the
 * user's auth headers that the servers returned earlier.
 */
class RequestHeader(
    private val manager: RequestHeaderManager,
    private val data: RequestHeaderInitializeData,
) {

    /**
     * Headers for a request to the app's servers and pages; [isApiRequest] adds the auth headers.
     */
    fun contentsRequestHeader(context: Context, isApiRequest: Boolean = false): Map<String, String> =
        LinkedHashMap<String, String>().apply {
            put(Header.APP_VERSION, data.driveCarAppHeaderName)
            put(Header.OFFLINE_DATA_VERSION, data.driveCarVersion)
            put(Header.USE_ANDROID_AUTO, data.isAuto.toString())
            put(Header.ANDROID_OS_VERSION, Build.VERSION.RELEASE ?: "")
            put(Header.ANDROID_SDK_VERSION, Build.VERSION.SDK_INT.toString())
            put(Header.PHONE_NAME, Build.MODEL ?: "")
            manager.getNTCookie()?.let { put(Header.NTCOOKIE_REQUEST, it) }
            if (isApiRequest) {
                val authPrefs = AuthPrefs(context)
                // Only auth values the servers sent before are sent back.
                (Header.REQUIRED_AUTH_KEY_LIST + Header.USER_COURSE_TYPE).forEach { key ->
                    authPrefs.getAuthHeader(key).takeIf { it.isNotEmpty() }?.let { put(key, it) }
                }
            }
            putAll(manager.additionalParam)
        }

    /**
     * Headers for the map data requests, which also name the map product.
     */
    fun mapRequestHeader(context: Context?): Map<String, String> =
        (context?.let { contentsRequestHeader(it, true) } ?: emptyMap()) +
            (Header.PRODUCT to manager.mapDealerProductId)

    /**
     * Headers for the navigation (Libra) service's requests.
     */
    fun libraRequestHeader(context: Context): Map<String, String> = contentsRequestHeader(context, true)
}
