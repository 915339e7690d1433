package app.ui;

import androidx.databinding.ObservableInt;
import j5.k_2;
import k1.h1_2;

public final class ObservableIntListener extends k_2.a_2 {
    public final ObservableInt observable;
    public final h1_2<Integer> target;

    public ObservableIntListener(h1_2<Integer> target, ObservableInt observable) {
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
