/*
 * Shows the 設定 label in the default text style as content for a RowScope slot, with no color, size
 * or weight set.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

// 設定ボタン
internal object BikeModelSearchSingleton13 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("設定")
    }
}
