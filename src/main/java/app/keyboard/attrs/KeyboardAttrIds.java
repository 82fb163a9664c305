/*
 * Pairs each int array with a group of int constants that are positions into that array, so an
 * entry can be picked by a named index instead of a bare number. Constants belong to the array
 * whose name they start with: KeyboardView_keyBackground indexes KeyboardView,
 * Keyboard_Key_moreKeys indexes Keyboard_Key, and so on. In every non-empty group the constants
 * run from 0 to the array length minus one, in the order the entries are listed, and the entries
 * are in ascending numeric order. All members are static, so callers read them without an
 * instance, and no call order applies.
 */
package app.keyboard.attrs;

/**
 * Styleable attribute id arrays and the indices of their entries.
 */
public abstract class KeyboardAttrIds {
    /**
     * Sixteen entries, matched one-to-one by the Keyboard_Case_ constants 0 through 15; the
     * entries are in ascending order, so a new value has to go in its sorted slot rather than at
     * the end.
     */
    public static int[] Keyboard_Case = {
        2130969042,
        2130969320,
        2130969333,
        2130969338,
        2130969417,
        2130969418,
        2130969422,
        2130969458,
        2130969463,
        2130969563,
        2130969682,
        2130969736,
        2130969737,
        2130969779,
        2130969937,
        2130969941
    };

    /**
     * Each constant is a position, not a value: Keyboard_Case_languageCode = 7 reads the eighth
     * entry, Keyboard_Case[7] = 2130969458. Adding an entry before position 7 shifts that entry to
     * 8, so every later constant in this group would have to be raised by one to keep pointing at
     * the same value.
     */
    public static int Keyboard_Case_countryCode = 0;
    public static int Keyboard_Case_imeAction = 1;
    public static int Keyboard_Case_isIconDefined = 2;
    public static int Keyboard_Case_isMultiLine = 3;
    public static int Keyboard_Case_keyboardLayoutSet = 4;
    public static int Keyboard_Case_keyboardLayoutSetElement = 5;
    public static int Keyboard_Case_keyboardTheme = 6;
    public static int Keyboard_Case_languageCode = 7;
    public static int Keyboard_Case_languageSwitchKeyEnabled = 8;
    public static int Keyboard_Case_localeCode = 9;
    public static int Keyboard_Case_mode = 10;
    public static int Keyboard_Case_navigateNext = 11;
    public static int Keyboard_Case_navigatePrevious = 12;
    public static int Keyboard_Case_passwordInput = 13;
    public static int Keyboard_Case_showExtraChars = 14;
    public static int Keyboard_Case_showNumberRow = 15;

    /**
     * Three entries, ascending, indexed by the KeyboardLayoutSet_Element_ constants 0 to 2.
     */
    public static int[] KeyboardLayoutSet_Element = {
        2130968647,
        2130969121,
        2130969122
    };

    /**
     * Index 0 picks the first entry, 2130968647; index 2 picks the last, 2130969122.
     */
    public static int KeyboardLayoutSet_Element_allowRedundantMoreKeys = 0;
    public static int KeyboardLayoutSet_Element_elementKeyboard = 1;
    public static int KeyboardLayoutSet_Element_elementName = 2;

    /**
     * A single entry, so its only valid index is 0.
     */
    public static int[] Keyboard_Include = {
        2130969416
    };

    /**
     * Keyboard_Include[Keyboard_Include_keyboardLayout] is Keyboard_Include[0], the one value
     * 2130969416.
     */
    public static int Keyboard_Include_keyboardLayout = 0;

    /**
     * Twenty-six consecutive values, each one more than the last, from 2130969427 to 2130969452.
     */
    public static int[] KeyboardAppUi = {
        2130969427,
        2130969428,
        2130969429,
        2130969430,
        2130969431,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969439,
        2130969440,
        2130969441,
        2130969442,
        2130969443,
        2130969444,
        2130969445,
        2130969446,
        2130969447,
        2130969448,
        2130969449,
        2130969450,
        2130969451,
        2130969452
    };

