/*
 * Draws debug aids over the map when enabled: a red outline around each front mesh and a
 * red-on-white text label at the centre of every mesh in the drawn rectangle. The line shape and
 * its one line mesh are built on the first draw and reused. Labels live in an LRU cache keyed by
 * mesh id. Labels the cache evicts reach leavedValues through LeavedEntryListener, and onDraw
 * releases their textures. onUnload drops the shape, mesh and cache so the next draw rebuilds
 * them.
 */
package mapoverlay

import android.graphics.PointF
import app.bike.map.TouchEvent
import app.map.overlay3.TextOverlay
import app.map.view.MapContext2
import app.render.base.InputHandler
import app.util4.FloatColor
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.ndk.NTNvMesh
import map.render.gl.BufferUtil
import map.render.gl.GraphicContext
import map.render.gl.LineShape
import map.render.gl.Mesh
import map.render.gl.PrimitiveMode
import map.render.gl.VertexSource
import maps.util.CapacityLruCache

class LocationMeshOverlay(
    private val mapGLContext: NTMapGLContext,
    env: MapContext2
) : InputHandler(env) {

    private var lineShape: LineShape? = null
    private var lineMesh: Mesh? = null

    /**
     * Starts with a capacity of 1, which every draw replaces with the number of meshes drawn.
     */
    private val locationCache = CapacityLruCache<String, TextOverlay>(1).apply {
        setListener(LeavedEntryListener(this@LocationMeshOverlay))
    }
    /**
     * Filled by LeavedEntryListener and emptied in onDraw once each texture is released.
     */
    val leavedValues = ArrayList<TextOverlay>()

    init {
        // デフォルトでoff
        isEnabled = false
    }

    override fun onAttach(graphicContext: GraphicContext?) = Unit

    override fun dispatchEvent(touchEvent: TouchEvent?) = false

    override fun onDraw(graphicContext: GraphicContext?, mapContext: MapContext2?) {
        // Since init disables the overlay, nothing is drawn until isEnabled is set.
        if (graphicContext == null || !isEnabled) return
        // lineShape の set up
        val lineShape = lineShape ?: graphicContext.textureCache.apply {
            setColor(FloatColor(0xFFFF0000.toInt()))
            setLineWidth(2f)
            setSolidFlag(true)
            var mesh = lineMesh
            if (mesh == null) {
                // Room for five two-float vertices, which are overwritten for each mesh before it
                // is drawn.
                val buf = FloatArray(5 * 2)
                val vertexBufferSet = graphicContext.createRenderableSimple(5, VertexSource.Vec3Buffer(BufferUtil.makeFloatBuffer(buf), 2, 8))
                // A line strip of five vertices whose last repeats the first closes the outline
                // with four edges.
                mesh = graphicContext.createGeometryInstance(PrimitiveMode.LINE_STRIP, vertexBufferSet)
                lineMesh = mesh
            }
            setMesh(mesh)
            this@LocationMeshOverlay.lineShape = this
        }
        val camera = mapContext!!.camera
        val frontMeshIds = mapContext.meshIndex.frontMeshIds()
        val allMeshIds = mapContext.drawRectMesh.toList()
        val allSize = allMeshIds.size
        // Sized to the meshes drawn this frame, so 12 mesh ids give room for 12 labels.
        locationCache.adjustCapacity(allSize)
        leavedValues.forEach {
            it.texture.release()
        }
        leavedValues.clear()
        frontMeshIds.forEach { meshId ->
            lineMesh?.run {
                val leftBottom = camera.worldToGround(NTNvMesh.getLocation(meshId, 0f, 0f))
                val rightBottom = camera.worldToGround(NTNvMesh.getLocation(meshId, 1f, 0f))
                val rightTop = camera.worldToGround(NTNvMesh.getLocation(meshId, 1f, 1f))
                val leftTop = camera.worldToGround(NTNvMesh.getLocation(meshId, 0f, 1f))
                // Corners in mesh fractions (0,0), (1,0), (1,1), (0,1), then (0,0) again.
                val f = FloatArray(10)
                f[0] = leftBottom.x
                f[1] = leftBottom.y
                f[2] = rightBottom.x
                f[3] = rightBottom.y
                f[4] = rightTop.x
                f[5] = rightTop.y
                f[6] = leftTop.x
                f[7] = leftTop.y
                f[8] = leftBottom.x
                f[9] = leftBottom.y

                // All outlines share one mesh, so each outline is drawn right after its vertices
                // are bound, before the next mesh overwrites them.
                vertexBuffer.bindVec3Buffer(graphicContext, VertexSource.Vec3Buffer(BufferUtil.makeFloatBuffer(f), 2, 8))
            }
            lineShape.run {
                setMatrix(graphicContext, null, camera.modelViewMatrix, camera.projectionMatrix)
                draw(graphicContext)
            }
        }
        allMeshIds.forEach { meshId ->
            val locationOverlay = locationCache.get(meshId) ?: run {
                TextOverlay(
                    targetLoc = NTNvMesh.getCenterLocation(meshId),
                    mapGLContext = mapGLContext,
                    text = meshId
                ).apply {
                    setColors(0xFFFF0000.toInt(), 0xFFFFFFFF.toInt())
                }.also { locationCache.put(meshId, it) }
            }
            locationOverlay.draw(graphicContext, camera)
        }
    }

    override fun onDestroy() = Unit

    override fun onUnload() {
        // Clearing these makes the next onDraw rebuild the shape and mesh and recreate every
        // label.
        lineShape = null
        lineMesh = null
        locationCache.clear()
    }
}
