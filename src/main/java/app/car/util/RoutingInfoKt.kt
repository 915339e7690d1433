/*
 * Builders for car app actions and for the junction image and current step of a routing info, with
 * the steps, icons and distances produced by NavGuideRenderer.
 */
package app.car.util

import android.content.Context
import android.graphics.Bitmap
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.navigation.model.RoutingInfo
import androidx.core.graphics.drawable.IconCompat
import com.sysazo.auto.screen.navigation.ManeuverType
import app.car2.IntRangeItem
import auto.guide.NavGuideRenderer
import app.navi.guidance.LaneInfoViewModel2

/**
 * タイトルやドローアブル、クリックリスナーを設定したアクションを生成する
 *
 * @param context
 * @param actionStripData 文字列・ドローアブルのリソースIDとクリックリスナー
 */
fun createActionFromStrip(context: CarContext, actionStripData: IntRangeItem): Action {
    val title = actionStripData.minValue //文字列
    val drawableRes = actionStripData.maxValue //ドローアブル
    // Unlike addActionsToMessage, this builds an action even when both resource ids are null.
    return Action.Builder().apply {
        title?.let { setTitle(context.getString(it)) }
        drawableRes?.let { setIcon(NavGuideRenderer.createCarIcon(context, it)) }
        actionStripData.item?.let { setOnClickListener(it) }
    }.build()
}

fun RoutingInfo.Builder.setJunctionImage2(bitmap: Bitmap) {
    // The bitmap is wrapped in an IconCompat and then in a CarIcon, because setJunctionImage takes
    // a CarIcon.
    IconCompat.createWithBitmap(bitmap).let { iconCompat ->
        CarIcon.Builder(iconCompat).build()
    }.let { setJunctionImage(it) }
}

internal fun RoutingInfo.Builder.setCurrentStep2(
    context: Context,
    stepName: String,
    distanceMeters: Int,
    targetType: ManeuverType?,
    laneImages: List<LaneInfoViewModel2.LaneItem>?,
    isHighlighted: Boolean
) {
    // Lane images are rendered only when a lane list is given. A null list passes null to
    // createStep.
    val step = NavGuideRenderer.createStep(
        context,
        stepName,
        targetType,
        laneImages?.let { NavGuideRenderer.renderLaneImages(context, it) },
        isHighlighted
    )
    // The meter count is turned into a car Distance by the renderer, and the step and distance are
    // set together.
    val distance = NavGuideRenderer.toDistance(distanceMeters)
    setCurrentStep(step, distance)
}
