package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// 検索アイコン（未生成なら作成してキャッシュする）
internal object BikeModelSearchSingleton7 {
    /**
     * Search icon on a 24x24 viewport. The icon library builds the path at most once per process
     * and keeps it.
     */
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.Search, "Search", tint = Color(4293191661L))
    }
}
