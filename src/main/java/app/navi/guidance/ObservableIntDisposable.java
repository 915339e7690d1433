/*
 * The ObservableInt counterpart of ObservableDisposable: after dispose, changes to the captured
 * ObservableInt no longer reach the ObservableIntStateBinder's integer MutableState, and the
 * binder itself is left unaltered.
 */
package app.navi.guidance;

import androidx.databinding.ObservableInt;

// Unregisters the property callback when the effect leaves the composition.
public final class ObservableIntDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final ObservableInt observable;
    public final ObservableIntStateBinder callback;

    public ObservableIntDisposable(ObservableInt observable, ObservableIntStateBinder callback) {
        this.observable = observable;
        this.callback = callback;
    }

    @Override public final void dispose() {
        observable.removeOnPropertyChangedCallback(callback);
    }
}
