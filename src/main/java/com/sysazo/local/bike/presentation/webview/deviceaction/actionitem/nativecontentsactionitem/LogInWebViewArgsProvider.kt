/*
 * Gives web view arguments for the member ID introduction page when the user is not a member, and
 * null otherwise. MyPageTopDeviceActionItem uses a non-null result to swap its destination to the
 * web view.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.presentation.webview.WebViewFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.hostKodein
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal fun Fragment.logInWebViewArgsIfGuest(): Bundle? {
    // Null is also returned when MemberUseCase or AppUrls cannot be resolved, so a missing binding
    // looks the same as a member user.
    val muc = hostKodein()?.direct?.instance<MemberUseCase>() ?: return null

    if (muc.isNoMember) {
        val urls = hostKodein()?.direct?.instance<AppUrls>() ?: return null
        val logInUrl = MemberPageUrls.SYSAZO_ID_INTRO.createUrl(urls.baseUrl)
        return WebViewFragmentArgs.Builder()
            .setUrl(logInUrl)
            .build()
            .toBundle()
    }
    return null
}
