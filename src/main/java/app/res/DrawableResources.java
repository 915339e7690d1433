/*
 * Gives each name in a long list a fixed int value, held in public static final fields that other
 * code reads by name instead of writing the number out. Most fields get their value in the
 * declaration. That makes them compile-time constants, which javac copies into every class that
 * uses them. Twelve fields are declared without a value and set in the static block at the end, so
 * their values are read from this class at run time, once it has been initialised. Neighbouring
 * fields mostly hold neighbouring numbers, in runs broken by gaps, so you can't work out one value
 * from another without checking both.
 */
package app.res;

/**
 * Declared final, so it cannot be subclassed. It has no instance fields or methods, so creating an
 * instance through the implicit constructor gains nothing, and every use goes through the static
 * fields.
 */
public final class DrawableResources {

  /**
   * Opens a run of 79 fields, ending at abc_vector_test, whose values step by exactly one:
   * 2131230761 here plus 78 gives 2131230839 on the last of them.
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

  /**
   * The digits in this name and the next differ by eleven, but their values differ by one
   * (2131230774 and 2131230775), so a number inside a name tells you nothing about the value.
   */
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
   * Closes the run that began at abc_ab_share_pack_mtrl_alpha; the next field declared holds
   * 2131230857, eighteen above this one, and no field here holds any number in between.
   */
  public static final int abc_vector_test = 2131230839;

  /**
   * This and avd_show_password form a consecutive pair (2131230857, 2131230858). Because of the
   * gap before them, counting on from the abc run would land on numbers no field in this class
   * holds.
   */
  public static final int avd_hide_password = 2131230857;

  public static final int avd_show_password = 2131230858;

  /**
   * Four consecutive values, 2131230884 to 2131230887, run through
   * btn_checkbox_unchecked_to_checked_mtrl_animation; btn_radio_off_mtrl then jumps to 2131230890,
   * skipping two numbers.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230884;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230885;

  public static final int btn_checkbox_unchecked_mtrl = 2131230886;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230887;

  public static final int btn_radio_off_mtrl = 2131230890;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230891;

  public static final int btn_radio_on_mtrl = 2131230892;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230893;

  public static final int design_fab_background = 2131230971;

  public static final int design_ic_visibility = 2131230972;

  public static final int design_ic_visibility_off = 2131230973;

  public static final int design_password_eye = 2131230974;

  public static final int design_snackbar_background = 2131230975;

  public static final int drive_seek_bar_background = 2131230983;

  public static final int drive_seekbar_progress = 2131230984;

  public static final int drive_seekbar_track = 2131230985;

  public static final int drive_text_cursor = 2131230986;

  public static final int ic_app_icon_circle = 2131231047;

  public static final int ic_arrow_back_black_24 = 2131231054;

  /**
   * Declared without an initialiser. The static block sets it to 2131231055, one above
   * ic_arrow_back_black_24, but it is still not a constant expression, so it cannot appear as a
   * switch case label or an annotation value.
   */
  public static final int ic_arrow_down;

  /**
   * Also left blank and set to 2131231056 in the static block. A blank static final must be
   * assigned exactly once before initialisation ends, so adding an initialiser on this line
   * without removing the assignment below stops the class from compiling.
   */
  public static final int ic_arrow_right_vector;

  /**
   * Six consecutive values, 2131231098 to 2131231103, cover the ic_call_ fields through
   * ic_call_decline_low.
   */
  public static final int ic_call_answer = 2131231098;

  public static final int ic_call_answer_low = 2131231099;

  public static final int ic_call_answer_video = 2131231100;

  public static final int ic_call_answer_video_low = 2131231101;

  public static final int ic_call_decline = 2131231102;

  public static final int ic_call_decline_low = 2131231103;

  /**
   * Gets 2131231122 from the static block; ic_circle_delete gets 2131231126 the same way, and
   * ic_clear_black_24 below holds 2131231127, directly after it.
   */
  public static final int ic_checkmark;

  public static final int ic_circle_delete;

  public static final int ic_clear_black_24 = 2131231127;

  public static final int ic_clock_black_24dp = 2131231128;

  public static final int ic_keyboard_black_24dp = 2131231159;

  public static final int ic_m3_chip_check = 2131231162;

  public static final int ic_m3_chip_checked_circle = 2131231163;

