/*
 * Defines the data model and wire encoding for the water heater management cluster: an enum, two
 * bitmaps, the boost info struct, the attribute set, the Boost and CancelBoost command requests,
 * and the BoostStarted and BoostEnded event payloads. Each adapter's write wraps its output in the
 * cluster, command or event id and writes fields by tag, and the matching read unwraps that same
 * id before decoding, so the ids and tags in each read and write pair must stay in step.
 * Descriptor objects expose the same fields by tag for generic access, and toStruct rebuilds an
 * instance from a field map. WaterHeaterManagement points back to these adapters and descriptors.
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

/** Data model of the Matter cluster WaterHeaterManagement (0x0094): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object WaterHeaterManagementTrait {
  /**
   * Cluster id that every command and event id below is scoped to. The enum and bitmaps rebuild a
   * ClusterId from the same 0x94u for their traitId.
   */
  val id: ClusterId = ClusterId(0x94u, "WaterHeaterManagement")

  enum class BoostStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x94u).traitId,
    override val typeName: String = "BoostStateEnum",
  ) : ClusterEnum {
    // UnknownValue is the all-ones 64-bit value, far apart from Inactive at 0 and Active at 1.
    Inactive(0x0UL),
    Active(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BoostStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so the adapter covers all three entries, including UnknownValue.
       */
      val adapter: EnumAdapter<BoostStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag owns one bit: immersionElement1 is 0x1, immersionElement2 0x2, heatPump 0x4, boiler
   * 0x8 and other 0x10. A value with heatPump and boiler set encodes as 0x4 + 0x8 = 0xC.
   */
  data class WaterHeaterHeatSourceBitmap(
    val immersionElement1: Boolean = false,
    val immersionElement2: Boolean = false,
    val heatPump: Boolean = false,
    val boiler: Boolean = false,
    val other: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x94u).traitId, "WaterHeaterHeatSourceBitmap") {
    /**
     * Builds the Bitmap through the adapter below and then flattens it to a ULong, so both paths
     * always agree on the bits.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<WaterHeaterHeatSourceBitmap> =
        object : BitmapAdapter<WaterHeaterHeatSourceBitmap> {
          override fun toRaw(value: WaterHeaterHeatSourceBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.immersionElement1)
              set(0x2uL, value.immersionElement2)
              set(0x4uL, value.heatPump)
              set(0x8uL, value.boiler)
              set(0x10uL, value.other)
            }

          // Reads only the same five masks, so any bit above 0x10 in the input has no flag and is
          // dropped.
          override fun toRuntime(value: Bitmap): WaterHeaterHeatSourceBitmap =
            WaterHeaterHeatSourceBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "WaterHeaterHeatSourceBitmap"
          // The names here describe the same masks as the adapter above, so a new flag has to be
          // added in both places.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ImmersionElement1"), 0x2uL to EnumEntry("ImmersionElement2"), 0x4uL to EnumEntry("HeatPump"), 0x8uL to EnumEntry("Boiler"), 0x10uL to EnumEntry("Other"))
        }
    }
  }

  /**
   * energyManagement is bit 0x1 and tankPercent is bit 0x2, so a value with both set encodes as
   * 0x3 and the default encodes as 0.
   */
  data class Feature(
    val energyManagement: Boolean = false,
    val tankPercent: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x94u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.energyManagement)
              set(0x2uL, value.tankPercent)
            }

          // Bits other than 0x1 and 0x2 are ignored when decoding.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("EnergyManagement"), 0x2uL to EnumEntry("TankPercent"))
        }
    }
  }

  /**
   * duration and targetPercentage are required and default to 0. The other four are OptionalValue
   * and default to absent, which write then leaves out.
   */
  class WaterHeaterBoostInfoStruct(
    val duration: UInt = 0u,
    val oneShot: OptionalValue<Boolean> = OptionalValue.absent(),
    val emergencyBoost: OptionalValue<Boolean> = OptionalValue.absent(),
    val temporarySetpoint: OptionalValue<Short> = OptionalValue.absent(),
    val targetPercentage: UByte = 0u,
    val targetReheat: OptionalValue<UByte> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * These tags must agree with getFieldValueById, read and write. isNullable is false for all
     * six, since absence is expressed through OptionalValue instead of null.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      duration("duration", 0x0u, "UInt", Type.UInt, false, false),
      oneShot("oneShot", 0x1u, "Boolean", Type.Boolean, false, false),
      emergencyBoost("emergencyBoost", 0x2u, "Boolean", Type.Boolean, false, false),
      temporarySetpoint("temporarySetpoint", 0x3u, "Short", Type.Short, false, false),
      targetPercentage("targetPercentage", 0x4u, "UByte", Type.UByte, false, false),
      targetReheat("targetReheat", 0x5u, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Optional fields are returned as their OptionalValue wrappers, not unwrapped, and any tag
     * above 0x5u gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> duration
        0x1u -> oneShot
        0x2u -> emergencyBoost
        0x3u -> temporarySetpoint
        0x4u -> targetPercentage
        0x5u -> targetReheat
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is WaterHeaterBoostInfoStruct && duration == other.duration && oneShot == other.oneShot && emergencyBoost == other.emergencyBoost && temporarySetpoint == other.temporarySetpoint && targetPercentage == other.targetPercentage && targetReheat == other.targetReheat

    /**
     * Hashes the six fields in declaration order through a List, covering the same fields that
     * equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(duration, oneShot, emergencyBoost, temporarySetpoint, targetPercentage, targetReheat).hashCode()

    override fun toString(): String =
      "WaterHeaterBoostInfoStruct(duration=$duration, oneShot=$oneShot, emergencyBoost=$emergencyBoost, temporarySetpoint=$temporarySetpoint, targetPercentage=$targetPercentage, targetReheat=$targetReheat)"

    /**
     * The companion is itself the StructAdapter, so WaterHeaterBoostInfoStruct.Adapter is what
     * BoostCommand and BoostStartedImpl pass to decode and encode the nested struct.
     */
    companion object Adapter : StructAdapter<WaterHeaterBoostInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The casts expect duration as a UInt, targetPercentage as a UByte, and the other four
          // already wrapped in OptionalValue. A map without duration or targetPercentage gives
          // null, which the non-null casts reject with an exception.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            WaterHeaterBoostInfoStruct(fields[StructFields.duration] as UInt, fields[StructFields.oneShot] as OptionalValue<Boolean>, fields[StructFields.emergencyBoost] as OptionalValue<Boolean>, fields[StructFields.temporarySetpoint] as OptionalValue<Short>, fields[StructFields.targetPercentage] as UByte, fields[StructFields.targetReheat] as OptionalValue<UByte>)
        }

      /**
       * Duration and TargetPercentage are read with get, and the other four with getOptional. This
       * mirrors which tags write always emits.
       */
      override fun read(reader: ClusterPayloadReader): WaterHeaterBoostInfoStruct {
        val clusterPayload = reader.readPayload()
        return WaterHeaterBoostInfoStruct(
          duration = clusterPayload.uint.get(0x0u, "Duration"),
          oneShot = clusterPayload.boolean.getOptional(0x1u, "OneShot"),
          emergencyBoost = clusterPayload.boolean.getOptional(0x2u, "EmergencyBoost"),
          temporarySetpoint = clusterPayload.short.getOptional(0x3u, "TemporarySetpoint"),
          targetPercentage = clusterPayload.ubyte.get(0x4u, "TargetPercentage"),
          targetReheat = clusterPayload.ubyte.getOptional(0x5u, "TargetReheat"),
        )
      }

      /**
       * Tags 0x0u and 0x4u are always written. Each optional field is written only when present,
       * so an absent field leaves its tag out of the payload entirely.
       */
      override fun write(writer: ClusterPayloadWriter, value: WaterHeaterBoostInfoStruct) {
        writer.uint.write(0x0u, value.duration)
        if (value.oneShot.isPresent) writer.boolean.write(0x1u, value.oneShot.getOrNull())
        if (value.emergencyBoost.isPresent) writer.boolean.write(0x2u, value.emergencyBoost.getOrNull())
        if (value.temporarySetpoint.isPresent) writer.short.write(0x3u, value.temporarySetpoint.getOrNull())
        writer.ubyte.write(0x4u, value.targetPercentage)
        if (value.targetReheat.isPresent) writer.ubyte.write(0x5u, value.targetReheat.getOrNull())
      }
    }
  }

  /**
   * The attribute set as a struct. The six cluster attributes are nullable, while the global ones
   * at 0xfff8u and above always hold a value.
   */
  interface Attributes : ClusterStruct {
    val heaterTypes: WaterHeaterHeatSourceBitmap?
    val heatDemand: WaterHeaterHeatSourceBitmap?
    val tankVolume: UShort?
    val estimatedHeatRequired: Long?
    val tankPercentage: UByte?
    val boostState: BoostStateEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WaterHeaterManagement.Attribute.structDescriptor

    /**
     * Maps each attribute tag to its property, so 0xfffbu returns attributeList and an unlisted
     * tag such as 0x6u returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> heaterTypes
        0x1u -> heatDemand
        0x2u -> tankVolume
        0x3u -> estimatedHeatRequired
        0x4u -> tankPercentage
        0x5u -> boostState
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Reads the payload under the cluster id. Tag 0xfffbu is never decoded; its value is built
       * up locally during the read instead.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // An optional attribute counts only when it is present and non-null. A missing tag and an
        // explicit null both leave 0x0u out of the list and yield null.
        val heaterTypes: WaterHeaterHeatSourceBitmap? = clusterPayload.bitmap(WaterHeaterHeatSourceBitmap.adapter).getOptionalNullable(0x0u, "HeaterTypes").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val heatDemand: WaterHeaterHeatSourceBitmap? = clusterPayload.bitmap(WaterHeaterHeatSourceBitmap.adapter).getOptionalNullable(0x1u, "HeatDemand").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val tankVolume: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "TankVolume").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val estimatedHeatRequired: Long? = clusterPayload.long.getOptionalNullable(0x3u, "EstimatedHeatRequired").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val tankPercentage: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4u, "TankPercentage").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val boostState: BoostStateEnum? = clusterPayload.enum(BoostStateEnum.adapter).getOptionalNullable(0x5u, "BoostState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // The global attributes are required. Their tags, and 0xfffbu itself, are appended in
        // order, so a payload holding only the globals yields [0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd].
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // For example, a payload with tankVolume 150, boostState null and the other optional tags
        // absent adds only 0x2u from the first six, giving [0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd].
        return AttributesImpl(heaterTypes, heatDemand, tankVolume, estimatedHeatRequired, tankPercentage, boostState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strict validation on, each optional attribute is written only when its tag is in
       * value.attributeList. With it off, all six are handed to the writer with their current
       * values, which may be null. The five global tags are written in both cases.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.bitmap(WaterHeaterHeatSourceBitmap.adapter).write(0x0u, value.heaterTypes)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.bitmap(WaterHeaterHeatSourceBitmap.adapter).write(0x1u, value.heatDemand)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.tankVolume)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.long.write(0x3u, value.estimatedHeatRequired)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ubyte.write(0x4u, value.tankPercentage)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.enum(BoostStateEnum.adapter).write(0x5u, value.boostState)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the caller's attributeList as given; it is not recomputed from which values are
        // non-null.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * By default attributeList names all eleven tags while every optional value is null, so under
   * strict validation write still passes all six optional attributes. An instance built by read
   * carries the rebuilt list instead.
   */
  open class AttributesImpl(
    override val heaterTypes: WaterHeaterHeatSourceBitmap? = null,
    override val heatDemand: WaterHeaterHeatSourceBitmap? = null,
    override val tankVolume: UShort? = null,
    override val estimatedHeatRequired: Long? = null,
    override val tankPercentage: UByte? = null,
    override val boostState: BoostStateEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies all eleven properties from any Attributes, for example the one Adapter.read returns,
     * into this concrete class.
     */
    constructor(other: Attributes) : this(other.heaterTypes, other.heatDemand, other.tankVolume, other.estimatedHeatRequired, other.tankPercentage, other.boostState, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is not adjusted when a value changes. Setting tankVolume on an instance read
     * without it leaves 0x2u out of the list, so strict writes still skip tankVolume unless an
     * updated attributeList is passed too.
     */
    fun copy(
      heaterTypes: WaterHeaterHeatSourceBitmap? = this.heaterTypes,
      heatDemand: WaterHeaterHeatSourceBitmap? = this.heatDemand,
      tankVolume: UShort? = this.tankVolume,
      estimatedHeatRequired: Long? = this.estimatedHeatRequired,
      tankPercentage: UByte? = this.tankPercentage,
      boostState: BoostStateEnum? = this.boostState,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(heaterTypes, heatDemand, tankVolume, estimatedHeatRequired, tankPercentage, boostState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all eleven properties, in declaration
     * order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (heaterTypes != other.heaterTypes) return false
      if (heatDemand != other.heatDemand) return false
      if (tankVolume != other.tankVolume) return false
      if (estimatedHeatRequired != other.estimatedHeatRequired) return false
      if (tankPercentage != other.tankPercentage) return false
      if (boostState != other.boostState) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(heaterTypes, heatDemand, tankVolume, estimatedHeatRequired, tankPercentage, boostState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "WaterHeaterManagement(heaterTypes=$heaterTypes, heatDemand=$heatDemand, tankVolume=$tankVolume, estimatedHeatRequired=$estimatedHeatRequired, tankPercentage=$tankPercentage, boostState=$boostState, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Boost is command 0x0u of this cluster, and its request holds one required boost info struct.
   */
  object BoostCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
      val boostInfo: WaterHeaterBoostInfoStruct = WaterHeaterBoostInfoStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        boostInfo("boostInfo", 0x0u, "WaterHeaterBoostInfoStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> boostInfo
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && boostInfo == other.boostInfo

      override fun hashCode(): Int = listOf<Any?>(boostInfo).hashCode()

      override fun toString(): String =
        "Request(boostInfo=$boostInfo)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.boostInfo] as WaterHeaterBoostInfoStruct)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Expects the payload wrapped in the Boost command id. The adapter map tells readPayload
          // to decode tag 0x0u as a boost info struct.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to WaterHeaterBoostInfoStruct.Adapter))
          // BoostInfo is read with get, so the request requires it, unlike BoostStarted, where the
          // same struct is read as nullable.
          return Request(
            boostInfo = clusterPayload.struct(WaterHeaterBoostInfoStruct.Adapter) { WaterHeaterBoostInfoStruct() }.get(0x0u, "BoostInfo"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Wraps in requestId and writes the struct at tag 0x0u, the same id and tag that read
          // expects.
          writer.wrapPayload(requestId)
          writer.struct(WaterHeaterBoostInfoStruct.Adapter).write(0x0u, value.boostInfo)
        }
      }
    }
  }

  /**
   * CancelBoost has no fields, so its request encodes as the wrapped command id alone.
   */
  object CancelBoostCommand {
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

      // Any two requests are equal because there are no fields to compare, and all of them share
      // the hash of an empty list.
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
         * The payload is unwrapped and read, but no field is taken from it.
         */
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
   * The BoostEnded payload has no fields. Its descriptor points at BoostEndedEvent's empty
   * EventFields, and every tag gives null.
   */
  interface BoostEnded : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WaterHeaterManagement.BoostEndedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class BoostEndedImpl(
  ) : BoostEnded {
    /**
     * Every instance equals any other BoostEnded, and all of them share one hash.
     */
    override fun equals(other: Any?): Boolean =
      other is BoostEnded

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "BoostEnded()"

    companion object Adapter : StructAdapter<BoostEnded> {
      /**
       * BoostEnded is event 0x1u and BoostStarted is event 0x0u. The event factories in
       * WaterHeaterManagement are keyed by these ids.
       */
      val id: ScopedEventId = ScopedEventId(WaterHeaterManagementTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): BoostEnded {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return BoostEndedImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: BoostEnded) {
        writer.wrapPayload(id)
      }
    }
  }

  interface BoostStarted : ClusterStruct {
    /**
     * Null when the event had no BoostInfo field or held an explicit null there.
     */
    val boostInfo: WaterHeaterBoostInfoStruct?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WaterHeaterManagement.BoostStartedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> boostInfo
        else -> null
      }
  }

  class BoostStartedImpl(
    override val boostInfo: WaterHeaterBoostInfoStruct? = null,
  ) : BoostStarted {
    /**
     * Equal to any BoostStarted with an equal boostInfo; two null values also count as equal.
     */
    override fun equals(other: Any?): Boolean =
      other is BoostStarted && boostInfo == other.boostInfo

    override fun hashCode(): Int = listOf<Any?>(boostInfo).hashCode()

    override fun toString(): String = "BoostStarted(boostInfo=$boostInfo)"

    companion object Adapter : StructAdapter<BoostStarted> {
      val id: ScopedEventId = ScopedEventId(WaterHeaterManagementTrait.id, 0x0u)

      /**
       * Unwraps under event id 0x0u and reads BoostInfo with getNullable, so the field may be
       * missing or null without failing.
       */
      override fun read(reader: ClusterPayloadReader): BoostStarted {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to WaterHeaterBoostInfoStruct.Adapter))
        return BoostStartedImpl(
          boostInfo = clusterPayload.struct(WaterHeaterBoostInfoStruct.Adapter) { WaterHeaterBoostInfoStruct() }.getNullable(0x0u, "BoostInfo"),
        )
      }

      /**
       * Passes boostInfo to the struct writer at tag 0x0u even when it is null, under the same
       * event id that read unwraps.
       */
      override fun write(writer: ClusterPayloadWriter, value: BoostStarted) {
        writer.wrapPayload(id)
        writer.struct(WaterHeaterBoostInfoStruct.Adapter).write(0x0u, value.boostInfo)
      }
    }
  }
}
