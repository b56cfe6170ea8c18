/*
 * Checks the cloud account linking object, reached through the home manager, against platform
 * services started from the sample home. The test covers a home refresh, the listing of agents,
 * and two links of the same structure. It signs in, builds Home directly and runs every step in
 * order under a ten second timeout, shutting the client down in finally. The model's cloudSyncs
 * counter and cloudLinks map show which calls reached the platform.
 */
package com.google.home

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.android.gms.internal.home.HomeManagerImpl
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

/** The home's cloud account linking object, reached through the home manager. */
@RunWith(RobolectricTestRunner::class)
class CloudAccountLinkingTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun refreshSyncsTheLinkedAccountsAndAgentsAreListed() {
    val context = RuntimeEnvironment.getApplication()
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    PlatformServices.start(context, model)
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    val client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO), GoogleApiAvailabilityLight.getInstance())
    try {
      runBlocking {
        withTimeout(10_000) {
          client.homeManager.refreshHome()
          // Exactly one sync must have reached the model from the single refreshHome call.
          assertEquals(1, model.cloudSyncs)
          // The cast to HomeManagerImpl gives access to the linking object's flow; first()
          // suspends until that flow emits once.
          val linking = (client.homeManager as HomeManagerImpl).zzt().zza().first()
          assertEquals(
            AvailableAgent("matter-locale", "Matter (rete locale)", "", true),
            linking.listAvailableAgents(null, 10).toAvailableAgentsResponse().agents.single(),
          )
          linking.linkCloudAccount("codice", Id("structure-1"))
          assertEquals("codice", model.cloudLinks["structure-1"])
          // A second link of the same structure is refused as existing.
          val again = runCatching { linking.linkCloudAccount("altro", Id("structure-1")) }.exceptionOrNull() as HomeException
          assertEquals(6, again.error.code)
        }
      }
    } finally {
      client.shutdownAsJob()
    }
  }
}
