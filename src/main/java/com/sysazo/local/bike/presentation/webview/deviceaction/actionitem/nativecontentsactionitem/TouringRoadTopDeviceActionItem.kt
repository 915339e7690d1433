/*
 * Only sets the destination to the touring road top screen; all other behaviour is inherited from
 * the parent class.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

internal class TouringRoadTopDeviceActionItem : NativeContentsDeviceActionItem() {

    override val destinationId: Int = R.id.fragment_touring_road_top

}
