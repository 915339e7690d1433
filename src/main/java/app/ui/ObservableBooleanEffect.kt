package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.databinding.ObservableBoolean

/**
 * Effect for [DisposableEffect] that registers a [BooleanBridgeListener] for
 * [viewModel] on [viewModel2] and returns a [VisibilityChangeDisposable] holding
 * both.
 */
class ObservableBooleanEffect(
    private val viewModel: MutableState<Boolean>,
    private val viewModel2: ObservableBoolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each run of the effect makes a new callback. That same instance is registered here and
        // handed to the disposable together with viewModel2.
        val callback = BooleanBridgeListener(viewModel, viewModel2)
        viewModel2.addOnPropertyChangedCallback(callback)
        return VisibilityChangeDisposable(viewModel2, callback)
    }
}
