/*
 * A function object that fetches the emergency-call view model through a Hilt entry point on the
 * application context; AutoSettingsScreen invokes it once, lazily.
 */
package car.auto

import androidx.car.app.CarContext
import dagger.hilt.android.EntryPointAccessors

internal class ViewModelProvider(
    private val carContext: CarContext
) : () -> EmergencyCallViewModel2 {

    override fun invoke(): EmergencyCallViewModel2 =
        EntryPointAccessors.fromApplication(
            carContext.applicationContext,
            AutoSettingsScreen.ViewModelOwner::class.java
        ).getViewModel()
}
