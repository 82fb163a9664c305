package billing

/** Answer of a subscription request: the value, or the backend's error. */
sealed class ResponseResult {
    class Success(val value: Any?) : ResponseResult()

    /**
     * Any of the three may be null.
     */
    class Error(val errorMessage: String?, val errorCode: String?, val error: Throwable?) : ResponseResult()
}
