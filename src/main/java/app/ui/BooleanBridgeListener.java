package app.ui;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.Observable;
import androidx.compose.runtime.MutableState;

public final class BooleanBridgeListener extends Observable.OnPropertyChangedCallback {
    public final MutableState<Boolean> target;
    public final ObservableBoolean source;

    public BooleanBridgeListener(MutableState<Boolean> target, ObservableBoolean source) {
        this.target = target;
        this.source = source;
    }

    /**
     * Copies the observed flag's current value into the target state.
     */
    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        // Both callback arguments are ignored. Every notification pushes source.get() into target
        // again, whichever property changed.
        target.setValue(source.get());
    }
}
