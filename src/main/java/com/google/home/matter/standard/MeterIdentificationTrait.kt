/*
 * Models the data of Matter cluster 0xb06: its two enums, the feature bitmap, the power-threshold
 * struct and the full attribute set, plus adapters that move them through ClusterPayloadReader and
 * ClusterPayloadWriter. Attributes.Adapter.read unwraps the cluster id, reads each attribute by
 * tag, and rebuilds attributeList from the attributes it finds. Its write wraps the same id and,
 * under strict validation, writes an optional attribute only if attributeList names it.
 * AttributesImpl is the immutable holder that read returns, with copy, equality and hashing. Tags
 * in getFieldValueById, read, write and MeterIdentification.Attribute must stay in step.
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

/** Data model of the Matter cluster MeterIdentification (0x0b06): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object MeterIdentificationTrait {
  /**
   * The enums and the bitmap build ClusterId(0xb06u) without a name only to obtain its traitId.
   */
  val id: ClusterId = ClusterId(0xb06u, "MeterIdentification")

  /**
   * value is the number carried on the wire; UnknownValue sits at the largest ULong, far from the
   * defined values 0x0 to 0x2.
   */
  enum class MeterTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0xb06u).traitId,
    override val typeName: String = "MeterTypeEnum",
  ) : ClusterEnum {
    Utility(0x0UL),
    Private(0x1UL),
    Generic(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MeterTypeEnum"
        // The entries are keyed by their wire value.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<MeterTypeEnum> = EnumAdapter(values())
    }
  }

  enum class PowerThresholdSourceEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0xb06u).traitId,
    override val typeName: String = "PowerThresholdSourceEnum",
  ) : ClusterEnum {
    Contract(0x0UL),
    Regulator(0x1UL),
    Equipment(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PowerThresholdSourceEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<PowerThresholdSourceEnum> = EnumAdapter(values())
    }
  }

  /**
   * The bitmap has a single flag, held in bit 0x1.
   */
  data class Feature(
    val powerThreshold: Boolean = false,
  ) : ClusterBitmap(ClusterId(0xb06u).traitId, "Feature") {
    /**
     * Conversion goes through the adapter: powerThreshold = true sets bit 0x1, giving raw 1, and
     * false gives raw 0.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.powerThreshold)
            }

          // Only bit 0x1 is read and all other set bits are dropped; for example, raw 0x3 gives
          // Feature(true).
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The bit named here must be the same bit the adapter sets and reads.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("PowerThreshold"))
        }
    }
  }

  /**
   * The two thresholds are optional, so an absent value is distinct from a present one, while the
   * source is simply nullable.
   */
  class PowerThresholdStruct(
    val powerThreshold: OptionalValue<Long> = OptionalValue.absent(),
    val apparentPowerThreshold: OptionalValue<Long> = OptionalValue.absent(),
    val powerThresholdSource: PowerThresholdSourceEnum? = null,
  ) : ClusterStruct {
    /**
     * Tags 0 to 2 must match getFieldValueById, read and write.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      powerThreshold("powerThreshold", 0x0u, "Long", Type.Long, false, false),
      apparentPowerThreshold("apparentPowerThreshold", 0x1u, "Long", Type.Long, false, false),
      powerThresholdSource("powerThresholdSource", 0x2u, "PowerThresholdSourceEnum", Type.Enum, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> powerThreshold
        0x1u -> apparentPowerThreshold
        0x2u -> powerThresholdSource
        else -> null
      }

    /**
     * This is a plain class, so value equality over the three fields is written by hand, and
     * hashCode hashes the same three fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
      other is PowerThresholdStruct && powerThreshold == other.powerThreshold && apparentPowerThreshold == other.apparentPowerThreshold && powerThresholdSource == other.powerThresholdSource

    override fun hashCode(): Int = listOf<Any?>(powerThreshold, apparentPowerThreshold, powerThresholdSource).hashCode()

    override fun toString(): String =
      "PowerThresholdStruct(powerThreshold=$powerThreshold, apparentPowerThreshold=$apparentPowerThreshold, powerThresholdSource=$powerThresholdSource)"

    companion object Adapter : StructAdapter<PowerThresholdStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Builds the struct from a map keyed by StructFields entries, casting each value to its
          // field type.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PowerThresholdStruct(fields[StructFields.powerThreshold] as OptionalValue<Long>, fields[StructFields.apparentPowerThreshold] as OptionalValue<Long>, fields[StructFields.powerThresholdSource] as PowerThresholdSourceEnum?)
        }

      /**
       * Tags 0x0 and 0x1 become absent when missing, while the source at 0x2 is read as nullable.
       */
      override fun read(reader: ClusterPayloadReader): PowerThresholdStruct {
        val clusterPayload = reader.readPayload()
        return PowerThresholdStruct(
          powerThreshold = clusterPayload.long.getOptional(0x0u, "PowerThreshold"),
          apparentPowerThreshold = clusterPayload.long.getOptional(0x1u, "ApparentPowerThreshold"),
          powerThresholdSource = clusterPayload.enum(PowerThresholdSourceEnum.adapter).getNullable(0x2u, "PowerThresholdSource"),
        )
      }

      /**
       * Absent thresholds are skipped entirely, so they read back as absent; the source is always
       * written, even when null.
       */
      override fun write(writer: ClusterPayloadWriter, value: PowerThresholdStruct) {
        if (value.powerThreshold.isPresent) writer.long.write(0x0u, value.powerThreshold.getOrNull())
        if (value.apparentPowerThreshold.isPresent) writer.long.write(0x1u, value.apparentPowerThreshold.getOrNull())
        writer.enum(PowerThresholdSourceEnum.adapter).write(0x2u, value.powerThresholdSource)
      }
    }
  }

  interface Attributes : ClusterStruct {
    val meterType: MeterTypeEnum?
    val pointOfDelivery: String?
    val meterSerialNumber: String?
    val protocolVersion: String?
    val powerThreshold: PowerThresholdStruct?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = MeterIdentification.Attribute.structDescriptor

    /**
     * Maps each tag to its property; unknown tags return null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> meterType
        0x1u -> pointOfDelivery
        0x2u -> meterSerialNumber
        0x3u -> protocolVersion
        0x4u -> powerThreshold
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // This unwraps the cluster id that write wraps with wrapPayload(id), so the two must stay
        // paired.
        reader.unwrapPayload(id)
        // The map supplies the struct adapter for tag 0x4u, so the nested power-threshold payload
        // is decoded.
        val clusterPayload = reader.readPayload(mapOf(0x4u to PowerThresholdStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // An attribute present with a null value still counts as present. If the payload holds
        // only a null meterType among the optional attributes, attributeList becomes [0x0, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val meterType: MeterTypeEnum? = clusterPayload.enum(MeterTypeEnum.adapter).getOptionalNullable(0x0u, "MeterType").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val pointOfDelivery: String? = clusterPayload.string.getOptionalNullable(0x1u, "PointOfDelivery").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val meterSerialNumber: String? = clusterPayload.string.getOptionalNullable(0x2u, "MeterSerialNumber").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val protocolVersion: String? = clusterPayload.string.getOptionalNullable(0x3u, "ProtocolVersion").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val powerThreshold: PowerThresholdStruct? = clusterPayload.struct(PowerThresholdStruct.Adapter) { PowerThresholdStruct() }.getOptionalNullable(0x4u, "PowerThreshold").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        // The global attributes are read as required values, and their tags are always appended.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The tag 0xfffbu is added without reading anything, so any attribute list in the payload
        // is replaced by the rebuilt one.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The arguments follow the order of the AttributesImpl constructor.
        return AttributesImpl(meterType, pointOfDelivery, meterSerialNumber, protocolVersion, powerThreshold, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, all five optional attributes are written, nulls included.
        // With it, only those listed are written; for example, an attributeList lacking 0x4u skips
        // powerThreshold.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(MeterTypeEnum.adapter).write(0x0u, value.meterType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.string.write(0x1u, value.pointOfDelivery)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.string.write(0x2u, value.meterSerialNumber)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.string.write(0x3u, value.protocolVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.struct(PowerThresholdStruct.Adapter).write(0x4u, value.powerThreshold)
        }
        // The global attributes are always written, whatever the validation mode.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * By default, attributeList names all ten tags, so a strict write of a default instance still
   * writes every attribute.
   */
  open class AttributesImpl(
    override val meterType: MeterTypeEnum? = null,
    override val pointOfDelivery: String? = null,
    override val meterSerialNumber: String? = null,
    override val protocolVersion: String? = null,
    override val powerThreshold: PowerThresholdStruct? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each of the ten values from any Attributes implementation.
     */
    constructor(other: Attributes) : this(other.meterType, other.pointOfDelivery, other.meterSerialNumber, other.protocolVersion, other.powerThreshold, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so callers change only the fields they name.
     */
    fun copy(
      meterType: MeterTypeEnum? = this.meterType,
      pointOfDelivery: String? = this.pointOfDelivery,
      meterSerialNumber: String? = this.meterSerialNumber,
      protocolVersion: String? = this.protocolVersion,
      powerThreshold: PowerThresholdStruct? = this.powerThreshold,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(meterType, pointOfDelivery, meterSerialNumber, protocolVersion, powerThreshold, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Any Attributes implementation is compared field by field, not just AttributesImpl.
      if (other !is Attributes) return false
      if (meterType != other.meterType) return false
      if (pointOfDelivery != other.pointOfDelivery) return false
      if (meterSerialNumber != other.meterSerialNumber) return false
      if (protocolVersion != other.protocolVersion) return false
      if (powerThreshold != other.powerThreshold) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * The hash uses the same ten fields that equals compares, so it stays consistent with
     * equality.
     */
    override fun hashCode(): Int = listOf<Any?>(meterType, pointOfDelivery, meterSerialNumber, protocolVersion, powerThreshold, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "MeterIdentification(meterType=$meterType, pointOfDelivery=$pointOfDelivery, meterSerialNumber=$meterSerialNumber, protocolVersion=$protocolVersion, powerThreshold=$powerThreshold, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
