package map.render.gl

import app.geometry.Matrix4
import app.util4.FloatColor
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera

/**
 * Draws a rectangle filled with one colour in the camera's current projection, such as the band
 * of sky above the horizon. Each draw takes a fresh colour material from the graphic context and
 * releases it afterwards.
 */
class ShapeRenderer {

    private val positionBuffer = BufferUtil.makeFloatBuffer(FloatArray(12))

    /**
     * Fills the rectangle from (left, top) to (right, bottom); a null matrix places it as given.
     * With blend set, the colour's alpha mixes it over what is already drawn.
     */
    fun drawRect(
        graphicContext: GraphicContext,
        camera: NTNvProjectionCamera,
        matrix: Matrix4?,
        left: Float,
        top: Float,
        right: Int,
        bottom: Int,
        color: FloatColor,
        blend: Boolean,
    ) {
        val x2 = right.toFloat()
        val y2 = bottom.toFloat()
        // Z is 0; the corners go round in the order the empty mesh's triangle fan expects.
        positionBuffer.put(0, left).put(1, top).put(2, 0f)
        positionBuffer.put(3, left).put(4, y2).put(5, 0f)
        positionBuffer.put(6, x2).put(7, y2).put(8, 0f)
        positionBuffer.put(9, x2).put(10, top).put(11, 0f)

        val mesh = graphicContext.emptyMesh
        mesh.vertexBuffer.bindVec3Buffer(graphicContext, VertexSource.Vec3Buffer(positionBuffer))

        graphicContext.setBlendEnabled(blend)
        val material = graphicContext.textureCache
        try {
            material.setColor(color)
            material.setMatrix(graphicContext, matrix, camera.modelViewMatrix, camera.projectionMatrix)
            material.setMesh(mesh)
            material.draw(graphicContext)
        } finally {
            material.dispose()
        }
    }
}
