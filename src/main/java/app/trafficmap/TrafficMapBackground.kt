/*
 * Loads the background image for the map area named by its tag, scales it by scale/50, and keeps
 * it only if the scaled bitmap stays under a 100 MiB cap. All of this runs once, in the
 * constructor.
 */
package app.trafficmap

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.sysazo.local.bike.data.trafficmap.config.TrafficMapMoveArea

import app.resource2.DrawableIds as DrawableResources

class TrafficMapBackground(
    resource: Resources,
    scale: Int,
    area: TrafficMapMoveArea
) {

    val scale = scale
    /**
     * Stays null when the area tag has no matching drawable or when the scaled image is too large,
     * so readers must handle null.
     */
    var bitmap : Bitmap? = null

    init {
        //背景画像ビットマップを設定
        val resId : Int = when (area.areaTag) {
            "shutoko" -> DrawableResources.traffic_map_bg_shutoko
            "hanshin" -> DrawableResources.traffic_map_bg_hanshin
            "nagoya" -> DrawableResources.traffic_map_bg_nagoya
            "hiroshima" -> DrawableResources.traffic_map_bg_hiroshima
            "kitakyushu" -> DrawableResources.traffic_map_bg_kitakyushu
            "fukuoka" -> DrawableResources.traffic_map_bg_fukuoka
            else -> -1
        }

        if (resId != -1) {
            val orgBitmap = BitmapFactory.decodeResource(resource, resId, null)
            // For example, a 400x300 image with scale 100 becomes 800x600, while scale 50 keeps
            // the original size.
            val scaledBitmap = Bitmap.createScaledBitmap(
                orgBitmap,
                orgBitmap.width * scale / 50,
                orgBitmap.height * scale / 50,
                true
            )
            bitmap = if (scaledBitmap.byteCount < MAX_BITMAP_BYTE_COUNT) {
                scaledBitmap
            } else {
                // scaled bitmap is too large
                scaledBitmap.recycle()
                null
            }
        }
    }

    companion object {
        // 100 MiB
        private const val MAX_BITMAP_BYTE_COUNT = 100 * 1024 * 1024
    }
}
