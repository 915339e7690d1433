/*
 * On click, moves the map to the guide point's location through the owning panel's callback, with
 * animation option 400 and ease-out. Nothing happens while the callback is null.
 */
package app.navi.guidance

import android.view.View
import animation.AnimationOption
import app.guidepoint.PassingPoint

class GuidePointClickListener(private val owner: GuidePointPanelViewModel, private val guidePoint: PassingPoint) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val presenter = owner.callback
        presenter?.move(
            guidePoint.guidePoint.getLocation(),
            AnimationOption(400L, AnimationOption.AnimationType.EASE_OUT)
        )
    }
}
