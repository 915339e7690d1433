/*
 * A district-name view model that differs only by a larger-image text size set at construction.
 */
package app.navi.guidance

import com.sysazo.local.bike.R.dimen as DimenResources
class IntersectionLargeImageViewModel : DistrictNameViewModel() {
    init {
        nameTextSize.set(DimenResources.intersection_large_image_highway_district_name_text_size)
    }
}
