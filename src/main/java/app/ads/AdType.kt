/*
 * Ad kinds, each with a lowercase name string in typeName.
 */
package app.ads

enum class AdType(val typeName: String) {
    APP_OPEN("app_open"),
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    REWARDED("rewarded")
}
