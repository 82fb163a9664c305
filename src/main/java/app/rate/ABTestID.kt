package app.rate

/**
 * Remote-config keys that are A/B-test parameters: RemoteConfigHelper always reads these from
 * the remote side. The app runs no A/B test.
 */
enum class ABTestID
