/*
 * Declares emoji storage access: methods taking a Continuation are Kotlin suspend functions seen
 * from Java, and reads return either a plain list or LiveData that follows the table.
 */
package app.emoji.db;

import androidx.lifecycle.LiveData;

import com.example.zenneza.data.objects.EmojiObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface EmojiDao {
    Object insert(EmojiObject emojiObject, Continuation<? super Unit> continuation);

    List<EmojiObject> getEmojisByPacketClass(String packetClass);

    LiveData<List<EmojiObject>> getEmojisLiveByPacketClass(String packetClass);

    LiveData<List<EmojiObject>> getAllEmojis();

    Object deleteById(int id, Continuation<? super Unit> continuation);

    Object deleteByPacketClass(String packetClass, Continuation<? super Unit> continuation);
}
