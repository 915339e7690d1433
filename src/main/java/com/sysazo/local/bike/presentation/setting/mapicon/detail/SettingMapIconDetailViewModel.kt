/*
 * Keeps the list adapter in the ViewModel so it outlives the fragment's view, and passes the
 * navigator to ToolbarViewModel.
 */
package com.sysazo.local.bike.presentation.setting.mapicon.detail

import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel

internal class SettingMapIconDetailViewModel(
    navigator: SettingMapIconDetailNavigator?,
    val adapter: SettingMapIconDetailAdapter,
) : ToolbarViewModel(navigator)
