package app.ui;

import androidx.compose.runtime.Composer;
import com.sysazo.local.bike.R;
import resources.DimenResolver;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Collects every navigation layout dimension into one NaviLayoutSpec.
 */
public final class NaviDimensionsFactory {
    /**
     * Resolves 43 dimension resources through the given composer, so it can only be called where a
     * Composer is available. Nothing is cached here, and each call resolves all 43 again.
     */
    @NotNull
    public static final NaviLayoutSpec createNaviDimensions(@Nullable Composer $composer) {
        $composer.startReplaceGroup(516395847);
        // Arguments are positional and follow the resource names in alphabetical order, not size
        // order, so margin_small, margin_xlarge, margin_xsmall and margin_xxlarge sit side by
        // side. Every value comes from the same resolve call and has the same type. A dimension
        // inserted at the wrong index still compiles and silently shifts later values into the
        // wrong fields, so add it at the matching position here and in the NaviLayoutSpec
        // constructor. The final null stays last, after the 43 dimensions.
        NaviLayoutSpec naviParts = new NaviLayoutSpec(DimenResolver.resolve($composer, R.dimen.fab_size), DimenResolver.resolve($composer, R.dimen.highway_navi_direction_name_width), DimenResolver.resolve($composer, R.dimen.highway_navi_off_ic_height), DimenResolver.resolve($composer, R.dimen.highway_navi_off_ic_width), DimenResolver.resolve($composer, R.dimen.highway_navi_top_area_height), DimenResolver.resolve($composer, R.dimen.highway_navi_top_area_width), DimenResolver.resolve($composer, R.dimen.intersection_large_image_district_area_height), DimenResolver.resolve($composer, R.dimen.intersection_large_image_lane_info_area_height), DimenResolver.resolve($composer, R.dimen.intersection_large_image_top_area_direction_image_size), DimenResolver.resolve($composer, R.dimen.intersection_large_image_top_area_height), DimenResolver.resolve($composer, R.dimen.intersection_large_image_width), DimenResolver.resolve($composer, R.dimen.map_compass_button_size), DimenResolver.resolve($composer, R.dimen.map_scrolled_menu_width), DimenResolver.resolve($composer, R.dimen.navi_parts_button_bottom_margin), DimenResolver.resolve($composer, R.dimen.navi_parts_compass_footer_height), DimenResolver.resolve($composer, R.dimen.navi_parts_elevation), DimenResolver.resolve($composer, R.dimen.navi_parts_express_guide_list_item_height), DimenResolver.resolve($composer, R.dimen.navi_parts_express_guide_list_width), DimenResolver.resolve($composer, R.dimen.navi_parts_guide_point_image_area_visible_switch_button_margin_end), DimenResolver.resolve($composer, R.dimen.navi_parts_guide_point_image_area_visible_switch_button_size), DimenResolver.resolve($composer, R.dimen.navi_parts_highway_right_side_button_margin_end_if_close), DimenResolver.resolve($composer, R.dimen.navi_parts_highway_right_side_button_margin_end_if_intersection_image), DimenResolver.resolve($composer, R.dimen.navi_parts_highway_right_side_button_margin_end_if_open), DimenResolver.resolve($composer, R.dimen.navi_parts_lane_info_child_height), DimenResolver.resolve($composer, R.dimen.navi_parts_lane_info_guide_list_child_height), DimenResolver.resolve($composer, R.dimen.navi_parts_margin_large), DimenResolver.resolve($composer, R.dimen.navi_parts_margin_medium), DimenResolver.resolve($composer, R.dimen.navi_parts_margin_small), DimenResolver.resolve($composer, R.dimen.navi_parts_margin_xlarge), DimenResolver.resolve($composer, R.dimen.navi_parts_margin_xsmall), DimenResolver.resolve($composer, R.dimen.navi_parts_margin_xxlarge), DimenResolver.resolve($composer, R.dimen.navi_parts_right_side_button_margin_end_if_close), DimenResolver.resolve($composer, R.dimen.navi_parts_right_side_button_margin_end_if_intersection_image), DimenResolver.resolve($composer, R.dimen.navi_parts_right_side_button_margin_end_if_open), DimenResolver.resolve($composer, R.dimen.navi_parts_up_side_button_margin_top_if_close), DimenResolver.resolve($composer, R.dimen.navi_parts_up_side_button_margin_top_if_open), DimenResolver.resolve($composer, R.dimen.navi_two_ahead_intersection_info_height), DimenResolver.resolve($composer, R.dimen.navi_two_ahead_intersection_info_width), DimenResolver.resolve($composer, R.dimen.normal_navi_most_recent_info_width), DimenResolver.resolve($composer, R.dimen.normal_navi_most_recent_intersection_name_height), DimenResolver.resolve($composer, R.dimen.normal_navi_next_destination_direction_margin_top), DimenResolver.resolve($composer, R.dimen.normal_navi_top_area_height), DimenResolver.resolve($composer, R.dimen.normal_navi_top_area_width), null);
        $composer.endReplaceGroup();
        return naviParts;
    }
}
