/*
 * Hosts the emoji maker screens in a navigation graph with a toolbar and a native ad. It also adds
 * sticker packs to the consumer or business messaging app. The ConfigKeys passed in by
 * Launcher.start are read in onCreate before the ad is attached and later supply the interstitial
 * enable key. A pack is added by sending an ENABLE_STICKER_PACK intent that carries the pack id,
 * name and content provider authority under request code 200. onActivityResult handles only a
 * cancelled result for that code, logging a validation error or offering a store link.
 */
package com.example.emojimaker

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import ads.AdFormat
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.attachAd
import app.rate.StartupCheck
import app.rate.requestStartupCheck
import app.ui.binding.ActivityEmojiMainBinding
import app.whatsapp.WhatsAppCheck
import com.example.emojimaker.utils.export.StickerContentProvider
import com.helper.ads.library.core.utils.ConfigKeys
import com.example.zenneza.R

open class EmojiMainActivity : AppCompatActivity(),
    NavController.OnDestinationChangedListener {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityEmojiMainBinding

    /**
     * Stays null when the activity is started without a "configKeys" extra, and the ad keys read
     * from it are then null.
     */
    private var configKeys: ConfigKeys? = null

    /**
     * These extra names are the keys the receiving app reads from the add intent built in
     * createAddIntent.
     */
    private val packIdExtra = "sticker_pack_id"
    private val packAuthorityExtra = "sticker_pack_authority"
    private val packNameExtra = "sticker_pack_name"
    private val addPackRequestCode = 200

    private val logTag = "AddStickerPackActivity"

    /**
     * Toasts are posted to the main looper, so they appear even if this runs off the main thread.
     * With neither app installed it only shows a toast. If neither app has the pack, the user
     * picks from a chooser; if only the consumer app lacks it, that package is targeted; if only
     * the business app lacks it, that one is targeted. If both already have it, an already-added
     * toast appears. Any exception is logged and shown as a toast instead of propagating.
     */
    open fun addStickerPack(identifier: String, stickerPackName: String) {
        try {
            // Check if WhatsApp is installed
            if (!WhatsAppCheck.isConsumerAppInstalled(packageManager) && !WhatsAppCheck.isBusinessAppInstalled(packageManager)) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, R.string.emoji_maker_could_not_find_any_suppported_application, Toast.LENGTH_LONG).show()
                }
                return
            }

            // Check if our pack is already added
            val isStickerPackWhitelisted = WhatsAppCheck.isPackAddedToConsumer(this, identifier)
            val isStickerPackWhitelisted4B = WhatsAppCheck.isPackAddedToBusiness(this, identifier)

            when {
                !isStickerPackWhitelisted && !isStickerPackWhitelisted4B -> {
                    launchAddChooser(identifier, stickerPackName)
                }
                !isStickerPackWhitelisted -> {
                    launchAddToPackage(identifier, stickerPackName, "com.whatsapp")
                }
                !isStickerPackWhitelisted4B -> {
                    launchAddToPackage(identifier, stickerPackName, "com.whatsapp.w4b")
                }
                else -> {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this, R.string.emoji_maker_your_packet_already_added, Toast.LENGTH_LONG).show()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(logTag, "error adding sticker pack to WhatsApp", e)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, "error adding sticker pack to WhatsApp", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun createAddIntent(identifier: String, stickerPackName: String): Intent {
        val addIntent = Intent()
        addIntent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        addIntent.putExtra(packIdExtra, identifier)
        // The authority lets the receiving app query StickerContentProvider for the pack's
        // contents.
        addIntent.putExtra(packAuthorityExtra, StickerContentProvider.getAuthority(this))
        addIntent.putExtra(packNameExtra, stickerPackName)
        return addIntent
    }

    fun getConfigKeys(): ConfigKeys? {
        return configKeys
    }

    /**
     * The chooser lets the user pick among every app that handles the add action, and its result
     * still arrives under addPackRequestCode.
     */
    fun launchAddChooser(identifier: String, stickerPackName: String) {
        val addIntent = createAddIntent(identifier, stickerPackName)
        try {
            startActivityForResult(
                Intent.createChooser(addIntent, getString(R.string.add_to_whatsapp)),
                addPackRequestCode
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "ActivityNotFoundException", Toast.LENGTH_LONG).show()
        }
    }

    fun launchAddToPackage(identifier: String, stickerPackName: String, packageName: String) {
        val addIntent = createAddIntent(identifier, stickerPackName)
        // Setting the package limits delivery to that one app, so no chooser appears.
        addIntent.setPackage(packageName)
        try {
            startActivityForResult(addIntent, addPackRequestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "ActivityNotFoundException", Toast.LENGTH_LONG).show()
        }
    }

    private fun openPlayStoreUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            setPackage("com.android.vending")
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.cannot_find_play_store, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * With both apps installed it opens the developer's store page, with one it opens that app's
     * page, and with neither it does nothing.
     */
    fun openWhatsAppPlayStore() {
        val pm = packageManager
        val isRegularWhatsAppInstalled = WhatsAppCheck.isPackageInstalled("com.whatsapp", pm)
        val isWhatsAppForBusinessInstalled = WhatsAppCheck.isPackageInstalled("com.whatsapp.w4b", pm)

        when {
            isRegularWhatsAppInstalled && isWhatsAppForBusinessInstalled -> {
                openPlayStoreUrl("https://play.google.com/store/apps/developer?id=WhatsApp+LLC")
            }
            isRegularWhatsAppInstalled -> {
                openPlayStoreUrl("http://play.google.com/store/apps/details?id=com.whatsapp")
            }
            isWhatsAppForBusinessInstalled -> {
                openPlayStoreUrl("http://play.google.com/store/apps/details?id=com.whatsapp.w4b")
            }
        }
    }

    fun showInterstitialAd(callback: Runnable) {
        val configKeys = getConfigKeys()
        // The enable key is null when no ConfigKeys were passed, and the callback is handed on
        // unchanged.
        AdUtils.showInterstitial(
            this,
            configKeys?.interstitialEnableKey, "emoji_maker_inters", callback
        )
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The app bar is hidden only on the home destination, while the title below is updated for
        // every destination.
        if (destination.id == R.id.HomeFragment) {
            binding.appbarLayout.visibility = View.GONE // Hide the AppBarLayout
            supportActionBar?.hide()
        } else {
            binding.appbarLayout.visibility = View.VISIBLE // Show the AppBarLayout
            supportActionBar?.show()
        }
        supportActionBar?.title = destination.label
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK and any other request code are ignored. With result data, a "validation_error"
        // extra is only logged; without data, a dialog offers the store page.
        if (requestCode == addPackRequestCode && resultCode == Activity.RESULT_CANCELED) {
            if (data != null) {
                val validationError = data.getStringExtra("validation_error")
                if (validationError != null) {
                    // Log a warning if sticker pack validation fails
                    Log.e(logTag, "Validation failed:" + validationError)
                }
            } else {
                // No result data: offer to open WhatsApp in the Play Store
                AlertDialog.Builder(this)
                    .setMessage(R.string.add_pack_fail_prompt_update_whatsapp)
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                    })
                    .setNeutralButton(
                        R.string.add_pack_fail_prompt_update_play_link,
                        DialogInterface.OnClickListener { _, _ ->
                            openWhatsAppPlayStore()
                        })
                    .create()
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the window draws behind the system bars from the start.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityEmojiMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!StartupCheck.isSatisfied(this))
            // The callback is a no-op, so the startup check's outcome does not affect this
            // activity.
            requestStartupCheck(this, NoOpBooleanCallback)

        // Retrieve ConfigKeys from the Intent
        configKeys = intent.extras?.let {
            BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java)
        }

        setSupportActionBar(binding.toolbar)

        val navController = findNavController(R.id.nav_host_fragment_content_emoji_main)

        attachAd {
            nativeAd(
                binding.emojiAdContainer,
                AdFormat.Type.NATIVE_BANNER,
                configKeys?.nativeEnableKey
            )
        }

        // The listener needs binding already set, because it may be invoked as soon as a
        // destination is current.
        navController.addOnDestinationChangedListener(this)

        appBarConfiguration =
            AppBarConfiguration(navController.graph, null, FalseSupplier)

        setupActionBarWithNavController(navController, appBarConfiguration)

    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_emoji_main)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * ErrorDialogFragment displays an error dialog with a given title and message.
     */
    class ErrorDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            // A missing "title_id" reads as 0, which leaves the dialog without a title.
            // requireArguments throws unless arguments were set, as newInstance does.
            val titleId = requireArguments().getInt("title_id")

            // Use the Arguments to set error title and error message
            val builder = AlertDialog
                .Builder(requireContext())
                .setMessage(
                    requireArguments().getString("message")
                )
                .setCancelable(true)
                .setPositiveButton(
                    android.R.string.ok,
                    DialogInterface.OnClickListener { _, _ ->
                        dismiss()
                    })

            if (titleId != 0)
                builder.setTitle(titleId)

            return builder
                .create()
        }

        companion object ErrorDialogFactory {
            /**
             * Packs the title resource id and the message into arguments so they survive
             * recreation of the fragment; pass 0 for no title.
             */
            fun newInstance(
                titleId: Int,
                message: String?
            ): DialogFragment {
                val dialog = ErrorDialogFragment()
                val args = Bundle()
                args.putInt("title_id", titleId)
                args.putString("message", message)
                dialog.arguments = args
                return dialog
            }
        }
    }

    companion object Launcher {
        /**
         * The extra key must match the "configKeys" key read in onCreate, and a null configKeys
         * reaches onCreate as null.
         */
        fun start(
            act: Activity,
            configKeys: ConfigKeys?,
        ) {
            val intent = Intent(act, EmojiMainActivity::class.java)
            intent.putExtra("configKeys", configKeys)
            act.startActivity(intent)
        }
    }
}
