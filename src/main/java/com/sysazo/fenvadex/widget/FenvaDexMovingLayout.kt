/*
 * On request, shows this layout briefly when the controller reports night mode, posting a hide
 * runnable and wiring a back view to hide the layout on click.
 */
package com.sysazo.fenvadex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysazo.local.bike.R
import app.mapui.MovingLayoutHideClickListener
import app.mapui.MovingLayoutHideRunnable
import mapui.MySpinControllerProvider
import app.fenvadex.FenvaDexController

class FenvaDexMovingLayout(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val fenvaDexHandler: FenvaDexController by lazy(MySpinControllerProvider(context))
    @JvmField val hideRunnable = MovingLayoutHideRunnable(this)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun tryShow(): Boolean {
        // DEFAULT_FLAG equals View.VISIBLE, so an already visible layout returns false and nothing
        // is posted.
        if (visibility == DEFAULT_FLAG) return false
        if (fenvaDexHandler.isNightMode) {
            visibility = View.VISIBLE
            handler.postDelayed(hideRunnable, 3000L)
            findViewById<View>(
                R.id.fenvadex_moving_back
            ).apply {
                requestFocus()
                setOnClickListener(MovingLayoutHideClickListener(this@FenvaDexMovingLayout))
            }
            return false
        }
        // True only when the layout was not visible and night mode is off.
        return true
    }
}
