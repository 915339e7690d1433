/*
 * Registers a list-change observer built around stateHolder on the observable list. It returns a
 * RegistryDisposable that is given both the list and that same callback.
 */
package app.ui

class ListenerRegistrationEffect(
    val registrar: androidx.databinding.ObservableArrayList<Any?>,
    val stateHolder: androidx.compose.runtime.MutableState<List<Any?>>
) : Function1<androidx.compose.runtime.DisposableEffectScope, RegistryDisposable> {

    override fun invoke(effectContext: androidx.compose.runtime.DisposableEffectScope): RegistryDisposable {
        val callback = ListChangeObserver(this.stateHolder)
        this.registrar.addOnListChangedCallback(callback)
        return RegistryDisposable(this.registrar, callback)
    }

}
