/*
 * Shows the chat apps from MessagesViewModel.getChatApps in a RecyclerView and labels each row
 * with the name MessagingApp derives from its package. The list loads when the view is created and
 * again whenever the notification LiveData emits. A tap first asks ChatViewModel to open that
 * package's chats and navigates to the messaging destination with package_id only when it
 * declines.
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
 * The chat apps that have messages, newest first; a tap opens that app's chats.
 */
class ChatFragment : Fragment() {
    private var _binding: ChatModuleFragmentListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: MessagesViewModel by viewModels()
    private val chatViewModel: ChatViewModel by activityViewModels()

    private val chatAdapter = ChatListAdapter({ MessagingApp.fromPackageName(it.packageName).name }) {
        // Rows without a package name ignore taps.
        val packageId = it.packageName ?: return@ChatListAdapter
        // A false result from openPackageChat is what triggers navigation; true leaves this screen
        // as it is.
        if (!chatViewModel.openPackageChat(packageId)) {
            findNavController().navigate(
                R.id.navigation_messaging,
                Bundle().apply { putString("package_id", packageId) }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChatModuleFragmentListBinding.inflate(inflater, container, false)
        binding.chatList.layoutManager = LinearLayoutManager(requireContext())
        binding.chatList.adapter = chatAdapter
        (activity as? ChatMainActivity)?.setToolbarTitle(getString(R.string.chat_module_title))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        load()
        // The observer is bound to the view lifecycle, so it is removed with the view and a
        // recreated view registers a fresh one.
        NotificationListener.getNotificationLiveData().observe(viewLifecycleOwner) { load() }
    }

    private fun load() {
        viewLifecycleOwner.lifecycleScope.launch {
            val apps = viewModel.getChatApps()
            // Skips the update when onDestroyView cleared the binding while getChatApps was
            // running.
            _binding?.let {
                chatAdapter.submit(apps)
                it.emptyText.visibility = if (apps.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
