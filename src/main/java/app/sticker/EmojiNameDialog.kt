/*
 * Asks the user to name a newly made emoji, showing a preview image, and hands the typed text to
 * an EmojiNameListener. The companion show sets the emoji and listener on a new instance before
 * showing it. The save button reports the name and then dismisses, while the close button only
 * dismisses.
 */
package app.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.resourceids.Drawables
import app.ui.binding.FragmentEmojiNameDialogBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.zenneza.data.objects.EmojiObject
import utils.ImageUrlFactory

class EmojiNameDialog : DialogFragment() {
    private var _binding: FragmentEmojiNameDialogBinding? = null
    private val binding get() = _binding!!

    private var listener: EmojiNameListener? = null

    private var emojiObject: EmojiObject? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmojiNameDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        context?.let { it ->
            dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(it, Drawables.bg_createpack_emojimkr))
        }
        dialog?.window?.setDimAmount(1.0f)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emoji object only decides whether the preview loads; the image itself comes from
        // ImageUrlFactory.getTempFile, not from the object.
        emojiObject?.let {
            context?.let { activityContext ->
                Glide.with(binding.createdEmoji)
                    .load(ImageUrlFactory.getTempFile(activityContext))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.createdEmoji)
            }
        }

        binding.saveEmojiBtn.setOnClickListener { onSaveClick(it) }
        binding.nameCloseBtn.setOnClickListener { onCancelClick(it) }
    }

    private fun onSaveClick(view: View) {
        // The text is passed as typed, with no trimming or empty check, so an empty name also
        // reaches the listener.
        listener?.onNameEntered(binding.editNameField.text.toString())
        dialog?.dismiss()

    }

    private fun onCancelClick(view: View) {
        dialog?.dismiss()
    }

    companion object EmojiNameCompanion {
        fun show(activity: FragmentActivity?, listener: EmojiNameListener, emojiObject: EmojiObject?) {
            if (activity == null) return
            val dialog = EmojiNameDialog()
            // The private fields are set directly, which the companion can do because it is nested
            // in the class.
            dialog.emojiObject = emojiObject
            dialog.listener = listener
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }


}
