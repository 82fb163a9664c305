/*
 * Holds host screen state that outlives fragments: one navigation listener, the drawer title and a
 * running count of swap clicks.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Host-level state of the translate module: the navigation listener, the drawer title and swap
 * clicks.
 */
class MainViewModel : ViewModel() {

    interface NavigationListener {
        fun openMessaging(packageId: String)
        fun navigateBack()
        fun openChatTranslate(groupId: String, packageId: String)
    }

    var navigationListener: NavigationListener? = null
        /**
         * Only setNavigationListener can replace it; a new listener overwrites the previous one.
         */
        private set

    val drawerTitle = MutableLiveData<String>()

    /**
     * A counter rather than a flag, so each click emits a new value (0, 1, 2…) that observers
     * cannot miss.
     */
    val swapCount = MutableLiveData(0)

    fun setNavigationListener(listener: NavigationListener) {
        navigationListener = listener
    }

    fun setDrawerTitle(title: String) {
        drawerTitle.value = title
    }

    fun onSwapClicked() {
        swapCount.value = (swapCount.value ?: 0) + 1
    }
}
