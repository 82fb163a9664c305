package com.example.zenneza.data.objects

/** One sticker of an exported pack: its file name in the pack and its emoji tags. */
data class Sticker(
    val imageFileName: String,
    val emojis: List<String>,
    val accessibilityText: String?
) {
    /**
     * A null emoji_url becomes an empty file name, and no emoji tags are carried over.
     */
    constructor(emoji: EmojiObject) : this(emoji.emoji_url ?: "", emptyList(), emoji.emoji_name)
}
