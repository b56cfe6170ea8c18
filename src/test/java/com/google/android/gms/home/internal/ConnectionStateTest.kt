/*
 * Tests the boolean flow the client exposes through client.zzb().zza() against a started or a
 * stopped platform. JUnit builds a new instance for each test, so client and target exist before
 * the platform starts. The first test starts the platform itself and expects the flow's first
 * value to be false until readObjects runs, then zzde(client) to yield true within 10 seconds.
 */
package com.google.android.gms.home.internal

import com.google.home.HomeConfig
import com.google.nest.platform.mesh.interaction.DeviceTarget
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class ConnectionStateTest {
  private val client = InteractionClientHelper.createInteractionClient(RuntimeEnvironment.getApplication(), homeConfig = HomeConfig())
  private val target = DeviceTarget(listOf("device-4"))

  @After fun stop() = PlatformServices.stop()

  @Test
  fun theClientIsConnectedOnceItsFirstCallReachesTheService() = runBlocking {
    PlatformServices.start(RuntimeEnvironment.getApplication(), HomeModel.load(File("stubs/platform/sample-home.json")))
    assertFalse(client.zzb().zza().first())

    client.readObjects(target, emptyList())

    assertTrue(withTimeout(10_000) { zzde(client)() })
  }

  @Test
  fun aClientWithoutItsServiceStaysDisconnected() = runBlocking {
    PlatformServices.stop()
    // Without a service the call may throw; that is ignored, since only the flow is checked.
    runCatching { client.readObjects(target, emptyList()) }

    assertFalse(client.zzb().zza().first())
  }
}
