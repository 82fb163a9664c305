// CorruptionHandler is internal to DataStore (public in its bytecode); this copy implements it as
// DataStore's own ReplaceFileCorruptionHandler does.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.data.source

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Corruption handler that replaces the corrupt data with what a lambda produces.
 *
 * @property produceNewData The lambda function that this handler wraps.
 */
class ReplaceDataCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {

    /**
     * Calls the lambda on every corruption; results and exceptions pass straight through.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
