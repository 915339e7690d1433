package com.sysazo.local.bike.presentation.setting.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

/**
 * SettingToggleRowのプレビュー用ラッパー
 */
object SettingToggleRowPreview {

    @Preview
    @Composable
    fun Content() {
        Column {
            // remember keeps the no-op callback the same across recompositions.
            val onToggleChangeFirstLambda = remember { { _: Boolean -> } }
            SettingToggleRow(
                title = "トグル設定",
                isOn = true,
                onToggleChange = onToggleChangeFirstLambda,
                description = "説明文が入ります。説明文が入ります。説明文が入ります。"
            )

            // This row also previews the detail link, its label and the blue switch, which the
            // first row leaves out.
            val onToggleChangeSecondLambda = remember { { _: Boolean -> } }
            val onDetailClickLambda = remember { { } }
            SettingToggleRow(
                title = "音声案内発話",
                isOn = true,
                onToggleChange = onToggleChangeSecondLambda,
                onDetailClick = onDetailClickLambda,
                detailClickLabel = "詳細設定",
                isBlueSwitch = true
            )
        }
    }
}
