/*
 * Data-binding adapter that picks a guide point's image. It shows a wrong-entry icon or a
 * distance-based image, and hides the view when there is nothing to draw.
 */
package app.navi.guidance

import android.view.View
import android.widget.ImageView
import app.guidepoint.GuidePoint
import app.resource2.DrawableIds
import app.route.bicycle.GuidePointDistance

object GuideImageBindings {
    @JvmStatic
    fun bindGuideImage(imageView: ImageView, guidePoint: GuidePoint?, zone30Known: Boolean?) {
        if (guidePoint == null) {
            imageView.visibility = View.INVISIBLE
            return
        }
        // The wrong-entry icon is used only for non-target points that carry wrong-entry info, and
        // an unknown zone30 flag counts as true.
        val resId = if (guidePoint.wrongEntryPointInfo != null && !guidePoint.isTarget()) {
            DrawableIds.navi_wrong_entry_point
        } else {
            GuidePointDistance.calculate(guidePoint, zone30Known ?: true)
        }
        // A null resource hides the view; INVISIBLE keeps its layout space.
        if (resId == null) {
            imageView.visibility = View.INVISIBLE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(resId)
        }
    }
}
