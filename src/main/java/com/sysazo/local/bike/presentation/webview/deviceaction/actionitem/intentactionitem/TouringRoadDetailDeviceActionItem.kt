/*
 * Shows a touring road's detail screen for the id carried in a device action URI. It gets
 * TouringRoadUseCase from the host's Kodein container and loads the road detail in a
 * lifecycle-bound coroutine. The loaded item itself is passed as the screen's argument, so the
 * data is fetched before navigating. A failed load is logged and reported with a toast instead.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.presentation.touringroad.detail.TouringRoadDetailFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import kotlinx.coroutines.launch
import timber.log.Timber
import app.map.control.MapController
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.toast

class TouringRoadDetailDeviceActionItem(private val actionUri: Uri) : DeviceActionItem() {

    override fun invoke(
        currentFragment: Fragment,
        mapStateController: MapController
    ) {
        // An absent or empty id returns without any feedback, as does a missing container on the
        // next line.
        val roadId = actionUri.getQueryParameter(DeviceTagParameter.ID.parameter)
            ?.takeIf { it.isNotEmpty() } ?: return
        val useCase = currentFragment.hostKodein()?.direct?.instance<TouringRoadUseCase>() ?: return

        // Navigation happens only after getDetail succeeds, and the coroutine is cancelled along
        // with the fragment's lifecycle.
        currentFragment.lifecycleScope.launch {
            useCase.getDetail(roadId)
                .onSuccess { item ->
                    val args = TouringRoadDetailFragmentArgs.Builder(item).build().toBundle()
                    currentFragment.findNavController().navigate(
                        R.id.fragment_touring_road_detail,
                        args,
                        null
                    )
                }
                .onFailure { e ->
                    Timber.e(e, "[DeviceAction] ツーリングロード詳細の取得に失敗 roadId=$roadId")
                    // When the fragment is detached, activity is null and the toast is skipped,
                    // although the error is still logged.
                    currentFragment.activity?.toast(R.string.touring_road_error_fetch)
                }
        }
    }
}
