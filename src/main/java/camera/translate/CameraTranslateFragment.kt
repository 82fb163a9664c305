/*
 * Lets the user take a photo or pick an image, hands its bitmap to TranslateViewModel, and
 * translates the text chunks that view model reports through TextTranslateViewModel. A button
 * press goes through an interstitial, then a permission request or picker, and the result callback
 * opens a LoadingDialog whose bitmap reaches translateViewModel.setBitmap. Progress updates drive
 * the layout: each TRANSLATING update raises translatedCount and sends one request, and each
 * translation result appends text and lowers the count. When the count returns to zero the
 * combined text is saved to history. OVER dismisses the loading dialog and installs a back handler
 * that asks before resetting to INIT.
 */
package camera.translate

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.utils.AdUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lib.module.translate.ui.translate.TranslateBaseFragment
import databinding.FragmentTranslateBinding
import viewmodel.TextTranslateViewModel
import viewmodel.TranslateRequest
import viewmodel.TranslateViewModel
import image.ImageFiles
import language.LanguageCodes
import utils.isActivityAlive
import java.io.ByteArrayOutputStream
import java.util.Locale
import cameratranslate.R
import com.eltania.cameratranslate.aitranslate.R as TranslateR
import history.TranslationRecord

/**
 * Acts as the single click listener for every button wired in onCreateView, so onClick tells them
 * apart by view id.
 */
class CameraTranslateFragment : TranslateBaseFragment(), View.OnClickListener {

    private val textViewModel: TextTranslateViewModel by viewModels()
    private val translateViewModel: TranslateViewModel by viewModels()

    /**
     * Assigned only in onCreateView; bind throws if read before that.
     */
    private var binding: FragmentTranslateBinding? = null
    private val bind get() = binding!!

