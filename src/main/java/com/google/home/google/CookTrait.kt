/*
 * Defines the wire model of the Cook trait: two enums, a Feature bitmap with no bits, two structs
 * with no fields, the attribute set and the Cook command. Each model has an adapter that reads
 * from a ClusterPayloadReader and writes to a ClusterPayloadWriter. Attributes.Adapter and the
 * CookCommand adapters unwrap or wrap the payload with the cluster or command id, then handle each
 * value by numeric tag. The tags in the field enums, in getFieldValueById and in read and write
 * are written out separately, so a changed tag must change in every one of them.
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
 * Data model of the Google trait Cook (0x6006fe16). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object CookTrait {
  /**
   * Attributes.Adapter wraps and unwraps with this id, and both CookCommand ids are scoped under
   * it. The enum traitId defaults and Feature build ClusterId(0x6006fe16u) again on their own, so
   * the literal has to be changed in those places as well.
   */
  val id: ClusterId = ClusterId(0x6006fe16u, "Cook")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class CookingMode(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe16u).traitId,
    override val typeName: String = "CookingMode",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CookingMode"
        // Built from entries, so the descriptor lists exactly the entries declared above.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so a new entry is picked up by both the adapter and the descriptor
       * with no other change.
       */
      val adapter: EnumAdapter<CookingMode> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class Unit(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe16u).traitId,
    override val typeName: String = "Unit",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "Unit"
        // Like CookingMode, the descriptor is derived from entries and so always matches the
        // declared constants.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The only adapter used for the unit attribute and for the unit field of the command.
       */
      val adapter: EnumAdapter<Unit> = EnumAdapter(values())
    }
  }

  /**
   * Has no bits: toRaw is always 0, every Feature equals every other and hashes to 0. As a result,
   * featureMap never makes two attribute sets differ.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe16u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty bitmap whatever the value holds.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Ignores the raw bits it is given, so any feature bits in a payload are dropped on
          // read.
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty, matching a bitmap that defines no bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class FoodPreset(
  ) : ClusterStruct {
    /**
     * No constants, so the descriptor's field map is empty and no tag can be resolved to a field.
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

    /**
     * Returns null for every tag, as there are no fields to return.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every FoodPreset equals every other, and hashCode is fixed at the empty list's hash to stay
     * consistent with that.
     */
    override fun equals(other: Any?): Boolean =
      other is FoodPreset

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "FoodPreset()"

    companion object Adapter : StructAdapter<FoodPreset> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the given field map and always builds a FoodPreset with no fields.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            FoodPreset()
        }

      /**
       * Unlike the top-level adapters, no unwrapPayload call comes first. The payload read here is
       * not used to build the result.
       */
      override fun read(reader: ClusterPayloadReader): FoodPreset {
        val clusterPayload = reader.readPayload()
        return FoodPreset(
        )
      }

      /**
       * Writes nothing, so a list of FoodPresets is written as elements with no content.
       */
      override fun write(writer: ClusterPayloadWriter, value: FoodPreset) {
      }
    }
  }

  /**
   * Holds the six trait attributes as nullable values and the five global ones as non-null values.
   * AttributesImpl is the implementation built by read.
   */
  interface Attributes : ClusterStruct {
    val supportedCookingModes: List<CookingMode>?
    val foodPresets: List<FoodPreset>?
    val currentCookingMode: CookingMode?
    val currentFoodPreset: String?
    val currentFoodQuantity: Float?
    val currentFoodUnit: Unit?
    val generatedCommandList: List<UInt>
    /**
     * CookImpl.supports(command) looks command tags up in this list.
     */
    val acceptedCommandList: List<UInt>
    /**
     * CookImpl.supports(attribute) looks attribute tags up here, and write consults it under
     * strict validation.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Cook.Attribute.structDescriptor

    /**
     * Maps each tag to the property that read fills from it. The global tags 0xfff8 to 0xfffd
     * follow the six trait tags.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> supportedCookingModes
        0x1u -> foodPresets
        0x2u -> currentCookingMode
        0x3u -> currentFoodPreset
        0x4u -> currentFoodQuantity
        0x5u -> currentFoodUnit
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload is opened with the cluster id first, the same id that write wraps with, so a
        // payload written for another cluster will not match.
        reader.unwrapPayload(id)
        // Passes FoodPreset.Adapter for tag 0x1, the one attribute whose elements are structs.
        val clusterPayload = reader.readPayload(mapOf(0x1u to FoodPreset.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // For example, a payload holding tag 0x0 with a list, tag 0x2 with null, and the globals
        // ends with attributeList [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd]. Tag 0x2 is left
        // out because its value was null.
        val supportedCookingModes: List<CookingMode>? = clusterPayload.enum(CookingMode.adapter).getOptionalNullableList(0x0u, "SupportedCookingModes").let {
          // A tag counts only if it is present and non-null. The same rule applies to each of the
          // six trait attributes below.
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // If the list is present, the builder lambda's FoodPreset() is passed together with
        // FoodPreset.Adapter for its elements.
        val foodPresets: List<FoodPreset>? = clusterPayload.struct(FoodPreset.Adapter) { FoodPreset() }.getOptionalNullableList(0x1u, "FoodPresets").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val currentCookingMode: CookingMode? = clusterPayload.enum(CookingMode.adapter).getOptionalNullable(0x2u, "CurrentCookingMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val currentFoodPreset: String? = clusterPayload.string.getOptionalNullable(0x3u, "CurrentFoodPreset").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val currentFoodQuantity: Float? = clusterPayload.float.getOptionalNullable(0x4u, "CurrentFoodQuantity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val currentFoodUnit: Unit? = clusterPayload.enum(Unit.adapter).getOptionalNullable(0x5u, "CurrentFoodUnit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // Global attributes are read without a presence check and are always added to the list
        // once read.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without being read, because the list it names is the one being built
        // here rather than the one in the payload.
        attributeList.add(0xfffbu)
        // Through Feature.adapter, whatever bits arrive, the result is an empty Feature.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments follow the AttributesImpl constructor order. A reordered constructor would
        // silently swap fields of the same type, such as the two UInt lists.
        return AttributesImpl(supportedCookingModes, foodPresets, currentCookingMode, currentFoodPreset, currentFoodQuantity, currentFoodUnit, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation, an attribute is written only if its tag is in attributeList.
        // Otherwise all six are written, including null values. Reading the written payload back
        // drops the null ones from the rebuilt list again.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(CookingMode.adapter).writeList(0x0u, value.supportedCookingModes)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(FoodPreset.Adapter).writeList(0x1u, value.foodPresets)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(CookingMode.adapter).write(0x2u, value.currentCookingMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.string.write(0x3u, value.currentFoodPreset)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.float.write(0x4u, value.currentFoodQuantity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.enum(Unit.adapter).write(0x5u, value.currentFoodUnit)
        }
        // The five global attributes are written whatever the validation mode, in ascending tag
        // order.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the stored list as it is. A value built by read carries the rebuilt list, while a
        // default AttributesImpl claims all eleven tags.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Every value defaults to null, an empty list, an empty Feature or revision 0. The default
   * attributeList names all eleven tags, so under strict validation a default instance still
   * writes every attribute.
   */
  open class AttributesImpl(
    override val supportedCookingModes: List<CookingMode>? = null,
    override val foodPresets: List<FoodPreset>? = null,
    override val currentCookingMode: CookingMode? = null,
    override val currentFoodPreset: String? = null,
    override val currentFoodQuantity: Float? = null,
    override val currentFoodUnit: Unit? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the values of any Attributes implementation into an AttributesImpl.
     */
    constructor(other: Attributes) : this(other.supportedCookingModes, other.foodPresets, other.currentCookingMode, other.currentFoodPreset, other.currentFoodQuantity, other.currentFoodUnit, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(currentFoodQuantity = 2.5f) changes
     * only that value. attributeList is not updated to match.
     */
    fun copy(
      supportedCookingModes: List<CookingMode>? = this.supportedCookingModes,
      foodPresets: List<FoodPreset>? = this.foodPresets,
      currentCookingMode: CookingMode? = this.currentCookingMode,
      currentFoodPreset: String? = this.currentFoodPreset,
      currentFoodQuantity: Float? = this.currentFoodQuantity,
      currentFoodUnit: Unit? = this.currentFoodUnit,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedCookingModes, foodPresets, currentCookingMode, currentFoodPreset, currentFoodQuantity, currentFoodUnit, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all eleven values in
     * declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (supportedCookingModes != other.supportedCookingModes) return false
      if (foodPresets != other.foodPresets) return false
      if (currentCookingMode != other.currentCookingMode) return false
      if (currentFoodPreset != other.currentFoodPreset) return false
      if (currentFoodQuantity != other.currentFoodQuantity) return false
      if (currentFoodUnit != other.currentFoodUnit) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eleven values that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(supportedCookingModes, foodPresets, currentCookingMode, currentFoodPreset, currentFoodQuantity, currentFoodUnit, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The text starts with "Cook(" rather than the class name, and it is also what
     * CookImpl.toString returns.
     */
    override fun toString(): String =
      "Cook(supportedCookingModes=$supportedCookingModes, foodPresets=$foodPresets, currentCookingMode=$currentCookingMode, currentFoodPreset=$currentFoodPreset, currentFoodQuantity=$currentFoodQuantity, currentFoodUnit=$currentFoodUnit, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object CookCommand {
    /**
     * The request and the response are both scoped to command 0x0 in the cluster.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * The defaults give a Request with start false, both enums at UnknownValue, an empty preset
     * and quantity 0.0. Any of these are sent as they are if a caller leaves them out.
     */
    class Request(
      val start: Boolean = false,
      val cookingMode: CookingMode = CookingMode.UnknownValue,
      val foodPreset: String = "",
      val quantity: Float = 0.0f,
      val unit: Unit = Unit.UnknownValue,
    ) : ClusterStruct {
      // Fixes each field's tag (start 0x0 through unit 0x4) and type, and none is a list or
      // nullable. Read, write and getFieldValueById all use these same tags.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        start("start", 0x0u, "Boolean", Type.Boolean, false, false),
        cookingMode("cookingMode", 0x1u, "CookingMode", Type.Enum, false, false),
        foodPreset("foodPreset", 0x2u, "String", Type.String, false, false),
        quantity("quantity", 0x3u, "Float", Type.Float, false, false),
        unit("unit", 0x4u, "Unit", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> start
          0x1u -> cookingMode
          0x2u -> foodPreset
          0x3u -> quantity
          0x4u -> unit
          else -> null
        }

      // Compares all five fields, matching the five values that hashCode combines.
      override fun equals(other: Any?): Boolean =
        other is Request && start == other.start && cookingMode == other.cookingMode && foodPreset == other.foodPreset && quantity == other.quantity && unit == other.unit

      override fun hashCode(): Int = listOf<Any?>(start, cookingMode, foodPreset, quantity, unit).hashCode()

      override fun toString(): String =
        "Request(start=$start, cookingMode=$cookingMode, foodPreset=$foodPreset, quantity=$quantity, unit=$unit)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts each descriptor field to its Kotlin type. A missing or wrongly typed entry
            // makes the cast throw instead of falling back to the constructor default.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.start] as Boolean, fields[CommandFields.cookingMode] as CookingMode, fields[CommandFields.foodPreset] as String, fields[CommandFields.quantity] as Float, fields[CommandFields.unit] as Unit)
          }

        /**
         * Unwraps with requestId before reading, then reads the five fields by tag 0x0 to 0x4.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            start = clusterPayload.boolean.get(0x0u, "Start"),
            cookingMode = clusterPayload.enum(CookingMode.adapter).get(0x1u, "CookingMode"),
            foodPreset = clusterPayload.string.get(0x2u, "FoodPreset"),
            quantity = clusterPayload.float.get(0x3u, "Quantity"),
            unit = clusterPayload.enum(Unit.adapter).get(0x4u, "Unit"),
          )
        }

        /**
         * Wraps with requestId, then writes all five fields in tag order. The unknown enum values
         * are written through their adapters like any other value.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.boolean.write(0x0u, value.start)
          writer.enum(CookingMode.adapter).write(0x1u, value.cookingMode)
          writer.string.write(0x2u, value.foodPreset)
          writer.float.write(0x3u, value.quantity)
          writer.enum(Unit.adapter).write(0x4u, value.unit)
        }
      }
    }

    /**
     * Has no fields: a reply holds only the wrapper.
     */
    class Response(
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
        other is Response

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Response()"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response()
          }

        /**
         * Unwraps with responseId, which has the same value as requestId, and reads no fields.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
          )
        }

        /**
         * Writes only the wrapper, with no fields after it.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
        }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class FoodSynonym(
  ) : ClusterStruct {
    /**
     * No constants, so no tag resolves to a field and the descriptor's field map is empty.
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
     * Every instance equals every other, and hashCode is fixed to keep that consistent.
     */
    override fun equals(other: Any?): Boolean =
      other is FoodSynonym

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "FoodSynonym()"

    companion object Adapter : StructAdapter<FoodSynonym> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            FoodSynonym()
        }

      /**
       * No unwrapPayload call. The payload read here does not change the result.
       */
      override fun read(reader: ClusterPayloadReader): FoodSynonym {
        val clusterPayload = reader.readPayload()
        return FoodSynonym(
        )
      }

      /**
       * Writes nothing for a FoodSynonym.
       */
      override fun write(writer: ClusterPayloadWriter, value: FoodSynonym) {
      }
    }
  }
}
