/*
 * Opens a touring note's detail page in the app's web view. The id from the action URI is combined
 * with the base URL of the AppUrls bound in the host's Kodein container, and the resulting URL
 * becomes the web view destination's argument. Nothing is fetched beforehand, so navigation
 * happens right away and there is no error toast.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.RedirectWebUrls
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import app.map.control.MapController
import org.kodein.di.direct
import org.kodein.di.generic.instance

class TouringNoteDetailDeviceActionItem(private val actionUri: Uri) :
    DeviceActionItem() {

    override fun invoke(
        currentFragment: Fragment,
        mapStateController: MapController
    ) {
        // An absent or empty id, like a missing container, makes the action a silent no-op.
        val id = actionUri.getQueryParameter(DeviceTagParameter.ID.parameter)
            ?.takeIf { it.isNotEmpty() } ?: return
        val urls = currentFragment.hostKodein()?.direct?.instance<AppUrls>() ?: return
        val args = WebViewFragmentArgs.Builder()
            .setUrl(RedirectWebUrls.TOURING_NOTE_DETAIL.createUrl(urls.baseUrl, id))
            .build()

        currentFragment.findNavController().navigate(
            R.id.fragment_web_view,
            args.toBundle(),
            null
        )
    }
}
