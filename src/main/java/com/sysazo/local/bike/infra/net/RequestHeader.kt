package com.sysazo.local.bike.infra.net

import android.content.Context
import android.os.Build
import app.settings.AuthPrefs
import app.util8.getPrefString
import com.sysazo.local.bike.data.net.Header

/**
 * Builds the request headers the app sends to its own servers: the API and web pages
 * (contents), the map and the route engine (Libra). Values that change, such as the NTCookie
 * and the authentication headers RequestHeaderManager saved from the last response, are read
 * on every call.
 */
class RequestHeader(
    private val manager: RequestHeaderManager,
    private val data: RequestHeaderInitializeData,
) {

    /**
     * @param isApiRequest true for requests sent through OkHttp; they ask for gzip, which
     * DriveInterceptor then unpacks.
     */
    fun contentsRequestHeader(context: Context, isApiRequest: Boolean = false): Map<String, String> =
        commonRequestHeader(context).apply {
            if (isApiRequest) {
                put(Header.ENCODING, "gzip")
            }
        }

    /**
     * The map server also gets the map dealer's product id. Without a context (the screen is
     * gone) only that is sent.
     */
    fun mapRequestHeader(context: Context?): Map<String, String> =
        (context?.let { commonRequestHeader(it) } ?: mutableMapOf()).apply {
            put(Header.PRODUCT, manager.mapDealerProductId)
        }

    fun libraRequestHeader(context: Context): Map<String, String> = commonRequestHeader(context)

    private fun commonRequestHeader(context: Context): MutableMap<String, String> {
        val header = mutableMapOf<String, String>()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.versionName?.let { header[Header.APP_VERSION] = it }
        header[Header.INSTALLED_TIME] = packageInfo.firstInstallTime.toString()
        header[Header.PHONE_NAME] = Build.MODEL
        header[Header.ANDROID_OS_VERSION] = Build.VERSION.RELEASE
        header[Header.ANDROID_SDK_VERSION] = Build.VERSION.SDK_INT.toString()
        header[Header.DEVCAP_DENSITY] = context.resources.displayMetrics.density.toString()
        header[Header.USE_ANDROID_AUTO] = data.isAuto.toString()
        header[Header.OFFLINE_DATA_VERSION] = data.driveCarVersion
        header[Header.IS_DARK] = manager.isDark.toString()
        header[Header.CAMPAIGN_MILEAGE] = manager.getOffPeekCampaignMileage()
        manager.getNTCookie()?.let { header[Header.NTCOOKIE_REQUEST] = it }
        // The authentication values RequestHeaderManager saved under their header names are
        // sent back as they were received; empty ones are left out.
        val authPrefs = AuthPrefs(context)
        AUTH_HEADER_KEYS.forEach { key ->
            authPrefs.getAuthHeader(key).takeIf { it.isNotEmpty() }?.let { header[key] = it }
        }
        context.getPrefString("CONFIG_USER_SETTINGS_V7", "PREF_KEY_GPS_SEQ", "")
            .takeIf { it.isNotEmpty() }
            ?.let { header[Header.GPS_SEQ] = it }
        // Parameters added at run time come last and replace any of the values above.
        header.putAll(manager.additionalParam)
        return header
    }

    companion object {
        private val AUTH_HEADER_KEYS = listOf(
            Header.USER_AUTH_TOKEN,
            Header.USER_TOKEN_EXPIRES,
            Header.USER_COURSE_TYPE,
            Header.USER_SERVISE_TYPE,
            Header.USER_TOKEN_JTI,
            Header.USER_SID,
            Header.USER_NID,
            Header.USER_PAYMENT_TYPE,
            Header.ENCRYPT_UNIQUEID,
            Header.USE_PLUS_COURSE,
            Header.HAS_MAIL_ADDRESS,
        )
    }
}
