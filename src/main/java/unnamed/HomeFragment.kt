/*
 * Drives the home screen. On view creation it shows a loading state and starts a timed background
 * refresh that fetches and decrypts a batch of configuration, stores the embedded metadata and
 * replaces the selected group's proxy profiles. Whatever the refresh's outcome, it then reveals
 * the content and a banner ad. Failures are mapped to numeric status codes, which updateStatus
 * turns into status text and, for error codes, a message dialog. updateProfileInfo shows the
 * selected proxy's type after the refresh and on every resume, and the single banner view follows
 * the fragment's pause, resume and destroy callbacks.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.ads.AdInterstitialManager
import io.nekohasekai.sagernet.ads.AdUtils
import io.nekohasekai.sagernet.ads.BannerAdView
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.GroupManager
import io.nekohasekai.sagernet.database.ProfileManager
import io.nekohasekai.sagernet.database.SagerDatabase
import io.nekohasekai.sagernet.database.preference.KeyValuePair
import io.nekohasekai.sagernet.utils.NativeHelper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libcore.Libcore
import org.json.JSONObject

class HomeFragment : BaseFragment(R.layout.layout_home) {
    override fun onDestroyView() {
        // Clearing the field matters because setupBannerAd only builds a banner when it is null,
        // so a recreated view gets a fresh one.
        adBannerView?.destroy()
        adBannerView = null
        super.onDestroyView()
    }

    override fun onPause() {
        adBannerView?.pause()
        super.onPause()
    }

    override fun onResume() {
        adBannerView?.resume()
        adBannerView?.let {
            if (it.state == 4) {
                it.startLoading()
            }
        }
        // Runs on every resume, so a selection changed in ProfileActivity, which the import button
        // opens, is shown on return.
        updateProfileInfo()
        super.onResume()
    }

    private var loadingView: View? = null
    private var statusText: TextView? = null
    private var contentView: View? = null
    private var adBannerView: BannerAdView? = null

    /**
     * Codes 0–5 are named here, and the refresh's error mapping also produces the raw values 6–9.
     * updateStatus accepts only 1–9.
     */
    companion object {
        const val DEFAULT_CODE = 0
        const val CODE_SUCCESS = 1
        const val CODE_NO_UPDATES = 2
        const val CODE_UPDATE_SUCCESS = 3
        const val CODE_OTHER_ERROR = 4
        const val CODE_FILE_READ_ERROR = 5
    }

    private var importButton: View? = null
    private var statusIcon: ImageView? = null
    private var statusSummary: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingView = view.findViewById(R.id.loading_progress)
        statusText = view.findViewById(R.id.loading_status)
        contentView = view.findViewById(R.id.home_content)

        toolbar.setTitle(R.string.nav_home)

        importButton = view.findViewById(R.id.import_button)
        statusIcon = view.findViewById(R.id.status_icon)
        statusSummary = view.findViewById(R.id.status_summary)

        importButton?.setOnClickListener {
            startActivity(Intent(activity, ProfileActivity::class.java))
        }

        // The initial text comes from CODE_NO_UPDATES, which opens no dialog, and it stays until
        // the refresh reports.
        updateStatus(CODE_NO_UPDATES, null)
        loadingView?.visibility = View.VISIBLE
        contentView?.visibility = View.GONE

        // Called from the refresh's finally block, so content and banner appear whether the
        // refresh succeeded, was skipped or failed with a handled error.
        fun setupBannerAd() {
            loadingView?.visibility = View.GONE
            contentView?.visibility = View.VISIBLE

            updateProfileInfo()

            // This guard keeps one banner per view.
            if (adBannerView == null) {
                val container = requireView().findViewById<FrameLayout>(R.id.ad_container)
                if (container != null) {
                    container.visibility = View.VISIBLE
                    container.removeAllViews()
                    try {
                        val bv = BannerAdView(requireContext(), null)
                        container.addView(bv)
                        // Once the daily limit is reached, the banner gets an empty unit id.
                        bv.adUnitId = if (AdUtils.isDailyLimitReached()) "" else DataStore.adsConfig.bannerMainId
                        bv.placement = AdUtils.AdPlacement.BANNER_MAIN
                        bv.startLoading()
                        // Assigned only after loading starts without throwing. On failure the
                        // field stays null and the lifecycle callbacks skip it.
                        adBannerView = bv
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
        }

        // Bound to the view lifecycle, so the refresh is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                refreshIfDue()
                // Reported even when refreshIfDue returned early without fetching anything.
                updateStatus(CODE_UPDATE_SUCCESS, null)
            } catch (e: CancellationException) {
                // The view is gone: the refresh ends quietly.
                throw e
            } catch (e: Exception) {
                // The typed branches must precede the IOException branch because those exceptions
                // are IOException subclasses. In the message fallback, "connection" is tested
                // before "timeout": an IOException("Connection timeout") becomes 7, not 8.
                val code = when (e) {
                    is UnknownHostException -> 6 // No Internet
                    is ConnectException -> 7 // Connection Error
                    is SocketTimeoutException -> 8 // Too Slow
                    is IOException -> {
                        val msg = e.message?.lowercase() ?: ""
                        when {
                            msg.contains("unable to resolve host") -> 6
                            msg.contains("connection") -> 7
                            msg.contains("timeout") -> 8
                            else -> CODE_FILE_READ_ERROR
                        }
                    }
                    else -> {
                        val msg = e.message?.lowercase() ?: ""
                        // Matches any status text beginning with 4 or 5. For example, "HTTP error
                        // code: 503" lowercased contains "http error code: 5" and yields 9.
                        if (msg.contains("http error code: 5") || msg.contains("http error code: 4")) 9
                        else CODE_OTHER_ERROR
                    }
                }
                // The raw message is only shown for CODE_OTHER_ERROR.
                updateStatus(code, e.message)
            } finally {
                withContext(Dispatchers.Main) {
                    setupBannerAd()
                }
            }
        }
    }

    /**
     * Metadata is stored before the proxy list is parsed. If the metadata line is missing or
     * unreadable, the method returns before any profile is touched. If the proxy list is empty,
     * the metadata is kept but the profiles are not.
     */
    private suspend fun importBatchConfig(encryptedContent: String) {
        val alias = ""
        val decryptedContent = NativeHelper.decrypt(encryptedContent, alias, 1)
        val ads = try {
            val lines = decryptedContent.split("\n")
            // Only the first line whose trimmed text starts with "m:" is used.
            val mLine = lines.firstOrNull { it.trim().startsWith("m:") }
            if (mLine != null) {
                val json = JSONObject(mLine.removePrefix("m:").trim())
                // When the daily limit is reached, fields a, b, c, g and h are blanked. Fields d,
                // e and f are always read, with d defaulting to 3 and e to 30.
                ConfigMetadata(
                    if (AdUtils.isDailyLimitReached()) "" else json.optString("a", ""),
                    if (AdUtils.isDailyLimitReached()) "" else json.optString("b", ""),
                    if (AdUtils.isDailyLimitReached()) "" else json.optString("c", ""),
                    json.optLong("d", 3),
                    json.optLong("e", 30),
                    json.optString("f", ""),
                    if (AdUtils.isDailyLimitReached()) "" else json.optString("g", ""),
                    if (AdUtils.isDailyLimitReached()) "" else json.optString("h", ""),
                )
            } else null
        } catch (e: Exception) {
            // A parse failure is logged and turns into null metadata, which ends the import below.
            Libcore.nekoLogPrintln("[Warning] [${Thread.currentThread().stackTrace[4].className.substringAfterLast(".")}] ${e.stackTraceToString()}")
            null
        }

        if (ads == null) {
            requireContext()
            return
        }

        ads.toString()
        // The metadata object is serialized, Base64-encoded without line breaks, encrypted with
        // mode 2, and the resulting string's bytes are stored. Closing the ObjectOutputStream
        // first flushes its buffer, so toByteArray sees the whole object.
        ByteArrayOutputStream().use { bos ->
            ObjectOutputStream(bos).use { oos ->
                oos.writeObject(ads)
            }
            val encodedSerialized = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)
            val encryptedSerialized = NativeHelper.encrypt(encodedSerialized, alias, 2).toByteArray()
            // Stored as a raw byte value under the key "c"
            val store = DataStore.configurationStore
            val pair = KeyValuePair("c")
            pair.valueType = KeyValuePair.TYPE_BYTES
            pair.value = encryptedSerialized
            // The value is written before the change listener fires, so listeners on "c" read the
            // new bytes.
            store.kvPairDao.put(pair)
            store.fireChangeListener("c")
        }

        // Proxies are parsed from the whole decrypted text, including the "m:" line.
        val uls = ConfigParser.parseProxies(decryptedContent, "")
        // This return comes before the reset below, so existing profiles survive an empty batch.
        if (uls.isNullOrEmpty()) {
            requireContext()
            showMessageDialog(getString(R.string.batch_empty))
            return
        }

        // Clears the selected proxy, empties the currently selected group and notifies group
        // listeners. Errors here are swallowed, so new profiles are still created.
        withContext(Dispatchers.IO) {
            try {
                val groupId = DataStore.selectedGroup
                DataStore.selectedProxy = 0L
                SagerDatabase.proxyDao.reset(groupId)
                GroupManager.forEachListener { groupUpdated(groupId) }
            } catch (e: Exception) {
                requireContext()
                e.message
            }
        }

        // Profiles go to the group returned by selectedGroupForImport, which then becomes the
        // selected group on the main dispatcher.
        val groupId = DataStore.selectedGroupForImport()
        for (ul in uls) {
            ProfileManager.createProfile(groupId, ul)
        }
        onMainDispatcher {
            DataStore.selectedGroup = groupId
        }
    }

    private fun showMessageDialog(msg: String) {
        // Empty messages, such as an unset configured message, open nothing.
        if (msg.isEmpty()) return
        val linkify = TextView(requireContext())
        // "###" acts as a line break: "A###B" is shown on two lines.
        val matcher = Pattern.compile("###").matcher(msg)
        linkify.text = matcher.replaceAll("\n")
        Linkify.addLinks(linkify, Linkify.WEB_URLS)
        linkify.movementMethod = LinkMovementMethod.getInstance()
        // Converts 17 dp to pixels, so at density 2.0 the padding is 34 px.
        val padOnDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            17.0f,
            requireActivity().resources.displayMetrics
        )
        val paddingPx = padOnDp.toInt()
        linkify.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)

        // The dialog is not cancelable, so it can only be closed with OK.
        AlertDialog.Builder(requireActivity())
            .setView(linkify)
            .setPositiveButton(getString(android.R.string.ok), null)
            .setIcon(R.drawable.ic_action_info)
            .setTitle(R.string.message)
            .setCancelable(false)
            .show()
    }

    /**
     * Overwritten by every updateStatus call and read only in its error check.
     */
    private var status: Int = 1

    private fun updateStatus(code: Int, errorMsg: String?) {
        status = code
        // Code 0 and any value outside 1–9 throw, so callers must pass a mapped code.
        val text = when (code) {
            DEFAULT_CODE -> throw NullPointerException()
            CODE_SUCCESS -> getString(R.string.importing_success)
            CODE_NO_UPDATES -> getString(R.string.all_is_updated)
            CODE_UPDATE_SUCCESS -> {
                // Preloads the MAIN interstitial, then shows the configured message only if more
                // than 5000 ms have passed since the last interstitial. For example, one shown 3 s
                // ago suppresses the dialog.
                AdInterstitialManager.getInstance().load(AdInterstitialManager.AdTrigger.MAIN)
                val currentTime = System.currentTimeMillis()
                val lastShownTime = AdInterstitialManager.getInstance().lastShownMillis
                val isTimeGatePassed = (currentTime - lastShownTime) > 5000L
                if (isTimeGatePassed) {
                    showMessageDialog(DataStore.adsConfig.message)
                }

                getString(R.string.batch_updated)
            }
            CODE_OTHER_ERROR -> getString(R.string.batch_update_error_generic, errorMsg ?: "")
            CODE_FILE_READ_ERROR -> getString(R.string.batch_file_read_error)
            6 -> getString(R.string.error_no_internet)
            7 -> getString(R.string.error_connection)
            8 -> getString(R.string.error_too_slow)
            9 -> getString(R.string.err_no_internet)
            else -> throw NoWhenBranchMatchedException()
        }
        StatusCode.nameOf(code)
        statusText?.text = text

        // Only the error codes 4–9 open a dialog, which repeats the status text.
        if (status !in listOf(CODE_SUCCESS, CODE_NO_UPDATES, CODE_UPDATE_SUCCESS)) {
            showMessageDialog(text)
        }
    }

    private fun updateProfileInfo() {
        val activeId = DataStore.selectedProxy
        // A selected id of 0 means no profile is selected.
        if (activeId == 0L) {
            statusIcon?.visibility = android.view.View.GONE
            statusSummary?.text = getString(R.string.no_profile_selected)
            return
        }

        try {
            val ul = ProfileManager.getProfile(activeId)
            if (ul != null) {
                val type = ul.typeName()
                val typeStr = ProfileTypes.displayName(type)
                // Types missing from the icon map fall back to the universal-access icon.
                val iconRes = ProfileTypes.icons[type] ?: R.drawable.ic_action_universal_access

                statusIcon?.setImageResource(iconRes)
                statusIcon?.visibility = android.view.View.VISIBLE
                statusSummary?.text = typeStr
            } else {
                statusIcon?.visibility = android.view.View.GONE
                statusSummary?.text = getString(R.string.no_profile_selected)
            }
        } catch (e: Exception) {
            e.message
            // On failure the fallback icon is set but the icon's visibility is left as it was.
            statusIcon?.setImageResource(R.drawable.ic_action_universal_access)
            statusSummary?.text = getString(R.string.no_profile_selected)
        }
    }

    /**
     * Skips the refresh when an interstitial was shown in the last 5000 ms or the service is
     * connected. It also skips when the last import was under 120 000 ms ago: an import 90 s ago
     * skips, one 150 s ago fetches.
     */
    private suspend fun refreshIfDue() {
        try {
            val currentTime = System.currentTimeMillis()

            if ((currentTime - AdInterstitialManager.getInstance().lastShownMillis) < 5000L || DataStore.serviceState.connected) {
                return
            }

            val lastBatchImport = DataStore.lastBatchImport
            if ((currentTime - lastBatchImport) < 120 * 1000L) {
                return
            }

            val content = withContext(Dispatchers.IO) {
                fetchWithRetry(maxRetries = 3, initialDelay = 1000L)
            }
            importBatchConfig(content)
            // The timestamp is saved only when importBatchConfig returns normally, which includes
            // its early returns. A thrown error leaves it unchanged, so the next resume retries.
            DataStore.lastBatchImport = System.currentTimeMillis()

        } catch (e: Exception) {
            e.message
            // Rethrown so onViewCreated can map the error to a status code.
            throw e
        }
    }
}
