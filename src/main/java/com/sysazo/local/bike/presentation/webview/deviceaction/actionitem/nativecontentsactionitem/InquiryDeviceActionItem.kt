/*
 * Prepares a web view of the FAQ page under the inquiry title. At action time it builds the URL
 * from the app's base URL and adds an isDark query value taken from RequestHeaderManager.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import androidx.fragment.app.Fragment
import app.map.control.MapController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.RequestHeaderManager
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.DriveCommonUrl
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal class InquiryDeviceActionItem : NativeContentsDeviceActionItem() {
    override val destinationId: Int = R.id.fragment_web_view

    override fun action(
        currentFragment: Fragment,
        mapStateController: MapController
    ) {
        val urls = currentFragment.hostKodein()?.direct?.instance<AppUrls>() ?: return
        // Each dependency is resolved on its own. If either lookup gives null, the method returns
        // and args stays as it was.
        val isDark = currentFragment.hostKodein()?.direct?.instance<RequestHeaderManager>()?.isDark ?: return
        val url = DriveCommonUrl.FAQ_PAGE.createUrl(urls.baseUrl, mapOf("isDark" to isDark.toString()))
        args = WebViewFragmentArgs.Builder()
            .setUrl(url)
            .setTitle("お問い合わせ")
            .build().toBundle()
    }
}
