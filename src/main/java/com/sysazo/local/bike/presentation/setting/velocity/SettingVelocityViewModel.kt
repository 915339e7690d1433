/*
 * Holds the velocity settings screen state as observable fields for data binding, loaded once from
 * the navigation setting use case at construction. Display and guidance clicks ask the navigator
 * to open a dialog. The chosen value returns through the matching setter, which updates the field
 * and then persists it, while the speed-limit click flips and persists in one step.
 */
package com.sysazo.local.bike.presentation.setting.velocity

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.bike.data.setting.VelocityDisplay
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.NavigationSettingUseCase

class SettingVelocityViewModel(
    navigator: SettingVelocityNavigator?,
    private val naviSettingUseCase: NavigationSettingUseCase
) : ToolbarViewModel(navigator) {

    /**
     * Kept as a nullable copy so onCleared can drop the view reference; clicks after that do
     * nothing.
     */
    private var navigator : SettingVelocityNavigator? = navigator

    // View表示.
    val velocityDisplay = ObservableField<VelocityDisplay>(VelocityDisplay.OFF)
    val velocityGuidance = ObservableField<VelocityDisplay>(VelocityDisplay.OFF)
    val isVelocityLimit = ObservableBoolean(false)

    init {
        velocityDisplay.set(naviSettingUseCase.getVelocityDisplay())
        velocityGuidance.set(naviSettingUseCase.getVelocityGuidance())
        isVelocityLimit.set(naviSettingUseCase.isVelocitySpeedLimit())
    }

    override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    /* Click */

    fun onClickVelocityDisplay() {
        navigator?.showDisplayVelocityDialog(velocityDisplay.get())
    }

    fun onClickVelocityGuidance() {
        navigator?.showGuidanceVelocityDialog(velocityGuidance.get())
    }

    fun onClickVelocityLimit() {
        isVelocityLimit.set(!isVelocityLimit.get())
        // Reads back the flipped value, so the stored value matches what the screen shows.
        naviSettingUseCase.setVelocitySpeedLimit(isVelocityLimit.get())
    }

    /* API */

    fun setVelocityDisplay(setting: VelocityDisplay) {
        velocityDisplay.set(setting)
        naviSettingUseCase.setVelocityDisplay(setting)
    }

    fun setVelocityGuidance(setting: VelocityDisplay) {
        velocityGuidance.set(setting)
        naviSettingUseCase.setVelocityGuidance(setting)
    }
}
