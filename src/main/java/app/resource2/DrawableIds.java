/*
 * Gives each drawable a fixed int id under a readable name, held as public static fields of one
 * final class with no methods, so other code can pass a name where a number is expected. Most
 * fields are initialized in their declaration and are compile-time constants, which the compiler
 * copies into each class that reads them. A later set of 263 is declared blank and assigned in the
 * single static initializer, so those are read from the field at run time, and reading one
 * initializes this class if that has not yet happened. Both sets draw on one number range: the
 * initializer's values sit in gaps of the first list, and across both sets the values rise with
 * the character order of the names.
 */
package app.resource2;

/**
 * Declared final, so no subclass exists and every name resolves to this class's own field. Every
 * member is a static int, so callers write DrawableIds.name and nothing depends on an instance.
 * Values run from 2131230761 to 2131232651, which is 1891 possible numbers for 1390 names, so at
 * least 501 numbers in that span belong to no field here.
 */
public final class DrawableIds {

	/**
	 * Because this field is a constant variable, changing its value here does not reach a caller
	 * until that caller is compiled again. Fields like this one may also be used as switch case
	 * labels or annotation values; the blank finals further down may not. 2131230761 is the
	 * smallest value in the file.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;
	public static final int abc_action_bar_item_background_material = 2131230762;
	public static final int abc_btn_borderless_material = 2131230763;
	public static final int abc_btn_check_material = 2131230764;
	public static final int abc_btn_check_material_anim = 2131230765;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;
	public static final int abc_btn_colored_material = 2131230768;
	public static final int abc_btn_default_mtrl_shape = 2131230769;
	public static final int abc_btn_radio_material = 2131230770;
	public static final int abc_btn_radio_material_anim = 2131230771;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
	public static final int abc_cab_background_internal_bg = 2131230776;
	public static final int abc_cab_background_top_material = 2131230777;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230778;
	public static final int abc_control_background_material = 2131230779;
	public static final int abc_dialog_material_background = 2131230780;
	public static final int abc_edit_text_material = 2131230781;
	public static final int abc_ic_ab_back_material = 2131230782;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;
	public static final int abc_ic_clear_material = 2131230784;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
	public static final int abc_ic_go_search_api_material = 2131230786;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;
	public static final int abc_ic_menu_overflow_material = 2131230789;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;
	public static final int abc_ic_search_api_material = 2131230793;
	public static final int abc_ic_voice_search_api_material = 2131230794;
	public static final int abc_item_background_holo_dark = 2131230795;
	public static final int abc_item_background_holo_light = 2131230796;
	public static final int abc_list_divider_material = 2131230797;
	public static final int abc_list_divider_mtrl_alpha = 2131230798;
	public static final int abc_list_focused_holo = 2131230799;
	public static final int abc_list_longpressed_holo = 2131230800;
	public static final int abc_list_pressed_holo_dark = 2131230801;
	public static final int abc_list_pressed_holo_light = 2131230802;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230803;
	public static final int abc_list_selector_background_transition_holo_light = 2131230804;
	public static final int abc_list_selector_disabled_holo_dark = 2131230805;
	public static final int abc_list_selector_disabled_holo_light = 2131230806;
	public static final int abc_list_selector_holo_dark = 2131230807;
	public static final int abc_list_selector_holo_light = 2131230808;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
	public static final int abc_popup_background_mtrl_mult = 2131230810;
	public static final int abc_ratingbar_indicator_material = 2131230811;
	public static final int abc_ratingbar_material = 2131230812;
	public static final int abc_ratingbar_small_material = 2131230813;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230814;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230817;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230818;
	public static final int abc_seekbar_thumb_material = 2131230819;
	public static final int abc_seekbar_tick_mark_material = 2131230820;
	public static final int abc_seekbar_track_material = 2131230821;
	public static final int abc_spinner_mtrl_am_alpha = 2131230822;
	public static final int abc_spinner_textfield_background_material = 2131230823;
	public static final int abc_star_black_48dp = 2131230824;
	public static final int abc_star_half_black_48dp = 2131230825;
	public static final int abc_switch_thumb_material = 2131230826;
	public static final int abc_switch_track_mtrl_alpha = 2131230827;
	public static final int abc_tab_indicator_material = 2131230828;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230829;
	public static final int abc_text_cursor_material = 2131230830;
	public static final int abc_text_select_handle_left_mtrl = 2131230831;
	public static final int abc_text_select_handle_middle_mtrl = 2131230832;
	public static final int abc_text_select_handle_right_mtrl = 2131230833;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230834;
	public static final int abc_textfield_default_mtrl_alpha = 2131230835;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230836;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230837;
	public static final int abc_textfield_search_material = 2131230838;
	/**
	 * Ends a run with no gaps: the 79 abc_ names, from abc_ab_share_pack_mtrl_alpha at 2131230761
	 * to this one at 2131230839, take every number in between (2131230839 − 2131230761 + 1 = 79).
	 * The next field jumps to 2131230841, and no field in either set holds 2131230840.
	 */
	public static final int abc_vector_test = 2131230839;
	public static final int active_status_label_background = 2131230841;
	public static final int admob_close_button_black_circle_white_cross = 2131230842;
	public static final int admob_close_button_white_circle_black_cross = 2131230843;
	public static final int admob_close_button_white_cross = 2131230844;
	public static final int arrived_balloon_callout = 2131230846;
	public static final int arrow_right_gray = 2131230847;
	/**
	 * 2131230857 follows arrow_right_gray at 2131230847, and no field in either set holds
	 * 2131230848 through 2131230856. Code that steps from one name to the next by adding one would
	 * therefore land on a number with no name here.
	 */
	public static final int avd_hide_password = 2131230857;
	public static final int avd_show_password = 2131230858;
	public static final int balloon_link_background = 2131230866;
	public static final int bg_touring_road_image_callout = 2131230870;
	public static final int bottom_action_button_background = 2131230876;
	/**
	 * Four btn_checkbox_ ids at 2131230884 to 2131230887. Each plain checked or unchecked name is
	 * followed at plus one by the _to_ animation name that starts with the same word, because that
	 * suffix sorts right after the bare name. The btn_radio_ set repeats this layout at 2131230890
	 * to 2131230893, and no field holds 2131230888 or 2131230889.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131230884;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230885;
	public static final int btn_checkbox_unchecked_mtrl = 2131230886;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230887;
	public static final int btn_radio_off_mtrl = 2131230890;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230891;
	public static final int btn_radio_on_mtrl = 2131230892;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230893;
	/**
	 * Six car_arrow_ ids at 2131230896 to 2131230901. For blue and red, the _round form is the
	 * plain value plus one (2131230896 to 2131230897, and 2131230899 to 2131230900).
	 * car_arrow_no_gps at 2131230898 and car_arrow_round_no_gps at 2131230901 are three apart,
	 * because round_no_gps sorts after red_round. Adding one to the no_gps value would give
	 * 2131230899, which is car_arrow_red.
	 */
	public static final int car_arrow_blue = 2131230896;
	public static final int car_arrow_blue_round = 2131230897;
	public static final int car_arrow_no_gps = 2131230898;
	public static final int car_arrow_red = 2131230899;
	public static final int car_arrow_red_round = 2131230900;
	public static final int car_arrow_round_no_gps = 2131230901;
	public static final int car_height_regulation_icon = 2131230902;
	public static final int car_weight_regulation_icon = 2131230903;
	public static final int car_width_regulation_icon = 2131230904;
	public static final int chevron_left_circle = 2131230911;
	public static final int chevron_right_circle = 2131230912;
	public static final int clock_face = 2131230916;
	public static final int clock_long = 2131230917;
	public static final int clock_short = 2131230918;
	public static final int close_guide_list_bg = 2131230919;
	public static final int close_window = 2131230920;
	public static final int close_window_gray = 2131230921;
	public static final int close_window_white = 2131230922;
	public static final int closed_regulation_icon = 2131230923;
	public static final int closed_truck_regulation_icon = 2131230924;
	public static final int collapse_animated = 2131230926;
	/**
	 * Twelve common_balloon_ ids fill 2131230927 to 2131230938 without a gap, ordered by name
	 * text: bottom, bottom_left, bottom_right, left, left_bottom, left_top, right and so on,
	 * ending with top_right. So bottom_left (2131230928) and left_bottom (2131230931) are distinct
	 * entries three apart, and swapping the word order picks a different id.
	 */
	public static final int common_balloon_bottom = 2131230927;
	public static final int common_balloon_bottom_left = 2131230928;
	public static final int common_balloon_bottom_right = 2131230929;
	public static final int common_balloon_left = 2131230930;
	public static final int common_balloon_left_bottom = 2131230931;
	public static final int common_balloon_left_top = 2131230932;
	public static final int common_balloon_right = 2131230933;
	public static final int common_balloon_right_bottom = 2131230934;
	public static final int common_balloon_right_top = 2131230935;
	public static final int common_balloon_top = 2131230936;
	public static final int common_balloon_top_left = 2131230937;
	public static final int common_balloon_top_right = 2131230938;
	public static final int common_full_open_on_phone = 2131230941;
	public static final int common_google_signin_btn_icon_dark = 2131230942;
	public static final int common_google_signin_btn_icon_dark_focused = 2131230943;
	public static final int common_google_signin_btn_icon_dark_normal = 2131230944;
	public static final int common_google_signin_btn_icon_dark_normal_background = 2131230945;
	public static final int common_google_signin_btn_icon_disabled = 2131230946;
	public static final int common_google_signin_btn_icon_light = 2131230947;
	public static final int common_google_signin_btn_icon_light_focused = 2131230948;
	public static final int common_google_signin_btn_icon_light_normal = 2131230949;
	public static final int common_google_signin_btn_icon_light_normal_background = 2131230950;
	public static final int common_google_signin_btn_text_dark = 2131230951;
	public static final int common_google_signin_btn_text_dark_focused = 2131230952;
	public static final int common_google_signin_btn_text_dark_normal = 2131230953;
	public static final int common_google_signin_btn_text_dark_normal_background = 2131230954;
	public static final int common_google_signin_btn_text_disabled = 2131230955;
	public static final int common_google_signin_btn_text_light = 2131230956;
	public static final int common_google_signin_btn_text_light_focused = 2131230957;
	public static final int common_google_signin_btn_text_light_normal = 2131230958;
	public static final int common_google_signin_btn_text_light_normal_background = 2131230959;
	public static final int common_no_image = 2131230960;
	public static final int common_radius_frame_corner_8_black = 2131230961;
	public static final int common_radius_frame_gray = 2131230962;
	public static final int common_white_border_ellipse_button_frame = 2131230963;
	public static final int contents_always_traffic_map_balloon = 2131230964;
	public static final int contents_list_line = 2131230967;
	public static final int contents_markup_balloon = 2131230968;
	public static final int current_time_background = 2131230969;
	public static final int demo_mode_premium_banner = 2131230970;
	public static final int design_fab_background = 2131230971;
	public static final int design_ic_visibility = 2131230972;
	public static final int design_ic_visibility_off = 2131230973;
	public static final int design_password_eye = 2131230974;
	public static final int design_snackbar_background = 2131230975;
	/**
	 * The two detour_route_ button ids are consecutive (2131230976 and 2131230977) because they
	 * differ only in the colour word, and black sorts before orange.
	 */
	public static final int detour_route_black_button = 2131230976;
	public static final int detour_route_orange_button = 2131230977;
	/**
	 * The drive_ ids take 2131230983 to 2131230986. drive_seek_bar_background sorts ahead of
	 * drive_seekbar_progress because an underscore comes before the letter b, so the two spellings
	 * are separate names one apart. After drive_text_cursor this list resumes at 2131230991. The
	 * three emergency_call_button_ ids from the static initializer occupy 2131230988 to
	 * 2131230990, and no field holds 2131230987.
	 */
	public static final int drive_seek_bar_background = 2131230983;
	public static final int drive_seekbar_progress = 2131230984;
	public static final int drive_seekbar_track = 2131230985;
	public static final int drive_text_cursor = 2131230986;
	/**
	 * The attention callout (2131230991) comes one below the plain callout (2131230992) because
	 * attention_callout sorts before callout. The longer name is not the higher number.
	 */
	public static final int event_traffic_attention_callout_background = 2131230991;
	public static final int event_traffic_callout_background = 2131230992;
	public static final int expand_animated = 2131230996;
	public static final int flood_chip_icon = 2131231003;
	public static final int footer_background = 2131231005;
	public static final int garage_car_arrow_red = 2131231007;
	public static final int gas_price_map_usage_dot = 2131231010;
	public static final int gas_price_map_usage_guide = 2131231011;
	public static final int gas_price_mesh_off = 2131231012;
	public static final int gas_price_mesh_on = 2131231013;
	public static final int googleg_disabled_color_18 = 2131231014;
	public static final int googleg_standard_color_18 = 2131231015;
	public static final int group_drive_balloon_base_frame = 2131231016;
	public static final int group_drive_balloon_frame = 2131231017;
	/**
	 * Ten group_drive_map_location_ ids run 2131231018 to 2131231027 in the character order of the
	 * colour words. Position n in that order, counting from 0, has the value 2131231018 + n: blue
	 * is 2131231018 and yellow_green is 2131231027.
	 */
	public static final int group_drive_map_location_blue = 2131231018;
	public static final int group_drive_map_location_light_blue = 2131231019;
	public static final int group_drive_map_location_light_green = 2131231020;
	public static final int group_drive_map_location_light_yellow = 2131231021;
	public static final int group_drive_map_location_navy_bule = 2131231022;
	public static final int group_drive_map_location_orange = 2131231023;
	public static final int group_drive_map_location_pink = 2131231024;
	public static final int group_drive_map_location_purple = 2131231025;
	public static final int group_drive_map_location_yellow = 2131231026;
	public static final int group_drive_map_location_yellow_green = 2131231027;
	/**
	 * Five guide_point_sapa_status_ ids at 2131231030 to 2131231034, ending with unknown. The
	 * navi_sapa_status_ set from the static initializer has only closed, crowded, empty and full,
	 * at 2131232000 to 2131232003. For each of those four words the difference is 970, for example
	 * 2131232000 − 2131231030 for closed. unknown has no counterpart there.
	 */
	public static final int guide_point_sapa_status_closed = 2131231030;
	public static final int guide_point_sapa_status_crowded = 2131231031;
	public static final int guide_point_sapa_status_empty = 2131231032;
	public static final int guide_point_sapa_status_full = 2131231033;
	public static final int guide_point_sapa_status_unknown = 2131231034;
	public static final int guide_target_down_selector = 2131231035;
	public static final int guide_target_up_selector = 2131231036;
	public static final int hand_writing = 2131231037;
	public static final int hazmat_regulation_icon = 2131231038;
	/**
	 * Four hook_turn_balloon_ corner ids at 2131231039 to 2131231042, in the order bottom_left,
	 * bottom_right, top_left, top_right. common_balloon_ uses the same corner words but mixes them
	 * with sides, so the two sets do not line up by offset.
	 */
	public static final int hook_turn_balloon_bottom_left = 2131231039;
	public static final int hook_turn_balloon_bottom_right = 2131231040;
	public static final int hook_turn_balloon_top_left = 2131231041;
	public static final int hook_turn_balloon_top_right = 2131231042;
	public static final int ic = 2131231044;
	public static final int ic_app_icon_circle = 2131231047;
	public static final int ic_arrow_back_black_24 = 2131231054;
	public static final int ic_arrow_down = 2131231055;
	public static final int ic_arrow_right_vector = 2131231056;
	/**
	 * Six ic_call_ ids at 2131231098 to 2131231103. Each of answer, answer_video and decline is
	 * followed at plus one by its _low form, because the suffix sorts right after the bare name.
	 */
	public static final int ic_call_answer = 2131231098;
	public static final int ic_call_answer_low = 2131231099;
	public static final int ic_call_answer_video = 2131231100;
	public static final int ic_call_answer_video_low = 2131231101;
	public static final int ic_call_decline = 2131231102;
	public static final int ic_call_decline_low = 2131231103;
	/**
	 * Sixteen ic_category_ ids fill 2131231106 to 2131231121 with no gap, from car to toilet in
	 * name order. ic_category_none sits in the middle at 2131231114 because placement follows the
	 * name text and nothing else.
	 */
	public static final int ic_category_car = 2131231106;
	public static final int ic_category_convenience_store = 2131231107;
	public static final int ic_category_ev_stand = 2131231108;
	public static final int ic_category_fashion = 2131231109;
	public static final int ic_category_gas = 2131231110;
	public static final int ic_category_gourmet = 2131231111;
	public static final int ic_category_living = 2131231112;
	public static final int ic_category_more = 2131231113;
	public static final int ic_category_none = 2131231114;
	public static final int ic_category_parking = 2131231115;
	public static final int ic_category_play = 2131231116;
	public static final int ic_category_roadside_station = 2131231117;
	public static final int ic_category_shopping = 2131231118;
	public static final int ic_category_sight_seening = 2131231119;
	public static final int ic_category_stay = 2131231120;
	public static final int ic_category_toilet = 2131231121;
	public static final int ic_checkmark = 2131231122;
	public static final int ic_chip_my_folder = 2131231123;
	public static final int ic_chip_my_home = 2131231124;
	public static final int ic_chip_my_office = 2131231125;
	public static final int ic_circle_delete = 2131231126;
	public static final int ic_clear_black_24 = 2131231127;
	public static final int ic_clock_black_24dp = 2131231128;
	public static final int ic_detour_route_ad = 2131231130;
	public static final int ic_disable = 2131231133;
	/**
	 * ic_fw_top_history is 2131231142. The next three numbers, 2131231143 to 2131231145, belong to
	 * ic_gas_price_diesel, ic_gas_price_highoctane and ic_gas_price_regular from the static
	 * initializer, and this list continues at 2131231147.
	 */
	public static final int ic_fw_top_history = 2131231142;
	public static final int ic_guru_navi = 2131231147;
	public static final int ic_hook_turn_need = 2131231150;
	public static final int ic_hook_turn_prohibited = 2131231151;
	public static final int ic_hot_pepper_beauty = 2131231152;
	public static final int ic_hot_pepper_gourmet = 2131231153;
	/**
	 * ic_in and its disable, pressed and selected forms take 2131231154 to 2131231157. ic_out
	 * repeats the same four suffixes at 2131231204 to 2131231207, so each ic_out value is its
	 * ic_in counterpart plus 50, for example ic_in_pressed 2131231156 and ic_out_pressed
	 * 2131231206.
	 */
	public static final int ic_in = 2131231154;
	public static final int ic_in_disable = 2131231155;
	public static final int ic_in_pressed = 2131231156;
	public static final int ic_in_selected = 2131231157;
	public static final int ic_keyboard_black_24dp = 2131231159;
	public static final int ic_locked_saved_route = 2131231161;
	public static final int ic_m3_chip_check = 2131231162;
	public static final int ic_m3_chip_checked_circle = 2131231163;
	public static final int ic_m3_chip_close = 2131231164;
	/**
	 * Between ic_m3_chip_close at 2131231164 and this value, 2131231172, only 2131231166 carries a
	 * name: ic_map_cursor from the static initializer. ic_m3_ sorts before ic_map_ because the
	 * digit 3 comes before the letter a, and ic_map_ sorts before ic_mtrl_.
	 */
	public static final int ic_mtrl_checked_circle = 2131231172;
	public static final int ic_mtrl_chip_checked_black = 2131231173;
	public static final int ic_mtrl_chip_checked_circle = 2131231174;
	public static final int ic_mtrl_chip_close_circle = 2131231175;
	/**
	 * ic_my_folder_ and ic_my_spot_ each list the same six colours in the same order, at
	 * 2131231176 to 2131231181 and 2131231182 to 2131231187. Each spot id is the folder id of the
	 * same colour plus 6, for example blue 2131231176 and 2131231182.
	 */
	public static final int ic_my_folder_blue = 2131231176;
	public static final int ic_my_folder_gray = 2131231177;
	public static final int ic_my_folder_green = 2131231178;
	public static final int ic_my_folder_orange = 2131231179;
	public static final int ic_my_folder_purple = 2131231180;
	public static final int ic_my_folder_red = 2131231181;
	public static final int ic_my_spot_blue = 2131231182;
	public static final int ic_my_spot_gray = 2131231183;
	public static final int ic_my_spot_green = 2131231184;
	public static final int ic_my_spot_orange = 2131231185;
	public static final int ic_my_spot_purple = 2131231186;
	public static final int ic_my_spot_red = 2131231187;
	/**
	 * Twelve ic_notification_large_ ids fill 2131231191 to 2131231202 with no gap, from car to
	 * weather in name order.
	 */
	public static final int ic_notification_large_car = 2131231191;
	public static final int ic_notification_large_important = 2131231192;
	public static final int ic_notification_large_info = 2131231193;
	public static final int ic_notification_large_new = 2131231194;
	public static final int ic_notification_large_rainy = 2131231195;
	public static final int ic_notification_large_recall = 2131231196;
	public static final int ic_notification_large_regulation = 2131231197;
	public static final int ic_notification_large_snowy = 2131231198;
	public static final int ic_notification_large_star = 2131231199;
	public static final int ic_notification_large_sunny = 2131231200;
	public static final int ic_notification_large_typhoon = 2131231201;
	public static final int ic_notification_large_weather = 2131231202;
	public static final int ic_open_in_new = 2131231203;
	public static final int ic_out = 2131231204;
	public static final int ic_out_disable = 2131231205;
	public static final int ic_out_pressed = 2131231206;
	public static final int ic_out_selected = 2131231207;
	public static final int ic_overlay = 2131231209;
	public static final int ic_pressed = 2131231217;
	public static final int ic_prohibit_in_drive = 2131231218;
	/**
	 * ic_published_touring_note is 2131231219. The static initializer's ic_rain_unlock takes
	 * 2131231222, and this list resumes at 2131231228 with ic_search_black_24.
	 */
	public static final int ic_published_touring_note = 2131231219;
	public static final int ic_search_black_24 = 2131231228;
	/**
	 * The focused marker (2131231232) sits one below the plain marker (2131231233) because
	 * focused_marker sorts before marker.
	 */
	public static final int ic_spot_exact_corrd_focused_marker = 2131231232;
	public static final int ic_spot_exact_corrd_marker = 2131231233;
	public static final int ic_ticket_provider_asoview = 2131231237;
	public static final int ic_ticket_provider_passme = 2131231238;
	public static final int ic_touring_note = 2131231243;
	public static final int ic_touring_road_photo_marker = 2131231244;
	public static final int ic_travel_log_play_no_direction = 2131231251;
	public static final int ic_up = 2131231254;
	public static final int icon_around_map = 2131231259;
	/**
	 * The three icon_gas_price_best ids are consecutive, so bestN is 2131231259 + N for N from 1
	 * to 3.
	 */
	public static final int icon_gas_price_best1 = 2131231260;
	public static final int icon_gas_price_best2 = 2131231261;
	public static final int icon_gas_price_best3 = 2131231262;
	public static final int icon_sort = 2131231268;
	public static final int icon_street_view = 2131231269;
	public static final int icon_traffic_congestion = 2131231270;
	public static final int icon_traffic_jam = 2131231271;
	/**
	 * indeterminate_static is 2131231273. The next number, 2131231274, is invisible_icon_resource
	 * from the static initializer, and the loading_error_ run begins at 2131231280.
	 */
	public static final int indeterminate_static = 2131231273;
	/**
	 * Six loading_error_ ids at 2131231280 to 2131231285. The two no_result_my_ forms follow
	 * no_result directly because they extend that name. The next number, 2131231287, is
	 * logo_traffic_info from the static initializer.
	 */
	public static final int loading_error_common = 2131231280;
	public static final int loading_error_maintenance = 2131231281;
	public static final int loading_error_network = 2131231282;
	public static final int loading_error_no_result = 2131231283;
	public static final int loading_error_no_result_my_route = 2131231284;
	public static final int loading_error_no_result_my_spot = 2131231285;
	public static final int m3_avd_hide_password = 2131231288;
	public static final int m3_avd_show_password = 2131231289;
	public static final int m3_bottom_sheet_drag_handle = 2131231290;
	public static final int m3_password_eye = 2131231291;
	public static final int m3_popupmenu_background_overlay = 2131231292;
	public static final int m3_radiobutton_ripple = 2131231293;
	public static final int m3_selection_control_ripple = 2131231294;
	public static final int m3_tabs_background = 2131231295;
	public static final int m3_tabs_line_indicator = 2131231296;
	public static final int m3_tabs_rounded_line_indicator = 2131231297;
	public static final int m3_tabs_transparent_background = 2131231298;
	public static final int main_btn_background = 2131231299;
	/**
	 * The six numbered marker ids are consecutive, so marker_n is 2131231299 + n: marker_1 is
	 * 2131231300 and marker_6 is 2131231305. rug_marker follows at 2131231306.
	 */
	public static final int map_auto_indexed_spot_list_marker_1 = 2131231300;
	public static final int map_auto_indexed_spot_list_marker_2 = 2131231301;
	public static final int map_auto_indexed_spot_list_marker_3 = 2131231302;
	public static final int map_auto_indexed_spot_list_marker_4 = 2131231303;
	public static final int map_auto_indexed_spot_list_marker_5 = 2131231304;
	public static final int map_auto_indexed_spot_list_marker_6 = 2131231305;
	public static final int map_auto_indexed_spot_list_marker_rug_marker = 2131231306;
	/**
	 * Each of gray, light_gray and old has a _round form at plus one: 2131231316/2131231317,
	 * 2131231318/2131231319 and 2131231320/2131231321.
	 */
	public static final int map_color_gray = 2131231316;
	public static final int map_color_gray_round = 2131231317;
	public static final int map_color_light_gray = 2131231318;
	public static final int map_color_light_gray_round = 2131231319;
	public static final int map_color_old = 2131231320;
	public static final int map_color_old_round = 2131231321;
	/**
	 * map_compass_background is 2131231322. The next four numbers, 2131231323 to 2131231326, are
	 * base_3d, needle, northup and map_during_navi_map_menu_button, all assigned in the static
	 * initializer.
	 */
	public static final int map_compass_background = 2131231322;
	/**
	 * Siblings with the map_during_navi_ prefix are split between the two sets. menu_button
	 * (2131231326) and remove_via_button (2131231328) are blank finals, while navi_end_button
	 * (2131231327) and switch_button (2131231329) are constants. A search for the prefix has to
	 * cover both parts of the file.
	 */
	public static final int map_during_navi_map_navi_end_button = 2131231327;
	public static final int map_during_navi_map_switch_button = 2131231329;
	public static final int map_feature_guide_point = 2131231330;
	public static final int map_feature_my_location_walk_gps_fail = 2131231331;
	public static final int map_feature_my_location_walk_gps_success = 2131231332;
	public static final int map_feature_recent_guide_point = 2131231333;
	public static final int map_feature_route_point_route_end = 2131231334;
	public static final int map_feature_route_point_station = 2131231335;
	/**
	 * The map_icon_0101017001 base takes 2131231336, followed by twelve suffixed forms through
	 * 2131231348, thirteen consecutive values in all. The suffixes skip from _18 to _22, but the
	 * values do not skip, so a suffix cannot be turned into an id by arithmetic.
	 */
	public static final int map_icon_0101017001 = 2131231336;
	public static final int map_icon_0101017001_12 = 2131231337;
	public static final int map_icon_0101017001_13 = 2131231338;
	public static final int map_icon_0101017001_14 = 2131231339;
	public static final int map_icon_0101017001_15 = 2131231340;
	public static final int map_icon_0101017001_16 = 2131231341;
	public static final int map_icon_0101017001_17 = 2131231342;
	public static final int map_icon_0101017001_18 = 2131231343;
	public static final int map_icon_0101017001_22 = 2131231344;
	public static final int map_icon_0101017001_23 = 2131231345;
	public static final int map_icon_0101017001_24 = 2131231346;
	public static final int map_icon_0101017001_25 = 2131231347;
	public static final int map_icon_0101017001_26 = 2131231348;
	public static final int map_icon_0201001 = 2131231349;
	public static final int map_icon_0201001001_0201001 = 2131231350;
	public static final int map_icon_0201001004_0201001 = 2131231351;
	public static final int map_icon_0201001005_0201001 = 2131231352;
	public static final int map_icon_0201001006_0201001 = 2131231353;
	public static final int map_icon_0201001009_0201001 = 2131231354;
	public static final int map_icon_0201001011_0201001 = 2131231355;
	public static final int map_icon_0201001012_0201001 = 2131231356;
	public static final int map_icon_0205001001 = 2131231357;
	public static final int map_icon_0206018002 = 2131231358;
	public static final int map_icon_0301002 = 2131231359;
	public static final int map_icon_0301002001 = 2131231360;
	public static final int map_icon_0301002002 = 2131231361;
	public static final int map_icon_0301002003 = 2131231362;
	public static final int map_icon_0301002004 = 2131231363;
	public static final int map_icon_0301002005 = 2131231364;
	public static final int map_icon_0301002006 = 2131231365;
	public static final int map_icon_0301002007 = 2131231366;
	public static final int map_icon_0301002009 = 2131231367;
	public static final int map_icon_0302001 = 2131231368;
	public static final int map_icon_0302001001_0302001 = 2131231369;
	public static final int map_icon_0302001002_0302001 = 2131231370;
	public static final int map_icon_0302001003_0302001 = 2131231371;
	public static final int map_icon_0302001004_0302001 = 2131231372;
	public static final int map_icon_0302001005_0302001 = 2131231373;
	public static final int map_icon_0302001006_0302001 = 2131231374;
	public static final int map_icon_0302001007_0302001 = 2131231375;
	public static final int map_icon_0302001009_0302001 = 2131231376;
	public static final int map_icon_0302001013_0302001 = 2131231377;
	public static final int map_icon_0303001 = 2131231378;
	public static final int map_icon_0303001001 = 2131231379;
	public static final int map_icon_0303001002 = 2131231380;
	public static final int map_icon_0303001003 = 2131231381;
	public static final int map_icon_0303001004 = 2131231382;
	public static final int map_icon_0303001006 = 2131231383;
	public static final int map_icon_0303001007 = 2131231384;
	public static final int map_icon_0303001008 = 2131231385;
	public static final int map_icon_0303001009 = 2131231386;
	public static final int map_icon_0303001011 = 2131231387;
	public static final int map_icon_0303002001 = 2131231388;
	public static final int map_icon_0303002002 = 2131231389;
	public static final int map_icon_0303002003 = 2131231390;
	public static final int map_icon_0303002004 = 2131231391;
	public static final int map_icon_0303002005 = 2131231392;
	public static final int map_icon_060 = 2131231393;
	public static final int map_icon_0702 = 2131231394;
	public static final int map_icon_0801001 = 2131231395;
	/**
	 * Each map_icon_0801001nnn_0801001 name is followed at plus one by its _0 form, for example
	 * 2131231396 and 2131231397. The bare map_icon_0801001 at 2131231395 and map_icon_0801001_0 at
	 * 2131231422 are 27 apart, because an underscore sorts after every digit that follows 0801001
	 * in the other names.
	 */
	public static final int map_icon_0801001002_0801001 = 2131231396;
	public static final int map_icon_0801001002_0801001_0 = 2131231397;
	public static final int map_icon_0801001003_0801001 = 2131231398;
	public static final int map_icon_0801001003_0801001_0 = 2131231399;
	public static final int map_icon_0801001005_0801001 = 2131231400;
	public static final int map_icon_0801001005_0801001_0 = 2131231401;
	public static final int map_icon_0801001007_0801001 = 2131231402;
	public static final int map_icon_0801001007_0801001_0 = 2131231403;
	public static final int map_icon_0801001011_0801001 = 2131231404;
	public static final int map_icon_0801001011_0801001_0 = 2131231405;
	public static final int map_icon_0801001013_0801001 = 2131231406;
	public static final int map_icon_0801001013_0801001_0 = 2131231407;
	public static final int map_icon_0801001016_0801001 = 2131231408;
	public static final int map_icon_0801001016_0801001_0 = 2131231409;
	public static final int map_icon_0801001017_0801001 = 2131231410;
	public static final int map_icon_0801001017_0801001_0 = 2131231411;
	public static final int map_icon_0801001019_0801001 = 2131231412;
	public static final int map_icon_0801001019_0801001_0 = 2131231413;
	public static final int map_icon_0801001020_0801001 = 2131231414;
	public static final int map_icon_0801001020_0801001_0 = 2131231415;
	public static final int map_icon_0801001022_0801001 = 2131231416;
	public static final int map_icon_0801001022_0801001_0 = 2131231417;
	public static final int map_icon_0801001023_0801001 = 2131231418;
	public static final int map_icon_0801001023_0801001_0 = 2131231419;
	public static final int map_icon_0801001025_0801001 = 2131231420;
	public static final int map_icon_0801001025_0801001_0 = 2131231421;
	public static final int map_icon_0801001_0 = 2131231422;
	public static final int map_icon_0804005001 = 2131231423;
	public static final int map_icon_0805001 = 2131231424;
	public static final int map_icon_0805001002 = 2131231425;
	public static final int map_icon_0805001003 = 2131231426;
	public static final int map_icon_0805001004 = 2131231427;
	/**
	 * The map_icon_0805001 base is 2131231424, its three numbered forms take 2131231425 to
	 * 2131231427, and the _disable form comes after them at 2131231428, four past the base.
	 */
	public static final int map_icon_0805001_disable = 2131231428;
	public static final int map_icon_0805002001 = 2131231429;
	public static final int map_icon_all = 2131231430;
	public static final int map_icon_checkin_off = 2131231431;
	public static final int map_icon_checkin_on = 2131231432;
	/**
	 * Each closed, closed_truck and hazmat regulation icon has a _normal_ form one below it:
	 * 2131231433/2131231434, 2131231435/2131231436 and 2131231449/2131231450. normal_regulation
	 * sorts before regulation.
	 */
	public static final int map_icon_closed_normal_regulation = 2131231433;
	public static final int map_icon_closed_regulation = 2131231434;
	public static final int map_icon_closed_truck_normal_regulation = 2131231435;
	public static final int map_icon_closed_truck_regulation = 2131231436;
	/**
	 * Five map_icon_coupon_ ids at 2131231437 to 2131231441, with default first and shopping last
	 * in name order.
	 */
	public static final int map_icon_coupon_default = 2131231437;
	public static final int map_icon_coupon_experience = 2131231438;
	public static final int map_icon_coupon_gourmet = 2131231439;
	public static final int map_icon_coupon_hotel = 2131231440;
	public static final int map_icon_coupon_shopping = 2131231441;
	public static final int map_icon_data_save = 2131231442;
	public static final int map_icon_event_traffic = 2131231443;
	public static final int map_icon_evstand = 2131231444;
	public static final int map_icon_fashion = 2131231445;
	public static final int map_icon_flood = 2131231446;
	public static final int map_icon_flood_point = 2131231447;
	public static final int map_icon_flood_translucence = 2131231448;
	public static final int map_icon_hazmat_normal_regulation = 2131231449;
	public static final int map_icon_hazmat_regulation = 2131231450;
	public static final int map_icon_height_regulation = 2131231451;
	public static final int map_icon_hook_turn_need = 2131231452;
	public static final int map_icon_hook_turn_prohibited = 2131231453;
	public static final int map_icon_ic_exit = 2131231454;
	public static final int map_icon_ic_in = 2131231455;
	public static final int map_icon_info_busy = 2131231456;
	public static final int map_icon_info_drivethrough = 2131231457;
	public static final int map_icon_info_empty = 2131231458;
	public static final int map_icon_info_full = 2131231459;
	public static final int map_icon_info_mileage = 2131231460;
	/**
	 * The three map_icon_label_*_regulation ids are grouped at 2131231461 to 2131231463, away from
	 * their plain forms. height_regulation is 2131231451 (label plus 10 away), while
	 * weight_regulation 2131231541 and width_regulation 2131231542 lie 79 above their label forms,
	 * so no single offset links the pairs.
	 */
	public static final int map_icon_label_height_regulation = 2131231461;
	public static final int map_icon_label_weight_regulation = 2131231462;
	public static final int map_icon_label_width_regulation = 2131231463;
	public static final int map_icon_life = 2131231464;
	public static final int map_icon_locked = 2131231465;
	public static final int map_icon_motorcycle_sales = 2131231466;
	public static final int map_icon_my_area = 2131231467;
	public static final int map_icon_my_home = 2131231468;
	public static final int map_icon_my_office = 2131231469;
	public static final int map_icon_my_spot = 2131231470;
	/**
	 * map_icon_my_spot_ lists the six colours in the same order as ic_my_spot_, and each value is
	 * 289 higher: blue 2131231182 becomes 2131231471, and red 2131231187 becomes 2131231476.
	 */
	public static final int map_icon_my_spot_blue = 2131231471;
	public static final int map_icon_my_spot_gray = 2131231472;
	public static final int map_icon_my_spot_green = 2131231473;
	public static final int map_icon_my_spot_orange = 2131231474;
	public static final int map_icon_my_spot_purple = 2131231475;
	public static final int map_icon_my_spot_red = 2131231476;
	public static final int map_icon_no_entry = 2131231477;
	public static final int map_icon_orbis = 2131231478;
	public static final int map_icon_play = 2131231479;
	public static final int map_icon_police_trap = 2131231480;
	public static final int map_icon_popular_byobugaura = 2131231481;
	public static final int map_icon_popular_choshi_beach = 2131231482;
	public static final int map_icon_popular_choshi_station = 2131231483;
	public static final int map_icon_popular_dolphin_and_whale_watching = 2131231484;
	public static final int map_icon_popular_echizen_daibutsu = 2131231485;
	public static final int map_icon_popular_echizen_ohnojo = 2131231486;
	public static final int map_icon_popular_eibokan = 2131231487;
	public static final int map_icon_popular_eiheiji = 2131231488;
	public static final int map_icon_popular_fukui_dinosaur_museum = 2131231489;
	public static final int map_icon_popular_heisenji = 2131231490;
	public static final int map_icon_popular_inubo_station = 2131231491;
	public static final int map_icon_popular_inubosaki_lighthouse = 2131231492;
	public static final int map_icon_popular_kannnon_station = 2131231493;
	public static final int map_icon_popular_kasuga_jinja = 2131231494;
	public static final int map_icon_popular_katsuyamajoh_museum = 2131231495;
	public static final int map_icon_popular_kuzuryuko = 2131231496;
	public static final int map_icon_popular_mik_kobo = 2131231497;
	public static final int map_icon_popular_oshozu = 2131231498;
	public static final int map_icon_popular_port_tower = 2131231499;
	public static final int map_icon_popular_suki_jam = 2131231500;
	public static final int map_icon_popular_tamuraya = 2131231501;
	public static final int map_icon_popular_tokawa_station = 2131231502;
	public static final int map_icon_popular_whose_21 = 2131231503;
	public static final int map_icon_popular_yui_station = 2131231504;
	public static final int map_icon_popular_yumeore_katsuyama = 2131231505;
	public static final int map_icon_present_checkin = 2131231506;
	public static final int map_icon_rental_bike = 2131231507;
	public static final int map_icon_road_regulations = 2131231508;
	public static final int map_icon_sapa = 2131231509;
	public static final int map_icon_shopping = 2131231510;
	public static final int map_icon_stay = 2131231511;
	public static final int map_icon_stop_sign = 2131231512;
	public static final int map_icon_toilet = 2131231513;
	public static final int map_icon_tourism_default = 2131231514;
	public static final int map_icon_tourism_setting = 2131231515;
	public static final int map_icon_tourism_topranking = 2131231516;
	public static final int map_icon_traffic = 2131231517;
	/**
	 * Four map_icon_traffic_light ids at 2131231518 to 2131231521: plain, large, night,
	 * night_large. The large forms are at plus one from their base.
	 */
	public static final int map_icon_traffic_light = 2131231518;
	public static final int map_icon_traffic_light_large = 2131231519;
	public static final int map_icon_traffic_light_night = 2131231520;
	public static final int map_icon_traffic_light_night_large = 2131231521;
	public static final int map_icon_trip = 2131231522;
	/**
	 * Eighteen map_icon_unique_tag_ ids fill 2131231523 to 2131231540. The numbers inside the
	 * names jump (000766 to 000769, 000778 to 000857), but the values rise by one per name, so the
	 * tag number cannot be converted to an id by offset.
	 */
	public static final int map_icon_unique_tag_000763 = 2131231523;
	public static final int map_icon_unique_tag_000764 = 2131231524;
	public static final int map_icon_unique_tag_000765 = 2131231525;
	public static final int map_icon_unique_tag_000766 = 2131231526;
	public static final int map_icon_unique_tag_000769 = 2131231527;
	public static final int map_icon_unique_tag_000771 = 2131231528;
	public static final int map_icon_unique_tag_000772 = 2131231529;
	public static final int map_icon_unique_tag_000773 = 2131231530;
	public static final int map_icon_unique_tag_000774 = 2131231531;
	public static final int map_icon_unique_tag_000777 = 2131231532;
	public static final int map_icon_unique_tag_000778 = 2131231533;
	public static final int map_icon_unique_tag_000857 = 2131231534;
	public static final int map_icon_unique_tag_000858 = 2131231535;
	public static final int map_icon_unique_tag_000859 = 2131231536;
	public static final int map_icon_unique_tag_000861 = 2131231537;
	public static final int map_icon_unique_tag_000862 = 2131231538;
	public static final int map_icon_unique_tag_000864 = 2131231539;
	public static final int map_icon_unique_tag_000865 = 2131231540;
	public static final int map_icon_weight_regulation = 2131231541;
	public static final int map_icon_width_regulation = 2131231542;
	/**
	 * Six map_induction_button_ ids at 2131231543 to 2131231548, in name order from convenience to
	 * traffic.
	 */
	public static final int map_induction_button_convenience = 2131231543;
	public static final int map_induction_button_gas_station = 2131231544;
	public static final int map_induction_button_my_spot = 2131231545;
	public static final int map_induction_button_parking_info = 2131231546;
	public static final int map_induction_button_parking_search = 2131231547;
	public static final int map_induction_button_traffic = 2131231548;
	public static final int map_location_fail = 2131231549;
	public static final int map_location_red = 2131231550;
	public static final int map_map_menu_button = 2131231551;
	/**
	 * map_marker_route_spot_via is 2131231563 and the next field, map_mode_data_save, is
	 * 2131231596. No field in either set holds the 32 numbers from 2131231564 to 2131231595.
	 */
	public static final int map_marker_route_spot_via = 2131231563;
	/**
	 * Four map_mode_ ids at 2131231596 to 2131231599. satellite_round is satellite plus one,
	 * following the _round pattern of map_color_.
	 */
	public static final int map_mode_data_save = 2131231596;
	public static final int map_mode_normal = 2131231597;
	public static final int map_mode_satellite = 2131231598;
	public static final int map_mode_satellite_round = 2131231599;
	public static final int map_navigator = 2131231600;
	public static final int map_rainfall_snow_grid = 2131231601;
	public static final int map_route_dash_arrow = 2131231602;
	public static final int map_route_ferry_arrival = 2131231603;
	public static final int map_route_ferry_departure = 2131231604;
	public static final int map_route_line_arrow_highway = 2131231605;
	public static final int map_route_line_arrow_narrow = 2131231606;
	public static final int map_route_line_arrow_ordinary = 2131231607;
	public static final int map_route_line_ferry_dot = 2131231608;
	public static final int map_sky_day = 2131231609;
	public static final int map_sky_night = 2131231610;
	public static final int map_spor_cursor = 2131231611;
	/**
	 * map_spot_pa (2131231612) and map_spot_sa (2131231616) are not neighbours: the three
	 * map_spot_pin ids sort between them. map_spot_sapa follows sa at 2131231617.
	 */
	public static final int map_spot_pa = 2131231612;
	public static final int map_spot_pin = 2131231613;
	public static final int map_spot_pin_center_dark = 2131231614;
	public static final int map_spot_pin_tourism = 2131231615;
	public static final int map_spot_sa = 2131231616;
	public static final int map_spot_sapa = 2131231617;
	public static final int map_swept_icon = 2131231618;
	/**
	 * Seventeen map_traffic_regulation_ ids fill 2131231619 to 2131231635 with no gap, from
	 * accident to work in name order.
	 */
	public static final int map_traffic_regulation_accident = 2131231619;
	public static final int map_traffic_regulation_chain = 2131231620;
	public static final int map_traffic_regulation_closed = 2131231621;
	public static final int map_traffic_regulation_construction = 2131231622;
	public static final int map_traffic_regulation_disabled_vheicle = 2131231623;
	public static final int map_traffic_regulation_entry_closed = 2131231624;
	public static final int map_traffic_regulation_entry_restricted = 2131231625;
	public static final int map_traffic_regulation_exit_closed = 2131231626;
	public static final int map_traffic_regulation_fire = 2131231627;
	public static final int map_traffic_regulation_ice_road = 2131231628;
	public static final int map_traffic_regulation_lane = 2131231629;
	public static final int map_traffic_regulation_large_car_closed = 2131231630;
	public static final int map_traffic_regulation_no_entry = 2131231631;
	public static final int map_traffic_regulation_obstruction = 2131231632;
	public static final int map_traffic_regulation_one_way_altemate = 2131231633;
	public static final int map_traffic_regulation_two_way_traffic = 2131231634;
	public static final int map_traffic_regulation_work = 2131231635;
	/**
	 * Four map_typhoon_class_ ids at 2131231636 to 2131231639.
	 */
	public static final int map_typhoon_class_extra_tropical = 2131231636;
	public static final int map_typhoon_class_hurricane = 2131231637;
	public static final int map_typhoon_class_tropical = 2131231638;
	public static final int map_typhoon_class_typhoon = 2131231639;
	public static final int map_wrong_entry_caution = 2131231640;
	public static final int map_zoom_background = 2131231641;
	public static final int mapmenu_bg_black = 2131231642;
	public static final int material_cursor_drawable = 2131231645;
	public static final int material_ic_calendar_black_24dp = 2131231646;
	public static final int material_ic_clear_black_24dp = 2131231647;
	public static final int material_ic_edit_black_24dp = 2131231648;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231649;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231650;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231651;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231652;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231653;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231654;
	/**
	 * In the md_ ids each name with a _dark form has that form at plus one: btn_selected
	 * 2131231655/2131231656, btn_selector 2131231657/2131231658, btn_selector_ripple
	 * 2131231659/2131231660, item_selected 2131231662/2131231663, selector 2131231665/2131231666.
	 */
	public static final int md_btn_selected = 2131231655;
	public static final int md_btn_selected_dark = 2131231656;
	public static final int md_btn_selector = 2131231657;
	public static final int md_btn_selector_dark = 2131231658;
	public static final int md_btn_selector_ripple = 2131231659;
	public static final int md_btn_selector_ripple_dark = 2131231660;
	public static final int md_btn_shape = 2131231661;
	public static final int md_item_selected = 2131231662;
	public static final int md_item_selected_dark = 2131231663;
	public static final int md_nav_back = 2131231664;
	public static final int md_selector = 2131231665;
	public static final int md_selector_dark = 2131231666;
	public static final int md_transparent = 2131231667;
	public static final int most_cheap_ribbon = 2131231670;
	public static final int most_recent_guide_info_background = 2131231671;
	public static final int mtrl_bottomsheet_drag_handle = 2131231672;
	/**
	 * Ten mtrl_checkbox_button ids fill 2131231673 to 2131231682. The icon_ forms sit inside the
	 * run because button_icon sorts between button and button_unchecked.
	 */
	public static final int mtrl_checkbox_button = 2131231673;
	public static final int mtrl_checkbox_button_checked_unchecked = 2131231674;
	public static final int mtrl_checkbox_button_icon = 2131231675;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231676;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231677;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231678;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231679;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231680;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231681;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131231682;
	public static final int mtrl_dialog_background = 2131231683;
	public static final int mtrl_dropdown_arrow = 2131231684;
	public static final int mtrl_ic_arrow_drop_down = 2131231685;
	public static final int mtrl_ic_arrow_drop_up = 2131231686;
	public static final int mtrl_ic_cancel = 2131231687;
	public static final int mtrl_ic_check_mark = 2131231688;
	public static final int mtrl_ic_checkbox_checked = 2131231689;
	public static final int mtrl_ic_checkbox_unchecked = 2131231690;
	public static final int mtrl_ic_error = 2131231691;
	public static final int mtrl_ic_indeterminate = 2131231692;
	public static final int mtrl_navigation_bar_item_background = 2131231693;
	public static final int mtrl_popupmenu_background = 2131231694;
	public static final int mtrl_popupmenu_background_overlay = 2131231695;
	/**
	 * Ten mtrl_switch_thumb ids fill 2131231696 to 2131231705, followed by mtrl_switch_track at
	 * 2131231706 and its decoration at 2131231707.
	 */
	public static final int mtrl_switch_thumb = 2131231696;
	public static final int mtrl_switch_thumb_checked = 2131231697;
	public static final int mtrl_switch_thumb_checked_pressed = 2131231698;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131231699;
	public static final int mtrl_switch_thumb_pressed = 2131231700;
	public static final int mtrl_switch_thumb_pressed_checked = 2131231701;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131231702;
	public static final int mtrl_switch_thumb_unchecked = 2131231703;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131231704;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131231705;
	public static final int mtrl_switch_track = 2131231706;
	public static final int mtrl_switch_track_decoration = 2131231707;
	public static final int mtrl_tabs_default_indicator = 2131231708;
	/**
	 * mtrl_tabs_default_indicator is 2131231708, and no field holds the 39 numbers from 2131231709
	 * to 2131231747. The 22 navi_arrow_dir_ ids from the static initializer take 2131231748 to
	 * 2131231769, right before this 2131231770.
	 */
	public static final int navi_bg_target_blue = 2131231770;
	/**
	 * The three navi_change_road_type_button states span both sets: disabled at 2131231771 and
	 * selector at 2131231773 are constants, while normal at 2131231772 is a blank final.
	 */
	public static final int navi_change_road_type_button_disabled = 2131231771;
	public static final int navi_change_road_type_button_selector = 2131231773;
	/**
	 * navi_common_dir_ic (2131231777) is one of three navi_common_dir_ constants. The other 20
	 * navi_common_dir_ names are blank finals, and together the 23 fill 2131231775 to 2131231797.
	 */
	public static final int navi_common_dir_ic = 2131231777;
	/**
	 * Because navi_common_dir_none sits in the middle of the run, the gap between a
	 * navi_common_dir_ id and the navi_arrow_dir_ id with the same suffix changes partway. It is
	 * 27 up to junction (ferry 2131231748 to 2131231775) and 28 from pa on (pa 2131231754 to
	 * 2131231782, via 2131231769 to 2131231797).
	 */
	public static final int navi_common_dir_none = 2131231781;
	public static final int navi_common_dir_spot = 2131231786;
	/**
	 * Ten navi_compass_ ids fill 2131231798 to 2131231807. current and needle each have
	 * _gps_failed and _gps_successed forms at plus one and plus two.
	 */
	public static final int navi_compass_base = 2131231798;
	public static final int navi_compass_center = 2131231799;
	public static final int navi_compass_current = 2131231800;
	public static final int navi_compass_current_gps_failed = 2131231801;
	public static final int navi_compass_current_gps_successed = 2131231802;
	public static final int navi_compass_goal = 2131231803;
	public static final int navi_compass_goal_direct_distance = 2131231804;
	public static final int navi_compass_needle = 2131231805;
	public static final int navi_compass_needle_gps_failed = 2131231806;
	public static final int navi_compass_needle_gps_successed = 2131231807;
	/**
	 * navi_custom_area_elevation is 2131231808. The next number, 2131231809, is
	 * navi_express_gp_content_bg from the static initializer, and navi_express_off_ic resumes this
	 * list at 2131231810.
	 */
	public static final int navi_custom_area_elevation = 2131231808;
	public static final int navi_express_off_ic = 2131231810;
	public static final int navi_follow_navi_current_street_name_background = 2131231811;
	public static final int navi_follow_open_guide_list_button = 2131231812;
	/**
	 * navi_footer_elevation and navi_guide_elevation are 2131231813 and 2131231814. The guide
	 * image close and open buttons from the static initializer take 2131231815 and 2131231816, and
	 * the guide list entry follows at 2131231817.
	 */
	public static final int navi_footer_elevation = 2131231813;
	public static final int navi_guide_elevation = 2131231814;
	public static final int navi_guide_list_no_highway = 2131231817;
	public static final int navi_highway_open_guide_list_button = 2131231818;
	/**
	 * navi_ic_swap is 2131231822. Every number from 2131231823 to 2131231888, 66 in all, belongs
	 * to a navi_lane_ name assigned in the static initializer, and this list picks up again at
	 * 2131231889.
	 */
	public static final int navi_ic_swap = 2131231822;
	/**
	 * The two map menu sheet thumbs take 2131231889 and 2131231890. The next 28 numbers, through
	 * 2131231918, are static-initializer names: navi_next_arrow_dir_, navi_open_custom_area and
	 * navi_ordinary_gp_content_bg. This list continues at 2131231919.
	 */
	public static final int navi_map_menu_bottom_sheet_thumb = 2131231889;
	public static final int navi_map_menu_right_sheet_thumb = 2131231890;
	public static final int navi_ordinary_open_guide_list_button = 2131231919;
	/**
	 * The three road info background ids take 2131231920 to 2131231922. The eleven
	 * navi_parts_common_speed_limit_ blank finals fill 2131231923 to 2131231933 before
	 * navi_parts_gas_price_usage_bg at 2131231934.
	 */
	public static final int navi_parts_common_red_road_info_bg = 2131231920;
	public static final int navi_parts_common_road_info_bg = 2131231921;
	public static final int navi_parts_common_road_info_bg_selector = 2131231922;
	public static final int navi_parts_gas_price_usage_bg = 2131231934;
	/**
	 * navi_parts_icon_guide_point is 2131231935. The recent_guide_point and traffic_light icons
	 * from the static initializer take 2131231936 and 2131231937.
	 */
	public static final int navi_parts_icon_guide_point = 2131231935;
	public static final int navi_parts_rainfall_scale_dot = 2131231938;
	public static final int navi_parts_rainfall_seek_bar = 2131231939;
	public static final int navi_parts_rainfall_usage_bg = 2131231940;
	public static final int navi_parts_toolbar_fenmetia_box = 2131231941;
	/**
	 * In this navi_sapa_facility_ run each name is followed at plus one by its _disable form, for
	 * example babybed 2131231942 and babybed_disable 2131231943, then bath 2131231944.
	 */
	public static final int navi_sapa_facility_babybed = 2131231942;
	public static final int navi_sapa_facility_babybed_disable = 2131231943;
	public static final int navi_sapa_facility_bath = 2131231944;
	public static final int navi_sapa_facility_bath_disable = 2131231945;
	public static final int navi_sapa_facility_cash_dispenser = 2131231946;
	public static final int navi_sapa_facility_cash_dispenser_disable = 2131231947;
	public static final int navi_sapa_facility_coin_car_wash = 2131231948;
	public static final int navi_sapa_facility_coin_car_wash_disable = 2131231949;
	public static final int navi_sapa_facility_coin_landry = 2131231950;
	public static final int navi_sapa_facility_coin_landry_disable = 2131231951;
	/**
	 * navi_sapa_facility_convenience_store itself is a blank final at 2131231961, while its
	 * _disable form here is a constant at 2131231962. The pair keeps the plus-one pattern across
	 * the two sets.
	 */
	public static final int navi_sapa_facility_convenience_store_disable = 2131231962;
	public static final int navi_sapa_facility_drag_store = 2131231963;
	public static final int navi_sapa_facility_drag_store_disable = 2131231964;
	/**
	 * The plus-one _disable pattern holds only where a _disable name exists. gasoline_stand at
	 * 2131231975 is followed directly by highway_info_terminal at 2131231976, and adding one would
	 * give that other facility.
	 */
	public static final int navi_sapa_facility_gasoline_stand = 2131231975;
	public static final int navi_sapa_facility_highway_info_terminal = 2131231976;
	public static final int navi_sapa_facility_highway_info_terminal_disable = 2131231977;
	public static final int navi_sapa_facility_highway_oasys = 2131231978;
	public static final int navi_sapa_facility_information = 2131231979;
	public static final int navi_sapa_facility_information_disable = 2131231980;
	public static final int navi_sapa_facility_milk = 2131231981;
	public static final int navi_sapa_facility_milk_disable = 2131231982;
	public static final int navi_sapa_facility_more = 2131231983;
	public static final int navi_sapa_facility_post = 2131231984;
	public static final int navi_sapa_facility_post_disable = 2131231985;
	/**
	 * navi_sapa_facility_restaurant is a blank final at 2131231986, and this _disable form is a
	 * constant one above it.
	 */
	public static final int navi_sapa_facility_restaurant_disable = 2131231987;
	public static final int navi_sapa_facility_restin = 2131231988;
	public static final int navi_sapa_facility_restin_disable = 2131231989;
	public static final int navi_sapa_facility_shopping = 2131231990;
	public static final int navi_sapa_facility_shopping_disable = 2131231991;
	public static final int navi_sapa_facility_shower = 2131231992;
	public static final int navi_sapa_facility_shower_disable = 2131231993;
	public static final int navi_sapa_facility_smartic = 2131231994;
	public static final int navi_sapa_facility_smartic_disable = 2131231995;
	public static final int navi_sapa_facility_snack = 2131231996;
	public static final int navi_sapa_facility_snack_disable = 2131231997;
	/**
	 * toilet_for_handicap and its _disable form end the run at 2131231998 and 2131231999. The four
	 * navi_sapa_status_ blank finals take 2131232000 to 2131232003.
	 */
	public static final int navi_sapa_facility_toilet_for_handicap = 2131231998;
	public static final int navi_sapa_facility_toilet_for_handicap_disable = 2131231999;
	public static final int navi_start_promote_bubble = 2131232004;
	/**
	 * navi_traffic_map_free_member and navi_traffic_none (2131232007 and 2131232008) sit between
	 * the static initializer's navi_traffic_congest and navi_traffic_crowded (2131232005 and
	 * 2131232006) and its prohibit, regulate and smooth (2131232009 to 2131232011).
	 */
	public static final int navi_traffic_map_free_member = 2131232007;
	public static final int navi_traffic_none = 2131232008;
	public static final int navi_two_ahead_background = 2131232012;
	public static final int navi_velocity_over = 2131232013;
	/**
	 * Three navi_walk_mode_stop ids at 2131232014 to 2131232016. navi_wrong_entry_point from the
	 * static initializer takes 2131232017.
	 */
	public static final int navi_walk_mode_stop = 2131232014;
	public static final int navi_walk_mode_stop_normal = 2131232015;
	public static final int navi_walk_mode_stop_press = 2131232016;
	/**
	 * Seven navigation_custom_info_ footer ids fill 2131232018 to 2131232024, from address to
	 * watch in name order.
	 */
	public static final int navigation_custom_info_address_footer = 2131232018;
	public static final int navigation_custom_info_lat_lon_alt_footer = 2131232019;
	public static final int navigation_custom_info_music_footer = 2131232020;
	public static final int navigation_custom_info_road_name_footer = 2131232021;
	public static final int navigation_custom_info_route_progress_footer = 2131232022;
	public static final int navigation_custom_info_velocity_footer = 2131232023;
	public static final int navigation_custom_info_watch_footer = 2131232024;
	public static final int navigation_empty_icon = 2131232025;
	public static final int navigation_info_action_button_background = 2131232026;
	public static final int naviparts_gas_price_polygon_release_button_frame = 2131232031;
	/**
	 * Thirteen notification_ ids fill 2131232033 to 2131232045 with no gap. The _low and _normal
	 * background forms sort right after notification_bg.
	 */
	public static final int notification_action_background = 2131232033;
	public static final int notification_bg = 2131232034;
	public static final int notification_bg_low = 2131232035;
	public static final int notification_bg_low_normal = 2131232036;
	public static final int notification_bg_low_pressed = 2131232037;
	public static final int notification_bg_normal = 2131232038;
	public static final int notification_bg_normal_pressed = 2131232039;
	public static final int notification_icon_background = 2131232040;
	public static final int notification_oversize_large_icon_bg = 2131232041;
	public static final int notification_template_icon_bg = 2131232042;
	public static final int notification_template_icon_low_bg = 2131232043;
	public static final int notification_tile_bg = 2131232044;
	public static final int notify_panel_notification_icon_bg = 2131232045;
	public static final int offline_dialog_background = 2131232046;
	public static final int offline_dialog_default_icon_42dp = 2131232047;
	public static final int progress_gage_info = 2131232054;
	/**
	 * rain_mode and rainfall_scale_base_line take 2131232060 and 2131232061. The two
	 * rainfall_scale_item_ blank finals take 2131232062 and 2131232063, before the seekbar shadows
	 * at 2131232064 and 2131232065.
	 */
	public static final int rain_mode = 2131232060;
	public static final int rainfall_scale_base_line = 2131232061;
	public static final int rainfall_seekbar_shadow_left = 2131232064;
	public static final int rainfall_seekbar_shadow_right = 2131232065;
	public static final int rainfall_usage_guide = 2131232066;
	public static final int realtime_reroute_gray_button = 2131232067;
	public static final int realtime_reroute_white_button = 2131232068;
	public static final int rectangle = 2131232069;
	/**
	 * Twenty-three regulation_icon_ ids fill 2131232070 to 2131232092 with no gap, from child_seat
	 * to walker_interference in name order.
	 */
	public static final int regulation_icon_child_seat = 2131232070;
	public static final int regulation_icon_crossing = 2131232071;
	public static final int regulation_icon_distinction_passage = 2131232072;
	public static final int regulation_icon_drinking = 2131232073;
	public static final int regulation_icon_inspection = 2131232074;
	public static final int regulation_icon_no_seatbelt = 2131232075;
	public static final int regulation_icon_nonlcensed = 2131232076;
	public static final int regulation_icon_other = 2131232077;
	public static final int regulation_icon_over_loading = 2131232078;
	public static final int regulation_icon_parking = 2131232079;
	public static final int regulation_icon_patrol = 2131232080;
	public static final int regulation_icon_poor_maintenance = 2131232081;
	public static final int regulation_icon_railroad_cross = 2131232082;
	public static final int regulation_icon_reckless = 2131232083;
	public static final int regulation_icon_regulatoring = 2131232084;
	public static final int regulation_icon_runover_ban = 2131232085;
	public static final int regulation_icon_speedover = 2131232086;
	public static final int regulation_icon_stop_violation = 2131232087;
	public static final int regulation_icon_through_red_light = 2131232088;
	public static final int regulation_icon_trafic_ban = 2131232089;
	public static final int regulation_icon_two_wheel = 2131232090;
	public static final int regulation_icon_use_phone = 2131232091;
	public static final int regulation_icon_walker_interference = 2131232092;
	/**
	 * Six reserve_parking_ic_ ids fill 2131232093 to 2131232098 in name order.
	 */
	public static final int reserve_parking_ic_akippa = 2131232093;
	public static final int reserve_parking_ic_btimes = 2131232094;
	public static final int reserve_parking_ic_nokisaki = 2131232095;
	public static final int reserve_parking_ic_tokupi = 2131232096;
	public static final int reserve_parking_ic_tomereta = 2131232097;
	public static final int reserve_parking_ic_toppi = 2131232098;
	public static final int route_custom_select_ic_board_callout = 2131232111;
	public static final int route_custom_select_ic_callout = 2131232112;
	public static final int route_custom_select_ic_callout_disable = 2131232113;
	public static final int route_parking = 2131232117;
	/**
	 * route_parking is 2131232117 and the next field is this one at 2131232147. No field in either
	 * set holds the 29 numbers from 2131232118 to 2131232146.
	 */
	public static final int route_simulation_bottom_sheet_handle = 2131232147;
	public static final int route_station = 2131232148;
	public static final int route_total_goal = 2131232150;
	/**
	 * Twenty-one sapa_facility_ ids fill 2131232151 to 2131232171, with no _disable forms. The
	 * names do not match the navi_sapa_facility_ set one for one: this run has gs and other, while
	 * that set has gasoline_stand and more.
	 */
	public static final int sapa_facility_babybed = 2131232151;
	public static final int sapa_facility_bath = 2131232152;
	public static final int sapa_facility_cash_dispenser = 2131232153;
	public static final int sapa_facility_coin_car_wash = 2131232154;
	public static final int sapa_facility_coin_landry = 2131232155;
	public static final int sapa_facility_convenience_store = 2131232156;
	public static final int sapa_facility_drag_store = 2131232157;
	public static final int sapa_facility_gs = 2131232158;
	public static final int sapa_facility_highway_info_terminal = 2131232159;
	public static final int sapa_facility_information = 2131232160;
	public static final int sapa_facility_milk = 2131232161;
	public static final int sapa_facility_other = 2131232162;
	public static final int sapa_facility_post = 2131232163;
	public static final int sapa_facility_restaurant = 2131232164;
	public static final int sapa_facility_restin = 2131232165;
	public static final int sapa_facility_shopping = 2131232166;
	public static final int sapa_facility_shower = 2131232167;
	public static final int sapa_facility_smartic = 2131232168;
	public static final int sapa_facility_snack = 2131232169;
	public static final int sapa_facility_toilet = 2131232170;
	public static final int sapa_facility_toilet_for_handicap = 2131232171;
	public static final int scrollbar_thumb = 2131232172;
	public static final int search_around_button_background = 2131232174;
	public static final int seekbar_thumb_btn = 2131232176;
	public static final int selector_checkmark = 2131232178;
	/**
	 * selector_checkmark is 2131232178 and this field is 2131232240. No field in either set holds
	 * the 61 numbers from 2131232179 to 2131232239.
	 */
	public static final int shape_drive_tab_background = 2131232240;
	public static final int shape_drive_tab_indicator = 2131232241;
	public static final int shape_oval = 2131232242;
	public static final int short_cut_icon_frame = 2131232243;
	public static final int short_cut_icon_round_frame = 2131232244;
	public static final int short_cut_travel_log_icon_frame = 2131232245;
	public static final int snow_cover_time = 2131232247;
	public static final int snow_depth_color = 2131232248;
	public static final int splash = 2131232249;
	public static final int splash_logo = 2131232250;
	/**
	 * The three star_ ids take 2131232261 to 2131232263. The four suggest_new_route_ blank finals
	 * fill 2131232264 to 2131232267, right before surface_container_card_background at 2131232268.
	 */
	public static final int star_empty = 2131232261;
	public static final int star_fill = 2131232262;
	public static final int star_selector = 2131232263;
	public static final int surface_container_card_background = 2131232268;
	public static final int test_level_drawable = 2131232274;
	/**
	 * Three thumbnail_ ids at 2131232275 to 2131232277, ordered auto, dark, light.
	 */
	public static final int thumbnail_auto_mode = 2131232275;
	public static final int thumbnail_dark_mode = 2131232276;
	public static final int thumbnail_light_mode = 2131232277;
	public static final int toolbar_ic_edit = 2131232284;
	public static final int toolbar_ic_save = 2131232285;
	public static final int tooltip_frame_dark = 2131232286;
	public static final int tooltip_frame_light = 2131232287;
	/**
	 * The traffic_map_ ids span 2131232290 to 2131232308 with holes. accident and six bg_ entries
	 * fill 2131232290 to 2131232296, and no field holds 2131232297, 2131232298, 2131232300,
	 * 2131232301 or 2131232305.
	 */
	public static final int traffic_map_accident = 2131232290;
	public static final int traffic_map_bg_fukuoka = 2131232291;
	public static final int traffic_map_bg_hanshin = 2131232292;
	public static final int traffic_map_bg_hiroshima = 2131232293;
	public static final int traffic_map_bg_kitakyushu = 2131232294;
	public static final int traffic_map_bg_nagoya = 2131232295;
	public static final int traffic_map_bg_shutoko = 2131232296;
	public static final int traffic_map_ic_regulation = 2131232299;
	public static final int traffic_map_logo_jartic = 2131232302;
	public static final int traffic_map_moveto_urban_expressway = 2131232303;
	public static final int traffic_map_past = 2131232304;
	public static final int traffic_map_prediction = 2131232306;
	public static final int traffic_map_regulation = 2131232307;
	public static final int traffic_map_sapa = 2131232308;
	/**
	 * Three trafficroad_ic_ ids at 2131232311 to 2131232313. They are distinct from the
	 * icon_traffic_ ids at 2131231270 and 2131231271.
	 */
	public static final int trafficroad_ic_congestion = 2131232311;
	public static final int trafficroad_ic_jam = 2131232312;
	public static final int trafficroad_ic_regulation = 2131232313;
	/**
	 * vector_account_circle at 2131232317 starts the vector_ names. From here to 2131232622 they
	 * alternate between constants in this list and blank finals from the static initializer,
	 * sorted together as one sequence.
	 */
	public static final int user_location_navigator = 2131232316;
	public static final int vector_account_circle = 2131232317;
	public static final int vector_add = 2131232319;
	public static final int vector_add_circle = 2131232320;
	public static final int vector_add_goal_spot = 2131232321;
	public static final int vector_add_my_spot = 2131232322;
	public static final int vector_add_start_spot = 2131232323;
	public static final int vector_add_via_spot = 2131232324;
	public static final int vector_add_white = 2131232325;
	public static final int vector_address = 2131232326;
	public static final int vector_address_green = 2131232327;
	public static final int vector_around_map_16dp = 2131232328;
	/**
	 * vector_arrow itself is a blank final at 2131232329. The vector_arrow_ constants take
	 * 2131232330 to 2131232338, and vector_arrrow_white follows at 2131232340.
	 */
	public static final int vector_arrow_back = 2131232330;
	public static final int vector_arrow_down = 2131232331;
	public static final int vector_arrow_downward = 2131232332;
	public static final int vector_arrow_drop_down = 2131232333;
	public static final int vector_arrow_forward = 2131232334;
	public static final int vector_arrow_gray = 2131232335;
	public static final int vector_arrow_left = 2131232336;
	public static final int vector_arrow_up = 2131232337;
	public static final int vector_arrow_upward = 2131232338;
	public static final int vector_arrrow_white = 2131232340;
	public static final int vector_bag = 2131232342;
	public static final int vector_beginner_driver = 2131232343;
	public static final int vector_bike = 2131232344;
	public static final int vector_biography_tab = 2131232345;
	public static final int vector_bottom_navi_other = 2131232346;
	public static final int vector_bottom_navi_route = 2131232347;
	public static final int vector_bottom_navi_traffic_map = 2131232348;
	public static final int vector_calendar_month = 2131232349;
	public static final int vector_camera = 2131232350;
	public static final int vector_camera_gray = 2131232351;
	public static final int vector_cancel = 2131232352;
	public static final int vector_cancel_gray = 2131232353;
	public static final int vector_car = 2131232354;
	public static final int vector_car_note = 2131232355;
	public static final int vector_car_plus = 2131232356;
	public static final int vector_category = 2131232357;
	public static final int vector_chat_bubble = 2131232359;
	public static final int vector_check = 2131232360;
	/**
	 * Six vector_chevron_ ids at 2131232361 to 2131232366. The coloured right forms sort after
	 * plain chevron_right.
	 */
	public static final int vector_chevron_left = 2131232361;
	public static final int vector_chevron_right = 2131232362;
	public static final int vector_chevron_right_gray = 2131232363;
	public static final int vector_chevron_right_green = 2131232364;
	public static final int vector_chevron_right_small_orange = 2131232365;
	public static final int vector_chevron_right_white = 2131232366;
	public static final int vector_clip_bode = 2131232368;
	public static final int vector_close = 2131232369;
	public static final int vector_close_white = 2131232370;
	public static final int vector_copy = 2131232372;
	public static final int vector_corporate = 2131232373;
	public static final int vector_create_new_folder = 2131232374;
	/**
	 * vector_current_location is 2131232376. vector_current_position_off and _on from the static
	 * initializer take 2131232377 and 2131232378.
	 */
	public static final int vector_current_location = 2131232376;
	public static final int vector_dark_mode = 2131232379;
	public static final int vector_day = 2131232380;
	public static final int vector_delete = 2131232381;
	public static final int vector_delete_circle = 2131232382;
	public static final int vector_delete_history = 2131232383;
	public static final int vector_delete_white = 2131232384;
	public static final int vector_description = 2131232385;
	public static final int vector_description_wide = 2131232386;
	public static final int vector_dialpad = 2131232387;
	public static final int vector_directions = 2131232388;
	public static final int vector_disclosure = 2131232389;
	public static final int vector_disclosure_green = 2131232390;
	/**
	 * The six vector_displacement_ ids follow name text, not size: 126_250 is 2131232391, 251_400
	 * is 2131232392, 401_549 is 2131232393, 51_125 is 2131232394, over_550 is 2131232395 and
	 * under_50 is 2131232396. The smallest range therefore has the highest value.
	 */
	public static final int vector_displacement_126_250 = 2131232391;
	public static final int vector_displacement_251_400 = 2131232392;
	public static final int vector_displacement_401_549 = 2131232393;
	public static final int vector_displacement_51_125 = 2131232394;
	public static final int vector_displacement_over_550 = 2131232395;
	public static final int vector_displacement_under_50 = 2131232396;
	public static final int vector_distance = 2131232397;
	public static final int vector_drag = 2131232398;
	public static final int vector_drive_log = 2131232399;
	/**
	 * vector_drop_down (2131232400) and vector_dropdown (2131232402) are different names two
	 * apart. vector_drop_up, a blank final, sits between them at 2131232401.
	 */
	public static final int vector_drop_down = 2131232400;
	public static final int vector_edit_fill = 2131232403;
	public static final int vector_etc_card = 2131232404;
	public static final int vector_expand = 2131232405;
	public static final int vector_expand_16dp = 2131232406;
	public static final int vector_filter = 2131232408;
	public static final int vector_flag = 2131232409;
	public static final int vector_flash_off = 2131232410;
	public static final int vector_flash_on = 2131232411;
	public static final int vector_folder = 2131232412;
	public static final int vector_folder_move = 2131232415;
	/**
	 * vector_gas_stand (2131232416) and vector_gas_station (2131232417) are separate entries one
	 * apart, and gas_station is the blank final.
	 */
	public static final int vector_gas_stand = 2131232416;
	public static final int vector_gesture_action = 2131232418;
	public static final int vector_group_drive = 2131232420;
	/**
	 * Four vector_guide_target_ ids at 2131232423 to 2131232426, each direction followed by its
	 * _disable form at plus one.
	 */
	public static final int vector_guide_target_down = 2131232423;
	public static final int vector_guide_target_down_disable = 2131232424;
	public static final int vector_guide_target_up = 2131232425;
	public static final int vector_guide_target_up_disable = 2131232426;
	public static final int vector_help = 2131232427;
	public static final int vector_history = 2131232429;
	/**
	 * The five vector_ic_congestion_lv_ ids are consecutive, so lv_n is 2131232431 + n: lv_1 is
	 * 2131232432 and lv_5 is 2131232436. The number 2131232431 itself is vector_house, a blank
	 * final.
	 */
	public static final int vector_ic_congestion_lv_1 = 2131232432;
	public static final int vector_ic_congestion_lv_2 = 2131232433;
	public static final int vector_ic_congestion_lv_3 = 2131232434;
	public static final int vector_ic_congestion_lv_4 = 2131232435;
	public static final int vector_ic_congestion_lv_5 = 2131232436;
	public static final int vector_info_round = 2131232438;
	public static final int vector_keyboard = 2131232439;
	public static final int vector_line_graph = 2131232441;
	public static final int vector_list = 2131232442;
	/**
	 * vector_location, a blank final, is 2131232443, just below vector_location_icon here at
	 * 2131232444.
	 */
	public static final int vector_location_icon = 2131232444;
	public static final int vector_location_icon_store = 2131232445;
	public static final int vector_login = 2131232446;
	public static final int vector_map = 2131232448;
	public static final int vector_map_change = 2131232450;
	public static final int vector_map_color = 2131232451;
	public static final int vector_map_green = 2131232452;
	/**
	 * The two map scale ids take 2131232454 and 2131232455. vector_map_menu_close_button, a blank
	 * final, sits just below them at 2131232453.
	 */
	public static final int vector_map_scale_minus = 2131232454;
	public static final int vector_map_scale_plus = 2131232455;
	public static final int vector_map_search = 2131232456;
	public static final int vector_memo = 2131232458;
	/**
	 * The three vector_mic ids take 2131232459 to 2131232461. vector_microphone and vector_minus,
	 * both blank finals, follow at 2131232462 and 2131232463.
	 */
	public static final int vector_mic = 2131232459;
	public static final int vector_mic_gray = 2131232460;
	public static final int vector_mic_white = 2131232461;
	public static final int vector_more = 2131232464;
	public static final int vector_my_route_add = 2131232465;
	public static final int vector_my_spot = 2131232466;
	public static final int vector_my_spot_off_16dp = 2131232468;
	public static final int vector_my_spot_on_16dp = 2131232469;
	/**
	 * vector_navi_demo_fast_forward is 2131232470. The pause and resume blank finals take
	 * 2131232471 and 2131232472.
	 */
	public static final int vector_navi_demo_fast_forward = 2131232470;
	/**
	 * This is the only vector_navi_sapa_facility_ constant. Its 17 siblings are blank finals at
	 * 2131232473 to 2131232490, with this value, 2131232477, between coin_landry and drug_store.
	 * In the navi_sapa_facility_ set the split runs the other way: its convenience_store is the
	 * blank final.
	 */
	public static final int vector_navi_sapa_facility_convenience_store = 2131232477;
	public static final int vector_navigation = 2131232491;
	public static final int vector_night = 2131232493;
	/**
	 * vector_note_amount and vector_note_size take 2131232495 and 2131232496. The numbered sizes
	 * follow, so size_n is 2131232496 + n for n from 1 to 5.
	 */
	public static final int vector_note_amount = 2131232495;
	public static final int vector_note_size = 2131232496;
	public static final int vector_note_size_1 = 2131232497;
	public static final int vector_note_size_2 = 2131232498;
	public static final int vector_note_size_3 = 2131232499;
	public static final int vector_note_size_4 = 2131232500;
	public static final int vector_note_size_5 = 2131232501;
	public static final int vector_notification = 2131232502;
	public static final int vector_notifications_active = 2131232503;
	public static final int vector_oil_barrel = 2131232506;
	public static final int vector_opinion = 2131232507;
	/**
	 * vector_parking, a blank final, is 2131232511, just below vector_parking_empty here at
	 * 2131232512.
	 */
	public static final int vector_parking_empty = 2131232512;
	public static final int vector_person = 2131232513;
	public static final int vector_plus_code = 2131232518;
	public static final int vector_point = 2131232519;
	public static final int vector_premium_tab = 2131232520;
	public static final int vector_release_area = 2131232525;
	public static final int vector_road_side_station = 2131232528;
	public static final int vector_road_traffic = 2131232529;
	public static final int vector_route_create = 2131232531;
	/**
	 * The goal and start sizes each take three consecutive values: goal_large 2131232532,
	 * goal_medium (blank final) 2131232533, goal_small 2131232534; start_large, start_medium and
	 * start_small 2131232535 to 2131232537.
	 */
	public static final int vector_route_goal_large = 2131232532;
	public static final int vector_route_goal_small = 2131232534;
	public static final int vector_route_start_large = 2131232535;
	public static final int vector_route_start_medium = 2131232536;
	public static final int vector_route_start_small = 2131232537;
	public static final int vector_route_tab = 2131232538;
	/**
	 * Each numbered via takes three consecutive values, with its medium form a blank final. via10
	 * sorts first because 0 precedes an underscore, so viaN_large is 2131232539 + 3N for N from 1
	 * to 9 (via1_large 2131232542, via9_large 2131232566). via10_large is 2131232539, not
	 * 2131232569.
	 */
	public static final int vector_route_via10_large = 2131232539;
	public static final int vector_route_via10_small = 2131232541;
	public static final int vector_route_via1_large = 2131232542;
	public static final int vector_route_via1_small = 2131232544;
	public static final int vector_route_via2_large = 2131232545;
	public static final int vector_route_via2_small = 2131232547;
	public static final int vector_route_via3_large = 2131232548;
	public static final int vector_route_via3_small = 2131232550;
	public static final int vector_route_via4_large = 2131232551;
	public static final int vector_route_via4_small = 2131232553;
	public static final int vector_route_via5_large = 2131232554;
	public static final int vector_route_via5_small = 2131232556;
	public static final int vector_route_via6_large = 2131232557;
	public static final int vector_route_via6_small = 2131232559;
	public static final int vector_route_via7_large = 2131232560;
	public static final int vector_route_via7_small = 2131232562;
	public static final int vector_route_via8_large = 2131232563;
	public static final int vector_route_via8_small = 2131232565;
	public static final int vector_route_via9_large = 2131232566;
	public static final int vector_route_via9_small = 2131232568;
	/**
	 * In the unnumbered via set, via_medium is a constant. via_small sits after the three overflow
	 * forms at 2131232574 because overflow sorts before small: large 2131232569, medium
	 * 2131232570, overflow 2131232571 to 2131232573.
	 */
	public static final int vector_route_via_large = 2131232569;
	public static final int vector_route_via_medium = 2131232570;
	public static final int vector_route_via_overflow_large = 2131232571;
	public static final int vector_route_via_overflow_medium = 2131232572;
	public static final int vector_route_via_overflow_small = 2131232573;
	public static final int vector_route_via_small = 2131232574;
	public static final int vector_schedule = 2131232575;
	/**
	 * vector_search and search_condition take 2131232576 and 2131232577. search_gray is a blank
	 * final at 2131232578, between them and search_green at 2131232579.
	 */
	public static final int vector_search = 2131232576;
	public static final int vector_search_condition = 2131232577;
	public static final int vector_search_green = 2131232579;
	public static final int vector_search_white = 2131232580;
	public static final int vector_select_all = 2131232581;
	public static final int vector_setting = 2131232582;
	public static final int vector_setting_white = 2131232584;
	public static final int vector_share = 2131232585;
	public static final int vector_sort_gray = 2131232586;
	/**
	 * vector_star and vector_star_empty, both blank finals, take 2131232587 and 2131232588, just
	 * below vector_star_my_list here at 2131232589.
	 */
	public static final int vector_star_my_list = 2131232589;
	public static final int vector_store_gray = 2131232590;
	public static final int vector_sunrise = 2131232593;
	public static final int vector_swap = 2131232594;
	public static final int vector_swap_horizontal = 2131232595;
	public static final int vector_swap_vert = 2131232596;
	public static final int vector_sync = 2131232597;
	public static final int vector_table_purple = 2131232598;
	public static final int vector_timer = 2131232599;
	public static final int vector_touring_road = 2131232600;
	/**
	 * vector_trafficmap is 2131232603. The four vector_travel_log_ blank finals take 2131232605 to
	 * 2131232608, before vector_trouble_call at 2131232609.
	 */
	public static final int vector_trafficmap = 2131232603;
	public static final int vector_trouble_call = 2131232609;
	public static final int vector_turn_360 = 2131232610;
	public static final int vector_uncheck = 2131232611;
	public static final int vector_update = 2131232612;
	public static final int vector_video_library = 2131232617;
	public static final int vector_walk = 2131232618;
	/**
	 * The with_etc and without_etc pair take 2131232621 and 2131232622. vector_wc, a blank final,
	 * sits below them at 2131232619.
	 */
	public static final int vector_with_etc = 2131232621;
	public static final int vector_without_etc = 2131232622;
	/**
	 * Five vehicle_icon_ ids at 2131232624 to 2131232628, in the character order of the colour
	 * words as written.
	 */
	public static final int vehicle_icon_bule = 2131232624;
	public static final int vehicle_icon_green = 2131232625;
	public static final int vehicle_icon_purple = 2131232626;
	public static final int vehicle_icon_red = 2131232627;
	public static final int vehicle_icon_yellow = 2131232628;
	public static final int velocity_over_background = 2131232630;
	public static final int walk_route_pin = 2131232632;
	public static final int walk_route_point = 2131232633;
	public static final int walk_route_point_gray = 2131232634;
	/**
	 * Five weather_ic_ ids fill 2131232636 to 2131232640. rain_snow sorts before rainy because an
	 * underscore precedes the letter y.
	 */
	public static final int weather_ic_cloudy = 2131232636;
	public static final int weather_ic_rain_snow = 2131232637;
	public static final int weather_ic_rainy = 2131232638;
	public static final int weather_ic_snowy = 2131232639;
	public static final int weather_ic_sunny = 2131232640;
	public static final int widget_change_scale_background = 2131232641;
	public static final int widget_route_simulation_bottom_sheet_thumb = 2131232642;
	public static final int widget_route_simulation_bottom_sheet_thumb_background = 2131232643;
	public static final int widget_seekbar_progress = 2131232644;
	public static final int widget_seekbar_track = 2131232645;
	/**
	 * The detour and new-route progress ids each have a _vertical form at plus one:
	 * 2131232646/2131232647 and 2131232648/2131232649.
	 */
	public static final int widget_suggest_detour_route_progress = 2131232646;
	public static final int widget_suggest_detour_route_progress_vertical = 2131232647;
	public static final int widget_suggest_new_route_progress = 2131232648;
	public static final int widget_suggest_new_route_progress_vertical = 2131232649;
	public static final int widget_vics_background = 2131232650;
	/**
	 * This is the largest value in the file, 2131232651. Every value is positive and stays below
	 * Integer.MAX_VALUE (2147483647) by 16250996, so none wraps when held in an int.
	 */
	public static final int zoom_scale_direction_background = 2131232651;

