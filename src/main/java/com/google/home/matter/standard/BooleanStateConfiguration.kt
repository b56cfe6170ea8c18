/*
 * Exposes the BooleanStateConfiguration cluster as an updatable trait: attribute metadata, two
 * event types and a factory over the values in BooleanStateConfigurationTrait. Updatable ties
 * update to BooleanStateConfigurationTrait.MutableAttributes, the editable form of the attributes.
 * Each event class wraps a decoded payload, forwards its fields by delegation and converts the raw
 * timestamp. Its companion pairs that constructor with the payload adapter and event id. The
 * trait's companion bundles all of this into one TraitFactory, together with the three bitmap
 * adapters and the implementation constructor.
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

/** The Matter cluster BooleanStateConfiguration as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface BooleanStateConfiguration : MatterTrait, BooleanStateConfigurationTrait.Attributes, Updatable<BooleanStateConfiguration, BooleanStateConfigurationTrait.MutableAttributes> {
  override val factory: TraitFactory<BooleanStateConfiguration>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Per-attribute metadata. The eight cluster-specific attributes at tags 0x0 to 0x7 are all
   * nullable, the global ones from 0xfff8 up are not, and only the three id lists are list-valued.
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
    currentSensitivityLevel("currentSensitivityLevel", 0x0u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    supportedSensitivityLevels("supportedSensitivityLevels", 0x1u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    defaultSensitivityLevel("defaultSensitivityLevel", 0x2u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * Type names such as AlarmModeBitmap and SensorFaultBitmap equal the keys of the bitmap
     * adapter map in the companion below.
     */
    alarmsActive("alarmsActive", 0x3u, "AlarmModeBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    alarmsSuppressed("alarmsSuppressed", 0x4u, "AlarmModeBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    alarmsEnabled("alarmsEnabled", 0x5u, "AlarmModeBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    alarmsSupported("alarmsSupported", 0x6u, "AlarmModeBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    sensorFault("sensorFault", 0x7u, "SensorFaultBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = BooleanStateConfigurationAttributeStructDescriptor()
    }
  }


  /**
   * Event for a change of active or suppressed alarms; both fields are forwarded from data.
   */
  class AlarmsStateChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BooleanStateConfigurationTrait.AlarmsStateChanged,
  ) : Event, BooleanStateConfigurationTrait.AlarmsStateChanged by data {
    override val eventId: String = BooleanStateConfigurationTrait.AlarmsStateChangedImpl.id.toString()

    /**
     * The raw timestamp is read as epoch milliseconds.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "AlarmsStateChangedEvent($eventName, $timestamp, $data)"

    /**
     * Field metadata for the event payload; tags 0x0 and 0x1 match those read and written by
     * AlarmsStateChangedImpl.Adapter.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      alarmsActive("alarmsActive", 0x0u, "AlarmModeBitmap", Type.Bitmap, false, true),
      alarmsSuppressed("alarmsSuppressed", 0x1u, "AlarmModeBitmap", Type.Bitmap, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The casts allow null, so a missing entry leaves that bitmap null instead of failing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              BooleanStateConfigurationTrait.AlarmsStateChangedImpl(fields[alarmsActive] as BooleanStateConfigurationTrait.AlarmModeBitmap?, fields[alarmsSuppressed] as BooleanStateConfigurationTrait.AlarmModeBitmap?)
          }
      }
    }

    /**
     * Binds the event name and id to the payload adapter and to this class's constructor.
     */
    companion object :
      EventFactory<AlarmsStateChangedEvent>(
        MatterEventFactory(BooleanStateConfigurationTrait.AlarmsStateChangedImpl.id, "AlarmsStateChanged", BooleanStateConfigurationTrait.AlarmsStateChangedImpl.Adapter, ::AlarmsStateChangedEvent)
      )
  }

  /**
   * Event carrying a sensor fault bitmap, built the same way as AlarmsStateChangedEvent.
   */
  class SensorFaultEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: BooleanStateConfigurationTrait.SensorFault,
  ) : Event, BooleanStateConfigurationTrait.SensorFault by data {
    /**
     * The id text comes from SensorFaultImpl's scoped event id, which is event 0x1 of this
     * cluster.
     */
    override val eventId: String = BooleanStateConfigurationTrait.SensorFaultImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SensorFaultEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      sensorFault("sensorFault", 0x0u, "SensorFaultBitmap", Type.Bitmap, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing sensorFault entry yields a null field, since the cast allows null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              BooleanStateConfigurationTrait.SensorFaultImpl(fields[sensorFault] as BooleanStateConfigurationTrait.SensorFaultBitmap?)
          }
      }
    }

    companion object :
      EventFactory<SensorFaultEvent>(
        MatterEventFactory(BooleanStateConfigurationTrait.SensorFaultImpl.id, "SensorFault", BooleanStateConfigurationTrait.SensorFaultImpl.Adapter, ::SensorFaultEvent)
      )
  }

  /**
   * Arguments in order: cluster id, attribute adapter, attribute metadata, an empty map, bitmap
   * adapters by type name, the implementation constructor, event factories by name and another
   * empty map.
   */
  companion object :
    TraitFactory<BooleanStateConfiguration>(
      MatterTraitFactory(
        BooleanStateConfigurationTrait.id,
        BooleanStateConfigurationTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("AlarmModeBitmap" to BooleanStateConfigurationTrait.AlarmModeBitmap.adapter, "SensorFaultBitmap" to BooleanStateConfigurationTrait.SensorFaultBitmap.adapter, "Feature" to BooleanStateConfigurationTrait.Feature.adapter),
        ::BooleanStateConfigurationImpl,
        mapOf("AlarmsStateChanged" to AlarmsStateChangedEvent, "SensorFault" to SensorFaultEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the entries; an unknown tag or name gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "BooleanStateConfiguration"
  }
}
