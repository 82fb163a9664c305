package billing

/** The user's subscription state as the backend reports it. */
data class UserInfo(val isPurchased: Boolean, val userId: String?)
