/*
 * Tests GoogleHomeBridge against a home served by PlatformServices, started on a HomeModel read
 * from a JSON file or string. Each test builds its own Home client with a FactoryRegistry holding
 * only the traits and device types it needs, and assigns that client to GoogleHomeBridge.client.
 * The @After stops the platform and clears the signed-in account so the next test starts fresh.
 * The cases cover the permission status text, the device list with kinds and states, and Assistant
 * phrases run through automations on the speaker. They also cover sensor readings and a refused
 * consent screen.
 */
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
import androidx.activity.ComponentActivity
import com.google.home.matter.standard.BooleanState
import com.google.home.matter.standard.ContactSensorDevice
import com.google.home.matter.standard.DimmableLightDevice
import com.google.home.matter.standard.HumiditySensorDevice
import com.google.home.matter.standard.OccupancySensing
import com.google.home.matter.standard.OccupancySensorDevice
import com.google.home.matter.standard.RelativeHumidityMeasurement
import com.google.home.matter.standard.TemperatureMeasurement
import com.google.home.matter.standard.TemperatureSensorDevice
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.SpeakerDevice
import java.io.File
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.ConsentScreen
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
    // With the model's permissions off, the status text reports no access.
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
    // Only OnOff and LevelControl and the light and speaker types are registered, yet the
    // assertion below expects all six devices of the home file by name.
    val registry = FactoryRegistry(listOf(OnOff, LevelControl), listOf(DimmableLightDevice, SpeakerDevice))
    GoogleHomeBridge.client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO, factoryRegistry = registry), GoogleApiAvailabilityLight.getInstance())

    val devices = runBlocking {
      GoogleHomeBridge.refreshDevices()
    }.associateBy { it.name }
    assertEquals(setOf("Lampada", "Termostato", "Tapparella", "Serratura", "Altoparlante", "Sensore porta"), devices.keys)
    val lamp = devices.getValue("Lampada")
    assertEquals("luce", lamp.kind)
    // The state joins the on/off trait and the level: off with level 50% for the lamp, and on with
    // the level read as volume 40% for the speaker.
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
    // This registry adds AssistantFulfillment to the traits of the device-list test.
    val registry = FactoryRegistry(listOf(OnOff, LevelControl, AssistantFulfillment), listOf(DimmableLightDevice, SpeakerDevice))
    GoogleHomeBridge.client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO, factoryRegistry = registry), GoogleApiAvailabilityLight.getInstance())

    val answer = "chiesto all'Assistente Google: \"che ore sono\""
    assertEquals(answer, runBlocking { GoogleHomeBridge.sendAssistantPhrase("che ore sono") })
    // The second call has extra spaces and still gives the same answer, and the single automation
    // below shows it was reused rather than duplicated.
    assertEquals(answer, runBlocking { GoogleHomeBridge.sendAssistantPhrase(" che ore sono ") })
    assertEquals(listOf("Ponte · che ore sono"), model.automations.map { it.name })
    // One automation, run twice, and the speaker received the phrase both times.
    assertEquals(2, model.automations.single().executions)
    assertEquals(listOf("che ore sono", "che ore sono"), model.devices.single { it.name == "Altoparlante" }.phrases)
  }

  @Test
  fun aSecondPhraseBeginningLikeTheFirstGetsItsOwnAutomation() {
    val context = RuntimeEnvironment.getApplication()
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    PlatformServices.start(context, model)
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    val registry = FactoryRegistry(listOf(OnOff, LevelControl, AssistantFulfillment), listOf(DimmableLightDevice, SpeakerDevice))
    GoogleHomeBridge.client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO, factoryRegistry = registry), GoogleApiAvailabilityLight.getInstance())

    // The two phrases share their first 40 characters.
    val first = "accendi la luce del soggiorno e quella della cucina"
    // Both phrases reaching the speaker in order shows each got its own automation rather than
    // being matched by their common start.
    val second = "accendi la luce del soggiorno e quella del bagno"
    runBlocking { GoogleHomeBridge.sendAssistantPhrase(first) }
    runBlocking { GoogleHomeBridge.sendAssistantPhrase(second) }
    assertEquals(listOf(first, second), model.devices.single { it.name == "Altoparlante" }.phrases)
  }

  @Test
  fun sensorsAreListedWithTheirValuesAndATraitTheHomeCannotServeIsSkipped() {
    val context = RuntimeEnvironment.getApplication()
    fun sensor(name: String, type: String, traits: String) =
      """{"id": "$name", "name": "$name", "types": ["home.matter.0000.types.$type"], "traits": {$traits}}"""
    val home = """{"account": "mario.rossi@example.com", "permissionsGranted": true, "devices": [
      ${sensor("Porta", "0015", "\"home.matter.0000.clusters.0045\": {\"stateValue\": false}")},
      ${sensor("Termometro", "0302", "\"home.matter.0000.clusters.0402\": {\"measuredValue\": -250}, \"home.matter.0000.clusters.0300\": {\"currentHue\": 10}")},
      ${sensor("Igrometro", "0307", "\"home.matter.0000.clusters.0405\": {\"measuredValue\": 4550}")},
      ${sensor("Presenza", "0107", "\"home.matter.0000.clusters.0406\": {\"occupancy\": 1}")}]}"""
    // HomeModel.parse reads the home from a JSON object instead of a file.
    PlatformServices.start(context, HomeModel.parse(JSONObject(home)))
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    val registry = FactoryRegistry(listOf(TemperatureMeasurement, RelativeHumidityMeasurement, BooleanState, OccupancySensing),
      listOf(ContactSensorDevice, TemperatureSensorDevice, HumiditySensorDevice, OccupancySensorDevice))
    GoogleHomeBridge.client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO, factoryRegistry = registry), GoogleApiAvailabilityLight.getInstance())

    // Each device maps to its kind and state joined by a colon.
    val devices = runBlocking { GoogleHomeBridge.refreshDevices() }.associate { it.name to "${it.kind}: ${it.state}" }

    // measuredValue -250 shows as -2,5°C and 4550 as 46%, both read in hundredths, with 45.5
    // rounded up to 46. stateValue false reads as open and occupancy 1 as presence detected. The
    // thermometer's currentHue trait shows up nowhere in its state.
    assertEquals(
      mapOf("Porta" to "sensore porta/finestra: aperto", "Termometro" to "sensore di temperatura: temperatura -2,5°C",
        "Igrometro" to "sensore di umidità: umidità 46%", "Presenza" to "sensore di presenza: presenza rilevata"),
      devices,
    )
  }

  @Test
  fun theConsentScreenRefusedIsToldAsCancelled() {
    val context = RuntimeEnvironment.getApplication()
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    PlatformServices.start(context, model)
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    GoogleHomeBridge.client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO), GoogleApiAvailabilityLight.getInstance())
    // The activity is only created here, because an AndroidX activity-result launcher must be
    // registered before the activity reaches STARTED.
    val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    val screen = controller.get()
    GoogleHomeBridge.registerPermissions(screen)
    controller.start().resume()
    // With the model's permissions still granted, the bridge reports itself authorised.
    assertTrue(runBlocking { GoogleHomeBridge.isAuthorized() })
    // The user now refuses on the consent screen.
    model.permissionsGranted = false

    // requestPermissions suspends until the consent result comes back, so it runs on its own
    // thread while this thread plays the system's part.
    val answer = FutureTask { runBlocking { GoogleHomeBridge.requestPermissions() } }.also { Thread(it).start() }
    // The system's part: it sends the IntentSender the screen started and hands the screen its answer.
    var request = shadowOf(screen).lastIntentSenderRequest
    // Polls until the screen has launched its IntentSender request.
    while (request == null) { Thread.sleep(20); request = shadowOf(screen).lastIntentSenderRequest }
    request.intentSender.target.send(0, null, null, null, null, null, null)
    // Sending the target started ConsentScreen, which is now created from the recorded intent so
    // that it sets its result from the refused model.
    val consent = Robolectric.buildActivity(ConsentScreen::class.java, shadowOf(context).nextStartedActivity).create().get()
    // Handing the consent screen's result code back to the launching screen completes the pending
    // request.
    shadowOf(screen).callOnActivityResult(request.requestCode, shadowOf(consent).resultCode, null)

    // The answer is awaited for at most ten seconds.
    assertEquals("Autorizzazione annullata", answer.get(10, TimeUnit.SECONDS))
  }
}
