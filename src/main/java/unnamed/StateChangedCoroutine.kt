/*
 * Waits up to a configured limit for the main interstitial ad to become ready and shows it, then
 * always restores the main screen's state.
 */
package unnamed

import io.nekohasekai.sagernet.ads.AdInterstitialManager
import io.nekohasekai.sagernet.ads.AdInterstitialManager.AdTrigger
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.ui.MainActivity
import kotlinx.coroutines.withTimeout

internal suspend fun StateChangedCoroutine(activity: MainActivity, expand: State, msg: String) {
    try {
        // Converts seconds to milliseconds, so 5 becomes 5000.
        val timeout = DataStore.adsConfig.maxAdWaitingSecond * 1000
        withTimeout(timeout) {
            StateChangedPollCoroutine()
        }
        AdInterstitialManager.getInstance().loaders[AdTrigger.MAIN]?.ad?.show(activity)
    } catch (e: Exception) {
        // advert errors are ignored
    } finally {
        // Runs after success, timeout or ad error alike, so the switching flag is always cleared.
        activity.isSwitching = false
        activity.refreshUi()
        AdInterstitialManager.getInstance().load(AdTrigger.STOP)
        activity.showState(expand, msg)
    }
}
