/*
 * Defines one int constant for each string key named in its field comments, so other code can
 * refer to a string by a named field instead of a bare number. Most fields get their value in
 * their own declaration; a smaller set is declared blank final and gets its value only in the
 * static initializer at the end of the class. That split matters to callers. Fields with a value
 * in the declaration are compile-time constants, which other classes inline and may use as switch
 * case labels. The blank ones are read from this class at run time once it has been initialized,
 * and cannot serve as case labels.
 */
package app.resource2;

/**
 * 文字列のリソースIDを参照するためのクラスです。
 *
 */
public final class StringResourceIds {

    /**
     * abbreviation_arrive_at
     */
    public static final int abbreviation_arrive_at = 2132017152;

    /**
     * abbreviation_departure_at
     */
    public static final int abbreviation_departure_at = 2132017153;

    /**
     * abc_action_bar_home_description
     */
    public static final int abc_action_bar_home_description = 2132017154;

    /**
     * abc_action_bar_up_description
     */
    public static final int abc_action_bar_up_description = 2132017155;

    /**
     * abc_action_menu_overflow_description
     */
    public static final int abc_action_menu_overflow_description = 2132017156;

    /**
     * abc_action_mode_done
     */
    public static final int abc_action_mode_done = 2132017157;

    /**
     * abc_activity_chooser_view_see_all
     */
    public static final int abc_activity_chooser_view_see_all = 2132017158;

    /**
     * abc_activitychooserview_choose_application
     */
    public static final int abc_activitychooserview_choose_application = 2132017159;

    /**
     * abc_capital_off
     */
    public static final int abc_capital_off = 2132017160;

    /**
     * abc_capital_on
     */
    public static final int abc_capital_on = 2132017161;

    /**
     * abc_menu_alt_shortcut_label
     */
    public static final int abc_menu_alt_shortcut_label = 2132017162;

    /**
     * abc_menu_ctrl_shortcut_label
     */
    public static final int abc_menu_ctrl_shortcut_label = 2132017163;

    /**
     * abc_menu_delete_shortcut_label
     */
    public static final int abc_menu_delete_shortcut_label = 2132017164;

    /**
     * abc_menu_enter_shortcut_label
     */
    public static final int abc_menu_enter_shortcut_label = 2132017165;

    /**
     * abc_menu_function_shortcut_label
     */
    public static final int abc_menu_function_shortcut_label = 2132017166;

    /**
     * abc_menu_meta_shortcut_label
     */
    public static final int abc_menu_meta_shortcut_label = 2132017167;

    /**
     * abc_menu_shift_shortcut_label
     */
    public static final int abc_menu_shift_shortcut_label = 2132017168;

    /**
     * abc_menu_space_shortcut_label
     */
    public static final int abc_menu_space_shortcut_label = 2132017169;

    /**
     * abc_menu_sym_shortcut_label
     */
    public static final int abc_menu_sym_shortcut_label = 2132017170;

    /**
     * abc_prepend_shortcut_label
     */
    public static final int abc_prepend_shortcut_label = 2132017171;

    /**
     * abc_search_hint
     */
    public static final int abc_search_hint = 2132017172;

    /**
     * abc_searchview_description_clear
     */
    public static final int abc_searchview_description_clear = 2132017173;

    /**
     * abc_searchview_description_query
     */
    public static final int abc_searchview_description_query = 2132017174;

    /**
     * abc_searchview_description_search
     */
    public static final int abc_searchview_description_search = 2132017175;

    /**
     * abc_searchview_description_submit
     */
    public static final int abc_searchview_description_submit = 2132017176;

    /**
     * abc_searchview_description_voice
     */
    public static final int abc_searchview_description_voice = 2132017177;

    /**
     * abc_shareactionprovider_share_with
     */
    public static final int abc_shareactionprovider_share_with = 2132017178;

    /**
     * abc_shareactionprovider_share_with_application
     */
    public static final int abc_shareactionprovider_share_with_application = 2132017179;

    /**
     * abc_toolbar_collapse_description
     */
    public static final int abc_toolbar_collapse_description = 2132017180;

    /**
     * action_sheet_close
     */
    public static final int action_sheet_close = 2132017188;

    /**
     * address
     */
    public static final int address = 2132017189;

    /**
     * address_banchi
     */
    public static final int address_banchi = 2132017190;

    /**
     * address_chome
     */
    public static final int address_chome = 2132017191;

    /**
     * address_gou
     */
    public static final int address_gou = 2132017192;

    /**
     * androidx_startup
     */
    public static final int androidx_startup = 2132017205;

    /**
     * app_name
     */
    public static final int app_name = 2132017207;

    /**
     * appbar_scrolling_view_behavior
     */
    public static final int appbar_scrolling_view_behavior = 2132017209;

    /**
     * around_area
     */
    public static final int around_area = 2132017213;

    /**
     * around_area_failed_message
     */
    public static final int around_area_failed_message;

    /**
     * around_area_gas_price_map
     */
    public static final int around_area_gas_price_map;

    /**
     * around_location
     */
    public static final int around_location = 2132017216;

    /**
     * arrive
     */
    public static final int arrive = 2132017217;

    /**
     * arrive_at
     */
    public static final int arrive_at = 2132017218;

    /**
     * assets_json_prefecture
     */
    public static final int assets_json_prefecture = 2132017220;

    /**
     * autofill
     */
    public static final int autofill = 2132017305;

    /**
     * back
     */
    public static final int back = 2132017309;

    /**
     * back_to
     */
    public static final int back_to = 2132017310;

    /**
     * bike_parking_filter_capacity_over_10
     */
    public static final int bike_parking_filter_capacity_over_10 = 2132017325;

    /**
     * bike_parking_filter_displacement_from_51_to_125cc
     */
    public static final int bike_parking_filter_displacement_from_51_to_125cc = 2132017326;

    /**
     * bike_parking_filter_displacement_over_126cc
     */
    public static final int bike_parking_filter_displacement_over_126cc = 2132017327;

    /**
     * bike_parking_filter_displacement_under_50cc
     */
    public static final int bike_parking_filter_displacement_under_50cc = 2132017328;

    /**
     * bike_parking_filter_distance_1km
     */
    public static final int bike_parking_filter_distance_1km = 2132017329;

    /**
     * bike_parking_filter_distance_2km
     */
    public static final int bike_parking_filter_distance_2km = 2132017330;

    /**
     * bike_parking_filter_distance_500m
     */
    public static final int bike_parking_filter_distance_500m = 2132017331;

    /**
     * bike_parking_filter_free_time
     */
    public static final int bike_parking_filter_free_time = 2132017332;

    /**
     * bike_parking_filter_with_bicycle_parking
     */
    public static final int bike_parking_filter_with_bicycle_parking = 2132017333;

    /**
     * bottom_sheet_behavior
     */
    public static final int bottom_sheet_behavior = 2132017409;

    /**
     * bottomsheet_action_collapse
     */
    public static final int bottomsheet_action_collapse = 2132017418;

    /**
     * bottomsheet_action_expand
     */
    public static final int bottomsheet_action_expand = 2132017419;

    /**
     * bottomsheet_action_expand_halfway
     */
    public static final int bottomsheet_action_expand_halfway = 2132017420;

    /**
     * bottomsheet_drag_handle_clicked
     */
    public static final int bottomsheet_drag_handle_clicked = 2132017421;

    /**
     * bottomsheet_drag_handle_content_description
     */
    public static final int bottomsheet_drag_handle_content_description = 2132017422;

    /**
     * button_type_spot_detail_add_via
     */
    public static final int button_type_spot_detail_add_via = 2132017423;

    /**
     * button_type_spot_detail_go
     */
    public static final int button_type_spot_detail_go = 2132017424;

    /**
     * button_type_spot_detail_goal
     */
    public static final int button_type_spot_detail_goal = 2132017425;

    /**
     * button_type_spot_detail_start
     */
    public static final int button_type_spot_detail_start = 2132017426;

    /**
     * button_type_spot_detail_via
     */
    public static final int button_type_spot_detail_via = 2132017427;

    /**
     * button_type_spot_search_go
     */
    public static final int button_type_spot_search_go = 2132017428;

    /**
     * button_type_spot_search_goal
     */
    public static final int button_type_spot_search_goal = 2132017429;

    /**
     * button_type_spot_search_start
     */
    public static final int button_type_spot_search_start = 2132017430;

    /**
     * button_type_spot_search_via
     */
    public static final int button_type_spot_search_via = 2132017431;

    /**
     * call_notification_answer_action
     */
    public static final int call_notification_answer_action = 2132017432;

    /**
     * call_notification_answer_video_action
     */
    public static final int call_notification_answer_video_action = 2132017433;

    /**
     * call_notification_decline_action
     */
    public static final int call_notification_decline_action = 2132017434;

    /**
     * call_notification_hang_up_action
     */
    public static final int call_notification_hang_up_action = 2132017435;

    /**
     * call_notification_incoming_text
     */
    public static final int call_notification_incoming_text = 2132017436;

    /**
     * call_notification_ongoing_text
     */
    public static final int call_notification_ongoing_text = 2132017437;

    /**
     * call_notification_screening_text
     */
    public static final int call_notification_screening_text = 2132017438;

    /**
     * call_phone_error_message
     */
    public static final int call_phone_error_message = 2132017439;

    /**
     * callout_present_spot
     */
    public static final int callout_present_spot = 2132017440;

    /**
     * callout_reserve_parking
     */
    public static final int callout_reserve_parking = 2132017441;

    /**
     * cancel
     */
    public static final int cancel;

    /**
     * category_nothing
     */
    public static final int category_nothing = 2132017449;

    /**
     * category_top_type_convenience
     */
    public static final int category_top_type_convenience = 2132017482;

    /**
     * category_top_type_ev_station
     */
    public static final int category_top_type_ev_station = 2132017483;

    /**
     * category_top_type_fashion
     */
    public static final int category_top_type_fashion = 2132017484;

    /**
     * category_top_type_gas
     */
    public static final int category_top_type_gas = 2132017485;

    /**
     * category_top_type_gourmet
     */
    public static final int category_top_type_gourmet = 2132017486;

    /**
     * category_top_type_life
     */
    public static final int category_top_type_life = 2132017487;

    /**
     * category_top_type_parking
     */
    public static final int category_top_type_parking = 2132017488;

    /**
     * category_top_type_play
     */
    public static final int category_top_type_play = 2132017489;

    /**
     * category_top_type_road_station
     */
    public static final int category_top_type_road_station = 2132017490;

    /**
     * category_top_type_shopping
     */
    public static final int category_top_type_shopping = 2132017491;

    /**
     * category_top_type_stay
     */
    public static final int category_top_type_stay = 2132017492;

    /**
     * category_top_type_toilet
     */
    public static final int category_top_type_toilet = 2132017493;

    /**
     * category_top_type_traffic
     */
    public static final int category_top_type_traffic = 2132017494;

    /**
     * category_top_type_travel
     */
    public static final int category_top_type_travel = 2132017495;

    /**
     * centimeter_long
     */
    public static final int centimeter_long = 2132017496;

    /**
     * change
     */
    public static final int change = 2132017497;

    /**
     * change_complete
     */
    public static final int change_complete = 2132017498;

    /**
     * change_setting_error
     */
    public static final int change_setting_error = 2132017503;

    /**
     * character_counter_content_description
     */
    public static final int character_counter_content_description = 2132017504;

    /**
     * character_counter_overflowed_content_description
     */
    public static final int character_counter_overflowed_content_description = 2132017505;

    /**
     * character_counter_pattern
     */
    public static final int character_counter_pattern = 2132017506;

    /**
     * clear
     */
    public static final int clear = 2132017518;

    /**
     * clear_text_end_icon_content_description
     */
    public static final int clear_text_end_icon_content_description = 2132017521;

    /**
     * close
     */
    public static final int close = 2132017523;

    /**
     * close_drawer
     */
    public static final int close_drawer = 2132017524;

    /**
     * close_parenthesis
     */
    public static final int close_parenthesis = 2132017525;

    /**
     * close_sheet
     */
    public static final int close_sheet = 2132017526;

    /**
     * co2
     */
    public static final int co2 = 2132017527;

    /**
     * common_google_play_services_enable_button
     */
    public static final int common_google_play_services_enable_button = 2132017535;

    /**
     * common_google_play_services_enable_text
     */
    public static final int common_google_play_services_enable_text = 2132017536;

    /**
     * common_google_play_services_enable_title
     */
    public static final int common_google_play_services_enable_title = 2132017537;

    /**
     * common_google_play_services_install_button
     */
    public static final int common_google_play_services_install_button = 2132017538;

    /**
     * common_google_play_services_install_text
     */
    public static final int common_google_play_services_install_text = 2132017539;

    /**
     * common_google_play_services_install_title
     */
    public static final int common_google_play_services_install_title = 2132017540;

    /**
     * common_google_play_services_notification_channel_name
     */
    public static final int common_google_play_services_notification_channel_name = 2132017541;

    /**
     * common_google_play_services_notification_ticker
     */
    public static final int common_google_play_services_notification_ticker = 2132017542;

    /**
     * common_google_play_services_unknown_issue
     */
    public static final int common_google_play_services_unknown_issue = 2132017543;

    /**
     * common_google_play_services_unsupported_text
     */
    public static final int common_google_play_services_unsupported_text = 2132017544;

    /**
     * common_google_play_services_update_button
     */
    public static final int common_google_play_services_update_button = 2132017545;

    /**
     * common_google_play_services_update_text
     */
    public static final int common_google_play_services_update_text = 2132017546;

    /**
     * common_google_play_services_update_title
     */
    public static final int common_google_play_services_update_title = 2132017547;

    /**
     * common_google_play_services_updating_text
     */
    public static final int common_google_play_services_updating_text = 2132017548;

    /**
     * common_google_play_services_wear_update_text
     */
    public static final int common_google_play_services_wear_update_text = 2132017549;

    /**
     * common_open_on_phone
     */
    public static final int common_open_on_phone = 2132017552;

    /**
     * common_signin_button_text
     */
    public static final int common_signin_button_text = 2132017555;

    /**
     * common_signin_button_text_long
     */
    public static final int common_signin_button_text_long = 2132017556;

    /**
     * confirmation
     */
    public static final int confirmation = 2132017559;

    /**
     * consumption
     */
    public static final int consumption = 2132017562;

    /**
     * content_description_back
     */
    public static final int content_description_back = 2132017563;

    /**
     * content_description_close
     */
    public static final int content_description_close = 2132017564;

    /**
     * content_description_gas_heat_map
     */
    public static final int content_description_gas_heat_map = 2132017565;

    /**
     * content_description_gas_swipe
     */
    public static final int content_description_gas_swipe = 2132017566;

    /**
     * contents_voice_no_any_recognize_app
     */
    public static final int contents_voice_no_any_recognize_app = 2132017567;

    /**
     * contents_voice_result_default_text
     */
    public static final int contents_voice_result_default_text = 2132017568;

    /**
     * convini
     */
    public static final int convini;

    /**
     * copy_toast_msg
     */
    public static final int copy_toast_msg = 2132017570;

    /**
     * count
     */
    public static final int count = 2132017571;

    /**
     * current_spot
     */
    public static final int current_spot = 2132017572;

    /**
     * current_time
     */
    public static final int current_time = 2132017573;

    /**
     * decision
     */
    public static final int decision = 2132017581;

    /**
     * default_error_message
     */
    public static final int default_error_message = 2132017582;

    /**
     * default_popup_window_title
     */
    public static final int default_popup_window_title = 2132017583;

    /**
     * delete
     */
    public static final int delete = 2132017585;

    /**
     * delete_my_folder
     */
    public static final int delete_my_folder = 2132017588;

    /**
     * delete_my_spot
     */
    public static final int delete_my_spot = 2132017589;

    /**
     * delete_my_spot_confirm_message
     */
    public static final int delete_my_spot_confirm_message = 2132017590;

    /**
     * delete_my_spot_conrifm_title
     */
    public static final int delete_my_spot_conrifm_title = 2132017591;

    /**
     * departure
     */
    public static final int departure = 2132017592;

    /**
     * departure_at
     */
    public static final int departure_at = 2132017593;

    /**
     * departure_spot
     */
    public static final int departure_spot = 2132017594;

    /**
     * description_zoom_in
     */
    public static final int description_zoom_in;

    /**
     * description_zoom_out
     */
    public static final int description_zoom_out;

    /**
     * destination
     */
    public static final int destination = 2132017607;

    /**
     * destination_spot
     */
    public static final int destination_spot = 2132017608;

    /**
     * detour_route_suggest_message
     */
    public static final int detour_route_suggest_message = 2132017612;

    /**
     * dialog_map_traffic_road_type_highway
     */
    public static final int dialog_map_traffic_road_type_highway = 2132017627;

    /**
     * dialog_map_traffic_road_type_local
     */
    public static final int dialog_map_traffic_road_type_local = 2132017628;

    /**
     * diff_minute
     */
    public static final int diff_minute = 2132017635;

    /**
     * diff_plus
     */
    public static final int diff_plus = 2132017636;

    /**
     * displacement_class_value_large_lower_half
     */
    public static final int displacement_class_value_large_lower_half = 2132017637;

    /**
     * displacement_class_value_large_upper_half
     */
    public static final int displacement_class_value_large_upper_half = 2132017638;

    /**
     * displacement_class_value_moped_1_half
     */
    public static final int displacement_class_value_moped_1_half = 2132017639;

    /**
     * displacement_class_value_moped_2_half
     */
    public static final int displacement_class_value_moped_2_half = 2132017640;

    /**
     * displacement_class_value_none
     */
    public static final int displacement_class_value_none = 2132017641;

    /**
     * displacement_class_value_standard_lower_half
     */
    public static final int displacement_class_value_standard_lower_half = 2132017642;

    /**
     * displacement_class_value_standard_upper_half
     */
    public static final int displacement_class_value_standard_upper_half = 2132017643;

    /**
     * district
     */
    public static final int district;

    /**
     * do_delete
     */
    public static final int do_delete = 2132017647;

    /**
     * do_edit
     */
    public static final int do_edit = 2132017648;

    /**
     * do_it_later
     */
    public static final int do_it_later = 2132017649;

    /**
     * do_move
     */
    public static final int do_move = 2132017650;

    /**
     * do_register
     */
    public static final int do_register = 2132017651;

    /**
     * do_save
     */
    public static final int do_save = 2132017652;

    /**
     * do_setting
     */
    public static final int do_setting = 2132017653;

    /**
     * done_delete
     */
    public static final int done_delete = 2132017655;

    /**
     * dropdown_menu
     */
    public static final int dropdown_menu = 2132017657;

    /**
     * duplicated_my_folder
     */
    public static final int duplicated_my_folder = 2132017660;

    /**
     * duplicated_my_spot
     */
    public static final int duplicated_my_spot = 2132017661;

    /**
     * edit
     */
    public static final int edit = 2132017662;

    /**
     * engine_cc
     */
    public static final int engine_cc = 2132017727;

    /**
     * engine_kw
     */
    public static final int engine_kw = 2132017728;

    /**
     * error_a11y_label
     */
    public static final int error_a11y_label = 2132017729;

    /**
     * error_icon_content_description
     */
    public static final int error_icon_content_description = 2132017730;

    /**
     * event_credit_card_unusable
     */
    public static final int event_credit_card_unusable = 2132017734;

    /**
     * event_credit_card_usable
     */
    public static final int event_credit_card_usable = 2132017735;

    /**
     * ex_my_spot_title
     */
    public static final int ex_my_spot_title = 2132017739;

    /**
     * exist
     */
    public static final int exist = 2132017740;

    /**
     * exist_parking_around_goal
     */
    public static final int exist_parking_around_goal = 2132017741;

