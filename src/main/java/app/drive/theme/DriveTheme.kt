/*
 * Defines the drive screens' colour sets, fixed colours, spacings and text styles, and hands them
 * to Compose content through four static composition locals held by DriveTheme. DriveColors takes
 * eighteen base colours; every other member is a getter that returns one of them, a shared
 * constant or a fixed colour, so the values a screen reads come from those eighteen.
 * ApplyDriveTheme picks the dark or the light colour set from its flag. The fixed colours, text
 * styles and spacings are the same in both modes. Screens read the provided values through
 * DriveTheme's properties or the top-level wrappers at the end of the file. With no provider above
 * them, the locals' defaults apply, so reads still succeed but always give the light set.
 */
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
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
) {
    // The same roles under the names the screens read them by.
    val text: Color get() = textPrimary
    val titleColor: Color get() = textPrimary
    val titleText: Color get() = textPrimary
    val rowTitleText: Color get() = textPrimary
    val valueTextColor: Color get() = textPrimary
    val rowValueText: Color get() = textPrimary
    val descriptionColor: Color get() = textSecondary
    val subtitleText: Color get() = textSecondary
    val rowDescriptionText: Color get() = textSecondary
    val secondary: Color get() = textSecondary
    val onSecondary: Color get() = onPrimary
    val textButtonContent: Color get() = primary
    val emphasisTint: Color get() = primary
    val highlight: Color get() = primary
    val labelBackground: Color get() = primary
    val labelText: Color get() = onPrimary
    val badgeBackground: Color get() = primary
    val badgeText: Color get() = onPrimary
    val loadingBandBackground: Color get() = primary
    val loadingBandContent: Color get() = onPrimary
    val sheetBackground: Color get() = background
    val bottomSheetBackground: Color get() = background
    val panelBackground: Color get() = surface
    val infoCardBackground: Color get() = surface
    val dividerColor: Color get() = divider
    val icon: Color get() = controlContent
    val iconTint: Color get() = controlContent
    val iconColor: Color get() = controlContent
    val normalTint: Color get() = controlContent
    val partsIcon: Color get() = controlContent
    val naviPartsIcon: Color get() = controlContent
    val buttonContentColor: Color get() = buttonContent
    val buttonContainerColor: Color get() = buttonBackground
    /**
     * AttentionColor is one constant outside both colour sets, so this getter, alert, textError,
     * iconError and the error labels give the same colour in light and dark mode.
     */
    val textAttention: Color get() = AttentionColor
    val accentColor: Color get() = primary
    val inactiveColor: Color get() = inactiveTextColor
    val primaryDisabled: Color get() = inactiveTextColor
    val onPrimaryDisabled: Color get() = onPrimary
    val iconEnabled: Color get() = controlContent
    val iconDisabled: Color get() = inactiveTextColor
    val fabBackground: Color get() = controlBackground
    val naviPartsBackground: Color get() = controlBackground
    val navigationBarBackground: Color get() = background
    val navigationItemSelectedBackground: Color get() = activeBackgroundColor
    val navigationItemSelectedContent: Color get() = activeTextColor
    val containerColor: Color get() = controlBackground
    val contentColor: Color get() = controlContent
    val headerText: Color get() = textPrimary
    val captionText: Color get() = textSecondary
    val subText: Color get() = textSecondary
    val textTitle: Color get() = textPrimary
    val textValue: Color get() = textPrimary
    val textHint: Color get() = inactiveTextColor
    val cardTitleText: Color get() = textPrimary
    val cardSubtitleText: Color get() = textSecondary
    val cardBackground: Color get() = surface
    val dialogBackground: Color get() = background
    val inputBackground: Color get() = surface
    val border: Color get() = divider
    val onPrimaryContainer: Color get() = onPrimary
    val primaryContainer: Color get() = primary
    val overlayBackground: Color get() = controlBackground
    val backgroundPrimary: Color get() = background
    val screenBackground: Color get() = background
    val screenBackgroundColor: Color get() = background
    val containerBackground: Color get() = surface
    val itemBackground: Color get() = background
    val selectedItemBackground: Color get() = surface
    val selectedBackground: Color get() = surface
    val sheetContainer: Color get() = background
    val sheetHandle: Color get() = divider
    val tabBarBackground: Color get() = background
    val tabSelectedBackground: Color get() = activeBackgroundColor
    val tabSelectedText: Color get() = activeTextColor
    val tabUnselectedText: Color get() = inactiveTextColor
    val buttonContainer: Color get() = buttonBackground
    /**
     * The disabled button container uses the neutral backgroundColor, not a faded
     * buttonBackground: light mode gives 0xFFEEEEEE and dark mode 0xFF2C2C2C.
     */
    val buttonDisabledContainer: Color get() = backgroundColor
    val buttonDisabledContent: Color get() = inactiveTextColor
    val onButtonText: Color get() = onPrimary
    val outlinedButton: Color get() = primary
    val outlinedButtonDisabled: Color get() = inactiveTextColor
    val textButton: Color get() = primary
    val selectionHandle: Color get() = primary
    val actionIconTint: Color get() = controlContent
    val leadingIconTint: Color get() = textSecondary
    val clearIcon: Color get() = textSecondary
    val favoriteIcon: Color get() = primary
    val iconPrimary: Color get() = textPrimary
    val iconSecondary: Color get() = textSecondary
    val onSurface: Color get() = textPrimary
    val onSurfaceVariant: Color get() = textSecondary
    val primaryText: Color get() = textPrimary
    val primaryTextColor: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val secondaryTextColor: Color get() = textSecondary
    val contentPrimary: Color get() = textPrimary
    val primaryContent: Color get() = textPrimary
    val secondaryContent: Color get() = textSecondary
    val subTextContent: Color get() = textSecondary
    val itemText: Color get() = textPrimary
    val partsBackground: Color get() = controlBackground
    val outline: Color get() = divider
    val disabled: Color get() = inactiveTextColor
    val indicator: Color get() = primary
    val loadingDot: Color get() = primary
    val badgeSurface: Color get() = primary
    val requiredBadgeBackground: Color get() = AttentionColor
    val requiredBadgeText: Color get() = onPrimary
    val surfaceAlert: Color get() = AttentionColor
    val alert: Color get() = AttentionColor
    val textError: Color get() = AttentionColor
    val activeTrack: Color get() = primary
    val inactiveTrack: Color get() = divider

    // The design system's colour tokens (listed by the debug menu's colour check), on the roles above;
    // the label colours of the parking states are the colours the resources define for them.
    val buttonMainHighFilledBackground: Color get() = primary
    val buttonMainHighFilledTextIcon: Color get() = onPrimary
    val buttonMainLowFilledBackground: Color get() = buttonBackground
    val buttonMainLowFilledTextIcon: Color get() = buttonContent
    /**
     * The Sub high button inverts the screen. In the light set it is a 0xFF222222 fill with white
     * content; in the dark set it is a 0xFFEEEEEE fill with 0xFF121212 content.
     */
    val buttonSubHighFilledBackground: Color get() = textPrimary
    val buttonSubHighFilledTextIcon: Color get() = background
    val buttonSubLowFilledBackground: Color get() = backgroundColor
    val buttonSubLowFilledTextIcon: Color get() = textPrimary
    val buttonEmphasisHighFilledBackground: Color get() = textAccent
    val buttonEmphasisHighFilledTextIcon: Color get() = onPrimary
    val buttonEmphasisLowFilledBackground: Color get() = surface
    val buttonEmphasisLowFilledTextIcon: Color get() = textAccent
    val buttonMapLowFilledBackground: Color get() = controlBackground
    val buttonMapLowFilledTextIcon: Color get() = controlContent
    val buttonAppNavigationHigh: Color get() = textPrimary
    val buttonAppNavigationHighSelectedBackground: Color get() = activeBackgroundColor
    val buttonAppNavigationHighSelectedIcon: Color get() = activeTextColor
    val buttonAppNavigationLow: Color get() = inactiveTextColor
    val chipDefaultBackground: Color get() = backgroundColor
    val chipDefaultTextIcon: Color get() = textPrimary
    val chipSelectedBackground: Color get() = activeBackgroundColor
    val chipSelectedTextIcon: Color get() = activeTextColor
    val dividerNormal: Color get() = divider
    val iconMain: Color get() = textPrimary
    val iconSub: Color get() = textSecondary
    val iconLow: Color get() = inactiveTextColor
    val iconEmphasis: Color get() = textAccent
    val iconError: Color get() = AttentionColor
    val labelNormalLowBackground: Color get() = backgroundColor
    val labelNormalLowTextIcon: Color get() = textPrimary
    val labelEmphasisLowBackground: Color get() = surface
    val labelEmphasisLowTextIcon: Color get() = textAccent
    val labelErrorLowBackground: Color get() = surface
    val labelErrorLowTextIcon: Color get() = AttentionColor
    /**
     * The three parking-state pairs are hard-coded rather than taken from the constructor, so the
     * light and the dark set return the same values for them.
     */
    val labelUnavailableLowBackground: Color get() = Color(0xFFFDE7E7)
    val labelUnavailableLowTextIcon: Color get() = Color(0xFFD32F2F)
    val labelLimitedLowBackground: Color get() = Color(0xFFFFF1DE)
    val labelLimitedLowTextIcon: Color get() = Color(0xFFE07800)
    val labelAvailableLowBackground: Color get() = Color(0xFFE3F4EA)
    val labelAvailableLowTextIcon: Color get() = Color(0xFF1E8E4E)
    val labelNormalHighBackground: Color get() = textSecondary
    val labelNormalHighTextIcon: Color get() = onPrimary
    val labelEmphasisHighBackground: Color get() = textAccent
    val labelEmphasisHighTextIcon: Color get() = onPrimary
    val labelErrorHighBackground: Color get() = AttentionColor
    val labelErrorHighTextIcon: Color get() = onPrimary
    /**
     * Each state's High background reuses that state's Low text colour, with white content on top.
     * A single colour change in the Low getter therefore also changes the High label.
     */
    val labelUnavailableHighBackground: Color get() = labelUnavailableLowTextIcon
    val labelUnavailableHighTextIcon: Color get() = Color.White
    val labelLimitedHighBackground: Color get() = labelLimitedLowTextIcon
    val labelLimitedHighTextIcon: Color get() = Color.White
    val labelAvailableHighBackground: Color get() = labelAvailableLowTextIcon
    val labelAvailableHighTextIcon: Color get() = Color.White
    val surfaceBackground: Color get() = background
    val surfaceContainerCardBackground: Color get() = surface
    val surfaceContainerLow: Color get() = surface
    val surfaceContainer: Color get() = backgroundColor
    val surfaceContainerHigh: Color get() = backgroundColor
    val surfaceContainerHighest: Color get() = divider
    val textMain: Color get() = textPrimary
    val textSub: Color get() = textSecondary
    val textLow: Color get() = inactiveTextColor
    val textEmphasisLink: Color get() = textAccent

    // Content and background for a light and a dark map, whatever the app's own mode.
    val lightBackground: Color get() = Color.White
    /**
     * These four getters hold the same values in both sets, so a map overlay can be drawn light or
     * dark independently of the app's mode. The light pair is the dark pair with background and
     * content swapped.
     */
    val lightContent: Color get() = Color(0xFF222222)
    val darkBackground: Color get() = Color(0xFF222222)
    val darkContent: Color get() = Color.White
}

