/*
 * Supplies the home screen's two navigation actions. One goes to emoji-create with no arguments;
 * the other goes to emoji-assign and carries an optional EmojiObject under the key "emoji". Both
 * are reached through the companion functions, which return NavDirections for the navigation
 * controller.
 */
package com.example.zenneza.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.zenneza.R
import com.example.zenneza.data.objects.EmojiObject
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  /**
   * Because this is a data class, two directions holding equal emoji values compare equal.
   */
  public data class ActionHomeFragmentToEmojiAssignFragment(
    public val emoji: EmojiObject?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_HomeFragment_to_emojiAssignFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle type is chosen from the EmojiObject class, so a null emoji takes the same
        // branch as a non-null one.
        if (Parcelable::class.java.isAssignableFrom(EmojiObject::class.java)) {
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
    /**
     * Both the function and the action ID use the name FirstFragment, not HomeFragment.
     */
    public fun actionFirstFragmentToEmojiCreateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_FirstFragment_to_emojiCreateFragment)

    public fun actionHomeFragmentToEmojiAssignFragment(emoji: EmojiObject?): NavDirections =
        ActionHomeFragmentToEmojiAssignFragment(emoji)
  }
}