    /**
     * exposed_dropdown_menu_content_description
     */
    public static final int exposed_dropdown_menu_content_description = 2132017742;

    /**
     * fab_transformation_scrim_behavior
     */
    public static final int fab_transformation_scrim_behavior = 2132017743;

    /**
     * fab_transformation_sheet_behavior
     */
    public static final int fab_transformation_sheet_behavior = 2132017744;

    /**
     * failed_delete
     */
    public static final int failed_delete = 2132017746;

    /**
     * failed_register
     */
    public static final int failed_register = 2132017748;

    /**
     * failure_delete_my_folder
     */
    public static final int failure_delete_my_folder = 2132017749;

    /**
     * failure_delete_my_spot
     */
    public static final int failure_delete_my_spot = 2132017750;

    /**
     * fallback_menu_item_copy_link
     */
    public static final int fallback_menu_item_copy_link = 2132017751;

    /**
     * fallback_menu_item_open_in_browser
     */
    public static final int fallback_menu_item_open_in_browser = 2132017752;

    /**
     * fallback_menu_item_share_link
     */
    public static final int fallback_menu_item_share_link = 2132017753;

    /**
     * fare
     */
    public static final int fare = 2132017754;

    /**
     * fcm_fallback_notification_channel_label
     */
    public static final int fcm_fallback_notification_channel_label = 2132017765;

    /**
     * filter
     */
    public static final int filter = 2132017806;

    /**
     * folder
     */
    public static final int folder = 2132017812;

    /**
     * folder_icon
     */
    public static final int folder_icon = 2132017813;

    /**
     * format
     */
    public static final int format = 2132017814;

    /**
     * free_word_filter_distance
     */
    public static final int free_word_filter_distance = 2132017821;

    /**
     * free_word_filter_recommended
     */
    public static final int free_word_filter_recommended = 2132017822;

    /**
     * fuel
     */
    public static final int fuel = 2132017851;

    /**
     * fuel_economy_unit
     */
    public static final int fuel_economy_unit = 2132017853;

    /**
     * fuel_unit
     */
    public static final int fuel_unit = 2132017854;

    /**
     * gas
     */
    public static final int gas;

    /**
     * gas_price_map_draw
     */
    public static final int gas_price_map_draw = 2132017881;

    /**
     * gas_price_map_filter_member_price_type_cash
     */
    public static final int gas_price_map_filter_member_price_type_cash = 2132017882;

    /**
     * gas_price_map_filter_member_price_type_member
     */
    public static final int gas_price_map_filter_member_price_type_member = 2132017883;

    /**
     * gas_price_map_filter_update_date_type_last14
     */
    public static final int gas_price_map_filter_update_date_type_last14 = 2132017884;

    /**
     * gas_price_map_filter_update_date_type_last3
     */
    public static final int gas_price_map_filter_update_date_type_last3 = 2132017885;

    /**
     * gas_price_map_filter_update_date_type_last7
     */
    public static final int gas_price_map_filter_update_date_type_last7 = 2132017886;

    /**
     * gas_price_map_sample_title
     */
    public static final int gas_price_map_sample_title = 2132017887;

    /**
     * gas_price_map_title
     */
    public static final int gas_price_map_title = 2132017888;

    /**
     * gas_price_map_usage_price_from
     */
    public static final int gas_price_map_usage_price_from;

    /**
     * gas_price_map_usage_price_to
     */
    public static final int gas_price_map_usage_price_to;

    /**
     * gas_station_search_condition_all
     */
    public static final int gas_station_search_condition_all = 2132017893;

    /**
     * gas_station_search_condition_option_adblue
     */
    public static final int gas_station_search_condition_option_adblue = 2132017894;

    /**
     * gas_station_search_condition_option_open_24
     */
    public static final int gas_station_search_condition_option_open_24;

    /**
     * gas_station_search_condition_option_shower
     */
    public static final int gas_station_search_condition_option_shower = 2132017896;

    /**
     * gas_station_search_condition_option_truck_carwash
     */
    public static final int gas_station_search_condition_option_truck_carwash = 2132017897;

    /**
     * gas_station_search_condition_option_vehicle_inspection
     */
    public static final int gas_station_search_condition_option_vehicle_inspection = 2132017898;

    /**
     * gas_station_search_condition_service_type_full
     */
    public static final int gas_station_search_condition_service_type_full = 2132017899;

    /**
     * gas_station_search_condition_service_type_self
     */
    public static final int gas_station_search_condition_service_type_self = 2132017900;

    /**
     * gas_station_search_condition_sort_cheap
     */
    public static final int gas_station_search_condition_sort_cheap = 2132017901;

    /**
     * gas_station_search_condition_sort_distance
     */
    public static final int gas_station_search_condition_sort_distance = 2132017902;

    /**
     * group_drive
     */
    public static final int group_drive;

    /**
     * group_drive_added_new_member
     */
    public static final int group_drive_added_new_member = 2132017910;

    /**
     * group_drive_call_out_arrival_time
     */
    public static final int group_drive_call_out_arrival_time = 2132017911;

    /**
     * group_drive_error_message_default
     */
    public static final int group_drive_error_message_default = 2132017965;

    /**
     * group_drive_leaved_member
     */
    public static final int group_drive_leaved_member = 2132017976;

    /**
     * group_drive_limit_notification_message
     */
    public static final int group_drive_limit_notification_message = 2132017977;

    /**
     * group_drive_limit_notification_title
     */
    public static final int group_drive_limit_notification_title = 2132017978;

    /**
     * group_drive_route_status_arrive
     */
    public static final int group_drive_route_status_arrive = 2132017979;

    /**
     * group_drive_route_status_before
     */
    public static final int group_drive_route_status_before = 2132017980;

    /**
     * group_drive_route_status_moving
     */
    public static final int group_drive_route_status_moving = 2132017981;

    /**
     * group_drive_route_status_pausing
     */
    public static final int group_drive_route_status_pausing = 2132017982;

    /**
     * help
     */
    public static final int help = 2132017994;

    /**
     * hide_bottom_view_on_scroll_behavior
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2132018005;

    /**
     * highway_wrong_entry_nearest_guide_label
     */
    public static final int highway_wrong_entry_nearest_guide_label;

    /**
     * home_spot
     */
    public static final int home_spot = 2132018010;

    /**
     * hook_turn_need
     */
    public static final int hook_turn_need = 2132018011;

    /**
     * hook_turn_prohibited
     */
    public static final int hook_turn_prohibited = 2132018012;

    /**
     * hour
     */
    public static final int hour;

    /**
     * hour_minute
     */
    public static final int hour_minute = 2132018014;

    /**
     * hour_time
     */
    public static final int hour_time = 2132018015;

    /**
     * ic_change_in
     */
    public static final int ic_change_in = 2132018023;

    /**
     * ic_change_out
     */
    public static final int ic_change_out = 2132018024;

    /**
     * icon_content_description
     */
    public static final int icon_content_description = 2132018025;

    /**
     * identification
     */
    public static final int identification = 2132018026;

    /**
     * illegalstateexception_reboot_message
     */
    public static final int illegalstateexception_reboot_message = 2132018027;

    /**
     * in_progress
     */
    public static final int in_progress = 2132018028;

    /**
     * indeterminate
     */
    public static final int indeterminate = 2132018029;

    /**
     * item_view_role_description
     */
    public static final int item_view_role_description = 2132018058;

    /**
     * kilo_gram
     */
    public static final int kilo_gram = 2132018059;

    /**
     * kilo_gram_unit
     */
    public static final int kilo_gram_unit = 2132018060;

    /**
     * kilo_meter
     */
    public static final int kilo_meter = 2132018061;

    /**
     * kilo_meter_long
     */
    public static final int kilo_meter_long = 2132018062;

    /**
     * kilo_meter_long_no_unit
     */
    public static final int kilo_meter_long_no_unit = 2132018063;

    /**
     * kilo_meter_no_unit
     */
    public static final int kilo_meter_no_unit = 2132018064;

    /**
     * kilo_meter_unit
     */
    public static final int kilo_meter_unit = 2132018065;

    /**
     * label_address_search_lower
     */
    public static final int label_address_search_lower = 2132018066;

    /**
     * label_address_search_top
     */
    public static final int label_address_search_top = 2132018067;

    /**
     * label_beginner_register_license_detect
     */
    public static final int label_beginner_register_license_detect = 2132018068;

    /**
     * label_beginner_register_license_detect_error
     */
    public static final int label_beginner_register_license_detect_error = 2132018069;

    /**
     * label_beginner_register_license_detect_result
     */
    public static final int label_beginner_register_license_detect_result = 2132018070;

    /**
     * label_beginner_register_password
     */
    public static final int label_beginner_register_password = 2132018071;

    /**
     * label_beginner_register_top
     */
    public static final int label_beginner_register_top = 2132018072;

    /**
     * label_category_condition
     */
    public static final int label_category_condition = 2132018074;

    /**
     * label_category_result_filter
     */
    public static final int label_category_result_filter = 2132018075;

    /**
     * label_category_search_result
     */
    public static final int label_category_search_result = 2132018076;

    /**
     * label_category_search_sub
     */
    public static final int label_category_search_sub = 2132018077;

    /**
     * label_category_search_top
     */
    public static final int label_category_search_top = 2132018078;

    /**
     * label_change_dark_mode
     */
    public static final int label_change_dark_mode = 2132018079;

    /**
     * label_city_search
     */
    public static final int label_city_search = 2132018080;

    /**
     * label_delete_history
     */
    public static final int label_delete_history = 2132018081;

    /**
     * label_discount_parking_list
     */
    public static final int label_discount_parking_list = 2132018082;

    /**
     * label_drive_log_list
     */
    public static final int label_drive_log_list = 2132018083;

    /**
     * label_drive_log_permission
     */
    public static final int label_drive_log_permission = 2132018084;

    /**
     * label_first_boot_app_license
     */
    public static final int label_first_boot_app_license = 2132018086;

    /**
     * label_first_boot_app_permission
     */
    public static final int label_first_boot_app_permission = 2132018087;

    /**
     * label_free_word_result
     */
    public static final int label_free_word_result = 2132018088;

    /**
     * label_free_word_top
     */
    public static final int label_free_word_top = 2132018089;

    /**
     * label_from_map_select
     */
    public static final int label_from_map_select = 2132018090;

    /**
     * label_goal_around_parking_result
     */
    public static final int label_goal_around_parking_result = 2132018091;

    /**
     * label_goal_around_parking_search
     */
    public static final int label_goal_around_parking_search = 2132018092;

    /**
     * label_group_drive_detail
     */
    public static final int label_group_drive_detail = 2132018093;

    /**
     * label_group_drive_edit
     */
    public static final int label_group_drive_edit = 2132018094;

    /**
     * label_group_drive_map
     */
    public static final int label_group_drive_map = 2132018095;

    /**
     * label_group_drive_top
     */
    public static final int label_group_drive_top = 2132018096;

    /**
     * label_help_top
     */
    public static final int label_help_top = 2132018097;

    /**
     * label_map_customize
     */
    public static final int label_map_customize = 2132018098;

    /**
     * label_my_area_select_from_map
     */
    public static final int label_my_area_select_from_map = 2132018099;

    /**
     * label_my_page
     */
    public static final int label_my_page = 2132018100;

    /**
     * label_my_spot_edit
     */
    public static final int label_my_spot_edit = 2132018101;

    /**
     * label_my_spot_multi_select
     */
    public static final int label_my_spot_multi_select = 2132018102;

    /**
     * label_my_spot_my_folder
     */
    public static final int label_my_spot_my_folder = 2132018103;

    /**
     * label_my_spot_my_folder_edit
     */
    public static final int label_my_spot_my_folder_edit = 2132018104;

    /**
     * label_my_spot_my_folder_spot_list
     */
    public static final int label_my_spot_my_folder_spot_list = 2132018105;

    /**
     * label_my_spot_search
     */
    public static final int label_my_spot_search = 2132018106;

    /**
     * label_my_spot_select
     */
    public static final int label_my_spot_select = 2132018107;

    /**
     * label_new_spot_opinion
     */
    public static final int label_new_spot_opinion = 2132018108;

    /**
     * label_opinion_detail_fragment
     */
    public static final int label_opinion_detail_fragment = 2132018109;

    /**
     * label_other_top
     */
    public static final int label_other_top = 2132018110;

    /**
     * label_phone_number_search_result
     */
    public static final int label_phone_number_search_result = 2132018111;

    /**
     * label_phone_number_search_top
     */
    public static final int label_phone_number_search_top = 2132018112;

    /**
     * label_prefecture_search
     */
    public static final int label_prefecture_search = 2132018113;

    /**
     * label_profile
     */
    public static final int label_profile = 2132018114;

    /**
     * label_regulation_opinion
     */
    public static final int label_regulation_opinion = 2132018115;

    /**
     * label_route_search
     */
    public static final int label_route_search = 2132018116;

    /**
     * label_route_search_result
     */
    public static final int label_route_search_result = 2132018117;

    /**
     * label_route_simulation
     */
    public static final int label_route_simulation = 2132018118;

    /**
     * label_route_spot_search
     */
    public static final int label_route_spot_search = 2132018119;

    /**
     * label_setting_android_auto
     */
    public static final int label_setting_android_auto = 2132018120;

    /**
     * label_setting_application
     */
    public static final int label_setting_application = 2132018121;

    /**
     * label_setting_charge_division
     */
    public static final int label_setting_charge_division = 2132018122;

    /**
     * label_setting_data_manage
     */
    public static final int label_setting_data_manage = 2132018123;

    /**
     * label_setting_guidance
     */
    public static final int label_setting_guidance = 2132018124;

    /**
     * label_setting_map
     */
    public static final int label_setting_map = 2132018125;

    /**
     * label_setting_map_icon
     */
    public static final int label_setting_map_icon = 2132018126;

    /**
     * label_setting_map_icon_detail
     */
    public static final int label_setting_map_icon_detail = 2132018127;

    /**
     * label_setting_my_spot_map_icon_detail
     */
    public static final int label_setting_my_spot_map_icon_detail = 2132018128;

    /**
     * label_setting_navigation
     */
    public static final int label_setting_navigation = 2132018129;

    /**
     * label_setting_regulation_division
     */
    public static final int label_setting_regulation_division = 2132018130;

    /**
     * label_setting_route_search
     */
    public static final int label_setting_route_search = 2132018131;

    /**
     * label_setting_route_search_priority
     */
    public static final int label_setting_route_search_priority = 2132018132;

    /**
     * label_setting_search_alongside
     */
    public static final int label_setting_search_alongside = 2132018133;

    /**
     * label_setting_top
     */
    public static final int label_setting_top = 2132018134;

    /**
     * label_setting_velocity
     */
    public static final int label_setting_velocity = 2132018135;

    /**
     * label_show_map
     */
    public static final int label_show_map = 2132018136;

    /**
     * label_spot_detail
     */
    public static final int label_spot_detail = 2132018137;

    /**
     * label_spot_tenant_list
     */
    public static final int label_spot_tenant_list = 2132018138;

    /**
     * label_this_app
     */
    public static final int label_this_app = 2132018139;

    /**
     * label_traffic_map
     */
    public static final int label_traffic_map = 2132018141;

    /**
     * label_traffic_text_highway
     */
    public static final int label_traffic_text_highway = 2132018142;

    /**
     * label_traffic_text_map
     */
    public static final int label_traffic_text_map = 2132018143;

    /**
     * label_traffic_text_ordinary
     */
    public static final int label_traffic_text_ordinary = 2132018144;

    /**
     * label_traffic_text_road
     */
    public static final int label_traffic_text_road = 2132018145;

    /**
     * label_traffic_text_top
     */
    public static final int label_traffic_text_top = 2132018146;

    /**
     * label_travel_top
     */
    public static final int label_travel_top = 2132018147;

    /**
     * label_user_location_setting
     */
    public static final int label_user_location_setting = 2132018148;

    /**
     * label_user_location_store
     */
    public static final int label_user_location_store = 2132018149;

    /**
     * label_vehicle_charge_division_list
     */
    public static final int label_vehicle_charge_division_list = 2132018150;

    /**
     * label_vehicle_edit
     */
    public static final int label_vehicle_edit = 2132018151;

    /**
     * label_vehicle_free_word_search
     */
    public static final int label_vehicle_free_word_search = 2132018152;

    /**
     * label_vehicle_maker_list
     */
    public static final int label_vehicle_maker_list = 2132018153;

    /**
     * label_vehicle_number_plate_confirm
     */
    public static final int label_vehicle_number_plate_confirm = 2132018154;

    /**
     * label_vehicle_number_plate_detect
     */
    public static final int label_vehicle_number_plate_detect = 2132018155;

    /**
     * label_vehicle_qr_light
     */
    public static final int label_vehicle_qr_light = 2132018156;

    /**
     * label_vehicle_register_info
     */
    public static final int label_vehicle_register_info = 2132018157;

    /**
     * label_vehicle_register_top
     */
    public static final int label_vehicle_register_top = 2132018158;

    /**
     * label_vehicle_spec_list
     */
    public static final int label_vehicle_spec_list = 2132018159;

    /**
     * label_vehicle_type_list
     */
    public static final int label_vehicle_type_list = 2132018160;

    /**
     * label_web_opinion
     */
    public static final int label_web_opinion = 2132018161;

    /**
     * label_web_view
     */
    public static final int label_web_view = 2132018162;

    /**
     * label_web_view_member_induction
     */
    public static final int label_web_view_member_induction = 2132018163;

    /**
     * label_whole_route_map
     */
    public static final int label_whole_route_map = 2132018164;

    /**
     * label_wrong_spot_opinion
     */
    public static final int label_wrong_spot_opinion = 2132018165;

    /**
     * loading_error
     */
    public static final int loading_error = 2132018176;

    /**
     * loading_error_history_no_data_message
     */
    public static final int loading_error_history_no_data_message = 2132018177;

    /**
     * loading_error_history_no_data_title
     */
    public static final int loading_error_history_no_data_title = 2132018178;

    /**
     * loading_error_long
     */
    public static final int loading_error_long = 2132018179;

    /**
     * loading_error_my_route_no_data_message
     */
    public static final int loading_error_my_route_no_data_message = 2132018180;

    /**
     * loading_error_my_route_no_data_title
     */
    public static final int loading_error_my_route_no_data_title = 2132018181;

    /**
     * loading_error_my_spot_no_data_message
     */
    public static final int loading_error_my_spot_no_data_message = 2132018182;

    /**
     * loading_error_my_spot_no_data_title
     */
    public static final int loading_error_my_spot_no_data_title = 2132018183;

    /**
     * loading_error_retry_button
     */
    public static final int loading_error_retry_button = 2132018184;

    /**
     * loading_error_retry_get_button
     */
    public static final int loading_error_retry_get_button = 2132018185;

    /**
     * loading_error_search_result_common_message
     */
    public static final int loading_error_search_result_common_message = 2132018186;

    /**
     * loading_error_search_result_common_no_data_message
     */
    public static final int loading_error_search_result_common_no_data_message = 2132018187;

    /**
     * loading_error_search_result_common_no_data_title
     */
    public static final int loading_error_search_result_common_no_data_title = 2132018188;

    /**
     * loading_error_search_result_common_title
     */
    public static final int loading_error_search_result_common_title = 2132018189;

    /**
     * loading_error_search_result_free_word_no_data_message
     */
    public static final int loading_error_search_result_free_word_no_data_message = 2132018190;

    /**
     * loading_error_search_result_free_word_no_data_title
     */
    public static final int loading_error_search_result_free_word_no_data_title = 2132018191;

    /**
     * loading_error_spot_opinion_button
     */
    public static final int loading_error_spot_opinion_button = 2132018192;

    /**
     * loading_error_title
     */
    public static final int loading_error_title = 2132018193;

