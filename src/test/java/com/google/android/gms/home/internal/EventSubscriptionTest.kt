/*
 * Tests event delivery from the client built by zzdk and from InteractionNotifier. Two tests
 * subscribe on device-4 and lock its door through a DoorLockImpl over that client. One of them
 * decodes the single lock event that arrives. The other ends one of two subscriptions by passing
 * its handle to removeDevice and expects only the remaining subscription to receive the event. The
 * third test feeds InteractionNotifier an interaction from zzbwg.zzg() ahead of one carrying an
 * event, and expects that event to be delivered anyway.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Api
import com.google.android.gms.home.interaction.InteractionOptions
import com.google.android.gms.internal.home.MatterObjectClient
import com.google.android.gms.internal.home.zzbpn
import com.google.android.gms.internal.home.LogEntryProto
import com.google.android.gms.internal.home.LogSeverityProto
import com.google.android.gms.internal.home.ObjectEventsProto
import com.google.android.gms.internal.home.zzbwg
import com.google.home.HomeConfig
import com.google.home.Id
import com.google.home.Trait
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.standard.DoorLockImpl
import com.google.home.matter.standard.DoorLockTrait
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.zzj
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
class EventSubscriptionTest {
  @After fun stop() = PlatformServices.stop()

  @Test
  fun aLockCommandSendsItsEventToTheEventSubscriber() = runBlocking {
    PlatformServices.start(RuntimeEnvironment.getApplication(), HomeModel.load(File("stubs/platform/sample-home.json")))
    val api = Api("Home.interaction.API", InteractionClientBuilder(MutableSharedFlow()), InteractionClientKeys.getClientKey())
    val client = zzdk(RuntimeEnvironment.getApplication(), InteractionOptions.defaultWithVersions(1), api, HomeConfig())
    // An unlimited channel lets the callback's trySend always succeed without suspending, so no
    // event is lost for lack of room.
    val events = Channel<Pair<String, List<zzj>>>(Channel.UNLIMITED)
    val eventId = DoorLockTrait.LockOperationImpl.id.toString()

    // The subscription is in place before lockDoor runs, and it names eventId, the same id later
    // expected at the end of the payload's type URL.
    client.subscribeEvents({ _, objectId, list -> events.trySend(objectId to list) }, DeviceTarget(listOf("device-4")), listOf(eventId))
    DoorLockImpl(Trait.TraitMetadata(), MatterObjectClient(Id("device-4"), DoorLockTrait.id.traitId, client), DoorLockTrait.AttributesImpl())
      .lockDoor {}

    // Waits up to 10 seconds for the first delivery and splits it into the object id and the event
    // list.
    val (objectId, received) = withTimeout(10_000) { events.receive() }
    assertEquals("device-4", objectId)
    // single() requires exactly one event in the delivery.
    val payload = received.single().payload
    assertEquals("type.googleapis.com/$eventId", payload.typeUrl())
    // The payload bytes, passed through zzbpn.zza, are read with the LockOperation adapter so its
    // decoded fields can be checked.
    val operation = DoorLockTrait.LockOperationImpl.Adapter.read(SerializationCodecFactory.createReader(zzbpn.zza(payload.value())))
    assertEquals(DoorLockTrait.LockOperationTypeEnum.Lock, operation.lockOperationType)
    assertEquals(DoorLockTrait.OperationSourceEnum.Remote, operation.operationSource)
  }

  @Test
  fun anEventSubscriptionEndedByItsHandleGetsNoMoreEvents() = runBlocking {
    PlatformServices.start(RuntimeEnvironment.getApplication(), HomeModel.load(File("stubs/platform/sample-home.json")))
    val api = Api("Home.interaction.API", InteractionClientBuilder(MutableSharedFlow()), InteractionClientKeys.getClientKey())
    val client = zzdk(RuntimeEnvironment.getApplication(), InteractionOptions.defaultWithVersions(1), api, HomeConfig())
    val ended = Channel<String>(Channel.UNLIMITED)
    val kept = Channel<String>(Channel.UNLIMITED)
    val target = DeviceTarget(listOf("device-4"))

    // Both subscriptions cover device-4 with an empty event list; only the first one's handle is
    // kept, and that subscription is ended.
    val handle = client.subscribeEvents({ _, objectId, _ -> ended.trySend(objectId) }, target, emptyList())
    client.subscribeEvents({ _, objectId, _ -> kept.trySend(objectId) }, target, emptyList())
    client.removeDevice(handle)
    DoorLockImpl(Trait.TraitMetadata(), MatterObjectClient(Id("device-4"), DoorLockTrait.id.traitId, client), DoorLockTrait.AttributesImpl())
      .lockDoor {}

    assertEquals("device-4", withTimeout(10_000) { kept.receive() })
    // Checked without waiting, at a point where the kept subscriber already has its event.
    assertNull(ended.tryReceive().getOrNull())
  }

  @Test
  fun anInteractionOfAnotherKindDoesNotHoldBackTheEventsAfterIt() {
    val event = LogEntryProto.zzj().zzc(LogSeverityProto.INFO).zzd(1).zzJ() as LogEntryProto
    // The event interaction carries one ObjectEventsProto for device-4 that holds the single INFO
    // log entry.
    val interaction = zzbwg.zzi().zza(ObjectEventsProto.zzh().zza("device-4").zzb(event).zzJ() as ObjectEventsProto).zzJ() as zzbwg
    val received = mutableListOf<String>()

    // zzbwg.zzg() comes first in the list, ahead of the interaction with the event.
    InteractionNotifier(listOf(zzbwg.zzg(), interaction), "handle")
      .notifySubscriber { _, objectId, events -> received += "$objectId: ${events.size}" }

    // Exactly one callback is expected, for device-4 with one event.
    assertEquals(listOf("device-4: 1"), received)
  }
}
