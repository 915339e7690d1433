/*
 * Rebuilds a TabLayout with one tab per SAPA detail page, selects the first, and picks the
 * background by whether exactly one page exists.
 */
package com.sysazo.local.bike.presentation.trafficmap

import com.google.android.material.tabs.TabLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.trafficmap.sapa.page.SapaDetailPageType

fun setSapaDetailPageTab(view: TabLayout, sapaDetailPageList: List<SapaDetailPageType>?) {
    view.removeAllTabs()
    sapaDetailPageList?.forEach {
        view.newTab().apply {
            text = view.context.getString(it.titleResId)
            // Only the first tab is marked selected when added, because tabCount is still zero
            // just before it goes in.
            view.addTab(this, view.tabCount == 0)
        }
    }
    view.selectTab(view.getTabAt(0), true)
    // Both a null list and an empty one take the else branch.
    if (sapaDetailPageList != null && sapaDetailPageList.count() == 1) {
        view.setBackgroundResource(R.drawable.tile_map_sapa_info_tab_layout)
    } else {
        view.setBackgroundResource(R.drawable.shape_drive_tab_background)
    }
}
