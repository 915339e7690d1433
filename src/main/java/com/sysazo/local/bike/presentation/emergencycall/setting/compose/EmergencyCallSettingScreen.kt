/*
 * Renders the emergency call settings menu: a top bar above a scrolling list of seven tappable
 * rows. Every row forwards its tap to a caller-supplied callback, so navigation and side effects
 * happen outside this screen. The first five rows show a trailing arrow. The last two hide the
 * arrow and show an outward-link icon, sized and tinted by the constants at the bottom. A preview
 * renders the screen inside the theme with no-op callbacks.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose3.TopBar
import com.sysazo.local.bike.R
import app.textinput.ActionRow
import app.drive.theme.DriveTheme

/**
 * Holds no state of its own; every parameter is a click handler, and onBack goes to the top bar's
 * navigation action rather than to a list row.
 */
@Composable
fun EmergencyCallSettingScreen(
    onBack: () -> Unit,
    onBasicInfoClick: () -> Unit,
    onMailSettingClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onTransferIssueClick: () -> Unit,
    onTransferInputClick: () -> Unit,
    onInsuranceContactClick: () -> Unit,
    onAboutClick: () -> Unit,
) {
    // Theme colors are used only for the column background; dividers and icons use the fixed
    // values declared at the bottom, so changing the theme does not change them.
    val colors = DriveTheme.colors
    Column(modifier = Modifier.fillMaxWidth().background(colors.background)) {
        TopBar(
            titleRes = R.string.emergency_call_setting_title,
            onNavigationClick = onBack,
        )

        // Rows appear in the order their items are declared, and each item pairs one title with
        // one callback, so moving an item moves its handler with it.
        LazyColumn(
            // Installs a pointer input handler that does nothing with the events
            modifier = Modifier.fillMaxWidth().pointerInput(Unit) {},
        ) {
            item {
                ActionRow(
                    title = stringResource(R.string.emergency_call_basic_info),
                    showArrow = true,
                    onClick = onBasicInfoClick,
                )
                // A 1 dp divider follows each of the first six rows, so the list ends without a
                // line after the last row.
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
            }
            item {
                ActionRow(
                    title = stringResource(R.string.emergency_call_mail_setting),
                    showArrow = true,
                    onClick = onMailSettingClick,
                )
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
            }
            item {
                ActionRow(
                    title = stringResource(R.string.emergency_call_history),
                    showArrow = true,
                    onClick = onHistoryClick,
                )
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
            }
            item {
                ActionRow(
                    title = stringResource(R.string.transfer_issue_title),
                    showArrow = true,
                    onClick = onTransferIssueClick,
                )
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
            }
            item {
                ActionRow(
                    title = stringResource(R.string.transfer_input_title),
                    showArrow = true,
                    onClick = onTransferInputClick,
                )
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
            }
            // Here showArrow is false and endIcon supplies the trailing content instead. The
            // icon's contentDescription is null, so accessibility services treat it as decorative
            // and the row title alone describes the action.
            item {
                ActionRow(
                    title = stringResource(R.string.emergency_call_setting_insurance),
                    showArrow = false,
                    endIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_open_in_new),
                            contentDescription = null,
                            modifier = Modifier.size(ExternalLinkIconSize),
                            tint = ExternalLinkIconTint,
                        )
                    },
                    onClick = onInsuranceContactClick,
                )
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
            }
            // Same trailing icon setup as the row above, but no divider follows because this is
            // the final item.
            item {
                ActionRow(
                    title = stringResource(R.string.emergency_call_setting_about),
                    showArrow = false,
                    endIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_open_in_new),
                            contentDescription = null,
                            modifier = Modifier.size(ExternalLinkIconSize),
                            tint = ExternalLinkIconTint,
                        )
                    },
                    onClick = onAboutClick,
                )
            }
        }
    }
}

/**
 * The preview wraps the screen in DriveTheme because the screen reads DriveTheme.colors, which
 * needs that theme around it.
 */
@Composable
@Preview
private fun PreviewEmergencyCallSettingScreen() {
    DriveTheme {
        EmergencyCallSettingScreen(
            onBack = {},
            onBasicInfoClick = {},
            onMailSettingClick = {},
            onHistoryClick = {},
            onTransferIssueClick = {},
            onTransferInputClick = {},
            onInsuranceContactClick = {},
            onAboutClick = {},
        )
    }
}

/**
 * The leading FF in each ARGB value means full opacity. DividerColor is private, while the icon
 * tint and size are internal so other code in the same module can reuse them.
 */
private val DividerColor = Color(0xFF353D4F)
internal val ExternalLinkIconTint = Color(0xFFFFFFFF)
internal val ExternalLinkIconSize = 32.dp
