/*
 * Maps color names to int values in public static, non-final fields. Any code can reassign one at
 * run time, and a switch cannot use them as case labels.
 */
package app.ads2;

public abstract class ColorRes {
  public static int bg_home = 2131099729;

  public static int black = 2131099730;

  public static int color_onboarding_orange = 2131099761;

  public static int color_onboarding_primary = 2131099762;

  public static int color_onboarding_secondary = 2131099763;

  public static int common_text = 2131099775;

  /**
   * DrawableRes.ic_launcher_background is a separate field with a different value.
   */
  public static int ic_launcher_background = 2131099867;

  public static int purple_200 = 2131100621;

  public static int purple_500 = 2131100622;

  public static int purple_700 = 2131100623;

  public static int rewarded_blue_txt = 2131100626;

  public static int selector_btn_enable_disable = 2131100633;

  public static int tap_to_exit = 2131100648;

  public static int teal_200 = 2131100649;

  public static int teal_700 = 2131100650;

  public static int white = 2131100681;
}
