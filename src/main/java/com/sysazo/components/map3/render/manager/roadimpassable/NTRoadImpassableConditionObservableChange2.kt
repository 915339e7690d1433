/*
 * Property delegate, used by the condition for drawDate, that reports each real change as
 * REFRESH_ITEM.
 */
package com.sysazo.components.map3.render.manager.roadimpassable

import com.sysazo.components.map3.render.manager.roadimpassable.NTRoadImpassableManager.ConditionRefreshStyle
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class NTRoadImpassableConditionObservableChange2<T>(
    initialValue: T, private val condition: NTRoadImpassableCondition
) : ObservableProperty<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // Two Date objects holding the same instant are equal, so assigning such a Date sends no
        // notification.
        if (oldValue != newValue) {
            condition.update(ConditionRefreshStyle.REFRESH_ITEM)
        }
    }
}
