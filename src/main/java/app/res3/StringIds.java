/*
 * Gives several hundred names to fixed int identifiers, which range from 2132017152 to 2132020497,
 * and exposes them as public static final fields that other code reads by name. Two kinds of field
 * are mixed. Fields with an initializer on their declaration are compile-time constants, and
 * callers' compiled code holds them as literals. Fields declared without one are filled in by the
 * static block at the end, when the class is first initialized. Numbers rise through neighbouring
 * declarations but skip values, so a field's number is only available by its name and cannot be
 * worked out from a neighbour's. There are no methods or mutable state, and nothing else depends
 * on the order of calls.
 */
package app.res3;

/**
 * Carries only static fields and a static initializer, so callers use it through the class name.
 * Being final, it cannot be subclassed. Reading a field that has an inline value does not
 * initialize the class. Reading any field assigned in the static block does initialize it, and
 * that runs the whole block once.
 */
public final class StringIds {
    /**
     * The lowest value in the class, 2132017152. Because it has a constant initializer, javac
     * writes the literal 2132017152 into each class that references the field. After this number
     * is edited, those classes keep using the old number until they are recompiled too.
     */
    public static final int abbreviation_arrive_at = 2132017152;
    public static final int abbreviation_departure_at = 2132017153;
    /**
     * Starts a run of 27 inline constants that climbs by one from 2132017154 to 2132017180. Within
     * this run, a value could be found by counting from here, but such counting is unsafe across
     * the wider class because numbers jump at later entries.
     */
    public static final int abc_action_bar_home_description = 2132017154;
    public static final int abc_action_bar_up_description = 2132017155;
    public static final int abc_action_menu_overflow_description = 2132017156;
    public static final int abc_action_mode_done = 2132017157;
    public static final int abc_activity_chooser_view_see_all = 2132017158;
    public static final int abc_activitychooserview_choose_application = 2132017159;
    public static final int abc_capital_off = 2132017160;
    public static final int abc_capital_on = 2132017161;
    public static final int abc_menu_alt_shortcut_label = 2132017162;
    public static final int abc_menu_ctrl_shortcut_label = 2132017163;
    public static final int abc_menu_delete_shortcut_label = 2132017164;
    public static final int abc_menu_enter_shortcut_label = 2132017165;
    public static final int abc_menu_function_shortcut_label = 2132017166;
    public static final int abc_menu_meta_shortcut_label = 2132017167;
    public static final int abc_menu_shift_shortcut_label = 2132017168;
    public static final int abc_menu_space_shortcut_label = 2132017169;
    public static final int abc_menu_sym_shortcut_label = 2132017170;
    public static final int abc_prepend_shortcut_label = 2132017171;
    public static final int abc_search_hint = 2132017172;
    public static final int abc_searchview_description_clear = 2132017173;
    public static final int abc_searchview_description_query = 2132017174;
    public static final int abc_searchview_description_search = 2132017175;
    public static final int abc_searchview_description_submit = 2132017176;
    public static final int abc_searchview_description_voice = 2132017177;
    public static final int abc_shareactionprovider_share_with = 2132017178;
    public static final int abc_shareactionprovider_share_with_application = 2132017179;
    public static final int abc_toolbar_collapse_description = 2132017180;
    /**
     * Jumps from 2132017180 on the line above to 2132017188, which shows why ids must be read by
     * name rather than derived by adding an offset to a neighbouring field.
     */
    public static final int action_sheet_close = 2132017188;
    /**
     * The first blank final. It has no initializer here and gets 2132017190 in the static block,
     * with its two siblings getting 2132017191 and 2132017192. Since the value is not a constant
     * expression, a switch cannot use this field as a case label; code comparing against it has to
     * use if/else or a lookup map.
     */
    public static final int address_banchi;
    public static final int address_chome;
    public static final int address_gou;
    /**
     * An inline constant, 2132017205, that sits between blank finals. Reading this field alone
     * leaves the class uninitialized. Reading address_gou just above it would run the static block
     * first.
     */
    public static final int androidx_startup = 2132017205;
    public static final int appbar_scrolling_view_behavior = 2132017209;
    public static final int arrive = 2132017217;
    public static final int arrive_at = 2132017218;
    public static final int autofill = 2132017305;
    /**
     * Nine blank fields assigned 2132017325 through 2132017333 in the static block. Their numbers
     * follow name order, not distance: _distance_1km gets 2132017329, _2km gets 2132017330 and
     * _500m gets 2132017331. Code must not treat the larger id as the larger radius.
     */
    public static final int bike_parking_filter_capacity_over_10;
    public static final int bike_parking_filter_displacement_from_51_to_125cc;
    public static final int bike_parking_filter_displacement_over_126cc;
    public static final int bike_parking_filter_displacement_under_50cc;
    public static final int bike_parking_filter_distance_1km;
    public static final int bike_parking_filter_distance_2km;
    public static final int bike_parking_filter_distance_500m;
    public static final int bike_parking_filter_free_time;
    public static final int bike_parking_filter_with_bicycle_parking;
    /**
     * Inline value 2132017409. The five bottomsheet_ fields below follow from 2132017418 to
     * 2132017422, nine numbers later, so the two spellings share no arithmetic relation.
     */
    public static final int bottom_sheet_behavior = 2132017409;
    public static final int bottomsheet_action_collapse = 2132017418;
    public static final int bottomsheet_action_expand = 2132017419;
    public static final int bottomsheet_action_expand_halfway = 2132017420;
    public static final int bottomsheet_drag_handle_clicked = 2132017421;
    public static final int bottomsheet_drag_handle_content_description = 2132017422;
    /**
     * The five spot_detail fields are blank and take 2132017423 to 2132017427. The four
     * spot_search fields after them are inline, at 2132017428 to 2132017431. Names shared between
     * the two runs sit four apart, for example _detail_go 2132017424 and _search_go 2132017428.
     * Only the search ids can appear as case labels, so one switch cannot cover both runs.
     */
    public static final int button_type_spot_detail_add_via;
    public static final int button_type_spot_detail_go;
    public static final int button_type_spot_detail_goal;
    public static final int button_type_spot_detail_start;
    public static final int button_type_spot_detail_via;
    public static final int button_type_spot_search_go = 2132017428;
    public static final int button_type_spot_search_goal = 2132017429;
    public static final int button_type_spot_search_start = 2132017430;
    public static final int button_type_spot_search_via = 2132017431;
    /**
     * Seven inline constants, 2132017432 to 2132017438, one apart in name order. Because they are
     * literals in callers' bytecode, reading them never triggers the static block.
     */
    public static final int call_notification_answer_action = 2132017432;
    public static final int call_notification_answer_video_action = 2132017433;
    public static final int call_notification_decline_action = 2132017434;
    public static final int call_notification_hang_up_action = 2132017435;
    public static final int call_notification_incoming_text = 2132017436;
    public static final int call_notification_ongoing_text = 2132017437;
    public static final int call_notification_screening_text = 2132017438;
    /**
     * Inline value 2132017449. The category_top_type_ fields that follow are blank finals numbered
     * 2132017482 to 2132017495, so this field cannot be matched against them with a shared offset.
     */
    public static final int category_nothing = 2132017449;
    /**
     * Fourteen blank finals that take the unbroken range 2132017482 to 2132017495 in alphabetical
     * suffix order, from _convenience to _travel. A loop from the first value to the last would
     * visit exactly these fourteen numbers today, but nothing in the class keeps that range closed
     * if a field is inserted.
     */
    public static final int category_top_type_convenience;
    public static final int category_top_type_ev_station;
    public static final int category_top_type_fashion;
    public static final int category_top_type_gas;
    public static final int category_top_type_gourmet;
    public static final int category_top_type_life;
    public static final int category_top_type_parking;
    public static final int category_top_type_play;
    public static final int category_top_type_road_station;
    public static final int category_top_type_shopping;
    public static final int category_top_type_stay;
    public static final int category_top_type_toilet;
    public static final int category_top_type_traffic;
    public static final int category_top_type_travel;
    /**
     * Three inline constants, 2132017504 to 2132017506. The _pattern field comes last only because
     * of name order.
     */
    public static final int character_counter_content_description = 2132017504;
    public static final int character_counter_overflowed_content_description = 2132017505;
    public static final int character_counter_pattern = 2132017506;
    public static final int clear_text_end_icon_content_description = 2132017521;
    public static final int close_drawer = 2132017524;
    public static final int close_sheet = 2132017526;
    /**
     * Four inline constants, 2132017563 to 2132017566. Like every inline field, their values are
     * frozen into callers at compile time.
     */
    public static final int content_description_back = 2132017563;
    public static final int content_description_close = 2132017564;
    public static final int content_description_gas_heat_map = 2132017565;
    public static final int content_description_gas_swipe = 2132017566;
    public static final int current_spot = 2132017572;
    /**
     * Two inline constants, 2132017582 and 2132017583, with numbers following name order.
     */
    public static final int default_error_message = 2132017582;
    public static final int default_popup_window_title = 2132017583;
    /**
     * The value is 2132017592, and departure_at below is 2132017593. abbreviation_departure_at
     * holds 2132017153 and route_time_departure_at gets 2132019522 in the static block. These are
     * four different ids despite the similar names, so swapping one for another changes which
     * entry a caller asks for.
     */
    public static final int departure = 2132017592;
    public static final int departure_at = 2132017593;
    public static final int destination = 2132017607;
    /**
     * Two blank finals set to 2132017627 (_highway) and 2132017628 (_local). Only the static block
     * gives them their numbers, so any read first initializes the class.
     */
    public static final int dialog_map_traffic_road_type_highway;
    public static final int dialog_map_traffic_road_type_local;
    /**
     * Seven blank finals, 2132017637 to 2132017643, in name order. As a result _none lands at
     * 2132017641, between _moped_2_half at 2132017640 and _standard_lower_half at 2132017642,
     * rather than at either end of the range.
     */
    public static final int displacement_class_value_large_lower_half;
    public static final int displacement_class_value_large_upper_half;
    public static final int displacement_class_value_moped_1_half;
    public static final int displacement_class_value_moped_2_half;
    public static final int displacement_class_value_none;
    public static final int displacement_class_value_standard_lower_half;
    public static final int displacement_class_value_standard_upper_half;
    /**
     * Inline value 2132017657. The two error_ constants that follow take 2132017729 and
     * 2132017730.
     */
    public static final int dropdown_menu = 2132017657;
    public static final int error_a11y_label = 2132017729;
    public static final int error_icon_content_description = 2132017730;
    /**
     * Blank finals with _unusable at 2132017734 and _usable at 2132017735. The negative name sorts
     * first and so gets the lower number.
     */
    public static final int event_credit_card_unusable;
    public static final int event_credit_card_usable;
    /**
     * Gets 2132017739 in the static block. my_spot_title, declared further down, gets 2132018817,
     * so the two names resolve to different ids.
     */
    public static final int ex_my_spot_title;
    /**
     * Three inline constants, 2132017742 to 2132017744, usable as case labels and annotation
     * arguments.
     */
    public static final int exposed_dropdown_menu_content_description = 2132017742;
    public static final int fab_transformation_scrim_behavior = 2132017743;
    public static final int fab_transformation_sheet_behavior = 2132017744;
    /**
     * Blank finals, _distance at 2132017821 and _recommended at 2132017822.
     */
    public static final int free_word_filter_distance;
    public static final int free_word_filter_recommended;
    /**
     * Five blank finals, 2132017882 to 2132017886. The update_date entries follow text order:
     * _last14 gets 2132017884, _last3 gets 2132017885 and _last7 gets 2132017886. Ordering by id
     * therefore does not order by day count.
     */
    public static final int gas_price_map_filter_member_price_type_cash;
    public static final int gas_price_map_filter_member_price_type_member;
    public static final int gas_price_map_filter_update_date_type_last14;
    public static final int gas_price_map_filter_update_date_type_last3;
    public static final int gas_price_map_filter_update_date_type_last7;
    /**
     * The only inline field of its group, 2132017893. The nine blank siblings continue from
     * 2132017894 to 2132017902, so one unbroken numeric run mixes constants and runtime-assigned
     * fields.
     */
    public static final int gas_station_search_condition_all = 2132017893;
    public static final int gas_station_search_condition_option_adblue;
    public static final int gas_station_search_condition_option_open_24;
    public static final int gas_station_search_condition_option_shower;
    public static final int gas_station_search_condition_option_truck_carwash;
    public static final int gas_station_search_condition_option_vehicle_inspection;
    public static final int gas_station_search_condition_service_type_full;
    public static final int gas_station_search_condition_service_type_self;
    public static final int gas_station_search_condition_sort_cheap;
    public static final int gas_station_search_condition_sort_distance;
    /**
     * Inline constants at 2132017910, 2132017965, 2132017976, 2132017977 and 2132017978. The four
     * route_status fields after them are blank and take 2132017979 to 2132017982, directly after
     * the last of these.
     */
    public static final int group_drive_added_new_member = 2132017910;
    public static final int group_drive_error_message_default = 2132017965;
    public static final int group_drive_leaved_member = 2132017976;
    public static final int group_drive_limit_notification_message = 2132017977;
    public static final int group_drive_limit_notification_title = 2132017978;
    /**
     * Blank finals _arrive 2132017979, _before 2132017980, _moving 2132017981 and _pausing
     * 2132017982. Name order puts _arrive first, even though nothing here ties the numbers to any
     * sequence of states.
     */
    public static final int group_drive_route_status_arrive;
    public static final int group_drive_route_status_before;
    public static final int group_drive_route_status_moving;
    public static final int group_drive_route_status_pausing;
    /**
     * Six inline constants from 2132018005 to 2132018058, with uneven steps between them.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2132018005;
    public static final int home_spot = 2132018010;
    public static final int icon_content_description = 2132018025;
    public static final int in_progress = 2132018028;
    public static final int indeterminate = 2132018029;
    public static final int item_view_role_description = 2132018058;
    /**
     * Twenty-five blank finals assigned from 2132018177 to 2132018203. The numbers 2132018179 and
     * 2132018193 are held by no field in this class, so the run is not contiguous and counting
     * from the first value would drift by one after _history_no_data_title, then by two after
     * _spot_opinion_button.
     */
    public static final int loading_error_history_no_data_message;
    public static final int loading_error_history_no_data_title;
    public static final int loading_error_my_route_no_data_message;
    public static final int loading_error_my_route_no_data_title;
    public static final int loading_error_my_spot_no_data_message;
    public static final int loading_error_my_spot_no_data_title;
    public static final int loading_error_retry_button;
    public static final int loading_error_retry_get_button;
    public static final int loading_error_search_result_common_message;
    public static final int loading_error_search_result_common_no_data_message;
    public static final int loading_error_search_result_common_no_data_title;
    public static final int loading_error_search_result_common_title;
    public static final int loading_error_search_result_free_word_no_data_message;
    public static final int loading_error_search_result_free_word_no_data_title;
    public static final int loading_error_spot_opinion_button;
    public static final int loading_error_traffic_map_sapa_info_no_data_message;
    public static final int loading_error_traffic_map_sapa_info_no_data_title;
    public static final int loading_error_vehicle_register_info_message;
    public static final int loading_error_vehicle_register_info_title;
    public static final int loading_maintenance_error_message;
    public static final int loading_maintenance_error_title;
    public static final int loading_network_error_message;
    public static final int loading_network_error_title;
    public static final int loading_offline_not_supported_message;
    public static final int loading_offline_not_supported_title;
    /**
     * Sixteen inline constants, 2132018204 to 2132018219. The first one follows directly after the
     * last loading_ value, 2132018203.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2132018204;
    public static final int m3_ref_typeface_brand_medium = 2132018205;
    public static final int m3_ref_typeface_brand_regular = 2132018206;
    public static final int m3_ref_typeface_plain_medium = 2132018207;
    public static final int m3_ref_typeface_plain_regular = 2132018208;
    public static final int m3_sys_motion_easing_emphasized = 2132018209;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018210;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018211;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2132018212;
    public static final int m3_sys_motion_easing_legacy = 2132018213;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2132018214;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2132018215;
    public static final int m3_sys_motion_easing_linear = 2132018216;
    public static final int m3_sys_motion_easing_standard = 2132018217;
    public static final int m3_sys_motion_easing_standard_accelerate = 2132018218;
    public static final int m3_sys_motion_easing_standard_decelerate = 2132018219;
    /**
     * Fifty-seven inline constants that step by one from 2132018220 to 2132018276 in name order,
     * ending just before the map_icon_ blank run.
     */
    public static final int m3c_bottom_sheet_collapse_description = 2132018220;
    public static final int m3c_bottom_sheet_dismiss_description = 2132018221;
    public static final int m3c_bottom_sheet_drag_handle_description = 2132018222;
    public static final int m3c_bottom_sheet_expand_description = 2132018223;
    public static final int m3c_bottom_sheet_pane_title = 2132018224;
    public static final int m3c_date_input_headline = 2132018225;
    public static final int m3c_date_input_headline_description = 2132018226;
    public static final int m3c_date_input_invalid_for_pattern = 2132018227;
    public static final int m3c_date_input_invalid_not_allowed = 2132018228;
    public static final int m3c_date_input_invalid_year_range = 2132018229;
    public static final int m3c_date_input_label = 2132018230;
    public static final int m3c_date_input_no_input_description = 2132018231;
    public static final int m3c_date_input_title = 2132018232;
    public static final int m3c_date_picker_headline = 2132018233;
    public static final int m3c_date_picker_headline_description = 2132018234;
    public static final int m3c_date_picker_navigate_to_year_description = 2132018235;
    public static final int m3c_date_picker_no_selection_description = 2132018236;
    public static final int m3c_date_picker_scroll_to_earlier_years = 2132018237;
    public static final int m3c_date_picker_scroll_to_later_years = 2132018238;
    public static final int m3c_date_picker_switch_to_calendar_mode = 2132018239;
    public static final int m3c_date_picker_switch_to_day_selection = 2132018240;
    public static final int m3c_date_picker_switch_to_input_mode = 2132018241;
    public static final int m3c_date_picker_switch_to_next_month = 2132018242;
    public static final int m3c_date_picker_switch_to_previous_month = 2132018243;
    public static final int m3c_date_picker_switch_to_year_selection = 2132018244;
    public static final int m3c_date_picker_title = 2132018245;
    public static final int m3c_date_picker_today_description = 2132018246;
    public static final int m3c_date_picker_year_picker_pane_title = 2132018247;
    public static final int m3c_date_range_input_invalid_range_input = 2132018248;
    public static final int m3c_date_range_input_title = 2132018249;
    public static final int m3c_date_range_picker_day_in_range = 2132018250;
    public static final int m3c_date_range_picker_end_headline = 2132018251;
    public static final int m3c_date_range_picker_scroll_to_next_month = 2132018252;
    public static final int m3c_date_range_picker_scroll_to_previous_month = 2132018253;
    public static final int m3c_date_range_picker_start_headline = 2132018254;
    public static final int m3c_date_range_picker_title = 2132018255;
    public static final int m3c_dialog = 2132018256;
    public static final int m3c_dropdown_menu_collapsed = 2132018257;
    public static final int m3c_dropdown_menu_expanded = 2132018258;
    public static final int m3c_dropdown_menu_toggle = 2132018259;
    public static final int m3c_search_bar_search = 2132018260;
    public static final int m3c_snackbar_dismiss = 2132018261;
    public static final int m3c_suggestions_available = 2132018262;
    public static final int m3c_time_picker_am = 2132018263;
    public static final int m3c_time_picker_hour = 2132018264;
    public static final int m3c_time_picker_hour_24h_suffix = 2132018265;
    public static final int m3c_time_picker_hour_selection = 2132018266;
    public static final int m3c_time_picker_hour_suffix = 2132018267;
    public static final int m3c_time_picker_hour_text_field = 2132018268;
    public static final int m3c_time_picker_minute = 2132018269;
    public static final int m3c_time_picker_minute_selection = 2132018270;
    public static final int m3c_time_picker_minute_suffix = 2132018271;
    public static final int m3c_time_picker_minute_text_field = 2132018272;
    public static final int m3c_time_picker_period_toggle_description = 2132018273;
    public static final int m3c_time_picker_pm = 2132018274;
    public static final int m3c_tooltip_long_press_label = 2132018275;
    public static final int m3c_tooltip_pane_description = 2132018276;
    /**
     * The largest unbroken blank run, 95 fields that take 2132018293 to 2132018387 in the static
     * block. Because none of them is a constant, code selecting one by some category value has to
     * branch with if/else or build a map at runtime.
     */
    public static final int map_icon_bike_shop;
    public static final int map_icon_cafe;
    /**
     * The digit strings in these names do not carry over into the ids. For example _0301002007
     * gets 2132018301 and _0301002009 gets 2132018302, one apart, while the name digits differ by
     * two.
     */
    public static final int map_icon_cafe_0301002001;
    public static final int map_icon_cafe_0301002002;
    public static final int map_icon_cafe_0301002003;
    public static final int map_icon_cafe_0301002004;
    public static final int map_icon_cafe_0301002005;
    public static final int map_icon_cafe_0301002006;
    public static final int map_icon_cafe_0301002007;
    public static final int map_icon_cafe_0301002009;
    public static final int map_icon_convenience;
    public static final int map_icon_convenience_store_0201001001;
    public static final int map_icon_convenience_store_0201001004;
    public static final int map_icon_convenience_store_0201001005;
    public static final int map_icon_convenience_store_0201001006;
    public static final int map_icon_convenience_store_0201001009;
    public static final int map_icon_convenience_store_0201001011;
    public static final int map_icon_convenience_store_0201001012;
    public static final int map_icon_convenience_store_0206018002;
    public static final int map_icon_diner_0302001001;
    public static final int map_icon_diner_0302001002;
    public static final int map_icon_diner_0302001003;
    public static final int map_icon_diner_0302001004;
    public static final int map_icon_diner_0302001005;
    public static final int map_icon_diner_0302001006;
    public static final int map_icon_diner_0302001007;
    public static final int map_icon_diner_0302001009;
    public static final int map_icon_diner_0302001012;
    public static final int map_icon_diner_0302001013;
    public static final int map_icon_drive_through;
    public static final int map_icon_ev_charge_station;
    public static final int map_icon_ev_station_0810001;
    public static final int map_icon_ev_station_0810002;
    public static final int map_icon_event;
    public static final int map_icon_fast_food;
    public static final int map_icon_fast_food_0303001001;
    public static final int map_icon_fast_food_0303001003;
    public static final int map_icon_fast_food_0303001004;
    public static final int map_icon_fast_food_0303001006;
    public static final int map_icon_fast_food_0303001007;
    public static final int map_icon_fast_food_0303001008;
    public static final int map_icon_fast_food_0303001009;
    public static final int map_icon_fast_food_0303001011;
    public static final int map_icon_fast_food_0303002001;
    public static final int map_icon_fast_food_0303002002;
    public static final int map_icon_fast_food_0303002003;
    public static final int map_icon_fast_food_0303002004;
    public static final int map_icon_fast_food_0303002005;
    public static final int map_icon_gas_station;
    public static final int map_icon_gas_station_0801001002;
    public static final int map_icon_gas_station_0801001003;
    public static final int map_icon_gas_station_0801001005;
    public static final int map_icon_gas_station_0801001007;
    public static final int map_icon_gas_station_0801001011;
    public static final int map_icon_gas_station_0801001012;
    public static final int map_icon_gas_station_0801001013;
    public static final int map_icon_gas_station_0801001016;
    public static final int map_icon_gas_station_0801001017;
    public static final int map_icon_gas_station_0801001019;
    public static final int map_icon_gas_station_0801001020;
    public static final int map_icon_gas_station_0801001021;
    public static final int map_icon_gas_station_0801001022;
    public static final int map_icon_gas_station_0801001023;
    public static final int map_icon_gas_station_0801001024;
    public static final int map_icon_gas_station_0801001025;
    public static final int map_icon_hot_spring;
    public static final int map_icon_motorcycle_shop_other;
    public static final int map_icon_notable_place;
    public static final int map_icon_orbis;
    public static final int map_icon_parking;
    public static final int map_icon_police_trap;
    public static final int map_icon_rental_bike;
    public static final int map_icon_restaurant;
    public static final int map_icon_road_station;
    public static final int map_icon_sapa;
    public static final int map_icon_shopping_mall;
    public static final int map_icon_tourism;
    /**
     * The tag numbers in these names skip, for example 000766 to 000769, yet the ids do not: they
     * are 2132018373 and 2132018374. Looking up an id from a tag needs an explicit mapping.
     */
    public static final int map_icon_unique_tag_000763;
    public static final int map_icon_unique_tag_000764;
    public static final int map_icon_unique_tag_000765;
    public static final int map_icon_unique_tag_000766;
    public static final int map_icon_unique_tag_000769;
    public static final int map_icon_unique_tag_000771;
    public static final int map_icon_unique_tag_000772;
    public static final int map_icon_unique_tag_000773;
    public static final int map_icon_unique_tag_000774;
    public static final int map_icon_unique_tag_000777;
    public static final int map_icon_unique_tag_000778;
    public static final int map_icon_unique_tag_000857;
    public static final int map_icon_unique_tag_000858;
    public static final int map_icon_unique_tag_000859;
    public static final int map_icon_unique_tag_000861;
    public static final int map_icon_unique_tag_000862;
    public static final int map_icon_unique_tag_000864;
    public static final int map_icon_unique_tag_000865;
    /**
     * Inline constants 2132018477 (_congestion) and 2132018478 (_jam). traffic_info_congestion and
     * traffic_info_jam are separate ids, 2132020295 and 2132020296.
     */
    public static final int map_menu_traffic_distance_suffix_congestion = 2132018477;
    public static final int map_menu_traffic_distance_suffix_jam = 2132018478;
    /**
     * Twenty-two inline constants, 2132018542 to 2132018563, one apart in name order.
     */
    public static final int material_clock_display_divider = 2132018542;
    public static final int material_clock_toggle_content_description = 2132018543;
    public static final int material_hour_24h_suffix = 2132018544;
    public static final int material_hour_selection = 2132018545;
    public static final int material_hour_suffix = 2132018546;
    public static final int material_minute_selection = 2132018547;
    public static final int material_minute_suffix = 2132018548;
    public static final int material_motion_easing_accelerated = 2132018549;
    public static final int material_motion_easing_decelerated = 2132018550;
    public static final int material_motion_easing_emphasized = 2132018551;
    public static final int material_motion_easing_linear = 2132018552;
    public static final int material_motion_easing_standard = 2132018553;
    public static final int material_slider_range_end = 2132018554;
    public static final int material_slider_range_start = 2132018555;
    public static final int material_slider_value = 2132018556;
    public static final int material_timepicker_am = 2132018557;
    public static final int material_timepicker_clock_mode_description = 2132018558;
    public static final int material_timepicker_hour = 2132018559;
    public static final int material_timepicker_minute = 2132018560;
    public static final int material_timepicker_pm = 2132018561;
    public static final int material_timepicker_select_time = 2132018562;
    public static final int material_timepicker_text_input_mode_description = 2132018563;
    /**
     * Blank finals _label at 2132018588 and _value at 2132018589, set when the class initializes.
     */
    public static final int mileage_point_label;
    public static final int mileage_point_value;
    /**
     * Sixty-two inline constants, 2132018600 to 2132018661. Being compile-time constants, any of
     * them may appear in a switch label or an annotation element.
     */
    public static final int mtrl_badge_numberless_content_description = 2132018600;
    public static final int mtrl_checkbox_button_icon_path_checked = 2132018601;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2132018602;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018603;
    public static final int mtrl_checkbox_button_icon_path_name = 2132018604;
    public static final int mtrl_checkbox_button_path_checked = 2132018605;
    public static final int mtrl_checkbox_button_path_group_name = 2132018606;
    public static final int mtrl_checkbox_button_path_name = 2132018607;
    public static final int mtrl_checkbox_button_path_unchecked = 2132018608;
    public static final int mtrl_checkbox_state_description_checked = 2132018609;
    public static final int mtrl_checkbox_state_description_indeterminate = 2132018610;
    public static final int mtrl_checkbox_state_description_unchecked = 2132018611;
    public static final int mtrl_chip_close_icon_content_description = 2132018612;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018613;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018614;
    public static final int mtrl_picker_a11y_next_month = 2132018615;
    public static final int mtrl_picker_a11y_prev_month = 2132018616;
    public static final int mtrl_picker_announce_current_range_selection = 2132018617;
    public static final int mtrl_picker_announce_current_selection = 2132018618;
    public static final int mtrl_picker_announce_current_selection_none = 2132018619;
    public static final int mtrl_picker_cancel = 2132018620;
    public static final int mtrl_picker_confirm = 2132018621;
    public static final int mtrl_picker_date_header_selected = 2132018622;
    public static final int mtrl_picker_date_header_title = 2132018623;
    public static final int mtrl_picker_date_header_unselected = 2132018624;
    public static final int mtrl_picker_day_of_week_column_header = 2132018625;
    public static final int mtrl_picker_end_date_description = 2132018626;
    public static final int mtrl_picker_invalid_format = 2132018627;
    public static final int mtrl_picker_invalid_format_example = 2132018628;
    public static final int mtrl_picker_invalid_format_use = 2132018629;
    public static final int mtrl_picker_invalid_range = 2132018630;
    public static final int mtrl_picker_navigate_to_current_year_description = 2132018631;
    public static final int mtrl_picker_navigate_to_year_description = 2132018632;
    public static final int mtrl_picker_out_of_range = 2132018633;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018634;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018635;
    public static final int mtrl_picker_range_header_selected = 2132018636;
    public static final int mtrl_picker_range_header_title = 2132018637;
    public static final int mtrl_picker_range_header_unselected = 2132018638;
    public static final int mtrl_picker_save = 2132018639;
    public static final int mtrl_picker_start_date_description = 2132018640;
    public static final int mtrl_picker_text_input_date_hint = 2132018641;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018642;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018643;
    public static final int mtrl_picker_text_input_day_abbr = 2132018644;
    public static final int mtrl_picker_text_input_month_abbr = 2132018645;
    public static final int mtrl_picker_text_input_year_abbr = 2132018646;
    public static final int mtrl_picker_today_description = 2132018647;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018648;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018649;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018650;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018651;
    public static final int mtrl_switch_thumb_group_name = 2132018652;
    public static final int mtrl_switch_thumb_path_checked = 2132018653;
    public static final int mtrl_switch_thumb_path_morphing = 2132018654;
    public static final int mtrl_switch_thumb_path_name = 2132018655;
    public static final int mtrl_switch_thumb_path_pressed = 2132018656;
    public static final int mtrl_switch_thumb_path_unchecked = 2132018657;
    public static final int mtrl_switch_track_decoration_path = 2132018658;
    public static final int mtrl_switch_track_path = 2132018659;
    public static final int mtrl_timepicker_cancel = 2132018660;
    public static final int mtrl_timepicker_confirm = 2132018661;
    /**
     * Blank finals. The my_data_type pair takes 2132018681 and 2132018682, the six
     * my_folder_icon_color fields take 2132018690 to 2132018695, and the four sort fields take
     * 2132018701 to 2132018704.
     */
    public static final int my_data_type_folder_title;
    public static final int my_data_type_spot_title;
    public static final int my_folder_icon_color_blue;
    public static final int my_folder_icon_color_gray;
    public static final int my_folder_icon_color_green;
    public static final int my_folder_icon_color_orange;
    public static final int my_folder_icon_color_purple;
    public static final int my_folder_icon_color_red;
    /**
     * The sort fields follow name order, so _register_time_asc at 2132018703 comes just before
     * _register_time_desc at 2132018704, and _distance at 2132018701 is lowest.
     */
    public static final int my_folder_spot_sort_distance;
    public static final int my_folder_spot_sort_name;
    public static final int my_folder_spot_sort_register_time_asc;
    public static final int my_folder_spot_sort_register_time_desc;
    public static final int my_spot_title;
    /**
     * Inline constants 2132018915 and 2132018939.
     */
    public static final int navigation_menu = 2132018915;
    public static final int not_selected = 2132018939;
    /**
     * Eleven id fields. Ten are blank and get 2132018942, then 2132018944 through 2132018953,
     * around the inline go_home_time. No field in this class holds 2132018943. The id and name
     * runs pair up by suffix rather than by position: android_auto goes from 2132018942 to
     * 2132018954, twelve apart, but notice goes from 2132018949 to 2132018960, eleven apart,
     * because the name run has _background_navi where the id run has _navi.
     */
    public static final int notification_channel_id_android_auto;
    public static final int notification_channel_id_experimental;
    public static final int notification_channel_id_expiration_date_limit;
    /**
     * The only inline field in the channel-id run, 2132018946, set between blank neighbours
     * 2132018945 and 2132018947.
     */
    public static final int notification_channel_id_go_home_time = 2132018946;
    public static final int notification_channel_id_group_drive_limit;
    public static final int notification_channel_id_navi;
    public static final int notification_channel_id_notice;
    public static final int notification_channel_id_offline_data_download;
    public static final int notification_channel_id_spot_mileage;
    public static final int notification_channel_id_travel_log;
    public static final int notification_channel_id_travel_rally_complete;
    /**
     * Eleven fields from 2132018954 to 2132018964, with go_home_time inline at 2132018958 and the
     * rest blank. The suffixes differ from the id run in places, so look up each name field by its
     * own name.
     */
    public static final int notification_channel_name_android_auto;
    public static final int notification_channel_name_background_navi;
    public static final int notification_channel_name_experimental;
    public static final int notification_channel_name_expiration_date_limit;
    public static final int notification_channel_name_go_home_time = 2132018958;
    public static final int notification_channel_name_group_drive_limit;
    public static final int notification_channel_name_notice;
    public static final int notification_channel_name_offline_data_download;
    public static final int notification_channel_name_spot_mileage;
    public static final int notification_channel_name_travel_log;
    public static final int notification_channel_name_travel_stamp_rally;
    /**
     * Blank finals 2132018965 and 2132018966. They are followed by three inline constants,
     * 2132018967 to 2132018969, so numbers keep rising here even though the names below do not
     * sort after these.
     */
    public static final int notification_group_name_in_app;
    public static final int notification_group_name_notice;
    public static final int notification_dorveren_logging_text = 2132018967;
    public static final int notification_dorveren_pause_text = 2132018968;
    public static final int notification_dorveren_ticker = 2132018969;
    /**
     * The values are 2132018973 here and 2132019016 for on. state_off and state_on further down
     * are 2132020189 and 2132020190, so the plain and the state_ names give different ids.
     */
    public static final int off = 2132018973;
    public static final int office_spot = 2132018974;
    public static final int on = 2132019016;
    /**
     * Blank final set to 2132019017. Fields with open_24 in their names elsewhere hold 2132017895
     * and 2132019082, so code must pick the exact field it means.
     */
    public static final int open_24;
    /**
     * Blank finals at 2132019032 and 2132019056 to 2132019063, followed by the inline
     * other_top_user_status at 2132019064. That one field can be a case label and the rest cannot.
     */
    public static final int other_top_member_registration;
    public static final int other_top_user_free;
    public static final int other_top_user_information;
    public static final int other_top_user_premium;
    public static final int other_top_user_premium_appeal;
    public static final int other_top_user_premium_appeal_data_manage;
    public static final int other_top_user_premium_bene;
    public static final int other_top_user_premium_plus;
    public static final int other_top_user_safety_plus;
    public static final int other_top_user_status = 2132019064;
    /**
     * Inline 2132019073. From 2132019074 to 2132019086 the parking_ ids run unbroken, but
     * _exist_full_empty (2132019081) and _option_open_24_hours (2132019082) are inline while the
     * fields around them are blank.
     */
    public static final int parking = 2132019073;
    public static final int parking_building_capacity;
    public static final int parking_building_type_flat;
    public static final int parking_building_type_flat_surface;
    public static final int parking_building_type_machine;
    public static final int parking_building_type_solid;
    public static final int parking_building_type_underground;
    public static final int parking_search_condition_credit_card;
    public static final int parking_search_condition_exist_full_empty = 2132019081;
    public static final int parking_search_condition_option_open_24_hours = 2132019082;
    public static final int parking_search_condition_receipt;
    /**
     * Blank _crowded 2132019084, _empty 2132019085 and _full 2132019086. The short_parking_status_
     * trio is 2132020076 to 2132020078, so each pair differs by 992 for these values, but nothing
     * enforces that gap.
     */
    public static final int parking_status_crowded;
    public static final int parking_status_empty;
    public static final int parking_status_full;
    /**
     * Five inline constants, 2132019089 to 2132019093, one apart.
     */
    public static final int password_toggle_content_description = 2132019089;
    public static final int path_password_eye = 2132019090;
    public static final int path_password_eye_mask_strike_through = 2132019091;
    public static final int path_password_eye_mask_visible = 2132019092;
    public static final int path_password_strike_through = 2132019093;
    /**
     * Inline constants 2132019137, 2132019195 and 2132019196. Name order puts range_end before
     * range_start, so _end holds the smaller number.
     */
    public static final int preview_debug_text = 2132019137;
    public static final int range_end = 2132019195;
    public static final int range_start = 2132019196;
    /**
     * Twenty-three inline constants, 2132019213 to 2132019235. The _tts run below lists the same
     * suffixes in the same order and starts at 2132019236, so for these values each tts id equals
     * its display id plus 23. For example _speed is 2132019231 for display and 2132019254 for tts.
     * No code keeps the two lists aligned, so map them by name.
     */
    public static final int regulation_offense_display_bike = 2132019213;
    public static final int regulation_offense_display_child_seat = 2132019214;
    public static final int regulation_offense_display_distinction_passage = 2132019215;
    public static final int regulation_offense_display_disturb_walker = 2132019216;
    public static final int regulation_offense_display_drinking = 2132019217;
    public static final int regulation_offense_display_inspection = 2132019218;
    public static final int regulation_offense_display_intersection = 2132019219;
    public static final int regulation_offense_display_no_seatbelt = 2132019220;
    public static final int regulation_offense_display_nonlicensed = 2132019221;
    public static final int regulation_offense_display_other = 2132019222;
    public static final int regulation_offense_display_over_loading = 2132019223;
    public static final int regulation_offense_display_parking = 2132019224;
    public static final int regulation_offense_display_patrol = 2132019225;
    public static final int regulation_offense_display_phone = 2132019226;
    public static final int regulation_offense_display_poor_maintenance = 2132019227;
    public static final int regulation_offense_display_protrusion = 2132019228;
    public static final int regulation_offense_display_railroad_cross = 2132019229;
    public static final int regulation_offense_display_reckless = 2132019230;
    public static final int regulation_offense_display_speed = 2132019231;
    public static final int regulation_offense_display_stop = 2132019232;
    public static final int regulation_offense_display_thoroughfare = 2132019233;
    public static final int regulation_offense_display_traffic_signal = 2132019234;
    public static final int regulation_offense_display_whole = 2132019235;
    /**
     * Second run of 23 inline constants, 2132019236 to 2132019258, ending with _whole.
     */
    public static final int regulation_offense_tts_bike = 2132019236;
    public static final int regulation_offense_tts_child_seat = 2132019237;
    public static final int regulation_offense_tts_distinction_passage = 2132019238;
    public static final int regulation_offense_tts_disturb_walker = 2132019239;
    public static final int regulation_offense_tts_drinking = 2132019240;
    public static final int regulation_offense_tts_inspection = 2132019241;
    public static final int regulation_offense_tts_intersection = 2132019242;
    public static final int regulation_offense_tts_no_seatbelt = 2132019243;
    public static final int regulation_offense_tts_nonlicensed = 2132019244;
    public static final int regulation_offense_tts_other = 2132019245;
    public static final int regulation_offense_tts_over_loading = 2132019246;
    public static final int regulation_offense_tts_parking = 2132019247;
    public static final int regulation_offense_tts_patrol = 2132019248;
    public static final int regulation_offense_tts_phone = 2132019249;
    public static final int regulation_offense_tts_poor_maintenance = 2132019250;
    public static final int regulation_offense_tts_protrusion = 2132019251;
    public static final int regulation_offense_tts_railroad_cross = 2132019252;
    public static final int regulation_offense_tts_reckless = 2132019253;
    public static final int regulation_offense_tts_speed = 2132019254;
    public static final int regulation_offense_tts_stop = 2132019255;
    public static final int regulation_offense_tts_thoroughfare = 2132019256;
    public static final int regulation_offense_tts_traffic_signal = 2132019257;
    public static final int regulation_offense_tts_whole = 2132019258;
    /**
     * Blank finals _express 2132019273 and _ordinary 2132019274. The two inline car_size_format
     * fields then continue at 2132019275 and 2132019276.
     */
    public static final int road_category_express;
    public static final int road_category_ordinary;
    public static final int road_regulation_car_size_format = 2132019275;
    public static final int road_regulation_car_size_format_ton = 2132019276;
    /**
     * Blank finals. The five closerd fields take 2132019277 to 2132019281, _dangerous_object takes
     * 2132019282, and _height, _weight and _width take 2132019284, 2132019288 and 2132019289. The
     * gaps at 2132019283 and 2132019285 to 2132019287 belong to no field here.
     */
    public static final int road_regulation_closerd_value_height;
    public static final int road_regulation_closerd_value_length;
    public static final int road_regulation_closerd_value_max_load;
    public static final int road_regulation_closerd_value_weight;
    public static final int road_regulation_closerd_value_width;
    public static final int road_regulation_dangerous_object;
    public static final int road_regulation_height;
    public static final int road_regulation_weight;
    public static final int road_regulation_width;
    /**
     * Blank finals _left 2132019290 and _right 2132019291.
     */
    public static final int road_side_type_left;
    public static final int road_side_type_right;
    /**
     * Thirty fields with the unbroken ids 2132019348 to 2132019377. The _description fields and
     * _recommend_opinion_name are inline, while each base and _short field is blank. For example
     * _avoid_congestion gets 2132019348 at class initialization, but its _description is the
     * literal 2132019349. The triples are not evenly spaced across the run, because _free_distance
     * and _recommend2 add extra members.
     */
    public static final int route_priority_avoid_congestion;
    public static final int route_priority_avoid_congestion_description = 2132019349;
    public static final int route_priority_avoid_congestion_short;
    public static final int route_priority_avoid_urban_express;
    public static final int route_priority_avoid_urban_express_description = 2132019352;
    public static final int route_priority_avoid_urban_express_short;
    public static final int route_priority_distance;
    public static final int route_priority_distance_description = 2132019355;
    public static final int route_priority_distance_short;
    public static final int route_priority_eco;
    public static final int route_priority_eco_description = 2132019358;
    public static final int route_priority_eco_short;
    public static final int route_priority_free;
    public static final int route_priority_free_description = 2132019361;
    public static final int route_priority_free_distance;
    public static final int route_priority_free_distance_short;
    public static final int route_priority_free_short;
    public static final int route_priority_highway;
    public static final int route_priority_highway_description = 2132019366;
    public static final int route_priority_highway_short;
    public static final int route_priority_recommend;
    public static final int route_priority_recommend2;
    public static final int route_priority_recommend2_short;
    /**
     * Inline 2132019371, set between blank neighbours _recommend2_short (2132019370) and
     * _recommend_short (2132019372), following the underscore-then-digit name order.
     */
    public static final int route_priority_recommend_opinion_name = 2132019371;
    public static final int route_priority_recommend_short;
    public static final int route_priority_scenic;
    public static final int route_priority_scenic_description = 2132019374;
    public static final int route_priority_scenic_short;
    public static final int route_priority_urban_express;
    public static final int route_priority_urban_express_short;
    /**
     * Seventeen blank finals, 2132019498 to 2132019514, in name order. That puts _light at
     * 2132019502 among the larger classes, so an id comparison says nothing about vehicle size.
     */
    public static final int route_setting_regulation_division_large;
    public static final int route_setting_regulation_division_large_bike;
    public static final int route_setting_regulation_division_large_special;
    public static final int route_setting_regulation_division_large_truck;
    public static final int route_setting_regulation_division_light;
    public static final int route_setting_regulation_division_middle;
    public static final int route_setting_regulation_division_middle_truck;
    public static final int route_setting_regulation_division_motorized_bycycle;
    public static final int route_setting_regulation_division_semimiddle;
    public static final int route_setting_regulation_division_semimiddle_truck;
    public static final int route_setting_regulation_division_small_bike;
    public static final int route_setting_regulation_division_small_special;
    public static final int route_setting_regulation_division_special;
    public static final int route_setting_regulation_division_special_truck;
    public static final int route_setting_regulation_division_standard;
    public static final int route_setting_regulation_division_standard_bike;
    public static final int route_setting_regulation_division_standard_truck;
    /**
     * Blank finals with _1x at 2132019515, _2x at 2132019516, _4x at 2132019517 and _8x at
     * 2132019518. The ids step by one while the multipliers double, so each speed has to be mapped
     * explicitly.
     */
    public static final int route_simulation_speed_1x;
    public static final int route_simulation_speed_2x;
    public static final int route_simulation_speed_4x;
    public static final int route_simulation_speed_8x;
    /**
     * Blank finals _arrive_at 2132019521 and _departure_at 2132019522. They are distinct from
     * arrive_at (2132017218) and departure_at (2132017593).
     */
    public static final int route_time_arrive_at;
    public static final int route_time_departure_at;
    /**
     * Twenty-one blank finals, 2132019546 to 2132019566. _toilet_for_handicap (2132019565) and
     * _toilet_for_handicap_display (2132019566) are separate ids.
     */
    public static final int sapa_facility_item_baby_bed;
    public static final int sapa_facility_item_bath;
    public static final int sapa_facility_item_cash_dispenser;
    public static final int sapa_facility_item_coin_car_wash;
    public static final int sapa_facility_item_coin_landry;
    public static final int sapa_facility_item_convenience_store;
    public static final int sapa_facility_item_drag_store;
    public static final int sapa_facility_item_gs;
    public static final int sapa_facility_item_highway_info_terminal;
    public static final int sapa_facility_item_information;
    public static final int sapa_facility_item_nursing_room;
    public static final int sapa_facility_item_other;
    public static final int sapa_facility_item_post;
    public static final int sapa_facility_item_rest_in;
    public static final int sapa_facility_item_restaurant;
    public static final int sapa_facility_item_shopping;
    public static final int sapa_facility_item_shower;
    public static final int sapa_facility_item_smart_ic;
    public static final int sapa_facility_item_snack;
    public static final int sapa_facility_item_toilet_for_handicap;
    public static final int sapa_facility_item_toilet_for_handicap_display;
    /**
     * Inline constants 2132019575 and 2132019576, outside the facility range.
     */
    public static final int sapa_status_car = 2132019575;
    public static final int sapa_status_large_car = 2132019576;
    /**
     * Five inline constants from 2132019592 to 2132019603.
     */
    public static final int search_menu_title = 2132019592;
    public static final int searchbar_scrolling_view_behavior = 2132019593;
    public static final int searchview_clear_text_content_description = 2132019595;
    public static final int searchview_navigation_content_description = 2132019596;
    public static final int selected = 2132019603;
    /**
     * Inline 2132019609. The next two fields, _hide and _street_name, are blank and take
     * 2132019610 and 2132019611.
     */
    public static final int setting_android_auto_address = 2132019609;
    public static final int setting_android_auto_hide;
    public static final int setting_android_auto_street_name;
    /**
     * Blank finals _en 2132019622, _init 2132019623 and _ja 2132019624.
     */
    public static final int setting_application_language_en;
    public static final int setting_application_language_init;
    public static final int setting_application_language_ja;
    /**
     * Inline 2132019716. The setting_map_map_color_ fields below are different blank finals at
     * 2132019758 to 2132019760.
     */
    public static final int setting_map_color = 2132019716;
    /**
     * Five blank finals, 2132019719 to 2132019723, in name order. _extra_large has the lowest id
     * and _small the highest, so id order is not size order.
     */
    public static final int setting_map_font_size_extra_large;
    public static final int setting_map_font_size_extra_small;
    public static final int setting_map_font_size_large;
    public static final int setting_map_font_size_medium;
    public static final int setting_map_font_size_small;
    /**
     * Blank finals _diesel 2132019724, _none 2132019725, _premium 2132019726 and _regular
     * 2132019727.
     */
    public static final int setting_map_gas_price_type_diesel;
    public static final int setting_map_gas_price_type_none;
    public static final int setting_map_gas_price_type_premium;
    public static final int setting_map_gas_price_type_regular;
    /**
     * Blank finals _auto 2132019758, _day 2132019759 and _night 2132019760.
     */
    public static final int setting_map_map_color_auto;
    public static final int setting_map_map_color_day;
    public static final int setting_map_map_color_night;
    /**
     * Blank finals _default 2132019770 and _satellite 2132019771, with _save_data at 2132019773.
     * No field here holds 2132019772.
     */
    public static final int setting_map_map_mode_default;
    public static final int setting_map_map_mode_satellite;
    public static final int setting_map_map_mode_save_data;
    /**
     * Blank finals _normal 2132019779 and _small 2132019780, with _x_small at 2132019782 after an
     * unused 2132019781.
     */
    public static final int setting_map_my_location_icon_size_normal;
    public static final int setting_map_my_location_icon_size_small;
    public static final int setting_map_my_location_icon_size_x_small;
    /**
     * Inline constants 2132019786 and 2132019787.
     */
    public static final int setting_map_note_amount = 2132019786;
    public static final int setting_map_note_size = 2132019787;
    /**
     * Blank finals: the spot size fields are 2132019795 to 2132019797, and the traffic line filter
     * fields are 2132019802 to 2132019805.
     */
    public static final int setting_map_spot_size_large;
    public static final int setting_map_spot_size_medium;
    public static final int setting_map_spot_size_small;
    public static final int setting_map_traffic_line_filter_all;
    public static final int setting_map_traffic_line_filter_express;
    public static final int setting_map_traffic_line_filter_none;
    public static final int setting_map_traffic_line_filter_ordinary;
    /**
     * Blank finals in text order. _100_meter is 2132019807, _200_meter is 2132019808, _20_meter is
     * 2132019809, _500_meter is 2132019810, _50_meter is 2132019811 and _no_fix is 2132019812.
     * Because an underscore sorts after a digit, 20 follows 200, so the ids cannot stand in for
     * distances.
     */
    public static final int setting_map_zoom_level_100_meter;
    public static final int setting_map_zoom_level_200_meter;
    public static final int setting_map_zoom_level_20_meter;
    public static final int setting_map_zoom_level_500_meter;
    public static final int setting_map_zoom_level_50_meter;
    public static final int setting_map_zoom_level_no_fix;
    /**
     * Blank finals _goal 2132019820 and _next_via 2132019821.
     */
    public static final int setting_navigation_arrival_time_target_goal;
    public static final int setting_navigation_arrival_time_target_next_via;
    /**
     * Seven ids from 2132019828 to 2132019834. Six are blank, and _on_6m (2132019833) is inline.
     * By name order _6m comes after _5h, so the id sequence is not the duration sequence.
     */
    public static final int setting_navigation_background_navigation_off;
    public static final int setting_navigation_background_navigation_on_1h;
    public static final int setting_navigation_background_navigation_on_2h;
    public static final int setting_navigation_background_navigation_on_3h;
    public static final int setting_navigation_background_navigation_on_5h;
    public static final int setting_navigation_background_navigation_on_6m = 2132019833;
    public static final int setting_navigation_background_navigation_on_unlimited;
    /**
     * Seven blank finals, 2132019841 to 2132019847.
     */
    public static final int setting_navigation_custom_info_address;
    public static final int setting_navigation_custom_info_clock;
    public static final int setting_navigation_custom_info_lat_lon_alt;
    public static final int setting_navigation_custom_info_music;
    public static final int setting_navigation_custom_info_road_name;
    public static final int setting_navigation_custom_info_route_progress;
    public static final int setting_navigation_custom_info_velocity;
    /**
     * Blank finals _auto 2132019870, _confirm 2132019871 and _off 2132019872.
     */
    public static final int setting_navigation_via_point_skip_auto;
    public static final int setting_navigation_via_point_skip_confirm;
    public static final int setting_navigation_via_point_skip_off;
    /**
     * Inline constants 2132019875 and 2132019876.
     */
    public static final int setting_navigation_vibration = 2132019875;
    public static final int setting_navigation_vibration_description = 2132019876;
    /**
     * Blank finals _off 2132019881, _on 2132019882 and _on_while_charging 2132019883.
     */
    public static final int setting_power_saving_map_animation_off;
    public static final int setting_power_saving_map_animation_on;
    public static final int setting_power_saving_map_animation_on_while_charging;
    /**
     * Blank finals _none 2132019901, _strong 2132019902 and _weak 2132019903. _strong comes before
     * _weak only by name.
     */
    public static final int setting_route_condition_alongside_none;
    public static final int setting_route_condition_alongside_strong;
    public static final int setting_route_condition_alongside_weak;
    /**
     * Nineteen blank finals with the unbroken ids 2132019906 to 2132019924. The six _displacement_
     * fields (2132019908 to 2132019913) split the plain run, so _bike_400 is 2132019907 while
     * _large_bike_549 is 2132019914. The name run is 2132019918 to 2132019923, and _register ends
     * the group.
     */
    public static final int setting_route_condition_car_type_bike_250;
    public static final int setting_route_condition_car_type_bike_400;
    public static final int setting_route_condition_car_type_displacement_bike_250;
    public static final int setting_route_condition_car_type_displacement_bike_400;
    public static final int setting_route_condition_car_type_displacement_large_bike_549;
    public static final int setting_route_condition_car_type_displacement_large_bike_over;
    public static final int setting_route_condition_car_type_displacement_moped_125;
    public static final int setting_route_condition_car_type_displacement_moped_50;
    public static final int setting_route_condition_car_type_large_bike_549;
    public static final int setting_route_condition_car_type_large_bike_over;
    public static final int setting_route_condition_car_type_moped_125;
    public static final int setting_route_condition_car_type_moped_50;
    public static final int setting_route_condition_car_type_name_bike_250;
    public static final int setting_route_condition_car_type_name_bike_400;
    public static final int setting_route_condition_car_type_name_large_bike_549;
    public static final int setting_route_condition_car_type_name_large_bike_over;
    public static final int setting_route_condition_car_type_name_moped_125;
    public static final int setting_route_condition_car_type_name_moped_50;
    public static final int setting_route_condition_car_type_register;
    /**
     * Inline constants: _etc 2132019932, _ferry 2132019935, the max_speed run and _smart_ic
     * 2132019952.
     */
    public static final int setting_route_condition_etc = 2132019932;
    public static final int setting_route_condition_ferry = 2132019935;
    /**
     * Text order makes _max_speed_100 the smallest at 2132019938, ahead of _30 (2132019939)
     * through _90 (2132019945), with _no_setting at 2132019946.
     */
    public static final int setting_route_condition_max_speed_100 = 2132019938;
    public static final int setting_route_condition_max_speed_30 = 2132019939;
    public static final int setting_route_condition_max_speed_40 = 2132019940;
    public static final int setting_route_condition_max_speed_50 = 2132019941;
    public static final int setting_route_condition_max_speed_60 = 2132019942;
    public static final int setting_route_condition_max_speed_70 = 2132019943;
    public static final int setting_route_condition_max_speed_80 = 2132019944;
    public static final int setting_route_condition_max_speed_90 = 2132019945;
    public static final int setting_route_condition_max_speed_no_setting = 2132019946;
    public static final int setting_route_condition_smart_ic = 2132019952;
    /**
     * Blank finals 2132019966 to 2132019969. The four short_screen_orientation fields hold the
     * same suffixes at 2132020079 to 2132020082, exactly 113 higher for each of these values, but
     * nothing keeps that true.
     */
    public static final int setting_screen_orientation_application_auto;
    public static final int setting_screen_orientation_device_auto;
    public static final int setting_screen_orientation_landscape;
    public static final int setting_screen_orientation_portrait;
    /**
     * Blank finals _0 2132019976, _10 2132019977, _15 2132019978, _20 2132019979 and _off
     * 2132019980.
     */
    public static final int setting_velocity_display_threshold_0;
    public static final int setting_velocity_display_threshold_10;
    public static final int setting_velocity_display_threshold_15;
    public static final int setting_velocity_display_threshold_20;
    public static final int setting_velocity_display_threshold_off;
    /**
     * Blank finals 2132020076 to 2132020082. The three parking fields are followed directly by the
     * four orientation fields.
     */
    public static final int short_parking_status_crowded;
    public static final int short_parking_status_empty;
    public static final int short_parking_status_full;
    public static final int short_screen_orientation_application_auto;
    public static final int short_screen_orientation_device_auto;
    public static final int short_screen_orientation_landscape;
    public static final int short_screen_orientation_portrait;
    /**
     * Twelve inline constants from 2132020090 to 2132020223, unevenly spaced.
     */
    public static final int side_sheet_accessibility_pane_title = 2132020090;
    public static final int side_sheet_behavior = 2132020091;
    public static final int snackbar_pane_title = 2132020092;
    public static final int state_empty = 2132020188;
    public static final int state_off = 2132020189;
    public static final int state_on = 2132020190;
    public static final int status_bar_notification_info_overflow = 2132020191;
    public static final int switch_role = 2132020204;
    public static final int tab = 2132020208;
    public static final int template_percent = 2132020210;
    public static final int tooltip_description = 2132020222;
    public static final int tooltip_label = 2132020223;
    /**
     * Blank finals: traffic_info is 2132020295 and 2132020296, and the selected info type pair is
     * 2132020326 and 2132020327.
     */
    public static final int traffic_info_congestion;
    public static final int traffic_info_jam;
    public static final int traffic_map_selected_info_type_sapa;
    public static final int traffic_map_selected_info_type_traffic_line;
    /**
     * Five blank finals, 2132020366 to 2132020370, with _default lowest.
     */
    public static final int travel_coupon_genre_default;
    public static final int travel_coupon_genre_experience;
    public static final int travel_coupon_genre_gourmet;
    public static final int travel_coupon_genre_hotel;
    public static final int travel_coupon_genre_shopping;
    /**
     * Six blank finals, 2132020406 to 2132020411. Within each pair, _message sorts before _title,
     * so it has the lower id. For example _free_word_box is 2132020406 for the message and
     * 2132020407 for the title.
     */
    public static final int tutorial_balloon_free_word_box_message;
    public static final int tutorial_balloon_free_word_box_title;
    public static final int tutorial_balloon_map_customize_message;
    public static final int tutorial_balloon_map_customize_title;
    public static final int tutorial_balloon_traffic_map_message;
    public static final int tutorial_balloon_traffic_map_title;
    /**
     * Inline 2132020418.
     */
    public static final int unknown_spot = 2132020418;
    /**
     * Blank final 2132020436, followed by five inline drive system constants, 2132020437 to
     * 2132020441.
     */
    public static final int vehicle_bike;
    public static final int vehicle_drive_system_type_4wd = 2132020437;
    public static final int vehicle_drive_system_type_ff = 2132020438;
    public static final int vehicle_drive_system_type_fr = 2132020439;
    public static final int vehicle_drive_system_type_mr = 2132020440;
    public static final int vehicle_drive_system_type_rr = 2132020441;
    /**
     * Inline constants. Fuel types run from 2132020442 to 2132020446 and inspection alarms from
     * 2132020448 to 2132020452.
     */
    public static final int vehicle_fuel_type_diesel = 2132020442;
    public static final int vehicle_fuel_type_electric = 2132020443;
    public static final int vehicle_fuel_type_high_octane = 2132020444;
    public static final int vehicle_fuel_type_lp_gus = 2132020445;
    public static final int vehicle_fuel_type_regular = 2132020446;
    public static final int vehicle_inspection_alarm_after_message = 2132020448;
    public static final int vehicle_inspection_alarm_after_title = 2132020449;
    public static final int vehicle_inspection_alarm_before_1_month_title = 2132020450;
    public static final int vehicle_inspection_alarm_before_1_week_title = 2132020451;
    public static final int vehicle_inspection_alarm_before_message = 2132020452;
    /**
     * Inline _large 2132020453, _middle 2132020455 and _mini 2132020456. vehicle_moped is a blank
     * final at 2132020457 inside this inline run, so a switch over vehicle ids cannot list it as a
     * case.
     */
    public static final int vehicle_large = 2132020453;
    public static final int vehicle_middle = 2132020455;
    public static final int vehicle_mini = 2132020456;
    public static final int vehicle_moped;
    public static final int vehicle_normal = 2132020458;
    /**
     * Inline constants 2132020459 to 2132020467, with 2132020461 and 2132020466 held by no field
     * here.
     */
    public static final int vehicle_qr_type_six = 2132020459;
    public static final int vehicle_qr_type_three = 2132020460;
    public static final int vehicle_transmission_type_at = 2132020462;
    public static final int vehicle_transmission_type_cvt = 2132020463;
    public static final int vehicle_transmission_type_mt = 2132020464;
    public static final int vehicle_transmission_type_seq = 2132020465;
    public static final int vehicle_xlarge = 2132020467;
    /**
     * Inline 2132020476. The button_type_ fields that involve via carry other numbers.
     */
    public static final int via = 2132020476;
    /**
     * Seven blank finals, 2132020491 to 2132020497. They are in text order (fri, hol, sat, sun,
     * thu, tue, wed), so _sun is 2132020494 and _wed is 2132020497. A weekday number cannot be
     * added to a base id to reach the right field.
     */
    public static final int week_name_long_fri;
    public static final int week_name_long_hol;
    public static final int week_name_long_sat;
    public static final int week_name_long_sun;
    public static final int week_name_long_thu;
    public static final int week_name_long_tue;
    public static final int week_name_long_wed;