  public static final int ic_m3_chip_close = 2131231164;

  public static final int ic_mtrl_checked_circle = 2131231172;

  public static final int ic_mtrl_chip_checked_black = 2131231173;

  public static final int ic_mtrl_chip_checked_circle = 2131231174;

  public static final int ic_mtrl_chip_close_circle = 2131231175;

  public static final int ic_open_in_new = 2131231203;

  public static final int ic_published_touring_note = 2131231219;

  public static final int ic_search_black_24 = 2131231228;

  public static final int ic_touring_note = 2131231243;

  public static final int ic_up = 2131231254;

  public static final int indeterminate_static = 2131231273;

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

  public static final int map_color_gray = 2131231316;

  public static final int map_color_gray_round = 2131231317;

  public static final int map_color_light_gray = 2131231318;

  public static final int map_color_light_gray_round = 2131231319;

  public static final int map_color_old = 2131231320;

  public static final int map_color_old_round = 2131231321;

  public static final int map_compass_background = 2131231322;

  /**
   * A gap of 274 separates map_compass_background, at 2131231322, from this field's 2131231596;
   * the four map_mode_ fields then run consecutively to 2131231599.
   */
  public static final int map_mode_data_save = 2131231596;

  public static final int map_mode_normal = 2131231597;

  public static final int map_mode_satellite = 2131231598;

  public static final int map_mode_satellite_round = 2131231599;

  public static final int map_zoom_background = 2131231641;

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
   * Thirteen fields from here through md_transparent hold the consecutive values 2131231655 to
   * 2131231667.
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

  public static final int mtrl_bottomsheet_drag_handle = 2131231672;

  /**
   * Ten consecutive values, 2131231673 to 2131231682, run from here through
   * mtrl_checkbox_button_unchecked_checked, in the same order as the names.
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
   * From here through mtrl_tabs_default_indicator, thirteen fields hold 2131231696 to 2131231708
   * with no gaps, so the switch thumb and track fields sit directly between their neighbours.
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
   * This value, 2131232025, is 317 above mtrl_tabs_default_indicator's 2131231708, the widest gap
   * between two neighbouring fields in the mtrl and notification part of the list.
   */
  public static final int navigation_empty_icon = 2131232025;

  /**
   * Thirteen consecutive values, 2131232033 to 2132045 (2131232045 in full), run from here through
   * notify_panel_notification_icon_bg.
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

  public static final int rain_mode = 2131232060;

  public static final int seekbar_thumb_btn = 2131232176;

  public static final int shape_drive_tab_background = 2131232240;

  public static final int shape_drive_tab_indicator = 2131232241;

  public static final int splash = 2131232249;

  public static final int splash_logo = 2131232250;

  public static final int surface_container_card_background = 2131232268;

  public static final int test_level_drawable = 2131232274;

  public static final int toolbar_ic_edit = 2131232284;

  public static final int toolbar_ic_save = 2131232285;

  public static final int tooltip_frame_dark = 2131232286;

  public static final int tooltip_frame_light = 2131232287;

  public static final int vector_account_circle = 2131232317;

  public static final int vector_add_goal_spot = 2131232321;

  public static final int vector_add_start_spot = 2131232323;

  public static final int vector_add_via_spot = 2131232324;

  public static final int vector_address = 2131232326;

  /**
   * Blank final set to 2131232330 in the static block, between vector_address at 2131232326 and
   * vector_arrow_forward at 2131232334. Any code compiled against this field reads it at run time
   * rather than holding the number inline.
   */
  public static final int vector_arrow_back;

  public static final int vector_arrow_forward = 2131232334;

  public static final int vector_arrow_left = 2131232336;

  public static final int vector_bag = 2131232342;

  public static final int vector_bike = 2131232344;

  public static final int vector_biography_tab = 2131232345;

  public static final int vector_calendar_month = 2131232349;

  public static final int vector_cancel = 2131232352;

  public static final int vector_car_note = 2131232355;

  public static final int vector_category = 2131232357;

  public static final int vector_chat_bubble = 2131232359;

  public static final int vector_check = 2131232360;

  /**
   * Set to 2131232363 in the static block, and vector_close to 2131232369. Both fall between
   * vector_check (2131232360) and vector_convenience_store (2131232371), with unused numbers on
   * either side.
   */
  public static final int vector_chevron_right_gray;

