/*
 * Turns a device's typed event stream into generic events. genericEvents looks up the device only
 * when its flow is collected, follows the device's current types, and merges their event flows. It
 * keeps only event ids declared by the supplied generic traits and converts each payload into a
 * field map. The per-id and per-trait variants filter genericEvents, and the typed event methods
 * throw unimplemented.
 */
package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/** Generic implementation of a [HasGenericEvents] */
@HomeExperimentalGenericApi
internal class GenericEventProvider(
  private val deviceProvider: (suspend () -> HomeDevice?)?,
  private val genericTraits: Set<GenericTrait>,
) : HasGenericEvents {

  /**
   * Built once at construction from the keys of each trait's event descriptors; an id declared by
   * several traits appears once.
   */
  val supportedEvents: Set<EventId> =
    buildSet<EventId> {
      for (trait in genericTraits) {
        val eventDescriptors = trait.factory.factory.supportedEvents
        addAll(eventDescriptors.keys)
      }
    }

  private fun extractFieldMap(payload: ClusterStruct): Map<Field, Any?> = buildMap<Field, Any?> {
    for ((fieldId, fieldMeta) in payload.descriptor.fields) {
      // The value may be null, and it is stored under the descriptor's Field rather than the raw
      // id.
      val value = payload.getFieldValueById(fieldId)
      put(fieldMeta, value)
    }
  }

  override fun events(): Flow<Event> =
    throw HomeException.unimplemented("Typed Events are not supported")

  override fun genericEvents(): Flow<GenericEvent> {
    // A missing provider makes the call itself throw, before any flow exists.
    val deviceProvider = deviceProvider ?: throw HomeException.unimplemented("Not yet implemented")
    return flow {
      // Runs on each collection, so every collector resolves the device again.
      val hasDeviceTypes =
        deviceProvider.invoke()
          ?: throw HomeException.notFound("Device could not be resolved for generic events")
      // When the type set changes, transformLatest cancels the previous merged flows, so events
      // from removed types stop.
      val allEvents: Flow<Event> =
        hasDeviceTypes.types().transformLatest { deviceTypes ->
          val events: List<Flow<Event>> =
            deviceTypes.map { deviceType -> deviceType.events() }
          emitAll(events.merge())
        }
      emitAll(allEvents)
    }
      .filter { event -> event.eventId in supportedEvents }
      .mapNotNull {
        // Events without a payload are dropped
        val payload = it.payload ?: return@mapNotNull null
        val fields = extractFieldMap(payload)
        // Fields whose value is null are left out of the event's field map.
        GenericEventImpl(
          eventId = it.eventId,
          eventName = it.eventName,
          timestamp = it.timestamp,
          eventImportance = it.eventImportance,
          eventNumber = it.eventNumber,
          eventFieldMap = fields.mapNotNull { (field, value) -> value?.let { field to it } }.toMap(),
        )
      }
  }

  /**
   * A prefix match on the event id.
   */
  override fun genericTraitEvents(traitId: TraitId): Flow<GenericEvent> = genericEvents().filter { event ->
    event.eventId.startsWith(traitId)
  }

  override fun <T : Event> events(event: EventFactory<T>): Flow<T> =
    throw HomeException.unimplemented("Typed Events are not supported")

  override fun <T : Trait> events(trait: TraitFactory<T>): Flow<Event> =
    throw HomeException.unimplemented("Typed Events are not supported")

  override fun genericEvents(eventId: String): Flow<GenericEvent> =
    genericEvents().filter { it.eventId == eventId }
}
