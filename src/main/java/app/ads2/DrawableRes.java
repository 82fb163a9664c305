/*
 * Maps drawable names to int values in public static fields. The fields are not final, so none is
 * a compile-time constant: a switch cannot use them as case labels, and a reassignment anywhere
 * changes what every later read returns. Values rise strictly in declaration order, so no two
 * names share a value, even where names differ only by an underscore or a suffix.
 */
package app.ads2;

public abstract class DrawableRes {
  public static int ad_download_btn = 2131230868;

  public static int bg_ad_txt = 2131230977;

  public static int bg_big_native = 2131230978;

  public static int bg_exit_custom = 2131230984;

  public static int bg_favorited_item = 2131230985;

  public static int bg_home_menu_item_background = 2131230988;

  public static int bg_item_container_settings = 2131230989;

  public static int bg_item_settings = 2131230991;

  public static int bg_native_large_app = 2131230992;

  public static int bg_tap_to_exit = 2131230997;

  public static int btn_favorite_homepage = 2131231025;

  public static int btn_listen_dark = 2131231059;

  public static int btn_listen_medium = 2131231060;

  /**
   * Nine camera_pro_lingua_chat_ fields run consecutively from 2131231072 to 2131231080.
   * camera_pro_lingua_chat_ic1 (2131231074) and camera_pro_lingua_chat_ic_1 (2131231077) are
   * different fields and not interchangeable.
   */
  public static int camera_pro_ic_close_popup = 2131231072;

  public static int camera_pro_lingua_chat_btn_ic = 2131231073;

  public static int camera_pro_lingua_chat_ic1 = 2131231074;

  public static int camera_pro_lingua_chat_ic2 = 2131231075;

  public static int camera_pro_lingua_chat_ic3 = 2131231076;

  public static int camera_pro_lingua_chat_ic_1 = 2131231077;

  public static int camera_pro_lingua_chat_ic_home = 2131231078;

  public static int camera_pro_lingua_chat_s3_bg = 2131231079;

  public static int camera_pro_lingua_chat_s3_btn = 2131231080;

  /**
   * The thirty-one chat_translate_ fields run consecutively from 2131231101 to 2131231131. Names
   * ending in _l and _s come in pairs whose values differ by one, for example
   * ic_camera_translate_l 2131231112 and ic_camera_translate_s 2131231113.
   */
  public static int chat_translate_app_icon_l = 2131231101;

  public static int chat_translate_app_icon_s = 2131231102;

  public static int chat_translate_bg_draw_menu = 2131231103;

  public static int chat_translate_btn_back = 2131231104;

  public static int chat_translate_btn_exit = 2131231105;

  public static int chat_translate_btn_home_card_l = 2131231106;

  public static int chat_translate_btn_home_card_s = 2131231107;

  public static int chat_translate_btn_menu = 2131231108;

  public static int chat_translate_btn_settings = 2131231109;

  public static int chat_translate_btn_settings_card = 2131231110;

  public static int chat_translate_ic_ad_consent = 2131231111;

  public static int chat_translate_ic_camera_translate_l = 2131231112;

  public static int chat_translate_ic_camera_translate_s = 2131231113;

  public static int chat_translate_ic_chat_translate_l = 2131231114;

  public static int chat_translate_ic_chat_translate_s = 2131231115;

  public static int chat_translate_ic_conversation_translate_l = 2131231116;

  public static int chat_translate_ic_conversation_translate_s = 2131231117;

  public static int chat_translate_ic_emoji_maker_l = 2131231118;

  public static int chat_translate_ic_emoji_maker_s = 2131231119;

  public static int chat_translate_ic_licenses = 2131231120;

  public static int chat_translate_ic_notif = 2131231121;

  /**
   * chat_translate_ic_pdf pairs with chat_translate_ic_pdf_s, not with an _l name, so code that
   * builds names from a suffix would not find a pdf _l field.
   */
  public static int chat_translate_ic_pdf = 2131231122;

  public static int chat_translate_ic_pdf_s = 2131231123;

  public static int chat_translate_ic_rate = 2131231124;

  public static int chat_translate_ic_share = 2131231125;

  public static int chat_translate_ic_text_translate_l = 2131231126;

  public static int chat_translate_ic_text_translate_s = 2131231127;

