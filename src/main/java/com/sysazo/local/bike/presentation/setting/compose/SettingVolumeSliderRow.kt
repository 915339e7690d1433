/*
 * Applies the settings colours to the shared VolumeSliderListItem and forwards volume, description
 * and the change callback unchanged. It sets zero horizontal and bottom padding and 8dp of top
 * padding. The extension setters at the end assign those values onto SettingVolumeSliderRowView
 * properties.
 */
package com.sysazo.local.bike.presentation.setting.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.presentation.widget.compose.list.VolumeSliderListItem
import app.drive.theme.DrivePreviewTheme
import app.drive.theme.DriveTheme

@Composable
fun SettingVolumeSliderRow(
    volume: Int,
    onVolumeChanged: (Int) -> Unit,
    description: String,
    modifier: Modifier = Modifier,
) {
    // The title colour drives the slider content and the description colour the muted icon. A
    // DriveTheme ancestor must provide this colours local.
    val colors = DriveTheme.LocalDriveColors.current

    VolumeSliderListItem(
        volume = volume,
        onVolumeChanged = onVolumeChanged,
        description = description,
        modifier = modifier,
        contentColor = colors.titleColor,
        mutedIconColor = colors.descriptionColor,
        horizontalPadding = 0.dp,
        topPadding = 8.dp,
        bottomPadding = 0.dp,
    )
}

@PreviewLightDark
@Composable
private fun SettingVolumeSliderRowPreview() {
    DrivePreviewTheme {
        SettingVolumeSliderRow(
            volume = 80,
            onVolumeChanged = {},
            description = "4km毎",
        )
    }
}

fun SettingVolumeSliderRowView.setDescription(description: String?) {
    this.description = description
}

/**
 * A null listener is stored as is, unlike SettingToggleRowView.setOnToggle, which swaps null for a
 * no-op.
 */
fun SettingVolumeSliderRowView.setOnVolumeChanged(onVolumeChanged: OnVolumeChangedListener?) {
    this.onVolumeChanged = onVolumeChanged
}

fun SettingVolumeSliderRowView.setVolume(volume: Int) {
    this.volume = volume
}