    /**
     * Because the array values step by one, each entry equals 2130969427 plus its index; for
     * example KeyboardAppUi_keyboard_module_text_color = 19 reads 2130969446. The constants run 0
     * to 25 in the listed order, matching the array length.
     */
    public static int KeyboardAppUi_keyboard_module_back = 0;
    public static int KeyboardAppUi_keyboard_module_bg = 1;
    public static int KeyboardAppUi_keyboard_module_bg_next_btn = 2;
    public static int KeyboardAppUi_keyboard_module_camera_btn = 3;
    public static int KeyboardAppUi_keyboard_module_chat_btn = 4;
    public static int KeyboardAppUi_keyboard_module_close_btn = 5;
    public static int KeyboardAppUi_keyboard_module_dialog_lottie_enabled = 6;
    public static int KeyboardAppUi_keyboard_module_drawable_bottom_info = 7;
    public static int KeyboardAppUi_keyboard_module_enable_dialog_bg = 8;
    public static int KeyboardAppUi_keyboard_module_enable_dialog_img = 9;
    public static int KeyboardAppUi_keyboard_module_enable_dialog_ok_btn_bg = 10;
    public static int KeyboardAppUi_keyboard_module_home_bottom_card_bg = 11;
    public static int KeyboardAppUi_keyboard_module_home_btn_bg_active = 12;
    public static int KeyboardAppUi_keyboard_module_home_btn_bg_passive = 13;
    public static int KeyboardAppUi_keyboard_module_home_btn_ic_active = 14;
    public static int KeyboardAppUi_keyboard_module_home_btn_ic_passive = 15;
    public static int KeyboardAppUi_keyboard_module_home_img = 16;
    public static int KeyboardAppUi_keyboard_module_layout_language_bg = 17;
    public static int KeyboardAppUi_keyboard_module_rw_item_bg = 18;
    public static int KeyboardAppUi_keyboard_module_text_color = 19;
    public static int KeyboardAppUi_keyboard_module_translate_btn = 20;
    public static int KeyboardAppUi_keyboard_module_translate_btn_bg = 21;
    public static int KeyboardAppUi_keyboard_module_usage_dialog_bg = 22;
    public static int KeyboardAppUi_keyboard_module_usage_dialog_img = 23;
    public static int KeyboardAppUi_keyboard_module_voice_btn = 24;
    public static int KeyboardAppUi_keyboard_module_world_btn = 25;

    /**
     * Six ascending entries, indexed by the KeyboardTheme_ constants 0 to 5.
     */
    public static int[] KeyboardTheme = {
        2130969331,
        2130969421,
        2130969424,
        2130969593,
        2130969685,
        2130969686
    };

    /**
     * KeyboardTheme_mainKeyboardViewStyle = 3 reads the fourth entry, 2130969593.
     */
    public static int KeyboardTheme_inputViewStyle = 0;
    public static int KeyboardTheme_keyboardStyle = 1;
    public static int KeyboardTheme_keyboardViewStyle = 2;
    public static int KeyboardTheme_mainKeyboardViewStyle = 3;
    public static int KeyboardTheme_moreKeysKeyboardStyle = 4;
    public static int KeyboardTheme_moreKeysKeyboardViewStyle = 5;

    /**
     * One entry, read only through index 0.
     */
    public static int[] KeyboardAppUiStyle = {
        2130969425
    };

    /**
     * Only valid index into KeyboardAppUiStyle; any other index would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int KeyboardAppUiStyle_keyboard_keyboardModuleStyle = 0;

    /**
     * One entry, one more than the single entry of KeyboardAppUiStyle.
     */
    public static int[] KeyboardAppUiTransparentStyle = {
        2130969426
    };

    /**
     * Only valid index into KeyboardAppUiTransparentStyle.
     */
    public static int KeyboardAppUiTransparentStyle_keyboard_keyboardModuleTransparentStyle = 0;

    /**
     * Thirty-two ascending entries, indexed by the Keyboard_Key_ constants 0 through 31; the first
     * three values are lower than the rest and sit at the front because of the ascending order.
     */
    public static int[] Keyboard_Key = {
        2130968638,
        2130968651,
        2130968722,
        2130969252,
        2130969372,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969379,
        2130969381,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969395,
        2130969396,
        2130969401,
        2130969402,
        2130969404,
        2130969405,
        2130969406,
        2130969407,
        2130969408,
        2130969409,
        2130969411,
        2130969412,
        2130969413,
        2130969652,
        2130969683
    };

