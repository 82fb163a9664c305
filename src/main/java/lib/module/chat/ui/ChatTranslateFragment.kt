/*
 * Shows a paged, newest-first list of chat messages for one group and package, with an input field
 * whose text can be translated, spoken, or stored and shared back to the messaging app.
 * MessagesViewModel supplies the pages, and the list is refreshed when that view model reports an
 * update or the notification listener posts. Translation requests and results go through the
 * shared translatorViewModel, and selectedPosition decides whether a result fills the input field
 * or one row. The adapter and observers are set up in onCreate, before onCreateView, so the
 * RecyclerView can attach an adapter that already exists.
 */
package lib.module.chat.ui

import adapter.LoadingStateAdapter
import adapter.MessagesAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.rate.isActivityAlive
import entity.ChatMessage
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import lib.module.chat.ChatMainActivity
import lib.module.chat.databinding.ChatModuleFragmentTranslateBinding
import lib.module.chat.service.NotificationListener
import translator.TranslationEvent
import translator.TranslationRequest
import viewmodel.MessagesViewModel

class ChatTranslateFragment : BaseChatFragment() {

    private var _binding: ChatModuleFragmentTranslateBinding? = null

    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    lateinit var messagesAdapter: MessagesAdapter

    private val viewModel: MessagesViewModel by viewModels()

    /**
     * Read from the "group_id" argument in onCreate and then used by onCreateView for the toolbar
     * title.
     */
    var groupId: String? = null
        private set
    /**
     * NO_POSITION routes the next translation result to the input field; 0 or more routes it to that
     * adapter row.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    private fun observeViewModel() {
        languageViewModel().sourceLanguage().observe(this) {
            // The !! throws if a null language is emitted.
            translatorViewModel().sourceLanguage().postValue(TranslationEvent.Language(it!!))
        }

        languageViewModel().targetLanguage().observe(this) {
            translatorViewModel().targetLanguage().postValue(TranslationEvent.Language(it!!))
        }

        // Results that carry an error are dropped without any message to the user.
        translatorViewModel().translationResult().observe(this) { result ->
            if (result?.error == null) {
                // A tap on a row sets the position before the request, and the translate button
                // resets it to NO_POSITION, so results land where they were asked for.
                if (selectedPosition < 0) {
                    binding.inputText.setText(result.text.toString())
                } else {
                    messagesAdapter.updateTranslation(result.text.toString(), selectedPosition)
                }
            }
        }

        // refresh() reloads the paging source, so new messages appear whether they come from this
        // screen or from incoming notifications.
        viewModel.updates().observe(this) {
            messagesAdapter.refresh()
        }

        NotificationListener.getNotificationLiveData().observe(this) {
            messagesAdapter.refresh()
        }
    }

    override fun setupAds() {

    }

    override fun onBannerState(value: Boolean?) {
    }

    override fun onNativeState(value: Boolean?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave these null, and the nulls are passed to getMessages as they are.
        val packageId: String? = arguments?.getString("package_id")
        groupId = arguments?.getString("group_id")
        // A row tap records its position before the request is sent, so the synchronous setValue
        // result lands in that row; a row with no message still changes selectedPosition but sends
        // nothing.
        messagesAdapter = MessagesAdapter(viewModel) { position, item ->
            selectedPosition = position

            item?.message?.let {
                translatorViewModel().translateRequest().setValue(TranslationRequest(it, false))
            }
        }

        lifecycleScope.launchWhenCreated {
            // collectLatest drops an older PagingData as soon as a newer one arrives.
            viewModel.getMessages(groupId, packageId).collectLatest {
                messagesAdapter.submitData(it)
            }
        }
        messagesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // With reverseLayout, position 0 is the newest message at the bottom, so an insert
                // at 0 scrolls there; the 400 ms delay gives layout and the item animation time to
                // finish first.
                if (positionStart == 0) {
                    binding.messagesRecyclerView.postDelayed(
                        {
                            binding.messagesRecyclerView.layoutManager?.scrollToPosition(0)
                        },
                        400
                    )
                }
            }
        })
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChatModuleFragmentTranslateBinding.inflate(inflater, container, false)

        binding.sendButton.setOnClickListener(this)
        binding.speakButton.setOnClickListener(this)
        binding.translateButton.setOnClickListener(this)
        binding.messagesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                // Position 0 is drawn at the bottom and the list grows upward, so the loading
                // footer shows at the top, where older pages load.
                reverseLayout = true
                stackFromEnd = true
            }
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = messagesAdapter.withLoadStateFooter(LoadingStateAdapter())
        }

        activity?.let {
            if (isActivityAlive(it) && it is ChatMainActivity) {
                it.setToolbarTitle(groupId ?: "Unknown")
            }
        }

        return binding.root
    }

    /**
     * Targets the app of the latest message with setPackage; if the list is empty nothing happens,
     * and if no activity in that package takes the send, the exception is caught and a toast names
     * the app.
     */
    fun shareText() {
        messagesAdapter.getLatestMessage()?.let {
            val sendIntent = Intent(Intent.ACTION_MAIN)
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            sendIntent.setPackage(it.packageName)
            sendIntent.putExtra(Intent.EXTRA_TEXT, binding.inputText.text.toString())
            sendIntent.type = "text/plain"
            try {
                startActivity(sendIntent)
            } catch (exception: Exception) {
                Toast.makeText(requireContext(), "${it.appName} not Installed", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Stores the input text as a new message that copies the package, app name and title of the
     * latest message, with the current time in milliseconds as a string; nothing is stored when
     * the list is empty.
     */
    fun sendTranslation() {
        messagesAdapter.getLatestMessage()?.let {
            viewModel.insertMessage(
                ChatMessage(
                    null,
                    it.packageName,
                    it.appName,
                    binding.inputText.text.toString(),
                    it.title,
                    System.currentTimeMillis().toString(),
                    true,
                    true
                )
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.sendButton.id -> {
                if (binding.inputText.text.isNotEmpty()) {
                    sendTranslation()
                    shareText()
                    // Clearing must come last because both calls above read inputText.
                    binding.inputText.text.clear()
                }
            }

            binding.speakButton.id -> {
                if (binding.inputText.text.isNotEmpty()) {
                    speak(binding.inputText.text.toString())
                }
            }

            binding.translateButton.id -> {
                if (binding.inputText.text.isNotEmpty()) {
                    // Resetting the position sends the result to the input field, even if a row
                    // was tapped before.
                    selectedPosition = RecyclerView.NO_POSITION
                    translatorViewModel().translateRequest().setValue(TranslationRequest(binding.inputText.text.toString()))
                }
            }
        }
    }
}
