/*
 * Keeps one map marker's state: its geographic location, icons, scale, rotation, floor and zoom
 * limits, and a list of callouts. Each frame it turns that state into a BillboardLayer. Setters
 * change fields, mostly under the marker's lock, and most of them call update(), which forwards to
 * OnMarkerStatusListener.update() so the host can redraw. preRender works out rotation, world
 * scale, alpha and offset, builds the texture overlay for the current icon state if needed, and
 * places the callouts; render then sets blending and draws the billboard and the callouts. Touch
 * and drag arrive through the listener that is attached to the BillboardLayer at construction.
 * When a drag ends, the marker either moves to the drop point or slides back, and the host plays
 * the matching animation through addAnimation.
 */
package com.sysazo.components.map3.render.layer.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.View
import animation.Animation2
import animation.AnimationOption
import animation.AnimationSet
import animation.DoubleAnimation
import animation.PointAnimation
import billboard.BillboardLayer
import app.map.MapCameraController
import app.util4.FloatColor
import com.sysazo.components.common.location.NTFloorData
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import com.sysazo.components.map3.render.ndk.gl.NTNvGLCamera
import com.sysazo.components.map3.type.NTZoomRange
import app.easing.Easing
import app.geometry.MapVertex
import app.geometry.clamp01
import map.render.gl.BlendFactor
import map.render.gl.GraphicContext
import app.easing.LinearRatioFunction
import app.map.view.MapContext2
import app.map.view.RenderEnvironment
import app.mapicon.BoxOverlay
import app.mapicon.Texture
import map.traffic.AnchorPosition
import map.traffic.BlendMode2
import map.traffic.CalloutPosition
import map.traffic.CalloutPosition2
import map.traffic.FloorOutsideDisplayType
import map.traffic.MarkerOverlapMode
import app.bike.map.TouchEvent
import java.util.Collections

abstract class AbstractMarker(protected val mContext: Context)
{
    // 内部状態管理.

    private var mZoomRange: NTZoomRange? = null
    /**
     * Starts at UNKNOWN_LOCATION and is updated in place by setMarkerLocation; markerLocation
     * returns a copy, so callers never hold this instance.
     */
    private val mLocation = NTGeoLocation(UNKNOWN_LOCATION.latitude, UNKNOWN_LOCATION.longitude)
    /**
     * When true, render draws the billboard under a perspective projection, touch uses the
     * projected event, and preRenderCallout maps callout anchors through groundToClient.
     */
    private var mIsProjectionEnabled = false
    /**
     * Added to the billboard rotation on every preRender, whether or not mRotateble is set.
     */
    private var mRotation = 0f
    /**
     * Only used when mRotateble is true; the camera bearing is then subtracted from it in
     * preRender.
     */
    private var mBaseDirection = 0f
    private var mRotateble = false
    /**
     * Multiplied by mAnimationScale to give the billboard scale in preRender.
     */
    private var mScale = 1f
    /**
     * Kept in 0..1 by setMinZoomScaleRate; the value 1 makes calcWorldScale return 1 at every zoom
     * level.
     */
    private var mMinZoomScaleRate = 1f
    private var mPriority = 0
    /**
     * Set and cleared only by the drag callbacks of the billboard listener.
     */
    private var mIsDragging = false

    // 地図上での表示オーバーレイ状態制御.

    private var mIconNormalId = RESOURCE_UNDEFINE
    private var mIconPressedId = RESOURCE_UNDEFINE
    private var mIconSelectedId = RESOURCE_UNDEFINE
    private var mIconDisabledId = RESOURCE_UNDEFINE
    private var mIconNormalBitmap: Bitmap? = null
    private var mIconPressedBitmap: Bitmap? = null
    private var mIconSelectedBitmap: Bitmap? = null
    private var mIconDisabledBitmap: Bitmap? = null

    /**
     * Set by the icon setters so that the next preRender disposes the cached overlays and rebuilds
     * them from the new icons.
     */
    private var mIsResetTexture = false
    /**
     * Created while the object is constructed; the listener attached to it calls back into this
     * marker's methods.
     */
    private val mGLMarkerView: BillboardLayer = getCreateGLMarkerView()

    // プロパティ.

    private var mFloorData: NTFloorData? = null
    private var mBlendMode = BlendMode2.ALPHA_BLEND
    var title = ""
    var subtitle = ""
        private set

    /**
     * The link to the hosting map. When it is null, update() does nothing, calcWorldScale returns
     * 1, callouts are never culled, and a finished drag only clears mIsDragging.
     */
    @JvmField
    var mOnMarkerStatusListener: OnMarkerStatusListener? = null

    /**
     * Guarded by this marker's lock in the synchronized methods. The deprecated single-callout API
     * always acts on index 0.
     */
    private val mMarkerCalloutList = ArrayList<MarkerCallout>()
    /**
     * With NONE, renderCallout draws every callout; otherwise the listener's isCalloutVisible
     * decides which callouts are skipped.
     */
    private var mCalloutCullingType = MarkerOverlapMode.NONE

    /**
     * With TRANCELUCENT, preRender draws the marker at FLOOR_TRANCELUCENT_ALPHA when the marker's
     * floor does not match the indoor floor being shown.
     */
    var floorOutsideDisplayType: FloorOutsideDisplayType =
        FloorOutsideDisplayType.VISIBLE
        @Synchronized set(value) {
            field = value

            update()
        }

    // Default 1.0.
    private var mAnimationScale = 1f
    // User Offset.
    private var mUserOffset = PointF()
    // Animation Offset.
    private var mAnimationOffset = PointF()

    // Minimize circle.
    private var mMinimizeRate: Float = 1f
    private var mInColorWithMinimize: FloatColor = FloatColor(Color.RED)
    private var mOutColorWithMinimize: FloatColor = FloatColor(Color.WHITE)

    // Drag state.
    val isMarkerDragging: Boolean get() = mIsDragging

    // DragMarker animations.
    private var mDragEndAnimation: AnimationSet? = null
    private var mDragCancelAnimation: Animation2? = null
    /**
     * DEFAULT_DRAG_OFFSET_PIXCEL times the display density, e.g. 40 × 2.0 = 80 px. During a drag
     * the billboard is placed this far above the touch y, and the drag-end animation moves it by
     * the same amount.
     */
    private val mDragOffset = DEFAULT_DRAG_OFFSET_PIXCEL * mContext.resources.displayMetrics.density

    /**
     * Defaults to four positions: left, right, top and bottom. CENTER is not among them.
     */
    private var mCalloutAvailablePositions: List<CalloutPosition> =
        listOf(CalloutPosition.LEFT, CalloutPosition.RIGHT, CalloutPosition.TOP, CalloutPosition.BOTTOM)

    /**
     * Bound to the main looper; the cancel callbacks of both drag animations post the subclass
     * callbacks here.
     */
    private val mCallbackHandler = Handler(Looper.getMainLooper())

