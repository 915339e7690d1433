/*
 * Implements the data-source interface with no native object behind it: adds, removes and clear do
 * nothing, membership checks return false, counts return 0, and the handle starts at 0.
 */
package com.sysazo.components.map3.render.ndk.mapengine

object NativeEmptyDataSource : NativeIDataSource {

    override var instance: Long = 0L

    override fun addRenderable(name: String, renderable: NativeIRenderable) {
        // Do nothing.
    }

    override fun addCollidable(name: String, collidable: NativeICollidable) {
        // Do nothing.
    }

    override fun hasCollidable(name: String): Boolean {
        return false
    }

    override fun hasRenderable(name: String): Boolean {
        return false
    }

    override fun removeCollidable(name: String) {
        // Do nothing.
    }

    override fun removeRenderable(name: String) {
        // Do nothing.
    }

    override fun getCollidableCount(): Int {
        return 0
    }

    override fun getRenderableCount(): Int {
        return 0
    }

    override fun clear() {
        // Do nothing.
    }

    /**
     * The handle starts at 0 and only the public setter can change it, so this has an effect only
     * after some caller has assigned it.
     */
    override fun release() {
        instance = 0
    }
}
