/*
 * Answers membership and session questions from the auth header values saved in the
 * "pref_key_auth" preference file. Every check reads the file again through getAuthHeader. An
 * account on Google account hold counts as neither pro nor plus, whatever its course type says.
 */
package app.settings

import android.content.Context
import app.util8.getPrefString
import com.sysazo.local.bike.data.member.CourseType
import com.sysazo.local.bike.data.member.PaymentType
import java.util.concurrent.TimeUnit

class AuthPrefs(val context: Context) {

    val isGoogleAccountHold: Boolean
        get() = PaymentType.find(getAuthHeader(PREF_KEY_USER_PAYMENT_TYPE)) == PaymentType.GOOGLE_ACCOUNT_HOLD

    val isProCourse: Boolean
        get() {
            if (isGoogleAccountHold) {
                return false
            }
            val jsonKey = CourseType.find(getAuthHeader(PREF_KEY_COURSE_TYPE)).jsonKey
            val key = CourseType.PRO.jsonKey
            // This is a substring test, so any course whose key contains the pro key also counts
            // as pro.
            return jsonKey.contains(key)
        }

    val isPlusCourse: Boolean
        get() {
            if (isGoogleAccountHold) {
                return false
            }
            val headerValue = getAuthHeader(PREF_KEY_USER_PLUS_COURSE_TYPE)
            // A non-empty plus header wins over the course type. Only the text "true", in any
            // letter case, reads as true.
            if (headerValue.isNotEmpty()) {
                return headerValue.toBoolean()
            }
            return CourseType.find(getAuthHeader(PREF_KEY_COURSE_TYPE)).jsonKey
                .contains(CourseType.BIKE_PRO_PLUS.jsonKey)
        }

    val isAuthExpired: Boolean
        get() {
            val time = context.getPrefString("pref_key_auth", "last_auth_success_time", "0")
                .toLongOrNull() ?: 0L
            // A missing or unparseable time falls back to 0 and never counts as expired. A last
            // success 91 days ago counts as expired; one 89 days ago does not.
            if (time != 0L) {
                return System.currentTimeMillis() - time > TimeUnit.DAYS.toMillis(90L)
            }
            return false
        }

    fun getAuthHeader(key: String): String {
        return context.getPrefString("pref_key_auth", key, "")
    }

    companion object {
        private const val PREF_KEY_USER_PAYMENT_TYPE = "x-ntj-user-payment-type"
        private const val PREF_KEY_COURSE_TYPE = "x-ntj-user-course-type"
        private const val PREF_KEY_USER_PLUS_COURSE_TYPE = "x-ntj-use-plus-course"
    }
}
