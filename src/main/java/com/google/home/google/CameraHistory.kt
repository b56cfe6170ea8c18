/*
 * Exposes the CameraHistory trait to the home API by combining MatterTrait with the attribute
 * values from CameraHistoryTrait.Attributes. The companion TraitFactory passes one
 * MatterTraitFactory everything it needs: the cluster id, the attribute adapter, the Attribute
 * field table, the enum and bitmap adapters, the CameraHistoryImpl constructor and the two event
 * factories. Each event class wraps a decoded payload struct, delegates its fields to it, and adds
 * the envelope values: name, importance, number and time. Lookups by tag and by name both scan
 * Attribute.entries, so that enum ties wire tags to field names for the whole trait.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Google trait CameraHistory: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface CameraHistory : MatterTrait, CameraHistoryTrait.Attributes {
  /**
   * Points every instance at the companion, the same object that holds the constructor reference
   * and the attribute table.
   */
  override val factory: TraitFactory<CameraHistory>
    get() = Companion

  /**
   * Has no body here, so each implementation decides which Attribute entries it reports.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Each entry binds a wire tag to a field name, type name, type and list flag. The entries list
   * is handed to MatterTraitFactory and searched by both lookups in the companion. No entry has
   * tag 0xfffa, so a lookup for that tag returns null.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * Tags 0x0 to 0x4 are the only nullable entries. CameraHistoryTrait's read adapter adds one of
     * these tags to attributeList only when its string is present and non-null.
     */
    previewUrlTemplate("previewUrlTemplate", 0x0u, "String", Type.String, false, NoOpDescriptor, true),
    thumbnailUrlTemplate("thumbnailUrlTemplate", 0x1u, "String", Type.String, false, NoOpDescriptor, true),
    mp4DownloadUrlTemplate("mp4DownloadUrlTemplate", 0x2u, "String", Type.String, false, NoOpDescriptor, true),
    dashManifestUrlTemplate("dashManifestUrlTemplate", 0x3u, "String", Type.String, false, NoOpDescriptor, true),
    hlsMasterPlaylistUrlTemplate("hlsMasterPlaylistUrlTemplate", 0x4u, "String", Type.String, false, NoOpDescriptor, true),
    /**
     * The three list entries set isList, so their values are List<UInt>. They, featureMap and
     * clusterRevision are not nullable.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName "Feature" is the same key used in the bitmap adapter map passed to
     * MatterTraitFactory below.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * CameraHistoryTrait.Attributes.descriptor returns this same object, so every attribute
       * snapshot shares one descriptor.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = CameraHistoryAttributeStructDescriptor()
    }
  }


  /**
   * Wraps a CameraHistoryDeletion payload with event metadata; the interface is delegated to data.
   * The payload has no fields, so the event carries only its name, importance, number and time.
   */
  class CameraHistoryDeletionEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraHistoryTrait.CameraHistoryDeletion,
  ) : Event, CameraHistoryTrait.CameraHistoryDeletion by data {
    /**
     * The text form of the ScopedEventId with event number 0x0 under the trait's cluster id.
     */
    override val eventId: String = CameraHistoryTrait.CameraHistoryDeletionImpl.id.toString()

    /**
     * The raw value is read as epoch milliseconds; for example, 1500 becomes an Instant 1.5
     * seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Prints the converted Instant, not the raw long passed to the constructor.
     */
    override fun toString(): String = "CameraHistoryDeletionEvent($eventName, $timestamp, $data)"

    /**
     * Has no entries, so the field map below is empty and toStruct ignores its input. toStruct
     * always returns a new empty deletion struct.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraHistoryTrait.CameraHistoryDeletionImpl()
          }
      }
    }

    /**
     * Payloads are decoded with CameraHistoryDeletionImpl.Adapter, and events are built through
     * the constructor reference. That reference fixes the argument order as name, timestamp,
     * importance, number, data.
     */
    companion object :
      EventFactory<CameraHistoryDeletionEvent>(
        MatterEventFactory(CameraHistoryTrait.CameraHistoryDeletionImpl.id, "CameraHistoryDeletion", CameraHistoryTrait.CameraHistoryDeletionImpl.Adapter, ::CameraHistoryDeletionEvent)
      )
  }

  /**
   * Same shape as the deletion event, but its payload has seven nullable fields, all read through
   * delegation to data.
   */
  class HistoryItemEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraHistoryTrait.HistoryItem,
  ) : Event, CameraHistoryTrait.HistoryItem by data {
    /**
     * Built from the ScopedEventId with event number 0x1.
     */
    override val eventId: String = CameraHistoryTrait.HistoryItemImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "HistoryItemEvent($eventName, $timestamp, $data)"

    /**
     * Tags 0x0 to 0x6 must agree with HistoryItem.getFieldValueById and with the tags
     * HistoryItemImpl.Adapter reads and writes. All seven are nullable, and eventTracks and
     * captions are lists of structs.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      sessionId("sessionId", 0x0u, "String", Type.String, false, true),
      startTimestampMillis("startTimestampMillis", 0x1u, "ULong", Type.ULong, false, true),
      endTimestampMillis("endTimestampMillis", 0x2u, "ULong", Type.ULong, false, true),
      eventTracks("eventTracks", 0x3u, "EventTrack", Type.Struct, true, true),
      mediaUrl("mediaUrl", 0x4u, "MediaUrl", Type.Struct, false, true),
      captions("captions", 0x5u, "Caption", Type.Struct, true, true),
      sessionState("sessionState", 0x6u, "SessionState", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Looks each value up by its enum entry, and a missing key yields null. A value of the
            // wrong type fails its cast with ClassCastException. The list casts are unchecked, so
            // a wrong element type shows up only when an element is used.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraHistoryTrait.HistoryItemImpl(fields[sessionId] as String?, fields[startTimestampMillis] as ULong?, fields[endTimestampMillis] as ULong?, fields[eventTracks] as List<CameraHistoryTrait.EventTrack>?, fields[mediaUrl] as CameraHistoryTrait.MediaUrl?, fields[captions] as List<CameraHistoryTrait.Caption>?, fields[sessionState] as CameraHistoryTrait.SessionState?)
          }
      }
    }

    companion object :
      EventFactory<HistoryItemEvent>(
        MatterEventFactory(CameraHistoryTrait.HistoryItemImpl.id, "HistoryItem", CameraHistoryTrait.HistoryItemImpl.Adapter, ::HistoryItemEvent)
      )
  }

  /**
   * Registers the trait. Enum adapters are keyed by the type names EventType and SessionState, the
   * bitmap adapter by Feature, and the events by the same names their own factories use. The final
   * argument is an empty map.
   */
  companion object :
    TraitFactory<CameraHistory>(
      MatterTraitFactory(
        CameraHistoryTrait.id,
        CameraHistoryTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("EventType" to CameraHistoryTrait.EventType.adapter, "SessionState" to CameraHistoryTrait.SessionState.adapter),
        mapOf("Feature" to CameraHistoryTrait.Feature.adapter),
        ::CameraHistoryImpl,
        mapOf("CameraHistoryDeletion" to CameraHistoryDeletionEvent, "HistoryItem" to HistoryItemEvent),
        emptyMap(),
      )
    ) {
    /**
     * Scans the ten entries in order; a tag that matches none gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches the exact camelCase fieldName. The capitalized names passed to the payload reader,
     * such as "PreviewUrlTemplate", return null here.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "CameraHistory"
  }
}
