/*
 * Describes how the home-briefs trait's values map to tagged fields. One Fields enum gives every
 * tag and type, and each struct class pairs a constructor that maps its values to Fields entries
 * with a companion Adapter that rebuilds it from the parsed field map. The trait has no
 * attributes, so decoding always yields an empty object. Its one command sends a briefing index
 * and an optional page token, and reads back a page of briefs and the next token.
 */
package com.google.home.google

import com.google.home.Descriptor
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import java.time.Instant

/**
 * The platform trait of the briefs summing up what happened in a home. No public specification gives
 * its id, command ids or field tags: the id follows [AssistantFulfillmentTrait.ID]'s form, the
 * command id is [ID], "." and the command's name, fields are numbered from 1 in the order their
 * reader reads them, and times are milliseconds since the epoch.
 */
@OptIn(HomeExperimentalGenericApi::class)
class HomeBriefsTrait internal constructor() {
  /**
   * No attributes are modeled, so both directions of this codec are fixed.
   */
  interface Attributes {
    companion object : Parser<Attributes> {
      /**
       * Ignores the bytes it is given, so whatever is reported decodes to an attribute-less
       * object.
       */
      override fun parseFrom(byteArray: ByteArray): Attributes = AttributesImpl()

      /**
       * Encodes to zero bytes, and parseFrom turns that back into the same empty object, so a
       * round trip holds.
       */
      override fun encode(payload: Attributes): ByteArray = byteArrayOf()
    }
  }

  class AttributesImpl : Attributes

  /**
   * Tags repeat across entries because each tag need only be unique inside the message that lists
   * it: id, sessionId, text, index and homeBriefsList all use 1. Each Adapter, payload and parser
   * is handed only its own entries.
   */
  enum class Fields(
    override val tag: UInt,
    override val typeEnum: Type,
    override val isList: Boolean = false,
    private val struct: () -> Descriptor = { NoOpDescriptor },
  ) : MessageField {
    id(1u, Type.String),
    body(2u, Type.String),
    generateTime(3u, Type.Long),
    keyCameraEventsList(4u, Type.Struct, true, { CameraEvent }),
    localizedBodiesList(5u, Type.Struct, true, { LocalizedBody }),
    sessionId(1u, Type.String),
    entityObjectId(2u, Type.String),
    startTime(3u, Type.Long),
    endTime(4u, Type.Long),
    previewUrl(5u, Type.String),
    thumbnailUrl(6u, Type.String),
    text(1u, Type.String),
    languageCode(2u, Type.String),
    index(1u, Type.Int),
    pageToken(2u, Type.String),
    homeBriefsList(1u, Type.Struct, true, { HomeBrief }),
    nextPageToken(2u, Type.String);

    // Builds the descriptor on each read instead of storing it. The Adapter objects list Fields
    // entries, so this keeps them from being initialized while the enum itself is.
    override val descriptor: Descriptor
      get() = struct()
  }

