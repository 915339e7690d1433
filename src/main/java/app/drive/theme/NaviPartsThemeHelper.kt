package app.drive.theme

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * The navi parts' theme: the parts drawn over the map follow the map overlay palette
 * (ThemeDefaults' flag: true for the dark colours), not the system's night mode. Views get it
 * through a wrapped context, Compose content through [Theme].
 */
object NaviPartsThemeHelper {

    /** A context over [context] whose resources and theme use the dark (night) or light colours. */
    fun themedContext(context: Context, isDarkColor: Boolean): Context {
        val configuration = Configuration(context.resources.configuration)
        val nightMode = if (isDarkColor) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        configuration.uiMode = nightMode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        val themeRes = context.applicationInfo.theme
        val wrapper = if (themeRes != 0) ContextThemeWrapper(context, themeRes) else ContextThemeWrapper(context, context.theme)
        return wrapper.apply { applyOverrideConfiguration(configuration) }
    }

    fun withTheme(context: Context, isDarkColor: Boolean): Context = themedContext(context, isDarkColor)

    fun getWrappedContext(context: Context, isDarkColor: Boolean): Context = themedContext(context, isDarkColor)

    /** Draws [content] in the app's theme with the colours of the current map overlay palette. */
    @Composable
    fun Theme(content: @Composable () -> Unit) {
        val isDarkColor by ThemeDefaults.visibleFlow.collectAsState()
        val context = LocalContext.current
        val themed = remember(context, isDarkColor) { themedContext(context, isDarkColor as Boolean) }
        CompositionLocalProvider(
            LocalContext provides themed,
            LocalConfiguration provides themed.resources.configuration,
        ) {
            DriveTheme(content)
        }
    }

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = Theme(content)
}
