package app.ui;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.compose.runtime.MutableState;

public final class PropertyBridgeListener extends Observable.OnPropertyChangedCallback {
    public final MutableState<Object> target;
    public final ObservableField<Object> source;

    public PropertyBridgeListener(MutableState<Object> target, ObservableField<Object> source) {
        this.target = target;
        this.source = source;
    }

    /**
     * Copies the observed field's current value into the target state.
     */
    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        // Both callback arguments are ignored, so any property change on the observable pushes
        // source.get() into target again.
        target.setValue(source.get());
    }
}
