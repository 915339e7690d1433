package com.sysazo.local.bike.presentation.traffictext.highway

import android.graphics.Rect
import app.telriro.FollowHighwayNaviComponents

/**
 * Kind 1 takes the follow-highway screen's emergency call button position: every rect goes to the
 * emergency call part's setVisibleRect, as on the ordinary ride-mode screen. No caller passes
 * another kind.
 */
internal class RectOrErrorHandler(private val target: Any, private val kind: Int) : (Rect) -> Unit {
    override fun invoke(rect: Rect) {
        when (kind) {
            1 -> (target as FollowHighwayNaviComponents).emergencyCall.setVisibleRect(rect)
            else -> throw IllegalArgumentException("RectOrErrorHandler kind $kind")
        }
    }
}
