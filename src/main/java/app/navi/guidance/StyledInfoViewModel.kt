/*
 * Preset of DistrictNameViewModel whose init fixes name text size, icon resource and highlighting
 * on.
 */
package app.navi.guidance

import com.sysazo.local.bike.R.dimen as DimenResources
class StyledInfoViewModel : DistrictNameViewModel()
{
    init {
        nameTextSize.set(DimenResources.font_size_80)
        iconResource.set(DimenResources.line_height_80)
        highlighted.set(true)
    }
}