    /**
     * Indices follow the listed order with no gaps even where the array values skip numbers:
     * Keyboard_Key_keyHintLetterRatio = 11 reads 2130969381 although the entry before it is
     * 2130969379. So an index can never be worked out from the value's distance to the first
     * entry.
     */
    public static int Keyboard_Key_additionalMoreKeys = 0;
    public static int Keyboard_Key_altCode = 1;
    public static int Keyboard_Key_backgroundType = 2;
    public static int Keyboard_Key_functionalTextColor = 3;
    public static int Keyboard_Key_keyActionFlags = 4;
    public static int Keyboard_Key_keyHintLabel = 5;
    public static int Keyboard_Key_keyHintLabelColor = 6;
    public static int Keyboard_Key_keyHintLabelOffCenterRatio = 7;
    public static int Keyboard_Key_keyHintLabelRatio = 8;
    public static int Keyboard_Key_keyHintLabelVerticalAdjustment = 9;
    public static int Keyboard_Key_keyHintLetterColor = 10;
    public static int Keyboard_Key_keyHintLetterRatio = 11;
    public static int Keyboard_Key_keyLabelFlags = 12;
    public static int Keyboard_Key_keyLabelOffCenterRatio = 13;
    public static int Keyboard_Key_keyLabelSize = 14;
    public static int Keyboard_Key_keyLargeLetterRatio = 15;
    public static int Keyboard_Key_keyLetterSize = 16;
    public static int Keyboard_Key_keyPreviewTextColor = 17;
    public static int Keyboard_Key_keyPreviewTextRatio = 18;
    public static int Keyboard_Key_keyShiftedLetterHintActivatedColor = 19;
    public static int Keyboard_Key_keyShiftedLetterHintInactivatedColor = 20;
    public static int Keyboard_Key_keyShiftedLetterHintRatio = 21;
    public static int Keyboard_Key_keySpec = 22;
    public static int Keyboard_Key_keyStyle = 23;
    public static int Keyboard_Key_keyTextColor = 24;
    public static int Keyboard_Key_keyTextInactivatedColor = 25;
    public static int Keyboard_Key_keyTextShadowColor = 26;
    public static int Keyboard_Key_keyTypeface = 27;
    public static int Keyboard_Key_keyWidth = 28;
    public static int Keyboard_Key_keyXPos = 29;
    public static int Keyboard_Key_maxMoreKeysColumn = 30;
    public static int Keyboard_Key_moreKeys = 31;

    /**
     * Twenty-five ascending entries, indexed by the Keyboard_ constants that follow, from 0 to 24.
     */
    public static int[] Keyboard = {
        2130968759,
        2130969279,
        2130969284,
        2130969285,
        2130969287,
        2130969288,
        2130969290,
        2130969291,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969299,
        2130969300,
        2130969303,
        2130969306,
        2130969307,
        2130969414,
        2130969419,
        2130969420,
        2130969423,
        2130969687,
        2130969891,
        2130970258
    };

    /**
     * These constants start with Keyboard_ but index this Keyboard array, not Keyboard_Case,
     * Keyboard_Key or the other arrays whose names share that prefix. For example
     * Keyboard_rowHeight = 23 reads Keyboard[23] = 2130969891.
     */
    public static int Keyboard_bonusHeight = 0;
    public static int Keyboard_horizontalGap = 1;
    public static int Keyboard_iconDeleteKey = 2;
    public static int Keyboard_iconDoneKey = 3;
    public static int Keyboard_iconEnterKey = 4;
    public static int Keyboard_iconGoKey = 5;
    public static int Keyboard_iconLanguageSwitchKey = 6;
    public static int Keyboard_iconNextKey = 7;
    public static int Keyboard_iconPreviousKey = 8;
    public static int Keyboard_iconSearchKey = 9;
    public static int Keyboard_iconSendKey = 10;
    public static int Keyboard_iconShiftKey = 11;
    public static int Keyboard_iconShiftKeyShifted = 12;
    public static int Keyboard_iconSpaceKey = 13;
    public static int Keyboard_iconSpaceKeyForNumberLayout = 14;
    public static int Keyboard_iconTabKey = 15;
    public static int Keyboard_iconZwjKey = 16;
    public static int Keyboard_iconZwnjKey = 17;
    public static int Keyboard_keyboardBottomPadding = 18;
    public static int Keyboard_keyboardLeftPadding = 19;
    public static int Keyboard_keyboardRightPadding = 20;
    public static int Keyboard_keyboardTopPadding = 21;
    public static int Keyboard_moreKeysTemplate = 22;
    public static int Keyboard_rowHeight = 23;
    public static int Keyboard_verticalGap = 24;

    /**
     * Nine ascending entries, indexed by the KeyboardView_ constants 0 to 8.
     */
    public static int[] KeyboardView = {
        2130969251,
        2130969373,
        2130969380,
        2130969403,
        2130969410,
        2130969929,
        2130969978,
        2130969979,
        2130970257
    };

