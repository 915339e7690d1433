/*
 * Turns guidance data into Android Auto Car App Library models. Guide-list rows and lane pictures
 * are inflated into throwaway LinearLayouts and rasterized by toBitmap. createStep, toDistance and
 * createTravelEstimate build the Step, Distance and TravelEstimate values, and createCarIcon
 * supplies white-tinted icons. Nothing is kept between calls: each call inflates fresh views and
 * returns a new bitmap or model.
 */
package auto.guide

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.car.app.model.CarIcon
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.model.Distance
import androidx.car.app.navigation.model.Lane
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.TravelEstimate
import androidx.core.graphics.drawable.IconCompat
import com.sysazo.auto.screen.navigation.ManeuverType
import app.databinding.PlainBinding as AndroidAutoLaneImageBinding
import app.databinding.MultiViewItemBinding
import app.guidepoint.GuidanceInfo
import app.guidepoint.PassingPoint
import app.navi.guidance.GuideListRowState
import app.navi.guidance.LaneInfoViewModel2
import app.resource2.DrawableIds
import app.route.bicycle.LaneAppendType
import com.sysazo.local.bike.R
import androidx.core.content.ContextCompat
import navi.ArrivalTimeTarget
import app.time.Clock
import java.util.TimeZone
import kotlin.math.abs

/**
 * The via index is used only for NEXT_VIA, when it is not -1 and getGuidePoint finds a point there.
 * Any other case falls back to the goal, the last guide point.
 */
fun GuidanceInfo.resolveTargetIndex(target: ArrivalTimeTarget): Int {
    val viaIndex = this.nextViaGuidePointIndex
    // The result is guidePointCount itself, not count minus one, so with 5 guide points and no
    // usable via the index is 5.
    return if (target == ArrivalTimeTarget.NEXT_VIA && viaIndex != -1 && getGuidePoint(viaIndex) != null) {
        viaIndex
    } else {
        guidePointCount
    }
}

/**
 * Measuring with UNSPECIFIED on both axes lets the layout take its natural content size. The
 * layout is then laid out at that size and drawn into a bitmap of the same size. layout must run
 * before draw, or the children have no positions.
 */
fun toBitmap(layout: LinearLayout): Bitmap {
    layout.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // createBitmap throws IllegalArgumentException when either measured size is zero, so the
    // layout needs visible content. RGB_565 has no alpha, so undrawn areas come out opaque black.
    val bitmap = Bitmap.createBitmap(
        layout.measuredWidth,
        layout.measuredHeight,
        Bitmap.Config.RGB_565
    )
    val canvas = Canvas(bitmap)
    layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
    layout.draw(canvas)
    return bitmap
}

fun createCarIcon(context: Context, drawableId: Int): CarIcon {
    val icon = IconCompat.createWithResource(context, drawableId)
    // Setting the tint field to plain white makes every drawable passed in render white, whatever
    // its own colors.
    icon.mTintList = ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.white))
    return CarIcon.Builder(icon).build()
}

fun toDistance(meters: Int): Distance {
    // The unit is picked by range. 0–999 stays in meters; 1000–9999 becomes kilometers with one
    // decimal (2500 → 2.5); 10000 and up, and any negative value, fall to UNIT_KILOMETERS (12345 →
    // 12.345).
    val (d, u) = when {
        meters in 0..999 -> Pair(meters.toDouble(), Distance.UNIT_METERS)
        meters in 1000..9999 -> Pair(meters / 1000.0, Distance.UNIT_KILOMETERS_P1)
        else -> Pair(meters / 1000.0, Distance.UNIT_KILOMETERS)
    }
    return Distance.create(d, u)
}

/**
 * Inflates one row per entry and fills it from the entry's observable fields. It then pads with
 * placeholder rows until there are at least three and rasterizes the vertical stack.
 */
