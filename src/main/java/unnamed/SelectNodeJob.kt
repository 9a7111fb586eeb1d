/*
 * Saves the tapped node as the selected proxy, together with the selection time, on the IO
 * dispatcher, then returns to the dashboard on the main thread. Errors are swallowed, so a failed
 * save also skips the navigation.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProxyEntity
import io.nekohasekai.sagernet.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 选择节点
internal fun NodeSelectFragment.selectNode(node: ProxyEntity) {
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            withContext(Dispatchers.IO) {
                DataStore.selectedProxy = node.id
                DataStore.lastSelectTimeMillis = System.currentTimeMillis()

                node.displayName()
            }

            // Navigation waits for the IO block, so the dashboard opens only after the selection
            // is stored.
            onMainDispatcher {
                // 返回到仪表盘
                (requireActivity() as MainActivity).displayFragmentWithId(R.id.nav_dashboard)
            }

        } catch (e: Exception) {
            // 静默处理错误，不输出生产日志
        }
    }
}
