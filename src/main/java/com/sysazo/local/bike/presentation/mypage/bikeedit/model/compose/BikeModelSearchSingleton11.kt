/*
 * Shows the search field's label 車種名・モデル名 in the default text style, with no scope parameter.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// 検索欄のラベル
internal object BikeModelSearchSingleton11 {
    @Composable
    operator fun invoke() {
        Text(
            "車種名・モデル名",
        )
    }
}
