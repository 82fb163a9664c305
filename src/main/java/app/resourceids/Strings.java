/*
 * Integer constants named after string resources, listed in ascending numeric order, which here
 * also matches the alphabetical order of the names. As in the sibling holders they are public,
 * static and not final, so a reassignment anywhere changes what every later reader gets.
 */
package app.resourceids;

public abstract class Strings {
    public static int add = 2132082784;
    public static int add_new_item = 2132082786;
    /**
     * The two add_pack_fail_prompt entries have consecutive values, as do the seven emoji_maker_
     * entries below.
     */
    public static int add_pack_fail_prompt_update_play_link = 2132082787;
    public static int add_pack_fail_prompt_update_whatsapp = 2132082788;
    public static int add_to_whatsapp = 2132082789;
    public static int alt_create_emoji_text = 2132082792;
    public static int alt_library_emoji_text = 2132082793;
    public static int author_text = 2132082812;
    public static int cancel_text = 2132082849;
    public static int cannot_find_play_store = 2132082850;
    public static int check_emoji_name = 2132082874;
    public static int continue_text = 2132082898;
    public static int crate_emoji_text = 2132082903;
    public static int create_packet_body = 2132082904;
    public static int create_packet_fragment = 2132082905;
    public static int create_packet_header = 2132082906;
    public static int create_text = 2132082907;
    public static int create_text_without = 2132082908;
    public static int delete_library = 2132082916;
    public static int design_emoji = 2132082918;
    public static int download_text = 2132082931;
    public static int emoji_maker_could_not_find_any_suppported_application = 2132082951;
    public static int emoji_maker_failed_to_save = 2132082952;
    public static int emoji_maker_module_name = 2132082953;
    public static int emoji_maker_saved_successfully = 2132082954;
    public static int emoji_maker_sticker_limit = 2132082955;
    public static int emoji_maker_sticker_limit_desc = 2132082956;
    public static int emoji_maker_your_packet_already_added = 2132082957;
    public static int emoji_pop_up_body_text = 2132082958;
    /**
     * The two empty_text_ entries end the contiguous run that starts at
     * emoji_maker_could_not_find_any_suppported_application, and there is a gap before exit_text.
     */
    public static int empty_text_body = 2132082959;
    public static int empty_text_header = 2132082960;
    public static int exit_text = 2132082966;
    public static int give_ur_emoji_name = 2132083033;
    public static int home_fragment_label = 2132083043;
    public static int library_emoji_text = 2132083100;
    public static int pack_name_body_text = 2132083372;
    public static int pls_create_emoji = 2132083382;
    public static int premium = 2132083390;
    public static int r_u_leaving = 2132083394;
    public static int random_emoji = 2132083395;
    public static int save_to_library = 2132083413;
    public static int share_library = 2132083429;
    public static int sticker_packet_page = 2132083443;
    public static int title_activity_emoji_main = 2132083503;
    public static int title_text = 2132083512;
    public static int title_validation_error = 2132083513;
    public static int utils_share_msg = 2132083660;
    public static int wh_title = 2132083670;
    /**
     * Holds the highest value in the class and comes last in both the numeric and the alphabetical
     * order.
     */
    public static int x_text = 2132083671;
}
