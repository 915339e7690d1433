/*
 * Picks the opinion detail screen when the URI has a non-empty opinion_id, and the opinion web
 * view otherwise, with arguments that hold that id.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri
import android.os.Bundle
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.opinion.detail.OpinionDetailFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

internal class OpinionDetailDeviceActionItem(actionUri: Uri) : NativeContentsDeviceActionItem() {
    override val destinationId: Int =
        if (!actionUri.getQueryParameter("opinion_id").isNullOrEmpty()) {
            R.id.opinion_detail
        } else {
            R.id.fragment_opinion_web_view
        }

    /**
     * Only null is tested here, so opinion_id with an empty value still builds a bundle while the
     * destination falls back to the web view.
     */
    override var args: Bundle? =
        actionUri.getQueryParameter("opinion_id")?.let {
            OpinionDetailFragmentArgs.Builder(it).build().toBundle()
        }
}
