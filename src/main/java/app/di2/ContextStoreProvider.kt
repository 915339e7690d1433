package app.di2

import android.content.Context
import app.settings.JsonAdapterHolder
import di.binding.Binder2

class ContextStoreProvider(val appContext: Context) : Function1<Binder2, JsonAdapterHolder> {

    /**
     * Ignores the binder; each call wraps the same application context in a new holder.
     */
    override fun invoke(binder: Binder2): JsonAdapterHolder {
        return JsonAdapterHolder(appContext)
    }
}
