/*
 * Function object that, each invocation, fetches a fresh store from DatabaseBuilder using the
 * controller's application context.
 */
package app.kodein2

import entrypointaccess.DatabaseBuilder
import app.di2.ReferenceHolder

class ApiProvider(@JvmField val mapDirector: MapGuidanceController) :
    () -> Any by {
        DatabaseBuilder.obtain(
            mapDirector.context.applicationContext,
            ReferenceHolder::class.java,
        ).getStore()
    }
