/*
 * Checks that Wi-Fi fences set through InternalWifiPresenceClient can be read back. Two fences go
 * in with one immutable broadcast PendingIntent, and the states read with that same intent must
 * name exactly those two fences. The comparison uses sets, so order doesn't matter, but a missing
 * or extra fence fails. The platform model is named by a system property before HomeModel.load().
 */
package com.google.android.gms.home.wifipresence

import android.app.PendingIntent
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.home.wifipresence.internal.InternalWifiPresenceClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class WifiPresenceClientTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun theFencesSetThroughTheClientHaveTheirStatesRead() {
    System.setProperty(HomeModel.PROPERTY, "stubs/platform/sample-home.json")
    PlatformServices.start(RuntimeEnvironment.getApplication(), HomeModel.load())
    val context = RuntimeEnvironment.getApplication()
    val intent = PendingIntent.getBroadcast(context, 0, Intent("fence"), PendingIntent.FLAG_IMMUTABLE)
    val home = WifiFence("home", "casa-rossi")
    val office = WifiFence("office", "ufficio")
    val client: WifiPresenceClient = InternalWifiPresenceClient(context)

    val set = client.setWifiFences(WifiFencingRequest.Builder().setWifiFences(listOf(home, office)).build(), intent)
    val states = client.getWifiFenceStates(intent)

    assertEquals(true, set.isSuccessful)
    assertEquals(setOf(home, office), states.result.map { it.wifiFence }.toSet())
  }
}
