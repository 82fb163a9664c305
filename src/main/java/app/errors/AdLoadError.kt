package app.errors

/** A failed ad load: where, which type, the network's code and message. */
data class AdLoadError(val placement: String, val typeName: String, val code: Int, val message: String)
