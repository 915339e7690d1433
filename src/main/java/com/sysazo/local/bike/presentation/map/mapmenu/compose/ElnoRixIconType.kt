/*
 * Names one map-menu icon choice: three fixed singletons, or a data-class wrapper that holds an
 * ElnoRixGroup or ElnoRixTop value and compares by it.
 */
package com.sysazo.local.bike.presentation.map.mapmenu.compose

import com.sysazo.local.bike.data.setting.ElnoRixGroup
import com.sysazo.local.bike.data.setting.ElnoRixTop

sealed interface ElnoRixIconType {
    object All : ElnoRixIconType
    object MyArea : ElnoRixIconType
    object LanraZo : ElnoRixIconType

    data class ElnoRixGroupItem(val item: ElnoRixGroup) : ElnoRixIconType
    data class ElnoRixTopItem(val item: ElnoRixTop) : ElnoRixIconType
}
