/*
 * Describes the ExtendedAirQuality trait to the generic Home API: its attributes and their tags
 * and types, how its two events are built, and how the trait as a whole is created. The companion
 * factory hands MatterTraitFactory the attribute adapter, the enum and bitmap adapters keyed by
 * type name, the ExtendedAirQualityImpl constructor and the two event factories keyed by event
 * name. Decoding a trait therefore goes through ExtendedAirQualityTrait.Attributes.Adapter and
 * ends in an ExtendedAirQualityImpl. Each event class wraps a decoded struct from
 * ExtendedAirQualityTrait and exposes its fields by delegation. The tags in the enums here must
 * match the tags used by the adapters and getFieldValueById in ExtendedAirQualityTrait.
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

/** The Google trait ExtendedAirQuality: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ExtendedAirQuality : MatterTrait, ExtendedAirQualityTrait.Attributes {
  /**
   * Every instance returns the same companion object, so all ExtendedAirQuality values share one
   * factory.
   */
  override val factory: TraitFactory<ExtendedAirQuality>
    get() = Companion

  /**
   * ExtendedAirQualityImpl answers this by looking up the attribute's tag in attributeList.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Each entry ties a field name to the tag used on the wire. The tags must agree with
   * Attributes.getFieldValueById and with the tags that ExtendedAirQualityTrait.Attributes.Adapter
   * reads and writes. isNullable is true only for the eight measurement entries, and isList is
   * true only for the three list entries.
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
    measuredValue("measuredValue", 0x0u, "Int", Type.Int, false, NoOpDescriptor, true),
    indoorMeasuredValue("indoorMeasuredValue", 0x1u, "Int", Type.Int, false, NoOpDescriptor, true),
    outdoorMeasuredValue("outdoorMeasuredValue", 0x2u, "Int", Type.Int, false, NoOpDescriptor, true),
    /**
     * The type name AirQualityLevel is the key under which the companion registers the enum
     * adapter for this type.
     */
    indoorAirQuality("indoorAirQuality", 0x3u, "AirQualityLevel", Type.Enum, false, NoOpDescriptor, true),
    outdoorAirQuality("outdoorAirQuality", 0x4u, "AirQualityLevel", Type.Enum, false, NoOpDescriptor, true),
    minMeasuredValue("minMeasuredValue", 0x5u, "Int", Type.Int, false, NoOpDescriptor, true),
    maxMeasuredValue("maxMeasuredValue", 0x6u, "Int", Type.Int, false, NoOpDescriptor, true),
    tolerance("tolerance", 0x7u, "Int", Type.Int, false, NoOpDescriptor, true),
    /**
     * The global entries skip 0xfffa, so getAttributeById(0xfffau) finds nothing and returns null.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * Its type name Feature is the key of the bitmap adapter map passed to MatterTraitFactory.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Attributes.descriptor returns this descriptor for every attribute struct.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ExtendedAirQualityAttributeStructDescriptor()
    }
  }


  /**
   * Wraps a decoded AirQuality struct as an event. Delegation makes priority, triggeredDeviceId,
   * levelValue and location readable on the event itself.
   */
  class AirQualityEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedAirQualityTrait.AirQuality,
  ) : Event, ExtendedAirQualityTrait.AirQuality by data {
    override val eventId: String = ExtendedAirQualityTrait.AirQualityImpl.id.toString()

    /**
     * The raw timestamp is read as milliseconds since the epoch, so 1500 becomes an Instant one
     * and a half seconds after it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the wrapped struct itself, so generic readers see the same values as the delegated
     * properties.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "AirQualityEvent($eventName, $timestamp, $data)"

    /**
     * Tags here must match those read by AirQualityImpl.Adapter and answered by
     * AirQuality.getFieldValueById.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      priority("priority", 0x0u, "Int", Type.Int, false, true),
      triggeredDeviceId("triggeredDeviceId", 0x1u, "String", Type.String, false, true),
      levelValue("levelValue", 0x2u, "AirQualityLevel", Type.Enum, false, true),
      location("location", 0x3u, "MeasurementLocation", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A field missing from the map yields null, and a value of the wrong type makes its
            // cast throw ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedAirQualityTrait.AirQualityImpl(fields[priority] as Int?, fields[triggeredDeviceId] as String?, fields[levelValue] as ExtendedAirQualityTrait.AirQualityLevel?, fields[location] as ExtendedAirQualityTrait.MeasurementLocation?)
          }
      }
    }

    /**
     * The name AirQuality is also the key of this factory in the trait's event map. The
     * constructor reference relies on the parameter order eventName, timestamp, importance,
     * number, data.
     */
    companion object :
      EventFactory<AirQualityEvent>(
        MatterEventFactory(ExtendedAirQualityTrait.AirQualityImpl.id, "AirQuality", ExtendedAirQualityTrait.AirQualityImpl.Adapter, ::AirQualityEvent)
      )
  }

  class AirQualitySensorErrorEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedAirQualityTrait.AirQualitySensorError,
  ) : Event, ExtendedAirQualityTrait.AirQualitySensorError by data {
    override val eventId: String = ExtendedAirQualityTrait.AirQualitySensorErrorImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "AirQualitySensorErrorEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      priority("priority", 0x0u, "Int", Type.Int, false, true),
      errorCode("errorCode", 0x1u, "String", Type.String, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Same rules as the AirQuality descriptor: absent fields become null, and mistyped
            // values fail their cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedAirQualityTrait.AirQualitySensorErrorImpl(fields[priority] as Int?, fields[errorCode] as String?)
          }
      }
    }

    companion object :
      EventFactory<AirQualitySensorErrorEvent>(
        MatterEventFactory(ExtendedAirQualityTrait.AirQualitySensorErrorImpl.id, "AirQualitySensorError", ExtendedAirQualityTrait.AirQualitySensorErrorImpl.Adapter, ::AirQualitySensorErrorEvent)
      )
  }

  companion object :
    TraitFactory<ExtendedAirQuality>(
      MatterTraitFactory(
        ExtendedAirQualityTrait.id,
        ExtendedAirQualityTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AirQualityLevel" to ExtendedAirQualityTrait.AirQualityLevel.adapter, "MeasurementLocation" to ExtendedAirQualityTrait.MeasurementLocation.adapter),
        mapOf("Feature" to ExtendedAirQualityTrait.Feature.adapter),
        ::ExtendedAirQualityImpl,
        mapOf("AirQuality" to AirQualityEvent, "AirQualitySensorError" to AirQualitySensorErrorEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan of the thirteen entries; a tag that is not listed returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, so measuredValue is found, but MeasuredValue, the name the
     * payload reader uses, is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ExtendedAirQuality"
  }
}
