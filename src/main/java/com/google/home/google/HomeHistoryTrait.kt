package com.google.home.google

import com.google.android.gms.internal.home.zzbpm
import com.google.android.gms.internal.home.zzbpn
import com.google.android.gms.internal.home.zzbql
import com.google.home.Descriptor
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import java.time.Instant

/**
 * The platform trait of the history of what happened in a home. No public specification gives its
 * id, command ids or field tags: the id follows [AssistantFulfillmentTrait.ID]'s form, each command
 * id is [ID], "." and the command's name, fields are numbered from 1 in the order their reader
 * reads them, times are milliseconds since the epoch, and a trait state or event payload is a
 * type URL and its bytes, as the interaction messages carry them.
 */
@OptIn(HomeExperimentalGenericApi::class)
class HomeHistoryTrait internal constructor() {
  interface Attributes {
    companion object : Parser<Attributes> {
      override fun parseFrom(byteArray: ByteArray): Attributes = AttributesImpl()

      override fun encode(payload: Attributes): ByteArray = byteArrayOf()
    }
  }

  class AttributesImpl : Attributes

  enum class Fields(
    override val tag: UInt,
    override val typeEnum: Type,
    override val isList: Boolean = false,
    private val struct: () -> Descriptor = { NoOpDescriptor },
  ) : MessageField {
    key(1u, Type.String),
    valuesList(2u, Type.String, true),
    eventTypeId(1u, Type.String),
    filterEntriesList(2u, Type.Struct, true, { FilterEntry }),
    typeUrl(1u, Type.String),
    `value`(2u, Type.ByteArray),
    objectId(1u, Type.String),
    objectName(2u, Type.String),
    objectTypesList(3u, Type.String, true),
    structure(1u, Type.Struct, false, { Entity }),
    room(2u, Type.Struct, false, { Entity }),
    state(1u, Type.Struct, false, { Payload }),
    previousState(2u, Type.Struct, false, { Payload }),
    id(1u, Type.String),
    timestamp(2u, Type.Long),
    entity(3u, Type.Struct, false, { Entity }),
    event(4u, Type.Struct, false, { Payload }),
    traitStateChange(5u, Type.Struct, false, { StateChange }),
    metadata(6u, Type.Struct, false, { Metadata }),
    filter(1u, Type.String),
    pageSize(2u, Type.Int),
    pageToken(3u, Type.ByteArray),
    historyItemsList(1u, Type.Struct, true, { HistoryItem }),
    nextPageToken(2u, Type.ByteArray),
    filterSchemasList(1u, Type.Struct, true, { FilterSchema }),
    structureIdsList(1u, Type.String, true),
    deviceId(2u, Type.String),
    eventTypeIdsList(3u, Type.String, true);

    override val descriptor: Descriptor
      get() = struct()
  }

