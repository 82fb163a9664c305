/*
 * Lets the user pick a sticker packet for an emoji, either one just made in the editor or one
 * reached from the home or packet screen. onCreate reads the emoji navigation argument and sets
 * fromLibrary from the previous back stack destination. onViewCreated observes the view model's
 * packet list and shows either that list or an empty layout with a create button. Choosing a
 * packet runs onPacketSelected: for an emoji made in the editor it moves the temp image into the
 * packet and saves the record, and in both modes it then shows an interstitial and opens the
 * packet screen.
 */
package com.example.zenneza.fragments

import adapters.PacketAdapter
import adapters.PacketSelectListener
import utils.ImageUrlFactory
import utils.StickerImageCleaner
import image.EmojiSharer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.emoji.db.EmojiDao
import app.rate.isActivityAlive
import resources.R
import app.sticker.EmojiLibraryDialog
import app.sticker.StickerEmojiListener
import app.ui.binding.FragmentEmojiAssignBinding
import com.example.emojimaker.EmojiMainActivity
import com.example.zenneza.data.EmojiPacketDatabase
import com.example.zenneza.data.StickerPacketViewModel
import com.example.zenneza.data.objects.EmojiObject
import com.example.zenneza.data.objects.StickerPacket
import com.google.gson.Gson
import com.helper.ads.library.core.utils.AdUtils
import zenneza.ui.EmojiAssignFragmentArgs
import java.io.File
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as the adapter's selection listener, the emoji dialog's option listener and the toolbar
 * menu provider, and registers itself for each role.
 */
