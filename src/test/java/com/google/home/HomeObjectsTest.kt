/*
 * Exercises the home manager's reads and writes for objects beside its devices, against platform
 * services started from the sample home. These cover default spaces, Matter certificates, provider
 * metadata, home briefs, history, device groups, lock events, created structures and invitations.
 * withHome starts the platform with a given model, signs in, and builds Home with a registry for
 * OnOff, LevelControl and the dimmable light device. It returns the body's result under a ten
 * second timeout and shuts the client down in finally. Some tests cast to implementation classes
 * to reach raw object flows or the structures client.
 */
package com.google.home

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClientWrapper
import com.google.android.gms.home.internal.HomePermissionsClient
import com.google.android.gms.internal.home.ComponentImpl
import com.google.android.gms.internal.home.DeviceSetBuilder
import com.google.android.gms.internal.home.HomeManagerImpl
import com.google.android.gms.internal.home.StructureImpl
import com.google.android.gms.internal.home.objectsFlow
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.DimmableLightDevice
import com.google.home.matter.standard.DoorLock
import com.google.home.matter.standard.DoorLockDevice
import com.google.home.matter.standard.DoorLockTrait
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OnOffTrait
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

/** The home's objects that the platform keeps beside its devices, read through the home manager. */
@OptIn(HomeExperimentalApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeObjectsTest {
  @After fun stop() = PlatformServices.stop()

  /**
   * The model defaults to a fresh load of the sample home, so a test may first edit its own loaded
   * model and then pass it in. T lets a body either end with an assertion or return a value.
   */
  private fun <T> withHome(model: HomeModel = HomeModel.load(File("stubs/platform/sample-home.json")), block: suspend (HomeManager) -> T): T {
    val context = RuntimeEnvironment.getApplication()
    PlatformServices.start(context, model)
    GoogleSignIn.setSignedInAccount(GoogleSignInAccount("mario.rossi@example.com"))
    val client =
      Home(context, HomePermissionsClient(context), AuthorizationClientWrapper(context),
        HomeConfig(coroutineContext = Dispatchers.IO,
          factoryRegistry = FactoryRegistry(listOf(OnOff, LevelControl), listOf(DimmableLightDevice))), GoogleApiAvailabilityLight.getInstance())
    try {
      return runBlocking { withTimeout(10_000) { block(client.homeManager) } }
    } finally {
      client.shutdownAsJob()
    }
  }

  @Test
  fun defaultSpacesAreThePlatformsObject() = withHome { home ->
    val spaces = home.defaultSpaces().list().single()
    // single() fails the test unless the platform lists exactly one such object.
    assertEquals(Id("default_spaces@global"), spaces.id)
  }

  @Test
  fun matterCertificatesAreThePlatformsObject() = withHome { home ->
    val certificates = home.matterCertificates().list().single()
    assertEquals(Id("matter_certificates@global"), certificates.id)
  }

  @Test
  fun providerMetadataTellsTheAgentsReliability() = withHome { home ->
    // Read once the client is connected, as the app does after listing the home.
    home.structures().list()
    // The !! turns missing metadata into a NullPointerException, which fails the test.
    val agent = home.getProviderMetadata()!!.agentMetadata.single()
    assertEquals("matter-locale", agent.agentId)
    assertEquals(
      DeviceTypeReliability("home.matter.0000.types.000a", ReliabilityScore.UNRELIABLE, ReliabilityFailureReason.LATENCY_UNRELIABLE),
      agent.deviceTypeReliabilities[1],
    )
  }

  @Test
  fun aStructuresConnectivityComesFromItsSupportedTypes() = withHome { home ->
    val structure = home.structures().list().single() as StructureImpl
    assertEquals(ConnectivityState.ONLINE, structure.combinedSourceConnectivity.connectivityState)
  }

  @Test
  fun aStructuresHomeBriefsAreListedPageByPage() = withHome { home ->
    val page = home.structures().list().single().homeBriefsManager.getHomeBriefs(0) as HomeBriefsPage.Success
    assertEquals(listOf(Id("brief-1"), Id("brief-2")), page.result.map { it.id })
    // loadNext reads the following page. It holds the single remaining brief and is also the last
    // page, so endOfPagination is true.
    val last = page.loadNext() as HomeBriefsPage.Success
    assertEquals(listOf("Nessun movimento durante la notte"), last.result.map { it.body })
    assertEquals(true, last.endOfPagination)
  }

  @Test
  fun aStructuresHistoryIsReadPageByPageAndADevicesHistoryDeleted() = withHome { home ->
    val structure = home.structures().list().single()
    // With 2 passed to getHistoryManager, the first page holds two items and loadNext returns the
    // remaining third one.
    val page = structure.getHistoryManager(2).getHistory(arrayOf()) as HistoryItemsPage.Success
    assertEquals(listOf(Id("history-1"), Id("history-2")), page.result.map { it.id })
    val lampOn = page.result[1] as DeviceHistoryItem
    assertEquals("Soggiorno", lampOn.originalRoomName)
    // The event is cast to StateChangeEvent and its new state to OnOff; any other event or state
    // type fails the cast.
    assertEquals(true, ((lampOn.event as StateChangeEvent<*>).newState as OnOff).onOff)
    assertEquals(listOf(Id("history-3")), (page.loadNext() as HistoryItemsPage.Success).result.map { it.id })

    val lock = home.devices().list().first { it.name == "Serratura" }
    // A device's own history is read with its id filter.
    assertEquals(listOf(Id("history-1"), Id("history-3")), (lock.getHistoryItems() as HistoryItemsPage.Success).result.map { it.id })
    lock.deleteHistory()
    // A new history manager over the whole structure shows that the deletion reached the platform
    // and not only the lock's own view.
    val left = structure.getHistoryManager().getHistory(arrayOf()) as HistoryItemsPage.Success
    assertEquals(listOf(Id("history-2")), left.result.map { it.id })
  }

  @Test
  fun aFilterThePlatformRefusesGivesAnInvalidFilterPage() = withHome { home ->
    val page = home.structures().list().single().getHistoryManager().getHistory(arrayOf(HistoryFilter.custom("colore", "rosso")))
    // A filter the platform refuses comes back as an Error page and is not thrown. The message
    // quotes the filter's key and value.
    assertEquals("colore=\"rosso\" is invalid", (page as HistoryItemsPage.Error).exception.message)
  }

  @Test
  fun aDevicesComponentGivesItsTypesAndConnectivity() = withHome { home ->
    val lamp = home.devices().list().first { it.name == "Lampada" }
    // single() requires exactly one type. The cast works because the registry in withHome includes
    // DimmableLightDevice.
    val light = lamp.types().first().single() as DimmableLightDevice
    // The lamp in the sample home starts switched off.
    assertEquals(false, light.standardTraits.onOff!!.onOff)
    // The lamp's object is its single component: its type is the primary one, online as its source.
    assertEquals(true, light.metadata.isPrimaryType)
    assertEquals(ConnectivityState.ONLINE, light.metadata.sourceConnectivity.connectivityState)
    assertEquals(ConnectivityState.ONLINE, lamp.sourceConnectivity.connectivityState)
  }

  @Test
  fun aKnownDeviceIsBuiltAgainOnlyWhenItChanged() = withHome { home ->
    val devices = (home as HomeManagerImpl).zzm()
    // The raw devices and components are each taken once with first(), so all three builds below
    // see identical inputs.
    val objects = devices.getRawDevicesFlow().first()
    val components = objectsFlow(home.zzn()).first()
    val builder = DeviceSetBuilder(false, devices)
    // The devices come before their components, then with them, then the same again.
    val early = builder.build(emptySet(), emptyMap<Id, List<ComponentImpl>>() to objects)
    val lamp = builder.build(early, components to objects).first { it.name == "Lampada" }
    assertEquals(ConnectivityState.ONLINE, lamp.sourceConnectivity.connectivityState)
    // assertSame checks identity. When the earlier lamp is passed as the previous set and nothing
    // has changed, the builder hands back that same object rather than building a new one.
    assertSame(lamp, builder.build(setOf(lamp), components to objects).first { it.name == "Lampada" })
  }

  @Test
  fun aDeviceGroupsPartsAreTheComponentsPlacedUnderIt() {
    // The group is added to a model loaded here, before withHome starts the platform with it, so
    // the platform serves the group from the start.
    val model = HomeModel.load(File("stubs/platform/sample-home.json"))
    // The group's part is a light like the lamp, switched on.
    val traits = model.devices[0].traits.mapValues { (id, values) -> values.toMutableMap().apply { if (id == OnOffTrait.id.traitId) put("onOff", true) } }
    // The part reuses the first device's types, so the registry decodes it as a dimmable light.
    val lights = HomeModel.Device("group-1-part", "Luci", null, 0, 0, model.devices[0].types, traits)
    model.groups += HomeModel.Group("group-1", "Luci", "Soggiorno", lights)
    withHome(model) { home ->
      val group = home.observeObjects(DeviceGroup).list().single() as DeviceGroup
      val light = group.parts().first().single() as DimmableLightDevice
      assertEquals(true, light.standardTraits.onOff!!.onOff)
      // part(DimmableLightDevice) looks the part up by type and must give a value equal to the one
      // listed by parts().
      assertEquals(light, group.part(DimmableLightDevice).first())
    }
  }

  @Test
  fun aLocksOperationReachesItsEventFlow() = withHome { home ->
    val lock = home.devices().list().first { it.name == "Serratura" }.type(DoorLockDevice).first()
    coroutineScope {
      // async starts collecting in the same scope, so the calls to lockDoor below can begin while
      // the subscription is still opening.
      val operation = async { lock.events(DoorLock.LockOperationEvent).first() }
      // The subscription opens once the flow is collected, so the door is locked until the event comes.
      while (!operation.isCompleted) {
        lock.standardTraits.doorLock!!.lockDoor()
        // Each retry waits 200 ms, and the ten second timeout in withHome bounds the loop if no
        // event ever arrives.
        delay(200)
      }
      assertEquals(DoorLockTrait.LockOperationTypeEnum.Lock, operation.await().lockOperationType)
    }
  }

  @Test
  fun aCreatedStructureIsListed() = withHome { home ->
    assertEquals("Casa al mare", home.createStructure("Casa al mare").name)
    // The names are compared as a set, so the order in which structures are listed does not
    // matter.
    assertEquals(setOf("Casa Rossi", "Casa al mare"), home.structures().list().map { it.name }.toSet())
  }

  @Test
  fun anInvitationToAStructureIsRedeemed() = withHome { home ->
    val structures = (home as HomeManagerImpl).zzk()
    // createInvitation takes the raw structure id string. The !! fails the test if no token is
    // returned, and redeeming that same token must report SUCCESS.
    val token = structures.createInvitation("structure-1").invitationToken!!
    assertEquals(FederatedInvitationRedeemStatus.SUCCESS, structures.redeemInvitation(token))
  }
}
