/*
 * Keeps the context only weakly, so holding it never prevents collection.
 */
package app.di

import android.content.Context
import java.lang.ref.WeakReference

class ContextHolder(context: Context) {
    val contextRef = WeakReference<Context>(context)
}
