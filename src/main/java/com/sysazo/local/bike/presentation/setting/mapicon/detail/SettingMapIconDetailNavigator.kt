/*
 * Navigator for the detail screen's toolbar callbacks; the fragment implements it.
 */
package com.sysazo.local.bike.presentation.setting.mapicon.detail

import com.sysazo.local.bike.presentation.toolbar.ToolbarNavigator

interface SettingMapIconDetailNavigator : ToolbarNavigator