  public static final int vector_close;

  public static final int vector_convenience_store = 2131232371;

  public static final int vector_copy = 2131232372;

  public static final int vector_corporate = 2131232373;

  public static final int vector_current_location = 2131232376;

  public static final int vector_current_position_off = 2131232377;

  public static final int vector_current_position_on = 2131232378;

  public static final int vector_dark_mode = 2131232379;

  public static final int vector_day = 2131232380;

  public static final int vector_delete_circle;

  public static final int vector_delete_history = 2131232383;

  public static final int vector_dialpad = 2131232387;

  public static final int vector_directions = 2131232388;

  /**
   * These six fields follow the alphabetical order of their names, not the numeric order of the
   * digits in them: vector_displacement_51_125 holds 2131232394, above vector_displacement_401_549
   * at 2131232393.
   */
  public static final int vector_displacement_126_250 = 2131232391;

  public static final int vector_displacement_251_400 = 2131232392;

  public static final int vector_displacement_401_549 = 2131232393;

  public static final int vector_displacement_51_125 = 2131232394;

  public static final int vector_displacement_over_550 = 2131232395;

  public static final int vector_displacement_under_50 = 2131232396;

  public static final int vector_drag = 2131232398;

  public static final int vector_drive_log = 2131232399;

  public static final int vector_drop_down = 2131232400;

  public static final int vector_drop_up = 2131232401;

  public static final int vector_dropdown = 2131232402;

  public static final int vector_etc_card = 2131232404;

  public static final int vector_gas_station = 2131232417;

  public static final int vector_group = 2131232419;

  public static final int vector_help = 2131232427;

  public static final int vector_history = 2131232429;

  public static final int vector_house = 2131232431;

  public static final int vector_layers = 2131232440;

  public static final int vector_location = 2131232443;

  public static final int vector_location_icon = 2131232444;

  public static final int vector_location_icon_store = 2131232445;

  public static final int vector_login = 2131232446;

  public static final int vector_map = 2131232448;

  public static final int vector_map_change = 2131232450;

  public static final int vector_map_color = 2131232451;

  public static final int vector_map_scale_minus = 2131232454;

  public static final int vector_map_scale_plus = 2131232455;

  public static final int vector_map_search = 2131232456;

  /**
   * Set to 2131232462 in the static block, between vector_map_search (2131232456) and
   * vector_navigation (2131232491).
   */
  public static final int vector_microphone;

  public static final int vector_navigation = 2131232491;

  public static final int vector_night = 2131232493;

  public static final int vector_note_amount = 2131232495;

  public static final int vector_note_size = 2131232496;

  public static final int vector_notification = 2131232502;

  public static final int vector_notifications_active = 2131232503;

  public static final int vector_oil_barrel = 2131232506;

  public static final int vector_opinion = 2131232507;

  public static final int vector_other = 2131232509;

  public static final int vector_parking = 2131232511;

  public static final int vector_person = 2131232513;

  public static final int vector_plus_code = 2131232518;

  public static final int vector_point = 2131232519;

  public static final int vector_premium_tab = 2131232520;

  public static final int vector_radar = 2131232522;

  public static final int vector_road_traffic = 2131232529;

  public static final int vector_route_goal_large = 2131232532;

  public static final int vector_route_goal_medium = 2131232533;

  public static final int vector_route_goal_small = 2131232534;

  public static final int vector_route_start_large = 2131232535;

  public static final int vector_route_start_medium = 2131232536;

  public static final int vector_route_start_small = 2131232537;

  public static final int vector_route_tab = 2131232538;

  /**
   * The via10 entries come before via1 here and take the lower values 2131232539 to 2131232541, so
   * the via number in a name does not grow with the value.
   */
  public static final int vector_route_via10_large = 2131232539;

  public static final int vector_route_via10_medium = 2131232540;

  public static final int vector_route_via10_small = 2131232541;

  /**
   * From via1 to via9, each large, medium and small triple steps by three. vector_route_via1_large
   * is 2131232542, and adding 3 times (N minus 1) gives viaN_large; for N of 9 that is 2131232566,
   * the value declared for vector_route_via9_large.
   */
  public static final int vector_route_via1_large = 2131232542;

  public static final int vector_route_via1_medium = 2131232543;

  public static final int vector_route_via1_small = 2131232544;

