/*
 * Holds the default heatmap gradient, which maps intensity stops from 0.0 to 1.0 onto colors, from
 * transparent at zero to red at full.
 */
package app.heatmap

import android.graphics.Color

/**
 * デフォルト設定
 */
class HeatmapDefaults {

    companion object {
        /**
         * デフォルトのカラーのグラデーション
         */
        val DEFAULT_GRADIENT = mapOf(
            0.0f to Color.TRANSPARENT,
            0.2f to Color.BLUE,
            0.4f to Color.CYAN,
            0.6f to Color.GREEN,
            0.8f to Color.YELLOW,
            1.0f to Color.RED
        )
    }
}
