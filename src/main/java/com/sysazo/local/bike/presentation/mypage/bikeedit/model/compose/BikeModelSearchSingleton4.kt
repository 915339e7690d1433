package com.sysazo.local.bike.presentation.mypage.bikeedit.model.compose

import androidx.compose.runtime.Composer
import com.sysazo.local.bike.data.bikemodel.EngineSizeValue
import groups.RememberGroups

// マニュアル登録ダイアログ
internal object BikeModelSearchSingleton4 : Function2<Composer, Int, Unit> {
    /**
     * Preview-style content for the manual register dialog, with three fixed engine sizes and
     * callbacks that do nothing.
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
        composer.startReplaceGroup(-806380839)
        // The empty dismiss lambda is stored once, so later recompositions pass the same instance
        // and the dialog sees no changed parameter.
        var dismissRemembered = composer.rememberedValue()
        val empty = Composer.Empty
        if (dismissRemembered === empty) {
            dismissRemembered = {}
            composer.updateRememberedValue(dismissRemembered)
        }
        val onDismissRequest = dismissRemembered as () -> Unit
        // 次の remember グループに切り替えて保持値を取得する
        var registerRemembered = RememberGroups.nextRememberedValue(composer, -806379902)
        // The register callback is remembered the same way. It ignores both String arguments.
        if (registerRemembered === empty) {
            registerRemembered = { _: String, _: String -> }
            composer.updateRememberedValue(registerRemembered)
        }
        val onRegister = registerRemembered as (String, String) -> Unit
        composer.endReplaceGroup()
        ManualRegisterDialog(engineSizes, onDismissRequest, onRegister, composer, 432)
    }
}
