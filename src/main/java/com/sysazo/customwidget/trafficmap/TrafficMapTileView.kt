/*
 * Draws traffic-map overlays onto each map tile and turns taps on the map into listener callbacks.
 * Mostly synchronized setters store road shapes per date, SA/PA points, transit times, the current
 * car position, highlights and flags, then request a redraw. drawTile reads that state and paints
 * it in a fixed order: shapes for the selected date, SA/PA icons, move-area buttons, the car
 * arrow, the near-IC pulse, the selected SA/PA circle, then regulation icons, transit times and
 * highlighted paths. Without a listener, getParameterInDisplayMap returns null and drawing stops
 * after the SA/PA icons. handleTap checks move-area buttons first, then SA/PA icons and traffic
 * lines, and reports hits to the listener.
 */
package com.sysazo.customwidget.trafficmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import app.resource2.DrawableIds as DrawableResources
import app.map.tile.TileImageView
import app.trafficmap.TrafficMapBackground
import app.trafficmap.TrafficMapEventListener
import com.sysazo.local.bike.data.tileimage.param.TileImageMapParameter
import com.sysazo.local.bike.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.bike.data.trafficmap.accident.TrafficMapAccidentInfo
import com.sysazo.local.bike.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.bike.data.trafficmap.info.TrafficMapTime
import com.sysazo.local.bike.data.trafficmap.param.TrafficMapParameter
import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDraw
import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDrawIcon
import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDrawShape
import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDrawShapeLine
import com.sysazo.local.bike.data.trafficmap.shape.TrafficMapDrawShapePolyline
import com.sysazo.local.bike.data.trafficmap.transttime.TrafficMapTransitTimePoint
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sysazo.local.bike.R
import java.util.Locale
import java.util.TreeMap

/**
 * Holds all overlay state as fields shared by the setters, drawTile and handleTap; the drawing
 * helpers also reuse one Paint, so each helper sets its colour and stroke before drawing.
 */
class TrafficMapTileView(context: Context, attrs: AttributeSet?) : TileImageView(context, attrs) {

    companion object {
        /**
         * Half the side of the square handleTap tests around a tap against the real-map
         * coordinates of lines and icons. With 30, a line is hit when the tap lies within 30 units
         * of its bounding box.
         */
        private const val CENTER_SQUARE_SIZE_METERS = 30

        /**
         * Animation duration that moveToHighlight sets on mapFunction before panning.
         */
        private const val MOVE_ANIMATION_DURATION_MS = 400
        /**
         * Passed as the y of the offset Point that moveToHighlight gives to moveTo, in place of
         * mapCenterMargin.
         */
        private const val MOVE_ZOOM = 200

        /**
         * Lower bound applied to mapController.zoomMin in init.
         */
        private const val ZOOM_MIN_LEVEL = 40
        /**
         * Alpha (0 to 255) of the black wash drawn over the whole tile while a highlight is shown;
         * 80 darkens the map to about 31 percent before the highlighted parts are drawn on top.
         */
        private const val MAP_FADE_ALPHA = 80

        // True when (x, y) lies inside the rectangle spanned by (left, top) and (right, bottom)
        @JvmStatic
        fun isPointInRect(x: Int, y: Int, left: Int, top: Int, right: Int, bottom: Int): Boolean {
            // All four edges are inclusive, and a point can match only when left <= right and top
            // <= bottom.
            return x >= left && y >= top && x <= right && y <= bottom
        }
    }

    /**
     * When true, every setCurrent call recenters the map on the new car position.
     */
    private var isTracking: Boolean = false

    /**
     * Set by onSelectedInfo for a tapped SA/PA. While it is non-null, setMapNearIc does not pan,
     * and drawSapaHighlight circles it.
     */
    var selectedSapa: TrafficMapIcSapa? = null
    /**
     * While true, setMapNearIc stores the near IC without panning to it.
     */
    private var isManualScroll: Boolean = false
    private var mapIcSapaList: List<TrafficMapIcSapa>? = null
    /**
     * IC around which drawNearIcPulse animates a circle; also the pan target in setMapNearIc.
     */
    private var nearIc: TrafficMapIcSapa? = null

    /**
     * Shapes and icons for each time slot. drawTile sorts the slots' dates and picks one by
     * controllableDateIndex. Tap and highlight matching use only slots of type Real.
     */
    private val drawShapeList = LinkedHashMap<TrafficMapTime, List<TrafficMapDraw>>()
    /**
     * Each entry is either the lines or the icons that matched one path-code set, so one set can
     * add zero, one or two entries; highLightIndex counts entries, not sets.
     */
    private val highlightedDraws = ArrayList<List<TrafficMapDraw>>()
    /**
     * Rebuilt in every drawTile from the selected date's slot, so drawRegulationIcons sees the
     * icons of the most recent drawTile call.
     */
    private var iconList: ArrayList<TrafficMapDrawIcon>? = null
    /**
     * Background bitmap for each move-area id. An entry is rebuilt, after recycling its bitmap,
     * whenever its scale differs from the current mapZoom.
     */
    private val areaBitmaps = TreeMap<Int, TrafficMapBackground>()
    private var accidentIcons: List<TrafficMapAccidentInfo>? = null

    /**
     * Key into transitTimesMap for the labels to draw. handleTap runs traffic hit-testing only
     * when this equals 4.
     */
    private var dateIndex: Int = 0
    /**
     * Index into the ascending list of slot dates. It must be below the number of slots, or
     * drawTile throws.
     */
    private var controllableDateIndex: Int = 0
    private var highLightIndex: Int = 0
    /**
     * Regulation icons are drawn only while this is true.
     */
    private var isRealTime: Boolean = true

    /**
     * mapZoom that cachedBitmap was last scaled for; the initial -1 makes the first drawMoveAreas
     * call decode it.
     */
    private var zoomLevel = -1
    private var isShowIcTransitTime = true
    /**
     * Transit-time points keyed by the same index as dateIndex.
     */
    private val transitTimesMap = LinkedHashMap<Int, List<TrafficMapTransitTimePoint>>()

    /**
     * Offset added to the map centre when recentering on the car, and the margin setMapNearIc
     * passes to moveTo.
     */
    var mapCenterMargin = Point(0, 0)
    private var current: TrafficMapCurrent? = null

    private val paint = Paint()
    /**
     * Base label size in pixels; drawTransitTimes scales it with mapZoom and screen density.
     */
    private val transitTextSize = resources.getDimensionPixelSize(R.dimen.text_size_small)

