/*
 * Holds named int identifiers as static constants, with no instance state or methods. Values rise
 * strictly in the same order as the names sorted by character code, so no two constants share a
 * value. Every constant except data_binding_tag is a compile-time constant, which Java copies into
 * the classes that read it, so a changed literal here reaches them only when they are recompiled.
 */
package app.resource;

public final class IdResources {
    /**
     * Declared without an initializer and assigned once in the static block, so unlike every other
     * field here it is not a constant expression: readers fetch it at run time after class
     * initialization, and it cannot serve as a switch case label.
     */
    public static final int data_binding_tag;

    /**
     * The lowest value in the class; the accessibility_custom_action_ run starts one above it.
     */
    public static final int accessibility_action_clickable_span = 2131361816;
    public static final int accessibility_custom_action_0 = 2131361817;
    public static final int accessibility_custom_action_1 = 2131361818;
    /**
     * Suffixes sort as text, not as numbers: _10 comes right after _1, so _1 is 2131361818, _10 is
     * 2131361819 and _11 is 2131361820.
     */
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
     * After _19 the text order returns to _2, which therefore gets a higher value than _19
     * although its suffix is smaller.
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
    /**
     * _30 and _31 follow _3 (2131361840) for the same reason, taking 2131361841 and 2131361842
     * before _4.
     */
    public static final int accessibility_custom_action_30 = 2131361841;
    public static final int accessibility_custom_action_31 = 2131361842;
    public static final int accessibility_custom_action_4 = 2131361843;
    public static final int accessibility_custom_action_5 = 2131361844;
    public static final int accessibility_custom_action_6 = 2131361845;
    public static final int accessibility_custom_action_7 = 2131361846;
    public static final int accessibility_custom_action_8 = 2131361847;
    public static final int accessibility_custom_action_9 = 2131361848;
    /**
     * The action_bar names keep character-code order: action_bar comes before its longer
     * extensions, which each add one, from action_bar_activity_content at 2131361857 to
     * action_bar_title at 2131361862.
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
    /**
     * actions comes after action_text because the underscore has a lower character code than the
     * letter s.
     */
    public static final int actions = 2131361883;
    public static final int activity_chooser_view_content = 2131361884;
    public static final int add = 2131361885;
    public static final int alertTitle = 2131361901;
    public static final int async = 2131361943;
    public static final int blocking = 2131361980;
    public static final int bottom = 2131361983;
    public static final int buttonPanel = 2131362004;
    public static final int checkbox = 2131362051;
    public static final int chronometer = 2131362054;
    public static final int content = 2131362100;
    public static final int contentPanel = 2131362101;
    public static final int custom = 2131362133;
    public static final int customPanel = 2131362134;
    /**
     * dataBinding sorts before data_binding_tag because 'B' has a lower code than '_', so their
     * values are 2131362138 and 2131362139 even though data_binding_tag is set in the static
     * block.
     */
    public static final int dataBinding = 2131362138;
    public static final int decor_content_parent = 2131362152;
    public static final int default_activity_button = 2131362153;
    public static final int dialog_button = 2131362169;
    public static final int edit_query = 2131362249;
    public static final int end = 2131362255;
    /**
     * expand_activities_button precedes expanded_menu because '_' sorts below 'e'.
     */
    public static final int expand_activities_button = 2131362280;
    public static final int expanded_menu = 2131362282;
    public static final int forever = 2131362333;
    public static final int fragment_container_view_tag = 2131362353;
    public static final int group_divider = 2131362564;
    public static final int home = 2131362662;
    public static final int icon = 2131362687;
    public static final int icon_group = 2131362690;
    public static final int image = 2131362697;
    public static final int info = 2131362705;
    public static final int italic = 2131362746;
    public static final int left = 2131362790;
    public static final int line1 = 2131362800;
    public static final int line3 = 2131362801;
    /**
     * listMode, with an upper-case M, precedes list_item since 'M' sorts below '_'.
     */
    public static final int listMode = 2131362806;
    public static final int list_item = 2131362807;
    public static final int message = 2131362944;
    public static final int multiply = 2131362990;
    public static final int none = 2131363203;
    public static final int normal = 2131363205;
    public static final int notification_background = 2131363214;
    public static final int notification_main_column = 2131363215;
    public static final int notification_main_column_container = 2131363216;
    public static final int onAttachStateChangeListener = 2131363231;
    public static final int onDateChanged = 2131363232;
    public static final int parentPanel = 2131363271;
    public static final int progress_circular = 2131363308;
    public static final int progress_horizontal = 2131363309;
    public static final int radio = 2131363320;
    public static final int right = 2131363374;
    public static final int right_icon = 2131363376;
    public static final int right_side = 2131363377;
    public static final int screen = 2131363452;
    public static final int scrollIndicatorDown = 2131363457;
    public static final int scrollIndicatorUp = 2131363458;
    public static final int scrollView = 2131363459;
    public static final int search_badge = 2131363462;
    public static final int search_bar = 2131363463;
    public static final int search_button = 2131363464;
    public static final int search_close_btn = 2131363465;
    public static final int search_edit_frame = 2131363466;
    public static final int search_go_btn = 2131363467;
    public static final int search_mag_icon = 2131363470;
    public static final int search_plate = 2131363472;
    public static final int search_src_text = 2131363475;
    public static final int search_voice_btn = 2131363477;
    public static final int select_dialog_listview = 2131363480;
    public static final int shortcut = 2131363501;
    public static final int spacer = 2131363533;
    public static final int split_action_bar = 2131363542;
    public static final int src_atop = 2131363586;
    /**
     * src_atop, src_in and src_over run 2131363586 to 2131363588, and start follows at 2131363590
     * because 'r' sorts below 't'.
     */
    public static final int src_in = 2131363587;
    public static final int src_over = 2131363588;
    public static final int start = 2131363590;
    public static final int submenuarrow = 2131363619;
    public static final int submit_area = 2131363620;
    public static final int tabMode = 2131363645;
    public static final int tag_accessibility_actions = 2131363649;
    public static final int tag_accessibility_clickable_spans = 2131363650;
    public static final int tag_accessibility_heading = 2131363651;
    public static final int tag_accessibility_pane_title = 2131363652;
    public static final int tag_screen_reader_focusable = 2131363656;
    public static final int tag_transition_group = 2131363658;
    public static final int tag_unhandled_key_event_manager = 2131363659;
    public static final int tag_unhandled_key_listeners = 2131363660;
    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle and textWatcher rise in that order
     * because '2' sorts below 'S' and 'S' below 'W'.
     */
    public static final int text = 2131363664;
    public static final int text2 = 2131363665;
    public static final int textSpacerNoButtons = 2131363667;
    public static final int textSpacerNoTitle = 2131363668;
    public static final int textWatcher = 2131363671;
    public static final int time = 2131363691;
    public static final int title = 2131363695;
    /**
     * titleDividerNoCustom precedes title_template for the same reason: upper-case D sorts below
     * '_'.
     */
    public static final int titleDividerNoCustom = 2131363696;
    public static final int title_template = 2131363698;
    public static final int top = 2131363842;
    /**
     * A name sorts directly before any longer name it prefixes, so top is 2131363842 and topPanel
     * 2131363843.
     */
    public static final int topPanel = 2131363843;
    public static final int uniform = 2131363953;
    public static final int up = 2131363956;
    public static final int visible_removing_fragment_view_tag = 2131363997;
    /**
     * The highest value here; since the sequence only rises, every value in the class is distinct.
     */
    public static final int wrap_content = 2131364016;

    static {
        // Runs once when the class is initialized; until then the blank final is unassigned, and a
        // read from another class triggers that initialization first.
        data_binding_tag = 2131362139;
    }
}
