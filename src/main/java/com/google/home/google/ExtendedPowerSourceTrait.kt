/*
 * Holds the wire-level model behind the ExtendedPowerSource trait: the cluster id, enum and bitmap
 * types with their adapters, the Capacity struct, the attribute set with its reader and writer,
 * the two command requests and the two event payloads. Every adapter follows the same path. On
 * read it unwraps the payload against a cluster, command or event id, then pulls each field by
 * tag. On write it wraps with that id and writes each field under its tag. The descriptor
 * properties point back at the field enums in ExtendedPowerSource, so generic code can get values
 * by tag through getFieldValueById.
 */
package com.google.home.google

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toDescriptorMap
import com.google.home.toEnumDescriptor

/**
 * Data model of the Google trait ExtendedPowerSource (0x6006fe30). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 * Structs with no known fields are written without fields, and enums with no known
 * entries hold only UnknownValue.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ExtendedPowerSourceTrait {
  /**
   * Shared by the attribute adapter for unwrapping and wrapping, and as the parent of every
   * ScopedCommandId and ScopedEventId below.
   */
  val id: ClusterId = ClusterId(0x6006fe30u, "ExtendedPowerSource")

  /**
   * Its only entry is UnknownValue. traitId defaults to the trait id of a new ClusterId with the
   * same number as id, and typeName equals the key that ExtendedPowerSource's factory uses for
   * this adapter.
   */
  enum class BatteryReplacementIndicator(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe30u).traitId,
    override val typeName: String = "BatteryReplacementIndicator",
  ) : ClusterEnum {
    // The value is the largest ULong.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BatteryReplacementIndicator"
        // Built from entries, so the descriptor lists just the one entry.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used both by the attribute reader and writer for tag 0x9.
       */
      val adapter: EnumAdapter<BatteryReplacementIndicator> = EnumAdapter(values())
    }
  }

  /**
   * Same shape as BatteryReplacementIndicator. Its adapter handles tag 0x5.
   */
  enum class ChargeSpeed(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe30u).traitId,
    override val typeName: String = "ChargeSpeed",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ChargeSpeed"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ChargeSpeed> = EnumAdapter(values())
    }
  }

  /**
   * Same shape as BatteryReplacementIndicator. Its adapter handles tag 0x1.
   */
  enum class DescriptiveCapacityRemaining(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe30u).traitId,
    override val typeName: String = "DescriptiveCapacityRemaining",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DescriptiveCapacityRemaining"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<DescriptiveCapacityRemaining> = EnumAdapter(values())
    }
  }

  /**
   * Same shape as BatteryReplacementIndicator. Its adapter handles tag 0x0.
   */
  enum class DistanceUnit(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe30u).traitId,
    override val typeName: String = "DistanceUnit",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DistanceUnit"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<DistanceUnit> = EnumAdapter(values())
    }
  }

  /**
   * Same shape as BatteryReplacementIndicator. Its adapter handles tag 0x7.
   */
  enum class EnergySource(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe30u).traitId,
    override val typeName: String = "EnergySource",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EnergySource"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<EnergySource> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no named bits. toRaw is always 0, every Feature equals every other, and the
   * constant hashCode of 0 keeps that consistent with equals.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe30u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty MutableBitmap whatever the value. toRuntime ignores the bits it gets,
          // so any featureMap read from a device becomes Feature().
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * A struct with no fields, so any two Capacity objects are equal. hashCode is that of an empty
   * list, which is 1.
   */
  class Capacity(
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns null for every tag, since there are no fields.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is Capacity

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Capacity()"

    companion object Adapter : StructAdapter<Capacity> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Capacity()
        }

      /**
       * Calls readPayload and ignores the result, so every read yields an empty Capacity.
       */
      override fun read(reader: ClusterPayloadReader): Capacity {
        val clusterPayload = reader.readPayload()
        return Capacity(
        )
      }

      /**
       * Writes nothing for the value, since the struct has no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: Capacity) {
      }
    }
  }

  /**
   * Ten nullable trait attributes come first, then five non-null global ones. The descriptor and
   * getFieldValueById give generic access by the same tags used in ExtendedPowerSource.Attribute.
   */
  interface Attributes : ClusterStruct {
    val energyStorageDistanceUnitForUx: DistanceUnit?
    val descriptiveCapacityRemaining: DescriptiveCapacityRemaining?
    val capacityRemaining: List<Capacity>?
    val capacityUntilFull: List<Capacity>?
    val isPluggedIn: Boolean?
    val chargeSpeed: ChargeSpeed?
    val batterySaverEnabled: Boolean?
    val energySource: EnergySource?
    val usingBackupEnergySource: Boolean?
    val batteryReplacementIndicator: BatteryReplacementIndicator?
    val generatedCommandList: List<UInt>
    /**
     * Read straight from the payload, and consulted by supports(command).
     */
    val acceptedCommandList: List<UInt>
    /**
     * Never taken from the payload: the adapter builds it while reading, and it is consulted by
     * supports(attribute) and by strict writes.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedPowerSource.Attribute.structDescriptor

    /**
     * For example, 0x4u returns isPluggedIn, and 0xfffau, which no attribute uses, falls to null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> energyStorageDistanceUnitForUx
        0x1u -> descriptiveCapacityRemaining
        0x2u -> capacityRemaining
        0x3u -> capacityUntilFull
        0x4u -> isPluggedIn
        0x5u -> chargeSpeed
        0x6u -> batterySaverEnabled
        0x7u -> energySource
        0x8u -> usingBackupEnergySource
        0x9u -> batteryReplacementIndicator
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps against the cluster id, reads the payload, then reads each attribute in tag order
       * before building an AttributesImpl.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        // Registers Capacity.Adapter for tags 0x2 and 0x3 so the reader can decode the struct
        // elements in those two lists.
        val clusterPayload = reader.readPayload(mapOf(0x2u to Capacity.Adapter, 0x3u to Capacity.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // The tag is recorded only when the attribute is present and non-null. Absent or explicit
        // null both give a null field and leave 0x0 out of the list.
        val energyStorageDistanceUnitForUx: DistanceUnit? = clusterPayload.enum(DistanceUnit.adapter).getOptionalNullable(0x0u, "EnergyStorageDistanceUnitForUx").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val descriptiveCapacityRemaining: DescriptiveCapacityRemaining? = clusterPayload.enum(DescriptiveCapacityRemaining.adapter).getOptionalNullable(0x1u, "DescriptiveCapacityRemaining").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val capacityRemaining: List<Capacity>? = clusterPayload.struct(Capacity.Adapter) { Capacity() }.getOptionalNullableList(0x2u, "CapacityRemaining").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val capacityUntilFull: List<Capacity>? = clusterPayload.struct(Capacity.Adapter) { Capacity() }.getOptionalNullableList(0x3u, "CapacityUntilFull").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val isPluggedIn: Boolean? = clusterPayload.boolean.getOptionalNullable(0x4u, "IsPluggedIn").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val chargeSpeed: ChargeSpeed? = clusterPayload.enum(ChargeSpeed.adapter).getOptionalNullable(0x5u, "ChargeSpeed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val batterySaverEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x6u, "BatterySaverEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val energySource: EnergySource? = clusterPayload.enum(EnergySource.adapter).getOptionalNullable(0x7u, "EnergySource").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val usingBackupEnergySource: Boolean? = clusterPayload.boolean.getOptionalNullable(0x8u, "UsingBackupEnergySource").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val batteryReplacementIndicator: BatteryReplacementIndicator? = clusterPayload.enum(BatteryReplacementIndicator.adapter).getOptionalNullable(0x9u, "BatteryReplacementIndicator").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        // The global attributes are read as required values, and their tags are added whatever
        // they hold.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Added without reading anything, because the list being built is itself this attribute.
        // If only isPluggedIn arrived with a value, the result is [0x4, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional and must stay in the constructor's order.
        return AttributesImpl(energyStorageDistanceUnitForUx, descriptiveCapacityRemaining, capacityRemaining, capacityUntilFull, isPluggedIn, chargeSpeed, batterySaverEnabled, energySource, usingBackupEnergySource, batteryReplacementIndicator, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps with the cluster id first. Under strictOperationValidation, each of the ten trait
       * attributes is written only if its tag is in value.attributeList. Otherwise all ten are
       * written, nulls included. The five global attributes are always written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // For example, a value read from a payload without tag 0x0 lacks 0x0 in its attributeList,
        // so a strict writer skips that attribute.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(DistanceUnit.adapter).write(0x0u, value.energyStorageDistanceUnitForUx)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(DescriptiveCapacityRemaining.adapter).write(0x1u, value.descriptiveCapacityRemaining)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(Capacity.Adapter).writeList(0x2u, value.capacityRemaining)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(Capacity.Adapter).writeList(0x3u, value.capacityUntilFull)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.boolean.write(0x4u, value.isPluggedIn)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.enum(ChargeSpeed.adapter).write(0x5u, value.chargeSpeed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.boolean.write(0x6u, value.batterySaverEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.enum(EnergySource.adapter).write(0x7u, value.energySource)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.boolean.write(0x8u, value.usingBackupEnergySource)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.enum(BatteryReplacementIndicator.adapter).write(0x9u, value.batteryReplacementIndicator)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the list held by value, which after a read is the rebuilt one rather than
        // anything the device sent.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * With no arguments, every trait attribute is null, both command lists are empty, featureMap is
   * Feature() and clusterRevision is 0. attributeList still names all fifteen tags, so a strict
   * writer emits all ten trait attributes as nulls.
   */
  open class AttributesImpl(
    override val energyStorageDistanceUnitForUx: DistanceUnit? = null,
    override val descriptiveCapacityRemaining: DescriptiveCapacityRemaining? = null,
    override val capacityRemaining: List<Capacity>? = null,
    override val capacityUntilFull: List<Capacity>? = null,
    override val isPluggedIn: Boolean? = null,
    override val chargeSpeed: ChargeSpeed? = null,
    override val batterySaverEnabled: Boolean? = null,
    override val energySource: EnergySource? = null,
    override val usingBackupEnergySource: Boolean? = null,
    override val batteryReplacementIndicator: BatteryReplacementIndicator? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes every property of other in constructor order, turning any Attributes implementation
     * into an AttributesImpl.
     */
    constructor(other: Attributes) : this(other.energyStorageDistanceUnitForUx, other.descriptiveCapacityRemaining, other.capacityRemaining, other.capacityUntilFull, other.isPluggedIn, other.chargeSpeed, other.batterySaverEnabled, other.energySource, other.usingBackupEnergySource, other.batteryReplacementIndicator, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Only the named arguments change, and attributeList is left as it was. copy(isPluggedIn =
     * true) on a value that lacked tag 0x4 still lacks it, so a strict write skips the new value
     * unless attributeList is also passed.
     */
    fun copy(
      energyStorageDistanceUnitForUx: DistanceUnit? = this.energyStorageDistanceUnitForUx,
      descriptiveCapacityRemaining: DescriptiveCapacityRemaining? = this.descriptiveCapacityRemaining,
      capacityRemaining: List<Capacity>? = this.capacityRemaining,
      capacityUntilFull: List<Capacity>? = this.capacityUntilFull,
      isPluggedIn: Boolean? = this.isPluggedIn,
      chargeSpeed: ChargeSpeed? = this.chargeSpeed,
      batterySaverEnabled: Boolean? = this.batterySaverEnabled,
      energySource: EnergySource? = this.energySource,
      usingBackupEnergySource: Boolean? = this.usingBackupEnergySource,
      batteryReplacementIndicator: BatteryReplacementIndicator? = this.batteryReplacementIndicator,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(energyStorageDistanceUnitForUx, descriptiveCapacityRemaining, capacityRemaining, capacityUntilFull, isPluggedIn, chargeSpeed, batterySaverEnabled, energySource, usingBackupEnergySource, batteryReplacementIndicator, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares all fifteen
     * properties.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (energyStorageDistanceUnitForUx != other.energyStorageDistanceUnitForUx) return false
      if (descriptiveCapacityRemaining != other.descriptiveCapacityRemaining) return false
      if (capacityRemaining != other.capacityRemaining) return false
      if (capacityUntilFull != other.capacityUntilFull) return false
      if (isPluggedIn != other.isPluggedIn) return false
      if (chargeSpeed != other.chargeSpeed) return false
      if (batterySaverEnabled != other.batterySaverEnabled) return false
      if (energySource != other.energySource) return false
      if (usingBackupEnergySource != other.usingBackupEnergySource) return false
      if (batteryReplacementIndicator != other.batteryReplacementIndicator) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same fifteen properties that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(energyStorageDistanceUnitForUx, descriptiveCapacityRemaining, capacityRemaining, capacityUntilFull, isPluggedIn, chargeSpeed, batterySaverEnabled, energySource, usingBackupEnergySource, batteryReplacementIndicator, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ExtendedPowerSource(energyStorageDistanceUnitForUx=$energyStorageDistanceUnitForUx, descriptiveCapacityRemaining=$descriptiveCapacityRemaining, capacityRemaining=$capacityRemaining, capacityUntilFull=$capacityUntilFull, isPluggedIn=$isPluggedIn, chargeSpeed=$chargeSpeed, batterySaverEnabled=$batterySaverEnabled, energySource=$energySource, usingBackupEnergySource=$usingBackupEnergySource, batteryReplacementIndicator=$batteryReplacementIndicator, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * The command id 0x0 matches ExtendedPowerSource.Command.startCharging, whose tag is what
   * supports(command) looks for.
   */
  object StartChargingCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Carries no fields, so every Request is equal to every other and hashes to 1.
     */
    class Request(
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ;
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * Checks the payload against requestId before reading it, then builds an empty Request
         * whatever the payload held.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Only the wrapping with requestId is written, since there are no fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Same shape as StartChargingCommand, under command id 0x1, which matches
   * ExtendedPowerSource.Command.stopCharging.
   */
  object StopChargingCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ;
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * priority has tag 0x0 and current has tag 0x1. The descriptor is the one built from the event's
   * EventFields.
   */
  interface BatteryStateChange : ClusterStruct {
    val priority: UInt?
    val current: List<Capacity>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedPowerSource.BatteryStateChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> current
        else -> null
      }
  }

  /**
   * Both fields default to null, matching what the reader returns when they are null in the
   * payload.
   */
  class BatteryStateChangeImpl(
    override val priority: UInt? = null,
    override val current: List<Capacity>? = null,
  ) : BatteryStateChange {
    /**
     * Accepts any BatteryStateChange. Because all Capacity objects are equal, two current lists
     * compare equal whenever both are non-null and of equal length.
     */
    override fun equals(other: Any?): Boolean =
      other is BatteryStateChange && priority == other.priority && current == other.current

    override fun hashCode(): Int = listOf<Any?>(priority, current).hashCode()

    override fun toString(): String = "BatteryStateChange(priority=$priority, current=$current)"

    companion object Adapter : StructAdapter<BatteryStateChange> {
      /**
       * The event id 0x0 scoped to the cluster. BatteryStateChangeEvent.eventId is its string
       * form.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedPowerSourceTrait.id, 0x0u)

      /**
       * Unwraps against the event id and registers Capacity.Adapter for tag 0x1 before reading
       * both fields as nullable.
       */
      override fun read(reader: ClusterPayloadReader): BatteryStateChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x1u to Capacity.Adapter))
        return BatteryStateChangeImpl(
          priority = clusterPayload.uint.getNullable(0x0u, "Priority"),
          current = clusterPayload.struct(Capacity.Adapter) { Capacity() }.getNullableList(0x1u, "Current"),
        )
      }

      /**
       * Both fields are written even when null. The writer decides how a null is encoded.
       */
      override fun write(writer: ClusterPayloadWriter, value: BatteryStateChange) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.priority)
        writer.struct(Capacity.Adapter).writeList(0x1u, value.current)
      }
    }
  }

  /**
   * No fields, so getFieldValueById returns null for every tag.
   */
  interface UsingBackUpEnergySource : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedPowerSource.UsingBackUpEnergySourceEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Every instance is equal to any UsingBackUpEnergySource and hashes to 1.
   */
  class UsingBackUpEnergySourceImpl(
  ) : UsingBackUpEnergySource {
    override fun equals(other: Any?): Boolean =
      other is UsingBackUpEnergySource

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "UsingBackUpEnergySource()"

    companion object Adapter : StructAdapter<UsingBackUpEnergySource> {
      /**
       * The event id 0x1 scoped to the cluster, used by UsingBackUpEnergySourceEvent as its
       * eventId.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedPowerSourceTrait.id, 0x1u)

      /**
       * Checks the payload against the event id, reads it, and ignores its contents.
       */
      override fun read(reader: ClusterPayloadReader): UsingBackUpEnergySource {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return UsingBackUpEnergySourceImpl(
        )
      }

      /**
       * Writes only the wrapping with the event id.
       */
      override fun write(writer: ClusterPayloadWriter, value: UsingBackUpEnergySource) {
        writer.wrapPayload(id)
      }
    }
  }
}
