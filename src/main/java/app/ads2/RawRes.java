/*
 * Maps seven names to int values in public static, non-final fields. The onboarding lottie entries
 * exist for pages 1 and 3 only, plus a page-3 extra.
 */
package app.ads2;

public abstract class RawRes {
  public static int aboutlibraries = 2132017152;

  public static int onboarding_lottie_page_1 = 2132017164;

  public static int onboarding_lottie_page_3 = 2132017165;

  public static int onboarding_page_3_extra = 2132017166;

  public static int progress_lottie = 2132017167;

  public static int rewarded_load = 2132017168;

  public static int world_lan = 2132017172;
}
