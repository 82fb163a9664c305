/*
 * Shows LanguageItem rows: the name comes from Locale(code), and the flag is a drawable named
 * after the language code. The adapter keeps the selection itself in selectedLanguage, starting
 * from the first item flagged selected, and moves it on a row tap. Each item's status is compared
 * with ModelStatus ordinals to show either the download button or the progress bar.
 */
package adapter

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltania.cameratranslate.aitranslate.R
import java.util.Locale
import model.LanguageItem
import model.ModelStatus

/**
 * Rows of languages with their model status. A tap selects a row; the download button asks for
 * the model when online (onDownload gets the position and code), else calls onNoInternet.
 */
class LanguageAdapter(
    languages: List<LanguageItem>,
    private val onDownload: (Int, String) -> Unit,
    private val onNoInternet: () -> Unit
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {

    private var items: List<LanguageItem> = languages

    /**
     * Only the first item with selected set counts; with none, the value is null and no row is
     * highlighted.
     */
    var selectedLanguage: LanguageItem? = languages.firstOrNull { it.selected }
        private set

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.requireViewById(R.id.iv_language_flag)
        val name: TextView = view.requireViewById(R.id.tv_language_name)
        val download: ImageButton = view.requireViewById(R.id.btn_language_download)
        val progress: ProgressBar = view.requireViewById(R.id.pb_language_download)
    }

    fun updateLanguages(languages: List<LanguageItem>) {
        items = languages
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        // The name is in the device's default language, e.g. code "de" shows "German" on an
        // English device.
        holder.name.text = Locale(item.code).displayLanguage
        // getIdentifier returns 0 when no drawable has the code's name, and setImageResource(0)
        // leaves the flag empty.
        holder.flag.setImageResource(
            context.resources.getIdentifier(item.code, "drawable", context.packageName)
        )
        // Compared by code, so after updateLanguages the highlight stays on the same language.
        holder.itemView.isSelected = item.code == selectedLanguage?.code
        // status holds an ordinal, so reordering ModelStatus changes what is shown; any other
        // status hides both the button and the bar.
        holder.download.visibility =
            if (item.status == ModelStatus.REMOTE.ordinal) View.VISIBLE else View.GONE
        holder.progress.visibility =
            if (item.status == ModelStatus.DOWNLOADING.ordinal) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            selectedLanguage = item
            // Redraws every row so the previously selected one loses its highlight.
            notifyDataSetChanged()
        }
        holder.download.setOnClickListener {
            // The position is read at tap time, because the row may have moved since binding; it
            // is NO_POSITION (-1) if the row was removed.
            if (isOnline(context)) onDownload(holder.bindingAdapterPosition, item.code)
            else onNoInternet()
        }
    }

    private fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, which counts as offline.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
