package map.render.gl

import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderable

/**
 * Something a data source draws: a geometry with a material, held by a native renderable.
 * [release] frees the native object; [destroy] is called when its owner is torn down.
 */
interface Renderable2 {

    val native: NativeIRenderable

    fun setMaterialInstance(materialInstance: MaterialInstance)

    fun clearMaterialInstance()

    fun release()

    fun destroy()
}
