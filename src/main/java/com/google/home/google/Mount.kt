/*
 * Describes the Mount trait to the generic Home API layer through an attribute enum, two event
 * wrappers and a factory. Unlike the other trait interfaces in this package, Mount also implements
 * Updatable over MountTrait.MutableAttributes. The Attribute entries give each property's tag and
 * type name. Three of those type names are keys into the enum-adapter map the factory receives.
 * Each event wrapper pairs a decoded MountTrait payload with event metadata, and the companion
 * factory registers both wrappers by event name.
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

/** The Google trait Mount: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Mount : MatterTrait, MountTrait.Attributes, Updatable<Mount, MountTrait.MutableAttributes> {
  /**
   * Returns the shared companion, so the instance and the factory share one id lookup and one set
   * of event factories.
   */
  override val factory: TraitFactory<Mount>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Four trait attributes use tags 0x0 to 0x3 and are nullable, while the five list, bitmap and
   * revision entries are not. These tags must match the ones MountTrait reads and writes.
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
     * The type names "MountStateEnum", "MountDetectionTypeEnum" and "MountTypeOverrideEnum" must
     * equal the keys of the enum-adapter map in the companion factory. Otherwise that map has no
     * adapter under this attribute's type name.
     */
    mountState("mountState", 0x0u, "MountStateEnum", Type.Enum, false, NoOpDescriptor, true),
    mountDetectionType("mountDetectionType", 0x1u, "MountDetectionTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    mountTypeName("mountTypeName", 0x2u, "String", Type.String, false, NoOpDescriptor, true),
    mountTypeOverride("mountTypeOverride", 0x3u, "MountTypeOverrideEnum", Type.Enum, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = MountAttributeStructDescriptor()
    }
  }


  /**
   * Wraps a DeviceMovedEvent payload. Delegation exposes the payload's members on the event, and
   * `payload` returns the same object.
   */
  class DeviceMovedEventEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: MountTrait.DeviceMovedEvent,
  ) : Event, MountTrait.DeviceMovedEvent by data {
    override val eventId: String = MountTrait.DeviceMovedEventImpl.id.toString()

    /**
     * The raw value is taken as epoch milliseconds, so 2000 becomes two seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "DeviceMovedEventEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The enum has no entries, so this event carries no fields and the descriptor's field map is
       * empty.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The field map is ignored and a new empty payload is always returned, whatever is
            // passed in.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              MountTrait.DeviceMovedEventImpl()
          }
      }
    }

    companion object :
      EventFactory<DeviceMovedEventEvent>(
        MatterEventFactory(MountTrait.DeviceMovedEventImpl.id, "DeviceMovedEvent", MountTrait.DeviceMovedEventImpl.Adapter, ::DeviceMovedEventEvent)
      )
  }

  /**
   * Wraps a MountStateChangeEvent payload. Its three fields reuse the names, tags and type names
   * of the first three attributes.
   */
  class MountStateChangeEventEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: MountTrait.MountStateChangeEvent,
  ) : Event, MountTrait.MountStateChangeEvent by data {
    override val eventId: String = MountTrait.MountStateChangeEventImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MountStateChangeEventEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      mountState("mountState", 0x0u, "MountStateEnum", Type.Enum, false, true),
      mountDetectionType("mountDetectionType", 0x1u, "MountDetectionTypeEnum", Type.Enum, false, true),
      mountTypeName("mountTypeName", 0x2u, "String", Type.String, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Each value is cast to the MountTrait type its field declares. A missing key gives
            // null, and a value of the wrong type makes the cast throw ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              MountTrait.MountStateChangeEventImpl(fields[mountState] as MountTrait.MountStateEnum?, fields[mountDetectionType] as MountTrait.MountDetectionTypeEnum?, fields[mountTypeName] as String?)
          }
      }
    }

    companion object :
      EventFactory<MountStateChangeEventEvent>(
        MatterEventFactory(MountTrait.MountStateChangeEventImpl.id, "MountStateChangeEvent", MountTrait.MountStateChangeEventImpl.Adapter, ::MountStateChangeEventEvent)
      )
  }

  /**
   * Three enum adapters are keyed by the type names used in Attribute and EventFields, and the
   * Feature bitmap adapter is keyed by "Feature". The event map keys are the same names each
   * wrapper's MatterEventFactory is given.
   */
  companion object :
    TraitFactory<Mount>(
      MatterTraitFactory(
        MountTrait.id,
        MountTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("MountDetectionTypeEnum" to MountTrait.MountDetectionTypeEnum.adapter, "MountStateEnum" to MountTrait.MountStateEnum.adapter, "MountTypeOverrideEnum" to MountTrait.MountTypeOverrideEnum.adapter),
        mapOf("Feature" to MountTrait.Feature.adapter),
        ::MountImpl,
        mapOf("DeviceMovedEvent" to DeviceMovedEventEvent, "MountStateChangeEvent" to MountStateChangeEventEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches the nine entries linearly by tag or by exact `fieldName`. The first match wins, and
     * an unknown key gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Mount"
  }
}
