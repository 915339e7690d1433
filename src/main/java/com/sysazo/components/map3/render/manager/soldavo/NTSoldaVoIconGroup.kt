/*
 * Holds at most one icon per restriction type, keyed by soldaVoType. applyToLabelImage dispatches
 * on data.regulationType and returns false when no icon is registered for it.
 */
package com.sysazo.components.map3.render.manager.soldavo

import app.label.BaseLabel
import map.traffic.VehicleRestrictionType

class NTSoldaVoIconGroup {
 
    private val iconMap: MutableMap<VehicleRestrictionType, NTSoldaVoIcon> = hashMapOf()
 
    fun addIcon(icon: NTSoldaVoIcon) {
        // Adding an icon whose type is already present replaces the earlier one.
        iconMap.put(icon.soldaVoType, icon)
    }
 
    internal fun applyToLabelImage(data: NTSoldaVoData, label: BaseLabel, densityDpi: Int): Boolean {
        val icon = iconMap[data.regulationType]
        if (icon != null) {
            return icon.applyToLabelImage(data, label = label, densityDpi)
        }
        return false
    }
 
    fun clearIcon() {
        iconMap.clear()
    }
 
    fun setIsDrawRegulationProperty(isDrawRegulationProperty: Boolean, type: VehicleRestrictionType) {
        // Unknown types are ignored silently.
        val icon = iconMap[type] ?: return
        icon.setIsDrawRegulationProperty(isDrawRegulationProperty)
    }
}
