package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.databinding.ObservableBoolean

/**
 * Effect for [DisposableEffect] that registers a [BooleanBridgeListener] for
 * [target] on [source] and returns a [VisibilityChangeDisposable] holding
 * both.
 */
class ObservableBooleanEffect(
    private val target: MutableState<Boolean>,
    private val source: ObservableBoolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each run of the effect makes a new callback. That same instance is registered here and
        // handed to the disposable together with source.
        val callback = BooleanBridgeListener(target, source)
        source.addOnPropertyChangedCallback(callback)
        return VisibilityChangeDisposable(source, callback)
    }
}
