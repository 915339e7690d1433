/*
 * Reads the spots parameter from the action URI once, at construction, and on invoke chooses
 * between a failure dialog and navigation to route search top. When the parameter is present,
 * createSpotList parses it with Moshi into RouteCreateTopSpots and converts it to spots.
 * navigateToRouteSearchTop wraps that list in a designated-route bundle, and passes no bundle when
 * the parameter was absent.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.deviceaction.RouteCreateTopSpots
import com.sysazo.local.bike.data.route.search.DesignatedRouteSearchSpotData
import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragmentArgs
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import timber.log.Timber
import app.map.control.MapController
import androidx.navigation.fragment.findNavController
import app.util8.showMaterialDialog as showDefaultDialog

/**
 * 周遊ノートからルートを作成する遷移 device tag を処理する DeviceActionItem
 * spots パラメータが存在する場合はそれを指定して経路探索 TOP へ、存在しない場合はそのまま経路探索 TOP へ遷移する
 * spots の地点数が足りない場合は読み込み失敗ダイアログを表示する
 */
class RouteCreateTopDeviceActionItem(actionUri: Uri) : DeviceActionItem() {
    private val spotsJson: String? = actionUri.getQueryParameter(DeviceTagParameter.SPOTS.parameter)

    override operator fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        // isValid is true only for a present, non-empty parameter; an absent or empty one leads
        // straight to plain navigation rather than to the dialog.
        spotsJson.isNullOrEmpty().not().let { isValid ->
            val spotList = if (isValid) {
                createSpotList(jsonString = spotsJson.orEmpty())
            } else {
                null
            }
            // Parse failures come back as an empty list, so both bad JSON (0 spots) and a single
            // spot (1 < 2) end here without navigating.
            if (isValid && spotList.orEmpty().size < MIN_SPOT_COUNT) {
                return showReadFailureDialog(currentFragment)
            }
            navigateToRouteSearchTop(
                currentFragment = currentFragment,
                designatedRouteSearchSpotData = if (isValid) {
                    DesignatedRouteSearchSpotData(spotList.orEmpty(), null, false, true, true)
                } else {
                    null
                }
            )
        }
    }

    /**
     * JSON 文字列から Spot リストを生成する
     */
    private fun createSpotList(jsonString: String): List<Spot> =
        runCatching {
            // Any exception from building the adapter or parsing is caught; a JSON null literal
            // gives null, and orEmpty turns both cases into an empty list.
            Moshi.Builder().build()
                .adapter<RouteCreateTopSpots>(RouteCreateTopSpots::class.java, Util.NO_ANNOTATIONS, null)
                .fromJson(jsonString)
                ?.toSpotList()
        }.onFailure {
            // The tag applies to the next Timber log call, so the debug message below is logged
            // under DeviceAction.
            Timber.tag(LOG_TAG)
            Timber.d(it, "failed to parse spots parameter")
        }.getOrNull().orEmpty()

    /**
     * 経路探索 TOP へ遷移する
     */
    private fun navigateToRouteSearchTop(
        currentFragment: Fragment,
        designatedRouteSearchSpotData: DesignatedRouteSearchSpotData?
    ) {
        val args = designatedRouteSearchSpotData?.let {
            RouteSearchTopFragmentArgs
                .Builder()
                .setDesignatedRouteSpotData(it)
                .build()
                .toBundle()
        }
        currentFragment.findNavController().navigate(R.id.fragment_route_search_top, args, null)
    }

    /** 読み込み失敗ダイアログを表示する */
    private fun showReadFailureDialog(currentFragment: Fragment) {
        currentFragment.showDefaultDialog(true) {
            content(R.string.route_create_from_touring_note_read_failure)
            positiveText(R.string.ok)
        }
    }

    companion object {
        private const val LOG_TAG = "DeviceAction"
        private const val MIN_SPOT_COUNT = 2
    }
}
