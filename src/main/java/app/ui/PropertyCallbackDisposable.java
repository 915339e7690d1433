/*
 * Unregisters a property-changed callback from its observable when the owning DisposableEffect is
 * disposed, pairing with a registration made when the effect started.
 */
package app.ui;

import androidx.databinding.Observable;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * DisposableEffect の破棄時にプロパティ変更コールバックを解除する。
 */
public final class PropertyCallbackDisposable implements DisposableEffectResult {

    public final Observable observable;
    public final PropertyBridgeListener callback;

    public PropertyCallbackDisposable(Observable observable, PropertyBridgeListener callback) {
        this.observable = observable;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // Removes the exact listener instance stored at construction.
        observable.removeOnPropertyChangedCallback(callback);
    }
}
