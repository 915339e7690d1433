/*
 * Toolbar view model that additionally carries the two-page pager adapter.
 */
package com.sysazo.local.bike.presentation.traffictext.top

import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel

class TrafficTextTopViewModel(
    navigator: TrafficTextTopNavigator,
    val pagerAdapter: TrafficTextTopPagerAdapter
) : ToolbarViewModel(navigator)
