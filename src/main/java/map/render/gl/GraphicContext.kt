/*
 * Declares what the renderers need from a GL drawing context: state switches such as blending,
 * depth mask and line width, binding and reading back render targets, running work inside a render
 * pass, and factories for vertex buffers, meshes, index buffers, textures and render targets. It
 * also exposes read-only handles to materials, the current matrix, a native reference registry and
 * two meshes.
 */
package map.render.gl

import android.content.Context
import android.graphics.Bitmap
import com.sysazo.components.map3.render.ndk.mapengine.NativeGraphicContext
import app.geometry.Matrix4
import java.nio.IntBuffer
import maps.util.ReferenceRegistry
import com.sysazo.components.map3.render.ndk.mapengine.NativeReference

interface GraphicContext {

    val context: Context

    val native: NativeGraphicContext

    fun setBlendEnabled(enabled: Boolean)

    fun setLineWidth(width: Float)

    fun setLightDirection(x: Float, y: Float, z: Float)

    fun setDepthMask(pass: Boolean, alpha: Boolean)

    fun bindRenderTarget(target: RenderTarget)

    fun readPixels(x: Int, y: Int, buffer: IntBuffer)

    /**
     * The IDE's replacement calls dispose on the texture itself.
     */
    @Deprecated("Use direct dispose.", ReplaceWith("texture.dispose()"))
    fun releaseTexture(texture: Texture?)

    /**
     * Returns the GL3 type, so callers get the framebuffer and renderbuffer names without a cast
     * through asGL3RenderTarget.
     */
    fun createRenderTarget(width: Int, height: Int): GL3RenderTarget

    fun getBindingForTarget(target: RenderTarget): BaseRenderTarget.FrameBufferTarget

    fun runInPass(pass: RenderPass, runnable: () -> Unit)

    fun setClipRect(left: BlendFactor, top: BlendFactor)

    fun setDebugLabel(label: String)

    fun setMaterial(materialInstance: MaterialInstance?)

    fun setMesh(mesh: Mesh?)

    fun setMeshNode(mesh: Mesh?)

    fun setNode(vertexSource: VertexSource?)

    /**
     * createRenderable takes positions plus texture coordinates, createRenderableSimple takes
     * positions only, and createLineRenderable takes positions plus raw per-vertex data; each also
     * takes a vertex count.
     */
    fun createRenderable(vertexCount: Int, position: VertexSource.Vec3Buffer, textureBuffer: VertexSource.Vec2Buffer): VertexBufferSet

    fun createRenderableSimple(vertexCount: Int, position: VertexSource.Vec3Buffer): VertexBufferSet

    fun createLineRenderable(vertexCount: Int, vertexBuffer: VertexSource.Vec3Buffer, dataBuffer: VertexSource.RawVertexBuffer): VertexBufferSet

    fun createGeometryInstance(primitiveMode: PrimitiveMode, buffer: VertexSource): GlMesh

    fun createNodeInstance(width: Int, height: Int, primitiveMode: PrimitiveMode, buffer: VertexSource): GlMesh

    fun createIndexBuffer(buffer: IntBuffer): GlIndexBuffer

    fun createMaterialInstance(buffer: VertexSource, indexBuffer: IndexBuffer): GlMesh

    fun flush()

    /**
     * Implementations inherit this default options value, because an override in Kotlin cannot
     * declare its own default.
     */
    fun createTexture(bitmap: Bitmap, textureOptions: Texture.TextureOptions = Texture.TextureOptions()): GlTexture

    val pipeline: MorphingTextureMaterialInstance
    val matrix: Matrix4
    val blendState: BaseRenderTarget.FrameBufferTarget
    val textureFactory: BlurMaterial
    val shaderCache: IlluminationMaterialInstance
    val textureCache: ColorMaterial2
    val vertexAttribs: UnlitTextureMaterial
    val stencilState: DashedColorMaterial
    val geometryBuilder: UnlitPointMaterial
    val renderStateStack: BicolorMaterial
    val renderTargetInfo: FireworksMaterialInstance
    val dispatcher: ReferenceRegistry<NativeReference>
    val gradientMaterial: GradationMaterialInstance
    val lineWidth: Float
    val lineLeftShift: Float
    val emptyMesh: Mesh
    val defaultMesh: Mesh
}
