package app.adapi

/** The network had no ad to serve. */
class NoFillError : Exception("No fill")
