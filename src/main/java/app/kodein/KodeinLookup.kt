package app.kodein

import android.content.Context
import android.content.ContextWrapper
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

internal object KodeinLookup {
    /**
     * Walks the wrapper chain of [context] for a [KodeinAware] other than [excluded], falling back
     * to the application context.
     */
    internal fun findKodein(context: Context, excluded: Any?): Kodein {
        var current: Context? = context
        while (current != null) {
            // Skipping excluded keeps the caller's own Kodein from being returned.
            if (current != excluded && current is KodeinAware) return current.kodein
            current = if (current is ContextWrapper) current.baseContext else null
        }
        // Fails with ClassCastException when the application context is not KodeinAware.
        return (context.applicationContext as KodeinAware).kodein
    }
}
