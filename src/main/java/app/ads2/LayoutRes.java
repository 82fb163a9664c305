/*
 * Maps twenty layout names to int values in public static, non-final fields. They are not
 * compile-time constants, so a switch cannot use them as case labels.
 */
package app.ads2;

public abstract class LayoutRes {
  public static int activity_lingua_chat_main = 2131623965;

  public static int activity_splash = 2131623969;

  public static int adcontainer = 2131623973;

  public static int content_lingua_chat_main = 2131624037;

  public static int dialog_home_tutorial = 2131624059;

  public static int dialog_rewarded = 2131624060;

  /**
   * IdRes also has a drawer_body with a different value, so the class qualifier decides which int
   * a caller passes.
   */
  public static int drawer_body = 2131624068;

  public static int favorite_rw_item = 2131624084;

  public static int fragment_favorite = 2131624093;

  public static int fragment_home = 2131624095;

  public static int fragment_settings = 2131624103;

  public static int home_item = 2131624108;

  public static int home_item_large = 2131624109;

  public static int layout_dialog_no_internet = 2131624133;

  public static int layout_onboarding_background = 2131624134;

  public static int layout_onboarding_foreground = 2131624135;

  public static int layout_onboarding_page = 2131624136;

  public static int lingua_chat_drawer_header = 2131624138;

  public static int lingua_chat_exit_dialog = 2131624139;

  public static int native_ad_custom_large = 2131624266;
}
