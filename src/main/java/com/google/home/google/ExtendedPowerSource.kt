/*
 * Defines the public face of the ExtendedPowerSource trait: enums that pair each attribute and
 * command with its numeric tag, two event classes that wrap decoded event payloads, and a
 * companion factory. The companion gives MatterTraitFactory the attribute adapter, the Attribute
 * entries, enum and bitmap adapters keyed by the type names those entries carry, the
 * ExtendedPowerSourceImpl constructor, and the event factories keyed by event name. Decoding is
 * done by adapters in ExtendedPowerSourceTrait. Each event class then exposes its payload's fields
 * by delegating to the decoded struct.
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

/** The Google trait ExtendedPowerSource: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ExtendedPowerSource : MatterTrait, ExtendedPowerSourceTrait.Attributes, ExtendedPowerSourceCommands {
  /**
   * Returns the companion, so every instance shares one factory and its lookup tables.
   */
  override val factory: TraitFactory<ExtendedPowerSource>
    get() = Companion

  /**
   * ExtendedPowerSourceImpl answers this by looking for the attribute's tag in the attributeList
   * it holds.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * ExtendedPowerSourceImpl answers this by looking for the command's tag in the
   * acceptedCommandList it holds.
   */
  fun supports(command: Command): Boolean

  /**
   * Each typeName is the key used to find an adapter in the companion's maps: "DistanceUnit" maps
   * to the DistanceUnit enum adapter and "Feature" to the bitmap adapter. isNullable is true for
   * the ten trait attributes at tags 0x0 to 0x9 and false for the five global ones from 0xfff8 up.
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
    energyStorageDistanceUnitForUx("energyStorageDistanceUnitForUx", 0x0u, "DistanceUnit", Type.Enum, false, NoOpDescriptor, true),
    descriptiveCapacityRemaining("descriptiveCapacityRemaining", 0x1u, "DescriptiveCapacityRemaining", Type.Enum, false, NoOpDescriptor, true),
    /**
     * Marked as a list because the attribute adapter reads tags 0x2 and 0x3 as lists of Capacity
     * structs.
     */
    capacityRemaining("capacityRemaining", 0x2u, "Capacity", Type.Struct, true, NoOpDescriptor, true),
    capacityUntilFull("capacityUntilFull", 0x3u, "Capacity", Type.Struct, true, NoOpDescriptor, true),
    isPluggedIn("isPluggedIn", 0x4u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    chargeSpeed("chargeSpeed", 0x5u, "ChargeSpeed", Type.Enum, false, NoOpDescriptor, true),
    batterySaverEnabled("batterySaverEnabled", 0x6u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    energySource("energySource", 0x7u, "EnergySource", Type.Enum, false, NoOpDescriptor, true),
    usingBackupEnergySource("usingBackupEnergySource", 0x8u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    batteryReplacementIndicator("batteryReplacementIndicator", 0x9u, "BatteryReplacementIndicator", Type.Enum, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ExtendedPowerSourceAttributeStructDescriptor()
    }
  }

  /**
   * The tags 0x0 and 0x1 match the ids in StartChargingCommand.requestId and
   * StopChargingCommand.requestId.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    startCharging("StartCharging", 0x0u),
    stopCharging("StopCharging", 0x1u);
  }

  /**
   * Implements BatteryStateChange by delegating to data, so reading priority or current on the
   * event returns the decoded payload's values.
   */
  class BatteryStateChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedPowerSourceTrait.BatteryStateChange,
  ) : Event, ExtendedPowerSourceTrait.BatteryStateChange by data {
    /**
     * The string form of the ScopedEventId that the payload adapter also uses to unwrap the event.
     */
    override val eventId: String = ExtendedPowerSourceTrait.BatteryStateChangeImpl.id.toString()

    /**
     * The constructor takes milliseconds since the epoch. For example, 1500 becomes an Instant 1.5
     * seconds after it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the same data object the event was built with.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "BatteryStateChangeEvent($eventName, $timestamp, $data)"

    /**
     * The tags mirror BatteryStateChange.getFieldValueById: 0x0 is priority and 0x1 is current.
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
      current("current", 0x1u, "Capacity", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Looks up each value by its Field entry. A missing entry yields null, and a value of
            // the wrong type fails the cast with a ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedPowerSourceTrait.BatteryStateChangeImpl(fields[priority] as UInt?, fields[current] as List<ExtendedPowerSourceTrait.Capacity>?)
          }
      }
    }

    /**
     * Registered under "BatteryStateChange" in the trait factory's event map. MatterEventFactory
     * pairs the event id and name with the payload adapter and this class's constructor.
     */
    companion object :
      EventFactory<BatteryStateChangeEvent>(
        MatterEventFactory(ExtendedPowerSourceTrait.BatteryStateChangeImpl.id, "BatteryStateChange", ExtendedPowerSourceTrait.BatteryStateChangeImpl.Adapter, ::BatteryStateChangeEvent)
      )
  }

  /**
   * The payload has no fields, so this event carries only its name, time, importance and number.
   */
  class UsingBackUpEnergySourceEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedPowerSourceTrait.UsingBackUpEnergySource,
  ) : Event, ExtendedPowerSourceTrait.UsingBackUpEnergySource by data {
    override val eventId: String = ExtendedPowerSourceTrait.UsingBackUpEnergySourceImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "UsingBackUpEnergySourceEvent($eventName, $timestamp, $data)"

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

            // Ignores its input and always builds an empty payload, because the enum above has no
            // entries.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedPowerSourceTrait.UsingBackUpEnergySourceImpl()
          }
      }
    }

    companion object :
      EventFactory<UsingBackUpEnergySourceEvent>(
        MatterEventFactory(ExtendedPowerSourceTrait.UsingBackUpEnergySourceImpl.id, "UsingBackUpEnergySource", ExtendedPowerSourceTrait.UsingBackUpEnergySourceImpl.Adapter, ::UsingBackUpEnergySourceEvent)
      )
  }

  /**
   * The keys of the two maps must equal the typeName strings in Attribute, or those attributes
   * have no adapter to look up.
   */
  companion object :
    TraitFactory<ExtendedPowerSource>(
      MatterTraitFactory(
        ExtendedPowerSourceTrait.id,
        ExtendedPowerSourceTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("BatteryReplacementIndicator" to ExtendedPowerSourceTrait.BatteryReplacementIndicator.adapter, "ChargeSpeed" to ExtendedPowerSourceTrait.ChargeSpeed.adapter, "DescriptiveCapacityRemaining" to ExtendedPowerSourceTrait.DescriptiveCapacityRemaining.adapter, "DistanceUnit" to ExtendedPowerSourceTrait.DistanceUnit.adapter, "EnergySource" to ExtendedPowerSourceTrait.EnergySource.adapter),
        mapOf("Feature" to ExtendedPowerSourceTrait.Feature.adapter),
        ::ExtendedPowerSourceImpl,
        mapOf("BatteryStateChange" to BatteryStateChangeEvent, "UsingBackUpEnergySource" to UsingBackUpEnergySourceEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches the entries one by one. An unknown tag such as 0xfffau returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, case included. "isPluggedIn" finds the entry, while the wire name
     * "IsPluggedIn" returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ExtendedPowerSource"
  }
}
