/*
 * Shows two SettingSelectRow samples stacked in a Column for the Compose preview, one with a
 * description and one without, each wired to a click handler that does nothing.
 */
package com.sysazo.local.bike.presentation.setting.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

/**
 * SettingSelectRowのプレビュー用ラッパー
 */
object SettingSelectRowPreview {

    @Preview
    @Composable
    fun Content() {
        Column {
            // remember keeps the same no-op lambda instance across recompositions.
            val onClickFirstLambda = remember { {} }
            SettingSelectRow(
                title = "到着時刻表示",
                value = "目的地",
                onClick = onClickFirstLambda,
                description = "ナビ中に表示する到着時刻表示の対象を設定します"
            )

            val onClickSecondLambda = remember { {} }
            // Leaves out the description to preview the row without one.
            SettingSelectRow(
                title = "選択設定",
                value = "選択値",
                onClick = onClickSecondLambda
            )
        }
    }
}
