package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.sysazo.local.bike.R

/**
 * Collects every navigation layout dimension into one NaviLayoutSpec.
 */
object NaviDimensionsFactory {
    /**
     * Resolves 43 dimension resources, so it can only be called in composition. Nothing is cached
     * here, and each call resolves all 43 again.
     */
    @Composable
    fun createNaviDimensions(): NaviLayoutSpec = NaviLayoutSpec(
        // Arguments are positional and follow the resource names in alphabetical order, not size
        // order, so margin_small, margin_xlarge, margin_xsmall and margin_xxlarge sit side by
        // side. Every value comes from the same resolve call and has the same type. A dimension
        // inserted at the wrong index still compiles and silently shifts later values into the
        // wrong fields, so add it at the matching position here and in the NaviLayoutSpec
        // constructor.
        dimensionResource(R.dimen.fab_size),
        dimensionResource(R.dimen.highway_navi_direction_name_width),
        dimensionResource(R.dimen.highway_navi_off_ic_height),
        dimensionResource(R.dimen.highway_navi_off_ic_width),
        dimensionResource(R.dimen.highway_navi_top_area_height),
        dimensionResource(R.dimen.highway_navi_top_area_width),
        dimensionResource(R.dimen.intersection_large_image_district_area_height),
        dimensionResource(R.dimen.intersection_large_image_lane_info_area_height),
        dimensionResource(R.dimen.intersection_large_image_top_area_direction_image_size),
        dimensionResource(R.dimen.intersection_large_image_top_area_height),
        dimensionResource(R.dimen.intersection_large_image_width),
        dimensionResource(R.dimen.map_compass_button_size),
        dimensionResource(R.dimen.map_scrolled_menu_width),
        dimensionResource(R.dimen.navi_parts_button_bottom_margin),
        dimensionResource(R.dimen.navi_parts_compass_footer_height),
        dimensionResource(R.dimen.navi_parts_elevation),
        dimensionResource(R.dimen.navi_parts_express_guide_list_item_height),
        dimensionResource(R.dimen.navi_parts_express_guide_list_width),
        dimensionResource(R.dimen.navi_parts_guide_point_image_area_visible_switch_button_margin_end),
        dimensionResource(R.dimen.navi_parts_guide_point_image_area_visible_switch_button_size),
        dimensionResource(R.dimen.navi_parts_highway_right_side_button_margin_end_if_close),
        dimensionResource(R.dimen.navi_parts_highway_right_side_button_margin_end_if_intersection_image),
        dimensionResource(R.dimen.navi_parts_highway_right_side_button_margin_end_if_open),
        dimensionResource(R.dimen.navi_parts_lane_info_child_height),
        dimensionResource(R.dimen.navi_parts_lane_info_guide_list_child_height),
        dimensionResource(R.dimen.navi_parts_margin_large),
        dimensionResource(R.dimen.navi_parts_margin_medium),
        dimensionResource(R.dimen.navi_parts_margin_small),
        dimensionResource(R.dimen.navi_parts_margin_xlarge),
        dimensionResource(R.dimen.navi_parts_margin_xsmall),
        dimensionResource(R.dimen.navi_parts_margin_xxlarge),
        dimensionResource(R.dimen.navi_parts_right_side_button_margin_end_if_close),
        dimensionResource(R.dimen.navi_parts_right_side_button_margin_end_if_intersection_image),
        dimensionResource(R.dimen.navi_parts_right_side_button_margin_end_if_open),
        dimensionResource(R.dimen.navi_parts_up_side_button_margin_top_if_close),
        dimensionResource(R.dimen.navi_parts_up_side_button_margin_top_if_open),
        dimensionResource(R.dimen.navi_two_ahead_intersection_info_height),
        dimensionResource(R.dimen.navi_two_ahead_intersection_info_width),
        dimensionResource(R.dimen.normal_navi_most_recent_info_width),
        dimensionResource(R.dimen.normal_navi_most_recent_intersection_name_height),
        dimensionResource(R.dimen.normal_navi_next_destination_direction_margin_top),
        dimensionResource(R.dimen.normal_navi_top_area_height),
        dimensionResource(R.dimen.normal_navi_top_area_width),
    )
}
