/*
 * Only fixes the destination to the opinion web view, and takes arguments and action behaviour
 * from the parent class unchanged.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

/** 意見要望 */
internal class OpinionDeviceActionItem : NativeContentsDeviceActionItem() {
    override val destinationId: Int = R.id.fragment_opinion_web_view
}
