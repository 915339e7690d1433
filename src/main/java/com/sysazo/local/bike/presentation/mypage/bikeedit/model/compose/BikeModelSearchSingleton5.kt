package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import com.sysazo.local.bike.presentation.mypage.common.compose.EngineSizeSelectDialog
import groups.RememberGroups

// EngineSizeSelectDialog の呼び出し
internal object BikeModelSearchSingleton5 : Function2<Composer, Int, Unit> {
    /**
     * Shows EngineSizeSelectDialog with a fixed list and "124" preselected. Both callbacks do
     * nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val engineSizes = listOf(
            EngineSizeValue("49", "50cc"),
            EngineSizeValue("124", "50cc超～125cc"),
            EngineSizeValue("251", "250cc超～400cc")
        )
        // This is a separate instance from the list's second entry, built with the same two
        // values.
        val selected = EngineSizeValue("124", "50cc超～125cc")
        composer.startReplaceGroup(701190138)
        var selectRemembered = composer.rememberedValue()
        val empty = Composer.Empty
        // The select callback is created only when nothing is stored yet, so the same instance is
        // reused across recompositions.
        if (selectRemembered === empty) {
            selectRemembered = { _: EngineSizeValue -> }
            composer.updateRememberedValue(selectRemembered)
        }
        val onSelect = selectRemembered as (EngineSizeValue) -> Unit
        // 次の remember グループに切り替えて保持値を取得する
        var dismissRemembered = RememberGroups.nextRememberedValue(composer, 701191034)
        // The dismiss callback is remembered in its own group, so it does not overwrite the select
        // callback.
        if (dismissRemembered === empty) {
            dismissRemembered = {}
            composer.updateRememberedValue(dismissRemembered)
        }
        val onDismiss = dismissRemembered as () -> Unit
        composer.endReplaceGroup()
        EngineSizeSelectDialog(engineSizes, selected, onSelect, onDismiss, composer, 3456)
    }
}