    /**
     * Must be set before showLoadingDialog, because LoadingDialog receives it when it is
     * constructed.
     */
    private var selectedUri: Uri? = null
    /**
     * Compared with cameraButton's id after storage permission is granted: a match replays the
     * camera button, and any other value replays the gallery button.
     */
    private var selectedId: Int? = 0
    /**
     * Holds the state of the last progress update that had no error.
     */
    private var translationState: TranslateViewModel.State? = null
    /**
     * Counts chunks sent for translation that have not been answered yet. It is raised in
     * renderProgress, lowered in onTranslationFinished, and set to 0 by a reset or a save.
     */
    private var translatedCount: Int = 0
    /**
     * Assigned in launchCamera before the camera starts, and read again in onPhotoTaken.
     */
    private lateinit var cameraUri: Uri
    /**
     * Holds the most recent LoadingDialog. It stays unassigned until showLoadingDialog actually
     * shows one.
     */
    lateinit var dialog: LoadingDialog
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Activity Result launchers must be registered before the fragment is created, which is why
     * they are field initializers.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            onImagePicked(it)
        }

    private val documentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            onGalleryPicked(it)
        }

    private val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onIntentResult(it)
        }

    /**
     * TakePicture writes into the given uri and reports only whether the image was saved.
     */
    private var cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            onPhotoTaken(it)
        }

    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onStoragePermissionResult(it)
        }

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onCameraPermissionResult(it)
        }

    /**
     * A denied camera permission does nothing: no message is shown and no launch happens.
     */
    private fun onCameraPermissionResult(it: Map<String, Boolean>) {
        if (it[Manifest.permission.CAMERA] == true) {
            translateViewModel.setCameraGranted(true)
            launchCamera()
        }
    }

    private fun onStoragePermissionResult(it: Map<String, Boolean>) {
        if (it[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
            translateViewModel.setStorageGranted(true)
            when (selectedId) {
                bind.cameraButton.id -> {
                    bind.cameraButton.performClick()
                }

                else -> {
                    bind.galleryButton.performClick()
                }
            }
        }
    }

    /**
     * A null uri means the picker returned nothing, so nothing happens. Otherwise the old text is
     * cleared before the new image is loaded.
     */
    private fun onImagePicked(imageUri: Uri?) {
        imageUri?.let {
            resetTranslation(true)
            selectedUri = it
            // The callback runs only after the dialog produces a bitmap and the interstitial flow
            // finishes.
            showLoadingDialog { bitmap ->
                translateViewModel.setBitmap(bitmap)
                analytics.logEvent("gallery_started_operation", null)
            }
        }
    }

    private fun onGalleryPicked(uri: Uri?) {
        processSelectedUri(uri)
    }

    /**
     * Only RESULT_OK with a data uri starts a translation. A cancelled activity leaves the screen
     * unchanged.
     */
    private fun onIntentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                resetTranslation(true)
                selectedUri = it
                showLoadingDialog { bitmap ->
                    translateViewModel.setBitmap(bitmap)
                    analytics.logEvent("gallery_started_operation", null)
                }
            }
        }
    }

    /**
     * Unlike onImagePicked, this clears the result and logs the event even when the uri is null.
     */
    private fun processSelectedUri(selectedImageUri: Uri?) {
        resetTranslation(true)
        selectedImageUri?.let {
            selectedUri = it
            showLoadingDialog { bitmap ->
                translateViewModel.setBitmap(bitmap)
            }
        }
        analytics.logEvent("gallery_started_operation", null)
    }

    /**
     * Runs only when the camera saved the image. processPhoto turns cameraUri into the uri that
     * gets decoded, and nothing is shown if that uri or its bitmap is null.
     */
    private fun onPhotoTaken(isSaved: Boolean) {
        if (isSaved) {
            CoroutineScope(Dispatchers.Main).async {
                resetTranslation(true)
                val photoResult = ImageFiles.processPhoto(requireContext(), cameraUri)
                val photoUri = photoResult.uri
                if (photoUri != null) {
                    val bitmap = decodeBitmap(photoUri)
                    if (bitmap != null) {
                        selectedUri = photoResult.uri
                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
                        showLoadingDialog { result ->
                            translateViewModel.setBitmap(result)
                            analytics.logEvent("camera_started_operation", null)
                        }
                    }
                }
                // Logged whether or not a bitmap was decoded.
                analytics.logEvent("camera_started_operation", null)
            }
        }
    }

    /**
     * The coroutine does not block, so camera_start is logged before the uri exists and before the
     * camera opens.
     */
    private fun launchCamera() {
        CoroutineScope(Dispatchers.Main).async {
            // cameraUri must hold the output uri before launch, because onPhotoTaken later reads it. A
            // null from createCameraUri throws here, and the camera is not launched.
            cameraUri = async { ImageFiles.createCameraUri(requireActivity())!! }.await()
            selectedUri = cameraUri
            cameraLauncher.launch(cameraUri)
        }
        analytics.logEvent("camera_start", null)
    }

    /**
     * Skips saving when canSaveHistory refuses or no translation was produced. The !! calls throw
     * if either language was never set.
     */
    private fun saveTranslationToHistory() {
        if (!canSaveHistory()) return
        if (bind.result.translatedText.text.isNotEmpty()) {
            val source = LanguageCodes.normalize(textViewModel.sourceLanguage.value!!.code)
            val target = LanguageCodes.normalize(textViewModel.targetLanguage.value!!.code)
            val record = TranslationRecord(
                null,
                bind.result.sourceText.text.toString(),
                bind.result.translatedText.text.toString(),
                source,
                target,
                3,
                false,
                null
            )
            // Zeroing the counter here keeps a stray result from saving the same text again.
            translatedCount = 0
            // The new row id comes back through insertedId, which is observed in onViewCreated.
            historyViewModel.insert(record)
            analytics.logEvent("camera_translate_insert", null)
        }
    }

    /**
     * Runs as a posted coroutine on the main thread, so the text clears after the current work
     * finishes. With found false, the text is kept and only the not-found toast appears. Both
     * branches reset the favorite icon to empty.
     */
    override fun resetTranslation(found: Boolean?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (found == true) {
                bind.result.sourceText.text = ""
                bind.result.translatedText.text = ""
                setRecordId(-1L)
                translatedCount = 0
            } else {
                showNotFoundToast()
            }
            bind.result.actions.favoriteButton.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.trr_add_fav_ic_empty, null)
            )
        }
    }

    /**
     * A null value is treated the same as not favorite.
     */
    override fun updateFavoriteIcon(isFavorite: Boolean?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isFavorite == true) {
                bind.result.actions.favoriteButton.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.trr_add_fav_ic, null)
                )
            } else {
                bind.result.actions.favoriteButton.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.trr_add_fav_ic_empty, null)
                )
            }
        }
    }

    override fun initViews() {}

    /**
     * Nothing is shown, and onShow never runs, unless the activity is alive and is an
     * AppCompatActivity. The dialog's bitmap callback first goes through the interstitial and only
     * then calls onShow.
     */
    private fun showLoadingDialog(onShow: (Bitmap) -> Unit) {
        val activity = activity
        if (activity.isActivityAlive() && activity is AppCompatActivity) {
            val loadingDialog = LoadingDialog(selectedUri) { bitmap ->
                AdUtils.showInterstitial(
                    activity,
                    configKeys?.interstitialEnableKey,
                    "camera_translate_dialog_translate_btn"
                ) {
                    onShow.invoke(bitmap)
                }
            }
            loadingDialog.show(activity.supportFragmentManager, "loading_dialog")
            // Replaces any earlier dialog reference, so OVER dismisses only the newest one.
            dialog = loadingDialog
        }
    }

    private fun requestCameraPermissionThenLaunch() {
        cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    private fun pickImage() {
        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Saves once, when the last outstanding chunk is answered. For example, three TRANSLATING
     * updates raise the count to 3, and the third answer brings it to 0 and triggers the save.
     */
    private fun onTranslationFinished() {
        translatedCount -= 1
        if (translatedCount == 0) {
            saveTranslationToHistory()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The result card and the empty screen each have their own camera and gallery buttons,
            // and both lead to the same action.
            bind.result.cameraButton.id, bind.cameraButton.id -> {
                AdUtils.showInterstitial(this, configKeys?.interstitialEnableKey, "camera_click_inters") {
                    requestCameraPermissionThenLaunch()
                }
            }

            bind.result.galleryButton.id, bind.galleryButton.id -> {
                AdUtils.showInterstitial(this, configKeys?.interstitialEnableKey, "gallery_click_inters") {
                    pickImage()
                }
            }

            bind.result.clearButton.id -> {
                resetTranslation(true)
            }

            bind.result.actions.favoriteButton.id -> {
                toggleFavorite(currentRecord)
            }

            bind.result.actions.copyButton.id -> {
                copyText(bind.result.translatedText.text.toString())
            }

            bind.result.actions.shareButton.id -> {
                shareText(bind.result.translatedText.text.toString())
            }

            // The delete confirmation is offered only when there is translated text.
            bind.result.actions.deleteButton.id -> {
                if (bind.result.translatedText.text.isNotEmpty()) {
                    showDeleteDialog()
                }
            }

            // These ids do not belong to the fragment layout bound in onCreateView. They belong to
            // deleteDialog, which is dismissed before currentRecord is deleted.
            R.id.btn_delete -> {
                deleteDialog.dismiss()
                deleteRecord(currentRecord)
                analytics.logEvent("delete_ic", null)
            }

            R.id.btn_cancel -> {
                deleteDialog.dismiss()
            }
        }
    }

    /**
     * Every clickable view is routed to this fragment's onClick.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTranslateBinding.inflate(inflater, container, false)
        bind.cameraButton.setOnClickListener(this)
        bind.galleryButton.setOnClickListener(this)
        bind.result.galleryButton.setOnClickListener(this)
        bind.result.cameraButton.setOnClickListener(this)
        bind.result.clearButton.setOnClickListener(this)
        bind.result.actions.favoriteButton.setOnClickListener(this)
        bind.result.actions.copyButton.setOnClickListener(this)
        bind.result.actions.shareButton.setOnClickListener(this)
        bind.result.actions.deleteButton.setOnClickListener(this)
        return bind.root
    }

    /**
     * The viewModels() instance outlives the view, so resetting to INIT keeps a recreated view
     * from starting in the previous run's state.
     */
    override fun onDestroyView() {
        translateViewModel.setState(TranslateViewModel.State.INIT)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reaching OVER installs the back handler, so back asks for confirmation once a result is
        // on screen.
        translateViewModel.progress.observe(viewLifecycleOwner) { progress ->
            onCameraStateChanged(progress)
            lifecycleScope.launch(Dispatchers.Main) {
                if (progress.state == TranslateViewModel.State.OVER) {
                    onBackPressedCallback()
                }
            }
        }
        languageViewModel.sourceLanguage.observe(viewLifecycleOwner) {
            // Locale(code).displayLanguage gives the language name in the device's default locale.
            // The flag drawable is looked up by the code itself, and that lookup is skipped while
            // the placeholder title is selected.
            bind.result.sourceLanguageText.text = Locale(it).displayLanguage
            textViewModel.sourceLanguage.value = TextTranslateViewModel.Language(it)
            if (it != getString(TranslateR.string.str_select_title)) {
                bind.result.sourceFlag.setImageResource(
                    resources.getIdentifier(it, "drawable", requireActivity().packageName)
                )
            }
        }
        languageViewModel.targetLanguage.observe(viewLifecycleOwner) {
            bind.result.targetLanguageText.text = Locale(it).displayLanguage
            textViewModel.targetLanguage.value = TextTranslateViewModel.Language(it)
            if (it != getString(TranslateR.string.str_select_title)) {
                bind.result.targetFlag.setImageResource(
                    resources.getIdentifier(it, "drawable", requireActivity().packageName)
                )
            }
        }

        textViewModel.result.observe(viewLifecycleOwner) { translation ->
            if (translation?.error == null && translation != null) {
                // Empty texts are dropped but still count as answered. Later chunks are appended
                // on a new line.
                if (translation.text.isNullOrEmpty()) {
                    onTranslationFinished()
                } else {
                    if (bind.result.translatedText.text.isEmpty()) {
                        bind.result.translatedText.text = translation.text
                    } else {
                        bind.result.translatedText.text =
                            "${bind.result.translatedText.text}\n${translation.text}"
                    }
                    onTranslationFinished()
                }
            } else if (translation != null) {
                // A failed chunk counts as answered too, so the other chunks still get saved.
                onTranslationFinished()
            }
        }
        // Stores the id of the saved row so that favorite and delete act on it.
        historyViewModel.insertedId.observe(viewLifecycleOwner) {
            setRecordId(it)
        }
    }

    /**
     * Updates that are null or carry an error are ignored. Rendering is posted to the root view's
     * queue instead of running inline.
     */
    private fun onCameraStateChanged(progress: TranslateViewModel.Progress?) {
        if (progress == null) return
        if (!progress.error.isNullOrEmpty()) return
        translationState = progress.state
        bind.root.post { renderProgress(progress) }
    }

    /**
     * INIT restores the empty layout and TRANSLATING_START shows the recognized source text. Each
     * TRANSLATING update sends one chunk for translation.
     */
    private fun renderProgress(progress: TranslateViewModel.Progress) {
        when (progress.state) {
            TranslateViewModel.State.INIT -> {
                resetTranslation(true)
                bind.emptyLayout.visibility = View.VISIBLE
                bind.emptyImage.visibility = View.VISIBLE
                bind.result.resultLayout.visibility = View.GONE
            }

            TranslateViewModel.State.TRANSLATING_START -> {
                bind.emptyLayout.visibility = View.GONE
                bind.emptyImage.visibility = View.GONE
                bind.result.resultLayout.visibility = View.GONE
                bind.result.sourceText.text = progress.text
            }

            TranslateViewModel.State.TRANSLATING -> {
                // One increment per request, matched by one decrement per answer in the result
                // observer.
                translatedCount++
                bind.emptyLayout.visibility = View.GONE
                bind.emptyImage.visibility = View.GONE
                bind.result.resultLayout.visibility = View.VISIBLE
                // Setting request is what sends the chunk to TextTranslateViewModel, and its
                // answer arrives through textViewModel.result.
                textViewModel.request.value = TranslateRequest(progress.text)
            }

            TranslateViewModel.State.OVER -> {
                // dialog is assigned only in showLoadingDialog, so it may not exist here.
                if (::dialog.isInitialized) dialog.dismiss()
                // Logged on every OVER, even when no loading dialog existed.
                analytics.logEvent("photo_translate_operation_succeed", null)
            }

            else -> {}
        }
    }

    /**
     * Callback Back Press to Fragment
     */
    private fun onBackPressedCallback() {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // A later result replaces the earlier callback, so one confirmation lets back through.
        backCallback?.remove()
        // The callback stays enabled until the user confirms, so each back press opens the exit
        // dialog again.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val callback = this
            activity?.let {
                // Declining leaves everything as it is. Confirming runs the interstitial, then
                // restores the empty layout and sets the state to INIT. Disabling the callback
                // lets the next back press reach the activity.
                ExitDialog.show(it, object : ExitListener {
                    override fun onResult(confirmed: Boolean) {
                        if (confirmed) {
                            AdUtils.showInterstitial(
                                this@CameraTranslateFragment,
                                configKeys?.interstitialEnableKey,
                                "camera_translate_exit"
                            ) {
                                resetTranslation(true)
                                bind.emptyLayout.visibility = View.VISIBLE
                                bind.emptyImage.visibility = View.VISIBLE
                                bind.result.resultLayout.visibility = View.GONE
                                translateViewModel.setState(TranslateViewModel.State.INIT)
                                callback.isEnabled = false
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * show toast to string no data
     */
    private fun showNotFoundToast() {
        // Called from resetTranslation when found is not true.
        Toast.makeText(requireContext(), getString(TranslateR.string.str_not_find), Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns null when the uri cannot be opened or decoding throws. BitmapFactory also returns
     * null for data it cannot decode.
     */
    private fun decodeBitmap(photoUri: Uri): Bitmap? {
        return try {
            val descriptor = requireContext().contentResolver.openFileDescriptor(photoUri, "r")
            val bitmap = BitmapFactory.decodeFileDescriptor(descriptor?.fileDescriptor)
            descriptor?.close()
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