  public static final int vector_route_via2_large = 2131232545;

  public static final int vector_route_via2_medium = 2131232546;

  public static final int vector_route_via2_small = 2131232547;

  public static final int vector_route_via3_large = 2131232548;

  public static final int vector_route_via3_medium = 2131232549;

  public static final int vector_route_via3_small = 2131232550;

  public static final int vector_route_via4_large = 2131232551;

  public static final int vector_route_via4_medium = 2131232552;

  public static final int vector_route_via4_small = 2131232553;

  public static final int vector_route_via5_large = 2131232554;

  public static final int vector_route_via5_medium = 2131232555;

  public static final int vector_route_via5_small = 2131232556;

  public static final int vector_route_via6_large = 2131232557;

  public static final int vector_route_via6_medium = 2131232558;

  public static final int vector_route_via6_small = 2131232559;

  public static final int vector_route_via7_large = 2131232560;

  public static final int vector_route_via7_medium = 2131232561;

  public static final int vector_route_via7_small = 2131232562;

  public static final int vector_route_via8_large = 2131232563;

  public static final int vector_route_via8_medium = 2131232564;

  public static final int vector_route_via8_small = 2131232565;

  public static final int vector_route_via9_large = 2131232566;

  public static final int vector_route_via9_medium = 2131232567;

  public static final int vector_route_via9_small = 2131232568;

  /**
   * Holds 2131232569, one above vector_route_via9_small. This is also what adding 27 to
   * vector_route_via1_large gives, so extending the via1-to-via9 offset pattern lands here and not
   * on any via10 field.
   */
  public static final int vector_route_via_large = 2131232569;

  public static final int vector_route_via_medium = 2131232570;

  /**
   * The three overflow fields are blank finals set to 2131232571, 2131232572 and 2131232573,
   * between vector_route_via_medium (2131232570) and vector_route_via_small (2131232574). When
   * another class reads one of them, this class is initialised first; reading a compile-time
   * constant here does not trigger that.
   */
  public static final int vector_route_via_overflow_large;

  public static final int vector_route_via_overflow_medium;

  public static final int vector_route_via_overflow_small;

  public static final int vector_route_via_small = 2131232574;

  public static final int vector_schedule = 2131232575;

  public static final int vector_search = 2131232576;

  public static final int vector_search_condition = 2131232577;

  public static final int vector_setting = 2131232582;

  public static final int vector_share = 2131232585;

  public static final int vector_star_empty = 2131232588;

  public static final int vector_star_my_list = 2131232589;

  public static final int vector_sunrise = 2131232593;

  public static final int vector_swap = 2131232594;

  public static final int vector_timer = 2131232599;

  public static final int vector_touring_road = 2131232600;

  public static final int vector_trafficmap = 2131232603;

  public static final int vector_trouble_call = 2131232609;

  public static final int vector_turn_360 = 2131232610;

  public static final int vector_video_library = 2131232617;

  public static final int vector_wc = 2131232619;

  public static final int vector_with_etc = 2131232621;

  public static final int vector_without_etc = 2131232622;

  /**
   * The largest value in the class, 2131232651, which is 16250996 below Integer.MAX_VALUE
   * (2147483647), so int arithmetic on these values has that much room before it overflows.
   */
  public static final int zoom_scale_direction_background = 2131232651;

  // Assigned at class initialisation, so these are not compile-time constants.
  static {
    // Each of the twelve blank finals gets its only assignment in this block, and the block runs
    // once, in textual order, when the class is initialised. Changing a number here reaches
    // callers without recompiling them; changing a number on an initialised declaration above
    // reaches only callers that are compiled again, because the others keep the old number inline.
    ic_arrow_down = 2131231055;
    ic_arrow_right_vector = 2131231056;
    ic_checkmark = 2131231122;
    ic_circle_delete = 2131231126;
    vector_arrow_back = 2131232330;
    vector_chevron_right_gray = 2131232363;
    vector_close = 2131232369;
    vector_delete_circle = 2131232382;
    vector_microphone = 2131232462;
    // These three assignments give the consecutive values 2131232571 to 2131232573, filling the
    // numbers between vector_route_via_medium and vector_route_via_small.
    vector_route_via_overflow_large = 2131232571;
    vector_route_via_overflow_medium = 2131232572;
    vector_route_via_overflow_small = 2131232573;
  }
}
