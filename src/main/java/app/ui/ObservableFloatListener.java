/*
 * Mirrors an ObservableFloat into a Compose MutableState. On each property-change callback it
 * reads the current value from its own observable field, not from the sender, and stores it boxed
 * in the target; ObservableFloatDisposable later removes it.
 */
package app.ui;

import androidx.databinding.ObservableFloat;
import androidx.databinding.Observable;
import androidx.compose.runtime.MutableState;

public final class ObservableFloatListener extends Observable.OnPropertyChangedCallback {
    public final ObservableFloat observable;
    public final MutableState<Float> target;

    public ObservableFloatListener(ObservableFloat observable, MutableState target) {
        this.observable = observable;
        this.target = target;
    }

    @Override
    public void onPropertyChanged(Observable sender, int i) {
        this.target.setValue(Float.valueOf(this.observable.get()));
    }
}