    init {
        // A new marker is not clickable until setClickable(true) is called.
        setClickable(false)
    }

    /** The location the map's controller last moved this marker to, with the user overlays. */
    @JvmField
    val locationHolder = app.map.view.LocationHolder()

    // 基本情報.
    val markerLocation: NTGeoLocation
        get() = NTGeoLocation(mLocation)
    // ミリ度単位.
    val markerLatitude: Int get() = mLocation.latitudeMillSec
    // ミリ度単位.
    val markerLongitude: Int get() = mLocation.longitudeMillSec
    val markerRotation: Float get() = mRotation
    val markerOffset: PointF get() = PointF(mUserOffset.x, mUserOffset.y)
    val isMarkerDraggable: Boolean get() = mGLMarkerView.isDraggable
    val markerMinimizeRate: Float get() = mMinimizeRate

    fun getPosition(): NTVector2 {
        // Copies the billboard's position vector, so the caller cannot change it through the
        // result.
        return NTVector2(mGLMarkerView.position)
    }

    val priority: Int get() = mPriority
    val isVisible: Boolean get() = mGLMarkerView.isVisible

    /**
     * Builds the rect from the vertex origin plus its scale as width and height, e.g. position
     * (10,20) with scale 32×48 gives (10,20,42,68).
     */
    fun getTouchRect(): RectF {
        val vertex = mGLMarkerView.vertex()

        val position = vertex.position
        val x = position.x
        val y = position.y
        return RectF(x, y, x + vertex.scaleX, y + vertex.scaleY)
    }

    val markerWorldScale: PointF
        @Synchronized get() {
            // Copied into a new PointF, so callers cannot alter the billboard's world scale
            // through it.
            val scale = mGLMarkerView.worldScale
            return PointF(scale.x, scale.y)
        }

    val markerScale: PointF
        get() {
            val scale = mGLMarkerView.scale
            return PointF(scale.x, scale.y)
        }

    val gravity: AnchorPosition
        get() = mGLMarkerView.gravity

    val width: Float
        get() = markerViewWidth

    val height: Float
        get() = markerViewHeight

    @get:Synchronized
    val scale: Float
        get() = mScale

    /**
     * Any exception thrown while reading the overlay is turned into 0 rather than passed to the
     * caller.
     */
    open val markerViewWidth: Float
        get() {
            return try {
                mGLMarkerView.getOverlay().width.toFloat()
            } catch (e: Exception) {
                0f
            }
        }

    open val markerViewHeight: Float
        get() {
            return try {
                mGLMarkerView.getOverlay().height.toFloat()
            } catch (e: Exception) {
                0f
            }
        }

    @get:Synchronized
    val baseDirection: Float
        get() = mBaseDirection

    @get:Synchronized
    val isEnabled: Boolean
        get() = mGLMarkerView.isEnabled

    val isClickable: Boolean
        get() = mGLMarkerView.isClickable

    val isSelected: Boolean
        get() = mGLMarkerView.isSelected

    val iconNormalId: Int
        get() = mIconNormalId

    val iconPressedId: Int
        get() = mIconPressedId

    val iconSelectedlId: Int
        get() = mIconSelectedId

    val iconDisabledId: Int
        get() = mIconDisabledId

    val calloutList: List<MarkerCallout>
        @Synchronized get() {
            return ArrayList(mMarkerCalloutList)
        }

    val calloutCullingType: MarkerOverlapMode
        get() = mCalloutCullingType

    @Deprecated("")
    val isCalloutEnabled: Boolean
        /**
         * Always true, whatever the callouts' state.
         */
        @Synchronized get() = true

    @Deprecated("")
    val isCalloutClickable: Boolean
        /**
         * Looks only at the first callout and reads its node under that callout's controller lock;
         * with no callouts it is false.
         */
        @Synchronized get() {
            if (mMarkerCalloutList.isEmpty()) {
                return false
            }
            val controller = mMarkerCalloutList[0].state
            return synchronized(controller) {
                controller.node.isClickable
            }
        }

    @Deprecated("")
    val callout: View?
        @Synchronized get() {
            if (mMarkerCalloutList.isEmpty()) {
                return null
            }
            val controller = mMarkerCalloutList[0].state
            return synchronized(controller) {
                controller.view
            }
        }

    @Deprecated("")
    open val calloutAvailablePositions: List<CalloutPosition2>
        get() {
            // Converts each stored position with convertToPosition and drops the ones that have no
            // mapping.
            val result = ArrayList<CalloutPosition2>()
            mCalloutAvailablePositions.forEach {
                convertToPosition(it)?.also {
                    result.add(it)
                }
            }
            return result
        }

    open val calloutAvailablePositionList: List<CalloutPosition>
        get() = Collections.unmodifiableList(mCalloutAvailablePositions)

    @Deprecated("")
    val isShowCallout: Boolean
        get() {
            if (mMarkerCalloutList.isEmpty()) {
                return false
            }
            // Reports whether the first callout is enabled, or false when there are no callouts.
            return mMarkerCalloutList[0].state.enabled
        }

    val isProjectionEnabled: Boolean
        @Synchronized get() = mIsProjectionEnabled

    val isRotateble: Boolean
        @Synchronized get() = mRotateble

    @Deprecated("")
    val blendMode: BlendMode2
        get() = mBlendMode

    @Deprecated("")
    val calloutPosition: CalloutPosition2
        /**
         * Falls back to ABOVE when there is no callout, when the first callout has no anchor, or
         * when the anchor has no mapping.
         */
        @Synchronized get() {
            if (mMarkerCalloutList.isEmpty()) {
                return CalloutPosition2.ABOVE
            }
            val controller = mMarkerCalloutList[0].state
            val defaultAnchor = synchronized(controller) {
                controller.anchor
            } ?: return CalloutPosition2.ABOVE
            return convertToPosition(defaultAnchor) ?: CalloutPosition2.ABOVE
        }

    @Deprecated("")
    val calloutRect: RectF
        @Synchronized get() {
            if (mMarkerCalloutList.isEmpty()) {
                return RectF()
            }
            // Returns the first callout's rect itself, not a copy.
            return mMarkerCalloutList[0].rect
        }

    val minZoomScaleRate: Float
        @Synchronized get() = mMinZoomScaleRate

    /**
     * Returns the stored floor, which is null when no floor was set.
     */
    fun getFloorData(): NTFloorData? {
        if (mFloorData == null) {
            NTFloorData()
        }
        return mFloorData
    }

    @Synchronized
    fun setFloorData(floorData: NTFloorData?) {
        mFloorData = floorData
    }

    /**
     * With no map floor (outdoors), the marker matches if it has no floor or an outdoor floor.
     * With a map floor, a marker floor must have the same floorID; a marker without a floor
     * matches only an outdoor map floor. E.g. map floor 3 and marker floor 3 gives true; map floor
     * null and an indoor marker floor gives false.
     */
    fun isSameFloor(floorData: NTFloorData?): Boolean {
        if (floorData == null) {
            this.mFloorData?.also {
                return !it.isIndoor
            }
            // 地図側もMarker側も屋外.
            return true
        }
        this.mFloorData?.also {
            return floorData.floorID == it.floorID
        }
        return !floorData.isIndoor
    }

