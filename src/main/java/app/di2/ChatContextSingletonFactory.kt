package app.di2

import android.content.Context
import app.settings.AppContext

class ChatContextSingletonFactory(
    val context: Context
) : Function1<iz.p_2<*>, AppContext> {
    /**
     * Every call returns a new AppContext wrapping the context captured at construction.
     */
    override fun invoke(singleton: iz.p_2<*>): AppContext {
        return AppContext(context)
    }
}
