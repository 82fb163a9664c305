/*
 * ViewModel that builds an EmojiRepository from the shared database and exposes its emojis and
 * packets as LiveData, plus packs that join each packet with its emojis. Every write method
 * launches a fire-and-forget coroutine on the IO dispatcher in viewModelScope and returns at once.
 * Observers see the result only when the repository's LiveData emits again. getEmojiFlow saves one
 * emoji image to the gallery and reports the outcome.
 */
package com.example.zenneza.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.example.zenneza.data.objects.EmojiObject
import com.example.zenneza.data.objects.Sticker
import com.example.zenneza.data.objects.StickerPack
import com.example.zenneza.data.objects.StickerPacket
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.emoji.repository.EmojiRepository
import app.resourceids.Strings
import app.rate.GallerySaver
import app.rate.SaveResult
import utils.ImageUrlFactory

class StickerPacketViewModel(val app: Application) : AndroidViewModel(app) {
    private val repository: EmojiRepository
    val emojisLiveData: LiveData<List<EmojiObject>>
    val packetsLiveData: LiveData<List<StickerPacket>>
    val combinedLiveData: LiveData<List<StickerPack>>

    init {
        // Both calls return the same singleton once it has been built.
        val packetDao = EmojiPacketDatabase.Companion.getDatabase(app).getPacketDao()
        val emojiDao = EmojiPacketDatabase.Companion.getDatabase(app).getEmojiDao()
        repository = EmojiRepository(emojiDao, packetDao)

        emojisLiveData = repository.emojis
        packetsLiveData = repository.packets

        // Each packet is wrapped into a pack filled with its own emojis; packs are rebuilt when
        // either list changes.
        combinedLiveData = packetsLiveData.switchMap { packets -> emojisLiveData.map { emojis ->
            packets.map { packet ->
                StickerPack(packet).apply {
                    // Packs are matched by id: a packet with id 3 gets only emojis whose packetId
                    // is 3. An emoji whose packetId matches no packet appears in no pack.
                    emojis.filter { it.packetId == packet.id }.forEach { emoji ->
                        stickers.add(Sticker(emoji))
                    }
                }
            }
        } }
    }

    fun saveEmoji(emojiObject: EmojiObject) {
        // The coroutine is cancelled if the ViewModel is cleared before the insert finishes.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertEmoji(emojiObject)
        }
    }

    fun savePacket(stickerPacket: StickerPacket) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertPacket(stickerPacket)
        }
    }

    fun setPacketIcon(icon: String?, packetId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updatePacketIcon(icon, packetId)
        }
    }

    fun getEmojiFlow(emojiObject: EmojiObject?): Flow<SaveResult> = flow {
        // A null argument gives a flow that completes without emitting, so collectors receive no
        // SaveResult.
        if (emojiObject == null) return@flow

        val file = File(ImageUrlFactory.getEmojiPath(emojiObject, app))
        // For emoji_name "smile" in packet 3 the file is named "smile_3.webp".
        val name =
            "${emojiObject.emoji_name}_${emojiObject.packetId}.webp"
        // The flow has no flowOn, so the save runs in the collector's context. Collecting on the
        // main thread does the file work there.
        emit(GallerySaver.saveFile(file, app, Strings.emoji_maker_module_name, name))
    }

    /**
     * Emojis are deleted by packet name here, while combinedLiveData groups them by packet id.
     */
    fun deleteEmojisOfPacket(packetName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteEmojisOfPacket(packetName)
        }
    }

    fun deleteEmoji(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteEmojiById(id)
        }
    }

    fun deletePacket(stickerPacket: StickerPacket) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deletePacket(stickerPacket)
        }
    }

    /**
     * The counter is looked up by packet name, not by id.
     */
    fun incrementStickerCount(packetName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.incrementStickerCount(packetName)
        }
    }
}
