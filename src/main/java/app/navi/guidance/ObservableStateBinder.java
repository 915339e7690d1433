package app.navi.guidance;

// Copies the observable's value into the compose state whenever it changes.
public final class ObservableStateBinder extends j5.k_2.a_2 {
    public final androidx.compose.runtime.MutableState<Object> state;
    public final j5.n_2<Object> observable;

    public ObservableStateBinder(androidx.compose.runtime.MutableState<Object> state, j5.n_2<Object> observable) {
        this.state = state;
        this.observable = observable;
    }

    /**
     * Sender and fieldId are ignored, so any property change pushes the current value into the
     * state.
     */
    @Override public final void onPropertyChanged(j5.k_2 sender, int fieldId) {
        state.setValue(observable.c);
    }
}
