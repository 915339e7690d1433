package app.quaneren;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps an optional SpotCategoryCallbacks listener and clears it in onCleared, dropping the
 * reference when the ViewModel ends.
 */
public final class SpotCategoryViewModel extends ViewModel {
    @Nullable
    public SpotCategoryCallbacks listener;

    @Override
    public final void onCleared() {
        super.onCleared();
        listener = null;
    }
}
