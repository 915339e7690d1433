/*
 * View model for the garage screen, exposing the map settings use case to the layout and the
 * toolbar.
 */
package com.sysazo.local.bike.presentation.setting.garage

import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.MapSettingUseCase

class SettingGarageViewModel(
    navigator: SettingGarageNavigator,
    val mapSettingUseCase: MapSettingUseCase,
) : ToolbarViewModel(navigator)
