/*
 * Checks, under Robolectric, how an interaction client reads platform objects of the sample home,
 * and how a read result crosses a Parcel. The first test builds the client zzdk directly from an
 * Api made of a builder and the client key. It wraps that client in a state flow for
 * ObjectTraitProvider, reads rooms and devices by type name, and decodes each object's Room or
 * Device trait. The second test writes an empty ReadObjectsResult and reads it back.
 */
package com.google.android.gms.internal.home

import android.os.Parcel
import com.google.android.gms.common.api.Api
import com.google.android.gms.home.interaction.ReadObjectsResult
import com.google.android.gms.home.interaction.InteractionOptions
import com.google.android.gms.home.internal.InteractionClientBuilder
import com.google.android.gms.home.internal.InteractionClientKeys
import com.google.android.gms.home.internal.zzdk
import com.google.home.HomeConfig
import com.google.home.google.Device
import com.google.home.google.Room
import com.google.nest.platform.mesh.interaction.objectsOfType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.HomeModel
import platform.PlatformServices

@RunWith(RobolectricTestRunner::class)
class PlatformTraitsReadTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun roomAndDeviceObjectsCarryTheirPlatformTraits() = runBlocking {
    PlatformServices.start(RuntimeEnvironment.getApplication(), HomeModel.load(java.io.File("stubs/platform/sample-home.json")))
    val api = Api("Home.interaction.API", InteractionClientBuilder(MutableSharedFlow()), InteractionClientKeys.getClientKey())
    val client = zzdk(RuntimeEnvironment.getApplication(), InteractionOptions.defaultWithVersions(1), api, HomeConfig())
    // ObjectTraitProvider takes a flow of clients rather than a single client; here that flow only
    // ever holds this one client.
    val clients = MutableStateFlow<InteractionClient?>(client)

    // first() takes one emission of the read flow, so every assertion below sees the same
    // snapshot. The !! fails the test with a NullPointerException if a room object lacks the Room
    // trait.
    val rooms = client.objectsOfType("home.internal.types.Room") { it.zza() to ObjectTraitProvider(it, clients, setOf(Room)).trait(Room)!! }.first()
    assertEquals(
      mapOf("room-1" to "Soggiorno", "room-2" to "Camera", "room-3" to "Ingresso"),
      rooms.associate { (id, room) -> id to room.name },
    )
    // The rooms are mapped to a set, so this passes only if all three rooms name the same and only
    // structure.
    assertEquals(setOf("structure-1"), rooms.map { it.second.structureObjectId }.toSet())

    val devices = client.objectsOfType("home.internal.types.Device") { ObjectTraitProvider(it, clients, setOf(Device)).trait(Device)!! }.first()
    val lock = devices.single { it.name == "Serratura" }
    assertEquals("room-3", lock.roomObjectId)
    // A list equality, so order counts: the Matter type must come before the internal Device type.
    assertEquals(listOf("home.matter.0000.types.000a", "home.internal.types.Device"), lock.supportedTypes)
    // The count covers every device object in the sample home, not only the lock picked out above.
    assertEquals(6, devices.size)
  }

  @Test
  fun anEmptyReadResultCrossesTheParcel() {
    val parcel = Parcel.obtain()
    // Writing a null proto and rewinding to position 0 before reading checks that the null is read
    // back as null.
    ReadObjectsResult(null).writeToParcel(parcel, 0)
    parcel.setDataPosition(0)

    assertNull(ReadObjectsResult.CREATOR.createFromParcel(parcel).proto)
    parcel.recycle()
  }
}
