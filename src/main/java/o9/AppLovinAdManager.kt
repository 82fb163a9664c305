package o9

import app.ads.BaseAdManager

/** The ad manager for AppLovin MAX units; [key] names the remote-config key of the unit id. */
class AppLovinAdManager(key: String) : BaseAdManager(key) {

    /** AppLovin MAX ad unit ids are 16 hexadecimal characters. */
    override fun isValidKey(key: String): Boolean =
        key.length == 16 && key.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
}
