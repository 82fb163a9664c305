package app.rate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

data class RemoteConfigVersion(
    val versionNumber: String,
    val updateUser: RemoteConfigUser
) {
    fun toJson(): String {
        // Formatted in UTC to match the literal Z; the milliseconds fill the first three of the six
        // fraction digits.
        val updateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'")
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        return "{\"versionNumber\": \"$versionNumber\", \"updateTime\":\"$updateTime\", " +
                "\"updateUser\":${updateUser.toJson()}, \"updateOrigin\":\"CONSOLE\", " +
                "\"updateType\":\"INCREMENTAL_UPDATE\"}"
    }
}
