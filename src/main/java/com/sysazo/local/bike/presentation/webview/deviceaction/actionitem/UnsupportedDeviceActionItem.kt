/*
 * Handles a tag with no implementation by logging a warning that names the tag and showing a
 * toast. The map is not touched.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem

import androidx.fragment.app.Fragment
import app.map.control.MapController
import app.util8.toast
import com.sysazo.local.bike.R
import timber.log.Timber

/**
 * 未実装タグアイテム
 */
class UnsupportedDeviceActionItem(private val tagName: String) : DeviceActionItem() {
    override fun invoke(currentFragment: Fragment, mapStateController: MapController) {
        Timber.tag("DeviceAction")
        Timber.w("未実装のためスタブ表示: tag=$tagName")
        // The activity is null once the fragment is detached, and then no toast appears.
        currentFragment.activity?.toast(R.string.device_action_not_supported_toast)
    }
}
