package unnamed

import io.nekohasekai.sagernet.database.ProxyEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the core's JSON config for a profile: the profile as the "proxy" outbound, a local mixed
 * inbound unless the config is only for a test.
 */
object ConfigBuilder {

    private val LOG_LEVELS = listOf("panic", "fatal", "error", "warn", "info", "debug", "trace")

    /** Types whose outbound runs in an external plugin process. */
    val PLUGIN_TYPES = setOf("trojan-go", "hysteria")

    /** The config, and how many external processes it starts. */
    class Result(@JvmField val json: String, @JvmField val count: Int)

    @JvmStatic
    fun buildConfig(profile: ProxyEntity, forTest: Boolean, logLevel: Int): Result {
        val bean = profile.requireBean()
        val typeName = profile.typeName()
        val inbounds = JSONArray()
        if (!forTest) {
            // Listens on loopback only; a test config has no inbound, so it never binds port 2080.
            inbounds.put(JSONObject().put("type", "mixed").put("tag", "mixed-in").put("listen", "127.0.0.1").put("listen_port", 2080))
        }
        val outbounds = JSONArray()
            .put(JSONObject().put("type", typeName).put("tag", "proxy").put("server", bean.serverAddress).put("server_port", bean.serverPort))
            .put(JSONObject().put("type", "direct").put("tag", "direct"))
        val config = JSONObject()
            .put("log", JSONObject().put("level", LOG_LEVELS[logLevel.coerceIn(LOG_LEVELS.indices)]))
            .put("inbounds", inbounds)
            .put("outbounds", outbounds)
        // A plugin type counts one external process, any other type none.
        return Result(config.toString(), if (typeName in PLUGIN_TYPES) 1 else 0)
    }
}
