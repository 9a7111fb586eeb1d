/*
 * Builds a config from the profile when constructed and wraps the core instance made from its
 * JSON; launch starts it and close closes it.
 */
package unnamed

import io.nekohasekai.sagernet.database.ProxyEntity
import libcore.BoxInstance
import libcore.Libcore

/**
 * A profile running in its own core instance.
 */
class ProxyInstance(profile: ProxyEntity) {

    @JvmField
    val displayName: String = profile.displayName()

    val box: BoxInstance = Libcore.newSingBoxInstance(ConfigBuilder.buildConfig(profile, false, 4).json)

    fun launch() = box.start()

    fun close() = box.close()
}
