/*
 * Declares setters for the offset, pivot, rotation, scale and size of a point collidable, adding
 * to the NativeICollidable contract.
 */
package com.sysazo.components.map3.render.ndk.mapengine

interface NativeIPointCollidable : NativeICollidable {

    fun setPointOffset(offsetX: Float, offsetY: Float)

    fun setPointPivot(pivotX: Float, pivotY: Float)

    fun setPointRotation(rotation: Float)

    fun setPointScale(scaleX: Float, scaleY: Float)

    fun setPointSize(width: Float, height: Float)
}
