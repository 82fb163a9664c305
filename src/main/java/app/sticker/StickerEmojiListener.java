package app.sticker;

import com.example.zenneza.data.objects.EmojiObject;
import com.example.zenneza.data.objects.StickerPacket;

/**
 * Callback for the emoji and packet options; delete and share name the packet as well as the emoji.
 */
public interface StickerEmojiListener {
    void onSave(EmojiObject emojiObject);
    void onDelete(StickerPacket packet, EmojiObject emojiObject);
    void onShare(StickerPacket packet, EmojiObject emojiObject);
}
