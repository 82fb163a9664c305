/*
 * Describes the single navigation step from the emoji-create screen to the emoji-assign screen,
 * carrying an optional EmojiObject under the key "emoji". Callers get a NavDirections from the
 * companion function. The navigation controller then reads actionId and builds the arguments
 * Bundle on demand.
 */
package com.example.zenneza.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.example.zenneza.R
import com.example.zenneza.data.objects.EmojiObject
import java.io.Serializable

class EmojiCreateFragmentDirections private constructor() {
  public data class ActionEmojiCreateFragmentToEmojiAssignFragment(
    public val emoji: EmojiObject?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_emojiCreateFragment_to_emojiAssignFragment

    /**
     * A getter, so each read builds a fresh Bundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EmojiObject::class.java)) {
          // A null emoji is still stored, leaving the key "emoji" present with a null value; the
          // nullable cast lets null through, where a plain Parcelable cast would throw.
          result.putParcelable("emoji", this.emoji as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EmojiObject::class.java)) {
          result.putSerializable("emoji", this.emoji as Serializable?)
        } else {
          throw UnsupportedOperationException(EmojiObject::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionEmojiCreateFragmentToEmojiAssignFragment(emoji: EmojiObject?): NavDirections =
        ActionEmojiCreateFragmentToEmojiAssignFragment(emoji)
  }
}