    /**
     * loading_error_traffic_map_sapa_info_no_data_message
     */
    public static final int loading_error_traffic_map_sapa_info_no_data_message = 2132018194;

    /**
     * loading_error_traffic_map_sapa_info_no_data_title
     */
    public static final int loading_error_traffic_map_sapa_info_no_data_title = 2132018195;

    /**
     * loading_error_vehicle_register_info_message
     */
    public static final int loading_error_vehicle_register_info_message = 2132018196;

    /**
     * loading_error_vehicle_register_info_title
     */
    public static final int loading_error_vehicle_register_info_title = 2132018197;

    /**
     * loading_maintenance_error_message
     */
    public static final int loading_maintenance_error_message = 2132018198;

    /**
     * loading_maintenance_error_title
     */
    public static final int loading_maintenance_error_title = 2132018199;

    /**
     * loading_network_error_message
     */
    public static final int loading_network_error_message = 2132018200;

    /**
     * loading_network_error_title
     */
    public static final int loading_network_error_title = 2132018201;

    /**
     * loading_offline_not_supported_message
     */
    public static final int loading_offline_not_supported_message = 2132018202;

    /**
     * loading_offline_not_supported_title
     */
    public static final int loading_offline_not_supported_title = 2132018203;

    /**
     * m3_exceed_max_badge_text_suffix
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132018204;

    /**
     * m3_ref_typeface_brand_medium
     */
    public static final int m3_ref_typeface_brand_medium = 2132018205;

    /**
     * m3_ref_typeface_brand_regular
     */
    public static final int m3_ref_typeface_brand_regular = 2132018206;

    /**
     * m3_ref_typeface_plain_medium
     */
    public static final int m3_ref_typeface_plain_medium = 2132018207;

    /**
     * m3_ref_typeface_plain_regular
     */
    public static final int m3_ref_typeface_plain_regular = 2132018208;

    /**
     * m3_sys_motion_easing_emphasized
     */
    public static final int m3_sys_motion_easing_emphasized = 2132018209;

    /**
     * m3_sys_motion_easing_emphasized_accelerate
     */
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018210;

    /**
     * m3_sys_motion_easing_emphasized_decelerate
     */
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018211;

    /**
     * m3_sys_motion_easing_emphasized_path_data
     */
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018212;

    /**
     * m3_sys_motion_easing_legacy
     */
    public static final int m3_sys_motion_easing_legacy = 2132018213;

    /**
     * m3_sys_motion_easing_legacy_accelerate
     */
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018214;

    /**
     * m3_sys_motion_easing_legacy_decelerate
     */
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018215;

    /**
     * m3_sys_motion_easing_linear
     */
    public static final int m3_sys_motion_easing_linear = 2132018216;

    /**
     * m3_sys_motion_easing_standard
     */
    public static final int m3_sys_motion_easing_standard = 2132018217;

    /**
     * m3_sys_motion_easing_standard_accelerate
     */
    public static final int m3_sys_motion_easing_standard_accelerate = 2132018218;

    /**
     * m3_sys_motion_easing_standard_decelerate
     */
    public static final int m3_sys_motion_easing_standard_decelerate = 2132018219;

    /**
     * m3c_bottom_sheet_collapse_description
     */
    public static final int m3c_bottom_sheet_collapse_description = 2132018220;

    /**
     * m3c_bottom_sheet_dismiss_description
     */
    public static final int m3c_bottom_sheet_dismiss_description = 2132018221;

    /**
     * m3c_bottom_sheet_drag_handle_description
     */
    public static final int m3c_bottom_sheet_drag_handle_description = 2132018222;

    /**
     * m3c_bottom_sheet_expand_description
     */
    public static final int m3c_bottom_sheet_expand_description = 2132018223;

    /**
     * m3c_bottom_sheet_pane_title
     */
    public static final int m3c_bottom_sheet_pane_title = 2132018224;

    /**
     * m3c_date_input_headline
     */
    public static final int m3c_date_input_headline = 2132018225;

    /**
     * m3c_date_input_headline_description
     */
    public static final int m3c_date_input_headline_description = 2132018226;

    /**
     * m3c_date_input_invalid_for_pattern
     */
    public static final int m3c_date_input_invalid_for_pattern = 2132018227;

    /**
     * m3c_date_input_invalid_not_allowed
     */
    public static final int m3c_date_input_invalid_not_allowed = 2132018228;

    /**
     * m3c_date_input_invalid_year_range
     */
    public static final int m3c_date_input_invalid_year_range = 2132018229;

    /**
     * m3c_date_input_label
     */
    public static final int m3c_date_input_label = 2132018230;

    /**
     * m3c_date_input_no_input_description
     */
    public static final int m3c_date_input_no_input_description = 2132018231;

    /**
     * m3c_date_input_title
     */
    public static final int m3c_date_input_title = 2132018232;

    /**
     * m3c_date_picker_headline
     */
    public static final int m3c_date_picker_headline = 2132018233;

    /**
     * m3c_date_picker_headline_description
     */
    public static final int m3c_date_picker_headline_description = 2132018234;

    /**
     * m3c_date_picker_navigate_to_year_description
     */
    public static final int m3c_date_picker_navigate_to_year_description = 2132018235;

    /**
     * m3c_date_picker_no_selection_description
     */
    public static final int m3c_date_picker_no_selection_description = 2132018236;

    /**
     * m3c_date_picker_scroll_to_earlier_years
     */
    public static final int m3c_date_picker_scroll_to_earlier_years = 2132018237;

    /**
     * m3c_date_picker_scroll_to_later_years
     */
    public static final int m3c_date_picker_scroll_to_later_years = 2132018238;

    /**
     * m3c_date_picker_switch_to_calendar_mode
     */
    public static final int m3c_date_picker_switch_to_calendar_mode = 2132018239;

    /**
     * m3c_date_picker_switch_to_day_selection
     */
    public static final int m3c_date_picker_switch_to_day_selection = 2132018240;

    /**
     * m3c_date_picker_switch_to_input_mode
     */
    public static final int m3c_date_picker_switch_to_input_mode = 2132018241;

    /**
     * m3c_date_picker_switch_to_next_month
     */
    public static final int m3c_date_picker_switch_to_next_month = 2132018242;

    /**
     * m3c_date_picker_switch_to_previous_month
     */
    public static final int m3c_date_picker_switch_to_previous_month = 2132018243;

    /**
     * m3c_date_picker_switch_to_year_selection
     */
    public static final int m3c_date_picker_switch_to_year_selection = 2132018244;

    /**
     * m3c_date_picker_title
     */
    public static final int m3c_date_picker_title = 2132018245;

    /**
     * m3c_date_picker_today_description
     */
    public static final int m3c_date_picker_today_description = 2132018246;

    /**
     * m3c_date_picker_year_picker_pane_title
     */
    public static final int m3c_date_picker_year_picker_pane_title = 2132018247;

    /**
     * m3c_date_range_input_invalid_range_input
     */
    public static final int m3c_date_range_input_invalid_range_input = 2132018248;

    /**
     * m3c_date_range_input_title
     */
    public static final int m3c_date_range_input_title = 2132018249;

    /**
     * m3c_date_range_picker_day_in_range
     */
    public static final int m3c_date_range_picker_day_in_range = 2132018250;

    /**
     * m3c_date_range_picker_end_headline
     */
    public static final int m3c_date_range_picker_end_headline = 2132018251;

    /**
     * m3c_date_range_picker_scroll_to_next_month
     */
    public static final int m3c_date_range_picker_scroll_to_next_month = 2132018252;

    /**
     * m3c_date_range_picker_scroll_to_previous_month
     */
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132018253;

    /**
     * m3c_date_range_picker_start_headline
     */
    public static final int m3c_date_range_picker_start_headline = 2132018254;

    /**
     * m3c_date_range_picker_title
     */
    public static final int m3c_date_range_picker_title = 2132018255;

    /**
     * m3c_dialog
     */
    public static final int m3c_dialog = 2132018256;

    /**
     * m3c_dropdown_menu_collapsed
     */
    public static final int m3c_dropdown_menu_collapsed = 2132018257;

    /**
     * m3c_dropdown_menu_expanded
     */
    public static final int m3c_dropdown_menu_expanded = 2132018258;

    /**
     * m3c_dropdown_menu_toggle
     */
    public static final int m3c_dropdown_menu_toggle = 2132018259;

    /**
     * m3c_search_bar_search
     */
    public static final int m3c_search_bar_search = 2132018260;

    /**
     * m3c_snackbar_dismiss
     */
    public static final int m3c_snackbar_dismiss = 2132018261;

    /**
     * m3c_suggestions_available
     */
    public static final int m3c_suggestions_available = 2132018262;

    /**
     * m3c_time_picker_am
     */
    public static final int m3c_time_picker_am = 2132018263;

    /**
     * m3c_time_picker_hour
     */
    public static final int m3c_time_picker_hour = 2132018264;

    /**
     * m3c_time_picker_hour_24h_suffix
     */
    public static final int m3c_time_picker_hour_24h_suffix = 2132018265;

    /**
     * m3c_time_picker_hour_selection
     */
    public static final int m3c_time_picker_hour_selection = 2132018266;

    /**
     * m3c_time_picker_hour_suffix
     */
    public static final int m3c_time_picker_hour_suffix = 2132018267;

    /**
     * m3c_time_picker_hour_text_field
     */
    public static final int m3c_time_picker_hour_text_field = 2132018268;

    /**
     * m3c_time_picker_minute
     */
    public static final int m3c_time_picker_minute = 2132018269;

    /**
     * m3c_time_picker_minute_selection
     */
    public static final int m3c_time_picker_minute_selection = 2132018270;

    /**
     * m3c_time_picker_minute_suffix
     */
    public static final int m3c_time_picker_minute_suffix = 2132018271;

    /**
     * m3c_time_picker_minute_text_field
     */
    public static final int m3c_time_picker_minute_text_field = 2132018272;

    /**
     * m3c_time_picker_period_toggle_description
     */
    public static final int m3c_time_picker_period_toggle_description = 2132018273;

    /**
     * m3c_time_picker_pm
     */
    public static final int m3c_time_picker_pm = 2132018274;

    /**
     * m3c_tooltip_long_press_label
     */
    public static final int m3c_tooltip_long_press_label = 2132018275;

    /**
     * m3c_tooltip_pane_description
     */
    public static final int m3c_tooltip_pane_description = 2132018276;

    /**
     * map_flooded_icon_switch_label
     */
    public static final int map_flooded_icon_switch_label = 2132018291;

    /**
     * map_flooded_icon_title
     */
    public static final int map_flooded_icon_title = 2132018292;

    /**
     * map_icon_bike_shop
     */
    public static final int map_icon_bike_shop = 2132018293;

    /**
     * map_icon_cafe
     */
    public static final int map_icon_cafe = 2132018294;

    /**
     * map_icon_cafe_0301002001
     */
    public static final int map_icon_cafe_0301002001 = 2132018295;

    /**
     * map_icon_cafe_0301002002
     */
    public static final int map_icon_cafe_0301002002 = 2132018296;

    /**
     * map_icon_cafe_0301002003
     */
    public static final int map_icon_cafe_0301002003 = 2132018297;

    /**
     * map_icon_cafe_0301002004
     */
    public static final int map_icon_cafe_0301002004 = 2132018298;

    /**
     * map_icon_cafe_0301002005
     */
    public static final int map_icon_cafe_0301002005 = 2132018299;

    /**
     * map_icon_cafe_0301002006
     */
    public static final int map_icon_cafe_0301002006 = 2132018300;

    /**
     * map_icon_cafe_0301002007
     */
    public static final int map_icon_cafe_0301002007 = 2132018301;

    /**
     * map_icon_cafe_0301002009
     */
    public static final int map_icon_cafe_0301002009 = 2132018302;

    /**
     * map_icon_convenience
     */
    public static final int map_icon_convenience = 2132018303;

    /**
     * map_icon_convenience_store_0201001001
     */
    public static final int map_icon_convenience_store_0201001001 = 2132018304;

    /**
     * map_icon_convenience_store_0201001004
     */
    public static final int map_icon_convenience_store_0201001004 = 2132018305;

    /**
     * map_icon_convenience_store_0201001005
     */
    public static final int map_icon_convenience_store_0201001005 = 2132018306;

    /**
     * map_icon_convenience_store_0201001006
     */
    public static final int map_icon_convenience_store_0201001006 = 2132018307;

    /**
     * map_icon_convenience_store_0201001009
     */
    public static final int map_icon_convenience_store_0201001009 = 2132018308;

    /**
     * map_icon_convenience_store_0201001011
     */
    public static final int map_icon_convenience_store_0201001011 = 2132018309;

    /**
     * map_icon_convenience_store_0201001012
     */
    public static final int map_icon_convenience_store_0201001012 = 2132018310;

    /**
     * map_icon_convenience_store_0206018002
     */
    public static final int map_icon_convenience_store_0206018002 = 2132018311;

    /**
     * map_icon_diner_0302001001
     */
    public static final int map_icon_diner_0302001001 = 2132018312;

    /**
     * map_icon_diner_0302001002
     */
    public static final int map_icon_diner_0302001002 = 2132018313;

    /**
     * map_icon_diner_0302001003
     */
    public static final int map_icon_diner_0302001003 = 2132018314;

    /**
     * map_icon_diner_0302001004
     */
    public static final int map_icon_diner_0302001004 = 2132018315;

    /**
     * map_icon_diner_0302001005
     */
    public static final int map_icon_diner_0302001005 = 2132018316;

    /**
     * map_icon_diner_0302001006
     */
    public static final int map_icon_diner_0302001006 = 2132018317;

    /**
     * map_icon_diner_0302001007
     */
    public static final int map_icon_diner_0302001007 = 2132018318;

    /**
     * map_icon_diner_0302001009
     */
    public static final int map_icon_diner_0302001009 = 2132018319;

    /**
     * map_icon_diner_0302001012
     */
    public static final int map_icon_diner_0302001012 = 2132018320;

    /**
     * map_icon_diner_0302001013
     */
    public static final int map_icon_diner_0302001013 = 2132018321;

    /**
     * map_icon_drive_through
     */
    public static final int map_icon_drive_through = 2132018322;

    /**
     * map_icon_ev_charge_station
     */
    public static final int map_icon_ev_charge_station = 2132018323;

    /**
     * map_icon_ev_station_0810001
     */
    public static final int map_icon_ev_station_0810001 = 2132018324;

    /**
     * map_icon_ev_station_0810002
     */
    public static final int map_icon_ev_station_0810002 = 2132018325;

    /**
     * map_icon_event
     */
    public static final int map_icon_event = 2132018326;

    /**
     * map_icon_fast_food
     */
    public static final int map_icon_fast_food = 2132018327;

    /**
     * map_icon_fast_food_0303001001
     */
    public static final int map_icon_fast_food_0303001001 = 2132018328;

    /**
     * map_icon_fast_food_0303001003
     */
    public static final int map_icon_fast_food_0303001003 = 2132018329;

    /**
     * map_icon_fast_food_0303001004
     */
    public static final int map_icon_fast_food_0303001004 = 2132018330;

    /**
     * map_icon_fast_food_0303001006
     */
    public static final int map_icon_fast_food_0303001006 = 2132018331;

    /**
     * map_icon_fast_food_0303001007
     */
    public static final int map_icon_fast_food_0303001007 = 2132018332;

    /**
     * map_icon_fast_food_0303001008
     */
    public static final int map_icon_fast_food_0303001008 = 2132018333;

    /**
     * map_icon_fast_food_0303001009
     */
    public static final int map_icon_fast_food_0303001009 = 2132018334;

    /**
     * map_icon_fast_food_0303001011
     */
    public static final int map_icon_fast_food_0303001011 = 2132018335;

    /**
     * map_icon_fast_food_0303002001
     */
    public static final int map_icon_fast_food_0303002001 = 2132018336;

    /**
     * map_icon_fast_food_0303002002
     */
    public static final int map_icon_fast_food_0303002002 = 2132018337;

    /**
     * map_icon_fast_food_0303002003
     */
    public static final int map_icon_fast_food_0303002003 = 2132018338;

    /**
     * map_icon_fast_food_0303002004
     */
    public static final int map_icon_fast_food_0303002004 = 2132018339;

    /**
     * map_icon_fast_food_0303002005
     */
    public static final int map_icon_fast_food_0303002005 = 2132018340;

    /**
     * map_icon_gas_station
     */
    public static final int map_icon_gas_station = 2132018341;

    /**
     * map_icon_gas_station_0801001002
     */
    public static final int map_icon_gas_station_0801001002 = 2132018342;

    /**
     * map_icon_gas_station_0801001003
     */
    public static final int map_icon_gas_station_0801001003 = 2132018343;

    /**
     * map_icon_gas_station_0801001005
     */
    public static final int map_icon_gas_station_0801001005 = 2132018344;

    /**
     * map_icon_gas_station_0801001007
     */
    public static final int map_icon_gas_station_0801001007 = 2132018345;

    /**
     * map_icon_gas_station_0801001011
     */
    public static final int map_icon_gas_station_0801001011 = 2132018346;

    /**
     * map_icon_gas_station_0801001012
     */
    public static final int map_icon_gas_station_0801001012 = 2132018347;

    /**
     * map_icon_gas_station_0801001013
     */
    public static final int map_icon_gas_station_0801001013 = 2132018348;

    /**
     * map_icon_gas_station_0801001016
     */
    public static final int map_icon_gas_station_0801001016 = 2132018349;

    /**
     * map_icon_gas_station_0801001017
     */
    public static final int map_icon_gas_station_0801001017 = 2132018350;

    /**
     * map_icon_gas_station_0801001019
     */
    public static final int map_icon_gas_station_0801001019 = 2132018351;

    /**
     * map_icon_gas_station_0801001020
     */
    public static final int map_icon_gas_station_0801001020 = 2132018352;

    /**
     * map_icon_gas_station_0801001021
     */
    public static final int map_icon_gas_station_0801001021 = 2132018353;

    /**
     * map_icon_gas_station_0801001022
     */
    public static final int map_icon_gas_station_0801001022 = 2132018354;

    /**
     * map_icon_gas_station_0801001023
     */
    public static final int map_icon_gas_station_0801001023 = 2132018355;

    /**
     * map_icon_gas_station_0801001024
     */
    public static final int map_icon_gas_station_0801001024 = 2132018356;

    /**
     * map_icon_gas_station_0801001025
     */
    public static final int map_icon_gas_station_0801001025 = 2132018357;

    /**
     * map_icon_hot_spring
     */
    public static final int map_icon_hot_spring = 2132018358;

    /**
     * map_icon_motorcycle_shop_other
     */
    public static final int map_icon_motorcycle_shop_other = 2132018359;

    /**
     * map_icon_notable_place
     */
    public static final int map_icon_notable_place = 2132018360;

    /**
     * map_icon_orbis
     */
    public static final int map_icon_orbis = 2132018361;

    /**
     * map_icon_parking
     */
    public static final int map_icon_parking = 2132018362;

    /**
     * map_icon_police_trap
     */
    public static final int map_icon_police_trap = 2132018363;

    /**
     * map_icon_rental_bike
     */
    public static final int map_icon_rental_bike = 2132018364;

    /**
     * map_icon_restaurant
     */
    public static final int map_icon_restaurant = 2132018365;

    /**
     * map_icon_road_station
     */
    public static final int map_icon_road_station = 2132018366;

    /**
     * map_icon_sapa
     */
    public static final int map_icon_sapa = 2132018367;

    /**
     * map_icon_shopping_mall
     */
    public static final int map_icon_shopping_mall = 2132018368;

    /**
     * map_icon_tourism
     */
    public static final int map_icon_tourism = 2132018369;

    /**
     * map_icon_unique_tag_000763
     */
    public static final int map_icon_unique_tag_000763 = 2132018370;

