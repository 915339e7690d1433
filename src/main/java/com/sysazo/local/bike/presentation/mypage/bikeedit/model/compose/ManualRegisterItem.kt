/*
 * A list entry that shows ManualRegisterCard. Tapping it sets the caller's showManualDialog state
 * to true, which opens the manual register dialog.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** List item that opens the manual register dialog. */
private class ManualRegisterItem(
    private val showManualDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        // The remembered lambda only sets the flag to true, and nothing here ever resets it.
        ManualRegisterCard(remember {
            { showManualDialog.value = true }
        })
    }
}
