/*
 * Presets the inherited GuidanceBaseViewModel display fields at construction: large text size from
 * a dimension resource, white text, icon size 19, collapsed and visible.
 */
package app.navi.guidance

import com.sysazo.local.bike.R.dimen as DimenResources
import app.route.bicycle.BicycleRouteHelper

/**
* 逆走ガイドのViewModel
*/
open class WrongEntryGuideViewModel(wrongEntryGuideResolver: BicycleRouteHelper) : GuidanceBaseViewModel() {
    init {
        textSizeLarge.set(DimenResources.navi_parts_next_target_distance_text_size)
        textColor.set(android.R.color.white)
        iconSize.set(19)
        isExpanded.set(false)
        isVisible.set(true)
    }
}
