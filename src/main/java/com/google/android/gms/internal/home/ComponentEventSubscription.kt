package com.google.android.gms.internal.home

import com.google.android.gms.home.internal.zzdk
import com.google.home.Event
import com.google.home.InternalEventFactory
import com.google.nest.platform.mesh.interaction.DeviceTarget
import com.google.nest.platform.mesh.interaction.InteractionEvent
import com.google.nest.platform.mesh.interaction.MeshEvent
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.zzf
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

/** The SDK event of [event], built by this factory; null for a factory that builds no events from payloads. */
internal fun InternalEventFactory<*>.toEvent(event: MeshEvent): Event? = TraitBuilder.createEvent(this, event)

/** The id of the trait whose event this factory builds: a Matter event's cluster, a platform event's trait. */
internal fun InternalEventFactory<*>.eventTraitId(): String = eventTraitId(eventId)

internal fun InternalEventFactory<*>.eventTraitName(): String = eventTraitId().substringAfterLast('.')

/** The trait id of the event [eventId]: home.matter.0000.events.0101.0002 is of home.matter.0000.clusters.0101. */
internal fun eventTraitId(eventId: String): String = eventId.replace(".events.", ".clusters.").substringBeforeLast('.')

/**
 * The events of the objects of [target], all their event ids, as the platform sends them. The
 * platform has no end call for event subscriptions: when the flow ends, its listener is cleared.
 */
internal fun MeshInteractionClient.subscribeEvents(target: DeviceTarget): Flow<InteractionEvent> = callbackFlow {
  val handle = (this@subscribeEvents as zzdk).subscribeEvents(
    zzf { _, objectId, events -> events.forEach { trySend(InteractionEvent(objectId, MeshEvent(it))) } },
    target,
    emptyList(),
  )
  try {
    awaitClose()
  } finally {
    withContext(NonCancellable) { removeDevice(handle) }
  }
}
