/*
 * Checks how a Home client built directly reports permissions, shuts down, and handles an auth
 * token fetch that never answers. Each test makes its own client and shuts it down itself. The
 * permission tests start the platform with the sample home, and one of them clears the model's
 * grant first. The After hook stops the platform services between tests.
 */
package com.google.home

import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.GhpGoogleAuthUtilWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class HomeTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun connectsWithTheSampleHomesGrant() {
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, HomeModel.load(File("stubs/platform/sample-home.json")))
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    // Not through Home.getClient: its factory keeps the client for the whole run, and the app's own
    // start is the one to make it.
    val client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO), GoogleApiAvailabilityLight.getInstance())

    runBlocking {
      withTimeout(10_000) {
        // Skips PERMISSIONS_STATE_UNINITIALIZED, so the assertion sees the first settled state.
        val state = client.hasPermissions().first { it != PermissionsState.PERMISSIONS_STATE_UNINITIALIZED }
        assertEquals(PermissionsState.GRANTED, state)
        // A single emission of getEvents is enough; the two checks below read the metadata it
        // carries.
        val metadata = client.homeManager.getEvents().first()
        assertTrue(metadata.hasPermissionsGrant)
        assertNull(metadata.oAuthTraitObjectId)
      }
    }
    client.shutdownAsJob()
  }

  @Test
  fun withoutTheGrantPermissionsAreNotGranted() {
    val context = RuntimeEnvironment.getApplication()
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    // Cleared before start, so the platform answers without the grant from the first request on.
    // No account is signed in for this test.
    model.permissionsGranted = false
    PlatformServices.start(context, model)
    val home =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context), HomeConfig(),
        GoogleApiAvailabilityLight.getInstance())

    val state = runBlocking {
      withTimeout(10_000) { home.hasPermissions().first { it != PermissionsState.PERMISSIONS_STATE_UNINITIALIZED } }
    }
    assertEquals(PermissionsState.NOT_GRANTED, state)
    home.shutdownAsJob()
  }

  @Test
  fun aShutDownClientNoLongerListensForLocaleChanges() {
    val context = RuntimeEnvironment.getApplication()
    // Counts the registered receivers whose filter has ACTION_LOCALE_CHANGED, read through the
    // Robolectric shadow of the application. It is a lambda so the same count can be taken before
    // and after shutdown.
    val localeReceivers = { shadowOf(context).registeredReceivers.count { it.intentFilter.hasAction(Intent.ACTION_LOCALE_CHANGED) } }
    // Taken before Home is built, so any locale receiver the client registers must be gone after
    // shutdown for the two counts to match.
    val before = localeReceivers()
    val home =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context), HomeConfig(),
        GoogleApiAvailabilityLight.getInstance())

    // join waits for the shutdown job to finish before the receivers are counted again.
    runBlocking { withTimeout(10_000) { home.shutdownAsJob().join() } }
    assertEquals(before, localeReceivers())
  }

  @Test
  fun aTokenFetchThatTimesOutIsATransientFailure() {
    val context = RuntimeEnvironment.getApplication()
    // The task is never completed, so any token request made through this wrapper waits until a
    // timeout ends it.
    val noAnswer = object : GhpGoogleAuthUtilWrapper {
      override fun getToken(account: Account, scope: String, extras: Bundle?) = TaskCompletionSource<String>().task
    }
    // use1pAuthFlow is set and the OAuth timeout is 200 ms, which lets the fetch give up well
    // inside the ten second limit around the call.
    val config = HomeConfig(internalConfig = InternalConfig(use1pAuthFlow = true, oAuthTimeout = Duration.ofMillis(200)))
    val home =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context), config,
        GoogleApiAvailabilityLight.getInstance(), googleAuthUtilWrapper = noAnswer)

    val token = runBlocking { withTimeout(10_000) { home.refreshTokenForAccount(null, Account("mario.rossi@example.com", "com.google")) } }
    // A fetch that timed out returns an empty string and does not throw; the state flow below
    // records the failure.
    assertEquals("", token)
    assertEquals(Home.Companion.TokenRefreshState.TOKEN_FETCH_UNSUCCESSFUL, home.tokenRefreshStateFlow.value)
    home.shutdownAsJob()
  }
}
