/*
 * Previews a single SettingVolumeSliderRow with a description and a callback that ignores the
 * chosen volume.
 */
package com.sysazo.local.bike.presentation.setting.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

/**
 * SettingVolumeSliderRowのプレビュー用ラッパー
 */
object SettingVolumeSliderRowPreview {

    @Preview
    @Composable
    fun Content() {
        // 音量設定例
        val onVolumeChangeLambda = remember { { _: Int -> } }
        // Shows the row with its volume set to 100.
        SettingVolumeSliderRow(
            volume = 100,
            onVolumeChanged = onVolumeChangeLambda,
            description = "音声案内の音量を設定できます。（端末の音量を変更するものではありません）",
        )
    }
}
