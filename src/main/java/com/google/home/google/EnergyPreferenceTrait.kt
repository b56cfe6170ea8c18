/*
 * Holds the wire model for EnergyPreference: the cluster id, two enums, a two-flag Feature bitmap,
 * the attribute set with its adapter, a writable subset in MutableAttributes, and two structs
 * without fields. Attributes.Adapter decodes a cluster payload into AttributesImpl and rebuilds
 * the attribute list from the optional attributes that arrived non-null. It writes every field
 * back, and under strict validation it writes the optional ones only if that list names them.
 * MutableAttributes keeps pending values for the two writable attributes on top of a read
 * snapshot. Its own adapter emits only those pending values, so an update carries just the changed
 * tags.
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
 * Data model of the Google trait EnergyPreference (0x6006fe1f). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object EnergyPreferenceTrait {
  /**
   * Read and write of the attribute set both scope their payloads with this id; Feature and the
   * enums derive their traitId from a ClusterId with the same number.
   */
  val id: ClusterId = ClusterId(0x6006fe1fu, "EnergyPreference")

  /**
   * The named entries hold raw values 0 to 3; UnknownValue sits at the all-ones ULong, well apart
   * from them.
   */
  enum class EnergyPriorityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe1fu).traitId,
    override val typeName: String = "EnergyPriorityEnum",
  ) : ClusterEnum {
    Comfort(0x0UL),
    Speed(0x1UL),
    Efficiency(0x2UL),
    WaterConsumption(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EnergyPriorityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from every entry, UnknownValue included; EnumAdapter decides how raw values without
       * an entry decode.
       */
      val adapter: EnumAdapter<EnergyPriorityEnum> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class LowPowerModeSensitivityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe1fu).traitId,
    override val typeName: String = "LowPowerModeSensitivityEnum",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "LowPowerModeSensitivityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<LowPowerModeSensitivityEnum> = EnumAdapter(values())
    }
  }

  /**
   * A data class, so equality and hash come from the two flags; both default to false.
   */
  data class Feature(
    val energyBalance: Boolean = false,
    val lowPowerModeSensitivity: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6006fe1fu).traitId, "Feature") {
    /**
     * Goes through the adapter's bitmap, so toRaw and the adapter always agree on where each flag
     * lives.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // energyBalance is stored under 0x1 and lowPowerModeSensitivity under 0x2. toRuntime
          // reads the same keys in constructor order, so a bitmap with only 0x2 set reads back as
          // Feature(false, true).
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.energyBalance)
              set(0x2uL, value.lowPowerModeSensitivity)
            }

          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names the same two keys the adapter uses, so generic code can label the flags.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("EnergyBalance"), 0x2uL to EnumEntry("LowPowerModeSensitivity"))
        }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class EnergyBalanceStruct(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor's field map is empty and toStruct ignores its input.
     */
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances are equal, and hashCode is the empty list's hash, 1. Two energyBalances lists
     * therefore compare equal when their lengths match.
     */
    override fun equals(other: Any?): Boolean =
      other is EnergyBalanceStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EnergyBalanceStruct()"

    companion object Adapter : StructAdapter<EnergyBalanceStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EnergyBalanceStruct()
        }

      /**
       * Consumes the payload through readPayload but takes no field from it, and unwraps no scoped
       * id.
       */
      override fun read(reader: ClusterPayloadReader): EnergyBalanceStruct {
        val clusterPayload = reader.readPayload()
        return EnergyBalanceStruct(
        )
      }

      /**
       * Writes no field for the element.
       */
      override fun write(writer: ClusterPayloadWriter, value: EnergyBalanceStruct) {
      }
    }
  }

  /**
   * The optional attributes 0x0 to 0x4 come back null when they are absent or null on the wire;
   * the five mandatory ones are non-null.
   */
  interface Attributes : ClusterStruct {
    val energyBalances: List<EnergyBalanceStruct>?
    val currentEnergyBalance: UByte?
    val energyPriorities: List<EnergyPriorityEnum>?
    val lowPowerModeSensitivities: List<LowPowerModeSensitivityEnum>?
    val currentLowPowerModeSensitivity: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EnergyPreference.Attribute.structDescriptor

    /**
     * An unknown tag and a null optional attribute both give null here, so null alone does not
     * show whether the tag exists.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> energyBalances
        0x1u -> currentEnergyBalance
        0x2u -> energyPriorities
        0x3u -> lowPowerModeSensitivities
        0x4u -> currentLowPowerModeSensitivity
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        // The adapter map passed to readPayload covers tag 0x0, the only attribute whose elements
        // are structs.
        val clusterPayload = reader.readPayload(mapOf(0x0u to EnergyBalanceStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each optional attribute adds its tag to attributeList only when it is present and
        // non-null. If the payload holds only CurrentEnergyBalance = 3, attributeList becomes
        // [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] and the other four optional fields are
        // null.
        val energyBalances: List<EnergyBalanceStruct>? = clusterPayload.struct(EnergyBalanceStruct.Adapter) { EnergyBalanceStruct() }.getOptionalNullableList(0x0u, "EnergyBalances").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentEnergyBalance: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "CurrentEnergyBalance").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val energyPriorities: List<EnergyPriorityEnum>? = clusterPayload.enum(EnergyPriorityEnum.adapter).getOptionalNullableList(0x2u, "EnergyPriorities").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val lowPowerModeSensitivities: List<LowPowerModeSensitivityEnum>? = clusterPayload.enum(LowPowerModeSensitivityEnum.adapter).getOptionalNullableList(0x3u, "LowPowerModeSensitivities").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val currentLowPowerModeSensitivity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4u, "CurrentLowPowerModeSensitivity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is not read from the payload; its tag is added unconditionally, after the
        // two command lists.
        attributeList.add(0xfffbu)
        // The Feature adapter decodes this bitmap, so the two flags reflect keys 0x1 and 0x2 of
        // the raw value.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(energyBalances, currentEnergyBalance, energyPriorities, lowPowerModeSensitivities, currentLowPowerModeSensitivity, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation each optional attribute is written only if attributeList names
        // it; otherwise all five are written, null values included.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(EnergyBalanceStruct.Adapter).writeList(0x0u, value.energyBalances)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.currentEnergyBalance)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(EnergyPriorityEnum.adapter).writeList(0x2u, value.energyPriorities)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.enum(LowPowerModeSensitivityEnum.adapter).writeList(0x3u, value.lowPowerModeSensitivities)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ubyte.write(0x4u, value.currentLowPowerModeSensitivity)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the caller's attributeList as given, not one derived from which values are
        // non-null.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all ten tags while the five optional values default to null,
   * so a strict writer still emits those nulls.
   */
  open class AttributesImpl(
    override val energyBalances: List<EnergyBalanceStruct>? = null,
    override val currentEnergyBalance: UByte? = null,
    override val energyPriorities: List<EnergyPriorityEnum>? = null,
    override val lowPowerModeSensitivities: List<LowPowerModeSensitivityEnum>? = null,
    override val currentLowPowerModeSensitivity: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the references of any Attributes; MutableAttributes uses this to start from a read
     * snapshot.
     */
    constructor(other: Attributes) : this(other.energyBalances, other.currentEnergyBalance, other.energyPriorities, other.lowPowerModeSensitivities, other.currentLowPowerModeSensitivity, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a plain AttributesImpl even when called on MutableAttributes. Its defaults come from
     * the getters, so pending values are carried over.
     */
    fun copy(
      energyBalances: List<EnergyBalanceStruct>? = this.energyBalances,
      currentEnergyBalance: UByte? = this.currentEnergyBalance,
      energyPriorities: List<EnergyPriorityEnum>? = this.energyPriorities,
      lowPowerModeSensitivities: List<LowPowerModeSensitivityEnum>? = this.lowPowerModeSensitivities,
      currentLowPowerModeSensitivity: UByte? = this.currentLowPowerModeSensitivity,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(energyBalances, currentEnergyBalance, energyPriorities, lowPowerModeSensitivities, currentLowPowerModeSensitivity, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes and compares all ten values through their getters.
      if (other !is Attributes) return false
      if (energyBalances != other.energyBalances) return false
      if (currentEnergyBalance != other.currentEnergyBalance) return false
      if (energyPriorities != other.energyPriorities) return false
      if (lowPowerModeSensitivities != other.lowPowerModeSensitivities) return false
      if (currentLowPowerModeSensitivity != other.currentLowPowerModeSensitivity) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same ten values that equals compares, in declaration order.
     */
    override fun hashCode(): Int = listOf<Any?>(energyBalances, currentEnergyBalance, energyPriorities, lowPowerModeSensitivities, currentLowPowerModeSensitivity, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "EnergyPreference(energyBalances=$energyBalances, currentEnergyBalance=$currentEnergyBalance, energyPriorities=$energyPriorities, lowPowerModeSensitivities=$lowPowerModeSensitivities, currentLowPowerModeSensitivity=$currentLowPowerModeSensitivity, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Overrides only the two writable attributes, tags 0x1 and 0x4; every other attribute keeps the
   * value that was read.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Pending value for tag 0x1. Null means nothing is pending, and the adapter writes this tag
     * only when the value is non-null.
     */
    internal var _currentEnergyBalance: UByte? = null
    /**
     * Returns the pending value if there is one, else the read value. Assigning null clears the
     * pending value, so the getter shows the read value again and nothing is written for this tag.
     */
    override var currentEnergyBalance: UByte?
      get() = _currentEnergyBalance ?: super.currentEnergyBalance
      set(value) {
        _currentEnergyBalance = value
      }

    /**
     * Pending value for tag 0x4, with the same null rules as _currentEnergyBalance.
     */
    internal var _currentLowPowerModeSensitivity: UByte? = null
    override var currentLowPowerModeSensitivity: UByte?
      get() = _currentLowPowerModeSensitivity ?: super.currentLowPowerModeSensitivity
      set(value) {
        _currentLowPowerModeSensitivity = value
      }

    /**
     * Requires both sides to be MutableAttributes. The inherited comparison reads the overridden
     * getters, so pending values count.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * The inherited hash also reads the overridden getters, which keeps it in step with equals.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "EnergyPreference.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * The new instance has no pending values, so every getter returns what was read.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Wraps with the cluster id, as Attributes.Adapter does, then writes the pending values in
        // tag order. With only currentEnergyBalance set to 2, the payload holds tag 0x1 = 2 and
        // nothing else.
        writer.wrapPayload(id)
        value._currentEnergyBalance?.let { writer.ubyte.write(0x1u, it) }
        value._currentLowPowerModeSensitivity?.let { writer.ubyte.write(0x4u, it) }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class BalanceStruct(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor's field map is empty and getFieldValueById always returns
     * null.
     */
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every BalanceStruct equals every other, and its hash is 1, the empty list's hash.
     */
    override fun equals(other: Any?): Boolean =
      other is BalanceStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "BalanceStruct()"

    companion object Adapter : StructAdapter<BalanceStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            BalanceStruct()
        }

      /**
       * Takes no field; the decoded payload is discarded and a new instance is returned.
       */
      override fun read(reader: ClusterPayloadReader): BalanceStruct {
        val clusterPayload = reader.readPayload()
        return BalanceStruct(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: BalanceStruct) {
      }
    }
  }
}
