/*
 * Only sets the destination to the published riders route list screen, and inherits everything
 * else, arguments included, from the parent class.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

internal class PublishedRidersRouteTopDeviceActionItem : NativeContentsDeviceActionItem() {
    override val destinationId: Int = R.id.fragment_published_riders_route_list
}
