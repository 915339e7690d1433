/*
 * Adds setters for a line's left shift and radius to collidables.
 */
package com.sysazo.components.map3.render.ndk.mapengine

/**
 * コライダーに登録できるラインレイヤーか
 */
interface NativeILineCollidable : NativeICollidable {

    fun setLineLeftShift(leftShift: Float)

    fun setRadius(radius: Float)
}
