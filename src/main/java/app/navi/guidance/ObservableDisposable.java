/*
 * Paired with ObservableStateBinder: after dispose, changes to the captured ObservableField no
 * longer reach the binder's MutableState, and the binder itself is left unaltered.
 */
package app.navi.guidance;

// Unregisters the property callback when the effect leaves the composition.
public final class ObservableDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final androidx.databinding.ObservableField observable;
    public final ObservableStateBinder callback;

    public ObservableDisposable(androidx.databinding.ObservableField observable, ObservableStateBinder callback) {
        this.observable = observable;
        this.callback = callback;
    }

    @Override public final void dispose() {
        observable.removeOnPropertyChangedCallback(callback);
    }
}
