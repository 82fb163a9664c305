/*
 * Lets the user put together an emoji from part images. Element groups from the view model fill a
 * tabbed pager, and each pick or random roll updates selectedEmojis, from which refreshPreview
 * redraws the layered preview. Done shows an interstitial, then draws the preview container into
 * the temp WEBP file and opens the name dialog, which has this fragment as its listener.
 * onNameEntered then sets tempEmoji's name and file name and navigates only if the temp file
 * exists. randomizeSelection depends on retrofitElements, which the elements observer fills.
 */
package com.example.zenneza.fragments

import adapters.ElementsPagerAdapter
import adapters.OptionSelectListener
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.emojimaker.EmojiMainActivity
import com.example.zenneza.api.RetrofitElements
import com.example.zenneza.data.objects.EmojiObject
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.helper.ads.library.core.utils.AdUtils
import com.helper.ads.library.core.utils.ConfigKeys
import app.ui.binding.EmojiViewBinding
import app.ui.binding.FragmentEmojiCreateBinding
import app.sticker.EmojiNameDialog
import app.sticker.ExitConfirmDialog
import app.sticker.EmojiNameListener
import app.rate.isActivityAlive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resourceids.Drawables
import app.resourceids.Ids
import app.resourceids.Menus
import app.resourceids.Strings
import utils.ImageUrlFactory
import viewmodels.ElementsViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import kotlin.random.Random

/**
 * Builds an emoji by stacking one part image per element order over a base view. Done captures
 * that preview to a temp file, and onNameEntered then moves on to the assign screen.
 */
