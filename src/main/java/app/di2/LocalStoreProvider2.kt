package app.di2

import android.content.Context
import app.settings.ContextRef
import di.binding.Binder2

class LocalStoreProvider2(val appContext: Context) : Function1<Binder2, ContextRef> {

    /**
     * Ignores the binder; each call returns a new ContextRef over the same context.
     */
    override fun invoke(binder: Binder2): ContextRef {
        return ContextRef(appContext)
    }
}
