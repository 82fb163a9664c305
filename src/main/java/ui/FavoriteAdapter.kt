package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads2.IdRes
import app.ads2.LayoutRes
import app.ads2.TextToSpeechHelper
import model.FavoritedItem

/**
 * Rows of favourites (layout favorite_rw_item): source and translated text, a speak button for
 * each, and the heart that takes the item out of the favourites through [onRemove].
 */
class FavoriteAdapter(
    private val items: List<FavoritedItem>,
    private val textToSpeech: TextToSpeechHelper?,
    private val onRemove: (FavoritedItem) -> Unit
) : RecyclerView.Adapter<FavoriteAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textSource: TextView = ViewCompat.requireViewById<TextView>(view, IdRes.text_source)
        val textTarget: TextView = ViewCompat.requireViewById<TextView>(view, IdRes.text_target)
        val btnListenSource: View = ViewCompat.requireViewById<View>(view, IdRes.btn_listen_source)
        val btnListenTarget: View = ViewCompat.requireViewById<View>(view, IdRes.btn_listen_target)
        val btnFav: View = ViewCompat.requireViewById<View>(view, IdRes.btn_fav)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.favorite_rw_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textSource.text = item.sourceText
        holder.textTarget.text = item.translatedText
        holder.btnListenSource.setOnClickListener { textToSpeech?.speak(item.sourceText, item.sourceLang) }
        holder.btnListenTarget.setOnClickListener { textToSpeech?.speak(item.translatedText, item.targetLang) }
        // Saving the record with the flag cleared takes it out of the favourites list.
        holder.btnFav.setOnClickListener { onRemove(item.copy(isFavorite = false)) }
    }

    override fun getItemCount(): Int = items.size
}
