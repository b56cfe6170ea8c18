/*
 * At process start, before activities and services are created, sets up preference storage,
 * connectivity state, crash handling and the bridge client, in that order.
 */
package it.gemini.ponte

import android.app.Application

open class PonteApp : Application() {
    override fun onCreate() {
        super.onCreate()
        PrefsStore.init(this)
        ConnectivityState2.setAppContext(this)
        ServiceHelper.installCrashHandler(this)
        GoogleHomeBridge.initClient(this)
    }
}
