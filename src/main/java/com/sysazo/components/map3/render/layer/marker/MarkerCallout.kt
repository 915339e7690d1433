/*
 * Draws a marker's callout as a billboard and keeps the callout's icon layers in step with it.
 * Public setters change the shared MarkerController under its lock and request a redraw. render
 * runs each frame: it posts anchor changes to the marker's callout handler, builds the normal or
 * pressed sprite from the current view when that sprite is missing, draws the billboard and moves
 * the icon layers to its vertex. show and hide control visibility and an optional width animation,
 * and checkShowCalloutEvent later shows the icon layers and reports the show. pendingActions has
 * its own lock, which hide and dispose take inside the state lock.
 */
package com.sysazo.components.map3.render.layer.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import animation.DoubleAnimation
import app.map.MapCameraController
import billboard.BillboardLayer
import map.traffic.CalloutPosition
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import map.render.gl.GraphicContext
import app.mapicon.BitmapUtils
import app.mapicon.SpriteTexture
import app.bike.map.TouchEvent

class MarkerCallout(view: View?) {
    /**
     * Holds all mutable callout state. The class synchronizes on this object and, separately, on
     * its pendingActions.
     */
    internal val state: MarkerController = MarkerController()
    /**
     * Fallback used by updateAnchorView when no view is registered for the current anchor.
     */
    var anchorView: View? = null
    /**
     * Optional views keyed by anchor; updateAnchorView prefers the entry for the current anchor
     * over anchorView.
     */
    val viewsByPosition: LinkedHashMap<CalloutPosition, View> = LinkedHashMap()
    val positions: List<CalloutPosition> = listOf(
        CalloutPosition.TOP_LEFT,
        CalloutPosition.TOP_RIGHT,
        CalloutPosition.BOTTOM_LEFT,
        CalloutPosition.BOTTOM_RIGHT
    )

    /**
     * Sets the first view and enables the billboard. The status is reset to NORMAL only if the
     * billboard was disabled. Showing without animation then sets animationDone, so the first
     * checkShowCalloutEvent reports the show.
     */
    init {
        setView(view)
        synchronized(state) {
            val billboard = state.node
            if (!billboard.isEnabled) {
                billboard.status = BillboardLayer.MarkerStatus.NORMAL
            }
            billboard.isEnabled = true
            billboard.applyState()
        }
        show(0, false)
    }

    /**
     * Null items are ignored. Each item gets a MarkerOwnerRef to this state and joins
     * pendingActions. From then on, render updates its icon and position and hide and
     * checkShowCalloutEvent toggle its visibility.
     */
    fun addItem(item: MarkerIconLayer?) {
        if (item == null) {
            return
        }
        synchronized(state.pendingActions) {
            item.updateHolder = MarkerOwnerRef(state)
            state.pendingActions.add(item)
        }
    }

    /**
     * Width is currentScale times the base scale and height is the base alone. For example, at
     * animation ratio 0.5 with base 2, the billboard is 1 wide and 2 tall.
     */
    fun setScale(value: Float) {
        synchronized(state) {
            state.baseScale = value
            state.node.setScale(state.currentScale * value, value)
            state.requestRedraw()
        }
    }

    /**
     * Null is ignored. The position becomes both the default and the current anchor.
     * updateAnchorView runs after the lock is released and swaps in the view registered for that
     * anchor.
     */
    fun setAnchor(position: CalloutPosition?) {
        if (position == null) {
            return
        }
        synchronized(state) {
            state.defaultAnchor = position
            state.setAnchor(position)
            state.requestRedraw()
        }
        updateAnchorView()
    }

    /**
     * With animation and a host, any unfinished animator is cancelled, and a new 0-to-1 animation
     * is handed to the host marker's status listener to run. Without animation or without a host,
     * the show is marked done at once.
     */
    fun show(duration: Int = 0, withAnimation: Boolean = false) {
        synchronized(state) {
            state.node.setVisible(true, true)
            state.enabled = true
            if (withAnimation && state.host != null) {
                val previous = state.animator
                if (previous != null && !previous.finished) {
                    previous.cancel()
                }
                val animator = DoubleAnimation(0.0, 1.0)
                state.animator = animator
                // Each step scales the callout's width by the ratio shown so far.
                animator.listener4 = DoubleAnimation.DoubleListener { ratio ->
                    synchronized(state) {
                        state.currentScale = ratio.toFloat()
                        state.node.setScale(state.currentScale * state.baseScale, state.baseScale)
                        state.requestRedraw()
                    }
                }
                // A finished animation reports the show on the next check; a cancelled one does
                // not.
                animator.listener = object : MapCameraController.CameraAnimationCallback {
                    override fun onAnimationStart() {}

                    override fun onAnimationEnd() {
                        synchronized(state) { state.animationDone = true }
                    }

                    override fun onAnimationCancel() {
                        synchronized(state) { state.animationDone = true }
                    }
                }
                // Starts from zero width so the animation grows the callout from nothing to full
                // width.
                state.node.setScale(0f, state.baseScale)
                animator.setDuration(duration.toLong())
                val statusListener = state.host.marker.mOnMarkerStatusListener
                statusListener?.addAnimation(animator)
            } else {
                // Without an animation the show event is reported on the next check.
                state.animationDone = true
            }
        }
    }

