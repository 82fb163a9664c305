/*
 * Screen that creates a new sticker packet from the text in the name and author inputs. Pressing
 * the create button first asks PacketsDirectory to make a directory for the packet. Only when that
 * directory exists does it save the packet through StickerPacketViewModel and return to the
 * previous screen. The binding is set in onCreateView and read through a non-null accessor, so the
 * listeners work only while the view exists.
 */
package com.example.zenneza.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.zenneza.data.StickerPacketViewModel
import com.example.zenneza.data.objects.StickerPacket
import com.google.gson.Gson
import app.ui.binding.FragmentCreatePacketBinding
import utils.PacketsDirectory

class CreatePacketFragment : Fragment() {

    private var _binding: FragmentCreatePacketBinding? = null
    private val gson = Gson()

    private val viewModel: StickerPacketViewModel by viewModels()
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    // Tapping an input field clears its text
    private fun clearName(view: View) {
        binding.packageNameInput.text.clear()
    }

    private fun clearAuthor(view: View) {
        binding.packageNameAuthor.text.clear()
    }

    private fun createPacket(view: View) {

        // A new packet always starts with zero stickers and no icon, and its id keeps the default
        // of 0.
        val packet = StickerPacket(
            stickerCount = 0,
            name = binding.packageNameInput.text.toString(),
            author = binding.packageNameAuthor.text.toString(),
            icon = null,
        )


        // The context is null when the fragment is detached, and the elvis then leaves without
        // saving.
        context?.run {
            val directory = PacketsDirectory.createDirectory(this, packet)

            if (directory != null && directory.exists()) {
                println("Directory created successfully")
            } else {
                Toast.makeText(this, "packet is not valid", Toast.LENGTH_LONG).show()
                // Because run is inline, this return exits createPacket itself, so savePacket is
                // never reached for a failed directory.
                return
            }
        } ?: return

        // Saved only after the directory check has passed.
        viewModel.savePacket(packet)

        findNavController().popBackStack()
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the root to the container
        // itself.
        _binding = FragmentCreatePacketBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because the binding exists once onCreateView has returned.
        binding.packageNameInput.setOnClickListener { this.clearName(it) }
        binding.packageNameAuthor.setOnClickListener { this.clearAuthor(it) }
        binding.createPacketBtn.setOnClickListener { this.createPacket(it) }
        binding.cancelCreatePacketBtn.setOnClickListener { this.navigateBack(it) }
    }

}
