/*
 * Shows a screen that checks whether notification-listener access is granted and either sends the
 * user to the system settings to grant it or forwards them to ChatLanguagePickActivity. ConfigKeys
 * are passed in as an intent extra by start, read back lazily, and handed on to the ad and to the
 * next screen. onResume re-checks access on every return, so coming back from the settings screen
 * switches the text, icon and button action without a restart.
 */
package lib.module.chat.ui

import ads.AdFormat
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import androidx.core.os.BundleCompat
import app.rate.isActivityAlive
import lib.module.chat.R
import lib.module.chat.databinding.ChatModuleFragmentPermissionBinding
import lib.module.chat.service.NotificationListener

class ChatPermissionActivity :
    BaseActivity<ChatModuleFragmentPermissionBinding>(ChatModuleFragmentPermissionBinding::inflate) {

    companion object {
        /**
         * The extra is stored under ConfigKeys.CREATOR.bundleKey(), the same key the configKeys
         * property reads, so the two must stay in step; a null configKeys is allowed.
         */
        fun start(activity: Activity, configKeys: ConfigKeys?) {
            val intent = Intent(activity, ChatPermissionActivity::class.java)
            intent.putExtra(ConfigKeys.CREATOR.bundleKey(), configKeys)
            activity.startActivity(intent)
        }
    }

    /**
     * Null when the intent has no extras or nothing is stored under the key; the ad then gets a
     * null enable key and ChatLanguagePickActivity receives null.
     */
    private val configKeys: ConfigKeys? by lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(it, ConfigKeys.CREATOR.bundleKey(), ConfigKeys::class.java)
        }
    }

    override fun applyTheme() {
        super.applyTheme()
        // Reads the module theme attribute from the current theme and falls back to
        // ChatThemeAttributes when the host app does not set it.
        val typedArray = obtainStyledAttributes(R.styleable.ChatModuleTheme)
        val resId = typedArray.getResourceId(
            R.styleable.ChatModuleTheme_chat_module_theme,
            R.style.ChatThemeAttributes
        )
        setTheme(resId)
        // The TypedArray is recycled only after getResourceId, because reading it after recycle is
        // not allowed.
        typedArray.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.attachAd {
            nativeAd(
                binding.adContainer,
                AdFormat.Type.NATIVE_BANNER_LARGE,
                configKeys?.nativeEnableKey
            )
        }

        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Runs on every resume rather than once in onCreate, because access can change while the user
     * is in the settings screen.
     */
    override fun onResume() {
        super.onResume()
        if (isActivityAlive(this)) {
            // While access is missing, the arrow is hidden and the button asks for permission.
            val isAccessMissing = NotificationListener.isNotificationAccessMissing(this)
            val iconId = if (isAccessMissing) {
                // A resource id of 0 removes the end drawable.
                0
            } else {
                R.drawable.chat_module_ic_small_arrow_right
            }
            binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0)
            val tipResId = if (isAccessMissing) {
                R.string.chat_module_permission_text
            } else {
                R.string.chat_module_you_are_ready
            }
            val buttonResId = if (isAccessMissing) {
                R.string.chat_module_give_permission
            } else {
                R.string.chat_module_next
            }
            binding.actionButton.setText(buttonResId)
            binding.descriptionText.setText(tipResId)
            // The listener is replaced on each resume so it captures the current isAccessMissing value.
            binding.actionButton.setOnClickListener {
                if (isAccessMissing) {
                    NotificationListener.openNotificationSettings(this)
                } else {
                    ChatLanguagePickActivity.start(this, configKeys)
                    // Finishing here keeps Back from returning to the permission screen after the
                    // user moves on.
                    finish()
                }
            }
        }
    }
}
