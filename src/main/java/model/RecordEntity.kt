package model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A translation record: source and translated text with their language codes, the tool that made
 * it (type), whether it is a favourite, and when it was saved (epoch milliseconds).
 */
@Entity(tableName = "records")
data class RecordEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val sourceText: String,
    val translatedText: String,
    val sourceLang: String,
    val targetLang: String,
    val type: Int,
    val isFavorite: Boolean,
    val date: Long?
)
