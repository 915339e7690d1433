/*
 * Picks a brand icon's draw scale from its id and the screen density.
 */
package app.map.overlay

import android.content.Context
import com.sysazo.local.bike.data.setting.ORIGINAL_SIZE_BRAND_ICON_IDS

object BrandIconScales {
    fun getBrandIconScale(context: Context, brandIconId: Int): Float {
        if (brandIconId !in ORIGINAL_SIZE_BRAND_ICON_IDS) {
            return 1.0f
        }
        // Listed ids scale by density times 24/64, so a density of 2.0 gives 0.75.
        return context.resources.displayMetrics.density * 24.0f / 64.0f
    }
}
