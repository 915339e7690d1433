/*
 * Each call creates a new Kodein module named PermissionModule, initialised by a
 * TravelViewModelBinder that holds the given activity; Java callers can call it as a static
 * method.
 */
package app.di2

import android.app.Activity
import org.kodein.di.Kodein

/**
 * Permission module factory.
 */
object PermissionModuleProvider {
    @JvmStatic
    fun createPermissionModule(activity: Activity): Kodein.Module = Kodein.Module(
        "PermissionModule",
        init = TravelViewModelBinder(activity)
    )
}
