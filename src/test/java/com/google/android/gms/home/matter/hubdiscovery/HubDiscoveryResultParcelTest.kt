package com.google.android.gms.home.matter.hubdiscovery

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HubDiscoveryResultParcelTest {
    private fun hub(name: String, port: Int, vararg ips: String) =
        Hub.builder().setServiceInstanceName(name).setServiceType("_matter._tcp").setPort(port)
            .setIpAddresses(ips.toList()).build()

    @Test
    fun resultWithHubsComesBackThroughItsCreator() {
        val result = HubDiscoveryResult.builder()
            .setDiscoveredHubs(listOf(hub("hub-1", 5540, "127.0.0.1", "::1"), hub("hub-2", 5541)))
            .build()
        val parcel = Parcel.obtain()
        try {
            result.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(result, HubDiscoveryResult.CREATOR.createFromParcel(parcel))
            assertEquals(parcel.dataSize(), parcel.dataPosition())
        } finally {
            parcel.recycle()
        }
    }
}
