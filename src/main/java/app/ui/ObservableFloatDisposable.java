/*
 * Undoes a data-binding subscription when a Compose DisposableEffect ends. Dispose removes the
 * captured ObservableFloatListener from the ObservableFloat, after which float changes no longer
 * reach its MutableState.
 */
package app.ui;

import androidx.databinding.ObservableFloat;
import androidx.compose.runtime.DisposableEffectResult;

public final class ObservableFloatDisposable implements DisposableEffectResult {
    public final ObservableFloatListener listener;
    public final ObservableFloat observable;

    public ObservableFloatDisposable(ObservableFloat observable, ObservableFloatListener listener) {
        this.observable = observable;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        this.observable.removeOnPropertyChangedCallback(this.listener);
    }
}
