package app.di2

import android.content.Context
import app.settings.AccountPrefs

class CycleContextSingletonFactory(
    val context: Context
) : Function1<iz.p_2<*>, AccountPrefs> {
    /**
     * Every call returns a new AccountPrefs built on the captured context.
     */
    override fun invoke(singleton: iz.p_2<*>): AccountPrefs {
        return AccountPrefs(context)
    }
}