    /**
     * map_icon_unique_tag_000764
     */
    public static final int map_icon_unique_tag_000764 = 2132018371;

    /**
     * map_icon_unique_tag_000765
     */
    public static final int map_icon_unique_tag_000765 = 2132018372;

    /**
     * map_icon_unique_tag_000766
     */
    public static final int map_icon_unique_tag_000766 = 2132018373;

    /**
     * map_icon_unique_tag_000769
     */
    public static final int map_icon_unique_tag_000769 = 2132018374;

    /**
     * map_icon_unique_tag_000771
     */
    public static final int map_icon_unique_tag_000771 = 2132018375;

    /**
     * map_icon_unique_tag_000772
     */
    public static final int map_icon_unique_tag_000772 = 2132018376;

    /**
     * map_icon_unique_tag_000773
     */
    public static final int map_icon_unique_tag_000773 = 2132018377;

    /**
     * map_icon_unique_tag_000774
     */
    public static final int map_icon_unique_tag_000774 = 2132018378;

    /**
     * map_icon_unique_tag_000777
     */
    public static final int map_icon_unique_tag_000777 = 2132018379;

    /**
     * map_icon_unique_tag_000778
     */
    public static final int map_icon_unique_tag_000778 = 2132018380;

    /**
     * map_icon_unique_tag_000857
     */
    public static final int map_icon_unique_tag_000857 = 2132018381;

    /**
     * map_icon_unique_tag_000858
     */
    public static final int map_icon_unique_tag_000858 = 2132018382;

    /**
     * map_icon_unique_tag_000859
     */
    public static final int map_icon_unique_tag_000859 = 2132018383;

    /**
     * map_icon_unique_tag_000861
     */
    public static final int map_icon_unique_tag_000861 = 2132018384;

    /**
     * map_icon_unique_tag_000862
     */
    public static final int map_icon_unique_tag_000862 = 2132018385;

    /**
     * map_icon_unique_tag_000864
     */
    public static final int map_icon_unique_tag_000864 = 2132018386;

    /**
     * map_icon_unique_tag_000865
     */
    public static final int map_icon_unique_tag_000865 = 2132018387;

    /**
     * map_menu_traffic_distance_suffix_congestion
     */
    public static final int map_menu_traffic_distance_suffix_congestion = 2132018477;

    /**
     * map_menu_traffic_distance_suffix_jam
     */
    public static final int map_menu_traffic_distance_suffix_jam = 2132018478;

    /**
     * map_rainfall_error
     */
    public static final int map_rainfall_error = 2132018498;

    /**
     * map_rainfall_scale_an_hour_ago
     */
    public static final int map_rainfall_scale_an_hour_ago = 2132018499;

    /**
     * map_rainfall_scale_five_hours_later
     */
    public static final int map_rainfall_scale_five_hours_later = 2132018500;

    /**
     * map_rainfall_scale_four_hours_later
     */
    public static final int map_rainfall_scale_four_hours_later = 2132018501;

    /**
     * map_rainfall_scale_now
     */
    public static final int map_rainfall_scale_now = 2132018502;

    /**
     * map_rainfall_scale_one_hour_later
     */
    public static final int map_rainfall_scale_one_hour_later = 2132018503;

    /**
     * map_rainfall_scale_six_hours_later
     */
    public static final int map_rainfall_scale_six_hours_later = 2132018504;

    /**
     * map_rainfall_scale_three_hours_later
     */
    public static final int map_rainfall_scale_three_hours_later = 2132018505;

    /**
     * map_rainfall_scale_two_hours_later
     */
    public static final int map_rainfall_scale_two_hours_later = 2132018506;

    /**
     * map_rainfall_scale_unit
     */
    public static final int map_rainfall_scale_unit = 2132018507;

    /**
     * map_scrolled_menu_around_search
     */
    public static final int map_scrolled_menu_around_search;

    /**
     * map_scrolled_menu_my_spot
     */
    public static final int map_scrolled_menu_my_spot;

    /**
     * map_scrolled_menu_quick_go
     */
    public static final int map_scrolled_menu_quick_go;

    /**
     * map_scrolled_menu_set_spot
     */
    public static final int map_scrolled_menu_set_spot;

    /**
     * map_scrolled_menu_street_view
     */
    public static final int map_scrolled_menu_street_view;

    /**
     * map_snow_depth_error
     */
    public static final int map_snow_depth_error;

    /**
     * map_snow_depth_time_title
     */
    public static final int map_snow_depth_time_title;

    /**
     * map_typhoon_date_format
     */
    public static final int map_typhoon_date_format = 2132018538;

    /**
     * map_typhoon_error
     */
    public static final int map_typhoon_error;

    /**
     * map_typhoon_number_format
     */
    public static final int map_typhoon_number_format = 2132018540;

    /**
     * map_typhoon_title
     */
    public static final int map_typhoon_title = 2132018541;

    /**
     * material_clock_display_divider
     */
    public static final int material_clock_display_divider = 2132018542;

    /**
     * material_clock_toggle_content_description
     */
    public static final int material_clock_toggle_content_description = 2132018543;

    /**
     * material_hour_24h_suffix
     */
    public static final int material_hour_24h_suffix = 2132018544;

    /**
     * material_hour_selection
     */
    public static final int material_hour_selection = 2132018545;

    /**
     * material_hour_suffix
     */
    public static final int material_hour_suffix = 2132018546;

    /**
     * material_minute_selection
     */
    public static final int material_minute_selection = 2132018547;

    /**
     * material_minute_suffix
     */
    public static final int material_minute_suffix = 2132018548;

    /**
     * material_motion_easing_accelerated
     */
    public static final int material_motion_easing_accelerated = 2132018549;

    /**
     * material_motion_easing_decelerated
     */
    public static final int material_motion_easing_decelerated = 2132018550;

    /**
     * material_motion_easing_emphasized
     */
    public static final int material_motion_easing_emphasized = 2132018551;

    /**
     * material_motion_easing_linear
     */
    public static final int material_motion_easing_linear = 2132018552;

    /**
     * material_motion_easing_standard
     */
    public static final int material_motion_easing_standard = 2132018553;

    /**
     * material_slider_range_end
     */
    public static final int material_slider_range_end = 2132018554;

    /**
     * material_slider_range_start
     */
    public static final int material_slider_range_start = 2132018555;

    /**
     * material_slider_value
     */
    public static final int material_slider_value = 2132018556;

    /**
     * material_timepicker_am
     */
    public static final int material_timepicker_am = 2132018557;

    /**
     * material_timepicker_clock_mode_description
     */
    public static final int material_timepicker_clock_mode_description = 2132018558;

    /**
     * material_timepicker_hour
     */
    public static final int material_timepicker_hour = 2132018559;

    /**
     * material_timepicker_minute
     */
    public static final int material_timepicker_minute = 2132018560;

    /**
     * material_timepicker_pm
     */
    public static final int material_timepicker_pm = 2132018561;

    /**
     * material_timepicker_select_time
     */
    public static final int material_timepicker_select_time = 2132018562;

    /**
     * material_timepicker_text_input_mode_description
     */
    public static final int material_timepicker_text_input_mode_description = 2132018563;

    /**
     * max_count
     */
    public static final int max_count = 2132018564;

    /**
     * member_count
     */
    public static final int member_count = 2132018575;

    /**
     * memo
     */
    public static final int memo = 2132018578;

    /**
     * meter
     */
    public static final int meter = 2132018584;

    /**
     * meter_no_unit
     */
    public static final int meter_no_unit = 2132018585;

    /**
     * meter_unit
     */
    public static final int meter_unit = 2132018586;

    /**
     * mileage_point_label
     */
    public static final int mileage_point_label = 2132018588;

    /**
     * mileage_point_value
     */
    public static final int mileage_point_value = 2132018589;

    /**
     * milometer_long
     */
    public static final int milometer_long = 2132018590;

    /**
     * milometer_unit
     */
    public static final int milometer_unit = 2132018591;

    /**
     * minute
     */
    public static final int minute;

    /**
     * minute_unit
     */
    public static final int minute_unit = 2132018593;

    /**
     * move
     */
    public static final int move = 2132018597;

    /**
     * move_complete
     */
    public static final int move_complete = 2132018598;

    /**
     * move_failed
     */
    public static final int move_failed = 2132018599;

    /**
     * mtrl_badge_numberless_content_description
     */
    public static final int mtrl_badge_numberless_content_description = 2132018600;

    /**
     * mtrl_checkbox_button_icon_path_checked
     */
    public static final int mtrl_checkbox_button_icon_path_checked = 2132018601;

    /**
     * mtrl_checkbox_button_icon_path_group_name
     */
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018602;

    /**
     * mtrl_checkbox_button_icon_path_indeterminate
     */
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018603;

    /**
     * mtrl_checkbox_button_icon_path_name
     */
    public static final int mtrl_checkbox_button_icon_path_name = 2132018604;

    /**
     * mtrl_checkbox_button_path_checked
     */
    public static final int mtrl_checkbox_button_path_checked = 2132018605;

    /**
     * mtrl_checkbox_button_path_group_name
     */
    public static final int mtrl_checkbox_button_path_group_name = 2132018606;

    /**
     * mtrl_checkbox_button_path_name
     */
    public static final int mtrl_checkbox_button_path_name = 2132018607;

    /**
     * mtrl_checkbox_button_path_unchecked
     */
    public static final int mtrl_checkbox_button_path_unchecked = 2132018608;

    /**
     * mtrl_checkbox_state_description_checked
     */
    public static final int mtrl_checkbox_state_description_checked = 2132018609;

    /**
     * mtrl_checkbox_state_description_indeterminate
     */
    public static final int mtrl_checkbox_state_description_indeterminate = 2132018610;

    /**
     * mtrl_checkbox_state_description_unchecked
     */
    public static final int mtrl_checkbox_state_description_unchecked = 2132018611;

    /**
     * mtrl_chip_close_icon_content_description
     */
    public static final int mtrl_chip_close_icon_content_description = 2132018612;

    /**
     * mtrl_exceed_max_badge_number_content_description
     */
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018613;

    /**
     * mtrl_exceed_max_badge_number_suffix
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018614;

    /**
     * mtrl_picker_a11y_next_month
     */
    public static final int mtrl_picker_a11y_next_month = 2132018615;

    /**
     * mtrl_picker_a11y_prev_month
     */
    public static final int mtrl_picker_a11y_prev_month = 2132018616;

    /**
     * mtrl_picker_announce_current_range_selection
     */
    public static final int mtrl_picker_announce_current_range_selection = 2132018617;

    /**
     * mtrl_picker_announce_current_selection
     */
    public static final int mtrl_picker_announce_current_selection = 2132018618;

    /**
     * mtrl_picker_announce_current_selection_none
     */
    public static final int mtrl_picker_announce_current_selection_none = 2132018619;

    /**
     * mtrl_picker_cancel
     */
    public static final int mtrl_picker_cancel = 2132018620;

    /**
     * mtrl_picker_confirm
     */
    public static final int mtrl_picker_confirm = 2132018621;

    /**
     * mtrl_picker_date_header_selected
     */
    public static final int mtrl_picker_date_header_selected = 2132018622;

    /**
     * mtrl_picker_date_header_title
     */
    public static final int mtrl_picker_date_header_title = 2132018623;

    /**
     * mtrl_picker_date_header_unselected
     */
    public static final int mtrl_picker_date_header_unselected = 2132018624;

    /**
     * mtrl_picker_day_of_week_column_header
     */
    public static final int mtrl_picker_day_of_week_column_header = 2132018625;

    /**
     * mtrl_picker_end_date_description
     */
    public static final int mtrl_picker_end_date_description = 2132018626;

    /**
     * mtrl_picker_invalid_format
     */
    public static final int mtrl_picker_invalid_format = 2132018627;

    /**
     * mtrl_picker_invalid_format_example
     */
    public static final int mtrl_picker_invalid_format_example = 2132018628;

    /**
     * mtrl_picker_invalid_format_use
     */
    public static final int mtrl_picker_invalid_format_use = 2132018629;

    /**
     * mtrl_picker_invalid_range
     */
    public static final int mtrl_picker_invalid_range = 2132018630;

    /**
     * mtrl_picker_navigate_to_current_year_description
     */
    public static final int mtrl_picker_navigate_to_current_year_description = 2132018631;

    /**
     * mtrl_picker_navigate_to_year_description
     */
    public static final int mtrl_picker_navigate_to_year_description = 2132018632;

    /**
     * mtrl_picker_out_of_range
     */
    public static final int mtrl_picker_out_of_range = 2132018633;

    /**
     * mtrl_picker_range_header_only_end_selected
     */
    public static final int mtrl_picker_range_header_only_end_selected = 2132018634;

    /**
     * mtrl_picker_range_header_only_start_selected
     */
    public static final int mtrl_picker_range_header_only_start_selected = 2132018635;

    /**
     * mtrl_picker_range_header_selected
     */
    public static final int mtrl_picker_range_header_selected = 2132018636;

    /**
     * mtrl_picker_range_header_title
     */
    public static final int mtrl_picker_range_header_title = 2132018637;

    /**
     * mtrl_picker_range_header_unselected
     */
    public static final int mtrl_picker_range_header_unselected = 2132018638;

    /**
     * mtrl_picker_save
     */
    public static final int mtrl_picker_save = 2132018639;

    /**
     * mtrl_picker_start_date_description
     */
    public static final int mtrl_picker_start_date_description = 2132018640;

    /**
     * mtrl_picker_text_input_date_hint
     */
    public static final int mtrl_picker_text_input_date_hint = 2132018641;

    /**
     * mtrl_picker_text_input_date_range_end_hint
     */
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018642;

    /**
     * mtrl_picker_text_input_date_range_start_hint
     */
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018643;

    /**
     * mtrl_picker_text_input_day_abbr
     */
    public static final int mtrl_picker_text_input_day_abbr = 2132018644;

    /**
     * mtrl_picker_text_input_month_abbr
     */
    public static final int mtrl_picker_text_input_month_abbr = 2132018645;

    /**
     * mtrl_picker_text_input_year_abbr
     */
    public static final int mtrl_picker_text_input_year_abbr = 2132018646;

    /**
     * mtrl_picker_today_description
     */
    public static final int mtrl_picker_today_description = 2132018647;

    /**
     * mtrl_picker_toggle_to_calendar_input_mode
     */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018648;

    /**
     * mtrl_picker_toggle_to_day_selection
     */
    public static final int mtrl_picker_toggle_to_day_selection = 2132018649;

    /**
     * mtrl_picker_toggle_to_text_input_mode
     */
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018650;

    /**
     * mtrl_picker_toggle_to_year_selection
     */
    public static final int mtrl_picker_toggle_to_year_selection = 2132018651;

    /**
     * mtrl_switch_thumb_group_name
     */
    public static final int mtrl_switch_thumb_group_name = 2132018652;

    /**
     * mtrl_switch_thumb_path_checked
     */
    public static final int mtrl_switch_thumb_path_checked = 2132018653;

    /**
     * mtrl_switch_thumb_path_morphing
     */
    public static final int mtrl_switch_thumb_path_morphing = 2132018654;

    /**
     * mtrl_switch_thumb_path_name
     */
    public static final int mtrl_switch_thumb_path_name = 2132018655;

    /**
     * mtrl_switch_thumb_path_pressed
     */
    public static final int mtrl_switch_thumb_path_pressed = 2132018656;

    /**
     * mtrl_switch_thumb_path_unchecked
     */
    public static final int mtrl_switch_thumb_path_unchecked = 2132018657;

    /**
     * mtrl_switch_track_decoration_path
     */
    public static final int mtrl_switch_track_decoration_path = 2132018658;

    /**
     * mtrl_switch_track_path
     */
    public static final int mtrl_switch_track_path = 2132018659;

    /**
     * mtrl_timepicker_cancel
     */
    public static final int mtrl_timepicker_cancel = 2132018660;

    /**
     * mtrl_timepicker_confirm
     */
    public static final int mtrl_timepicker_confirm = 2132018661;

    /**
     * my_data_type_folder_title
     */
    public static final int my_data_type_folder_title = 2132018681;

    /**
     * my_data_type_spot_title
     */
    public static final int my_data_type_spot_title = 2132018682;

    /**
     * my_folder
     */
    public static final int my_folder;

    /**
     * my_folder_icon_color_blue
     */
    public static final int my_folder_icon_color_blue = 2132018690;

    /**
     * my_folder_icon_color_gray
     */
    public static final int my_folder_icon_color_gray = 2132018691;

    /**
     * my_folder_icon_color_green
     */
    public static final int my_folder_icon_color_green = 2132018692;

    /**
     * my_folder_icon_color_orange
     */
    public static final int my_folder_icon_color_orange = 2132018693;

    /**
     * my_folder_icon_color_purple
     */
    public static final int my_folder_icon_color_purple = 2132018694;

    /**
     * my_folder_icon_color_red
     */
    public static final int my_folder_icon_color_red = 2132018695;

    /**
     * my_folder_max_count_message
     */
    public static final int my_folder_max_count_message = 2132018698;

    /**
     * my_folder_max_count_title
     */
    public static final int my_folder_max_count_title = 2132018699;

    /**
     * my_folder_spot_sort_distance
     */
    public static final int my_folder_spot_sort_distance = 2132018701;

    /**
     * my_folder_spot_sort_name
     */
    public static final int my_folder_spot_sort_name = 2132018702;

    /**
     * my_folder_spot_sort_register_time_asc
     */
    public static final int my_folder_spot_sort_register_time_asc = 2132018703;

    /**
     * my_folder_spot_sort_register_time_desc
     */
    public static final int my_folder_spot_sort_register_time_desc = 2132018704;

    /**
     * my_home
     */
    public static final int my_home;

    /**
     * my_office
     */
    public static final int my_office = 2132018713;

    /**
     * my_spot_max_count_message
     */
    public static final int my_spot_max_count_message = 2132018792;

    /**
     * my_spot_title
     */
    public static final int my_spot_title = 2132018817;

    /**
     * name
     */
    public static final int name = 2132018851;

    /**
     * native_body
     */
    public static final int native_body = 2132018852;

    /**
     * native_headline
     */
    public static final int native_headline = 2132018853;

    /**
     * native_media_view
     */
    public static final int native_media_view = 2132018854;

    /**
     * navi_address_name_message_for_no_member
     */
    public static final int navi_address_name_message_for_no_member = 2132018857;

    /**
     * navi_change_road_type_not_found
     */
    public static final int navi_change_road_type_not_found = 2132018859;

    /**
     * navi_distance
     */
    public static final int navi_distance = 2132018860;

    /**
     * navi_guide_point_empty_name
     */
    public static final int navi_guide_point_empty_name;

    /**
     * navi_guide_point_intersection_name_default
     */
    public static final int navi_guide_point_intersection_name_default;

    /**
     * navi_guide_point_two_ahead_intersection_beyond
     */
    public static final int navi_guide_point_two_ahead_intersection_beyond = 2132018863;

    /**
     * navi_init_message_address
     */
    public static final int navi_init_message_address = 2132018864;

    /**
     * navi_init_message_artist
     */
    public static final int navi_init_message_artist = 2132018865;

    /**
     * navi_init_message_music
     */
    public static final int navi_init_message_music = 2132018866;

    /**
     * navi_init_message_music_google
     */
    public static final int navi_init_message_music_google = 2132018867;

    /**
     * navi_init_message_street
     */
    public static final int navi_init_message_street = 2132018868;

    /**
     * navi_parts_arrival_time
     */
    public static final int navi_parts_arrival_time;

    /**
     * navi_parts_arrive
     */
    public static final int navi_parts_arrive = 2132018870;

    /**
     * navi_parts_arrive_goal
     */
    public static final int navi_parts_arrive_goal = 2132018871;

