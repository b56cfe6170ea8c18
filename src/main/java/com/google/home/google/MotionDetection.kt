/*
 * Describes one device trait to the generic Home API layer. It covers the trait's nine attributes,
 * its one event and the factory that builds trait objects. The Attribute and EventFields enums map
 * each property name to its wire tag, type name and type kind, and must stay in step with the tag
 * numbers in MotionDetectionTrait. The companion factory passes those entries, the Feature bitmap
 * adapter, the implementation constructor and the event factory to MatterTraitFactory. Each trait
 * instance points back to that factory through `factory`.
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

/** The Google trait MotionDetection: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface MotionDetection : MatterTrait, MotionDetectionTrait.Attributes {
  /**
   * Every instance returns the one shared companion, so any instance leads back to the same id
   * lookups and event factories.
   */
  override val factory: TraitFactory<MotionDetection>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * The tags here must equal the ones MotionDetectionTrait.Attributes reads, writes and returns
   * from getFieldValueById. `isNullable` is true for the four trait attributes (0x0 to 0x3) and
   * false for the five list, bitmap and revision entries. This matches the nullable and non-null
   * property types in Attributes.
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
    motionDetectionTimestampSeconds("motionDetectionTimestampSeconds", 0x0u, "Long", Type.Long, false, NoOpDescriptor, true),
    motionDetectionEventInProgress("motionDetectionEventInProgress", 0x1u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    lastMotionDetectionEventStartTimestampSeconds("lastMotionDetectionEventStartTimestampSeconds", 0x2u, "Long", Type.Long, false, NoOpDescriptor, true),
    lastMotionDetectionEventEndTimestampSeconds("lastMotionDetectionEventEndTimestampSeconds", 0x3u, "Long", Type.Long, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The type name "Feature" is the key that the companion factory's bitmap-adapter map uses, so
     * renaming one side breaks the lookup for this bitmap.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = MotionDetectionAttributeStructDescriptor()
    }
  }


  /**
   * Wraps a decoded MotionDetected payload with event metadata. Delegation to `data` lets callers
   * read the four payload fields directly on the event, and `payload` returns the same object.
   */
  class MotionDetectedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: MotionDetectionTrait.MotionDetected,
  ) : Event, MotionDetectionTrait.MotionDetected by data {
    override val eventId: String = MotionDetectionTrait.MotionDetectedImpl.id.toString()

    /**
     * The raw timestamp is read as epoch milliseconds. For example, 1500 becomes 1.5 seconds after
     * the epoch, not 1500 seconds.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MotionDetectedEvent($eventName, $timestamp, $data)"

    /**
     * Tags 0x0 to 0x3 here must line up with MotionDetectedImpl.Adapter and
     * MotionDetected.getFieldValueById. All four fields are nullable.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      priority("priority", 0x0u, "UInt", Type.UInt, false, true),
      motionDetectionTimestampSeconds("motionDetectionTimestampSeconds", 0x1u, "Long", Type.Long, false, true),
      motionDetectionStartTimestampMillis("motionDetectionStartTimestampMillis", 0x2u, "Long", Type.Long, false, true),
      motionDetectionEndTimestampMillis("motionDetectionEndTimestampMillis", 0x3u, "Long", Type.Long, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A field missing from the map casts to null. A value of the wrong type makes the `as`
            // cast throw ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              MotionDetectionTrait.MotionDetectedImpl(fields[priority] as UInt?, fields[motionDetectionTimestampSeconds] as Long?, fields[motionDetectionStartTimestampMillis] as Long?, fields[motionDetectionEndTimestampMillis] as Long?)
          }
      }
    }

    /**
     * Registers the event under the name "MotionDetected" with the MotionDetectedImpl id and
     * adapter. The constructor reference builds the event object once the payload is decoded.
     */
    companion object :
      EventFactory<MotionDetectedEvent>(
        MatterEventFactory(MotionDetectionTrait.MotionDetectedImpl.id, "MotionDetected", MotionDetectionTrait.MotionDetectedImpl.Adapter, ::MotionDetectedEvent)
      )
  }

  /**
   * The enum-adapter map is empty because no Attribute entry has Type.Enum. The only custom type
   * is the "Feature" bitmap.
   */
  companion object :
    TraitFactory<MotionDetection>(
      MatterTraitFactory(
        MotionDetectionTrait.id,
        MotionDetectionTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to MotionDetectionTrait.MotionDetectionFeature.adapter),
        ::MotionDetectionImpl,
        mapOf("MotionDetected" to MotionDetectedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches the nine entries linearly and returns the first match. Unknown tags, such as
     * 0xfffa, give null. Lookup by name compares against `fieldName` exactly, so it is
     * case-sensitive.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "MotionDetection"
  }
}
