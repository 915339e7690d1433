package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.R
import app.compose3.ComposerGroups

/**
 * Dialog title, image and three previews. The previews vary only the name shown: a typical one,
 * null, and a long one with nested parentheses.
 */
object ComposableSingletonsWindDisasterStartDialog {

    internal val lambda1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(420317266, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        app.textinput.DialogKt.CaptionText(0, composer, null, c3.g_2.b(composer, R.string.wind_disaster_start_dialog_title))
    }

    internal val lambda2: Function3<String, Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(1760790899, false) { _: String, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        k0.c1_2.a(c3.c_2.a(2131231565, composer, 6), null, f_2.c(Modifier, 1.0f), null, null, 0.0f, null, composer, 432, 120)
    }

    internal val lambda3: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(630572155, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        composer.startReplaceGroup(2063548169)
        // Both callbacks are remembered in this order under separate keys. Swapping them would
        // read each from the other's slot.
        var first = composer.rememberedValue()
        val empty = Composer.Empty
        if (first === empty) {
            first = {}
            composer.updateRememberedValue(first)
        }
        val noOpFirst = first as () -> Unit
        var second = ComposerGroups.rememberedInNextGroup(composer, 2063548649)
        if (second === empty) {
            second = {}
            composer.updateRememberedValue(second)
        }
        val noOpSecond = second as () -> Unit
        composer.endReplaceGroup()
        // 15 is passed in all three previews, so only the name differs between them.
        WindDisasterStartDialog("東京湾アクアライン", 15, noOpFirst, noOpSecond, composer, 3510)
    }

    internal val lambda4: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(1361938223, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        composer.startReplaceGroup(-723860022)
        var first = composer.rememberedValue()
        val empty = Composer.Empty
        if (first === empty) {
            first = {}
            composer.updateRememberedValue(first)
        }
        val noOpFirst = first as () -> Unit
        var second = ComposerGroups.rememberedInNextGroup(composer, -723859542)
        if (second === empty) {
            second = {}
            composer.updateRememberedValue(second)
        }
        val noOpSecond = second as () -> Unit
        composer.endReplaceGroup()
        // A null name shows how the dialog renders when no name is available.
        WindDisasterStartDialog(null, 15, noOpFirst, noOpSecond, composer, 3510)
    }

    internal val lambda5: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(-850952492, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        composer.startReplaceGroup(783701131)
        var first = composer.rememberedValue()
        val empty = Composer.Empty
        if (first === empty) {
            first = {}
            composer.updateRememberedValue(first)
        }
        val noOpFirst = first as () -> Unit
        var second = ComposerGroups.rememberedInNextGroup(composer, 783701995)
        if (second === empty) {
            second = {}
            composer.updateRememberedValue(second)
        }
        val noOpSecond = second as () -> Unit
        composer.endReplaceGroup()
        // A long name with nested parentheses shows how lengthy text lays out.
        WindDisasterStartDialog("瀬戸中央自動車道 瀬戸大橋（南備讃瀬戸大橋・北備讃瀬戸大橋）", 15, noOpFirst, noOpSecond, composer, 3510)
    }
}
