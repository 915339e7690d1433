package app.ui;

import observable.PropertyObservable;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * DisposableEffect の破棄時にプロパティ変更コールバックを解除する。
 */
public final class PropertyCallbackDisposable implements DisposableEffectResult {

    public final PropertyObservable observable;
    public final PropertyBridgeListener callback;

    public PropertyCallbackDisposable(PropertyObservable observable, PropertyBridgeListener callback) {
        this.observable = observable;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // Removes only the callback stored at construction, so pass the listener object that was
        // registered, not a new one.
        observable.removeOnPropertyChangedCallback(callback);
    }
}
