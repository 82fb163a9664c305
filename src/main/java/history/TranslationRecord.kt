package history

/** A translation saved to history: a row of the app's records table. */
typealias TranslationRecord = model.RecordEntity
