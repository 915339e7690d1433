/*
 * Variant of WrongEntryNameGuide keeping its name logic but starting hidden, with highway text
 * size and line height 21.
 */
package app.navi.guidance

import com.sysazo.local.bike.R.dimen as DimenResources
import app.route.bicycle.BicycleRouteHelper

open class HighwayWrongEntryNameGuide(wrongEntryGuideResolver: BicycleRouteHelper) : WrongEntryNameGuide(wrongEntryGuideResolver)
{
    init {
        textSize.set(DimenResources.navi_parts_highway_next_target_name_text_size)
        lineHeight.set(21)
        isVisible.set(false)
    }
}
