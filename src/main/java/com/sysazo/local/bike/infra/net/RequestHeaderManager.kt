package com.sysazo.local.bike.infra.net

import android.content.Context
import android.content.Intent
import app.settings.AppPrefs
import app.settings.AuthPrefs
import app.settings.ContextBox
import app.settings.DebugPreference
import app.util8.containsPref
import app.util8.getPrefBoolean
import app.util8.getPrefLong
import app.util8.putPrefBoolean
import app.util8.putPrefString
import com.sysazo.local.bike.data.member.CourseType
import com.sysazo.local.bike.data.net.Header
import cookie.Cookie
import cookie.CookieExpiry
import cookie.CookieStore
import cookie.CookieUtils
import member.MemberStatus
import okhttp3.Headers
import java.util.Locale

/**
 * Keeps the cookies and auth values carried between requests and responses for URLs under baseUrl;
 * saveResponseHeaders stores values, and getNTCookie reads the cookies back for the most recent
 * URL.
 */
class RequestHeaderManager(
    context: Context,
    private val baseUrl: String
) {
    /**
     * 網路連線時帶入 或 回應時儲存的資料
     */

    private val cookieDataManager = CookieExpiry(context)

    /**
     * Gives the stored course type that saveResponseHeaders reads before and after writing auth
     * headers, to find membership changes.
     */
    private val authenticationPref = AuthPrefs(context)
    private val appSettingPref = AppPrefs(context)
    private val debugPref = DebugPreference(context)

    /**
     * Host and directory of this URL pick which cookies getNTCookie returns, and they are the
     * domain/path fallbacks when saving; it starts as baseUrl until a matching response arrives.
     */
    private var lastUrl: String = baseUrl
    var isDark: Boolean = false

    val additionalParam: MutableMap<String, String> = mutableMapOf()

    /**
     * A key that is already present has its value replaced.
     */
    fun addAdditionalParam(key: String, value: String) {
        additionalParam[key] = value
    }

    fun removeAdditionalParam(key: String) {
        additionalParam.remove(key)
    }

    /**
     * Deletes every row behind the CookieStore content URI; nothing happens if that URI is null.
     */
    fun deleteNTCookieAll() {
        cookieDataManager.context.run {
            CookieStore.getContentUri()?.let {
                contentResolver.delete(it, null, null)
            }
        }
    }

    val mapDealerProductId: String
        get() {
            return "motorcycle"
        }

    /**
     * Asks the provider for a row count first, and reads cookies only when that count is non-zero;
     * any exception inside the read gives null instead of a partial string.
     */
    fun getNTCookie(): String? {
        return cookieDataManager.context.run {
            var cookieCount = 0
            CookieStore.getContentUri()?.let {
                // The count comes from the first column of the first row of the "query_count"
                // sub-path; an empty cursor leaves the count at 0.
                contentResolver.query(it.buildUpon().appendPath("query_count").build(), null, null, null, null)
            }?.use {
                if (it.columnCount != 0 && it.moveToNext()) {
                    cookieCount = it.getInt(0)
                }
            }
            if (cookieCount != 0) {
                try {
                    val sepCookie = charArrayOf('=')
                    // The two characters are appended as a pair, so cookies are joined as "a=1;
                    // b=2".
                    val sepCookies = charArrayOf(';', ' ')
                    CookieStore.getCookies(this, CookieUtils.getHost(lastUrl), CookieUtils.getDirectoryPath(lastUrl))?.let { cookies ->
                        val sb = StringBuilder()
                        var appended = false
                        cookies.forEach { cookie ->
                            if (cookie.expires <= System.currentTimeMillis() && cookie.expires != Long.MAX_VALUE) {
                                return@forEach
                            } else if (cookie.secure == 1 && !lastUrl.startsWith("https://", ignoreCase = true)) {
                                return@forEach
                            } else {
                                if (appended) {
                                    sb.append(sepCookies)
                                }
                                sb.append(cookie.name).append(sepCookie).append(cookie.value)
                                appended = true
                            }
                        }
                        // Gives null, not an empty string, when every cookie was filtered out.
                        return if (sb.isNotEmpty()) sb.toString() else null
                    } ?: return null
                } catch (_: java.lang.Exception) {
                }
            }
            return null
        }
    }

    fun saveResponseHeaders(context: Context, url: String, headers: Headers) {
        // Responses from other hosts are ignored entirely, so they cannot change lastUrl, cookies
        // or auth values.
        if (!url.contains(baseUrl)) {
            return
        }
        // Set before parsing so that the domain and path fallbacks below use this response's URL.
        lastUrl = url
        // ntcookie の処理
        headers.names().forEach { key ->
            if (key.lowercase(Locale.ROOT).contains("set-ntcookie")) {
                val setNtCookieValue: String? = headers[key]
                // Locks on cookieDataManager so concurrent responses do not interleave cookie
                // building and saving.
                synchronized(cookieDataManager) {
                    val cookie = Cookie()
                    // Name and value both come from the first ';' segment split on '=': for
                    // "sid=abc; path=/" the name is "sid" and the value "abc".
                    cookie.name = try {
                        CookieUtils.splitToken(setNtCookieValue, 1, ';', false)?.let {
                            CookieUtils.splitToken(it, 1, '=', true)
                        }
                    } catch (_: java.lang.Exception) {
                        null
                    }
                    if (cookie.name != null) {
                        cookie.value = try {
                            CookieUtils.splitToken(setNtCookieValue, 1, ';', false)?.let {
                                CookieUtils.splitToken(it, 2, '=', true)
                            }
                        } catch (_: java.lang.Exception) {
                            null
                        }
                        if (cookie.value != null) {
                            // A missing or unparsable expires attribute becomes Long.MAX_VALUE,
                            // which getNTCookie treats as never expiring.
                            cookie.expires = try {
                                CookieUtils.getCookieValue(setNtCookieValue, "expires")?.let { expStr ->
                                    CookieExpiry.parseExpires(expStr)
                                } ?: Long.MAX_VALUE
                            } catch (_: java.lang.Exception) {
                                Long.MAX_VALUE
                            }
                            cookie.secure = 0
                            // secure 属性が見つかるまでトークンを順に調べる
                            var index = 1
                            while (true) {
                                // Walks the ';' tokens from the first one and stops at the first
                                // "secure" token or when no token is left.
                                val token = CookieUtils.splitToken(setNtCookieValue, index, ';', true) ?: break
                                if (token.equals("secure", ignoreCase = true)) {
                                    cookie.secure = 1
                                }
                                if (cookie.secure == 1) {
                                    break
                                }
                                index++
                            }
                            // The cookie is saved only when both domain and path can be found,
                            // either from the attributes or from lastUrl.
                            cookie.domain = CookieUtils.getCookieValue(setNtCookieValue, "domain")
                            if (cookie.domain == null) {
                                cookie.domain = CookieUtils.getHost(lastUrl)
                            }
                            if (cookie.domain != null) {
                                cookie.path = CookieUtils.getCookieValue(setNtCookieValue, "path")
                                if (cookie.path == null) {
                                    cookie.path = CookieUtils.getDirectoryPath(lastUrl)
                                }
                                if (cookie.path != null) {
                                    CookieStore.save(cookieDataManager.context, cookie)
                                }
                            }
                        }
                    }
                }
            }
            // Stores the forced-update version exactly as sent; a header with no value skips only
            // this key.
            if (key.lowercase(Locale.ROOT) == "x-up-forced-update-version") {
                val headerVersion = headers[key] ?: return@forEach
                putPrefString(appSettingPref.context, "app_info_v7", "PREF_KEY_FORCE_UPDATE_VER", headerVersion)
            }
        }
        // Inside this block `this` is the course type stored before this response, which is
        // compared later with the value read after saving.
        CourseType.find(authenticationPref.getAuthHeader("x-ntj-user-course-type")).apply {

            // The auth values are written only when every required key is present, so a partial
            // set never overwrites the stored ones.
            if (headers.names().containsAll(Header.REQUIRED_AUTH_KEY_LIST)) {
                saveHeader(context, "x-ntj-user-auth-token", headers)
                saveHeader(context, "x-ntj-user-token-expires", headers)
                saveHeader(context, "x-ntj-user-course-type", headers)
                saveHeader(context, "x-ntj-user-service-type", headers)
                saveHeader(context, "x-ntj-user-token-jti", headers)
                saveHeader(context, "x-ntj-user-sid", headers)
                saveHeader(context, "x-ntj-user-nid", headers)
                saveHeader(context, "x-ntj-user-payment-type", headers)
                saveHeader(context, "x-nt-encrypt-uniqueid", headers)
                saveHeader(context, "x-ntj-use-plus-course", headers)
                saveHeader(context, "x-ntj-has-mail-address", headers)
                // Records when the last complete set of auth headers was saved, as milliseconds in
                // a string.
                putPrefString(
                    authenticationPref.context,
                    "pref_key_auth",
                    "last_auth_success_time",
                    System.currentTimeMillis().toString() + ""
                )
            }

            headers.get("x-ntj-gps-seq")
                ?.let { it.ifEmpty { null } }
                ?.let {
                    ContextBox(context)
                    putPrefString(context, "CONFIG_USER_SETTINGS_V7", "PREF_KEY_GPS_SEQ", it)
                }

            // Read again after saving; if no auth headers were written it equals the earlier value
            // and no case below matches.
            val afterCourseType = CourseType.find(authenticationPref.getAuthHeader("x-ntj-user-course-type"))
            // Maps a before/after course pair to a transition, e.g. PRO before and NO_MEMBER after
            // gives MEMBER_TO_FREE; changes within one group, such as PRO to PRO_BENE, give null
            // and no broadcast.
            val memberStatus: MemberStatus? = when {
                (this == CourseType.PRO || this == CourseType.PRO_BENE)
                        && (afterCourseType == CourseType.DATA_MANAGE || afterCourseType == CourseType.NO_MEMBER) -> {
                    MemberStatus.MEMBER_TO_FREE
                }
                this == CourseType.BIKE_PRO_PLUS && (afterCourseType == CourseType.DATA_MANAGE || afterCourseType == CourseType.NO_MEMBER) -> {
                    MemberStatus.PLUS_MEMBER_TO_FREE
                }
                this == CourseType.BIKE_PRO_PLUS && (afterCourseType == CourseType.PRO || afterCourseType == CourseType.PRO_BENE) -> {
                    MemberStatus.PLUS_MEMBER_TO_MEMBER
                }
                (this == CourseType.DATA_MANAGE || this == CourseType.NO_MEMBER) && (afterCourseType == CourseType.PRO || afterCourseType == CourseType.PRO_BENE) -> {
                    MemberStatus.FREE_TO_MEMBER
                }
                (this == CourseType.DATA_MANAGE || this == CourseType.NO_MEMBER) && afterCourseType == CourseType.BIKE_PRO_PLUS -> {
                    MemberStatus.FREE_TO_PLUS_MEMBER
                }
                (this == CourseType.PRO || this == CourseType.PRO_BENE) && afterCourseType == CourseType.BIKE_PRO_PLUS -> {
                    MemberStatus.MEMBER_TO_PLUS_MEMBER
                }
                else -> {
                    null
                }
            }
            memberStatus?.let {
                sendMemberChangedBroadcast(context, it)
            }
            // キャンペーンEntryヘッダーinvalid時はエントリーフラグをfalse
            if (headers.get("x-up-campaign-entry") == "invalid") {
                putPrefBoolean(appSettingPref.context, "app_info_v7", "PREF_KEY_OFF_PEEK_CAMPAIGN_ENTRY_2023_summer", false)
            }
        }
    }

    /**
     * A header that is missing from the response keeps the value saved earlier under that key.
     */
    private fun saveHeader(context: Context, key: String, headers: Headers) {
        AuthPrefs(context).also {
            headers[key]?.let {
                putPrefString(context, "pref_key_auth", key, it)
            }
        }
    }

    private fun sendMemberChangedBroadcast(context: Context, info: MemberStatus) {
        Intent().apply {
            action = "com.android.member.MEMBER_STATUS_CHANGED"
            putExtra("MEMBER_STATUS_CHANGED_INFO_KEY", info.code)
            // Limits delivery to receivers in this app's own package.
            setPackage(context.packageName)
            context.sendBroadcast(this)
        }
    }

    /**
     * The stored long is divided by 1000 and printed with one decimal in the default locale, e.g.
     * 2560 gives "2.6"; when the key is absent the result is "0", not "0.0".
     */
    fun getOffPeekCampaignMileage(): String {
        return if (containsPref(appSettingPref.context, "app_info_v7", "PREF_KEY_CAMPAIGN_MILEAGE_2023_summer")) {
            String.format("%.1f", getPrefLong(appSettingPref.context, "app_info_v7", "PREF_KEY_CAMPAIGN_MILEAGE_2023_summer", 0L) / 1000.0)
        } else "0"
    }

    /**
     * False until the entry flag has been written; a response with "invalid" campaign entry sets
     * it back to false.
     */
    fun isOffPeekCampaignEntry(): Boolean {
        return getPrefBoolean(appSettingPref.context, "app_info_v7", "PREF_KEY_OFF_PEEK_CAMPAIGN_ENTRY_2023_summer", false)
    }

}
