package app.elnorix

import map.render.gl.BlendFactor
import map.render.gl.BufferUtil
import map.render.gl.GlMesh
import map.render.gl.GraphicContext
import map.render.gl.LineShape
import map.render.gl.Mesh
import map.render.gl.PrimitiveMode
import map.render.gl.VertexDataType
import map.render.gl.VertexSource
import app.map.view.MapContext2
import app.util4.FloatColor
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfoModifier
import java.nio.ByteBuffer
import java.nio.ByteOrder
import maps.util.GeoUtils

class DirectionArrow(val location: NTGeoLocation, val bearing: Int) : LetteringBase() {
    var mesh : LineShape? = null
    var drawable : Mesh? = null

    companion object {
        val triangleVertices = BufferUtil.makeFloatBuffer(floatArrayOf(
            0f, 0f, -.5f, -1f, .5f, -1f
        ))

        val emptyBuffer = ByteBuffer.allocateDirect(12).apply {
            order(ByteOrder.nativeOrder())
            put(byteArrayOf())
            position(0)
        }
        val whiteColor = FloatColor(1f, 1f, 1f, 1f)
    }

    override fun dispose(graphicContext: GraphicContext) {
        graphicContext.setMaterial(mesh)
        mesh = null
        graphicContext.setMesh(drawable)
        drawable = null
    }

    override fun draw(graphicContext: GraphicContext, consumer: MapContext2, modifier: NTElnoRixLetteringStyleInfoModifier?) {
        val camera = consumer.camera
        camera.setProjectionPerspective()

        val location = location
        val pos = camera.worldToGround(location)

        // The arrow size is capped at 200 before the base scale and the style modifier are applied.
        val metersPerPixel = GeoUtils.getMetersPerPixel(camera.tileZoomLevel, camera.tileSize.toFloat(), location)
        val scaleX = 200f / metersPerPixel
        val width = if(scaleX > 200f) 200f else scaleX
        val arrowSize = width * scale * (modifier?.getScale() ?: 1f)

        val rotation = bearing - camera.direction

        if(mesh == null) {
            mesh = graphicContext.textureCache
        }

        if(drawable == null) {
            val positionBuffer = VertexSource.Vec3Buffer(triangleVertices, 2, 8)
            val indexBuffer = VertexSource.RawVertexBuffer(emptyBuffer, VertexDataType.U_BYTE, 4)

            val renderable = graphicContext.createLineRenderable(3, positionBuffer, indexBuffer)
            val geometry = graphicContext.createGeometryInstance(PrimitiveMode.TRIANGLES, renderable)
            drawable = geometry

            mesh!!.setMesh(geometry)
            mesh!!.setColor(whiteColor)
        }

        val matrix = graphicContext.matrix
        matrix.reset()
        matrix.translate(pos.x, pos.y);
        matrix.scale(arrowSize, arrowSize, 1f);
        matrix.rotate(rotation, 0f, 1f);

        graphicContext.setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)

        mesh!!.setMatrix(graphicContext, matrix, camera.modelViewMatrix, camera.projectionMatrix)
        mesh!!.draw(graphicContext)

        graphicContext.setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)

        camera.setProjectionOrtho2D()
    }
}
