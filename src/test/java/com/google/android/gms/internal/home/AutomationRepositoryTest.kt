package com.google.android.gms.internal.home

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.home.HasId
import com.google.home.Home
import com.google.home.HomeConfig
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.automation.UnknownDeviceType
import com.google.home.automation.automation
import com.google.home.google.AssistantFulfillment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class AutomationRepositoryTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun aDraftWithNoStarterIsRefusedBeforeItIsSent() {
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, HomeModel.load(File("stubs/platform/sample-home.json")))
    val home = Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context), HomeConfig(),
      GoogleApiAvailabilityLight.getInstance())
    val repository = AutomationRepository((home.homeManager as zzabl).zzp(), Id("structure-1"))
    val speaker = object : HasId { override val id = Id("device-5") }
    val draft = automation {
      name = "Ponte · ciao"
      sequential {
        action(speaker, UnknownDeviceType.UnknownDeviceTypeFactory("SpeakerDevice")) {
          command(AssistantFulfillment.okGoogle("ciao"))
        }
      }
    }

    val refused = assertThrows(HomeException::class.java) { runBlocking { repository.createAutomation(draft) } }
    assertEquals(3, refused.error.code)
    assertEquals("Automation Ponte · ciao is not valid: MissingStarterNode", refused.message)
    home.shutdownAsJob()
  }

  @Test
  fun okGoogleAutomationIsCreatedInTheStructureAndRunsOnTheSpeaker() {
    val context = RuntimeEnvironment.getApplication()
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    PlatformServices.start(context, model)
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    val home = Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
      HomeConfig(coroutineContext = Dispatchers.IO), GoogleApiAvailabilityLight.getInstance())
    val manager = home.homeManager as zzabl
    val repository = AutomationRepository(manager.zzp(), Id("structure-1"))
    val speaker = object : HasId { override val id = Id("device-5") }
    // The block of GoogleHomeBridge.sendAssistantPhrase, on the sample home's speaker.
    val draft = automation {
      name = "Ponte · che tempo fa domani"
      description = "Creata da Ponte Casa: dice all'Assistente Google \"che tempo fa domani\""
      isActive = true
      sequential {
        manualStarter()
        action(speaker, UnknownDeviceType.UnknownDeviceTypeFactory("home.matter.0000.types.0022")) {
          command(AssistantFulfillment.okGoogle("che tempo fa domani"))
        }
      }
    }

    runBlocking {
      withTimeout(10_000) {
        (manager.zzf() as StateFlow<*>).first { it != null }
        val created = repository.createAutomation(draft)
        val stored = model.automations.single()
        assertEquals(listOf(created.id.id, "structure-1", draft.name), listOf(stored.id, stored.structureId, stored.name))

        created.execute()
        assertEquals(listOf("che tempo fa domani"), model.devices.single { it.id == "device-5" }.phrases)
        assertEquals(1, stored.executions)
      }
    }
    home.shutdownAsJob()
  }
}