fun renderGuideList(context: Context, gpList: ArrayList<GuideListRowState>): Bitmap {
    val layout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }
    gpList.forEach { entry ->
        val addViewBinding = MultiViewItemBinding.inflate(LayoutInflater.from(context))

        val title = entry.title
        val subTitle = entry.subtitle
        val detailState2 = entry.detailState
        val laneInfo = entry.laneCount
        val expanded = entry.isExpanded
        val backgroundResId = entry.remainingDistance
        val highway = entry.isHighway
        val arrivalTime = entry.arrivalTime
        val distanceText = entry.distanceText
        val iconState = entry.iconState
        val guideItem = entry.isEnabled
        val bounds = entry.roadName

        val subHeaderTitle = addViewBinding.secondTextView
        val mainText = addViewBinding.titleView
        val roadImg = addViewBinding.iconView
        val laneInfoTitle = addViewBinding.captionView

        // A null or empty subtitle hides the second text view instead of showing blank text.
        val charSequence = subTitle.get()
        if (charSequence != null) {
            val charSequence2 = if (charSequence.length > 0) charSequence else null
            if (charSequence2 != null) {
                subHeaderTitle.text = charSequence2
            } else {
                subHeaderTitle.visibility = View.GONE
            }
        } else {
            subHeaderTitle.visibility = View.GONE
        }
        addViewBinding.firstTextView.text = title.get()
        // laneCount is formatted through the yen string, and the caption shows only while the row
        // is expanded.
        laneInfoTitle.text = context.getString(R.string.yen, laneInfo.get())
        laneInfoTitle.visibility = if (expanded.get()) View.VISIBLE else View.GONE
        // The value read from remainingDistance is used as the road icon's drawable id. Null and 0
        // both hide the icon, because 0 is never a valid resource id.
        val imageValue = backgroundResId.get()
        if (imageValue != null) {
            val resId = if (imageValue == 0) null else imageValue
            if (resId != null) {
                roadImg.setImageResource(resId)
            } else {
                roadImg.visibility = View.GONE
            }
        } else {
            roadImg.visibility = View.GONE
        }

        // isEnabled picks the text. True shows navi_parts_out; false formats navi_parts_direction
        // with roadName, or an empty string when that is null. The text is visible only for
        // highway rows.
        val upFlag = guideItem.get()
        val laneCount = if (upFlag) {
            context.getString(R.string.navi_parts_out)
        } else {
            context.getString(R.string.navi_parts_direction, bounds.get() ?: "")
        }
        mainText.text = laneCount
        mainText.visibility = if (highway.get()) View.VISIBLE else View.GONE

        // arrivalTime is treated as a total count of minutes, so 135 gives 135 / 60 = 2 hours plus
        // 15 minutes. The hour part is added only when above zero, and abs keeps the minute part
        // non-negative.
        val arrivalMinutes = arrivalTime.get()
        val timeText = if (arrivalMinutes != null) {
            val builder = StringBuilder()
            val minutes = arrivalMinutes / 60
            if (minutes > 0) {
                builder.append(context.getString(R.string.hour, minutes))
            }
            val restMinutes = abs(arrivalMinutes) % 60
            builder.append(context.getString(R.string.minute, restMinutes))
            builder.toString()
        } else {
            "---"
        }
        addViewBinding.thirdTextView.text = timeText
        val distance = distanceText.get()
        val distanceStr = if (distance != null) {
            // The absolute value chooses the band, but the signed value is formatted. Below 1000
            // shows meters; below 100000 shows kilometers truncated to one decimal (12345 → 123 →
            // 12.3); anything larger shows whole kilometers by integer division (123456 → 123).
            val distanceAbs = abs(distance)
            when {
                distanceAbs < 1000 -> context.getString(R.string.meter, distance)
                distanceAbs < 100000 -> {
                    val kilo = distance / 1000f
                    // 小数点第2位以下を切り捨てる 10.12 -> 10.1
                    val conversionKilo = (kilo * 10).toInt()
                    context.getString(R.string.kilo_meter, conversionKilo / 10f)
                }

                else -> {
                    val kilo = distance / 1000
                    context.getString(R.string.kilo_meter_long, kilo)
                }
            }
        } else {
            "---"
        }
        addViewBinding.subtitleView.text = distanceStr

        val iconViews = listOf(addViewBinding.firstIconView, addViewBinding.secondIconView, addViewBinding.thirdIconView)
        // Up to three traffic icons are taken from trafficSlots by position. A missing slot, a
        // null value or 0 hides that view.
        iconViews.forEachIndexed { index, iconView ->
            val item = iconState.trafficSlots.getOrNull(index)
            if (item != null) {
                val iconRes = item.get()

                if (iconRes != null) {
                    val resId = if (iconRes == 0) null else iconRes
                    if (resId != null) {
                        iconView.setImageResource(resId)
                    } else {
                        iconView.visibility = View.GONE
                    }
                } else {
                    iconView.visibility = View.GONE
                }
            } else {
                iconView.visibility = View.GONE
            }
        }

        // Slots are filled only when the detail section is visible. Slot i pairs with
        // facilityItems[i], and slots with no matching item keep their inflated state.
        if (detailState2.visible.get()) {
            // The row's eight facility slots in layout order (the binding names them by id).
            val listViewBinding = listOf(
                addViewBinding.eighthFrameView,
                addViewBinding.seventhFrameView,
                addViewBinding.firstFrameView,
                addViewBinding.secondFrameView,
                addViewBinding.sixthFrameView,
                addViewBinding.thirdFrameView,
                addViewBinding.fourthFrameView,
                addViewBinding.fifthFrameView
            )
            listViewBinding.forEachIndexed { index, viewBinding ->
                // アイコンかマスクが見つからない場合はこの行自体を追加しない
                val facilityImage =
                    viewBinding.findViewById<ImageView>(R.id.facility_layout_icon)
                        ?: return@forEach
                val maskImage = viewBinding.findViewById<ImageView>(R.id.facility_layout_mask)
                    ?: return@forEach
                val state = detailState2.facilityItems.getOrNull(index)
                if (state != null) {
                    // A hidden item hides its whole slot. For a visible item, the description,
                    // icon and mask are each set only when their id is nonzero; otherwise the
                    // inflated default stays.
                    if (state.isVisible.get()) {
                        val id1 = state.thirdValue.get()
                        if (id1 != 0) {
                            facilityImage.contentDescription = context.getString(id1)
                        }
                        val resId = state.firstValue.get()
                        if (resId != 0) {
                            facilityImage.setImageResource(resId)
                        }
                        val maskId = state.secondValue.get()
                        if (maskId != 0) {
                            maskImage.setImageResource(maskId)
                        }
                    } else {
                        viewBinding.visibility = View.GONE
                    }
                }
            }
        }

        val globalLayoutId = addViewBinding.root

        layout.addView(globalLayoutId)
    }
    // Placeholder rows hide the subtitle and road icon and show badgeView. With three or more
    // entries, no padding is added.
    while (layout.childCount < 3) {
        val addViewBinding = MultiViewItemBinding.inflate(LayoutInflater.from(context))
        addViewBinding.secondTextView.visibility = View.GONE
        addViewBinding.iconView.visibility = View.GONE
        val layout2 = addViewBinding.badgeView
        layout2.visibility = View.VISIBLE
        layout.addView(addViewBinding.root)
    }
    return toBitmap(layout)
}

