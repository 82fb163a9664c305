package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Carries the chat screens' navigation requests to the hosting activity.
 */
class ChatViewModel : ViewModel() {
    interface Callbacks {
        fun openPackageChat(packageId: String)
        fun navigateUp()
        fun openTranslateChat(groupId: String, packageId: String)
    }

    private var callbacks: Callbacks? = null

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    /** False when no activity has registered itself. */
    fun openPackageChat(packageId: String): Boolean =
        callbacks?.openPackageChat(packageId) != null

    fun navigateUp(): Boolean = callbacks?.navigateUp() != null

    fun openTranslateChat(groupId: String, packageId: String): Boolean =
        callbacks?.openTranslateChat(groupId, packageId) != null

    override fun onCleared() {
        callbacks = null
    }
}
