/*
 * Maps string names to int values in public static, non-final fields. Each field holds only an
 * int, so none of the text is here. Because the fields are not constants, they cannot be switch
 * case labels. Values rise strictly in declaration order, so no two fields share a value.
 */
package app.ads2;

public abstract class StringRes {
  public static int ad_consent = 2132082783;

  /**
   * IdRes.app_name is a separate field with another value; mixing the two passes the wrong int.
   */
  public static int app_name = 2132082795;

  public static int camera_translate = 2132082845;

  public static int chat_translate = 2132082871;

  public static int chat_translate_chat = 2132082872;

  public static int chat_translate_translator = 2132082873;

  /**
   * This field and the gcm_ and google_ fields below hold ints like every other entry here.
   */
  public static int com_google_firebase_crashlytics_mapping_file_id = 2132082879;

  public static int conversation_translate = 2132082899;

  public static int default_notif_text = 2132082910;

  public static int default_notif_title = 2132082911;

  public static int emoji_maker = 2132082950;

  public static int favorite_icon = 2132083027;

  public static int favorites = 2132083028;

  public static int gcm_defaultSenderId = 2132083031;

  public static int google_api_key = 2132083034;

  public static int google_app_id = 2132083035;

  public static int google_crash_reporting_api_key = 2132083036;

  public static int google_storage_bucket = 2132083037;

  /**
   * The tutorial strings make twelve fields, a title and a desc for each of 1_1, 1_2, 2_1, 2_2,
   * 3_1 and 3_2. Their values run consecutively from 2132083044 to 2132083055. No array links a
   * step to its pair.
   */
  public static int home_tutorial_1_1_desc = 2132083044;

  public static int home_tutorial_1_1_title = 2132083045;

  public static int home_tutorial_1_2_desc = 2132083046;

  public static int home_tutorial_1_2_title = 2132083047;

  public static int home_tutorial_2_1_desc = 2132083048;

  public static int home_tutorial_2_1_title = 2132083049;

  public static int home_tutorial_2_2_desc = 2132083050;

  public static int home_tutorial_2_2_title = 2132083051;

  public static int home_tutorial_3_1_desc = 2132083052;

  public static int home_tutorial_3_1_title = 2132083053;

  public static int home_tutorial_3_2_desc = 2132083054;

  public static int home_tutorial_3_2_title = 2132083055;

  public static int internet_connection_required = 2132083072;

  public static int internet_connection_required_desc = 2132083073;

  public static int keyboard_translate = 2132083085;

  public static int licences = 2132083112;

  public static int no_empty_desc = 2132083343;

  public static int no_empty_title = 2132083344;

  public static int no_text_here = 2132083346;

  public static int notification = 2132083349;

  public static int ok = 2132083363;

  public static int onboarding_next = 2132083364;

  /**
   * Onboarding pages 1 to 3 each have a desc and a title, between onboarding_next and
   * onboarding_start. All eight values run consecutively, from 2132083364 to 2132083371.
   */
  public static int onboarding_page_1_desc = 2132083365;

  public static int onboarding_page_1_title = 2132083366;

  public static int onboarding_page_2_desc = 2132083367;

  public static int onboarding_page_2_title = 2132083368;

  public static int onboarding_page_3_desc = 2132083369;

  public static int onboarding_page_3_title = 2132083370;

  public static int onboarding_start = 2132083371;

  public static int pdf_translate = 2132083378;

  public static int project_id = 2132083393;

  public static int rate = 2132083398;

  public static int retry = 2132083402;

  public static int rewarded_dialog_desc = 2132083403;

  public static int rewarded_dialog_title = 2132083404;

  public static int rewarded_unavaible = 2132083405;

  public static int settings = 2132083421;

  public static int share = 2132083428;

  public static int source_tts_button = 2132083435;

  public static int splash_loading = 2132083437;

  /**
   * IdRes.start shares this name but holds a different value.
   */
  public static int start = 2132083438;

  public static int subscription_management = 2132083479;

  public static int tap_to_exit = 2132083494;

  public static int target_tts_button = 2132083495;

  public static int text_translate = 2132083500;

  public static int title_activity_favorited = 2132083504;

  public static int voice_couldnt_initialized = 2132083665;

  public static int voice_translate = 2132083666;

  public static int wallpaper = 2132083667;

  public static int watch = 2132083668;
}