    // Assigned in the static initializer below.
    public static final int ic_rain_unlock;
    /**
     * Like every field declared without an initializer here, this is not a constant variable. It
     * cannot serve as a switch case label or annotation value, and each use compiles to a field
     * read of DrawableIds instead of a copied number.
     */
    public static final int ic_map_cursor;
    /**
     * Receives 2131231287 in the initializer, one below m3_avd_hide_password in the first list.
     */
    public static final int logo_traffic_info;
    /**
     * Receives 2131231274, between indeterminate_static (2131231273) and loading_error_common
     * (2131231280) in the first list.
     */
    public static final int invisible_icon_resource;
    /**
     * The three emergency_call_button_ names receive 2131230988 to 2131230990. In value order
     * disable comes first, although enable is declared first here.
     */
    public static final int emergency_call_button_enable;
    public static final int emergency_call_button_disable;
    public static final int emergency_call_button_resend;
    /**
     * The four suggest_new_route_ names receive the consecutive values 2131232264 to 2131232267.
     */
    public static final int suggest_new_route_line_change;
    public static final int suggest_new_route_line_continue;
    public static final int suggest_new_route_target_highway_background;
    public static final int suggest_new_route_target_ordinal_background;
    /**
     * Each vector_ blank final from here to vector_wc takes a number the first list skips, for
     * example vector_arrow at 2131232329 just below vector_arrow_back at 2131232330.
     */
    public static final int vector_arrow;
    public static final int vector_convenience_store;
    public static final int vector_current_position_off;
    public static final int vector_current_position_on;
    public static final int vector_drop_up;
    public static final int vector_dropdown;
    public static final int vector_gas_station;
    public static final int vector_group;
    public static final int vector_house;
    public static final int vector_layers;
    public static final int vector_location;
    public static final int vector_map_menu_close_button;
    public static final int vector_microphone;
    public static final int vector_minus;
    public static final int vector_navi_demo_pause;
    public static final int vector_navi_demo_resume;
    /**
     * The 17 vector_navi_sapa_facility_ blank finals take 2131232473 to 2131232490. The one value
     * in that range they skip, 2131232477, is the convenience_store constant in the first list.
     */
    public static final int vector_navi_sapa_facility_bath;
    public static final int vector_navi_sapa_facility_cash_dispenser;
    public static final int vector_navi_sapa_facility_coin_car_wash;
    public static final int vector_navi_sapa_facility_coin_landry;
    public static final int vector_navi_sapa_facility_drug_store;
    public static final int vector_navi_sapa_facility_ev;
    public static final int vector_navi_sapa_facility_gasoline_stand;
    public static final int vector_navi_sapa_facility_highway_info_terminal;
    public static final int vector_navi_sapa_facility_highway_oasys;
    public static final int vector_navi_sapa_facility_more;
    public static final int vector_navi_sapa_facility_post;
    public static final int vector_navi_sapa_facility_restaurant;
    public static final int vector_navi_sapa_facility_restin;
    public static final int vector_navi_sapa_facility_shopping;
    public static final int vector_navi_sapa_facility_shower;
    public static final int vector_navi_sapa_facility_snack;
    public static final int vector_navi_sapa_facility_toilet_for_handicap;
    public static final int vector_other;
    public static final int vector_parking;
    public static final int vector_plus;
    public static final int vector_radar;
    /**
     * The goal and numbered via medium forms all sit here. Each receives the value one above its
     * _large sibling, for example via1_medium 2131232543 after via1_large 2131232542.
     */
    public static final int vector_route_goal_medium;
    public static final int vector_route_via10_medium;
    public static final int vector_route_via1_medium;
    public static final int vector_route_via2_medium;
    public static final int vector_route_via3_medium;
    public static final int vector_route_via4_medium;
    public static final int vector_route_via5_medium;
    public static final int vector_route_via6_medium;
    public static final int vector_route_via7_medium;
    public static final int vector_route_via8_medium;
    public static final int vector_route_via9_medium;
    public static final int vector_search_gray;
    public static final int vector_star;
    public static final int vector_star_empty;
    public static final int vector_streetview_16dp;
    /**
     * The four vector_travel_log_ names receive 2131232605 to 2131232608 in name order: rec,
     * start, stop, stop_error.
     */
    public static final int vector_travel_log_rec;
    public static final int vector_travel_log_start;
    public static final int vector_travel_log_stop;
    public static final int vector_travel_log_stop_error;
    public static final int vector_wc;
    /**
     * These three are declared highoctane, regular, diesel, but their values put diesel lowest
     * (2131231143) and regular highest (2131231145). Declaration order has no bearing on values.
     */
    public static final int ic_gas_price_highoctane;
    public static final int ic_gas_price_regular;
    public static final int ic_gas_price_diesel;
    /**
     * The two rainfall_scale_item_ names receive 2131232062 and 2131232063, and the spelling
     * learge is the identifier callers must use.
     */
    public static final int rainfall_scale_item_learge;
    public static final int rainfall_scale_item_small;
    /**
     * The three map_compass_ names receive 2131231323 to 2131231325, right after the constant
     * map_compass_background at 2131231322.
     */
    public static final int map_compass_base_3d;
    public static final int map_compass_needle;
    public static final int map_compass_northup;
    public static final int map_during_navi_map_menu_button;
    public static final int map_during_navi_map_remove_via_button;
    /**
     * The 22 navi_arrow_dir_ names receive the consecutive values 2131231748 to 2131231769 in name
     * order, from ferry to via.
     */
    public static final int navi_arrow_dir_ferry;
    public static final int navi_arrow_dir_goal;
    public static final int navi_arrow_dir_ic;
    public static final int navi_arrow_dir_ic_in;
    public static final int navi_arrow_dir_ic_out;
    public static final int navi_arrow_dir_junction;
    public static final int navi_arrow_dir_pa;
    public static final int navi_arrow_dir_sa;
    public static final int navi_arrow_dir_sapa;
    public static final int navi_arrow_dir_sideway;
    public static final int navi_arrow_dir_spot;
    public static final int navi_arrow_dir_straight;
    public static final int navi_arrow_dir_tollgate;
    public static final int navi_arrow_dir_turn_hr;
    public static final int navi_arrow_dir_turn_l;
    public static final int navi_arrow_dir_turn_r;
    public static final int navi_arrow_dir_turn_sl;
    public static final int navi_arrow_dir_turn_sr;
    public static final int navi_arrow_dir_turn_tl;
    public static final int navi_arrow_dir_turn_tr;
    public static final int navi_arrow_dir_turn_u;
    public static final int navi_arrow_dir_via;
    public static final int navi_change_road_type_button_normal;
    public static final int navi_close_custom_area;
    /**
     * The 20 navi_common_dir_ blank finals share the run 2131231775 to 2131231797 with the three
     * constants ic, none and spot in the first list.
     */
    public static final int navi_common_dir_ferry;
    public static final int navi_common_dir_goal;
    public static final int navi_common_dir_ic_in;
    public static final int navi_common_dir_ic_out;
    public static final int navi_common_dir_junction;
    public static final int navi_common_dir_pa;
    public static final int navi_common_dir_sa;
    public static final int navi_common_dir_sapa;
    public static final int navi_common_dir_sideway;
    public static final int navi_common_dir_straight;
    public static final int navi_common_dir_tollgate;
    public static final int navi_common_dir_turn_hr;
    public static final int navi_common_dir_turn_l;
    public static final int navi_common_dir_turn_r;
    public static final int navi_common_dir_turn_sl;
    public static final int navi_common_dir_turn_sr;
    public static final int navi_common_dir_turn_tl;
    public static final int navi_common_dir_turn_tr;
    public static final int navi_common_dir_turn_u;
    public static final int navi_common_dir_via;
    public static final int navi_express_gp_content_bg;
    public static final int navi_guide_image_close_button;
    public static final int navi_guide_image_open_button;
    /**
     * The 66 navi_lane_ names receive every number from 2131231823 to 2131231888.
     */
    public static final int navi_lane_append_black_l;
    public static final int navi_lane_append_black_l_side;
    public static final int navi_lane_append_black_r;
    public static final int navi_lane_append_black_r_side;
    public static final int navi_lane_append_blue_l;
    public static final int navi_lane_append_blue_l_side;
    public static final int navi_lane_append_blue_r;
    public static final int navi_lane_append_blue_r_side;
    public static final int navi_lane_append_gray_l;
    public static final int navi_lane_append_gray_r;
    public static final int navi_lane_append_light_blue_l;
    public static final int navi_lane_append_light_blue_r;
    public static final int navi_lane_black_s;
    public static final int navi_lane_black_s_left_side;
    public static final int navi_lane_black_s_right_side;
    public static final int navi_lane_blue_s;
    public static final int navi_lane_blue_s_left_side;
    public static final int navi_lane_blue_s_right_side;
    public static final int navi_lane_gray_s;
    public static final int navi_lane_guide_list_append_blue_l;
    public static final int navi_lane_guide_list_append_blue_l_side;
    public static final int navi_lane_guide_list_append_blue_r;
    public static final int navi_lane_guide_list_append_blue_r_side;
    public static final int navi_lane_guide_list_blue_s;
    public static final int navi_lane_guide_list_blue_s_left_side;
    public static final int navi_lane_guide_list_blue_s_right_side;
    public static final int navi_lane_light_blue_s;
    /**
     * navi_lane_normal_ and navi_lane_target_ share the same 19 suffixes in the same order, so
     * each target id is its normal id plus 19. For example, normal_l 2131231850 becomes target_l
     * 2131231869, and normal_uturn 2131231868 becomes target_uturn 2131231887.
     */
    public static final int navi_lane_normal_l;
    public static final int navi_lane_normal_l_sl;
    public static final int navi_lane_normal_l_tl;
    public static final int navi_lane_normal_r;
    public static final int navi_lane_normal_r_l;
    public static final int navi_lane_normal_r_sr;
    public static final int navi_lane_normal_r_tr;
    public static final int navi_lane_normal_s;
    public static final int navi_lane_normal_s_l;
    public static final int navi_lane_normal_s_r;
    public static final int navi_lane_normal_s_sl;
    public static final int navi_lane_normal_s_sr;
    public static final int navi_lane_normal_s_tl;
    public static final int navi_lane_normal_s_tr;
    public static final int navi_lane_normal_sl;
    public static final int navi_lane_normal_sr;
    public static final int navi_lane_normal_tl;
    public static final int navi_lane_normal_tr;
    public static final int navi_lane_normal_uturn;
    public static final int navi_lane_target_l;
    public static final int navi_lane_target_l_sl;
    public static final int navi_lane_target_l_tl;
    public static final int navi_lane_target_r;
    public static final int navi_lane_target_r_l;
    public static final int navi_lane_target_r_sr;
    public static final int navi_lane_target_r_tr;
    public static final int navi_lane_target_s;
    public static final int navi_lane_target_s_l;
    public static final int navi_lane_target_s_r;
    public static final int navi_lane_target_s_sl;
    public static final int navi_lane_target_s_sr;
    public static final int navi_lane_target_s_tl;
    public static final int navi_lane_target_s_tr;
    public static final int navi_lane_target_sl;
    public static final int navi_lane_target_sr;
    public static final int navi_lane_target_tl;
    public static final int navi_lane_target_tr;
    public static final int navi_lane_target_uturn;
    public static final int navi_lane_unknown;
    /**
     * navi_next_arrow_dir_ repeats the 22 suffixes of navi_arrow_dir_ in the same order, so each
     * value is its navi_arrow_dir_ counterpart plus 143. For example, ferry 2131231748 becomes
     * 2131231891, and via 2131231769 becomes 2131231912.
     */
    public static final int navi_next_arrow_dir_ferry;
    public static final int navi_next_arrow_dir_goal;
    public static final int navi_next_arrow_dir_ic;
    public static final int navi_next_arrow_dir_ic_in;
    public static final int navi_next_arrow_dir_ic_out;
    public static final int navi_next_arrow_dir_junction;
    public static final int navi_next_arrow_dir_pa;
    public static final int navi_next_arrow_dir_sa;
    public static final int navi_next_arrow_dir_sapa;
    public static final int navi_next_arrow_dir_sideway;
    public static final int navi_next_arrow_dir_spot;
    public static final int navi_next_arrow_dir_straight;
    public static final int navi_next_arrow_dir_tollgate;
    public static final int navi_next_arrow_dir_turn_hr;
    public static final int navi_next_arrow_dir_turn_l;
    public static final int navi_next_arrow_dir_turn_r;
    public static final int navi_next_arrow_dir_turn_sl;
    public static final int navi_next_arrow_dir_turn_sr;
    public static final int navi_next_arrow_dir_turn_tl;
    public static final int navi_next_arrow_dir_turn_tr;
    public static final int navi_next_arrow_dir_turn_u;
    public static final int navi_next_arrow_dir_via;
    /**
     * The five navi_open_custom_area names receive 2131231913 to 2131231917. The bare name comes
     * first, then follow_highway_land and portrait, then highway_land and portrait.
     */
    public static final int navi_open_custom_area;
    public static final int navi_open_custom_area_follow_highway_land;
    public static final int navi_open_custom_area_follow_highway_portrait;
    public static final int navi_open_custom_area_highway_land;
    public static final int navi_open_custom_area_highway_portrait;
    public static final int navi_ordinary_gp_content_bg;
    /**
     * The speed limit ids follow name text, so 100, 110 and 120 (2131231923 to 2131231925) come
     * before 20 (2131231926). From 20 to 80 the value is 2131231926 + (limit/10 − 2), for example
     * 30 gives 2131231927, but that formula gives the wrong id for 100 and up.
     */
    public static final int navi_parts_common_speed_limit_100;
    public static final int navi_parts_common_speed_limit_110;
    public static final int navi_parts_common_speed_limit_120;
    public static final int navi_parts_common_speed_limit_20;
    public static final int navi_parts_common_speed_limit_30;
    public static final int navi_parts_common_speed_limit_40;
    public static final int navi_parts_common_speed_limit_50;
    public static final int navi_parts_common_speed_limit_60;
    public static final int navi_parts_common_speed_limit_70;
    public static final int navi_parts_common_speed_limit_80;
    public static final int navi_parts_common_speed_limit_bg;
    public static final int navi_parts_icon_recent_guide_point;
    public static final int navi_parts_icon_traffic_light;
    public static final int navi_sapa_facility_convenience_daily;
    public static final int navi_sapa_facility_convenience_familymart;
    public static final int navi_sapa_facility_convenience_lawson;
    public static final int navi_sapa_facility_convenience_lawson_close;
    public static final int navi_sapa_facility_convenience_ministop;
    public static final int navi_sapa_facility_convenience_other_close;
    public static final int navi_sapa_facility_convenience_seicomart;
    public static final int navi_sapa_facility_convenience_seven;
    public static final int navi_sapa_facility_convenience_seven_close;
    /**
     * Receives 2131231961. Its _disable form is the constant
     * navi_sapa_facility_convenience_store_disable at 2131231962 in the first list.
     */
    public static final int navi_sapa_facility_convenience_store;
    public static final int navi_sapa_facility_gas_apollo_station;
    public static final int navi_sapa_facility_gas_apollo_station_close;
    public static final int navi_sapa_facility_gas_eneos;
    public static final int navi_sapa_facility_gas_ide;
    public static final int navi_sapa_facility_gas_ide_close;
    public static final int navi_sapa_facility_gas_other_station_close;
    public static final int navi_sapa_facility_gas_shell;
    public static final int navi_sapa_facility_gas_shell_close;
    public static final int navi_sapa_facility_gas_solato;
    public static final int navi_sapa_facility_gas_solato_close;
    /**
     * Receives 2131231986. Its _disable form, a constant, is one above at 2131231987.
     */
    public static final int navi_sapa_facility_restaurant;
    /**
     * The four navi_sapa_status_ names receive 2131232000 to 2131232003, each 970 above the
     * guide_point_sapa_status_ constant with the same word.
     */
    public static final int navi_sapa_status_closed;
    public static final int navi_sapa_status_crowded;
    public static final int navi_sapa_status_empty;
    public static final int navi_sapa_status_full;
    /**
     * The five navi_traffic_ status names here fall into two runs, 2131232005 to 2131232006 and
     * 2131232009 to 2131232011. The constants navi_traffic_map_free_member and navi_traffic_none
     * sit between them.
     */
    public static final int navi_traffic_congest;
    public static final int navi_traffic_crowded;
    public static final int navi_traffic_prohibit;
    public static final int navi_traffic_regulate;
    public static final int navi_traffic_smooth;
    public static final int navi_wrong_entry_point;

