/*
 * Holds one Compose TextStyle per text role as an immutable value, plus alias getters that read
 * through to those stored styles without keeping their own. Since aliases have no backing fields,
 * each constructor style decides every alias mapped to it, and copy with a changed style changes
 * those aliases too.
 */
package app.drive.theme

import androidx.compose.ui.text.TextStyle

/**
 * As a data class, its equality, hashCode and copy cover only the twenty constructor styles, not
 * the alias getters.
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
) {
    // The same roles under the names the screens read them by.
    val body: TextStyle get() = listSubLargeTypography
    /**
     * listSubTextTypography backs six aliases (caption, detail, addressStyle, rowDescription,
     * cardSubtitle, badge), so restyling it restyles them all.
     */
    val caption: TextStyle get() = listSubTextTypography
    val note: TextStyle get() = noteLargeTypography
    val lastUpdated: TextStyle get() = listSubUnderstateTypography
    val title: TextStyle get() = listMainLargeTypography
    val headline: TextStyle get() = sectionLargeTypography
    val subtitle: TextStyle get() = listSubLargeTypography
    val label: TextStyle get() = chipLabelMediumTypography
    val detail: TextStyle get() = listSubTextTypography
    /**
     * value, textStyle, rowTitle and cardTitle all return listMainMediumTypography; to style one
     * apart, point it at another constructor style.
     */
    val value: TextStyle get() = listMainMediumTypography
    val textStyle: TextStyle get() = listMainMediumTypography
    val addressStyle: TextStyle get() = listSubTextTypography
    val rowTitle: TextStyle get() = listMainMediumTypography
    val rowValue: TextStyle get() = listSubLargeTypography
    val rowDescription: TextStyle get() = listSubTextTypography
    /**
     * All three button aliases resolve to the medium button style; the large and small button
     * styles are reached only by their constructor names.
     */
    val button: TextStyle get() = buttonMediumTypography
    val buttonLabel: TextStyle get() = buttonMediumTypography
    val buttonMedium: TextStyle get() = buttonMediumTypography
    /**
     * header and sectionHeader both read sectionMediumTypography.
     */
    val header: TextStyle get() = sectionMediumTypography
    val cardTitle: TextStyle get() = listMainMediumTypography
    val cardSubtitle: TextStyle get() = listSubTextTypography
    val sectionHeader: TextStyle get() = sectionMediumTypography
    val navigationLabel: TextStyle get() = navBarMenuTypography
    val badge: TextStyle get() = listSubTextTypography
    /**
     * titleStyle and title both read listMainLargeTypography.
     */
    val titleStyle: TextStyle get() = listMainLargeTypography
}