/**
 * Colours that stay the same in the light and the dark mode.
 */
@Immutable
class DriveFixedColors(
    val backgroundColor: Color,
    val textColor: Color,
    val naviPartsText: Color,
    /** The brand colour, the same in both modes (the light set's primary). */
    val primary: Color = DrivePrimary,
)

/**
 * The app's spacings (dp), by group: gaps between items, vertical gaps, paddings, horizontal
 * spacing and the screen's side margin.
 */
@Immutable
class DriveSpacings(
    val gap: Gap = Gap(),
    val vertical: Vertical = Vertical(),
    val padding: Padding = Padding(),
    val horizontal: Horizontal = Horizontal(),
    val screen: Screen = Screen(),
    val space: Space = Space(),
    val spacer: Space = Space(),
    val section: Section = Section(),
    val content: Content = Content(),
    val compact: Compact = Compact(),
    val regular: Compact = Compact(small = 8.dp, medium = 12.dp),
    val listItem: Compact = Compact(small = 8.dp, medium = 16.dp),
    val container: Content = Content(),
) {
    /**
     * Nested groups are plain holders of dp defaults; a DriveSpacings made with no arguments gets
     * exactly these values.
     */
    @Immutable
    class Gap(
        val xxSmall: Dp = 2.dp,
        val xSmall: Dp = 4.dp,
        val small: Dp = 8.dp,
        val medium: Dp = 12.dp,
        val large: Dp = 16.dp,
        val iconText: Dp = 8.dp,
        val item: Dp = 8.dp,
        val section: Dp = 24.dp,
    )

    @Immutable
    class Vertical(
        val small: Dp = 8.dp,
        val large: Dp = 16.dp,
        val rowGap: Dp = 8.dp,
        val sectionGap: Dp = 24.dp,
    )

    /**
     * Several paddings share the 16 dp value (s4, large, content and horizontal), so changing one
     * default leaves the others unchanged.
     */
    @Immutable
    class Padding(
        val xxSmall: Dp = 2.dp,
        val xSmall: Dp = 4.dp,
        val s: Dp = 8.dp,
        /** The fourth step of the 4 dp scale. */
        val s4: Dp = 16.dp,
        val medium: Dp = 12.dp,
        val large: Dp = 16.dp,
        val content: Dp = 16.dp,
        val button: Dp = 12.dp,
        val horizontal: Dp = 16.dp,
    )

    @Immutable
    class Horizontal(
        val medium: Dp = 12.dp,
        val large: Dp = 16.dp,
        val itemSpacing: Dp = 8.dp,
    )

    @Immutable
    class Screen(
        val horizontal: Dp = 16.dp,
        val horizontalPadding: Dp = 16.dp,
        val padding: Dp = 16.dp,
    )

    /**
     * The space and spacer fields each get their own Space instance with equal values; they are
     * never the same object.
     */
    @Immutable
    class Space(
        val xxSmall: Dp = 2.dp,
        val small: Dp = 8.dp,
        val large: Dp = 16.dp,
    )

    @Immutable
    class Section(
        val medium: Dp = 16.dp,
        val large: Dp = 24.dp,
    )

    @Immutable
    class Content(
        val item: Dp = 8.dp,
        val medium: Dp = 12.dp,
        val section: Dp = 24.dp,
        val label: Dp = 4.dp,
        val inset: Dp = 12.dp,
        val horizontal: Dp = 16.dp,
    )

    /**
     * Compact backs three fields with different values: compact keeps the defaults 4/8 dp, regular
     * is built with 8/12 dp and listItem with 8/16 dp.
     */
    @Immutable
    class Compact(
        val small: Dp = 4.dp,
        val medium: Dp = 8.dp,
    )
}

