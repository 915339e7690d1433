package app.drive.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's colours; one set for the light and one for the dark (night) mode.
 */
@Immutable
class DriveColors(
    val primary: Color,
    val onPrimary: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val divider: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textAccent: Color,
    val textColor: Color,
    val activeTextColor: Color,
    val inactiveTextColor: Color,
    val backgroundColor: Color,
    val activeBackgroundColor: Color,
    val buttonBackground: Color,
    val buttonContent: Color,
    val controlBackground: Color,
    val controlContent: Color,
)

/**
 * Colours that stay the same in the light and the dark mode.
 */
@Immutable
class DriveFixedColors(
    val backgroundColor: Color,
)

/**
 * The app's text styles.
 */
@Immutable
class DriveTypography(
    val body: TextStyle,
    val caption: TextStyle,
    val chipLabelMediumTypography: TextStyle,
)

private val DrivePrimary = Color(0xFF1E6FD9)

private val LightDriveColors = DriveColors(
    primary = DrivePrimary,
    onPrimary = Color.White,
    background = Color.White,
    onBackground = Color(0xFF222222),
    surface = Color(0xFFF5F5F5),
    divider = Color(0xFFDDDDDD),
    textPrimary = Color(0xFF222222),
    textSecondary = Color(0xFF757575),
    textAccent = DrivePrimary,
    textColor = Color(0xFF222222),
    activeTextColor = Color.White,
    inactiveTextColor = Color(0xFF9E9E9E),
    backgroundColor = Color(0xFFEEEEEE),
    activeBackgroundColor = DrivePrimary,
    buttonBackground = Color.White,
    buttonContent = DrivePrimary,
    controlBackground = Color(0xE6FFFFFF),
    controlContent = Color(0xFF222222),
)

private val DarkDriveColors = DriveColors(
    primary = Color(0xFF5C9DF2),
    onPrimary = Color.White,
    background = Color(0xFF121212),
    onBackground = Color(0xFFEEEEEE),
    surface = Color(0xFF1E1E1E),
    divider = Color(0xFF3A3A3A),
    textPrimary = Color(0xFFEEEEEE),
    textSecondary = Color(0xFFAAAAAA),
    textAccent = Color(0xFF5C9DF2),
    textColor = Color(0xFFEEEEEE),
    activeTextColor = Color.White,
    inactiveTextColor = Color(0xFF757575),
    backgroundColor = Color(0xFF2C2C2C),
    activeBackgroundColor = Color(0xFF5C9DF2),
    buttonBackground = Color(0xFF2C2C2C),
    buttonContent = Color(0xFF5C9DF2),
    controlBackground = Color(0xE6222222),
    controlContent = Color(0xFFEEEEEE),
)

private val FixedColors = DriveFixedColors(
    backgroundColor = Color(0xFFBDBDBD),
)

private val Typographies = DriveTypography(
    body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    chipLabelMediumTypography = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
)

/**
 * The app's Compose theme: `DriveTheme { ... }` (or [ApplyDriveTheme]) provides the colours of the
 * current light or dark mode, the fixed colours and the text styles, which content reads through
 * [colors], [fixedColors] and [typographies].
 */
object DriveTheme {
    val LocalDriveColors = staticCompositionLocalOf { LightDriveColors }

    val LocalDriveFixedColors = staticCompositionLocalOf { FixedColors }

    val LocalDriveTypographies = staticCompositionLocalOf { Typographies }

    val colors: DriveColors
        @Composable @ReadOnlyComposable get() = LocalDriveColors.current

    val fixedColors: DriveFixedColors
        @Composable @ReadOnlyComposable get() = LocalDriveFixedColors.current

    val typographies: DriveTypography
        @Composable @ReadOnlyComposable get() = LocalDriveTypographies.current

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ApplyDriveTheme(content)

    @Composable
    fun ApplyDriveTheme(content: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalDriveColors provides if (isSystemInDarkTheme()) DarkDriveColors else LightDriveColors,
            LocalDriveFixedColors provides FixedColors,
            LocalDriveTypographies provides Typographies,
            content = content,
        )
    }
}

/**
 * Applies [DriveTheme] to [content].
 */
@Composable
fun ApplyDriveTheme(content: @Composable () -> Unit) = DriveTheme.ApplyDriveTheme(content)
