/*
 * Fetches the analytics user-property use case from the Hilt entry point on the application
 * context, and callers receive it only as Any.
 */
package app.auto.actions

import app.di2.AnalyticsUserPropertyProvider
import com.sysazo.auto.AutoSession
import dagger.hilt.EntryPoints

class SpotServiceProvider(val owner: AutoSession) : () -> Any {

    override fun invoke(): Any {
        val applicationContext = owner.carContext.applicationContext
        return EntryPoints.get(applicationContext, AnalyticsUserPropertyProvider::class.java)
            .analyticsUserPropertyUseCase
    }
}
