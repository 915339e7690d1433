/*
 * Binding adapters that draw one lane of lane guidance on an ImageView. A missing item or image
 * type hides the view. Otherwise the image, and in setLaneState also the background, come from the
 * item's LaneImageType. The choice depends on whether the lane is the target and on the row's
 * expanded, selected and tunnel state.
 */
@file:JvmName("LaneImageBinding")

package app.navi.guidance

import android.view.View
import android.widget.ImageView

fun setLaneImage(imageView: ImageView, item: LaneInfoViewModel2.LaneItem?) {
    val lineImageType = item?.imageType
    if (item == null || lineImageType == null) {
        imageView.visibility = View.GONE
        return
    }
    imageView.visibility = View.VISIBLE
    imageView.setImageResource(
        if (item.isTargetLane) {
            lineImageType.activeImage
        } else {
            lineImageType.inactiveImage
        }
    )
}

/**
 * When isExpanded or isSelected is null, the view is left as it was and is not hidden; a null
 * isTunnel counts as false.
 */
fun setLaneState(
    imageView: ImageView,
    item: LaneInfoViewModel2.LaneItem?,
    isExpanded: Boolean?,
    isSelected: Boolean?,
    isTunnel: Boolean?,
) {
    if (isExpanded == null || isSelected == null) return
    val lineImageType = item?.imageType
    if (item == null || lineImageType == null) {
        imageView.visibility = View.GONE
        return
    }
    imageView.visibility = View.VISIBLE
    // In tunnels only the target flag picks the image, and the background comes from background()
    // rather than stateBackground().
    if (isTunnel == true) {
        imageView.setImageResource(
            if (item.isTargetLane) {
                lineImageType.activeImage
            } else {
                lineImageType.inactiveImage
            }
        )
        imageView.setBackgroundResource(
            lineImageType.background(
                item.laneIndex,
                item.isTargetLane,
                item.isAppend,
                item.isSide,
            )
        )
        return
    }

    // Outside tunnels the image follows the row state: expanded and not selected gives the
    // inactive image, and every other combination gives the active one.
    if (item.isTargetLane) {
        imageView.setImageResource(
            if (isExpanded && !isSelected) {
                lineImageType.inactiveImage
            } else {
                lineImageType.activeImage
            }
        )
    } else {
        imageView.setImageResource(
            if (isExpanded && !isSelected) {
                lineImageType.inactiveImage
            } else {
                lineImageType.activeImage
            }
        )
    }
    if (isExpanded) {
        imageView.setBackgroundResource(
            lineImageType.stateBackground(
                item.laneIndex,
                item.isTargetLane,
                item.isAppend,
                item.isSide,
            )
        )
    } else {
        imageView.setBackgroundResource(
            lineImageType.stateBackground(
                item.laneIndex,
                item.isTargetLane,
                item.isAppend,
                item.isSide,
            )
        )
    }
}
