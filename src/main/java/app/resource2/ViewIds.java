/*
 * A flat table of named int identifiers: every field is a public static final int, and there are
 * no methods and no changing state. Most fields are compile-time constants, so a Java compiler
 * copies their values into any class that reads them, and such reads do not load this class. The
 * fields declared without a value get it in the static block at the end, so reading one of them
 * makes this class initialize first. Values rise as the names go on in character-code order, so
 * uppercase names come first and underscores sort after letters.
 */
package app.resource2;

/**
 * Declared final, so no type can extend the table. With no constructor written, Java supplies an
 * implicit public no-argument one, but an instance holds nothing, since every field is static and
 * is read through the class name.
 */
public final class ViewIds {
  /**
   * ALT opens the table with its smallest value, 2131361792. zoom_controller_view closes it with
   * 2131364026, so the whole table spans 2234 numbers. Uppercase names lead because 'A' through
   * 'Z' sort before every lowercase letter.
   */
  public static final int ALT = 2131361792;
  public static final int BOTTOM_END = 2131361793;
  public static final int BOTTOM_START = 2131361794;
  public static final int CTRL = 2131361795;
  /**
   * Values are not always consecutive. CTRL holds 2131361795 and FUNCTION holds 2131361798, and no
   * field here takes the two numbers between them. Code must not step from one field to the next
   * by adding 1.
   */
  public static final int FUNCTION = 2131361798;
  public static final int META = 2131361800;
  public static final int NO_DEBUG = 2131361801;
  public static final int SHIFT = 2131361802;
  public static final int SHOW_ALL = 2131361803;
  public static final int SHOW_PATH = 2131361804;
  public static final int SHOW_PROGRESS = 2131361805;
  public static final int SYM = 2131361806;
  public static final int TOP_END = 2131361807;
  public static final int TOP_START = 2131361808;
  /**
   * accelerate, 2131361815, is the first lowercase name. The gap after TOP_START, 2131361808, has
   * no field in this table, so the step from uppercase to lowercase names is not one apart.
   */
  public static final int accelerate = 2131361815;
  public static final int accessibility_action_clickable_span = 2131361816;
  /**
   * The 32 accessibility_custom_action fields fill 2131361817 to 2131361848 with no gap, in text
   * order of their names rather than by their numeric suffix. accessibility_custom_action_10 gets
   * 2131361819 and accessibility_custom_action_2 gets 2131361829. So suffix n cannot be reached by
   * adding n to the _0 value. Only _0 and _1 match that sum: _0 + 2 gives _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131361817;
  public static final int accessibility_custom_action_1 = 2131361818;
  public static final int accessibility_custom_action_10 = 2131361819;
  public static final int accessibility_custom_action_11 = 2131361820;
  public static final int accessibility_custom_action_12 = 2131361821;
  public static final int accessibility_custom_action_13 = 2131361822;
  public static final int accessibility_custom_action_14 = 2131361823;
  public static final int accessibility_custom_action_15 = 2131361824;
  public static final int accessibility_custom_action_16 = 2131361825;
  public static final int accessibility_custom_action_17 = 2131361826;
  public static final int accessibility_custom_action_18 = 2131361827;
  public static final int accessibility_custom_action_19 = 2131361828;
  /**
   * Ten slots after _1 because _10 through _19 sort between _1 and _2. Its value is 2131361829.
   */
  public static final int accessibility_custom_action_2 = 2131361829;
  public static final int accessibility_custom_action_20 = 2131361830;
  public static final int accessibility_custom_action_21 = 2131361831;
  public static final int accessibility_custom_action_22 = 2131361832;
  public static final int accessibility_custom_action_23 = 2131361833;
  public static final int accessibility_custom_action_24 = 2131361834;
  public static final int accessibility_custom_action_25 = 2131361835;
  public static final int accessibility_custom_action_26 = 2131361836;
  public static final int accessibility_custom_action_27 = 2131361837;
  public static final int accessibility_custom_action_28 = 2131361838;
  public static final int accessibility_custom_action_29 = 2131361839;
  public static final int accessibility_custom_action_3 = 2131361840;
  public static final int accessibility_custom_action_30 = 2131361841;
  public static final int accessibility_custom_action_31 = 2131361842;
  public static final int accessibility_custom_action_4 = 2131361843;
  public static final int accessibility_custom_action_5 = 2131361844;
  public static final int accessibility_custom_action_6 = 2131361845;
  public static final int accessibility_custom_action_7 = 2131361846;
  public static final int accessibility_custom_action_8 = 2131361847;
  public static final int accessibility_custom_action_9 = 2131361848;
  /**
   * In the names from action0 to actionUp, a digit sorts before uppercase letters, so action0
   * (2131361852) comes before actionDown (2131361853).
   */
  public static final int action0 = 2131361852;
  public static final int actionDown = 2131361853;
  public static final int actionDownUp = 2131361854;
  public static final int actionUp = 2131361855;
  /**
   * action_bar (2131361856) follows actionUp (2131361855) because underscore sorts after every
   * uppercase letter. From here the action_ names take values one apart up to action_divider,
   * 2131361865. action_image then jumps to 2131361875.
   */
  public static final int action_bar = 2131361856;
  public static final int action_bar_activity_content = 2131361857;
  public static final int action_bar_container = 2131361858;
  public static final int action_bar_root = 2131361859;
  public static final int action_bar_spinner = 2131361860;
  public static final int action_bar_subtitle = 2131361861;
  public static final int action_bar_title = 2131361862;
  public static final int action_container = 2131361863;
  public static final int action_context_bar = 2131361864;
  public static final int action_divider = 2131361865;
  public static final int action_image = 2131361875;
  public static final int action_menu_divider = 2131361876;
  public static final int action_menu_presenter = 2131361877;
  public static final int action_mode_bar = 2131361878;
  public static final int action_mode_bar_stub = 2131361879;
  public static final int action_mode_close_button = 2131361880;
  public static final int action_text = 2131361882;
  public static final int actions = 2131361883;
  public static final int activity_chooser_view_content = 2131361884;
  public static final int add = 2131361885;
  public static final int adjacent = 2131361896;
  public static final int adjust_height = 2131361897;
  public static final int adjust_width = 2131361898;
  public static final int after_tollgate_view = 2131361899;
  public static final int alertTitle = 2131361901;
  public static final int aligned = 2131361902;
  public static final int allStates = 2131361904;
  public static final int always = 2131361912;
  public static final int alwaysAllow = 2131361913;
  public static final int alwaysDisallow = 2131361914;
  public static final int androidx_compose_ui_view_composition_context = 2131361920;
  public static final int androidx_window_activity_scope = 2131361921;
  public static final int animateToEnd = 2131361922;
  public static final int animateToStart = 2131361923;
  public static final int antiClockwise = 2131361924;
  public static final int anticipate = 2131361925;
  public static final int arc = 2131361926;
  public static final int area_name = 2131361929;
  public static final int around_search = 2131361934;
  public static final int arrival_time = 2131361935;
  /**
   * Blank final. The static block gives it 2131361936, between arrival_time (2131361935) and
   * arrival_time_type (2131361938). Because it is not a constant expression, it cannot label a
   * switch case or fill an annotation element. Each read goes to this class at run time rather
   * than to a copied value.
   */
  public static final int arrival_time_layout;
  public static final int arrival_time_type = 2131361938;
  public static final int arrived_time_label = 2131361939;
  public static final int arrived_time_suffix = 2131361940;
  public static final int arrow_direction = 2131361941;
  public static final int asConfigured = 2131361942;
  public static final int async = 2131361943;
  public static final int auto = 2131361944;
  public static final int autoComplete = 2131361945;
  public static final int autoCompleteToEnd = 2131361946;
  public static final int autoCompleteToStart = 2131361947;
  /**
   * Blank final, assigned 2131361975 in the static block. That puts it after autoCompleteToStart
   * (2131361947) and one below baseline (2131361976).
   */
  public static final int barrier;
  public static final int baseline = 2131361976;
  public static final int beginning = 2131361978;
  public static final int bestChoice = 2131361979;
  public static final int blocking = 2131361980;
  public static final int blue_signboard = 2131361981;
  public static final int bottom = 2131361983;
  public static final int bottomToTop = 2131361984;
  /**
   * Blank final set to 2131361987 in the static block, between bottomToTop (2131361984) and bounce
   * (2131361988). Readers of it trigger initialization of this class, while readers of its
   * constant neighbors do not.
   */
  public static final int bottom_space;
  public static final int bounce = 2131361988;
  /**
   * The browser_actions fields take the consecutive values 2131361992 through 2131361996.
   */
  public static final int browser_actions_header_text = 2131361992;
  public static final int browser_actions_menu_item_icon = 2131361993;
  public static final int browser_actions_menu_item_text = 2131361994;
  public static final int browser_actions_menu_items = 2131361995;
  public static final int browser_actions_menu_view = 2131361996;
  public static final int buttonPanel = 2131362004;
  public static final int callMeasure = 2131362008;
  public static final int cancel_action = 2131362009;
  public static final int cancel_button = 2131362010;
  public static final int carryVelocity = 2131362015;
  public static final int center = 2131362033;
  public static final int centerCrop = 2131362034;
  public static final int centerInside = 2131362035;
  public static final int chain = 2131362038;
  public static final int chain2 = 2131362039;
  public static final int change_road_type_view = 2131362041;
  public static final int check_intersection_large_image_area_tap = 2131362050;
  public static final int checkbox = 2131362051;
  public static final int checked = 2131362052;
  public static final int chronometer = 2131362054;
  public static final int circle_center = 2131362055;
  public static final int circular = 2131362056;
  public static final int clear_text = 2131362071;
  public static final int clockwise = 2131362074;
  public static final int closest = 2131362078;
  public static final int collapseActionView = 2131362080;
  public static final int common_balloon_close = 2131362082;
  public static final int common_balloon_message = 2131362083;
  public static final int common_balloon_title = 2131362084;
  /**
   * Blank final. The static block assigns 2131362085, one above common_balloon_title (2131362084)
   * and one below compass_direction_view (2131362086).
   */
  public static final int compass_base;
  public static final int compass_direction_view = 2131362086;
  /**
   * Blank final set to 2131362087 in the static block. It follows compass_direction_view at
   * 2131362086.
   */
  public static final int compass_footer;
  /**
   * Blank final given 2131362088 in the static block. The next field,
   * compose_view_saveable_id_tag, jumps to 2131362091.
   */
  public static final int compass_header;
  public static final int compose_view_saveable_id_tag = 2131362091;
  public static final int compress = 2131362092;
  public static final int confirm_button = 2131362093;
  public static final int constraint = 2131362094;
  public static final int consume_window_insets_tag = 2131362098;
  public static final int container = 2131362099;
  public static final int content = 2131362100;
  public static final int contentPanel = 2131362101;
  public static final int contiguous = 2131362115;
  public static final int continuousVelocity = 2131362116;
  public static final int coordinator = 2131362118;
  public static final int cos = 2131362119;
  public static final int counterclockwise = 2131362121;
  public static final int cradle = 2131362122;
  public static final int currentState = 2131362125;
  public static final int current_position_fab = 2131362127;
  public static final int current_time_view = 2131362130;
  public static final int custom = 2131362133;
  public static final int customPanel = 2131362134;
  public static final int cut = 2131362136;
  public static final int dark = 2131362137;
  public static final int dataBinding = 2131362138;
  public static final int data_binding_tag = 2131362139;
  public static final int data_save_mark = 2131362140;
  public static final int date_picker_actions = 2131362144;
  public static final int decelerate = 2131362149;
  public static final int decelerateAndComplete = 2131362150;
  public static final int decor_content_parent = 2131362152;
  public static final int default_activity_button = 2131362153;
  public static final int deltaRelative = 2131362156;
  public static final int design_bottom_sheet = 2131362158;
  public static final int design_menu_item_action_area = 2131362159;
  public static final int design_menu_item_action_area_stub = 2131362160;
  public static final int design_menu_item_text = 2131362161;
  public static final int design_navigation_view = 2131362162;
  /**
   * Blank final assigned 2131362168 in the static block, between design_navigation_view
   * (2131362162) and dialog_button (2131362169).
   */
  public static final int detour_route_suggest_message;
  public static final int dialog_button = 2131362169;
  public static final int diesel_price = 2131362207;
  public static final int direction_image = 2131362212;
  public static final int disableHome = 2131362214;
  public static final int disjoint = 2131362220;
  public static final int distance = 2131362221;
  public static final int distance_from_current = 2131362223;
  public static final int distance_name = 2131362224;
  public static final int distance_view = 2131362225;
  public static final int distance_view_unit = 2131362226;
  public static final int distance_view_with_indention = 2131362227;
  public static final int distance_view_with_indention_unit = 2131362228;
  /**
   * Blank final given 2131362229 in the static block. It lies between
   * distance_view_with_indention_unit (2131362228) and divider_type (2131362230), so the three
   * values are consecutive.
   */
  public static final int divider;
  public static final int divider_type = 2131362230;
  public static final int dragAnticlockwise = 2131362231;
  public static final int dragClockwise = 2131362232;
  public static final int dragDown = 2131362233;
  public static final int dragEnd = 2131362234;
  public static final int dragLeft = 2131362235;
  public static final int dragRight = 2131362236;
  public static final int dragStart = 2131362237;
  public static final int dragUp = 2131362238;
  public static final int drag_capture_button = 2131362239;
  public static final int draggable = 2131362240;
  public static final int dropdown_menu = 2131362241;
  public static final int dynamic = 2131362242;
  public static final int easeIn = 2131362243;
  public static final int easeInOut = 2131362244;
  public static final int easeOut = 2131362245;
  public static final int east = 2131362246;
  public static final int edge = 2131362248;
  public static final int edit_query = 2131362249;
  public static final int edit_text_id = 2131362251;
  public static final int elastic = 2131362252;
  public static final int embed = 2131362253;
  public static final int emergency_call_button_view = 2131362254;
  public static final int end = 2131362255;
  public static final int endToStart = 2131362256;
  public static final int end_button = 2131362257;
  public static final int end_navigation_button = 2131362260;
  public static final int end_padder = 2131362261;
  public static final int escape = 2131362266;
  public static final int event_traffic_event_confirm = 2131362270;
  public static final int event_traffic_event_name = 2131362271;
  public static final int exact_coord_name = 2131362276;
  public static final int expand_activities_button = 2131362280;
  public static final int expand_info = 2131362281;
  public static final int expanded_menu = 2131362282;
  public static final int express_guide_list_item = 2131362289;
  public static final int fade = 2131362303;
  public static final int feature_course_spot_marker_icon = 2131362306;
  public static final int feature_course_spot_marker_number = 2131362307;
  public static final int fill = 2131362311;
  public static final int filled = 2131362314;
  public static final int fitCenter = 2131362316;
  public static final int fitEnd = 2131362317;
  public static final int fitStart = 2131362318;
  public static final int fitXY = 2131362320;
  public static final int fixed = 2131362321;
  public static final int flip = 2131362322;
  public static final int floating = 2131362323;
  /**
   * Blank final set to 2131362332 in the static block, between floating (2131362323) and forever
   * (2131362333).
   */
  public static final int footer_space;
  public static final int forever = 2131362333;
  public static final int fragment_container_view_tag = 2131362353;
  public static final int free_word_tutorial_balloon = 2131362480;
  public static final int frost = 2131362481;
  public static final int fullscreen_header = 2131362482;
  public static final int gage_info_text = 2131362502;
  /**
   * Blank final, 2131362503 from the static block, directly after gage_info_text (2131362502).
   */
  public static final int gage_info_zero;
  public static final int gas_price_filter_area = 2131362516;
  public static final int gas_price_filter_view = 2131362517;
  public static final int gas_price_legend = 2131362519;
  /**
   * Blank final assigned 2131362523 in the static block. With gas_price_usage_image at 2131362524
   * and gas_price_usage_lv1 at 2131362525, the run is unbroken.
   */
  public static final int gas_price_usage_dot;
  /**
   * Blank final given 2131362524 in the static block.
   */
  public static final int gas_price_usage_image;
  /**
   * The four lv fields hold 2131362525 to 2131362528 in suffix order. Single digits sort in
   * numeric order, unlike the two-digit accessibility suffixes.
   */
  public static final int gas_price_usage_lv1 = 2131362525;
  public static final int gas_price_usage_lv2 = 2131362526;
  public static final int gas_price_usage_lv3 = 2131362527;
  public static final int gas_price_usage_lv4 = 2131362528;
  public static final int gas_price_view_parts = 2131362529;
  public static final int gas_price_view_parts_area = 2131362530;
  public static final int gas_stand_address_name = 2131362533;
  public static final int gas_stand_distance = 2131362534;
  public static final int gas_stand_name = 2131362540;
  public static final int gas_stand_price = 2131362541;
  /**
   * Blank final set to 2131362548 in the static block. It comes after gas_stand_price (2131362541)
   * and before gas_stand_price_update_time (2131362549).
   */
  public static final int gas_stand_price_unit;
  public static final int gas_stand_price_update_time = 2131362549;
  public static final int gas_stand_view_pager = 2131362550;
  public static final int ghost_view = 2131362553;
  public static final int ghost_view_holder = 2131362554;
  public static final int glide_custom_view_target_tag = 2131362555;
  public static final int goal_info_arrival_time = 2131362556;
  public static final int goal_info_remaining_distance = 2131362557;
  public static final int gone = 2131362559;
  /**
   * Blank final with value 2131362560 from the static block, between gone (2131362559) and
   * group_divider (2131362564).
   */
  public static final int gp_list;
  public static final int group_divider = 2131362564;
  /**
   * Blank final assigned 2131362620 in the static block, one below guide_info_sub (2131362621).
   */
  public static final int guide_info;
  public static final int guide_info_sub = 2131362621;
  public static final int guide_point_distance = 2131362622;
  public static final int header_area = 2131362627;
  public static final int header_shortcut_icon = 2131362631;
  public static final int header_shortcut_text = 2131362632;
  public static final int header_title = 2131362633;
  public static final int heat_map_button_off = 2131362634;
  public static final int heat_map_button_on = 2131362635;
  public static final int hide_graphics_layer_in_inspector_tag = 2131362639;
  public static final int hide_ime_id = 2131362640;
  public static final int hide_in_inspector_tag = 2131362641;
  public static final int highoctane_price = 2131362643;
  /**
   * Blank final given 2131362647 in the static block, between highoctane_price (2131362643) and
   * highway_navi_guide_mode_guide_image_switch_button (2131362648).
   */
  public static final int highway_navi_guide_image_ratio;
  public static final int highway_navi_guide_mode_guide_image_switch_button = 2131362648;
  public static final int highway_navi_map_mode_guide_image_button = 2131362649;
  public static final int highway_navi_map_mode_guide_image_switch_button = 2131362650;
  public static final int highway_navi_target_guide_parts = 2131362651;
  /**
   * Blank final set to 2131362652 in the static block, after highway_navi_target_guide_parts
   * (2131362651) and before highway_top_area (2131362654).
   */
  public static final int highway_navi_top_area_ratio;
  public static final int highway_top_area = 2131362654;
  public static final int highway_top_area_motion_layout = 2131362655;
  public static final int home = 2131362662;
  public static final int homeAsUp = 2131362663;
  public static final int honorRequest = 2131362664;
  public static final int hook_turn_icon = 2131362665;
  public static final int hook_turn_text = 2131362666;
  public static final int horizontal = 2131362667;
  public static final int horizontal_only = 2131362668;
  public static final int ic_close = 2131362681;
  public static final int ic_gas_price_graph = 2131362683;
  public static final int ic_name = 2131362685;
  public static final int icon = 2131362687;
  public static final int icon_expand = 2131362689;
  public static final int icon_group = 2131362690;
  public static final int icon_only = 2131362691;
  /**
   * Blank final holding 2131362692 from the static block, between icon_only (2131362691) and
   * icon_spot_detail (2131362693).
   */
  public static final int icon_scroll;
  public static final int icon_spot_detail = 2131362693;
  public static final int ifRoom = 2131362694;
  public static final int ignore = 2131362695;
  public static final int ignoreRequest = 2131362696;
  public static final int image = 2131362697;
  public static final int immediateStop = 2131362701;
  public static final int included = 2131362703;
  public static final int indeterminate = 2131362704;
  public static final int info = 2131362705;
  public static final int inspection_slot_table_set = 2131362708;
  public static final int inter_name = 2131362709;
  public static final int intersection_lane_info = 2131362713;
  public static final int intersection_large_image_area = 2131362714;
  public static final int intersection_large_image_direction_name_area = 2131362715;
  public static final int intersection_large_image_expand_info = 2131362716;
  public static final int intersection_large_image_guide_info_area = 2131362717;
  public static final int intersection_large_image_lane_info = 2131362718;
  public static final int intersection_large_image_lane_info_area = 2131362719;
  public static final int intersection_large_image_layout = 2131362720;
  public static final int intersection_layout = 2131362721;
  public static final int intersection_map = 2131362722;
  public static final int intersection_name = 2131362723;
  public static final int invisible = 2131362742;
  public static final int inward = 2131362743;
  public static final int italic = 2131362746;
  public static final int item_touch_helper_previous_elevation = 2131362775;
  public static final int jumpToEnd = 2131362778;
  public static final int jumpToStart = 2131362779;
  public static final int labeled = 2131362780;
  public static final int layout = 2131362787;
  public static final int layout_guide_list = 2131362788;
  public static final int layout_header_shortcut = 2131362789;
  public static final int left = 2131362790;
  public static final int leftToRight = 2131362791;
  public static final int legacy = 2131362792;
  public static final int light = 2131362798;
  public static final int line1 = 2131362800;
  public static final int line3 = 2131362801;
  public static final int linear = 2131362802;
  /**
   * Blank final set to 2131362805 in the static block. listMode (2131362806) follows it because
   * uppercase 'M' sorts after the end of the shorter name "list".
   */
  public static final int list;
  public static final int listMode = 2131362806;
  public static final int list_item = 2131362807;
  public static final int locale = 2131362815;
  public static final int location_info = 2131362816;
  public static final int ltr = 2131362819;
  public static final int m3_side_sheet = 2131362820;
  /**
   * Blank final assigned 2131362821 in the static block, between m3_side_sheet (2131362820) and
   * map_compass_base (2131362824).
   */
  public static final int main_menu_space;
  public static final int map_compass_base = 2131362824;
  public static final int map_compass_view = 2131362825;
  public static final int map_fragment = 2131362831;
  public static final int map_header_free_word_box = 2131362832;
  public static final int map_layout_group_drive_callout_base_frame = 2131362833;
  public static final int map_layout_group_drive_callout_frame = 2131362834;
  public static final int map_layout_group_drive_callout_member_arrival_time = 2131362835;
  public static final int map_layout_group_drive_callout_member_name = 2131362836;
  public static final int map_layout_group_drive_callout_member_status = 2131362837;
  public static final int map_layout_rally_present_spot_callout_image = 2131362838;
  public static final int map_layout_rally_present_spot_callout_text = 2131362839;
  public static final int map_menu_button = 2131362841;
  public static final int map_my_spot_name_text = 2131362849;
  public static final int map_spot_gas_price_image = 2131362854;
  public static final int map_spot_gas_price_text = 2131362855;
  public static final int map_spot_tourism_catch_copy = 2131362860;
  public static final int map_spot_tourism_image = 2131362861;
  public static final int map_spot_tourism_pin = 2131362862;
  public static final int map_spot_tourism_title = 2131362863;
  public static final int map_switch_button = 2131362864;
  public static final int map_typhoon_footer = 2131362865;
  public static final int markup_balloon_text = 2131362872;
  public static final int marquee = 2131362873;
  public static final int masked = 2131362875;
  public static final int match_constraint = 2131362876;
  public static final int match_parent = 2131362877;
  /**
   * The material_clock, material_ text and material_timepicker fields take consecutive values from
   * 2131362878 up to material_value_index at 2131362897.
   */
  public static final int material_clock_display = 2131362878;
  public static final int material_clock_display_and_toggle = 2131362879;
  public static final int material_clock_face = 2131362880;
  public static final int material_clock_hand = 2131362881;
  public static final int material_clock_level = 2131362882;
  public static final int material_clock_period_am_button = 2131362883;
  public static final int material_clock_period_pm_button = 2131362884;
  public static final int material_clock_period_toggle = 2131362885;
  public static final int material_hour_text_input = 2131362886;
  public static final int material_hour_tv = 2131362887;
  public static final int material_label = 2131362888;
  public static final int material_minute_text_input = 2131362889;
  public static final int material_minute_tv = 2131362890;
  public static final int material_textinput_timepicker = 2131362891;
  public static final int material_timepicker_cancel_button = 2131362892;
  public static final int material_timepicker_container = 2131362893;
  public static final int material_timepicker_mode_button = 2131362894;
  public static final int material_timepicker_ok_button = 2131362895;
  public static final int material_timepicker_view = 2131362896;
  public static final int material_value_index = 2131362897;
  public static final int matrix = 2131362898;
  /**
   * The md_ fields run one apart from 2131362902 to 2131362917, in character-code order.
   * Uppercase-led suffixes such as md_buttonDefaultNegative therefore precede lowercase ones such
   * as md_content.
   */
  public static final int md_buttonDefaultNegative = 2131362902;
  public static final int md_buttonDefaultNeutral = 2131362903;
  public static final int md_buttonDefaultPositive = 2131362904;
  public static final int md_content = 2131362905;
  public static final int md_contentListViewFrame = 2131362906;
  public static final int md_contentRecyclerView = 2131362907;
  public static final int md_contentScrollView = 2131362908;
  public static final int md_control = 2131362909;
  public static final int md_customViewFrame = 2131362910;
  public static final int md_icon = 2131362911;
  public static final int md_label = 2131362912;
  public static final int md_minMax = 2131362913;
  public static final int md_promptCheckbox = 2131362914;
  public static final int md_root = 2131362915;
  public static final int md_title = 2131362916;
  public static final int md_titleFrame = 2131362917;
  public static final int media_actions = 2131362918;
  public static final int message = 2131362944;
  public static final int middle = 2131362947;
  public static final int mini = 2131362948;
  public static final int mini_velocity = 2131362949;
  public static final int month_grid = 2131362954;
  public static final int month_navigation_bar = 2131362955;
  public static final int month_navigation_fragment_toggle = 2131362956;
  public static final int month_navigation_next = 2131362957;
  public static final int month_navigation_previous = 2131362958;
  public static final int month_title = 2131362959;
  public static final int most_cheap_ribbon = 2131362960;
  public static final int most_recent_intersection_distance = 2131362961;
  public static final int most_recent_intersection_distance_background = 2131362962;
  public static final int most_recent_intersection_lane_info = 2131362963;
  public static final int motion_base = 2131362964;
  /**
   * The mtrl_ fields occupy 2131362967 to 2131362989 with no gap.
   */
  public static final int mtrl_anchor_parent = 2131362967;
  public static final int mtrl_calendar_day_selector_frame = 2131362968;
  public static final int mtrl_calendar_days_of_week = 2131362969;
  public static final int mtrl_calendar_frame = 2131362970;
  public static final int mtrl_calendar_main_pane = 2131362971;
  public static final int mtrl_calendar_months = 2131362972;
  public static final int mtrl_calendar_selection_frame = 2131362973;
  public static final int mtrl_calendar_text_input_frame = 2131362974;
  public static final int mtrl_calendar_year_selector_frame = 2131362975;
  public static final int mtrl_card_checked_layer_id = 2131362976;
  public static final int mtrl_child_content_container = 2131362977;
  public static final int mtrl_internal_children_alpha_tag = 2131362978;
  public static final int mtrl_motion_snapshot_view = 2131362979;
  public static final int mtrl_picker_fullscreen = 2131362980;
  public static final int mtrl_picker_header = 2131362981;
  public static final int mtrl_picker_header_selection_text = 2131362982;
  public static final int mtrl_picker_header_title_and_selection = 2131362983;
  public static final int mtrl_picker_header_toggle = 2131362984;
  public static final int mtrl_picker_text_input_date = 2131362985;
  public static final int mtrl_picker_text_input_range_end = 2131362986;
  public static final int mtrl_picker_text_input_range_start = 2131362987;
  public static final int mtrl_picker_title_text = 2131362988;
  public static final int mtrl_view_tag_bottom_padding = 2131362989;
  public static final int multiply = 2131362990;
  public static final int my_spot = 2131363029;
  public static final int nav_controller_view_tag = 2131363136;
  public static final int nav_host_fragment_container = 2131363137;
  public static final int navi_arrow_dir = 2131363138;
  /**
   * Blank final set to 2131363139 in the static block, between navi_arrow_dir (2131363138) and
   * navi_distance_to_direct_goal (2131363140).
   */
  public static final int navi_current;
  public static final int navi_distance_to_direct_goal = 2131363140;
  public static final int navi_footer_goal_info = 2131363141;
  public static final int navi_footer_street = 2131363142;
  /**
   * Blank final given 2131363149 in the static block. It follows navi_footer_street (2131363142).
   */
  public static final int navi_goal_dir;
  /**
   * Blank final assigned 2131363150 in the static block. navi_two_ahead_intersection_info_space
   * follows at 2131363158.
   */
  public static final int navi_info;
  public static final int navi_two_ahead_intersection_info_space = 2131363158;
  public static final int navigation_bar_item_active_indicator_view = 2131363160;
  public static final int navigation_bar_item_icon_container = 2131363161;
  public static final int navigation_bar_item_icon_view = 2131363162;
  public static final int navigation_bar_item_labels_group = 2131363163;
  public static final int navigation_bar_item_large_label_view = 2131363164;
  public static final int navigation_bar_item_small_label_view = 2131363165;
  public static final int navigation_header_container = 2131363166;
  /**
   * Blank final set to 2131363169 in the static block, between navigation_header_container
   * (2131363166) and naviparts_emergency_call_overlay (2131363170).
   */
  public static final int naviparts_container;
  public static final int naviparts_emergency_call_overlay = 2131363170;
  public static final int naviparts_gas_price_filter_view_24_open_hour = 2131363172;
  public static final int naviparts_gas_price_filter_view_fuel_price_filter_type = 2131363173;
  public static final int naviparts_gas_price_filter_view_gas_price_update_date_filter_type = 2131363174;
  public static final int naviparts_gas_price_filter_view_member_price_filter_type = 2131363175;
  public static final int naviparts_rain_overlay = 2131363176;
  public static final int needle = 2131363178;
  public static final int never = 2131363180;
  public static final int neverCompleteToEnd = 2131363181;
  public static final int neverCompleteToStart = 2131363182;
  public static final int next_destination_direction_image = 2131363185;
  public static final int next_destination_distance = 2131363186;
  /**
   * Blank final with 2131363187 from the static block, between next_destination_distance
   * (2131363186) and next_destination_info (2131363188).
   */
  public static final int next_destination_district_name_compose;
  public static final int next_destination_info = 2131363188;
  public static final int next_destination_lane_info_area = 2131363189;
  public static final int next_destination_name = 2131363190;
  /**
   * Blank final assigned 2131363191 in the static block, one above next_destination_name
   * (2131363190).
   */
  public static final int next_destination_name_compose;
  public static final int next_guide_info_area = 2131363192;
  public static final int next_guide_point_destination_distance = 2131363193;
  public static final int next_guide_point_destination_name = 2131363194;
  public static final int next_guide_point_direction_image = 2131363195;
  public static final int next_intersection_lane_info = 2131363196;
  public static final int noState = 2131363198;
  public static final int none = 2131363203;
  public static final int normal = 2131363205;
  /**
   * Blank final given 2131363207 in the static block. It follows normal at 2131363205.
   */
  public static final int normal_navi_guide_image_ratio;
  public static final int normal_navi_guide_mode_guide_image_switch_button = 2131363208;
  public static final int normal_navi_map_mode_guide_image_button = 2131363209;
  public static final int normal_navi_map_mode_guide_image_switch_button = 2131363210;
  /**
   * Blank final set to 2131363211 in the static block, just below normal_top_area (2131363212).
   */
  public static final int normal_navi_top_area_ratio;
  public static final int normal_top_area = 2131363212;
  public static final int north = 2131363213;
  public static final int notification_background = 2131363214;
  public static final int notification_main_column = 2131363215;
  public static final int notification_main_column_container = 2131363216;
  public static final int off = 2131363217;
  public static final int off_ic_distance = 2131363218;
  /**
   * Blank final assigned 2131363219 in the static block. Together with off_ic_image and
   * off_ic_motion_base it fills 2131363219 to 2131363221, between off_ic_distance (2131363218) and
   * off_ic_name (2131363222).
   */
  public static final int off_ic_icon;
  /**
   * Blank final, 2131363220 from the static block.
   */
  public static final int off_ic_image;
  /**
   * Blank final, 2131363221 from the static block.
   */
  public static final int off_ic_motion_base;
  public static final int off_ic_name = 2131363222;
  public static final int off_ic_time = 2131363223;
  public static final int off_ic_view = 2131363224;
  public static final int offline_dialog_advertiser_name = 2131363226;
  public static final int offline_dialog_image = 2131363227;
  public static final int offline_dialog_text = 2131363228;
  public static final int on = 2131363230;
  public static final int onAttachStateChangeListener = 2131363231;
  public static final int onDateChanged = 2131363232;
  /**
   * open_search_bar_text_view and the open_search_view_ fields hold the consecutive values
   * 2131363234 through 2131363247.
   */
  public static final int open_search_bar_text_view = 2131363234;
  public static final int open_search_view_background = 2131363235;
  public static final int open_search_view_clear_button = 2131363236;
  public static final int open_search_view_content_container = 2131363237;
  public static final int open_search_view_divider = 2131363238;
  public static final int open_search_view_dummy_toolbar = 2131363239;
  public static final int open_search_view_edit_text = 2131363240;
  public static final int open_search_view_header_container = 2131363241;
  public static final int open_search_view_root = 2131363242;
  public static final int open_search_view_scrim = 2131363243;
  public static final int open_search_view_search_prefix = 2131363244;
  public static final int open_search_view_status_bar_spacer = 2131363245;
  public static final int open_search_view_toolbar = 2131363246;
  public static final int open_search_view_toolbar_container = 2131363247;
  public static final int opened_menu_area = 2131363248;
  public static final int outline = 2131363262;
  public static final int outward = 2131363263;
  public static final int overshoot = 2131363264;
  public static final int packed = 2131363265;
  public static final int parallax = 2131363269;
  public static final int parent = 2131363270;
  public static final int parentPanel = 2131363271;
  public static final int parentRelative = 2131363272;
  public static final int parent_matrix = 2131363273;
  public static final int parking_callout_text = 2131363277;
  public static final int parking_icon = 2131363279;
  public static final int parking_icon_with_status = 2131363280;
  public static final int parking_status = 2131363282;
  public static final int password_toggle = 2131363283;
  public static final int path = 2131363284;
  public static final int pathRelative = 2131363285;
  public static final int pause = 2131363286;
  public static final int percent = 2131363288;
  public static final int pin = 2131363289;
  public static final int position = 2131363292;
  public static final int postLayout = 2131363295;
  public static final int premium_banner = 2131363298;
  public static final int pressed = 2131363299;
  public static final int price = 2131363301;
  public static final int price_text = 2131363302;
  /**
   * Blank final set to 2131363303 in the static block, after price_text (2131363302) and before
   * progress (2131363307).
   */
  public static final int price_unit;
  public static final int progress = 2131363307;
  public static final int progress_circular = 2131363308;
  public static final int progress_horizontal = 2131363309;
  public static final int progress_message = 2131363311;
  public static final int progress_shape = 2131363312;
  public static final int quick_go = 2131363317;
  public static final int quick_route_search_btn = 2131363319;
  public static final int radio = 2131363320;
  public static final int rainfall_date = 2131363322;
  public static final int rainfall_flooded_icon_switch = 2131363323;
  public static final int rainfall_seek_bar_box_include = 2131363324;
  /**
   * Blank final given 2131363325 in the static block, between rainfall_seek_bar_box_include
   * (2131363324) and rainfall_seek_recyclerview (2131363326).
   */
  public static final int rainfall_seek_baseline_view;
  public static final int rainfall_seek_recyclerview = 2131363326;
  public static final int rainfall_slider = 2131363328;
  public static final int rainfall_time = 2131363329;
  /**
   * Blank final set to 2131363330 in the static block, between rainfall_time (2131363329) and
   * rainfall_time_suffix (2131363331).
   */
  public static final int rainfall_time_box;
  public static final int rainfall_time_suffix = 2131363331;
  /**
   * Blank final assigned 2131363332 in the static block, just after rainfall_time_suffix
   * (2131363331).
   */
  public static final int rainfall_usage_guide;
  public static final int realtime_reroute_distance = 2131363335;
  public static final int rectangles = 2131363337;
  /**
   * Blank final given 2131363340 in the static block, between rectangles (2131363337) and
   * regular_price (2131363346).
   */
  public static final int reflect_setting;
  public static final int regular_price = 2131363346;
  public static final int remain_time = 2131363352;
  public static final int remaining_dis_text = 2131363353;
  public static final int remaining_dis_unit = 2131363354;
  public static final int report_drawn = 2131363355;
  public static final int reverseSawtooth = 2131363364;
  public static final int right = 2131363374;
  public static final int rightToLeft = 2131363375;
  public static final int right_icon = 2131363376;
  public static final int right_side = 2131363377;
  public static final int root = 2131363380;
  public static final int rounded = 2131363381;
  public static final int route_compare_map_parts = 2131363385;
  public static final int route_custom_select_ic_board_callout = 2131363386;
  public static final int route_custom_select_ic_callout = 2131363387;
  public static final int route_simulataion_bottom_menu = 2131363415;
  public static final int route_simulation_seek_bar = 2131363416;
  public static final int row_index_key = 2131363428;
  public static final int rtl = 2131363429;
  public static final int save_non_transition_alpha = 2131363440;
  public static final int save_overlay_view = 2131363441;
  public static final int sawtooth = 2131363443;
  public static final int scale = 2131363444;
  public static final int screen = 2131363452;
  public static final int scrollIndicatorDown = 2131363457;
  public static final int scrollIndicatorUp = 2131363458;
  public static final int scrollView = 2131363459;
  public static final int scrollable = 2131363460;
  public static final int search_badge = 2131363462;
  public static final int search_bar = 2131363463;
  public static final int search_button = 2131363464;
  public static final int search_close_btn = 2131363465;
  public static final int search_edit_frame = 2131363466;
  public static final int search_go_btn = 2131363467;
  public static final int search_mag_icon = 2131363470;
  public static final int search_name = 2131363471;
  public static final int search_plate = 2131363472;
  public static final int search_src_text = 2131363475;
  public static final int search_voice_btn = 2131363477;
  public static final int select_dialog_listview = 2131363480;
  public static final int selected = 2131363481;
  public static final int selection_type = 2131363483;
  public static final int sharedValueSet = 2131363499;
  public static final int sharedValueUnset = 2131363500;
  public static final int shortcut = 2131363501;
  public static final int showCustom = 2131363502;
  public static final int showHome = 2131363503;
  public static final int showTitle = 2131363504;
  public static final int simple_text_callout_text1 = 2131363509;
  public static final int simple_text_callout_text2 = 2131363510;
  public static final int simple_text_callout_text3 = 2131363511;
  public static final int simple_text_callout_text4 = 2131363512;
  public static final int sin = 2131363513;
  public static final int skipped = 2131363515;
  public static final int slide = 2131363516;
  /**
   * Blank final set to 2131363517 in the static block. With slide (2131363516) and slide_in_start
   * (2131363518) the three are consecutive.
   */
  public static final int slide_in_end;
  public static final int slide_in_start = 2131363518;
  public static final int sliding_pane_detail_container = 2131363519;
  public static final int sliding_pane_layout = 2131363520;
  public static final int snackbar_action = 2131363523;
  public static final int snackbar_text = 2131363524;
  public static final int snow_cover_close = 2131363527;
  public static final int snow_depth_view = 2131363528;
  public static final int south = 2131363531;
  public static final int spacer = 2131363533;
  public static final int special_effects_controller_view_tag = 2131363534;
  public static final int speed_limit_image = 2131363537;
  public static final int speed_limit_view = 2131363538;
  public static final int speed_up = 2131363539;
  public static final int speed_value = 2131363540;
  public static final int spline = 2131363541;
  public static final int split_action_bar = 2131363542;
  public static final int spot_name = 2131363566;
  public static final int spot_search_go = 2131363570;
  public static final int spot_type = 2131363580;
  public static final int spread = 2131363582;
  public static final int spread_inside = 2131363583;
  public static final int spring = 2131363584;
  public static final int square = 2131363585;
  public static final int src_atop = 2131363586;
  public static final int src_in = 2131363587;
  public static final int src_over = 2131363588;
  public static final int standard = 2131363589;
  public static final int start = 2131363590;
  public static final int startHorizontal = 2131363591;
  public static final int startToEnd = 2131363594;
  public static final int startVertical = 2131363595;
  public static final int staticLayout = 2131363600;
  public static final int staticPostLayout = 2131363601;
  public static final int status = 2131363605;
  public static final int status_bar_latest_event_content = 2131363607;
  public static final int stop = 2131363609;
  public static final int street_name = 2131363611;
  public static final int street_name_view = 2131363612;
  public static final int street_view = 2131363613;
  public static final int stretch = 2131363614;
  public static final int submenuarrow = 2131363619;
  public static final int submit_area = 2131363620;
  public static final int suggest_detour_route_action = 2131363621;
  /**
   * Blank final assigned 2131363622 in the static block, right after suggest_detour_route_action
   * (2131363621).
   */
  public static final int suggest_detour_route_map;
  /**
   * Blank final given 2131363623 in the static block.
   */
  public static final int suggest_detour_route_map_base;
  /**
   * Blank final set to 2131363624 in the static block. The suggest_new_route fields that follow
   * run one apart up to suggest_new_route_view at 2131363635.
   */
  public static final int suggest_new_route_action;
  /**
   * Unlike the blank finals around it, this field is a compile-time constant, 2131363625. Readers
   * get the value copied in at compile time, and switch cases may use it.
   */
  public static final int suggest_new_route_callout_diff_time = 2131363625;
  /**
   * Blank final, 2131363626 from the static block.
   */
  public static final int suggest_new_route_header;
  /**
   * Blank final, 2131363627 from the static block.
   */
  public static final int suggest_new_route_layout;
  /**
   * Blank final, 2131363628 from the static block.
   */
  public static final int suggest_new_route_map;
  /**
   * Blank final, 2131363629 from the static block.
   */
  public static final int suggest_new_route_map_base;
  /**
   * Blank final, 2131363630 from the static block.
   */
  public static final int suggest_new_route_message_diff_cost;
  /**
   * Blank final, 2131363631 from the static block.
   */
  public static final int suggest_new_route_message_diff_distance;
  /**
   * Blank final, 2131363632 from the static block.
   */
  public static final int suggest_new_route_message_diff_time;
  /**
   * Blank final, 2131363633 from the static block.
   */
  public static final int suggest_new_route_message_layout;
  public static final int suggest_new_route_progressbar = 2131363634;
  public static final int suggest_new_route_view = 2131363635;
  public static final int tabMode = 2131363645;
  /**
   * The tag_ fields take consecutive values from 2131363649 to 2131363661.
   */
  public static final int tag_accessibility_actions = 2131363649;
  public static final int tag_accessibility_clickable_spans = 2131363650;
  public static final int tag_accessibility_heading = 2131363651;
  public static final int tag_accessibility_pane_title = 2131363652;
  public static final int tag_on_apply_window_listener = 2131363653;
  public static final int tag_on_receive_content_listener = 2131363654;
  public static final int tag_on_receive_content_mime_types = 2131363655;
  public static final int tag_screen_reader_focusable = 2131363656;
  public static final int tag_state_description = 2131363657;
  public static final int tag_transition_group = 2131363658;
  public static final int tag_unhandled_key_event_manager = 2131363659;
  public static final int tag_unhandled_key_listeners = 2131363660;
  public static final int tag_window_insets_animation_callback = 2131363661;
  public static final int text = 2131363664;
  public static final int text2 = 2131363665;
  public static final int textSpacerNoButtons = 2131363667;
  public static final int textSpacerNoTitle = 2131363668;
  public static final int textWatcher = 2131363671;
  public static final int text_input_end_icon = 2131363672;
  public static final int text_input_error_icon = 2131363673;
  public static final int text_input_start_icon = 2131363674;
  public static final int textinput_counter = 2131363678;
  public static final int textinput_error = 2131363679;
  public static final int textinput_helper_text = 2131363680;
  public static final int textinput_placeholder = 2131363681;
  public static final int textinput_prefix_text = 2131363682;
  public static final int textinput_suffix_text = 2131363683;
  public static final int three_dimension_intersection = 2131363684;
  /**
   * Blank final set to 2131363685 in the static block, one above three_dimension_intersection
   * (2131363684).
   */
  public static final int tick_mark_view;
  public static final int time = 2131363691;
  /**
   * Blank final given 2131363694 in the static block, between time (2131363691) and title
   * (2131363695).
   */
  public static final int time_text_view;
  public static final int title = 2131363695;
  public static final int titleDividerNoCustom = 2131363696;
  public static final int title_template = 2131363698;
  /**
   * Blank final assigned 2131363836 in the static block. It comes well after title_template
   * (2131363698), and no field here uses the numbers between.
   */
  public static final int toolbar;
  /**
   * Blank final set to 2131363840 in the static block, just below top (2131363842).
   */
  public static final int toolbar_title;
  public static final int top = 2131363842;
  public static final int topPanel = 2131363843;
  public static final int topToBottom = 2131363844;
  public static final int total_time_hour = 2131363856;
  public static final int total_time_hour_unit = 2131363857;
  public static final int total_time_minute = 2131363858;
  public static final int total_time_minute_unit = 2131363859;
  public static final int touch_outside = 2131363860;
  public static final int touring_road_image_callout_image = 2131363864;
  public static final int traffic_info = 2131363872;
  /**
   * The transition_ fields hold consecutive values from 2131363926 to 2131363933.
   */
  public static final int transition_clip = 2131363926;
  public static final int transition_current_scene = 2131363927;
  public static final int transition_image_transform = 2131363928;
  public static final int transition_layout_save = 2131363929;
  public static final int transition_pause_alpha = 2131363930;
  public static final int transition_position = 2131363931;
  public static final int transition_scene_layoutid_cache = 2131363932;
  public static final int transition_transform = 2131363933;
  public static final int travel_log_button_layout = 2131363934;
  public static final int triangle = 2131363937;
  /**
   * Blank final given 2131363940 in the static block. With turn_by_turn_header it sits between
   * triangle (2131363937) and turn_by_turn_lane (2131363942).
   */
  public static final int turn_by_turn_footer;
  /**
   * Blank final, 2131363941 from the static block.
   */
  public static final int turn_by_turn_header;
  public static final int turn_by_turn_lane = 2131363942;
  public static final int two_ahead_direction_distance = 2131363945;
  public static final int two_ahead_direction_image = 2131363946;
  /**
   * Blank final assigned 2131363947 in the static block, after two_ahead_direction_image
   * (2131363946).
   */
  public static final int two_ahead_direction_title;
  /**
   * Blank final set to 2131363948 in the static block, just below two_ahead_intersection_info
   * (2131363949).
   */
  public static final int two_ahead_end;
  public static final int two_ahead_intersection_info = 2131363949;
  public static final int two_ahead_intersection_motion_layout = 2131363950;
  /**
   * Blank final given 2131363951 in the static block, between two_ahead_intersection_motion_layout
   * (2131363950) and unchecked (2131363952).
   */
  public static final int two_ahead_start;
  public static final int unchecked = 2131363952;
  public static final int uniform = 2131363953;
  public static final int unlabeled = 2131363955;
  public static final int up = 2131363956;
  public static final int useLogo = 2131363958;
  public static final int velocity_text = 2131363974;
  public static final int velocity_title = 2131363975;
  /**
   * Blank final assigned 2131363977 in the static block, between velocity_title (2131363975) and
   * velocity_view (2131363978).
   */
  public static final int velocity_unit;
  public static final int velocity_view = 2131363978;
  public static final int vertical_only = 2131363979;
  public static final int vics_time = 2131363986;
  public static final int vics_time_bg = 2131363987;
  public static final int vics_time_view = 2131363988;
  public static final int view_offset_helper = 2131363990;
  public static final int view_transition = 2131363991;
  /**
   * The view_tree_ fields hold 2131363992 through 2131363995 in a row.
   */
  public static final int view_tree_lifecycle_owner = 2131363992;
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363993;
  public static final int view_tree_saved_state_registry_owner = 2131363994;
  public static final int view_tree_view_model_store_owner = 2131363995;
  public static final int visible = 2131363996;
  public static final int visible_removing_fragment_view_tag = 2131363997;
  public static final int west = 2131364003;
  public static final int wide = 2131364004;
  public static final int widget_3d_intersection = 2131364005;
  public static final int widget_guide_list_close_button = 2131364007;
  public static final int widget_guide_point_list = 2131364008;
  public static final int widget_rainfall_view = 2131364009;
  public static final int withText = 2131364012;
  public static final int with_icon = 2131364013;
  public static final int withinBounds = 2131364014;
  public static final int wrap = 2131364015;
  public static final int wrap_content = 2131364016;
  public static final int wrap_content_constrained = 2131364017;
  public static final int wrapped_composition_tag = 2131364018;
  public static final int x_left = 2131364019;
  public static final int x_right = 2131364020;
  public static final int zoom_controller_minus = 2131364023;
  public static final int zoom_controller_plus = 2131364024;
  public static final int zoom_controller_scale = 2131364025;
  /**
   * Last and largest value in the table.
   */
  public static final int zoom_controller_view = 2131364026;

