/*
 * Maps eleven style names to int values in public static fields. They are not final, so they are
 * not compile-time constants and cannot serve as switch case labels.
 */
package app.ads2;

public abstract class StyleRes {
  public static int AyKonu_Splash = 2132148258;

  public static int BottomSheetModalStyle = 2132148542;

  public static int BottomSheetStyle = 2132148543;

  public static int CustomBottomSheetDialogTheme = 2132148559;

  public static int CustomBottomSheetStyle = 2132148560;

  public static int DialogExit = 2132148562;

  public static int Inter600SemiBold = 2132148604;

  public static int KeyboardAppUi = 2132148614;

  public static int MyAlertDialogTheme = 2132148668;

  public static int Theme_ChaTranslateApp = 2132148944;

  public static int TopRadiusCard = 2132149151;
}
