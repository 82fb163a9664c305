/*
 * Home screen with three actions. Create opens a dialog and moves to the create screen only when
 * the dialog's callback reports completion. The library button shows an interstitial and then
 * opens the assign screen with no emoji. Back finishes the host activity. The binding exists from
 * onCreateView until onDestroyView clears it.
 */
package com.example.zenneza.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.example.emojimaker.EmojiMainActivity
import com.example.zenneza.data.objects.EmojiObject
import app.ui.binding.FragmentHomeEmojiBinding
import app.rate.showFragmentDialog
import app.rate.NavigationHelper
import app.rate.isActivityAlive

class ZenneZaHomeFragment : Fragment() {

    private var _binding: FragmentHomeEmojiBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeEmojiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.createEmojiBtn.setOnClickListener {
            onCreateClick(it)
        }
        binding.emojiLibraryBtn.setOnClickListener {
            onMyEmojisClick(it)
        }
        binding.homeBackBtn.setOnClickListener {
            onExitClick(it)
        }
    }

    private fun onCreateClick(view: View?) {
        val activity: FragmentActivity? = activity
        // Only a live EmojiMainActivity host leads to the dialog. Otherwise the click does
        // nothing.
        if (isActivityAlive(activity) && activity is EmojiMainActivity) {
            showFragmentDialog(
                null,
                "create_emoji_btn"
            ) { completed: Boolean ->
                if (completed) {
                    NavigationHelper.navigate(
                        this,
                        HomeFragmentDirections.actionFirstFragmentToEmojiCreateFragment()
                    )
                }
            }
        }
    }

    private fun onMyEmojisClick(view: View?) {
        val activity: FragmentActivity? = activity
        (activity as EmojiMainActivity).showInterstitialAd {
            openEmojiLibrary()
        }
    }

    private fun openEmojiLibrary() {
        // A null emoji opens the assign screen with nothing newly created to assign.
        val emoji: EmojiObject? = null
        val action = HomeFragmentDirections.actionHomeFragmentToEmojiAssignFragment(emoji)
        findNavController().navigate(action)
    }

    private fun onExitClick(view: View?) {
        val activity: FragmentActivity? = activity
        if (isActivityAlive(activity) && activity is EmojiMainActivity) {
            activity.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that reading binding after the view is destroyed throws instead of touching
        // old views.
        _binding = null
    }
}
