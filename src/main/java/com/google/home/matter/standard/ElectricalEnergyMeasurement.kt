/*
 * Exposes the ElectricalEnergyMeasurement cluster as a trait type. The Attribute enum maps each
 * attribute name to its tag and wire type. Two event classes wrap a decoded event payload together
 * with its name, time, importance and sequence number. The companion factory joins the cluster id,
 * the attribute adapter, the enum and bitmap adapters, the implementation constructor and both
 * event factories. Attribute values reach callers through the ElectricalEnergyMeasurementImpl
 * instances the factory builds, and event payloads are decoded by the adapters in
 * ElectricalEnergyMeasurementTrait.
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

/** The Matter cluster ElectricalEnergyMeasurement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ElectricalEnergyMeasurement : MatterTrait, ElectricalEnergyMeasurementTrait.Attributes {
  /**
   * Every instance reports the companion object below as its factory, so all instances share one
   * TraitFactory.
   */
  override val factory: TraitFactory<ElectricalEnergyMeasurement>
    get() = Companion

  /**
   * ElectricalEnergyMeasurementImpl answers this by looking for the attribute's tag in
   * attributeList.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * The tags here must match the ones used by ElectricalEnergyMeasurementTrait.Attributes in
   * getFieldValueById, read and write. The companion's lookups by id and by name search these
   * entries.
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
     * The six measurement attributes are struct-valued and nullable. The global attributes from
     * 0xfff8 on are not nullable, and of them only the two command lists and attributeList are
     * lists.
     */
    accuracy("accuracy", 0x0u, "MeasurementAccuracyStruct", Type.Struct, false, NoOpDescriptor, true),
    cumulativeEnergyImported("cumulativeEnergyImported", 0x1u, "EnergyMeasurementStruct", Type.Struct, false, NoOpDescriptor, true),
    cumulativeEnergyExported("cumulativeEnergyExported", 0x2u, "EnergyMeasurementStruct", Type.Struct, false, NoOpDescriptor, true),
    periodicEnergyImported("periodicEnergyImported", 0x3u, "EnergyMeasurementStruct", Type.Struct, false, NoOpDescriptor, true),
    periodicEnergyExported("periodicEnergyExported", 0x4u, "EnergyMeasurementStruct", Type.Struct, false, NoOpDescriptor, true),
    cumulativeEnergyReset("cumulativeEnergyReset", 0x5u, "CumulativeEnergyResetStruct", Type.Struct, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ElectricalEnergyMeasurementAttributeStructDescriptor()
    }
  }


  /**
   * The fields of this event are delegated to the decoded payload in data. The constructor takes
   * the timestamp as epoch milliseconds and turns it into an Instant, so a value of 1000 becomes
   * one second after the epoch.
   */
  class CumulativeEnergyMeasuredEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ElectricalEnergyMeasurementTrait.CumulativeEnergyMeasured,
  ) : Event, ElectricalEnergyMeasurementTrait.CumulativeEnergyMeasured by data {
    /**
     * This is the text form of the scoped event id held by CumulativeEnergyMeasuredImpl, so every
     * event of this kind carries the same id.
     */
    override val eventId: String = ElectricalEnergyMeasurementTrait.CumulativeEnergyMeasuredImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "CumulativeEnergyMeasuredEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      energyImported("energyImported", 0x0u, "EnergyMeasurementStruct", Type.Struct, false, true),
      energyExported("energyExported", 0x1u, "EnergyMeasurementStruct", Type.Struct, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A field missing from the map reads as null and passes the nullable cast, so an empty
            // map yields a payload with both measurements null. A value of any other type makes
            // the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ElectricalEnergyMeasurementTrait.CumulativeEnergyMeasuredImpl(fields[energyImported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?, fields[energyExported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?)
          }
      }
    }

    /**
     * MatterEventFactory receives the event id, the event name, the payload adapter and this
     * class's constructor as a function reference. The name is also the key under which the trait
     * factory registers this companion.
     */
    companion object :
      EventFactory<CumulativeEnergyMeasuredEvent>(
        MatterEventFactory(ElectricalEnergyMeasurementTrait.CumulativeEnergyMeasuredImpl.id, "CumulativeEnergyMeasured", ElectricalEnergyMeasurementTrait.CumulativeEnergyMeasuredImpl.Adapter, ::CumulativeEnergyMeasuredEvent)
      )
  }

  /**
   * This class has the same shape as CumulativeEnergyMeasuredEvent. Its id and payload adapter
   * come from PeriodicEnergyMeasuredImpl, whose event id is 0x1 rather than 0x0.
   */
  class PeriodicEnergyMeasuredEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ElectricalEnergyMeasurementTrait.PeriodicEnergyMeasured,
  ) : Event, ElectricalEnergyMeasurementTrait.PeriodicEnergyMeasured by data {
    override val eventId: String = ElectricalEnergyMeasurementTrait.PeriodicEnergyMeasuredImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PeriodicEnergyMeasuredEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      energyImported("energyImported", 0x0u, "EnergyMeasurementStruct", Type.Struct, false, true),
      energyExported("energyExported", 0x1u, "EnergyMeasurementStruct", Type.Struct, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ElectricalEnergyMeasurementTrait.PeriodicEnergyMeasuredImpl(fields[energyImported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?, fields[energyExported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?)
          }
      }
    }

    companion object :
      EventFactory<PeriodicEnergyMeasuredEvent>(
        MatterEventFactory(ElectricalEnergyMeasurementTrait.PeriodicEnergyMeasuredImpl.id, "PeriodicEnergyMeasured", ElectricalEnergyMeasurementTrait.PeriodicEnergyMeasuredImpl.Adapter, ::PeriodicEnergyMeasuredEvent)
      )
  }

  /**
   * The enum and bitmap adapters are keyed by the same strings used as typeName for
   * measurementType and featureMap. The event factories are keyed by the names they were built
   * with.
   */
  companion object :
    TraitFactory<ElectricalEnergyMeasurement>(
      MatterTraitFactory(
        ElectricalEnergyMeasurementTrait.id,
        ElectricalEnergyMeasurementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("MeasurementTypeEnum" to ElectricalEnergyMeasurementTrait.MeasurementTypeEnum.adapter),
        mapOf("Feature" to ElectricalEnergyMeasurementTrait.Feature.adapter),
        ::ElectricalEnergyMeasurementImpl,
        mapOf("CumulativeEnergyMeasured" to CumulativeEnergyMeasuredEvent, "PeriodicEnergyMeasured" to PeriodicEnergyMeasuredEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the eleven entries. A tag with no entry, such as 0xfffa, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The match is exact against the camel-case fieldName, so "accuracy" is found but "Accuracy"
     * gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ElectricalEnergyMeasurement"
  }
}
