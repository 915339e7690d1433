/*
 * Renders the emergency-call transfer code issue screen purely from
 * EmergencyCallTransferIssueUiState, and hands every user action back to the caller through
 * lambdas. EmergencyCallTransferIssueScreen draws a top bar, then picks one body by state. Idle
 * shows the issue button and the data-scope note, Loading swaps that for a centered spinner, and
 * Success opens a dialog with the code and its expiration date. The dialog's Close button and its
 * dismiss request both call onNavigateBack, while the copy button passes the shown code to
 * onCopyCode. No state is held here, so the screen changes only when the caller supplies a new
 * state.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose3.TopBar
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.issue.EmergencyCallTransferIssueUiState
import app.textinput.ActionButton as PrimaryButton
import app.textinput.outlinedTextButton as SecondaryButton
import dialog.DriveDialog
import app.drive.theme.DriveTheme

/**
 * Fill color of the data-scope note box. It has the same value as DialogBackgroundColor, so the
 * note and the success dialog share one tone.
 */
private val DescriptionBackgroundColor = Color(0xFF353D4F)
/**
 * White text used for both lines of the data-scope note.
 */
private val PrimaryTextColor = Color(0xFFFFFFFF)

/**
 * onBack serves the top bar's navigation icon, onIssueCode the Idle button, and onCopyCode and
 * onNavigateBack the Success dialog. The Loading state wires no callback at all.
 */
@Composable
fun EmergencyCallTransferIssueScreen(
    state: EmergencyCallTransferIssueUiState,
    onBack: () -> Unit,
    onIssueCode: () -> Unit,
    onCopyCode: (String) -> Unit,
    onNavigateBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DriveTheme.colors.background),
    ) {
        // The top bar sits outside the state switch, so back navigation stays reachable in every
        // state, Loading included.
        TopBar(
            titleRes = R.string.transfer_issue_title,
            onNavigationClick = onBack,
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = false, onClick = {})
        ) {
            // Exactly one branch is drawn per state, so the Idle content goes away as soon as
            // Loading arrives, and no Idle content is drawn alongside the Success dialog.
            when (state) {
                is EmergencyCallTransferIssueUiState.Idle -> {
                    InitialContent(onIssueCode)
                }

                is EmergencyCallTransferIssueUiState.Loading -> {
                    LoadingOverlay()
                }

                is EmergencyCallTransferIssueUiState.Success -> {
                    // Both values come straight from the Success state and are shown exactly as
                    // given, with no formatting here.
                    SuccessDialog(
                        transferCode = state.transferCode,
                        expirationDate = state.expirationDate,
                        onCopyCode = onCopyCode,
                        onClose = onNavigateBack,
                    )
                }
            }
        }
    }
}

@Composable
private fun InitialContent(
    onIssueCode: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // Fixed 256 by 48 dp from IssueButtonWidth and IssueButtonHeight, centered in the column.
        // A tap only reports onIssueCode; the screen does not move to Loading on its own.
        PrimaryButton(
            modifier = Modifier
                .width(IssueButtonWidth)
                .height(IssueButtonHeight)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.transfer_issue_button),
            onClick = onIssueCode,
        )

        Spacer(modifier = Modifier.height(32.dp))

        TransferDataScopeInfo()
    }
}

@Composable
private fun TransferDataScopeInfo() {
    // Modifier order matters here. The first padding is a 12 dp side margin outside the rounded
    // fill, and the padding after background is an 8 dp inset inside it. Putting background first
    // would paint the fill out to the screen edges.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .background(
                color = DescriptionBackgroundColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(8.dp)
    ) {
        // Title and body share ScopeTextSize (12 sp); only the title is bold.
        Text(
            text = stringResource(R.string.transfer_issue_scope_title),
            color = PrimaryTextColor,
            fontSize = ScopeTextSize,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.transfer_issue_scope_description),
            color = PrimaryTextColor,
            fontSize = ScopeTextSize,
        )
    }
}

@Composable
private fun LoadingOverlay() {
    // Fills the box under the top bar with the theme background and centers the spinner within it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DriveTheme.colors.background),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * The previews wrap the screen in DriveTheme because the screen reads DriveTheme.colors for its
 * backgrounds.
 */
@Preview(showBackground = true, name = "Idle 状態")
@Composable
private fun PreviewEmergencyCallTransferIssueIdle() {
    DriveTheme {
        EmergencyCallTransferIssueScreen(
            state = EmergencyCallTransferIssueUiState.Idle,
            onBack = {},
            onIssueCode = {},
            onCopyCode = {},
            onNavigateBack = {},
        )
    }
}

@Preview(showBackground = true, name = "Success 状態")
@Composable
private fun PreviewEmergencyCallTransferIssueSuccess() {
    DriveTheme {
        // These sample values only feed the preview, and the dialog shows them exactly as passed.
        EmergencyCallTransferIssueScreen(
            state = EmergencyCallTransferIssueUiState.Success(
                transferCode = "1234-5678-ABCD",
                expirationDate = "2026-01-31",
            ),
            onBack = {},
            onIssueCode = {},
            onCopyCode = {},
            onNavigateBack = {},
        )
    }
}

@Composable
private fun SuccessDialog(
    transferCode: String,
    expirationDate: String,
    onCopyCode: (String) -> Unit,
    onClose: () -> Unit,
) {
    // Dismissing the dialog from outside and pressing Close both call onClose, so either path
    // leads to the same navigation.
    DriveDialog(
        onDismissRequest = onClose,
        content = {
            Text(
                text = stringResource(R.string.transfer_issue_title),
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.transfer_issue_code_label),
                    color = SubTextColor,
                    fontSize = DialogTextSize,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = transferCode,
                    color = SubTextColor,
                    fontSize = DialogTextSize,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.transfer_issue_expiration_label),
                    color = SubTextColor,
                    fontSize = DialogTextSize,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = expirationDate,
                    color = SubTextColor,
                    fontSize = DialogTextSize,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The caution line uses the smaller ScopeTextSize, 12 sp against the 16 sp
                // DialogTextSize of the labels and values above it.
                Text(
                    text = stringResource(R.string.transfer_issue_caution),
                    color = SubTextColor,
                    fontSize = ScopeTextSize,
                )
            }
        },
        buttons = {
            // The button group sits under a divider.
            HorizontalDivider()
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each button has weight 1f, so the two split the row evenly after the 12 dp gap.
                // In a 300 dp row, each gets (300 - 12) / 2 = 144 dp.
                PrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.common_close),
                    onClick = onClose,
                )
                // The copy action passes back the same transferCode shown in the dialog, so the
                // caller gets the code without reading the state again.
                SecondaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.transfer_issue_copy_button),
                    onClick = { onCopyCode(transferCode) },
                )
            }
        },
        containerColor = DialogBackgroundColor,
        horizontalAlignment = Alignment.CenterHorizontally,
    )
}

/**
 * Style constants for the dialog and the issue button. They are top-level private values, so the
 * composables above can use them even though they are declared later in the file.
 */
private val SubTextColor = Color(0xFFE4E7ED)
private val ScopeTextSize = 12.sp
private val DialogTextSize = 16.sp
private val DialogBackgroundColor = Color(0xFF353D4F)
private val IssueButtonWidth = 256.dp
private val IssueButtonHeight = 48.dp
