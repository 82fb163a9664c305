/*
 * Emoji record with nullable URL, class and name, tied to a packet through packetId.
 */
package com.example.zenneza.data.objects

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EmojiObject(
    var emoji_url: String?,
    var packet_class: String?,
    var emoji_name: String?,
    var packetId: Int = 0,
    val id: Int = 0
):Serializable