  public static int chat_translate_ic_voice_translate_l = 2131231128;

  public static int chat_translate_ic_voice_translate_s = 2131231129;

  public static int chat_translate_ic_wallpaper_l = 2131231130;

  public static int chat_translate_ic_wallpaper_s = 2131231131;

  public static int chat_translator_splash_bg = 2131231132;

  public static int circle_no_dialog = 2131231134;

  public static int gradient_background = 2131231322;

  public static int home_keyboard = 2131231333;

  public static int ic_ad_consent_settings = 2131231366;

  /**
   * ic_chat_translate and ic_chat_translate_l (2131231378, 2131231379) are separate from
   * chat_translate_ic_chat_translate_l (2131231114), despite the shared words.
   */
  public static int ic_chat_translate = 2131231378;

  public static int ic_chat_translate_l = 2131231379;

  public static int ic_home_menu_item_icon_container = 2131231390;

  /**
   * ColorRes.ic_launcher_background has a different value; the class qualifier decides which int a
   * caller passes.
   */
  public static int ic_launcher_background = 2131231392;

  public static int ic_launcher_foreground = 2131231393;

  public static int ic_licenses_settings = 2131231395;

  public static int ic_notification_settings = 2131231405;

  public static int ic_nowifi = 2131231406;

  public static int ic_rate_settings = 2131231409;

  public static int ic_share_settings = 2131231422;

  public static int ic_subs_home = 2131231423;

  public static int ic_subs_settings = 2131231424;

  public static int icon_keyboard = 2131231428;

  public static int img_heart = 2131231446;

  public static int img_placeholder_favorites = 2131231447;

  public static int keyboard_add_lang = 2131231458;

  public static int keyboard_add_photo = 2131231459;

  public static int keyboard_add_voice = 2131231460;

  /**
   * keyboard_home_ic_active and keyboard_home_ic_passive differ by one, 2131231462 and 2131231463.
   */
  public static int keyboard_home_ic_active = 2131231462;

  public static int keyboard_home_ic_passive = 2131231463;

  public static int keyboard_ic_close = 2131231464;

  public static int keyboard_module_img = 2131231472;

  public static int keyboard_new_back = 2131231473;

  public static int keyboard_translate_ic_information = 2131231481;

  public static int keyboard_translate_img = 2131231482;

  public static int keyboard_translate_new_btn_bg = 2131231483;

  public static int keyboard_usage_img_dialog = 2131231485;

  public static int keyboard_world = 2131231486;

  /**
   * lingua_chat_rewarded_ic_bg has an underscore that the five following lingua_chatrewarded_
   * names lack. All six are consecutive, from 2131231503 to 2131231508.
   */
  public static int lingua_chat_rewarded_ic_bg = 2131231503;

  public static int lingua_chatrewarded_bg = 2131231504;

  public static int lingua_chatrewarded_close_ic = 2131231505;

  public static int lingua_chatrewarded_ic = 2131231506;

  public static int lingua_chatrewarded_img = 2131231507;

  public static int lingua_chatrewarded_next_btn = 2131231508;

  public static int notif_icon_pre_24 = 2131231761;

  public static int onboarding_bg_layout_bottom = 2131231782;

  /**
   * The onboarding bg_page and step fields come in sets numbered 1 to 3. No array or lookup links
   * a page number to its field, so code that chooses by page has to name each field.
   */
  public static int onboarding_bg_page_1 = 2131231783;

  public static int onboarding_bg_page_2 = 2131231784;

  public static int onboarding_bg_page_3 = 2131231785;

  public static int onboarding_ic_next = 2131231786;

  public static int onboarding_page_2_drawable_1 = 2131231787;

  public static int onboarding_step_1 = 2131231788;

  public static int onboarding_step_2 = 2131231789;

  public static int onboarding_step_3 = 2131231790;

  /**
   * The translate_keyboard_ values are not consecutive (2131231926 to 2131231956 with gaps), so no
   * value can be derived from another by offset.
   */
  public static int translate_keyboard_active_bg_with_radius = 2131231926;

  public static int translate_keyboard_button_new = 2131231931;

  public static int translate_keyboard_button_pressed_new = 2131231933;

  public static int translate_keyboard_button_selector_new = 2131231935;

  public static int translate_keyboard_passive_bg_with_radius = 2131231956;
}
