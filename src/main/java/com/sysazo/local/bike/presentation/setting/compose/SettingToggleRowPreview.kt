/*
 * Previews two SettingToggleRow samples stacked in a Column, both shown checked, with callbacks
 * that ignore their input; the first row shows a description and no link.
 */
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
            // The lambda takes the new checked state and discards it, so toggling in the preview
            // changes nothing; remember keeps one instance across recompositions.
            val onToggleChangeFirstLambda = remember { { _: Boolean -> } }
            SettingToggleRow(
                title = "トグル設定",
                isChecked = true,
                onToggle = onToggleChangeFirstLambda,
                description = "説明文が入ります。説明文が入ります。説明文が入ります。"
            )

            // This row also previews the detail link, its label and its active (accent) state, which
            // the first row leaves out.
            val onToggleChangeSecondLambda = remember { { _: Boolean -> } }
            val onDetailClickLambda = remember { { } }
            SettingToggleRow(
                title = "音声案内発話",
                isChecked = true,
                onToggle = onToggleChangeSecondLambda,
                onLinkClick = onDetailClickLambda,
                linkText = "詳細設定",
                isLinkActive = true
            )
        }
    }
}