    /**
     * Paints for transit-time labels: a thick rounded outline, the black fill text and the rounded
     * background box drawn between them.
     */
    private val strokeTextPaint: Paint
    private val textPaint: Paint
    private val secondaryTextPaint: Paint

    /**
     * Half the height of the scaled SA/PA bitmap, refreshed on every drawSapaIcons call. handleTap
     * uses it as the half-size of each SA/PA hit box, so it stays 0 until icons have been drawn
     * once. A local value of the same name inside drawSapaIcons shadows it.
     */
    var sapaIconSize: Int = 0
    /**
     * Move-to-button overlay scaled for zoomLevel. handleTap also reads its size for the button
     * hit boxes, so button taps are only detected after it has been drawn once.
     */
    private var cachedBitmap: Bitmap? = null

    /**
     * Sets the zoom floor, enables animated control of this view, and builds the three label
     * paints.
     */
    init {
        mapController.zoomMin = ZOOM_MIN_LEVEL
        mapController.isAnimating = true
        mapController.mapView = this
        mapController.enabled = true
        strokeTextPaint = Paint().apply {
            isAntiAlias = true
            typeface = ResourcesCompat.getFont(context, R.font.sf_pro_text_black)
            // 12 px starting outline; drawTransitTimes replaces it with a zoom-scaled width before
            // each use.
            strokeWidth = 12f * 1.0f
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            letterSpacing = -0.1f
            color = ContextCompat.getColor(context, R.color.text_white_80)
        }
        textPaint = Paint().apply {
            isAntiAlias = true
            typeface = ResourcesCompat.getFont(context, R.font.sf_pro_text_black)
            style = Paint.Style.FILL
            letterSpacing = -0.1f
            color = ContextCompat.getColor(context, R.color.text_black)
        }
        secondaryTextPaint = Paint().apply {
            style = Paint.Style.FILL
            color =
                ContextCompat.getColor(context, R.color.text_white_60)
        }

    }

    /**
     * Fill for the plain circles drawn for SA/PA entries that do not get the bitmap icon.
     */
    private val sapaPaint = Paint().apply {
        color = Color.rgb(0, 0, 0)
    }

    /**
     * Applies the new margin at once by recentering on the car, if one is set and inside the map.
     */
    @Synchronized
    fun setCenterMargin(point: Point) {
        mapCenterMargin = point
        recenterCurrent()
        postInvalidate()
    }

    @Synchronized
    fun setParameter(parameter: TrafficMapParameter) {
        super.setParameter(parameter)
    }

    @Synchronized
    fun setIsManualScroll(value: Boolean) {
        isManualScroll = value
        postInvalidate()
    }

    /**
     * Stores the near IC, and pans to it only while the user is not scrolling, no SA/PA is
     * selected and no highlight is active. A null value still pans, to real point (0, 0). The 500
     * ms duration stays on mapFunction for later moves until something else changes it.
     */
    @Synchronized
    fun setMapNearIc(value: TrafficMapIcSapa?) {
        nearIc = value
        if (!isManualScroll &&
            selectedSapa == null &&
            highlightedDraws.isEmpty()
        ) {
            val x = value?.cx ?: 0
            val y = value?.cy ?: 0
            mapFunction.moveDuration = 500
            mapFunction.moveTo(Point(x, y), mapCenterMargin)
            postInvalidate()
        }
    }

    @Synchronized
    fun setMapIcSapaList(list: List<TrafficMapIcSapa>?) {
        mapIcSapaList = list
        postInvalidate()
    }

    /**
     * Replaces every slot, so slots missing from value are dropped.
     */
    @Synchronized
    fun setDrawShape(value: Map<TrafficMapTime, List<TrafficMapDraw>>) {
        drawShapeList.clear()
        drawShapeList.putAll(value)
        postInvalidate()
    }

    /**
     * Matches only Real-type slots. For each path-code set, the matching lines are added as one
     * entry and then the matching icons as another, each only if non-empty. For example, sets
     * [[A],[B]], where A matches lines and icons and B matches only lines, give [lines A, icons A,
     * lines B]. Index 2 then shows B. The index resets to 0 and the map pans to the first entry.
     */
    @Synchronized
    fun setHighLightPathCodeSetList(highLightPathCodeSets: List<List<String>>) {
        val lines = drawShapeList.filterKeys { it.type == TrafficMapDateType.Real }
            .values.flatten().filterIsInstance<TrafficMapDrawShapeLine>()
        val icons = drawShapeList.filterKeys { it.type == TrafficMapDateType.Real }
            .values.flatten().filterIsInstance<TrafficMapDrawIcon>()
        highlightedDraws.clear()
        highLightIndex = 0
        for (pathCodeSet in highLightPathCodeSets) {
            val linesMatched = lines.filter { it.pathCode in pathCodeSet }
            if (linesMatched.isNotEmpty()) {
                highlightedDraws.add(linesMatched)
            }
            val iconsMatched = icons.filter { it.pathCode in pathCodeSet }
            if (iconsMatched.isNotEmpty()) {
                highlightedDraws.add(iconsMatched)
            }
        }
        postInvalidate()
        moveToHighlight(0)
    }

    /**
     * An index outside highlightedDraws leaves the map where it is, and drawTile then draws as if
     * no highlight were active.
     */
    fun setHighLightIndex(index: Int) {
        highLightIndex = index
        moveToHighlight(index)
    }

    fun setDateIndex(index: Int) {
        dateIndex = index
        postInvalidate()
    }

    fun setControllableDateIndex(index: Int) {
        controllableDateIndex = index
        postInvalidate()
    }

    @Synchronized
    fun setIsShowIcTransitTime(value: Boolean) {
        isShowIcTransitTime = value
        postInvalidate()
    }

    @Synchronized
    fun setCurrent(value: TrafficMapCurrent?) {
        current = value
        if (isTracking) recenterCurrent()
        postInvalidate()
    }

    /**
     * Recenters before the flag is stored, and only when tracking is turned on.
     */
    @Synchronized
    fun setIsTracking(value: Boolean) {
        if (value) recenterCurrent()
        isTracking = value
        postInvalidate()
    }

    @Synchronized
    fun setIsRealTime(value: Boolean) {
        isRealTime = value
        postInvalidate()
    }

    @Synchronized
    fun setAccidentIcons(value: List<TrafficMapAccidentInfo>?) {
        accidentIcons = value
        postInvalidate()
    }