    static {
        // Java requires each blank static final above to be assigned exactly once in this block.
        // Leaving one out or assigning one twice stops compilation, and no assignment reads
        // another field, so the order of these lines does not change any value.
        ic_rain_unlock = 2131231222;
        ic_map_cursor = 2131231166;
        logo_traffic_info = 2131231287;
        invisible_icon_resource = 2131231274;
        emergency_call_button_enable = 2131230989;
        emergency_call_button_disable = 2131230988;
        emergency_call_button_resend = 2131230990;
        suggest_new_route_line_change = 2131232264;
        suggest_new_route_line_continue = 2131232265;
        suggest_new_route_target_highway_background = 2131232266;
        suggest_new_route_target_ordinal_background = 2131232267;
        // Assignments from here to vector_wc follow declaration order. Their values rise in step
        // except where the declarations do, for example vector_house at 2131232431 after
        // vector_group at 2131232419.
        vector_arrow = 2131232329;
        vector_convenience_store = 2131232371;
        vector_current_position_off = 2131232377;
        vector_current_position_on = 2131232378;
        vector_drop_up = 2131232401;
        vector_dropdown = 2131232402;
        vector_gas_station = 2131232417;
        vector_group = 2131232419;
        vector_house = 2131232431;
        vector_layers = 2131232440;
        vector_location = 2131232443;
        vector_map_menu_close_button = 2131232453;
        vector_microphone = 2131232462;
        vector_minus = 2131232463;
        vector_navi_demo_pause = 2131232471;
        vector_navi_demo_resume = 2131232472;
        vector_navi_sapa_facility_bath = 2131232473;
        vector_navi_sapa_facility_cash_dispenser = 2131232474;
        vector_navi_sapa_facility_coin_car_wash = 2131232475;
        vector_navi_sapa_facility_coin_landry = 2131232476;
        vector_navi_sapa_facility_drug_store = 2131232478;
        vector_navi_sapa_facility_ev = 2131232479;
        vector_navi_sapa_facility_gasoline_stand = 2131232480;
        vector_navi_sapa_facility_highway_info_terminal = 2131232481;
        vector_navi_sapa_facility_highway_oasys = 2131232482;
        vector_navi_sapa_facility_more = 2131232483;
        vector_navi_sapa_facility_post = 2131232484;
        vector_navi_sapa_facility_restaurant = 2131232485;
        vector_navi_sapa_facility_restin = 2131232486;
        vector_navi_sapa_facility_shopping = 2131232487;
        vector_navi_sapa_facility_shower = 2131232488;
        vector_navi_sapa_facility_snack = 2131232489;
        vector_navi_sapa_facility_toilet_for_handicap = 2131232490;
        vector_other = 2131232509;
        vector_parking = 2131232511;
        vector_plus = 2131232517;
        vector_radar = 2131232522;
        vector_route_goal_medium = 2131232533;
        vector_route_via10_medium = 2131232540;
        vector_route_via1_medium = 2131232543;
        vector_route_via2_medium = 2131232546;
        vector_route_via3_medium = 2131232549;
        vector_route_via4_medium = 2131232552;
        vector_route_via5_medium = 2131232555;
        vector_route_via6_medium = 2131232558;
        vector_route_via7_medium = 2131232561;
        vector_route_via8_medium = 2131232564;
        vector_route_via9_medium = 2131232567;
        vector_search_gray = 2131232578;
        vector_star = 2131232587;
        vector_star_empty = 2131232588;
        vector_streetview_16dp = 2131232592;
        vector_travel_log_rec = 2131232605;
        vector_travel_log_start = 2131232606;
        vector_travel_log_stop = 2131232607;
        vector_travel_log_stop_error = 2131232608;
        vector_wc = 2131232619;
        // diesel is assigned last here but receives the lowest of the three gas price values,
        // 2131231143.
        ic_gas_price_highoctane = 2131231144;
        ic_gas_price_regular = 2131231145;
        ic_gas_price_diesel = 2131231143;
        rainfall_scale_item_learge = 2131232062;
        rainfall_scale_item_small = 2131232063;
        map_compass_base_3d = 2131231323;
        map_compass_needle = 2131231324;
        map_compass_northup = 2131231325;
        map_during_navi_map_menu_button = 2131231326;
        map_during_navi_map_remove_via_button = 2131231328;
        // The 22 navi_arrow_dir_ values are assigned in ascending order, one apart, from
        // 2131231748 to 2131231769.
        navi_arrow_dir_ferry = 2131231748;
        navi_arrow_dir_goal = 2131231749;
        navi_arrow_dir_ic = 2131231750;
        navi_arrow_dir_ic_in = 2131231751;
        navi_arrow_dir_ic_out = 2131231752;
        navi_arrow_dir_junction = 2131231753;
        navi_arrow_dir_pa = 2131231754;
        navi_arrow_dir_sa = 2131231755;
        navi_arrow_dir_sapa = 2131231756;
        navi_arrow_dir_sideway = 2131231757;
        navi_arrow_dir_spot = 2131231758;
        navi_arrow_dir_straight = 2131231759;
        navi_arrow_dir_tollgate = 2131231760;
        navi_arrow_dir_turn_hr = 2131231761;
        navi_arrow_dir_turn_l = 2131231762;
        navi_arrow_dir_turn_r = 2131231763;
        navi_arrow_dir_turn_sl = 2131231764;
        navi_arrow_dir_turn_sr = 2131231765;
        navi_arrow_dir_turn_tl = 2131231766;
        navi_arrow_dir_turn_tr = 2131231767;
        navi_arrow_dir_turn_u = 2131231768;
        navi_arrow_dir_via = 2131231769;
        navi_change_road_type_button_normal = 2131231772;
        navi_close_custom_area = 2131231774;
        navi_common_dir_ferry = 2131231775;
        navi_common_dir_goal = 2131231776;
        navi_common_dir_ic_in = 2131231778;
        navi_common_dir_ic_out = 2131231779;
        navi_common_dir_junction = 2131231780;
        navi_common_dir_pa = 2131231782;
        navi_common_dir_sa = 2131231783;
        navi_common_dir_sapa = 2131231784;
        navi_common_dir_sideway = 2131231785;
        navi_common_dir_straight = 2131231787;
        navi_common_dir_tollgate = 2131231788;
        navi_common_dir_turn_hr = 2131231789;
        navi_common_dir_turn_l = 2131231790;
        navi_common_dir_turn_r = 2131231791;
        navi_common_dir_turn_sl = 2131231792;
        navi_common_dir_turn_sr = 2131231793;
        navi_common_dir_turn_tl = 2131231794;
        navi_common_dir_turn_tr = 2131231795;
        navi_common_dir_turn_u = 2131231796;
        navi_common_dir_via = 2131231797;
        navi_express_gp_content_bg = 2131231809;
        navi_guide_image_close_button = 2131231815;
        navi_guide_image_open_button = 2131231816;
        // From here through navi_lane_unknown the 66 assignments rise by one each, from 2131231823
        // to 2131231888. Reordering or inserting a lane name here would not shift the other
        // values, since each number is written out.
        navi_lane_append_black_l = 2131231823;
        navi_lane_append_black_l_side = 2131231824;
        navi_lane_append_black_r = 2131231825;
        navi_lane_append_black_r_side = 2131231826;
        navi_lane_append_blue_l = 2131231827;
        navi_lane_append_blue_l_side = 2131231828;
        navi_lane_append_blue_r = 2131231829;
        navi_lane_append_blue_r_side = 2131231830;
        navi_lane_append_gray_l = 2131231831;
        navi_lane_append_gray_r = 2131231832;
        navi_lane_append_light_blue_l = 2131231833;
        navi_lane_append_light_blue_r = 2131231834;
        navi_lane_black_s = 2131231835;
        navi_lane_black_s_left_side = 2131231836;
        navi_lane_black_s_right_side = 2131231837;
        navi_lane_blue_s = 2131231838;
        navi_lane_blue_s_left_side = 2131231839;
        navi_lane_blue_s_right_side = 2131231840;
        navi_lane_gray_s = 2131231841;
        navi_lane_guide_list_append_blue_l = 2131231842;
        navi_lane_guide_list_append_blue_l_side = 2131231843;
        navi_lane_guide_list_append_blue_r = 2131231844;
        navi_lane_guide_list_append_blue_r_side = 2131231845;
        navi_lane_guide_list_blue_s = 2131231846;
        navi_lane_guide_list_blue_s_left_side = 2131231847;
        navi_lane_guide_list_blue_s_right_side = 2131231848;
        navi_lane_light_blue_s = 2131231849;
        navi_lane_normal_l = 2131231850;
        navi_lane_normal_l_sl = 2131231851;
        navi_lane_normal_l_tl = 2131231852;
        navi_lane_normal_r = 2131231853;
        navi_lane_normal_r_l = 2131231854;
        navi_lane_normal_r_sr = 2131231855;
        navi_lane_normal_r_tr = 2131231856;
        navi_lane_normal_s = 2131231857;
        navi_lane_normal_s_l = 2131231858;
        navi_lane_normal_s_r = 2131231859;
        navi_lane_normal_s_sl = 2131231860;
        navi_lane_normal_s_sr = 2131231861;
        navi_lane_normal_s_tl = 2131231862;
        navi_lane_normal_s_tr = 2131231863;
        navi_lane_normal_sl = 2131231864;
        navi_lane_normal_sr = 2131231865;
        navi_lane_normal_tl = 2131231866;
        navi_lane_normal_tr = 2131231867;
        navi_lane_normal_uturn = 2131231868;
        navi_lane_target_l = 2131231869;
        navi_lane_target_l_sl = 2131231870;
        navi_lane_target_l_tl = 2131231871;
        navi_lane_target_r = 2131231872;
        navi_lane_target_r_l = 2131231873;
        navi_lane_target_r_sr = 2131231874;
        navi_lane_target_r_tr = 2131231875;
        navi_lane_target_s = 2131231876;
        navi_lane_target_s_l = 2131231877;
        navi_lane_target_s_r = 2131231878;
        navi_lane_target_s_sl = 2131231879;
        navi_lane_target_s_sr = 2131231880;
        navi_lane_target_s_tl = 2131231881;
        navi_lane_target_s_tr = 2131231882;
        navi_lane_target_sl = 2131231883;
        navi_lane_target_sr = 2131231884;
        navi_lane_target_tl = 2131231885;
        navi_lane_target_tr = 2131231886;
        navi_lane_target_uturn = 2131231887;
        navi_lane_unknown = 2131231888;
        // Each value here is the matching navi_arrow_dir_ value above plus 143.
        navi_next_arrow_dir_ferry = 2131231891;
        navi_next_arrow_dir_goal = 2131231892;
        navi_next_arrow_dir_ic = 2131231893;
        navi_next_arrow_dir_ic_in = 2131231894;
        navi_next_arrow_dir_ic_out = 2131231895;
        navi_next_arrow_dir_junction = 2131231896;
        navi_next_arrow_dir_pa = 2131231897;
        navi_next_arrow_dir_sa = 2131231898;
        navi_next_arrow_dir_sapa = 2131231899;
        navi_next_arrow_dir_sideway = 2131231900;
        navi_next_arrow_dir_spot = 2131231901;
        navi_next_arrow_dir_straight = 2131231902;
        navi_next_arrow_dir_tollgate = 2131231903;
        navi_next_arrow_dir_turn_hr = 2131231904;
        navi_next_arrow_dir_turn_l = 2131231905;
        navi_next_arrow_dir_turn_r = 2131231906;
        navi_next_arrow_dir_turn_sl = 2131231907;
        navi_next_arrow_dir_turn_sr = 2131231908;
        navi_next_arrow_dir_turn_tl = 2131231909;
        navi_next_arrow_dir_turn_tr = 2131231910;
        navi_next_arrow_dir_turn_u = 2131231911;
        navi_next_arrow_dir_via = 2131231912;
        navi_open_custom_area = 2131231913;
        navi_open_custom_area_follow_highway_land = 2131231914;
        navi_open_custom_area_follow_highway_portrait = 2131231915;
        navi_open_custom_area_highway_land = 2131231916;
        navi_open_custom_area_highway_portrait = 2131231917;
        navi_ordinary_gp_content_bg = 2131231918;
        // Assigned in name order. The three-digit limits come first, so the smallest value,
        // 2131231923, belongs to speed_limit_100.
        navi_parts_common_speed_limit_100 = 2131231923;
        navi_parts_common_speed_limit_110 = 2131231924;
        navi_parts_common_speed_limit_120 = 2131231925;
        navi_parts_common_speed_limit_20 = 2131231926;
        navi_parts_common_speed_limit_30 = 2131231927;
        navi_parts_common_speed_limit_40 = 2131231928;
        navi_parts_common_speed_limit_50 = 2131231929;
        navi_parts_common_speed_limit_60 = 2131231930;
        navi_parts_common_speed_limit_70 = 2131231931;
        navi_parts_common_speed_limit_80 = 2131231932;
        navi_parts_common_speed_limit_bg = 2131231933;
        navi_parts_icon_recent_guide_point = 2131231936;
        navi_parts_icon_traffic_light = 2131231937;
        navi_sapa_facility_convenience_daily = 2131231952;
        navi_sapa_facility_convenience_familymart = 2131231953;
        navi_sapa_facility_convenience_lawson = 2131231954;
        navi_sapa_facility_convenience_lawson_close = 2131231955;
        navi_sapa_facility_convenience_ministop = 2131231956;
        navi_sapa_facility_convenience_other_close = 2131231957;
        navi_sapa_facility_convenience_seicomart = 2131231958;
        navi_sapa_facility_convenience_seven = 2131231959;
        navi_sapa_facility_convenience_seven_close = 2131231960;
        navi_sapa_facility_convenience_store = 2131231961;
        navi_sapa_facility_gas_apollo_station = 2131231965;
        navi_sapa_facility_gas_apollo_station_close = 2131231966;
        navi_sapa_facility_gas_eneos = 2131231967;
        navi_sapa_facility_gas_ide = 2131231968;
        navi_sapa_facility_gas_ide_close = 2131231969;
        navi_sapa_facility_gas_other_station_close = 2131231970;
        navi_sapa_facility_gas_shell = 2131231971;
        navi_sapa_facility_gas_shell_close = 2131231972;
        navi_sapa_facility_gas_solato = 2131231973;
        navi_sapa_facility_gas_solato_close = 2131231974;
        navi_sapa_facility_restaurant = 2131231986;
        // The four status values are consecutive, 2131232000 to 2131232003, in the order closed,
        // crowded, empty, full.
        navi_sapa_status_closed = 2131232000;
        navi_sapa_status_crowded = 2131232001;
        navi_sapa_status_empty = 2131232002;
        navi_sapa_status_full = 2131232003;
        navi_traffic_congest = 2131232005;
        navi_traffic_crowded = 2131232006;
        navi_traffic_prohibit = 2131232009;
        navi_traffic_regulate = 2131232010;
        navi_traffic_smooth = 2131232011;
        // This is the last assignment; once the block completes, class initialization is done and
        // every blank final holds its value. The JVM runs this block once, under its class
        // initialization lock, so a thread that reads one of these fields sees it already
        // assigned.
        navi_wrong_entry_point = 2131232017;
    }
}
