/*
 * Wraps the shared ToggleItem and ToggleRow composables in the app's settings styling. One
 * overload takes string resource ids and the other takes plain strings plus optional link text.
 * Both read theme colours, typography and list margins the same way, so a change to spacing or
 * colours belongs in both. The extension setters at the end assign SettingToggleRowView
 * properties, and that view redraws the hosted row when its state-backed values change.
 */
package com.sysazo.local.bike.presentation.setting.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.sysazo.local.bike.R
import androidx.compose.ui.res.dimensionResource
import app.drive.theme.DrivePreviewTheme
import app.drive.theme.DriveTheme
import app.trafficmap.compose.ToggleItem
import app.trafficmap.compose.ToggleRow

/**
 * Resource-id variant with no link parameters. It passes divider = false, so this row never shows
 * the divider or accent that the string variant can.
 */
@Composable
fun SettingToggleRow(
    @StringRes titleRes: Int,
    isChecked: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    @StringRes descriptionRes: Int? = null,
    isRowEnabled: Boolean = true,
) {
    // Colours and typography come from DriveTheme composition locals, so this must run inside
    // DriveTheme or DrivePreviewTheme. The list side margin is handed to ToggleItem as width and
    // the vertical margin as height, the same mapping as the string variant below.
    val colors = DriveTheme.LocalDriveColors.current
    val typography = DriveTheme.LocalDriveTypographies.current
    val sideMargin = dimensionResource(R.dimen.list_item_side_margin)
    val verticalMargin = dimensionResource(R.dimen.list_item_vertical_margin)

    ToggleItem(
        labelResId = titleRes,
        isOn = isChecked,
        onToggle = onToggle,
        modifier = modifier,
        descriptionResId = descriptionRes,
        titleColor = colors.titleColor,
        subtitleColor = colors.descriptionColor,
        width = sideMargin,
        height = verticalMargin,
        labelTextStyle = typography.listMainLargeTypography,
        horizontalSpacing = dimensionResource(R.dimen.gap_md),
        enabled = isRowEnabled,
        divider = false,
    )
}

/**
 * String variant, used by SettingToggleRowView. Link text, link state and the link click handler
 * go to ToggleRow's badge text, accent (divider) flag and badge click unchanged.
 */
@Composable
fun SettingToggleRow(
    title: String,
    isChecked: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    isRowEnabled: Boolean = true,
    linkText: String? = null,
    isLinkActive: Boolean = true,
    onLinkClick: (() -> Unit)? = null,
) {
    val colors = DriveTheme.LocalDriveColors.current
    val typography = DriveTheme.LocalDriveTypographies.current
    val sideMargin = dimensionResource(R.dimen.list_item_side_margin)
    val verticalMargin = dimensionResource(R.dimen.list_item_vertical_margin)

    ToggleRow(
        label = title,
        isOn = isChecked,
        onToggle = onToggle,
        modifier = modifier,
        description = description,
        titleColor = colors.titleColor,
        subtitleColor = colors.descriptionColor,
        width = sideMargin,
        height = verticalMargin,
        labelTextStyle = typography.listMainLargeTypography,
        horizontalSpacing = dimensionResource(R.dimen.gap_md),
        enabled = isRowEnabled,
        badgeText = linkText,
        divider = isLinkActive,
        onClick = onLinkClick,
    )
}

/**
 * Light and dark previews of the resource variant, checked and with a description, wrapped in the
 * preview theme so the composition locals resolve.
 */
@PreviewLightDark
@Composable
private fun SettingToggleRowPreview() {
    DrivePreviewTheme {
        SettingToggleRow(
            titleRes = R.string.setting_autoplay_title,
            descriptionRes = R.string.setting_autoplay_description,
            isChecked = true,
            onToggle = {},
        )
    }
}

/**
 * Assigning through the view's state-backed delegate recomposes the row. Setting the title to null
 * makes the view render nothing.
 */
fun SettingToggleRowView.setTitle(title: String?) {
    this.title = title
}

fun SettingToggleRowView.setDescription(description: String?) {
    this.description = description
}

fun SettingToggleRowView.setIsChecked(isChecked: Boolean) {
    this.isChecked = isChecked
}

fun SettingToggleRowView.setIsRowEnabled(enabled: Boolean) {
    isRowEnabled = enabled
}

/**
 * A null listener becomes a no-op lambda because the view's onToggle property is non-nullable.
 */
fun SettingToggleRowView.setOnToggle(onToggle: (() -> Unit)?) {
    this.onToggle = onToggle ?: {}
}

fun SettingToggleRowView.setLinkText(linkText: String?) {
    this.linkText = linkText
}

fun SettingToggleRowView.setIsLinkActive(isLinkActive: Boolean) {
    this.isLinkActive = isLinkActive
}

fun SettingToggleRowView.setOnLinkClick(onLinkClick: (() -> Unit)?) {
    this.onLinkClick = onLinkClick
}