/**
 * The brand colour is used by the light set as primary, textAccent, activeBackgroundColor and
 * buttonContent, and as DriveFixedColors.primary's default. The dark set uses 0xFF5C9DF2 instead,
 * so fixedColors.primary equals colors.primary only in light mode.
 */
private val DrivePrimary = Color(0xFF1E6FD9)

private val AttentionColor = Color(0xFFE53935)

/**
 * In the light set, controlBackground's leading 0xE6 alpha byte makes map controls about 90%
 * opaque white, so the map shows slightly through them.
 */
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

/**
 * The dark set keeps onPrimary and activeTextColor white, like the light set. Its
 * controlBackground uses the same 0xE6 alpha over a dark base.
 */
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

/**
 * primary is not passed here, so the fixed colours take DrivePrimary from the parameter default.
 */
private val FixedColors = DriveFixedColors(
    backgroundColor = Color(0xFFBDBDBD),
    textColor = Color(0xFF222222),
    naviPartsText = Color(0xFF222222),
)

/**
 * A single all-default instance is provided to every themed tree in both modes.
 */
private val Spacings = DriveSpacings()

/**
 * Button styles step 16, 14 and 12 sp for large, medium and small. Styles built without fontWeight
 * leave the weight unspecified in their TextStyle. listSubLargeTypography and
 * listSubLargeUnderStateTypography are currently identical.
 */
