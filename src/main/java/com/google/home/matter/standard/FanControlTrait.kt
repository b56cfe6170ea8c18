/*
 * Holds the data model of the fan control cluster: enums and bitmaps with their adapters and
 * descriptors, the attribute interface and its payload adapter, an immutable and a mutable
 * implementation, and the step command request. Reading goes through Attributes.Adapter, which
 * decodes the attributes in tag order and builds the attribute list from what the payload held. A
 * full snapshot is written through the same adapter, while updates use MutableAttributes, whose
 * adapter writes only the settable attributes that were assigned. Bitmaps convert between data
 * classes and raw bits through fixed masks, and their descriptors expose the same masks under
 * names for generic access.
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

/** Data model of the Matter cluster FanControl (0x0202): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object FanControlTrait {
  /**
   * The attribute adapters wrap and unwrap payloads with this id, and StepCommand.requestId scopes
   * its command under it.
   */
  val id: ClusterId = ClusterId(0x202u, "FanControl")

  /**
   * Each entry carries its wire value; the adapter is built from all entries, and the descriptor
   * maps each value to its entry.
   */
  enum class AirflowDirectionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x202u).traitId,
    override val typeName: String = "AirflowDirectionEnum",
  ) : ClusterEnum {
    Forward(0x0UL),
    Reverse(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AirflowDirectionEnum"
        // Built from entries, so a new entry shows up in the descriptor without further changes.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<AirflowDirectionEnum> = EnumAdapter(values())
    }
  }

  enum class FanModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x202u).traitId,
    override val typeName: String = "FanModeEnum",
  ) : ClusterEnum {
    Off(0x0UL),
    Low(0x1UL),
    Medium(0x2UL),
    High(0x3UL),
    On(0x4UL),
    Auto(0x5UL),
    Smart(0x6UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "FanModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<FanModeEnum> = EnumAdapter(values())
    }
  }

  enum class FanModeSequenceEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x202u).traitId,
    override val typeName: String = "FanModeSequenceEnum",
  ) : ClusterEnum {
    OffLowMedHigh(0x0UL),
    OffLowHigh(0x1UL),
    OffLowMedHighAuto(0x2UL),
    OffLowHighAuto(0x3UL),
    OffHighAuto(0x4UL),
    OffHigh(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "FanModeSequenceEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<FanModeSequenceEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag owns one mask, 0x1 for left-right, 0x2 for up-down and 0x4 for round, and toRaw,
   * toRuntime and bitmapDescriptor must all use the same masks.
   */
  data class RockBitmap(
    val rockLeftRight: Boolean = false,
    val rockUpDown: Boolean = false,
    val rockRound: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x202u).traitId, "RockBitmap") {
    /**
     * Converts through the adapter, so RockBitmap(rockLeftRight = true, rockRound = true) sets
     * masks 0x1 and 0x4 and leaves 0x2 clear.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<RockBitmap> =
        object : BitmapAdapter<RockBitmap> {
          override fun toRaw(value: RockBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.rockLeftRight)
              set(0x2uL, value.rockUpDown)
              set(0x4uL, value.rockRound)
            }

          // Only the three masks are read, so any other bit in the raw value is dropped and a
          // later toRaw will not restore it.
          override fun toRuntime(value: Bitmap): RockBitmap =
            RockBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "RockBitmap"
          // Maps each mask to a name for generic access; it has to be kept in step with the
          // adapter.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("RockLeftRight"), 0x2uL to EnumEntry("RockUpDown"), 0x4uL to EnumEntry("RockRound"))
        }
    }
  }

  enum class StepDirectionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x202u).traitId,
    override val typeName: String = "StepDirectionEnum",
  ) : ClusterEnum {
    Increase(0x0UL),
    Decrease(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StepDirectionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<StepDirectionEnum> = EnumAdapter(values())
    }
  }

  /**
   * Follows the same pattern as RockBitmap, with 0x1 for sleepWind and 0x2 for naturalWind.
   */
  data class WindBitmap(
    val sleepWind: Boolean = false,
    val naturalWind: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x202u).traitId, "WindBitmap") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<WindBitmap> =
        object : BitmapAdapter<WindBitmap> {
          override fun toRaw(value: WindBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.sleepWind)
              set(0x2uL, value.naturalWind)
            }

          // Bits other than 0x1 and 0x2 are ignored.
          override fun toRuntime(value: Bitmap): WindBitmap =
            WindBitmap(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "WindBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("SleepWind"), 0x2uL to EnumEntry("NaturalWind"))
        }
    }
  }

  /**
   * Decodes featureMap, with one mask per flag that doubles each time, from 0x1 for multiSpeed to
   * 0x20 for airflowDirection.
   */
  data class Feature(
    val multiSpeed: Boolean = false,
    val auto: Boolean = false,
    val rocking: Boolean = false,
    val wind: Boolean = false,
    val step: Boolean = false,
    val airflowDirection: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x202u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.multiSpeed)
              set(0x2uL, value.auto)
              set(0x4uL, value.rocking)
              set(0x8uL, value.wind)
              set(0x10uL, value.step)
              set(0x20uL, value.airflowDirection)
            }

          // Arguments go by position, so reordering the constructor's fields without changing this
          // call would swap flags.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("MultiSpeed"), 0x2uL to EnumEntry("Auto"), 0x4uL to EnumEntry("Rocking"), 0x8uL to EnumEntry("Wind"), 0x10uL to EnumEntry("Step"), 0x20uL to EnumEntry("AirflowDirection"))
        }
    }
  }

  /**
   * A read-only view of every attribute: the cluster-specific values may be null, while the two
   * command lists, attributeList, featureMap and clusterRevision always hold a value.
   */
  interface Attributes : ClusterStruct {
    val fanMode: FanModeEnum?
    val fanModeSequence: FanModeSequenceEnum?
    val percentSetting: UByte?
    val percentCurrent: UByte?
    val speedMax: UByte?
    val speedSetting: UByte?
    val speedCurrent: UByte?
    val rockSupport: RockBitmap?
    val rockSetting: RockBitmap?
    val windSupport: WindBitmap?
    val windSetting: WindBitmap?
    val airflowDirection: AirflowDirectionEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = FanControl.Attribute.structDescriptor

    /**
     * Returns null both for an unknown tag and for a known attribute without a value, so a null
     * alone does not tell the two apart; 0xfffbu gives attributeList.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> fanMode
        0x1u -> fanModeSequence
        0x2u -> percentSetting
        0x3u -> percentCurrent
        0x4u -> speedMax
        0x5u -> speedSetting
        0x6u -> speedCurrent
        0x7u -> rockSupport
        0x8u -> rockSetting
        0x9u -> windSupport
        0xau -> windSetting
        0xbu -> airflowDirection
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps with the cluster id before the fields are read, and write wraps with the same
        // id, so the two must stay matched.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // Each cluster attribute is read as optional and nullable, so an absent field and a null
        // one both give a null value, and only the attribute list records the difference.
        val fanMode: FanModeEnum? = clusterPayload.enum(FanModeEnum.adapter).getOptionalNullable(0x0u, "FanMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val fanModeSequence: FanModeSequenceEnum? = clusterPayload.enum(FanModeSequenceEnum.adapter).getOptionalNullable(0x1u, "FanModeSequence").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // percentSetting is listed whenever it is present, even as null, and so is speedSetting,
        // while the other ten need a value; a payload with percentSetting and speedMax both null
        // lists 0x2u but not 0x4u.
        val percentSetting: UByte? = clusterPayload.ubyte.getOptionalNullable(0x2u, "PercentSetting").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val percentCurrent: UByte? = clusterPayload.ubyte.getOptionalNullable(0x3u, "PercentCurrent").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val speedMax: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4u, "SpeedMax").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val speedSetting: UByte? = clusterPayload.ubyte.getOptionalNullable(0x5u, "SpeedSetting").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val speedCurrent: UByte? = clusterPayload.ubyte.getOptionalNullable(0x6u, "SpeedCurrent").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val rockSupport: RockBitmap? = clusterPayload.bitmap(RockBitmap.adapter).getOptionalNullable(0x7u, "RockSupport").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val rockSetting: RockBitmap? = clusterPayload.bitmap(RockBitmap.adapter).getOptionalNullable(0x8u, "RockSetting").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val windSupport: WindBitmap? = clusterPayload.bitmap(WindBitmap.adapter).getOptionalNullable(0x9u, "WindSupport").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val windSetting: WindBitmap? = clusterPayload.bitmap(WindBitmap.adapter).getOptionalNullable(0xau, "WindSetting").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        val airflowDirection: AirflowDirectionEnum? = clusterPayload.enum(AirflowDirectionEnum.adapter).getOptionalNullable(0xbu, "AirflowDirection").let {
          if (it.isPresent && it.value != null) attributeList.add(0xbu)
          it.getOrNull()
        }
        // The two command lists, featureMap and clusterRevision are read as required fields and
        // are always listed.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffbu is added without reading the payload's own attribute list, so the returned list
        // is always derived here.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The fields are read in rising tag order, so the list comes out sorted; a payload with
        // only fanMode and the required fields gives [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd].
        return AttributesImpl(fanMode, fanModeSequence, percentSetting, percentCurrent, speedMax, speedSetting, speedCurrent, rockSupport, rockSetting, windSupport, windSetting, airflowDirection, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation every cluster attribute is written, null or not; with it, only
        // those whose tag is in value.attributeList are written.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(FanModeEnum.adapter).write(0x0u, value.fanMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(FanModeSequenceEnum.adapter).write(0x1u, value.fanModeSequence)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ubyte.write(0x2u, value.percentSetting)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ubyte.write(0x3u, value.percentCurrent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ubyte.write(0x4u, value.speedMax)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ubyte.write(0x5u, value.speedSetting)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.ubyte.write(0x6u, value.speedCurrent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.bitmap(RockBitmap.adapter).write(0x7u, value.rockSupport)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.bitmap(RockBitmap.adapter).write(0x8u, value.rockSetting)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.bitmap(WindBitmap.adapter).write(0x9u, value.windSupport)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.bitmap(WindBitmap.adapter).write(0xau, value.windSetting)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.enum(AirflowDirectionEnum.adapter).write(0xbu, value.airflowDirection)
        }
        // The global attributes are written in either mode, including attributeList itself.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * With all defaults the instance has no values but its attributeList still names all seventeen
   * tags, so supports reports every attribute as present.
   */
  open class AttributesImpl(
    override val fanMode: FanModeEnum? = null,
    override val fanModeSequence: FanModeSequenceEnum? = null,
    override val percentSetting: UByte? = null,
    override val percentCurrent: UByte? = null,
    override val speedMax: UByte? = null,
    override val speedSetting: UByte? = null,
    override val speedCurrent: UByte? = null,
    override val rockSupport: RockBitmap? = null,
    override val rockSetting: RockBitmap? = null,
    override val windSupport: WindBitmap? = null,
    override val windSetting: WindBitmap? = null,
    override val airflowDirection: AirflowDirectionEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies each property through the source's getters, so a MutableAttributes source gives its
     * effective values.
     */
    constructor(other: Attributes) : this(other.fanMode, other.fanModeSequence, other.percentSetting, other.percentCurrent, other.speedMax, other.speedSetting, other.speedCurrent, other.rockSupport, other.rockSetting, other.windSupport, other.windSetting, other.airflowDirection, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to this instance's value, so only the named arguments change
     * anything, and the result is a plain AttributesImpl even when called on a MutableAttributes.
     */
    fun copy(
      fanMode: FanModeEnum? = this.fanMode,
      fanModeSequence: FanModeSequenceEnum? = this.fanModeSequence,
      percentSetting: UByte? = this.percentSetting,
      percentCurrent: UByte? = this.percentCurrent,
      speedMax: UByte? = this.speedMax,
      speedSetting: UByte? = this.speedSetting,
      speedCurrent: UByte? = this.speedCurrent,
      rockSupport: RockBitmap? = this.rockSupport,
      rockSetting: RockBitmap? = this.rockSetting,
      windSupport: WindBitmap? = this.windSupport,
      windSetting: WindBitmap? = this.windSetting,
      airflowDirection: AirflowDirectionEnum? = this.airflowDirection,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(fanMode, fanModeSequence, percentSetting, percentCurrent, speedMax, speedSetting, speedCurrent, rockSupport, rockSetting, windSupport, windSetting, airflowDirection, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all seventeen properties through their
     * getters.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (fanMode != other.fanMode) return false
      if (fanModeSequence != other.fanModeSequence) return false
      if (percentSetting != other.percentSetting) return false
      if (percentCurrent != other.percentCurrent) return false
      if (speedMax != other.speedMax) return false
      if (speedSetting != other.speedSetting) return false
      if (speedCurrent != other.speedCurrent) return false
      if (rockSupport != other.rockSupport) return false
      if (rockSetting != other.rockSetting) return false
      if (windSupport != other.windSupport) return false
      if (windSetting != other.windSetting) return false
      if (airflowDirection != other.airflowDirection) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same seventeen values in the same order that equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(fanMode, fanModeSequence, percentSetting, percentCurrent, speedMax, speedSetting, speedCurrent, rockSupport, rockSetting, windSupport, windSetting, airflowDirection, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "FanControl(fanMode=$fanMode, fanModeSequence=$fanModeSequence, percentSetting=$percentSetting, percentCurrent=$percentCurrent, speedMax=$speedMax, speedSetting=$speedSetting, speedCurrent=$speedCurrent, rockSupport=$rockSupport, rockSetting=$rockSetting, windSupport=$windSupport, windSetting=$windSetting, airflowDirection=$airflowDirection, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Lays local overrides for the six settable attributes over a copy of a snapshot; the other
   * eleven stay as copied.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * A null backing field means the attribute is not set, and the getter then returns the
     * snapshot value; the other five settable attributes work the same way.
     */
    internal var _fanMode: FanModeEnum? = null
    override var fanMode: FanModeEnum?
      get() = _fanMode ?: super.fanMode
      set(value) {
        // Assigning null clears the override, so the getter falls back to the snapshot and the
        // adapter skips the field; a null value cannot be sent this way.
        _fanMode = value
      }

    internal var _percentSetting: UByte? = null
    override var percentSetting: UByte?
      get() = _percentSetting ?: super.percentSetting
      set(value) {
        _percentSetting = value
      }

    internal var _speedSetting: UByte? = null
    override var speedSetting: UByte?
      get() = _speedSetting ?: super.speedSetting
      set(value) {
        _speedSetting = value
      }

    internal var _rockSetting: RockBitmap? = null
    override var rockSetting: RockBitmap?
      get() = _rockSetting ?: super.rockSetting
      set(value) {
        _rockSetting = value
      }

    internal var _windSetting: WindBitmap? = null
    override var windSetting: WindBitmap?
      get() = _windSetting ?: super.windSetting
      set(value) {
        _windSetting = value
      }

    internal var _airflowDirection: AirflowDirectionEnum? = null
    override var airflowDirection: AirflowDirectionEnum?
      get() = _airflowDirection ?: super.airflowDirection
      set(value) {
        _airflowDirection = value
      }

    /**
     * Both sides must be MutableAttributes, and their effective values are compared, so a field
     * set to the value it already had still counts as equal.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "FanControl.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full snapshot and wraps it, so no field starts out as set.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // The global attributes and the six other cluster attributes are never written here, and
        // no strict-validation check applies.
        writer.wrapPayload(id)
        // The fields are written in rising tag order, and an update that sets nothing adds no
        // fields after the wrap.
        value._fanMode?.let { writer.enum(FanModeEnum.adapter).write(0x0u, it) }
        value._percentSetting?.let { writer.ubyte.write(0x2u, it) }
        value._speedSetting?.let { writer.ubyte.write(0x5u, it) }
        value._rockSetting?.let { writer.bitmap(RockBitmap.adapter).write(0x8u, it) }
        value._windSetting?.let { writer.bitmap(WindBitmap.adapter).write(0xau, it) }
        value._airflowDirection?.let { writer.enum(AirflowDirectionEnum.adapter).write(0xbu, it) }
      }
    }
  }

  object StepCommand {
    /**
     * Scopes command tag 0x0 under the cluster id; step and stepBatchable send with it and the
     * request adapter wraps with it.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * FanControlImpl fills these from the caller's block, and a flag left unset is absent in the
     * request.
     */
    interface OptionalArgs {
      var wrap: Boolean
      var lowestOff: Boolean
    }

    /**
     * By default the request steps with Increase and leaves both flags absent.
     */
    class Request(
      val direction: StepDirectionEnum = StepDirectionEnum.Increase,
      val wrap: OptionalValue<Boolean> = OptionalValue.absent(),
      val lowestOff: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * isNullable is false for all three entries; wrap and lowestOff are made optional through
         * OptionalValue, not through null.
         */
        direction("direction", 0x0u, "StepDirectionEnum", Type.Enum, false, false),
        wrap("wrap", 0x1u, "Boolean", Type.Boolean, false, false),
        lowestOff("lowestOff", 0x2u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * For wrap and lowestOff this returns the OptionalValue wrapper, not the Boolean, which is
       * the form toStruct expects back.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> direction
          0x1u -> wrap
          0x2u -> lowestOff
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && direction == other.direction && wrap == other.wrap && lowestOff == other.lowestOff

      override fun hashCode(): Int = listOf<Any?>(direction, wrap, lowestOff).hashCode()

      override fun toString(): String =
        "Request(direction=$direction, wrap=$wrap, lowestOff=$lowestOff)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The casts are unchecked: the map must hold a StepDirectionEnum under direction and
            // an OptionalValue under wrap and lowestOff, and a missing key fails the cast to a
            // non-null type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.direction] as StepDirectionEnum, fields[CommandFields.wrap] as OptionalValue<Boolean>, fields[CommandFields.lowestOff] as OptionalValue<Boolean>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // direction is required, while a flag comes back absent when the payload lacks it.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            direction = clusterPayload.enum(StepDirectionEnum.adapter).get(0x0u, "Direction"),
            wrap = clusterPayload.boolean.getOptional(0x1u, "Wrap"),
            lowestOff = clusterPayload.boolean.getOptional(0x2u, "LowestOff"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(StepDirectionEnum.adapter).write(0x0u, value.direction)
          // Absent flags are skipped, so each flag read back after a write is present or absent
          // just as it was; direction is always written.
          if (value.wrap.isPresent) writer.boolean.write(0x1u, value.wrap.getOrNull())
          if (value.lowestOff.isPresent) writer.boolean.write(0x2u, value.lowestOff.getOrNull())
        }
      }
    }
  }
}
