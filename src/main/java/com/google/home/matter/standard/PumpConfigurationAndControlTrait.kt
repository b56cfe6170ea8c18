/*
 * Models the pump configuration cluster for serialization: raw enum values, bit masks, attribute
 * tags and event ids, with adapters that turn cluster payloads into these types and back.
 * Attributes.Adapter.read unwraps a payload, reads each attribute by tag and rebuilds
 * attributeList from what it found. Its write emits attributes back, filtered by attributeList
 * when the writer validates strictly. MutableAttributes layers four settable attributes over a
 * snapshot, and its own adapter writes only those that were set. Each event struct has no fields,
 * so its adapter only wraps or unwraps its ScopedEventId.
 */
package com.google.home.matter.standard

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

/** Data model of the Matter cluster PumpConfigurationAndControl (0x0200): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object PumpConfigurationAndControlTrait {
  /**
   * Every Attributes and MutableAttributes payload is wrapped and unwrapped against this id, and
   * each event adapter scopes its own event id under it.
   */
  val id: ClusterId = ClusterId(0x200u, "PumpConfigurationAndControl")

  /**
   * Each constant pairs with its raw value. traitId and typeName default to this cluster and type
   * for every constant, so the constant declarations pass only the value.
   */
  enum class ControlModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x200u).traitId,
    override val typeName: String = "ControlModeEnum",
  ) : ClusterEnum {
    // Raw values 0x4 and 0x6 have no constant here. UnknownValue uses the largest ULong, which no
    // other listed value equals.
    ConstantSpeed(0x0UL),
    ConstantPressure(0x1UL),
    ProportionalPressure(0x2UL),
    ConstantFlow(0x3UL),
    ConstantTemperature(0x5UL),
    Automatic(0x7UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ControlModeEnum"
        // Built from entries, so a constant added to the enum appears in the descriptor with no
        // change here.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by reads and writes of EffectiveControlMode (tag 0x12) and ControlMode (tag 0x21).
       */
      val adapter: EnumAdapter<ControlModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Same layout as ControlModeEnum, with contiguous raw values 0x0 to 0x3 plus UnknownValue.
   */
  enum class OperationModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x200u).traitId,
    override val typeName: String = "OperationModeEnum",
  ) : ClusterEnum {
    Normal(0x0UL),
    Minimum(0x1UL),
    Maximum(0x2UL),
    Local(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OperationModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used for EffectiveOperationMode (tag 0x11) and OperationMode (tag 0x20), on both read and
       * write.
       */
      val adapter: EnumAdapter<OperationModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag owns one bit, from 0x1 for deviceFault up to 0x100 for remoteTemperature, in field
   * order. All flags default to false, so PumpStatusBitmap() encodes as 0.
   */
  data class PumpStatusBitmap(
    val deviceFault: Boolean = false,
    val supplyFault: Boolean = false,
    val speedLow: Boolean = false,
    val speedHigh: Boolean = false,
    val localOverride: Boolean = false,
    val running: Boolean = false,
    val remotePressure: Boolean = false,
    val remoteFlow: Boolean = false,
    val remoteTemperature: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x200u).traitId, "PumpStatusBitmap") {
    /**
     * The bit layout lives only in the adapter; toRaw reuses it and converts the resulting Bitmap
     * to a ULong. For example, running and remoteFlow set give 0x20 plus 0x80, that is 0xA0.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<PumpStatusBitmap> =
        object : BitmapAdapter<PumpStatusBitmap> {
          // Starts from an empty MutableBitmap and sets or clears each mask from its flag. A
          // change of mask here must be matched in toRuntime and in bitmapDescriptor.
          override fun toRaw(value: PumpStatusBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.deviceFault)
              set(0x2uL, value.supplyFault)
              set(0x4uL, value.speedLow)
              set(0x8uL, value.speedHigh)
              set(0x10uL, value.localOverride)
              set(0x20uL, value.running)
              set(0x40uL, value.remotePressure)
              set(0x80uL, value.remoteFlow)
              set(0x100uL, value.remoteTemperature)
            }

          // Arguments are positional in constructor order, so reordering the data class fields
          // would swap flags silently. Bits above 0x100 have no field and do not reach the result.
          override fun toRuntime(value: Bitmap): PumpStatusBitmap =
            PumpStatusBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x100uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "PumpStatusBitmap"
          // Keyed by the same masks as the adapter, giving each bit its display name.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("DeviceFault"), 0x2uL to EnumEntry("SupplyFault"), 0x4uL to EnumEntry("SpeedLow"), 0x8uL to EnumEntry("SpeedHigh"), 0x10uL to EnumEntry("LocalOverride"), 0x20uL to EnumEntry("Running"), 0x40uL to EnumEntry("RemotePressure"), 0x80uL to EnumEntry("RemoteFlow"), 0x100uL to EnumEntry("RemoteTemperature"))
        }
    }
  }

  /**
   * Feature flags occupy bits 0x1 to 0x40 in field order. For example, constantSpeed and
   * localOperation set encode as 0x8 plus 0x40, that is 0x48. This bitmap is read from and written
   * to the FeatureMap attribute, tag 0xfffc.
   */
  data class Feature(
    val constantPressure: Boolean = false,
    val compensatedPressure: Boolean = false,
    val constantFlow: Boolean = false,
    val constantSpeed: Boolean = false,
    val constantTemperature: Boolean = false,
    val automatic: Boolean = false,
    val localOperation: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x200u).traitId, "Feature") {
    /**
     * Delegates to the adapter below, as PumpStatusBitmap does.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.constantPressure)
              set(0x2uL, value.compensatedPressure)
              set(0x4uL, value.constantFlow)
              set(0x8uL, value.constantSpeed)
              set(0x10uL, value.constantTemperature)
              set(0x20uL, value.automatic)
              set(0x40uL, value.localOperation)
            }

          // Positional like PumpStatusBitmap.toRuntime, so field order and masks must stay
          // aligned; bits above 0x40 are not kept.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Masks here mirror the adapter's, with one display name per feature bit.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ConstantPressure"), 0x2uL to EnumEntry("CompensatedPressure"), 0x4uL to EnumEntry("ConstantFlow"), 0x8uL to EnumEntry("ConstantSpeed"), 0x10uL to EnumEntry("ConstantTemperature"), 0x20uL to EnumEntry("Automatic"), 0x40uL to EnumEntry("LocalOperation"))
        }
    }
  }

  /**
   * Read-only view of the cluster's attributes. Optional attributes are nullable, and there null
   * can mean either absent or present with a null value. The five global attributes, from
   * generatedCommandList on, are never null.
   */
  interface Attributes : ClusterStruct {
    val maxPressure: Short?
    val maxSpeed: UShort?
    val maxFlow: UShort?
    val minConstPressure: Short?
    val maxConstPressure: Short?
    val minCompPressure: Short?
    val maxCompPressure: Short?
    val minConstSpeed: UShort?
    val maxConstSpeed: UShort?
    val minConstFlow: UShort?
    val maxConstFlow: UShort?
    val minConstTemp: Short?
    val maxConstTemp: Short?
    val pumpStatus: PumpStatusBitmap?
    val effectiveOperationMode: OperationModeEnum?
    val effectiveControlMode: ControlModeEnum?
    val capacity: Short?
    val speed: UShort?
    val lifetimeRunningHours: UInt?
    val power: UInt?
    val lifetimeEnergyConsumed: UInt?
    val operationMode: OperationModeEnum?
    val controlMode: ControlModeEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * Holds the tags this snapshot reports as present; supports and the strict branch of
     * Adapter.write both test membership in it.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Points every implementation at the attribute struct descriptor held by
     * PumpConfigurationAndControl.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.Attribute.structDescriptor

    /**
     * Maps a tag to its property. Tags with no attribute, such as 0xd or 0xfffa, give null, which
     * cannot be told apart from an attribute whose value is null. Check attributeList to learn
     * whether a tag is present.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> maxPressure
        0x1u -> maxSpeed
        0x2u -> maxFlow
        0x3u -> minConstPressure
        0x4u -> maxConstPressure
        0x5u -> minCompPressure
        0x6u -> maxCompPressure
        0x7u -> minConstSpeed
        0x8u -> maxConstSpeed
        0x9u -> minConstFlow
        0xau -> maxConstFlow
        0xbu -> minConstTemp
        0xcu -> maxConstTemp
        // Tags jump from 0xc to 0x10 and again from 0x17 to 0x20; the gaps fall to the else
        // branch.
        0x10u -> pumpStatus
        0x11u -> effectiveOperationMode
        0x12u -> effectiveControlMode
        0x13u -> capacity
        0x14u -> speed
        0x15u -> lifetimeRunningHours
        0x16u -> power
        0x17u -> lifetimeEnergyConsumed
        0x20u -> operationMode
        0x21u -> controlMode
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Named companion, so Attributes.Adapter reads a payload into an AttributesImpl and writes any
     * Attributes back.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * unwrapPayload runs first against the cluster id. readPayload then gives the payload from
       * which every attribute below is taken, one tag at a time in ascending order.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // isPresent alone decides membership, so a MaxPressure present with a null value still
        // lands in attributeList. getOrNull turns both absent and null into a null property. Every
        // Short, UShort and UInt attribute below uses this same rule.
        val maxPressure: Short? = clusterPayload.short.getOptionalNullable(0x0u, "MaxPressure").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val maxSpeed: UShort? = clusterPayload.ushort.getOptionalNullable(0x1u, "MaxSpeed").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val maxFlow: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "MaxFlow").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val minConstPressure: Short? = clusterPayload.short.getOptionalNullable(0x3u, "MinConstPressure").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val maxConstPressure: Short? = clusterPayload.short.getOptionalNullable(0x4u, "MaxConstPressure").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val minCompPressure: Short? = clusterPayload.short.getOptionalNullable(0x5u, "MinCompPressure").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val maxCompPressure: Short? = clusterPayload.short.getOptionalNullable(0x6u, "MaxCompPressure").let {
          if (it.isPresent) attributeList.add(0x6u)
          it.getOrNull()
        }
        val minConstSpeed: UShort? = clusterPayload.ushort.getOptionalNullable(0x7u, "MinConstSpeed").let {
          if (it.isPresent) attributeList.add(0x7u)
          it.getOrNull()
        }
        val maxConstSpeed: UShort? = clusterPayload.ushort.getOptionalNullable(0x8u, "MaxConstSpeed").let {
          if (it.isPresent) attributeList.add(0x8u)
          it.getOrNull()
        }
        val minConstFlow: UShort? = clusterPayload.ushort.getOptionalNullable(0x9u, "MinConstFlow").let {
          if (it.isPresent) attributeList.add(0x9u)
          it.getOrNull()
        }
        val maxConstFlow: UShort? = clusterPayload.ushort.getOptionalNullable(0xau, "MaxConstFlow").let {
          if (it.isPresent) attributeList.add(0xau)
          it.getOrNull()
        }
        val minConstTemp: Short? = clusterPayload.short.getOptionalNullable(0xbu, "MinConstTemp").let {
          if (it.isPresent) attributeList.add(0xbu)
          it.getOrNull()
        }
        val maxConstTemp: Short? = clusterPayload.short.getOptionalNullable(0xcu, "MaxConstTemp").let {
          if (it.isPresent) attributeList.add(0xcu)
          it.getOrNull()
        }
        // Bitmap and enum attributes use a different rule: the tag is added only when present with
        // a non-null value. So a PumpStatus sent as null is left out of attributeList, unlike a
        // null MaxPressure.
        val pumpStatus: PumpStatusBitmap? = clusterPayload.bitmap(PumpStatusBitmap.adapter).getOptionalNullable(0x10u, "PumpStatus").let {
          if (it.isPresent && it.value != null) attributeList.add(0x10u)
          it.getOrNull()
        }
        // Same presence rule as pumpStatus, here applied to EffectiveOperationMode through
        // OperationModeEnum.adapter.
        val effectiveOperationMode: OperationModeEnum? = clusterPayload.enum(OperationModeEnum.adapter).getOptionalNullable(0x11u, "EffectiveOperationMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        val effectiveControlMode: ControlModeEnum? = clusterPayload.enum(ControlModeEnum.adapter).getOptionalNullable(0x12u, "EffectiveControlMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        val capacity: Short? = clusterPayload.short.getOptionalNullable(0x13u, "Capacity").let {
          if (it.isPresent) attributeList.add(0x13u)
          it.getOrNull()
        }
        val speed: UShort? = clusterPayload.ushort.getOptionalNullable(0x14u, "Speed").let {
          if (it.isPresent) attributeList.add(0x14u)
          it.getOrNull()
        }
        val lifetimeRunningHours: UInt? = clusterPayload.uint.getOptionalNullable(0x15u, "LifetimeRunningHours").let {
          if (it.isPresent) attributeList.add(0x15u)
          it.getOrNull()
        }
        val power: UInt? = clusterPayload.uint.getOptionalNullable(0x16u, "Power").let {
          if (it.isPresent) attributeList.add(0x16u)
          it.getOrNull()
        }
        val lifetimeEnergyConsumed: UInt? = clusterPayload.uint.getOptionalNullable(0x17u, "LifetimeEnergyConsumed").let {
          if (it.isPresent) attributeList.add(0x17u)
          it.getOrNull()
        }
        // OperationMode and ControlMode follow the same rule. A null one therefore drops out of
        // attributeList and, under strict validation, out of a later write.
        val operationMode: OperationModeEnum? = clusterPayload.enum(OperationModeEnum.adapter).getOptionalNullable(0x20u, "OperationMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x20u)
          it.getOrNull()
        }
        val controlMode: ControlModeEnum? = clusterPayload.enum(ControlModeEnum.adapter).getOptionalNullable(0x21u, "ControlMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x21u)
          it.getOrNull()
        }
        // Global attributes are read with getList or get rather than getOptionalNullable. Their
        // tags are added after each read without any presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // AttributeList itself is never read from the payload: its tag is recorded, and its value
        // becomes the list built by this method.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments follow AttributesImpl's constructor order. For a payload holding only
        // MaxPressure, Speed and the globals, the resulting attributeList is 0x0, 0x14, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd.
        return AttributesImpl(maxPressure, maxSpeed, maxFlow, minConstPressure, maxConstPressure, minCompPressure, maxCompPressure, minConstSpeed, maxConstSpeed, minConstFlow, maxConstFlow, minConstTemp, maxConstTemp, pumpStatus, effectiveOperationMode, effectiveControlMode, capacity, speed, lifetimeRunningHours, power, lifetimeEnergyConsumed, operationMode, controlMode, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps with the cluster id, then writes tags in the same order that read uses.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation off, every optional attribute is written, null ones included;
        // with it on, only tags in attributeList are written. For example, with strict on and 0x1
        // missing from attributeList, maxSpeed is skipped even when it holds a value.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.short.write(0x0u, value.maxPressure)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ushort.write(0x1u, value.maxSpeed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.maxFlow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.short.write(0x3u, value.minConstPressure)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.short.write(0x4u, value.maxConstPressure)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.short.write(0x5u, value.minCompPressure)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.short.write(0x6u, value.maxCompPressure)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.ushort.write(0x7u, value.minConstSpeed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.ushort.write(0x8u, value.maxConstSpeed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.ushort.write(0x9u, value.minConstFlow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.ushort.write(0xau, value.maxConstFlow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.short.write(0xbu, value.minConstTemp)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.short.write(0xcu, value.maxConstTemp)
        }
        // Bitmap and enum attributes go through the same adapters that read uses, so the encoding
        // matches on both sides.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.bitmap(PumpStatusBitmap.adapter).write(0x10u, value.pumpStatus)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.enum(OperationModeEnum.adapter).write(0x11u, value.effectiveOperationMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.enum(ControlModeEnum.adapter).write(0x12u, value.effectiveControlMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          writer.short.write(0x13u, value.capacity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x14u)) {
          writer.ushort.write(0x14u, value.speed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x15u)) {
          writer.uint.write(0x15u, value.lifetimeRunningHours)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x16u)) {
          writer.uint.write(0x16u, value.power)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x17u)) {
          writer.uint.write(0x17u, value.lifetimeEnergyConsumed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x20u)) {
          writer.enum(OperationModeEnum.adapter).write(0x20u, value.operationMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x21u)) {
          writer.enum(ControlModeEnum.adapter).write(0x21u, value.controlMode)
        }
        // Global attributes are written unconditionally, whatever the strict flag.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes attributeList as stored. After a read this is the rebuilt list, not one taken
        // from a payload.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Open so MutableAttributes can override four properties. Every optional attribute defaults to
   * null, yet the default attributeList names every tag. A default instance therefore reports
   * support for all attributes while holding no values. clusterRevision defaults to 0 and
   * featureMap to no features.
   */
  open class AttributesImpl(
    override val maxPressure: Short? = null,
    override val maxSpeed: UShort? = null,
    override val maxFlow: UShort? = null,
    override val minConstPressure: Short? = null,
    override val maxConstPressure: Short? = null,
    override val minCompPressure: Short? = null,
    override val maxCompPressure: Short? = null,
    override val minConstSpeed: UShort? = null,
    override val maxConstSpeed: UShort? = null,
    override val minConstFlow: UShort? = null,
    override val maxConstFlow: UShort? = null,
    override val minConstTemp: Short? = null,
    override val maxConstTemp: Short? = null,
    override val pumpStatus: PumpStatusBitmap? = null,
    override val effectiveOperationMode: OperationModeEnum? = null,
    override val effectiveControlMode: ControlModeEnum? = null,
    override val capacity: Short? = null,
    override val speed: UShort? = null,
    override val lifetimeRunningHours: UInt? = null,
    override val power: UInt? = null,
    override val lifetimeEnergyConsumed: UInt? = null,
    override val operationMode: OperationModeEnum? = null,
    override val controlMode: ControlModeEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0x10u,0x11u,0x12u,0x13u,0x14u,0x15u,0x16u,0x17u,0x20u,0x21u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Copies every property from any Attributes, reading through its getters; MutableAttributes
    // uses this to take its snapshot.
    constructor(other: Attributes) : this(other.maxPressure, other.maxSpeed, other.maxFlow, other.minConstPressure, other.maxConstPressure, other.minCompPressure, other.maxCompPressure, other.minConstSpeed, other.maxConstSpeed, other.minConstFlow, other.maxConstFlow, other.minConstTemp, other.maxConstTemp, other.pumpStatus, other.effectiveOperationMode, other.effectiveControlMode, other.capacity, other.speed, other.lifetimeRunningHours, other.power, other.lifetimeEnergyConsumed, other.operationMode, other.controlMode, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // Works like a data class copy. Called on a MutableAttributes, it reads the overridden
    // getters. Set values are kept as plain values, and the result is an AttributesImpl with no
    // pending set fields.
    fun copy(
      maxPressure: Short? = this.maxPressure,
      maxSpeed: UShort? = this.maxSpeed,
      maxFlow: UShort? = this.maxFlow,
      minConstPressure: Short? = this.minConstPressure,
      maxConstPressure: Short? = this.maxConstPressure,
      minCompPressure: Short? = this.minCompPressure,
      maxCompPressure: Short? = this.maxCompPressure,
      minConstSpeed: UShort? = this.minConstSpeed,
      maxConstSpeed: UShort? = this.maxConstSpeed,
      minConstFlow: UShort? = this.minConstFlow,
      maxConstFlow: UShort? = this.maxConstFlow,
      minConstTemp: Short? = this.minConstTemp,
      maxConstTemp: Short? = this.maxConstTemp,
      pumpStatus: PumpStatusBitmap? = this.pumpStatus,
      effectiveOperationMode: OperationModeEnum? = this.effectiveOperationMode,
      effectiveControlMode: ControlModeEnum? = this.effectiveControlMode,
      capacity: Short? = this.capacity,
      speed: UShort? = this.speed,
      lifetimeRunningHours: UInt? = this.lifetimeRunningHours,
      power: UInt? = this.power,
      lifetimeEnergyConsumed: UInt? = this.lifetimeEnergyConsumed,
      operationMode: OperationModeEnum? = this.operationMode,
      controlMode: ControlModeEnum? = this.controlMode,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(maxPressure, maxSpeed, maxFlow, minConstPressure, maxConstPressure, minCompPressure, maxCompPressure, minConstSpeed, maxConstSpeed, minConstFlow, maxConstFlow, minConstTemp, maxConstTemp, pumpStatus, effectiveOperationMode, effectiveControlMode, capacity, speed, lifetimeRunningHours, power, lifetimeEnergyConsumed, operationMode, controlMode, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Accepts any Attributes and compares the properties one by one in declaration order.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Only the interface is checked, so an AttributesImpl can equal a MutableAttributes with the
      // same values. MutableAttributes.equals returns false when compared the other way round.
      if (other !is Attributes) return false
      if (maxPressure != other.maxPressure) return false
      if (maxSpeed != other.maxSpeed) return false
      if (maxFlow != other.maxFlow) return false
      if (minConstPressure != other.minConstPressure) return false
      if (maxConstPressure != other.maxConstPressure) return false
      if (minCompPressure != other.minCompPressure) return false
      if (maxCompPressure != other.maxCompPressure) return false
      if (minConstSpeed != other.minConstSpeed) return false
      if (maxConstSpeed != other.maxConstSpeed) return false
      if (minConstFlow != other.minConstFlow) return false
      if (maxConstFlow != other.maxConstFlow) return false
      if (minConstTemp != other.minConstTemp) return false
      if (maxConstTemp != other.maxConstTemp) return false
      if (pumpStatus != other.pumpStatus) return false
      if (effectiveOperationMode != other.effectiveOperationMode) return false
      if (effectiveControlMode != other.effectiveControlMode) return false
      if (capacity != other.capacity) return false
      if (speed != other.speed) return false
      if (lifetimeRunningHours != other.lifetimeRunningHours) return false
      if (power != other.power) return false
      if (lifetimeEnergyConsumed != other.lifetimeEnergyConsumed) return false
      if (operationMode != other.operationMode) return false
      if (controlMode != other.controlMode) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    // Hashes the same properties in the same order that equals compares them, so two equal
    // AttributesImpl instances hash alike.
    override fun hashCode(): Int = listOf<Any?>(maxPressure, maxSpeed, maxFlow, minConstPressure, maxConstPressure, minCompPressure, maxCompPressure, minConstSpeed, maxConstSpeed, minConstFlow, maxConstFlow, minConstTemp, maxConstTemp, pumpStatus, effectiveOperationMode, effectiveControlMode, capacity, speed, lifetimeRunningHours, power, lifetimeEnergyConsumed, operationMode, controlMode, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    // Prints every property; MutableAttributes wraps this text with its own prefix.
    override fun toString(): String =
      "PumpConfigurationAndControl(maxPressure=$maxPressure, maxSpeed=$maxSpeed, maxFlow=$maxFlow, minConstPressure=$minConstPressure, maxConstPressure=$maxConstPressure, minCompPressure=$minCompPressure, maxCompPressure=$maxCompPressure, minConstSpeed=$minConstSpeed, maxConstSpeed=$maxConstSpeed, minConstFlow=$minConstFlow, maxConstFlow=$maxConstFlow, minConstTemp=$minConstTemp, maxConstTemp=$maxConstTemp, pumpStatus=$pumpStatus, effectiveOperationMode=$effectiveOperationMode, effectiveControlMode=$effectiveControlMode, capacity=$capacity, speed=$speed, lifetimeRunningHours=$lifetimeRunningHours, power=$power, lifetimeEnergyConsumed=$lifetimeEnergyConsumed, operationMode=$operationMode, controlMode=$controlMode, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Takes a snapshot of another Attributes and lets the caller set LifetimeRunningHours,
   * LifetimeEnergyConsumed, OperationMode and ControlMode. Each has an underscore field that stays
   * null until set. The getter prefers that field and falls back to the snapshot.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Internal so the adapter below can tell set from unset; null means not set.
     */
    internal var _lifetimeRunningHours: UInt? = null
    /**
     * Because of the elvis fallback, setting null cannot clear a value. With a snapshot of 1200,
     * setting 0u reads 0. Setting null reads 1200 again, and nothing is written for the attribute.
     */
    override var lifetimeRunningHours: UInt?
      get() = _lifetimeRunningHours ?: super.lifetimeRunningHours
      set(value) {
        _lifetimeRunningHours = value
      }

    /**
     * Same set-or-fallback rule for LifetimeEnergyConsumed, tag 0x17.
     */
    internal var _lifetimeEnergyConsumed: UInt? = null
    override var lifetimeEnergyConsumed: UInt?
      get() = _lifetimeEnergyConsumed ?: super.lifetimeEnergyConsumed
      set(value) {
        _lifetimeEnergyConsumed = value
      }

    /**
     * OperationMode, tag 0x20, follows the same rule.
     */
    internal var _operationMode: OperationModeEnum? = null
    override var operationMode: OperationModeEnum?
      get() = _operationMode ?: super.operationMode
      set(value) {
        _operationMode = value
      }

    /**
     * ControlMode, tag 0x21, follows the same rule.
     */
    internal var _controlMode: ControlModeEnum? = null
    override var controlMode: ControlModeEnum?
      get() = _controlMode ?: super.controlMode
      set(value) {
        _controlMode = value
      }

    /**
     * Requires another MutableAttributes. The inherited comparison reads through the getters, so
     * set values count. A set value equal to the snapshot value compares equal to an unset one.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * Kept on the inherited getters so that it stays consistent with equals.
     */
    override fun hashCode(): Int = super.hashCode()

    /**
     * Prefixes the inherited text so a mutable copy can be told apart in logs.
     */
    override fun toString(): String = "PumpConfigurationAndControl.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads the full attribute set and wraps it. Every underscore field starts null, so writing
       * the result straight back sends no attributes.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Only the cluster wrapper and the set fields are written; no read-only attribute and no
        // global attribute ever appears. For example, with only operationMode set to Maximum, the
        // payload carries tag 0x20 alone.
        writer.wrapPayload(id)
        // Field order gives tag order 0x15, 0x17, 0x20, 0x21.
        value._lifetimeRunningHours?.let { writer.uint.write(0x15u, it) }
        value._lifetimeEnergyConsumed?.let { writer.uint.write(0x17u, it) }
        // Enums go through the same adapters as Attributes.Adapter, so their values encode alike.
        value._operationMode?.let { writer.enum(OperationModeEnum.adapter).write(0x20u, it) }
        value._controlMode?.let { writer.enum(ControlModeEnum.adapter).write(0x21u, it) }
      }
    }
  }

  /**
   * Event payload struct with no fields. getFieldValueById gives null for every tag, and
   * descriptor points at the AirDetection event's field descriptor.
   */
  interface AirDetection : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.AirDetectionEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Takes no constructor parameters, so all instances hold the same state.
   */
  class AirDetectionImpl(
  ) : AirDetection {
    /**
     * Any AirDetection equals any other, whatever its class; to match, hashCode is the constant
     * hash of an empty list.
     */
    override fun equals(other: Any?): Boolean =
      other is AirDetection

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "AirDetection()"

    /**
     * Adapter for the event payload. Its id scopes event 0xf under the cluster id, and read
     * unwraps and write wraps with that id.
     */
    companion object Adapter : StructAdapter<AirDetection> {
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0xfu)

      /**
       * Unwraps against the event id and reads the payload, then builds the result without taking
       * any field from it.
       */
      override fun read(reader: ClusterPayloadReader): AirDetection {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return AirDetectionImpl(
        )
      }

      /**
       * Writes only the event wrapper, since there are no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: AirDetection) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Same shape as AirDetection: no fields, every tag gives null, and the descriptor comes from the
   * DryRunning event.
   */
  interface DryRunning : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.DryRunningEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class DryRunningImpl(
  ) : DryRunning {
    /**
     * Equal to any DryRunning, with a constant hash.
     */
    override fun equals(other: Any?): Boolean =
      other is DryRunning

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "DryRunning()"

    companion object Adapter : StructAdapter<DryRunning> {
      /**
       * Event id 0x5 under the cluster id; read unwraps and write wraps with it.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x5u)

      override fun read(reader: ClusterPayloadReader): DryRunning {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return DryRunningImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: DryRunning) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless like AirDetection, described by the ElectronicFatalFailure event descriptor.
   */
  interface ElectronicFatalFailure : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.ElectronicFatalFailureEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class ElectronicFatalFailureImpl(
  ) : ElectronicFatalFailure {
    override fun equals(other: Any?): Boolean =
      other is ElectronicFatalFailure

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "ElectronicFatalFailure()"

    companion object Adapter : StructAdapter<ElectronicFatalFailure> {
      /**
       * Event id 0xc scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0xcu)

      override fun read(reader: ClusterPayloadReader): ElectronicFatalFailure {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ElectronicFatalFailureImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ElectronicFatalFailure) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the ElectronicNonFatalFailure event descriptor.
   */
  interface ElectronicNonFatalFailure : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.ElectronicNonFatalFailureEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class ElectronicNonFatalFailureImpl(
  ) : ElectronicNonFatalFailure {
    override fun equals(other: Any?): Boolean =
      other is ElectronicNonFatalFailure

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "ElectronicNonFatalFailure()"

    companion object Adapter : StructAdapter<ElectronicNonFatalFailure> {
      /**
       * Event id 0xb; read and write only unwrap or wrap with it.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0xbu)

      override fun read(reader: ClusterPayloadReader): ElectronicNonFatalFailure {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ElectronicNonFatalFailureImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ElectronicNonFatalFailure) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the ElectronicTemperatureHigh event descriptor.
   */
  interface ElectronicTemperatureHigh : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.ElectronicTemperatureHighEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class ElectronicTemperatureHighImpl(
  ) : ElectronicTemperatureHigh {
    override fun equals(other: Any?): Boolean =
      other is ElectronicTemperatureHigh

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "ElectronicTemperatureHigh()"

    companion object Adapter : StructAdapter<ElectronicTemperatureHigh> {
      /**
       * Event id 0x8 scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x8u)

      override fun read(reader: ClusterPayloadReader): ElectronicTemperatureHigh {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ElectronicTemperatureHighImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ElectronicTemperatureHigh) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the GeneralFault event descriptor.
   */
  interface GeneralFault : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.GeneralFaultEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class GeneralFaultImpl(
  ) : GeneralFault {
    override fun equals(other: Any?): Boolean =
      other is GeneralFault

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "GeneralFault()"

    companion object Adapter : StructAdapter<GeneralFault> {
      /**
       * Event id 0xd; the payload carries nothing beyond this wrapper.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0xdu)

      override fun read(reader: ClusterPayloadReader): GeneralFault {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return GeneralFaultImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: GeneralFault) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the Leakage event descriptor.
   */
  interface Leakage : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.LeakageEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class LeakageImpl(
  ) : Leakage {
    override fun equals(other: Any?): Boolean =
      other is Leakage

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "Leakage()"

    companion object Adapter : StructAdapter<Leakage> {
      /**
       * Event id 0xe scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0xeu)

      override fun read(reader: ClusterPayloadReader): Leakage {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return LeakageImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Leakage) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the MotorTemperatureHigh event descriptor.
   */
  interface MotorTemperatureHigh : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.MotorTemperatureHighEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class MotorTemperatureHighImpl(
  ) : MotorTemperatureHigh {
    override fun equals(other: Any?): Boolean =
      other is MotorTemperatureHigh

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "MotorTemperatureHigh()"

    companion object Adapter : StructAdapter<MotorTemperatureHigh> {
      /**
       * Event id 0x6 scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x6u)

      override fun read(reader: ClusterPayloadReader): MotorTemperatureHigh {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return MotorTemperatureHighImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MotorTemperatureHigh) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the PowerMissingPhase event descriptor.
   */
  interface PowerMissingPhase : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.PowerMissingPhaseEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class PowerMissingPhaseImpl(
  ) : PowerMissingPhase {
    override fun equals(other: Any?): Boolean =
      other is PowerMissingPhase

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "PowerMissingPhase()"

    companion object Adapter : StructAdapter<PowerMissingPhase> {
      /**
       * Event id 0x2 scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): PowerMissingPhase {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PowerMissingPhaseImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: PowerMissingPhase) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the PumpBlocked event descriptor.
   */
  interface PumpBlocked : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.PumpBlockedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class PumpBlockedImpl(
  ) : PumpBlocked {
    override fun equals(other: Any?): Boolean =
      other is PumpBlocked

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "PumpBlocked()"

    companion object Adapter : StructAdapter<PumpBlocked> {
      /**
       * Event id 0x9 scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x9u)

      override fun read(reader: ClusterPayloadReader): PumpBlocked {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PumpBlockedImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: PumpBlocked) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the PumpMotorFatalFailure event descriptor.
   */
  interface PumpMotorFatalFailure : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.PumpMotorFatalFailureEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class PumpMotorFatalFailureImpl(
  ) : PumpMotorFatalFailure {
    override fun equals(other: Any?): Boolean =
      other is PumpMotorFatalFailure

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "PumpMotorFatalFailure()"

    companion object Adapter : StructAdapter<PumpMotorFatalFailure> {
      /**
       * Event id 0x7 scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x7u)

      override fun read(reader: ClusterPayloadReader): PumpMotorFatalFailure {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PumpMotorFatalFailureImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: PumpMotorFatalFailure) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the SensorFailure event descriptor.
   */
  interface SensorFailure : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.SensorFailureEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SensorFailureImpl(
  ) : SensorFailure {
    override fun equals(other: Any?): Boolean =
      other is SensorFailure

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SensorFailure()"

    companion object Adapter : StructAdapter<SensorFailure> {
      /**
       * Event id 0xa scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0xau)

      override fun read(reader: ClusterPayloadReader): SensorFailure {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SensorFailureImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SensorFailure) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the SupplyVoltageHigh event descriptor.
   */
  interface SupplyVoltageHigh : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.SupplyVoltageHighEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SupplyVoltageHighImpl(
  ) : SupplyVoltageHigh {
    override fun equals(other: Any?): Boolean =
      other is SupplyVoltageHigh

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SupplyVoltageHigh()"

    companion object Adapter : StructAdapter<SupplyVoltageHigh> {
      /**
       * Event id 0x1 scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): SupplyVoltageHigh {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SupplyVoltageHighImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SupplyVoltageHigh) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the SupplyVoltageLow event descriptor.
   */
  interface SupplyVoltageLow : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.SupplyVoltageLowEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SupplyVoltageLowImpl(
  ) : SupplyVoltageLow {
    override fun equals(other: Any?): Boolean =
      other is SupplyVoltageLow

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SupplyVoltageLow()"

    companion object Adapter : StructAdapter<SupplyVoltageLow> {
      /**
       * Event id 0x0, the lowest event id in this cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): SupplyVoltageLow {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SupplyVoltageLowImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SupplyVoltageLow) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the SystemPressureHigh event descriptor.
   */
  interface SystemPressureHigh : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.SystemPressureHighEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SystemPressureHighImpl(
  ) : SystemPressureHigh {
    override fun equals(other: Any?): Boolean =
      other is SystemPressureHigh

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SystemPressureHigh()"

    companion object Adapter : StructAdapter<SystemPressureHigh> {
      /**
       * Event id 0x4 scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x4u)

      override fun read(reader: ClusterPayloadReader): SystemPressureHigh {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SystemPressureHighImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SystemPressureHigh) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the SystemPressureLow event descriptor.
   */
  interface SystemPressureLow : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.SystemPressureLowEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SystemPressureLowImpl(
  ) : SystemPressureLow {
    override fun equals(other: Any?): Boolean =
      other is SystemPressureLow

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SystemPressureLow()"

    companion object Adapter : StructAdapter<SystemPressureLow> {
      /**
       * Event id 0x3 scoped under the cluster.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x3u)

      override fun read(reader: ClusterPayloadReader): SystemPressureLow {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SystemPressureLowImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SystemPressureLow) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Fieldless event struct described by the TurbineOperation event descriptor.
   */
  interface TurbineOperation : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PumpConfigurationAndControl.TurbineOperationEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class TurbineOperationImpl(
  ) : TurbineOperation {
    /**
     * Equal to any TurbineOperation, whatever its class, with a constant hash.
     */
    override fun equals(other: Any?): Boolean =
      other is TurbineOperation

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "TurbineOperation()"

    companion object Adapter : StructAdapter<TurbineOperation> {
      /**
       * Event id 0x10, the highest here. Across these event adapters, each id from 0x0 to 0x10 is
       * used exactly once.
       */
      val id: ScopedEventId = ScopedEventId(PumpConfigurationAndControlTrait.id, 0x10u)

      override fun read(reader: ClusterPayloadReader): TurbineOperation {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return TurbineOperationImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TurbineOperation) {
        writer.wrapPayload(id)
      }
    }
  }
}
