/*
 * Polls the main ad loader every 500 ms until its state is 3, requesting a fresh load whenever it
 * reports 4, and otherwise never ends.
 */
package unnamed

import io.nekohasekai.sagernet.ads.AdInterstitialManager
import io.nekohasekai.sagernet.ads.AdInterstitialManager.AdTrigger
import kotlinx.coroutines.delay

internal suspend fun StateChangedPollCoroutine() {
    while (true) {
        // A missing loader makes both checks false, so polling continues.
        if (AdInterstitialManager.getInstance().loaders[AdTrigger.MAIN]?.state == 3) {
            break
        }
        if (AdInterstitialManager.getInstance().loaders[AdTrigger.MAIN]?.state == 4) {
            AdInterstitialManager.getInstance().load(AdTrigger.MAIN)
        }
        delay(500L)
    }
}
