/*
 * Integer constants named after three toolbar menus.
 */
package app.resourceids;

public abstract class Menus {
	public static int emoji_toolbar_menu = 2131755013;
	public static int emoji_toolbar_add_premium = 2131755012;
	public static int emoji_toolbar_save_add = 2131755014;
}