    /**
     * navi_parts_arrive_via
     */
    public static final int navi_parts_arrive_via = 2132018872;

    /**
     * navi_parts_bottom_sheet_arrival_until
     */
    public static final int navi_parts_bottom_sheet_arrival_until;

    /**
     * navi_parts_bottom_sheet_close
     */
    public static final int navi_parts_bottom_sheet_close = 2132018874;

    /**
     * navi_parts_bottom_sheet_datetime_label
     */
    public static final int navi_parts_bottom_sheet_datetime_label;

    /**
     * navi_parts_bottom_sheet_delete_via
     */
    public static final int navi_parts_bottom_sheet_delete_via = 2132018876;

    /**
     * navi_parts_bottom_sheet_expand
     */
    public static final int navi_parts_bottom_sheet_expand = 2132018877;

    /**
     * navi_parts_bottom_sheet_list_title
     */
    public static final int navi_parts_bottom_sheet_list_title;

    /**
     * navi_parts_bottom_sheet_remaining_time_label
     */
    public static final int navi_parts_bottom_sheet_remaining_time_label;

    /**
     * navi_parts_bottom_sheet_toggle_title
     */
    public static final int navi_parts_bottom_sheet_toggle_title;

    /**
     * navi_parts_bottom_sheet_whole_route
     */
    public static final int navi_parts_bottom_sheet_whole_route = 2132018881;

    /**
     * navi_parts_chip_my_folder
     */
    public static final int navi_parts_chip_my_folder = 2132018882;

    /**
     * navi_parts_chip_my_home
     */
    public static final int navi_parts_chip_my_home = 2132018883;

    /**
     * navi_parts_chip_my_office
     */
    public static final int navi_parts_chip_my_office = 2132018884;

    /**
     * navi_parts_coordinate_altitude
     */
    public static final int navi_parts_coordinate_altitude = 2132018885;

    /**
     * navi_parts_coordinate_altitude_value
     */
    public static final int navi_parts_coordinate_altitude_value = 2132018886;

    /**
     * navi_parts_coordinate_copy_lat_lon
     */
    public static final int navi_parts_coordinate_copy_lat_lon = 2132018887;

    /**
     * navi_parts_coordinate_lat_lon_value
     */
    public static final int navi_parts_coordinate_lat_lon_value = 2132018888;

    /**
     * navi_parts_coordinate_latitude
     */
    public static final int navi_parts_coordinate_latitude = 2132018889;

    /**
     * navi_parts_coordinate_longitude
     */
    public static final int navi_parts_coordinate_longitude = 2132018890;

    /**
     * navi_parts_direction
     */
    public static final int navi_parts_direction;

    /**
     * navi_parts_end_navigation
     */
    public static final int navi_parts_end_navigation = 2132018892;

    /**
     * navi_parts_goal_via_list_dialog_change_arrival_time_type_date_time
     */
    public static final int navi_parts_goal_via_list_dialog_change_arrival_time_type_date_time = 2132018893;

    /**
     * navi_parts_goal_via_list_dialog_change_arrival_time_type_time
     */
    public static final int navi_parts_goal_via_list_dialog_change_arrival_time_type_time = 2132018894;

    /**
     * navi_parts_goal_via_list_dialog_title
     */
    public static final int navi_parts_goal_via_list_dialog_title = 2132018895;

    /**
     * navi_parts_left
     */
    public static final int navi_parts_left = 2132018896;

    /**
     * navi_parts_map_switch
     */
    public static final int navi_parts_map_switch = 2132018897;

    /**
     * navi_parts_no_highway_message
     */
    public static final int navi_parts_no_highway_message = 2132018898;

    /**
     * navi_parts_out
     */
    public static final int navi_parts_out;

    /**
     * navi_parts_preparing_feature
     */
    public static final int navi_parts_preparing_feature = 2132018900;

    /**
     * navi_parts_rain_overlay_unlock_text
     */
    public static final int navi_parts_rain_overlay_unlock_text;

    /**
     * navi_parts_rain_overlay_unlock_text_vertical
     */
    public static final int navi_parts_rain_overlay_unlock_text_vertical;

    /**
     * navi_parts_rain_overlay_unlock_toast_message
     */
    public static final int navi_parts_rain_overlay_unlock_toast_message;

    /**
     * navi_parts_remaining
     */
    public static final int navi_parts_remaining = 2132018904;

    /**
     * navi_parts_right
     */
    public static final int navi_parts_right = 2132018905;

    /**
     * navi_parts_time_to_destination
     */
    public static final int navi_parts_time_to_destination = 2132018906;

    /**
     * navi_parts_traffic_map_data_initializing
     */
    public static final int navi_parts_traffic_map_data_initializing = 2132018907;

    /**
     * navi_parts_traffic_map_free_member_message
     */
    public static final int navi_parts_traffic_map_free_member_message = 2132018908;

    /**
     * navi_parts_travel_log
     */
    public static final int navi_parts_travel_log;

    /**
     * navi_unit_kml
     */
    public static final int navi_unit_kml = 2132018910;

    /**
     * navi_unit_meter
     */
    public static final int navi_unit_meter = 2132018911;

    /**
     * navi_velocity_info_caution
     */
    public static final int navi_velocity_info_caution;

    /**
     * navi_velocity_info_title
     */
    public static final int navi_velocity_info_title = 2132018913;

    /**
     * navi_velocity_info_unit
     */
    public static final int navi_velocity_info_unit;

    /**
     * navigation_menu
     */
    public static final int navigation_menu = 2132018915;

    /**
     * navigation_select_goal
     */
    public static final int navigation_select_goal = 2132018916;

    /**
     * navigation_select_spot_type
     */
    public static final int navigation_select_spot_type = 2132018917;

    /**
     * navigation_select_via
     */
    public static final int navigation_select_via = 2132018918;

    /**
     * navigation_stop
     */
    public static final int navigation_stop = 2132018919;

    /**
     * navigation_stop_description
     */
    public static final int navigation_stop_description = 2132018920;

    /**
     * naviparts_gas_price_map_filter_fuel_price_type_dialog_title
     */
    public static final int naviparts_gas_price_map_filter_fuel_price_type_dialog_title;

    /**
     * naviparts_gas_price_map_filter_member_price_type_dialog_title
     */
    public static final int naviparts_gas_price_map_filter_member_price_type_dialog_title;

    /**
     * naviparts_gas_price_map_filter_price_update_date_type_dialog_title
     */
    public static final int naviparts_gas_price_map_filter_price_update_date_type_dialog_title;

    /**
     * next
     */
    public static final int next = 2132018927;

    /**
     * next_to
     */
    public static final int next_to = 2132018928;

    /**
     * no
     */
    public static final int no = 2132018929;

    /**
     * no_current_location
     */
    public static final int no_current_location = 2132018930;

    /**
     * no_data
     */
    public static final int no_data;

    /**
     * no_data_message
     */
    public static final int no_data_message = 2132018932;

    /**
     * no_hit_spot
     */
    public static final int no_hit_spot = 2132018935;

    /**
     * no_name_my_folder
     */
    public static final int no_name_my_folder = 2132018937;

    /**
     * no_unit
     */
    public static final int no_unit = 2132018938;

    /**
     * not_selected
     */
    public static final int not_selected = 2132018939;

    /**
     * not_set
     */
    public static final int not_set = 2132018940;

    /**
     * nothing
     */
    public static final int nothing = 2132018941;

    /**
     * notification_channel_id_android_auto
     */
    public static final int notification_channel_id_android_auto = 2132018942;

    /**
     * notification_channel_id_experimental
     */
    public static final int notification_channel_id_experimental = 2132018944;

    /**
     * notification_channel_id_expiration_date_limit
     */
    public static final int notification_channel_id_expiration_date_limit = 2132018945;

    /**
     * notification_channel_id_go_home_time
     */
    public static final int notification_channel_id_go_home_time = 2132018946;

    /**
     * notification_channel_id_group_drive_limit
     */
    public static final int notification_channel_id_group_drive_limit = 2132018947;

    /**
     * notification_channel_id_navi
     */
    public static final int notification_channel_id_navi = 2132018948;

    /**
     * notification_channel_id_notice
     */
    public static final int notification_channel_id_notice = 2132018949;

    /**
     * notification_channel_id_offline_data_download
     */
    public static final int notification_channel_id_offline_data_download = 2132018950;

    /**
     * notification_channel_id_spot_mileage
     */
    public static final int notification_channel_id_spot_mileage = 2132018951;

    /**
     * notification_channel_id_travel_log
     */
    public static final int notification_channel_id_travel_log = 2132018952;

    /**
     * notification_channel_id_travel_rally_complete
     */
    public static final int notification_channel_id_travel_rally_complete = 2132018953;

    /**
     * notification_channel_name_android_auto
     */
    public static final int notification_channel_name_android_auto = 2132018954;

    /**
     * notification_channel_name_background_navi
     */
    public static final int notification_channel_name_background_navi = 2132018955;

    /**
     * notification_channel_name_experimental
     */
    public static final int notification_channel_name_experimental = 2132018956;

    /**
     * notification_channel_name_expiration_date_limit
     */
    public static final int notification_channel_name_expiration_date_limit = 2132018957;

    /**
     * notification_channel_name_go_home_time
     */
    public static final int notification_channel_name_go_home_time = 2132018958;

    /**
     * notification_channel_name_group_drive_limit
     */
    public static final int notification_channel_name_group_drive_limit = 2132018959;

    /**
     * notification_channel_name_notice
     */
    public static final int notification_channel_name_notice = 2132018960;

    /**
     * notification_channel_name_offline_data_download
     */
    public static final int notification_channel_name_offline_data_download = 2132018961;

    /**
     * notification_channel_name_spot_mileage
     */
    public static final int notification_channel_name_spot_mileage = 2132018962;

    /**
     * notification_channel_name_travel_log
     */
    public static final int notification_channel_name_travel_log = 2132018963;

    /**
     * notification_channel_name_travel_stamp_rally
     */
    public static final int notification_channel_name_travel_stamp_rally = 2132018964;

    /**
     * notification_group_name_in_app
     */
    public static final int notification_group_name_in_app = 2132018965;

    /**
     * notification_group_name_notice
     */
    public static final int notification_group_name_notice = 2132018966;

    /**
     * notification_dorveren_logging_text
     */
    public static final int notification_dorveren_logging_text = 2132018967;

    /**
     * notification_dorveren_pause_text
     */
    public static final int notification_dorveren_pause_text = 2132018968;

    /**
     * notification_dorveren_ticker
     */
    public static final int notification_dorveren_ticker = 2132018969;

    /**
     * notifications_permission_confirm
     */
    public static final int notifications_permission_confirm = 2132018970;

    /**
     * notifications_permission_decline
     */
    public static final int notifications_permission_decline = 2132018971;

    /**
     * notifications_permission_title
     */
    public static final int notifications_permission_title = 2132018972;

    /**
     * off
     */
    public static final int off;

    /**
     * office_spot
     */
    public static final int office_spot = 2132018974;

    /**
     * offline_dialog_image_description
     */
    public static final int offline_dialog_image_description = 2132019003;

    /**
     * offline_dialog_text
     */
    public static final int offline_dialog_text = 2132019004;

    /**
     * offline_notification_title
     */
    public static final int offline_notification_title = 2132019005;

    /**
     * offline_notification_title_with_advertiser
     */
    public static final int offline_notification_title_with_advertiser = 2132019006;

    /**
     * offline_opt_in_confirm
     */
    public static final int offline_opt_in_confirm = 2132019007;

    /**
     * offline_opt_in_decline
     */
    public static final int offline_opt_in_decline = 2132019008;

    /**
     * offline_opt_in_message
     */
    public static final int offline_opt_in_message = 2132019009;

    /**
     * offline_opt_in_title
     */
    public static final int offline_opt_in_title = 2132019010;

    /**
     * ok
     */
    public static final int ok;

    /**
     * on
     */
    public static final int on = 2132019016;

    /**
     * open_24
     */
    public static final int open_24 = 2132019017;

    /**
     * open_browser_error_message
     */
    public static final int open_browser_error_message = 2132019018;

    /**
     * open_parenthesis
     */
    public static final int open_parenthesis = 2132019019;

    /**
     * other_top_member_registration
     */
    public static final int other_top_member_registration = 2132019032;

    /**
     * other_top_user_free
     */
    public static final int other_top_user_free = 2132019056;

    /**
     * other_top_user_information
     */
    public static final int other_top_user_information = 2132019057;

    /**
     * other_top_user_premium
     */
    public static final int other_top_user_premium = 2132019058;

    /**
     * other_top_user_premium_appeal
     */
    public static final int other_top_user_premium_appeal = 2132019059;

    /**
     * other_top_user_premium_appeal_data_manage
     */
    public static final int other_top_user_premium_appeal_data_manage = 2132019060;

    /**
     * other_top_user_premium_bene
     */
    public static final int other_top_user_premium_bene = 2132019061;

    /**
     * other_top_user_premium_plus
     */
    public static final int other_top_user_premium_plus = 2132019062;

    /**
     * other_top_user_safety_plus
     */
    public static final int other_top_user_safety_plus = 2132019063;

    /**
     * other_top_user_status
     */
    public static final int other_top_user_status = 2132019064;

    /**
     * others
     */
    public static final int others;

    /**
     * parking
     */
    public static final int parking;

    /**
     * parking_building_capacity
     */
    public static final int parking_building_capacity = 2132019074;

    /**
     * parking_building_type_flat
     */
    public static final int parking_building_type_flat = 2132019075;

    /**
     * parking_building_type_flat_surface
     */
    public static final int parking_building_type_flat_surface = 2132019076;

    /**
     * parking_building_type_machine
     */
    public static final int parking_building_type_machine = 2132019077;

    /**
     * parking_building_type_solid
     */
    public static final int parking_building_type_solid = 2132019078;

    /**
     * parking_building_type_underground
     */
    public static final int parking_building_type_underground = 2132019079;

    /**
     * parking_search_condition_credit_card
     */
    public static final int parking_search_condition_credit_card = 2132019080;

    /**
     * parking_search_condition_exist_full_empty
     */
    public static final int parking_search_condition_exist_full_empty = 2132019081;

    /**
     * parking_search_condition_option_open_24_hours
     */
    public static final int parking_search_condition_option_open_24_hours = 2132019082;

    /**
     * parking_search_condition_receipt
     */
    public static final int parking_search_condition_receipt = 2132019083;

    /**
     * parking_status_crowded
     */
    public static final int parking_status_crowded = 2132019084;

    /**
     * parking_status_empty
     */
    public static final int parking_status_empty = 2132019085;

    /**
     * parking_status_full
     */
    public static final int parking_status_full = 2132019086;

    /**
     * password_toggle_content_description
     */
    public static final int password_toggle_content_description = 2132019089;

    /**
     * path_password_eye
     */
    public static final int path_password_eye = 2132019090;

    /**
     * path_password_eye_mask_strike_through
     */
    public static final int path_password_eye_mask_strike_through = 2132019091;

    /**
     * path_password_eye_mask_visible
     */
    public static final int path_password_eye_mask_visible = 2132019092;

    /**
     * path_password_strike_through
     */
    public static final int path_password_strike_through = 2132019093;

    /**
     * percent
     */
    public static final int percent = 2132019097;

    /**
     * percent_unit
     */
    public static final int percent_unit = 2132019098;

    /**
     * phone_number
     */
    public static final int phone_number = 2132019118;

    /**
     * present_minute
     */
    public static final int present_minute = 2132019136;

    /**
     * preview_debug_text
     */
    public static final int preview_debug_text = 2132019137;

    /**
     * range_end
     */
    public static final int range_end = 2132019195;

    /**
     * range_start
     */
    public static final int range_start = 2132019196;

    /**
     * receive
     */
    public static final int receive = 2132019197;

    /**
     * register
     */
    public static final int register = 2132019205;

    /**
     * register_complete
     */
    public static final int register_complete = 2132019206;

    /**
     * register_complete_long
     */
    public static final int register_complete_long = 2132019207;

    /**
     * register_my_spot
     */
    public static final int register_my_spot = 2132019210;

    /**
     * register_my_spot_string_length_message
     */
    public static final int register_my_spot_string_length_message = 2132019211;

    /**
     * regulation_offense_display_bike
     */
    public static final int regulation_offense_display_bike = 2132019213;

    /**
     * regulation_offense_display_child_seat
     */
    public static final int regulation_offense_display_child_seat = 2132019214;

    /**
     * regulation_offense_display_distinction_passage
     */
    public static final int regulation_offense_display_distinction_passage = 2132019215;

    /**
     * regulation_offense_display_disturb_walker
     */
    public static final int regulation_offense_display_disturb_walker = 2132019216;

    /**
     * regulation_offense_display_drinking
     */
    public static final int regulation_offense_display_drinking = 2132019217;

    /**
     * regulation_offense_display_inspection
     */
    public static final int regulation_offense_display_inspection = 2132019218;

    /**
     * regulation_offense_display_intersection
     */
    public static final int regulation_offense_display_intersection = 2132019219;

    /**
     * regulation_offense_display_no_seatbelt
     */
    public static final int regulation_offense_display_no_seatbelt = 2132019220;

    /**
     * regulation_offense_display_nonlicensed
     */
    public static final int regulation_offense_display_nonlicensed = 2132019221;

    /**
     * regulation_offense_display_other
     */
    public static final int regulation_offense_display_other = 2132019222;

    /**
     * regulation_offense_display_over_loading
     */
    public static final int regulation_offense_display_over_loading = 2132019223;

    /**
     * regulation_offense_display_parking
     */
    public static final int regulation_offense_display_parking = 2132019224;

    /**
     * regulation_offense_display_patrol
     */
    public static final int regulation_offense_display_patrol = 2132019225;

    /**
     * regulation_offense_display_phone
     */
    public static final int regulation_offense_display_phone = 2132019226;

    /**
     * regulation_offense_display_poor_maintenance
     */
    public static final int regulation_offense_display_poor_maintenance = 2132019227;

    /**
     * regulation_offense_display_protrusion
     */
    public static final int regulation_offense_display_protrusion = 2132019228;

    /**
     * regulation_offense_display_railroad_cross
     */
    public static final int regulation_offense_display_railroad_cross = 2132019229;

    /**
     * regulation_offense_display_reckless
     */
    public static final int regulation_offense_display_reckless = 2132019230;

    /**
     * regulation_offense_display_speed
     */
    public static final int regulation_offense_display_speed = 2132019231;

    /**
     * regulation_offense_display_stop
     */
    public static final int regulation_offense_display_stop = 2132019232;

    /**
     * regulation_offense_display_thoroughfare
     */
    public static final int regulation_offense_display_thoroughfare = 2132019233;

    /**
     * regulation_offense_display_traffic_signal
     */
    public static final int regulation_offense_display_traffic_signal = 2132019234;

    /**
     * regulation_offense_display_whole
     */
    public static final int regulation_offense_display_whole = 2132019235;

    /**
     * regulation_offense_tts_bike
     */
    public static final int regulation_offense_tts_bike = 2132019236;

    /**
     * regulation_offense_tts_child_seat
     */
    public static final int regulation_offense_tts_child_seat = 2132019237;

    /**
     * regulation_offense_tts_distinction_passage
     */
    public static final int regulation_offense_tts_distinction_passage = 2132019238;

    /**
     * regulation_offense_tts_disturb_walker
     */
    public static final int regulation_offense_tts_disturb_walker = 2132019239;

    /**
     * regulation_offense_tts_drinking
     */
    public static final int regulation_offense_tts_drinking = 2132019240;

    /**
     * regulation_offense_tts_inspection
     */
    public static final int regulation_offense_tts_inspection = 2132019241;

    /**
     * regulation_offense_tts_intersection
     */
    public static final int regulation_offense_tts_intersection = 2132019242;

