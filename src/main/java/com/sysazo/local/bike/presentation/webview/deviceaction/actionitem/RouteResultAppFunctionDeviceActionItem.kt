/*
 * Turns a device-tag URI into a route search. The goal and an optional start come from query
 * parameters, and a missing start falls back to the last stored location. After a short delay the
 * route result screen opens with a DeviceAction argument. A missing goal, or a start that cannot
 * be resolved, ends in a route-search error snackbar.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.route.RouteSpotName
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.presentation.routesearch.result.DeviceAction
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFragmentArgs
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultLocation
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.map.control.MapController
import app.settings.LastLocationPrefs
import app.util8.snack

/**
 * 遷移先画面で2点情報から経路検索する機能
 *
 */
class RouteResultAppFunctionDeviceActionItem(actionUri: Uri) : DeviceActionItem() {

    /**
     * An absent name falls back to Unknown. sName is a var because invoke renames the start to
     * Current when no start coordinates were given.
     */
    private var sName: String = actionUri.getQueryParameter(DeviceTagParameter.S_NAME.parameter)
        ?: RouteSpotName.Unknown.name
    /**
     * toIntOrNull treats a non-numeric value as missing, the same as an absent parameter.
     */
    private var sLat = actionUri.getQueryParameter(DeviceTagParameter.S_LAT.parameter)?.toIntOrNull()
    private var sLon = actionUri.getQueryParameter(DeviceTagParameter.S_LON.parameter)?.toIntOrNull()
    private val gName: String =
        actionUri.getQueryParameter(DeviceTagParameter.G_NAME.parameter)
            ?: RouteSpotName.Unknown.name
    private val gLat = actionUri.getQueryParameter(DeviceTagParameter.G_LAT.parameter)?.toIntOrNull()
    private val gLon = actionUri.getQueryParameter(DeviceTagParameter.G_LON.parameter)?.toIntOrNull()
    /**
     * String.toBoolean is true only for "true", ignoring case. Any other value, or an absent
     * parameter, gives false.
     */
    private val isNavigationEnableFreeMember =
        actionUri.getQueryParameter(DeviceTagParameter.IS_NAVI_FREE.parameter)?.toBoolean() ?: false

    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        // Both goal coordinates are required. The return hands back errorSnack's Unit.
        if (gLat == null || gLon == null) return currentFragment.errorSnack()
        var sSearchType: PeltaRiaType = PeltaRiaType.NORMAL
        val context = currentFragment.requireContext()
        val lastLocationPrefs = LastLocationPrefs(context)
        // Start位置の指定がない場合、現在地を使用し、その場合は検索タイプを CURRENT とする
        if (sLat == null || sLon == null) {
            sName = RouteSpotName.Current.name
            sSearchType = PeltaRiaType.CURRENT
        }
        // The prefs fallback is compared with -1 below. For example, with no start parameters and
        // a stored latitudeIndex of -1, the action ends with the error snackbar.
        val startLat = sLat ?: lastLocationPrefs.latitudeIndex
        val startLon = sLon ?: lastLocationPrefs.longitudeIndex
        // 出発地の座標が得られない場合、エラー
        if (startLat == -1 || startLon == -1) return currentFragment.errorSnack()
        // The search departs at the moment of invocation, with START as the time basis.
        val args = RouteResultFragmentArgs.Builder(
            DeviceAction(
                RouteResultLocation(
                    sName,
                    startLat,
                    startLon,
                    null,
                    null,
                    null,
                    sSearchType,
                ),
                RouteResultLocation(
                    gName,
                    gLat,
                    gLon,
                ),
                null,
                Date(),
                RouteTimeBasis.START,
                null,
                isNavigationEnableFreeMember,
                null,
                null,
            )
        ).build().toBundle()
        // 500ms待ってから経路結果画面へ遷移する
        currentFragment.lifecycleScope.launch {
            // The arguments are built before the wait. Because the launch is tied to
            // lifecycleScope, the navigation is dropped if the fragment is destroyed within these
            // 500 ms.
            delay(500)
            currentFragment.findNavController()
                .navigate(
                    R.id.fragment_route_search_result,
                    args
                )
        }
    }

    private fun Fragment.errorSnack() {
        this.view.snack(R.string.route_search_error)
    }
}
