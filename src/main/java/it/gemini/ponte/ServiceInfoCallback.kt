/*
 * Turns the API 34 service-info callback into a blocking wait: a usable address and port go into
 * the shared holder and open the latch, while a registration failure opens it with no result.
 */
package it.gemini.ponte

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.annotation.RequiresApi
import java.net.Inet4Address
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

@RequiresApi(34)
class ServiceInfoCallback(
    private val latch: CountDownLatch,
    private val ref: Ref.ObjectRef<Pair<String, Int>?>
) : NsdManager.ServiceInfoCallback {
    override fun onServiceInfoCallbackRegistrationFailed(errorCode: Int) {
        latch.countDown()
    }
    override fun onServiceInfoCallbackUnregistered() {}
    override fun onServiceLost() {}
    override fun onServiceUpdated(serviceInfo: NsdServiceInfo) {
        val addr = serviceInfo.hostAddresses.firstOrNull { it is Inet4Address } ?: serviceInfo.hostAddresses.firstOrNull()
        // Updates without an address or with port 0 keep the latch closed, so the caller waits on
        // until its 4 s timeout.
        if (addr != null && serviceInfo.port > 0) {
            ref.element = (addr.hostAddress ?: "") to serviceInfo.port
            latch.countDown()
        }
    }
}
