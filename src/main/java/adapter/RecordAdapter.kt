/*
 * Lists TranslationRecord rows. submit replaces the whole list and redraws every row. Each row
 * shows the source text above its translated text.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltania.cameratranslate.aitranslate.R
import history.TranslationRecord

/**
 * Rows of saved translations: source text over its translation.
 */
class RecordAdapter : RecyclerView.Adapter<RecordAdapter.Holder>() {

    private var records: List<TranslationRecord> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        // requireViewById throws if item_translation_record lacks the id, so a missing view fails
        // when the holder is created rather than when a row is bound.
        val source: TextView = view.requireViewById(R.id.record_source)
        val translated: TextView = view.requireViewById(R.id.record_translated)
    }

    fun submit(list: List<TranslationRecord>) {
        records = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_translation_record, parent, false))

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.source.text = records[position].sourceText
        holder.translated.text = records[position].translatedText
    }
}
