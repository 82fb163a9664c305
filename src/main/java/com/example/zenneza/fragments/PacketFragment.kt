/*
 * Shows one sticker packet passed in through navigation args: its name and author, plus a list of
 * its emojis observed from the database, while keeping the packet's tray icon in step with that
 * list. Emoji rows call back into this fragment to delete, save, share or open the library dialog.
 * Saving collects a Flow of results that can ask for storage permission and then rerun the stored
 * action. The toolbar can export the packet after rereading it on an IO thread, or open emoji
 * creation. onCreate fills the lateinit fields that onViewCreated reads, so it must run first.
 */
package com.example.zenneza.fragments

import adapter.EmojiAdapter
import adapter.EmojiAdapterListener
import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.emojimaker.EmojiMainActivity
import com.example.zenneza.data.EmojiPacketDatabase
import com.example.zenneza.data.StickerPacketViewModel
import com.example.zenneza.data.objects.EmojiObject
import com.example.zenneza.data.objects.StickerPacket
import com.google.gson.Gson
import databinding.FragmentPacketBinding
import app.emoji.db.EmojiDao
import image.EmojiSharer
import utils.ImageUrlFactory
import image.StickerExporter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.resourceids.Ids
import app.resourceids.Menus
import app.resourceids.Strings
import app.rate.SaveResult
import app.sticker.EmojiLibraryDialog
import app.sticker.StickerEmojiListener
import zenneza.ui.PacketFragmentArgs

class PacketFragment : Fragment(), MenuProvider, EmojiAdapterListener, StickerEmojiListener {
    private var _binding: FragmentPacketBinding? = null
    /**
     * The !! throws if this is read before onCreateView assigns _binding.
     */
    private val binding: FragmentPacketBinding get() = _binding!!
    private val viewModel: StickerPacketViewModel by viewModels()
    private val args: PacketFragmentArgs by navArgs()
    private lateinit var dialogOptionListener: StickerEmojiListener
    /**
     * Taken from the navigation args in onCreate, then replaced by the database copy when the
     * packet is exported.
     */
    private lateinit var stickerPacket: StickerPacket
    private lateinit var emojiDAO: EmojiDao
    private val gson = Gson()
    /**
     * The adapter gets this fragment as its listener, so row actions arrive at onDelete, onSave,
     * onShare and openEmojiLibrary.
     */
    private val emojiAdapter = EmojiAdapter(this)

