/*
 * Rebuilds the sticker packet screen's navigation argument from a Bundle. A missing
 * "stickerPacket" key, a null value under it or a StickerPacket that is neither Parcelable nor
 * Serializable each raises an exception, so the result always holds a non-null packet.
 */
package zenneza.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.example.zenneza.data.objects.StickerPacket

import java.io.Serializable

data class PacketFragmentArgs(val stickerPacket: StickerPacket) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PacketFragmentArgs {
            // Sets the bundle's loader to this class's loader so the packet's class can be
            // resolved when it is read.
            bundle.classLoader = PacketFragmentArgs::class.java.classLoader

            // The trailing elvis turns a stored null into IllegalArgumentException, which gives
            // the non-null property its guarantee.
            val `__stickerPacket` =
                if (bundle.containsKey("stickerPacket")) {
                    if (!Parcelable::class.java.isAssignableFrom(StickerPacket::class.java) &&
                        !Serializable::class.java.isAssignableFrom(StickerPacket::class.java)
                    ) {
                        throw UnsupportedOperationException("${StickerPacket::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A stored value of another type throws ClassCastException here.
                    bundle.get("stickerPacket") as StickerPacket?
                } else {
                    throw IllegalArgumentException("Required argument \"stickerPacket\" is missing and does not have an android:defaultValue")
                } ?: throw IllegalArgumentException("Argument \"stickerPacket\" is marked as non-null but was passed a null value.")
            return PacketFragmentArgs(
                `__stickerPacket`
            )
        }
    }
}
