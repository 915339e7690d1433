package map.render.gl

import android.opengl.GLES20
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.NativeCallback
import maps.util.OnceAction
import maps.util.ReferenceRegistry

/**
 * The process-wide registry of native references made without a registry of their own: each is
 * disposed once its Java object has been collected, when [run] is called (the renderer calls it
 * every frame). Also maps the blend enums to their GL constants.
 */
object GlobalCleanup : NativeCallback<NativeReference> {

    val registry: ReferenceRegistry<NativeReference> = ReferenceRegistry()

    override fun onNativeReference(nativeRef: NativeReference, onceAction: OnceAction) {
        registry.onNativeReference(nativeRef, onceAction)
    }

    fun run() {
        registry.purgeCleared()
    }

    fun toGLInt(factor: BlendFactor): Int = when (factor) {
        BlendFactor.ONE -> GLES20.GL_ONE
        BlendFactor.SRC_ALPHA -> GLES20.GL_SRC_ALPHA
        BlendFactor.ONE_MINUS_SRC_ALPHA -> GLES20.GL_ONE_MINUS_SRC_ALPHA
        BlendFactor.ONE_MINUS_SRC_COLOR -> GLES20.GL_ONE_MINUS_SRC_COLOR
    }

    fun toGLInt(mode: BlendMode2): Int = when (mode) {
        BlendMode2.BLEND -> GLES20.GL_BLEND
    }
}
