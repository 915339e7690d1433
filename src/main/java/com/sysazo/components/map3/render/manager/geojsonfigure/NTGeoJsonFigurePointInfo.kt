/*
 * Holds marker display settings and notifies registered callbacks when any of them actually
 * changes. Each property delegate compares the old and new values and calls update only when they
 * differ. Update runs every listener while holding a reentrant lock, and the same lock guards
 * adding and removing listeners.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure

import com.sysazo.components.map3.config.NTMapDataType
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * マーカーの表示に関する情報を保持するクラス
 */
class NTGeoJsonFigurePointInfo {

    var iconResId: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) update()
    }

    var gravity: NTMapDataType.NTGravity by Delegates.observable(NTMapDataType.NTGravity.BOTTOM) { _, old, new ->
        if (old != new) update()
    }

    // 0以下の値は無視する
    var scale: Float by object : ObservableProperty<Float>(1f) {
        // Returning false rejects the assignment, so setting 0 or -2 keeps the previous scale and
        // fires no listener.
        override fun beforeChange(property: KProperty<*>, oldValue: Float, newValue: Float): Boolean =
            newValue > 0f

        override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
            if (oldValue != newValue) update()
        }
    }

    var priority: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) update()
    }

    var isVisible: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) update()
    }

    var isPerspectiveEnabled: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) update()
    }

    private val onChangeStatusListeners: MutableList<() -> Unit> = mutableListOf()

    private val lock = ReentrantLock()

    /**
     * Listeners run with the lock held, so another thread's add or remove waits until notification
     * finishes.
     */
    private fun update() = lock.withLock {
        onChangeStatusListeners.forEach { it.invoke() }
    }

    internal fun addOnChangeStatusListener(listener: () -> Unit) {
        lock.withLock {
            onChangeStatusListeners.add(listener)
        }
    }

    /**
     * Only one matching entry is removed, so a listener added twice needs two removals.
     */
    internal fun removeOnChangeStatusListener(listener: () -> Unit) {
        lock.withLock {
            onChangeStatusListeners.remove(listener)
        }
    }
}
