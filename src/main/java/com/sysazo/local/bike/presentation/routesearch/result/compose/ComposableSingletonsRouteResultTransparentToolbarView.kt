package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.runtime.Composer
import com.sysazo.local.bike.presentation.routesearch.result.compose.RouteResultTransparentToolbarContent
import com.sysazo.local.bike.presentation.routesearch.result.compose.previewUiState
import app.compose3.ComposerGroups

/**
 * Preview content for the transparent toolbar: three variants that differ only in the state and in
 * the boolean passed with it.
 */
object ComposableSingletonsRouteResultTransparentToolbarView {

    internal val lambda1: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(-349386566, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        // Shared preview state. lambda3 uses a copy of it instead.
        val state = previewUiState
        composer.startReplaceGroup(1078168500)
        // On first composition the slot holds Composer.Empty, so an empty lambda is stored there.
        // Later runs read the stored lambda back, so each callback stays the same instance across
        // recompositions.
        var first = composer.rememberedValue()
        val empty = Composer.Empty
        if (first === empty) {
            first = {}
            composer.updateRememberedValue(first)
        }
        val noOpFirst = first as () -> Unit
        // The five callbacks are read in a fixed order, each under its own key. Reordering or
        // removing one shifts which stored value is read, and the cast below would then fail if
        // that slot held something else.
        var second = ComposerGroups.rememberedInNextGroup(composer, 1078169716)
        if (second === empty) {
            second = {}
            composer.updateRememberedValue(second)
        }
        val noOpSecond = second as () -> Unit
        var third = ComposerGroups.rememberedInNextGroup(composer, 1078170836)
        if (third === empty) {
            third = {}
            composer.updateRememberedValue(third)
        }
        val noOpThird = third as () -> Unit
        var fourth = ComposerGroups.rememberedInNextGroup(composer, 1078172212)
        if (fourth === empty) {
            fourth = {}
            composer.updateRememberedValue(fourth)
        }
        val noOpFourth = fourth as () -> Unit
        var fifth = ComposerGroups.rememberedInNextGroup(composer, 1078173428)
        if (fifth === empty) {
            fifth = {}
            composer.updateRememberedValue(fifth)
        }
        val noOpFifth = fifth as () -> Unit
        composer.endReplaceGroup()
        // All five action parameters get no-op callbacks, so tapping in the preview does nothing.
        RouteResultTransparentToolbarContent(state, false, noOpFirst, noOpSecond, noOpThird, noOpFourth, noOpFifth, null, composer, 1797558, 128)
    }

    internal val lambda2: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(-736406722, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        val state = previewUiState
        composer.startReplaceGroup(-1709230891)
        var first = composer.rememberedValue()
        val empty = Composer.Empty
        if (first === empty) {
            first = {}
            composer.updateRememberedValue(first)
        }
        val noOpFirst = first as () -> Unit
        var second = ComposerGroups.rememberedInNextGroup(composer, -1709229675)
        if (second === empty) {
            second = {}
            composer.updateRememberedValue(second)
        }
        val noOpSecond = second as () -> Unit
        var third = ComposerGroups.rememberedInNextGroup(composer, -1709228555)
        if (third === empty) {
            third = {}
            composer.updateRememberedValue(third)
        }
        val noOpThird = third as () -> Unit
        var fourth = ComposerGroups.rememberedInNextGroup(composer, -1709227179)
        if (fourth === empty) {
            fourth = {}
            composer.updateRememberedValue(fourth)
        }
        val noOpFourth = fourth as () -> Unit
        var fifth = ComposerGroups.rememberedInNextGroup(composer, -1709225963)
        if (fifth === empty) {
            fifth = {}
            composer.updateRememberedValue(fifth)
        }
        val noOpFifth = fifth as () -> Unit
        composer.endReplaceGroup()
        // Same as lambda1 except that the second argument is true.
        RouteResultTransparentToolbarContent(state, true, noOpFirst, noOpSecond, noOpThird, noOpFourth, noOpFifth, null, composer, 1797558, 128)
    }

    internal val lambda3: Function2<Composer, Int, Unit> = androidx.compose.runtime.internal.ComposableLambdaImpl(-768455160, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) { composer.skipToGroupEnd(); return@b_2 }
        // copy(false, false) sets the first two constructor fields to false and keeps the rest
        // from previewUiState.
        val state = previewUiState.copy(false, false)
        composer.startReplaceGroup(-201658986)
        var first = composer.rememberedValue()
        val empty = Composer.Empty
        if (first === empty) {
            first = {}
            composer.updateRememberedValue(first)
        }
        val noOpFirst = first as () -> Unit
        var second = ComposerGroups.rememberedInNextGroup(composer, -201657770)
        if (second === empty) {
            second = {}
            composer.updateRememberedValue(second)
        }
        val noOpSecond = second as () -> Unit
        var third = ComposerGroups.rememberedInNextGroup(composer, -201656650)
        if (third === empty) {
            third = {}
            composer.updateRememberedValue(third)
        }
        val noOpThird = third as () -> Unit
        var fourth = ComposerGroups.rememberedInNextGroup(composer, -201655274)
        if (fourth === empty) {
            fourth = {}
            composer.updateRememberedValue(fourth)
        }
        val noOpFourth = fourth as () -> Unit
        var fifth = ComposerGroups.rememberedInNextGroup(composer, -201654058)
        if (fifth === empty) {
            fifth = {}
            composer.updateRememberedValue(fifth)
        }
        val noOpFifth = fifth as () -> Unit
        composer.endReplaceGroup()
        RouteResultTransparentToolbarContent(state, false, noOpFirst, noOpSecond, noOpThird, noOpFourth, noOpFifth, null, composer, 1797552, 128)
    }
}
