/*
 * Shows ManualRegisterDialog with three fixed engine sizes and callbacks that do nothing, so
 * dismissing or registering has no effect here.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue

// マニュアル登録ダイアログ
internal object BikeModelSearchSingleton4 {
    @Composable
    operator fun invoke() {
        val engineSizes = listOf(
            EngineSizeValue("49", "50cc"),
            EngineSizeValue("124", "50cc超～125cc"),
            EngineSizeValue("251", "250cc超～400cc")
        )
        // remember keeps the same empty lambda objects across recompositions, so the dialog
        // receives stable callbacks.
        val onDismissRequest = remember { {} }
        val onRegister = remember { { _: String, _: String -> } }
        ManualRegisterDialog(engineSizes, onDismissRequest, onRegister)
    }
}
