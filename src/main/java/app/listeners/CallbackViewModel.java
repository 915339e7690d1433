/*
 * Holds an optional Refreshable callback and drops it in onCleared so it is not held afterward.
 */
package app.listeners;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.Nullable;

public final class CallbackViewModel extends ViewModel {
    @Nullable
    public Refreshable callback;

    @Override
    public void onCleared() {
        super.onCleared();
        this.callback = null;
    }
}
