/*
 * Keeps two Android Auto display switches, guide list and target image, as LiveData seeded from
 * AutoSettingsRepository when the view model is built. Each toggle flips the held value, writes
 * the new value back to the repository and sends an ON or OFF analytics event.
 */
package com.sysazo.ui.fragment.settings.auto

import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import settings.AutoSettingsRepository

class AndroidAutoSettingViewModel(
    private val context: Context
) : ViewModel() {
    private val _guideListFlow = MutableLiveData(AutoSettingsRepository.isGuideListEnabled(context))
    val guideListFlow: LiveData<Boolean> = _guideListFlow

    private val _targetImageFlow = MutableLiveData(AutoSettingsRepository.isTargetImageEnabled(context))
    val targetImageFlow: LiveData<Boolean> = _targetImageFlow

    fun toggleGuideList() {
        // A null current value skips the whole toggle, so nothing is stored or tracked. Setting
        // LiveData.value must happen on the main thread.
        _guideListFlow.value?.let { state ->
            val newValue = !state
            _guideListFlow.value = newValue
            AutoSettingsRepository.setGuideListEnabled(context, newValue)
            if (newValue) {
                AnalyticsTracker.sendEvent("AA_Setting_GuideList_ON")
            } else {
                AnalyticsTracker.sendEvent("AA_Setting_GuideList_OFF")
            }
        }
    }

    fun toggleTargetImage() {
        // Same flow as toggleGuideList: flip, persist, then track the new state.
        _targetImageFlow.value?.let { state ->
            val newValue = !state
            _targetImageFlow.value = newValue
            AutoSettingsRepository.setTargetImageEnabled(context, newValue)
            if (newValue) {
                AnalyticsTracker.sendEvent("AA_Setting_TargetImage_ON")
            } else {
                AnalyticsTracker.sendEvent("AA_Setting_TargetImage_OFF")
            }
        }
    }
}