    /**
     * Without a zoom range every zoom level is valid; otherwise the range's isInRange decides.
     */
    fun isValidZoom(zoomLevel: Float): Boolean {
        val range = mZoomRange
        if (range == null) {
            return true
        } else {
            if (range.isInRange(zoomLevel)) {
                return true
            }
        }
        return false
    }

    /**
     * Frees the billboard's textures and each callout, but leaves the callouts in the list.
     */
    @Synchronized
    open fun dispose() {
        mGLMarkerView.disposeTextures()

        for (callout in mMarkerCalloutList) {
            callout.dispose()
        }
    }

    /**
     * Resets the render state of the billboard, of every callout node and of every pending callout
     * item. This lets the overlays be rebuilt once rendering starts again.
     */
    open fun onUnload() {
        mGLMarkerView.onUnload()

        // Calloutも連動してOverlayの情報を初期化する.
        for (callout in mMarkerCalloutList) {
            val controller = callout.state
            synchronized(controller.pendingActions) {
                for (info in controller.pendingActions) {
                    info.node.onUnload()
                    info.iconChanged = false
                }
            }
            controller.node.onUnload()
            controller.redrawPending = false
        }

        // Cleared because the billboard's overlays have just been unloaded, so no disposal is left
        // pending.
        mIsResetTexture = false
    }

    /**
     * Returns at once when the billboard is hidden or still sits at UNKNOWN_POSITION, i.e.
     * setPosition has not yet given it a real position.
     */
    open fun preRender(graphicContext: GraphicContext, renderContext: RenderEnvironment) {
        if (!mGLMarkerView.isVisible || UNKNOWN_POSITION.equals(
                mGLMarkerView.position
            )
        ) {
            return
        }

        synchronized(this) {
            val camera = (renderContext as MapContext2).camera
            val currentCameraBearing = camera.direction
            // E.g. base direction 90 with camera bearing 30 gives 60, and with mRotation 10 the
            // billboard is drawn at 70. When mRotateble is false only mRotation counts.
            val rotateble = if (mRotateble) mBaseDirection - currentCameraBearing else 0f
            mGLMarkerView.setRotation(rotateble + mRotation)

            val scale = calcWorldScale(camera.tileZoomLevel)
            mGLMarkerView.setWorldScale(scale, scale)

            mGLMarkerView.setScale(mScale * mAnimationScale, mScale * mAnimationScale)

            // Disposing before the lookup below makes getOverlayFor return null, so an overlay is
            // built from the new icons.
            if (mIsResetTexture) {
                mGLMarkerView.disposeTextures()
                mIsResetTexture = false
            }

            val type = getMarkerTextureType()

            // Overlays are cached per billboard type and built the first time that type is needed.
            var image = mGLMarkerView.getOverlayFor(type) as BoxOverlay?
            if (image == null) {
                image = getMarkerTexture(graphicContext, renderContext, type)
                mGLMarkerView.setOverlayFor(image, type)
            }

            // The fill colors and progress are copied to the overlay on every frame, so changes to
            // them show up without a texture rebuild.
            image!!.fillColor = mInColorWithMinimize
            image.strokeColor = mOutColorWithMinimize
            image.progress = mMinimizeRate.clamp01()

            // 屋外表示を透過するかの処理.
            val transFloor = if (!isSameFloor(renderContext.indoorLayer.floorData)
                && floorOutsideDisplayType == FloorOutsideDisplayType.TRANCELUCENT
            ) {
                FLOOR_TRANCELUCENT_ALPHA
            } else {
                FLOOR_DEFAULT_ALPHA
            }
            mGLMarkerView.alpha = transFloor

            // Offsetを状態に変換しておく.
            val x = mUserOffset.x + mAnimationOffset.x
            val y = mUserOffset.y + mAnimationOffset.y
            val offset = mGLMarkerView.offset
            // applyState runs only when the offset has changed, not on every frame.
            if (!offset.equals(x, y)) {
                offset.set(x, y)
                mGLMarkerView.applyState()
            }

            // Must come before preRenderCallout, which reads the billboard's vertex to place the
            // callouts.
            mGLMarkerView.updateTransform()

            preRenderCallout(camera, isProjectionEnabled)
        }
    }

