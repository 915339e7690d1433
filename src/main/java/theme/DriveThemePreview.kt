package theme

import androidx.annotation.StyleRes
import android.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import app.drive.theme.ApplyDriveTheme

/**
 * The app's [app.drive.theme.DriveTheme] for previews. With [style], the content also reads its
 * Android theme attributes from that style (e.g. R.style.BikeAppTheme).
 */
@Composable
fun DriveThemePreview(@StyleRes style: Int? = null, content: @Composable () -> Unit) {
    if (style == null) {
        ApplyDriveTheme(content = content)
        return
    }
    CompositionLocalProvider(LocalContext provides ContextThemeWrapper(LocalContext.current, style)) {
        ApplyDriveTheme(content = content)
    }
}

/** The app's [app.drive.theme.DriveTheme] with its colours and text styles, as the previews wrap their content. */
@Composable
fun DriveThemeWithStyle(content: @Composable () -> Unit) = ApplyDriveTheme(content = content)
