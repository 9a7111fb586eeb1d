/*
 * Switches anonymous mode by editing the anonymous table on the IO dispatcher.
 */
package unnamed

import io.nekohasekai.sagernet.database.AnonymousEntry
import io.nekohasekai.sagernet.database.SagerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Anonymous mode is on while the anonymous table is empty.
 */
object AnonymousModeManager {
    suspend fun setEnabled(enabled: Boolean) = withContext(Dispatchers.IO) {
        val dao = SagerDatabase.anonymousDao
        if (enabled) {
            dao.clear()
        } else if (dao.getAll().isEmpty()) {
            dao.insert(AnonymousEntry(createdAt = System.currentTimeMillis()))
        }
    }
}
