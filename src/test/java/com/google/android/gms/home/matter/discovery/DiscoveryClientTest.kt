package com.google.android.gms.home.matter.discovery

import com.google.android.gms.home.matter.Matter
import com.google.android.gms.home.matter.hubdiscovery.HubDiscoveryRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class DiscoveryClientTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun theHubsOfTheHomeFileAreDiscovered() {
    System.setProperty(HomeModel.PROPERTY, "stubs/platform/sample-home.json")
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, HomeModel.load())

    val result = Matter.getDiscoveryClient(context)
      .discoverHubs(HubDiscoveryRequest.builder().setTimeoutMs(1000).build()).result

    assertEquals(
      listOf("Hub soggiorno:5540:[127.0.0.1]", "Hub cucina:5541:[127.0.0.1, ::1]"),
      result.discoveredHubs.map { "${it.serviceInstanceName}:${it.port}:${it.ipAddresses}" },
    )
  }
}
