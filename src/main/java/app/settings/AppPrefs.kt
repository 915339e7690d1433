/*
 * Reads and writes app-level records in the "app_info_v7" preference file. It also asks the
 * package manager whether the installed app was updated after its first install.
 */
package app.settings

import android.content.Context
import android.content.pm.PackageManager
import app.util8.getPrefString
import app.util8.putPrefString
import com.sysazo.local.bike.data.setting.ScreenOrientation
import com.sysazo.local.bike.data.theme.ColorTheme

class AppPrefs(val context: Context) {

    fun isUpdatedSinceInstall(): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            )
            // Equal times mean the first installed build was never replaced. A package that cannot
            // be found counts as not updated.
            packageInfo.firstInstallTime != packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun setLicensePermissionVersion(appliVer: String) {
        context.putPrefString(PREF_NAME, "PREF_KEY_APP_LICENSE_PERMISSION_VER", appliVer)
    }

    val appealRouteIds: List<String>
        get() = context.getPrefString(PREF_NAME, "pref_key_appeal_route_id_list", "")
            .let { if (it.isNotEmpty()) it.split(",") else emptyList() }

    val openedPanelIds: List<String>
        get() = context.getPrefString(PREF_NAME, "pref_key_opened_panel_id_list", "")
            .let { if (it.isNotEmpty()) it.split(",") else emptyList() }

    companion object {
        private const val PREF_NAME = "app_info_v7"
        val DEFAULT_SCREEN_ORIENTATION_KEY = ScreenOrientation.AUTO_DEVICE_SCREEN.key
        val DEFAULT_COLOR_THEME_KEY = ColorTheme.BLUE.key
    }
}