/**
 * Places one ImageView per lane, left to right, and skips lanes with no imageType without leaving
 * a gap. The arrow is the type's own drawable. The background is light blue for the target lane
 * and gray otherwise; appended lanes use a left, right or straight append background from
 * appendType, and ordinary lanes use the straight one.
 */
fun renderLaneImages(context: Context, laneInfoList: List<LaneInfoViewModel2.LaneItem>): Bitmap {
    val layout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }
    for (laneItem in laneInfoList) {
        val imageType = laneItem.imageType
        if (imageType != null) {
            val isTargetLane = laneItem.isTargetLane

            @DrawableRes val imageRes = imageType.resId
            val backgroundRes = if (laneItem.isAppend) {
                when (imageType.appendType()) {
                    LaneAppendType.LEFT -> {
                        if (isTargetLane) DrawableIds.navi_lane_append_light_blue_l
                        else DrawableIds.navi_lane_append_gray_l
                    }

                    LaneAppendType.RIGHT -> {
                        if (isTargetLane) DrawableIds.navi_lane_append_light_blue_r
                        else DrawableIds.navi_lane_append_gray_r
                    }

                    LaneAppendType.STRAIGHT -> {
                        if (isTargetLane) DrawableIds.navi_lane_light_blue_s
                        else DrawableIds.navi_lane_gray_s
                    }
                }
            } else {
                if (isTargetLane) {
                    DrawableIds.navi_lane_light_blue_s
                } else {
                    DrawableIds.navi_lane_gray_s
                }
            }

            // The inflated root is cast to ImageView, so that layout's root must be an ImageView
            // or the cast throws ClassCastException.
            val laneImageView = (AndroidAutoLaneImageBinding.inflate(LayoutInflater.from(context))
                .root as ImageView).apply {
                    setImageResource(imageRes)
                    setBackgroundResource(backgroundRes)
                }
            layout.addView(laneImageView)
        }
    }

    return toBitmap(layout)
}

