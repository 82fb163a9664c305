/*
 * Reacts to a connectivity result. When online, it moves on to the default-language check; when
 * offline, it shows the internet dialog and a long toast.
 */
package com.example.translateall

import android.widget.Toast
import common.R
import common.InternetDialog
import utils.ConnectivityLiveData

class InternetCheckCallback(
    private val activity: TranslateAllMainActivity
) : (Boolean) -> Unit {

    override fun invoke(hasInternet: Boolean) {
        if (hasInternet) {
            activity.checkDefaultLanguage()
            ConnectivityLiveData(activity.applicationContext).removeObservers(activity)
        } else {
            // The dialog's result is discarded through the no-op callback.
            InternetDialog.show(activity, NoOpBooleanCallback)
            Toast.makeText(activity.applicationContext, activity.getString(R.string.check_internet), Toast.LENGTH_LONG).show()
        }
    }
}