    // Last save action, run again once the write permission is granted.
    private var pendingAction: Runnable? = null

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. If permission is denied, nothing happens.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) pendingAction?.run()
        }

    override fun onPacketClicked(stickerPacket: StickerPacket) {}

    override fun onDelete(stickerPacket: StickerPacket?, emojiObject: EmojiObject?) {
        if (emojiObject == null) {
            Toast.makeText(context, "Sticker Not Found", Toast.LENGTH_LONG).show()
            return
        }
        val context = context ?: return
        // The image file is removed before the database row, and the result of delete() is
        // ignored.
        val file = File(ImageUrlFactory.getEmojiPath(emojiObject, context))
        val packetId = emojiObject.packetId
        file.delete()
        viewModel.deleteEmoji(emojiObject.id)
        // After the delete, the packet's tray image is set to the first remaining emoji with the
        // same packetId, or to an empty string when none remain. Emissions that still contain the
        // deleted emoji are skipped; once the tray is set, this observer removes itself.
        viewModel.emojisLiveData.observe(viewLifecycleOwner, object : Observer<List<EmojiObject>> { override fun onChanged(emojis: List<EmojiObject>) {
            if (emojis != null && emojis.isNotEmpty()) {
                if (!emojis.contains(emojiObject)) {
                    // For example, deleting A from [A(p1), B(p1), C(p2)] gives the emission [B,
                    // C], so packet p1's tray becomes B's emoji_url.
                    val packetEmojis = emojis.filter { it.packetId == packetId }
                    if (packetEmojis.isEmpty()) {
                        viewModel.setPacketIcon("", packetId)
                    } else
                        viewModel.setPacketIcon(packetEmojis[0].emoji_url, packetId)
                    viewModel.emojisLiveData.removeObserver(this)
                }
            }
        } })
        Toast.makeText(context, "Sticker Deleted", Toast.LENGTH_LONG).show()
    }

    override fun openEmojiLibrary(stickerPacket: StickerPacket?, emojiObject: EmojiObject?) {
        // With no emoji there is nothing to show, so the dialog is not opened.
        if (emojiObject == null) return
        EmojiLibraryDialog.show(activity, dialogOptionListener, false, stickerPacket, emojiObject)
    }

    override fun onSave(emojiObject: EmojiObject?) {
        // The whole collection is wrapped in a Runnable so it can be stored in pendingAction and
        // started again by the permission callback.
        val action = Runnable {
            viewLifecycleOwner.lifecycleScope.launch {
                // The scope belongs to the view's lifecycle, so collection stops when the view is
                // destroyed. With collectLatest, a new result cancels the handling of the previous
                // one.
                viewModel.getEmojiFlow(emojiObject).collectLatest { r ->
                    when (r) {
                        // If the user grants the permission, the launcher runs pendingAction,
                        // which starts a new collection for the same emoji.
                        SaveResult.NeedWritePermission ->
                            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        is SaveResult.Failed ->
                            context?.let { Toast.makeText(it, Strings.emoji_maker_failed_to_save, Toast.LENGTH_SHORT).show() }
                        is SaveResult.Success ->
                            context?.let { Toast.makeText(it, Strings.emoji_maker_saved_successfully, Toast.LENGTH_SHORT).show() }
                    }
                }
            }
        }
        pendingAction = action
        action.run()
    }

    override fun onShare(stickerPacket: StickerPacket?, emojiObject: EmojiObject?) {
        val context = context ?: return
        EmojiSharer.share(context, null, emojiObject)
    }

    /* Menu start*/
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            Ids.down_download_item -> {
                val context = context ?: return true
                lifecycleScope.launch(Dispatchers.IO) {
                    // Runs on Dispatchers.IO because it queries the database. The packet is reread
                    // by id so the export sees the stored row, and the in-memory packet is kept if
                    // the query returns null. The host activity must be an EmojiMainActivity, or
                    // the cast throws.
                    stickerPacket = EmojiPacketDatabase.getDatabase(context).getPacketDao().getStickerPacket(stickerPacket.id) ?: stickerPacket
                    StickerExporter.export(activity as EmojiMainActivity, stickerPacket)
                }
                return true
            }

            Ids.down_add_new_item -> {
                val action = PacketFragmentDirections.actionPacketFragmentToEmojiCreateFragment()
                findNavController().navigate(action)
                return true
            }
        }
        // Returning false leaves the item to other menu providers.
        return false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(Menus.emoji_toolbar_save_add, menu)
    }
    /* Menu End*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stickerPacket = args.stickerPacket
        dialogOptionListener = this
        // The DAO is fetched once here and used later by onViewCreated to observe the packet's
        // emojis.
        emojiDAO = EmojiPacketDatabase.getDatabase(context ?: return).getEmojiDao()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPacketBinding.inflate(inflater, container, false)
        // Because the provider is tied to viewLifecycleOwner and RESUMED, the menu is shown only
        // while the view is resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.packetName.text = stickerPacket.name
        binding.packetAuthor.text = stickerPacket.author

        // Emojis are looked up by packet name, while tray updates use the packet id.
        emojiDAO.getEmojisLiveByPacketClass(stickerPacket.name).observe(viewLifecycleOwner) {
            // An empty packet clears the tray URL with null. A packet without an icon gets its
            // first emoji scaled into tray.png, and "tray.png" is recorded only once the copy is
            // written.
            if (it.isEmpty()) viewModel.setPacketIcon(null, stickerPacket.id)
            else {
                // This checks the packet copy taken from the args. setPacketIcon does not change
                // that copy, so the check runs again on every emission.
                if (stickerPacket.icon == null) {
                    val url = it.first().emoji_url
                    val tray = url?.let {
                        saveScaledPng(stickerPacket, "tray.png", it)
                    }
                    if (tray != null) viewModel.setPacketIcon("tray.png", stickerPacket.id)
                }
            }

            // The adapter is assigned in a coroutine on the main dispatcher, after the list has
            // been submitted.
            emojiAdapter.submitList(it)
            lifecycleScope.launch(Dispatchers.Main) {
                binding.emojiRecycler.adapter = emojiAdapter
            }
        }
    }

    // Writes a 96x96 PNG copy of an image in the packet's folder under a new name.
    private fun saveScaledPng(
        stickerPacket: StickerPacket?,
        newFileName: String,
        initialFileName: String
    ): File? {
        // Both paths are in the packet's folder filesDir/<packet name>/<name>, e.g. packet "cats"
        // and "tray.png" gives ".../files/cats/tray.png".
        val filePath = context?.filesDir?.absolutePath + "/" + stickerPacket?.name + "/" + newFileName
        val initialFile =
            File(context?.filesDir?.absolutePath + "/" + stickerPacket?.name + "/" + initialFileName)
        // If the source file is missing, the method returns null, so the caller records no tray
        // name.
        if (!initialFile.exists()) return null
        // The image is decoded, copied to a mutable ARGB_8888 bitmap, then scaled to exactly 96x96
        // without filtering. The aspect ratio is not kept, so a 512x256 image is stretched to
        // 96x96.
        val reducedBitmap: Bitmap =
            Bitmap.createScaledBitmap(
                BitmapFactory.decodeFile(initialFile.absolutePath)
                    .copy(Bitmap.Config.ARGB_8888, true), 96, 96, false
            )
        val destFile = File(filePath)
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(destFile)
            // PNG is lossless, so Android ignores the quality value 80. The Boolean returned by
            // compress is not checked, and destFile is returned either way.
            reducedBitmap.compress(
                Bitmap.CompressFormat.PNG,
                80,
                out
            )
            return destFile
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The stream is closed in finally, whether the write succeeded or threw.
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }
}
