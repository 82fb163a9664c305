// CorruptionHandler is internal to DataStore (public in its bytecode); this copy implements it as
// DataStore's own ReplaceFileCorruptionHandler does.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.data.source

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Adapter class that allows a lambda function to be used as a data source.
 *
 * @property produceNewData The lambda function that this data source wraps.
 */
class FunctionDataSource<T>(private val produceNewData: (CorruptionException) -> T) : CorruptionHandler<T> {

    /**
     * Calls the lambda on every fetch; results and exceptions pass straight through.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
