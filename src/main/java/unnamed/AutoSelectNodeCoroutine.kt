/*
 * Picks the active proxy for the current group by probing its nodes in stored order with one
 * NetworkTester, then writes the chosen node's id and display name into DataStore.
 */
package unnamed

import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.SagerDatabase
import kotlin.random.Random

/**
 * 自动选择可用节点：依次测试当前分组下的节点，选择第一个测试成功的
 * 节点并应用为当前代理；全部失败则随机选择一个。
 */
internal suspend fun AutoSelectNodeCoroutine() {
    val currentId = DataStore.currentGroupId()
    val nodes = SagerDatabase.proxyDao.getByGroup(currentId)
    // An empty group leaves the selection untouched, which also keeps the random index below in
    // range.
    if (nodes.isEmpty()) return
    val tester = NetworkTester()
    var selected = false
    for (node in nodes) {
        try {
            // Any exception thrown here counts as a failed node.
            tester.test(node)
            DataStore.selectedProxy = node.id
            DataStore.selectedKey = node.displayName()
            selected = true
            node.update()
            break
        } catch (e: Exception) {
            node.update() // 不中断遍历
        }
    }
    if (!selected) {
        // 全部失败：随机选择一个节点
        val randomNode = nodes[Random.nextInt(nodes.size)]
        DataStore.selectedProxy = randomNode.id
        DataStore.selectedKey = randomNode.displayName()
        randomNode.update()
    }
}
