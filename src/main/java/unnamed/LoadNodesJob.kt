/*
 * Reloads the fragment's nodes for the current group from the database on the IO dispatcher,
 * refreshes the whole list on Main, then restarts the ping watcher. A failed query leaves nodes
 * unchanged and is swallowed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.SagerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun NodeSelectFragment.loadNodes() {
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            val loadedNodes = withContext(Dispatchers.IO) {
                SagerDatabase.proxyDao.getByGroup(DataStore.currentGroupId())
            }

            nodes = ArrayList(loadedNodes)

            withContext(Dispatchers.Main) {
                adapter.notifyDataSetChanged()

                // 重新启动ping监控
                loadJob?.cancel()
                // Cancelling the old job first keeps a single watchNodes loop, bound to the view's
                // lifecycle.
                loadJob = viewLifecycleOwner.lifecycleScope.launch {
                    watchNodes()
                }
            }

        } catch (e: Exception) {
            // 静默处理加载失败，不输出生产错误日志
        }
    }
}
