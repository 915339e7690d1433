package app.action

import androidx.car.app.CarContext
import dagger.hilt.android.EntryPointAccessors

/**
 * Fetches the emergency call screen's view model from the application-level entry point declared
 * by EmergencyCallScreen.ViewModelEntryPoint.
 */
internal class ViewModelInitializer(
    private val carContext: CarContext
) : () -> EmergencyCallAutoViewModel {

    override fun invoke(): EmergencyCallAutoViewModel =
        EntryPointAccessors.fromApplication(
            carContext.applicationContext,
            EmergencyCallScreen.ViewModelEntryPoint::class.java
        ).viewModel()
}
