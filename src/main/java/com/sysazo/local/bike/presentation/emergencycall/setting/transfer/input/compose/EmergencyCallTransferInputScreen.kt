/*
 * Renders the screen where a transfer code is typed and submitted, holding no state of its own: it
 * draws from an EmergencyCallTransferInputUiState and hands every user action back through
 * callbacks. The public screen checks the state's type to decide whether to add the overwrite
 * confirmation dialog, then always draws the form. The form's text field and submit button both
 * read transferCode from that one state object. Previews cover the idle, loading and dialog cases,
 * and file-level constants set the dialog colours, text sizes and submit button height.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bike.ui.DriveColorsProvider
import app.compose3.TopBar
import app.drive.theme.DriveTheme
import app.textinput.ActionButton
import app.textinput.CustomDialog
import app.textinput.LabeledTextField
import app.textinput.outlinedTextButton
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.emergencycall.setting.transfer.input.EmergencyCallTransferInputUiState

@Composable
fun EmergencyCallTransferInputScreen(
    uiState: EmergencyCallTransferInputUiState,
    onBack: () -> Unit,
    onTransferCodeChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onOverwriteConfirmed: () -> Unit,
    onOverwriteCancelled: () -> Unit,
) {
    // The dialog depends only on the state's subtype, so leaving ShowOverwriteConfirmation for any
    // other state removes it on the next recomposition.
    val showOverwriteDialog = uiState is EmergencyCallTransferInputUiState.ShowOverwriteConfirmation
    if (showOverwriteDialog) {
        VehicleOverwriteConfirmationDialog(
            onConfirm = onOverwriteConfirmed,
            onDismiss = onOverwriteCancelled,
        )
    }
    // The form is drawn in every state, including while the dialog is shown.
    EmergencyCallTransferInputScreenContent(
        state = uiState,
        onBack = onBack,
        onTransferCodeChanged = onTransferCodeChanged,
        onSubmit = onSubmit,
    )
}

/**
 * The two overwrite callbacks are not passed in here, because only the dialog above uses them.
 */
@Composable
private fun EmergencyCallTransferInputScreenContent(
    state: EmergencyCallTransferInputUiState,
    onBack: () -> Unit,
    onTransferCodeChanged: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DriveColorsProvider.getDriveColors().background)
            .clickable(enabled = false, onClick = {}),
    ) {
        TopBar(
            titleRes = R.string.transfer_input_code_title,
            onNavigationClick = onBack,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The field shows state.transferCode and passes each edit to onTransferCodeChanged, so
            // typed text appears only after the caller puts it into a new state.
            LabeledTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.transfer_input_code_label),
                placeholder = stringResource(id = R.string.transfer_input_code_placeholder),
                value = state.transferCode,
                singleLine = true,
                onValueChange = onTransferCodeChanged,
            )

            // The weighted spacer takes the column's leftover height, which pushes the submit
            // button toward the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // The button is enabled only for non-blank text outside Loading: "   " disables it,
            // "A1B2C3" in Idle enables it, and "A1B2C3" in Loading disables it, which blocks a
            // second submit while one is pending.
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SubmitButtonHeight),
            text = stringResource(id = R.string.transfer_input_submit_button),
            onClick = onSubmit,
            enabled = state.transferCode.isNotBlank() && state !is EmergencyCallTransferInputUiState.Loading,
        )
    }
}
}

@Preview(showBackground = true)
@Composable
private fun PreviewEmergencyCallTransferIdle() {
    DriveTheme {
        EmergencyCallTransferInputScreen(
            uiState = EmergencyCallTransferInputUiState.Idle(),
            onBack = {},
            onTransferCodeChanged = {},
            onSubmit = {},
            onOverwriteConfirmed = {},
            onOverwriteCancelled = {},
        )
    }
}

/**
 * The preview passes a non-blank code so that the disabled button it shows comes from the Loading
 * state alone, not from empty text.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewEmergencyCallTransferLoading() {
    DriveTheme {
        EmergencyCallTransferInputScreen(
            uiState = EmergencyCallTransferInputUiState.Loading(transferCode = "A1B2C3"),
            onBack = {},
            onTransferCodeChanged = {},
            onSubmit = {},
            onOverwriteConfirmed = {},
            onOverwriteCancelled = {},
        )
    }
}

/**
 * The dialog is previewed alone, without the form behind it.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewVehicleOverwriteConfirmationDialog() {
    DriveTheme {
        VehicleOverwriteConfirmationDialog(
            onConfirm = {},
            onDismiss = {},
        )
    }
}

/**
 * The colour is given as opaque ARGB white and is internal, so other files in the module can reuse
 * it.
 */
internal val PrimaryTextColor: Color = Color(0xFFFFFFFF)
internal val DialogBodyTextSize = 14.sp
private val DialogBackgroundColor: Color = Color(0xFF353D4F)

/**
 * Cancel and dismissing the dialog both call onDismiss, so the caller sees one cancel path.
 */
@Composable
internal fun VehicleOverwriteConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    CustomDialog(
        onDismissRequest = onDismiss,
    headerContent = {
        Text(
            text = stringResource(id = R.string.transfer_input_overwrite_confirmation),
            fontSize = DialogTitleTextSize,
            color = PrimaryTextColor,
        )
    },
    bodyContent = {
        Text(
            text = stringResource(id = R.string.transfer_input_overwrite_message),
            fontSize = DialogBodyTextSize,
            color = PrimaryTextColor,
        )
    },
    footerContent = {
        Row(
            modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Both footer buttons take weight 1f and split the row's width equally, with a 12dp gap
        // between them.
        outlinedTextButton(
            text = stringResource(id = R.string.common_cancel),
            onClick = onDismiss,
            modifier = Modifier.weight(1f),
        )
        ActionButton(
            text = stringResource(id = R.string.transfer_input_overwrite_confirm),
            onClick = onConfirm,
            modifier = Modifier.weight(1f),
        )
        }
    },
    containerColor = DialogBackgroundColor,
    horizontalAlignment = Alignment.CenterHorizontally,
    )
}

/**
 * The value is read when the dialog composes, not while the file's properties are initialised, so
 * declaring it below its use is fine.
 */
internal val DialogTitleTextSize = 16.sp

/**
 * This fixes only the submit button's height, while its width follows the column.
 */
private val SubmitButtonHeight = 48.dp
