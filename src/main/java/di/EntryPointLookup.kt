package di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/**
 * Finds a Hilt entry point on the application of [Context]. Answers null when the application
 * holds no Hilt component that provides it.
 */
object EntryPointLookup {
    @JvmStatic
    fun <T : Any> get(context: Context, entryPoint: Class<T>): T? =
        try {
            EntryPointAccessors.fromApplication(context.applicationContext, entryPoint)
        } catch (e: IllegalStateException) {
            null
        } catch (e: ClassCastException) {
            null
        }
}
