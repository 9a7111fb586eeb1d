package unnamed

import io.nekohasekai.sagernet.database.ProxyEntity
import java.io.Closeable
import libcore.BoxInstance

/**
 * A test of one profile through its own core instance: [prepare] builds the config, [execute]
 * makes the instance, [start] runs it, and closing closes it.
 */
abstract class ProfileTestBase(@JvmField val profile: ProxyEntity) : Closeable {

    /** What an execution runs with: the moment it began. */
    class ExecutionState(val startedAt: Long = System.currentTimeMillis())

    lateinit var config: ConfigBuilder.Result
    lateinit var box: BoxInstance

    abstract fun prepare()

    abstract fun execute(state: ExecutionState): Any

    fun start() = box.start()

    override fun close() {
        // Closing before execute has made the instance must not read the unset lateinit, which
        // would throw.
        if (::box.isInitialized) box.close()
    }
}

/** Readies a test: its config is built and its core instance made, not yet started. */
object TestSetup {
    fun prepare(task: ProfileTestBase) {
        // The config must be built first, because execute makes the instance that the config
        // describes.
        task.prepare()
        // The result of execute is dropped, and the state's clock starts here.
        task.execute(ProfileTestBase.ExecutionState())
    }
}
