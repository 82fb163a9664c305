package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.ads2.DaggerAppComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import entity.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import repository.ChatRepository

/**
 * The stored chat messages: the apps and chats that have messages, the pages of one chat, and
 * the user's own replies.
 */
class MessagesViewModel(application: Application) : AndroidViewModel(application) {
    /** The app's shared repository, from the application's dependency graph. */
    private val repository: ChatRepository =
        ((application as GeneratedComponentManagerHolder).generatedComponent()
            as DaggerAppComponent.AppComponentImpl).chatRepositoryProvider.get() as ChatRepository

    /** The row id of each message this view model stored. */
    private val updates = MutableLiveData<Long>()

    fun updates(): LiveData<Long> = updates

    fun getMessages(groupId: String?, packageId: String?): Flow<PagingData<ChatMessage>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            ChatMessagePagingSource(repository, groupId, packageId)
        }.flow.cachedIn(viewModelScope)

    fun insertMessage(message: ChatMessage) {
        viewModelScope.launch {
            updates.value = repository.saveMessage(message)
        }
    }

    suspend fun getChatApps(): List<ChatMessage> = repository.getChatApps()

    suspend fun getChats(packageId: String?): List<ChatMessage> = repository.getChats(packageId)

    /** Pages of one chat by offset; a refresh starts again from the newest message. */
    class ChatMessagePagingSource(
        private val repository: ChatRepository,
        private val groupId: String?,
        private val packageId: String?
    ) : PagingSource<Int, ChatMessage>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatMessage> {
            val offset = params.key ?: 0
            val items = repository.getMessages(groupId, packageId, params.loadSize, offset)
            return LoadResult.Page(
                data = items,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (items.size < params.loadSize) null else offset + items.size
            )
        }

        override fun getRefreshKey(state: PagingState<Int, ChatMessage>): Int? = null
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