    /**
     * Only requests a redraw; show is not stored.
     */
    @Synchronized
    fun setIsShowAccidentIcon(show: Boolean) {
        postInvalidate()
    }

    @Synchronized
    fun setTrafficTransitTimesMap(value: Map<Int, List<TrafficMapTransitTimePoint>>) {
        transitTimesMap.clear()
        transitTimesMap.putAll(value)
        postInvalidate()
    }

    /**
     * Pulse animation state, advanced by each drawNearIcPulse call and shared across calls.
     */
    private var pulseRadius = 50f
    private var pulseAlpha = 32

    /**
     * Divisor that scales transit labels to screen density: below 320 dpi 80, below 480 dpi 40,
     * below 640 dpi 30, otherwise 25. A higher-density screen thus gets a smaller divisor and
     * larger labels for the same mapZoom.
     */
    private val transitDensityDivisor = when {
        resources.displayMetrics.densityDpi < DisplayMetrics.DENSITY_XHIGH -> 80
        resources.displayMetrics.densityDpi < DisplayMetrics.DENSITY_XXHIGH -> 40
        resources.displayMetrics.densityDpi < 640 -> 30
        else -> 25
    }

    /**
     * Draws nothing until setDrawShape has supplied shapes. Clipping uses a display rectangle
     * built from the display points of (tileX, tileY) and (imageScrollX, imageScrollY).
     */
    @Synchronized
    override fun drawTile(
        canvas: Canvas,
        param: TileImageMapParameter,
        scaleZoom: Int,
        mapZoom: Int,
        centerTileX: Int,
        centerTileY: Int,
        tileX: Int,
        tileY: Int,
        imageScrollX: Int,
        imageScrollY: Int
    ) {
        if (drawShapeList.isEmpty()) return

        val startPoint = mapController.getDisplayPointFromReal(
            tileX,
            tileY,
            centerTileX,
            centerTileY,
            scaleZoom,
            mapZoom
        )
        val endPoint = mapController.getDisplayPointFromReal(
            imageScrollX,
            imageScrollY,
            centerTileX,
            centerTileY,
            scaleZoom,
            mapZoom
        )
        // Rect.contains is inclusive on left and top, exclusive on right and bottom, and false for
        // an empty rectangle, so items only pass the checks below when the start point is
        // above-left of the end point.
        val displayMapRange = Rect(startPoint.x, startPoint.y, endPoint.x, endPoint.y)
        // Base stroke width that every shape's strokeWidth multiplies. With mapZoom 200 and
        // tileSizeDensity 3 it is 6, so a shape with strokeWidth 2 is drawn 12 px wide.
        val baseStrokeWidth = mapZoom * param.tileSizeDensity / 100

        // Dates are sorted ascending and picked by position. If two slots share a date,
        // firstOrNull takes the first in insertion order.
        val currentDate = drawShapeList.keys.map { it.date }.sorted()[controllableDateIndex]
        val currentTrafficMapTime = drawShapeList.keys.firstOrNull { it.date == currentDate } ?: return
        // Side effect: iconList now holds the icons of the selected slot for drawRegulationIcons.
        iconList = drawShapeList[currentTrafficMapTime]?.filterIsInstanceTo(ArrayList<TrafficMapDrawIcon>())
        val carVisibleList =
            drawShapeList[currentTrafficMapTime]?.filterIsInstanceTo(ArrayList<TrafficMapDrawShape>())

        carVisibleList?.forEach { drawItem ->
            applyShapeStyle(drawItem, baseStrokeWidth.toFloat())

            when (drawItem) {
                is TrafficMapDrawShapeLine -> {
                    val p1 = mapController.getDisplayPointFromReal(
                        drawItem.x1,
                        drawItem.y1,
                        centerTileX,
                        centerTileY,
                        scaleZoom,
                        mapZoom
                    )
                    val p2 = mapController.getDisplayPointFromReal(
                        drawItem.x2,
                        drawItem.y2,
                        centerTileX,
                        centerTileY,
                        scaleZoom,
                        mapZoom
                    )
                    // A line is drawn when either end lies in the display range; a line whose two
                    // ends are both outside is skipped.
                    if (displayMapRange.contains(p1.x, p1.y) || displayMapRange.contains(p2.x, p2.y)) {
                        canvas.drawLine(
                            p1.x.toFloat(),
                            p1.y.toFloat(),
                            p2.x.toFloat(),
                            p2.y.toFloat(),
                            paint
                        )
                    }
                }

                is TrafficMapDrawShapePolyline -> {
                    // points holds space-separated "x,y" pairs with integer parts. A token without
                    // a comma makes the destructuring throw, and a non-integer part makes toInt
                    // throw.
                    val coordinates = drawItem.points.split(" ")
                    val pointsArray = FloatArray(coordinates.size * 2)
                    var hasPoint = false
                    coordinates.forEachIndexed { index, coordinate ->
                        val (px, py) = coordinate.split(",")
                        val pt = mapController.getDisplayPointFromReal(
                            px.toInt(),
                            py.toInt(),
                            centerTileX,
                            centerTileY,
                            scaleZoom,
                            mapZoom
                        )
                        pointsArray[index * 2] = pt.x.toFloat()
                        pointsArray[index * 2 + 1] = pt.y.toFloat()
                        // The whole polyline is drawn if any one vertex lies in the display range.
                        hasPoint = hasPoint || displayMapRange.contains(pt.x, pt.y)
                    }
                    if (hasPoint) {
                        // Draws n - 1 segments for n vertices. With 3 vertices the array has 6
                        // floats and i takes 0 and 2, joining vertices 0 to 1 and 1 to 2.
                        for (i in 0 until pointsArray.size - 2 step 2) {
                            canvas.drawLine(
                                pointsArray[i],
                                pointsArray[i + 1],
                                pointsArray[i + 2],
                                pointsArray[i + 3],
                                paint
                            )
                        }
                    }
                }
            }
        }

        // Later calls paint over earlier ones. If no listener or parameter list is available, the
        // move areas, car arrow, pulse, SA/PA highlight, icons and labels are all skipped.
        drawSapaIcons(canvas, param, scaleZoom, mapZoom, centerTileX, centerTileY)
        val mapParams = getParameterInDisplayMap() ?: return
        drawMoveAreas(canvas, mapParams, scaleZoom, mapZoom, centerTileX, centerTileY, displayMapRange)
        drawCarIcon(canvas, scaleZoom, mapZoom, centerTileX, centerTileY)
        drawNearIcPulse(canvas, param, scaleZoom, mapZoom, centerTileX, centerTileY)
        drawSapaHighlight(selectedSapa, canvas, scaleZoom, mapZoom, centerTileX, centerTileY)

        // With a highlight, transit times are drawn first and then dimmed by the black wash, and
        // regulation icons and highlighted lines go on top to stand out. Without one, transit
        // labels are drawn over the regulation icons.
        if (highlightedDraws.getOrNull(highLightIndex) != null) {
            drawTransitTimes(
                canvas,
                scaleZoom,
                mapZoom,
                centerTileX,
                centerTileY,
                displayMapRange,
                carVisibleList
            )
            canvas.drawARGB(MAP_FADE_ALPHA, 0, 0, 0) // 0~255
            drawRegulationIcons(
                canvas,
                scaleZoom,
                mapZoom,
                centerTileX,
                centerTileY,
                displayMapRange
            )
            drawHighlightedShapes(
                canvas,
                scaleZoom,
                mapZoom,
                baseStrokeWidth,
                centerTileX,
                centerTileY,
                displayMapRange
            )
        } else {
            drawRegulationIcons(
                canvas,
                scaleZoom,
                mapZoom,
                centerTileX,
                centerTileY,
                displayMapRange
            )
            drawTransitTimes(
                canvas,
                scaleZoom,
                mapZoom,
                centerTileX,
                centerTileY,
                displayMapRange,
                carVisibleList
            )
        }
    }

