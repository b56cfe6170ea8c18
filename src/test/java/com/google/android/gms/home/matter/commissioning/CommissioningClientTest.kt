/*
 * Exercises Matter commissioning with the platform started before each test from the sample home
 * model, which the class keeps so tests can look up the devices it gains. A headless request must
 * add a device whose name, room and vendor/product pair come from the request and the shared
 * metadata. The platform's requestCommissioning must refuse a service built in-process until the
 * installed platform package carries the app's own signature. The last test expects the client's
 * zza(true) to set fastPairOff and the ON_STOP event to clear it.
 */
package com.google.android.gms.home.matter.commissioning

import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.google.android.gms.home.matter.Matter
import com.google.android.gms.home.matter.common.DeviceDescriptor
import com.google.android.gms.internal.home.FastPairLifecycleObserver
import com.google.android.gms.internal.home.CommissioningClientImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class CommissioningClientTest {
  private val context = RuntimeEnvironment.getApplication()
  private lateinit var model: HomeModel
  private val metadata = CommissioningRequestMetadata(DeviceDescriptor(65521, 32769, 0x010A), null, 20202021L)

  @Before fun start() {
    System.setProperty(HomeModel.PROPERTY, "stubs/platform/sample-home.json")
    model = HomeModel.load()
    PlatformServices.start(context, model)
  }

  @After fun stop() = PlatformServices.stop()

  @Test
  fun aHeadlessCommissioningAddsTheDeviceToTheHome() {
    val request = HeadlessCommissioningRequest.builder().setStructureId("casa").setRoomName("Cucina")
      .setDeviceName("Presa").setCommissioningRequestMetadata(metadata).build()

    val result = Matter.getCommissioningClient(context).commissionDevice(request).result

    // The new device is found by the single id in the result, so exactly one id must come back.
    val device = model.devices.single { it.id == result.deviceIds.single() }
    assertEquals(listOf("Presa", "Cucina", "65521/32769"), listOf(device.name, device.room, "${device.vendorId}/${device.productId}"))
  }

  @Test
  fun theAppsCommissioningServiceAnswersOnlyThePlatform() {
    lateinit var service: CommissioningService
    // The executor runs work inline, and the callback answers at once with node-7; service is
    // lateinit because the callback refers to it before build() returns.
    service = CommissioningService.Builder(context).setExecutor { it.run() }
      .setCallback { service.sendCommissioningComplete(CommissioningCompleteMetadata("node-7")) }.build()

    // The app (this in-process caller) is signed otherwise than the platform package: refused.
    val pm = shadowOf(context.packageManager)
    // The app is given one signature and the platform package another, so the two differ.
    pm.getInternalMutablePackageInfo(context.packageName).signatures = arrayOf(Signature("30820122"))
    pm.installPackage(platformPackage(Signature("30820199")))
    assertThrows(SecurityException::class.java) {
      PlatformServices.matter.requestCommissioning(service.asBinder(), metadata, "Presa")
    }

    // The platform package installed with the caller's signature.
    pm.installPackage(platformPackage(Signature("30820122")))
    PlatformServices.matter.requestCommissioning(service.asBinder(), metadata, "Presa")

    assertEquals("Presa", model.devices.single { it.id == "node-7" }.name)
  }

  @Test
  fun theAppGoingToTheBackgroundTurnsTheMatterFastPairBackOn() {
    CommissioningClientImpl(context).zza(true).result
    assertTrue(PlatformServices.matter.fastPairOff)

    // ON_STOP is delivered straight to the observer, with no real lifecycle change.
    FastPairLifecycleObserver(context).onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)

    assertFalse(PlatformServices.matter.fastPairOff)
  }

  private fun platformPackage(signature: Signature) = PackageInfo().apply {
    packageName = "com.google.android.gms"
    signatures = arrayOf(signature)
  }
}
