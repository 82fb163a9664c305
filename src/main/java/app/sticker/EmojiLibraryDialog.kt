/*
 * Shows a bottom-anchored dialog for either one emoji or a whole sticker packet, and passes the
 * user's delete, share and save taps to a StickerEmojiListener. The companion show method fills
 * the mode flag, packet, emoji and listener through setters before the fragment is shown, and
 * onViewCreated reads them to choose which mode to bind. Delete actions call the listener and
 * dismiss at once. Share and save first go through showFragmentDialog and reach the listener only
 * when its callback gets true, and only when the host passes isActivityAlive and is an
 * EmojiMainActivity.
 */
package app.sticker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.rate.showFragmentDialog
import app.rate.isActivityAlive
import app.resourceids.Strings
import app.ui.binding.EmojiLibraryBinding
import com.bumptech.glide.Glide
import com.example.emojimaker.EmojiMainActivity
import com.example.zenneza.data.objects.EmojiObject
import com.example.zenneza.data.objects.StickerPacket
import utils.ImageUrlFactory

class EmojiLibraryDialog : DialogFragment() {
    private var _binding: EmojiLibraryBinding? = null
    /**
     * Throws if read before onCreateView has set _binding, so it is used only from onViewCreated
     * and the click handlers.
     */
    private val binding get() = _binding!!

    private var listener: StickerEmojiListener? = null

    /**
     * Nullable: emoji mode is chosen only when this is exactly false, so both null and true fall
     * through to the packet branch.
     */
    private var fromLibrary: Boolean? = null
    private var stickerPacket: StickerPacket? = null
    private var emojiObject: EmojiObject? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EmojiLibraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setFromLibrary(fl: Boolean?) {
        this.fromLibrary = fl
    }

    fun setStickerPacket(sp: StickerPacket?) {
        this.stickerPacket = sp
    }

    fun setEmojiObject(emojiObject: EmojiObject?) {
        this.emojiObject = emojiObject
    }


    fun getEmojiObject(): EmojiObject? {
        return emojiObject
    }

    fun setListener(emojiListener: StickerEmojiListener?) {
        this.listener = emojiListener
    }

    fun getListener(): StickerEmojiListener? {
        return listener
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied here because the dialog window exists by onStart. Full width
        // with bottom gravity places the dialog across the bottom of the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.decorView?.setBackgroundResource(android.R.color.black)
        dialog?.window?.setDimAmount(1.0f)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Applied after the black decor background, this transparent drawable is the last
        // background set on the window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Single emoji view; otherwise the sticker packet is shown
        if (fromLibrary != null && !fromLibrary!! && getEmojiObject() != null) {
            // Without a context the Glide load is skipped, leaving the image empty while the text
            // and buttons are still bound.
            context?.let { activityContext ->
                Glide.with(binding.emojiImage)
                    .load(ImageUrlFactory.getEmojiPath(getEmojiObject()!!, activityContext))
                    .into(binding.emojiImage)
            }

            binding.bodyText.text = getString(Strings.emoji_pop_up_body_text)
            binding.nameText.text = getEmojiObject()!!.emoji_name
            // In emoji mode the add button deletes this single emoji.
            binding.addButton.setOnClickListener { onEmojiDeleteClick(it) }
            binding.shareLibrary.setOnClickListener { onShareLibraryClick(it) }
            binding.saveLibrary.setOnClickListener { onSaveLibraryClick(it) }
        } else {
            // If neither an emoji (in emoji mode) nor a packet is set, nothing is bound and the
            // buttons get no click listeners.
            if (stickerPacket != null) {
                val sp = stickerPacket!!
                // A null icon only skips the image load; the name and buttons are still bound.
                if (sp.icon != null) {
                    context?.let { activityContext ->
                        Glide.with(binding.emojiImage)
                            .load(ImageUrlFactory.getPacketIcon(sp, activityContext))
                            .into(binding.emojiImage)
                    }
                }

                // Packets have no share action, so the share button is hidden.
                binding.shareLibrary.visibility = View.GONE
                binding.nameText.text = sp.name
                binding.addButton.setOnClickListener { onPackDeleteClick(it) }
                binding.saveLibrary.setOnClickListener { onSaveStickerPackClick(it) }
            }
        }
    }

    private fun onPackDeleteClick(view: View) {
        // Deletes the whole packet: the emoji argument is null here, unlike onEmojiDeleteClick.
        getListener()?.onDelete(stickerPacket, null)
        dialog?.dismiss()
    }

    /**
     * Uses the same "save_library_btn" key as onSaveLibraryClick. On a true result the listener
     * gets onSave with the dialog's emoji object, and the dialog stays open.
     */
    private fun onSaveStickerPackClick(view: View) {
        val activity = activity
        if (isActivityAlive(activity) && activity is EmojiMainActivity) {
            showFragmentDialog(
                null,
                "save_library_btn",
                { result ->
                    if (result) {
                        getListener()?.onSave(getEmojiObject())
                    }
                }
            )
        }
    }

    /**
     * Unlike the packet delete, both the packet (which may be null) and the emoji are passed. The
     * dialog is dismissed right after the listener call returns.
     */
    private fun onEmojiDeleteClick(view: View) {
        getListener()?.onDelete(stickerPacket, getEmojiObject())
        dialog?.dismiss()
    }

    private fun onShareLibraryClick(view: View) {
        val activity = activity
        if (isActivityAlive(activity) && activity is EmojiMainActivity) {
            showFragmentDialog(
                null,
                "share_library_btn",
                { result ->
                    if (result) {
                        // Only a true result reaches the listener, here as onShare with a null
                        // packet.
                        getListener()?.onShare(null, getEmojiObject())
                    }
                }
            )
        }
    }

    /**
     * Unlike the delete handlers, this does not dismiss the dialog, whatever the result.
     */
    private fun onSaveLibraryClick(view: View) {
        val activity = activity
        if (isActivityAlive(activity) && activity is EmojiMainActivity) {
            showFragmentDialog(
                null,
                "save_library_btn",
                { result ->
                    if (result) {
                        getListener()?.onSave(getEmojiObject())
                    }
                }
            )
        }
    }

    companion object EmojiLibraryCompanion {
        fun show(
            activity: FragmentActivity?,
            listener: StickerEmojiListener,
            fromLibrary: Boolean,
            stickerPacket: StickerPacket?,
            emojiObject: EmojiObject?
        ) {
            // A null activity makes this a no-op, so no dialog is created.
            if (activity == null) return
            val emojiLibrary = EmojiLibraryDialog()
            emojiLibrary.setStickerPacket(stickerPacket)
            emojiLibrary.setFromLibrary(fromLibrary)
            emojiLibrary.setEmojiObject(emojiObject)
            emojiLibrary.setListener(listener)
            // tag is read on a new, unadded fragment, so it is null here and the dialog is shown
            // with no tag to find it by.
            emojiLibrary.show(activity.supportFragmentManager, emojiLibrary.tag)
        }
    }
}