  static {
    // Java requires each blank final above to be assigned exactly once here. If one is left out or
    // assigned twice, compilation fails. The assignments run once, when the class is first
    // initialized, and a read of one of these fields from another class triggers that
    // initialization. A read of a constant field does not.
    arrival_time_layout = 2131361936;
    barrier = 2131361975;
    bottom_space = 2131361987;
    compass_base = 2131362085;
    compass_footer = 2131362087;
    compass_header = 2131362088;
    detour_route_suggest_message = 2131362168;
    divider = 2131362229;
    footer_space = 2131362332;
    gage_info_zero = 2131362503;
    gas_price_usage_dot = 2131362523;
    gas_price_usage_image = 2131362524;
    gas_stand_price_unit = 2131362548;
    gp_list = 2131362560;
    guide_info = 2131362620;
    highway_navi_guide_image_ratio = 2131362647;
    highway_navi_top_area_ratio = 2131362652;
    icon_scroll = 2131362692;
    list = 2131362805;
    main_menu_space = 2131362821;
    navi_current = 2131363139;
    navi_goal_dir = 2131363149;
    navi_info = 2131363150;
    naviparts_container = 2131363169;
    next_destination_district_name_compose = 2131363187;
    next_destination_name_compose = 2131363191;
    normal_navi_guide_image_ratio = 2131363207;
    normal_navi_top_area_ratio = 2131363211;
    off_ic_icon = 2131363219;
    off_ic_image = 2131363220;
    off_ic_motion_base = 2131363221;
    price_unit = 2131363303;
    rainfall_seek_baseline_view = 2131363325;
    rainfall_time_box = 2131363330;
    rainfall_usage_guide = 2131363332;
    reflect_setting = 2131363340;
    slide_in_end = 2131363517;
    suggest_detour_route_map = 2131363622;
    suggest_detour_route_map_base = 2131363623;
    suggest_new_route_action = 2131363624;
    suggest_new_route_header = 2131363626;
    suggest_new_route_layout = 2131363627;
    suggest_new_route_map = 2131363628;
    suggest_new_route_map_base = 2131363629;
    suggest_new_route_message_diff_cost = 2131363630;
    suggest_new_route_message_diff_distance = 2131363631;
    suggest_new_route_message_diff_time = 2131363632;
    suggest_new_route_message_layout = 2131363633;
    tick_mark_view = 2131363685;
    time_text_view = 2131363694;
    toolbar = 2131363836;
    toolbar_title = 2131363840;
    turn_by_turn_footer = 2131363940;
    turn_by_turn_header = 2131363941;
    two_ahead_direction_title = 2131363947;
    two_ahead_end = 2131363948;
    two_ahead_start = 2131363951;
    // Final assignment in the block. Since the block does no other work, class initialization
    // cannot fail partway and leave a field at its default of zero.
    velocity_unit = 2131363977;
  }
}
