/*
 * Describes a 2D texture backed by a native handle, with sampling options defaulting to edge
 * clamping and linear filtering.
 */
package map.render.gl

import android.graphics.Bitmap
import com.sysazo.components.map3.render.ndk.mapengine.NativeITexture2D

sealed interface Texture {
    val texWidth: Int
    val texHeight: Int
    /**
     * In GlTexture these begin at the texture size and become the bitmap size after each
     * successful upload.
     */
    val imageWidth: Int
    val imageHeight: Int

    val options: TextureOptions

    /**
     * @return 失敗するとfalseを返す
     */
    fun upload(graphicContext: GraphicContext, bitmap: Bitmap): Boolean

    fun dispose()

    val native: NativeITexture2D

    data class TextureOptions(
        val wrapS: TextureWrap = TextureWrap.CLAMP_TO_EDGE,
        val wrapT: TextureWrap = TextureWrap.CLAMP_TO_EDGE,
        val minFilter: TextureFilter = TextureFilter.LINEAR,
        val magFilter: TextureFilter = TextureFilter.LINEAR,
    )
}
