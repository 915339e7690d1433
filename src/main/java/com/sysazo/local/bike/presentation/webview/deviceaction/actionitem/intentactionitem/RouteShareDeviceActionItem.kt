/*
 * Handles a device action URI that carries a shared route id. It reads the id query parameter and
 * gets PublishedRidersRouteUseCase from the host's Kodein container. It then fetches the route
 * with its detail in a coroutine tied to the fragment's lifecycle, maps it to a route search
 * parameter, and navigates to the route search result screen. A missing id or container ends the
 * action silently, while a failed fetch or an unmappable route shows an error toast.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.presentation.ridersroute.PublishedRidersRouteResultMapper
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import com.sysazo.local.bike.usecase.PublishedRidersRouteUseCase
import kotlinx.coroutines.launch
import timber.log.Timber
import app.map.control.MapController
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.toast

/**
 * クエリの id で共有ルートを取得し、ルート検索結果画面を表示するデバイスアクション。
 */
class RouteShareDeviceActionItem(private val actionUri: Uri) : DeviceActionItem() {

    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        // An absent parameter and an empty string are treated alike: both return before anything
        // is resolved or shown.
        val publicRouteId = actionUri.getQueryParameter(DeviceTagParameter.ID.parameter)
            ?.takeIf { it.isNotEmpty() } ?: return
        // If the host exposes no Kodein container, the action is dropped without feedback.
        val useCase = currentFragment.hostKodein()?.direct?.instance<PublishedRidersRouteUseCase>() ?: return
        // The fetch runs in lifecycleScope, so it is cancelled if the fragment is destroyed before
        // the result arrives.
        currentFragment.lifecycleScope.launch {
            useCase.fetchPublicRouteWithDetail(publicRouteId)
                .onSuccess { detail ->
                    val param = PublishedRidersRouteResultMapper.toRouteSearchParam(detail)
                    // A fetched route that the mapper cannot turn into a search parameter gets the
                    // same toast as a fetch failure, and return@launch ends the coroutine before
                    // navigation.
                    if (param == null) {
                        currentFragment.showErrorToast()
                        return@launch
                    }
                    val args = RouteResultFragmentArgs.Builder(param).build().toBundle()
                    currentFragment.findNavController().navigate(
                        R.id.fragment_route_search_result,
                        args,
                        null
                    )
                }
                .onFailure { e ->
                    Timber.e(e, "[DeviceAction] 共有ルートの取得に失敗 publicRouteId=$publicRouteId")
                    currentFragment.showErrorToast()
                }
        }
    }

    /**
     * Goes through the activity, so no toast is shown once the fragment is detached.
     */
    private fun Fragment.showErrorToast() {
        activity?.toast(R.string.published_riders_route_list_error_fetch)
    }
}