    /**
     * regulation_offense_tts_no_seatbelt
     */
    public static final int regulation_offense_tts_no_seatbelt = 2132019243;

    /**
     * regulation_offense_tts_nonlicensed
     */
    public static final int regulation_offense_tts_nonlicensed = 2132019244;

    /**
     * regulation_offense_tts_other
     */
    public static final int regulation_offense_tts_other = 2132019245;

    /**
     * regulation_offense_tts_over_loading
     */
    public static final int regulation_offense_tts_over_loading = 2132019246;

    /**
     * regulation_offense_tts_parking
     */
    public static final int regulation_offense_tts_parking = 2132019247;

    /**
     * regulation_offense_tts_patrol
     */
    public static final int regulation_offense_tts_patrol = 2132019248;

    /**
     * regulation_offense_tts_phone
     */
    public static final int regulation_offense_tts_phone = 2132019249;

    /**
     * regulation_offense_tts_poor_maintenance
     */
    public static final int regulation_offense_tts_poor_maintenance = 2132019250;

    /**
     * regulation_offense_tts_protrusion
     */
    public static final int regulation_offense_tts_protrusion = 2132019251;

    /**
     * regulation_offense_tts_railroad_cross
     */
    public static final int regulation_offense_tts_railroad_cross = 2132019252;

    /**
     * regulation_offense_tts_reckless
     */
    public static final int regulation_offense_tts_reckless = 2132019253;

    /**
     * regulation_offense_tts_speed
     */
    public static final int regulation_offense_tts_speed = 2132019254;

    /**
     * regulation_offense_tts_stop
     */
    public static final int regulation_offense_tts_stop = 2132019255;

    /**
     * regulation_offense_tts_thoroughfare
     */
    public static final int regulation_offense_tts_thoroughfare = 2132019256;

    /**
     * regulation_offense_tts_traffic_signal
     */
    public static final int regulation_offense_tts_traffic_signal = 2132019257;

    /**
     * regulation_offense_tts_whole
     */
    public static final int regulation_offense_tts_whole = 2132019258;

    /**
     * research
     */
    public static final int research = 2132019259;

    /**
     * ride_mode_fetching_data
     */
    public static final int ride_mode_fetching_data;

    /**
     * road_category_express
     */
    public static final int road_category_express = 2132019273;

    /**
     * road_category_ordinary
     */
    public static final int road_category_ordinary = 2132019274;

    /**
     * road_regulation_car_size_format
     */
    public static final int road_regulation_car_size_format = 2132019275;

    /**
     * road_regulation_car_size_format_ton
     */
    public static final int road_regulation_car_size_format_ton = 2132019276;

    /**
     * road_regulation_closerd_value_height
     */
    public static final int road_regulation_closerd_value_height = 2132019277;

    /**
     * road_regulation_closerd_value_length
     */
    public static final int road_regulation_closerd_value_length = 2132019278;

    /**
     * road_regulation_closerd_value_max_load
     */
    public static final int road_regulation_closerd_value_max_load = 2132019279;

    /**
     * road_regulation_closerd_value_weight
     */
    public static final int road_regulation_closerd_value_weight = 2132019280;

    /**
     * road_regulation_closerd_value_width
     */
    public static final int road_regulation_closerd_value_width = 2132019281;

    /**
     * road_regulation_dangerous_object
     */
    public static final int road_regulation_dangerous_object = 2132019282;

    /**
     * road_regulation_height
     */
    public static final int road_regulation_height = 2132019284;

    /**
     * road_regulation_weight
     */
    public static final int road_regulation_weight = 2132019288;

    /**
     * road_regulation_width
     */
    public static final int road_regulation_width = 2132019289;

    /**
     * road_side_type_left
     */
    public static final int road_side_type_left = 2132019290;

    /**
     * road_side_type_right
     */
    public static final int road_side_type_right = 2132019291;

    /**
     * route_priority_avoid_congestion
     */
    public static final int route_priority_avoid_congestion = 2132019348;

    /**
     * route_priority_avoid_congestion_description
     */
    public static final int route_priority_avoid_congestion_description = 2132019349;

    /**
     * route_priority_avoid_congestion_short
     */
    public static final int route_priority_avoid_congestion_short = 2132019350;

    /**
     * route_priority_avoid_urban_express
     */
    public static final int route_priority_avoid_urban_express = 2132019351;

    /**
     * route_priority_avoid_urban_express_description
     */
    public static final int route_priority_avoid_urban_express_description = 2132019352;

    /**
     * route_priority_avoid_urban_express_short
     */
    public static final int route_priority_avoid_urban_express_short = 2132019353;

    /**
     * route_priority_distance
     */
    public static final int route_priority_distance = 2132019354;

    /**
     * route_priority_distance_description
     */
    public static final int route_priority_distance_description = 2132019355;

    /**
     * route_priority_distance_short
     */
    public static final int route_priority_distance_short = 2132019356;

    /**
     * route_priority_eco
     */
    public static final int route_priority_eco = 2132019357;

    /**
     * route_priority_eco_description
     */
    public static final int route_priority_eco_description = 2132019358;

    /**
     * route_priority_eco_short
     */
    public static final int route_priority_eco_short = 2132019359;

    /**
     * route_priority_free
     */
    public static final int route_priority_free = 2132019360;

    /**
     * route_priority_free_description
     */
    public static final int route_priority_free_description = 2132019361;

    /**
     * route_priority_free_distance
     */
    public static final int route_priority_free_distance = 2132019362;

    /**
     * route_priority_free_distance_short
     */
    public static final int route_priority_free_distance_short = 2132019363;

    /**
     * route_priority_free_short
     */
    public static final int route_priority_free_short = 2132019364;

    /**
     * route_priority_highway
     */
    public static final int route_priority_highway = 2132019365;

    /**
     * route_priority_highway_description
     */
    public static final int route_priority_highway_description = 2132019366;

    /**
     * route_priority_highway_short
     */
    public static final int route_priority_highway_short = 2132019367;

    /**
     * route_priority_recommend
     */
    public static final int route_priority_recommend = 2132019368;

    /**
     * route_priority_recommend2
     */
    public static final int route_priority_recommend2 = 2132019369;

    /**
     * route_priority_recommend2_short
     */
    public static final int route_priority_recommend2_short = 2132019370;

    /**
     * route_priority_recommend_opinion_name
     */
    public static final int route_priority_recommend_opinion_name = 2132019371;

    /**
     * route_priority_recommend_short
     */
    public static final int route_priority_recommend_short = 2132019372;

    /**
     * route_priority_scenic
     */
    public static final int route_priority_scenic = 2132019373;

    /**
     * route_priority_scenic_description
     */
    public static final int route_priority_scenic_description = 2132019374;

    /**
     * route_priority_scenic_short
     */
    public static final int route_priority_scenic_short = 2132019375;

    /**
     * route_priority_urban_express
     */
    public static final int route_priority_urban_express = 2132019376;

    /**
     * route_priority_urban_express_short
     */
    public static final int route_priority_urban_express_short = 2132019377;

    /**
     * route_research
     */
    public static final int route_research = 2132019378;

    /**
     * route_research_description
     */
    public static final int route_research_description = 2132019379;

    /**
     * route_result_route_info_arrive
     */
    public static final int route_result_route_info_arrive = 2132019444;

    /**
     * route_result_route_info_departure
     */
    public static final int route_result_route_info_departure = 2132019445;

    /**
     * route_search_add_same_spot
     */
    public static final int route_search_add_same_spot = 2132019459;

    /**
     * route_search_failure
     */
    public static final int route_search_failure = 2132019461;

    /**
     * route_search_failure_cause_my_location
     */
    public static final int route_search_failure_cause_my_location = 2132019462;

    /**
     * route_setting_regulation_division_large
     */
    public static final int route_setting_regulation_division_large = 2132019498;

    /**
     * route_setting_regulation_division_large_bike
     */
    public static final int route_setting_regulation_division_large_bike = 2132019499;

    /**
     * route_setting_regulation_division_large_special
     */
    public static final int route_setting_regulation_division_large_special = 2132019500;

    /**
     * route_setting_regulation_division_large_truck
     */
    public static final int route_setting_regulation_division_large_truck = 2132019501;

    /**
     * route_setting_regulation_division_light
     */
    public static final int route_setting_regulation_division_light = 2132019502;

    /**
     * route_setting_regulation_division_middle
     */
    public static final int route_setting_regulation_division_middle = 2132019503;

    /**
     * route_setting_regulation_division_middle_truck
     */
    public static final int route_setting_regulation_division_middle_truck = 2132019504;

    /**
     * route_setting_regulation_division_motorized_bycycle
     */
    public static final int route_setting_regulation_division_motorized_bycycle = 2132019505;

    /**
     * route_setting_regulation_division_semimiddle
     */
    public static final int route_setting_regulation_division_semimiddle = 2132019506;

    /**
     * route_setting_regulation_division_semimiddle_truck
     */
    public static final int route_setting_regulation_division_semimiddle_truck = 2132019507;

    /**
     * route_setting_regulation_division_small_bike
     */
    public static final int route_setting_regulation_division_small_bike = 2132019508;

    /**
     * route_setting_regulation_division_small_special
     */
    public static final int route_setting_regulation_division_small_special = 2132019509;

    /**
     * route_setting_regulation_division_special
     */
    public static final int route_setting_regulation_division_special = 2132019510;

    /**
     * route_setting_regulation_division_special_truck
     */
    public static final int route_setting_regulation_division_special_truck = 2132019511;

    /**
     * route_setting_regulation_division_standard
     */
    public static final int route_setting_regulation_division_standard = 2132019512;

    /**
     * route_setting_regulation_division_standard_bike
     */
    public static final int route_setting_regulation_division_standard_bike = 2132019513;

    /**
     * route_setting_regulation_division_standard_truck
     */
    public static final int route_setting_regulation_division_standard_truck = 2132019514;

    /**
     * route_simulation_speed_1x
     */
    public static final int route_simulation_speed_1x = 2132019515;

    /**
     * route_simulation_speed_2x
     */
    public static final int route_simulation_speed_2x = 2132019516;

    /**
     * route_simulation_speed_4x
     */
    public static final int route_simulation_speed_4x = 2132019517;

    /**
     * route_simulation_speed_8x
     */
    public static final int route_simulation_speed_8x = 2132019518;

    /**
     * route_simulation_start_demo_message
     */
    public static final int route_simulation_start_demo_message = 2132019519;

    /**
     * route_simulation_stop
     */
    public static final int route_simulation_stop = 2132019520;

    /**
     * route_time_arrive_at
     */
    public static final int route_time_arrive_at = 2132019521;

    /**
     * route_time_departure_at
     */
    public static final int route_time_departure_at = 2132019522;

    /**
     * s1
     */
    public static final int s1 = 2132019524;

    /**
     * s2
     */
    public static final int s2 = 2132019525;

    /**
     * s3
     */
    public static final int s3 = 2132019526;

    /**
     * s4
     */
    public static final int s4 = 2132019527;

    /**
     * s5
     */
    public static final int s5 = 2132019528;

    /**
     * s6
     */
    public static final int s6 = 2132019529;

    /**
     * s7
     */
    public static final int s7 = 2132019530;

    /**
     * sapa_closed
     */
    public static final int sapa_closed;

    /**
     * sapa_crowded
     */
    public static final int sapa_crowded;

    /**
     * sapa_empty
     */
    public static final int sapa_empty;

    /**
     * sapa_facility_bath
     */
    public static final int sapa_facility_bath;

    /**
     * sapa_facility_cash_dispenser
     */
    public static final int sapa_facility_cash_dispenser;

    /**
     * sapa_facility_coin_car_wash
     */
    public static final int sapa_facility_coin_car_wash;

    /**
     * sapa_facility_coin_landry
     */
    public static final int sapa_facility_coin_landry;

    /**
     * sapa_facility_convenience_store
     */
    public static final int sapa_facility_convenience_store;

    /**
     * sapa_facility_drag_store
     */
    public static final int sapa_facility_drag_store;

    /**
     * sapa_facility_ev_stand
     */
    public static final int sapa_facility_ev_stand;

    /**
     * sapa_facility_gasoline_stand
     */
    public static final int sapa_facility_gasoline_stand;

    /**
     * sapa_facility_highway_info_terminal
     */
    public static final int sapa_facility_highway_info_terminal;

    /**
     * sapa_facility_highway_oasis
     */
    public static final int sapa_facility_highway_oasis;

    /**
     * sapa_facility_item_baby_bed
     */
    public static final int sapa_facility_item_baby_bed = 2132019546;

    /**
     * sapa_facility_item_bath
     */
    public static final int sapa_facility_item_bath = 2132019547;

    /**
     * sapa_facility_item_cash_dispenser
     */
    public static final int sapa_facility_item_cash_dispenser = 2132019548;

    /**
     * sapa_facility_item_coin_car_wash
     */
    public static final int sapa_facility_item_coin_car_wash = 2132019549;

    /**
     * sapa_facility_item_coin_landry
     */
    public static final int sapa_facility_item_coin_landry = 2132019550;

    /**
     * sapa_facility_item_convenience_store
     */
    public static final int sapa_facility_item_convenience_store = 2132019551;

    /**
     * sapa_facility_item_drag_store
     */
    public static final int sapa_facility_item_drag_store = 2132019552;

    /**
     * sapa_facility_item_gs
     */
    public static final int sapa_facility_item_gs = 2132019553;

    /**
     * sapa_facility_item_highway_info_terminal
     */
    public static final int sapa_facility_item_highway_info_terminal = 2132019554;

    /**
     * sapa_facility_item_information
     */
    public static final int sapa_facility_item_information = 2132019555;

    /**
     * sapa_facility_item_nursing_room
     */
    public static final int sapa_facility_item_nursing_room = 2132019556;

    /**
     * sapa_facility_item_other
     */
    public static final int sapa_facility_item_other = 2132019557;

    /**
     * sapa_facility_item_post
     */
    public static final int sapa_facility_item_post = 2132019558;

    /**
     * sapa_facility_item_rest_in
     */
    public static final int sapa_facility_item_rest_in = 2132019559;

    /**
     * sapa_facility_item_restaurant
     */
    public static final int sapa_facility_item_restaurant = 2132019560;

    /**
     * sapa_facility_item_shopping
     */
    public static final int sapa_facility_item_shopping = 2132019561;

    /**
     * sapa_facility_item_shower
     */
    public static final int sapa_facility_item_shower = 2132019562;

    /**
     * sapa_facility_item_smart_ic
     */
    public static final int sapa_facility_item_smart_ic = 2132019563;

    /**
     * sapa_facility_item_snack
     */
    public static final int sapa_facility_item_snack = 2132019564;

    /**
     * sapa_facility_item_toilet_for_handicap
     */
    public static final int sapa_facility_item_toilet_for_handicap = 2132019565;

    /**
     * sapa_facility_item_toilet_for_handicap_display
     */
    public static final int sapa_facility_item_toilet_for_handicap_display = 2132019566;

    /**
     * sapa_facility_post
     */
    public static final int sapa_facility_post;

    /**
     * sapa_facility_rest_in
     */
    public static final int sapa_facility_rest_in;

    /**
     * sapa_facility_restaurant
     */
    public static final int sapa_facility_restaurant;

    /**
     * sapa_facility_shopping
     */
    public static final int sapa_facility_shopping;

    /**
     * sapa_facility_shower
     */
    public static final int sapa_facility_shower;

    /**
     * sapa_facility_snack
     */
    public static final int sapa_facility_snack;

    /**
     * sapa_facility_toilet_for_handicap
     */
    public static final int sapa_facility_toilet_for_handicap;

    /**
     * sapa_full
     */
    public static final int sapa_full;

    /**
     * sapa_status_car
     */
    public static final int sapa_status_car = 2132019575;

    /**
     * sapa_status_large_car
     */
    public static final int sapa_status_large_car = 2132019576;

    /**
     * save
     */
    public static final int save = 2132019577;

    /**
     * search
     */
    public static final int search = 2132019590;

    /**
     * search_menu_title
     */
    public static final int search_menu_title = 2132019592;

    /**
     * searchbar_scrolling_view_behavior
     */
    public static final int searchbar_scrolling_view_behavior = 2132019593;

    /**
     * searching
     */
    public static final int searching = 2132019594;

    /**
     * searchview_clear_text_content_description
     */
    public static final int searchview_clear_text_content_description = 2132019595;

    /**
     * searchview_navigation_content_description
     */
    public static final int searchview_navigation_content_description = 2132019596;

    /**
     * second
     */
    public static final int second = 2132019597;

    /**
     * select
     */
    public static final int select = 2132019598;

    /**
     * select_all
     */
    public static final int select_all = 2132019599;

    /**
     * select_ground
     */
    public static final int select_ground = 2132019600;

    /**
     * select_road_category
     */
    public static final int select_road_category = 2132019601;

    /**
     * select_tunnel
     */
    public static final int select_tunnel = 2132019602;

    /**
     * selected
     */
    public static final int selected = 2132019603;

    /**
     * send
     */
    public static final int send = 2132019605;

    /**
     * set
     */
    public static final int set = 2132019606;

    /**
     * setting_android_auto_address
     */
    public static final int setting_android_auto_address = 2132019609;

    /**
     * setting_android_auto_hide
     */
    public static final int setting_android_auto_hide = 2132019610;

    /**
     * setting_android_auto_street_name
     */
    public static final int setting_android_auto_street_name = 2132019611;

    /**
     * setting_application_language_en
     */
    public static final int setting_application_language_en = 2132019622;

    /**
     * setting_application_language_init
     */
    public static final int setting_application_language_init = 2132019623;

    /**
     * setting_application_language_ja
     */
    public static final int setting_application_language_ja = 2132019624;

    /**
     * setting_map_color
     */
    public static final int setting_map_color = 2132019716;

    /**
     * setting_map_font_size_extra_large
     */
    public static final int setting_map_font_size_extra_large = 2132019719;

    /**
     * setting_map_font_size_extra_small
     */
    public static final int setting_map_font_size_extra_small = 2132019720;

    /**
     * setting_map_font_size_large
     */
    public static final int setting_map_font_size_large = 2132019721;

    /**
     * setting_map_font_size_medium
     */
    public static final int setting_map_font_size_medium = 2132019722;

    /**
     * setting_map_font_size_small
     */
    public static final int setting_map_font_size_small = 2132019723;

    /**
     * setting_map_gas_price_type_diesel
     */
    public static final int setting_map_gas_price_type_diesel = 2132019724;

    /**
     * setting_map_gas_price_type_none
     */
    public static final int setting_map_gas_price_type_none = 2132019725;

    /**
     * setting_map_gas_price_type_premium
     */
    public static final int setting_map_gas_price_type_premium = 2132019726;

    /**
     * setting_map_gas_price_type_regular
     */
    public static final int setting_map_gas_price_type_regular = 2132019727;

    /**
     * setting_map_map_color_auto
     */
    public static final int setting_map_map_color_auto = 2132019758;

    /**
     * setting_map_map_color_day
     */
    public static final int setting_map_map_color_day = 2132019759;

    /**
     * setting_map_map_color_night
     */
    public static final int setting_map_map_color_night = 2132019760;

    /**
     * setting_map_map_direction_heading_up_2d
     */
    public static final int setting_map_map_direction_heading_up_2d = 2132019763;

    /**
     * setting_map_map_direction_heading_up_3d
     */
    public static final int setting_map_map_direction_heading_up_3d = 2132019764;

    /**
     * setting_map_map_direction_north_up_2d
     */
    public static final int setting_map_map_direction_north_up_2d = 2132019765;

    /**
     * setting_map_map_mode_default
     */
    public static final int setting_map_map_mode_default = 2132019770;

    /**
     * setting_map_map_mode_satellite
     */
    public static final int setting_map_map_mode_satellite = 2132019771;

