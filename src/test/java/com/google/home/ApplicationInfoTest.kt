/*
 * Checks how a structure's application object exposes consents, the account link URL and the
 * phone's locale, against platform services started from the sample home. withHome starts the
 * platform with the shared model and signs in an account. It builds Home with a factory registry
 * holding only the dimmable light and door lock device types. It then runs the test body under a
 * ten second timeout and shuts the client down in finally. The After hook puts back the default
 * locale, because one test changes it, and stops the platform.
 */
package com.google.home

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import android.content.Intent
import android.os.Looper
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.home.matter.standard.DimmableLightDevice
import com.google.home.matter.standard.DoorLockDevice
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.HomeModel
import platform.PlatformServices

/** The user's application object in a structure: consents, signed-in user and locale. */
@RunWith(RobolectricTestRunner::class)
class ApplicationInfoTest {
  /**
   * Kept as a field so the locale test can read the structure's application in the same model the
   * client writes to.
   */
  private val model = HomeModel.load(File("stubs/platform/sample-home.json"))

  /**
   * Captured when the test instance is built, before any test body changes it, so stop can restore
   * it.
   */
  private val locale = Locale.getDefault()

  @After fun stop() {
    // Restored before the platform stops; otherwise a later test in the same process would start
    // under the French locale.
    Locale.setDefault(locale)
    PlatformServices.stop()
  }

  private fun withHome(block: suspend (Home) -> Unit) {
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, model)
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    val registry = FactoryRegistry(emptyList(), listOf(DimmableLightDevice, DoorLockDevice))
    val client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO, factoryRegistry = registry), GoogleApiAvailabilityLight.getInstance())
    try {
      runBlocking { withTimeout(10_000) { block(client) } }
    } finally {
      client.shutdownAsJob()
    }
  }

  @Test
  fun consentedDeviceTypesAndFeatureConsentComeFromTheStructure() = withHome { client ->
    val structure = client.homeManager.structures().first { it.isNotEmpty() }.single()
    // first with isNotEmpty waits past any empty emission, so the set comparison sees the consents
    // once they are loaded.
    assertEquals(setOf(DimmableLightDevice, DoorLockDevice), structure.consentedDeviceTypes().first { it.isNotEmpty() })
    val consents = structure.featureConsentStatus().first { it.isNotEmpty() }
    // The key pairs a feature name with a number; both must match the structure's entry, or the
    // lookup gives null and the assertion fails.
    assertEquals(ConsentStatus.CONSENTED, consents[FeatureConsentType("FEATURE_PRESENCE_SENSING", 3)])
    assertEquals(ConsentStatus.NOT_CONSENTED, consents[FeatureConsentType("FEATURE_FACE_LIBRARY", 1)])
    // The link URL carries the signed-in user's email.
    val url = structure.initiateCloudAccountLink(AvailableAgent("matter-locale", "Matter", "", true), "ponte://link")
    assertEquals(true, url.contains("email=mario.rossi"))
  }

  @Test
  fun aLocaleChangeOfThePhoneIsWrittenToTheStructureSettings() = withHome { client ->
    client.homeManager.structures().first { it.isNotEmpty() }
    Locale.setDefault(Locale.FRENCH)
    RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
    // Robolectric delivers the broadcast only when the main looper is idled, so the client's
    // receiver runs here and not earlier.
    shadowOf(Looper.getMainLooper()).idle()
    val application = model.structures.single().application!!
    // The write to the structure settings happens asynchronously, so the model is polled every 50
    // ms. The ten second timeout in withHome fails the test if the locale never becomes fr.
    while (application.locale != "fr") delay(50)
  }
}
