/*
 * Sets up a wrong-entry name guide for highway display, with text size from a dimension resource,
 * line height 19, and hidden at the start.
 */
package app.navi.guidance

import com.sysazo.local.bike.R.dimen as DimenResources
import app.route.bicycle.BicycleRouteHelper

open class HighwayWrongEntryViewModel(wrongEntryGuideResolver: BicycleRouteHelper) : WrongEntryNameGuide(wrongEntryGuideResolver) {
    init {
        textSize.set(DimenResources.navi_parts_highway_next_target_name_text_size)
        lineHeight.set(19)
        isVisible.set(false)
    }
}
