/*
 * Shows a fixed in-progress deleting label with default Text styling.
 */
package com.sysazo.local.bike.presentation.mypage.downgrade.compose

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

internal object DeletingLabel {
    @Composable
    operator fun invoke() {
        Text("削除中...")
    }
}
