/*
 * Maps each name to a fixed int id, one public static final field per name, with no methods, no
 * constructor logic and no mutable state. Every initializer is a literal, so each field is a
 * compile-time constant: javac copies the number into every class that reads it, and a value
 * edited here reaches a caller only once that caller is recompiled. Reading one of these fields
 * does not trigger class initialization, so there is no setup step or call order to respect. Going
 * down the list the values strictly rise, from 2132017152 at the top to 2132020524 at the bottom,
 * so no two fields share a number.
 */
package app.resource4;

/**
 * Declared final and given no constructor, so the compiler supplies the default public no-argument
 * one; an instance would hold nothing, since every member is static. Because the values are
 * pairwise different, any mix of these fields can serve as case labels in one switch without a
 * duplicate-label error. All are plain int, so the compiler cannot tell one group from another: a
 * field from one block passed where another block's id was meant compiles without complaint. The
 * largest value is 15,463,123 below Integer.MAX_VALUE (2147483647 − 2132020524).
 */
public final class StringResources {
    /**
     * The arrive form sits one below the departure form here, and route_time_arrive_at
     * (2132019521) likewise sits one below route_time_departure_at (2132019522), but arrive_at
     * (2132017218) and departure_at (2132017593) are far apart, so no fixed step links the three
     * pairs.
     */
    public static final int abbreviation_arrive_at = 2132017152;
    public static final int abbreviation_departure_at = 2132017153;
    /**
     * The 27 fields from here through abc_toolbar_collapse_description take the unbroken run
     * 2132017154 to 2132017180, so within this block a value equals the first plus its position:
     * abc_capital_off is 2132017154 + 6 = 2132017160. That spacing holds only while the literals
     * stay as written.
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
     * The jump from 2132017180 to 2132017188 leaves the seven numbers 2132017181 through
     * 2132017187 with no field here; code that walks the integers between two fields will meet
     * values no name in this class maps back to.
     */
    public static final int action_sheet_close = 2132017188;
    /**
     * address and its three suffixed forms take 2132017189 through 2132017192 in a row; the
     * suffixes banchi, chome and gou make four separate ids.
     */
    public static final int address = 2132017189;
    public static final int address_banchi = 2132017190;
    public static final int address_chome = 2132017191;
    public static final int address_gou = 2132017192;
    /**
     * 2132017205 follows address_gou's 2132017192, leaving twelve unnamed numbers in between.
     */
    public static final int androidx_startup = 2132017205;
    /**
     * Despite the _behavior ending this field is only the int 2132017209; the same holds for
     * bottom_sheet_behavior, both fab_transformation fields, hide_bottom_view_on_scroll_behavior,
     * searchbar_scrolling_view_behavior and side_sheet_behavior, none of which carries anything
     * beyond its number.
     */
    public static final int appbar_scrolling_view_behavior = 2132017209;
    /**
     * around_area (2132017213) and around_location (2132017216) are not adjacent: 2132017214 and
     * 2132017215 have no field, so one cannot be reached from the other by adding one.
     */
    public static final int around_area = 2132017213;
    public static final int around_location = 2132017216;
    /**
     * arrive (2132017217) and arrive_at (2132017218) are separate ids, as are departure and
     * departure_at further down; choosing one or the other selects a different number even though
     * the names overlap.
     */
    public static final int arrive = 2132017217;
    public static final int arrive_at = 2132017218;
    public static final int assets_json_prefecture = 2132017220;
    /**
     * autofill sits 85 above assets_json_prefecture (2132017220), leaving the 84 numbers
     * 2132017221 through 2132017304 without a name here.
     */
    public static final int autofill = 2132017305;
    /**
     * back and back_to take 2132017309 and 2132017310, while content_description_back is
     * 2132017563; an equality test against one never matches the other.
     */
    public static final int back = 2132017309;
    public static final int back_to = 2132017310;
    /**
     * The nine bike_parking_filter fields run without a gap from 2132017325 to 2132017333, in
     * suffix text order: distance_1km (2132017329) and distance_2km (2132017330) come before
     * distance_500m (2132017331), so comparing these ints does not order them by the distance in
     * their names.
     */
    public static final int bike_parking_filter_capacity_over_10 = 2132017325;
    public static final int bike_parking_filter_displacement_from_51_to_125cc = 2132017326;
    public static final int bike_parking_filter_displacement_over_126cc = 2132017327;
    public static final int bike_parking_filter_displacement_under_50cc = 2132017328;
    public static final int bike_parking_filter_distance_1km = 2132017329;
    public static final int bike_parking_filter_distance_2km = 2132017330;
    public static final int bike_parking_filter_distance_500m = 2132017331;
    public static final int bike_parking_filter_free_time = 2132017332;
    public static final int bike_parking_filter_with_bicycle_parking = 2132017333;
    public static final int bottom_sheet_behavior = 2132017409;
    /**
     * The five bottomsheet fields, spelled without the underscore that bottom_sheet_behavior has,
     * take 2132017418 to 2132017422, nine above bottom_sheet_behavior's 2132017409; the two
     * spellings are distinct names.
     */
    public static final int bottomsheet_action_collapse = 2132017418;
    public static final int bottomsheet_action_expand = 2132017419;
    public static final int bottomsheet_action_expand_halfway = 2132017420;
    public static final int bottomsheet_drag_handle_clicked = 2132017421;
    public static final int bottomsheet_drag_handle_content_description = 2132017422;
    /**
     * The detail set holds five fields (add_via, go, goal, start, via) at 2132017423 to 2132017427
     * and the search set four (go, goal, start, via) at 2132017428 to 2132017431. Each search
     * value is its detail counterpart plus 4 for go, goal, start and via (detail go 2132017424,
     * search go 2132017428), but adding 4 to add_via (2132017423) lands on 2132017427, which is
     * detail via, not a search field.
     */
    public static final int button_type_spot_detail_add_via = 2132017423;
    public static final int button_type_spot_detail_go = 2132017424;
    public static final int button_type_spot_detail_goal = 2132017425;
    public static final int button_type_spot_detail_start = 2132017426;
    public static final int button_type_spot_detail_via = 2132017427;
    public static final int button_type_spot_search_go = 2132017428;
    public static final int button_type_spot_search_goal = 2132017429;
    public static final int button_type_spot_search_start = 2132017430;
    public static final int button_type_spot_search_via = 2132017431;
    /**
     * Seven call_notification fields take 2132017432 to 2132017438 without a gap;
     * call_phone_error_message follows at 2132017439 though its name does not share the
     * call_notification prefix.
     */
    public static final int call_notification_answer_action = 2132017432;
    public static final int call_notification_answer_video_action = 2132017433;
    public static final int call_notification_decline_action = 2132017434;
    public static final int call_notification_hang_up_action = 2132017435;
    public static final int call_notification_incoming_text = 2132017436;
    public static final int call_notification_ongoing_text = 2132017437;
    public static final int call_notification_screening_text = 2132017438;
    public static final int call_phone_error_message = 2132017439;
    /**
     * cancel (2132017442), mtrl_picker_cancel (2132018620) and mtrl_timepicker_cancel (2132018660)
     * are three separate numbers, so a check against cancel alone matches neither of the other
     * two.
     */
    public static final int cancel = 2132017442;
    /**
     * category_nothing (2132017449) stands apart from the category_top_type block, 33 numbers
     * below its first field; the bare nothing (2132018941) is yet another id.
     */
    public static final int category_nothing = 2132017449;
    /**
     * Fourteen category_top_type fields run gapless from 2132017482 to 2132017495 in suffix text
     * order, convenience first and travel last, so a position in this block is the value minus
     * 2132017482: gas is 2132017485, position 3.
     */
    public static final int category_top_type_convenience = 2132017482;
    public static final int category_top_type_ev_station = 2132017483;
    public static final int category_top_type_fashion = 2132017484;
    public static final int category_top_type_gas = 2132017485;
    public static final int category_top_type_gourmet = 2132017486;
    public static final int category_top_type_life = 2132017487;
    public static final int category_top_type_parking = 2132017488;
    public static final int category_top_type_play = 2132017489;
    public static final int category_top_type_road_station = 2132017490;
    public static final int category_top_type_shopping = 2132017491;
    public static final int category_top_type_stay = 2132017492;
    public static final int category_top_type_toilet = 2132017493;
    public static final int category_top_type_traffic = 2132017494;
    public static final int category_top_type_travel = 2132017495;
    /**
     * No arithmetic links the length-unit names: centimeter_long is 2132017496, kilo_meter_long
     * 2132018062 and milometer_long 2132018590.
     */
    public static final int centimeter_long = 2132017496;
    /**
     * change and change_complete are adjacent at 2132017497 and 2132017498, but
     * change_setting_error is five higher at 2132017503, with four unnamed numbers between.
     */
    public static final int change = 2132017497;
    public static final int change_complete = 2132017498;
    public static final int change_setting_error = 2132017503;
    /**
     * Three consecutive values, 2132017504 to 2132017506; the last name ends in pattern, but like
     * the rest it holds only an int.
     */
    public static final int character_counter_content_description = 2132017504;
    public static final int character_counter_overflowed_content_description = 2132017505;
    public static final int character_counter_pattern = 2132017506;
    /**
     * clear (2132017518) and clear_text_end_icon_content_description (2132017521) are three apart,
     * and searchview_clear_text_content_description is a separate id at 2132019595.
     */
    public static final int clear = 2132017518;
    public static final int clear_text_end_icon_content_description = 2132017521;
    public static final int close = 2132017523;
    public static final int close_drawer = 2132017524;
    /**
     * close_parenthesis (2132017525) and open_parenthesis (2132019019) pair by name but sit 1494
     * apart, so one cannot be derived from the other.
     */
    public static final int close_parenthesis = 2132017525;
    public static final int close_sheet = 2132017526;
    /**
     * co2 is 2132017527 and unknown_co2 2132020415; for consumption and fuel the unknown_ form is
     * also higher, but unknown_yen (2132020419) sits below yen (2132020521), so the order between
     * a plain name and its unknown_ form is not fixed.
     */
    public static final int co2 = 2132017527;
    /**
     * Fifteen consecutive fields, 2132017535 to 2132017549, whose suffixes run in text order: the
     * enable trio, the install trio, the notification pair, unknown_issue, unsupported_text, the
     * update trio ending at 2132017547, then updating_text and wear_update_text.
     */
    public static final int common_google_play_services_enable_button = 2132017535;
    public static final int common_google_play_services_enable_text = 2132017536;
    public static final int common_google_play_services_enable_title = 2132017537;
    public static final int common_google_play_services_install_button = 2132017538;
    public static final int common_google_play_services_install_text = 2132017539;
    public static final int common_google_play_services_install_title = 2132017540;
    public static final int common_google_play_services_notification_channel_name = 2132017541;
    public static final int common_google_play_services_notification_ticker = 2132017542;
    public static final int common_google_play_services_unknown_issue = 2132017543;
    public static final int common_google_play_services_unsupported_text = 2132017544;
    public static final int common_google_play_services_update_button = 2132017545;
    public static final int common_google_play_services_update_text = 2132017546;
    public static final int common_google_play_services_update_title = 2132017547;
    public static final int common_google_play_services_updating_text = 2132017548;
    public static final int common_google_play_services_wear_update_text = 2132017549;
    /**
     * These three share the common_ prefix but not the run above: common_open_on_phone is
     * 2132017552 and the two signin button fields 2132017555 and 2132017556, each after its own
     * gap.
     */
    public static final int common_open_on_phone = 2132017552;
    public static final int common_signin_button_text = 2132017555;
    public static final int common_signin_button_text_long = 2132017556;
    public static final int confirmation = 2132017559;
    public static final int consumption = 2132017562;
    /**
     * Four content_description fields take 2132017563 to 2132017566; back and close here differ
     * from the bare back (2132017309) and close (2132017523), so code that checks one will not
     * accept its counterpart.
     */
    public static final int content_description_back = 2132017563;
    public static final int content_description_close = 2132017564;
    public static final int content_description_gas_heat_map = 2132017565;
    public static final int content_description_gas_swipe = 2132017566;
    /**
     * The contents_ prefix, with an s, differs from content_description above; the two blocks
     * touch only because 2132017566 is followed by 2132017567.
     */
    public static final int contents_voice_no_any_recognize_app = 2132017567;
    public static final int contents_voice_result_default_text = 2132017568;
    /**
     * convini at 2132017569 has no numeric tie to category_top_type_convenience (2132017482) or
     * map_icon_convenience (2132018303).
     */
    public static final int convini = 2132017569;
    public static final int copy_toast_msg = 2132017570;
    public static final int count = 2132017571;
    public static final int current_spot = 2132017572;
    public static final int current_time = 2132017573;
    public static final int decision = 2132017581;
    /**
     * default_error_message (2132017582) and group_drive_error_message_default (2132017965) both
     * name a default error yet are different ids, 383 apart.
     */
    public static final int default_error_message = 2132017582;
    public static final int default_popup_window_title = 2132017583;
    /**
     * delete (2132017585), do_delete (2132017647), done_delete (2132017655), failed_delete
     * (2132017746) and via_spot_delete (2132020482) are five distinct ids; an equality test
     * against one covers none of the others.
     */
    public static final int delete = 2132017585;
    /**
     * In this pair, as in duplicated_my_folder/duplicated_my_spot and
     * failure_delete_my_folder/failure_delete_my_spot, the folder form is one below the spot form
     * (2132017588 and 2132017589 here).
     */
    public static final int delete_my_folder = 2132017588;
    public static final int delete_my_spot = 2132017589;
    public static final int delete_my_spot_confirm_message = 2132017590;
    public static final int delete_my_spot_conrifm_title = 2132017591;
    /**
     * departure, departure_at and departure_spot are consecutive at 2132017592 to 2132017594;
     * destination and destination_spot follow after twelve unnamed numbers, at 2132017607 and
     * 2132017608.
     */
    public static final int departure = 2132017592;
    public static final int departure_at = 2132017593;
    public static final int departure_spot = 2132017594;
    public static final int destination = 2132017607;
    public static final int destination_spot = 2132017608;
    /**
     * highway (2132017627) and local (2132017628) are not numerically tied to
     * road_category_express (2132019273) or road_category_ordinary (2132019274).
     */
    public static final int dialog_map_traffic_road_type_highway = 2132017627;
    public static final int dialog_map_traffic_road_type_local = 2132017628;
    public static final int diff_minute = 2132017635;
    public static final int diff_plus = 2132017636;
    /**
     * Seven displacement_class_value fields, 2132017637 to 2132017643, sorted by suffix text:
     * large_lower_half, large_upper_half, moped_1_half, moped_2_half, none, standard_lower_half,
     * standard_upper_half, so none falls in the middle at 2132017641 rather than at either end.
     */
    public static final int displacement_class_value_large_lower_half = 2132017637;
    public static final int displacement_class_value_large_upper_half = 2132017638;
    public static final int displacement_class_value_moped_1_half = 2132017639;
    public static final int displacement_class_value_moped_2_half = 2132017640;
    public static final int displacement_class_value_none = 2132017641;
    public static final int displacement_class_value_standard_lower_half = 2132017642;
    public static final int displacement_class_value_standard_upper_half = 2132017643;
    public static final int district = 2132017646;
    /**
     * Seven do_ fields run gapless from 2132017647 to 2132017653; each differs from its bare
     * counterpart, as do_edit (2132017648) does from edit (2132017662) and do_save (2132017652)
     * from save (2132019577).
     */
    public static final int do_delete = 2132017647;
    public static final int do_edit = 2132017648;
    public static final int do_it_later = 2132017649;
    public static final int do_move = 2132017650;
    public static final int do_register = 2132017651;
    public static final int do_save = 2132017652;
    public static final int do_setting = 2132017653;
    public static final int done_delete = 2132017655;
    public static final int dropdown_menu = 2132017657;
    public static final int duplicated_my_folder = 2132017660;
    public static final int duplicated_my_spot = 2132017661;
    public static final int edit = 2132017662;
    /**
     * engine_cc (2132017727) and engine_kw (2132017728) follow edit's 2132017662 after 64 unnamed
     * numbers.
     */
    public static final int engine_cc = 2132017727;
    public static final int engine_kw = 2132017728;
    public static final int error_a11y_label = 2132017729;
    public static final int error_icon_content_description = 2132017730;
    /**
     * unusable (2132017734) sits one below usable (2132017735);
     * parking_search_condition_credit_card at 2132019080 is a separate id.
     */
    public static final int event_credit_card_unusable = 2132017734;
    public static final int event_credit_card_usable = 2132017735;
    public static final int ex_my_spot_title = 2132017739;
    public static final int exist = 2132017740;
    public static final int exposed_dropdown_menu_content_description = 2132017742;
    public static final int fab_transformation_scrim_behavior = 2132017743;
    public static final int fab_transformation_sheet_behavior = 2132017744;
    /**
     * failed_delete (2132017746) and failed_register (2132017748) use failed_, the next two use
     * failure_, and move_failed and sync_failed put the word last; each spelling is its own field,
     * and 2132017747 has none.
     */
    public static final int failed_delete = 2132017746;
    public static final int failed_register = 2132017748;
    public static final int failure_delete_my_folder = 2132017749;
    public static final int failure_delete_my_spot = 2132017750;
    /**
     * Three fields, 2132017751 to 2132017753, in text order: copy_link, open_in_browser,
     * share_link.
     */
    public static final int fallback_menu_item_copy_link = 2132017751;
    public static final int fallback_menu_item_open_in_browser = 2132017752;
    public static final int fallback_menu_item_share_link = 2132017753;
    public static final int fare = 2132017754;
    /**
     * 2132017765 lies well outside the notification_channel_name block that starts at 2132018954.
     */
    public static final int fcm_fallback_notification_channel_label = 2132017765;
    public static final int filter = 2132017806;
    public static final int folder = 2132017812;
    public static final int folder_icon = 2132017813;
    public static final int free_word_filter_distance = 2132017821;
    public static final int free_word_filter_recommended = 2132017822;
    /**
     * fuel (2132017851), fuel_economy_unit (2132017853) and fuel_unit (2132017854): the economy
     * form sorts before fuel_unit because "e" precedes "u", and 2132017852 between fuel and
     * fuel_economy_unit has no field.
     */
    public static final int fuel = 2132017851;
    public static final int fuel_economy_unit = 2132017853;
    public static final int fuel_unit = 2132017854;
    public static final int gas = 2132017879;
    /**
     * Two member_price_type fields (cash 2132017882, member 2132017883) come before three
     * update_date_type fields in suffix text order: last14 (2132017884), last3 (2132017885), last7
     * (2132017886). Comparing these ints does not order them by the day counts in their names;
     * last14 is the lowest.
     */
    public static final int gas_price_map_filter_member_price_type_cash = 2132017882;
    public static final int gas_price_map_filter_member_price_type_member = 2132017883;
    public static final int gas_price_map_filter_update_date_type_last14 = 2132017884;
    public static final int gas_price_map_filter_update_date_type_last3 = 2132017885;
    public static final int gas_price_map_filter_update_date_type_last7 = 2132017886;
    /**
     * Ten gas_station_search_condition fields, 2132017893 to 2132017902: all, five option_
     * entries, two service_type entries (full, self) and two sort entries (cheap, distance). Being
     * plain ints, an option id and a sort id fit the same variable without the compiler objecting.
     */
    public static final int gas_station_search_condition_all = 2132017893;
    public static final int gas_station_search_condition_option_adblue = 2132017894;
    public static final int gas_station_search_condition_option_open_24 = 2132017895;
    public static final int gas_station_search_condition_option_shower = 2132017896;
    public static final int gas_station_search_condition_option_truck_carwash = 2132017897;
    public static final int gas_station_search_condition_option_vehicle_inspection = 2132017898;
    public static final int gas_station_search_condition_service_type_full = 2132017899;
    public static final int gas_station_search_condition_service_type_self = 2132017900;
    public static final int gas_station_search_condition_sort_cheap = 2132017901;
    public static final int gas_station_search_condition_sort_distance = 2132017902;
    /**
     * group_drive (2132017909) and group_drive_added_new_member (2132017910) are adjacent; then
     * come jumps of 55 to group_drive_error_message_default (2132017965) and 11 more to
     * group_drive_leaved_member (2132017976).
     */
    public static final int group_drive = 2132017909;
    public static final int group_drive_added_new_member = 2132017910;
    public static final int group_drive_error_message_default = 2132017965;
    public static final int group_drive_leaved_member = 2132017976;
    /**
     * The message (2132017977) sits one below its title (2132017978); the notification channel id
     * and name fields ending in group_drive_limit (2132018947, 2132018959) are further ids sharing
     * the wording.
     */
    public static final int group_drive_limit_notification_message = 2132017977;
    public static final int group_drive_limit_notification_title = 2132017978;
    /**
     * Four route_status values, 2132017979 to 2132017982, follow suffix text order (arrive,
     * before, moving, pausing), not any order of events the words might suggest.
     */
    public static final int group_drive_route_status_arrive = 2132017979;
    public static final int group_drive_route_status_before = 2132017980;
    public static final int group_drive_route_status_moving = 2132017981;
    public static final int group_drive_route_status_pausing = 2132017982;
    public static final int help = 2132017994;
    public static final int hide_bottom_view_on_scroll_behavior = 2132018005;
    /**
     * home_spot (2132018010) and my_home (2132018707) are different ids, as are office_spot
     * (2132018974) and my_office (2132018713); in the first pair the _spot form is lower, in the
     * second higher.
     */
    public static final int home_spot = 2132018010;
    /**
     * hour, hour_minute and hour_time are consecutive (2132018013 to 2132018015);
     * m3c_time_picker_hour (2132018264) and material_timepicker_hour (2132018559) are unrelated
     * ids with similar names.
     */
    public static final int hour = 2132018013;
    public static final int hour_minute = 2132018014;
    public static final int hour_time = 2132018015;
    public static final int icon_content_description = 2132018025;
    public static final int identification = 2132018026;
    public static final int in_progress = 2132018028;
    public static final int indeterminate = 2132018029;
    public static final int item_view_role_description = 2132018058;
    /**
     * Seven consecutive kilo_ fields, 2132018059 to 2132018065: kilo_gram, kilo_gram_unit, then
     * five kilo_meter forms; meter, meter_no_unit and meter_unit further down (2132018584 to
     * 2132018586) keep the same no_unit-before-unit order.
     */
    public static final int kilo_gram = 2132018059;
    public static final int kilo_gram_unit = 2132018060;
    public static final int kilo_meter = 2132018061;
    public static final int kilo_meter_long = 2132018062;
    public static final int kilo_meter_long_no_unit = 2132018063;
    public static final int kilo_meter_no_unit = 2132018064;
    public static final int kilo_meter_unit = 2132018065;
    /**
     * Opens 28 consecutive fields, 2132018176 to 2132018203, reached from kilo_meter_unit
     * (2132018065) after 110 unnamed numbers.
     */
    public static final int loading_error = 2132018176;
    public static final int loading_error_history_no_data_message = 2132018177;
    public static final int loading_error_history_no_data_title = 2132018178;
    public static final int loading_error_long = 2132018179;
    public static final int loading_error_my_route_no_data_message = 2132018180;
    public static final int loading_error_my_route_no_data_title = 2132018181;
    public static final int loading_error_my_spot_no_data_message = 2132018182;
    public static final int loading_error_my_spot_no_data_title = 2132018183;
    public static final int loading_error_retry_button = 2132018184;
    public static final int loading_error_retry_get_button = 2132018185;
    /**
     * Most pairs in this block put the message one below its title, such as history_no_data
     * (2132018177, 2132018178) or network_error (2132018200, 2132018201). This pair breaks it:
     * message 2132018186, title 2132018189, since the no_data message and title take the two
     * values between, so computing message + 1 yields the no_data message instead.
     */
    public static final int loading_error_search_result_common_message = 2132018186;
    public static final int loading_error_search_result_common_no_data_message = 2132018187;
    public static final int loading_error_search_result_common_no_data_title = 2132018188;
    public static final int loading_error_search_result_common_title = 2132018189;
    public static final int loading_error_search_result_free_word_no_data_message = 2132018190;
    public static final int loading_error_search_result_free_word_no_data_title = 2132018191;
    public static final int loading_error_spot_opinion_button = 2132018192;
    public static final int loading_error_title = 2132018193;
    public static final int loading_error_traffic_map_sapa_info_no_data_message = 2132018194;
    public static final int loading_error_traffic_map_sapa_info_no_data_title = 2132018195;
    public static final int loading_error_vehicle_register_info_message = 2132018196;
    public static final int loading_error_vehicle_register_info_title = 2132018197;
    public static final int loading_maintenance_error_message = 2132018198;
    public static final int loading_maintenance_error_title = 2132018199;
    public static final int loading_network_error_message = 2132018200;
    public static final int loading_network_error_title = 2132018201;
    public static final int loading_offline_not_supported_message = 2132018202;
    public static final int loading_offline_not_supported_title = 2132018203;
    /**
     * Sixteen m3_ fields, 2132018204 to 2132018219; several names end in easing or path_data, but
     * each holds an int id and no curve or path.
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
     * Fifty-seven m3c_ fields form one unbroken run from 2132018220 to 2132018276, starting right
     * after the m3_ block's 2132018219; the extra c makes them names of their own.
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
    /**
     * m3c_time_picker_am (2132018263) and m3c_time_picker_pm (2132018274) are 11 apart, because
     * the hour and minute fields sort between them.
     */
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
     * The 95 map_icon fields form one run from 2132018293 to 2132018387, each value one above the
     * line before.
     */
    public static final int map_icon_bike_shop = 2132018293;
    public static final int map_icon_cafe = 2132018294;
    /**
     * Digits at the end of these names are part of the identifier only and have no arithmetic tie
     * to the value; a skip in the digits is not a skip in values, since map_icon_cafe_0301002007
     * is 2132018301 and the next, map_icon_cafe_0301002009, is 2132018302.
     */
    public static final int map_icon_cafe_0301002001 = 2132018295;
    public static final int map_icon_cafe_0301002002 = 2132018296;
    public static final int map_icon_cafe_0301002003 = 2132018297;
    public static final int map_icon_cafe_0301002004 = 2132018298;
    public static final int map_icon_cafe_0301002005 = 2132018299;
    public static final int map_icon_cafe_0301002006 = 2132018300;
    public static final int map_icon_cafe_0301002007 = 2132018301;
    public static final int map_icon_cafe_0301002009 = 2132018302;
    /**
     * The bare map_icon_convenience (2132018303) precedes its eight convenience_store forms
     * because the shorter name sorts first; map_icon_cafe and map_icon_gas_station precede their
     * numbered forms the same way.
     */
    public static final int map_icon_convenience = 2132018303;
    public static final int map_icon_convenience_store_0201001001 = 2132018304;
    public static final int map_icon_convenience_store_0201001004 = 2132018305;
    public static final int map_icon_convenience_store_0201001005 = 2132018306;
    public static final int map_icon_convenience_store_0201001006 = 2132018307;
    public static final int map_icon_convenience_store_0201001009 = 2132018308;
    public static final int map_icon_convenience_store_0201001011 = 2132018309;
    public static final int map_icon_convenience_store_0201001012 = 2132018310;
    public static final int map_icon_convenience_store_0206018002 = 2132018311;
    public static final int map_icon_diner_0302001001 = 2132018312;
    public static final int map_icon_diner_0302001002 = 2132018313;
    public static final int map_icon_diner_0302001003 = 2132018314;
    public static final int map_icon_diner_0302001004 = 2132018315;
    public static final int map_icon_diner_0302001005 = 2132018316;
    public static final int map_icon_diner_0302001006 = 2132018317;
    public static final int map_icon_diner_0302001007 = 2132018318;
    public static final int map_icon_diner_0302001009 = 2132018319;
    public static final int map_icon_diner_0302001012 = 2132018320;
    public static final int map_icon_diner_0302001013 = 2132018321;
    public static final int map_icon_drive_through = 2132018322;
    public static final int map_icon_ev_charge_station = 2132018323;
    /**
     * These two carry seven-digit suffixes where most numbered icon names carry ten; both still
     * take the next values, 2132018324 and 2132018325.
     */
    public static final int map_icon_ev_station_0810001 = 2132018324;
    public static final int map_icon_ev_station_0810002 = 2132018325;
    public static final int map_icon_event = 2132018326;
    public static final int map_icon_fast_food = 2132018327;
    public static final int map_icon_fast_food_0303001001 = 2132018328;
    public static final int map_icon_fast_food_0303001003 = 2132018329;
    public static final int map_icon_fast_food_0303001004 = 2132018330;
    public static final int map_icon_fast_food_0303001006 = 2132018331;
    public static final int map_icon_fast_food_0303001007 = 2132018332;
    public static final int map_icon_fast_food_0303001008 = 2132018333;
    public static final int map_icon_fast_food_0303001009 = 2132018334;
    public static final int map_icon_fast_food_0303001011 = 2132018335;
    public static final int map_icon_fast_food_0303002001 = 2132018336;
    public static final int map_icon_fast_food_0303002002 = 2132018337;
    public static final int map_icon_fast_food_0303002003 = 2132018338;
    public static final int map_icon_fast_food_0303002004 = 2132018339;
    public static final int map_icon_fast_food_0303002005 = 2132018340;
    public static final int map_icon_gas_station = 2132018341;
    /**
     * Sixteen numbered gas_station forms take 2132018342 to 2132018357; as with the other numbered
     * icons, no value can be computed from its digits.
     */
    public static final int map_icon_gas_station_0801001002 = 2132018342;
    public static final int map_icon_gas_station_0801001003 = 2132018343;
    public static final int map_icon_gas_station_0801001005 = 2132018344;
    public static final int map_icon_gas_station_0801001007 = 2132018345;
    public static final int map_icon_gas_station_0801001011 = 2132018346;
    public static final int map_icon_gas_station_0801001012 = 2132018347;
    public static final int map_icon_gas_station_0801001013 = 2132018348;
    public static final int map_icon_gas_station_0801001016 = 2132018349;
    public static final int map_icon_gas_station_0801001017 = 2132018350;
    public static final int map_icon_gas_station_0801001019 = 2132018351;
    public static final int map_icon_gas_station_0801001020 = 2132018352;
    public static final int map_icon_gas_station_0801001021 = 2132018353;
    public static final int map_icon_gas_station_0801001022 = 2132018354;
    public static final int map_icon_gas_station_0801001023 = 2132018355;
    public static final int map_icon_gas_station_0801001024 = 2132018356;
    public static final int map_icon_gas_station_0801001025 = 2132018357;
    public static final int map_icon_hot_spring = 2132018358;
    public static final int map_icon_motorcycle_shop_other = 2132018359;
    public static final int map_icon_notable_place = 2132018360;
    public static final int map_icon_orbis = 2132018361;
    public static final int map_icon_parking = 2132018362;
    public static final int map_icon_police_trap = 2132018363;
    public static final int map_icon_rental_bike = 2132018364;
    public static final int map_icon_restaurant = 2132018365;
    public static final int map_icon_road_station = 2132018366;
    public static final int map_icon_sapa = 2132018367;
    public static final int map_icon_shopping_mall = 2132018368;
    public static final int map_icon_tourism = 2132018369;
    /**
     * Eighteen unique_tag fields, 2132018370 to 2132018387, close the map_icon run; the six-digit
     * tags skip numbers (000766 to 000769, 000778 to 000857) while the values climb by one each.
     */
    public static final int map_icon_unique_tag_000763 = 2132018370;
    public static final int map_icon_unique_tag_000764 = 2132018371;
    public static final int map_icon_unique_tag_000765 = 2132018372;
    public static final int map_icon_unique_tag_000766 = 2132018373;
    public static final int map_icon_unique_tag_000769 = 2132018374;
    public static final int map_icon_unique_tag_000771 = 2132018375;
    public static final int map_icon_unique_tag_000772 = 2132018376;
    public static final int map_icon_unique_tag_000773 = 2132018377;
    public static final int map_icon_unique_tag_000774 = 2132018378;
    public static final int map_icon_unique_tag_000777 = 2132018379;
    public static final int map_icon_unique_tag_000778 = 2132018380;
    public static final int map_icon_unique_tag_000857 = 2132018381;
    public static final int map_icon_unique_tag_000858 = 2132018382;
    public static final int map_icon_unique_tag_000859 = 2132018383;
    public static final int map_icon_unique_tag_000861 = 2132018384;
    public static final int map_icon_unique_tag_000862 = 2132018385;
    public static final int map_icon_unique_tag_000864 = 2132018386;
    public static final int map_icon_unique_tag_000865 = 2132018387;
    /**
     * The two fields follow the last map_icon value after 89 unnamed numbers; congestion
     * (2132018477) is below jam (2132018478), as traffic_info_congestion (2132020295) is below
     * traffic_info_jam (2132020296).
     */
    public static final int map_menu_traffic_distance_suffix_congestion = 2132018477;
    public static final int map_menu_traffic_distance_suffix_jam = 2132018478;
    /**
     * Twenty-two material_ fields run from 2132018542 to 2132018563; material_slider_range_end
     * (2132018554) sits one below material_slider_range_start (2132018555) because end sorts
     * before start, as with range_end and range_start.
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
     * max_count (2132018564) directly follows the material_ block; count (2132017571) and
     * member_count (2132018575) are other ids containing the word.
     */
    public static final int max_count = 2132018564;
    public static final int member_count = 2132018575;
    public static final int memo = 2132018578;
    public static final int meter = 2132018584;
    public static final int meter_no_unit = 2132018585;
    public static final int meter_unit = 2132018586;
    public static final int mileage_point_label = 2132018588;
    public static final int mileage_point_value = 2132018589;
    public static final int milometer_long = 2132018590;
    public static final int milometer_unit = 2132018591;
    /**
     * minute (2132018592) and minute_unit (2132018593) are adjacent, while diff_minute
     * (2132017635), present_minute (2132019136) and the time-picker minute fields are all separate
     * ids.
     */
    public static final int minute = 2132018592;
    public static final int minute_unit = 2132018593;
    /**
     * move, move_complete and move_failed take 2132018597 to 2132018599; do_move (2132017650) is a
     * fourth, unrelated value.
     */
    public static final int move = 2132018597;
    public static final int move_complete = 2132018598;
    public static final int move_failed = 2132018599;
    /**
     * Sixty-two mtrl_ fields fill 2132018600 to 2132018661 with no gap; the checkbox and switch
     * names ending in path, path_name or group_name still hold only int ids here.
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
    /**
     * These picker-specific cancel (2132018620), confirm (2132018621) and save (2132018639) ids
     * differ from cancel, do_save and save.
     */
    public static final int mtrl_picker_cancel = 2132018620;
    public static final int mtrl_picker_confirm = 2132018621;
    public static final int mtrl_picker_date_header_selected = 2132018622;
    public static final int mtrl_picker_date_header_title = 2132018623;
    public static final int mtrl_picker_date_header_unselected = 2132018624;
    public static final int mtrl_picker_day_of_week_column_header = 2132018625;
    /**
     * end_date_description (2132018626) sorts below start_date_description (2132018640), and
     * only_end_selected (2132018634) below only_start_selected (2132018635); end-before-start
     * comes from text order alone.
     */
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
     * folder_title (2132018681) sits one below spot_title (2132018682), and my_folder follows at
     * 2132018683.
     */
    public static final int my_data_type_folder_title = 2132018681;
    public static final int my_data_type_spot_title = 2132018682;
    public static final int my_folder = 2132018683;
    /**
     * Six icon colour fields, 2132018690 to 2132018695, in text order: blue, gray, green, orange,
     * purple, red; a position in this block is the value minus 2132018690, so orange is 3.
     */
    public static final int my_folder_icon_color_blue = 2132018690;
    public static final int my_folder_icon_color_gray = 2132018691;
    public static final int my_folder_icon_color_green = 2132018692;
    public static final int my_folder_icon_color_orange = 2132018693;
    public static final int my_folder_icon_color_purple = 2132018694;
    public static final int my_folder_icon_color_red = 2132018695;
    /**
     * The message (2132018698) sits one below its title (2132018699), the same message-then-title
     * layout as most loading_ pairs; my_spot_max_count_message is a separate value at 2132018792.
     */
    public static final int my_folder_max_count_message = 2132018698;
    public static final int my_folder_max_count_title = 2132018699;
    /**
     * distance (2132018701), name (2132018702), register_time_asc (2132018703), register_time_desc
     * (2132018704); asc is below desc only because of the letters in the suffix.
     */
    public static final int my_folder_spot_sort_distance = 2132018701;
    public static final int my_folder_spot_sort_name = 2132018702;
    public static final int my_folder_spot_sort_register_time_asc = 2132018703;
    public static final int my_folder_spot_sort_register_time_desc = 2132018704;
    public static final int my_home = 2132018707;
    public static final int my_office = 2132018713;
    /**
     * Follows my_office (2132018713) after 78 unnamed numbers; my_spot_title (2132018817) is 25
     * further on.
     */
    public static final int my_spot_max_count_message = 2132018792;
    public static final int my_spot_title = 2132018817;
    /**
     * name (2132018851) is followed by three native_ fields at 2132018852 to 2132018854;
     * native_media_view is an int like the rest, not a view.
     */
    public static final int name = 2132018851;
    public static final int native_body = 2132018852;
    public static final int native_headline = 2132018853;
    public static final int native_media_view = 2132018854;
    /**
     * Six navigation_ fields at 2132018915 to 2132018920; notification_channel_id_navi
     * (2132018948) and notification_channel_name_background_navi (2132018955) are separate.
     */
    public static final int navigation_menu = 2132018915;
    public static final int navigation_select_goal = 2132018916;
    public static final int navigation_select_spot_type = 2132018917;
    public static final int navigation_select_via = 2132018918;
    public static final int navigation_stop = 2132018919;
    public static final int navigation_stop_description = 2132018920;
    /**
     * Twelve fields from next (2132018927) to nothing (2132018941) sort by text, so no
     * (2132018929) lands among the no_ names; yes, its counterpart by name, is the last field in
     * the class.
     */
    public static final int next = 2132018927;
    public static final int next_to = 2132018928;
    public static final int no = 2132018929;
    public static final int no_current_location = 2132018930;
    public static final int no_data = 2132018931;
    public static final int no_data_message = 2132018932;
    public static final int no_hit_spot = 2132018935;
    public static final int no_name_my_folder = 2132018937;
    public static final int no_unit = 2132018938;
    /**
     * not_selected (2132018939) and selected (2132019603) share no offset, nor do not_set
     * (2132018940) and set (2132019606).
     */
    public static final int not_selected = 2132018939;
    public static final int not_set = 2132018940;
    public static final int nothing = 2132018941;
    /**
     * Eleven notification_channel_id fields: android_auto at 2132018942, then 2132018943 unnamed,
     * then ten consecutive values 2132018944 to 2132018953.
     */
    public static final int notification_channel_id_android_auto = 2132018942;
    public static final int notification_channel_id_experimental = 2132018944;
    public static final int notification_channel_id_expiration_date_limit = 2132018945;
    public static final int notification_channel_id_go_home_time = 2132018946;
    public static final int notification_channel_id_group_drive_limit = 2132018947;
    public static final int notification_channel_id_navi = 2132018948;
    public static final int notification_channel_id_notice = 2132018949;
    public static final int notification_channel_id_offline_data_download = 2132018950;
    public static final int notification_channel_id_spot_mileage = 2132018951;
    public static final int notification_channel_id_travel_log = 2132018952;
    public static final int notification_channel_id_travel_rally_complete = 2132018953;
    /**
     * Eleven channel-name fields, 2132018954 to 2132018964. Adding 12 to an id field gives the
     * name field with the same suffix for android_auto, experimental, expiration_date_limit,
     * go_home_time and group_drive_limit, but notification_channel_id_navi (2132018948) + 12 =
     * 2132018960 is the notice name; since navi differs from background_navi and
     * travel_rally_complete from travel_stamp_rally, names and ids cannot be paired by offset.
     */
    public static final int notification_channel_name_android_auto = 2132018954;
    public static final int notification_channel_name_background_navi = 2132018955;
    public static final int notification_channel_name_experimental = 2132018956;
    public static final int notification_channel_name_expiration_date_limit = 2132018957;
    public static final int notification_channel_name_go_home_time = 2132018958;
    public static final int notification_channel_name_group_drive_limit = 2132018959;
    public static final int notification_channel_name_notice = 2132018960;
    public static final int notification_channel_name_offline_data_download = 2132018961;
    public static final int notification_channel_name_spot_mileage = 2132018962;
    public static final int notification_channel_name_travel_log = 2132018963;
    public static final int notification_channel_name_travel_stamp_rally = 2132018964;
    /**
     * These two (2132018965, 2132018966) precede the notification_dorveren fields (2132018967 to
     * 2132018969) although "d" sorts before "g"; values follow the order of the lines here, not
     * strict text order.
     */
    public static final int notification_group_name_in_app = 2132018965;
    public static final int notification_group_name_notice = 2132018966;
    public static final int notification_dorveren_logging_text = 2132018967;
    public static final int notification_dorveren_pause_text = 2132018968;
    public static final int notification_dorveren_ticker = 2132018969;
    /**
     * The plural notifications_permission fields take 2132018970 to 2132018972 in the order
     * confirm, decline, title; offline_opt_in_confirm and offline_opt_in_decline (2132019007,
     * 2132019008) keep the same confirm-then-decline order.
     */
    public static final int notifications_permission_confirm = 2132018970;
    public static final int notifications_permission_decline = 2132018971;
    public static final int notifications_permission_title = 2132018972;
    /**
     * off (2132018973) and on (2132019016) are 43 apart, whereas state_off (2132020189) and
     * state_on (2132020190) are adjacent.
     */
    public static final int off = 2132018973;
    public static final int office_spot = 2132018974;
    /**
     * Eight offline_ fields, 2132019003 to 2132019010; offline_opt_in runs confirm, decline,
     * message, title, so its message also sits one below its title.
     */
    public static final int offline_dialog_image_description = 2132019003;
    public static final int offline_dialog_text = 2132019004;
    public static final int offline_notification_title = 2132019005;
    public static final int offline_notification_title_with_advertiser = 2132019006;
    public static final int offline_opt_in_confirm = 2132019007;
    public static final int offline_opt_in_decline = 2132019008;
    public static final int offline_opt_in_message = 2132019009;
    public static final int offline_opt_in_title = 2132019010;
    public static final int ok = 2132019015;
    public static final int on = 2132019016;
    /**
     * open_24 (2132019017), gas_station_search_condition_option_open_24 (2132017895) and
     * parking_search_condition_option_open_24_hours (2132019082) are three separate ids.
     */
    public static final int open_24 = 2132019017;
    public static final int open_browser_error_message = 2132019018;
    public static final int open_parenthesis = 2132019019;
    /**
     * The first of the nine gapless other_top_user fields, 2132019056 to 2132019064, lies 24 above
     * this one.
     */
    public static final int other_top_member_registration = 2132019032;
    public static final int other_top_user_free = 2132019056;
    public static final int other_top_user_information = 2132019057;
    public static final int other_top_user_premium = 2132019058;
    public static final int other_top_user_premium_appeal = 2132019059;
    public static final int other_top_user_premium_appeal_data_manage = 2132019060;
    public static final int other_top_user_premium_bene = 2132019061;
    public static final int other_top_user_premium_plus = 2132019062;
    public static final int other_top_user_safety_plus = 2132019063;
    public static final int other_top_user_status = 2132019064;
    public static final int others = 2132019069;
    /**
     * Starts an unbroken run of 14 fields ending at parking_status_full (2132019086): one capacity
     * field, five building types, four search conditions and three statuses.
     */
    public static final int parking = 2132019073;
    public static final int parking_building_capacity = 2132019074;
    public static final int parking_building_type_flat = 2132019075;
    public static final int parking_building_type_flat_surface = 2132019076;
    public static final int parking_building_type_machine = 2132019077;
    public static final int parking_building_type_solid = 2132019078;
    public static final int parking_building_type_underground = 2132019079;
    public static final int parking_search_condition_credit_card = 2132019080;
    public static final int parking_search_condition_exist_full_empty = 2132019081;
    public static final int parking_search_condition_option_open_24_hours = 2132019082;
    public static final int parking_search_condition_receipt = 2132019083;
    /**
     * crowded, empty and full (2132019084 to 2132019086) match short_parking_status crowded, empty
     * and full (2132020076 to 2132020078) at a constant distance of 992, in the same order, only
     * while both sets of literals stay as written.
     */
    public static final int parking_status_crowded = 2132019084;
    public static final int parking_status_empty = 2132019085;
    public static final int parking_status_full = 2132019086;
    public static final int password_toggle_content_description = 2132019089;
    /**
     * The four path_password fields, 2132019090 to 2132019093, follow
     * password_toggle_content_description directly; each is an int, not path data.
     */
    public static final int path_password_eye = 2132019090;
    public static final int path_password_eye_mask_strike_through = 2132019091;
    public static final int path_password_eye_mask_visible = 2132019092;
    public static final int path_password_strike_through = 2132019093;
    /**
     * percent (2132019097) and percent_unit (2132019098) are adjacent; template_percent
     * (2132020210) is a third id far from both.
     */
    public static final int percent = 2132019097;
    public static final int percent_unit = 2132019098;
    public static final int phone_number = 2132019118;
    public static final int present_minute = 2132019136;
    public static final int preview_debug_text = 2132019137;
    /**
     * End sorts first, so range_end has the lower value and range_start the higher (2132019196);
     * code assuming the start id is below the end id finds the reverse.
     */
    public static final int range_end = 2132019195;
    public static final int range_start = 2132019196;
    public static final int receive = 2132019197;
    /**
     * register, register_complete and register_complete_long take 2132019205 to 2132019207;
     * register_my_spot and its length message follow at 2132019210 and 2132019211 after two
     * unnamed numbers.
     */
    public static final int register = 2132019205;
    public static final int register_complete = 2132019206;
    public static final int register_complete_long = 2132019207;
    public static final int register_my_spot = 2132019210;
    public static final int register_my_spot_string_length_message = 2132019211;
    /**
     * The 23 display fields (2132019213 to 2132019235) and the 23 tts fields (2132019236 to
     * 2132019258) share suffixes in the same order, so each tts value is its display value plus
     * 23: display_speed 2132019231 + 23 = 2132019254 = tts_speed.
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
     * One past tts_whole, research takes 2132019259, so the offset of 23 is meaningful only inside
     * the two regulation_offense blocks; route_research (2132019378) is a separate id.
     */
    public static final int research = 2132019259;
    public static final int road_category_express = 2132019273;
    public static final int road_category_ordinary = 2132019274;
    /**
     * car_size_format and its _ton form, five closerd_value forms and dangerous_object run
     * 2132019275 to 2132019282; height, weight and width follow at 2132019284, 2132019288 and
     * 2132019289 around unnamed numbers. closerd_value_height to height is therefore 7, but
     * closerd_value_width to width is 8.
     */
    public static final int road_regulation_car_size_format = 2132019275;
    public static final int road_regulation_car_size_format_ton = 2132019276;
    public static final int road_regulation_closerd_value_height = 2132019277;
    public static final int road_regulation_closerd_value_length = 2132019278;
    public static final int road_regulation_closerd_value_max_load = 2132019279;
    public static final int road_regulation_closerd_value_weight = 2132019280;
    public static final int road_regulation_closerd_value_width = 2132019281;
    public static final int road_regulation_dangerous_object = 2132019282;
    public static final int road_regulation_height = 2132019284;
    public static final int road_regulation_weight = 2132019288;
    public static final int road_regulation_width = 2132019289;
    public static final int road_side_type_left = 2132019290;
    public static final int road_side_type_right = 2132019291;
    /**
     * Thirty route_priority fields fill 2132019348 to 2132019377 without a gap. avoid_congestion,
     * avoid_urban_express, distance, eco, highway and scenic each sit as base, _description,
     * _short in a row (eco is 2132019357, 2132019358, 2132019359). free breaks it: free_distance
     * and free_distance_short come between, so free_short is 2132019364, four above free, not two.
     */
    public static final int route_priority_avoid_congestion = 2132019348;
    public static final int route_priority_avoid_congestion_description = 2132019349;
    public static final int route_priority_avoid_congestion_short = 2132019350;
    public static final int route_priority_avoid_urban_express = 2132019351;
    public static final int route_priority_avoid_urban_express_description = 2132019352;
    public static final int route_priority_avoid_urban_express_short = 2132019353;
    public static final int route_priority_distance = 2132019354;
    public static final int route_priority_distance_description = 2132019355;
    public static final int route_priority_distance_short = 2132019356;
    public static final int route_priority_eco = 2132019357;
    public static final int route_priority_eco_description = 2132019358;
    public static final int route_priority_eco_short = 2132019359;
    public static final int route_priority_free = 2132019360;
    public static final int route_priority_free_description = 2132019361;
    public static final int route_priority_free_distance = 2132019362;
    public static final int route_priority_free_distance_short = 2132019363;
    public static final int route_priority_free_short = 2132019364;
    public static final int route_priority_highway = 2132019365;
    public static final int route_priority_highway_description = 2132019366;
    public static final int route_priority_highway_short = 2132019367;
    /**
     * The digit sorts before the underscore, so recommend2 and recommend2_short follow recommend
     * (2132019368) and recommend_short lands at 2132019372, after recommend_opinion_name.
     */
    public static final int route_priority_recommend = 2132019368;
    public static final int route_priority_recommend2 = 2132019369;
    public static final int route_priority_recommend2_short = 2132019370;
    public static final int route_priority_recommend_opinion_name = 2132019371;
    public static final int route_priority_recommend_short = 2132019372;
    public static final int route_priority_scenic = 2132019373;
    public static final int route_priority_scenic_description = 2132019374;
    public static final int route_priority_scenic_short = 2132019375;
    public static final int route_priority_urban_express = 2132019376;
    public static final int route_priority_urban_express_short = 2132019377;
    public static final int route_research = 2132019378;
    public static final int route_research_description = 2132019379;
    /**
     * add_same_spot (2132019459) is two below failure (2132019461); 2132019460 has no field.
     */
    public static final int route_search_add_same_spot = 2132019459;
    public static final int route_search_failure = 2132019461;
    public static final int route_search_failure_cause_my_location = 2132019462;
    /**
     * Seventeen division fields, 2132019498 to 2132019514, in suffix text order, so names with the
     * same leading word group together: large and its three variants first, then light, middle,
     * middle_truck, motorized_bycycle, and on to standard_truck.
     */
    public static final int route_setting_regulation_division_large = 2132019498;
    public static final int route_setting_regulation_division_large_bike = 2132019499;
    public static final int route_setting_regulation_division_large_special = 2132019500;
    public static final int route_setting_regulation_division_large_truck = 2132019501;
    public static final int route_setting_regulation_division_light = 2132019502;
    public static final int route_setting_regulation_division_middle = 2132019503;
    public static final int route_setting_regulation_division_middle_truck = 2132019504;
    public static final int route_setting_regulation_division_motorized_bycycle = 2132019505;
    public static final int route_setting_regulation_division_semimiddle = 2132019506;
    public static final int route_setting_regulation_division_semimiddle_truck = 2132019507;
    public static final int route_setting_regulation_division_small_bike = 2132019508;
    public static final int route_setting_regulation_division_small_special = 2132019509;
    public static final int route_setting_regulation_division_special = 2132019510;
    public static final int route_setting_regulation_division_special_truck = 2132019511;
    public static final int route_setting_regulation_division_standard = 2132019512;
    public static final int route_setting_regulation_division_standard_bike = 2132019513;
    public static final int route_setting_regulation_division_standard_truck = 2132019514;
    /**
     * The four values go up by one (2132019515 to 2132019518) while the multipliers in the names
     * double, so a multiplier cannot be read off a value or the reverse.
     */
    public static final int route_simulation_speed_1x = 2132019515;
    public static final int route_simulation_speed_2x = 2132019516;
    public static final int route_simulation_speed_4x = 2132019517;
    public static final int route_simulation_speed_8x = 2132019518;
    public static final int route_time_arrive_at = 2132019521;
    public static final int route_time_departure_at = 2132019522;
    /**
     * s1 through s7 take the seven consecutive values 2132019524 to 2132019530.
     */
    public static final int s1 = 2132019524;
    public static final int s2 = 2132019525;
    public static final int s3 = 2132019526;
    public static final int s4 = 2132019527;
    public static final int s5 = 2132019528;
    public static final int s6 = 2132019529;
    public static final int s7 = 2132019530;
    /**
     * Twenty-one facility fields run gapless from 2132019546 to 2132019566;
     * toilet_for_handicap_display takes the value right after toilet_for_handicap, and this
     * smart_ic (2132019563) differs from setting_route_condition_smart_ic (2132019952).
     */
    public static final int sapa_facility_item_baby_bed = 2132019546;
    public static final int sapa_facility_item_bath = 2132019547;
    public static final int sapa_facility_item_cash_dispenser = 2132019548;
    public static final int sapa_facility_item_coin_car_wash = 2132019549;
    public static final int sapa_facility_item_coin_landry = 2132019550;
    public static final int sapa_facility_item_convenience_store = 2132019551;
    public static final int sapa_facility_item_drag_store = 2132019552;
    public static final int sapa_facility_item_gs = 2132019553;
    public static final int sapa_facility_item_highway_info_terminal = 2132019554;
    public static final int sapa_facility_item_information = 2132019555;
    public static final int sapa_facility_item_nursing_room = 2132019556;
    public static final int sapa_facility_item_other = 2132019557;
    public static final int sapa_facility_item_post = 2132019558;
    public static final int sapa_facility_item_rest_in = 2132019559;
    public static final int sapa_facility_item_restaurant = 2132019560;
    public static final int sapa_facility_item_shopping = 2132019561;
    public static final int sapa_facility_item_shower = 2132019562;
    public static final int sapa_facility_item_smart_ic = 2132019563;
    public static final int sapa_facility_item_snack = 2132019564;
    public static final int sapa_facility_item_toilet_for_handicap = 2132019565;
    public static final int sapa_facility_item_toilet_for_handicap_display = 2132019566;
    public static final int sapa_status_car = 2132019575;
    public static final int sapa_status_large_car = 2132019576;
    public static final int save = 2132019577;
    /**
     * search (2132019590), searchbar and searchview are three spellings with their own fields,
     * through 2132019596; m3c_search_bar_search (2132018260) is another.
     */
    public static final int search = 2132019590;
    public static final int search_menu_title = 2132019592;
    public static final int searchbar_scrolling_view_behavior = 2132019593;
    public static final int searching = 2132019594;
    public static final int searchview_clear_text_content_description = 2132019595;
    public static final int searchview_navigation_content_description = 2132019596;
    /**
     * Nine fields from second (2132019597) to set (2132019606); select, its four select_ forms and
     * selected are consecutive at 2132019598 to 2132019603, with 2132019604 unnamed before send.
     */
    public static final int second = 2132019597;
    public static final int select = 2132019598;
    public static final int select_all = 2132019599;
    public static final int select_ground = 2132019600;
    public static final int select_road_category = 2132019601;
    public static final int select_tunnel = 2132019602;
    public static final int selected = 2132019603;
    public static final int send = 2132019605;
    public static final int set = 2132019606;
    public static final int setting_android_auto_address = 2132019609;
    public static final int setting_android_auto_hide = 2132019610;
    public static final int setting_android_auto_street_name = 2132019611;
    /**
     * en, init and ja take 2132019622 to 2132019624, so by text order init falls between the two
     * language codes.
     */
    public static final int setting_application_language_en = 2132019622;
    public static final int setting_application_language_init = 2132019623;
    public static final int setting_application_language_ja = 2132019624;
    /**
     * setting_map_color (2132019716) is apart from the three setting_map_map_color fields (auto,
     * day, night), the first of which is 42 higher at 2132019758.
     */
    public static final int setting_map_color = 2132019716;
    /**
     * Sorted by suffix text: extra_large (2132019719), extra_small (2132019720), large, medium,
     * small (2132019723); extra_small lies between extra_large and large, so the values do not
     * order the sizes.
     */
    public static final int setting_map_font_size_extra_large = 2132019719;
    public static final int setting_map_font_size_extra_small = 2132019720;
    public static final int setting_map_font_size_large = 2132019721;
    public static final int setting_map_font_size_medium = 2132019722;
    public static final int setting_map_font_size_small = 2132019723;
    /**
     * diesel, none, premium and regular take 2132019724 to 2132019727, while vehicle_fuel_type
     * holds diesel, electric, high_octane, lp_gus and regular at 2132020442 to 2132020446; the two
     * sets share words but not values or spacing.
     */
    public static final int setting_map_gas_price_type_diesel = 2132019724;
    public static final int setting_map_gas_price_type_none = 2132019725;
    public static final int setting_map_gas_price_type_premium = 2132019726;
    public static final int setting_map_gas_price_type_regular = 2132019727;
    public static final int setting_map_map_color_auto = 2132019758;
    public static final int setting_map_map_color_day = 2132019759;
    public static final int setting_map_map_color_night = 2132019760;
    /**
     * default is 2132019770 and satellite 2132019771, with 2132019772 unnamed before save_data at
     * 2132019773.
     */
    public static final int setting_map_map_mode_default = 2132019770;
    public static final int setting_map_map_mode_satellite = 2132019771;
    public static final int setting_map_map_mode_save_data = 2132019773;
    /**
     * x_small (2132019782) is two above small (2132019780), with 2132019781 unnamed.
     */
    public static final int setting_map_my_location_icon_size_normal = 2132019779;
    public static final int setting_map_my_location_icon_size_small = 2132019780;
    public static final int setting_map_my_location_icon_size_x_small = 2132019782;
    public static final int setting_map_note_amount = 2132019786;
    public static final int setting_map_note_size = 2132019787;
    public static final int setting_map_spot_size_large = 2132019795;
    public static final int setting_map_spot_size_medium = 2132019796;
    public static final int setting_map_spot_size_small = 2132019797;
    public static final int setting_map_traffic_line_filter_all = 2132019802;
    public static final int setting_map_traffic_line_filter_express = 2132019803;
    public static final int setting_map_traffic_line_filter_none = 2132019804;
    public static final int setting_map_traffic_line_filter_ordinary = 2132019805;
    /**
     * Six zoom_level fields in suffix text order: 100_meter (2132019807), 200_meter (2132019808),
     * 20_meter (2132019809), 500_meter (2132019810), 50_meter (2132019811), no_fix (2132019812).
     * Since "0" sorts before "_", 200 precedes 20 and 500 precedes 50, so the values do not rise
     * with the distance in the name.
     */
    public static final int setting_map_zoom_level_100_meter = 2132019807;
    public static final int setting_map_zoom_level_200_meter = 2132019808;
    public static final int setting_map_zoom_level_20_meter = 2132019809;
    public static final int setting_map_zoom_level_500_meter = 2132019810;
    public static final int setting_map_zoom_level_50_meter = 2132019811;
    public static final int setting_map_zoom_level_no_fix = 2132019812;
    public static final int setting_navigation_arrival_time_target_goal = 2132019820;
    public static final int setting_navigation_arrival_time_target_next_via = 2132019821;
    /**
     * Seven fields, 2132019828 to 2132019834: off first, then the on_ forms by suffix text, 1h,
     * 2h, 3h, 5h, 6m and unlimited; the values follow that text order and hold no duration.
     */
    public static final int setting_navigation_background_navigation_off = 2132019828;
    public static final int setting_navigation_background_navigation_on_1h = 2132019829;
    public static final int setting_navigation_background_navigation_on_2h = 2132019830;
    public static final int setting_navigation_background_navigation_on_3h = 2132019831;
    public static final int setting_navigation_background_navigation_on_5h = 2132019832;
    public static final int setting_navigation_background_navigation_on_6m = 2132019833;
    public static final int setting_navigation_background_navigation_on_unlimited = 2132019834;
    /**
     * Seven custom_info fields, 2132019841 to 2132019847, address through velocity;
     * setting_android_auto_address (2132019609) is a separate id with a similar name.
     */
    public static final int setting_navigation_custom_info_address = 2132019841;
    public static final int setting_navigation_custom_info_clock = 2132019842;
    public static final int setting_navigation_custom_info_lat_lon_alt = 2132019843;
    public static final int setting_navigation_custom_info_music = 2132019844;
    public static final int setting_navigation_custom_info_road_name = 2132019845;
    public static final int setting_navigation_custom_info_route_progress = 2132019846;
    public static final int setting_navigation_custom_info_velocity = 2132019847;
    public static final int setting_navigation_via_point_skip_auto = 2132019870;
    public static final int setting_navigation_via_point_skip_confirm = 2132019871;
    public static final int setting_navigation_via_point_skip_off = 2132019872;
    public static final int setting_navigation_vibration = 2132019875;
    public static final int setting_navigation_vibration_description = 2132019876;
    public static final int setting_power_saving_map_animation_off = 2132019881;
    public static final int setting_power_saving_map_animation_on = 2132019882;
    public static final int setting_power_saving_map_animation_on_while_charging = 2132019883;
    /**
     * none (2132019901), strong and weak (2132019903): text order puts none lowest and weak above
     * strong.
     */
    public static final int setting_route_condition_alongside_none = 2132019901;
    public static final int setting_route_condition_alongside_strong = 2132019902;
    public static final int setting_route_condition_alongside_weak = 2132019903;
    /**
     * Nineteen car_type fields run gapless from 2132019906 to 2132019924. Six plain, six
     * displacement_ and six name_ forms share suffixes, but the plain ones are split by the
     * displacement block, so the step to the name_ form is 12 for bike_250 (2132019906 to
     * 2132019918) but 6 for large_bike_549 (2132019914 to 2132019920). register ends the block.
     */
    public static final int setting_route_condition_car_type_bike_250 = 2132019906;
    public static final int setting_route_condition_car_type_bike_400 = 2132019907;
    public static final int setting_route_condition_car_type_displacement_bike_250 = 2132019908;
    public static final int setting_route_condition_car_type_displacement_bike_400 = 2132019909;
    public static final int setting_route_condition_car_type_displacement_large_bike_549 = 2132019910;
    public static final int setting_route_condition_car_type_displacement_large_bike_over = 2132019911;
    public static final int setting_route_condition_car_type_displacement_moped_125 = 2132019912;
    public static final int setting_route_condition_car_type_displacement_moped_50 = 2132019913;
    public static final int setting_route_condition_car_type_large_bike_549 = 2132019914;
    public static final int setting_route_condition_car_type_large_bike_over = 2132019915;
    public static final int setting_route_condition_car_type_moped_125 = 2132019916;
    public static final int setting_route_condition_car_type_moped_50 = 2132019917;
    public static final int setting_route_condition_car_type_name_bike_250 = 2132019918;
    public static final int setting_route_condition_car_type_name_bike_400 = 2132019919;
    public static final int setting_route_condition_car_type_name_large_bike_549 = 2132019920;
    public static final int setting_route_condition_car_type_name_large_bike_over = 2132019921;
    public static final int setting_route_condition_car_type_name_moped_125 = 2132019922;
    public static final int setting_route_condition_car_type_name_moped_50 = 2132019923;
    public static final int setting_route_condition_car_type_register = 2132019924;
    public static final int setting_route_condition_etc = 2132019932;
    public static final int setting_route_condition_ferry = 2132019935;
    /**
     * Nine max_speed fields in suffix text order: 100 (2132019938) first, then 30 through 90
     * (2132019939 to 2132019945), then no_setting (2132019946); only from 30 upward does the value
     * rise with the speed in the name.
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
     * These four (2132019966 to 2132019969) and the four short_screen_orientation fields
     * (2132020079 to 2132020082) carry the same suffixes in the same order, 113 apart each:
     * portrait is 2132019969 and 2132020082.
     */
    public static final int setting_screen_orientation_application_auto = 2132019966;
    public static final int setting_screen_orientation_device_auto = 2132019967;
    public static final int setting_screen_orientation_landscape = 2132019968;
    public static final int setting_screen_orientation_portrait = 2132019969;
    /**
     * 0, 10, 15, 20 and off take 2132019976 to 2132019980; here the numeric suffixes rise with the
     * values because "0" sorts below "1" and the rest share two digits.
     */
    public static final int setting_velocity_display_threshold_0 = 2132019976;
    public static final int setting_velocity_display_threshold_10 = 2132019977;
    public static final int setting_velocity_display_threshold_15 = 2132019978;
    public static final int setting_velocity_display_threshold_20 = 2132019979;
    public static final int setting_velocity_display_threshold_off = 2132019980;
    /**
     * Follows threshold_off (2132019980) after 94 unnamed numbers.
     */
    public static final int share_error_message = 2132020075;
    public static final int short_parking_status_crowded = 2132020076;
    public static final int short_parking_status_empty = 2132020077;
    public static final int short_parking_status_full = 2132020078;
    public static final int short_screen_orientation_application_auto = 2132020079;
    public static final int short_screen_orientation_device_auto = 2132020080;
    public static final int short_screen_orientation_landscape = 2132020081;
    public static final int short_screen_orientation_portrait = 2132020082;
    public static final int shortly = 2132020085;
    public static final int show_detail = 2132020087;
    public static final int show_more = 2132020088;
    /**
     * side_sheet_accessibility_pane_title (2132020090), side_sheet_behavior and
     * snackbar_pane_title (2132020092) are consecutive; m3c_bottom_sheet_pane_title (2132018224)
     * is another pane-title id of its own.
     */
    public static final int side_sheet_accessibility_pane_title = 2132020090;
    public static final int side_sheet_behavior = 2132020091;
    public static final int snackbar_pane_title = 2132020092;
    public static final int sort = 2132020093;
    /**
     * start_error (2132020186) follows sort (2132020093) after 92 unnamed numbers.
     */
    public static final int start_error = 2132020186;
    /**
     * state_empty, state_off and state_on take 2132020188 to 2132020190; parking_status_empty
     * (2132019085) and short_parking_status_empty (2132020077) are separate.
     */
    public static final int state_empty = 2132020188;
    public static final int state_off = 2132020189;
    public static final int state_on = 2132020190;
    public static final int status_bar_notification_info_overflow = 2132020191;
    public static final int store = 2132020196;
    public static final int switch_role = 2132020204;
    /**
     * sync, sync_complete and sync_failed (2132020205 to 2132020207) repeat the base, complete,
     * failed layout of move (2132018597 to 2132018599), while change_setting_error sits five above
     * change_complete.
     */
    public static final int sync = 2132020205;
    public static final int sync_complete = 2132020206;
    public static final int sync_failed = 2132020207;
    public static final int tab = 2132020208;
    public static final int temperature = 2132020209;
    public static final int template_percent = 2132020210;
    public static final int time = 2132020214;
    /**
     * toilet (2132020221) differs from category_top_type_toilet (2132017493).
     */
    public static final int toilet = 2132020221;
    public static final int tooltip_description = 2132020222;
    public static final int tooltip_label = 2132020223;
    public static final int traffic_info_congestion = 2132020295;
    public static final int traffic_info_jam = 2132020296;
    public static final int traffic_map_selected_info_type_sapa = 2132020326;
    public static final int traffic_map_selected_info_type_traffic_line = 2132020327;
    /**
     * Five genres, default, experience, gourmet, hotel, shopping, at 2132020366 to 2132020370;
     * category_top_type_gourmet and category_top_type_shopping are separate ids.
     */
    public static final int travel_coupon_genre_default = 2132020366;
    public static final int travel_coupon_genre_experience = 2132020367;
    public static final int travel_coupon_genre_gourmet = 2132020368;
    public static final int travel_coupon_genre_hotel = 2132020369;
    public static final int travel_coupon_genre_shopping = 2132020370;
    /**
     * Six fields in three message/title pairs at 2132020406 to 2132020411; in each pair the
     * message is one below the title (free_word_box: 2132020406, 2132020407).
     */
    public static final int tutorial_balloon_free_word_box_message = 2132020406;
    public static final int tutorial_balloon_free_word_box_title = 2132020407;
    public static final int tutorial_balloon_map_customize_message = 2132020408;
    public static final int tutorial_balloon_map_customize_title = 2132020409;
    public static final int tutorial_balloon_traffic_map_message = 2132020410;
    public static final int tutorial_balloon_traffic_map_title = 2132020411;
    /**
     * Six consecutive values, 2132020414 to 2132020419: the bare unknown, then co2, consumption,
     * fuel, spot and yen.
     */
    public static final int unknown = 2132020414;
    public static final int unknown_co2 = 2132020415;
    public static final int unknown_consumption = 2132020416;
    public static final int unknown_fuel = 2132020417;
    public static final int unknown_spot = 2132020418;
    public static final int unknown_yen = 2132020419;
    public static final int update_time_word = 2132020425;
    /**
     * The vehicle_ fields span 2132020436 to 2132020467. Drive system types take 2132020437 to
     * 2132020441 with 4wd first, since digits sort before letters; fuel types take 2132020442 to
     * 2132020446.
     */
    public static final int vehicle_bike = 2132020436;
    public static final int vehicle_drive_system_type_4wd = 2132020437;
    public static final int vehicle_drive_system_type_ff = 2132020438;
    public static final int vehicle_drive_system_type_fr = 2132020439;
    public static final int vehicle_drive_system_type_mr = 2132020440;
    public static final int vehicle_drive_system_type_rr = 2132020441;
    public static final int vehicle_fuel_type_diesel = 2132020442;
    public static final int vehicle_fuel_type_electric = 2132020443;
    public static final int vehicle_fuel_type_high_octane = 2132020444;
    public static final int vehicle_fuel_type_lp_gus = 2132020445;
    public static final int vehicle_fuel_type_regular = 2132020446;
    /**
     * Five alarm fields at 2132020448 to 2132020452: after_message one below after_title, then the
     * two before_ titles, then before_message last, so the before set does not keep the
     * message-below-title layout.
     */
    public static final int vehicle_inspection_alarm_after_message = 2132020448;
    public static final int vehicle_inspection_alarm_after_title = 2132020449;
    public static final int vehicle_inspection_alarm_before_1_month_title = 2132020450;
    public static final int vehicle_inspection_alarm_before_1_week_title = 2132020451;
    public static final int vehicle_inspection_alarm_before_message = 2132020452;
    /**
     * large (2132020453), middle (2132020455), mini, moped and normal come before the qr_type and
     * transmission fields, and xlarge is last at 2132020467; text order alone keeps xlarge away
     * from large.
     */
    public static final int vehicle_large = 2132020453;
    public static final int vehicle_middle = 2132020455;
    public static final int vehicle_mini = 2132020456;
    public static final int vehicle_moped = 2132020457;
    public static final int vehicle_normal = 2132020458;
    /**
     * six (2132020459) sorts before three (2132020460), so the values do not follow the counts in
     * the names.
     */
    public static final int vehicle_qr_type_six = 2132020459;
    public static final int vehicle_qr_type_three = 2132020460;
    public static final int vehicle_transmission_type_at = 2132020462;
    public static final int vehicle_transmission_type_cvt = 2132020463;
    public static final int vehicle_transmission_type_mt = 2132020464;
    public static final int vehicle_transmission_type_seq = 2132020465;
    public static final int vehicle_xlarge = 2132020467;
    public static final int velocity_km_h = 2132020468;
    /**
     * via (2132020476) and via_index_name (2132020477), then after three unnamed numbers via_spot
     * and its four forms at 2132020481 to 2132020485; navigation_select_via and the button_type
     * via fields are other ids.
     */
    public static final int via = 2132020476;
    public static final int via_index_name = 2132020477;
    public static final int via_spot = 2132020481;
    public static final int via_spot_delete = 2132020482;
    public static final int via_spot_delete_confirm = 2132020483;
    public static final int via_spot_delete_failed = 2132020484;
    public static final int via_spot_limit_over = 2132020485;
    /**
     * vics_prediction (2132020486), voice (2132020488) and watermark_label_prefix (2132020490) are
     * each separated by one unnamed number.
     */
    public static final int vics_prediction = 2132020486;
    public static final int voice = 2132020488;
    public static final int watermark_label_prefix = 2132020490;
    /**
     * Seven fields at 2132020491 to 2132020497 sorted by suffix text: fri, hol, sat, sun, thu,
     * tue, wed. The value minus 2132020491 is a position in that text order, not a weekday number:
     * sun is 3 and wed is 6.
     */
    public static final int week_name_long_fri = 2132020491;
    public static final int week_name_long_hol = 2132020492;
    public static final int week_name_long_sat = 2132020493;
    public static final int week_name_long_sun = 2132020494;
    public static final int week_name_long_thu = 2132020495;
    public static final int week_name_long_tue = 2132020496;
    public static final int week_name_long_wed = 2132020497;
    public static final int widget_free_word_box_search_hint = 2132020500;
    public static final int widget_search_around_button_name = 2132020501;
    /**
     * yen, yen_text and yen_unit take 2132020521 to 2132020523, while unknown_yen sits below them
     * at 2132020419.
     */
    public static final int yen = 2132020521;
    public static final int yen_text = 2132020522;
    public static final int yen_unit = 2132020523;
    /**
     * 2132020524 is the largest value in the class, one above yen_unit; no, the counterpart by
     * name, is 2132018929.
     */
    public static final int yes = 2132020524;
}