private val Typographies = TextComponentTokens(
    appbarLargeTypography = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold),
    appbarMediumTypography = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    buttonLargeTypography = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    buttonMediumTypography = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    buttonSmallTypography = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Bold),
    chipLabelMediumTypography = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
    chipLabelMediumUnderstateTypography = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    listMainHugeTypography = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold),
    listMainLargeTypography = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    listMainMediumTypography = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    listSubLargeTypography = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    listSubLargeUnderStateTypography = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    listSubTextTypography = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    listSubUnderstateTypography = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    navBarMenuTypography = TextStyle(fontSize = 10.sp, lineHeight = 14.sp, fontWeight = FontWeight.Bold),
    noteLargeTypography = TextStyle(fontSize = 12.sp, lineHeight = 18.sp),
    sectionLargeTypography = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    sectionMediumTypography = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    tabMediumTypography = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    textFieldMediumTypography = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
)

/**
 * The app's Compose theme: `DriveTheme { ... }` (or [ApplyDriveTheme]) provides the colours of the
 * current light or dark mode, the fixed colours, the text styles and the spacings, which content
 * reads through [colors], [fixedColors], [typographies] and [spacings].
 */
object DriveTheme {
    // The defaults are the same objects ApplyDriveTheme provides for light mode. Because these are
    // static locals, changing a provided value recomposes all content under the provider, not only
    // the readers.
    val LocalDriveColors = staticCompositionLocalOf { LightDriveColors }

