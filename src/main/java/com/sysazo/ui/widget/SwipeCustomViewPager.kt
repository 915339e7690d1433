/*
 * A ViewPager whose swiping can be switched off. While pagingEnabled is false, both touch handlers
 * return false without calling super, so drags are neither intercepted from children nor used to
 * change pages.
 */
package com.sysazo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeCustomViewPager: ViewPager {

    /**
     * Defaults to true, so the pager behaves like a normal ViewPager until setPagingEnabled(false)
     * is called.
     */
    private var pagingEnabled: Boolean = true

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.pagingEnabled = enabled
    }

}
