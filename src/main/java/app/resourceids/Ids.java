/*
 * Integer constants named after views, navigation destinations and navigation actions, grouped
 * under inline headings. As in the other constant holders, the abstract class only namespaces
 * public, static, non-final fields, so any code can reassign one and every later reader sees the
 * change.
 */
package app.resourceids;

public abstract class Ids {
    /**
     * Each action_ name pairs a source with a target, such as emojiCreateFragment to
     * emojiAssignFragment. Every target named here also has its own entry under the NavGraph
     * heading, for example emojiAssignFragment and packetFragment.
     */
    public static int action_FirstFragment_to_emojiCreateFragment = 2131427411;
    public static int action_HomeFragment_to_emojiAssignFragment = 2131427412;
    public static int action_emojiAssignFragment_to_createPacketFragment = 2131427424;
    public static int action_emojiAssignFragment_to_packetFragment = 2131427425;
    public static int action_emojiCreateFragment_to_emojiAssignFragment = 2131427426;
    public static int action_packetFragment_to_emojiCreateFragment = 2131427434;

    /**
     * The entries from the first action down to base_emoji_img are in ascending numeric order, but
     * the later groups are not.
     */
    public static int alt_text = 2131427496;
    public static int appbar_layout = 2131427524;
    public static int author_name = 2131427549;
    public static int author_name_text = 2131427550;
    public static int background_layout = 2131427564;
    public static int base_emoji_img = 2131427573;
    //Layout
    public static int cancel_create_packet_btn = 2131427655;
    public static int create_packet_btn = 2131427724;
    public static int emoji_ad_container = 2131427812;
    /**
     * Listed after emoji_ad_container but holding a lower value, because order within the Layout
     * block follows no numeric rule.
     */
    public static int edit_name_field = 2131427803;
    public static int continue_btn = 2131427709;
    public static int done_layout = 2131427783;
    public static int done_btn = 2131427782;
    public static int shadow_emoji = 2131428681;
    public static int create_emoji_header = 2131427722;
    public static int create_new_packet = 2131427723;
    public static int created_emoji = 2131427725;
    public static int add_pre_new_item = 2131427472;
    public static int create_emoji_btn = 2131427721;
    public static int down_add_new_item = 2131427784;
    public static int down_download_item = 2131427785;
    public static int empty_packet_layout = 2131427825;
    public static int emoji_icons = 2131427813;
    public static int emoji_library_header = 2131427816;
    public static int emoji_library_alt_text = 2131427814;
    public static int emoji_library_btn = 2131427815;
    public static int emoji_pack_current = 2131427818;
    public static int emoji_pager = 2131427819;
    public static int emoji_temp_layout = 2131427820;
    //NavGraph
    public static int createPacketFragment = 2131427720;
    public static int emojiAssignFragment = 2131427810;
    public static int emojiCreateFragment = 2131427811;
    public static int home_pager_tab = 2131427979;
    public static int name_close_btn = 2131428425;
    public static int packetFragment = 2131428538;
    public static int package_name_input = 2131428536;
    public static int package_name_author = 2131428535;
    public static int pack_name = 2131428532;
    public static int pack_name_body = 2131428533;
    public static int pack_name_text = 2131428534;
    public static int save_emoji_btn = 2131428627;
    public static int random_emoji_menu = 2131428586;
    public static int reset_btn = 2131428596;
    public static int divider = 2131427768;
    public static int sticker_item_recycler = 2131428738;
    public static int sticker_packet_recycler = 2131428739;
    public static int save_to_library = 2131428630;
    public static int option_item = 2131428526;
    public static int option_recyclerview = 2131428527;
    public static int delete_library = 2131427742;
    public static int share_library = 2131428683;
    public static int exit_btn = 2131427841;
    /**
     * Listed near the end, yet it holds the lowest value in the class.
     */
    public static int HomeFragment = 2131427334;
    public static int emoji_nav_graph = 2131427817;

    public static int nav_host_fragment_content_emoji_main = 2131428437;


    //Toolbar
    public static int home_back_btn = 2131427978;
    /**
     * Holds the highest value in the class.
     */
    public static int toolbar = 2131428814;
}
