/*
 * Turns data-binding observables into Compose state. Each adapter puts the observable's current
 * value in a remembered MutableState. It registers a property-changed callback that copies each
 * new value into that state and removes the callback when the composable leaves or the receiver
 * changes. remember and DisposableEffect are both keyed on the same observable, so a new
 * observable is read again and subscribed anew. Writing to the returned MutableState does not
 * change the observable.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableField

@Composable
fun ObservableBoolean.observableBooleanAsState(): MutableState<Boolean> {
    // Keyed on the observable, so the value is read again when a different instance is passed;
    // otherwise the first value is kept across recompositions.
    val state = remember(this) { mutableStateOf(this.get()) }
    // The subscription runs only while the composable is in the composition, so no callback stays
    // registered after it leaves.
    DisposableEffect(this) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // sender and propertyId are ignored, so any change notification reads the whole
                // current value again.
                state.value = this@observableBooleanAsState.get()
            }
        }
        this@observableBooleanAsState.addOnPropertyChangedCallback(callback)
        // The same callback instance is removed, which needs the object kept in the local val.
        onDispose { this@observableBooleanAsState.removeOnPropertyChangedCallback(callback) }
    }
    return state
}

@Composable
fun ObservableFloat.observableFloatAsState(): MutableState<Float> {
    val state = remember(this) { mutableStateOf(this.get()) }
    DisposableEffect(this) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                state.value = this@observableFloatAsState.get()
            }
        }
        this@observableFloatAsState.addOnPropertyChangedCallback(callback)
        onDispose { this@observableFloatAsState.removeOnPropertyChangedCallback(callback) }
    }
    return state
}

@Composable
fun ObservableInt.observableIntAsState(): MutableState<Int> {
    val state = remember(this) { mutableStateOf(this.get()) }
    DisposableEffect(this) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                state.value = this@observableIntAsState.get()
            }
        }
        this@observableIntAsState.addOnPropertyChangedCallback(callback)
        onDispose { this@observableIntAsState.removeOnPropertyChangedCallback(callback) }
    }
    return state
}

@Composable
fun <T> ObservableField<T>.observableFieldAsState(): MutableState<T> {
    // Same pattern as above, with get() read as the current value.
    val state = remember(this) { mutableStateOf(this.get() as T) }
    DisposableEffect(this) {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The value is read through get() and cast to T, as in the first read.
                state.value = this@observableFieldAsState.get() as T
            }
        }
        this@observableFieldAsState.addOnPropertyChangedCallback(callback)
        onDispose { this@observableFieldAsState.removeOnPropertyChangedCallback(callback) }
    }
    return state
}

/** The same states for screens that name the observable as an argument. */
object ObservableStateAdapters {
    /**
     * Calls the extension form on the argument, so both forms produce the same state.
     */
    @Composable
    fun observableBooleanAsState(observable: ObservableBoolean): MutableState<Boolean> = observable.observableBooleanAsState()

    @Composable
    fun observableFloatAsState(observable: ObservableFloat): MutableState<Float> = observable.observableFloatAsState()

    @Composable
    fun observableIntAsState(observable: ObservableInt): MutableState<Int> = observable.observableIntAsState()

    @Composable
    fun <T> observableFieldAsState(observable: ObservableField<T>): MutableState<T> = observable.observableFieldAsState()
}
