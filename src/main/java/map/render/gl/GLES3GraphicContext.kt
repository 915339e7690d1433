/*
 * Creates and destroys GPU resources (textures, vertex and index buffers, meshes, material
 * instances and render targets) through a native GL3 context, and tracks which render target is
 * bound. Render passes nest on frameStack: runInPass binds a target, runs the action, then rebinds
 * the enclosing target or rootFrame. Each target's rendering flag marks it as bound, so a target
 * already bound is not bound again. The default mesh, the empty mesh and the offscreen frame
 * buffer target are built on first use and cached until the renderer clears them. StateCache.clear
 * resets tracking to rootFrame, and a pausable millisecond clock feeds lineLeftShift.
 */
package map.render.gl

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import app.time.Clock
import app.geometry.Matrix4
import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Context
import com.sysazo.components.map3.render.ndk.mapengine.NativeGraphicContext
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference
import maps.util.ReferenceRegistry
import java.nio.IntBuffer
import java.util.Stack

class GLES3GraphicContext(
    override val context: Context,
    nativeCleanupRegistry: ReferenceRegistry<NativeReference>
):GraphicContext {

    /**
     * Every create and destroy call below goes through this native context, which is registered
     * with the cleanup registry given to the constructor.
     */
    val nativeContext = NativeGL3Context(nativeCleanupRegistry)
    /**
     * Each read makes a new native material instance; nothing is cached, and setMaterial destroys
     * it.
     */
    override val pipeline get() = MorphingTextureMaterialInstance(nativeContext.createMorphingTextureMaterialInstance())

    override fun releaseTexture(texture: Texture?) {
        // A null texture is ignored.
        texture ?: return
        nativeContext.destroyTexture(texture.native)
    }
    override fun flush() {
        // Turns on GL blending through the mapped blend constant, then checks for a GL error.
        GLES20.glEnable(GlobalCleanup.toGLInt(BlendMode2.BLEND))
        checkGLError()
    }
    override fun readPixels(width: Int, height: Int, buffer: IntBuffer) {
        // Reads from the bottom-left origin as RGBA unsigned bytes, so each pixel fills one int
        // and the buffer needs at least width × height ints remaining.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        checkGLError()
    }

    override fun createIndexBuffer(indices: IntBuffer): GlIndexBuffer {
        // glGenBuffers writes one new GL buffer name into the one-element array.
        val indexBufferIdList: IntArray = IntArray(1).also { array ->
            GLES20.glGenBuffers(array.size, array, 0)
        }
        val indexBufferId = indexBufferIdList[0]

        // The buffer always holds six indices (24 bytes).
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferId)
        // The size is fixed, so indices must have at least six ints remaining from its position,
        // whatever its length.
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 24, indices, GLES20.GL_DYNAMIC_DRAW)
        // Unbinds so that later element-array calls do not write into this buffer.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0)
        checkGLError()

        // The count of 6 matches the 24 bytes uploaded above, which is six 4-byte unsigned ints.
        val indexBuffer = nativeContext.wrapIndexBuffer(6, indexBufferId, VertexDataType.U_INT,1, 4)
        return GlIndexBuffer(indexBuffer, 6, indexBufferId)
    }

    override val dispatcher: ReferenceRegistry<NativeReference> get() {
        // The same registry that was passed to the constructor.
        return cleanupRegistry
    }

    override fun createRenderable(
        count: Int,
        positions: VertexSource.Vec3Buffer,
        uvs: VertexSource.Vec2Buffer
    ): VertexBufferSet {
        return VertexBufferSet.create(nativeContext, count, positions, uvs = uvs)
    }

    fun createVertexBufferSet(
        positions: VertexSource.Vec3Buffer,
        colors: VertexSource.RawVertexBuffer,
        uvs: VertexSource.Vec2Buffer,
        normals: VertexSource.FloatBufferAttribute,
        extrusions: VertexSource.Vec4Buffer
    ): VertexBufferSet {
        // The vertex count is fixed at 4 whatever the buffers hold.
        return VertexBufferSet.create(nativeContext, 4, positions, colors, uvs, normals, extrusions)
    }

    override fun setMeshNode(mesh: Mesh?) {
        mesh ?: return
        // Destroys only the native mesh; its vertex and index buffers are left alone, and setMesh
        // frees those as well.
        nativeContext.destroyMesh(mesh.native)
    }

    override fun createTexture(bitmap: Bitmap, textureOptions: Texture.TextureOptions): GlTexture {
        return GlTexture.create(nativeContext, bitmap, textureOptions)
    }

    override fun getBindingForTarget(frameBuffer: RenderTarget): BaseRenderTarget.FrameBufferTarget {
        return BaseRenderTarget.FrameBufferTarget(frameBuffer.asGL3RenderTarget())
    }

    /**
     * Frees the target's resources rather than binding it: the color texture, then the depth
     * renderbuffer, then the framebuffer.
     */
    override fun bindRenderTarget(frameBuffer: RenderTarget) {
        // glDelete* calls take arrays of names, so each name is copied into a one-element array.
        val originFrameBuffer = IntArray(1)
        val originDepthBuffer = IntArray(1)
        val asGL3 = frameBuffer.asGL3RenderTarget()

        // Destroy Texture
        asGL3.colorTexture.dispose()

        // Destroy Depth Buffer
        originDepthBuffer[0] = asGL3.depthBuffer
        GLES20.glDeleteRenderbuffers(1, originDepthBuffer, 0)

        // Destroy Frame Buffer
        originFrameBuffer[0] = asGL3.frameBuffer
        GLES20.glDeleteFramebuffers(1, originFrameBuffer, 0)
    }

    override fun runInPass(renderFrame: RenderPass, action: () -> Unit) {
        // Marks the frame that was bound as unbound, so it is bound again when control returns to
        // it.
        currentFrame.rendering = false
        if (renderFrame !is BaseRenderTarget) {
            // By this point the previous frame's flag has already been cleared.
            throw IllegalStateException("$renderFrame is not GLES3 type.")
        }
        currentFrame = renderFrame
        if (!renderFrame.rendering) {
            renderFrame.rendering = true
            renderFrame.bindTarget()
        }
        // The action may call runInPass again; each nested pass pushes its own frame on top.
        frameStack.push(currentFrame)
        action()
        frameStack.pop()

        // Marks the finished frame as unbound, so a later pass binds it again.
        currentFrame.rendering = false

        // Go back to the enclosing frame, or the root frame when no pass is left.
        currentFrame = frameStack.lastOrNull() ?: rootFrame
        if (!currentFrame.rendering) {
            currentFrame.rendering = true
            currentFrame.bindTarget()
        }
    }

    override fun setBlendEnabled(enabled: Boolean) {
        // Only the step from paused to enabled restarts the clock, so lineLeftShift starts again
        // from zero.
        if (paused && enabled) startTimeMillis = Clock.now()
        paused = !enabled
    }

    override fun setClipRect(src: BlendFactor, dst: BlendFactor) {
        // Sets the GL blend function from the source and destination factors.
        GLES20.glBlendFunc(GlobalCleanup.toGLInt(src), GlobalCleanup.toGLInt(dst))
        checkGLError()
    }

    override fun setDebugLabel(string: String) {
    }

    private var paused = false
    private var startTimeMillis = System.currentTimeMillis()
    private var lastTimeMillis = System.currentTimeMillis()
    /**
     * Elapsed milliseconds since startTimeMillis. While paused, lastTimeMillis is not updated, so
     * the value holds. Example: start 1000, read at 1500 gives 500f; pause, then read at 2000
     * still gives 500f.
     */
    override val lineLeftShift: Float get() {
        if (!paused) lastTimeMillis = System.currentTimeMillis()
        return (lastTimeMillis - startTimeMillis).toFloat()
    }

    override fun setDepthMask(clearColorEnabled: Boolean, clearDepthEnabled: Boolean) {
        // Binds the current frame only for the clear if it is not bound yet.
        ClearAction(clearColorEnabled, clearDepthEnabled, currentFrame).let {
            if (currentFrame.rendering) it()
            else {
                currentFrame.rendering = true
                currentFrame.bindTarget()
                it()
                // Restores the unbound state, so the next pass on this frame binds it itself.
                currentFrame.rendering = false
            }
        }
    }

    /**
     * Every read returns this same identity matrix instance, so changes made by callers are
     * shared.
     */
    private val glState = Matrix4.newIdentity()
    override val matrix: Matrix4 get() {
        return glState
    }

    override val defaultMesh: Mesh get() {
        // Built once from zero-filled buffers, then kept in meshCache until the renderer clears
        // it.
        return meshCache.defaultMesh
            ?: let {
                createVertexBufferSet(VertexSource.Vec3Buffer(BufferUtil.makeFloatBuffer(FloatArray(8)), 2, 8),
                    VertexSource.RawVertexBuffer(BufferUtil.makeFloatBuffer(FloatArray(16))),
                    VertexSource.Vec2Buffer(BufferUtil.makeFloatBuffer(FloatArray(8))),
                    VertexSource.FloatBufferAttribute(BufferUtil.makeFloatBuffer(FloatArray(16))),
                    VertexSource.Vec4Buffer(BufferUtil.makeFloatBuffer(FloatArray(16)), 4, 16)).run {
                    // Draws the first four vertices as a triangle fan.
                    createNodeInstance(0, 4, PrimitiveMode.TRIANGLE_FAN, this)
                }.also { meshCache.defaultMesh = it }
            }
    }

    override val emptyMesh: Mesh get() {
        // Built the same way as defaultMesh, but its position buffer holds 12 floats instead of 8.
        return meshCache.emptyMesh
            ?: let {
                createVertexBufferSet(VertexSource.Vec3Buffer(BufferUtil.makeFloatBuffer(FloatArray(12)), 3, 12),
                    VertexSource.RawVertexBuffer(BufferUtil.makeFloatBuffer(FloatArray(16))),
                    VertexSource.Vec2Buffer(BufferUtil.makeFloatBuffer(FloatArray(8))),
                    VertexSource.FloatBufferAttribute(BufferUtil.makeFloatBuffer(FloatArray(16))),
                    VertexSource.Vec4Buffer(BufferUtil.makeFloatBuffer(FloatArray(16)), 4, 16)).run {
                    createNodeInstance(0, 4, PrimitiveMode.TRIANGLE_FAN, this)
                }.also { meshCache.emptyMesh = it }
            }
    }

    override fun setLightDirection(x: Float, y: Float, z: Float) {
        // Stores x, y and z as the current frame's RGB clear color, with alpha 1.
        currentFrame.clearColor = FloatColor(x, y, z, 1f)
        checkGLError()
    }

    override fun setNode(vertexBuffer: VertexSource?) {
        // A null buffer is ignored; otherwise the native vertex buffer is destroyed.
        vertexBuffer ?: return
        nativeContext.destroyVertexBuffer(vertexBuffer.native)
    }
    /**
     * Frees the vertex buffer, then the index buffer if there is one, then the mesh itself.
     */
    override fun setMesh(mesh: Mesh?) {
        mesh ?: return
        setNode(mesh.vertexBuffer)
        mesh.indexBuffer?.let {
            nativeContext.destroyIndexBuffer(it.native)
        }
        setMeshNode(mesh)
    }

    override fun createRenderableSimple(count: Int, positions: VertexSource.Vec3Buffer): VertexBufferSet {
        return VertexBufferSet.create(nativeContext, count, positions)
    }

    override fun createLineRenderable(
        count: Int,
        positions: VertexSource.Vec3Buffer,
        colors: VertexSource.RawVertexBuffer
    ): VertexBufferSet {
        return VertexBufferSet.create(nativeContext, count, positions, colors)
    }
    override fun createMaterialInstance(vertexBuffer: VertexSource, indexBuffer: IndexBuffer): GlMesh {
        // Draws six indices from 0 as triangles, which matches the six-index buffer from
        // createIndexBuffer (two triangles).
        return PrimitiveMode.TRIANGLES.let { mode ->
            GlMesh.create(nativeContext.createMesh(
                6,
                mode,
                vertexBuffer.native,
                indexBuffer.native), 0, 6, mode,
                vertexBuffer, indexBuffer)
        }
    }
    override fun createGeometryInstance(primitiveType: PrimitiveMode, vertexBuffer: VertexSource): GlMesh {
        // Draws every vertex of the buffer, starting at 0, with no index buffer.
        return GlMesh.create(nativeContext.createMesh(
            0,
            vertexBuffer.getCount(),
            primitiveType,
            vertexBuffer.native), 0, vertexBuffer.getCount(), primitiveType,
            vertexBuffer, null)
    }
    override fun createNodeInstance(startIndex: Int, count: Int, primitiveType: PrimitiveMode, vertexBuffer: VertexSource): GlMesh {
        // Draws count vertices starting at startIndex, with no index buffer.
        return GlMesh.create(nativeContext.createMesh(
            startIndex,
            count,
            primitiveType,
            vertexBuffer.native), startIndex, count, primitiveType,
            vertexBuffer, null)
    }
    override fun createRenderTarget(width: Int, height: Int): GL3RenderTarget {
        return GL3RenderTarget.create(nativeContext, width, height)
    }

    /**
     * Each of these getters makes a new native material instance on every read; setMaterial
     * destroys them.
     */
    override val textureCache get() = ColorMaterial2(nativeContext.createUnlitColorMaterialInstance())
    override val vertexAttribs get() = UnlitTextureMaterial(nativeContext.createUnlitTextureMaterialInstance())
    override val geometryBuilder get() = UnlitPointMaterial(nativeContext.createUnlitPointMaterialInstance())
    override val shaderCache get() = IlluminationMaterialInstance(nativeContext.createIlluminationMaterialInstance())
    override val stencilState get() = DashedColorMaterial(nativeContext.createUnlitColorDashMaterialInstance())
    override val gradientMaterial get() = GradationMaterialInstance(nativeContext.createGradationTextureMaterialInstance())
    override val renderTargetInfo get() = FireworksMaterialInstance(nativeContext.createFireworksMaterialInstance())
    override val renderStateStack get() = BicolorMaterial(nativeContext.createUnlitBicolorMaterialInstance())
    override val textureFactory: BlurMaterial get() {
        val instance = nativeContext.createBlurTextureMaterialInstance()
        // The native instance is set on BlurMaterial after construction, not passed to its
        // constructor.
        return BlurMaterial().also { it.material = instance }
    }

    /**
     * The same registry that cleanupRegistry and dispatcher return.
     */
    val nativeReferenceRegistry = nativeCleanupRegistry
    override fun setMaterial(material: MaterialInstance?) {
        material ?: return
        // Destroys the native material instance; a null material is ignored.
        nativeContext.destroyMaterialInstance(material.native)
    }

    override val native: NativeGraphicContext get() = nativeContext

    /**
     * Returns the display density (for example 2.0 on a 2× screen), not the value last passed to
     * setLineWidth.
     */
    override val lineWidth: Float get() = context.resources.displayMetrics.density

    override fun setLineWidth(width: Float) {
        GLES20.glLineWidth(width)
        checkGLError()
    }

    fun getCurrentRenderFrame(): RenderPass = currentFrame

    private val cleanupRegistry = nativeCleanupRegistry

    /**
     * Backs both offscreenTarget and blendState; it is null until blendState first builds a
     * target.
     */
    private var cachedFrame: BaseRenderTarget.FrameBufferTarget? = null

    /** The offscreen target built by blendState; the renderer frees it and sets it back to null. */
    var offscreenTarget: BaseRenderTarget.FrameBufferTarget?
        get() = cachedFrame
        set(value) { cachedFrame = value }

    /** The window's own frame, whose size the renderer sets on a surface change. */
    val screenTarget: BaseRenderTarget.DefaultRenderTarget get() = rootFrame

    /** The default and empty meshes, which the renderer drops when the surface goes. */
    val sharedBuffers: MeshCache get() = meshCache

    /**
     * The GL state this context remembers between calls: which frames are bound and the pass
     * stack. The GL context forgets it with a new surface, so the renderer clears it then.
     */
    val stateCache = StateCache()

    inner class StateCache {
        // Clears frame tracking so that the next pass or clear binds its target again.
        fun clear() {
            frameStack.clear()
            rootFrame.rendering = false
            // This runs before currentFrame is reassigned, so the frame that was current is also
            // marked unbound.
            currentFrame.rendering = false
            currentFrame = rootFrame
        }
    }

    /** Destroys a mesh; null is ignored. */
    fun disposeObject(mesh: Mesh?) = setMeshNode(mesh)
    /**
     * Built on first read at rootFrame's stored size, which is 1×1 until the renderer sets it, and
     * reused until offscreenTarget is set back to null.
     */
    override val blendState: BaseRenderTarget.FrameBufferTarget get() {
        return cachedFrame ?: let {
            rootFrame.run {
                BaseRenderTarget.FrameBufferTarget(createRenderTarget(storedWidth, storedHeight)).also {
                    cachedFrame = it
                }
            }
        }
    }

    /**
     * Frames of the passes that are running, with the innermost pass on top.
     */
    private val frameStack = Stack<BaseRenderTarget>()

    // Frame that is current while no pass is running.
    private val rootFrame: BaseRenderTarget.DefaultRenderTarget = BaseRenderTarget.DefaultRenderTarget().apply {
        // The root frame starts at 1×1.
        storedWidth = 1
        storedHeight = 1
    }
    private var currentFrame: BaseRenderTarget = rootFrame
    private val meshCache = MeshCache()

    /**
     * The default and empty meshes, each built on first use.
     */
    class MeshCache {
        // Both meshes stay null until the matching getter on the context first builds them.
        var defaultMesh: Mesh? = null
        var emptyMesh: Mesh? = null

        /** The default mesh under the name the renderer uses. */
        var primary: Mesh?
            get() = defaultMesh
            set(value) { defaultMesh = value }

        /** The empty mesh under the name the renderer uses. */
        var secondary: Mesh?
            get() = emptyMesh
            set(value) { emptyMesh = value }
    }
}
