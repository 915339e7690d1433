/*
 * On dispose, detaches the bridge listener from the ObservableBoolean it was registered on, ending
 * updates to the composable that set up the effect.
 */
package app.ui;

import androidx.databinding.ObservableBoolean;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * Removes the property-changed callback from an ObservableBoolean on dispose.
 */
public final class VisibilityChangeDisposable implements DisposableEffectResult {

    public final ObservableBoolean observable;
    public final BooleanBridgeListener callback;

    public VisibilityChangeDisposable(ObservableBoolean observable, BooleanBridgeListener callback) {
        this.observable = observable;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // Removes the exact listener instance stored at construction.
        observable.removeOnPropertyChangedCallback(callback);
    }
}
