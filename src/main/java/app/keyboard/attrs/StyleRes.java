/*
 * Names int values for keyboard, view, icon, theme and dialog styles as public static, non-final
 * fields of an abstract class, read as StyleRes.name. Fields are listed in name order, which here
 * is not value order. For example, the Keyboard_LXX entries hold 2132148608 to 2132148613 but come
 * after KeyboardView entries that hold higher values.
 */
package app.keyboard.attrs;

public abstract class StyleRes {
    public static int InputView = 2132148603;
    public static int Jost_Bold_700 = 2132148605;
    public static int Jost_Medium_500 = 2132148606;
    public static int Keyboard = 2132148607;
    public static int KeyboardAppUi = 2132148614;
    public static int KeyboardIcons = 2132148615;
    public static int KeyboardIcons_LXX_Dark = 2132148616;
    public static int KeyboardIcons_LXX_Light = 2132148617;
    public static int KeyboardIcons_LXX_System = 2132148618;
    public static int KeyboardTheme_LXX_Dark = 2132148619;
    public static int KeyboardTheme_LXX_Dark_Border = 2132148620;
    public static int KeyboardTheme_LXX_Light = 2132148621;
    public static int KeyboardTheme_LXX_Light_Border = 2132148622;
    public static int KeyboardTheme_LXX_System = 2132148623;
    public static int KeyboardTheme_LXX_System_Border = 2132148624;
    public static int KeyboardView = 2132148625;
    public static int KeyboardView_LXX_Dark = 2132148626;
    public static int KeyboardView_LXX_Dark_Border = 2132148627;
    public static int KeyboardView_LXX_Light = 2132148628;
    public static int KeyboardView_LXX_Light_Border = 2132148629;
    public static int KeyboardView_LXX_System = 2132148630;
    /**
     * This name joins System and Border with no underscore, as do Keyboard_LXX_SystemBorder and
     * MainKeyboardView_LXX_SystemBorder. KeyboardTheme_LXX_System_Border keeps the underscore, so
     * adding _Border to a System name finds only the theme entry.
     */
    public static int KeyboardView_LXX_SystemBorder = 2132148631;
    public static int Keyboard_LXX_Dark = 2132148608;
    public static int Keyboard_LXX_Dark_Border = 2132148609;
    public static int Keyboard_LXX_Light = 2132148610;
    public static int Keyboard_LXX_Light_Border = 2132148611;
    public static int Keyboard_LXX_System = 2132148612;
    public static int Keyboard_LXX_SystemBorder = 2132148613;
    public static int MainKeyboardView = 2132148634;
    public static int MainKeyboardView_LXX_Dark = 2132148635;
    public static int MainKeyboardView_LXX_Dark_Border = 2132148636;
    public static int MainKeyboardView_LXX_Light = 2132148637;
    public static int MainKeyboardView_LXX_Light_Border = 2132148638;
    public static int MainKeyboardView_LXX_System = 2132148639;
    public static int MainKeyboardView_LXX_SystemBorder = 2132148640;
    public static int MoreKeysKeyboardView = 2132148664;
    public static int MoreKeysKeyboardView_LXX_Dark = 2132148665;
    public static int MoreKeysKeyboardView_LXX_Light = 2132148666;
    public static int MoreKeysKeyboardView_LXX_System = 2132148667;
    /**
     * These three values, 2132148661 to 2132148663, are lower than the MoreKeysKeyboardView values
     * listed above them.
     */
    public static int MoreKeysKeyboard_LXX_Dark = 2132148661;
    public static int MoreKeysKeyboard_LXX_Light = 2132148662;
    public static int MoreKeysKeyboard_LXX_System = 2132148663;
    public static int MyAlertDialogTheme = 2132148668;
    public static int Theme_Transparent = 2132149035;
    /**
     * platformDialogTheme and platformSettingsTheme lie far past the others, at 2132149600 and
     * 2132149601.
     */
    public static int platformDialogTheme = 2132149600;
    public static int platformSettingsTheme = 2132149601;
}