class EmojiAssignFragment : Fragment(), PacketSelectListener, StickerEmojiListener,
    MenuProvider {
    private var binding: FragmentEmojiAssignBinding? = null
    private var packetSelectListener: PacketSelectListener? = null
    private lateinit var dialogOptionListener: StickerEmojiListener
    private lateinit var emojiDao: EmojiDao
    private val packetViewModel: StickerPacketViewModel by viewModels()
    private lateinit var packetAdapter: PacketAdapter
    private val args: EmojiAssignFragmentArgs by navArgs()
    /**
     * Taken from the navigation arguments in onCreate. On the editor path onPacketSelected
     * dereferences it with !!, so that route must pass a non-null emoji.
     */
    private var emojiObject: EmojiObject? = null
    private val gson = Gson()
    /**
     * Assigned once in onCreate. Reading it earlier throws IllegalStateException.
     */
    private var fromLibrary by Delegates.notNull<Boolean>()
    /**
     * Valid only between onCreateView and onDestroyView, because binding is null outside that
     * span.
     */
    private val requireBinding get() = binding!!


    //packet select listener to select the packet for emoji
    override fun onPacketSelected(stickerPacket: StickerPacket) {
        // The packet name and id are written into the emoji first, because getEmojiPath builds the
        // destination from the object.
        if (!fromLibrary) {
            emojiObject!!.packet_class = stickerPacket.name
            emojiObject!!.packetId = stickerPacket.id
            val context = context ?: return
            val source = ImageUrlFactory.getTempFile(context)
            val dest = File(ImageUrlFactory.getEmojiPath(emojiObject!!, context))
            // If there is no temp file, nothing is copied or saved, and control still goes on to
            // the navigation step.
            if (source.exists()) {
                // A file already at the destination means that name is taken in this packet. The
                // early return skips saving, the count increment and navigation.
                if (dest.exists()) {
                    Toast.makeText(context, getString(R.string.check_emoji_name), Toast.LENGTH_SHORT).show()
                    return

                } else {
                    // The image is copied, then the temp file is removed. Only after that are the
                    // emoji record saved and the packet's sticker count raised by its name.
                    source.copyTo(dest)
                    source.delete()
                    packetViewModel.saveEmoji(emojiObject!!)
                    packetViewModel.incrementStickerCount(stickerPacket.name)

                }
            }
        }

        if (!fromLibrary) {
            val activity = activity
            if (isActivityAlive(activity)) {
                if (activity is EmojiMainActivity) {
                    AdUtils.showInterstitial(
                        activity,
                        activity.getConfigKeys()?.interstitialEnableKey,
                        "emoji_assign_inters"
                    ) {
                        val direction = EmojiAssignFragmentDirections
                            .actionEmojiAssignFragmentToPacketFragment(stickerPacket)
                        // The ad callback can run after the user has already left this screen, so
                        // navigation happens only while this fragment is still the current
                        // destination.
                        if (findNavController().currentDestination?.id == R.id.emojiAssignFragment)
                            findNavController().navigate(direction)
                    }
                }
            }
        } else {
            (activity as EmojiMainActivity).showInterstitialAd {
                val direction =
                    EmojiAssignFragmentDirections.actionEmojiAssignFragmentToPacketFragment(stickerPacket)
                if (findNavController().currentDestination?.id == R.id.emojiAssignFragment)
                    findNavController().navigate(direction)
            }
        }


    }

    override fun onSave(emoji: EmojiObject?) {
    }

    override fun onDelete(packet: StickerPacket?, emoji: EmojiObject?) {
        if (packet != null) {
            // The packet record is removed first. Then its images are cleaned, its emoji records
            // are deleted by packet name, and finally the folder under filesDir named after the
            // packet is deleted recursively.
            packetViewModel.deletePacket(packet)
            context?.let { context ->
                StickerImageCleaner.cleanImages(context, packet.name)
                val file =
                    File("${context.filesDir}/${packet.name}")
                packetViewModel.deleteEmojisOfPacket(packet.name)
                file.deleteRecursively()

            }

        }
    }

    override fun onShare(packet: StickerPacket?, emoji: EmojiObject?) {
        packet?.let {
            context?.let { context ->
                EmojiSharer.share(context, packet, null)
            }
        }
    }

    override fun showEmojiLibrary(packet: StickerPacket?, emoji: EmojiObject?) {
        if (packet != null) {
            // This fragment is passed as the dialog's listener, so choices made there come back to
            // onDelete, onShare and showEmojiLibrary here.
            EmojiLibraryDialog.show(activity, dialogOptionListener, true, packet, null)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogOptionListener = this
        packetSelectListener = this
        context?.let {
            // If the fragment has no context at this point, emojiDao stays uninitialized.
            emojiDao = EmojiPacketDatabase.getDatabase(it)
                .getEmojiDao()
        }
        emojiObject = args.emoji
        packetAdapter = PacketAdapter(this)

        // opened from the home or packet screen rather than from the emoji editor
        fromLibrary =
            findNavController().previousBackStackEntry?.destination?.id == R.id.HomeFragment ||
                    findNavController().previousBackStackEntry?.destination?.id == R.id.packetFragment

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEmojiAssignBinding.inflate(inflater, container, false)
        // Binding the provider to viewLifecycleOwner at RESUMED shows the toolbar item only while
        // the view is resumed and removes it when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces the adapter's list before itemCount is checked, so the check
        // reflects the new list. For example, an emission of 0 packets shows the empty layout and
        // hides the recycler.
        packetViewModel.packetsLiveData.observe(viewLifecycleOwner) {
            packetAdapter.setPackets(it)
            lifecycleScope.launch(Dispatchers.Main) {
                if (packetAdapter.itemCount == 0) {
                    requireBinding.emptyPacketLayout.visibility = View.VISIBLE
                    requireBinding.stickerPacketRecycler.visibility = View.GONE

                    // The listener is set again on every empty emission. Each new one replaces the
                    // last, so one tap triggers one ad.
                    requireBinding.createNewPacket.setOnClickListener {
                        (activity as EmojiMainActivity)
                            .showInterstitialAd {
                                if (findNavController().currentDestination?.id == R.id.emojiAssignFragment) {
                                    val direction =
                                        EmojiAssignFragmentDirections
                                            .actionEmojiAssignFragmentToCreatePacketFragment()
                                    findNavController()
                                        .navigate(
                                            direction
                                        )

                                }
                            }
                    }
                } else {
                    requireBinding.emptyPacketLayout.visibility = View.GONE
                    requireBinding.stickerPacketRecycler.visibility = View.VISIBLE
                    // The layout manager and adapter are assigned again on every non-empty
                    // emission.
                    requireBinding.stickerPacketRecycler.layoutManager = LinearLayoutManager(context)
                    requireBinding.stickerPacketRecycler.adapter = packetAdapter
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.emoji_toolbar_add_premium, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning true marks the item as handled. Any other id returns false, so other menu
        // providers can handle it.
        return when (menuItem.itemId) {
            R.id.add_pre_new_item -> {
                (activity as EmojiMainActivity)
                    .showInterstitialAd {
                        val direction = EmojiAssignFragmentDirections.actionEmojiAssignFragmentToCreatePacketFragment()
                        // A second quick tap, or a late ad callback, finds another destination.
                        if (findNavController().currentDestination?.id == R.id.emojiAssignFragment)
                            findNavController().navigate(direction)
                    }
                true
            }

            else -> false
        }
    }

}
