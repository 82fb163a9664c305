/*
 * Gives names to fixed int values, one public static field per name, with no methods or other
 * state. Values rise strictly from top to bottom, from 2131230782 to 2131231905, but only in runs:
 * inside a run each field is one more than the field above, and between runs the numbers jump, so
 * no field here holds the skipped values. Every value is above the largest AnimatorRes value,
 * 2130837537, so a number from one class never equals one from the other.
 */
package app.res;

/**
 * Abstract with no abstract members, so it cannot be instantiated and serves only as a holder for
 * its static fields. The fields are not final, so they are not constant expressions: javac does
 * not inline them into callers, they can't serve as switch case labels or annotation values, and
 * an assignment to one changes what every later read returns.
 */
public abstract class DrawableRes {
    /**
     * Opens the longest unbroken run, 79 fields ending at abc_vector_test. Inside it a field's
     * value is 2131230782 plus its position counted from zero here; for example
     * abc_btn_check_material is fourth, so 2131230782 + 3 = 2131230785.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230782;
    public static int abc_action_bar_item_background_material = 2131230783;
    public static int abc_btn_borderless_material = 2131230784;
    public static int abc_btn_check_material = 2131230785;
    public static int abc_btn_check_material_anim = 2131230786;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230787;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230788;
    public static int abc_btn_colored_material = 2131230789;
    public static int abc_btn_default_mtrl_shape = 2131230790;
    public static int abc_btn_radio_material = 2131230791;
    public static int abc_btn_radio_material_anim = 2131230792;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230793;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230794;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230795;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230796;
    public static int abc_cab_background_internal_bg = 2131230797;
    public static int abc_cab_background_top_material = 2131230798;
    public static int abc_cab_background_top_mtrl_alpha = 2131230799;
    public static int abc_control_background_material = 2131230800;
    public static int abc_dialog_material_background = 2131230801;
    public static int abc_edit_text_material = 2131230802;
    public static int abc_ic_ab_back_material = 2131230803;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230804;
    public static int abc_ic_clear_material = 2131230805;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230806;
    public static int abc_ic_go_search_api_material = 2131230807;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230808;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230809;
    public static int abc_ic_menu_overflow_material = 2131230810;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230811;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230812;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230813;
    public static int abc_ic_search_api_material = 2131230814;
    public static int abc_ic_voice_search_api_material = 2131230815;
    public static int abc_item_background_holo_dark = 2131230816;
    public static int abc_item_background_holo_light = 2131230817;
    public static int abc_list_divider_material = 2131230818;
    public static int abc_list_divider_mtrl_alpha = 2131230819;
    public static int abc_list_focused_holo = 2131230820;
    public static int abc_list_longpressed_holo = 2131230821;
    public static int abc_list_pressed_holo_dark = 2131230822;
    public static int abc_list_pressed_holo_light = 2131230823;
    public static int abc_list_selector_background_transition_holo_dark = 2131230824;
    public static int abc_list_selector_background_transition_holo_light = 2131230825;
    public static int abc_list_selector_disabled_holo_dark = 2131230826;
    public static int abc_list_selector_disabled_holo_light = 2131230827;
    public static int abc_list_selector_holo_dark = 2131230828;
    public static int abc_list_selector_holo_light = 2131230829;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230830;
    public static int abc_popup_background_mtrl_mult = 2131230831;
    public static int abc_ratingbar_indicator_material = 2131230832;
    public static int abc_ratingbar_material = 2131230833;
    public static int abc_ratingbar_small_material = 2131230834;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230835;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230836;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230837;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230838;
    public static int abc_scrubber_track_mtrl_alpha = 2131230839;
    public static int abc_seekbar_thumb_material = 2131230840;
    public static int abc_seekbar_tick_mark_material = 2131230841;
    public static int abc_seekbar_track_material = 2131230842;
    public static int abc_spinner_mtrl_am_alpha = 2131230843;
    public static int abc_spinner_textfield_background_material = 2131230844;
    public static int abc_star_black_48dp = 2131230845;
    public static int abc_star_half_black_48dp = 2131230846;
    public static int abc_switch_thumb_material = 2131230847;
    public static int abc_switch_track_mtrl_alpha = 2131230848;
    public static int abc_tab_indicator_material = 2131230849;
    public static int abc_tab_indicator_mtrl_alpha = 2131230850;
    public static int abc_text_cursor_material = 2131230851;
    public static int abc_text_select_handle_left_mtrl = 2131230852;
    public static int abc_text_select_handle_middle_mtrl = 2131230853;
    public static int abc_text_select_handle_right_mtrl = 2131230854;
    public static int abc_textfield_activated_mtrl_alpha = 2131230855;
    public static int abc_textfield_default_mtrl_alpha = 2131230856;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230857;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230858;
    public static int abc_textfield_search_material = 2131230859;
    /**
     * Last of the first run, 78 places below abc_ab_share_pack_mtrl_alpha, so 2131230782 + 78 =
     * 2131230860.
     */
    public static int abc_vector_test = 2131230860;
    /**
     * The value jumps by 86 from 2131230860, so the 85 numbers between belong to no field in this
     * class; the two fields here are consecutive.
     */
    public static int avd_hide_password = 2131230946;
    public static int avd_show_password = 2131230947;
    /**
     * Jumps by 69 from 2131230947 and starts a run of four consecutive values, 2131231016 to
     * 2131231019.
     */
    public static int btn_checkbox_checked_mtrl = 2131231016;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231017;
    public static int btn_checkbox_unchecked_mtrl = 2131231018;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231019;
    /**
     * A jump of 42 from 2131231019 opens a four-field run from 2131231061 to 2131231064.
     */
    public static int btn_radio_off_mtrl = 2131231061;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231062;
    public static int btn_radio_on_mtrl = 2131231063;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231064;
    /**
     * After a gap of 109 from 2131231064, five consecutive values follow, 2131231173 to
     * 2131231177.
     */
    public static int design_fab_background = 2131231173;
    public static int design_ic_visibility = 2131231174;
    public static int design_ic_visibility_off = 2131231175;
    public static int design_password_eye = 2131231176;
    public static int design_snackbar_background = 2131231177;
    /**
     * The widest gap so far, 193 from 2131231177. This field stands alone, since the next value,
     * 2131231372, skips 2131231371.
     */
    public static int ic_arrow_back_black_24 = 2131231370;
    /**
     * Six consecutive values, 2131231372 to 2131231377; each field that differs from another only
     * by a suffix sits directly after it, one number higher.
     */
    public static int ic_call_answer = 2131231372;
    public static int ic_call_answer_low = 2131231373;
    public static int ic_call_answer_video = 2131231374;
    public static int ic_call_answer_video_low = 2131231375;
    public static int ic_call_decline = 2131231376;
    public static int ic_call_decline_low = 2131231377;
    /**
     * Skips 2131231378 and 2131231379; this field and the next are consecutive, 2131231380 and
     * 2131231381.
     */
    public static int ic_clear_black_24 = 2131231380;
    public static int ic_clock_black_24dp = 2131231381;
    /**
     * Stands alone: 2131231391 is 10 above the previous field and 5 below the next.
     */
    public static int ic_keyboard_black_24dp = 2131231391;
    /**
     * Three consecutive values, 2131231396 to 2131231398, then a difference of 3 before the next
     * run of four.
     */
    public static int ic_m3_chip_check = 2131231396;
    public static int ic_m3_chip_checked_circle = 2131231397;
    public static int ic_m3_chip_close = 2131231398;
    /**
     * Four consecutive values, 2131231401 to 2131231404.
     */
    public static int ic_mtrl_checked_circle = 2131231401;
    public static int ic_mtrl_chip_checked_black = 2131231402;
    public static int ic_mtrl_chip_checked_circle = 2131231403;
    public static int ic_mtrl_chip_close_circle = 2131231404;
    /**
     * Single field, 8 above the end of the previous run.
     */
    public static int ic_search_black_24 = 2131231412;
    /**
     * Isolated: 36 above ic_search_black_24 and 68 below the next field.
     */
    public static int indeterminate_static = 2131231448;
    /**
     * Eleven consecutive values, 2131231516 to 2131231526; the next run begins at 2131231528, so
     * only 2131231527 separates them.
     */
    public static int m3_avd_hide_password = 2131231516;
    public static int m3_avd_show_password = 2131231517;
    public static int m3_bottom_sheet_drag_handle = 2131231518;
    public static int m3_password_eye = 2131231519;
    public static int m3_popupmenu_background_overlay = 2131231520;
    public static int m3_radiobutton_ripple = 2131231521;
    public static int m3_selection_control_ripple = 2131231522;
    public static int m3_tabs_background = 2131231523;
    public static int m3_tabs_line_indicator = 2131231524;
    public static int m3_tabs_rounded_line_indicator = 2131231525;
    public static int m3_tabs_transparent_background = 2131231526;
    /**
     * Ten consecutive values, 2131231528 to 2131231537.
     */
    public static int material_cursor_drawable = 2131231528;
    public static int material_ic_calendar_black_24dp = 2131231529;
    public static int material_ic_clear_black_24dp = 2131231530;
    public static int material_ic_edit_black_24dp = 2131231531;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231532;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231533;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231534;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231535;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231536;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231537;
    /**
     * Second-longest run: 37 consecutive values from 2131231708 to 2131231744, after a jump of 171
     * from 2131231537. As a check of the rule inside a run, mtrl_switch_thumb sits 24 places below
     * this field, so its value is 2131231708 + 24 = 2131231732.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231708;
    public static int mtrl_checkbox_button = 2131231709;
    public static int mtrl_checkbox_button_checked_unchecked = 2131231710;
    public static int mtrl_checkbox_button_icon = 2131231711;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231712;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231713;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231714;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231715;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231716;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231717;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231718;
    public static int mtrl_dialog_background = 2131231719;
    public static int mtrl_dropdown_arrow = 2131231720;
    public static int mtrl_ic_arrow_drop_down = 2131231721;
    public static int mtrl_ic_arrow_drop_up = 2131231722;
    public static int mtrl_ic_cancel = 2131231723;
    public static int mtrl_ic_check_mark = 2131231724;
    public static int mtrl_ic_checkbox_checked = 2131231725;
    public static int mtrl_ic_checkbox_unchecked = 2131231726;
    public static int mtrl_ic_error = 2131231727;
    public static int mtrl_ic_indeterminate = 2131231728;
    public static int mtrl_navigation_bar_item_background = 2131231729;
    public static int mtrl_popupmenu_background = 2131231730;
    public static int mtrl_popupmenu_background_overlay = 2131231731;
    public static int mtrl_switch_thumb = 2131231732;
    public static int mtrl_switch_thumb_checked = 2131231733;
    public static int mtrl_switch_thumb_checked_pressed = 2131231734;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231735;
    public static int mtrl_switch_thumb_pressed = 2131231736;
    public static int mtrl_switch_thumb_pressed_checked = 2131231737;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231738;
    public static int mtrl_switch_thumb_unchecked = 2131231739;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231740;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231741;
    public static int mtrl_switch_track = 2131231742;
    public static int mtrl_switch_track_decoration = 2131231743;
    public static int mtrl_tabs_default_indicator = 2131231744;
    /**
     * Isolated value, 8 above the end of the previous run and 10 below the next.
     */
    public static int navigation_empty_icon = 2131231752;
    /**
     * Thirteen consecutive values, 2131231762 to 2131231774.
     */
    public static int notification_action_background = 2131231762;
    public static int notification_bg = 2131231763;
    public static int notification_bg_low = 2131231764;
    public static int notification_bg_low_normal = 2131231765;
    public static int notification_bg_low_pressed = 2131231766;
    public static int notification_bg_normal = 2131231767;
    public static int notification_bg_normal_pressed = 2131231768;
    public static int notification_icon_background = 2131231769;
    public static int notification_oversize_large_icon_bg = 2131231770;
    public static int notification_template_icon_bg = 2131231771;
    public static int notification_template_icon_low_bg = 2131231772;
    public static int notification_tile_bg = 2131231773;
    public static int notify_panel_notification_icon_bg = 2131231774;
    /**
     * Isolated: 120 above 2131231774 and 10 below the final pair.
     */
    public static int test_level_drawable = 2131231894;
    /**
     * Final pair, 2131231904 and 2131231905, consecutive.
     */
    public static int tooltip_frame_dark = 2131231904;
    /**
     * The largest value in both classes, 2131231905, is still below Integer.MAX_VALUE
     * (2147483647), so every literal here fits a positive int without an L suffix.
     */
    public static int tooltip_frame_light = 2131231905;
}
