package messaging

/**
 * The chat apps whose notifications are read and translated, by package name.
 */
enum class MessagingApp(val packageName: String) {
    WhatsApp("com.whatsapp"),
    WhatsAppBusiness("com.whatsapp.w4b"),
    Telegram("org.telegram.messenger"),
    Messenger("com.facebook.orca"),
    Instagram("com.instagram.android"),
    Signal("org.thoughtcrime.securesms"),
    /**
     * The empty package name is never matched by the lookup; Unknown is only the fallback.
     */
    Unknown("");

    companion object {
        /**
         * The app with this package name, or Unknown.
         */
        fun fromPackageName(packageName: String?): MessagingApp =
            values().firstOrNull { it.packageName.isNotEmpty() && it.packageName == packageName } ?: Unknown

        /**
         * Same lookup; a null or unlisted id gives Unknown.
         */
        fun fromPackageId(packageId: String?): MessagingApp = fromPackageName(packageId)
    }
}
