/*
 * Renders the emergency-call debug menu as a column of action rows separated by thin dividers, and
 * shows a dialog for editing the log retention period in minutes. Most rows hand their click
 * straight to a caller-supplied callback, and the two trailing texts are read from the UI state.
 * The retention row only toggles local state, so the retention callback fires solely from the
 * dialog's OK button, with a parsed minute count.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.bike.presentation.emergencycall.debug.EmergencyCallDebugUiState
import app.textinput.ActionRow
import app.drive.theme.DriveTheme
import app.drive.theme.DriveTheme as DriveThemeWithStyle
import app.compose3.TopBarTitled

/**
 * Shared by all four dividers between the rows.
 */
private val DividerColor = Color(0xFF3A3F4B)

@Composable
fun EmergencyCallDebugScreen(
    uiState: EmergencyCallDebugUiState,
    onBack: () -> Unit,
    onExportRecentLogClick: () -> Unit,
    onImportRecentLogClick: () -> Unit,
    onUpdateRetentionPeriodClick: (Int) -> Unit,
    onClearDebugSettingsClick: () -> Unit,
    onClearEmergencyCallSettingsClick: () -> Unit,
) {
    // Plain remember rather than rememberSaveable, so the dialog closes if the screen is
    // recreated, for example on a configuration change.
    var showRetentionDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DriveTheme.colors.background)
            .pointerInput(Unit) { },
    ) {
        TopBarTitled(
            title = "緊急通報デバッグ",
            onNavigationClick = onBack,
        )
        ActionRow(
            title = "直近走行ログをエクスポート",
            description = "直近走行ログをDownloads配下にエクスポートします",
            showArrow = true,
            onClick = onExportRecentLogClick,
        )
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
        // The trailing label shows one of two fixed strings depending on uiState.hasDebugLog.
        ActionRow(
            title = "直近走行ログをインポート",
            description = "直近走行ログをインポートし、緊急通報時に固定で使用します",
            trailingText = if (uiState.hasDebugLog) "設定中" else "なし",
            onClick = onImportRecentLogClick,
        )
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
        // Shows the current retention value from uiState, but opens the dialog instead of calling
        // back directly.
        ActionRow(
            title = "ログ保持期間変更",
            description = "直近走行ログの保持期間を変更します",
            trailingText = "${uiState.logRetentionMinutes} 分",
            onClick = { showRetentionDialog = true },
        )
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
        ActionRow(
            title = "デバッグ設定値をクリア",
            description = "直近走行ログの保持期間やインポートしたログなど、デバッグ用の設定値をクリアします",
            showArrow = true,
            onClick = onClearDebugSettingsClick,
        )
        HorizontalDivider(thickness = 1.dp, color = DividerColor)
        ActionRow(
            title = "緊急通報設定をクリア",
            description = "あんしんプラス設定、ローカルの車種情報（ボディタイプ/車台番号/燃料タイプ/メイン車種）、初回通信失敗ログの値をクリアします",
            showArrow = true,
            onClick = onClearEmergencyCallSettingsClick,
        )
    }
    // The dialog is composed only while the flag is true, and both dismiss and confirm clear it. A
    // confirm therefore calls the callback once and then removes the dialog.
    if (showRetentionDialog) {
        RetentionPeriodDialog(
            currentMinutes = uiState.logRetentionMinutes,
            onDismiss = { showRetentionDialog = false },
            onConfirm = {
                onUpdateRetentionPeriodClick(it)
                showRetentionDialog = false
            },
        )
    }
}

@Composable
private fun RetentionPeriodDialog(
    currentMinutes: Int,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
) {
    // Seeded from currentMinutes each time the dialog enters composition. Because it leaves
    // composition when hidden, reopening it discards earlier unconfirmed edits.
    var minutesText by remember { mutableStateOf(currentMinutes.toString()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    // Falls back to the current value when the input is not a valid number
                    val minutes = minutesText.toIntOrNull() ?: currentMinutes
                    onConfirm(minutes)
                },
            ) {
                Text("OK")
            }
        },
        dismissButton = {
            Button(
                onClick = onDismiss,
            ) {
                Text("キャンセル")
            }
        },
        title = { Text("ログ保持期間を変更") },
        text = {
            Column {
                Text("保持期間を分単位で入力してください")
                OutlinedTextField(
                    value = minutesText,
                    onValueChange = { if (it.all { c -> c.isDigit() }) minutesText = it },
                    label = { Text("分") },
                    singleLine = true,
                )
            }
        },
    )
}

@Composable
@Preview
private fun PreviewEmergencyCallDebugScreen() {
    // Preview with a debug log set and a 60-minute retention. The row then reads "60 分", and all
    // callbacks are no-ops.
    DriveThemeWithStyle {
        EmergencyCallDebugScreen(
            uiState = EmergencyCallDebugUiState(hasDebugLog = true, logRetentionMinutes = 60),
            onBack = {},
            onExportRecentLogClick = {},
            onImportRecentLogClick = {},
            onUpdateRetentionPeriodClick = {},
            onClearDebugSettingsClick = {},
            onClearEmergencyCallSettingsClick = {},
        )
    }
}
