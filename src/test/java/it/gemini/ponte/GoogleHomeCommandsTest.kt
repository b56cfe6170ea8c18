package it.gemini.ponte

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.home.FactoryRegistry
import com.google.home.Home
import com.google.home.HomeConfig
import com.google.home.matter.standard.DimmableLightDevice
import com.google.home.matter.standard.DoorLock
import com.google.home.matter.standard.DoorLockDevice
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.Thermostat
import com.google.home.matter.standard.ThermostatDevice
import com.google.home.matter.standard.WindowCovering
import com.google.home.matter.standard.WindowCoveringDevice
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class GoogleHomeCommandsTest {
  /**
   * JUnit builds a new instance for each test, so each test starts from the file's state. The same
   * object is handed to PlatformServices and read back by value().
   */
  private val model = HomeModel.load(File("stubs/platform/sample-home.json"))

  @Before fun start() {
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, model)
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    // The client can only build these five traits and four device types.
    val registry =
      FactoryRegistry(listOf(OnOff, LevelControl, Thermostat, WindowCovering, DoorLock),
        listOf(DimmableLightDevice, ThermostatDevice, WindowCoveringDevice, DoorLockDevice))
    // Replaces the bridge's shared client before every test; its coroutines run on the IO
    // dispatcher.
    GoogleHomeBridge.client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO, factoryRegistry = registry), GoogleApiAvailabilityLight.getInstance())
    runBlocking {
      // The commands go to the devices of the last list, which an earlier test's client made.
      GoogleHomeBridge.refreshDevices()
    }
  }

  /**
   * Clearing the signed-in account keeps it from carrying over into later tests.
   */
  @After fun stop() {
    PlatformServices.stop()
    GoogleSignIn.setSignedInAccount(null)
  }

  /** The device's list entry once its state shows [expected]: the list follows the platform's notifications. */
  private fun entry(name: String, expected: String): GoogleHomeBridge.DeviceEntry = runBlocking {
    // single throws if no entry, or more than one entry, has this name.
    var entry = GoogleHomeBridge.refreshDevices().single { it.name == name }
    var tries = 0
    // tries++ is a post-increment, so there are at most 100 re-reads 50 ms apart, about five
    // seconds. After that, the assertion reports the last state seen.
    while (expected !in entry.state && tries++ < 100) {
      delay(50)
      entry = GoogleHomeBridge.refreshDevices().single { it.name == name }
    }
    assertTrue("$name: ${entry.state}", expected in entry.state)
    entry
  }

  private fun run(name: String, command: String, value: Double? = null) =
    runBlocking { GoogleHomeBridge.executeCommand(0, name, command, value) }

  /**
   * Reads while holding the model's monitor. The value is cast to Number and widened to Long, so
   * integer or floating JSON values both compare equal to the Long literals.
   */
  private fun value(id: String, trait: String, attribute: String) =
    synchronized(model) { (model.devices.single { it.id == id }.traits.getValue(trait)[attribute] as Number).toLong() }

  @Test
  fun accendiThenTheListShowsItOnInItsRoom() {
    assertEquals("Lampada acceso", run("Lampada", "accendi"))
    assertEquals("Soggiorno", entry("Lampada", "acceso").room)
    assertEquals("Lampada spento", run("Lampada", "spegni"))
    entry("Lampada", "spento")
    // inverti flips whatever state the lamp is in; after spegni it is off, so the list must show
    // it on again.
    assertEquals("Lampada commutato", run("Lampada", "inverti"))
    entry("Lampada", "acceso")
  }

  @Test
  fun livelloSetsTheLevel() {
    assertEquals("Lampada al 80%", run("Lampada", "livello", 80.0))
    entry("Lampada", "livello 80%")
    // 203 is 80 percent of 254, the top of the Matter level range, rounded down: 80 × 254 / 100 =
    // 203.2.
    assertEquals(203L, value("device-1", "home.matter.0000.clusters.0008", "currentLevel"))
  }

  @Test
  fun temperaturaSetsTheHeatingSetpoint() {
    // The reply writes the setpoint with a decimal comma.
    assertEquals("Termostato impostato a 21,5°C", run("Termostato", "temperatura", 21.5))
    entry("Termostato", "impostato a 21,5")
    // Matter setpoints are stored in hundredths of a degree, so 21.5 °C becomes 2150.
    assertEquals(2150L, value("device-2", "home.matter.0000.clusters.0201", "occupiedHeatingSetpoint"))
  }

  @Test
  fun posizioneChiudiApriMoveTheCovering() {
    assertEquals("Tapparella aperta al 75%", run("Tapparella", "posizione", 75.0))
    entry("Tapparella", "aperta al 75%")
    // The reply only announces the movement; the list entry is awaited until it shows the end
    // position.
    assertEquals("Tapparella in chiusura", run("Tapparella", "chiudi"))
    entry("Tapparella", "chiusa")
    assertEquals("Tapparella in apertura", run("Tapparella", "apri"))
    entry("Tapparella", "aperta al 100%")
  }

  @Test
  fun sbloccaIsRefusedUnlessAllowedAndBloccaLocks() {
    // allowUnlock is a global preference, so each half of this test sets it explicitly.
    PrefsStore.allowUnlock = false
    assertEquals("apertura delle porte disattivata in Ponte Casa", run("Serratura", "sblocca"))
    // The refused command leaves the lock attribute at 1, the Matter locked state, without
    // touching the device.
    assertEquals(1L, value("device-4", "home.matter.0000.clusters.0101", "lockState"))
    PrefsStore.allowUnlock = true
    assertEquals("Serratura aperta", run("Serratura", "sblocca"))
    entry("Serratura", "non chiusa a chiave")
    assertEquals("Serratura chiusa a chiave", run("Serratura", "blocca"))
    // Locking sets the attribute back to 1; the check reads the model directly and does not poll
    // the list.
    assertEquals(1L, value("device-4", "home.matter.0000.clusters.0101", "lockState"))
  }
}
