/*
 * Draws one cherry blossom tree on the map, either as a 3D model or as a spinning loading ring
 * while the model is not available. On each frame, draw projects the tree's location to screen and
 * skips it if the point is outside the draw area. It then writes the constructor values into a
 * fresh OverlayState on the DefaultMarker. If the model has loaded, draw renders it in perspective
 * with fog off and returns. If the load state is INIT, draw starts model creation on a new thread
 * and then falls through to the ring. The marker's loadState, animationFrame and overlayState
 * carry state from one frame to the next.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

import billboard.BillboardLayer
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.layer.marker.DefaultMarker
import com.sysazo.components.map3.render.ndk.gl.NTNvGLFog
import map.render.gl.GraphicContext
import app.icon.RingIcon
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.util4.CherryBlossomGlbModel
import app.util4.FloatColor
import app.bike.map.OverlayState
import app.mapicon.SpriteTexture

/**
 * The constructor values are copied into the marker's overlay state on every draw, so a change to
 * one shows on the next frame.
 */
internal class NTCherryBlossom3DTree(
    private val location: NTGeoLocation,
    private val scale: Float,
    private val angle: Float,
    private val alpha: Float,
    private val ambient: Float,
    private val diffuseFilter: Map<String, FloatColor>,
    private val glb: DefaultMarker
) {
    fun draw(graphicContext: GraphicContext?, env: RenderEnvironment?) {
        // Nothing is drawn without a graphics context or an environment; env must be a
        // MapContext2, because the as cast throws for any other type.
        val gl = graphicContext ?: return
        if (env == null) return
        val camera = (env as MapContext2).camera
        val point = NTVector2()
        camera.worldToClient(location, point)
        // Off-screen trees are skipped entirely, including the overlay state update and the load
        // start below.
        if (camera.drawArea.contains(point.x, point.y)) {
            glb.run {
                overlayState = OverlayState().apply {
                    this.location.set(this@NTCherryBlossom3DTree.location)
                    // OverlayState fields carry values under other names: offsetX holds the angle,
                    // scaleY the scale, scaleZ the alpha and alpha the ambient level; the COMPLETE
                    // branch reads them back using this same mapping.
                    offsetX = this@NTCherryBlossom3DTree.angle
                    scaleY = this@NTCherryBlossom3DTree.scale
                    scaleZ = this@NTCherryBlossom3DTree.alpha
                    alpha = this@NTCherryBlossom3DTree.ambient
                    diffuseFilter.forEach { (name, color) ->
                        layers[name] = color
                        // Every diffuse filter key also gets the same fixed color in attributes,
                        // which is later applied as the specular filter.
                        attributes[name] = FloatColor(-16777216)
                    }
                }
                when (loadState) {
                    CherryBlossomGlbModel.LoadState.COMPLETE -> {
                        // Rendering needs both a loaded model and a visible state; in every case
                        // this branch resets the ring animation and returns, so the loading
                        // indicator is never drawn once loading is complete.
                        model?.let { model ->
                            overlayState?.let { state ->
                                if (state.visible) {
                                    model.run {
                                        setAlpha(state.scaleZ)
                                        setAmbient(state.alpha)
                                        setDiffuseFilter(state.layers)
                                        setSpecularFilter(state.attributes)
                                    }
                                    // The model is drawn in perspective with fog disabled; both
                                    // are restored after render so later 2D drawing is unaffected.
                                    camera.setProjectionPerspective()
                                    NTNvGLFog.Disable(gl)
                                    val pos = camera.worldToGround(state.location)
                                    // The heading is taken relative to the camera, so the tree
                                    // keeps its world orientation as the map rotates.
                                    val direction = state.offsetX - camera.direction
                                    val offset = state.offsetY
                                    // For example, meshScale 0 with meshZoom 800 gives 2, and
                                    // scaleY 1.5 then renders at scale 3; meshScale values outside
                                    // -4..3 leave meshZoom undivided.
                                    var meshZoom = camera.meshZoom.toFloat()
                                    // Convert the zoom into the unit of the current mesh level
                                    when (camera.meshScale) {
                                        -4 -> meshZoom /= 36000.0f
                                        -3 -> meshZoom /= 12000.0f
                                        -2 -> meshZoom /= 4000.0f
                                        -1 -> meshZoom /= 2000.0f
                                        0 -> meshZoom /= 400.0f
                                        1 -> meshZoom /= 66.666664f
                                        2 -> meshZoom /= 16.666666f
                                        3 -> meshZoom /= 5.0f
                                    }
                                    val scale = state.scaleY * meshZoom
                                    model.render(
                                            gl, camera, pos, scale,
                                            direction, offset
                                    )
                                    NTNvGLFog.Enable(gl, camera)
                                    camera.setProjectionOrtho2D()
                                }
                            }
                        }
                        animationFrame = 0
                        return
                    }
                    CherryBlossomGlbModel.LoadState.INIT -> {
                        // Switching to PRE_CREATE before the thread starts keeps later frames from
                        // launching a second createModel while this one runs.
                        loadState = CherryBlossomGlbModel.LoadState.PRE_CREATE
                        Thread(Runnable { createModel() }).start()
                    }
                    // Loading or failed: nothing to start, the indicator below shows.
                    else -> {}
                }
                // Loading indicator shown until the model is ready
                if (ready) {
                    // The ring is shown only while the marker reports ready; in the INIT case this
                    // runs right after creation has been started.
                    val billboardLayer = billboardLayer
                    val type = BillboardLayer.BillboardType.NORMAL
                    // The ring sprite is built once per marker and reused; its source is recycled
                    // right after the texture is created from it.
                    if (billboardLayer.getOverlayFor(type) == null) {
                        RingIcon.createRing(context.resources.displayMetrics.density).run {
                            val icon = SpriteTexture(gl, this)
                            recycle()
                            billboardLayer.setOverlayFor(icon, type)
                        }
                    }
                    // The ring turns by 6 degrees per frame (a full turn every 60 frames) until the
                    // model loads.
                    billboardLayer.setRotation(6f * animationFrame)
                    overlayState?.let { state ->
                        val pos = camera.worldToClient(state.location)
                        // Without an anchor no ring is drawn; the anchor offset is rotated by the
                        // same relative heading as the model, so the ring stays attached as the
                        // map turns.
                        state.anchor?.let {
                            val vector = NTVector2(it.x, it.y).apply {
                                rotate(state.offsetX - camera.direction)
                            }
                            billboardLayer.position.set(pos.x + vector.x, pos.y + vector.y)
                            billboardLayer.draw(gl, camera)
                            // Restores the 2D projection after the billboard draw.
                            camera.setProjectionOrtho2D()
                        }
                    }
                    // Counts only the frames in which the ring is drawn; the COMPLETE branch
                    // resets it to 0.
                    animationFrame++
                }
            }
        }
    }
}
