/*
 * Applies the user location icon chosen on a device tag through MapSettingUseCase, confirms with a
 * snackbar, and may ask once for a review.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.setting.MapGarage
import com.sysazo.local.bike.presentation.userlocaiton.setting.UserLocationSettingFragment
import com.sysazo.local.bike.usecase.MapSettingUseCase
import app.map.control.MapController
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.userlocation.presetItemIds
import app.util8.snack

/**
 * ユーザーアイコンを選択するアクションアイテム
 */
class SelectUserLocationDeviceActionItem(actionUri: Uri) : DeviceActionItem() {

    /**
     * A missing parameter gives an empty id, which falls through to setUserLocation.
     */
    private val itemId: String =
        actionUri.getQueryParameter(DeviceTagParameter.ITEM_ID.parameter) ?: ""

    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        val msuc = currentFragment.hostKodein()?.direct?.instance<MapSettingUseCase>() ?: return
        when {
            // syvinex と arrow_red は矢印のガレージとして設定する
            itemId == "syvinex" || itemId == "arrow_red" -> {
                msuc.setGarage(MapGarage.ARROW)
            }

            else -> {
                msuc.setUserLocation(itemId)
            }
        }
        currentFragment.view.snack(R.string.user_location_changed)
        // The review is skipped once it has been shown, or for preset items. Otherwise the flag is
        // set before the cast, so it stays set even when the fragment is not a
        // UserLocationSettingFragment and no review appears.
        if (msuc.isUserLocationSettingReviewShowed || presetItemIds.contains(itemId)) return
        msuc.setUserLocationSettingReviewShowed(true)
        (currentFragment as? UserLocationSettingFragment)?.showReview()
    }
}
