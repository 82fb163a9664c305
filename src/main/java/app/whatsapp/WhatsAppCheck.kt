/*
 * Answers whether each WhatsApp variant is present and whether it already lists a sticker pack by
 * identifier. The two isPackAdded checks first test installation. They then query that variant's
 * whitelist provider with this app's sticker authority and the pack identifier.
 */
package app.whatsapp

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Whether WhatsApp (consumer or business) is installed and whether it already has a sticker pack,
 * asked through WhatsApp's own whitelist provider as its sticker guide describes.
 */
object WhatsAppCheck {
    private const val CONSUMER_PACKAGE = "com.whatsapp"
    private const val BUSINESS_PACKAGE = "com.whatsapp.w4b"
    private const val PROVIDER_SUFFIX = ".provider.sticker_whitelist_check"

    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean =
        try {
            // A disabled app counts as not installed.
            packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    fun isConsumerAppInstalled(packageManager: PackageManager): Boolean =
        isPackageInstalled(CONSUMER_PACKAGE, packageManager)

    fun isBusinessAppInstalled(packageManager: PackageManager): Boolean =
        isPackageInstalled(BUSINESS_PACKAGE, packageManager)

    /**
     * An absent variant counts as already having the pack; only an installed one is queried.
     */
    fun isPackAddedToConsumer(context: Context, identifier: String): Boolean =
        !isConsumerAppInstalled(context.packageManager) || isWhitelisted(context, identifier, CONSUMER_PACKAGE)

    fun isPackAddedToBusiness(context: Context, identifier: String): Boolean =
        !isBusinessAppInstalled(context.packageManager) || isWhitelisted(context, identifier, BUSINESS_PACKAGE)

    /** Asks the app's whitelist provider; no provider (or no answer) means not added. */
    private fun isWhitelisted(context: Context, identifier: String, whatsappPackage: String): Boolean {
        // For example, com.whatsapp gives com.whatsapp.provider.sticker_whitelist_check.
        val authority = whatsappPackage + PROVIDER_SUFFIX
        // Resolving first avoids a query against a provider that does not exist.
        context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA) ?: return false
        val uri = Uri.Builder().scheme("content").authority(authority).appendPath("is_whitelisted")
            .appendQueryParameter("authority", com.example.emojimaker.utils.export.StickerContentProvider.getAuthority(context))
            .appendQueryParameter("identifier", identifier).build()
        // A null cursor or no first row falls through to false; the answer is true only when the
        // result column holds 1.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1
        }
        return false
    }
}