    /**
     * KeyboardView_verticalCorrection = 8 is the last valid index and reads 2130970257.
     */
    public static int KeyboardView_functionalKeyBackground = 0;
    public static int KeyboardView_keyBackground = 1;
    public static int KeyboardView_keyHintLetterPadding = 2;
    public static int KeyboardView_keyShiftedLetterHintPadding = 3;
    public static int KeyboardView_keyTextShadowRadius = 4;
    public static int KeyboardView_shiftBackground = 5;
    public static int KeyboardView_spacebarBackground = 6;
    public static int KeyboardView_spacebarIconWidthRatio = 7;
    public static int KeyboardView_verticalCorrection = 8;

    /**
     * Two entries, in ascending order.
     */
    public static int[] Keyboard_KeyStyle = {
        2130969778,
        2130970025
    };

    /**
     * parentStyle reads the first entry, 2130969778, and styleName the second, 2130970025.
     */
    public static int Keyboard_KeyStyle_parentStyle = 0;
    public static int Keyboard_KeyStyle_styleName = 1;

    /**
     * Twenty-eight ascending entries, indexed by the MainKeyboardView_ constants 0 through 27.
     */
    public static int[] MainKeyboardView = {
        2130968652,
        2130968653,
        2130968711,
        2130969311,
        2130969382,
        2130969383,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969459,
        2130969460,
        2130969461,
        2130969462,
        2130969568,
        2130969684,
        2130969939,
        2130969971,
        2130969972,
        2130969973,
        2130969974,
        2130970218,
        2130970219
    };

    /**
     * The constants follow the listed order one by one: MainKeyboardView_keyPreviewWidth = 11
     * reads 2130969397, and MainKeyboardView_touchNoiseThresholdTime = 27 reads the last entry,
     * 2130970219.
     */
    public static int MainKeyboardView_altCodeKeyWhileTypingFadeinAnimator = 0;
    public static int MainKeyboardView_altCodeKeyWhileTypingFadeoutAnimator = 1;
    public static int MainKeyboardView_backgroundDimAlpha = 2;
    public static int MainKeyboardView_ignoreAltCodeKeyTimeout = 3;
    public static int MainKeyboardView_keyHysteresisDistance = 4;
    public static int MainKeyboardView_keyHysteresisDistanceForSlidingModifier = 5;
    public static int MainKeyboardView_keyPreviewBackground = 6;
    public static int MainKeyboardView_keyPreviewDismissAnimator = 7;
    public static int MainKeyboardView_keyPreviewHeight = 8;
    public static int MainKeyboardView_keyPreviewLingerTimeout = 9;
    public static int MainKeyboardView_keyPreviewOffset = 10;
    public static int MainKeyboardView_keyPreviewWidth = 11;
    public static int MainKeyboardView_keyRepeatInterval = 12;
    public static int MainKeyboardView_keyRepeatStartTimeout = 13;
    public static int MainKeyboardView_keySelectionByDraggingFinger = 14;
    public static int MainKeyboardView_languageOnSpacebarFadeoutAnimator = 15;
    public static int MainKeyboardView_languageOnSpacebarFinalAlpha = 16;
    public static int MainKeyboardView_languageOnSpacebarTextColor = 17;
    public static int MainKeyboardView_languageOnSpacebarTextRatio = 18;
    public static int MainKeyboardView_longPressShiftLockTimeout = 19;
    public static int MainKeyboardView_moreKeysKeyboardLayout = 20;
    public static int MainKeyboardView_showMoreKeysKeyboardAtTouchedPoint = 21;
    public static int MainKeyboardView_slidingKeyInputPreviewBodyRatio = 22;
    public static int MainKeyboardView_slidingKeyInputPreviewColor = 23;
    public static int MainKeyboardView_slidingKeyInputPreviewShadowRatio = 24;
    public static int MainKeyboardView_slidingKeyInputPreviewWidth = 25;
    public static int MainKeyboardView_touchNoiseThresholdDistance = 26;
    public static int MainKeyboardView_touchNoiseThresholdTime = 27;

    /**
     * Three ascending entries, indexed by the SeekBarDialogPreference_ constants 0 to 2.
     */
    public static int[] SeekBarDialogPreference = {
        2130969654,
        2130969674,
        2130970021
    };

    /**
     * maxValue, minValue and stepValue read entries 0, 1 and 2, that is 2130969654, 2130969674 and
     * 2130970021.
     */
    public static int SeekBarDialogPreference_maxValue = 0;
    public static int SeekBarDialogPreference_minValue = 1;
    public static int SeekBarDialogPreference_stepValue = 2;

    /**
     * Has length zero, so no index constant goes with it, and any index into it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] MoreKeysKeyboardView = {};
}
