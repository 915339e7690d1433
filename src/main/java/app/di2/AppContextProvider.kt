package app.di2

import android.content.Context
import app.settings.ServiceContextHolder
import di.binding.SingletonBinder

class AppContextProvider(val context: Context) : Function1<SingletonBinder, ServiceContextHolder> {
    override fun invoke(binder: SingletonBinder): ServiceContextHolder {
        // The binder is ignored, and every call wraps the same captured context.
        return ServiceContextHolder(this.context)
    }
}
