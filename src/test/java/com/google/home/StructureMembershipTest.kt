/*
 * Checks how the home manager's structure list follows deletes and leaves, how deleting an unknown
 * id fails, and how a structure's user presence settings are read and updated. All of this runs
 * against platform services started from the sample home. withHome starts the platform and signs
 * in, then builds Home with an IO coroutine context. It runs the body under a ten second timeout
 * and shuts the client down in finally.
 */
package com.google.home

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import java.io.File
import com.google.home.annotation.HomeExperimentalApi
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

/** A user's structures as the platform changes them: deleted, left, and the user's presence settings. */
@OptIn(HomeExperimentalApi::class)
@RunWith(RobolectricTestRunner::class)
class StructureMembershipTest {
  @After fun stop() = PlatformServices.stop()

  private fun <T> withHome(block: suspend (HomeManager) -> T): T {
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, HomeModel.load(File("stubs/platform/sample-home.json")))
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    val client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO), GoogleApiAvailabilityLight.getInstance())
    try {
      return runBlocking { withTimeout(10_000) { block(client.homeManager) } }
    } finally {
      client.shutdownAsJob()
    }
  }

  @Test
  fun deletedAndLeftStructuresLeaveTheList() = withHome<Unit> { home ->
    val beach = home.createStructure("Casa al mare")
    home.deleteStructure(beach.id)
    home.leaveStructure(Id("structure-1"))
    // The sample home holds one structure, so the list empties only once both the created
    // structure and structure-1 are gone. The timeout in withHome fails the test otherwise.
    home.structures().first { it.isEmpty() }
  }

  /**
   * Passes only if the body throws HomeException for an id the sample home does not hold.
   */
  @Test(expected = HomeException::class)
  fun deletingAnUnknownStructureFails() = withHome<Unit> { it.deleteStructure(Id("structure-9")) }

  @Test
  fun presenceSettingsAreReadAndUpdated() = withHome { home ->
    val casa = home.structures().list().single()
    // The presence opt-in starts out false in the sample home.
    assertEquals(false, casa.userPresenceSettings().first().presenceOptIn)
    casa.userPresenceSettings().first().update { it.setPresenceOptIn(true) }
    // first with a predicate waits for an emission that carries the new value, since the update
    // may reach the flow after an older reading.
    assertEquals(true, casa.userPresenceSettings().first { it.presenceOptIn == true }.presenceOptIn)
  }
}
