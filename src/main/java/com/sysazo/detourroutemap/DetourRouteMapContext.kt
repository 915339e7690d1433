package com.sysazo.detourroutemap

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.guidepoint.CurrentLocation
import app.guidepoint.GuidanceInfo
import detour.DetourRouteMapApi

/**
 * The detour route map's context, made by the navi parts beside the intersection and realtime
 * reroute maps and bound to the parts' lifecycle. While the parts are started it follows the rider:
 * it keeps the latest position and guidance update, which a detour route shown on it is drawn
 * against. Stopping the parts stops the following; destroying them forgets both.
 */
class DetourRouteMapContext(
    context: Context,
    lifecycleOwner: LifecycleOwner,
) : ContextWrapper(context), DefaultLifecycleObserver, DetourRouteMapApi {

    /** The rider's latest position while following; null before the first one or after destroy. */
    var position: CurrentLocation? = null
        private set

    /** The latest guidance update while following; null before the first one or after destroy. */
    var guidanceInfo: GuidanceInfo? = null
        private set

    private var following = false

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onPositionChanged(positionData: CurrentLocation) {
        if (following) position = positionData
    }

    override fun onGuidanceUpdate(guidanceInfo: GuidanceInfo) {
        if (following) this.guidanceInfo = guidanceInfo
    }

    override fun onStart(owner: LifecycleOwner) {
        following = true
    }

    override fun onStop(owner: LifecycleOwner) {
        following = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        following = false
        position = null
        guidanceInfo = null
        owner.lifecycle.removeObserver(this)
    }
}
