/*
 * Builds the travel web view URL for one rally detail page from the master id and rally id in the
 * action URI and the base URL taken from the hosting fragment's Kodein container.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.TravelUrls
import com.sysazo.local.bike.presentation.travel.TravelWebViewFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import app.map.control.MapController
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal class TravelRallyDetailActionItem(private val actionUri: Uri) :
    NativeContentsDeviceActionItem() {
    override val destinationId: Int = R.id.fragment_travel_web_view

    override fun action(currentFragment: Fragment, mapStateController: MapController) {
        val environment = currentFragment.hostKodein()
            ?.let { di -> di.direct.instance<AppUrls>() }
        // If no container is found, nothing happens and args stays as it was.
        if (environment != null) {
            // A missing master id or rally id returns early with args untouched, so both must be
            // present before a URL is built.
            val masterId = actionUri.getQueryParameter(DeviceTagParameter.TRAVEL_MASTER_ID.parameter)
                ?: return
            val rallyId = actionUri.getQueryParameter(DeviceTagParameter.TRAVEL_RALLY_ID.parameter)
                ?: return
            args = TravelWebViewFragmentArgs.Builder()
                .setUrl(
                    TravelUrls.RALLY_DETAIL.createUrl(
                        environment.baseUrl,
                        mapOf("masterId" to masterId, "rallyId" to rallyId)
                    )
                )
                .build()
                .toBundle()
        }
    }
}
