/*
 * Provides a flat table of named int ids, one public static field per name, with no methods, so
 * callers read or write the fields directly. The names fall into families by prefix (kbd_, key_,
 * keyboard_layout_set_, keys_, keystyle_, prefs, row_, rowkeys_, rows_) plus empty_settings and
 * method, and the whole list is sorted by name. Every value shares the same upper sixteen bits,
 * and the values climb by one along that sorted order, with four skipped values, so no two names
 * share an id. The fields are assigned during class initialization, which the first read of any of
 * them triggers, and because none is final they are shared mutable state rather than compile-time
 * constants.
 */
package app.keyboard.attrs;

/**
 * Being abstract, the class cannot be created with new, and it declares nothing to override, so
 * all use goes through the static fields. Since the fields lack final, their values are not copied
 * into code that reads them: each read fetches the current field. For the same reason none of them
 * can serve as a case label in a switch, which needs a constant expression.
 */
public abstract class KeyboardResourceIds {
    /**
     * This is the lowest value in the table, 0x7f180005. No field holds 0x7f180000 through
     * 0x7f180004, and 0x7f180006 is also skipped before kbd_abc.
     */
    public static int empty_settings = 0x7f180005;
    /**
     * The kbd_ names run from 0x7f180007 to 0x7f180037, forty-nine names with no gaps, so each
     * sits at its name's sorted position: kbd_abc is 0x7f180007, and kbd_arabic, next by name, is
     * 0x7f180008.
     */
    public static int kbd_abc = 0x7f180007;
    public static int kbd_arabic = 0x7f180008;
    public static int kbd_armenian_phonetic = 0x7f180009;
    public static int kbd_azerty = 0x7f18000a;
    public static int kbd_bengali = 0x7f18000b;
    public static int kbd_bengali_akkhor = 0x7f18000c;
    public static int kbd_bengali_unijoy = 0x7f18000d;
    public static int kbd_bulgarian = 0x7f18000e;
    public static int kbd_bulgarian_bds = 0x7f18000f;
    public static int kbd_colemak = 0x7f180010;
    public static int kbd_dvorak = 0x7f180011;
    public static int kbd_east_slavic = 0x7f180012;
    public static int kbd_farsi = 0x7f180013;
    public static int kbd_georgian = 0x7f180014;
    public static int kbd_greek = 0x7f180015;
    public static int kbd_hebrew = 0x7f180016;
    public static int kbd_hindi = 0x7f180017;
    public static int kbd_hindi_compact = 0x7f180018;
    public static int kbd_kannada = 0x7f180019;
    public static int kbd_khmer = 0x7f18001a;
    public static int kbd_lao = 0x7f18001b;
    public static int kbd_macedonian = 0x7f18001c;
    public static int kbd_malayalam = 0x7f18001d;
    public static int kbd_marathi = 0x7f18001e;
    public static int kbd_mongolian = 0x7f18001f;
    /**
     * This is one of six kbd_ names with no keyboard_layout_set_ entry of the same suffix; the
     * other five are kbd_number, kbd_phone, kbd_phone_symbols, kbd_symbols and kbd_symbols_shift.
     * It is also the only kbd_ suffix with no rows_ entry.
     */
    public static int kbd_more_keys_keyboard_template = 0x7f180020;
    public static int kbd_nepali_romanized = 0x7f180021;
    public static int kbd_nepali_traditional = 0x7f180022;
    public static int kbd_nordic = 0x7f180023;
    public static int kbd_number = 0x7f180024;
    public static int kbd_pcqwerty = 0x7f180025;
    public static int kbd_phone = 0x7f180026;
    public static int kbd_phone_symbols = 0x7f180027;
    public static int kbd_qwerty = 0x7f180028;
    public static int kbd_qwertz = 0x7f180029;
    public static int kbd_serbian = 0x7f18002a;
    public static int kbd_serbian_qwertz = 0x7f18002b;
    public static int kbd_spanish = 0x7f18002c;
    public static int kbd_swiss = 0x7f18002d;
    public static int kbd_symbols = 0x7f18002e;
    public static int kbd_symbols_shift = 0x7f18002f;
    public static int kbd_tamil = 0x7f180030;
    public static int kbd_telugu = 0x7f180031;
    public static int kbd_thai = 0x7f180032;
    public static int kbd_turkish_f = 0x7f180033;
    public static int kbd_turkish_q = 0x7f180034;
    public static int kbd_urdu = 0x7f180035;
    public static int kbd_uzbek = 0x7f180036;
    public static int kbd_workman = 0x7f180037;
    /**
     * The key_ names take the eighteen values 0x7f180038 to 0x7f180049. Because key_ sorts before
     * keyboard_ (the underscore comes before the letter b), this family lies between the kbd_ and
     * keyboard_layout_set_ families rather than after them.
     */
    public static int key_armenian_sha = 0x7f180038;
    public static int key_armenian_xeh = 0x7f180039;
    public static int key_comma = 0x7f18003a;
    public static int key_period = 0x7f18003b;
    public static int key_space_5kw = 0x7f18003c;
    public static int key_space_7kw = 0x7f18003d;
    public static int key_space_symbols = 0x7f18003e;
    /**
     * The ten key_styles_ names fill 0x7f18003f to 0x7f180048 in a single run. The bare currency
     * name comes before currency_dollar, because a shorter prefix sorts first.
     */
    public static int key_styles_actions = 0x7f18003f;
    public static int key_styles_common = 0x7f180040;
    public static int key_styles_currency = 0x7f180041;
    public static int key_styles_currency_dollar = 0x7f180042;
    public static int key_styles_currency_euro = 0x7f180043;
    public static int key_styles_currency_generic = 0x7f180044;
    public static int key_styles_enter = 0x7f180045;
    public static int key_styles_less_greater = 0x7f180046;
    public static int key_styles_number = 0x7f180047;
    public static int key_styles_settings = 0x7f180048;
    public static int key_thai_kho_khuat = 0x7f180049;
    /**
     * The keyboard_layout_set_ family holds forty-three names, 0x7f18004a to 0x7f180074, and each
     * of its suffixes also appears after kbd_ and rows_. The offset between such partners is not
     * fixed: kbd_abc at 0x7f180007 to keyboard_layout_set_abc at 0x7f18004a is 0x43, while
     * kbd_qwerty at 0x7f180028 to keyboard_layout_set_qwerty at 0x7f180067 is 0x3f. The difference
     * of four comes from the four unpartnered kbd_ names that sort between abc and qwerty.
     */
    public static int keyboard_layout_set_abc = 0x7f18004a;
    public static int keyboard_layout_set_arabic = 0x7f18004b;
    public static int keyboard_layout_set_armenian_phonetic = 0x7f18004c;
    public static int keyboard_layout_set_azerty = 0x7f18004d;
    public static int keyboard_layout_set_bengali = 0x7f18004e;
    public static int keyboard_layout_set_bengali_akkhor = 0x7f18004f;
    public static int keyboard_layout_set_bengali_unijoy = 0x7f180050;
    public static int keyboard_layout_set_bulgarian = 0x7f180051;
    public static int keyboard_layout_set_bulgarian_bds = 0x7f180052;
    public static int keyboard_layout_set_colemak = 0x7f180053;
    public static int keyboard_layout_set_dvorak = 0x7f180054;
    public static int keyboard_layout_set_east_slavic = 0x7f180055;
    public static int keyboard_layout_set_farsi = 0x7f180056;
    public static int keyboard_layout_set_georgian = 0x7f180057;
    public static int keyboard_layout_set_greek = 0x7f180058;
    public static int keyboard_layout_set_hebrew = 0x7f180059;
    public static int keyboard_layout_set_hindi = 0x7f18005a;
    public static int keyboard_layout_set_hindi_compact = 0x7f18005b;
    public static int keyboard_layout_set_kannada = 0x7f18005c;
    public static int keyboard_layout_set_khmer = 0x7f18005d;
    public static int keyboard_layout_set_lao = 0x7f18005e;
    public static int keyboard_layout_set_macedonian = 0x7f18005f;
    public static int keyboard_layout_set_malayalam = 0x7f180060;
    public static int keyboard_layout_set_marathi = 0x7f180061;
    public static int keyboard_layout_set_mongolian = 0x7f180062;
    public static int keyboard_layout_set_nepali_romanized = 0x7f180063;
    public static int keyboard_layout_set_nepali_traditional = 0x7f180064;
    public static int keyboard_layout_set_nordic = 0x7f180065;
    public static int keyboard_layout_set_pcqwerty = 0x7f180066;
    public static int keyboard_layout_set_qwerty = 0x7f180067;
    public static int keyboard_layout_set_qwertz = 0x7f180068;
    public static int keyboard_layout_set_serbian = 0x7f180069;
    public static int keyboard_layout_set_serbian_qwertz = 0x7f18006a;
    public static int keyboard_layout_set_spanish = 0x7f18006b;
    public static int keyboard_layout_set_swiss = 0x7f18006c;
    public static int keyboard_layout_set_tamil = 0x7f18006d;
    public static int keyboard_layout_set_telugu = 0x7f18006e;
    public static int keyboard_layout_set_thai = 0x7f18006f;
    public static int keyboard_layout_set_turkish_f = 0x7f180070;
    public static int keyboard_layout_set_turkish_q = 0x7f180071;
    public static int keyboard_layout_set_urdu = 0x7f180072;
    public static int keyboard_layout_set_uzbek = 0x7f180073;
    public static int keyboard_layout_set_workman = 0x7f180074;
    /**
     * The ten keys_ names take 0x7f180075 to 0x7f18007e, continuing straight on from
     * keyboard_layout_set_workman at 0x7f180074.
     */
    public static int keys_arabic3_left = 0x7f180075;
    public static int keys_curly_brackets = 0x7f180076;
    public static int keys_dvorak_123 = 0x7f180077;
    public static int keys_exclamation_question = 0x7f180078;
    public static int keys_farsi3_right = 0x7f180079;
    public static int keys_parentheses = 0x7f18007a;
    public static int keys_pcqwerty2_right3 = 0x7f18007b;
    public static int keys_pcqwerty3_right2 = 0x7f18007c;
    public static int keys_pcqwerty4_right3 = 0x7f18007d;
    public static int keys_square_brackets = 0x7f18007e;
    /**
     * All seventeen keystyle_ names, 0x7f18007f to 0x7f18008f, start with keystyle_devanagari_.
     * The sign_ names sort before the vowel_sign_ names, so vowel_sign_aa at 0x7f180084 directly
     * follows sign_visarga at 0x7f180083.
     */
    public static int keystyle_devanagari_sign_anusvara = 0x7f18007f;
    public static int keystyle_devanagari_sign_candrabindu = 0x7f180080;
    public static int keystyle_devanagari_sign_nukta = 0x7f180081;
    public static int keystyle_devanagari_sign_virama = 0x7f180082;
    public static int keystyle_devanagari_sign_visarga = 0x7f180083;
    public static int keystyle_devanagari_vowel_sign_aa = 0x7f180084;
    public static int keystyle_devanagari_vowel_sign_ai = 0x7f180085;
    public static int keystyle_devanagari_vowel_sign_au = 0x7f180086;
    public static int keystyle_devanagari_vowel_sign_candra_e = 0x7f180087;
    public static int keystyle_devanagari_vowel_sign_candra_o = 0x7f180088;
    public static int keystyle_devanagari_vowel_sign_e = 0x7f180089;
    public static int keystyle_devanagari_vowel_sign_i = 0x7f18008a;
    public static int keystyle_devanagari_vowel_sign_ii = 0x7f18008b;
    public static int keystyle_devanagari_vowel_sign_o = 0x7f18008c;
    public static int keystyle_devanagari_vowel_sign_u = 0x7f18008d;
    public static int keystyle_devanagari_vowel_sign_uu = 0x7f18008e;
    public static int keystyle_devanagari_vowel_sign_vocalic_r = 0x7f18008f;
    /**
     * The next field, prefs, is 0x7f180093, so no name in this table holds 0x7f180091 or
     * 0x7f180092. The values still only rise with name order across this gap; they simply stop
     * being one dense run.
     */
    public static int method = 0x7f180090;
    public static int prefs = 0x7f180093;
    public static int prefs_screen_appearance = 0x7f180094;
    public static int prefs_screen_key_press = 0x7f180095;
    public static int prefs_screen_preferences = 0x7f180096;
    public static int prefs_screen_theme = 0x7f180097;
    /**
     * Likewise 0x7f180098 is skipped, between prefs_screen_theme at 0x7f180097 and this field at
     * 0x7f180099. From here to the end of the table the values run without any gap.
     */
    public static int row_pcqwerty5 = 0x7f180099;
    public static int row_qwerty0 = 0x7f18009a;
    public static int row_qwerty4 = 0x7f18009b;
    public static int row_symbols4 = 0x7f18009c;
    public static int row_symbols_shift4 = 0x7f18009d;
    /**
     * The rowkeys_ family is the largest, 133 names from 0x7f18009e to 0x7f180122. Most names are
     * a suffix followed by a row digit, but the digits present differ by suffix, as the entries
     * below show. A name built from some suffix plus 1, 2 or 3 therefore need not exist here.
     */
    public static int rowkeys_abc1 = 0x7f18009e;
    public static int rowkeys_abc2 = 0x7f18009f;
    public static int rowkeys_abc3 = 0x7f1800a0;
    public static int rowkeys_arabic1 = 0x7f1800a1;
    public static int rowkeys_arabic2 = 0x7f1800a2;
    public static int rowkeys_arabic3 = 0x7f1800a3;
    public static int rowkeys_armenian_phonetic1 = 0x7f1800a4;
    public static int rowkeys_armenian_phonetic2 = 0x7f1800a5;
    public static int rowkeys_armenian_phonetic3 = 0x7f1800a6;
    public static int rowkeys_armenian_phonetic4 = 0x7f1800a7;
    public static int rowkeys_azerty1 = 0x7f1800a8;
    public static int rowkeys_azerty2 = 0x7f1800a9;
    public static int rowkeys_azerty3 = 0x7f1800aa;
    public static int rowkeys_bengali1 = 0x7f1800ab;
    public static int rowkeys_bengali2 = 0x7f1800ac;
    public static int rowkeys_bengali3 = 0x7f1800ad;
    public static int rowkeys_bengali_akkhor1 = 0x7f1800ae;
    public static int rowkeys_bengali_akkhor2 = 0x7f1800af;
    public static int rowkeys_bengali_akkhor3 = 0x7f1800b0;
    public static int rowkeys_bengali_unijoy1 = 0x7f1800b1;
    public static int rowkeys_bengali_unijoy2 = 0x7f1800b2;
    public static int rowkeys_bengali_unijoy3 = 0x7f1800b3;
    public static int rowkeys_bulgarian1 = 0x7f1800b4;
    public static int rowkeys_bulgarian2 = 0x7f1800b5;
    public static int rowkeys_bulgarian3 = 0x7f1800b6;
    public static int rowkeys_bulgarian_bds1 = 0x7f1800b7;
    public static int rowkeys_bulgarian_bds2 = 0x7f1800b8;
    public static int rowkeys_bulgarian_bds3 = 0x7f1800b9;
    public static int rowkeys_colemak1 = 0x7f1800ba;
    public static int rowkeys_colemak2 = 0x7f1800bb;
    public static int rowkeys_colemak3 = 0x7f1800bc;
    public static int rowkeys_dvorak1 = 0x7f1800bd;
    public static int rowkeys_dvorak2 = 0x7f1800be;
    public static int rowkeys_dvorak3 = 0x7f1800bf;
    public static int rowkeys_east_slavic1 = 0x7f1800c0;
    public static int rowkeys_east_slavic2 = 0x7f1800c1;
    public static int rowkeys_east_slavic3 = 0x7f1800c2;
    public static int rowkeys_farsi1 = 0x7f1800c3;
    public static int rowkeys_farsi2 = 0x7f1800c4;
    public static int rowkeys_farsi3 = 0x7f1800c5;
    public static int rowkeys_georgian1 = 0x7f1800c6;
    public static int rowkeys_georgian2 = 0x7f1800c7;
    public static int rowkeys_georgian3 = 0x7f1800c8;
    public static int rowkeys_greek1 = 0x7f1800c9;
    public static int rowkeys_greek2 = 0x7f1800ca;
    public static int rowkeys_greek3 = 0x7f1800cb;
    public static int rowkeys_hebrew1 = 0x7f1800cc;
    public static int rowkeys_hebrew2 = 0x7f1800cd;
    public static int rowkeys_hebrew3 = 0x7f1800ce;
    public static int rowkeys_hindi1 = 0x7f1800cf;
    public static int rowkeys_hindi2 = 0x7f1800d0;
    public static int rowkeys_hindi3 = 0x7f1800d1;
    public static int rowkeys_hindi_compact1 = 0x7f1800d2;
    public static int rowkeys_hindi_compact2 = 0x7f1800d3;
    public static int rowkeys_hindi_compact3 = 0x7f1800d4;
    public static int rowkeys_kannada1 = 0x7f1800d5;
    public static int rowkeys_kannada2 = 0x7f1800d6;
    public static int rowkeys_kannada3 = 0x7f1800d7;
    public static int rowkeys_khmer1 = 0x7f1800d8;
    public static int rowkeys_khmer2 = 0x7f1800d9;
    public static int rowkeys_khmer3 = 0x7f1800da;
    /**
     * Khmer goes up to a fourth digit, as do armenian_phonetic, lao, pcqwerty and thai; every
     * other suffix stops at 3 or lower.
     */
    public static int rowkeys_khmer4 = 0x7f1800db;
    public static int rowkeys_lao1 = 0x7f1800dc;
    public static int rowkeys_lao2 = 0x7f1800dd;
    public static int rowkeys_lao3 = 0x7f1800de;
    public static int rowkeys_lao4 = 0x7f1800df;
    public static int rowkeys_malayalam1 = 0x7f1800e0;
    public static int rowkeys_malayalam2 = 0x7f1800e1;
    public static int rowkeys_malayalam3 = 0x7f1800e2;
    public static int rowkeys_marathi1 = 0x7f1800e3;
    public static int rowkeys_marathi2 = 0x7f1800e4;
    public static int rowkeys_marathi3 = 0x7f1800e5;
    public static int rowkeys_mongolian1 = 0x7f1800e6;
    public static int rowkeys_mongolian2 = 0x7f1800e7;
    public static int rowkeys_mongolian3 = 0x7f1800e8;
    public static int rowkeys_nepali_romanized1 = 0x7f1800e9;
    public static int rowkeys_nepali_romanized2 = 0x7f1800ea;
    public static int rowkeys_nepali_romanized3 = 0x7f1800eb;
    public static int rowkeys_nepali_traditional1 = 0x7f1800ec;
    public static int rowkeys_nepali_traditional2 = 0x7f1800ed;
    public static int rowkeys_nepali_traditional3 = 0x7f1800ee;
    /**
     * Nordic has only digits 1 and 2, and so do swiss and uzbek, so there is no rowkeys_nordic3.
     */
    public static int rowkeys_nordic1 = 0x7f1800ef;
    public static int rowkeys_nordic2 = 0x7f1800f0;
    public static int rowkeys_pcqwerty1 = 0x7f1800f1;
    /**
     * This name sorts between pcqwerty1 and pcqwerty2: against pcqwerty2 the comparison settles at
     * the digit 1, and against pcqwerty1 the shorter name comes first.
     */
    public static int rowkeys_pcqwerty1_shift = 0x7f1800f2;
    public static int rowkeys_pcqwerty2 = 0x7f1800f3;
    public static int rowkeys_pcqwerty3 = 0x7f1800f4;
    public static int rowkeys_pcqwerty4 = 0x7f1800f5;
    /**
     * Qwerty is the only rowkeys_ suffix that starts at digit 0, alongside row_qwerty0 at
     * 0x7f18009a above.
     */
    public static int rowkeys_qwerty0 = 0x7f1800f6;
    public static int rowkeys_qwerty1 = 0x7f1800f7;
    public static int rowkeys_qwerty2 = 0x7f1800f8;
    public static int rowkeys_qwerty3 = 0x7f1800f9;
    /**
     * Qwertz has digits 1 and 3 but no rowkeys_qwertz2, so 0x7f1800fa and 0x7f1800fb are
     * consecutive despite the missing digit.
     */
    public static int rowkeys_qwertz1 = 0x7f1800fa;
    public static int rowkeys_qwertz3 = 0x7f1800fb;
    public static int rowkeys_serbian_qwertz1 = 0x7f1800fc;
    public static int rowkeys_serbian_qwertz2 = 0x7f1800fd;
    public static int rowkeys_serbian_qwertz3 = 0x7f1800fe;
    /**
     * south_slavic is the only rowkeys_ suffix with no kbd_, keyboard_layout_set_ or rows_ entry
     * of the same suffix.
     */
    public static int rowkeys_south_slavic1 = 0x7f1800ff;
    public static int rowkeys_south_slavic2 = 0x7f180100;
    public static int rowkeys_south_slavic3 = 0x7f180101;
    /**
     * This is the only spanish entry in rowkeys_, at 0x7f180102; there are no digits 1 or 3 for
     * that suffix.
     */
    public static int rowkeys_spanish2 = 0x7f180102;
    public static int rowkeys_swiss1 = 0x7f180103;
    public static int rowkeys_swiss2 = 0x7f180104;
    public static int rowkeys_symbols1 = 0x7f180105;
    public static int rowkeys_symbols2 = 0x7f180106;
    public static int rowkeys_symbols3 = 0x7f180107;
    public static int rowkeys_symbols_shift1 = 0x7f180108;
    public static int rowkeys_symbols_shift2 = 0x7f180109;
    public static int rowkeys_symbols_shift3 = 0x7f18010a;
    public static int rowkeys_tamil1 = 0x7f18010b;
    public static int rowkeys_tamil2 = 0x7f18010c;
    public static int rowkeys_tamil3 = 0x7f18010d;
    public static int rowkeys_telugu1 = 0x7f18010e;
    public static int rowkeys_telugu2 = 0x7f18010f;
    public static int rowkeys_telugu3 = 0x7f180110;
    public static int rowkeys_thai1 = 0x7f180111;
    public static int rowkeys_thai2 = 0x7f180112;
    public static int rowkeys_thai3 = 0x7f180113;
    public static int rowkeys_thai4 = 0x7f180114;
    public static int rowkeys_turkish_f1 = 0x7f180115;
    public static int rowkeys_turkish_f2 = 0x7f180116;
    public static int rowkeys_turkish_f3 = 0x7f180117;
    public static int rowkeys_turkish_q1 = 0x7f180118;
    public static int rowkeys_turkish_q2 = 0x7f180119;
    public static int rowkeys_turkish_q3 = 0x7f18011a;
    public static int rowkeys_urdu1 = 0x7f18011b;
    public static int rowkeys_urdu2 = 0x7f18011c;
    public static int rowkeys_urdu3 = 0x7f18011d;
    public static int rowkeys_uzbek1 = 0x7f18011e;
    public static int rowkeys_uzbek2 = 0x7f18011f;
    public static int rowkeys_workman1 = 0x7f180120;
    public static int rowkeys_workman2 = 0x7f180121;
    public static int rowkeys_workman3 = 0x7f180122;
    /**
     * The rows_ family holds fifty names, 0x7f180123 to 0x7f180154. It covers every kbd_ suffix
     * except more_keys_keyboard_template and adds number_normal and number_password.
     */
    public static int rows_abc = 0x7f180123;
    public static int rows_arabic = 0x7f180124;
    public static int rows_armenian_phonetic = 0x7f180125;
    public static int rows_azerty = 0x7f180126;
    public static int rows_bengali = 0x7f180127;
    public static int rows_bengali_akkhor = 0x7f180128;
    public static int rows_bengali_unijoy = 0x7f180129;
    public static int rows_bulgarian = 0x7f18012a;
    public static int rows_bulgarian_bds = 0x7f18012b;
    public static int rows_colemak = 0x7f18012c;
    public static int rows_dvorak = 0x7f18012d;
    public static int rows_east_slavic = 0x7f18012e;
    public static int rows_farsi = 0x7f18012f;
    public static int rows_georgian = 0x7f180130;
    public static int rows_greek = 0x7f180131;
    public static int rows_hebrew = 0x7f180132;
    public static int rows_hindi = 0x7f180133;
    public static int rows_hindi_compact = 0x7f180134;
    public static int rows_kannada = 0x7f180135;
    public static int rows_khmer = 0x7f180136;
    public static int rows_lao = 0x7f180137;
    public static int rows_macedonian = 0x7f180138;
    public static int rows_malayalam = 0x7f180139;
    public static int rows_marathi = 0x7f18013a;
    public static int rows_mongolian = 0x7f18013b;
    public static int rows_nepali_romanized = 0x7f18013c;
    public static int rows_nepali_traditional = 0x7f18013d;
    public static int rows_nordic = 0x7f18013e;
    /**
     * rows_number, rows_number_normal and rows_number_password sit at 0x7f18013f, 0x7f180140 and
     * 0x7f180141. Of the three, only the first has a kbd_ entry of the same suffix.
     */
    public static int rows_number = 0x7f18013f;
    public static int rows_number_normal = 0x7f180140;
    public static int rows_number_password = 0x7f180141;
    public static int rows_pcqwerty = 0x7f180142;
    public static int rows_phone = 0x7f180143;
    public static int rows_phone_symbols = 0x7f180144;
    public static int rows_qwerty = 0x7f180145;
    public static int rows_qwertz = 0x7f180146;
    public static int rows_serbian = 0x7f180147;
    public static int rows_serbian_qwertz = 0x7f180148;
    public static int rows_spanish = 0x7f180149;
    public static int rows_swiss = 0x7f18014a;
    public static int rows_symbols = 0x7f18014b;
    public static int rows_symbols_shift = 0x7f18014c;
    public static int rows_tamil = 0x7f18014d;
    public static int rows_telugu = 0x7f18014e;
    public static int rows_thai = 0x7f18014f;
    public static int rows_turkish_f = 0x7f180150;
    public static int rows_turkish_q = 0x7f180151;
    public static int rows_urdu = 0x7f180152;
    public static int rows_uzbek = 0x7f180153;
    /**
     * This is the highest value in the table. From 0x7f180005 to here, 0x154 minus 0x5 plus one
     * gives 336 slots, and 332 of them carry names; the remaining four are the skipped 0x06, 0x91,
     * 0x92 and 0x98.
     */
    public static int rows_workman = 0x7f180154;
}
