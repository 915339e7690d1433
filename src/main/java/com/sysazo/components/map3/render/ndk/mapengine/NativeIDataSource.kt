package com.sysazo.components.map3.render.ndk.mapengine

/**
 * Named renderables and collidables that a native renderer draws and a collider hit-tests.
 */
interface NativeIDataSource : NativeReference {

    fun addRenderable(name: String, renderable: NativeIRenderable)

    fun addCollidable(name: String, collidable: NativeICollidable)

    fun hasCollidable(name: String): Boolean

    fun hasRenderable(name: String): Boolean

    fun removeCollidable(name: String)

    fun removeRenderable(name: String)

    fun getCollidableCount(): Int

    fun getRenderableCount(): Int

    fun clear()
}
