/*
 * Gives fixed int values to named constants, from 2131230761 up to 2131232287. The names are in
 * alphabetical order, and the values rise strictly with them, so every field holds a distinct
 * value. Unlike AnimatorResources, the run is split into blocks by gaps, where whole spans of
 * numbers belong to no field in this class. Code only reads these fields; nothing here is
 * computed, stored or called.
 */
package app.resource3;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it,
 * and it can serve as a switch case label or a map key. A changed number here reaches those
 * readers only after they are recompiled. Adding one to a field's value gives the next field's
 * value only inside a block with no gap.
 */
public final class DrawableResources {
    /**
     * Starts a contiguous block: each following field through the last abc_ name is one higher
     * than the one before, so 2131230761 plus 78 gives 2131230839.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230761;
    public final static int abc_action_bar_item_background_material = 2131230762;
    public final static int abc_btn_borderless_material = 2131230763;
    public final static int abc_btn_check_material = 2131230764;
    public final static int abc_btn_check_material_anim = 2131230765;
    /**
     * Digits at the end of a name have no bearing on its value: the _000 field holds 2131230766,
     * and the _015 field right after it holds 2131230767, one higher rather than fifteen.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230766;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230767;
    public final static int abc_btn_colored_material = 2131230768;
    public final static int abc_btn_default_mtrl_shape = 2131230769;
    public final static int abc_btn_radio_material = 2131230770;
    public final static int abc_btn_radio_material_anim = 2131230771;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230772;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230773;
    /**
     * The same holds here: _00001 holds 2131230774 and _00012 holds 2131230775.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230774;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230775;
    public final static int abc_cab_background_internal_bg = 2131230776;
    public final static int abc_cab_background_top_material = 2131230777;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230778;
    public final static int abc_control_background_material = 2131230779;
    public final static int abc_dialog_material_background = 2131230780;
    public final static int abc_edit_text_material = 2131230781;
    public final static int abc_ic_ab_back_material = 2131230782;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230783;
    public final static int abc_ic_clear_material = 2131230784;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230785;
    public final static int abc_ic_go_search_api_material = 2131230786;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230788;
    public final static int abc_ic_menu_overflow_material = 2131230789;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230791;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230792;
    public final static int abc_ic_search_api_material = 2131230793;
    public final static int abc_ic_voice_search_api_material = 2131230794;
    public final static int abc_item_background_holo_dark = 2131230795;
    public final static int abc_item_background_holo_light = 2131230796;
    public final static int abc_list_divider_material = 2131230797;
    public final static int abc_list_divider_mtrl_alpha = 2131230798;
    public final static int abc_list_focused_holo = 2131230799;
    public final static int abc_list_longpressed_holo = 2131230800;
    public final static int abc_list_pressed_holo_dark = 2131230801;
    public final static int abc_list_pressed_holo_light = 2131230802;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230803;
    public final static int abc_list_selector_background_transition_holo_light = 2131230804;
    public final static int abc_list_selector_disabled_holo_dark = 2131230805;
    public final static int abc_list_selector_disabled_holo_light = 2131230806;
    public final static int abc_list_selector_holo_dark = 2131230807;
    public final static int abc_list_selector_holo_light = 2131230808;
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230809;
    public final static int abc_popup_background_mtrl_mult = 2131230810;
    public final static int abc_ratingbar_indicator_material = 2131230811;
    public final static int abc_ratingbar_material = 2131230812;
    public final static int abc_ratingbar_small_material = 2131230813;
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230814;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230817;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230818;
    public final static int abc_seekbar_thumb_material = 2131230819;
    public final static int abc_seekbar_tick_mark_material = 2131230820;
    public final static int abc_seekbar_track_material = 2131230821;
    public final static int abc_spinner_mtrl_am_alpha = 2131230822;
    public final static int abc_spinner_textfield_background_material = 2131230823;
    public final static int abc_star_black_48dp = 2131230824;
    public final static int abc_star_half_black_48dp = 2131230825;
    public final static int abc_switch_thumb_material = 2131230826;
    public final static int abc_switch_track_mtrl_alpha = 2131230827;
    public final static int abc_tab_indicator_material = 2131230828;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230829;
    public final static int abc_text_cursor_material = 2131230830;
    public final static int abc_text_select_handle_left_mtrl = 2131230831;
    public final static int abc_text_select_handle_middle_mtrl = 2131230832;
    public final static int abc_text_select_handle_right_mtrl = 2131230833;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230834;
    public final static int abc_textfield_default_mtrl_alpha = 2131230835;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230836;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230837;
    public final static int abc_textfield_search_material = 2131230838;
    public final static int abc_vector_test = 2131230839;
    /**
     * First gap: after 2131230839 the next value is 2131230857, 18 higher, so the 17 numbers
     * 2131230840 to 2131230856 belong to no field in this class. The two avd_ fields that follow
     * are consecutive.
     */
    public final static int avd_hide_password = 2131230857;
    public final static int avd_show_password = 2131230858;
    /**
     * A jump of 26, from 2131230858 to 2131230884. Inside this group, the values also skip
     * 2131230888 and 2131230889 between the last checkbox field and btn_radio_off_mtrl at
     * 2131230890.
     */
    public final static int btn_checkbox_checked_mtrl = 2131230884;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230885;
    public final static int btn_checkbox_unchecked_mtrl = 2131230886;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230887;
    public final static int btn_radio_off_mtrl = 2131230890;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131230891;
    public final static int btn_radio_on_mtrl = 2131230892;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131230893;
    /**
     * A jump of 78, from 2131230893 to 2131230971. The five design_ fields that follow are
     * contiguous and end at 2131230975.
     */
    public final static int design_fab_background = 2131230971;
    public final static int design_ic_visibility = 2131230972;
    public final static int design_ic_visibility_off = 2131230973;
    public final static int design_password_eye = 2131230974;
    public final static int design_snackbar_background = 2131230975;
    /**
     * The ic_ fields fall into small runs split by gaps: 2131231054 alone; 2131231098 to
     * 2131231103; 2131231127 to 2131231128; 2131231159 alone; 2131231162 to 2131231164; 2131231172
     * to 2131231175; and 2131231228 alone.
     */
    public final static int ic_arrow_back_black_24 = 2131231054;
    public final static int ic_call_answer = 2131231098;
    public final static int ic_call_answer_low = 2131231099;
    public final static int ic_call_answer_video = 2131231100;
    public final static int ic_call_answer_video_low = 2131231101;
    public final static int ic_call_decline = 2131231102;
    public final static int ic_call_decline_low = 2131231103;
    public final static int ic_clear_black_24 = 2131231127;
    public final static int ic_clock_black_24dp = 2131231128;
    public final static int ic_keyboard_black_24dp = 2131231159;
    public final static int ic_m3_chip_check = 2131231162;
    public final static int ic_m3_chip_checked_circle = 2131231163;
    public final static int ic_m3_chip_close = 2131231164;
    public final static int ic_mtrl_checked_circle = 2131231172;
    public final static int ic_mtrl_chip_checked_black = 2131231173;
    public final static int ic_mtrl_chip_checked_circle = 2131231174;
    public final static int ic_mtrl_chip_close_circle = 2131231175;
    public final static int ic_search_black_24 = 2131231228;
    /**
     * This field sits at 2131231273, 45 above the last ic_ value and 15 below the m3_ block, which
     * then runs without a gap from 2131231288 to 2131231298.
     */
    public final static int indeterminate_static = 2131231273;
    public final static int m3_avd_hide_password = 2131231288;
    public final static int m3_avd_show_password = 2131231289;
    public final static int m3_bottom_sheet_drag_handle = 2131231290;
    public final static int m3_password_eye = 2131231291;
    public final static int m3_popupmenu_background_overlay = 2131231292;
    public final static int m3_radiobutton_ripple = 2131231293;
    public final static int m3_selection_control_ripple = 2131231294;
    public final static int m3_tabs_background = 2131231295;
    public final static int m3_tabs_line_indicator = 2131231296;
    public final static int m3_tabs_rounded_line_indicator = 2131231297;
    public final static int m3_tabs_transparent_background = 2131231298;
    /**
     * The widest gap in the first half of the class: 2131231645 minus 2131231298 is 347. The
     * material_ block then runs contiguously for ten fields, up to 2131231654.
     */
    public final static int material_cursor_drawable = 2131231645;
    public final static int material_ic_calendar_black_24dp = 2131231646;
    public final static int material_ic_clear_black_24dp = 2131231647;
    public final static int material_ic_edit_black_24dp = 2131231648;
    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231649;
    public final static int material_ic_keyboard_arrow_next_black_24dp = 2131231650;
    public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131231651;
    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231652;
    public final static int material_ic_menu_arrow_down_black_24dp = 2131231653;
    public final static int material_ic_menu_arrow_up_black_24dp = 2131231654;
    /**
     * The mtrl_ block starts 18 above the last material_ value and stays contiguous for 37 fields,
     * from 2131231672 to 2131231708.
     */
    public final static int mtrl_bottomsheet_drag_handle = 2131231672;
    public final static int mtrl_checkbox_button = 2131231673;
    public final static int mtrl_checkbox_button_checked_unchecked = 2131231674;
    public final static int mtrl_checkbox_button_icon = 2131231675;
    public final static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231676;
    public final static int mtrl_checkbox_button_icon_checked_unchecked = 2131231677;
    public final static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231678;
    public final static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231679;
    public final static int mtrl_checkbox_button_icon_unchecked_checked = 2131231680;
    public final static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231681;
    public final static int mtrl_checkbox_button_unchecked_checked = 2131231682;
    public final static int mtrl_dialog_background = 2131231683;
    public final static int mtrl_dropdown_arrow = 2131231684;
    public final static int mtrl_ic_arrow_drop_down = 2131231685;
    public final static int mtrl_ic_arrow_drop_up = 2131231686;
    public final static int mtrl_ic_cancel = 2131231687;
    public final static int mtrl_ic_check_mark = 2131231688;
    public final static int mtrl_ic_checkbox_checked = 2131231689;
    public final static int mtrl_ic_checkbox_unchecked = 2131231690;
    public final static int mtrl_ic_error = 2131231691;
    public final static int mtrl_ic_indeterminate = 2131231692;
    public final static int mtrl_navigation_bar_item_background = 2131231693;
    public final static int mtrl_popupmenu_background = 2131231694;
    public final static int mtrl_popupmenu_background_overlay = 2131231695;
    /**
     * Names that use the same words in a different order still hold separate values:
     * _checked_unchecked is 2131231699 and _unchecked_checked is 2131231704. A lookup by value
     * therefore returns exactly one name.
     */
    public final static int mtrl_switch_thumb = 2131231696;
    public final static int mtrl_switch_thumb_checked = 2131231697;
    public final static int mtrl_switch_thumb_checked_pressed = 2131231698;
    public final static int mtrl_switch_thumb_checked_unchecked = 2131231699;
    public final static int mtrl_switch_thumb_pressed = 2131231700;
    public final static int mtrl_switch_thumb_pressed_checked = 2131231701;
    public final static int mtrl_switch_thumb_pressed_unchecked = 2131231702;
    public final static int mtrl_switch_thumb_unchecked = 2131231703;
    public final static int mtrl_switch_thumb_unchecked_checked = 2131231704;
    public final static int mtrl_switch_thumb_unchecked_pressed = 2131231705;
    public final static int mtrl_switch_track = 2131231706;
    public final static int mtrl_switch_track_decoration = 2131231707;
    public final static int mtrl_tabs_default_indicator = 2131231708;
    /**
     * A gap of 317 follows the mtrl_ block. This field stands alone at 2131232025, eight below the
     * notification_ block, which, together with the single notify_ field, runs contiguously from
     * 2131232033 to 2131232045.
     */
    public final static int navigation_empty_icon = 2131232025;
    public final static int notification_action_background = 2131232033;
    public final static int notification_bg = 2131232034;
    public final static int notification_bg_low = 2131232035;
    public final static int notification_bg_low_normal = 2131232036;
    public final static int notification_bg_low_pressed = 2131232037;
    public final static int notification_bg_normal = 2131232038;
    public final static int notification_bg_normal_pressed = 2131232039;
    public final static int notification_icon_background = 2131232040;
    public final static int notification_oversize_large_icon_bg = 2131232041;
    public final static int notification_template_icon_bg = 2131232042;
    public final static int notification_template_icon_low_bg = 2131232043;
    public final static int notification_tile_bg = 2131232044;
    public final static int notify_panel_notification_icon_bg = 2131232045;
    /**
     * A gap of 229, from 2131232045 to 2131232274, then another of 12 before the two tooltip_
     * fields. Those fields hold 2131232286 and 2131232287, the highest values in the class.
     */
    public final static int test_level_drawable = 2131232274;
    public final static int tooltip_frame_dark = 2131232286;
    public final static int tooltip_frame_light = 2131232287;
}
