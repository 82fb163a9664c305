/*
 * Integer constants named after layouts for screens, dialogs and list items, held as public,
 * static, non-final fields of an abstract class.
 */
package app.resourceids;

public abstract class Layouts {
	public static int content_emoji_main = 2131624036;
	public static int fragment_home_emoji = 2131624096;
	public static int fragment_new_create_dialog = 2131624099;
	public static int emoji_pager_recycler_item = 2131624071;
	public static int fragment_emoji_maker_exit_dialog = 2131624090;
	/**
	 * Listed sixth, yet it holds the lowest value of the set.
	 */
	public static int activity_emoji_main = 2131623964;
	public static int fragment_create_packet = 2131624086;
	public static int fragment_emoji_assign = 2131624087;
	public static int fragment_emoji_create = 2131624088;
	public static int fragment_emoji_item = 2131624089;
	public static int fragment_emoji_name_dialog = 2131624091;
	public static int emoji_listing_item = 2131624070;
	public static int emoji_view = 2131624072;
	public static int fragment_packet = 2131624102;
	public static int packet_recycler_item = 2131624285;
}
