/*
 * Handles a device action URI by reading a search word from its query and taking the last saved
 * location as the search origin. It then writes both into the activity-scoped
 * PeltaRiaConditionHolder and navigates to the free-word result screen. The holder is shared at
 * activity scope, so the result screen can read the values set here.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.fenmetia.result.PeltaRiaConditionHolder
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import app.settings.LastLocationPrefs
import app.map.control.MapController
import androidx.navigation.fragment.NavHostFragment

class FenmeTiaSearchIntentDeviceActionItem(
    private val actionUri: Uri
) : DeviceActionItem() {

    /**
     * Returns without navigating if the URI has neither a WORD nor a KEYWORD parameter (WORD wins
     * when both are present), or if no last location is stored.
     */
    override fun invoke(
        currentFragment: Fragment,
        mapStateController: MapController
    ) {
        // tagからword取得
        val word = actionUri.getQueryParameter(DeviceTagParameter.WORD.parameter)
            ?: actionUri.getQueryParameter(DeviceTagParameter.KEYWORD.parameter)
            ?: return
        // 起点
        val coord = LastLocationPrefs(currentFragment.requireContext())
            .lastLocation
            ?.first
            ?: return
        // 検索条件の設定
        val peltaRiaConditionHolderViewModel by currentFragment.activityViewModels<PeltaRiaConditionHolder>()
        // The conditions are filled in before navigate is called, so the result screen sees them
        // when it opens.
        peltaRiaConditionHolderViewModel.apply {
            this.coord = coord
            this.word = word
            this.considerDistanceScore = true
        }
        // 画面遷移
        NavHostFragment.findNavController(currentFragment).navigate(R.id.fragment_free_word_result)
    }
}
