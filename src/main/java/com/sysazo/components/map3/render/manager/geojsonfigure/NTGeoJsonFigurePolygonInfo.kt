/*
 * Holds the display settings of a polygon and its outline, and tells registered listeners whenever
 * one of them really changes. Each property setter compares the old and new values and calls
 * update only when they differ, so assigning the current value does nothing. update runs every
 * listener synchronously on the setter's thread while holding the same lock that guards adding and
 * removing listeners.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure

import android.graphics.Color
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 多角形、線のステータス変更を行うためのクラス
 */
class NTGeoJsonFigurePolygonInfo {

    companion object {
        private const val DEFAULT_POLYLINE_WIDTH = 2f
        /**
         * Default fill is red at alpha 127 of 255, so it is about half transparent.
         */
        private val DEFAULT_POLYGON_COLOR = Color.argb(127, 255, 0, 0)
        private val DEFAULT_POLYLINE_COLOR = Color.argb(255, 255, 255, 0)
    }

    var isVisible by Delegates.observable(true) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update()
        }
    }

    var priority by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update()
        }
    }

    var polygonColor by Delegates.observable(DEFAULT_POLYGON_COLOR) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update()
        }
    }

    var polylineColor by Delegates.observable(DEFAULT_POLYLINE_COLOR) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update()
        }
    }

    var polylineWidth by object : ObservableProperty<Float>(DEFAULT_POLYLINE_WIDTH) {
        // Returning false rejects the assignment, so setting -1f keeps the old width and calls no
        // listener; zero is accepted.
        override fun beforeChange(property: KProperty<*>, oldValue: Float, newValue: Float): Boolean {
            return newValue >= 0f
        }

        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            if (oldValue != newValue) {
                update()
            }
        }
    }

    /**
     * Starts as null; a change between null and an id, in either direction, notifies listeners.
     */
    var polygonTextureResId: Int? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            update()
        }
    }

    private val onChangeStatusListeners = mutableListOf<() -> Unit>()
    private val lock = ReentrantLock()

    private fun update() {
        lock.withLock {
            onChangeStatusListeners.forEach { it.invoke() }
        }
    }

    internal fun addOnChangeStatusListener(listener: () -> Unit) {
        lock.withLock {
            onChangeStatusListeners.add(listener)
        }
    }

    internal fun removeOnChangeStatusListener(listener: () -> Unit) {
        lock.withLock {
            onChangeStatusListeners.remove(listener)
        }
    }
}
