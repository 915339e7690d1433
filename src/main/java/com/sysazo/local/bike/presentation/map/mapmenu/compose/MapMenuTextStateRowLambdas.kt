package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * 設定行の表示例
 */
internal val sampleMapMenuTextStateRows: @Composable () -> Unit = {
    Column {
        // Each sample row passes fewer optional texts, showing the head, value and description
        // combinations side by side.
        MapMenuTextStateRow(
            headText = "現在の画面の向き",
            valueText = "端末設定",
            descriptionText = "ナビ中の画面の向きを設定します。",
        )
        // Omits the description text.
        MapMenuTextStateRow(
            headText = "スピード超過案内",
            valueText = "60km/h",
        )
        // Passes the head text only.
        MapMenuTextStateRow(
            headText = "SHOEIヘルメットHUD設定",
        )
    }
}
