package com.example.translateall

import android.widget.Toast
import common.R
import common.InternetDialog
import utils.ConnectivityLiveData

class InternetCheckCallback(
    private val activity: TranslateAllMainActivity
) : (Boolean) -> Unit {

    /**
     * Only the online path loads languages, after the activity is told the connection is
     * available.
     */
    override fun invoke(hasInternet: Boolean) {
        if (hasInternet) {
            activity.checkDefaultLanguage()
            val appCtx = activity.applicationContext
            ConnectivityLiveData(appCtx).removeObservers(activity)
        } else {
            InternetDialog.show(activity, NoOpBooleanCallback)
            val appCtx = activity.applicationContext
            val msg = activity.getString(R.string.check_internet)
            Toast.makeText(appCtx, msg, Toast.LENGTH_LONG).show()
        }
    }
}
