/*
 * Targets the free word result screen; subject and shortUrl are kept only as public properties and
 * are not turned into arguments here.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

/** 他アプリからこのアプリにフリーワードを送る想定のアクション */
internal class ShareFromGMapDeviceActionItem(
    val subject: String,
    val shortUrl: String
) : NativeContentsDeviceActionItem() {
    override val destinationId: Int = R.id.fragment_free_word_result
}