    val LocalDriveFixedColors = staticCompositionLocalOf { FixedColors }

    val LocalDriveTypographies = staticCompositionLocalOf { Typographies }

    val LocalDriveSpacings = staticCompositionLocalOf { Spacings }

    // Each getter returns the value of the nearest enclosing provider of its local.
    // @ReadOnlyComposable lets it be read inside composables without adding a group of its own.
    val colors: DriveColors
        @Composable @ReadOnlyComposable get() = LocalDriveColors.current

    val fixedColors: DriveFixedColors
        @Composable @ReadOnlyComposable get() = LocalDriveFixedColors.current

    val typographies: TextComponentTokens
        @Composable @ReadOnlyComposable get() = LocalDriveTypographies.current

    val spacings: DriveSpacings
        @Composable @ReadOnlyComposable get() = LocalDriveSpacings.current

    /** [typographies] under the name the dialogs read it by. */
    val typography: TextComponentTokens
        // This reads the same local as typographies, so the two names always give the same object.
        @Composable @ReadOnlyComposable get() = LocalDriveTypographies.current

    // This overload lets callers write DriveTheme { ... }. isSystemInDarkTheme reads the uiMode of
    // LocalConfiguration, so a caller that overrides LocalConfiguration first, as
    // NaviPartsThemeHelper.Theme does, controls the mode chosen here.
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ApplyDriveTheme(isSystemInDarkTheme(), content)

    // The explicit flag overrides the system night mode, for example to force dark colours
    // whatever the device's setting.
    @Composable
    operator fun invoke(darkTheme: Boolean, content: @Composable () -> Unit) = ApplyDriveTheme(darkTheme, content)

    // Both invoke operators, the top-level ApplyDriveTheme and DrivePreviewTheme delegate here, so
    // this is the one place that decides what gets provided.
    @Composable
    fun ApplyDriveTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        // Only the colour set depends on darkTheme. A nested call replaces all four values for its
        // own content and leaves the outer tree as it was.
        CompositionLocalProvider(
            LocalDriveColors provides if (darkTheme) DarkDriveColors else LightDriveColors,
            LocalDriveFixedColors provides FixedColors,
            LocalDriveTypographies provides Typographies,
            LocalDriveSpacings provides Spacings,
            content = content,
        )
    }
}

/**
 * Applies [DriveTheme] to [content], dark when [useDark] (by default the system's night mode).
 */
@Composable
fun ApplyDriveTheme(useDark: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    DriveTheme.ApplyDriveTheme(useDark, content)

/** [DriveTheme] for previews. */
@Composable
fun DrivePreviewTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    DriveTheme.ApplyDriveTheme(darkTheme, content)

// The theme's values as the screens read them: `colors`, `getColors()`, `LocalDriveColors`, ...
val LocalDriveColors get() = DriveTheme.LocalDriveColors
/**
 * These getters return DriveTheme's own local objects, so providing or reading through either name
 * uses the same local.
 */
val LocalDriveFixedColors get() = DriveTheme.LocalDriveFixedColors
val LocalDriveTypographies get() = DriveTheme.LocalDriveTypographies
val LocalDriveSpacings get() = DriveTheme.LocalDriveSpacings

val colors: DriveColors
    @Composable @ReadOnlyComposable @JvmName("colors") get() = DriveTheme.colors
val typographies: TextComponentTokens
    @Composable @ReadOnlyComposable @JvmName("typographies") get() = DriveTheme.typographies
val spacings: DriveSpacings
    @Composable @ReadOnlyComposable @JvmName("spacings") get() = DriveTheme.spacings

/**
 * This returns the same value as the colors property; both end at DriveTheme.colors.
 */
@Composable @ReadOnlyComposable
fun getColors(): DriveColors = DriveTheme.colors

@Composable @ReadOnlyComposable
fun getTypographies(): TextComponentTokens = DriveTheme.typographies

@Composable @ReadOnlyComposable
fun getSpacings(): DriveSpacings = DriveTheme.spacings
