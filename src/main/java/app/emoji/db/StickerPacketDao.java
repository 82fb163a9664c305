/*
 * Declares sticker packet access: methods taking a Continuation are Kotlin suspend functions seen
 * from Java, the full list comes as LiveData, and single-packet reads and count increments are
 * plain calls.
 */
package app.emoji.db;

import androidx.lifecycle.LiveData;

import com.example.zenneza.data.objects.StickerPacket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface StickerPacketDao {
    Object insert(StickerPacket stickerPacket, Continuation<? super Unit> continuation);

    Object update(StickerPacket stickerPacket, Continuation<? super Unit> continuation);

    Object delete(StickerPacket stickerPacket, Continuation<? super Unit> continuation);

    LiveData<List<StickerPacket>> getAllStickerPackets();

    StickerPacket getStickerPacket(int packetId);

    Object updateIcon(String icon, int packetId, Continuation<? super Unit> continuation);

    void incrementStickerCount(String name);
}
