/*
 * Loads the emoji editor's part categories from a remote server with Retrofit, on an IO coroutine.
 * The first getElements call starts the request, and every call returns the same LiveData, which
 * gets the list only on a successful response with a body. The companion builds the service from a
 * base URL taken from a system property or a string resource.
 */
package viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.zenneza.R
import com.example.zenneza.api.ElementsService
import com.example.zenneza.api.RetrofitElements
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The editor's part categories, fetched once from the parts server. The server's address is the
 * setting emoji_parts_base_url (the system property emoji.parts.url overrides it).
 */
class ElementsViewModel(app: Application) : AndroidViewModel(app) {

    private val elements = MutableLiveData<List<RetrofitElements>>()
    /**
     * Never reset, so a failed or empty fetch is not tried again while this view model lives.
     */
    private var requested = false

    fun getElements(): LiveData<List<RetrofitElements>> {
        if (!requested) {
            requested = true
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // execute blocks, which is why the request runs on Dispatchers.IO; postValue
                    // hands the list back to the main thread.
                    val response = service(getApplication()).getElements().execute()
                    val body = response.body()
                    if (response.isSuccessful && body != null) elements.postValue(body)
                } catch (e: Exception) {
                    // Errors are only logged, and observers keep waiting with no value. Retrofit
                    // rejects a base URL that does not end in "/", and that error is caught here
                    // too.
                    Log.e("ElementsViewModel", "parts server not reachable", e)
                }
            }
        }
        return elements
    }

    companion object {
        fun baseUrl(app: Application): String =
            System.getProperty("emoji.parts.url") ?: app.getString(R.string.emoji_parts_base_url)

        /**
         * A new Retrofit instance is built on each call.
         */
        fun service(app: Application): ElementsService =
            Retrofit.Builder()
                .baseUrl(baseUrl(app))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ElementsService::class.java)
    }
}
