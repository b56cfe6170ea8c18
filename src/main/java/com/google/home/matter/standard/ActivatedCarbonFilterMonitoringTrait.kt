/*
 * Models the Matter cluster ActivatedCarbonFilterMonitoring for serialization. The enums, the
 * Feature bitmap and ReplacementProductStruct describe its value types, and Attributes with its
 * Adapter turns a cluster payload into an AttributesImpl and back. Reading unwraps the payload
 * under the cluster id, decodes each attribute by tag and rebuilds attributeList from what
 * arrived; writing wraps the payload under the same id. MutableAttributes carries the one writable
 * attribute, and its adapter writes only that attribute, while Attributes.Adapter writes all of
 * them. ResetConditionCommand supplies the scoped id and the empty request body of the cluster's
 * single command.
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

/** Data model of the Matter cluster ActivatedCarbonFilterMonitoring (0x0072): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ActivatedCarbonFilterMonitoringTrait {
  /**
   * Cluster id 0x72; it wraps and unwraps attribute payloads and scopes the command id.
   */
  val id: ClusterId = ClusterId(0x72u, "ActivatedCarbonFilterMonitoring")

  /**
   * Decoded into changeIndication, tag 0x2, from wire values 0 to 2.
   */
  enum class ChangeIndicationEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x72u).traitId,
    override val typeName: String = "ChangeIndicationEnum",
  ) : ClusterEnum {
    // UnknownValue sits at the largest ULong, apart from every listed wire value.
    Ok(0x0UL),
    Warning(0x1UL),
    Critical(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ChangeIndicationEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so UnknownValue is among the entries the adapter receives.
       */
      val adapter: EnumAdapter<ChangeIndicationEnum> = EnumAdapter(values())
    }
  }

  enum class DegradationDirectionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x72u).traitId,
    override val typeName: String = "DegradationDirectionEnum",
  ) : ClusterEnum {
    /**
     * Decoded into degradationDirection, tag 0x1.
     */
    Up(0x0UL),
    Down(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DegradationDirectionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<DegradationDirectionEnum> = EnumAdapter(values())
    }
  }

  enum class ProductIdentifierTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x72u).traitId,
    override val typeName: String = "ProductIdentifierTypeEnum",
  ) : ClusterEnum {
    /**
     * Type of productIdentifierValue in ReplacementProductStruct; Upc, wire value 0, is that
     * struct's default.
     */
    Upc(0x0UL),
    Gtin8(0x1UL),
    Ean(0x2UL),
    Gtin14(0x3UL),
    Oem(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ProductIdentifierTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ProductIdentifierTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag is one bit of featureMap: condition 0x1, warning 0x2, replacementProductList 0x4.
   */
  data class Feature(
    val condition: Boolean = false,
    val warning: Boolean = false,
    val replacementProductList: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x72u).traitId, "Feature") {
    /**
     * Example: Feature(condition = true, replacementProductList = true) sets 0x1 and 0x4, giving
     * raw 0x5.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.condition)
              set(0x2uL, value.warning)
              set(0x4uL, value.replacementProductList)
            }

          // Reads only these three bits. For example, raw 0xB gives condition true, warning true
          // and replacementProductList false.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      // Names the same three bits as adapter; keep the two in step when bits change.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Condition"), 0x2uL to EnumEntry("Warning"), 0x4uL to EnumEntry("ReplacementProductList"))
        }
    }
  }

  /**
   * Not a data class, so equals, hashCode and toString are written out over the two fields.
   * Attributes.read passes a default-constructed instance to the payload reader alongside the
   * adapter.
   */
  class ReplacementProductStruct(
    val productIdentifierType: ProductIdentifierTypeEnum = ProductIdentifierTypeEnum.Upc,
    val productIdentifierValue: String = "",
  ) : ClusterStruct {
    /**
     * Tags 0x0 and 0x1 here must match getFieldValueById and the tags used by Adapter.read and
     * Adapter.write.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      productIdentifierType("productIdentifierType", 0x0u, "ProductIdentifierTypeEnum", Type.Enum, false, false),
      productIdentifierValue("productIdentifierValue", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns null for any tag other than 0x0 and 0x1.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> productIdentifierType
        0x1u -> productIdentifierValue
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ReplacementProductStruct && productIdentifierType == other.productIdentifierType && productIdentifierValue == other.productIdentifierValue

    /**
     * Hashing a list of the same two fields that equals compares keeps the two consistent.
     */
    override fun hashCode(): Int = listOf<Any?>(productIdentifierType, productIdentifierValue).hashCode()

    override fun toString(): String =
      "ReplacementProductStruct(productIdentifierType=$productIdentifierType, productIdentifierValue=$productIdentifierValue)"

    companion object Adapter : StructAdapter<ReplacementProductStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Expects both fields in the map with their exact types; the unchecked casts throw for a
          // missing entry or a wrong type.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ReplacementProductStruct(fields[StructFields.productIdentifierType] as ProductIdentifierTypeEnum, fields[StructFields.productIdentifierValue] as String)
        }

      /**
       * Unlike Attributes.Adapter, it reads without unwrapping by cluster id; it is used for the
       * elements of the list at tag 0x5.
       */
      override fun read(reader: ClusterPayloadReader): ReplacementProductStruct {
        val clusterPayload = reader.readPayload()
        return ReplacementProductStruct(
          productIdentifierType = clusterPayload.enum(ProductIdentifierTypeEnum.adapter).get(0x0u, "ProductIdentifierType"),
          productIdentifierValue = clusterPayload.string.get(0x1u, "ProductIdentifierValue"),
        )
      }

      /**
       * Writes the two fields by tag with no wrapper, as read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: ReplacementProductStruct) {
        writer.enum(ProductIdentifierTypeEnum.adapter).write(0x0u, value.productIdentifierType)
        writer.string.write(0x1u, value.productIdentifierValue)
      }
    }
  }

  /**
   * Read-only view of the cluster's attributes: the six cluster attributes may be null, the five
   * global ones may not.
   */
  interface Attributes : ClusterStruct {
    val condition: UByte?
    val degradationDirection: DegradationDirectionEnum?
    val changeIndication: ChangeIndicationEnum?
    val inPlaceIndicator: Boolean?
    val lastChangedTime: UInt?
    val replacementProductList: List<ReplacementProductStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ActivatedCarbonFilterMonitoring.Attribute.structDescriptor

    /**
     * Maps each tag to its property; tags outside the eleven, such as 0xfffa, give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> condition
        0x1u -> degradationDirection
        0x2u -> changeIndication
        0x3u -> inPlaceIndicator
        0x4u -> lastChangedTime
        0x5u -> replacementProductList
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reads a wrapped payload into an AttributesImpl and writes one back; write must keep the tags
     * and order that read expects.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Mirrors wrapPayload(id) in write, so a payload written by this adapter reads back here.
        reader.unwrapPayload(id)
        // Registers ReplacementProductStruct.Adapter for tag 0x5 so the elements of that list
        // decode as structs.
        val clusterPayload = reader.readPayload(mapOf(0x5u to ReplacementProductStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // An absent or null value leaves condition null and keeps 0x0 out of attributeList; a
        // payload holding condition 80 adds 0x0 and yields 80u.
        val condition: UByte? = clusterPayload.ubyte.getOptionalNullable(0x0u, "Condition").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val degradationDirection: DegradationDirectionEnum? = clusterPayload.enum(DegradationDirectionEnum.adapter).getOptionalNullable(0x1u, "DegradationDirection").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val changeIndication: ChangeIndicationEnum? = clusterPayload.enum(ChangeIndicationEnum.adapter).getOptionalNullable(0x2u, "ChangeIndication").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val inPlaceIndicator: Boolean? = clusterPayload.boolean.getOptionalNullable(0x3u, "InPlaceIndicator").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val lastChangedTime: UInt? = clusterPayload.uint.getOptionalNullable(0x4u, "LastChangedTime").let {
          // Unlike the other cluster attributes, tag 0x4 is added whenever it is present, even
          // when its value is null.
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val replacementProductList: List<ReplacementProductStruct>? = clusterPayload.struct(ReplacementProductStruct.Adapter) { ReplacementProductStruct() }.getOptionalNullableList(0x5u, "ReplacementProductList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // Global attributes use plain get and getList with no optional handling, and each one is
        // added to attributeList every time.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The attributeList sent in the payload is never read. Tag 0xfffb is added here, and the
        // list returned is the one rebuilt in this method: a payload with only condition and the
        // globals yields [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(condition, degradationDirection, changeIndication, inPlaceIndicator, lastChangedTime, replacementProductList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps under the cluster id and then writes by tag, in the order read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, all six cluster attributes are written, null ones
        // included. With it on, only those whose tag is in attributeList are written.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ubyte.write(0x0u, value.condition)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(DegradationDirectionEnum.adapter).write(0x1u, value.degradationDirection)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(ChangeIndicationEnum.adapter).write(0x2u, value.changeIndication)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.boolean.write(0x3u, value.inPlaceIndicator)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.uint.write(0x4u, value.lastChangedTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.struct(ReplacementProductStruct.Adapter).writeList(0x5u, value.replacementProductList)
        }
        // Global attributes are written every time.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written as value holds it, not recomputed from which values are null.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Every parameter has a default, so AttributesImpl() is a complete state: cluster attributes
   * null, empty command lists, revision 0 and an attributeList holding all eleven tags.
   */
  open class AttributesImpl(
    override val condition: UByte? = null,
    override val degradationDirection: DegradationDirectionEnum? = null,
    override val changeIndication: ChangeIndicationEnum? = null,
    override val inPlaceIndicator: Boolean? = null,
    override val lastChangedTime: UInt? = null,
    override val replacementProductList: List<ReplacementProductStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each value from another Attributes; the list references are passed as they are.
     */
    constructor(other: Attributes) : this(other.condition, other.degradationDirection, other.changeIndication, other.inPlaceIndicator, other.lastChangedTime, other.replacementProductList, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Written by hand because the class is open and not a data class; arguments left out keep this
     * instance's values.
     */
    fun copy(
      condition: UByte? = this.condition,
      degradationDirection: DegradationDirectionEnum? = this.degradationDirection,
      changeIndication: ChangeIndicationEnum? = this.changeIndication,
      inPlaceIndicator: Boolean? = this.inPlaceIndicator,
      lastChangedTime: UInt? = this.lastChangedTime,
      replacementProductList: List<ReplacementProductStruct>? = this.replacementProductList,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(condition, degradationDirection, changeIndication, inPlaceIndicator, lastChangedTime, replacementProductList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all eleven values, so the
     * result of read equals an AttributesImpl with the same values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (condition != other.condition) return false
      if (degradationDirection != other.degradationDirection) return false
      if (changeIndication != other.changeIndication) return false
      if (inPlaceIndicator != other.inPlaceIndicator) return false
      if (lastChangedTime != other.lastChangedTime) return false
      if (replacementProductList != other.replacementProductList) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eleven values in the same order that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(condition, degradationDirection, changeIndication, inPlaceIndicator, lastChangedTime, replacementProductList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ActivatedCarbonFilterMonitoring(condition=$condition, degradationDirection=$degradationDirection, changeIndication=$changeIndication, inPlaceIndicator=$inPlaceIndicator, lastChangedTime=$lastChangedTime, replacementProductList=$replacementProductList, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Writable copy that update edits. Only lastChangedTime can be set; every other attribute keeps
   * the value copied from the Attributes passed in.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Holds only a value set on this object; null means not set, and Adapter.write relies on that
     * to decide what to send.
     */
    internal var _lastChangedTime: UInt? = null
    /**
     * Reads fall back to the copied value, so assigning null does not clear lastChangedTime: the
     * getter returns the old value and nothing is written.
     */
    override var lastChangedTime: UInt?
      get() = _lastChangedTime ?: super.lastChangedTime
      set(value) {
        _lastChangedTime = value
      }

    /**
     * Compares effective values through super.equals, so a set lastChangedTime equal to the copied
     * one compares equal to an unset one; the other side must also be a MutableAttributes.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "ActivatedCarbonFilterMonitoring.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full Attributes payload and copies it; afterwards nothing counts as set, because
       * _lastChangedTime starts as null.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // Example: after lastChangedTime = 1000u the payload holds only tag 0x4 with 1000; if it
        // was never set, only the wrapper is written.
        value._lastChangedTime?.let { writer.uint.write(0x4u, it) }
      }
    }
  }

  /**
   * The cluster's only command, with command id 0x0 scoped to the cluster id.
   */
  object ResetConditionCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Has no fields, so any two Requests are equal, and hashCode is the fixed hash of an empty
     * list.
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
        /**
         * No entries, so the descriptor's field map is empty.
         */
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
         * Unwraps with requestId rather than the cluster id, matching write below; nothing else is
         * read.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * The body is only the wrapper carrying requestId.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }
}