    /**
     * setting_map_map_mode_save_data
     */
    public static final int setting_map_map_mode_save_data = 2132019773;

    /**
     * setting_map_my_location_icon_size_normal
     */
    public static final int setting_map_my_location_icon_size_normal = 2132019779;

    /**
     * setting_map_my_location_icon_size_small
     */
    public static final int setting_map_my_location_icon_size_small = 2132019780;

    /**
     * setting_map_my_location_icon_size_x_small
     */
    public static final int setting_map_my_location_icon_size_x_small = 2132019782;

    /**
     * setting_map_note_amount
     */
    public static final int setting_map_note_amount = 2132019786;

    /**
     * setting_map_note_size
     */
    public static final int setting_map_note_size = 2132019787;

    /**
     * setting_map_spot_size_large
     */
    public static final int setting_map_spot_size_large = 2132019795;

    /**
     * setting_map_spot_size_medium
     */
    public static final int setting_map_spot_size_medium = 2132019796;

    /**
     * setting_map_spot_size_small
     */
    public static final int setting_map_spot_size_small = 2132019797;

    /**
     * setting_map_traffic_line_filter_all
     */
    public static final int setting_map_traffic_line_filter_all = 2132019802;

    /**
     * setting_map_traffic_line_filter_express
     */
    public static final int setting_map_traffic_line_filter_express = 2132019803;

    /**
     * setting_map_traffic_line_filter_none
     */
    public static final int setting_map_traffic_line_filter_none = 2132019804;

    /**
     * setting_map_traffic_line_filter_ordinary
     */
    public static final int setting_map_traffic_line_filter_ordinary = 2132019805;

    /**
     * setting_map_zoom_level_100_meter
     */
    public static final int setting_map_zoom_level_100_meter = 2132019807;

    /**
     * setting_map_zoom_level_200_meter
     */
    public static final int setting_map_zoom_level_200_meter = 2132019808;

    /**
     * setting_map_zoom_level_20_meter
     */
    public static final int setting_map_zoom_level_20_meter = 2132019809;

    /**
     * setting_map_zoom_level_500_meter
     */
    public static final int setting_map_zoom_level_500_meter = 2132019810;

    /**
     * setting_map_zoom_level_50_meter
     */
    public static final int setting_map_zoom_level_50_meter = 2132019811;

    /**
     * setting_map_zoom_level_no_fix
     */
    public static final int setting_map_zoom_level_no_fix = 2132019812;

    /**
     * setting_navigation_arrival_time_target_goal
     */
    public static final int setting_navigation_arrival_time_target_goal = 2132019820;

    /**
     * setting_navigation_arrival_time_target_next_via
     */
    public static final int setting_navigation_arrival_time_target_next_via = 2132019821;

    /**
     * setting_navigation_background_navigation_off
     */
    public static final int setting_navigation_background_navigation_off = 2132019828;

    /**
     * setting_navigation_background_navigation_on_1h
     */
    public static final int setting_navigation_background_navigation_on_1h = 2132019829;

    /**
     * setting_navigation_background_navigation_on_2h
     */
    public static final int setting_navigation_background_navigation_on_2h = 2132019830;

    /**
     * setting_navigation_background_navigation_on_3h
     */
    public static final int setting_navigation_background_navigation_on_3h = 2132019831;

    /**
     * setting_navigation_background_navigation_on_5h
     */
    public static final int setting_navigation_background_navigation_on_5h = 2132019832;

    /**
     * setting_navigation_background_navigation_on_6m
     */
    public static final int setting_navigation_background_navigation_on_6m = 2132019833;

    /**
     * setting_navigation_background_navigation_on_unlimited
     */
    public static final int setting_navigation_background_navigation_on_unlimited = 2132019834;

    /**
     * setting_navigation_custom_info_address
     */
    public static final int setting_navigation_custom_info_address = 2132019841;

    /**
     * setting_navigation_custom_info_clock
     */
    public static final int setting_navigation_custom_info_clock = 2132019842;

    /**
     * setting_navigation_custom_info_lat_lon_alt
     */
    public static final int setting_navigation_custom_info_lat_lon_alt = 2132019843;

    /**
     * setting_navigation_custom_info_music
     */
    public static final int setting_navigation_custom_info_music = 2132019844;

    /**
     * setting_navigation_custom_info_road_name
     */
    public static final int setting_navigation_custom_info_road_name = 2132019845;

    /**
     * setting_navigation_custom_info_route_progress
     */
    public static final int setting_navigation_custom_info_route_progress = 2132019846;

    /**
     * setting_navigation_custom_info_velocity
     */
    public static final int setting_navigation_custom_info_velocity = 2132019847;

    /**
     * setting_navigation_via_point_skip_auto
     */
    public static final int setting_navigation_via_point_skip_auto = 2132019870;

    /**
     * setting_navigation_via_point_skip_confirm
     */
    public static final int setting_navigation_via_point_skip_confirm = 2132019871;

    /**
     * setting_navigation_via_point_skip_off
     */
    public static final int setting_navigation_via_point_skip_off = 2132019872;

    /**
     * setting_navigation_vibration
     */
    public static final int setting_navigation_vibration = 2132019875;

    /**
     * setting_navigation_vibration_description
     */
    public static final int setting_navigation_vibration_description = 2132019876;

    /**
     * setting_power_saving_map_animation_off
     */
    public static final int setting_power_saving_map_animation_off = 2132019881;

    /**
     * setting_power_saving_map_animation_on
     */
    public static final int setting_power_saving_map_animation_on = 2132019882;

    /**
     * setting_power_saving_map_animation_on_while_charging
     */
    public static final int setting_power_saving_map_animation_on_while_charging = 2132019883;

    /**
     * setting_route_condition_alongside_none
     */
    public static final int setting_route_condition_alongside_none = 2132019901;

    /**
     * setting_route_condition_alongside_strong
     */
    public static final int setting_route_condition_alongside_strong = 2132019902;

    /**
     * setting_route_condition_alongside_weak
     */
    public static final int setting_route_condition_alongside_weak = 2132019903;

    /**
     * setting_route_condition_car_type_bike_250
     */
    public static final int setting_route_condition_car_type_bike_250 = 2132019906;

    /**
     * setting_route_condition_car_type_bike_400
     */
    public static final int setting_route_condition_car_type_bike_400 = 2132019907;

    /**
     * setting_route_condition_car_type_displacement_bike_250
     */
    public static final int setting_route_condition_car_type_displacement_bike_250 = 2132019908;

    /**
     * setting_route_condition_car_type_displacement_bike_400
     */
    public static final int setting_route_condition_car_type_displacement_bike_400 = 2132019909;

    /**
     * setting_route_condition_car_type_displacement_large_bike_549
     */
    public static final int setting_route_condition_car_type_displacement_large_bike_549 = 2132019910;

    /**
     * setting_route_condition_car_type_displacement_large_bike_over
     */
    public static final int setting_route_condition_car_type_displacement_large_bike_over = 2132019911;

    /**
     * setting_route_condition_car_type_displacement_moped_125
     */
    public static final int setting_route_condition_car_type_displacement_moped_125 = 2132019912;

    /**
     * setting_route_condition_car_type_displacement_moped_50
     */
    public static final int setting_route_condition_car_type_displacement_moped_50 = 2132019913;

    /**
     * setting_route_condition_car_type_large_bike_549
     */
    public static final int setting_route_condition_car_type_large_bike_549 = 2132019914;

    /**
     * setting_route_condition_car_type_large_bike_over
     */
    public static final int setting_route_condition_car_type_large_bike_over = 2132019915;

    /**
     * setting_route_condition_car_type_moped_125
     */
    public static final int setting_route_condition_car_type_moped_125 = 2132019916;

    /**
     * setting_route_condition_car_type_moped_50
     */
    public static final int setting_route_condition_car_type_moped_50 = 2132019917;

    /**
     * setting_route_condition_car_type_name_bike_250
     */
    public static final int setting_route_condition_car_type_name_bike_250 = 2132019918;

    /**
     * setting_route_condition_car_type_name_bike_400
     */
    public static final int setting_route_condition_car_type_name_bike_400 = 2132019919;

    /**
     * setting_route_condition_car_type_name_large_bike_549
     */
    public static final int setting_route_condition_car_type_name_large_bike_549 = 2132019920;

    /**
     * setting_route_condition_car_type_name_large_bike_over
     */
    public static final int setting_route_condition_car_type_name_large_bike_over = 2132019921;

    /**
     * setting_route_condition_car_type_name_moped_125
     */
    public static final int setting_route_condition_car_type_name_moped_125 = 2132019922;

    /**
     * setting_route_condition_car_type_name_moped_50
     */
    public static final int setting_route_condition_car_type_name_moped_50 = 2132019923;

    /**
     * setting_route_condition_car_type_register
     */
    public static final int setting_route_condition_car_type_register = 2132019924;

    /**
     * setting_route_condition_etc
     */
    public static final int setting_route_condition_etc = 2132019932;

    /**
     * setting_route_condition_ferry
     */
    public static final int setting_route_condition_ferry = 2132019935;

    /**
     * setting_route_condition_max_speed_100
     */
    public static final int setting_route_condition_max_speed_100 = 2132019938;

    /**
     * setting_route_condition_max_speed_30
     */
    public static final int setting_route_condition_max_speed_30 = 2132019939;

    /**
     * setting_route_condition_max_speed_40
     */
    public static final int setting_route_condition_max_speed_40 = 2132019940;

    /**
     * setting_route_condition_max_speed_50
     */
    public static final int setting_route_condition_max_speed_50 = 2132019941;

    /**
     * setting_route_condition_max_speed_60
     */
    public static final int setting_route_condition_max_speed_60 = 2132019942;

    /**
     * setting_route_condition_max_speed_70
     */
    public static final int setting_route_condition_max_speed_70 = 2132019943;

    /**
     * setting_route_condition_max_speed_80
     */
    public static final int setting_route_condition_max_speed_80 = 2132019944;

    /**
     * setting_route_condition_max_speed_90
     */
    public static final int setting_route_condition_max_speed_90 = 2132019945;

    /**
     * setting_route_condition_max_speed_no_setting
     */
    public static final int setting_route_condition_max_speed_no_setting = 2132019946;

    /**
     * setting_route_condition_smart_ic
     */
    public static final int setting_route_condition_smart_ic = 2132019952;

    /**
     * setting_screen_orientation_application_auto
     */
    public static final int setting_screen_orientation_application_auto = 2132019966;

    /**
     * setting_screen_orientation_device_auto
     */
    public static final int setting_screen_orientation_device_auto = 2132019967;

    /**
     * setting_screen_orientation_landscape
     */
    public static final int setting_screen_orientation_landscape = 2132019968;

    /**
     * setting_screen_orientation_portrait
     */
    public static final int setting_screen_orientation_portrait = 2132019969;

    /**
     * setting_velocity_display_threshold_0
     */
    public static final int setting_velocity_display_threshold_0 = 2132019976;

    /**
     * setting_velocity_display_threshold_10
     */
    public static final int setting_velocity_display_threshold_10 = 2132019977;

    /**
     * setting_velocity_display_threshold_15
     */
    public static final int setting_velocity_display_threshold_15 = 2132019978;

    /**
     * setting_velocity_display_threshold_20
     */
    public static final int setting_velocity_display_threshold_20 = 2132019979;

    /**
     * setting_velocity_display_threshold_off
     */
    public static final int setting_velocity_display_threshold_off = 2132019980;

    /**
     * share_error_message
     */
    public static final int share_error_message = 2132020075;

    /**
     * short_parking_status_crowded
     */
    public static final int short_parking_status_crowded = 2132020076;

    /**
     * short_parking_status_empty
     */
    public static final int short_parking_status_empty = 2132020077;

    /**
     * short_parking_status_full
     */
    public static final int short_parking_status_full = 2132020078;

    /**
     * short_screen_orientation_application_auto
     */
    public static final int short_screen_orientation_application_auto = 2132020079;

    /**
     * short_screen_orientation_device_auto
     */
    public static final int short_screen_orientation_device_auto = 2132020080;

    /**
     * short_screen_orientation_landscape
     */
    public static final int short_screen_orientation_landscape = 2132020081;

    /**
     * short_screen_orientation_portrait
     */
    public static final int short_screen_orientation_portrait = 2132020082;

    /**
     * shortly
     */
    public static final int shortly = 2132020085;

    /**
     * show_detail
     */
    public static final int show_detail = 2132020087;

    /**
     * show_more
     */
    public static final int show_more = 2132020088;

    /**
     * side_sheet_accessibility_pane_title
     */
    public static final int side_sheet_accessibility_pane_title = 2132020090;

    /**
     * side_sheet_behavior
     */
    public static final int side_sheet_behavior = 2132020091;

    /**
     * snackbar_pane_title
     */
    public static final int snackbar_pane_title = 2132020092;

    /**
     * sort
     */
    public static final int sort = 2132020093;

    /**
     * start_error
     */
    public static final int start_error = 2132020186;

    /**
     * state_empty
     */
    public static final int state_empty = 2132020188;

    /**
     * state_off
     */
    public static final int state_off = 2132020189;

    /**
     * state_on
     */
    public static final int state_on = 2132020190;

    /**
     * status_bar_notification_info_overflow
     */
    public static final int status_bar_notification_info_overflow = 2132020191;

    /**
     * store
     */
    public static final int store = 2132020196;

    /**
     * suggest_new_route
     */
    public static final int suggest_new_route = 2132020198;

    /**
     * suggest_new_route_change
     */
    public static final int suggest_new_route_change;

    /**
     * suggest_new_route_continue
     */
    public static final int suggest_new_route_continue;

    /**
     * suggest_new_route_to_new_route
     */
    public static final int suggest_new_route_to_new_route = 2132020201;

    /**
     * suggest_new_route_to_original_route
     */
    public static final int suggest_new_route_to_original_route = 2132020202;

    /**
     * switch_role
     */
    public static final int switch_role = 2132020204;

    /**
     * sync
     */
    public static final int sync = 2132020205;

    /**
     * sync_complete
     */
    public static final int sync_complete = 2132020206;

    /**
     * sync_failed
     */
    public static final int sync_failed = 2132020207;

    /**
     * tab
     */
    public static final int tab = 2132020208;

    /**
     * temperature
     */
    public static final int temperature = 2132020209;

    /**
     * template_percent
     */
    public static final int template_percent = 2132020210;

    /**
     * time
     */
    public static final int time = 2132020214;

    /**
     * toilet
     */
    public static final int toilet;

    /**
     * tooltip_description
     */
    public static final int tooltip_description = 2132020222;

    /**
     * tooltip_label
     */
    public static final int tooltip_label = 2132020223;

    /**
     * traffic_info_congestion
     */
    public static final int traffic_info_congestion = 2132020295;

    /**
     * traffic_info_jam
     */
    public static final int traffic_info_jam = 2132020296;

    /**
     * traffic_map_selected_info_type_sapa
     */
    public static final int traffic_map_selected_info_type_sapa = 2132020326;

    /**
     * traffic_map_selected_info_type_traffic_line
     */
    public static final int traffic_map_selected_info_type_traffic_line = 2132020327;

    /**
     * travel_coupon_genre_default
     */
    public static final int travel_coupon_genre_default = 2132020366;

    /**
     * travel_coupon_genre_experience
     */
    public static final int travel_coupon_genre_experience = 2132020367;

    /**
     * travel_coupon_genre_gourmet
     */
    public static final int travel_coupon_genre_gourmet = 2132020368;

    /**
     * travel_coupon_genre_hotel
     */
    public static final int travel_coupon_genre_hotel = 2132020369;

    /**
     * travel_coupon_genre_shopping
     */
    public static final int travel_coupon_genre_shopping = 2132020370;

    /**
     * tutorial_balloon_free_word_box_message
     */
    public static final int tutorial_balloon_free_word_box_message = 2132020406;

    /**
     * tutorial_balloon_free_word_box_title
     */
    public static final int tutorial_balloon_free_word_box_title = 2132020407;

    /**
     * tutorial_balloon_map_customize_message
     */
    public static final int tutorial_balloon_map_customize_message = 2132020408;

    /**
     * tutorial_balloon_map_customize_title
     */
    public static final int tutorial_balloon_map_customize_title = 2132020409;

    /**
     * tutorial_balloon_traffic_map_message
     */
    public static final int tutorial_balloon_traffic_map_message = 2132020410;

    /**
     * tutorial_balloon_traffic_map_title
     */
    public static final int tutorial_balloon_traffic_map_title = 2132020411;

    /**
     * unknown
     */
    public static final int unknown = 2132020414;

    /**
     * unknown_co2
     */
    public static final int unknown_co2 = 2132020415;

    /**
     * unknown_consumption
     */
    public static final int unknown_consumption = 2132020416;

    /**
     * unknown_fuel
     */
    public static final int unknown_fuel = 2132020417;

    /**
     * unknown_spot
     */
    public static final int unknown_spot = 2132020418;

    /**
     * unknown_yen
     */
    public static final int unknown_yen = 2132020419;

    /**
     * update_time_word
     */
    public static final int update_time_word = 2132020425;

    /**
     * vehicle_bike
     */
    public static final int vehicle_bike = 2132020436;

    /**
     * vehicle_drive_system_type_4wd
     */
    public static final int vehicle_drive_system_type_4wd = 2132020437;

    /**
     * vehicle_drive_system_type_ff
     */
    public static final int vehicle_drive_system_type_ff = 2132020438;

    /**
     * vehicle_drive_system_type_fr
     */
    public static final int vehicle_drive_system_type_fr = 2132020439;

    /**
     * vehicle_drive_system_type_mr
     */
    public static final int vehicle_drive_system_type_mr = 2132020440;

    /**
     * vehicle_drive_system_type_rr
     */
    public static final int vehicle_drive_system_type_rr = 2132020441;

    /**
     * vehicle_fuel_type_diesel
     */
    public static final int vehicle_fuel_type_diesel = 2132020442;

    /**
     * vehicle_fuel_type_electric
     */
    public static final int vehicle_fuel_type_electric = 2132020443;

    /**
     * vehicle_fuel_type_high_octane
     */
    public static final int vehicle_fuel_type_high_octane = 2132020444;

    /**
     * vehicle_fuel_type_lp_gus
     */
    public static final int vehicle_fuel_type_lp_gus = 2132020445;

    /**
     * vehicle_fuel_type_regular
     */
    public static final int vehicle_fuel_type_regular = 2132020446;

    /**
     * vehicle_inspection_alarm_after_message
     */
    public static final int vehicle_inspection_alarm_after_message = 2132020448;

    /**
     * vehicle_inspection_alarm_after_title
     */
    public static final int vehicle_inspection_alarm_after_title = 2132020449;

    /**
     * vehicle_inspection_alarm_before_1_month_title
     */
    public static final int vehicle_inspection_alarm_before_1_month_title = 2132020450;

    /**
     * vehicle_inspection_alarm_before_1_week_title
     */
    public static final int vehicle_inspection_alarm_before_1_week_title = 2132020451;

    /**
     * vehicle_inspection_alarm_before_message
     */
    public static final int vehicle_inspection_alarm_before_message = 2132020452;

    /**
     * vehicle_large
     */
    public static final int vehicle_large = 2132020453;

    /**
     * vehicle_middle
     */
    public static final int vehicle_middle = 2132020455;

    /**
     * vehicle_mini
     */
    public static final int vehicle_mini = 2132020456;

    /**
     * vehicle_moped
     */
    public static final int vehicle_moped = 2132020457;

    /**
     * vehicle_normal
     */
    public static final int vehicle_normal = 2132020458;

    /**
     * vehicle_qr_type_six
     */
    public static final int vehicle_qr_type_six = 2132020459;

    /**
     * vehicle_qr_type_three
     */
    public static final int vehicle_qr_type_three = 2132020460;

