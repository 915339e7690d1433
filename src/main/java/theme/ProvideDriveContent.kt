package theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.drive.theme.DriveTheme

/** Gives [content] the theme's text colour as its content colour (texts and icons without a colour of their own). */
@Composable
fun ProvideDriveContent(content: @Composable () -> Unit) =
    CompositionLocalProvider(LocalContentColor provides DriveTheme.colors.textPrimary, content = content)
