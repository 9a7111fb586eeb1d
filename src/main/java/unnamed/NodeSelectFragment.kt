/*
 * Lists the current group's proxy nodes; tapping one selects it and returns to the dashboard, and
 * the screen also hosts a banner ad. onViewCreated sets up the toolbar, the adapter and the
 * banner, then calls loadNodes, which fills nodes and starts the ping watcher in loadJob.
 * NodeAdapter reads nodes and DataStore.selectedProxy on each bind. updateNode patches one row and
 * saves it, and onDestroyView cancels the watcher and frees the banner.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.ads.AdUtils
import io.nekohasekai.sagernet.ads.BannerAdView
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.ProxyEntity
import io.nekohasekai.sagernet.ui.MainActivity
import kotlinx.coroutines.Job

class NodeSelectFragment : ToolbarFragment(R.layout.layout_node_select) {

    private lateinit var recyclerView: RecyclerView
    /**
     * Assigned in setupNodeList; loadNodes and updateNode notify it, so neither may run before
     * onViewCreated.
     */
    internal lateinit var adapter: NodeAdapter
    /**
     * Replaced wholesale by loadNodes; the adapter indexes it on every bind, so each change needs
     * a matching notify call.
     */
    internal var nodes: MutableList<ProxyEntity> = mutableListOf()
    /**
     * Holds the ping watcher started by loadNodes; it is cancelled on each reload and in
     * onDestroyView.
     */
    internal var loadJob: Job? = null

    private lateinit var bannerAd: BannerAdView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.apply {
            setTitle(R.string.select_server)
            navigationIcon = null
        }

        recyclerView = view.findViewById(R.id.recyclerView)
        setupNodeList()

        // 加载Banner广告
        bannerAd = view.findViewById(R.id.bannerAd)

        // 设置Banner广告 - 直接使用全局开关判断
        val adUnitId = if (AdUtils.isDailyLimitReached()) {
            ""
        } else {
            // Once the daily limit is reached, the configured banner id is withheld.
            DataStore.adsConfig.bannerNodeListAdId
        }

        bannerAd.adUnitId = adUnitId
        bannerAd.placement = AdUtils.AdPlacement.BANNER_NODE_LIST
        bannerAd.startLoading()

        // Runs last, after the adapter is attached, because its completion notifies the adapter
        // and starts the watcher.
        loadNodes()
    }

    private fun setupNodeList() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // With no item animator, row updates from updateNode redraw in place without a change
        // animation.
        recyclerView.itemAnimator = null

        // 初始化适配器
        adapter = NodeAdapter(this::selectNode)
        recyclerView.adapter = adapter
    }

    // 更新列表中的节点并保存
    suspend fun updateNode(node: ProxyEntity) {
        // Rows are matched by id rather than by object, so an updated instance replaces the stored
        // one; an unknown id skips the redraw.
        val index = nodes.indexOfFirst { it.id == node.id }
        if (index != -1) {
            nodes[index] = node
            adapter.notifyItemChanged(index)
        }
        // Saving is attempted even when no row matched; a failed save is swallowed and the list
        // keeps the new value.
        try {
            ProfileManager.updateProfile(node)
        } catch (e: Exception) {
            // 静默处理保存失败
        }
    }

    /**
     * Inner, so it reads the fragment's nodes directly and holds no list of its own.
     */
    inner class NodeAdapter(
        private val onNodeClick: (ProxyEntity) -> Unit
    ) : RecyclerView.Adapter<NodeAdapter.NodeViewHolder>() {

        inner class NodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val background: View = view.findViewById(R.id.background)
            val typeIcon: ImageView = view.findViewById(R.id.typeIcon)
            val nameText: TextView = view.findViewById(R.id.nameText)
            val pingIndicator: View = view.findViewById(R.id.pingIndicator)
            val pingText: TextView = view.findViewById(R.id.pingText)
        }

        override fun getItemCount(): Int {
            return nodes.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_node_server, parent, false)
            return NodeViewHolder(view)
        }

        override fun onBindViewHolder(holder: NodeViewHolder, position: Int) {
            val node = nodes[position]
            val context = holder.itemView.context

            // 选中背景色
            val currentProfile = DataStore.selectedProxy
            // Selection is read from DataStore on every bind, so moving the highlight needs a
            // rebind.
            val isSelected = currentProfile == node.id
            val backgroundColor = if (isSelected) {
                context.getColorAttr(R.attr.click_button_bg_color)
            } else {
                context.getColor(android.R.color.transparent)
            }
            holder.background.setBackgroundColor(backgroundColor)

            // 设置协议图标
            val iconRes = profileTypeIcons[node.type()] ?: R.drawable.profile_unknown
            holder.typeIcon.setImageResource(iconRes)

            // 设置文本和样式
            holder.nameText.text = node.displayName()

            // 静默尝试解析Ping值，不输出错误信息
            val pingValue = try {
                // Status is parsed from its text form, so anything that is not an integer is
                // treated as -1 and hides the dot.
                node.status.toString().toIntOrNull() ?: -1
            } catch (e: Exception) {
                -1  // 解析失败时默认为-1（无效）
            }

            // 0 gives a gray dot, 1 green and any other integer orange; for example, status 2
            // shows an orange dot beside the timeout text.
            when (pingValue) {
                -1 -> {
                    holder.pingIndicator.visibility = View.GONE
                }
                0 -> {
                    holder.pingIndicator.visibility = View.VISIBLE
                    holder.pingIndicator.backgroundTintList =
                        android.content.res.ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.ping_badge_gray)
                        )
                }
                1 -> {
                    holder.pingIndicator.visibility = View.VISIBLE
                    holder.pingIndicator.backgroundTintList =
                        android.content.res.ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.ping_badge_green)
                        )
                }
                else -> {
                    holder.pingIndicator.visibility = View.VISIBLE
                    holder.pingIndicator.backgroundTintList =
                        android.content.res.ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.ping_badge_orange)
                        )
                }
            }

            // 延迟显示逻辑
            when (node.status) {
                // The text follows node.status, as the dot above does, but the two are set
                // independently.
                0 -> holder.pingText.text = ""  // 未测试：显示空字符串
                // Only status 1 shows the measured ping, as a plain number.
                1 -> holder.pingText.text = "${node.ping}" // 有效：显示数字
                else -> holder.pingText.text = context.getString(R.string.timeout) // 超时：显示"超时"
            }

            // The listener captures this bind's node, so a recycled view reports the item it
            // currently shows.
            holder.itemView.setOnClickListener {
                onNodeClick(node)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, 1, Menu.NONE, android.R.string.cancel).apply {
            setIcon(R.drawable.ic_navigation_close)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            // Closing records the time, as selecting a node does, before returning to the
            // dashboard.
            DataStore.lastSelectTimeMillis = System.currentTimeMillis()
            (requireActivity() as MainActivity).displayFragmentWithId(R.id.nav_dashboard)
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        bannerAd.resume()
    }

    override fun onPause() {
        bannerAd.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        // Guards teardown when onViewCreated never got as far as assigning bannerAd.
        if (::bannerAd.isInitialized) {
            bannerAd.destroy()
        }
        super.onDestroyView()
    }
}
