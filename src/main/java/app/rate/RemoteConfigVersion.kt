package app.rate

import java.text.SimpleDateFormat
import java.util.Date

data class RemoteConfigVersion(
    val versionNumber: String,
    val updateUser: RemoteConfigUser
) {
    fun toJson(): String {
        // The pattern ends in a literal Z but formats in the device's default time zone, not UTC.
        val updateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").format(Date())
        val json = "{\"versionNumber\": \"$versionNumber\", \"updateTime\":\"$updateTime\", " +
                "\"updateUser\":${updateUser.toJson()}, \"updateOrigin\":\"CONSOLE\", " +
                "\"updateType\":\"INCREMENTAL_UPDATE\"}"
        return json
    }
}