  /** A key that history can be filtered by, with the values it takes. */
  class FilterEntry(val key: String? = null, val valuesList: List<String> = emptyList()) :
    FieldsStruct(mapOf(Fields.key to key, Fields.valuesList to valuesList)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    @Suppress("UNCHECKED_CAST")
    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.key, Fields.valuesList),
      { FilterEntry(it[Fields.key] as String?, it[Fields.valuesList] as List<String>) },
    )
  }

  /** The filters that the history of an event type can be read with. */
  class FilterSchema(val eventTypeId: String? = null, val filterEntriesList: List<FilterEntry> = emptyList()) :
    FieldsStruct(mapOf(Fields.eventTypeId to eventTypeId, Fields.filterEntriesList to filterEntriesList)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    @Suppress("UNCHECKED_CAST")
    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.eventTypeId, Fields.filterEntriesList),
      { FilterSchema(it[Fields.eventTypeId] as String?, it[Fields.filterEntriesList] as List<FilterEntry>) },
    )
  }

  /** A trait state or an event payload: its type URL and its bytes. */
  class Payload(val typeUrl: String = "", val value: ByteArray = byteArrayOf()) :
    FieldsStruct(mapOf(Fields.typeUrl to typeUrl, Fields.value to value)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    /** The payload as the interaction messages give it: its trait or event id, type URL and Base64 value. */
    fun toValue(): zzbpm = zzbpm(typeUrl.substringAfterLast('/'), typeUrl, zzbpn.zzb(value), null, null)

    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.typeUrl, Fields.value),
      { Payload(it[Fields.typeUrl] as String? ?: "", it[Fields.value] as ByteArray? ?: byteArrayOf()) },
    )
  }

  /** A home object: its id, name and types. */
  class Entity(val objectId: String? = null, val name: String? = null, val objectTypesList: List<String> = emptyList()) :
    FieldsStruct(mapOf(Fields.objectId to objectId, Fields.objectName to name, Fields.objectTypesList to objectTypesList)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    @Suppress("UNCHECKED_CAST")
    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.objectId, Fields.objectName, Fields.objectTypesList),
      { Entity(it[Fields.objectId] as String?, it[Fields.objectName] as String?, it[Fields.objectTypesList] as List<String>) },
    )
  }

  /** The structure and room an item's object was in when it happened. */
  class Metadata(val structure: Entity? = null, val room: Entity? = null) :
    FieldsStruct(mapOf(Fields.structure to structure, Fields.room to room)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.structure, Fields.room),
      { Metadata(it[Fields.structure] as Entity?, it[Fields.room] as Entity?) },
    )
  }

  /** A trait's state after a change, and before it when known. */
  class StateChange(stateValue: Payload? = null, previousStateValue: Payload? = null) :
    FieldsStruct(mapOf(Fields.state to stateValue, Fields.previousState to previousStateValue)) {
    val state: zzbpm? = stateValue?.toValue()
    val previousState: zzbpm? = previousStateValue?.toValue()

    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.state, Fields.previousState),
      { StateChange(it[Fields.state] as Payload?, it[Fields.previousState] as Payload?) },
    )
  }

  /** What happened to an object: an event it sent or a change of one of its traits. */
  class HistoryItem(
    val id: String? = null,
    val timestamp: Instant? = null,
    val entity: Entity? = null,
    eventValue: Payload? = null,
    val traitStateChange: StateChange? = null,
    val metadata: Metadata? = null,
  ) :
    FieldsStruct(
      mapOf(
        Fields.id to id,
        Fields.timestamp to timestamp?.toEpochMilli(),
        Fields.entity to entity,
        Fields.event to eventValue,
        Fields.traitStateChange to traitStateChange,
        Fields.metadata to metadata,
      )
    ) {
    val event: zzbpm? = eventValue?.toValue()

    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.id, Fields.timestamp, Fields.entity, Fields.event, Fields.traitStateChange, Fields.metadata),
      {
        HistoryItem(
          it[Fields.id] as String?,
          (it[Fields.timestamp] as Long?)?.let(Instant::ofEpochMilli),
          it[Fields.entity] as Entity?,
          it[Fields.event] as Payload?,
          it[Fields.traitStateChange] as StateChange?,
          it[Fields.metadata] as Metadata?,
        )
      },
    )
  }

  /** Lists the filters the home's history can be read with, by event type. */
  @HomeExperimentalGenericApi
  object GetFiltersCommand : FieldsCommand(ID, "GetFiltersCommand", listOf(), listOf(Fields.filterSchemasList)) {
    @Suppress("UNCHECKED_CAST")
    class ResponseParser :
      FieldsResponseParser<List<FilterSchema>>(listOf(Fields.filterSchemasList), { it[Fields.filterSchemasList] as List<FilterSchema> })
  }

  /** Reads a page of the history items that [Fields.filter] selects, newest first. */
  @HomeExperimentalGenericApi
  object GetHistoryCommand :
    FieldsCommand(ID, "GetHistoryCommand", listOf(Fields.filter, Fields.pageSize, Fields.pageToken), listOf(Fields.historyItemsList, Fields.nextPageToken)) {
    class RequestPayload(filter: String, pageSize: Int, pageToken: ByteArray?) :
      FieldsPayload(listOf(Fields.filter, Fields.pageSize, Fields.pageToken), Fields.filter to filter, Fields.pageSize to pageSize, Fields.pageToken to pageToken)

    class GetHistoryResponse(val historyItemsList: List<HistoryItem>, val nextPageToken: zzbql?)

    @Suppress("UNCHECKED_CAST")
    class ResponseParser :
      FieldsResponseParser<GetHistoryResponse>(
        listOf(Fields.historyItemsList, Fields.nextPageToken),
        {
          GetHistoryResponse(
            it[Fields.historyItemsList] as List<HistoryItem>,
            (it[Fields.nextPageToken] as ByteArray?)?.let { token -> zzbql.zzm(token, 0, token.size) },
          )
        },
      )
  }

  /** Deletes the history of a device or of event types. */
  @HomeExperimentalGenericApi
  object DeleteHistoryCommand :
    FieldsCommand(ID, "DeleteHistoryCommand", listOf(Fields.structureIdsList, Fields.deviceId, Fields.eventTypeIdsList), listOf()) {
    class RequestPayload(structureIds: List<String>, deviceId: String?, eventTypeIds: List<String>) :
      FieldsPayload(
        listOf(Fields.structureIdsList, Fields.deviceId, Fields.eventTypeIdsList),
        Fields.structureIdsList to structureIds,
        Fields.deviceId to deviceId,
        Fields.eventTypeIdsList to eventTypeIds,
      )
  }

  companion object {
    const val ID = "home.platform.traits.HomeHistoryTrait"
  }
}
