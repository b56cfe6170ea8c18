/*
 * Presents the ElectricalPowerMeasurement cluster as a trait whose attribute values come from
 * ElectricalPowerMeasurementTrait.Attributes, which the interface extends. The Attribute enum
 * gives each attribute its wire tag, field name, type name, list flag and nullability.
 * MeasurementPeriodRangesEvent wraps a decoded MeasurementPeriodRanges payload together with its
 * event metadata. The companion TraitFactory ties the pieces together: the Attributes adapter, the
 * enum and bitmap adapters keyed by type name, the event factory, and the
 * ElectricalPowerMeasurementImpl constructor. The same companion also resolves attributes by tag
 * or by name.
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

/** The Matter cluster ElectricalPowerMeasurement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ElectricalPowerMeasurement : MatterTrait, ElectricalPowerMeasurementTrait.Attributes {
  /**
   * Returns the shared Companion, so every implementation reports the same factory without storing
   * one.
   */
  override val factory: TraitFactory<ElectricalPowerMeasurement>
    get() = Companion

  /**
   * ElectricalPowerMeasurementImpl answers this by looking up the attribute's tag in
   * attributeList.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * The typeName strings double as keys into the companion factory's adapter maps, so
   * "PowerModeEnum" and "Feature" must stay in step with those maps. The measurement attributes
   * 0x0 to 0x12 are nullable; the five global attributes from 0xfff8 up are not. Entry order is
   * also the search order used by getAttributeById and getAttributeByName.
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
    powerMode("powerMode", 0x0u, "PowerModeEnum", Type.Enum, false, NoOpDescriptor, true),
    numberOfMeasurementTypes("numberOfMeasurementTypes", 0x1u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * accuracy, ranges, harmonicCurrents and harmonicPhases are lists of structs, and
     * Attributes.Adapter.read registers a struct adapter for each of their tags.
     */
    accuracy("accuracy", 0x2u, "MeasurementAccuracyStruct", Type.Struct, true, NoOpDescriptor, true),
    ranges("ranges", 0x3u, "MeasurementRangeStruct", Type.Struct, true, NoOpDescriptor, true),
    voltage("voltage", 0x4u, "Long", Type.Long, false, NoOpDescriptor, true),
    activeCurrent("activeCurrent", 0x5u, "Long", Type.Long, false, NoOpDescriptor, true),
    reactiveCurrent("reactiveCurrent", 0x6u, "Long", Type.Long, false, NoOpDescriptor, true),
    apparentCurrent("apparentCurrent", 0x7u, "Long", Type.Long, false, NoOpDescriptor, true),
    activePower("activePower", 0x8u, "Long", Type.Long, false, NoOpDescriptor, true),
    reactivePower("reactivePower", 0x9u, "Long", Type.Long, false, NoOpDescriptor, true),
    apparentPower("apparentPower", 0xau, "Long", Type.Long, false, NoOpDescriptor, true),
    rmsVoltage("rmsVoltage", 0xbu, "Long", Type.Long, false, NoOpDescriptor, true),
    rmsCurrent("rmsCurrent", 0xcu, "Long", Type.Long, false, NoOpDescriptor, true),
    rmsPower("rmsPower", 0xdu, "Long", Type.Long, false, NoOpDescriptor, true),
    frequency("frequency", 0xeu, "Long", Type.Long, false, NoOpDescriptor, true),
    harmonicCurrents("harmonicCurrents", 0xfu, "HarmonicMeasurementStruct", Type.Struct, true, NoOpDescriptor, true),
    harmonicPhases("harmonicPhases", 0x10u, "HarmonicMeasurementStruct", Type.Struct, true, NoOpDescriptor, true),
    powerFactor("powerFactor", 0x11u, "Long", Type.Long, false, NoOpDescriptor, true),
    neutralCurrent("neutralCurrent", 0x12u, "Long", Type.Long, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName "Feature" matches the key of the bitmap adapter map passed to
     * MatterTraitFactory below.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ElectricalPowerMeasurementStructDescriptor()
    }
  }


  /**
   * Event metadata wrapped around a decoded payload. Because MeasurementPeriodRanges is delegated
   * to data, event.ranges reads the payload's list directly.
   */
  class MeasurementPeriodRangesEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ElectricalPowerMeasurementTrait.MeasurementPeriodRanges,
  ) : Event, ElectricalPowerMeasurementTrait.MeasurementPeriodRanges by data {
    /**
     * Built from the same scoped event id that the companion's MatterEventFactory is given, so the
     * two identifiers agree.
     */
    override val eventId: String = ElectricalPowerMeasurementTrait.MeasurementPeriodRangesImpl.id.toString()

    /**
     * The constructor's timestamp is taken as epoch milliseconds; for example, 1500 becomes an
     * Instant one and a half seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Exposes the same data object to the generic API as a ClusterStruct.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MeasurementPeriodRangesEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The only event field: a nullable list of MeasurementRangeStruct at tag 0x0.
       */
      ranges("ranges", 0x0u, "MeasurementRangeStruct", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The cast is to a nullable list, so a map without the ranges key yields a payload
            // with null ranges instead of throwing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ElectricalPowerMeasurementTrait.MeasurementPeriodRangesImpl(fields[ranges] as List<ElectricalPowerMeasurementTrait.MeasurementRangeStruct>?)
          }
      }
    }

    /**
     * Pairs the event id and the name "MeasurementPeriodRanges" with the payload adapter and this
     * class's constructor. The trait factory registers this companion under the same name.
     */
    companion object :
      EventFactory<MeasurementPeriodRangesEvent>(
        MatterEventFactory(ElectricalPowerMeasurementTrait.MeasurementPeriodRangesImpl.id, "MeasurementPeriodRanges", ElectricalPowerMeasurementTrait.MeasurementPeriodRangesImpl.Adapter, ::MeasurementPeriodRangesEvent)
      )
  }

  /**
   * Registers the enum adapters under "MeasurementTypeEnum" and "PowerModeEnum" and the bitmap
   * adapter under "Feature". These keys match the typeName strings of the fields that use them.
   */
  companion object :
    TraitFactory<ElectricalPowerMeasurement>(
      MatterTraitFactory(
        ElectricalPowerMeasurementTrait.id,
        ElectricalPowerMeasurementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("MeasurementTypeEnum" to ElectricalPowerMeasurementTrait.MeasurementTypeEnum.adapter, "PowerModeEnum" to ElectricalPowerMeasurementTrait.PowerModeEnum.adapter),
        mapOf("Feature" to ElectricalPowerMeasurementTrait.Feature.adapter),
        ::ElectricalPowerMeasurementImpl,
        mapOf("MeasurementPeriodRanges" to MeasurementPeriodRangesEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan of the entries. For example, 0x4u gives voltage, while 0xfffau gives null
     * because no entry carries that tag.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, so "voltage" finds an entry and "Voltage" gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ElectricalPowerMeasurement"
  }
}
