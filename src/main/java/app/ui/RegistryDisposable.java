package app.ui;

import j5.l_2;
import androidx.compose.runtime.DisposableEffectResult;

public final class RegistryDisposable implements DisposableEffectResult {
    public final ListChangeObserver listener;
    public final l_2 registry;

    public RegistryDisposable(l_2 registry, ListChangeObserver listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        // Passes the same listener given at construction to registry.o.
        this.registry.o(this.listener);
    }
}
