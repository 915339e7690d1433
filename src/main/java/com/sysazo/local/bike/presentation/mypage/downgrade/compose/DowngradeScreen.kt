/*
 * Renders the downgrade flow from two flows of DowngradeViewModel: uiState drives the body and
 * dialogState drives a dialog drawn over it. Because they are collected separately, a dialog can
 * appear over any body state. Every tap is forwarded to a view model method, and the screen
 * changes only through the flows it collects; it holds no state of its own.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose3.TopBarTitled
import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeViewModel
import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeViewModel.DialogState
import com.sysazo.local.bike.presentation.mypage.downgrade.DowngradeViewModel.UiState

/**
 * ダウングレード画面: the bikes over the course's limit, of which the rider keeps up to maxKeepCount; the confirm
 * dialog (with the main-bike choice when more than one is kept), the deleting and error dialogs, and the course
 * introduction offer. Written from its caller (DowngradeFragment) and its view model; the folder's labels are used as
 * they stand. A resolved state (nothing over the limit, or the extra bikes scrapped) closes the screen.
 */
@Composable
fun DowngradeScreen(
    viewModel: DowngradeViewModel,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Each new emission recomposes the screen; dialogState is collected on its own so dialog
    // changes do not depend on body changes.
    val uiState by viewModel.uiState.collectAsState()
    val dialogState by viewModel.dialogState.collectAsState()

    // Keyed on uiState, so the effect restarts on every new state and calls onDismiss only when
    // that state is Resolved.
    LaunchedEffect(uiState) {
        if (uiState is UiState.Resolved) onDismiss()
    }

    Scaffold(
        topBar = { TopBarTitled("バイクの選択", onBack) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(16.dp),
        ) {
            // Resolved also shows the spinner, filling the moment before onDismiss takes the
            // screen away.
            when (val state = uiState) {
                is UiState.Loading, is UiState.Resolved -> CircularProgressIndicator()
                is UiState.Error -> {
                    ErrorLabel()
                    Text(state.message)
                    // Retry runs checkDowngrade again, which puts the screen back through the view
                    // model's states.
                    TextButton(onClick = viewModel::checkDowngrade) { with(RetryButtonLabel) { invoke() } }
                }
                is UiState.ExcessDetected -> {
                    // The message tells the user how many bikes the current course can register
                    // (maxKeepCount) and asks them to choose which to keep.
                    Text("現在のコースで登録できるバイクは${state.maxKeepCount}台です。残すバイクを選んでください。")
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        // A row counts as selected when its garageId is in selectedGarageIds; the
                        // row tap and the checkbox toggle the same id.
                        items(state.bikes) { bike ->
                            val selected = bike.garageId in state.selectedGarageIds
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { viewModel.toggleBikeSelection(bike.garageId) },
                            ) {
                                // The checkbox needs its own handler because it takes its own taps
                                // rather than passing them to the row.
                                Checkbox(checked = selected, onCheckedChange = { viewModel.toggleBikeSelection(bike.garageId) })
                                Text("${bike.nickname} (${bike.modelName})")
                            }
                        }
                    }
                    // Enabled only when exactly maxKeepCount bikes are selected. With maxKeepCount
                    // 2, one or three selections leave it disabled; the screen itself does not
                    // stop a third toggle.
                    Button(
                        onClick = viewModel::onConfirmSelection,
                        enabled = state.selectedGarageIds.size == state.maxKeepCount,
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("決定") }
                    // Passes isFreeUser so the view model can decide which course offer to show.
                    TextButton(onClick = { viewModel.onPromoteClick(state.isFreeUser) }) { Text("コースを変更する") }
                }
            }
        }
    }

    // ConfirmKeep's OK button is disabled only when needsMainSelection is true and mainGarageId is
    // still null. The Deleting dialog has no buttons and ignores dismiss requests, so it closes
    // only when dialogState changes. DeleteError closes through dismissErrorDialog by either
    // button or dismiss.
    when (val dialog = dialogState) {
        is DialogState.None -> Unit
        is DialogState.ConfirmKeep -> AlertDialog(
            onDismissRequest = viewModel::dismissDialog,
            title = { Text("残すバイク") },
            text = {
                Column {
                    dialog.selectedBikes.forEach { bike ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The radio buttons appear only when a main bike must be chosen, that
                            // is, when more than one bike is kept.
                            if (dialog.needsMainSelection) {
                                RadioButton(selected = bike.garageId == dialog.mainGarageId, onClick = { viewModel.selectMainBike(bike.garageId) })
                            }
                            Text(bike.nickname)
                        }
                    }
                    // Warns that the bikes not chosen will have their registration removed.
                    Text("選ばなかったバイクは登録を解除します。")
                }
            },
            confirmButton = {
                TextButton(
                    onClick = viewModel::confirmDeletion,
                    enabled = !dialog.needsMainSelection || dialog.mainGarageId != null,
                ) { with(OkButtonLabel) { invoke() } }
            },
            dismissButton = { TextButton(onClick = viewModel::dismissDialog) { with(CancelButtonLabel) { invoke() } } },
        )
        is DialogState.Deleting -> AlertDialog(
            onDismissRequest = {},
            text = { DeletingLabel() },
            confirmButton = {},
        )
        is DialogState.DeleteError -> AlertDialog(
            onDismissRequest = viewModel::dismissErrorDialog,
            title = { ErrorLabel() },
            text = { Text(dialog.message) },
            confirmButton = { TextButton(onClick = viewModel::dismissErrorDialog) { with(CloseButtonLabel) { invoke() } } },
        )
    }
}
