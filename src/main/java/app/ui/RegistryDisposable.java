/*
 * Detaches a list-change observer from an ObservableArrayList when a Compose DisposableEffect is
 * disposed, so list edits after disposal no longer reach the ListChangeObserver.
 */
package app.ui;

import androidx.databinding.ObservableArrayList;
import androidx.compose.runtime.DisposableEffectResult;

public final class RegistryDisposable implements DisposableEffectResult {
    public final ListChangeObserver listener;
    public final ObservableArrayList registry;

    public RegistryDisposable(ObservableArrayList registry, ListChangeObserver listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        // Passes the same listener given at construction to removeOnListChangedCallback.
        this.registry.removeOnListChangedCallback(this.listener);
    }
}
