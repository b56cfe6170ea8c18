/*
 * Checks that ModuleInstall reports the eligibility client's modules as available once the
 * platform is started from the sample home model. HomeModel.load() here relies on the
 * HomeModel.PROPERTY system property set just before it. The @After stop leaves no platform
 * running for the next test.
 */
package com.google.android.gms.home.capabilities

import com.google.android.gms.common.moduleinstall.ModuleInstall
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class EligibilityClientTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun theEligibilityClientsModulesAreAvailableOnAnEligibleDevice() {
    System.setProperty(HomeModel.PROPERTY, "stubs/platform/sample-home.json")
    PlatformServices.start(RuntimeEnvironment.getApplication(), HomeModel.load())
    val context = RuntimeEnvironment.getApplication()

    val client = Capabilities.getEligibilityClient(context)
    val response = ModuleInstall.getClient(context).areModulesAvailable(client)

    assertTrue(response.result.areModulesAvailable())
  }
}
