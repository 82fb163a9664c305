/*
 * Wires the settings screen's buttons to help, rating, ad consent, licences, an ads switch and
 * subscription management. A membership flag is computed once per view from a remote flag and the
 * stored purchase state. It shows the subscription button and decides whether the consent button
 * may appear. The click handlers sit in the companion object and get the fragment passed in. Those
 * that need the host activity do nothing unless it is alive and is a LinguaChatMainActivity.
 */
package com.eltania.cameratranslate.aitranslate.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.ads.AdLoaderFactory
import app.ads.FirstAdLoader
import app.common.openHelp
import app.consent.ConsentManager
import app.rate.RemoteConfigHelper
import app.rate.isActivityAlive
import app.rate.showOpenSourceLicenses
import app.review.RateDialogLauncher
import app.splash.RateDialog
import app.ui.binding2.SettingsBinding
import com.eltania.cameratranslate.aitranslate.LinguaChatMainActivity
import com.helper.ads.library.core.utils.CoreSharedPreferences

class SettingsFragment : Fragment() {

    private var _binding: SettingsBinding? = null

    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Both parts must hold: a remote flag of true with no active purchase gives false, which
        // hides the subscription button and leaves the consent button free to show.
        val isMembershipEnabled =
            RemoteConfigHelper.getBoolean("subscribe_enable") && CoreSharedPreferences.purchaseIsActive

        // The share button opens help.
        binding.settingsShareButton.setOnClickListener { onHelpClicked(this, it) }
        binding.settingsRateButton.setOnClickListener { showRateDialog(this, it) }

        val act = activity
        if (isActivityAlive(act) && act is Activity) {
            // The consent callback can arrive after this method returns; once the view is gone it
            // changes nothing.
            ConsentManager.showConsentForm(act) { consentStatus ->
                updateConsentButtonVisibility(this, isMembershipEnabled, consentStatus)
            }
        }

        binding.settingsAdConsentButton.setOnClickListener { openAdPrivacyOptions(this, it) }
        binding.settingsLicencesButton.setOnClickListener { onLicencesClicked(this, it) }

        // The switch is set from the stored value before its listener is attached below, so this
        // initial set does not reach onAdsToggled.
        context?.let {
            val isAdsEnabled = FirstAdLoader.isAdsEnabled(it)
            binding.notificationSwitch.isChecked = isAdsEnabled!!
        }

        binding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onAdsToggled(this, buttonView, isChecked)
        }

        binding.settingsBtnSubscriptionManagement.visibility = if (isMembershipEnabled) View.VISIBLE else View.GONE

        binding.settingsBtnSubscriptionManagement.setOnClickListener { openSubscriptions(this, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }



    companion object {
        /**
         * Restricting the view intent to the store's package opens the subscription page in the
         * store app rather than a browser.
         */
        private fun openSubscriptions(fragment: SettingsFragment, view: View) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/account/subscriptions")
                setPackage("com.android.vending")
            }
            fragment.startActivity(intent)
        }

        private fun showRateDialog(fragment: SettingsFragment, view: View) {
            RateDialogLauncher.show(fragment) { onRateResult(it) }
        }

        private fun onRateResult(result: RateDialog.RateResult) {
        }

        /**
         * Status 2 or 3 maps to 1 and anything else to 0, and the button shows only for 1 without
         * membership: status 2 with no membership gives VISIBLE, while status 3 with membership or
         * status 1 gives GONE. Reading the nullable _binding returns early if the view is already
         * destroyed.
         */
        private fun updateConsentButtonVisibility(fragment: SettingsFragment, isMembershipEnabled: Boolean, status: Int) {
            val result = if (status == 2 || status == 3) 1 else 0
            val button = fragment._binding?.settingsAdConsentButton ?: return
            button.visibility = if (result != 0 && !isMembershipEnabled) View.VISIBLE else View.GONE
        }

        private fun openAdPrivacyOptions(fragment: SettingsFragment, view: View) {
            val act = fragment.getActivity()
            if (!isActivityAlive(act) || act !is LinguaChatMainActivity) {
                return
            }
            ConsentManager.showPrivacyOptions(act, true) { onAdPrivacyResult(it) }
        }

        private fun onAdPrivacyResult(result: Boolean) {
        }

        private fun onHelpClicked(fragment: SettingsFragment, view: View) {
            val activity = fragment.getActivity()
            if (!isActivityAlive(activity) || activity !is LinguaChatMainActivity) {
                return
            }
            activity.openHelp()
        }

        private fun onLicencesClicked(fragment: SettingsFragment, view: View) {
            val activity = fragment.getActivity()
            if (!isActivityAlive(activity) || activity !is LinguaChatMainActivity) {
                return
            }
            activity.showOpenSourceLicenses()
        }

        /**
         * Only a pressed switch counts, so checked-state changes made by code are not saved. A
         * user toggle stores the choice and then passes it on to the ad loader factory.
         */
        private fun onAdsToggled(fragment: SettingsFragment, buttonView: CompoundButton, isChecked: Boolean) {
            if (!buttonView.isPressed) {
                return
            }
            val context = fragment.requireContext()
            FirstAdLoader.setAdsEnabled(context, isChecked)
            AdLoaderFactory.update(context, isChecked)
        }
    }
}
