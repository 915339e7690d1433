package app.di2

import android.content.Context
import app.settings.ContextWrapper2
import di.binding.p_2

class LocalDatabaseProvider2(@JvmField val context: Context) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        // The scope is cast but never read, and each call wraps the captured context anew.
        arg as p_2<*>
        return ContextWrapper2(context)
    }
}
