package app.ui;

import androidx.databinding.ObservableInt;
import j5.k_2;
import androidx.compose.runtime.MutableState;

public final class ObservableIntListener extends k_2.a_2 {
    public final ObservableInt observable;
    public final MutableState<Integer> target;

    public ObservableIntListener(MutableState<Integer> target, ObservableInt observable) {
        this.target = target;
        this.observable = observable;
    }

    @Override
    public void onPropertyChanged(k_2 sender, int i) {
        // Reads the observable's current value on every callback, whatever the sender or property
        // id, and boxes it for target.
        this.target.setValue(Integer.valueOf(this.observable.get()));
    }
}
