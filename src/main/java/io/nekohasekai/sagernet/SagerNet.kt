package io.nekohasekai.sagernet

import android.app.Application
import io.nekohasekai.sagernet.ads.AdComm
import io.nekohasekai.sagernet.database.SagerDatabase

/**
 * The application: opens the database that every screen reads, then starts the ads SDK.
 */
class SagerNet : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        SagerDatabase.open(this)
        AdComm.initAdmobSdk()
    }

    companion object {
        lateinit var application: SagerNet
    }
}
