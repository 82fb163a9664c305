package app.data.source

import storage.DataRequest
import storage.DataSource

/**
 * Adapter class that allows a lambda function to be used as a data source.
 *
 * @property produceNewData The lambda function that this data source wraps.
 */
class FunctionDataSource(private val produceNewData: (DataRequest) -> Any?) : DataSource {

    /**
     * Calls the lambda on every fetch; results and exceptions pass straight through.
     */
    override suspend fun fetch(request: DataRequest): Any? = produceNewData(request)
}
