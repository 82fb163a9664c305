/*
 * Outcome of one ad load: the loaded ad, or the error.
 */
package app.results

import app.errors.AdLoadError

sealed class AdLoadResult {
    class Success(val ad: Any) : AdLoadResult()
    class Failure(val error: AdLoadError) : AdLoadResult()
}
