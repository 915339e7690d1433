/*
 * Holds the stroke styles, priority and visibility of a GeoJSON figure line, and calls every
 * registered listener when one of them changes. A reentrant lock guards both the style list and
 * the listener list. Setting the styles notifies even when the value is unchanged, while priority
 * and visibility notify only on a real change.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure

import app.map.stroke.StrokeStyle
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.properties.Delegates

class NTGeoJsonFigureLineInfo(strokeStyleList: List<StrokeStyle>) {

    /**
     * Copying the list on construction and on assignment keeps later changes to the caller's list
     * out of the stored one.
     */
    var strokeStyleList: List<StrokeStyle> = strokeStyleList.toList()
        get() {
            lock.withLock {
                return field
            }
        }
        set(value) {
            lock.withLock {
                field = value.toList()
                update()
            }
        }

    var priority: Int by Delegates.observable(0) { _, prev, new ->
        if (prev != new) {
            update()
        }
    }

    var isVisible: Boolean by Delegates.observable(true) { _, prev, new ->
        if (prev != new) {
            update()
        }
    }

    /**
     * Listeners run while the lock is held. Because the lock is reentrant, the style setter can
     * call this from inside its own locked block.
     */
    internal fun update() = lock.withLock {
        onChangeStatusListeners.forEach {
            it.invoke()
        }
    }

    private val onChangeStatusListeners: MutableList<() -> Unit> = mutableListOf()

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

    constructor(strokeStyle: StrokeStyle) : this(listOf(strokeStyle))

    fun setStrokeStyle(strokeStyle: StrokeStyle) = lock.withLock {
        strokeStyleList = listOf(strokeStyle)
    }

    private val lock = ReentrantLock()
}
