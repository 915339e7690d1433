/*
 * Ends an ObservableInt subscription for a Compose DisposableEffect. Dispose unregisters the
 * captured ObservableIntListener, so the linked MutableState stops following the int.
 */
package app.ui;

import androidx.databinding.ObservableInt;
import androidx.compose.runtime.DisposableEffectResult;

public final class ObservableIntDisposable implements DisposableEffectResult {
    public final ObservableIntListener listener;
    public final ObservableInt observable;

    public ObservableIntDisposable(ObservableInt observable, ObservableIntListener listener) {
        this.observable = observable;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        this.observable.removeOnPropertyChangedCallback(this.listener);
    }
}
