package com.eltania.cameratranslate.aitranslate

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.ads2.BaseApplication
import app.ads2.RemoteDefaults
import app.ads2.RewardedAdDialog
import app.core.AppContext
import app.rate.DialogHostApplication
import app.rate.RemoteConfigHelper
import com.helper.ads.library.core.utils.CoreSharedPreferences

/** The application: its base builds the dependency graph before onCreate runs. */
class ChatTranslateApp : BaseApplication(), DialogHostApplication {
    override fun onCreate() {
        super.onCreate()
        AppContext.context = this
        RemoteConfigHelper.init(this, RemoteDefaults.DEFAULTS)
    }

    /** A screen's gated action (showFragmentDialog) runs behind the rewarded-ad dialog; a purchaser passes at once. */
    override fun showDialogWithCompletion(activity: Activity, arguments: Bundle?, tag: String, onCompleted: (Boolean) -> Unit) {
        // Purchase state is read on each call. An activity that is not a ComponentActivity cannot
        // host RewardedAdDialog and gets false.
        if (CoreSharedPreferences.purchaseIsActive) onCompleted(true)
        else if (activity is ComponentActivity) RewardedAdDialog(activity, tag, onCompleted).show() else onCompleted(false)
    }
}
