package com.sysazo.local.bike;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Binding mapper whose shown state is the static layoutIds table, keyed by R.layout resource id
 * with a small positive index as the value. The table is filled in the static initializer, which
 * the JVM runs once under the class initialization lock. Any thread that reaches layoutIds through
 * this class sees all 386 entries, never a partly filled table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each layout resource id to its binding index.
    public static final SparseIntArray layoutIds = new SparseIntArray(386);

    static {
        // Indices run from 1 to 386 without gaps, in ascending order of layout name. 0 is never
        // assigned because SparseIntArray.get(key) returns 0 for a key it does not hold. A lookup
        // result of 0 therefore means the layout is not in this table, not that it is the first
        // entry. Keep 0 unused when adding entries, or a missing layout and that entry can no
        // longer be told apart.
        layoutIds.put(R.layout.activity_introduction, 1);
        // put on a key that is already present replaces its value instead of adding a second
        // entry. Every R.layout field named here is a different layout resource, so each call adds
        // a new key and size() is 386 once the block finishes. If two lines ever named the same
        // layout, the later index would win and the earlier one could never be returned.
        layoutIds.put(R.layout.activity_root, 2);
        // SparseIntArray keeps its keys sorted and finds them by binary search. The order of these
        // calls therefore has no effect on what get returns. Because the ids need not rise in the
        // same order as the names, some calls may insert in the middle and shift the stored
        // arrays, which costs time only while the class loads.
        layoutIds.put(R.layout.address_autocomplete, 3);
        layoutIds.put(R.layout.android_auto_compass, 4);
        layoutIds.put(R.layout.android_auto_lane_image, 5);
        layoutIds.put(R.layout.android_auto_row_guide_list_item, 6);
        layoutIds.put(R.layout.android_auto_speed_limit, 7);
        layoutIds.put(R.layout.android_auto_street_name, 8);
        layoutIds.put(R.layout.android_auto_vics_time, 9);
        layoutIds.put(R.layout.autocomplete, 10);
        layoutIds.put(R.layout.car_regulation_icon_layout, 11);
        layoutIds.put(R.layout.card_item_spot_search, 12);
        layoutIds.put(R.layout.category_gas_filter_layout, 13);
        layoutIds.put(R.layout.category_others_filter_layout, 14);
        layoutIds.put(R.layout.category_parking_filter_layout, 15);
        layoutIds.put(R.layout.common_loading_layout, 16);
        layoutIds.put(R.layout.dialog_car_spec_input_promote, 17);
        layoutIds.put(R.layout.dialog_check_in_success, 18);
        layoutIds.put(R.layout.dialog_date_time_picker, 19);
        layoutIds.put(R.layout.dialog_ex_my_spot_introduction, 20);
        layoutIds.put(R.layout.dialog_ex_my_spot_promote, 21);
        layoutIds.put(R.layout.dialog_ex_my_spot_start_using, 22);
        layoutIds.put(R.layout.dialog_fixd_size_web_view, 23);
        layoutIds.put(R.layout.dialog_map_defined_regulation, 24);
        layoutIds.put(R.layout.dialog_map_orbis, 25);
        layoutIds.put(R.layout.dialog_map_police_trap, 26);
        layoutIds.put(R.layout.dialog_map_sapa_detail, 27);
        layoutIds.put(R.layout.dialog_map_traffic_congestion, 28);
        layoutIds.put(R.layout.dialog_map_traffic_regulation, 29);
        layoutIds.put(R.layout.dialog_my_folder_select, 30);
        layoutIds.put(R.layout.dialog_my_folder_type_select, 31);
        layoutIds.put(R.layout.dialog_my_spot_menu, 32);
        layoutIds.put(R.layout.dialog_questionnaire, 33);
        layoutIds.put(R.layout.dialog_road_regulation, 34);
        layoutIds.put(R.layout.dialog_route_arrange_tutorial, 35);
        layoutIds.put(R.layout.dialog_select_folder_icon, 36);
        layoutIds.put(R.layout.dialog_select_route_spot, 37);
        layoutIds.put(R.layout.dialog_setting_route_condition, 38);
        layoutIds.put(R.layout.dialog_spot_detail_image, 39);
        layoutIds.put(R.layout.dialog_unavailable_etc, 40);
        layoutIds.put(R.layout.dialog_version_popup, 41);
        layoutIds.put(R.layout.dialog_version_popup_induction, 42);
        layoutIds.put(R.layout.dialog_web_view, 43);
        layoutIds.put(R.layout.etc_discount_fare_list_fragment, 44);
        // Names sort character by character with the underscore included, which is why the
        // fragment_hl_hud_ group comes before fragment_introduction_ here. For the same reason
        // fragment_my_spot_select at 76 comes before fragment_fenvadex_category at 77. Use the same
        // ordering to find the position for a new name.
        layoutIds.put(R.layout.fragment_about_this_app, 45);
        layoutIds.put(R.layout.fragment_address_lower, 46);
        layoutIds.put(R.layout.fragment_address_search_top, 47);
        layoutIds.put(R.layout.fragment_category_condition, 48);
        layoutIds.put(R.layout.fragment_category_fenmetia_filter, 49);
        layoutIds.put(R.layout.fragment_category_result, 50);
        layoutIds.put(R.layout.fragment_category_result_filter, 51);
        layoutIds.put(R.layout.fragment_category_top, 52);
        layoutIds.put(R.layout.fragment_city_search, 53);
        layoutIds.put(R.layout.fragment_debug_custom_map, 54);
        layoutIds.put(R.layout.fragment_debug_menu, 55);
        layoutIds.put(R.layout.fragment_debug_my_spot_menu, 56);
        layoutIds.put(R.layout.fragment_delete_history, 57);
        layoutIds.put(R.layout.fragment_hl_hud_setting_display_item, 58);
        layoutIds.put(R.layout.fragment_hl_hud_setting_display_notification, 59);
        layoutIds.put(R.layout.fragment_hl_hud_setting_display_show, 60);
        layoutIds.put(R.layout.fragment_hl_hud_settings, 61);
        layoutIds.put(R.layout.fragment_hl_hud_update, 62);
        layoutIds.put(R.layout.fragment_hl_hud_update_check, 63);
        layoutIds.put(R.layout.fragment_hl_hud_update_no_need, 64);
        layoutIds.put(R.layout.fragment_introduction_agreement, 65);
        layoutIds.put(R.layout.fragment_introduction_permission, 66);
        layoutIds.put(R.layout.fragment_map_select_spot, 67);
        layoutIds.put(R.layout.fragment_my_area, 68);
        layoutIds.put(R.layout.fragment_my_folder, 69);
        layoutIds.put(R.layout.fragment_my_folder_edit, 70);
        layoutIds.put(R.layout.fragment_my_folder_list, 71);
        layoutIds.put(R.layout.fragment_my_spot, 72);
        layoutIds.put(R.layout.fragment_my_spot_edit, 73);
        layoutIds.put(R.layout.fragment_my_spot_multi_select, 74);
        layoutIds.put(R.layout.fragment_my_spot_search, 75);
        layoutIds.put(R.layout.fragment_my_spot_select, 76);
        layoutIds.put(R.layout.fragment_fenvadex_category, 77);
        layoutIds.put(R.layout.fragment_fenvadex_category_spot, 78);
        layoutIds.put(R.layout.fragment_fenvadex_gasoline, 79);
        layoutIds.put(R.layout.fragment_fenvadex_history, 80);
        layoutIds.put(R.layout.fragment_fenvadex_map, 81);
        layoutIds.put(R.layout.fragment_fenvadex_menu, 82);
        layoutIds.put(R.layout.fragment_fenvadex_my_top, 83);
        layoutIds.put(R.layout.fragment_fenvadex_myroute, 84);
        layoutIds.put(R.layout.fragment_fenvadex_lanrazo, 85);
        layoutIds.put(R.layout.fragment_fenvadex_navigation_map, 86);
        layoutIds.put(R.layout.fragment_fenvadex_route_result, 87);
        layoutIds.put(R.layout.fragment_fenvadex_route_result_detail, 88);
        layoutIds.put(R.layout.fragment_fenvadex_route_result_summary, 89);
        layoutIds.put(R.layout.fragment_opening_panel, 90);
        layoutIds.put(R.layout.fragment_opinion_web_view, 91);
        layoutIds.put(R.layout.fragment_page_questionnaire_cheering, 92);
        layoutIds.put(R.layout.fragment_page_questionnaire_completed, 93);
        layoutIds.put(R.layout.fragment_page_questionnaire_opinion, 94);
        layoutIds.put(R.layout.fragment_page_questionnaire_review, 95);
        layoutIds.put(R.layout.fragment_phone_number_result, 96);
        layoutIds.put(R.layout.fragment_phone_number_top, 97);
        layoutIds.put(R.layout.fragment_prefecture_search, 98);
        layoutIds.put(R.layout.fragment_premium_top_web_view, 99);
        layoutIds.put(R.layout.fragment_route_opinion_web_view, 100);
        layoutIds.put(R.layout.fragment_route_result, 101);
        layoutIds.put(R.layout.fragment_route_search_top, 102);
        layoutIds.put(R.layout.fragment_route_spot_result, 103);
        layoutIds.put(R.layout.fragment_setting_alongside_option, 104);
        layoutIds.put(R.layout.fragment_setting_android_auto, 105);
        layoutIds.put(R.layout.fragment_setting_application, 106);
        layoutIds.put(R.layout.fragment_setting_charge_division, 107);
        layoutIds.put(R.layout.fragment_setting_data, 108);
        layoutIds.put(R.layout.fragment_setting_garage, 109);
        layoutIds.put(R.layout.fragment_setting_guidance, 110);
        layoutIds.put(R.layout.fragment_setting_map, 111);
        layoutIds.put(R.layout.fragment_setting_map_icon, 112);
        layoutIds.put(R.layout.fragment_setting_map_icon_detail, 113);
        layoutIds.put(R.layout.fragment_setting_map_my_location, 114);
        layoutIds.put(R.layout.fragment_setting_my_spot_map_icon_detail, 115);
        layoutIds.put(R.layout.fragment_setting_navigation, 116);
        layoutIds.put(R.layout.fragment_setting_regulation_division, 117);
        layoutIds.put(R.layout.fragment_setting_route_condition, 118);
        layoutIds.put(R.layout.fragment_setting_route_priority, 119);
        layoutIds.put(R.layout.fragment_setting_top, 120);
        layoutIds.put(R.layout.fragment_setting_velocity, 121);
        layoutIds.put(R.layout.fragment_show_map, 122);
        layoutIds.put(R.layout.fragment_spot_detail, 123);
        layoutIds.put(R.layout.fragment_sub_category, 124);
        layoutIds.put(R.layout.fragment_tenant_list, 125);
        layoutIds.put(R.layout.fragment_touring_note_web_view, 126);
        layoutIds.put(R.layout.fragment_touring_road_detail, 127);
        layoutIds.put(R.layout.fragment_traffic_map, 128);
        layoutIds.put(R.layout.fragment_traffic_text_highway, 129);
        layoutIds.put(R.layout.fragment_traffic_text_map, 130);
        layoutIds.put(R.layout.fragment_traffic_text_ordinary, 131);
        layoutIds.put(R.layout.fragment_traffic_text_road, 132);
        layoutIds.put(R.layout.fragment_traffic_text_top, 133);
        layoutIds.put(R.layout.fragment_travel_web_view, 134);
        layoutIds.put(R.layout.fragment_user_location_setting, 135);
        layoutIds.put(R.layout.fragment_user_location_store, 136);
        layoutIds.put(R.layout.fragment_web_view, 137);
        layoutIds.put(R.layout.fragment_whole_route_map, 138);
        layoutIds.put(R.layout.free_word_result_address_fragment, 139);
        layoutIds.put(R.layout.free_word_result_fragment, 140);
        layoutIds.put(R.layout.free_word_result_intersection_fragment, 141);
        layoutIds.put(R.layout.free_word_result_loading_layout, 142);
        layoutIds.put(R.layout.free_word_result_spot_fragment, 143);
        layoutIds.put(R.layout.free_word_result_station_fragment, 144);
        layoutIds.put(R.layout.free_word_spot_filter_layout, 145);
        layoutIds.put(R.layout.free_word_top_fragment, 146);
        layoutIds.put(R.layout.group_drive_detail_fragment, 147);
        layoutIds.put(R.layout.group_drive_edit_fragment, 148);
        layoutIds.put(R.layout.group_drive_group_created_dialog, 149);
        layoutIds.put(R.layout.group_drive_join_dialog, 150);
        layoutIds.put(R.layout.group_drive_show_map_fragment, 151);
        layoutIds.put(R.layout.group_drive_top_fragment, 152);
        layoutIds.put(R.layout.help_top_fragment, 153);
        // The item_ layouts take indices 154 through 288, which is 288 - 154 + 1 = 135 entries in
        // one unbroken run. Like every other prefix group, the run sits where the names fall in
        // sorted order, not in a reserved range. Adding an item_ layout therefore also moves every
        // layout_, list_, widget_ and other later index.
        layoutIds.put(R.layout.item_account_info, 154);
        layoutIds.put(R.layout.item_address, 155);
        layoutIds.put(R.layout.item_address_index, 156);
        layoutIds.put(R.layout.item_address_lower_name, 157);
        layoutIds.put(R.layout.item_address_lower_tag, 158);
        layoutIds.put(R.layout.item_address_name, 159);
        layoutIds.put(R.layout.item_address_search_side_index, 160);
        layoutIds.put(R.layout.item_area_current_around_list, 161);
        layoutIds.put(R.layout.item_area_national_list, 162);
        layoutIds.put(R.layout.item_area_select_section, 163);
        layoutIds.put(R.layout.item_area_selected_position_around_list, 164);
        layoutIds.put(R.layout.item_around_reserve_parking, 165);
        layoutIds.put(R.layout.item_bottom_spot_result_layout, 166);
        layoutIds.put(R.layout.item_bottom_traffic_text_layout, 167);
        layoutIds.put(R.layout.item_category, 168);
        layoutIds.put(R.layout.item_category_fenmetia_filter_category, 169);
        layoutIds.put(R.layout.item_category_fenmetia_filter_nothing_category, 170);
        layoutIds.put(R.layout.item_category_fenmetia_filter_section, 171);
        layoutIds.put(R.layout.item_category_result_filter_condition, 172);
        layoutIds.put(R.layout.item_category_result_filter_detail, 173);
        layoutIds.put(R.layout.item_category_result_filter_header, 174);
        layoutIds.put(R.layout.item_category_top, 175);
        layoutIds.put(R.layout.item_city_all_select_list, 176);
        layoutIds.put(R.layout.item_city_section_list, 177);
        layoutIds.put(R.layout.item_city_select_list, 178);
        layoutIds.put(R.layout.item_construction, 179);
        layoutIds.put(R.layout.item_delete_history, 180);
        layoutIds.put(R.layout.item_ex_my_spot_introduction, 181);
        layoutIds.put(R.layout.item_ex_my_spot_start_button, 182);
        layoutIds.put(R.layout.item_exact_coords_list, 183);
        layoutIds.put(R.layout.item_group_drive_detail_member, 184);
        layoutIds.put(R.layout.item_group_drive_section_title, 185);
        layoutIds.put(R.layout.item_guide_goal, 186);
        layoutIds.put(R.layout.item_guide_ic, 187);
        layoutIds.put(R.layout.item_guide_link, 188);
        layoutIds.put(R.layout.item_guide_navi_start, 189);
        layoutIds.put(R.layout.item_guide_node, 190);
        layoutIds.put(R.layout.item_guide_start, 191);
        layoutIds.put(R.layout.item_guide_via, 192);
        layoutIds.put(R.layout.item_layout_road_regulation_detail_closed, 193);
        layoutIds.put(R.layout.item_layout_road_regulation_detail_width_height, 194);
        layoutIds.put(R.layout.item_list_index, 195);
        layoutIds.put(R.layout.item_map_menu_around_area, 196);
        layoutIds.put(R.layout.item_map_menu_around_spot_search, 197);
        layoutIds.put(R.layout.item_map_menu_catergoy_spot_search, 198);
        layoutIds.put(R.layout.item_map_menu_compose_view, 199);
        layoutIds.put(R.layout.item_map_menu_free_word_box, 200);
        layoutIds.put(R.layout.item_map_menu_large_section_title, 201);
        layoutIds.put(R.layout.item_map_menu_navi_mode, 202);
        layoutIds.put(R.layout.item_map_menu_section_title, 203);
        layoutIds.put(R.layout.item_map_menu_text_state, 204);
        layoutIds.put(R.layout.item_map_menu_traffic, 205);
        layoutIds.put(R.layout.item_map_menu_traffic_induction, 206);
        layoutIds.put(R.layout.item_map_menu_traffic_info, 207);
        layoutIds.put(R.layout.item_map_menu_traffic_sample, 208);
        layoutIds.put(R.layout.item_map_menu_weather, 209);
        layoutIds.put(R.layout.item_map_provider, 210);
        layoutIds.put(R.layout.item_my_folder_header, 211);
        layoutIds.put(R.layout.item_my_folder_list_card, 212);
        layoutIds.put(R.layout.item_my_folder_list_layout, 213);
        layoutIds.put(R.layout.item_my_folder_list_space, 214);
        layoutIds.put(R.layout.item_my_folder_select_folder, 215);
        layoutIds.put(R.layout.item_my_folder_select_header, 216);
        layoutIds.put(R.layout.item_my_folder_space, 217);
        layoutIds.put(R.layout.item_my_spot_folder, 218);
        layoutIds.put(R.layout.item_my_spot_free_word, 219);
        layoutIds.put(R.layout.item_my_spot_header, 220);
        layoutIds.put(R.layout.item_my_spot_quick_go, 221);
        layoutIds.put(R.layout.item_my_spot_select, 222);
        layoutIds.put(R.layout.item_my_spot_select_count, 223);
        layoutIds.put(R.layout.item_my_spot_select_folder, 224);
        layoutIds.put(R.layout.item_my_spot_select_folder_header, 225);
        layoutIds.put(R.layout.item_my_spot_select_header, 226);
        layoutIds.put(R.layout.item_my_spot_select_spot, 227);
        layoutIds.put(R.layout.item_my_spot_select_undefineded_spot_header, 228);
        layoutIds.put(R.layout.item_my_spot_spot, 229);
        layoutIds.put(R.layout.item_fenvadex_gasoline, 230);
        layoutIds.put(R.layout.item_fenvadex_guide_point, 231);
        layoutIds.put(R.layout.item_fenvadex_my_route, 232);
        layoutIds.put(R.layout.item_fenvadex_route, 233);
        layoutIds.put(R.layout.item_fenvadex_route_detail, 234);
        layoutIds.put(R.layout.item_fenvadex_simple, 235);
        layoutIds.put(R.layout.item_fenvadex_simple_button, 236);
        layoutIds.put(R.layout.item_fenvadex_toll, 237);
        layoutIds.put(R.layout.item_fenvadex_transit_point, 238);
        layoutIds.put(R.layout.item_fenvadex_transit_point_header, 239);
        layoutIds.put(R.layout.item_offline_data2, 240);
        layoutIds.put(R.layout.item_opinion, 241);
        layoutIds.put(R.layout.item_prefecture_list, 242);
        layoutIds.put(R.layout.item_route_detail_header, 243);
        layoutIds.put(R.layout.item_route_detail_summary, 244);
        layoutIds.put(R.layout.item_route_fare_summary, 245);
        layoutIds.put(R.layout.item_route_inserter, 246);
        layoutIds.put(R.layout.item_route_result_around_reserve_parking, 247);
        layoutIds.put(R.layout.item_route_result_billing_note, 248);
        layoutIds.put(R.layout.item_route_result_setting_displacement_button, 249);
        layoutIds.put(R.layout.item_route_spot, 250);
        layoutIds.put(R.layout.item_route_summary, 251);
        layoutIds.put(R.layout.item_route_summary_closed, 252);
        layoutIds.put(R.layout.item_sapa_facility, 253);
        layoutIds.put(R.layout.item_section, 254);
        layoutIds.put(R.layout.item_select_folder_type, 255);
        layoutIds.put(R.layout.item_selected_this_address, 256);
        layoutIds.put(R.layout.item_setting_my_spot_detail_text_check_box, 257);
        layoutIds.put(R.layout.item_setting_text_check_box, 258);
        layoutIds.put(R.layout.item_setting_text_toggle, 259);
        layoutIds.put(R.layout.item_simple_one_line, 260);
        layoutIds.put(R.layout.item_simple_one_line_with_icon, 261);
        layoutIds.put(R.layout.item_simple_one_line_with_sub_title, 262);
        layoutIds.put(R.layout.item_spot, 263);
        layoutIds.put(R.layout.item_spot_detail_gas_stand_header, 264);
        layoutIds.put(R.layout.item_spot_detail_gas_stand_price, 265);
        layoutIds.put(R.layout.item_spot_detail_gas_stand_vertical_text, 266);
        layoutIds.put(R.layout.item_spot_detail_image_dialog_image, 267);
        layoutIds.put(R.layout.item_spot_detail_image_thumbnail, 268);
        layoutIds.put(R.layout.item_spot_detail_sapa_facility_icon, 269);
        layoutIds.put(R.layout.item_spot_detail_sapa_tag_layout, 270);
        layoutIds.put(R.layout.item_spot_detail_tag_layout, 271);
        layoutIds.put(R.layout.item_spot_detail_text, 272);
        layoutIds.put(R.layout.item_spot_detail_ticket, 273);
        layoutIds.put(R.layout.item_spot_detail_tourism_image, 274);
        layoutIds.put(R.layout.item_spot_history_induction, 275);
        layoutIds.put(R.layout.item_spot_history_sample, 276);
        layoutIds.put(R.layout.item_spot_no_history, 277);
        layoutIds.put(R.layout.item_spot_search_gas_price, 278);
        layoutIds.put(R.layout.item_spot_text_section, 279);
        layoutIds.put(R.layout.item_sunrise_sunset, 280);
        layoutIds.put(R.layout.item_text_check_box, 281);
        layoutIds.put(R.layout.item_ticket_info, 282);
        layoutIds.put(R.layout.item_traffic_icon_dialog, 283);
        layoutIds.put(R.layout.item_traffic_map_text_info, 284);
        layoutIds.put(R.layout.item_traffic_text_area, 285);
        layoutIds.put(R.layout.item_traffic_text_area_title, 286);
        layoutIds.put(R.layout.item_traffic_text_road_info, 287);
        layoutIds.put(R.layout.item_word, 288);
        // Each index is the position of its name in the sorted list, so inserting a name in sorted
        // order shifts every later index by one. For example, a new layout placed between
        // item_word and layout_construction would move layout_construction from 289 to 290 and
        // widget_web_view_layout from 386 to 387. Anything that holds one of these numbers as a
        // fixed constant has to change in the same step. Adding a layout after the last entry as
        // 387 leaves every existing number as it is.
        layoutIds.put(R.layout.layout_construction, 289);
        layoutIds.put(R.layout.layout_detour_route_ad, 290);
        layoutIds.put(R.layout.layout_etc_discount_fare_list_header, 291);
        layoutIds.put(R.layout.layout_etc_discount_fare_list_item, 292);
        layoutIds.put(R.layout.layout_setting_garage_item, 293);
        layoutIds.put(R.layout.layout_tenant_list_header, 294);
        layoutIds.put(R.layout.layout_tenant_list_item, 295);
        layoutIds.put(R.layout.layout_traffic_text_detail_list, 296);
        layoutIds.put(R.layout.layout_traffic_text_top_list, 297);
        layoutIds.put(R.layout.layout_unavailable_etc, 298);
        layoutIds.put(R.layout.layout_update_time_text, 299);
        // list_index here and item_list_index at 195 are two separate layout resources with
        // separate keys and indices. Likewise, autocomplete at 10 is separate from
        // address_autocomplete at 3. Matching is by resource id only, never by a shared part of
        // the name.
        layoutIds.put(R.layout.list_index, 300);
        layoutIds.put(R.layout.list_item_intersection_search, 301);
        layoutIds.put(R.layout.list_item_spot_search, 302);
        layoutIds.put(R.layout.list_item_spot_search_more_loading, 303);
        layoutIds.put(R.layout.list_item_station_search, 304);
        layoutIds.put(R.layout.main_action_button, 305);
        layoutIds.put(R.layout.map_menu_fragment, 306);
        layoutIds.put(R.layout.my_folder_list_free_word, 307);
        layoutIds.put(R.layout.my_location_menu_dialog, 308);
        layoutIds.put(R.layout.my_page_double_line_item, 309);
        layoutIds.put(R.layout.my_page_fragment, 310);
        layoutIds.put(R.layout.my_page_section_item, 311);
        layoutIds.put(R.layout.my_page_single_line_item, 312);
        layoutIds.put(R.layout.my_page_three_line_item, 313);
        layoutIds.put(R.layout.my_route_list_item, 314);
        layoutIds.put(R.layout.my_route_list_text_with_icon_item, 315);
        layoutIds.put(R.layout.my_route_menu_dialog, 316);
        layoutIds.put(R.layout.my_spot_edit_folder, 317);
        layoutIds.put(R.layout.fenvadex_item_route_spot_list, 318);
        layoutIds.put(R.layout.navigation_summary, 319);
        layoutIds.put(R.layout.opening_panel_aspect_ratio_layout, 320);
        layoutIds.put(R.layout.opening_panel_fullscreen_layout, 321);
        layoutIds.put(R.layout.phone_number_top_button, 322);
        layoutIds.put(R.layout.quick_go_btn, 323);
        layoutIds.put(R.layout.road_regulation_description, 324);
        layoutIds.put(R.layout.route_search_dialog_date_time_picker, 325);
        layoutIds.put(R.layout.spot_detail_divider, 326);
        layoutIds.put(R.layout.spot_detail_epark_layout, 327);
        layoutIds.put(R.layout.spot_detail_event_layout, 328);
        layoutIds.put(R.layout.spot_detail_gas_stand_info_layout, 329);
        layoutIds.put(R.layout.spot_detail_information_layout, 330);
        layoutIds.put(R.layout.spot_detail_main_button_list_layout, 331);
        layoutIds.put(R.layout.spot_detail_main_info_layout, 332);
        layoutIds.put(R.layout.spot_detail_mileage_layout, 333);
        layoutIds.put(R.layout.spot_detail_my_spot_memo_layout, 334);
        layoutIds.put(R.layout.spot_detail_reserve_link_layout, 335);
        layoutIds.put(R.layout.spot_detail_sapa_facilities_layout, 336);
        layoutIds.put(R.layout.spot_detail_start_icon_with_end_icon_layout, 337);
        layoutIds.put(R.layout.spot_detail_tenant_list_layout, 338);
        layoutIds.put(R.layout.spot_detail_ticket_layout, 339);
        layoutIds.put(R.layout.spot_detail_toolbar_layout, 340);
        layoutIds.put(R.layout.spot_detail_tourism_image_layout, 341);
        layoutIds.put(R.layout.spot_detail_weather_info_layout, 342);
        layoutIds.put(R.layout.tab_route_summary, 343);
        layoutIds.put(R.layout.toolbar, 344);
        layoutIds.put(R.layout.toolbar_large_title, 345);
        layoutIds.put(R.layout.toolbar_route_result_white, 346);
        layoutIds.put(R.layout.total_app_promote_popup, 347);
        layoutIds.put(R.layout.traffic_map_fab_current, 348);
        layoutIds.put(R.layout.traffic_map_parts_view, 349);
        layoutIds.put(R.layout.traffic_map_text_info_view, 350);
        layoutIds.put(R.layout.traffic_map_tile_view, 351);
        layoutIds.put(R.layout.traffic_sapa_detail_facilities_info_item, 352);
        layoutIds.put(R.layout.traffic_sapa_detail_parking_info_item, 353);
        layoutIds.put(R.layout.traffic_sapa_detail_sapa_facility_image, 354);
        layoutIds.put(R.layout.traffic_sapa_detail_spot_info_item, 355);
        layoutIds.put(R.layout.traffic_sapa_info, 356);
        layoutIds.put(R.layout.traffic_sapa_info_detail_fragment, 357);
        layoutIds.put(R.layout.traffic_sapa_summary, 358);
        layoutIds.put(R.layout.widget_around_reserve_parking_layout, 359);
        layoutIds.put(R.layout.widget_bottom_sheet_handle, 360);
        layoutIds.put(R.layout.widget_circle_icon_text_button, 361);
        layoutIds.put(R.layout.widget_circle_icon_text_switch_button, 362);
        layoutIds.put(R.layout.widget_contents_vics, 363);
        layoutIds.put(R.layout.widget_current_address_toast, 364);
        layoutIds.put(R.layout.widget_dialog_toolbar, 365);
        layoutIds.put(R.layout.widget_icon_text_button, 366);
        layoutIds.put(R.layout.widget_icon_text_check, 367);
        layoutIds.put(R.layout.widget_left_back_button, 368);
        layoutIds.put(R.layout.widget_map_compass_view, 369);
        layoutIds.put(R.layout.widget_map_copyright_view, 370);
        layoutIds.put(R.layout.widget_map_vics_view, 371);
        layoutIds.put(R.layout.widget_map_zoom_view, 372);
        // widget_fenvadex_map_scale_view keeps 373 only while the count of names sorting before it
        // stays the same. Indices are positions in the list, not values tied to a layout, so do
        // not expect a given layout to keep its number when the set of layouts changes.
        layoutIds.put(R.layout.widget_fenvadex_map_scale_view, 373);
        layoutIds.put(R.layout.widget_passed_nearby_via, 374);
        layoutIds.put(R.layout.widget_prohibit_action_in_driving_view, 375);
        layoutIds.put(R.layout.widget_radio_main_sub_text, 376);
        layoutIds.put(R.layout.widget_registered_vehicle_empty, 377);
        layoutIds.put(R.layout.widget_route_detail_view, 378);
        layoutIds.put(R.layout.widget_route_result_bottom_sheet, 379);
        layoutIds.put(R.layout.widget_route_result_bottom_sheet_closed, 380);
        layoutIds.put(R.layout.widget_simple_linear_recycler_view, 381);
        layoutIds.put(R.layout.widget_time_text_view, 382);
        layoutIds.put(R.layout.widget_top_notification_bar, 383);
        layoutIds.put(R.layout.widget_top_review_bar, 384);
        layoutIds.put(R.layout.widget_unit_text_view, 385);
        // This is the 386th put, which matches the capacity passed to the SparseIntArray
        // constructor, so the backing arrays are not regrown while this block runs. A 387th entry
        // would still be accepted, since the arrays grow on demand. Raising the constructor
        // argument along with it keeps the block free of that growth.
        layoutIds.put(R.layout.widget_web_view_layout, 386);
    }
}
