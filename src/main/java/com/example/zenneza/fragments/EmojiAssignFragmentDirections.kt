/*
 * Builds the navigation directions that leave the emoji-assign screen. One action carries only a
 * destination ID, and the other carries a StickerPacket. Callers get a NavDirections from the
 * companion functions, and the navigation controller then reads actionId and arguments from it.
 * The packet is stored under the key "stickerPacket", so the receiving screen must read that same
 * key.
 */
package com.example.zenneza.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.zenneza.R
import com.example.zenneza.data.objects.StickerPacket
import java.io.Serializable

class EmojiAssignFragmentDirections private constructor() {
  public data class ActionEmojiAssignFragmentToPacketFragment(
    public val stickerPacket: StickerPacket
  ) : NavDirections {
    public override val actionId: Int = R.id.action_emojiAssignFragment_to_packetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the class rather than the instance, so each read takes the same
        // branch; if StickerPacket implements both interfaces, Parcelable is used. If it
        // implements neither, the exception is thrown when arguments is read, not when the
        // direction is built.
        if (Parcelable::class.java.isAssignableFrom(StickerPacket::class.java)) {
          result.putParcelable("stickerPacket", this.stickerPacket as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StickerPacket::class.java)) {
          result.putSerializable("stickerPacket", this.stickerPacket as Serializable)
        } else {
          throw UnsupportedOperationException(StickerPacket::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This action passes no Bundle to the destination.
     */
    public fun actionEmojiAssignFragmentToCreatePacketFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_emojiAssignFragment_to_createPacketFragment)

    public fun actionEmojiAssignFragmentToPacketFragment(stickerPacket: StickerPacket):
        NavDirections = ActionEmojiAssignFragmentToPacketFragment(stickerPacket)
  }
}
