/*
 * Maps the action to the my page screen by overriding only destinationId; args and action are
 * inherited.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

internal class MyPageDeviceActionItem : NativeContentsDeviceActionItem() {
    override val destinationId: Int = R.id.fragment_my_page
}
