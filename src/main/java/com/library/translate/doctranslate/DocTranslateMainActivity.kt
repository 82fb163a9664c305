/*
 * Shows the document-translation main screen. start launches it and passes an optional ConfigKeys
 * as a parcelable extra, and onCreate reads that extra back before building the UI. onCreate then
 * sets edge-to-edge system bars, inflates the view binding and pads the root by the system bar
 * insets. Last, it attaches a large native ad whose key comes from configKeys.
 */
package com.library.translate.doctranslate

import ads.AdFormat
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.helper.ads.library.core.utils.attachAd
import com.helper.ads.library.core.utils.ConfigKeys
import app.ui.binding3.ActivityDocTranslateMainBinding

class DocTranslateMainActivity : AppCompatActivity() {
    companion object {
        fun start(activity:Activity,configKeys: ConfigKeys?) {
            val intent = Intent(
                activity, DocTranslateMainActivity::class.java
            )
            // The "configKeys" key must match the one read in onCreate. If configKeys is null,
            // onCreate reads null and the ad key is null too.
            intent.putExtra("configKeys", configKeys)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityDocTranslateMainBinding

    /**
     * Only onCreate assigns this, and other code can read it afterwards.
     */
    var configKeys: ConfigKeys? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read before the ad is attached, so the ad gets its key. It is null when the
        // activity was started without extras.
        configKeys = intent.extras?.let {
            BundleCompat.getParcelable(it, "configKeys", ConfigKeys::class.java)
        }
        // The status bar scrim follows the light or dark theme (white or black). The navigation
        // bar always uses the dark style on black.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.WHITE, Color.BLACK
            ),
            navigationBarStyle = SystemBarStyle.dark(Color.BLACK)
        )
        binding = ActivityDocTranslateMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With edge-to-edge on, content would otherwise draw under the system bars. This listener
        // pads the root view to prevent that.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root, ::applyInsetsPadding
        )
        attachAd {
            nativeAd(
                container = binding.adLayout,
                kind = AdFormat.Type.NATIVE_LARGE,
                adKey = configKeys?.nativeEnableKey
            )
        }

    }

    // Pads the root view by the system bar insets and consumes them
    private fun applyInsetsPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
