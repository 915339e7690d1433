/*
 * Copies an ObservableInt into a Compose MutableState. Every property-change callback reads the
 * observable's current value, boxes it and sets it on the target; ObservableIntDisposable removes
 * the callback again.
 */
package app.ui;

import androidx.databinding.ObservableInt;
import androidx.databinding.Observable;
import androidx.compose.runtime.MutableState;

public final class ObservableIntListener extends Observable.OnPropertyChangedCallback {
    public final ObservableInt observable;
    public final MutableState<Integer> target;

    public ObservableIntListener(MutableState<Integer> target, ObservableInt observable) {
        this.target = target;
        this.observable = observable;
    }

    @Override
    public void onPropertyChanged(Observable sender, int i) {
        this.target.setValue(Integer.valueOf(this.observable.get()));
    }
}
