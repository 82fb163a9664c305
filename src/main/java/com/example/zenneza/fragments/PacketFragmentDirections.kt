/*
 * Provides the packet screen's only navigation action, a jump to emoji-create that carries an
 * action ID and no arguments.
 */
package com.example.zenneza.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.zenneza.R

class PacketFragmentDirections private constructor() {
  public companion object {
    public fun actionPacketFragmentToEmojiCreateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_packetFragment_to_emojiCreateFragment)
  }
}
