package model

/** A favourite is a translation record marked as favourite. */
typealias FavoritedItem = RecordEntity
