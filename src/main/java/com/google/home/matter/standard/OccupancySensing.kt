/*
 * Describes the occupancy sensing cluster as a trait that can also be updated. The Attribute enum
 * lists each attribute's wire tag, type name, type kind and nullability. OccupancyChangedEvent
 * wraps a decoded OccupancyChanged payload together with its event metadata. The companion factory
 * joins the cluster id, the attributes adapter, the enum and bitmap adapters keyed by type name,
 * the implementation constructor, and the event factory keyed by event name. Writes go through
 * OccupancySensingTrait.MutableAttributes, which the Updatable supertype names as the mutable
 * view. Lookups by tag or by name scan the same Attribute entries.
 */
package com.google.home.matter.standard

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

/** The Matter cluster OccupancySensing as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface OccupancySensing : MatterTrait, OccupancySensingTrait.Attributes, Updatable<OccupancySensing, OccupancySensingTrait.MutableAttributes> {
  /**
   * All instances share the companion as their factory.
   */
  override val factory: TraitFactory<OccupancySensing>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Tags fall in groups: 0x0 to 0x4 for general state; 0x10 to 0x12, 0x20 to 0x22 and 0x30 to 0x32
   * for the three sensor kinds; and 0xfff8 upward for the five global attributes, which alone are
   * non-nullable.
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
    occupancy("occupancy", 0x0u, "OccupancyBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    occupancySensorType("occupancySensorType", 0x1u, "OccupancySensorTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    occupancySensorTypeBitmap("occupancySensorTypeBitmap", 0x2u, "OccupancySensorTypeBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    holdTime("holdTime", 0x3u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    /**
     * The only struct-typed attribute; its type name is in neither adapter map of the factory, and
     * the trait's attribute reader decodes it with HoldTimeLimitsStruct.Adapter registered for tag
     * 0x4.
     */
    holdTimeLimits("holdTimeLimits", 0x4u, "HoldTimeLimitsStruct", Type.Struct, false, NoOpDescriptor, true),
    pirOccupiedToUnoccupiedDelay("pirOccupiedToUnoccupiedDelay", 0x10u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    pirUnoccupiedToOccupiedDelay("pirUnoccupiedToOccupiedDelay", 0x11u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    pirUnoccupiedToOccupiedThreshold("pirUnoccupiedToOccupiedThreshold", 0x12u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    ultrasonicOccupiedToUnoccupiedDelay("ultrasonicOccupiedToUnoccupiedDelay", 0x20u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    ultrasonicUnoccupiedToOccupiedDelay("ultrasonicUnoccupiedToOccupiedDelay", 0x21u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    ultrasonicUnoccupiedToOccupiedThreshold("ultrasonicUnoccupiedToOccupiedThreshold", 0x22u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    physicalContactOccupiedToUnoccupiedDelay("physicalContactOccupiedToUnoccupiedDelay", 0x30u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    physicalContactUnoccupiedToOccupiedDelay("physicalContactUnoccupiedToOccupiedDelay", 0x31u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    physicalContactUnoccupiedToOccupiedThreshold("physicalContactUnoccupiedToOccupiedThreshold", 0x32u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = OccupancySensingAttributeStructDescriptor()
    }
  }


  /**
   * Pairs the event's name, importance, number and timestamp with the decoded payload; every
   * OccupancyChanged member is delegated to data, so occupancy reads straight through to it.
   */
  class OccupancyChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OccupancySensingTrait.OccupancyChanged,
  ) : Event, OccupancySensingTrait.OccupancyChanged by data {
    /**
     * Derived from the cluster-scoped event id (cluster 0x406, event 0x0) rather than passed in,
     * so every instance has the same eventId.
     */
    override val eventId: String = OccupancySensingTrait.OccupancyChangedImpl.id.toString()

    /**
     * The raw timestamp is taken as milliseconds since the epoch; 1500 becomes an Instant 1.5
     * seconds after it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Prints the converted Instant, not the raw milliseconds.
     */
    override fun toString(): String = "OccupancyChangedEvent($eventName, $timestamp, $data)"

    /**
     * Field table of the event payload, whose one field is occupancy at tag 0x0.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      occupancy("occupancy", 0x0u, "OccupancyBitmap", Type.Bitmap, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Rebuilds the payload from a field map. A missing occupancy key gives null, which the
            // nullable cast accepts, while a value of any other type makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OccupancySensingTrait.OccupancyChangedImpl(fields[occupancy] as OccupancySensingTrait.OccupancyBitmap?)
          }
      }
    }

    /**
     * Registers the event under the name OccupancyChanged with its scoped id, its payload adapter
     * and this class's constructor; the name must match the key used in the trait factory's event
     * map.
     */
    companion object :
      EventFactory<OccupancyChangedEvent>(
        MatterEventFactory(OccupancySensingTrait.OccupancyChangedImpl.id, "OccupancyChanged", OccupancySensingTrait.OccupancyChangedImpl.Adapter, ::OccupancyChangedEvent)
      )
  }

  /**
   * Enum adapters and bitmap adapters are split by the type kind of the attributes that use them:
   * OccupancySensorTypeEnum is an enum, while OccupancyBitmap, OccupancySensorTypeBitmap and
   * Feature are bitmaps. The event map's key must equal the name given to the event's own factory.
   */
  companion object :
    TraitFactory<OccupancySensing>(
      MatterTraitFactory(
        OccupancySensingTrait.id,
        OccupancySensingTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("OccupancySensorTypeEnum" to OccupancySensingTrait.OccupancySensorTypeEnum.adapter),
        mapOf("OccupancyBitmap" to OccupancySensingTrait.OccupancyBitmap.adapter, "OccupancySensorTypeBitmap" to OccupancySensingTrait.OccupancySensorTypeBitmap.adapter, "Feature" to OccupancySensingTrait.Feature.adapter),
        ::OccupancySensingImpl,
        mapOf("OccupancyChanged" to OccupancyChangedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Tags are unique, so the first match is the only one; 0x12u gives
     * pirUnoccupiedToOccupiedThreshold, and 0x5u, which no entry uses, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Case-sensitive match on fieldName, so "holdTime" is found and "HoldTime" is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "OccupancySensing"
  }
}
