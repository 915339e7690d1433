/*
 * Draws the top bar of the bike edit screen, picking its title from the edit mode flag and passing
 * navigation clicks to the back callback.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose

import androidx.compose.runtime.Composable
import app.compose3.TopBarTitled

/** トップバー（戻るボタン + 車種登録/車種編集のタイトル）を描画する。 */
class BikeEditScreenTopBarContent(
    private val isEditMode: Boolean,
    private val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The flag is fixed when the object is built, so the title changes only with a new
        // instance.
        val title = if (isEditMode) "車種編集" else "車種登録"
        TopBarTitled(
            title = title,
            onNavigationClick = onBack,
        )
    }
}
