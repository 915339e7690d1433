package app.ui

class ListenerRegistrationEffect(
    val registrar: androidx.databinding.ObservableArrayList,
    val stateHolder: androidx.compose.runtime.MutableState
) : Function1<k1.f0_2, RegistryDisposable> {

    /**
     * Each call registers a new ListChangeObserver. The disposable keeps both the registrar and
     * that observer.
     */
    override fun invoke(effectContext: k1.f0_2): RegistryDisposable {
        val callback = ListChangeObserver(this.stateHolder)
        this.registrar.M(callback)
        return RegistryDisposable(this.registrar, callback)
    }

}
