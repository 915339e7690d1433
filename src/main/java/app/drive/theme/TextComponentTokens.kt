package app.drive.theme

import androidx.compose.ui.text.TextStyle

/**
 * Each component role maps to one TextStyle. No property has a default or accepts null, so every
 * role must be supplied, and copy() can override single entries for a variant.
 */
data class TextComponentTokens(
    val appbarLargeTypography: TextStyle,
    val appbarMediumTypography: TextStyle,
    val buttonLargeTypography: TextStyle,
    val buttonMediumTypography: TextStyle,
    val buttonSmallTypography: TextStyle,
    val chipLabelMediumTypography: TextStyle,
    val chipLabelMediumUnderstateTypography: TextStyle,
    val listMainHugeTypography: TextStyle,
    val listMainLargeTypography: TextStyle,
    val listMainMediumTypography: TextStyle,
    val listSubLargeTypography: TextStyle,
    val listSubLargeUnderStateTypography: TextStyle,
    val listSubTextTypography: TextStyle,
    val listSubUnderstateTypography: TextStyle,
    val navBarMenuTypography: TextStyle,
    val noteLargeTypography: TextStyle,
    val sectionLargeTypography: TextStyle,
    val sectionMediumTypography: TextStyle,
    val tabMediumTypography: TextStyle,
    val textFieldMediumTypography: TextStyle,
)
