/*
 * Describes the PowerSource cluster to the generic trait layer. It holds an enum of attribute
 * fields with their tags and wire types, three fault-change event wrappers, and a companion
 * factory. The factory joins the attribute adapter, the enum and bitmap adapters, the
 * PowerSourceImpl constructor and the event factories. Incoming events are decoded by the struct
 * adapters in PowerSourceTrait, then wrapped in the event classes here, which delegate their
 * fields to the decoded data. Tag and name lookups run over the Attribute enum, so its tags must
 * stay in step with the when in PowerSourceTrait.Attributes.getFieldValueById.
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

/** The Matter cluster PowerSource as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface PowerSource : MatterTrait, PowerSourceTrait.Attributes {
  /**
   * Returns the companion object below, so every PowerSource instance reports one shared factory.
   */
  override val factory: TraitFactory<PowerSource>
    get() = Companion

  /**
   * PowerSourceImpl answers this by checking whether the attribute's tag is in attributeList,
   * which the attribute reader fills from the tags it found.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Each entry records the attribute's name, Matter tag, type name, wire type, list flag and
   * nullability. The typeName strings of enum and bitmap attributes, such as PowerSourceStatusEnum
   * or Feature, are the keys of the adapter maps passed to MatterTraitFactory in the companion, so
   * renaming one breaks that lookup.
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
     * Tags 0x0 through 0x1f are the cluster's own attributes, and every one of them is marked
     * nullable here.
     */
    status("status", 0x0u, "PowerSourceStatusEnum", Type.Enum, false, NoOpDescriptor, true),
    order("order", 0x1u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    description("description", 0x2u, "String", Type.String, false, NoOpDescriptor, true),
    wiredAssessedInputVoltage("wiredAssessedInputVoltage", 0x3u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    wiredAssessedInputFrequency("wiredAssessedInputFrequency", 0x4u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    wiredCurrentType("wiredCurrentType", 0x5u, "WiredCurrentTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    wiredAssessedCurrent("wiredAssessedCurrent", 0x6u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    wiredNominalVoltage("wiredNominalVoltage", 0x7u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    wiredMaximumCurrent("wiredMaximumCurrent", 0x8u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    wiredPresent("wiredPresent", 0x9u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    /**
     * For list attributes isList is true and typeName names the element type, so activeWiredFaults
     * is a list of WiredFaultEnum values rather than a single one.
     */
    activeWiredFaults("activeWiredFaults", 0xau, "WiredFaultEnum", Type.Enum, true, NoOpDescriptor, true),
    batVoltage("batVoltage", 0xbu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    batPercentRemaining("batPercentRemaining", 0xcu, "UByte", Type.UByte, false, NoOpDescriptor, true),
    batTimeRemaining("batTimeRemaining", 0xdu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    batChargeLevel("batChargeLevel", 0xeu, "BatChargeLevelEnum", Type.Enum, false, NoOpDescriptor, true),
    batReplacementNeeded("batReplacementNeeded", 0xfu, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    batReplaceability("batReplaceability", 0x10u, "BatReplaceabilityEnum", Type.Enum, false, NoOpDescriptor, true),
    batPresent("batPresent", 0x11u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    activeBatFaults("activeBatFaults", 0x12u, "BatFaultEnum", Type.Enum, true, NoOpDescriptor, true),
    batReplacementDescription("batReplacementDescription", 0x13u, "String", Type.String, false, NoOpDescriptor, true),
    batCommonDesignation("batCommonDesignation", 0x14u, "BatCommonDesignationEnum", Type.Enum, false, NoOpDescriptor, true),
    batAnsiDesignation("batAnsiDesignation", 0x15u, "String", Type.String, false, NoOpDescriptor, true),
    batIecDesignation("batIecDesignation", 0x16u, "String", Type.String, false, NoOpDescriptor, true),
    batApprovedChemistry("batApprovedChemistry", 0x17u, "BatApprovedChemistryEnum", Type.Enum, false, NoOpDescriptor, true),
    batCapacity("batCapacity", 0x18u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    batQuantity("batQuantity", 0x19u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    batChargeState("batChargeState", 0x1au, "BatChargeStateEnum", Type.Enum, false, NoOpDescriptor, true),
    batTimeToFullCharge("batTimeToFullCharge", 0x1bu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    batFunctionalWhileCharging("batFunctionalWhileCharging", 0x1cu, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    batChargingCurrent("batChargingCurrent", 0x1du, "UInt", Type.UInt, false, NoOpDescriptor, true),
    activeBatChargeFaults("activeBatChargeFaults", 0x1eu, "BatChargeFaultEnum", Type.Enum, true, NoOpDescriptor, true),
    /**
     * endpointList is a nullable list of UShort, read and written with the list forms of the
     * ushort codec.
     */
    endpointList("endpointList", 0x1fu, "UShort", Type.UShort, true, NoOpDescriptor, true),
    /**
     * The five entries from 0xfff8 on are not nullable, which matches the Attributes adapter
     * reading them with get and getList instead of the optional forms.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Returned by PowerSourceTrait.Attributes.descriptor, so generic code reading a PowerSource
       * struct gets its fields through this descriptor.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = PowerSourceAttributeStructDescriptor()
    }
  }


  /**
   * Wrapper for the event with scoped id 0x2. The envelope values come from the event factory, and
   * the current and previous charge-fault lists are reached by delegation to data, so reading
   * current on the event reads data.current.
   */
  class BatChargeFaultChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PowerSourceTrait.BatChargeFaultChange,
  ) : Event, PowerSourceTrait.BatChargeFaultChange by data {
    /**
     * The string form of the scoped event id, the same for every instance of this class.
     */
    override val eventId: String = PowerSourceTrait.BatChargeFaultChangeImpl.id.toString()

    /**
     * The raw value is taken as milliseconds since the epoch; for example 1500 becomes an Instant
     * 1.5 seconds after it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the decoded struct itself, whose descriptor is EventFields.structDescriptor below.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * eventImportance and eventNumber are left out, so two events that differ only in those print
     * the same.
     */
    override fun toString(): String = "BatChargeFaultChangeEvent($eventName, $timestamp, $data)"

    /**
     * Tags of the event payload: 0x0 holds the current fault list and 0x1 the previous one, both
     * nullable lists of BatChargeFaultEnum.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      current("current", 0x0u, "BatChargeFaultEnum", Type.Enum, true, true),
      previous("previous", 0x1u, "BatChargeFaultEnum", Type.Enum, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Keyed by tag through toDescriptorMap, so a tag such as 0x1 leads back to the
            // previous field.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A field absent from the map comes back from the map lookup as null, so toStruct on
            // an empty map yields a BatChargeFaultChangeImpl with both lists null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PowerSourceTrait.BatChargeFaultChangeImpl(fields[current] as List<PowerSourceTrait.BatChargeFaultEnum>?, fields[previous] as List<PowerSourceTrait.BatChargeFaultEnum>?)
          }
      }
    }

    /**
     * Ties the name BatChargeFaultChange, its scoped id and its adapter to this class's
     * constructor, so payloads decoded by that adapter come back as this event type.
     */
    companion object :
      EventFactory<BatChargeFaultChangeEvent>(
        MatterEventFactory(PowerSourceTrait.BatChargeFaultChangeImpl.id, "BatChargeFaultChange", PowerSourceTrait.BatChargeFaultChangeImpl.Adapter, ::BatChargeFaultChangeEvent)
      )
  }

  /**
   * Same shape as BatChargeFaultChangeEvent, but for scoped event id 0x1 with lists of
   * BatFaultEnum.
   */
  class BatFaultChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PowerSourceTrait.BatFaultChange,
  ) : Event, PowerSourceTrait.BatFaultChange by data {
    override val eventId: String = PowerSourceTrait.BatFaultChangeImpl.id.toString()

    /**
     * Milliseconds since the epoch, converted in the same way as in the other event classes.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Prints the name, timestamp and payload only, not the importance or event number.
     */
    override fun toString(): String = "BatFaultChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Tag 0x0 is current and tag 0x1 is previous, matching the order that
       * BatFaultChangeImpl.Adapter reads and writes.
       */
      current("current", 0x0u, "BatFaultEnum", Type.Enum, true, true),
      previous("previous", 0x1u, "BatFaultEnum", Type.Enum, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key yields a null list, as in the other event descriptors.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PowerSourceTrait.BatFaultChangeImpl(fields[current] as List<PowerSourceTrait.BatFaultEnum>?, fields[previous] as List<PowerSourceTrait.BatFaultEnum>?)
          }
      }
    }

    /**
     * Registered under the name BatFaultChange in the PowerSource factory's event map.
     */
    companion object :
      EventFactory<BatFaultChangeEvent>(
        MatterEventFactory(PowerSourceTrait.BatFaultChangeImpl.id, "BatFaultChange", PowerSourceTrait.BatFaultChangeImpl.Adapter, ::BatFaultChangeEvent)
      )
  }

  /**
   * Same shape again, for scoped event id 0x0 with lists of WiredFaultEnum.
   */
  class WiredFaultChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: PowerSourceTrait.WiredFaultChange,
  ) : Event, PowerSourceTrait.WiredFaultChange by data {
    override val eventId: String = PowerSourceTrait.WiredFaultChangeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "WiredFaultChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Field tags 0x0 and 0x1 must match those used by WiredFaultChangeImpl.Adapter and
       * WiredFaultChange.getFieldValueById.
       */
      current("current", 0x0u, "WiredFaultEnum", Type.Enum, true, true),
      previous("previous", 0x1u, "WiredFaultEnum", Type.Enum, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              PowerSourceTrait.WiredFaultChangeImpl(fields[current] as List<PowerSourceTrait.WiredFaultEnum>?, fields[previous] as List<PowerSourceTrait.WiredFaultEnum>?)
          }
      }
    }

    /**
     * Registered under the name WiredFaultChange in the PowerSource factory's event map.
     */
    companion object :
      EventFactory<WiredFaultChangeEvent>(
        MatterEventFactory(PowerSourceTrait.WiredFaultChangeImpl.id, "WiredFaultChange", PowerSourceTrait.WiredFaultChangeImpl.Adapter, ::WiredFaultChangeEvent)
      )
  }

  /**
   * Registers the cluster with the generic layer. It passes the cluster id, the attribute adapter
   * and all Attribute entries, then the enum adapters keyed by the typeName strings used in
   * Attribute and the Feature bitmap adapter. Last come the PowerSourceImpl constructor and the
   * three event factories keyed by event name.
   */
  companion object :
    TraitFactory<PowerSource>(
      MatterTraitFactory(
        PowerSourceTrait.id,
        PowerSourceTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("BatApprovedChemistryEnum" to PowerSourceTrait.BatApprovedChemistryEnum.adapter, "BatChargeFaultEnum" to PowerSourceTrait.BatChargeFaultEnum.adapter, "BatChargeLevelEnum" to PowerSourceTrait.BatChargeLevelEnum.adapter, "BatChargeStateEnum" to PowerSourceTrait.BatChargeStateEnum.adapter, "BatCommonDesignationEnum" to PowerSourceTrait.BatCommonDesignationEnum.adapter, "BatFaultEnum" to PowerSourceTrait.BatFaultEnum.adapter, "BatReplaceabilityEnum" to PowerSourceTrait.BatReplaceabilityEnum.adapter, "PowerSourceStatusEnum" to PowerSourceTrait.PowerSourceStatusEnum.adapter, "WiredCurrentTypeEnum" to PowerSourceTrait.WiredCurrentTypeEnum.adapter, "WiredFaultEnum" to PowerSourceTrait.WiredFaultEnum.adapter),
        mapOf("Feature" to PowerSourceTrait.Feature.adapter),
        ::PowerSourceImpl,
        mapOf("BatChargeFaultChange" to BatChargeFaultChangeEvent, "BatFaultChange" to BatFaultChangeEvent, "WiredFaultChange" to WiredFaultChangeEvent),
        emptyMap(),
      )
    ) {
    /**
     * A linear scan over the entries; a tag with no entry, such as 0x20, returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly and case-sensitively, so batVoltage is found but the wire name
     * BatVoltage used by the adapter is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "PowerSource"
  }
}
