/*
 * Looks up the Hilt session entry point through the car session's application context each time it
 * is invoked.
 */
package app.auto.actions

import com.sysazo.auto.AutoSession
import dagger.hilt.EntryPoints

class AutoServiceProvider(val owner: AutoSession) : () -> AutoSession.SessionEntryPoint {

    override fun invoke(): AutoSession.SessionEntryPoint {
        val applicationContext = owner.carContext.applicationContext
        return EntryPoints.get(applicationContext, AutoSession.SessionEntryPoint::class.java)
    }
}
