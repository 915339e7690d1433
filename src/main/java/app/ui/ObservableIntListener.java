package app.ui;

import androidx.databinding.ObservableInt;
import androidx.databinding.Observable;
import k1.h1_2;

public final class ObservableIntListener extends Observable.OnPropertyChangedCallback {
    public final ObservableInt observable;
    public final h1_2<Integer> target;

    public ObservableIntListener(h1_2<Integer> target, ObservableInt observable) {
        this.target = target;
        this.observable = observable;
    }

    @Override
    public void onPropertyChanged(Observable sender, int i) {
        // Reads the observable's current value on every callback, whatever the sender or property
        // id, and boxes it for target.
        this.target.setValue(Integer.valueOf(this.observable.get()));
    }
}
