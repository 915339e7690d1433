package app.ui;

import androidx.databinding.ObservableFloat;
import androidx.databinding.Observable;
import k1.h1_2;

public final class ObservableFloatListener extends Observable.OnPropertyChangedCallback {
    public final ObservableFloat observable;
    public final h1_2<Float> target;

    public ObservableFloatListener(ObservableFloat observable, h1_2 target) {
        this.observable = observable;
        this.target = target;
    }

    @Override
    public void onPropertyChanged(Observable sender, int i) {
        // Pushes the observable's current float to target on every callback, whatever the sender
        // or property id.
        this.target.setValue(Float.valueOf(this.observable.get()));
    }
}
