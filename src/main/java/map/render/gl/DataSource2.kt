package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIDataSource

/**
 * Named renderables and collidables that a renderer draws and a collider hit-tests, kept in a
 * native data source. [dispatchResult] hands a hit to the collidable it names.
 */
interface DataSource2 {

    fun addRenderable(name: String, renderable: Renderable2)

    fun addCollidable(name: String, collidable: Collidable)

    fun hasRenderable(name: String): Boolean

    fun dispatchResult(result: NearestLocationResult)

    fun clear()

    fun destroy()

    val native: NativeIDataSource
}
