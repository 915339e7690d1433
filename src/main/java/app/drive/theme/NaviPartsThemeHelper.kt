package app.drive.theme

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import com.sysazo.local.bike.R

/**
 * Theme for the navi parts drawn over the map: Compose parts get the drive theme, inflated views
 * get a context whose night mode follows the dark flag (ThemeDefaults' state).
 */
object NaviPartsThemeHelper {

    @Composable
    fun Theme(content: @Composable () -> Unit) = DriveTheme.ApplyDriveTheme(content)

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = Theme(content)

    /**
     * The app theme over [context], with the night resources when [isDark] is true and the day
     * resources otherwise, whatever the system setting is.
     */
    fun themedContext(context: Context, isDark: Boolean): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
            if (isDark) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        return ContextThemeWrapper(context, R.style.BikeAppTheme).apply {
            applyOverrideConfiguration(configuration)
        }
    }

    fun getWrappedContext(context: Context, isDark: Boolean): Context = themedContext(context, isDark)

    fun withTheme(context: Context, isDark: Boolean): Context = themedContext(context, isDark)
}
