package it.gemini.ponte

import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.home.Home
import com.google.home.HomeConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class GoogleHomeBridgeTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun statusTextSaysTheHomeGrantedNoAccess() {
    val context = RuntimeEnvironment.getApplication()
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    model.permissionsGranted = false
    PlatformServices.start(context, model)
    // A client of its own: the one the app's start made (Home.getClient) is kept for the whole run.
    GoogleHomeBridge.client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO), GoogleApiAvailabilityLight.getInstance())

    assertEquals("NON autorizzato", runBlocking { GoogleHomeBridge.permissionStatusText() })
  }
}
