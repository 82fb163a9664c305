/*
 * Wraps Firebase Remote Config in one singleton, and init must run before anything else: it
 * decides debug mode from the app's debuggable flag, stores the defaults map and configures the
 * Firebase instance. fetchConfig fetches and activates values, logs the load time to analytics and
 * reports success to its callback. The typed getters all go through getValue. In debug builds
 * getValue returns local defaults first, while keys named by an ABTestID entry come from Firebase,
 * and values whose Firebase source is static fall back to the defaults map. Debug builds also
 * build a JSON model of the defaults at init and a key-by-key comparison table after each
 * successful fetch.
 */
package app.rate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.DebugLogger
import java.util.concurrent.TimeUnit

object RemoteConfigHelper {

    /**
     * Stays null until init; initRemoteConfig dereferences it with !!, so it must be assigned
     * before that call.
     */
    private var defaults: HashMap<String, Any>? = null
    /**
     * Starts as true and is replaced in init, so it decides the getValue path and the fetch
     * interval only after init.
     */
    private var debugMode: Boolean = true

    /**
     * Calling a getter or fetchConfig before init throws UninitializedPropertyAccessException.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig

    fun getBoolean(key: String): Boolean {
        val value = getValue(key, "getBoolean")
        // Firebase values are converted with asBoolean; any other value is cast directly and
        // throws ClassCastException if it is not a Boolean.
        return if (value is FirebaseRemoteConfigValue) value.asBoolean() else value as Boolean
    }

    fun getLong(key: String): Long {
        val value = getValue(key, "getLong")
        return if (value is FirebaseRemoteConfigValue) value.asLong() else value as Long
    }

    fun getString(key: String): String {
        val value = getValue(key, "getString")
        return if (value is FirebaseRemoteConfigValue) value.asString() else value as String
    }

    fun init(
        context: Context,
        defaultHashmap: HashMap<String, Any>
    ){
        val ai = context.applicationInfo
        // Tests the FLAG_DEBUGGABLE bit, so any build marked debuggable counts as debug.
        debugMode = ai.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0
        defaults = defaultHashmap
        // Runs after debugMode and defaults are set, because initRemoteConfig reads both.
        remoteConfig = initRemoteConfig()

        if (debugMode) logDefaults(defaultHashmap)

        CoreSharedPreferences.init(context)
    }

    /***
     * Fetches and activates the remote values, then reports the load time and whether the fetch succeeded.
     */
    fun fetchConfig(onCompleted: (Boolean) -> Unit) {
        // Taken before the request starts, so the measured time includes the network round trip.
        val loadStartTime = System.currentTimeMillis()
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onFetchComplete(loadStartTime, onCompleted, task)
        }
    }

    private fun onFetchComplete(loadStartTime: Long, onCompleted: (Boolean) -> Unit, task: Task<*>) {
        if (debugMode && task.isSuccessful) {
            // The comparison only runs in debug builds and only after a successful fetch.
            if (defaults != null) printComparisonTable()
        }
        // Clamped to 0–120000 ms: a clock that moves backwards gives 0, and a measured 150000 ms
        // is reported as 120000.
        val loadTime = (System.currentTimeMillis() - loadStartTime).coerceIn(0L, 120000L)
        DebugLogger.log("REMOTE", "remote_config_load_time:$loadTime")
        Firebase.analytics.logEvent("remote_config_load_time") {
            param("time", loadTime)
        }
        // Runs only after logging, and reports task success rather than whether any new value was
        // activated.
        onCompleted(task.isSuccessful)
    }

    private fun initRemoteConfig(): FirebaseRemoteConfig {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = com.google.firebase.remoteconfig.ktx.remoteConfigSettings {
            fetchTimeoutInSeconds = 10
            // Debug builds use 0 so every fetch goes to the server; release builds use 3600
            // seconds.
            minimumFetchIntervalInSeconds = if (debugMode) 0 else TimeUnit.HOURS.toSeconds(1)
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(defaults!!)
        remoteConfig.addOnConfigUpdateListener(DefaultConfigListener())
        return remoteConfig
    }

    private fun printComparisonTable() {
        val remoteValues = Firebase.remoteConfig.all
        val defaultValues = defaults ?: emptyMap<String, Any>()
        val allKeys = mutableSetOf<String>().apply {
            // Takes the union of both key sets, so a key found on only one side still gets a row.
            addAll(remoteConfig.all.keys)
            defaults?.keys?.let { addAll(it) }
        }

        val remoteToCorelibValues = CorelibUpdateCallback.invoke { }

        val rows = allKeys.map { key ->
            val defaultValue = defaultValues[key]?.toString() ?: "*** not found ***"
            val remoteValue = remoteValues[key]?.let {
                // Only values whose source is 2 (remote, in the library's constants) count;
                // default and static values show as not found.
                if (it.source == 2) it.asString() else null
            } ?: "*** not found ***"

            // Analyze differences
            val alerts = mutableListOf<String>().apply {
                // Check if remote and default values are different
                if (remoteValue != "*** not found ***" && defaultValue != "*** not found ***" && remoteValue != defaultValue) {
                    add("Values are different")
                }

                // Any key containing "enable" gets the boolean check; for example, "ads_enabled"
                // with remote value "1" adds an alert.
                if (key.contains("enable") || key.contains("enabled")) {
                    if (remoteValue != "*** not found ***" && (remoteValue != "true" && remoteValue != "false")) {
                        add("usually set to boolean, check remote console")
                    }
                    if (defaultValue != "*** not found ***" && (defaultValue != "true" && defaultValue != "false")) {
                        add("usually set to boolean, check defaults")
                    }
                }

                // Check Remote Config vs Corelib
                if (remoteToCorelibValues.containsKey(key)) {
                    // Compared as strings, so a corelib Boolean true matches the text "true".
                    val corelibValue = remoteToCorelibValues[key]?.toString()
                    if (remoteValue != "*** not found ***" && remoteValue != corelibValue) {
                        add("different remote value from corelib($corelibValue)")
                    }
                    if (defaultValue != "*** not found ***" && defaultValue != corelibValue) {
                        add("different default value from corelib($corelibValue)")
                    }
                }
            }.takeIf { it.isNotEmpty() }


            RemoteTableRow(key, defaultValue, remoteValue, alerts)
        }

        // maxOf needs at least one row; with no keys at all it throws NoSuchElementException.
        val keyColumnWidth = rows.maxOf { it.key.length }
        val defaultColumnWidth = rows.maxOf { it.default.length }
        val remoteColumnWidth = rows.maxOf { it.remote.length }
        // Each segment is "+" padded to width + 2 to match the "| " prefix; a key width of 10
        // gives "+" followed by 11 dashes.
        val divider = "+".padEnd(keyColumnWidth + 2, '-') + "+".padEnd(defaultColumnWidth + 2, '-') +
                "+".padEnd(remoteColumnWidth + 2, '-') + "+\n"

        // Column titles are padded to the column widths; short columns get no padding
        val header = "| KEYS" + "".padEnd((keyColumnWidth - 4).coerceAtLeast(0)) +
                "| DEFAULTS" + "".padEnd((defaultColumnWidth - 8).coerceAtLeast(0)) +
                "| REMOTE CONSOLE" + "".padEnd((remoteColumnWidth - 14).coerceAtLeast(0)) + "|\n"

        val table = rows.joinToString("\n") { it.formatRow(keyColumnWidth, defaultColumnWidth, remoteColumnWidth) }
        val comparisonTable = "$divider$header$table\n$divider"
    }

    private fun logDefaults(defaultParams: HashMap<String, Any>) {
        // mapNotNull drops the entries that the block below turns into null.
        val parameters = defaultParams.mapNotNull { (key, value) ->
            val type = when (value) {
                is Boolean -> "BOOLEAN"
                is Int, is Long -> "NUMBER"
                is String -> "STRING"
                else -> null
            }

            if (type == null || key == "email") {
                // Unsupported value types and the email key are left out
                null
            } else {
                RemoteConfigParam(
                    name = key,
                    defaultValue = RemoteConfigDefaultValue(defaultParams[key].toString()),
                    valueType = type
                )
            }
        }

        // The user receives the whole defaults map, including the entries left out of parameters.
        val user = RemoteConfigUser(
            map = defaultParams
        )

        val version = RemoteConfigVersion(
            versionNumber = "1",
            updateUser = user
        )

        RemoteConfigModel(
            parameters = parameters,
            version = version
        ).toJson()
    }

    /**
     * Checks in this order: debug defaults, ABTestID names, static-source fallback, then the
     * Firebase value.
     */
    private fun getValue(key: String, functionName: String): Any {
        // In debug builds the local defaults take precedence
        if (debugMode) {
            if (defaults?.containsKey(key) == true) {
                // In debug builds a key found in the defaults wins even when the remote console
                // sets a different value.
                return MapRemoteConfigValue(defaults, key)
            }
        }

        // Names must match exactly; these keys skip the static fallback and, in release builds,
        // always come from Firebase.
        ABTestID.values().forEach { id ->
            if (id.name == key) return remoteConfig.getValue(key)
        }

        // Source 0 means Firebase has neither a remote nor an in-app default value, so the local
        // defaults map is consulted.
        if (remoteConfig.getValue(key).source == 0) {
            return MapRemoteConfigValue(defaults, key)
        }
        return remoteConfig.getValue(key)
    }

    // Real-time config updates are not handled
    class DefaultConfigListener : ConfigUpdateListener {
        override fun onUpdate(configUpdate: ConfigUpdate) {
        }

        override fun onError(error: FirebaseRemoteConfigException) {
        }
    }

    /**
     * alerts is null when the key raised no alerts.
     */
    data class RemoteTableRow(
        val key: String,
        val default: String,
        val remote: String,
        val alerts: List<String>?
    ) {
        fun formatRow(keyWidth: Int, defaultWidth: Int, remoteWidth: Int): String {
            val row = "| " + key.padEnd(keyWidth, ' ') + "| " + default.padEnd(defaultWidth, ' ') +
                    "| " + remote.padEnd(remoteWidth, ' ') + "|"
            // Each alert becomes its own line, prefixed with "| * ".
            val alertLines = alerts?.joinToString("\n") { "| * $it" } ?: ""
            // Rows with alerts get five warning-sign characters above them and, after the alerts,
            // a newline and 19 dashes.
            return if (alertLines.length > 0) {
                "".padEnd(5, '\u26a0') + "\n" + row + "\n" + alertLines + "\n".padEnd(20, '-')
            } else {
                row
            }
        }
    }

}
