/*
 * Turns NsdManager.resolveService into a blocking wait: a resolved host and port go into the
 * shared holder, and the latch opens on success or failure.
 */
package it.gemini.ponte

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class ResolveCallback(
    private val ref: Ref.ObjectRef<Pair<String, Int>?>,
    private val latch: CountDownLatch
) : NsdManager.ResolveListener {
    override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
        latch.countDown()
    }
    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        @Suppress("DEPRECATION")
        val host = serviceInfo.host
        // A null host leaves the holder unchanged.
        if (host != null) {
            ref.element = (host.hostAddress ?: "") to serviceInfo.port
        }
        latch.countDown()
    }
}
