package app.ui

import android.content.Context
import app.bike.badge.DistanceFormatter
import app.navi.guidance.GuidanceBaseViewModel
import com.sysazo.local.bike.presentation.biography.travel.ValueReader

fun RoadTextPanel(
    changed: Int,
    parentComposer: androidx.compose.runtime.Composer?,
    modifier: androidx.compose.ui.Modifier?,
    viewModel: GuidanceBaseViewModel,
    show: Boolean
) {
    val composer = parentComposer!!.g(-2119251652)
    // show is never checked here; its bits come only from changed.
    val dirty = (if (composer.changed(viewModel)) 4 else 2) or changed or (if (composer.changedInstance(modifier)) 32 else 16)
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A fresh uiState is built on every run. Each value is cast, so a value that is not a
        // Number or Boolean throws.
        RoadTextContent(
            GuidePointDistanceUiState(
                distanceMeters = (ObservableStateAdapters.observableIntAsState(viewModel.distanceMeters, composer).value as Number).toInt(),
                isRemainedOver10km = ObservableStateAdapters.observableBooleanAsState(viewModel.isRemainedOver10km, composer).value as Boolean,
                isVisible = ObservableStateAdapters.observableBooleanAsState(viewModel.isVisible, composer).value as Boolean,
                textSizeRes = (ObservableStateAdapters.observableIntAsState(viewModel.textSizeRes, composer).value as Number).toInt(),
                textColorRes = (ObservableStateAdapters.observableIntAsState(viewModel.textColorRes, composer).value as Number).toInt(),
                backgroundColorRes = (ObservableStateAdapters.observableIntAsState(viewModel.backgroundColorRes, composer).value as Number).toInt(),
                gravity = (ObservableStateAdapters.observableIntAsState(viewModel.gravity, composer).value as Number).toInt(),
                isBold = ObservableStateAdapters.observableBooleanAsState(viewModel.isBold, composer).value as Boolean
            ),
            modifier,
            show,
            composer,
            dirty and 0x3f0
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = RoadTextPanelRestart(changed, modifier, viewModel, show)
    }
}

fun RoadTextContent(
    uiState: GuidePointDistanceUiState,
    modifier: androidx.compose.ui.Modifier?,
    show: Boolean,
    parentComposer: androidx.compose.runtime.Composer?,
    changed: Int
) {
    val composer = parentComposer!!.g(387318211)
    // Each argument is checked only when the caller left its flag bits at zero.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(uiState)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(modifier)) 32 else 16)
    }
    val checkedDirty = if ((changed and 0x180) == 0) dirty or (if (composer.changed(show)) 256 else 128) else dirty
    if ((checkedDirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // When hidden, the restart is registered and the function returns before any text is
        // formatted or drawn. The restart still gets the original changed flags.
        if (!show || !uiState.isVisible) {
            val hiddenScope = composer.endRestartGroup()
            if (hiddenScope != null) {
                hiddenScope.d = RoadTextContentHiddenRestart(uiState, modifier, show, changed)
            }
            return
        }
        val text = DistanceFormatter.formatDistanceCompact(
            composer.consume(androidx.compose.ui.platform.d_2.b_4) as Context,
            uiState.distanceMeters,
            uiState.isRemainedOver10km,
            false
        )
        composer.startReplaceGroup(-1418489844)
        val density = composer.consume(x2.d2_2.h_4) as t3.d_2
        val fontSize = ValueReader.readValueAndRestore(uiState.textSizeRes, composer, density, false)
        val defaultStyle = androidx.compose.ui.text.TextStyle.d
        val textColor = c3.a_2.a(composer, uiState.textColorRes)
        val fontWeight = if (uiState.isBold) l3.p_2.m else l3.p_2.j
        // Maps the horizontal part of an Android gravity to a text alignment.
        val horizontalGravity = uiState.gravity and 7
        val textAlign = if (horizontalGravity != 1) (if (horizontalGravity == 5) 6 else 5) else 3
        val style = androidx.compose.ui.text.TextStyle(textColor, fontSize, fontWeight, 0L, textAlign, 0L, null, 16744440)
        h1.ef_2.b(
            text,
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.q(modifier, DefaultTextWidth),
                c3.a_2.a(composer, uiState.backgroundColorRes),
                e2.b2_2.a
            ),
            0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 0, 3504, 51196
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Only the visible path reaches this point; the hidden path registers its own restart.
        scope.d = RoadTextContentRestart(uiState, modifier, show, changed)
        return
    }
}

val DefaultTextWidth = 200.0f
