/*
 * Maps each home tool to its label, icon and launch action. Four translate tools share
 * openTranslate, which starts TranslateAllMainActivity and names the chosen tool in the EXTRA_TOOL
 * extra. The chat tool starts ChatMainActivity, and the document, keyboard and emoji tools start
 * their own activities with the same pair of config keys. No action uses the NavController or the
 * drawer flag.
 */
package app.drawer

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import app.ads2.DrawableRes
import app.ads2.StringRes
import com.example.emojimaker.EmojiMainActivity
import com.example.translateall.TranslateAllMainActivity
import com.example.translatekeyboardmodule.ui.KeyboardTranslateMainActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.library.translate.doctranslate.DocTranslateMainActivity
import lib.module.chat.ChatMainActivity

/**
 * The tools of the home grid and the drawer: title, icon, and what a tap opens. onClick gets the
 * host activity, its nav controller and whether the tap came from the drawer.
 */
enum class DrawerItem(
    val title: Int,
    val icon: Int,
    val onClick: (Activity, NavController, Boolean) -> Unit
) {
    /**
     * Each translate entry passes itself, so the extra carries its own constant name.
     */
    TEXT_TRANSLATE(StringRes.text_translate, DrawableRes.chat_translate_ic_text_translate_s,
        { activity, _, _ -> openTranslate(activity, TEXT_TRANSLATE) }),
    VOICE_TRANSLATE(StringRes.voice_translate, DrawableRes.chat_translate_ic_voice_translate_s,
        { activity, _, _ -> openTranslate(activity, VOICE_TRANSLATE) }),
    CAMERA_TRANSLATE(StringRes.camera_translate, DrawableRes.chat_translate_ic_camera_translate_s,
        { activity, _, _ -> openTranslate(activity, CAMERA_TRANSLATE) }),
    CONVERSATION_TRANSLATE(StringRes.conversation_translate, DrawableRes.chat_translate_ic_conversation_translate_s,
        { activity, _, _ -> openTranslate(activity, CONVERSATION_TRANSLATE) }),
    CHAT_TRANSLATE(StringRes.chat_translate, DrawableRes.chat_translate_ic_chat_translate_s,
        { activity, _, _ -> ChatMainActivity.start(activity, null) }),
    /**
     * The document, keyboard and emoji tools take the config keys through their start method
     * rather than an intent extra.
     */
    DOCUMENT_TRANSLATE(StringRes.pdf_translate, DrawableRes.chat_translate_ic_pdf_s,
        { activity, _, _ ->
            DocTranslateMainActivity.start(activity, ConfigKeys("module_inters_enable", "module_native_enable"))
        }),
    KEYBOARD_TRANSLATE(StringRes.keyboard_translate, DrawableRes.icon_keyboard,
        { activity, _, _ ->
            KeyboardTranslateMainActivity.start(activity, ConfigKeys("module_inters_enable", "module_native_enable"))
        }),
    EMOJI_MAKER(StringRes.emoji_maker, DrawableRes.chat_translate_ic_emoji_maker_s,
        { activity, _, _ ->
            EmojiMainActivity.start(activity, ConfigKeys("module_inters_enable", "module_native_enable"))
        });

    companion object {
        /** Intent extra naming the DrawerItem that opened the translate module. */
        const val EXTRA_TOOL = "drawer_tool"

        /**
         * The extra holds item.name, the constant's name, so renaming a constant changes the value
         * the translate module receives.
         */
        private fun openTranslate(activity: Activity, item: DrawerItem) {
            val intent = Intent(activity, TranslateAllMainActivity::class.java)
            intent.putExtra(EXTRA_TOOL, item.name)
            // The same two key names are passed to every tool opened from this enum.
            intent.putExtra("configKeys", ConfigKeys("module_inters_enable", "module_native_enable"))
            activity.startActivity(intent)
        }
    }
}