/**
 * Builds a Step cued by intersectionName. With a guideKind, the maneuver type comes from it, and
 * two kinds override the icon. RECENT_GUIDE_POINT shows the traffic-light icon when trafficLight
 * is set and the recent-guide-point icon otherwise. WRONG_ENTRY shows the wrong-entry icon, and
 * other kinds use their imageRes. A null guideKind leaves the step with no maneuver.
 */
internal fun createStep(
    context: Context,
    intersectionName: String,
    guideKind: ManeuverType?,
    bitmap: Bitmap? = null,
    trafficLight: Boolean
): Step {
    val stepBuilder = Step.Builder(intersectionName)

    val maneuver: Maneuver? = if (guideKind != null) {
        val type = guideKind.maneuver

        val iconRes = if (guideKind == ManeuverType.RECENT_GUIDE_POINT) {
            if (trafficLight) {
                R.drawable.auto_traffic_light
            } else {
                R.drawable.auto_recent_guide_point
            }
        } else if (guideKind == ManeuverType.WRONG_ENTRY) {
            R.drawable.navi_wrong_entry_point
        } else {
            guideKind.imageRes
        }
        Maneuver.Builder(type).apply {
            val icon = createCarIcon(context, iconRes)
            setIcon(icon)
        }.build()
    } else {
        null
    }
    maneuver?.let { stepBuilder.setManeuver(it) }
    // The Car App Library rejects a step that has a lanes image but no lanes, so one empty Lane is
    // added alongside the image.
    bitmap?.let {
        val icon = IconCompat.createWithBitmap(bitmap)
        stepBuilder.setLanesImage(CarIcon.Builder(icon).build())
        stepBuilder.addLane(Lane.Builder().build())
    }

    return stepBuilder.build()
}

/**
 * [PassingPoint.distanceMeters] [PassingPoint.forecastPassSeconds]　が未設定なら0
 */
fun createTravelEstimate(q: PassingPoint?): TravelEstimate {
    // A null point gives 0 m, an arrival time of now and zero remaining seconds.
    // forecastPassSeconds is scaled by 1000 to match the epoch milliseconds that
    // DateTimeWithZone.create takes, so 600 s gives now + 600000 ms. The zone is always
    // Asia/Tokyo.
    val distance = if (q != null) {
        toDistance(q.distanceMeters)
    } else {
        toDistance(0)
    }
    val date = DateTimeWithZone.create(
        Clock.now() + (q?.forecastPassSeconds ?: 0L) * 1000,
        TimeZone.getTimeZone("Asia/Tokyo")
    )
    val travelEstimate = TravelEstimate.Builder(
        distance,
        date
    ).apply {
        // The same seconds that shift the arrival time also become the remaining time.
        val tripRemainingSeconds = q?.forecastPassSeconds ?: 0L
        setRemainingTimeSeconds(tripRemainingSeconds)
    }.build()
    return travelEstimate
}
