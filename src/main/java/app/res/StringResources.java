/*
 * Maps readable names to fixed int identifiers, one public static final int per name, so other
 * code can refer to an entry by name instead of by raw number. Every field except
 * action_sheet_close gets its value from a constant expression in its own declaration, which makes
 * it a compile-time constant that javac copies into each class that reads it. action_sheet_close
 * is a blank final that the static initializer at the end fills in, so reads of it go through this
 * class at run time. All values share the high half 0x7f14, and they rise in the same order as the
 * names sorted by character code.
 */
package app.res;

/**
 * Declared final so no subclass can add or hide fields. Every member is static, so callers read
 * the values through the class name and never need an instance. The class holds only the int keys,
 * not the entries they identify.
 */
public final class StringResources {
/**
 * Because this is a compile-time constant, a class compiled against it keeps its own copy of the
 * number, and a change made here reaches that class only after it is recompiled too. In decimal,
 * 0x7f140000 is 2132017152, so this value is 2132017154. The top byte 0x7f keeps the sign bit
 * clear, so every identifier in this class is a positive int below Integer.MAX_VALUE. The abc_
 * names take one unbroken run of 27 values, from 0x7f140002 to 0x7f14001c, so a name added among
 * them needs a value no other name already holds.
 */
public static final int abc_action_bar_home_description = 0x7f140002;
public static final int abc_action_bar_up_description = 0x7f140003;
public static final int abc_action_menu_overflow_description = 0x7f140004;
public static final int abc_action_mode_done = 0x7f140005;
public static final int abc_activity_chooser_view_see_all = 0x7f140006;
public static final int abc_activitychooserview_choose_application = 0x7f140007;
public static final int abc_capital_off = 0x7f140008;
public static final int abc_capital_on = 0x7f140009;
public static final int abc_menu_alt_shortcut_label = 0x7f14000a;
public static final int abc_menu_ctrl_shortcut_label = 0x7f14000b;
public static final int abc_menu_delete_shortcut_label = 0x7f14000c;
public static final int abc_menu_enter_shortcut_label = 0x7f14000d;
public static final int abc_menu_function_shortcut_label = 0x7f14000e;
public static final int abc_menu_meta_shortcut_label = 0x7f14000f;
public static final int abc_menu_shift_shortcut_label = 0x7f140010;
public static final int abc_menu_space_shortcut_label = 0x7f140011;
public static final int abc_menu_sym_shortcut_label = 0x7f140012;
public static final int abc_prepend_shortcut_label = 0x7f140013;
public static final int abc_search_hint = 0x7f140014;
public static final int abc_searchview_description_clear = 0x7f140015;
public static final int abc_searchview_description_query = 0x7f140016;
public static final int abc_searchview_description_search = 0x7f140017;
public static final int abc_searchview_description_submit = 0x7f140018;
public static final int abc_searchview_description_voice = 0x7f140019;
public static final int abc_shareactionprovider_share_with = 0x7f14001a;
public static final int abc_shareactionprovider_share_with_application = 0x7f14001b;
public static final int abc_toolbar_collapse_description = 0x7f14001c;
/**
 * A blank final: Java requires it to be assigned exactly once before class initialization
 * finishes, and the static block at the end does that. Its value does not come from the
 * declaration, so it is not a constant variable. Other classes read it from here instead of
 * inlining it, and unlike the other fields it cannot serve as a switch case label or an annotation
 * element value.
 */
public static final int action_sheet_close;
/**
 * From this point the values leave gaps, for example 0x7f140024 to 0x7f140035 to 0x7f140039, but
 * they still climb in step with the names.
 */
public static final int androidx_startup = 0x7f140035;
public static final int appbar_scrolling_view_behavior = 0x7f140039;
public static final int autofill = 0x7f140099;
public static final int bottom_sheet_behavior = 0x7f140101;
public static final int bottomsheet_action_collapse = 0x7f14010a;
public static final int bottomsheet_action_expand = 0x7f14010b;
public static final int bottomsheet_action_expand_halfway = 0x7f14010c;
public static final int bottomsheet_drag_handle_clicked = 0x7f14010d;
public static final int bottomsheet_drag_handle_content_description = 0x7f14010e;
/**
 * The seven call_notification_ names hold consecutive values, 0x7f140118 through 0x7f14011e.
 */
public static final int call_notification_answer_action = 0x7f140118;
public static final int call_notification_answer_video_action = 0x7f140119;
public static final int call_notification_decline_action = 0x7f14011a;
public static final int call_notification_hang_up_action = 0x7f14011b;
public static final int call_notification_incoming_text = 0x7f14011c;
public static final int call_notification_ongoing_text = 0x7f14011d;
public static final int call_notification_screening_text = 0x7f14011e;
/**
 * The three character_counter_ names take 0x7f140160 to 0x7f140162. The clear_ and close_ names
 * after them skip 0x7f140175 between close_drawer and close_sheet.
 */
public static final int character_counter_content_description = 0x7f140160;
public static final int character_counter_overflowed_content_description = 0x7f140161;
public static final int character_counter_pattern = 0x7f140162;
public static final int clear_text_end_icon_content_description = 0x7f140171;
public static final int close_drawer = 0x7f140174;
public static final int close_sheet = 0x7f140176;
public static final int content_description_back = 0x7f14019b;
public static final int content_description_close = 0x7f14019c;
public static final int content_description_gas_heat_map = 0x7f14019d;
public static final int content_description_gas_swipe = 0x7f14019e;
/**
 * Identifiers jump from 0x7f1401af here to 0x7f1401f9 for dropdown_menu and then to 0x7f140241.
 * The gaps are numbers that no name in this class uses.
 */
public static final int default_error_message = 0x7f1401ae;
public static final int default_popup_window_title = 0x7f1401af;
public static final int dropdown_menu = 0x7f1401f9;
public static final int error_a11y_label = 0x7f140241;
public static final int error_icon_content_description = 0x7f140242;
public static final int exposed_dropdown_menu_content_description = 0x7f14024e;
public static final int fab_transformation_scrim_behavior = 0x7f14024f;
public static final int fab_transformation_sheet_behavior = 0x7f140250;
public static final int hide_bottom_view_on_scroll_behavior = 0x7f140355;
public static final int icon_content_description = 0x7f140369;
public static final int in_progress = 0x7f14036c;
public static final int indeterminate = 0x7f14036d;
public static final int item_view_role_description = 0x7f14038a;
/**
 * The m3_ names and the m3c_ names together form one unbroken run of 73 values, 0x7f14041c through
 * 0x7f140464. The m3_ names end at 0x7f14042b, and m3c_bottom_sheet_collapse_description carries
 * on at 0x7f14042c with no gap, which matches '_' sorting before 'c'.
 */
public static final int m3_exceed_max_badge_text_suffix = 0x7f14041c;
public static final int m3_ref_typeface_brand_medium = 0x7f14041d;
public static final int m3_ref_typeface_brand_regular = 0x7f14041e;
public static final int m3_ref_typeface_plain_medium = 0x7f14041f;
public static final int m3_ref_typeface_plain_regular = 0x7f140420;
public static final int m3_sys_motion_easing_emphasized = 0x7f140421;
public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f140422;
public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f140423;
public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f140424;
public static final int m3_sys_motion_easing_legacy = 0x7f140425;
public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f140426;
public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f140427;
public static final int m3_sys_motion_easing_linear = 0x7f140428;
public static final int m3_sys_motion_easing_standard = 0x7f140429;
public static final int m3_sys_motion_easing_standard_accelerate = 0x7f14042a;
public static final int m3_sys_motion_easing_standard_decelerate = 0x7f14042b;
/**
 * The m3c_ names occupy 0x7f14042c to 0x7f140464, 57 consecutive values, continuing the same run.
 */
public static final int m3c_bottom_sheet_collapse_description = 0x7f14042c;
public static final int m3c_bottom_sheet_dismiss_description = 0x7f14042d;
public static final int m3c_bottom_sheet_drag_handle_description = 0x7f14042e;
public static final int m3c_bottom_sheet_expand_description = 0x7f14042f;
public static final int m3c_bottom_sheet_pane_title = 0x7f140430;
public static final int m3c_date_input_headline = 0x7f140431;
public static final int m3c_date_input_headline_description = 0x7f140432;
public static final int m3c_date_input_invalid_for_pattern = 0x7f140433;
public static final int m3c_date_input_invalid_not_allowed = 0x7f140434;
public static final int m3c_date_input_invalid_year_range = 0x7f140435;
public static final int m3c_date_input_label = 0x7f140436;
public static final int m3c_date_input_no_input_description = 0x7f140437;
public static final int m3c_date_input_title = 0x7f140438;
public static final int m3c_date_picker_headline = 0x7f140439;
public static final int m3c_date_picker_headline_description = 0x7f14043a;
public static final int m3c_date_picker_navigate_to_year_description = 0x7f14043b;
public static final int m3c_date_picker_no_selection_description = 0x7f14043c;
public static final int m3c_date_picker_scroll_to_earlier_years = 0x7f14043d;
public static final int m3c_date_picker_scroll_to_later_years = 0x7f14043e;
public static final int m3c_date_picker_switch_to_calendar_mode = 0x7f14043f;
public static final int m3c_date_picker_switch_to_day_selection = 0x7f140440;
public static final int m3c_date_picker_switch_to_input_mode = 0x7f140441;
public static final int m3c_date_picker_switch_to_next_month = 0x7f140442;
public static final int m3c_date_picker_switch_to_previous_month = 0x7f140443;
public static final int m3c_date_picker_switch_to_year_selection = 0x7f140444;
public static final int m3c_date_picker_title = 0x7f140445;
public static final int m3c_date_picker_today_description = 0x7f140446;
public static final int m3c_date_picker_year_picker_pane_title = 0x7f140447;
public static final int m3c_date_range_input_invalid_range_input = 0x7f140448;
public static final int m3c_date_range_input_title = 0x7f140449;
public static final int m3c_date_range_picker_day_in_range = 0x7f14044a;
public static final int m3c_date_range_picker_end_headline = 0x7f14044b;
public static final int m3c_date_range_picker_scroll_to_next_month = 0x7f14044c;
public static final int m3c_date_range_picker_scroll_to_previous_month = 0x7f14044d;
public static final int m3c_date_range_picker_start_headline = 0x7f14044e;
public static final int m3c_date_range_picker_title = 0x7f14044f;
public static final int m3c_dialog = 0x7f140450;
public static final int m3c_dropdown_menu_collapsed = 0x7f140451;
public static final int m3c_dropdown_menu_expanded = 0x7f140452;
public static final int m3c_dropdown_menu_toggle = 0x7f140453;
public static final int m3c_search_bar_search = 0x7f140454;
public static final int m3c_snackbar_dismiss = 0x7f140455;
public static final int m3c_suggestions_available = 0x7f140456;
public static final int m3c_time_picker_am = 0x7f140457;
public static final int m3c_time_picker_hour = 0x7f140458;
public static final int m3c_time_picker_hour_24h_suffix = 0x7f140459;
public static final int m3c_time_picker_hour_selection = 0x7f14045a;
public static final int m3c_time_picker_hour_suffix = 0x7f14045b;
public static final int m3c_time_picker_hour_text_field = 0x7f14045c;
public static final int m3c_time_picker_minute = 0x7f14045d;
public static final int m3c_time_picker_minute_selection = 0x7f14045e;
public static final int m3c_time_picker_minute_suffix = 0x7f14045f;
public static final int m3c_time_picker_minute_text_field = 0x7f140460;
public static final int m3c_time_picker_period_toggle_description = 0x7f140461;
public static final int m3c_time_picker_pm = 0x7f140462;
public static final int m3c_tooltip_long_press_label = 0x7f140463;
public static final int m3c_tooltip_pane_description = 0x7f140464;
/**
 * The material_ names fill 0x7f14056e to 0x7f140583 without a gap, 22 values. The step from
 * 0x7f140464 just before leaves 265 numbers unused in this class.
 */
public static final int material_clock_display_divider = 0x7f14056e;
public static final int material_clock_toggle_content_description = 0x7f14056f;
public static final int material_hour_24h_suffix = 0x7f140570;
public static final int material_hour_selection = 0x7f140571;
public static final int material_hour_suffix = 0x7f140572;
public static final int material_minute_selection = 0x7f140573;
public static final int material_minute_suffix = 0x7f140574;
public static final int material_motion_easing_accelerated = 0x7f140575;
public static final int material_motion_easing_decelerated = 0x7f140576;
public static final int material_motion_easing_emphasized = 0x7f140577;
public static final int material_motion_easing_linear = 0x7f140578;
public static final int material_motion_easing_standard = 0x7f140579;
public static final int material_slider_range_end = 0x7f14057a;
public static final int material_slider_range_start = 0x7f14057b;
public static final int material_slider_value = 0x7f14057c;
public static final int material_timepicker_am = 0x7f14057d;
public static final int material_timepicker_clock_mode_description = 0x7f14057e;
public static final int material_timepicker_hour = 0x7f14057f;
public static final int material_timepicker_minute = 0x7f140580;
public static final int material_timepicker_pm = 0x7f140581;
public static final int material_timepicker_select_time = 0x7f140582;
public static final int material_timepicker_text_input_mode_description = 0x7f140583;
/**
 * The mtrl_ names take 62 consecutive values, 0x7f1405a8 to 0x7f1405e5. Each name still has its
 * own number, even where several names differ only in a suffix such as _checked, _name or
 * _unchecked.
 */
public static final int mtrl_badge_numberless_content_description = 0x7f1405a8;
public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1405a9;
public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1405aa;
public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1405ab;
public static final int mtrl_checkbox_button_icon_path_name = 0x7f1405ac;
public static final int mtrl_checkbox_button_path_checked = 0x7f1405ad;
public static final int mtrl_checkbox_button_path_group_name = 0x7f1405ae;
public static final int mtrl_checkbox_button_path_name = 0x7f1405af;
public static final int mtrl_checkbox_button_path_unchecked = 0x7f1405b0;
public static final int mtrl_checkbox_state_description_checked = 0x7f1405b1;
public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1405b2;
public static final int mtrl_checkbox_state_description_unchecked = 0x7f1405b3;
public static final int mtrl_chip_close_icon_content_description = 0x7f1405b4;
public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1405b5;
public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1405b6;
public static final int mtrl_picker_a11y_next_month = 0x7f1405b7;
public static final int mtrl_picker_a11y_prev_month = 0x7f1405b8;
public static final int mtrl_picker_announce_current_range_selection = 0x7f1405b9;
public static final int mtrl_picker_announce_current_selection = 0x7f1405ba;
public static final int mtrl_picker_announce_current_selection_none = 0x7f1405bb;
public static final int mtrl_picker_cancel = 0x7f1405bc;
public static final int mtrl_picker_confirm = 0x7f1405bd;
public static final int mtrl_picker_date_header_selected = 0x7f1405be;
public static final int mtrl_picker_date_header_title = 0x7f1405bf;
public static final int mtrl_picker_date_header_unselected = 0x7f1405c0;
public static final int mtrl_picker_day_of_week_column_header = 0x7f1405c1;
public static final int mtrl_picker_end_date_description = 0x7f1405c2;
public static final int mtrl_picker_invalid_format = 0x7f1405c3;
public static final int mtrl_picker_invalid_format_example = 0x7f1405c4;
public static final int mtrl_picker_invalid_format_use = 0x7f1405c5;
public static final int mtrl_picker_invalid_range = 0x7f1405c6;
public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1405c7;
public static final int mtrl_picker_navigate_to_year_description = 0x7f1405c8;
public static final int mtrl_picker_out_of_range = 0x7f1405c9;
public static final int mtrl_picker_range_header_only_end_selected = 0x7f1405ca;
public static final int mtrl_picker_range_header_only_start_selected = 0x7f1405cb;
public static final int mtrl_picker_range_header_selected = 0x7f1405cc;
public static final int mtrl_picker_range_header_title = 0x7f1405cd;
public static final int mtrl_picker_range_header_unselected = 0x7f1405ce;
public static final int mtrl_picker_save = 0x7f1405cf;
public static final int mtrl_picker_start_date_description = 0x7f1405d0;
public static final int mtrl_picker_text_input_date_hint = 0x7f1405d1;
public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1405d2;
public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1405d3;
public static final int mtrl_picker_text_input_day_abbr = 0x7f1405d4;
public static final int mtrl_picker_text_input_month_abbr = 0x7f1405d5;
public static final int mtrl_picker_text_input_year_abbr = 0x7f1405d6;
public static final int mtrl_picker_today_description = 0x7f1405d7;
public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1405d8;
public static final int mtrl_picker_toggle_to_day_selection = 0x7f1405d9;
public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1405da;
public static final int mtrl_picker_toggle_to_year_selection = 0x7f1405db;
public static final int mtrl_switch_thumb_group_name = 0x7f1405dc;
public static final int mtrl_switch_thumb_path_checked = 0x7f1405dd;
public static final int mtrl_switch_thumb_path_morphing = 0x7f1405de;
public static final int mtrl_switch_thumb_path_name = 0x7f1405df;
public static final int mtrl_switch_thumb_path_pressed = 0x7f1405e0;
public static final int mtrl_switch_thumb_path_unchecked = 0x7f1405e1;
public static final int mtrl_switch_track_decoration_path = 0x7f1405e2;
public static final int mtrl_switch_track_path = 0x7f1405e3;
public static final int mtrl_timepicker_cancel = 0x7f1405e4;
public static final int mtrl_timepicker_confirm = 0x7f1405e5;
/**
 * From navigation_menu on, entries are spread thinly with wide gaps, such as 0x7f1406e3 to
 * 0x7f1406fb. Only short unbroken runs remain among them.
 */
public static final int navigation_menu = 0x7f1406e3;
public static final int not_selected = 0x7f1406fb;
public static final int off = 0x7f14071d;
public static final int on = 0x7f140748;
/**
 * The password_ and path_password_ names form the run 0x7f140791 to 0x7f140795.
 */
public static final int password_toggle_content_description = 0x7f140791;
public static final int path_password_eye = 0x7f140792;
public static final int path_password_eye_mask_strike_through = 0x7f140793;
public static final int path_password_eye_mask_visible = 0x7f140794;
public static final int path_password_strike_through = 0x7f140795;
public static final int preview_debug_text = 0x7f1407c1;
/**
 * range_end and range_start are adjacent, 0x7f1407fb and 0x7f1407fc, so end sorts and numbers
 * before start.
 */
public static final int range_end = 0x7f1407fb;
public static final int range_start = 0x7f1407fc;
public static final int search_menu_title = 0x7f140988;
public static final int searchbar_scrolling_view_behavior = 0x7f140989;
public static final int searchview_clear_text_content_description = 0x7f14098b;
public static final int searchview_navigation_content_description = 0x7f14098c;
/**
 * selected at 0x7f140993 is followed by side_sheet_accessibility_pane_title at 0x7f140b7a. That is
 * the widest gap in the class: 0xb7a minus 0x993 is 2938 minus 2451, or 487.
 */
public static final int selected = 0x7f140993;
public static final int side_sheet_accessibility_pane_title = 0x7f140b7a;
public static final int side_sheet_behavior = 0x7f140b7b;
public static final int snackbar_pane_title = 0x7f140b7c;
/**
 * The three state_ names and status_bar_notification_info_overflow hold the consecutive values
 * 0x7f140bdc through 0x7f140bdf.
 */
public static final int state_empty = 0x7f140bdc;
public static final int state_off = 0x7f140bdd;
public static final int state_on = 0x7f140bde;
public static final int status_bar_notification_info_overflow = 0x7f140bdf;
public static final int switch_role = 0x7f140bec;
public static final int tab = 0x7f140bf0;
public static final int template_percent = 0x7f140bf2;
public static final int tooltip_description = 0x7f140bfe;
/**
 * This is the highest value in the class, so every identifier here lies between 0x7f140002 and
 * 0x7f140bff.
 */
public static final int tooltip_label = 0x7f140bff;

static {
// The sole assignment of action_sheet_close runs once, during class initialization. Reading one of
// the inlined constants elsewhere does not by itself start that initialization, but reading
// action_sheet_close does. Deleting this assignment or adding a second one fails to compile. The
// value 0x7f140024 falls between abc_toolbar_collapse_description and androidx_startup, which
// keeps the ascending order intact.
action_sheet_close = 0x7f140024;
}
}