    /**
     * Casts the current map parameter to TrafficMapParameter to read its area tag. Returns the
     * listener's parameters whose base area overlaps the view; parameters without a base area are
     * left out. Returns null when there is no listener or it returns no list.
     */
    private fun getParameterInDisplayMap(): List<TrafficMapParameter>? {
        val areaCode = (mapController.mapParameter as TrafficMapParameter).areaConfig.areaTag
        val parameters = listener?.getParameterList(areaCode) ?: return null

        val visibleMapList = mutableListOf<TrafficMapParameter>()
        for (mapParameter in parameters) {
            mapParameter.areaConfig.baseArea?.let {
                if (isAreaVisible(it.x1, it.y1, it.x2, it.y2)) {
                    visibleMapList.add(mapParameter)
                }
            }
        }
        return visibleMapList.toList()
    }

    /**
     * Decodes and scales the SA/PA bitmap on every call, at bitmap size * mapZoom / (density *
     * 45). A 90 px bitmap at density 2 and mapZoom 100 becomes 100 px.
     */
    fun drawSapaIcons(
        canvas: Canvas,
        param: TileImageMapParameter,
        scaleZoom: Int,
        mapZoom: Int,
        centerTileX: Int,
        centerTileY: Int
    ) {
        // Radius of the plain circles. With tileSizeDensity 3 and mapZoom 90: 3 * 5 * 90 / 45 = 30
        // px.
        val originalSize = (param.tileSizeDensity * 5f * mapZoom)
        val sapaIconSize = originalSize / 45f

        var sapaIcon = BitmapFactory.decodeResource(
            resources, DrawableResources.traffic_map_sapa, null
        )
        val scaledWidth = (sapaIcon.width * mapZoom / (resources.displayMetrics.density * 45f)).toInt()
        val scaledHeight = (sapaIcon.height * mapZoom / (45f * resources.displayMetrics.density)).toInt()
        sapaIcon = Bitmap.createScaledBitmap(sapaIcon, scaledWidth, scaledHeight, true)
        sapaIcon = Bitmap.createBitmap(sapaIcon, 0, 0, sapaIcon.width, sapaIcon.height, matrix, true)
        val iconWidth = sapaIcon.width / 2
        val iconHeight = sapaIcon.height / 2
        this.sapaIconSize = sapaIcon.height / 2

        mapIcSapaList?.forEach { sapaInfo ->
            val point = mapController.getDisplayPointFromReal(sapaInfo.cx, sapaInfo.cy, centerTileX, centerTileY, scaleZoom, mapZoom)
            // The bitmap is drawn, centred, only for entries whose typeList contains "3" and that
            // carry sapaInfo; the others get a black circle. handleTap uses the same filter, so
            // only bitmap entries can be tapped.
            if (!sapaInfo.typeList.contains("3") || sapaInfo.sapaInfo == null) {
                canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), sapaIconSize, sapaPaint)
            } else {
                canvas.drawBitmap(sapaIcon, (point.x - iconWidth).toFloat(), (point.y - iconHeight).toFloat(), null)
            }
        }
    }

    /**
     * Draws move-to buttons only for parameters tagged "zenkoku". Each button with a coordinate
     * gets its area background centred on the point. The shared overlay is drawn only if one of
     * its corners is in the display range, with the area name at the point.
     */
    fun drawMoveAreas(
        canvas: Canvas,
        parameterList: List<TrafficMapParameter>,
        scaleZoom: Int,
        mapZoom: Int,
        centerTileX: Int,
        centerTileY: Int,
        displayMapRange: Rect
    ) {
        if (parameterList.isNotEmpty()) {
            // The overlay is rebuilt when missing, recycled, or scaled for another zoom, at size *
            // mapZoom / 60; a 120 px image at mapZoom 120 becomes 240 px. The old bitmap is
            // recycled before the field is replaced.
            if (cachedBitmap == null || cachedBitmap!!.isRecycled || zoomLevel != mapZoom) {
                zoomLevel = mapZoom
                cachedBitmap?.recycle()
                val decodedBitmap = BitmapFactory.decodeResource(
                    resources,
                    DrawableResources.traffic_map_moveto_urban_expressway,
                    null
                )
                val scaledWidth = decodedBitmap.width * mapZoom / 60
                val scaledHeight = decodedBitmap.height * mapZoom / 60
                cachedBitmap = Bitmap.createScaledBitmap(decodedBitmap, scaledWidth, scaledHeight, true)
            }

            for (parameter in parameterList) {
                if (parameter.areaConfig.areaTag == "zenkoku") {
                    parameter.areaConfig.moveArea?.forEach { moveArea ->
                        moveArea.buttonCoord?.let { buttonCoord ->
                            val clickablePoint = mapController.getDisplayPointFromReal(
                                buttonCoord.x,
                                buttonCoord.y,
                                centerTileX,
                                centerTileY,
                                scaleZoom,
                                mapZoom
                            )
                            if (areaBitmaps[moveArea.areaId] == null) {
                                areaBitmaps[moveArea.areaId] =
                                    TrafficMapBackground(resources, mapZoom, moveArea)
                            } else if (areaBitmaps[moveArea.areaId]?.scale != mapZoom) {
                                areaBitmaps[moveArea.areaId]?.bitmap?.recycle()
                                areaBitmaps.remove(moveArea.areaId)
                                areaBitmaps[moveArea.areaId] = TrafficMapBackground(
                                    resources,
                                    mapZoom,
                                    moveArea
                                )
                            }

                            areaBitmaps[moveArea.areaId]?.bitmap?.let { bitmap ->
                                if (!bitmap.isRecycled) {
                                    val offsetX = bitmap.width / 2
                                    val offsetY = bitmap.height / 2
                                    canvas.drawBitmap(
                                        bitmap,
                                        (clickablePoint.x - offsetX).toFloat(),
                                        (clickablePoint.y - offsetY).toFloat(),
                                        null
                                    )
                                }
                            }

                            if (cachedBitmap != null && !cachedBitmap!!.isRecycled) {
                                // Anchors the overlay so the button point sits 25 percent from its
                                // left edge and 61 percent from its top. handleTap uses the same
                                // offsets for its hit box.
                                val offsetX = cachedBitmap!!.width * 25 / 100
                                val offsetY = cachedBitmap!!.height * 61 / 100
                                val bmpLeftX = clickablePoint.x - offsetX
                                val bmpRightX = bmpLeftX + cachedBitmap!!.width
                                val bmpTopY = clickablePoint.y - offsetY
                                val bmpBottomY = bmpTopY + cachedBitmap!!.height

                                if (displayMapRange.contains(bmpLeftX, bmpTopY) ||
                                    displayMapRange.contains(bmpLeftX, bmpBottomY) ||
                                    displayMapRange.contains(bmpRightX, bmpTopY) ||
                                    displayMapRange.contains(bmpRightX, bmpBottomY)
                                ) {
                                    // オーバレイを表示
                                    cachedBitmap?.let {
                                        canvas.drawBitmap(
                                            it,
                                            bmpLeftX.toFloat(),
                                            bmpTopY.toFloat(),
                                            null
                                        )
                                    }

                                    val text = moveArea.displayName
                                    val paint = Paint()
                                    paint.color = Color.WHITE
                                    // The label is half as tall as the overlay's top offset. With
                                    // default left alignment it starts at the button point, with
                                    // its baseline on that point.
                                    paint.textSize = offsetY * 0.5f
                                    canvas.drawText(
                                        text,
                                        clickablePoint.x.toFloat(),
                                        clickablePoint.y.toFloat(),
                                        paint
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws nothing when there is no car position or it lies outside the map. The arrow is scaled
     * to size * mapZoom / 120 and rotated by carAngle in degrees.
     */
    fun drawCarIcon(
        canvas: Canvas,
        scaleZoom: Int,
        mapZoom: Int,
        centerTileX: Int,
        centerTileY: Int
    ) {
        val currentCar = current ?: return
        val posx = currentCar.pathCodeCenterPosX.toInt()
        val posy = currentCar.pathCodeCenterPosY.toInt()

        if (!mapController.isInsideMap(posx, posy))
            return
        val degree = currentCar.carAngle.toFloat()
        val matrix = Matrix()
        matrix.postRotate(degree)

        val decodedBitmap = BitmapFactory.decodeResource(
            resources,
            DrawableResources.car_arrow_red,
            null
        )
        var carArrowBitmap = Bitmap.createScaledBitmap(
            decodedBitmap,
            decodedBitmap.width * mapZoom / 120,
            decodedBitmap.height * mapZoom / 120,
            true
        )
        carArrowBitmap = Bitmap.createBitmap(
            carArrowBitmap,
            0,
            0,
            carArrowBitmap.width,
            carArrowBitmap.height,
            matrix,
            true
        )

        val pos = mapController.getDisplayPointFromReal(
            currentCar.pathCodeCenterPosX.toInt(),
            currentCar.pathCodeCenterPosY.toInt(),
            centerTileX,
            centerTileY,
            scaleZoom,
            mapZoom
        )
        // The rotated bitmap's bounds grow with the angle, so centring on its own width and height
        // keeps the arrow's centre on the car position.
        canvas.drawBitmap(
            carArrowBitmap,
            pos.x.toFloat() - carArrowBitmap.width / 2,
            pos.y.toFloat() - carArrowBitmap.height / 2,
            null
        )
    }

    /**
     * Draws only the lines of the current highlight entry, so an entry holding icons draws nothing
     * here. Each visible line is drawn twice: first a white line at strokeWidth 18 times the base,
     * then the line's own style on top, leaving a white border.
     */
    fun drawHighlightedShapes(
        canvas: Canvas,
        scaleZoom: Int,
        mapZoom: Int,
        baseStrokeWidth: Float,
        centerTileX: Int,
        centerTileY: Int,
        displayMapRange: Rect
    ) {
        val currentHighlight = highlightedDraws.getOrNull(highLightIndex) ?: return
        val backgroundDraws = currentHighlight.filterIsInstance<TrafficMapDrawShapeLine>()
        for (draw in backgroundDraws) {
            val p1 = mapController.getDisplayPointFromReal(
                draw.x1,
                draw.y1,
                centerTileX,
                centerTileY,
                scaleZoom,
                mapZoom
            )
            val p2 = mapController.getDisplayPointFromReal(
                draw.x2,
                draw.y2,
                centerTileX,
                centerTileY,
                scaleZoom,
                mapZoom
            )
            if (displayMapRange.contains(p1.x, p1.y) || displayMapRange.contains(p2.x, p2.y)) {
                val copyDraw = draw.copy(strokeWidth = 18, color = Color.WHITE)
                applyShapeStyle(copyDraw, baseStrokeWidth)
                // applyShapeStyle may have set the colour from fill or stroke. This forces white
                // again but keeps the alpha taken from the shape's opacity.
                paint.color = Color.argb(paint.alpha, 255, 255, 255)
                canvas.drawLine(
                    p1.x.toFloat(),
                    p1.y.toFloat(),
                    p2.x.toFloat(),
                    p2.y.toFloat(),
                    paint
                )
            }
        }
        for (draw in currentHighlight.filterIsInstance<TrafficMapDrawShapeLine>()) {
            val p1 = mapController.getDisplayPointFromReal(
                draw.x1,
                draw.y1,
                centerTileX,
                centerTileY,
                scaleZoom,
                mapZoom
            )
            val p2 = mapController.getDisplayPointFromReal(
                draw.x2,
                draw.y2,
                centerTileX,
                centerTileY,
                scaleZoom,
                mapZoom
            )
            if (displayMapRange.contains(p1.x, p1.y) || displayMapRange.contains(p2.x, p2.y)) {
                applyShapeStyle(draw, baseStrokeWidth)
                canvas.drawLine(
                    p1.x.toFloat(),
                    p1.y.toFloat(),
                    p2.x.toFloat(),
                    p2.y.toFloat(),
                    paint
                )
            }
        }
    }

    /**
     * Colour precedence is stroke, then fill, then color; a value of "none" skips that step.
     * Color.parseColor throws on an unrecognised string. The same shared paint is changed for
     * every shape.
     */
    fun applyShapeStyle(drawShape: TrafficMapDrawShape, baseStrokeWidth: Float) {
        paint.color = drawShape.color
        if (drawShape.fill != "none") {
            paint.color = Color.parseColor(drawShape.fill)
        }
        if (drawShape.stroke != "none") {
            paint.color = Color.parseColor(drawShape.stroke)
        }

        // opacity is expected in 0..1; 0.5 gives alpha 127.
        paint.alpha = (drawShape.opacity * 255).toInt() // 0~255
        paint.strokeWidth = drawShape.strokeWidth * baseStrokeWidth
        // strokeLinecap must name a Paint.Cap constant in any letter case, or valueOf throws. A
        // null strokeLinejoin leaves the join set by the previous shape.
        paint.strokeCap = Paint.Cap.valueOf(drawShape.strokeLinecap.uppercase(Locale.ENGLISH))
        drawShape.strokeLinejoin?.let {
            paint.strokeJoin = Paint.Join.valueOf(it.uppercase(Locale.ENGLISH))
        }
        paint.isAntiAlias = true
    }

    /**
     * Draws nothing while labels are off or there are no points for dateIndex. Each visible label
     * is drawn as an outline, a rounded box, and then the fill text, centred on its point.
     */
    fun drawTransitTimes(
        canvas: Canvas,
        scaleZoom: Int,
        mapZoom: Int,
        centerTileX: Int,
        centerTileY: Int,
        displayMapRange: Rect,
        drawShapes: ArrayList<TrafficMapDrawShape>?
    ) {
        if (!isShowIcTransitTime) return
        val transitTimes = transitTimesMap.takeIf { it.isNotEmpty() }?.get(dateIndex) ?: return

        val density = resources.displayMetrics.density
        // Label size and outline scale with mapZoom over density times the divisor. At density 3
        // (480 dpi, divisor 30) and mapZoom 90, a 36 px base gives 36 * 90 / 90 = 36 px text and a
        // 12 px outline.
        val textSize = transitTextSize * mapZoom / (density * transitDensityDivisor)
        val strokeWidth = 12f * mapZoom / (density * transitDensityDivisor)
        strokeTextPaint.textSize = textSize
        strokeTextPaint.strokeWidth = strokeWidth
        textPaint.textSize = textSize
        secondaryTextPaint.textSize = textSize

        // Transit times on sections with regulation code "34" are not drawn
        val skippedPathCodes = drawShapes
            ?.filter { it.regulationCode == "34" }
            ?.map { it.pathCode.dropLast(1) }
            ?.distinct() ?: emptyList()

        for (point in transitTimes) {
            if (skippedPathCodes.contains(point.pathCode.dropLast(1))) continue
            val pos = mapController.getDisplayPointFromReal(
                point.x,
                point.y,
                centerTileX,
                centerTileY,
                scaleZoom,
                mapZoom
            )
            if (!displayMapRange.contains(pos.x, pos.y)) continue
            val text = point.transitTime?.toString() ?: continue

            val fontMetrics = textPaint.fontMetrics
            val textWidth = textPaint.measureText(text)
            val textX = pos.x - textWidth / 2
            // ascent is negative and descent positive, so this centres the glyphs vertically on
            // the point. With ascent -30 and descent 8 the baseline sits 11 px below it.
            val textY = pos.y - (fontMetrics.ascent + fontMetrics.descent) / 2
            canvas.drawText(text, textX, textY, strokeTextPaint)

            val bounds = Rect()
            strokeTextPaint.getTextBounds(text, 0, text.length, bounds)
            val padding = 4f * mapZoom / (density * transitDensityDivisor)
            // The box comes from the outline's text bounds, moved to the label origin, pulled in
            // by the padding horizontally and pushed out vertically.
            canvas.drawRoundRect(
                RectF(
                    bounds.left + textX + padding,
                    bounds.top + textY - padding,
                    bounds.right + textX - padding,
                    bounds.bottom + textY + padding
                ),
                padding,
                padding,
                secondaryTextPaint
            )
            canvas.drawText(text, textX, textY, textPaint)
        }
    }

    /**
     * Draws only when the near IC belongs to the current map's area tag. The circle is centred on
     * the car position when one is known, otherwise on the IC.
     */
    fun drawNearIcPulse(
        canvas: Canvas,
        param: TileImageMapParameter,
        scaleZoom: Int,
        mapZoom: Int,
        centerTileX: Int,
        centerTileY: Int
    ) {
        if (nearIc == null) return
        val mapParameter = mapController.mapParameter ?: return
        val areaCode = (mapParameter as TrafficMapParameter).areaConfig.areaTag
        if (nearIc?.areaTag != areaCode) return
        val centerX = current?.pathCodeCenterPosX?.toInt() ?: nearIc?.cx ?: return
        val centerY = current?.pathCodeCenterPosY?.toInt() ?: nearIc?.cy ?: return
        if (!mapController.isInsideMap(centerX, centerY)) return

        val pos = mapController.getDisplayPointFromReal(
            centerX,
            centerY,
            centerTileX,
            centerTileY,
            scaleZoom,
            mapZoom
        )
        // Pulse cycle in calls: radius 50 to 149 draws a growing circle, and from 120 the alpha
        // falls by 1 per call, from 32 down to 2. From 150 to 199 nothing is drawn, and at 200 the
        // cycle restarts.
        if (pulseRadius >= 200f) {
            pulseRadius = 50f
            pulseAlpha = 32
        }

        if (pulseRadius >= 150f) {
            pulseRadius += 1f
        } else {
            if (pulseRadius >= 120f) pulseAlpha -= 1
            val color = Color.argb(pulseAlpha, 0, 0, 255)
            paint.color = color
            canvas.drawCircle(
                pos.x.toFloat(),
                pos.y.toFloat(),
                pulseRadius * param.tileSizeDensity / 2f,
                paint
            )
            pulseRadius += 1f
        }
        // Requests another frame so the pulse keeps animating while a near IC is set.
        invalidate()
    }

    /**
     * Draws regulation icons only in real-time mode, using the selected slot's icons, for codes
     * "34", "35" and "36" inside the display range. The bitmap is decoded and scaled on every
     * call, at size * mapZoom / (density * 55), and centred on each icon.
     */
    fun drawRegulationIcons(
        canvas: Canvas,
        scaleZoom: Int,
        mapZoom: Int,
        centerTileX: Int,
        centerTileY: Int,
        displayMapRange: Rect
    ) {
        val currentIcons = iconList
        if (isRealTime && currentIcons != null && currentIcons.isNotEmpty()) {
            val originMatrix = Matrix()
            var originBitmap =
                BitmapFactory.decodeResource(
                    resources,
                    DrawableResources.traffic_map_ic_regulation,
                    null
                )
            originBitmap = Bitmap.createScaledBitmap(
                originBitmap,
                (originBitmap.width * mapZoom / (resources.displayMetrics.density * 55f)).toInt(),
                (originBitmap.height * mapZoom / (55f * resources.displayMetrics.density)).toInt(),
                true
            )
            originBitmap = Bitmap.createBitmap(
                originBitmap,
                0,
                0,
                originBitmap.width,
                originBitmap.height,
                originMatrix,
                true
            )
            val scaledWidth = originBitmap.width / 2
            val scaledHeight = originBitmap.height / 2

            for (icon in currentIcons) {
                if (icon.code == "35" || icon.code == "36" || icon.code == "34") {
                    val pos = mapController.getDisplayPointFromReal(
                        icon.cx,
                        icon.cy,
                        centerTileX,
                        centerTileY,
                        scaleZoom,
                        mapZoom
                    )
                    if (!displayMapRange.contains(pos.x, pos.y)) continue
                    canvas.drawBitmap(
                        originBitmap,
                        (pos.x - scaledWidth).toFloat(),
                        (pos.y - scaledHeight).toFloat(),
                        null
                    )
                }
            }
        }
    }


    /**
     * The parameter shadows the field of the same name. A selected SA/PA in the current area is
     * drawn as a translucent light-blue circle of radius sapaRadius times tileSizeDensity.
     */
    fun drawSapaHighlight(
        selectedSapa: TrafficMapIcSapa?,
        canvas: Canvas,
        scaleZoom: Int,
        mapZoom: Int,
        centerTileX: Int,
        centerTileY: Int
    ) {
        if (selectedSapa != null) {
            val mapParameter = mapController.mapParameter ?: return
            val areaCode = (mapParameter as TrafficMapParameter).areaConfig.areaTag
            if (selectedSapa.areaTag == areaCode) {
                val centerX = selectedSapa.cx
                val centerY = selectedSapa.cy
                if (!mapController.isInsideMap(centerX, centerY)) return

                val pos = mapController.getDisplayPointFromReal(
                    centerX,
                    centerY,
                    centerTileX,
                    centerTileY,
                    scaleZoom,
                    mapZoom
                )
                val color = Color.argb(60, 0, 175, 255)
                paint.color = color
                canvas.drawCircle(
                    pos.x.toFloat(),
                    pos.y.toFloat(),
                    sapaRadius * mapParameter.tileSizeDensity,
                    paint
                )
                // Keeps redrawing while a SA/PA is selected and visible.
                invalidate()
            }
        }
    }

    /**
     * Radius factor for the SA/PA highlight circle, multiplied by tileSizeDensity.
     */
    private val sapaRadius = 50f

    /**
     * Pans to the first item of the entry: a line's first end (x1, y1) or an icon's centre. The
     * 400 ms duration stays on mapFunction afterwards.
     */
    fun moveToHighlight(index: Int) {
        val highlightedDraw = highlightedDraws.getOrNull(index) ?: return
        val draw = highlightedDraw.firstOrNull() ?: return

        mapFunction.moveDuration = MOVE_ANIMATION_DURATION_MS
        when (draw) {
            is TrafficMapDrawShapeLine -> {
                mapFunction.moveTo(Point(draw.x1, draw.y1), Point(0, MOVE_ZOOM))
            }

            is TrafficMapDrawIcon -> {
                mapFunction.moveTo(Point(draw.cx, draw.cy), Point(0, MOVE_ZOOM))
            }

            else -> {}
        }
    }

    /**
     * Tells the listener the map move has ended, then asks for traffic data for the areaCode of
     * every parameter whose base area overlaps the view. No request is made when none overlaps.
     */
    fun refreshVisibleTraffic() {
        listener?.endMoveMap()
        val areaCode = (mapController.mapParameter as TrafficMapParameter).areaConfig.areaTag
        val mapParameterList = listener?.getParameterList(areaCode) ?: return

        val visibleMaps = mutableListOf<String>()
        mapParameterList.forEach {
            it.areaConfig.baseArea?.let { mapConfig ->
                val isAreaVisible = isAreaVisible(mapConfig.x1, mapConfig.y1, mapConfig.x2, mapConfig.y2)
                if (isAreaVisible) {
                    visibleMaps.add(it.areaConfig.areaCode)
                }
            }
        }
        if (visibleMaps.toList().isNotEmpty()) {
            listener?.requestTrafficInfo(visibleMaps.toList())
        }
    }

    /**
     * Works in real-map coordinates. The area counts as visible when one of its corners lies
     * inside the map view, or one corner of the view lies inside the area, which covers an area
     * larger than the view.
     */
    fun isAreaVisible(x1: Int, y1: Int, x2: Int, y2: Int): Boolean {
        if (
            mapController.isInsideMap(x1, y1) ||
            mapController.isInsideMap(x1, y2) ||
            mapController.isInsideMap(x2, y1) ||
            mapController.isInsideMap(x2, y2)
        ) return true

        // The view in real coordinates runs from the real point of display (0, 0) to that point
        // plus mapSize.
        val realTopLeft = mapController.toRealPoint(0, 0)
        val realMapSize = mapController.mapSize
        val realBottomRight = Point(
            realTopLeft.x + realMapSize.width,
            realTopLeft.y + realMapSize.height
        )

        val displayRect = Rect(realTopLeft.x, realTopLeft.y, realBottomRight.x, realBottomRight.y)

        return isPointInRect(displayRect.left, displayRect.top, x1, y1, x2, y2) ||
                isPointInRect(displayRect.left, displayRect.bottom, x1, y1, x2, y2) ||
                isPointInRect(displayRect.right, displayRect.top, x1, y1, x2, y2) ||
                isPointInRect(displayRect.right, displayRect.bottom, x1, y1, x2, y2)
    }

    /**
     * x and y are compared directly with real-map coordinates of buttons, SA/PA and shapes. A
     * move-button hit calls onClickMoveToButton and ends handling. Otherwise SA/PA and traffic
     * hits are collected; none gives onTap, one goes to onSelectedInfo, several go to the listener
     * to choose.
     */
    fun handleTap(x: Int, y: Int) {
        val bitmap = cachedBitmap

        if (bitmap != null) {
            val displayMapParameters = getParameterInDisplayMap()
            if (!displayMapParameters.isNullOrEmpty()) {
                for (parameter in displayMapParameters) {
                    val areaTag = parameter.areaConfig.areaTag
                    if (areaTag == "zenkoku") {
                        val urbanMoveAreas = parameter.areaConfig.moveArea ?: continue
                        for (area in urbanMoveAreas) {
                            val buttonCoord = area.buttonCoord ?: continue
                            val left = buttonCoord.x - bitmap.width * 25 / 100
                            val right = left + bitmap.width
                            val top = buttonCoord.y - bitmap.height * 61 / 100
                            val bottom = top + bitmap.height

                            // タップ判定
                            if ((left + 1) <= x && x < right && top < y && y < bottom) {
                                listener?.onClickMoveToButton(area.areaCode)
                                return
                            }
                        }
                    }
                }
            }
        }

        val taps = mutableListOf<TrafficMapSelectedInfoType>()

        // SAPA情報の抽出
        val tappedSapa = mapIcSapaList
            ?.filter { sapa -> sapa.typeList.contains("3") && sapa.sapaInfo != null }
            ?.firstOrNull {
                val top = it.cy - sapaIconSize
                val bottom = it.cy + sapaIconSize
                val left = it.cx - sapaIconSize
                val right = it.cx + sapaIconSize
                // Both ranges are inclusive; with sapaIconSize 0, only a tap on the exact centre
                // hits.
                y in top..bottom && x in left..right
            }

        if (tappedSapa != null) {
            taps.add(TrafficMapSelectedInfoType.Sapa(tappedSapa))
        }

        val tappedTraffics = if (dateIndex == 4) {
            val current = drawShapeList.filter { it.key.type == TrafficMapDateType.Real }.values.flatten()

            val lines = current
                .filterIsInstance<TrafficMapDrawShapeLine>()
                .filter {
                    // The ranges span from the lower to the higher endpoint on each axis, so
                    // reversed lines also match.
                    val hitTestRange = CENTER_SQUARE_SIZE_METERS
                    // Tests the line's bounding box grown by the range, not the distance to the
                    // line. For (100,200)-(150,180), y must lie in 150..230 and x in 70..180, so a
                    // tap at (75,160) hits.
                    y in (minOf(it.y1, it.y2) - hitTestRange)..(maxOf(it.y1, it.y2) + hitTestRange) &&
                        x in (minOf(it.x1, it.x2) - hitTestRange)..(maxOf(it.x1, it.x2) + hitTestRange)
                }
                .map { it.pathCode }

            val icons = current
                .filterIsInstance<TrafficMapDrawIcon>()
                .filter {
                    val hitTestRange = CENTER_SQUARE_SIZE_METERS
                    y in (it.cy - hitTestRange)..(it.cy + hitTestRange) &&
                        x in (it.cx - hitTestRange)..(it.cx + hitTestRange)
                }
                .map { it.pathCode }

            // Line codes come first, then icon codes; a path code can appear more than once.
            lines + icons
        } else {
            emptyList()
        }
        if (tappedTraffics.isNotEmpty()) {
            taps.add(TrafficMapSelectedInfoType.Traffic(tappedTraffics))
        }

        when {
            taps.isEmpty() -> {
                listener?.onTap()
            }

            else -> {
                // Every hit recenters on the car, if there is one, before the selection is
                // handled.
                recenterCurrent()
                if (taps.size == 1) {
                    onSelectedInfo(taps.first())
                } else {
                    // 複数の真にタップ処理があるので選択表示してもらう
                    listener?.onSingleTapWithMapInfoTypes(taps)
                }
            }
        }

    }

    /**
     * Also called by the listener after the user picks from several hits. Choosing a SA/PA stores
     * it, which starts its highlight and stops setMapNearIc from panning. An empty path-code list
     * sends nothing.
     */
    fun onSelectedInfo(selected: TrafficMapSelectedInfoType) {
        when (selected) {
            is TrafficMapSelectedInfoType.Traffic -> {
                if (selected.pathCodeList.isNotEmpty()) {
                    listener?.onClickTrafficLine(selected.pathCodeList)
                }
            }

            is TrafficMapSelectedInfoType.Sapa -> {
                selectedSapa = selected.sapaMapInfo
                listener?.onClickSapaIcon(selected.sapaMapInfo)
            }
        }
    }

    /**
     * Does nothing without a car position, when that position is outside the map, or before a map
     * parameter is set. Otherwise mapCenterMargin is added to the point getCenterPoint returns for
     * the car, and the result becomes the new centre.
     */
    fun recenterCurrent() {
        current?.let { current ->
            val posx = current.pathCodeCenterPosX.toInt()
            val posy = current.pathCodeCenterPosY.toInt()
            if (!mapController.isInsideMap(posx, posy)) return
            val center = Point(current.pathCodeCenterPosX.toInt(), current.pathCodeCenterPosY.toInt())
            val marginCenter = mapCenterMargin
            mapController.mapParameter ?: return
            val adjustedCenter = mapController.getCenterPoint(center.x, center.y)
            adjustedCenter.x = adjustedCenter.x + marginCenter.x
            adjustedCenter.y = adjustedCenter.y + marginCenter.y
            mapController.setCenterPoint(adjustedCenter.x, adjustedCenter.y)
        }
    }

    /**
     * Source of the area parameter lists and target of every tap and traffic request. While it is
     * null, the per-area drawing and all callbacks are skipped.
     */
    private var listener: TrafficMapEventListener? = null
    fun setListener(listener: TrafficMapEventListener) {
        this.listener = listener
    }
}
