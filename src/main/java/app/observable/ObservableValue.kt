package app.observable

import androidx.databinding.ObservableField

/**
 * An ObservableField that is built with a value and is read and written through [value]; setting
 * it notifies the field's callbacks like set().
 */
open class ObservableValue<T>(initial: T) : ObservableField<T>(initial) {

    @Suppress("UNCHECKED_CAST")
    var value: T
        get() = get() as T
        set(value) = set(value)

    /** Sets the value, as writing [value] does. */
    fun update(value: T) = set(value)
}
