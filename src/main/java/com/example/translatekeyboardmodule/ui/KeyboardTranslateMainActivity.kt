/*
 * Guides the user through two setup steps, enabling this app's keyboard in system settings and
 * making it the current input method, then shows a test area where typed text can be copied or
 * shared. refreshState redraws both step buttons and the next button from the live checks
 * isKeyboardEnabled and isDefaultKeyboard. onResume calls it, and each step button posts a poller
 * on mainHandler that re-posts itself until its check passes and then calls refreshState. The
 * ConfigKeys extra from start supplies the ad keys and is null when the extra is absent.
 */
package com.example.translatekeyboardmodule.ui

import dialog.KeyboardPromptDialog
import ads.AdFormat
import base.BaseActivity
import com.example.translatekeyboardmodule.R
import com.example.translatekeyboardmodule.databinding.TranslateKeyboardActivityMainBinding
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.attachAd

class KeyboardTranslateMainActivity : BaseActivity<TranslateKeyboardActivityMainBinding>(TranslateKeyboardActivityMainBinding::inflate) {
    // Re-checks every 100 ms until this keyboard becomes the default input method.
    private class DefaultStatePoller(private val activity: KeyboardTranslateMainActivity) : Runnable {

        override fun run() {
            if (activity.isDefaultKeyboard) {
                // The same instance can have further pending posts if the button was clicked more
                // than once, so this drops them once the check has passed.
                activity.mainHandler.removeCallbacks(this)
                activity.refreshState()

            } else {
                // Nothing stops this chain except success or onDestroy, so it keeps running while
                // the activity is in the background.
                activity.mainHandler.postDelayed(this, 100)
            }
        }
    }


    // Re-checks every 100 ms until this keyboard is enabled in the system settings.
    private class EnabledStatePoller(private val activity: KeyboardTranslateMainActivity) : Runnable {
        override fun run() {
            if (activity.isKeyboardEnabled) {
                activity.mainHandler.removeCallbacks(this)
                activity.refreshState()

            } else {
                activity.mainHandler.postDelayed(this, 100)
            }
        }
    }

    /**
     * Bound to the main looper, so the pollers and refreshState touch views on the UI thread.
     */
    private val mainHandler by lazy { Handler(mainLooper) }
    /**
     * Lazy gives one instance per activity, so removeCallbacks in onDestroy matches the same
     * Runnable that was posted.
     */
    private val defaultPoller by lazy { DefaultStatePoller(this) }

    private val enabledPoller by lazy { EnabledStatePoller(this) }
    /**
     * Read once in onCreate. When it is null, the ad calls receive null keys.
     */
    private var configKeys: ConfigKeys? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a null attribute set the values come from the current theme, so a host theme can
        // set keyboard_keyboardModuleStyle to pick the overlay style, falling back to
        // R.style.KeyboardAppUi.
        val array = obtainStyledAttributes(
            null,
            R.styleable.KeyboardAppUiStyle,
        )
        theme.applyStyle(
            array.getResourceId(
                R.styleable.KeyboardAppUiStyle_keyboard_keyboardModuleStyle,
                R.style.KeyboardAppUi
            ), true
        )
        // The TypedArray must be recycled after its last read.
        array.recycle()

        binding.backButton.setOnClickListener {
            finish()
        }

