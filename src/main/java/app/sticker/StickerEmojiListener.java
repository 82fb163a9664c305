package app.sticker;

import com.example.zenneza.data.objects.EmojiObject;
import com.example.zenneza.data.objects.StickerPacket;

/**
 * Callback for emoji actions; add and remove name the packet being changed as well as the emoji.
 */
public interface StickerEmojiListener {
    void onEmojiSelected(EmojiObject emojiObject);
    void addEmoji(StickerPacket packet, EmojiObject emojiObject);
    void removeEmoji(StickerPacket packet, EmojiObject emojiObject);
}
