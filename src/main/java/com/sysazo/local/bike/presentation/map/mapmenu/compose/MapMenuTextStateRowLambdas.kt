/*
 * Sample content for previews that stacks three MapMenuTextStateRow calls in a Column, each
 * passing fewer arguments: title, value and subtitle; title and value; title only.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * 設定行の表示例
 */
internal val sampleMapMenuTextStateRows: @Composable () -> Unit = {
    Column {
        MapMenuTextStateRow(
            title = "現在の画面の向き",
            value = "端末設定",
            subtitle = "ナビ中の画面の向きを設定します。",
        )
        MapMenuTextStateRow(
            title = "スピード超過案内",
            value = "60km/h",
        )
        MapMenuTextStateRow(
            title = "SHOEIヘルメットHUD設定",
        )
    }
}