  /**
   * A brief's generateTime crosses the wire as whole epoch milliseconds. An Instant 1.5 ms after
   * the epoch encodes as 1 and decodes back as 1 ms, losing the sub-millisecond part.
   */
  class HomeBrief(
    val id: String? = null,
    val body: String? = null,
    val generateTime: Instant? = null,
    val keyCameraEventsList: List<CameraEvent> = emptyList(),
    val localizedBodiesList: List<LocalizedBody> = emptyList(),
  ) :
    FieldsStruct(
      mapOf(
        Fields.id to id,
        Fields.body to body,
        Fields.generateTime to generateTime?.toEpochMilli(),
        Fields.keyCameraEventsList to keyCameraEventsList,
        Fields.localizedBodiesList to localizedBodiesList,
      )
    ) {
    /**
     * Returns the companion, so anything holding a brief reaches its field list and reader.
     */
    override val descriptor: StructDescriptor
      get() = Adapter

    /**
     * Needed because the list fields are cast to generic List types, which the runtime cannot
     * check.
     */
    @Suppress("UNCHECKED_CAST")
    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.id, Fields.body, Fields.generateTime, Fields.keyCameraEventsList, Fields.localizedBodiesList),
      {
        /**
         * Rebuilds a brief from the map keyed by Fields. The list casts expect a list, possibly
         * empty, for each list field, while the scalar fields may be null.
         */
        HomeBrief(
          it[Fields.id] as String?,
          it[Fields.body] as String?,
          (it[Fields.generateTime] as Long?)?.let(Instant::ofEpochMilli),
          it[Fields.keyCameraEventsList] as List<CameraEvent>,
          it[Fields.localizedBodiesList] as List<LocalizedBody>,
        )
      },
    )
  }

  /** A camera event the brief tells of. */
  class CameraEvent(
    val sessionId: String? = null,
    val entityObjectId: String? = null,
    val startTime: Instant? = null,
    val endTime: Instant? = null,
    val previewUrl: String? = null,
    val thumbnailUrl: String? = null,
  ) :
    FieldsStruct(
      mapOf(
        Fields.sessionId to sessionId,
        Fields.entityObjectId to entityObjectId,
        Fields.startTime to startTime?.toEpochMilli(),
        Fields.endTime to endTime?.toEpochMilli(),
        Fields.previewUrl to previewUrl,
        Fields.thumbnailUrl to thumbnailUrl,
      )
    ) {
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.sessionId, Fields.entityObjectId, Fields.startTime, Fields.endTime, Fields.previewUrl, Fields.thumbnailUrl),
      {
        /**
         * Start and end times convert back from epoch milliseconds independently, so an event may
         * carry one without the other.
         */
        CameraEvent(
          it[Fields.sessionId] as String?,
          it[Fields.entityObjectId] as String?,
          (it[Fields.startTime] as Long?)?.let(Instant::ofEpochMilli),
          (it[Fields.endTime] as Long?)?.let(Instant::ofEpochMilli),
          it[Fields.previewUrl] as String?,
          it[Fields.thumbnailUrl] as String?,
        )
      },
    )
  }

  /** The brief's body in one language; a field not sent reads as empty. */
  class LocalizedBody(val text: String = "", val languageCode: String = "") :
    FieldsStruct(mapOf(Fields.text to text, Fields.languageCode to languageCode)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    /**
     * A missing text or language code becomes an empty string, so an absent field and one sent
     * empty read alike.
     */
    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.text, Fields.languageCode),
      { LocalizedBody(it[Fields.text] as String? ?: "", it[Fields.languageCode] as String? ?: "") },
    )
  }

  /** Lists a page of the briefs of the home's [Fields.index]th briefing. */
  @HomeExperimentalGenericApi
  object ListHomeBriefsCommand :
    FieldsCommand(ID, "ListHomeBriefsCommand", listOf(Fields.index, Fields.pageToken), listOf(Fields.homeBriefsList, Fields.nextPageToken)) {
    /**
     * Omit the page token to ask for the first page; a later page takes the token from the
     * previous response.
     */
    class RequestPayload(index: Int, pageToken: String? = null) :
      FieldsPayload(listOf(Fields.index, Fields.pageToken), Fields.index to index, Fields.pageToken to pageToken)

    /**
     * Holds one page; its nextPageToken is what a caller passes as pageToken on the following
     * request.
     */
    class ListHomeBriefsResponse(val homeBriefsList: List<HomeBrief>, val nextPageToken: String?)

    /**
     * Reads the same two response fields named in the FieldsCommand declaration, casting the brief
     * list unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    class ResponseParser :
      FieldsResponseParser<ListHomeBriefsResponse>(
        listOf(Fields.homeBriefsList, Fields.nextPageToken),
        { ListHomeBriefsResponse(it[Fields.homeBriefsList] as List<HomeBrief>, it[Fields.nextPageToken] as String?) },
      )
  }

  companion object {
    /**
     * Also passed to FieldsCommand as the trait part of the command id.
     */
    const val ID = "home.platform.traits.HomeBriefsTrait"
  }
}
