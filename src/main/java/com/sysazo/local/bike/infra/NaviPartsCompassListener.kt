package com.sysazo.local.bike.infra

import com.sysazo.naviparts.NaviPartsFragment
import compass.CompassOrientationSensor

/**
 * Hands the phone's compass heading to the navi parts' view models that are in compass mode,
 * whose compass panel draws it (AbstractLayoutViewModel.heading).
 */
class NaviPartsCompassListener(private val fragment: NaviPartsFragment) : CompassOrientationSensor.Listener {
    override fun onOrientationChanged(azimuth: Float) {
        for (viewModel in fragment.viewModels) {
            if (viewModel.compassEnabled.value) {
                viewModel.heading.set(azimuth)
            }
        }
    }
}
