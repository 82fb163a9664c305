/*
 * Hosts the chat module's navigation graph in a themed activity with a native ad and its own back
 * button. ChatViewModel calls back into openPackageChat, openTranslateChat and navigateUp, which
 * relabel the target destination and navigate with string arguments. A destination listener gives
 * only the chat home screen the theme's top margin. Toolbar and system back both pop the stack or
 * finish the activity. The companion start method sends callers to the permission screen first
 * when notification access is missing.
 */
package lib.module.chat

import android.app.Activity
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import ads.AdFormat
import base.BaseActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.attachAd
import lib.module.chat.databinding.ChatModuleActivityMainBinding
import lib.module.chat.service.NotificationListener
import lib.module.chat.ui.ChatPermissionActivity
import messaging.MessagingApp
import viewmodel.ChatViewModel

class ChatMainActivity : BaseActivity<ChatModuleActivityMainBinding>(
    ChatModuleActivityMainBinding::inflate
), ChatViewModel.Callbacks {
    /**
     * Null when the launching intent has no extras or no parcel under the ConfigKeys bundle key;
     * it is read lazily, on first access.
     */
    val configKeys: ConfigKeys? by lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(it, ConfigKeys.CREATOR.bundleKey(), ConfigKeys::class.java)
        }
    }

    /**
     * Only valid after setContentView has inflated the container, since the cast throws if no
     * NavHostFragment is found there.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.fragment_chat_container) as NavHostFragment).navController
    }
    private val chatViewModel by viewModels<ChatViewModel>()

    /**
     * Resolves the chat_module_theme attribute from the current theme and applies that style,
     * falling back to ChatThemeAttributes; the TypedArray must be recycled after reading.
     */
    override fun applyTheme() {
        super.applyTheme()
        val typedArray: TypedArray = obtainStyledAttributes(
            R.styleable.ChatModuleTheme)
        setTheme(typedArray.getResourceId(R.styleable.ChatModuleTheme_chat_module_theme,
            R.style.ChatThemeAttributes))
        typedArray.recycle()
    }

    fun setToolbarTitle(name: String) {
        binding.layoutToolbar.visibility = View.VISIBLE
        binding.textTitle.text = name
    }
    override fun openPackageChat(packageId: String) {
        val data = Bundle().apply {
            putString("package_id", packageId)
        }
        // The graph node's label is changed before navigating so the destination shows the app's
        // enum name.
        val controller = Navigation.findNavController(this, R.id.fragment_chat_container)
        val destination = controller.graph.findNode(R.id.navigation_messaging)
        destination?.label = MessagingApp.fromPackageName(packageId).name
        controller.navigate(R.id.navigation_messaging, data)
    }

    override fun navigateUp() {
        onSupportNavigateUp()
    }

    override fun openTranslateChat(groupId: String, packageId: String) {
        val data = Bundle().apply {
            putString("group_id", groupId)
            putString("package_id", packageId)
        }
        val controller = Navigation.findNavController(this, R.id.fragment_chat_container)
        val destination = controller.graph.findNode(R.id.navigation_chat_translate)
        destination?.label = groupId
        controller.navigate(R.id.navigation_chat_translate, data)
    }

    companion object {
        fun start(activity: Activity, keys: ConfigKeys?, isComeFromBlock: Boolean = true) {
            // Only callers passing isComeFromBlock are sent to the permission screen; the others
            // open the chat activity even without notification access.
            if (isComeFromBlock and NotificationListener.isNotificationAccessMissing(activity)) {
                ChatPermissionActivity.start(activity, keys)
            } else {
                val intent = Intent(activity, ChatMainActivity::class.java)
                intent.putExtra(ConfigKeys.CREATOR.bundleKey(), keys)
                activity.startActivity(intent)
            }
        }

        private fun updateTopMargin(
            activity: ChatMainActivity,
            topMargin: Float,
            controller: NavController,
            destination: NavDestination,
            args: Bundle?
        ) {
            val container = activity.binding.fragmentChatContainer
            val params = (container
                .layoutParams as ConstraintLayout.LayoutParams)
            // Example: a theme margin of 48.0 px gives the chat home a 48 px top margin, while any
            // other destination is reset to 0; reassigning layoutParams makes the container lay
            // out again.
            if (destination.id == R.id.navigation_chat) {
                // Adjust top margin
                params.topMargin = topMargin.toInt()
            } else if (params.topMargin != 0) {
                params.topMargin = 0
            }
            container.layoutParams = params
        }

        private fun handleBackClick(activity: ChatMainActivity, view: View) {
            // At the graph's start entry there is nothing to pop, so the whole activity closes
            // instead.
            if (activity.navController.previousBackStackEntry == null) {
                activity.finish()
            } else {
                activity.navController.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val attributes = obtainStyledAttributes(
            intArrayOf(R.attr.chat_module_home_page_top_margin)
        )
        // Pixel size from the theme, or 0 when the attribute is not set.
        val topMargin = attributes.getDimension(0, 0f)
        attributes.recycle()
        navController.addOnDestinationChangedListener { controller, destination, args ->
            updateTopMargin(this, topMargin, controller, destination, args)
        }

        chatViewModel.setCallbacks(this)
        attachAd {
            nativeAd(
                binding.adContainer,
                AdFormat.Type.NATIVE_BANNER_LARGE,
                configKeys?.nativeEnableKey
            )
        }
        binding.buttonBack.setOnClickListener {
            handleBackClick(this, it)
        }
        // System back is routed through the button so both use handleBackClick; this callback is
        // always enabled, so the default back behaviour never runs.
        onBackPressedDispatcher.addCallback() {
            binding.buttonBack.performClick()
        }
    }
}
