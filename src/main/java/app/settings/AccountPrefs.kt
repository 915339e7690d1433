/*
 * Reads the saved account summary from the "app_info_v7" preference file and packs it into one
 * AccountInformation value. Nothing is cached: every read of the property goes back to the
 * preferences. A value written between two reads therefore shows up in the second read.
 */
package app.settings

import android.content.Context
import app.util8.getPrefBoolean
import app.util8.getPrefString
import com.sysazo.local.bike.data.account.AccountInformation

class AccountPrefs(val context: Context) {

    val accountInformation: AccountInformation
        get() {
            // A key that was never written gives an empty string or false. An account with nothing
            // saved yields an all-blank value, not null.
            return AccountInformation(
                courseName = context.getPrefString(PREF_NAME, PREF_KEY_ACCOUNT_COURSE_NAME, ""),
                hasNewIcon = context.getPrefBoolean(PREF_NAME, PREF_KEY_HAS_DRWER_NEW_ICON, false),
                hasLoginMailAddress = context.getPrefBoolean(PREF_NAME, PREF_KEY_ACCOUNT_LOGIN_MAIL_ADDRESS, false),
                subtitle = context.getPrefString(PREF_NAME, PREF_KEY_ACCOUNT_SUB_TITLE, ""),
                title = context.getPrefString(PREF_NAME, PREF_KEY_ACCOUNT_TITLE, ""),
                paymentName = context.getPrefString(PREF_NAME, PREF_KEY_ACCOUNT_PAYMENT_TYPE, ""),
                freePeriod = context.getPrefString(PREF_NAME, PREF_KEY_ACCOUNT_FREE_PERIOD, ""),
            )
        }

    companion object {
        /**
         * AppPrefs uses the same file name, so both classes read and write one shared preference
         * file.
         */
        private const val PREF_NAME = "app_info_v7"
        private const val PREF_KEY_ACCOUNT_COURSE_NAME = "PREF_KEY_ACCOUNT_COURSE_NAME"
        private const val PREF_KEY_ACCOUNT_TITLE = "PREF_KEY_ACCOUNT_TITLE"
        private const val PREF_KEY_ACCOUNT_SUB_TITLE = "PREF_KEY_ACCOUNT_SUB_TITLE"
        private const val PREF_KEY_HAS_DRWER_NEW_ICON = "PREF_KEY_HAS_DRWER_NEW_ICON"
        private const val PREF_KEY_ACCOUNT_PAYMENT_TYPE = "PREF_KEY_ACCOUNT_PAYMENT_TYPE"
        private const val PREF_KEY_ACCOUNT_FREE_PERIOD = "PREF_KEY_ACCOUNT_FREE_PERIOD"
        private const val PREF_KEY_ACCOUNT_LOGIN_MAIL_ADDRESS = "PREF_KEY_ACCOUNT_LOGIN_MAIL_ADDRESS"
    }
}
