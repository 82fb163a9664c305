/*
 * Maps id names to int values in public static, non-final fields. Because they are not constants,
 * they cannot be switch case labels, and a reassignment is seen by every later read. Values rise
 * strictly in declaration order, so each field is distinct, including names that differ by a
 * letter or a word.
 */
package app.ads2;

public abstract class IdRes {
  public static int action_container = 2131427421;

  public static int ad_container = 2131427446;

  public static int ad_img = 2131427454;

  public static int ad_layout = 2131427455;

  public static int ad_txt_desc = 2131427466;

  public static int ad_txt_title = 2131427467;

  /**
   * StringRes.app_name is a separate field with a different value; the class qualifier decides
   * which int is used.
   */
  public static int app_name = 2131427521;

  public static int appbar_layout = 2131427524;

  public static int bg_of_home_item = 2131427578;

  public static int btn_camera_translate = 2131427597;

  public static int btn_chat_translate = 2131427600;

  public static int btn_conversation_translate = 2131427601;

  public static int btn_download = 2131427605;

  public static int btn_emoji_maker = 2131427606;

  public static int btn_empty = 2131427607;

  public static int btn_exit = 2131427609;

  public static int btn_fav = 2131427610;

  public static int btn_favorite = 2131427611;

  public static int btn_keyboard = 2131427613;

  public static int btn_listen_source = 2131427614;

  public static int btn_listen_target = 2131427615;

  public static int btn_ok = 2131427617;

  public static int btn_retry = 2131427618;

  public static int btn_settings = 2131427623;

  public static int btn_subs = 2131427631;

  public static int btn_text_translate = 2131427634;

  public static int btn_voice_translate = 2131427637;

  public static int btn_wallpaper = 2131427638;

  public static int btn_watch = 2131427639;

  public static int button = 2131427642;

  public static int card = 2131427656;

  public static int card_content = 2131427658;

  public static int close = 2131427681;

  public static int container = 2131427702;

  public static int desc = 2131427745;

  public static int desc_1 = 2131427746;

  public static int desc_2 = 2131427747;

  /**
   * LayoutRes.drawer_body shares this name but holds a different value.
   */
  public static int drawer_body = 2131427794;

  public static int drawer_layout = 2131427795;

  /**
   * favoriteFragment, homeFragment and settingsFragment are camel case, unlike the other fields,
   * so references must match that exact spelling.
   */
  public static int favoriteFragment = 2131427902;

  public static int header_lower_text = 2131427966;

  public static int header_upper_text = 2131427968;

  public static int home = 2131427975;

  public static int homeFragment = 2131427977;

  public static int home_rw = 2131427980;

  public static int ic_watch = 2131428028;

  public static int icon_container = 2131428030;

  public static int image = 2131428038;

  public static int img_circle_wifi = 2131428046;

  public static int img_exit_top = 2131428053;

  public static int img_file = 2131428054;

  public static int img_header = 2131428058;

  public static int img_home_item = 2131428059;

  public static int loading = 2131428152;

  public static int loading_container = 2131428153;

  /**
   * loading_percantage and loading_percent are two fields with adjacent but different values,
   * 2131428155 and 2131428156, and are not interchangeable.
   */
  public static int loading_percantage = 2131428155;

  public static int loading_percent = 2131428156;

  public static int media_container = 2131428377;

  public static int nav_graph = 2131428434;

  public static int nav_host_fragment_content_lingua_chat_main = 2131428438;

  public static int nav_view = 2131428441;

  public static int next = 2131428467;

  public static int notification_switch = 2131428485;

  /**
   * Fourteen onboarding_ fields run consecutively from 2131428496 to 2131428509.
   */
  public static int onboarding_btn_next = 2131428496;

  public static int onboarding_btn_next_img = 2131428497;

  public static int onboarding_btn_next_lottie = 2131428498;

  public static int onboarding_btn_next_switcher = 2131428499;

  public static int onboarding_img_bg = 2131428500;

  public static int onboarding_img_inside_switcher = 2131428501;

  public static int onboarding_img_step = 2131428502;

  public static int onboarding_layout_bottom = 2131428503;

  public static int onboarding_lottie_extra = 2131428504;

  public static int onboarding_lottie_top = 2131428505;

  public static int onboarding_switcher_top = 2131428506;

  public static int onboarding_txt_btn_next = 2131428507;

  public static int onboarding_txt_desc = 2131428508;

  public static int onboarding_txt_title = 2131428509;

  /**
   * onobarding_img_step holds 2131428511, not the 2131428502 of onboarding_img_step, so the two
   * names lead to different values.
   */
  public static int onobarding_img_step = 2131428511;

  public static int page_1 = 2131428539;

  public static int page_2 = 2131428540;

  public static int progress_loading = 2131428582;

  public static int publisher_name = 2131428583;

  public static int recycler_view = 2131428593;

  public static int settingsFragment = 2131428674;

  /**
   * Six settings_btn_ fields hold consecutive values, from 2131428675 to 2131428680.
   */
  public static int settings_btn_ad_consent = 2131428675;

  public static int settings_btn_licences = 2131428676;

  public static int settings_btn_notification = 2131428677;

  public static int settings_btn_rate = 2131428678;

  public static int settings_btn_share = 2131428679;

  public static int settings_btn_subscription_management = 2131428680;

  public static int skip = 2131428696;

  public static int splash_img = 2131428718;

  /**
   * StringRes.start is a separate field with a different value.
   */
  public static int start = 2131428729;

  public static int text_empty_state = 2131428785;

  public static int text_home_item = 2131428787;

  public static int text_home_item_second = 2131428788;

  public static int text_source = 2131428796;

  public static int text_target = 2131428797;

  /**
   * title, title_1, title_2 and desc, desc_1, desc_2 are six distinct values; nothing here ties a
   * title to its desc except the name.
   */
  public static int title = 2131428806;

  public static int title_1 = 2131428809;

  public static int title_2 = 2131428810;

  public static int toolbar = 2131428814;

  public static int toolbar_text = 2131428815;

  public static int txt_ad = 2131428851;

  public static int version_name = 2131428880;
}
