package com.sysazo.local.bike.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import kotlin.math.abs
import kotlin.math.sign

/**
 * A layout to deal with nested scrolling in ViewPager (ViewPager2)
 */
class NestedScrollableHost : FrameLayout {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Walks up the view tree on every access; null when no ViewPager2 ancestor exists, and then
     * touches are left alone.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The direction is the negated sign of the finger movement. Dragging right (delta > 0)
        // asks whether content can scroll left (-1); zero delta gives 0.
        val direction = -sign(delta.toDouble()).toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2 ORIENTATION_HORIZONTAL and ORIENTATION_VERTICAL.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentViewPager = parentViewPager
        if (parentViewPager != null) {
            val orientation = parentViewPager.orientation

            // Early return if child can't scroll in same direction as parent
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                return super.onInterceptTouchEvent(ev)
            }
            if (ev.action == MotionEvent.ACTION_DOWN) {
                initialX = ev.x
                initialY = ev.y
                // The gesture is claimed on down so the pager cannot take it before its direction
                // is known.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL

                // Movement along the ViewPager2 axis counts half toward the touch slop.
                val scaleDx = if (isVpHorizontal) 0.5f else 1f
                val scaleDy = if (isVpHorizontal) 1f else 0.5f
                val touchSlop = touchSlop.toFloat()
                // Nothing is decided until movement passes the slop. With a horizontal pager and
                // slop 8, dx 12 counts as 6 and does not pass, while dy 9 does.
                if (abs(dx) * scaleDx > touchSlop ||
                    abs(dy) * scaleDy > touchSlop
                ) {
                    if (isVpHorizontal == (abs(dy * scaleDy) > abs(dx * scaleDx))) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        // The host never intercepts on its own. It only tells ancestors whether they may.
        return super.onInterceptTouchEvent(ev)
    }
}