class EmojiCreateFragment : Fragment(), OptionSelectListener, MenuProvider,
    EmojiNameListener {

    private var _binding: FragmentEmojiCreateBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onCreate, so it exists before any button or dialog callback can use it.
     */
    private lateinit var tempEmoji: EmojiObject
    private val gson = Gson()
    val viewModel : ElementsViewModel by viewModels()
    /**
     * Stays empty until the first emission of the elements observer, so randomizeSelection before
     * then selects nothing.
     */
    private var retrofitElements : List<RetrofitElements> = emptyList()

    // Chosen part image per element order
    private val selectedEmojis = HashMap<Int, String>()

    /**
     * Listener callback from the name dialog. The file name is the entered name plus an extension,
     * so "smile" gives "smile.webp". A missing temp file throws NoSuchFileException, which is an
     * IOException, so the catch below logs it and the screen stays put.
     */
    override fun onNameEntered(name: String) {
        try {
            // Returns without navigating when the fragment is no longer attached.
            val context: Context = context ?: return

            val tempFile: File = ImageUrlFactory.getTempFile(context)

            if (tempFile.exists()) {
                tempEmoji.emoji_url = "$name.webp"
                tempEmoji.emoji_name = name

                val action =
                    EmojiCreateFragmentDirections.actionEmojiCreateFragmentToEmojiAssignFragment(
                        tempEmoji
                    )
                findNavController().navigate(action)
            } else {
                throw NoSuchFileException(tempFile)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Set here so that saveAndNavigate and onNameEntered always have an object to pass on.
         tempEmoji = EmojiObject(null, null, null)
        // Registered with this fragment as owner, so while it is active, back opens the exit
        // confirmation instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ExitConfirmDialog.show(activity)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentEmojiCreateBinding.inflate(inflater, container, false)

        // Tied to the view lifecycle and RESUMED, so the random menu item shows only while this
        // screen is resumed and goes away with the view.
        requireActivity().addMenuProvider(
            this, viewLifecycleOwner, Lifecycle.State.RESUMED
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshPreview()

         // Each emission replaces the stored elements and builds a fresh adapter and tab mediator,
         // so tabs always match the latest list.
         viewModel.getElements().observe(viewLifecycleOwner) { elements ->
                    setElements(elements)

                    lifecycleScope.launch(Dispatchers.Main) {

                            // The adapter is created with the parent fragment, and if there is
                            // none it is null and the pager stays empty.
                            binding.emojiPager.adapter =
                                parentFragment?.let { ElementsPagerAdapter(it, elements, this@EmojiCreateFragment) }

                            TabLayoutMediator(
                                binding.homePagerTab,
                                binding.emojiPager
                            ) { tab: TabLayout.Tab, position: Int ->
                                bindTabIcon(elements, tab, position)
                            }.attach()

                    }

        }

        // Swiping is turned off, so pages change only through the tabs.
        binding.emojiPager.isUserInputEnabled = false
        binding.resetBtn.setOnClickListener { onClearClick(it) }
        binding.doneBtn.setOnClickListener { onDoneClick(it) }
        binding.homePagerTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

    }

    private fun setElements(elements: List<RetrofitElements>){
        retrofitElements = elements
    }

    private fun bindTabIcon(
        elements: List<RetrofitElements>,
        tab: TabLayout.Tab,
        position: Int
    ) {

        // The tab icon comes from the element's tray image once it has loaded. Nothing is done
        // when the load is cleared, and nothing loads without a context.
        context?.let {
            Glide.with(it)
                .asDrawable()
                .load(elements[position].tray_image)
                .into(object : CustomTarget<Drawable>() {


                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        setTabIcon(resource, transition)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    private fun setTabIcon(resource: Drawable, transition: Transition<in Drawable>?) {
                        tab.setIcon(resource)
                    }
                })
        }
    }

    override fun onOptionSelected(itemUri: String, position: Int) {
        // Picking the same image again for a key clears it, and a different image replaces it.
        // With key 2 holding "a", choosing "a" removes key 2, and choosing "b" makes it "b".
        if (selectedEmojis[position] == itemUri) {
            selectedEmojis.remove(position)
        } else {
            selectedEmojis[position] = itemUri
        }
        refreshPreview()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate( Menus.emoji_toolbar_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == Ids.random_emoji_menu) {
            randomizeSelection()
            return true
        }
        return false
    }

    /**
     * Rolls one content item per element and overwrites those keys in selectedEmojis. Keys for
     * elements not in the list keep their earlier picks.
     */
    fun randomizeSelection() {
        val sizes = ArrayList<Int>()
        for (i in retrofitElements.indices) {
            sizes.add(retrofitElements[i].content.size )
        }

        val randomIndices = ArrayList<Int>()
        for (size in sizes) {
            // nextInt needs size above zero, so every element must have at least one content item.
            // An element with 3 items gives an index from 0 to 2.
            randomIndices.add(Random.nextInt(0, size))
        }

        var i = 0
        for (index in randomIndices) {
            // Keys here are each element's order, the same keys the pager's picks use through
            // onOptionSelected.
            selectedEmojis[retrofitElements[i].order] = retrofitElements[i].content[index]
            i ++
        }

        refreshPreview()
    }

    private fun onDoneClick(view: View?) {
        // Stops with a toast when nothing is selected, so no empty preview is captured.
        if (selectedEmojis.isEmpty()) {
            Toast.makeText(context, getString(
                Strings.pls_create_emoji
            ), Toast.LENGTH_SHORT).show()
            return
        }

        val activity: FragmentActivity? = activity
        // If the host is gone or is another activity type, Done does nothing.
        if (isActivityAlive(activity) && activity is EmojiMainActivity) {
            val mainActivity: EmojiMainActivity = activity
            val keys: ConfigKeys? = mainActivity.getConfigKeys()
            // saveAndNavigate runs in the completion callback, so capture and the name dialog
            // follow the interstitial step.
            AdUtils.showInterstitial(
                mainActivity,
                keys?.interstitialEnableKey,
                "emoji_done_inters"
            ) { saveAndNavigate() }
        }
    }

    /**
     * The capture is written before the dialog opens, so onNameEntered finds the file when the
     * dialog calls back.
     */
    private fun saveAndNavigate() {
        val context: Context? = context
        // Without a context no capture is written, but the dialog still opens. onNameEntered then
        // navigates only if an earlier temp file is present.
        context?.let {
            captureView(context, binding.baseEmojiImg)
        }
        EmojiNameDialog.show(activity, this, tempEmoji)
    }

    private fun clearSelection() {
        selectedEmojis.clear()
        binding.baseEmojiImg.removeAllViews()
        refreshPreview()
    }

    private fun onClearClick(view: View?) {
        clearSelection()
    }

    fun captureView(context: Context, view: View) {
        // The view must already be laid out, since createBitmap rejects a width or height of zero.
        val bitmap: Bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // Drawing the container captures every stacked part view in one bitmap, which becomes the
        // emoji picture.
        view.draw(canvas)

        saveBitmap(context, bitmap)
    }

    /**
     * Overwrites the temp file as WEBP at quality 80. A failure is logged and the temp file
     * removed, so onNameEntered does not go on with an old or partial picture.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap) {
        val tempFile: File = ImageUrlFactory.getTempFile(context)

        try {
            val out: OutputStream = FileOutputStream(tempFile)
            bitmap.compress(
                Bitmap.CompressFormat.WEBP, 80, out
            )
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
            tempFile.delete()
        }
    }

    fun refreshPreview() {

        // The shadow shows only while at least one part is selected.
        binding.shadowEmoji.visibility =
            if (selectedEmojis.isEmpty()) View.GONE else View.VISIBLE

        if (selectedEmojis.isEmpty()) {
            binding.baseEmojiImg.removeAllViews()
            return
        }

        // Rebuilding from scratch keeps the stacked views matching the map exactly after removals.
        binding.baseEmojiImg.removeAllViews()

        // Each value becomes its own child view, and they are stacked in the map's iteration
        // order.
        for (url in selectedEmojis.values) {
            val emojiItem = EmojiViewBinding.inflate(
                layoutInflater,
                binding.baseEmojiImg,
                false
            )

            context?.let {
                // Each part loads at 512 by 512 with a grey placeholder, so the layers share one
                // scale. No image loads without a context, but the child view is still added.
                Glide.with(it)
                    .asDrawable()
                    .load(url)
                    .apply(
                        RequestOptions().placeholder(
                            Drawables.bg_grey_emojimkr
                        ).override(512, 512)
                    )
                    .fitCenter()
                    .into(emojiItem.root)
            }

            binding.baseEmojiImg.addView(emojiItem.root)
        }
    }
}
