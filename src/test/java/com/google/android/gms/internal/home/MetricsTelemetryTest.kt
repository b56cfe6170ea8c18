/*
 * Checks, under Robolectric, that building a Home client makes its home manager record an init
 * metric into the HomeModel that PlatformServices serves. The test starts the platform with the
 * sample home, sets a signed-in account and builds Home directly. It then polls the model's
 * metrics list from the test thread until that metric appears or fifteen seconds pass. The After
 * hook clears the account and stops the platform, so the next test starts from nothing.
 */
package com.google.android.gms.internal.home

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.home.Home
import com.google.home.HomeConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class MetricsTelemetryTest {
  /**
   * Runs after each test, even a failed one; the account set through GoogleSignIn would outlive
   * the test unless it is reset to null here.
   */
  @After fun stop() {
    GoogleSignIn.setSignedInAccount(null)
    PlatformServices.stop()
  }

  @Test
  fun theHomeManagersMetricsReachTheTelemetryObject() {
    val context = RuntimeEnvironment.getApplication()
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    PlatformServices.start(context, model)
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    val home = Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context), HomeConfig(coroutineContext = Dispatchers.IO),
      GoogleApiAvailabilityLight.getInstance())

    // The metric is written from another thread, so the list is read under the model's lock and
    // checked every 50 ms. If nothing arrives within 15 s, the loop ends with logged still null
    // and the next assertion fails.
    var logged: HomeModel.Metric? = null
    val deadline = System.currentTimeMillis() + 15_000
    while (logged == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50)
      logged = synchronized(model) { model.metrics.find { it.name == "HomeManagerImpl.init" } }
    }
    assertNotNull(logged)
    assertEquals(0L, logged!!.durationMs)
    assertTrue(logged.timestampMs > 0 && logged.session.startsWith("Home@"))
    // Shut down only on success; a failed assertion above leaves the client running, and only the
    // platform is stopped by the After hook.
    home.shutdownAsJob()
  }
}
