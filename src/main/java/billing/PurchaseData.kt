package billing

/** A completed purchase, reported to the ad network's revenue tracking. */
data class PurchaseData(val productId: String, val purchaseToken: String?)
