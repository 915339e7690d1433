/*
 * Draws a texture as a quad that morphs between a small square, sized from the context's line
 * width, and the texture's full extent. How far along the morph it is comes from progress.
 * initBuffer fills fixed position, offset and texture-coordinate buffers, and draw binds them to
 * the context's empty mesh and hands the colors and morph rates to the layer. Width, height and
 * anchor offset blend the same two extents by progress, so layout follows the drawn shape. size
 * stays 0 until initBuffer runs.
 */
package app.mapicon

import android.graphics.PointF
import app.geometry.Matrix4
import app.geometry.interpolate
import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.BufferUtil
import map.render.gl.GraphicContext
import map.render.gl.Layer
import map.render.gl.VertexSource
import map.traffic.AnchorPosition
import kotlin.math.pow

class BoxOverlay(
    private val box: Texture,
    layer: Layer?,
) : Overlay {
    /**
     * Nulled on dispose, so later draws bind the buffers but draw nothing.
     */
    private var layer: Layer? = layer

    override fun setOpacity(opacity: Float) {
        box.setOpacity(opacity)
    }

    private var size: Float = 0f

    override fun getWidth(): Int =
        interpolate(size, box.width.toFloat(), progress).toInt()

    override fun getHeight(): Int =
        interpolate(size, box.height.toFloat(), progress).toInt()

    override fun dispose() {
        box.dispose()
        layer?.dispose()
        layer = null
    }

    /**
     * Four corners in the order (0,0), (0,s), (s,s), (s,0), with 3 floats each for position, 4 for
     * offset and 2 for texture coordinates.
     */
    private val positionBuffer = BufferUtil.makeFloatBuffer(FloatArray(12))
    private val colorBuffer = BufferUtil.makeFloatBuffer(FloatArray(16))
    private val texCoordBuffer = BufferUtil.makeFloatBuffer(FloatArray(8))

    /**
     * Shared by getWidth, getHeight, getAnchorOffset and the layer's morphing rate.
     */
    var progress = 1f

    // Fills the vertex buffers from the scaled box size and the texture extent.
    fun initBuffer(graphicContext: GraphicContext) {
        size = graphicContext.lineWidth * 12f
        // Absolute puts leave each buffer's position at 0, so the buffers are read from the start.
        positionBuffer.put(0, 0f).put(1, 0f).put(2, 0f)
        positionBuffer.put(3, 0f).put(4, size).put(5, 0f)
        positionBuffer.put(6, size).put(7, size).put(8, 0f)
        positionBuffer.put(9, size).put(10, 0f).put(11, 0f)
        val w = box.width.toFloat()
        val h = box.height.toFloat()
        // Each vec4 is the offset from a square corner to the matching box corner: with s = 24 on
        // a 100×40 texture, corner (24,24) gets (76,16), which adds up to (100,40).
        colorBuffer.put(0, 0f).put(1, 0f).put(2, 0f).put(3, 1f)
        colorBuffer.put(4, 0f).put(5, h - size).put(6, 0f).put(7, 1f)
        colorBuffer.put(8, w - size).put(9, h - size).put(10, 0f).put(11, 1f)
        colorBuffer.put(12, w - size).put(13, 0f).put(14, 0f).put(15, 1f)
        val maxU = box.uScale
        val maxV = box.vScale
        // Sampling stops at uScale and vScale rather than 1, so only that part of the texture is
        // mapped.
        texCoordBuffer.put(0, 0f).put(1, 0f)
        texCoordBuffer.put(2, 0f).put(3, maxV)
        texCoordBuffer.put(4, maxU).put(5, maxV)
        texCoordBuffer.put(6, maxU).put(7, 0f)
    }

    override fun getAnchorOffset(anchor: AnchorPosition): PointF {
        anchor ?: return PointF()
        val w = box.width.toFloat()
        val h = box.height.toFloat()
        // Anchor point on the full box; BOTTOM_RIGHT on a 100×40 box gives (100,40).
        val start = when (anchor) {
            AnchorPosition.TOP_LEFT -> PointF(0f, 0f)
            AnchorPosition.TOP -> PointF(w / 2f, 0f)
            AnchorPosition.TOP_RIGHT -> PointF(w, 0f)
            AnchorPosition.LEFT -> PointF(0f, h / 2f)
            AnchorPosition.CENTER -> PointF(w / 2f, h / 2f)
            AnchorPosition.RIGHT -> PointF(w, h / 2f)
            AnchorPosition.BOTTOM_LEFT -> PointF(0f, h)
            AnchorPosition.BOTTOM -> PointF(w / 2f, h)
            AnchorPosition.BOTTOM_RIGHT -> PointF(w, h)
        }
        // On the small square every anchor collapses to the square's center.
        val end = PointF(size / 2f, size / 2f)
        return PointF(
            interpolate(end.x, start.x, progress),
            interpolate(end.y, start.y, progress),
        )
    }

    var fillColor = FloatColor(0xffff0000.toInt())
    var strokeColor = FloatColor(0xffffffff.toInt())

    override fun draw(graphicContext: GraphicContext, camera: NTNvProjectionCamera?, matrix: Matrix4?) {
        // The empty mesh is rebound on every draw, so it holds these buffers only until the next
        // binding.
        val mesh = graphicContext.emptyMesh
        mesh.vertexBuffer.bindVec3Buffer(
            graphicContext, VertexSource.Vec3Buffer(positionBuffer)
        )
        mesh.vertexBuffer.bindVec4Buffer(
            graphicContext, VertexSource.Vec4Buffer(colorBuffer)
        )
        mesh.vertexBuffer.bindVec2Buffer(
            graphicContext, VertexSource.Vec2Buffer(texCoordBuffer)
        )
        layer?.let { shader ->
            shader.setCircleColor(fillColor, strokeColor)
            shader.setMorphingRate(
                progress, 1f - (1f - progress).pow(4f)
            )
            box.drawMeshWithShader(
                graphicContext,
                camera,
                matrix,
                mesh,
                shader,
            )
        }
    }

    companion object
}