        configKeys = intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.intentKey(), ConfigKeys::class.java) }

        binding.content.setDefaultKeyboardButton.setOnClickListener {

            // The poller is started before the picker opens, so the screen updates once the new
            // input method takes effect.
            if (isDefaultKeyboard) return@setOnClickListener
            mainHandler.postDelayed(defaultPoller, 100)
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()

        }

        binding.content.enableKeyboardButton.setOnClickListener {
            if (isKeyboardEnabled) return@setOnClickListener
            // The lambda given to the dialog starts the poller and opens the system input-method
            // settings in a new task.
            KeyboardPromptDialog(this) {
                mainHandler.postDelayed(
                    enabledPoller,
                    100
                )
                startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }.show(supportFragmentManager, null)
        }

        binding.content.nextButton.setOnClickListener {
            // Covers all four combinations of the two checks. For example, enabled but not default
            // shows the set-default message, and only both true goes on to the interstitial.
            if (!isKeyboardEnabled && !isDefaultKeyboard) {
                Toast.makeText(
                    this@KeyboardTranslateMainActivity,
                    getString(R.string.please_complete_above_steps_to_proceed),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (!isKeyboardEnabled && isDefaultKeyboard) {
                Toast.makeText(
                    this@KeyboardTranslateMainActivity,
                    getString(R.string.please_enable_keyboard_to_proceed),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (isKeyboardEnabled && !isDefaultKeyboard) {
                Toast.makeText(
                    this@KeyboardTranslateMainActivity,
                    getString(R.string.please_set_default_keyboard_to_proceed),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                AdUtils.showInterstitial(
                    this,
                    configKeys?.interstitialEnableKey,
                    "keyboard_translate_next"
                ) {
                    // Runs after the interstitial step and swaps the setup layout for the test
                    // layout, focusing the input so the keyboard can be tried.
                    binding.content.testLayout.isVisible = true
                    binding.content.setLayout.isVisible = false
                    binding.content.testInput.requestFocus()
                }
            }
        }
        binding.content.copyButton.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever text the test field holds at the moment of the click.
            val clip = ClipData.newPlainText("label", binding.content.testInput.text.toString())
            clipboard.setPrimaryClip(clip)
        }
        binding.content.shareButton.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    binding.content.testInput.text.toString()
                )
            }
            startActivity(Intent.createChooser(shareIntent, "Share in..."))
        }
        binding.content.closeButton.setOnClickListener {
            finish()
        }
        // The two layouts are set as exact complements, so exactly one is visible on start.
        binding.content.testLayout.isVisible = isKeyboardEnabled && isDefaultKeyboard
        binding.content.setLayout.isVisible = !(isKeyboardEnabled && isDefaultKeyboard)

        attachAd {
            nativeAd(
                binding.content.nativeLayout,
                AdFormat.Type.NATIVE_BANNER_LARGE,
                configKeys?.nativeEnableKey
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, a pending poller would keep a reference to the destroyed activity and call
        // refreshState on it.
        mainHandler.removeCallbacks(defaultPoller)
        mainHandler.removeCallbacks(enabledPoller)
    }

    override fun onResume() {
        super.onResume()
        // Catches changes made in system settings while the activity was in the background.
        refreshState()
    }

    /**
     * For each step, a passing check shows the check icon, the passive themed background and a
     * non-clickable button. A failing check restores the numbered icon, the active background and
     * clickability. The click listeners also return early on a passing check.
     */
    fun refreshState() {
        if (isKeyboardEnabled) {
            binding.content.enableKeyboardIcon.setImageResource(R.drawable.translate_keyboard_ic_check)
            // The theme attribute is resolved with resolveRefs true, so resourceId holds the
            // drawable the attribute points to.
            binding.content.enableKeyboardButton.setBackgroundResource(TypedValue().also {
                theme.resolveAttribute(
                    R.attr.keyboard_module_home_btn_bg_passive,
                    it,
                    true
                )
            }.resourceId)
            binding.content.enableKeyboardButton.isClickable = false
            binding.content.enableKeyboardButton.isFocusable = false
        } else {
            binding.content.enableKeyboardIcon.setImageResource(R.drawable.translate_keyboard_ic_circle_1)
            binding.content.enableKeyboardButton.setBackgroundResource(TypedValue().also {
                theme.resolveAttribute(
                    R.attr.keyboard_module_home_btn_bg_active,
                    it,
                    true
                )
            }.resourceId)
            binding.content.enableKeyboardButton.isClickable = true
            binding.content.enableKeyboardButton.isFocusable = true
        }

        if (isDefaultKeyboard) {
            binding.content.setDefaultKeyboardIcon.setImageResource(R.drawable.translate_keyboard_ic_check)
            binding.content.setDefaultKeyboardButton.setBackgroundResource(
                TypedValue().also { theme.resolveAttribute(R.attr.keyboard_module_home_btn_bg_passive, it, true) }.resourceId)
            binding.content.setDefaultKeyboardButton.isClickable = false
            binding.content.setDefaultKeyboardButton.isFocusable = false
        } else {
            binding.content.setDefaultKeyboardIcon.setImageResource(R.drawable.translate_keyboard_ic_circle_2)
            binding.content.setDefaultKeyboardButton.setBackgroundResource(
                TypedValue().also { theme.resolveAttribute(R.attr.keyboard_module_home_btn_bg_active, it, true) }.resourceId)
            binding.content.setDefaultKeyboardButton.isClickable = true
            binding.content.setDefaultKeyboardButton.isFocusable = true
        }

        // Selected only when both steps are done, matching the case where the next button
        // proceeds.
        binding.content.nextButton.isSelected = isKeyboardEnabled && isDefaultKeyboard
    }

    val isKeyboardEnabled: Boolean
        get() {
            // Matches on package name only, so any enabled input method from this package counts.
            return (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .enabledInputMethodList
                .any { imi -> imi.serviceInfo.packageName == packageName }
        }
    val isDefaultKeyboard: Boolean
        get() {
            // The secure setting must equal this exact component string. A different service class
            // in the same package, or a null setting, gives false.
            return Settings.Secure.getString(
                contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            ) == packageName + "/com.example.translatekeyboardmodule.latin.LatinIME"
        }

    companion object {
        /**
         * Stores ConfigKeys under the same key that onCreate reads back.
         */
        fun start(context: Activity, configKeys: ConfigKeys) {
            context.startActivity(Intent(context, KeyboardTranslateMainActivity::class.java).apply {
                putExtra(ConfigKeys.intentKey(), configKeys)
            })
        }

    }
}
