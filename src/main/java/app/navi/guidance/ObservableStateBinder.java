/*
 * While registered as a property callback, it mirrors an ObservableField into a Compose
 * MutableState; ObservableDisposable is the type that removes it.
 */
package app.navi.guidance;

// Copies the observable's value into the compose state whenever it changes.
public final class ObservableStateBinder extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final androidx.compose.runtime.MutableState<Object> state;
    public final androidx.databinding.ObservableField<Object> observable;

    public ObservableStateBinder(androidx.compose.runtime.MutableState<Object> state, androidx.databinding.ObservableField<Object> observable) {
        this.state = state;
        this.observable = observable;
    }

    @Override public final void onPropertyChanged(androidx.databinding.Observable sender, int fieldId) {
        // Sender and field id are ignored; the value is reread from the captured field, so an
        // unset field writes null into the state.
        state.setValue(observable.get());
    }
}
