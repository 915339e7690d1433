/*
 * Supplies a single do-nothing DataSource2, reached through instance, whose native side is a
 * NativeIDataSource that stores nothing. Every add, remove and clear is ignored, every has-query
 * returns false and both counts are zero. Code that holds it can therefore make the usual
 * data-source calls without any native storage behind them.
 */
package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeICollidable
import com.sysazo.components.map3.render.ndk.mapengine.NativeIDataSource
import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderable

class EmptyDataSource private constructor(): DataSource2 {
    companion object {
        val instance = EmptyDataSource()
        private val nativeSource = NullNativeDataSource()
    }

    class NullNativeDataSource : NativeIDataSource {
        override fun getRenderableCount(): Int = 0
        override fun getCollidableCount(): Int = 0
        /**
         * Reports a native handle of zero, because this object is implemented in Kotlin and has no
         * native instance behind it.
         */
        override val instance: Long
            get() = 0

        override fun addRenderable(name: String, renderable: NativeIRenderable) = Unit
        override fun removeRenderable(name: String) = Unit
        override fun hasRenderable(name: String): Boolean = false
        override fun addCollidable(name: String, collidable: NativeICollidable) = Unit
        override fun removeCollidable(name: String) = Unit
        override fun hasCollidable(name: String): Boolean = false
        override fun clear() = Unit
        override fun release() = Unit
    }

    override fun destroy() = Unit

    override fun clear() = Unit

    override fun addRenderable(name: String, renderable: Renderable2) = Unit

    override fun addCollidable(name: String, collidable: Collidable) = Unit

    override fun dispatchResult(result: NearestLocationResult) = Unit

    override fun hasRenderable(name: String): Boolean = false

    override val native: NativeIDataSource get() = nativeSource
}
