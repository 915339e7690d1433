/*
 * Opens the mileage member page in the web view. At action time it builds the page URL from the
 * app's base URL and stores it as the web view arguments, while the destination stays fixed.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import app.map.control.MapController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal class MileageDeviceActionItem : NativeContentsDeviceActionItem() {
    override val destinationId: Int = R.id.fragment_web_view

    override fun action(currentFragment: Fragment, mapStateController: MapController) {
        // Without a resolvable AppUrls the method returns early and leaves args unchanged.
        val urls = currentFragment.hostKodein()?.direct?.instance<AppUrls>() ?: return
        val pageUrl = MemberPageUrls.MILEAGE_PAGE.createUrl(urls.baseUrl)
        args = WebViewFragmentArgs.Builder().setUrl(pageUrl).build().toBundle()
    }
}