    /**
     * Applies the same visibility and position check as preRender, then draws the state that
     * preRender prepared.
     */
    open fun render(graphicContext: GraphicContext, renderContext: RenderEnvironment) {
        if (!mGLMarkerView.isVisible || UNKNOWN_POSITION.equals(
                mGLMarkerView.position
            )
        ) {
            return
        }

        synchronized(this) {
            val camera: NTNvProjectionCamera = (renderContext as MapContext2).camera
            // Perspective is switched on only around the billboard draw and set back to 2D
            // orthographic afterwards, so the callouts are always drawn in 2D.
            if (isProjectionEnabled) {
                camera.setProjectionPerspective()
            }

            // Blend処理.
            when (mBlendMode.ordinal) {
                0 -> graphicContext
                    .setClipRect(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
                1 -> graphicContext
                    .setClipRect(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
                else -> {
                }
            }
            mGLMarkerView.draw(graphicContext, camera)

            if (isProjectionEnabled) {
                camera.setProjectionOrtho2D()
            }

            // Callout.
            renderCallout(graphicContext, camera)
        }
    }

    /**
     * Calloutの押下イベントを受け取ります.<br>
     */
    abstract fun onCalloutClick()

    abstract fun onCalloutShow()

    abstract fun onMarkerClick()

    abstract fun onMarkerDragStart()

    abstract fun onMarkerDrag()

    abstract fun onMarkerDragEnd()

    abstract fun onMarkerDragCancel()

    abstract fun onChangeCalloutPosition(calloutPosition: CalloutPosition, view: View)

    /**
     * Clamps the value to 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0.
     */
    @Synchronized
    fun setMinZoomScaleRate(minZoomScaleRate: Float) {
        if (minZoomScaleRate > 1f) {
            mMinZoomScaleRate = 1f
        } else if (minZoomScaleRate < 0f) {
            mMinZoomScaleRate = 0f
        } else {
            mMinZoomScaleRate = minZoomScaleRate
        }

        update()
    }

    /**
     * マーカーの座標を設定します.<br>
     * @param location 描画する位置.
     */
    @Synchronized
    fun setMarkerLocation(location: NTGeoLocation) {
        setMarkerLocation(location, true)
    }

    /**
     * マーカーの座標を設定します.<br>
     * @param location 描画する位置.
     * @param isUpdate 更新を通知するならtrue.
     */
    @Synchronized
    fun setMarkerLocation(location: NTGeoLocation, isUpdate: Boolean) {
        if (mLocation == location) {
            return
        }
        mLocation.set(location)

        if (isUpdate) {
            update()
        }
    }

    /**
     * マーカーのアイコン画像を設定します.<br>
     *
     * 設定済みのBitmapは破棄されます.<br>
     *
     * @param imageResourceId アイコン画像のリソースID
     */
    @Synchronized
    fun setIconId(imageResourceId: Int) {
        clearIconBitmap()
        mIconNormalId = imageResourceId
        mIsResetTexture = true

        update()
    }

    /**
     * マーカーのアイコン画像を設定します.<br>
     *
     * 設定済みのBitmapは破棄されます.<br>
     *
     * @param normalImageId     通常時のアイコン画像のリソースID.
     * @param pressedImageId    押下時のアイコン画像のリソースID.
     * @param selectedImageId   選択時のアイコン画像のリソースID.
     * @param disabledImageId   無効時のアイコン画像のリソースID.
     */
    @Synchronized
    fun setIconId(normalImageId: Int, pressedImageId: Int, selectedImageId: Int, disabledImageId: Int) {
        clearIconBitmap()
        mIconNormalId = normalImageId
        mIconPressedId = pressedImageId
        mIconSelectedId = selectedImageId
        mIconDisabledId = disabledImageId
        mIsResetTexture = true

        update()
    }

    /**
     * Marker画像を設定します.
     * @param normalIcon    通常状態のアイコンBitmap.
     * @param pressedIcon   押下状態のアイコンBitmap.
     * @param selectedIcon  選択状態のアイコンBitmap.
     * @param disabledIcon  無効状態のアイコンBitmap.
     */
    @Synchronized
    fun setIconBitmap(normalIcon: Bitmap?, pressedIcon: Bitmap?, selectedIcon: Bitmap?, disabledIcon: Bitmap?) {
        clearIconId()
        mIconNormalBitmap = normalIcon
        mIconPressedBitmap = pressedIcon
        mIconSelectedBitmap = selectedIcon
        mIconDisabledBitmap = disabledIcon
        mIsResetTexture = true

        update()
    }

    /**
     * Marker画像を設定します.
     * @param iconBitmap    アイコンBitmap.
     */
    @Synchronized
    fun setIconBitmap(iconBitmap: Bitmap?) {
        clearIconId()
        mIconNormalBitmap = iconBitmap
        mIsResetTexture = true

        update()
    }

    private fun clearIconBitmap() {
        mIconNormalBitmap = null
        mIconPressedBitmap = null
        mIconSelectedBitmap = null
        mIconDisabledBitmap = null
    }

    private fun clearIconId() {
        mIconNormalId = RESOURCE_UNDEFINE
        mIconPressedId = RESOURCE_UNDEFINE
        mIconSelectedId = RESOURCE_UNDEFINE
        mIconDisabledId = RESOURCE_UNDEFINE
    }

    /**
     * マーカーに対するキャプションの位置を設定します.<br>
     *
     * @param position マーカに対するキャプションの相対位置
     */
    @Synchronized
    @Deprecated("")
    fun setCalloutPosition(position: CalloutPosition2) {
        val markerPosition = convertToCalloutPosition(position) ?: CalloutPosition.TOP

        val callout = getFirstOrNewCallout()
        callout.setAnchor(markerPosition)
    }

    @Deprecated("")
    open fun setCalloutAvailablePositions(calloutAvailablePositions: List<CalloutPosition2>) {
        val result = ArrayList<CalloutPosition>()
        calloutAvailablePositions.forEach { item-> convertToCalloutPosition(item)?.also{ mapped -> result.add(mapped) } }
        mCalloutAvailablePositions = result
    }

    open fun setCalloutAvailablePositionList(calloutAvailablePositionList: List<CalloutPosition>) {
        // Stores a copy, so later changes to the caller's list have no effect here.
        mCalloutAvailablePositions = ArrayList(calloutAvailablePositionList)
    }

    fun setCalloutCullingType(calloutCullingType: MarkerOverlapMode) {
        // Setting the same value again returns without calling update().
        if (this.mCalloutCullingType == calloutCullingType) {
            return
        }
        this.mCalloutCullingType = calloutCullingType

        update()
    }

    /**
     * The getter gives 1 when there are no callouts; the setter creates a callout first if none
     * exists.
     */
    @Deprecated("")
    open var calloutScale: Float
        get() {
            return if (mMarkerCalloutList.isEmpty()) {
                1F
            }
            else {
                val controller = mMarkerCalloutList[0].state
                synchronized(controller) {
                    controller.baseScale
                }
            }
        }
        set(calloutScale) {
            getFirstOrNewCallout().setScale(calloutScale)
        }

    /**
     * キャプションの押下状態の色を設定します.<br>
     *
     * @param pressedColor キャプション押下時の表示色
     */
    @Synchronized
    @Deprecated("")
    fun setCalloutPressColor(pressedColor: Int) {
        val controller = getFirstOrNewCallout().state
        synchronized(controller) {
            controller.defaultTint = pressedColor
            controller.requestRedraw()
        }
    }

    /**
     * マーカーのキャプションをクリック可能にします.<br>
     *
     * @param flag クリック可能にするならtrue.
     */
    @Synchronized
    @Deprecated("")
    fun setCalloutClickable(flag: Boolean) {
        val controller = getFirstOrNewCallout().state
        synchronized(controller) {
            controller.node.setClickable(flag)
        }
    }

    @Synchronized
    @Deprecated("")
    fun hideCallout() {
        getFirstOrNewCallout().hide()
    }

    @Synchronized
    @Deprecated("")
    fun showCallout() {
        showCallout(false, 0)
    }

    @Synchronized
    @Deprecated("")
    fun showCallout(showPressed: Boolean, duration: Int) {
        getFirstOrNewCallout().show(duration, showPressed)
    }

    /**
     * 何も行いません.<br>
     *
     * @param callout 未使用.
     */
    @Synchronized
    @Deprecated("")
    fun setCalloutEnable(callout: Boolean) {
    }

    /**
     * True when at least one callout has a view and is enabled. The callout pre-render and render
     * steps return at once when this is false.
     */
    open fun isExistingVisibleCalloutView(): Boolean {
        mMarkerCalloutList.forEach {
            val controller = it.state
            val visible = synchronized(controller) {
                controller.view != null
            }
            if (visible && controller.enabled) {
                return true
            }
        }
        return false
    }

    @Synchronized
    fun addCallout(callout: MarkerCallout) {
        val listener = createCalloutEventListener(callout)
        callout.state.host = listener
        mMarkerCalloutList.add(callout)

        update()
    }

    @Synchronized
    fun removeCallout(callout: MarkerCallout) {
        // Disposes the callout even if it is not in the list, then removes it.
        callout.dispose()
        mMarkerCalloutList.remove(callout)

        update()
    }

    private fun removeAllCallouts() {
        for (callout in mMarkerCalloutList) {
            callout.dispose()
        }
        mMarkerCalloutList.clear()
    }

    @Synchronized
    fun touchCalloutEvent(touchEvent: TouchEvent): Boolean {
        // Tests from the last callout to the first, so the one drawn last gets the touch first;
        // the loop stops at the first callout that consumes it.
        for (i in mMarkerCalloutList.indices.reversed()) {
            if (mMarkerCalloutList[i].touchEvent(touchEvent)) {
                return true
            }
        }
        return false
    }

    open fun innerTouchMarkerEvent(touchEvent: TouchEvent): Boolean {
        return mGLMarkerView.onTouch(touchEvent)
    }

    open fun innerTouchMarkerEvent(touchEvent: TouchEvent, projectedEvent: TouchEvent): Boolean {
        // When projection is enabled the projected event is used, because the billboard is then
        // drawn in perspective.
        return innerTouchMarkerEvent(if (mIsProjectionEnabled) projectedEvent else touchEvent)
    }

    /**
     * マーカー処理を行います.
     *
     * @param touchEvent 本来投影していない通常座標空間のタッチイベント.
     * @param projectedEvent 現在の3D表示傾きや補正によって変動しているタッチイベント.
     */
    fun touchMarkerEvent(touchEvent: TouchEvent, projectedEvent: TouchEvent): Boolean {
        return innerTouchMarkerEvent(touchEvent, projectedEvent)
    }

    /**
     * * 一部のサブクラスへの情報通知を行うためのメソッドです.<br>
     * @param context RenderContext
     */
    open fun updateInternal(context: RenderEnvironment) {}


    @Synchronized
    fun setVisible(visible: Boolean) {
        mGLMarkerView.setVisible(visible, true)
    }

    @Synchronized
    fun setEnabled(enabled: Boolean) {
        if (!enabled) {
            // 押下状態をキャンセルする.
            mGLMarkerView.cancelPress()
        } else if (enabled != mGLMarkerView.isEnabled) {
            // 無効選択状態から有効に遷移した場合.
            mGLMarkerView.status = BillboardLayer.MarkerStatus.NORMAL
        }
        mGLMarkerView.isEnabled = enabled
        mGLMarkerView.applyState()
    }

    /**
     * marker の位置を保持します.
     * @param position 座標位置
     */
    fun setPosition(position: NTVector2) {
        // Copies the values into the billboard's own vector, so the caller keeps its instance.
        mGLMarkerView.position.copyFrom(position)
    }

    /**
     * アイコン位置を示す 4角座標を設定します.
     * @param vertex 画像座標情報. nullなら既定値に戻します.
     */
    fun setForceTouchBounds(vertex: MapVertex?) {
        // Null puts the default touch bounds back.
        if (vertex == null) {
            mGLMarkerView.forceTouchBounds = BillboardLayer.DEFAULT_TOUCH_BOUNDS
        } else {
            mGLMarkerView.forceTouchBounds = vertex
        }
    }

    /**
     * 強制的な手動ヒットテスト実装を使用するかを設定します.<br>
     * @param forceTouchMode 強制的な手動ヒットテスト実装を使用するならtrue
     */
    @Synchronized
    fun setForceTouchMode(forceTouchMode: Boolean) {
        // Turning the mode off also resets the touch bounds to the default. Setting the current
        // value again changes nothing.
        if (mGLMarkerView.forceTouchMode != forceTouchMode) {
            if (!forceTouchMode) {
                mGLMarkerView.forceTouchBounds = BillboardLayer.DEFAULT_TOUCH_BOUNDS
            }
            mGLMarkerView.forceTouchMode = forceTouchMode
        }
    }

    /**
     * Callout 側には影響しないバージョンです.
     */
    @Synchronized
    fun setClickable(clickable: Boolean) {
        mGLMarkerView.setClickable(clickable)
    }

    @Synchronized
    fun setSelected(selected: Boolean) {
        // The billboard state is applied only when the selection actually changes.
        if (mGLMarkerView.isSelected != selected) {
            mGLMarkerView.isSelected = selected
            mGLMarkerView.applyState()
        }
    }

    @Synchronized
    fun setMarkerDragable(dragable: Boolean) {
        mGLMarkerView.setDraggable(dragable)
    }

    @Synchronized
    fun setGravity(gravity: AnchorPosition) {
        mGLMarkerView.setGravity(gravity)
    }

    /**
     * マーカーの回転角度を設定します.<br>
     *
     * 現在設定されているアイコン画像を回転させます.<br>
     *
     * @param rotation 回転角度
     */
    @Synchronized
    fun setMarkerRotation(rotation: Float) {
        mRotation = rotation

        update()
    }

    @Synchronized
    fun setMarkerOffset(offset: PointF) {
        // Does not call update(); the new offset takes effect on the next preRender.
        mUserOffset.set(offset)
    }

    /**
     * マーカーの描画優先度を設定します.<br>
     *
     * @param priority 優先度. デフォルトの優先度は0.
     */
    fun setPriority(priority: Int) {
        // Stores the priority and notifies the host; the marker itself only exposes the value
        // through priority.
        mPriority = priority

        update()
    }

    /**
     * マーカー画像の表示スケールを設定します.<br>
     *
     * @param scale マーカーの拡大率
     */
    @Synchronized
    fun setScale(scale: Float) {
        mScale = scale

        update()
    }

    /**
     * マーカーの基準角度を設定します.<br>
     *
     * 回転可能な場合、地図の角度との差分が描画角度に加わります.<br>
     *
     * @param baseDirection 基準角度
     */
    @Synchronized
    fun setBaseDirection(baseDirection: Float) {
        // Does not call update(); the value is used on the next preRender, and only while
        // mRotateble is true.
        mBaseDirection = baseDirection
    }

    @Synchronized
    fun setRotateble(rotateble: Boolean) {
        mRotateble = rotateble

        update()
    }

    @Synchronized
    fun setProjectionEnabled(projectionEnabled: Boolean) {
        mIsProjectionEnabled = projectionEnabled

        update()
    }

    @Synchronized
    @Deprecated("")
    fun setBlendMode(blendMode: BlendMode2) {
        // Used when render picks the blend factors.
        mBlendMode = blendMode
    }

    fun setSubTitle(subtitle: String) {
        this.subtitle = subtitle
    }

    fun setZoomRange(zoomRange: NTZoomRange?) {
        // The range limits isValidZoom and replaces the host's zoom limits in calcWorldScale.
        mZoomRange = zoomRange

        update()
    }

    fun setOnMarkerStatusListener(listener: OnMarkerStatusListener?) {
        mOnMarkerStatusListener = listener
    }

    // マーカー関係.

    abstract fun createDefaultMarkerImage(): Bitmap

    /**
     * 表示するキャプションのレイアウトを設定します.<br>
     *
     * 既存のキャプションがある場合は、その位置・スケール・押下色・クリック可否・表示状態・アクセサリを引き継ぎます.<br>
     *
     * @param caption マーカーに設定するレイアウト
     */
    @Synchronized
    @Deprecated("")
    fun setCallout(caption: View?) {
        if (mMarkerCalloutList.isEmpty()) {
            getFirstOrNewCallout().setView(caption)
            return
        }
        val oldCallout = mMarkerCalloutList[0]
        removeAllCallouts()

        val callout = getFirstOrNewCallout()
        callout.setView(caption)

        val oldController = oldCallout.state
        val anchor = synchronized(oldController) {
            oldController.anchor
        }
        callout.setAnchor(anchor)

        val scale = synchronized(oldController) {
            oldController.baseScale
        }
        callout.setScale(scale)

        val pressColor = synchronized(oldController) {
            oldController.defaultTint
        }
        val controller = callout.state
        synchronized(controller) {
            controller.defaultTint = pressColor
            controller.requestRedraw()
        }

        val clickable = synchronized(oldController) {
            oldController.node.isClickable
        }
        synchronized(controller) {
            controller.node.setClickable(clickable)
        }

        if (oldController.enabled) {
            callout.show(0, false)
        } else {
            callout.hide()
        }

        for (accessory in oldController.pendingActions) {
            callout.addItem(accessory)
        }
    }

    @Synchronized
    @Deprecated("")
    fun addAccessory(calloutAccessory: MarkerIconLayer) {
        getFirstOrNewCallout().addItem(calloutAccessory)
    }

    @Synchronized
    @Deprecated("")
    fun updateCallout() {
        getFirstOrNewCallout().state.requestRedraw()
    }

    /**
     * A new callout is created hidden, with a null view and a host already attached, so the
     * deprecated setters always have a callout at index 0.
     */
    private fun getFirstOrNewCallout(): MarkerCallout {
        if (mMarkerCalloutList.isNotEmpty()) {
            return mMarkerCalloutList[0]
        }
        else {
            val callout = MarkerCallout(null)
            callout.hide()

            val listener = createCalloutEventListener(callout)
            callout.state.host = listener
            mMarkerCalloutList.add(callout)

            return callout
        }
    }


    /**
     * Does not call update(); preRender copies the colors to the overlay on the next frame.
     */
    fun setMarkerMinimizeCircleColor(inColor: FloatColor, outColor: FloatColor) {
        mInColorWithMinimize = inColor
        mOutColorWithMinimize = outColor
    }

    fun setMarkerMinimizeRate(rate: Float) {
        mMinimizeRate = rate

        update()
    }

    /**
     * Builds a two-step drop animation. The y offset goes from 0 to -mDragOffset during the first
     * third of the time, then back to 0 during the other two thirds, e.g. 100 and 200 out of 300.
     * The second step is delayed by the first one's duration.
     */
    private fun getDragEndAnimation(): AnimationSet {
        val endAnimation = AnimationSet()
        val animationOption = AnimationOption(DEFAULT_DRAG_END_ANIMATION_TIME, AnimationOption.AnimationType.LINEAR)
        val up = DoubleAnimation(0.0, mDragOffset.toDouble())
        up.apply {
            setDuration(DEFAULT_DRAG_END_ANIMATION_TIME / 3)
            this.clock = animationOption.getClock()
            this.listener4 = DoubleAnimation.DoubleListener{ value ->
                mAnimationOffset.set(0f, -value.toFloat())
            }
        }

        val down = DoubleAnimation(mDragOffset.toDouble(), 0.0)
        down.apply {
            setDuration(DEFAULT_DRAG_END_ANIMATION_TIME * 2 / 3)
            delay = up.duration
            this.clock = animationOption.getClock()
            this.listener4 = DoubleAnimation.DoubleListener{ value ->
                mAnimationOffset.set(0f, -value.toFloat())
            }
        }
        endAnimation.addChild(up)
        endAnimation.addChild(down)

        // Only a cancel triggers onMarkerDragEnd, posted to the main looper; the start and end
        // callbacks do nothing.
        endAnimation.listener = object : MapCameraController.CameraAnimationCallback {

            override fun onAnimationStart() {}

            override fun onAnimationEnd() {}

            override fun onAnimationCancel() {
                mCallbackHandler.post {
                    onMarkerDragEnd()
                }
            }
        }
        return endAnimation
    }

    /**
     * The offset starts at the distance between the drop point and the marker's projected
     * location, then goes to (0,0) at a linear rate, so the marker slides back to where it was.
     */
    private fun getDragCancelAnimation(animationOffset: PointF): Animation2 {
        mAnimationOffset.set(animationOffset)
        val animation = PointAnimation(animationOffset, PointF(0f, 0f))
        animation.setDuration(DEFAULT_DRAG_CANCEL_ANIMATION_TIME)
        animation.clock = LinearRatioFunction()
        animation.listener3 = PointAnimation.PointListener{ value ->
            mAnimationOffset.set(value)
        }
        animation.listener = object : MapCameraController.CameraAnimationCallback {

            override fun onAnimationStart() {}

            override fun onAnimationEnd() {}

            // Posts onMarkerDragCancel to the main looper when this animation is cancelled.
            override fun onAnimationCancel() {
                mCallbackHandler.post {
                    onMarkerDragCancel()
                }
            }
        }
        return animation
    }

    /**
     * The billboard starts at UNKNOWN_POSITION, so preRender and render skip it until setPosition
     * is called.
     */
    private fun getCreateGLMarkerView(): BillboardLayer {
        val markerLayer = BillboardLayer(
            UNKNOWN_POSITION.x, UNKNOWN_POSITION.y
        )
        markerLayer.listener = object : BillboardLayer.GLMarkerViewListener {

            override fun onClick(position: NTVector2) {
                onMarkerClick()
            }

            override fun onChangeStatus() {
                update()
            }

            // Cancels any drag animation still running so its offset writes do not fight the new
            // drag, then lifts the drag position by mDragOffset.
            override fun onDragStart(view: BillboardLayer, position: NTVector2) {
                mIsDragging = true

                mDragCancelAnimation?.also { animation ->
                    if (!animation.finished) {
                        animation.cancel()
                    }
                }
                mDragEndAnimation?.also { animation ->
                    if (!animation.finished) {
                        animation.cancel()
                    }
                }
                view.setDragPosition(position.x, position.y - mDragOffset)

                onMarkerDragStart()
            }

            override fun onDrag(view: BillboardLayer, position: NTVector2) {
                view.setDragPosition(position.x, position.y - mDragOffset)

                onMarkerDrag()
                // Calls update() on every move so the host redraws the marker at its new drag
                // position.
                update()
            }

            // With no listener, only the drag flag is cleared. A drop inside the map area converts
            // the drop point to a geographic location, moves the marker there and plays the drop
            // animation. A drop outside plays the slide-back animation from the drop point to the
            // marker's location on screen.
            override fun onDragEnd(view: BillboardLayer) {
                mIsDragging = false

                val screenPoint: PointF = view.position

                val listener = mOnMarkerStatusListener ?: return
                if (listener.isInsideMapArea(screenPoint.x, screenPoint.y)) {
                    val newPoint = PointF(screenPoint.x, screenPoint.y)
                    setMarkerLocation(listener.clientToWorld(newPoint))
                    val endAnimation = getDragEndAnimation()
                    mDragEndAnimation = endAnimation
                    listener.addAnimation(endAnimation)
                    return
                }

                val location = markerLocation
                val position = listener.worldToClient(location)
                val cancelAnimation = getDragCancelAnimation(
                    PointF(screenPoint.x - position.x, screenPoint.y - position.y)
                )
                mDragCancelAnimation = cancelAnimation
                listener.addAnimation(cancelAnimation)
            }

            override fun onPressCancel() {}

        }
        return markerLayer
    }

    /**
     * The order is disabled, then pressed, then selected, then normal, and each state counts only
     * if it has its own icon. E.g. a disabled, selected marker with no disabled icon but with a
     * selected icon gets SELECTED.
     */
    private fun getMarkerTextureType(): BillboardLayer.BillboardType {
        if (!mGLMarkerView.isEnabled) {
            if (hasIcon(BillboardLayer.BillboardType.DISABLED)) {
                return BillboardLayer.BillboardType.DISABLED
            }
        }
        // 押下中.
        if (mGLMarkerView.status.ordinal == 1) {
            if (hasIcon(BillboardLayer.BillboardType.PRESSED)) {
                return BillboardLayer.BillboardType.PRESSED
            }
        }
        if (mGLMarkerView.isSelected) {
            if (hasIcon(BillboardLayer.BillboardType.SELECTED)) {
                return BillboardLayer.BillboardType.SELECTED
            }
        }

        return BillboardLayer.BillboardType.NORMAL
    }

    private fun hasIcon(type: BillboardLayer.BillboardType): Boolean {
        return when (type) {
            BillboardLayer.BillboardType.NORMAL -> mIconNormalId != RESOURCE_UNDEFINE || mIconNormalBitmap != null

            BillboardLayer.BillboardType.PRESSED -> mIconPressedId != RESOURCE_UNDEFINE || mIconPressedBitmap != null

            BillboardLayer.BillboardType.SELECTED -> mIconSelectedId != RESOURCE_UNDEFINE || mIconSelectedBitmap != null

            BillboardLayer.BillboardType.DISABLED -> mIconDisabledId != RESOURCE_UNDEFINE || mIconDisabledBitmap != null
            else -> false
        }
    }

    /**
     * A type with no icon uses createDefaultMarkerImage. Its bitmap is recycled once the texture
     * has been built from it.
     */
    private fun getMarkerTexture(
        graphicContext: GraphicContext, renderContext: RenderEnvironment, type: BillboardLayer.BillboardType
    ): BoxOverlay? {
        if (!hasIcon(type)) {
            val bitmap = createDefaultMarkerImage()
            val texture = Texture(graphicContext, bitmap)
            val overlay = BoxOverlay(texture, graphicContext.pipeline)
            overlay.initBuffer(graphicContext)

            bitmap.recycle()
            return overlay
        }

        return when (type) {
            BillboardLayer.BillboardType.NORMAL -> {
                createMarkerTexture(graphicContext, renderContext, mIconNormalId, mIconNormalBitmap)
            }
            BillboardLayer.BillboardType.PRESSED -> {
                createMarkerTexture(graphicContext, renderContext, mIconPressedId, mIconPressedBitmap)
            }
            BillboardLayer.BillboardType.SELECTED -> {
                createMarkerTexture(graphicContext, renderContext, mIconSelectedId, mIconSelectedBitmap)
            }
            BillboardLayer.BillboardType.DISABLED -> {
                createMarkerTexture(graphicContext, renderContext, mIconDisabledId, mIconDisabledBitmap)
            }
            else -> null
        }
    }

    private fun createMarkerTexture(
        graphicContext: GraphicContext, renderContext: RenderEnvironment, resourceId: Int, iconBitmap: Bitmap?
    ): BoxOverlay? {
        // A resource ID is used before a bitmap and is loaded through the map context's texture
        // cache.
        if (resourceId != RESOURCE_UNDEFINE) {
            val cache = (renderContext as MapContext2).textureCache
            val texture = Texture(mContext, graphicContext, resourceId, cache)
            val overlay = BoxOverlay(texture, graphicContext.pipeline)
            overlay.initBuffer(graphicContext)
            return overlay
        } else if (iconBitmap != null) {
            val metrics = mContext.resources.displayMetrics
            val scaledIconBitmap: Bitmap
            // The bitmap is rescaled to the screen density, e.g. a 20×30 icon at 160 dpi on a 480
            // dpi screen gives rate 3.0 and 60×90 pixels.
            if (metrics.densityDpi != iconBitmap.density) {
                val rate = metrics.densityDpi / iconBitmap.density.toDouble()
                scaledIconBitmap = Bitmap.createScaledBitmap(iconBitmap, (iconBitmap.width * rate).toInt(), (iconBitmap.height * rate).toInt(), true)
            } else {
                scaledIconBitmap = iconBitmap
            }
            val texture = Texture(graphicContext, scaledIconBitmap)
            val overlay = BoxOverlay(texture, graphicContext.pipeline)
            overlay.initBuffer(graphicContext)
            return overlay
        }

        return null
    }

    /**
     * Forwards to the host listener; without a listener nothing happens.
     */
    fun update() {
        mOnMarkerStatusListener?.also { listener ->
            listener.update()
        }
    }

    @Synchronized
    fun preRenderCallout(camera: NTNvProjectionCamera, isProjectionEnabled: Boolean) {
        if (!isExistingVisibleCalloutView()) {
            return
        }

        // Every callout starts at the centre of the billboard's vertex rect; its anchor then picks
        // the x and y inside that rect.
        val vertex = mGLMarkerView.vertex()
        for (callout in mMarkerCalloutList) {
            var x = vertex.position.x + vertex.scaleX / 2
            var y = vertex.position.y + vertex.scaleY / 2

            // 表示位置の序数は 上段(左・中央・右), 中段, 下段 の順に並ぶ.
            when (callout.state.anchor.ordinal) {
                // Ordinals 0, 3 and 6 use the left edge, 1, 4 and 7 the centre, and 2, 5 and 8 the
                // right edge.
                0, 3, 6 -> {
                    x = vertex.position.x
                }
                1, 4, 7 -> {
                    x = vertex.position.x + vertex.scaleX / 2
                }
                2, 5, 8 -> {
                    x = vertex.position.x + vertex.scaleX
                }
            }

            when (callout.state.anchor.ordinal) {
                // Ordinals 0 to 2 use the top edge, 3 to 5 the middle, and 6 to 8 the bottom edge.
                0, 1, 2 -> {
                    y = vertex.position.y
                }
                3, 4, 5 -> {
                    y = vertex.position.y + vertex.scaleY / 2
                }
                6, 7, 8 -> {
                    y = vertex.position.y + vertex.scaleY
                }
            }

            val newPosition: NTVector2
            // With projection on, the ground point is turned into a client point so the 2D callout
            // follows the billboard drawn in perspective.
            if (isProjectionEnabled) {
                val point = camera.groundToClient(PointF(x, y))
                newPosition = NTVector2(point.x, point.y)
            } else {
                newPosition = NTVector2(x, y)
            }

            val node = callout.state.node
            node.position.copyFrom(newPosition)
            node.updateTransform()
        }
    }

    @Synchronized
    fun renderCallout(graphicContext: GraphicContext, camera: NTNvProjectionCamera) {
        if (!isExistingVisibleCalloutView()) {
            return
        }

        for (callout in mMarkerCalloutList) {
            val listener = mOnMarkerStatusListener
            // A callout is culled only when culling is on, a listener exists, and the listener
            // says the callout is not visible.
            val isClipping = mCalloutCullingType != MarkerOverlapMode.NONE
                && listener != null
                && !listener.isCalloutVisible(callout)

            val node = callout.state
            if (node.enabled) {
                // The locked flag is updated only for enabled callouts and only when it changes.
                // Culled callouts are then skipped without being drawn.
                if (node.locked != isClipping) {
                    node.locked = isClipping
                }
            }

            if (isClipping) {
                continue
            }

            callout.render(mContext, graphicContext, camera)
            callout.checkShowCalloutEvent()
        }
    }

    /**
     * The host's zoom limits are used unless mZoomRange replaces them. E.g. a rate of 0.5 over
     * zoom 5..20 gives a span of 15 and passes slope 0.5/15 ≈ 0.033, base 0.5 and start level 5 to
     * Easing.ease.
     */
    @Synchronized
    fun calcWorldScale(zoomLevel: Float): Float {
        if (mMinZoomScaleRate == 1f) {
            return 1f
        }
        val listener = mOnMarkerStatusListener ?: return 1f

        var renderMaxZoomLevel = listener.getMaxZoomLevel()
        var renderMinZoomLevel = listener.getMinZoomLevel()
        val range = mZoomRange
        if (range != null) {
            renderMaxZoomLevel = range.maxZoomLevel
            renderMinZoomLevel = range.minZoomLevel
        }

        val zoomSpan = renderMaxZoomLevel - renderMinZoomLevel
        if (renderMaxZoomLevel >= 0f && renderMinZoomLevel >= 0f && zoomSpan > 0f) {
            return Easing.ease(
                zoomLevel,
                renderMinZoomLevel,
                (1f - mMinZoomScaleRate) / zoomSpan,
                mMinZoomScaleRate
            )
        }
        // Also returns 1 when either zoom level is negative or the span is zero or negative.
        return 1f
    }

    abstract fun hasCalloutListener(): Boolean

    private fun createCalloutEventListener(callout: MarkerCallout): MarkerController.MarkerHost {
        // The callout reaches this marker through the host for clicks, shows and anchor changes:
        // CalloutListenerAdapter calls onCalloutClick, MarkerCallout onCalloutShow, and
        // CalloutPositionUpdater onChangeCalloutPosition.
        return MarkerUpdateCallback(this)
    }

    /**
     * The host a callout's controller holds: the marker it belongs to.
     */
    class MarkerUpdateCallback(private val owner: AbstractMarker) : MarkerController.MarkerHost {
        /**
         * Returns the marker this callback was created with.
         */
        override fun getMarker(): AbstractMarker = owner
    }

    /**
     * Maps each of the five shared positions; any other value gives null.
     */
    private fun convertToPosition(position: CalloutPosition): CalloutPosition2? {
        when (position) {
            CalloutPosition.CENTER -> return CalloutPosition2.OVER
            CalloutPosition.BOTTOM -> return CalloutPosition2.BELOW
            CalloutPosition.TOP -> return CalloutPosition2.ABOVE
            CalloutPosition.LEFT -> return CalloutPosition2.LEFT_OF
            CalloutPosition.RIGHT -> return CalloutPosition2.RIGHT_OF
            else -> return null
        }
    }

    /**
     * Reverse of convertToPosition; any other value gives null.
     */
    private fun convertToCalloutPosition(position: CalloutPosition2): CalloutPosition? {
        when (position) {
            CalloutPosition2.BELOW -> return CalloutPosition.BOTTOM
            CalloutPosition2.ABOVE -> return CalloutPosition.TOP
            CalloutPosition2.LEFT_OF -> return CalloutPosition.LEFT
            CalloutPosition2.RIGHT_OF -> return CalloutPosition.RIGHT
            CalloutPosition2.OVER -> return CalloutPosition.CENTER
            else -> return null
        }
    }

    // ##### Interfaces #####
    interface OnMarkerStatusListener {
        /**
         * Implemented by the map host. It answers hit tests, converts between screen and
         * geographic coordinates, runs animations and gives the zoom limits.
         */
        fun isInsideMapArea(x: Float, y: Float): Boolean

        fun clientToWorld(point: PointF): NTGeoLocation

        fun worldToClient(location: NTGeoLocation): PointF

        fun addAnimation(animation: Animation2)

        fun getMaxZoomLevel(): Float

        fun getMinZoomLevel(): Float

        fun isCalloutVisible(callout: MarkerCallout): Boolean

        fun update()
    }

    companion object {
        /**
         * The handler a callout posts its marker's callbacks to: the marker's main-looper handler.
         */
        @JvmStatic
        fun getCalloutHandler(marker: AbstractMarker): Handler = marker.mCallbackHandler

        const val UNKNOWN_LOCATION_PARAM = Int.MIN_VALUE
        /**
         * Both geographic coordinates of UNKNOWN_LOCATION use this value.
         */
        const val UNKNOWL_VALID_ZOOM_INDEX = Int.MIN_VALUE
        @JvmField
        val UNKNOWN_POSITION = NTVector2(java.lang.Float.MIN_VALUE, java.lang.Float.MIN_VALUE)

        const val RESOURCE_UNDEFINE = -1
        @JvmField
        val UNKNOWN_LOCATION = NTGeoLocation(UNKNOWN_LOCATION_PARAM, UNKNOWN_LOCATION_PARAM)
        /**
         * The drag-end time is split one third up and two thirds down; the cancel animation uses
         * its full time.
         */
        private const val DEFAULT_DRAG_END_ANIMATION_TIME = 300L
        private const val DEFAULT_DRAG_CANCEL_ANIMATION_TIME = 300L
        private const val DEFAULT_DRAG_OFFSET_PIXCEL = 40f

        /**
         * The billboard alpha used on a matching floor; the translucent value is used for markers
         * on another floor.
         */
        const val FLOOR_DEFAULT_ALPHA = 1.0f
        const val FLOOR_TRANCELUCENT_ALPHA = 0.4f
    }
}
