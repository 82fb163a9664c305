/*
 * Maps three animation names to int values in public static, non-final fields.
 */
package app.ads2;

public abstract class AnimRes {
  public static int animation_slide_in_right = 2130771982;

  public static int animation_slide_out_left = 2130771983;

  public static int bottom_slide_in = 2130771986;
}