    /**
     * Hides every icon layer and the billboard, cancels an unfinished show animation and disables
     * the callout. Locks are taken in the order state, then pendingActions, the same order as
     * dispose.
     */
    fun hide() {
        synchronized(state) {
            synchronized(state.pendingActions) {
                for (action in state.pendingActions) {
                    synchronized(action) { action.node.setVisible(false, true) }
                }
            }
            val animator = state.animator
            if (animator != null && !animator.finished) {
                animator.cancel()
            }
            state.enabled = false
            state.node.setVisible(false, true)
        }
    }

    /**
     * Only a changed offset is stored and redrawn. The billboard's own offset vector is set in
     * place and applied only when it differs as well.
     */
    fun setOffset(offset: PointF) {
        synchronized(state) {
            if (!state.offset.equals(offset.x, offset.y)) {
                state.offset = offset
                val billboard = state.node
                val x = offset.x
                val y = offset.y
                val current = billboard.offset
                if (!current.equals(x, y)) {
                    current.set(x, y)
                    billboard.applyState()
                }
                state.requestRedraw()
            }
        }
    }

    /**
     * Unlike setAnchor, this leaves defaultAnchor untouched and takes no state lock before
     * changing the current anchor.
     */
    fun setRenderPosition(targetPosition: CalloutPosition) {
        state.setAnchor(targetPosition)
        updateAnchorView()
    }

    /**
     * Uses the view registered for the current anchor, falling back to anchorView, and returns
     * when there is neither. The current view is read under the lock, but the comparison and
     * replacement happen outside it.
     */
    fun updateAnchorView() {
        val desired = viewsByPosition[state.anchor] ?: anchorView ?: return
        val current = synchronized(state) { state.view }
        if (current != desired) {
            setView(desired)
            state.requestRedraw()
        }
    }

    /**
     * Null is ignored, so the callout keeps its last view. A new view requests a redraw.
     */
    fun setView(view: View?) {
        if (view == null) {
            return
        }
        synchronized(state) {
            state.view = view
            state.requestRedraw()
        }
    }

