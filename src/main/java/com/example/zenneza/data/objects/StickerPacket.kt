/*
 * Sticker packet record: count, name, author, optional icon, and an id that defaults to 0.
 */
package com.example.zenneza.data.objects

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StickerPacket(
    var stickerCount: Int,
    var name: String,
    var author: String,
    var icon: String?,
    var id: Int = 0
):Serializable
