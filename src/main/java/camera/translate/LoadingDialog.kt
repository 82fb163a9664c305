/*
 * The picture is decoded once, when the view is created, and the button's listener captures that
 * result. With a bitmap, a tap swaps the button for the progress bar and calls onTranslate, and
 * closing is left to the caller. With a null uri or an undecodable picture, the image stays empty
 * and a tap only dismisses.
 */
package camera.translate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.eltania.cameratranslate.aitranslate.R

/**
 * Shows the chosen picture with a translate button; the button hands the decoded bitmap to
 * onTranslate and the dialog then shows progress until it is dismissed.
 */
class LoadingDialog(
    private val uri: Uri?,
    private val onTranslate: (Bitmap) -> Unit
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_camera_loading, container, false)
        val image = view.requireViewById<ImageView>(R.id.loading_image)
        val progress = view.requireViewById<ProgressBar>(R.id.loading_progress)
        val button = view.requireViewById<Button>(R.id.btn_translate_image)
        val bitmap = uri?.let { decode(it) }
        image.setImageBitmap(bitmap)
        button.setOnClickListener {
            if (bitmap != null) {
                // Hiding the button stops a second tap from calling onTranslate again with the
                // same bitmap.
                button.visibility = View.GONE
                progress.visibility = View.VISIBLE
                onTranslate(bitmap)
            } else {
                dismiss()
            }
        }
        return view
    }

    /**
     * Returns null when the resolver gives no stream or BitmapFactory cannot decode it; use closes
     * the stream either way.
     */
    private fun decode(uri: Uri): Bitmap? =
        requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}
