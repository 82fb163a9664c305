package com.example.translateall

import android.widget.Toast
import common.R
import loader.LanguageLoader
import rate.RateHelper

class InternetCheckCallback(
    private val activity: TranslateNavigatorActivity
) : (Boolean) -> Unit {

    /**
     * Only the online path loads languages, after the activity is told the connection is
     * available.
     */
    override fun invoke(hasInternet: Boolean) {
        if (hasInternet) {
            activity.onInternetAvailable()
            val appCtx = activity.applicationContext
            LanguageLoader(appCtx).load(activity)
        } else {
            RateHelper.show(activity, NoOpBooleanCallback)
            val appCtx = activity.applicationContext
            val msg = activity.getString(R.string.check_internet)
            Toast.makeText(appCtx, msg, Toast.LENGTH_LONG).show()
        }
    }
}
