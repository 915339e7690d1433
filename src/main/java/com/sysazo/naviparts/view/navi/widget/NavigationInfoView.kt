/*
 * Watches touches on this panel for an upward swipe. A down records the start y, and each move
 * that has risen by at least mSwipeBorder pixels calls listener.onStart and logs an analytics
 * select-content event. The event then goes on to ConstraintLayout's own handling.
 */
package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsLogger
import app.navi.guidance.LifecycleListener
import com.sysazo.local.bike.R.dimen as DimenResources
/**
 * 経路詳細表示View
 */
class NavigationInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var listener: LifecycleListener? = null
    private var mTouchStartY: Float = 0f
    private val mSwipeBorder: Float = resources.getDimensionPixelSize(DimenResources.navi_menu_swipe_border).toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    mTouchStartY = it.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Screen y grows downward, so start minus current is the upward distance;
                    // every qualifying move fires again, not just the first.
                    if (mTouchStartY - it.y >= mSwipeBorder) {
                        listener?.onStart()
                        AnalyticsLogger.logSelectContent(
                                "\u30ca\u30d3\u30d1\u30fc\u30c4v7",
                                "\u30ca\u30d3\u30e1\u30cb\u30e5\u30fc\u8868\u793a\uff08\u4e0a\u30b9\u30ef\u30a4\u30d7\uff09"
                        )
                    }
                }
            }
        }

        return super.onTouchEvent(event)
    }
}
