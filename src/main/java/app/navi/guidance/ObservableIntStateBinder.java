/*
 * While registered as a property callback, it mirrors an ObservableInt into a Compose
 * MutableState; ObservableIntDisposable is the type that unregisters it.
 */
package app.navi.guidance;

import androidx.databinding.ObservableInt;

// Copies the observable int into the compose state whenever it changes.
public final class ObservableIntStateBinder extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final androidx.compose.runtime.MutableState<Integer> state;
    public final ObservableInt observable;

    public ObservableIntStateBinder(androidx.compose.runtime.MutableState<Integer> state, ObservableInt observable) {
        this.state = state;
        this.observable = observable;
    }

    @Override public final void onPropertyChanged(androidx.databinding.Observable sender, int fieldId) {
        // Sender and field id are ignored; the current value is reread from the captured
        // observable, not from sender, and autoboxed.
        state.setValue(observable.get());
    }
}
