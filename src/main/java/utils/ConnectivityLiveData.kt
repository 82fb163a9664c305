/*
 * Tracks whether the device is online as LiveData. It takes a snapshot when the first observer
 * arrives and then follows default-network callbacks until the last observer leaves.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/**
 * Emits true while the device has a network with internet, false otherwise.
 */
class ConnectivityLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue is used because network callbacks arrive off the main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            // It checks again rather than posting false, since another network may still be
            // active.
            postValue(isConnected())
        }
    }

    private fun isConnected(): Boolean {
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    override fun onActive() {
        // The first observer gets the current state at once, before any callback fires.
        value = isConnected()
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
