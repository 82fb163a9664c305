/*
 * Names twelve int values for dialogs, keyboard frames and translate screens as public static,
 * non-final fields of an abstract class, read as LayoutRes.name; values rise down the class but
 * with gaps between them.
 */
package app.keyboard.attrs;

public abstract class LayoutRes {
    public static int color_dialog = 2131624035;
    public static int item_translate_keyboard_select_language = 2131624130;
    public static int layout_translate_keyboard_select_language = 2131624137;
    public static int main_keyboard_frame = 2131624150;
    public static int more_keys_keyboard = 2131624233;
    public static int radio_button_preference_widget = 2131624302;
    public static int seek_bar_dialog = 2131624303;
    public static int translate_keyboard_activity_main = 2131624314;
    public static int translate_keyboard_confirm_dialog = 2131624315;
    public static int translate_keyboard_gif_dialog = 2131624316;
    public static int translate_keyboard_permission_dialog = 2131624317;
    public static int translate_keyboard_usage_dialog = 2131624318;
}