    /**
     * Does nothing unless context, graphic context and camera are all present, and nothing while
     * the controller is locked. The rest of the method reads controller fields without the state
     * lock.
     */
    fun render(context: Context?, reader: GraphicContext?, camera: NTNvProjectionCamera?) {
        if (context == null) {
            return
        }
        if (reader == null) {
            return
        }
        if (camera == null) {
            return
        }
        val controller = state
        if (controller.locked) {
            return
        }
        // When the anchor changed since the last frame, the marker is told through a Runnable
        // posted to its callout handler rather than called here.
        val previousPosition = controller.calloutPosition
        val renderPosition = controller.anchor
        if (previousPosition != renderPosition) {
            val holder = controller.host
            val calloutView = controller.view
            if (holder != null) {
                val handler = AbstractMarker.getCalloutHandler(holder.marker)
                handler.post(CalloutPositionUpdater(holder, renderPosition, calloutView))
            }
        }
        // Recording the anchor means a change is posted only on the first frame that sees it.
        controller.calloutPosition = controller.anchor
        // Icon layers refresh their icons before the billboard is drawn.
        synchronized(controller.pendingActions) {
            for (marker in controller.pendingActions) {
                marker.applyIcon(reader, context)
            }
        }
        if (controller.view != null) {
            val billboard = controller.node
            if (billboard.isVisible) {
                if (controller.redrawPending) {
                    billboard.disposeTextures()
                    controller.redrawPending = false
                }
                // Status ordinal 1 selects the pressed image, every other status the normal one.
                val billboardType = if (controller.node.status.ordinal != 1) {
                    BillboardLayer.BillboardType.NORMAL
                } else {
                    BillboardLayer.BillboardType.PRESSED
                }
                val calloutSprite: SpriteTexture?
                if (billboardType == BillboardLayer.BillboardType.PRESSED) {
                    // The pressed sprite is built only when none is set. The view is rendered to a
                    // bitmap and tinted with defaultTint. If rendering fails, no overlay is set
                    // and requestUpdate is called instead.
                    if (controller.node.getOverlayFor(BillboardLayer.BillboardType.PRESSED) == null) {
                        val bitmap = MarkerController.renderToBitmap(controller.view)
                        if (bitmap != null) {
                            val tint = controller.defaultTint
                            val srcWidth = bitmap.width
                            val srcHeight = bitmap.height
                            val pixels = IntArray(srcWidth * srcHeight)
                            bitmap.getPixels(pixels, 0, srcWidth, 0, 0, srcWidth, srcHeight)
                            val tintAlpha = Color.alpha(tint)
                            val srcR = Color.red(tint)
                            val srcG = Color.green(tint)
                            val srcB = Color.blue(tint)
                            // The tint's alpha is the blend weight. Tint alpha 128 gives about
                            // 0.5, so a red channel of 200 under a tint red of 0 becomes 99.
                            val alpha = tintAlpha / 255f
                            // Blend the tint over every non-transparent pixel, keeping its alpha.
                            for (index in pixels.indices) {
                                val pixel = pixels[index]
                                if (pixel != Color.TRANSPARENT) {
                                    val dstA = Color.alpha(pixel)
                                    val dstR = Color.red(pixel)
                                    val dstG = Color.green(pixel)
                                    val dstB = Color.blue(pixel)
                                    val outR = (1f - alpha) * dstR + alpha * srcR
                                    val outG = (1f - alpha) * dstG + alpha * srcG
                                    val outB = (1f - alpha) * dstB + alpha * srcB
                                    pixels[index] = Color.argb(dstA, outR.toInt(), outG.toInt(), outB.toInt())
                                }
                            }
                            // The tinted copy uses BitmapUtils.DEFAULT_CONFIG; both bitmaps are
                            // recycled right after the sprite is made.
                            val result = Bitmap.createBitmap(pixels, 0, srcWidth, srcWidth, srcHeight, BitmapUtils.DEFAULT_CONFIG)
                            calloutSprite = SpriteTexture(reader, result)
                            result.recycle()
                            bitmap.recycle()
                        } else {
                            calloutSprite = null
                        }
                        if (calloutSprite != null) {
                            controller.node.setOverlayFor(calloutSprite, BillboardLayer.BillboardType.PRESSED)
                        } else {
                            controller.requestUpdate()
                        }
                    }
                } else if (controller.node.getOverlayFor(BillboardLayer.BillboardType.NORMAL) == null) {
                    val bitmap = MarkerController.renderToBitmap(controller.view)
                    calloutSprite = if (bitmap != null) SpriteTexture(reader, bitmap).also { bitmap.recycle() } else null
                    if (calloutSprite != null) {
                        controller.node.setOverlayFor(calloutSprite, BillboardLayer.BillboardType.NORMAL)
                    } else {
                        controller.requestUpdate()
                    }
                }
            }
        }
        // Drawing needs a visible billboard with an overlay, so a callout without a sprite is
        // skipped this frame.
        if (controller.node.isVisible && controller.node.overlay != null) {
            controller.node.draw(reader, camera)
        }
        // Each icon layer is placed from the billboard's vertex after the draw, using the same
        // camera.
        synchronized(controller.pendingActions) {
            for (marker in controller.pendingActions) {
                marker.updatePosition(reader, camera, controller.node.vertex())
            }
        }
    }

    /**
     * Returns false for a null event or while locked. Icon layers get the event first, in
     * pendingActions order, and the first one to consume it ends the search. Only after that does
     * the callout billboard get the event.
     */
    fun touchEvent(event: TouchEvent?): Boolean {
        if (event == null) {
            return false
        }
        if (state.locked) {
            return false
        }
        synchronized(state.pendingActions) {
            for (marker in state.pendingActions) {
                val billboard = marker.node
                if (billboard != null && billboard.onTouch(event)) {
                    return true
                }
            }
        }
        val billboard = state.node
        return billboard != null && billboard.onTouch(event)
    }

    /**
     * animationDone is read and cleared in one locked step, so each set flag is reported once. The
     * icon layers become visible, and onCalloutShow runs when a host is set.
     */
    fun checkShowCalloutEvent() {
        if (synchronized(state) { state.animationDone.also { state.animationDone = false } }) {
            synchronized(state.pendingActions) {
                for (action in state.pendingActions) {
                    synchronized(action) { action.node.setVisible(true, true) }
                }
            }
            val holder = state.host
            holder?.marker?.onCalloutShow()
        }
    }

    /**
     * Built from the billboard vertex: its position is the top-left corner and scaleX and scaleY
     * are the width and height. For example, origin (10, 20) with scale (30, 40) gives RectF(10,
     * 20, 40, 60).
     */
    val rect: RectF
        get() = synchronized(state) {
            val bounds = state.node.vertex()
            val origin = bounds.position
            val x = origin.x
            val y = origin.y
            RectF(x, y, bounds.scaleX + x, bounds.scaleY + y)
        }

    /**
     * Frees the textures of every icon layer and of the billboard, taking locks in the same order
     * as hide. It neither hides nor disables the callout.
     */
    fun dispose() {
        synchronized(state) {
            synchronized(state.pendingActions) {
                for (marker in state.pendingActions) {
                    marker.node.disposeTextures()
                }
            }
            state.node.disposeTextures()
        }
    }

}
