/*
 * Rebuilds the emoji screen's navigation argument from a Bundle. fromBundle requires the "emoji"
 * key, accepts a null value under it and, before casting, checks by reflection that EmojiObject is
 * Parcelable or Serializable.
 */
package zenneza.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.example.zenneza.data.objects.EmojiObject

import java.io.Serializable

data class EmojiAssignFragmentArgs(val emoji: EmojiObject?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmojiAssignFragmentArgs {
            // Uses this class's loader so that app classes stored in the bundle can be
            // unparcelled.
            bundle.classLoader = EmojiAssignFragmentArgs::class.java.classLoader


            val `__emoji` =

                if (bundle.containsKey("emoji")) {
                    if (!Parcelable::class.java.isAssignableFrom(EmojiObject::class.java) &&
                        !Serializable::class.java.isAssignableFrom(EmojiObject::class.java)
                    ) {
                        throw UnsupportedOperationException("${EmojiObject::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // The cast is to a nullable type, so a stored null passes, while a value of
                    // another type throws ClassCastException.
                    bundle.get("emoji") as EmojiObject?
                } else {
                    throw IllegalArgumentException("Required argument \"emoji\" is missing and does not have an android:defaultValue")
                }
            return EmojiAssignFragmentArgs(`__emoji`)
        }
    }
}
