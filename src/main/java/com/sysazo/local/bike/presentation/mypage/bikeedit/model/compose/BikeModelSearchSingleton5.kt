/*
 * Opens EngineSizeSelectDialog over the same three fixed engine sizes used by
 * BikeModelSearchSingleton4. The entry with value 124 is preselected, and the select and dismiss
 * callbacks do nothing.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import com.sysazo.local.bike.presentation.mypage.common.compose.EngineSizeSelectDialog

// EngineSizeSelectDialog の呼び出し
internal object BikeModelSearchSingleton5 {
    @Composable
    operator fun invoke() {
        val engineSizes = listOf(
            EngineSizeValue("49", "50cc"),
            EngineSizeValue("124", "50cc超～125cc"),
            EngineSizeValue("251", "250cc超～400cc")
        )
        val selected = EngineSizeValue("124", "50cc超～125cc")
        // Both callbacks are remembered, so the same lambda objects are passed on each
        // recomposition. Because onSelect ignores its argument, selected stays the 124 entry
        // whatever is picked.
        val onSelect = remember { { _: EngineSizeValue -> } }
        val onDismiss = remember { {} }
        EngineSizeSelectDialog(engineSizes, selected, onSelect, onDismiss)
    }
}
