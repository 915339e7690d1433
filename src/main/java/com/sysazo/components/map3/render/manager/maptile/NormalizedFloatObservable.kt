/*
 * Backs a Float property so that negative writes are stored as 0, and notifies the owning
 * condition's listener only on a real change.
 */
package com.sysazo.components.map3.render.manager.maptile

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class NormalizedFloatObservable(
	initialValue: Float,
	private val condition: NTSatelliteCondition
) : ObservableProperty<Float>(initialValue) {

	override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
		// Clamping runs before the base setter, so afterChange compares clamped values: writing -1
		// while 0 is stored stores 0 again and sends no notification.
		super.setValue(thisRef, property, value.coerceAtLeast(0f))
	}

	override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
		//前回と同じ値をセットした場合は、指定された TileZoom 補正率は同じなので通知しない。
		if (!oldValue.equals(newValue)) {
			condition.listener?.onChangeStatus()
		}
	}
}
