/*
 * A function object that returns the store of the DatabaseBuilder instance for ReferenceHolder,
 * obtained with the application context.
 */
package app.mapui

import android.content.Context
import notification.DatabaseBuilder
import app.di2.ReferenceHolder

class ServiceProvider(val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        return DatabaseBuilder.getInstance(context.applicationContext, ReferenceHolder::class.java).store
    }
}
