package it.gemini.ponte

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.home.FactoryRegistry
import com.google.home.Home
import com.google.home.HomeConfig
import com.google.home.google.AssistantFulfillment
import com.google.home.matter.standard.DimmableLightDevice
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.SpeakerDevice
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class GoogleHomeBridgeTest {
  @After fun stop() {
    PlatformServices.stop()
    GoogleSignIn.setSignedInAccount(null)
  }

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

  @Test
  fun deviceListGivesTheHomeFilesDevicesWithTheirTypesAndState() {
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, HomeModel.load(File("stubs/platform/sample-home.json")))
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    val registry = FactoryRegistry(listOf(OnOff, LevelControl), listOf(DimmableLightDevice, SpeakerDevice))
    GoogleHomeBridge.client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO, factoryRegistry = registry), GoogleApiAvailabilityLight.getInstance())

    val devices = runBlocking {
      GoogleHomeBridge.refreshDevices()
    }.associateBy { it.name }
    assertEquals(setOf("Lampada", "Termostato", "Tapparella", "Serratura", "Altoparlante"), devices.keys)
    val lamp = devices.getValue("Lampada")
    assertEquals("luce", lamp.kind)
    assertEquals("spento, livello 50%", lamp.state)
    assertTrue(lamp.reachable)
    assertEquals("acceso, volume 40%", devices.getValue("Altoparlante").state)
  }

  @Test
  fun assistantPhraseCreatesItsAutomationOnceAndRunsItOnTheSpeaker() {
    val context = RuntimeEnvironment.getApplication()
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    PlatformServices.start(context, model)
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    val registry = FactoryRegistry(listOf(OnOff, LevelControl, AssistantFulfillment), listOf(DimmableLightDevice, SpeakerDevice))
    GoogleHomeBridge.client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO, factoryRegistry = registry), GoogleApiAvailabilityLight.getInstance())

    val answer = "chiesto all'Assistente Google: \"che ore sono\""
    assertEquals(answer, runBlocking { GoogleHomeBridge.sendAssistantPhrase("che ore sono") })
    assertEquals(answer, runBlocking { GoogleHomeBridge.sendAssistantPhrase(" che ore sono ") })
    assertEquals(listOf("Ponte · che ore sono"), model.automations.map { it.name })
    assertEquals(2, model.automations.single().executions)
    assertEquals(listOf("che ore sono", "che ore sono"), model.devices.single { it.name == "Altoparlante" }.phrases)
  }
}
