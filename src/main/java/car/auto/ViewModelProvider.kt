package car.auto

import androidx.car.app.CarContext
import app.di.EntryPointAccessor

/**
 * Fetches the view model from the application-level entry point declared by
 * AutoSettingsScreen.ViewModelOwner.
 */
class ViewModelProvider(
    private val carContext: CarContext
) : () -> EmergencyCallViewModel2 {

    override fun invoke(): EmergencyCallViewModel2 =
        EntryPointAccessor.fromApplication(
            carContext.applicationContext,
            AutoSettingsScreen.ViewModelOwner::class.java
        ).getViewModel()
}
