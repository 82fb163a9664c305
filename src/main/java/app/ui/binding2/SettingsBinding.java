/*
 * Binds the settings screen layout, whose root is a LinearLayout, to typed fields for a
 * notification switch and six LinearLayout rows bound under settings_btn_* IDs. inflate builds the
 * tree from LayoutRes.fragment_settings and passes it to bind. bind looks up the seven children in
 * order and throws a NullPointerException naming the first missing ID. The constructor stores what
 * it is given without checks, so bind is the route that guarantees no field is null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads2.IdRes;
import app.ads2.LayoutRes;

public final class SettingsBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, the same type as the rows, and bind casts rootView to it.
     */
    public final LinearLayout root;
    public final SwitchCompat notificationSwitch;
    /**
     * Field names do not all mirror their IDs: this one is bound from
     * IdRes.settings_btn_ad_consent.
     */
    public final LinearLayout settingsAdConsentButton;
    public final LinearLayout settingsLicencesButton;
    public final LinearLayout settingsNotificationButton;
    public final LinearLayout settingsRateButton;
    public final LinearLayout settingsShareButton;
    /**
     * Bound last, from IdRes.settings_btn_subscription_management, so it is checked only after the
     * other six are found.
     */
    public final LinearLayout settingsBtnSubscriptionManagement;

    public SettingsBinding(LinearLayout root, SwitchCompat notificationSwitch,
        LinearLayout settingsAdConsentButton, LinearLayout settingsLicencesButton,
        LinearLayout settingsNotificationButton, LinearLayout settingsRateButton,
        LinearLayout settingsShareButton, LinearLayout settingsBtnSubscriptionManagement) {
        this.root = root;
        this.notificationSwitch = notificationSwitch;
        this.settingsAdConsentButton = settingsAdConsentButton;
        this.settingsLicencesButton = settingsLicencesButton;
        this.settingsNotificationButton = settingsNotificationButton;
        this.settingsRateButton = settingsRateButton;
        this.settingsShareButton = settingsShareButton;
        this.settingsBtnSubscriptionManagement = settingsBtnSubscriptionManagement;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned rather than attached by the inflater. If attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutRes.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup. For example, if the switch and first three rows are
        // found but settings_btn_rate is not, the thrown message names settings_btn_rate.
        missingId: {
          id = IdRes.notification_switch;
          // Assigned to SwitchCompat, so the layout must declare that class or a subclass at this
          // ID. Otherwise the typed assignment throws ClassCastException.
          SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
          if (notificationSwitch == null) {
            break missingId;
          }

          id = IdRes.settings_btn_ad_consent;
          LinearLayout settingsAdConsentButton = ViewBindings.findChildViewById(rootView, id);
          if (settingsAdConsentButton == null) {
            break missingId;
          }

          id = IdRes.settings_btn_licences;
          LinearLayout settingsLicencesButton = ViewBindings.findChildViewById(rootView, id);
          if (settingsLicencesButton == null) {
            break missingId;
          }

          id = IdRes.settings_btn_notification;
          LinearLayout settingsNotificationButton = ViewBindings.findChildViewById(rootView, id);
          if (settingsNotificationButton == null) {
            break missingId;
          }

          id = IdRes.settings_btn_rate;
          LinearLayout settingsRateButton = ViewBindings.findChildViewById(rootView, id);
          if (settingsRateButton == null) {
            break missingId;
          }

          id = IdRes.settings_btn_share;
          LinearLayout settingsShareButton = ViewBindings.findChildViewById(rootView, id);
          if (settingsShareButton == null) {
            break missingId;
          }

          id = IdRes.settings_btn_subscription_management;
          LinearLayout settingsBtnSubscriptionManagement = ViewBindings.findChildViewById(rootView, id);
          if (settingsBtnSubscriptionManagement == null) {
            break missingId;
          }

          // Reached only when all seven lookups succeed. A root that is not a LinearLayout makes
          // this cast throw.
          return new SettingsBinding((LinearLayout) rootView, notificationSwitch,
              settingsAdConsentButton, settingsLicencesButton, settingsNotificationButton,
              settingsRateButton, settingsShareButton, settingsBtnSubscriptionManagement);
        }
        // Only the failing ID is turned into a resource name. An unknown id would make
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
