/*
 * Wraps the timed confirmation dialog used when skipping nearby via spots that were already
 * passed. setMapPartsViewer stores the viewer and wires the cancel text, and getElapsedTimeMillis
 * measures how long the confirmation has been shown, from the start time the viewer records.
 */
package com.sysazo.map.mapparts.layout.navi.parts

import mapviewer.MapPartsViewer
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import analytics.AnalyticsLogger

/**
 * 周辺の経由地通過済み判定の確認ダイアログ（タイマー部つき）
 * 周辺の経由地スキップ機能で利用するタイマー付きの確認ダイアログのラッパー
 */
class SkipPassedNearbyViaSpotTimerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    private lateinit var mapPartsViewer: MapPartsViewer

    fun setMapPartsViewer(mapPartsViewer: MapPartsViewer) {
        this.mapPartsViewer = mapPartsViewer
        // Call this after inflation so the cancel view exists. A click hides this layout, asks the
        // viewer to cancel the skip and logs an analytics event.
        findViewById<View>(R.id.navi_skip_passed_nearby_via_spot_timer_cancel_text)?.setOnClickListener {
            visibility = GONE
            mapPartsViewer.cancelSkipPassedNearbyViaSpot()
            AnalyticsLogger.logEvent("skipPassedNearbyViaSpot_skip_cancel")
        }
    }

    fun getElapsedTimeMillis(): Int {
        mapPartsViewer?.let {
            // Now minus the viewer's recorded show start, truncated to Int.
            return (System.currentTimeMillis() - it.skipPassedNearbyViaSpotConfirmShowStartTime).toInt()
        }
        return 15000
    }

    companion object
}