    /**
     * vehicle_transmission_type_at
     */
    public static final int vehicle_transmission_type_at = 2132020462;

    /**
     * vehicle_transmission_type_cvt
     */
    public static final int vehicle_transmission_type_cvt = 2132020463;

    /**
     * vehicle_transmission_type_mt
     */
    public static final int vehicle_transmission_type_mt = 2132020464;

    /**
     * vehicle_transmission_type_seq
     */
    public static final int vehicle_transmission_type_seq = 2132020465;

    /**
     * vehicle_xlarge
     */
    public static final int vehicle_xlarge = 2132020467;

    /**
     * velocity_km_h
     */
    public static final int velocity_km_h = 2132020468;

    /**
     * via
     */
    public static final int via = 2132020476;

    /**
     * via_index_name
     */
    public static final int via_index_name = 2132020477;

    /**
     * via_spot
     */
    public static final int via_spot = 2132020481;

    /**
     * via_spot_delete
     */
    public static final int via_spot_delete = 2132020482;

    /**
     * via_spot_delete_confirm
     */
    public static final int via_spot_delete_confirm = 2132020483;

    /**
     * via_spot_delete_failed
     */
    public static final int via_spot_delete_failed = 2132020484;

    /**
     * via_spot_limit_over
     */
    public static final int via_spot_limit_over = 2132020485;

    /**
     * vics_prediction
     */
    public static final int vics_prediction;

    /**
     * voice
     */
    public static final int voice = 2132020488;

    /**
     * waiting_getting_current_location
     */
    public static final int waiting_getting_current_location;

    /**
     * watermark_label_prefix
     */
    public static final int watermark_label_prefix = 2132020490;

    /**
     * week_name_long_fri
     */
    public static final int week_name_long_fri = 2132020491;

    /**
     * week_name_long_hol
     */
    public static final int week_name_long_hol = 2132020492;

    /**
     * week_name_long_sat
     */
    public static final int week_name_long_sat = 2132020493;

    /**
     * week_name_long_sun
     */
    public static final int week_name_long_sun = 2132020494;

    /**
     * week_name_long_thu
     */
    public static final int week_name_long_thu = 2132020495;

    /**
     * week_name_long_tue
     */
    public static final int week_name_long_tue = 2132020496;

    /**
     * week_name_long_wed
     */
    public static final int week_name_long_wed = 2132020497;

    /**
     * widget_free_word_box_search_hint
     */
    public static final int widget_free_word_box_search_hint;

    /**
     * widget_search_around_button_name
     */
    public static final int widget_search_around_button_name = 2132020501;

    /**
     * yen
     */
    public static final int yen;

    /**
     * yen_text
     */
    public static final int yen_text = 2132020522;

    /**
     * yen_unit
     */
    public static final int yen_unit = 2132020523;

    /**
     * yes
     */
    public static final int yes = 2132020524;

    static {
        // Each blank final field declared above must be assigned exactly once in this block, or
        // the class does not compile. Adding a field without an initializer means adding its line
        // here; removing or duplicating a line here is a compile error. The value 2132017214 sits
        // between around_area (2132017213) and around_area_gas_price_map, matching the declaration
        // order.
        around_area_failed_message = 2132017214;
        // The value 2132017215 continues the run 2132017213, 2132017214, 2132017215 and ends one
        // below around_location (2132017216), so these four fields hold consecutive values in
        // declaration order. Because the field is assigned here, code elsewhere reads it through
        // this class at run time and does not inline it.
        around_area_gas_price_map = 2132017215;
        // The value 2132017442 is one above callout_reserve_parking (2132017441), the field
        // declared just before cancel. The next declared field, category_nothing, holds
        // 2132017449, so no field in this class takes 2132017443 through 2132017448. Since cancel
        // is blank final, a switch cannot use it as a case label; use an if chain or compare it
        // directly.
        cancel = 2132017442;
        // The value 2132017569 falls between contents_voice_result_default_text (2132017568) and
        // copy_toast_msg (2132017570), the fields declared on either side of convini. Changing the
        // number here takes effect for every reader without recompiling them, because the field is
        // not a compile-time constant.
        convini = 2132017569;
        // The value 2132017604 comes after departure_spot (2132017594) and before
        // description_zoom_out, which is assigned on the next line. No field in this class holds
        // 2132017595 through 2132017603.
        description_zoom_in = 2132017604;
        // The value 2132017605 is one above description_zoom_in. The next declared field,
        // destination, holds 2132017607, so no field here uses 2132017606. The zoom-in and
        // zoom-out pair are both blank finals and therefore need to be kept together in this
        // block.
        description_zoom_out = 2132017605;
        // The value 2132017646 lies between displacement_class_value_standard_upper_half
        // (2132017643) and do_delete (2132017647). Until this block runs, the field holds the
        // default int 0; code that reaches it during a circular class-initialization chain would
        // see that 0 and not this value.
        district = 2132017646;
        // The value 2132017879 is well above fuel_unit (2132017854) and two below
        // gas_price_map_draw (2132017881), the fields declared around gas. No field in this class
        // holds 2132017880.
        gas = 2132017879;
        // The value 2132017889 directly follows gas_price_map_title (2132017888). It pairs with
        // gas_price_map_usage_price_to on the next line, and the two are assigned in declaration
        // order.
        gas_price_map_usage_price_from = 2132017889;
        // The value 2132017890 is one above the "from" field. The next declared field,
        // gas_station_search_condition_all, holds 2132017893, so 2132017891 and 2132017892 are not
        // taken by any field here.
        gas_price_map_usage_price_to = 2132017890;
        // The value 2132017895 sits exactly between gas_station_search_condition_option_adblue
        // (2132017894) and gas_station_search_condition_option_shower (2132017896). It is the only
        // blank final in that option group, so it alone is excluded from inlining and from switch
        // labels.
        gas_station_search_condition_option_open_24 = 2132017895;
        // The value 2132017909 is one below group_drive_added_new_member (2132017910) and comes
        // after gas_station_search_condition_sort_distance (2132017902), so no field holds
        // 2132017903 through 2132017908.
        group_drive = 2132017909;
        // The value 2132018006 is one above hide_bottom_view_on_scroll_behavior (2132018005), the
        // field declared just before it. The next declared field, home_spot, holds 2132018010.
        highway_wrong_entry_nearest_guide_label = 2132018006;
        // The value 2132018013 is one above hook_turn_prohibited (2132018012) and one below
        // hour_minute (2132018014). This places hour between its neighbors, as its declaration
        // position suggests.
        hour = 2132018013;
        // This line and the next four assign the five map_scrolled_menu fields the values
        // 2132018508 through 2132018512 in declaration order. The first value directly follows
        // map_rainfall_scale_unit (2132018507).
        map_scrolled_menu_around_search = 2132018508;
        // The value 2132018509 is one above map_scrolled_menu_around_search. Because it is not a
        // compile-time constant, a switch over menu ids cannot list it as a case label.
        map_scrolled_menu_my_spot = 2132018509;
        // The value 2132018510 is the third in the map_scrolled_menu run. Reordering these lines
        // does not change any value, since each assignment names its own field; only the numbers
        // decide which string a field refers to.
        map_scrolled_menu_quick_go = 2132018510;
        // The value 2132018511 is the fourth of the five map_scrolled_menu values, between
        // quick_go (2132018510) and street_view (2132018512).
        map_scrolled_menu_set_spot = 2132018511;
        // The value 2132018512 ends the map_scrolled_menu run. The next assigned field,
        // map_snow_depth_error, starts at 2132018521, so no field in this class holds 2132018513
        // through 2132018520.
        map_scrolled_menu_street_view = 2132018512;
        // The value 2132018521 is the first of the two snow-depth fields, which are both blank
        // finals and are assigned here in declaration order.
        map_snow_depth_error = 2132018521;
        // The value 2132018522 is one above map_snow_depth_error. The next declared field,
        // map_typhoon_date_format, holds 2132018538, so 2132018523 through 2132018537 are not used
        // by any field here.
        map_snow_depth_time_title = 2132018522;
        // The value 2132018539 falls between map_typhoon_date_format (2132018538) and
        // map_typhoon_number_format (2132018540). It is the only blank final among the typhoon
        // fields.
        map_typhoon_error = 2132018539;
        // The value 2132018592 is one above milometer_unit (2132018591) and one below minute_unit
        // (2132018593), the fields declared around minute.
        minute = 2132018592;
        // The value 2132018683 directly follows my_data_type_spot_title (2132018682). The first
        // folder colour field, my_folder_icon_color_blue, holds 2132018690, so no field here holds
        // 2132018684 through 2132018689.
        my_folder = 2132018683;
        // The value 2132018707 comes after my_folder_spot_sort_register_time_desc (2132018704) and
        // before my_office (2132018713), matching the declaration order of my_home between them.
        my_home = 2132018707;
        // The value 2132018861 is one above navi_distance (2132018860). It begins a pair of
        // navi_guide_point blank finals that are assigned together.
        navi_guide_point_empty_name = 2132018861;
        // The value 2132018862 is one above navi_guide_point_empty_name and one below
        // navi_guide_point_two_ahead_intersection_beyond (2132018863). That makes the three
        // guide-point fields consecutive, even though only two are assigned here.
        navi_guide_point_intersection_name_default = 2132018862;
        // The value 2132018869 follows navi_init_message_street (2132018868) and precedes
        // navi_parts_arrive (2132018870), so navi_parts_arrival_time keeps its declared place in
        // the sequence.
        navi_parts_arrival_time = 2132018869;
        // The value 2132018873 comes right after navi_parts_arrive_via (2132018872) and right
        // before navi_parts_bottom_sheet_close (2132018874). The bottom_sheet fields alternate
        // between declaration-initialized and blank ones, so the blank ones are listed here one by
        // one.
        navi_parts_bottom_sheet_arrival_until = 2132018873;
        // The value 2132018875 lies between navi_parts_bottom_sheet_close (2132018874) and
        // navi_parts_bottom_sheet_delete_via (2132018876).
        navi_parts_bottom_sheet_datetime_label = 2132018875;
        // The value 2132018878 is one above navi_parts_bottom_sheet_expand (2132018877). It starts
        // a run of three bottom_sheet blank finals that continues on the next two lines.
        navi_parts_bottom_sheet_list_title = 2132018878;
        // The value 2132018879 is the middle of the three consecutive bottom_sheet blank finals,
        // 2132018878 through 2132018880.
        navi_parts_bottom_sheet_remaining_time_label = 2132018879;
        // The value 2132018880 ends that run and is one below navi_parts_bottom_sheet_whole_route
        // (2132018881). With it, the bottom_sheet fields cover 2132018873 through 2132018881
        // without a gap.
        navi_parts_bottom_sheet_toggle_title = 2132018880;
        // The value 2132018891 is one above navi_parts_coordinate_longitude (2132018890) and one
        // below navi_parts_end_navigation (2132018892).
        navi_parts_direction = 2132018891;
        // The value 2132018899 sits between navi_parts_no_highway_message (2132018898) and
        // navi_parts_preparing_feature (2132018900).
        navi_parts_out = 2132018899;
        // This line and the next two give the rain-overlay fields 2132018901, 2132018902 and
        // 2132018903 in declaration order. The run starts one above navi_parts_preparing_feature
        // (2132018900).
        navi_parts_rain_overlay_unlock_text = 2132018901;
        // The value 2132018902 is one above the plain unlock text field. It holds its own id and
        // is not derived from the other field's value.
        navi_parts_rain_overlay_unlock_text_vertical = 2132018902;
        // The value 2132018903 ends the rain-overlay run and is one below navi_parts_remaining
        // (2132018904).
        navi_parts_rain_overlay_unlock_toast_message = 2132018903;
        // The value 2132018909 follows navi_parts_traffic_map_free_member_message (2132018908) and
        // precedes navi_unit_kml (2132018910).
        navi_parts_travel_log = 2132018909;
        // The value 2132018912 is one above navi_unit_meter (2132018911) and one below
        // navi_velocity_info_title (2132018913). The title field is declaration-initialized, while
        // caution and unit are assigned here.
        navi_velocity_info_caution = 2132018912;
        // The value 2132018914 is one above navi_velocity_info_title and one below navigation_menu
        // (2132018915), which closes the velocity_info group.
        navi_velocity_info_unit = 2132018914;
        // The three naviparts dialog-title fields are assigned 2132018924, 2132018925 and
        // 2132018926 in declaration order. The last field before them,
        // navigation_stop_description, holds 2132018920, so no field here holds 2132018921 through
        // 2132018923.
        naviparts_gas_price_map_filter_fuel_price_type_dialog_title = 2132018924;
        // The value 2132018925 is the middle of the naviparts run. Because these fields are not
        // compile-time constants, a change to any of them reaches every reader without recompiling
        // those readers.
        naviparts_gas_price_map_filter_member_price_type_dialog_title = 2132018925;
        // The value 2132018926 ends the naviparts run and is one below next (2132018927), the
        // field declared after it.
        naviparts_gas_price_map_filter_price_update_date_type_dialog_title = 2132018926;
        // The value 2132018931 is one above no_current_location (2132018930) and one below
        // no_data_message (2132018932), in the same order as the declarations.
        no_data = 2132018931;
        // The value 2132018973 is one above notifications_permission_title (2132018972) and one
        // below office_spot (2132018974).
        off = 2132018973;
        // The value 2132019015 is one below on (2132019016). The last offline_opt_in field,
        // offline_opt_in_title, holds 2132019010, so no field in this class holds 2132019011
        // through 2132019014.
        ok = 2132019015;
        // The value 2132019069 follows other_top_user_status (2132019064) and comes before
        // parking, which is assigned on the next line.
        others = 2132019069;
        // The value 2132019073 is one below parking_building_capacity (2132019074). This keeps
        // parking ahead of the parking_building fields, matching the declaration order.
        parking = 2132019073;
        // The value 2132019269 lies between research (2132019259) and road_category_express
        // (2132019273), so ride_mode_fetching_data keeps its declared position in the sequence.
        ride_mode_fetching_data = 2132019269;
        // The value 2132019531 is one above s7 (2132019530), the last of the s1 to s7 fields. It
        // starts the sapa group, most of whose fields are blank finals assigned below.
        sapa_closed = 2132019531;
        // The value 2132019532 is one above sapa_closed. The next assigned field, sapa_empty,
        // jumps to 2132019535, so no field in this class holds 2132019533 or 2132019534.
        sapa_crowded = 2132019532;
        // The value 2132019535 is one below sapa_facility_bath (2132019536), which begins the
        // first block of sapa_facility values.
        sapa_empty = 2132019535;
        // This line and the next nine assign the first ten sapa_facility fields the consecutive
        // values 2132019536 through 2132019545 in declaration order. The run ends one below
        // sapa_facility_item_baby_bed (2132019546).
        sapa_facility_bath = 2132019536;
        // The value 2132019537 is the second of the sapa_facility run. It is distinct from
        // sapa_facility_item_cash_dispenser (2132019548), so the plain and item variants of a
        // facility refer to different strings.
        sapa_facility_cash_dispenser = 2132019537;
        // The value 2132019538 differs from sapa_facility_item_coin_car_wash (2132019549) by 11,
        // the same offset seen between the plain and item cash-dispenser fields (2132019537 and
        // 2132019548).
        sapa_facility_coin_car_wash = 2132019538;
        // The value 2132019539 is the fourth sapa_facility value. Its item counterpart,
        // sapa_facility_item_coin_landry, is declaration-initialized as 2132019550.
        sapa_facility_coin_landry = 2132019539;
        // The value 2132019540 sits between sapa_facility_coin_landry (2132019539) and
        // sapa_facility_drag_store (2132019541). It is kept apart from
        // sapa_facility_item_convenience_store (2132019551).
        sapa_facility_convenience_store = 2132019540;
        // The value 2132019541 is the sixth sapa_facility value. The matching item field,
        // sapa_facility_item_drag_store, holds 2132019552.
        sapa_facility_drag_store = 2132019541;
        // The value 2132019542 has no item field with a matching suffix among the declarations
        // here, so this field is the only one named for ev_stand.
        sapa_facility_ev_stand = 2132019542;
        // The value 2132019543 corresponds by position to sapa_facility_item_gs (2132019553) only
        // in naming order; the two suffixes differ, so nothing in the code ties them together.
        sapa_facility_gasoline_stand = 2132019543;
        // The value 2132019544 is the ninth sapa_facility value. Its item counterpart,
        // sapa_facility_item_highway_info_terminal, holds 2132019554.
        sapa_facility_highway_info_terminal = 2132019544;
        // The value 2132019545 ends the first sapa_facility run and is one below
        // sapa_facility_item_baby_bed (2132019546), where the declaration-initialized item fields
        // begin.
        sapa_facility_highway_oasis = 2132019545;
        // This line through sapa_facility_toilet_for_handicap assign the second block of
        // sapa_facility values, 2132019567 through 2132019573. The block starts one above
        // sapa_facility_item_toilet_for_handicap_display (2132019566).
        sapa_facility_post = 2132019567;
        // The value 2132019568 is one above sapa_facility_post. Its item counterpart,
        // sapa_facility_item_rest_in, holds 2132019559.
        sapa_facility_rest_in = 2132019568;
        // The value 2132019569 is the third of the second sapa_facility block. The matching item
        // field, sapa_facility_item_restaurant, holds 2132019560.
        sapa_facility_restaurant = 2132019569;
        // The value 2132019570 differs from sapa_facility_item_shopping (2132019561) by 9, the gap
        // that holds across this second block, as post 2132019567 against item_post 2132019558
        // shows.
        sapa_facility_shopping = 2132019570;
        // The value 2132019571 is one above sapa_facility_shopping. Its item counterpart,
        // sapa_facility_item_shower, holds 2132019562.
        sapa_facility_shower = 2132019571;
        // The value 2132019572 is the sixth of the second sapa_facility block. The matching item
        // field, sapa_facility_item_snack, holds 2132019563.
        sapa_facility_snack = 2132019572;
        // The value 2132019573 ends the second sapa_facility block. The field
        // sapa_facility_item_toilet_for_handicap (2132019565) and its _display variant
        // (2132019566) are separate strings from this one.
        sapa_facility_toilet_for_handicap = 2132019573;
        // The value 2132019574 follows the last sapa_facility value and is one below
        // sapa_status_car (2132019575), so sapa_full keeps its declared place after the facility
        // fields.
        sapa_full = 2132019574;
        // The value 2132020199 is one above suggest_new_route (2132020198). It starts a pair of
        // suggest_new_route blank finals assigned together.
        suggest_new_route_change = 2132020199;
        // The value 2132020200 is one below suggest_new_route_to_new_route (2132020201). That
        // makes the suggest_new_route fields 2132020198 through 2132020202 consecutive across both
        // styles of initialization.
        suggest_new_route_continue = 2132020200;
        // The value 2132020221 follows time (2132020214) and precedes tooltip_description
        // (2132020222), so no field in this class holds 2132020215 through 2132020220.
        toilet = 2132020221;
        // The value 2132020486 is one above via_spot_limit_over (2132020485). The next declared
        // field, voice, holds 2132020488, so no field here uses 2132020487.
        vics_prediction = 2132020486;
        // The value 2132020489 is one above voice (2132020488) and one below
        // watermark_label_prefix (2132020490).
        waiting_getting_current_location = 2132020489;
        // The value 2132020500 is one below widget_search_around_button_name (2132020501). It
        // follows week_name_long_wed (2132020497), so no field holds 2132020498 or 2132020499.
        widget_free_word_box_search_hint = 2132020500;
        // The value 2132020521 is the last assignment in this block and is one below yen_text
        // (2132020522). This keeps yen ahead of yen_text, yen_unit and yes, matching the
        // declaration order.
        yen = 2132020521;
    }
}
