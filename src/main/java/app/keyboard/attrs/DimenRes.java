/*
 * Holds twenty named int values as public static fields of an abstract class, read as
 * DimenRes.name without making an instance. The fields are not final, so none is a compile-time
 * constant: the compiler does not inline them into callers, none can be a switch case label, and a
 * write to one is seen by every later reader.
 */
package app.keyboard.attrs;

public abstract class DimenRes {
    /**
     * Values run without gaps from 2131361792 here to 2131361811 on the last field, so 20 fields
     * span a difference of 19.
     */
    public static int config_key_bonus_height_5row = 2131361792;
    public static int config_key_hint_label_ratio_lxx = 2131361793;
    public static int config_key_hint_letter_ratio_lxx = 2131361794;
    public static int config_key_horizontal_gap = 2131361795;
    public static int config_key_label_ratio_lxx = 2131361796;
    public static int config_key_large_letter_ratio_lxx = 2131361797;
    public static int config_key_letter_ratio_5row = 2131361798;
    public static int config_key_letter_ratio_lxx = 2131361799;
    public static int config_key_preview_text_ratio = 2131361800;
    public static int config_key_shifted_letter_hint_ratio_5row = 2131361801;
    public static int config_key_shifted_letter_hint_ratio_lxx = 2131361802;
    public static int config_key_vertical_gap = 2131361803;
    public static int config_key_vertical_gap_5row = 2131361804;
    public static int config_keyboard_bottom_padding = 2131361805;
    public static int config_keyboard_left_padding = 2131361806;
    public static int config_keyboard_right_padding = 2131361807;
    public static int config_keyboard_top_padding = 2131361808;
    public static int config_language_on_spacebar_text_ratio = 2131361809;
    public static int config_max_keyboard_height = 2131361810;
    public static int config_min_keyboard_height = 2131361811;
}
