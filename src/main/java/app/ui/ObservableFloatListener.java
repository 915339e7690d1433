package app.ui;

import androidx.databinding.ObservableFloat;
import j5.k_2;
import androidx.compose.runtime.MutableState;

public final class ObservableFloatListener extends k_2.a_2 {
    public final ObservableFloat observable;
    public final MutableState<Float> target;

    public ObservableFloatListener(ObservableFloat observable, MutableState target) {
        this.observable = observable;
        this.target = target;
    }

    @Override
    public void onPropertyChanged(k_2 sender, int i) {
        // Pushes the observable's current float to target on every callback, whatever the sender
        // or property id.
        this.target.setValue(Float.valueOf(this.observable.get()));
    }
}
