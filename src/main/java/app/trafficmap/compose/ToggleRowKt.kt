/*
 * Builds a settings row with a label, an optional description, optional badge text and a switch,
 * and tapping the row reports the flipped state through onToggle. ToggleItem turns string resource
 * IDs into text and always passes a null badge, so rows built from resources never show a badge.
 * The switch is given only isOn and enabled, so it changes only when the caller passes a new isOn.
 */
package app.trafficmap.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bike.ui.driveSwitch
import app.drive.theme.DriveTheme

@Composable
internal fun ToggleItem(
    @StringRes labelResId: Int,
    isOn: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier,
    @StringRes descriptionResId: Int?,
    titleColor: Color,
    subtitleColor: Color,
    width: Dp,
    height: Dp,
    labelTextStyle: TextStyle,
    horizontalSpacing: Dp,
    enabled: Boolean,
    divider: Boolean = true
) {
    ToggleRow(
        label = stringResource(labelResId),
        isOn = isOn,
        onToggle = onToggle,
        modifier = modifier,
        description = descriptionResId?.let { stringResource(it) },
        titleColor = titleColor,
        subtitleColor = subtitleColor,
        width = width,
        height = height,
        labelTextStyle = labelTextStyle,
        horizontalSpacing = horizontalSpacing,
        enabled = enabled,
        badgeText = null,
        divider = divider,
        onClick = null
    )
}

@Composable
internal fun ToggleRow(
    label: String,
    isOn: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String?,
    titleColor: Color = DriveTheme.colors.textPrimary,
    subtitleColor: Color = DriveTheme.colors.textSecondary,
    width: Dp = 16.dp,
    height: Dp = width,
    labelTextStyle: TextStyle = DriveTheme.typographies.body,
    horizontalSpacing: Dp = 4.dp,
    enabled: Boolean = true,
    badgeText: String? = null,
    divider: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // The whole row is dimmed while disabled and toggles the switch when tapped.
    val rowModifier = modifier
        .fillMaxWidth()
        .alpha(if (enabled) 1f else 0.38f)
        .clickable { onToggle(!isOn) }
        .padding(horizontal = width, vertical = height)

    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        // Taking all leftover width pushes the badge and the switch to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, color = titleColor, style = labelTextStyle)
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = horizontalSpacing),
                    color = subtitleColor,
                    style = DriveTheme.typographies.caption
                )
            }
        }
        if (badgeText != null) {
            Spacer(modifier = Modifier.width(8.dp))
            // divider only picks the badge color here: accent when true, secondary text color when
            // false.
            val badgeColor = if (divider) {
                DriveTheme.colors.textAccent
            } else {
                DriveTheme.colors.textSecondary
            }
            Text(
                text = badgeText,
                modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
                color = badgeColor,
                style = DriveTheme.typographies.caption
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        driveSwitch(isOn, enabled = enabled)
    }
}