    // Assigned here rather than inline so these ids are not compile-time constants.
    static {
        // Runs once, on the first read of any blank field or first use of the class that requires
        // initialization, and executes these assignments top to bottom. Each line stores a literal
        // and none reads another field, so reordering them changes nothing. The compiler requires
        // each blank final to be assigned exactly once here: dropping a line fails with an
        // uninitialized-variable error, and assigning a field that already has an inline value
        // fails because it is final.
        address_banchi = 2132017190;
        address_chome = 2132017191;
        address_gou = 2132017192;
        // Nothing checks that numbers are unique. A mistyped literal that repeats another field's
        // value still compiles, and two names would then resolve to the same id.
        bike_parking_filter_capacity_over_10 = 2132017325;
        bike_parking_filter_displacement_from_51_to_125cc = 2132017326;
        bike_parking_filter_displacement_over_126cc = 2132017327;
        bike_parking_filter_displacement_under_50cc = 2132017328;
        bike_parking_filter_distance_1km = 2132017329;
        bike_parking_filter_distance_2km = 2132017330;
        bike_parking_filter_distance_500m = 2132017331;
        bike_parking_filter_free_time = 2132017332;
        bike_parking_filter_with_bicycle_parking = 2132017333;
        button_type_spot_detail_add_via = 2132017423;
        button_type_spot_detail_go = 2132017424;
        button_type_spot_detail_goal = 2132017425;
        button_type_spot_detail_start = 2132017426;
        button_type_spot_detail_via = 2132017427;
        category_top_type_convenience = 2132017482;
        category_top_type_ev_station = 2132017483;
        category_top_type_fashion = 2132017484;
        category_top_type_gas = 2132017485;
        category_top_type_gourmet = 2132017486;
        category_top_type_life = 2132017487;
        category_top_type_parking = 2132017488;
        category_top_type_play = 2132017489;
        category_top_type_road_station = 2132017490;
        category_top_type_shopping = 2132017491;
        category_top_type_stay = 2132017492;
        category_top_type_toilet = 2132017493;
        category_top_type_traffic = 2132017494;
        category_top_type_travel = 2132017495;
        dialog_map_traffic_road_type_highway = 2132017627;
        dialog_map_traffic_road_type_local = 2132017628;
        // Each literal must fit in an int. The largest value used, 2132020497, is below
        // 2147483647, but a larger literal would be a compile error.
        displacement_class_value_large_lower_half = 2132017637;
        displacement_class_value_large_upper_half = 2132017638;
        displacement_class_value_moped_1_half = 2132017639;
        displacement_class_value_moped_2_half = 2132017640;
        displacement_class_value_none = 2132017641;
        displacement_class_value_standard_lower_half = 2132017642;
        displacement_class_value_standard_upper_half = 2132017643;
        event_credit_card_unusable = 2132017734;
        event_credit_card_usable = 2132017735;
        ex_my_spot_title = 2132017739;
        free_word_filter_distance = 2132017821;
        free_word_filter_recommended = 2132017822;
        gas_price_map_filter_member_price_type_cash = 2132017882;
        gas_price_map_filter_member_price_type_member = 2132017883;
        gas_price_map_filter_update_date_type_last14 = 2132017884;
        gas_price_map_filter_update_date_type_last3 = 2132017885;
        gas_price_map_filter_update_date_type_last7 = 2132017886;
        gas_station_search_condition_option_adblue = 2132017894;
        gas_station_search_condition_option_open_24 = 2132017895;
        gas_station_search_condition_option_shower = 2132017896;
        gas_station_search_condition_option_truck_carwash = 2132017897;
        gas_station_search_condition_option_vehicle_inspection = 2132017898;
        gas_station_search_condition_service_type_full = 2132017899;
        gas_station_search_condition_service_type_self = 2132017900;
        gas_station_search_condition_sort_cheap = 2132017901;
        gas_station_search_condition_sort_distance = 2132017902;
        group_drive_route_status_arrive = 2132017979;
        group_drive_route_status_before = 2132017980;
        group_drive_route_status_moving = 2132017981;
        group_drive_route_status_pausing = 2132017982;
        // If another thread reads one of these fields while the block is still running, it waits
        // until initialization finishes. Once the block completes, each of these fields holds its
        // assigned value and none reads as 0.
        loading_error_history_no_data_message = 2132018177;
        loading_error_history_no_data_title = 2132018178;
        loading_error_my_route_no_data_message = 2132018180;
        loading_error_my_route_no_data_title = 2132018181;
        loading_error_my_spot_no_data_message = 2132018182;
        loading_error_my_spot_no_data_title = 2132018183;
        loading_error_retry_button = 2132018184;
        loading_error_retry_get_button = 2132018185;
        loading_error_search_result_common_message = 2132018186;
        loading_error_search_result_common_no_data_message = 2132018187;
        loading_error_search_result_common_no_data_title = 2132018188;
        loading_error_search_result_common_title = 2132018189;
        loading_error_search_result_free_word_no_data_message = 2132018190;
        loading_error_search_result_free_word_no_data_title = 2132018191;
        loading_error_spot_opinion_button = 2132018192;
        loading_error_traffic_map_sapa_info_no_data_message = 2132018194;
        loading_error_traffic_map_sapa_info_no_data_title = 2132018195;
        loading_error_vehicle_register_info_message = 2132018196;
        loading_error_vehicle_register_info_title = 2132018197;
        loading_maintenance_error_message = 2132018198;
        loading_maintenance_error_title = 2132018199;
        loading_network_error_message = 2132018200;
        loading_network_error_title = 2132018201;
        loading_offline_not_supported_message = 2132018202;
        loading_offline_not_supported_title = 2132018203;
        // These 95 assignments feed the contiguous map_icon_ range. Inserting a line with a new
        // number inside it would break any caller that loops from the first value to the last.
        map_icon_bike_shop = 2132018293;
        map_icon_cafe = 2132018294;
        map_icon_cafe_0301002001 = 2132018295;
        map_icon_cafe_0301002002 = 2132018296;
        map_icon_cafe_0301002003 = 2132018297;
        map_icon_cafe_0301002004 = 2132018298;
        map_icon_cafe_0301002005 = 2132018299;
        map_icon_cafe_0301002006 = 2132018300;
        map_icon_cafe_0301002007 = 2132018301;
        map_icon_cafe_0301002009 = 2132018302;
        map_icon_convenience = 2132018303;
        map_icon_convenience_store_0201001001 = 2132018304;
        map_icon_convenience_store_0201001004 = 2132018305;
        map_icon_convenience_store_0201001005 = 2132018306;
        map_icon_convenience_store_0201001006 = 2132018307;
        map_icon_convenience_store_0201001009 = 2132018308;
        map_icon_convenience_store_0201001011 = 2132018309;
        map_icon_convenience_store_0201001012 = 2132018310;
        map_icon_convenience_store_0206018002 = 2132018311;
        map_icon_diner_0302001001 = 2132018312;
        map_icon_diner_0302001002 = 2132018313;
        map_icon_diner_0302001003 = 2132018314;
        map_icon_diner_0302001004 = 2132018315;
        map_icon_diner_0302001005 = 2132018316;
        map_icon_diner_0302001006 = 2132018317;
        map_icon_diner_0302001007 = 2132018318;
        map_icon_diner_0302001009 = 2132018319;
        map_icon_diner_0302001012 = 2132018320;
        map_icon_diner_0302001013 = 2132018321;
        map_icon_drive_through = 2132018322;
        map_icon_ev_charge_station = 2132018323;
        map_icon_ev_station_0810001 = 2132018324;
        map_icon_ev_station_0810002 = 2132018325;
        map_icon_event = 2132018326;
        map_icon_fast_food = 2132018327;
        map_icon_fast_food_0303001001 = 2132018328;
        map_icon_fast_food_0303001003 = 2132018329;
        map_icon_fast_food_0303001004 = 2132018330;
        map_icon_fast_food_0303001006 = 2132018331;
        map_icon_fast_food_0303001007 = 2132018332;
        map_icon_fast_food_0303001008 = 2132018333;
        map_icon_fast_food_0303001009 = 2132018334;
        map_icon_fast_food_0303001011 = 2132018335;
        map_icon_fast_food_0303002001 = 2132018336;
        map_icon_fast_food_0303002002 = 2132018337;
        map_icon_fast_food_0303002003 = 2132018338;
        map_icon_fast_food_0303002004 = 2132018339;
        map_icon_fast_food_0303002005 = 2132018340;
        map_icon_gas_station = 2132018341;
        map_icon_gas_station_0801001002 = 2132018342;
        map_icon_gas_station_0801001003 = 2132018343;
        map_icon_gas_station_0801001005 = 2132018344;
        map_icon_gas_station_0801001007 = 2132018345;
        map_icon_gas_station_0801001011 = 2132018346;
        map_icon_gas_station_0801001012 = 2132018347;
        map_icon_gas_station_0801001013 = 2132018348;
        map_icon_gas_station_0801001016 = 2132018349;
        map_icon_gas_station_0801001017 = 2132018350;
        map_icon_gas_station_0801001019 = 2132018351;
        map_icon_gas_station_0801001020 = 2132018352;
        map_icon_gas_station_0801001021 = 2132018353;
        map_icon_gas_station_0801001022 = 2132018354;
        map_icon_gas_station_0801001023 = 2132018355;
        map_icon_gas_station_0801001024 = 2132018356;
        map_icon_gas_station_0801001025 = 2132018357;
        map_icon_hot_spring = 2132018358;
        map_icon_motorcycle_shop_other = 2132018359;
        map_icon_notable_place = 2132018360;
        map_icon_orbis = 2132018361;
        map_icon_parking = 2132018362;
        map_icon_police_trap = 2132018363;
        map_icon_rental_bike = 2132018364;
        map_icon_restaurant = 2132018365;
        map_icon_road_station = 2132018366;
        map_icon_sapa = 2132018367;
        map_icon_shopping_mall = 2132018368;
        map_icon_tourism = 2132018369;
        map_icon_unique_tag_000763 = 2132018370;
        map_icon_unique_tag_000764 = 2132018371;
        map_icon_unique_tag_000765 = 2132018372;
        map_icon_unique_tag_000766 = 2132018373;
        map_icon_unique_tag_000769 = 2132018374;
        map_icon_unique_tag_000771 = 2132018375;
        map_icon_unique_tag_000772 = 2132018376;
        map_icon_unique_tag_000773 = 2132018377;
        map_icon_unique_tag_000774 = 2132018378;
        map_icon_unique_tag_000777 = 2132018379;
        map_icon_unique_tag_000778 = 2132018380;
        map_icon_unique_tag_000857 = 2132018381;
        map_icon_unique_tag_000858 = 2132018382;
        map_icon_unique_tag_000859 = 2132018383;
        map_icon_unique_tag_000861 = 2132018384;
        map_icon_unique_tag_000862 = 2132018385;
        map_icon_unique_tag_000864 = 2132018386;
        map_icon_unique_tag_000865 = 2132018387;
        mileage_point_label = 2132018588;
        mileage_point_value = 2132018589;
        my_data_type_folder_title = 2132018681;
        my_data_type_spot_title = 2132018682;
        my_folder_icon_color_blue = 2132018690;
        my_folder_icon_color_gray = 2132018691;
        my_folder_icon_color_green = 2132018692;
        my_folder_icon_color_orange = 2132018693;
        my_folder_icon_color_purple = 2132018694;
        my_folder_icon_color_red = 2132018695;
        my_folder_spot_sort_distance = 2132018701;
        my_folder_spot_sort_name = 2132018702;
        my_folder_spot_sort_register_time_asc = 2132018703;
        my_folder_spot_sort_register_time_desc = 2132018704;
        my_spot_title = 2132018817;
        // The channel id and channel name assignments run in separate blocks. The two go_home_time
        // fields are absent here because they have inline values.
        notification_channel_id_android_auto = 2132018942;
        notification_channel_id_experimental = 2132018944;
        notification_channel_id_expiration_date_limit = 2132018945;
        notification_channel_id_group_drive_limit = 2132018947;
        notification_channel_id_navi = 2132018948;
        notification_channel_id_notice = 2132018949;
        notification_channel_id_offline_data_download = 2132018950;
        notification_channel_id_spot_mileage = 2132018951;
        notification_channel_id_travel_log = 2132018952;
        notification_channel_id_travel_rally_complete = 2132018953;
        notification_channel_name_android_auto = 2132018954;
        notification_channel_name_background_navi = 2132018955;
        notification_channel_name_experimental = 2132018956;
        notification_channel_name_expiration_date_limit = 2132018957;
        notification_channel_name_group_drive_limit = 2132018959;
        notification_channel_name_notice = 2132018960;
        notification_channel_name_offline_data_download = 2132018961;
        notification_channel_name_spot_mileage = 2132018962;
        notification_channel_name_travel_log = 2132018963;
        notification_channel_name_travel_stamp_rally = 2132018964;
        notification_group_name_in_app = 2132018965;
        notification_group_name_notice = 2132018966;
        open_24 = 2132019017;
        other_top_member_registration = 2132019032;
        other_top_user_free = 2132019056;
        other_top_user_information = 2132019057;
        other_top_user_premium = 2132019058;
        other_top_user_premium_appeal = 2132019059;
        other_top_user_premium_appeal_data_manage = 2132019060;
        other_top_user_premium_bene = 2132019061;
        other_top_user_premium_plus = 2132019062;
        other_top_user_safety_plus = 2132019063;
        parking_building_capacity = 2132019074;
        parking_building_type_flat = 2132019075;
        parking_building_type_flat_surface = 2132019076;
        parking_building_type_machine = 2132019077;
        parking_building_type_solid = 2132019078;
        parking_building_type_underground = 2132019079;
        parking_search_condition_credit_card = 2132019080;
        parking_search_condition_receipt = 2132019083;
        parking_status_crowded = 2132019084;
        parking_status_empty = 2132019085;
        parking_status_full = 2132019086;
        road_category_express = 2132019273;
        road_category_ordinary = 2132019274;
        road_regulation_closerd_value_height = 2132019277;
        road_regulation_closerd_value_length = 2132019278;
        road_regulation_closerd_value_max_load = 2132019279;
        road_regulation_closerd_value_weight = 2132019280;
        road_regulation_closerd_value_width = 2132019281;
        road_regulation_dangerous_object = 2132019282;
        road_regulation_height = 2132019284;
        road_regulation_weight = 2132019288;
        road_regulation_width = 2132019289;
        road_side_type_left = 2132019290;
        road_side_type_right = 2132019291;
        // The _description fields and route_priority_recommend_opinion_name are not assigned here
        // because they are inline. Only the base and _short fields of this group appear.
        route_priority_avoid_congestion = 2132019348;
        route_priority_avoid_congestion_short = 2132019350;
        route_priority_avoid_urban_express = 2132019351;
        route_priority_avoid_urban_express_short = 2132019353;
        route_priority_distance = 2132019354;
        route_priority_distance_short = 2132019356;
        route_priority_eco = 2132019357;
        route_priority_eco_short = 2132019359;
        route_priority_free = 2132019360;
        route_priority_free_distance = 2132019362;
        route_priority_free_distance_short = 2132019363;
        route_priority_free_short = 2132019364;
        route_priority_highway = 2132019365;
        route_priority_highway_short = 2132019367;
        route_priority_recommend = 2132019368;
        route_priority_recommend2 = 2132019369;
        route_priority_recommend2_short = 2132019370;
        route_priority_recommend_short = 2132019372;
        route_priority_scenic = 2132019373;
        route_priority_scenic_short = 2132019375;
        route_priority_urban_express = 2132019376;
        route_priority_urban_express_short = 2132019377;
        route_setting_regulation_division_large = 2132019498;
        route_setting_regulation_division_large_bike = 2132019499;
        route_setting_regulation_division_large_special = 2132019500;
        route_setting_regulation_division_large_truck = 2132019501;
        route_setting_regulation_division_light = 2132019502;
        route_setting_regulation_division_middle = 2132019503;
        route_setting_regulation_division_middle_truck = 2132019504;
        route_setting_regulation_division_motorized_bycycle = 2132019505;
        route_setting_regulation_division_semimiddle = 2132019506;
        route_setting_regulation_division_semimiddle_truck = 2132019507;
        route_setting_regulation_division_small_bike = 2132019508;
        route_setting_regulation_division_small_special = 2132019509;
        route_setting_regulation_division_special = 2132019510;
        route_setting_regulation_division_special_truck = 2132019511;
        route_setting_regulation_division_standard = 2132019512;
        route_setting_regulation_division_standard_bike = 2132019513;
        route_setting_regulation_division_standard_truck = 2132019514;
        route_simulation_speed_1x = 2132019515;
        route_simulation_speed_2x = 2132019516;
        route_simulation_speed_4x = 2132019517;
        route_simulation_speed_8x = 2132019518;
        route_time_arrive_at = 2132019521;
        route_time_departure_at = 2132019522;
        // Assignments for the 21 facility fields, whose ids rise by one from line to line.
        sapa_facility_item_baby_bed = 2132019546;
        sapa_facility_item_bath = 2132019547;
        sapa_facility_item_cash_dispenser = 2132019548;
        sapa_facility_item_coin_car_wash = 2132019549;
        sapa_facility_item_coin_landry = 2132019550;
        sapa_facility_item_convenience_store = 2132019551;
        sapa_facility_item_drag_store = 2132019552;
        sapa_facility_item_gs = 2132019553;
        sapa_facility_item_highway_info_terminal = 2132019554;
        sapa_facility_item_information = 2132019555;
        sapa_facility_item_nursing_room = 2132019556;
        sapa_facility_item_other = 2132019557;
        sapa_facility_item_post = 2132019558;
        sapa_facility_item_rest_in = 2132019559;
        sapa_facility_item_restaurant = 2132019560;
        sapa_facility_item_shopping = 2132019561;
        sapa_facility_item_shower = 2132019562;
        sapa_facility_item_smart_ic = 2132019563;
        sapa_facility_item_snack = 2132019564;
        sapa_facility_item_toilet_for_handicap = 2132019565;
        sapa_facility_item_toilet_for_handicap_display = 2132019566;
        setting_android_auto_hide = 2132019610;
        setting_android_auto_street_name = 2132019611;
        setting_application_language_en = 2132019622;
        setting_application_language_init = 2132019623;
        setting_application_language_ja = 2132019624;
        setting_map_font_size_extra_large = 2132019719;
        setting_map_font_size_extra_small = 2132019720;
        setting_map_font_size_large = 2132019721;
        setting_map_font_size_medium = 2132019722;
        setting_map_font_size_small = 2132019723;
        setting_map_gas_price_type_diesel = 2132019724;
        setting_map_gas_price_type_none = 2132019725;
        setting_map_gas_price_type_premium = 2132019726;
        setting_map_gas_price_type_regular = 2132019727;
        setting_map_map_color_auto = 2132019758;
        setting_map_map_color_day = 2132019759;
        setting_map_map_color_night = 2132019760;
        setting_map_map_mode_default = 2132019770;
        setting_map_map_mode_satellite = 2132019771;
        setting_map_map_mode_save_data = 2132019773;
        setting_map_my_location_icon_size_normal = 2132019779;
        setting_map_my_location_icon_size_small = 2132019780;
        setting_map_my_location_icon_size_x_small = 2132019782;
        setting_map_spot_size_large = 2132019795;
        setting_map_spot_size_medium = 2132019796;
        setting_map_spot_size_small = 2132019797;
        setting_map_traffic_line_filter_all = 2132019802;
        setting_map_traffic_line_filter_express = 2132019803;
        setting_map_traffic_line_filter_none = 2132019804;
        setting_map_traffic_line_filter_ordinary = 2132019805;
        setting_map_zoom_level_100_meter = 2132019807;
        setting_map_zoom_level_200_meter = 2132019808;
        setting_map_zoom_level_20_meter = 2132019809;
        setting_map_zoom_level_500_meter = 2132019810;
        setting_map_zoom_level_50_meter = 2132019811;
        setting_map_zoom_level_no_fix = 2132019812;
        setting_navigation_arrival_time_target_goal = 2132019820;
        setting_navigation_arrival_time_target_next_via = 2132019821;
        setting_navigation_background_navigation_off = 2132019828;
        setting_navigation_background_navigation_on_1h = 2132019829;
        setting_navigation_background_navigation_on_2h = 2132019830;
        setting_navigation_background_navigation_on_3h = 2132019831;
        setting_navigation_background_navigation_on_5h = 2132019832;
        setting_navigation_background_navigation_on_unlimited = 2132019834;
        setting_navigation_custom_info_address = 2132019841;
        setting_navigation_custom_info_clock = 2132019842;
        setting_navigation_custom_info_lat_lon_alt = 2132019843;
        setting_navigation_custom_info_music = 2132019844;
        setting_navigation_custom_info_road_name = 2132019845;
        setting_navigation_custom_info_route_progress = 2132019846;
        setting_navigation_custom_info_velocity = 2132019847;
        setting_navigation_via_point_skip_auto = 2132019870;
        setting_navigation_via_point_skip_confirm = 2132019871;
        setting_navigation_via_point_skip_off = 2132019872;
        setting_power_saving_map_animation_off = 2132019881;
        setting_power_saving_map_animation_on = 2132019882;
        setting_power_saving_map_animation_on_while_charging = 2132019883;
        setting_route_condition_alongside_none = 2132019901;
        setting_route_condition_alongside_strong = 2132019902;
        setting_route_condition_alongside_weak = 2132019903;
        // The nineteen car_type assignments. Here the _displacement_ lines sit between _bike_400
        // and _large_bike_549, matching the split in the ids.
        setting_route_condition_car_type_bike_250 = 2132019906;
        setting_route_condition_car_type_bike_400 = 2132019907;
        setting_route_condition_car_type_displacement_bike_250 = 2132019908;
        setting_route_condition_car_type_displacement_bike_400 = 2132019909;
        setting_route_condition_car_type_displacement_large_bike_549 = 2132019910;
        setting_route_condition_car_type_displacement_large_bike_over = 2132019911;
        setting_route_condition_car_type_displacement_moped_125 = 2132019912;
        setting_route_condition_car_type_displacement_moped_50 = 2132019913;
        setting_route_condition_car_type_large_bike_549 = 2132019914;
        setting_route_condition_car_type_large_bike_over = 2132019915;
        setting_route_condition_car_type_moped_125 = 2132019916;
        setting_route_condition_car_type_moped_50 = 2132019917;
        setting_route_condition_car_type_name_bike_250 = 2132019918;
        setting_route_condition_car_type_name_bike_400 = 2132019919;
        setting_route_condition_car_type_name_large_bike_549 = 2132019920;
        setting_route_condition_car_type_name_large_bike_over = 2132019921;
        setting_route_condition_car_type_name_moped_125 = 2132019922;
        setting_route_condition_car_type_name_moped_50 = 2132019923;
        setting_route_condition_car_type_register = 2132019924;
        setting_screen_orientation_application_auto = 2132019966;
        setting_screen_orientation_device_auto = 2132019967;
        setting_screen_orientation_landscape = 2132019968;
        setting_screen_orientation_portrait = 2132019969;
        // The threshold literals rise by one per line while the suffixes 0, 10, 15 and 20 do not,
        // so the ids hold no threshold amount.
        setting_velocity_display_threshold_0 = 2132019976;
        setting_velocity_display_threshold_10 = 2132019977;
        setting_velocity_display_threshold_15 = 2132019978;
        setting_velocity_display_threshold_20 = 2132019979;
        setting_velocity_display_threshold_off = 2132019980;
        short_parking_status_crowded = 2132020076;
        short_parking_status_empty = 2132020077;
        short_parking_status_full = 2132020078;
        short_screen_orientation_application_auto = 2132020079;
        short_screen_orientation_device_auto = 2132020080;
        short_screen_orientation_landscape = 2132020081;
        short_screen_orientation_portrait = 2132020082;
        traffic_info_congestion = 2132020295;
        traffic_info_jam = 2132020296;
        traffic_map_selected_info_type_sapa = 2132020326;
        traffic_map_selected_info_type_traffic_line = 2132020327;
        travel_coupon_genre_default = 2132020366;
        travel_coupon_genre_experience = 2132020367;
        travel_coupon_genre_gourmet = 2132020368;
        travel_coupon_genre_hotel = 2132020369;
        travel_coupon_genre_shopping = 2132020370;
        tutorial_balloon_free_word_box_message = 2132020406;
        tutorial_balloon_free_word_box_title = 2132020407;
        tutorial_balloon_map_customize_message = 2132020408;
        tutorial_balloon_map_customize_title = 2132020409;
        tutorial_balloon_traffic_map_message = 2132020410;
        tutorial_balloon_traffic_map_title = 2132020411;
        vehicle_bike = 2132020436;
        vehicle_moped = 2132020457;
        // The last assignments in the block. After _wed gets 2132020497, class initialization ends
        // and reads of any field see its final value.
        week_name_long_fri = 2132020491;
        week_name_long_hol = 2132020492;
        week_name_long_sat = 2132020493;
        week_name_long_sun = 2132020494;
        week_name_long_thu = 2132020495;
        week_name_long_tue = 2132020496;
        week_name_long_wed = 2132020497;
    }
}
