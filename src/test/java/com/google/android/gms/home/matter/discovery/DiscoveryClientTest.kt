/*
 * Checks that discoverHubs, asked with a 1000 ms timeout, returns the hubs of the platform model
 * it was started with. Each hub is reduced to its name, port and addresses as one string. The
 * lists are compared in order, so the same hubs in another order fail. The model path is set in a
 * system property before HomeModel.load().
 */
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
  fun theDiscoveryClientHandsBackThePlatformsHubs() {
    System.setProperty(HomeModel.PROPERTY, "stubs/platform/sample-home.json")
    val context = RuntimeEnvironment.getApplication()
    val model = HomeModel.load()
    PlatformServices.start(context, model)

    val result = Matter.getDiscoveryClient(context)
      .discoverHubs(HubDiscoveryRequest.builder().setTimeoutMs(1000).build()).result

    assertEquals(
      model.hubs.map { "${it.name}:${it.port}:${it.ipAddresses}" },
      result.discoveredHubs.map { "${it.serviceInstanceName}:${it.port}:${it.ipAddresses}" },
    )
  }
}
