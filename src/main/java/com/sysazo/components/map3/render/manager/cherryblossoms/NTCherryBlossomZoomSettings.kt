/*
 * Picks which cherry blossom display modes apply at a zoom level from three thresholds, with
 * nothing shown below a fixed floor of 4. Circles cover only the band below the icon threshold,
 * while icons and models stay on from their thresholds upward, so both can show at once.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms

/**
 * 桜の表示におけるズームレベル設定
 * 桜の表示モードごとに、それぞれが表示される最小のズームレベルを指定する
 *
 * @property blurredCircleEnabledMinZoom ぼかし円の有効最小ズーム
 * @property iconEnabledMinZoom アイコンの有効最小ズーム
 * @property modelEnabledMinZoom モデルの有効最小ズーム
 */
data class NTCherryBlossomZoomSettings(
    val blurredCircleEnabledMinZoom: Float = ENABLED_MIN_ZOOM,
    val iconEnabledMinZoom: Float = 9f,
    val modelEnabledMinZoom: Float = 16f
) {

    /**
     * Smallest of the three thresholds. The fallback never applies, because the list is never
     * empty.
     */
    internal val minZoomLevel: Float
        get() = listOf(
            blurredCircleEnabledMinZoom,
            iconEnabledMinZoom,
            modelEnabledMinZoom
        ).minOrNull() ?: ENABLED_MIN_ZOOM

    /**
     * With the defaults, circles show from 4 up to but not including 9, so zoom 8.5 gives true and
     * 9 gives false.
     */
    internal fun isBlurredCircleEnabled(zoomLevel: Float): Boolean {
        if (zoomLevel < ENABLED_MIN_ZOOM) return false
        return zoomLevel >= blurredCircleEnabledMinZoom && zoomLevel < iconEnabledMinZoom
    }

    internal fun isIconEnabled(zoomLevel: Float): Boolean {
        if (zoomLevel < ENABLED_MIN_ZOOM) return false
        return zoomLevel >= iconEnabledMinZoom
    }

    internal fun isModelEnabled(zoomLevel: Float): Boolean {
        if (zoomLevel < ENABLED_MIN_ZOOM) return false
        return zoomLevel >= modelEnabledMinZoom
    }

    companion object {
        private const val ENABLED_MIN_ZOOM = 4f
    }
}
