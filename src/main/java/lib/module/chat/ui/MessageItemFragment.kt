/*
 * Lists the chats that MessagesViewModel.getChats returns for the package in package_id and labels
 * each row with its title. The package ID is read in onCreate and then used for the toolbar title
 * and for every load. Loads run when the view is created and whenever the notification LiveData
 * emits. A tap asks ChatViewModel to open the translate chat and navigates with group_id and
 * package_id only when it declines.
 */
package lib.module.chat.ui

import adapter.ChatListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import lib.module.chat.ChatMainActivity
import lib.module.chat.R
import lib.module.chat.databinding.ChatModuleFragmentListBinding
import lib.module.chat.service.NotificationListener
import messaging.MessagingApp
import viewmodel.ChatViewModel
import viewmodel.MessagesViewModel

/**
 * The chats (senders or groups) of one app (argument package_id), newest first; a tap opens the
 * chat's translate screen.
 */
class MessageItemFragment : Fragment() {
    private var _binding: ChatModuleFragmentListBinding? = null
    private val binding get() = _binding!!
    private val viewModel: MessagesViewModel by viewModels()
    private val chatViewModel: ChatViewModel by activityViewModels()
    /**
     * Stays null when the fragment has no package_id argument; it is passed to MessagingApp and
     * getChats as it is.
     */
    private var packageId: String? = null

    private val chatAdapter = ChatListAdapter({ it.title }) {
        // The row title serves as the group ID; rows that lack a title or a package name ignore
        // taps.
        val groupId = it.title ?: return@ChatListAdapter
        val packageId = it.packageName ?: return@ChatListAdapter
        // Navigation happens only on a false result from openTranslateChat.
        if (!chatViewModel.openTranslateChat(groupId, packageId)) {
            findNavController().navigate(
                R.id.navigation_chat_translate,
                Bundle().apply {
                    putString("group_id", groupId)
                    putString("package_id", packageId)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageId = arguments?.getString("package_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChatModuleFragmentListBinding.inflate(inflater, container, false)
        binding.chatList.layoutManager = LinearLayoutManager(requireContext())
        binding.chatList.adapter = chatAdapter
        (activity as? ChatMainActivity)?.setToolbarTitle(MessagingApp.fromPackageName(packageId).name)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
        // Observing on viewLifecycleOwner removes the observer with the view, so a recreated view
        // does not stack observers.
        NotificationListener.getNotificationLiveData().observe(viewLifecycleOwner) { load() }
    }

    private fun load() {
        viewLifecycleOwner.lifecycleScope.launch {
            val chats = viewModel.getChats(packageId)
            // Skips the update when the binding was cleared while getChats was suspended.
            _binding?.let {
                chatAdapter.submit(chats)
                it.emptyText.visibility = if (chats.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
