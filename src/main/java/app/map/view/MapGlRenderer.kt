/*
 * Base GLSurfaceView renderer for the map. It owns a GLES3 graphic context and a registry of
 * native references, and resets GL-side state whenever the surface is created or resized. Each of
 * those callbacks first deletes the offscreen framebuffer. Surface creation also unloads the
 * native context and the managers of the MapContext2 environment, which the subclass must also be.
 * Each frame runs cleanup, calls the subclass's draw while trying to hold a lock shared by all
 * renderers, and then notifies the frame listener.
 */
package app.map.view

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import app.fenvadex.ListenerAdapter
import app.map.MapCameraController
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import map.render.gl.checkGLError
import map.render.gl.GLES3GraphicContext
import map.render.gl.GraphicContext
import map.render.gl.GlobalCleanup
import maps.util.ReferenceRegistry

abstract class MapGlRenderer(context: Context) : GLSurfaceView.Renderer {

    val nativeCleanupRegistry = ReferenceRegistry<NativeReference>()
    val graphicContext = GLES3GraphicContext(context, nativeCleanupRegistry)

    /**
     * Anything assigned here must also be a ListenerAdapter, because onDrawFrame casts it to reach
     * its delegate after each frame.
     */
    var frameListener: MapCameraController.CameraTag? = null

    abstract fun draw(graphicContext: GraphicContext)

    /**
     * Tears everything down in order: the offscreen objects and shared buffers first. Then, under
     * the registry lock, cleared entries are purged and every remaining reference's disposer runs
     * before that reference is cleared. Destroying the native context comes last.
     */
    open fun release() {
        graphicContext.stateCache.clear()
        // Free the offscreen framebuffer and its attachments.
        val offscreenTarget = graphicContext.offscreenTarget
        if (offscreenTarget != null) {
            val framebufferIds = IntArray(1)
            val renderbufferIds = IntArray(1)
            val frameBuffer = offscreenTarget.frameBuffer
            frameBuffer.colorTexture.dispose()
            renderbufferIds[0] = frameBuffer.renderbufferId
            GLES20.glDeleteRenderbuffers(1, renderbufferIds, 0)
            framebufferIds[0] = frameBuffer.framebufferId
            GLES20.glDeleteFramebuffers(1, framebufferIds, 0)
        }
        val sharedBuffers = graphicContext.sharedBuffers
        graphicContext.disposeObject(sharedBuffers.primary)
        sharedBuffers.primary = null
        graphicContext.disposeObject(sharedBuffers.secondary)
        sharedBuffers.secondary = null
        val registry = graphicContext.nativeReferenceRegistry
        val references = registry.refs
        registry.lock.withLock {
            registry.purgeCleared()
            for (reference in references) {
                reference.disposer.run()
                reference.clear()
            }
            references.clear()
        }
        graphicContext.nativeContext.destroy()
    }

    final override fun onSurfaceCreated(
        gl: GL10?,
        config: EGLConfig?,
    ) {
        graphicContext.stateCache.clear()
        // Free the offscreen framebuffer and its attachments.
        val offscreenTarget = graphicContext.offscreenTarget
        if (offscreenTarget != null) {
            val framebufferIds = IntArray(1)
            val renderbufferIds = IntArray(1)
            val frameBuffer = offscreenTarget.frameBuffer
            frameBuffer.colorTexture.dispose()
            renderbufferIds[0] = frameBuffer.renderbufferId
            GLES20.glDeleteRenderbuffers(1, renderbufferIds, 0)
            framebufferIds[0] = frameBuffer.framebufferId
            GLES20.glDeleteFramebuffers(1, framebufferIds, 0)
        }
        graphicContext.offscreenTarget = null
        val sharedBuffers = graphicContext.sharedBuffers
        // Unlike release, the shared buffers are only dereferenced here, not passed to
        // disposeObject.
        sharedBuffers.primary = null
        sharedBuffers.secondary = null
        graphicContext.nativeContext.unload()
        // This throws ClassCastException unless the concrete renderer is also a MapContext2. Its
        // monitor serialises the manager unload, the texture-cache clear and the input-handler
        // reattach.
        val environment = this as MapContext2
        synchronized(environment) {
            val glContext = environment.glContext
            for (manager in glContext.managers.values) {
                manager.onUnload()
            }
            environment.textureCache.entries.clear()
            environment.inputHandler.onUnload()
            environment.inputHandler.onAttach(graphicContext)
        }
    }

    final override fun onSurfaceChanged(
        gl: GL10?,
        width: Int,
        height: Int,
    ) {
        val screenTarget = graphicContext.screenTarget
        // The viewport always spans the whole new surface, and the screen target records the same
        // size. For example, a change to 1080×1920 gives glViewport(0, 0, 1080, 1920), width 1080
        // and height 1920.
        GLES20.glViewport(0, 0, width, height)
        screenTarget.width = width
        screenTarget.height = height
        // Free the offscreen framebuffer and its attachments.
        val offscreenTarget = graphicContext.offscreenTarget
        if (offscreenTarget != null) {
            val framebufferIds = IntArray(1)
            val renderbufferIds = IntArray(1)
            val frameBuffer = offscreenTarget.frameBuffer
            frameBuffer.colorTexture.dispose()
            renderbufferIds[0] = frameBuffer.renderbufferId
            GLES20.glDeleteRenderbuffers(1, renderbufferIds, 0)
            framebufferIds[0] = frameBuffer.framebufferId
            GLES20.glDeleteFramebuffers(1, framebufferIds, 0)
        }
        // The offscreen target is discarded on every size change, so nothing built for the
        // previous dimensions stays referenced.
        graphicContext.offscreenTarget = null
        checkGLError()
        val environment = this as MapContext2
        synchronized(environment) {
            environment.refresh()
        }
    }

    final override fun onDrawFrame(gl: GL10?) {
        GlobalCleanup.run()
        // These cleanup steps run before the lock is requested, so they happen every frame even
        // when drawing has to wait.
        graphicContext.nativeReferenceRegistry.purgeCleared()
        graphicContext.nativeContext.refresh()

        // renderLock lives in the companion object, so every MapGlRenderer instance shares it. If
        // the lock can't be taken within 300 ms, draw still runs, and unlock happens only when
        // locked is true.
        val locked =
            try {
                renderLock.tryLock(300, java.util.concurrent.TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                // On interrupt the flag is restored and the frame is skipped, listener callback
                // included.
                Thread.currentThread().interrupt()
                return
            }
        try {
            draw(graphicContext)
        } finally {
            if (locked) {
                renderLock.unlock()
            }
        }

        val listener = frameListener
        if (listener != null) {
            (listener as ListenerAdapter).delegate.onFrameDrawn()
        }
    }

    companion object {
        private val renderLock = ReentrantLock()
    }
}
