/*
 * Declares the wire model of the ScenesManagement cluster: two bitmaps, three nested structs and
 * the attribute set with its adapter. It also declares a Request for each command and a Response
 * for all but RecallScene. Top-level payloads are wrapped with the cluster id or a scoped command
 * id before their fields are written by tag. Nested structs read and write bare fields inside
 * their parent's payload. Readers of payloads that hold struct lists pass readPayload a map from
 * the list's tag to the element adapter, so AddScene and ViewScene decode two nested levels. Each
 * descriptor's toStruct rebuilds an instance from a field map by casting.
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

/** Data model of the Matter cluster ScenesManagement (0x0062): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ScenesManagementTrait {
  /**
   * Cluster id 0x62. It is used by the attribute envelope and as the scope of every command id
   * below.
   */
  val id: ClusterId = ClusterId(0x62u, "ScenesManagement")

  /**
   * A data class, so equality, hashing and copy come from its single flag.
   */
  data class CopyModeBitmap(
    val copyAllScenes: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x62u).traitId, "CopyModeBitmap") {
    // Goes through the adapter so that the raw number and the Bitmap form come from one mapping.
    // CopyModeBitmap(true) sets key 0x1uL, and Bitmap.toRaw turns that into the ULong.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<CopyModeBitmap> =
        object : BitmapAdapter<CopyModeBitmap> {
          // Only key 0x1uL is set; no other bit is ever produced.
          override fun toRaw(value: CopyModeBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.copyAllScenes)
            }

          // Only key 0x1uL is read, and other bits in the incoming bitmap are dropped. A round
          // trip through toRuntime and toRaw therefore keeps just that flag.
          override fun toRuntime(value: Bitmap): CopyModeBitmap =
            CopyModeBitmap(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "CopyModeBitmap"
          // The descriptor's single entry names the same key, 0x1uL, that the adapter sets and
          // reads.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("CopyAllScenes"))
        }
    }
  }

  /**
   * Same shape as CopyModeBitmap: one flag, sceneNames, held at key 0x1uL.
   */
  data class Feature(
    val sceneNames: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x62u).traitId, "Feature") {
    /**
     * The raw value comes from the adapter, so Feature() and Feature(false) give the same raw
     * value.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.sceneNames)
            }

          // Example: a bitmap with key 0x1uL set reads as Feature(sceneNames = true). One without
          // it reads as Feature(), with sceneNames false.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Its key matches the one the adapter uses, so generic code and typed code name the same
          // bit.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("SceneNames"))
        }
    }
  }

  /**
   * One attribute value: attributeId plus eight typed slots. Each slot is absent by default, and
   * write sends only the slots marked present.
   */
  class AttributeValuePairStruct(
    val attributeId: UInt = 0u,
    val valueUnsigned8: OptionalValue<UByte> = OptionalValue.absent(),
    val valueSigned8: OptionalValue<Byte> = OptionalValue.absent(),
    val valueUnsigned16: OptionalValue<UShort> = OptionalValue.absent(),
    val valueSigned16: OptionalValue<Short> = OptionalValue.absent(),
    val valueUnsigned32: OptionalValue<UInt> = OptionalValue.absent(),
    val valueSigned32: OptionalValue<Int> = OptionalValue.absent(),
    val valueUnsigned64: OptionalValue<ULong> = OptionalValue.absent(),
    val valueSigned64: OptionalValue<Long> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * Every field is declared non-nullable; the slots carry their optionality through
     * OptionalValue instead.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Tags run from 0x0 for attributeId to 0x8 for valueSigned64, in the order of the
       * constructor parameters.
       */
      attributeId("attributeId", 0x0u, "UInt", Type.UInt, false, false),
      valueUnsigned8("valueUnsigned8", 0x1u, "UByte", Type.UByte, false, false),
      valueSigned8("valueSigned8", 0x2u, "Byte", Type.Byte, false, false),
      valueUnsigned16("valueUnsigned16", 0x3u, "UShort", Type.UShort, false, false),
      valueSigned16("valueSigned16", 0x4u, "Short", Type.Short, false, false),
      valueUnsigned32("valueUnsigned32", 0x5u, "UInt", Type.UInt, false, false),
      valueSigned32("valueSigned32", 0x6u, "Int", Type.Int, false, false),
      valueUnsigned64("valueUnsigned64", 0x7u, "ULong", Type.ULong, false, false),
      valueSigned64("valueSigned64", 0x8u, "Long", Type.Long, false, false);
    }

    /**
     * Returns the companion's descriptor, whose field map is keyed by the tags of StructFields.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tags 0x1 to 0x8 give the OptionalValue wrappers themselves, not the bare numbers.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> attributeId
        0x1u -> valueUnsigned8
        0x2u -> valueSigned8
        0x3u -> valueUnsigned16
        0x4u -> valueSigned16
        0x5u -> valueUnsigned32
        0x6u -> valueSigned32
        0x7u -> valueUnsigned64
        0x8u -> valueSigned64
        else -> null
      }

    /**
     * Slots compare as OptionalValue, so an absent slot differs from a present one even if the
     * present one holds the default number.
     */
    override fun equals(other: Any?): Boolean =
      other is AttributeValuePairStruct && attributeId == other.attributeId && valueUnsigned8 == other.valueUnsigned8 && valueSigned8 == other.valueSigned8 && valueUnsigned16 == other.valueUnsigned16 && valueSigned16 == other.valueSigned16 && valueUnsigned32 == other.valueUnsigned32 && valueSigned32 == other.valueSigned32 && valueUnsigned64 == other.valueUnsigned64 && valueSigned64 == other.valueSigned64

    /**
     * Hashes the same nine fields that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(attributeId, valueUnsigned8, valueSigned8, valueUnsigned16, valueSigned16, valueUnsigned32, valueSigned32, valueUnsigned64, valueSigned64).hashCode()

    override fun toString(): String =
      "AttributeValuePairStruct(attributeId=$attributeId, valueUnsigned8=$valueUnsigned8, valueSigned8=$valueSigned8, valueUnsigned16=$valueUnsigned16, valueSigned16=$valueSigned16, valueUnsigned32=$valueUnsigned32, valueSigned32=$valueSigned32, valueUnsigned64=$valueUnsigned64, valueSigned64=$valueSigned64)"

    /**
     * Holds the descriptor together with the bare reader and writer, which are used by
     * ExtensionFieldSetStruct for its list elements.
     */
    companion object Adapter : StructAdapter<AttributeValuePairStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Built from the StructFields entries, so adding a field there changes the descriptor
          // too.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Every field must be in the map. A missing key casts null to a non-null type and
          // throws, and the slot casts are unchecked.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AttributeValuePairStruct(fields[StructFields.attributeId] as UInt, fields[StructFields.valueUnsigned8] as OptionalValue<UByte>, fields[StructFields.valueSigned8] as OptionalValue<Byte>, fields[StructFields.valueUnsigned16] as OptionalValue<UShort>, fields[StructFields.valueSigned16] as OptionalValue<Short>, fields[StructFields.valueUnsigned32] as OptionalValue<UInt>, fields[StructFields.valueSigned32] as OptionalValue<Int>, fields[StructFields.valueUnsigned64] as OptionalValue<ULong>, fields[StructFields.valueSigned64] as OptionalValue<Long>)
        }

      /**
       * No unwrapPayload here: the struct is read from inside its parent's payload, not from an
       * envelope of its own.
       */
      override fun read(reader: ClusterPayloadReader): AttributeValuePairStruct {
        val clusterPayload = reader.readPayload()
        return AttributeValuePairStruct(
          attributeId = clusterPayload.uint.get(0x0u, "AttributeId"),
          valueUnsigned8 = clusterPayload.ubyte.getOptional(0x1u, "ValueUnsigned8"),
          valueSigned8 = clusterPayload.byte.getOptional(0x2u, "ValueSigned8"),
          valueUnsigned16 = clusterPayload.ushort.getOptional(0x3u, "ValueUnsigned16"),
          valueSigned16 = clusterPayload.short.getOptional(0x4u, "ValueSigned16"),
          valueUnsigned32 = clusterPayload.uint.getOptional(0x5u, "ValueUnsigned32"),
          valueSigned32 = clusterPayload.int.getOptional(0x6u, "ValueSigned32"),
          valueUnsigned64 = clusterPayload.ulong.getOptional(0x7u, "ValueUnsigned64"),
          valueSigned64 = clusterPayload.long.getOptional(0x8u, "ValueSigned64"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: AttributeValuePairStruct) {
        // attributeId is written unconditionally, even when it is 0.
        writer.uint.write(0x0u, value.attributeId)
        // Example: attributeId 6 with valueUnsigned8 present as 254 writes tags 0x0 and 0x1 and
        // nothing else.
        if (value.valueUnsigned8.isPresent) writer.ubyte.write(0x1u, value.valueUnsigned8.getOrNull())
        if (value.valueSigned8.isPresent) writer.byte.write(0x2u, value.valueSigned8.getOrNull())
        if (value.valueUnsigned16.isPresent) writer.ushort.write(0x3u, value.valueUnsigned16.getOrNull())
        if (value.valueSigned16.isPresent) writer.short.write(0x4u, value.valueSigned16.getOrNull())
        if (value.valueUnsigned32.isPresent) writer.uint.write(0x5u, value.valueUnsigned32.getOrNull())
        if (value.valueSigned32.isPresent) writer.int.write(0x6u, value.valueSigned32.getOrNull())
        if (value.valueUnsigned64.isPresent) writer.ulong.write(0x7u, value.valueUnsigned64.getOrNull())
        if (value.valueSigned64.isPresent) writer.long.write(0x8u, value.valueSigned64.getOrNull())
      }
    }
  }

  /**
   * Groups a clusterId at tag 0x0 with a list of AttributeValuePairStruct at tag 0x1; both default
   * to empty values.
   */
  class ExtensionFieldSetStruct(
    val clusterId: UInt = 0u,
    val attributeValueList: List<AttributeValuePairStruct> = listOf(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      clusterId("clusterId", 0x0u, "UInt", Type.UInt, false, false),
      /**
       * The list field is of Struct type with isList true, which tells generic code that each
       * element is an AttributeValuePairStruct.
       */
      attributeValueList("attributeValueList", 0x1u, "AttributeValuePairStruct", Type.Struct, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tag 0x1 returns the whole list, not a single element.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> clusterId
        0x1u -> attributeValueList
        else -> null
      }

    /**
     * Lists compare element by element through AttributeValuePairStruct.equals, so order matters.
     */
    override fun equals(other: Any?): Boolean =
      other is ExtensionFieldSetStruct && clusterId == other.clusterId && attributeValueList == other.attributeValueList

    override fun hashCode(): Int = listOf<Any?>(clusterId, attributeValueList).hashCode()

    override fun toString(): String =
      "ExtensionFieldSetStruct(clusterId=$clusterId, attributeValueList=$attributeValueList)"

    companion object Adapter : StructAdapter<ExtensionFieldSetStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The list cast is unchecked: a wrong element type shows up only when an element is
          // used.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ExtensionFieldSetStruct(fields[StructFields.clusterId] as UInt, fields[StructFields.attributeValueList] as List<AttributeValuePairStruct>)
        }

      /**
       * Read bare, like the other nested structs; the AddScene and ViewScene readers register this
       * adapter for their list tags.
       */
      override fun read(reader: ClusterPayloadReader): ExtensionFieldSetStruct {
        // The map tells readPayload that tag 0x1 holds AttributeValuePairStruct elements, so
        // getList below can decode them with that adapter.
        val clusterPayload = reader.readPayload(mapOf(0x1u to AttributeValuePairStruct.Adapter))
        return ExtensionFieldSetStruct(
          clusterId = clusterPayload.uint.get(0x0u, "ClusterId"),
          attributeValueList = clusterPayload.struct(AttributeValuePairStruct.Adapter) { AttributeValuePairStruct() }.getList(0x1u, "AttributeValueList"),
        )
      }

      /**
       * Writes no envelope, because the parent writer has already opened one.
       */
      override fun write(writer: ClusterPayloadWriter, value: ExtensionFieldSetStruct) {
        writer.uint.write(0x0u, value.clusterId)
        // Each element goes through AttributeValuePairStruct.Adapter, which writes only its
        // present slots.
        writer.struct(AttributeValuePairStruct.Adapter).writeList(0x1u, value.attributeValueList)
      }
    }
  }

  /**
   * One entry of the fabricSceneInfo attribute. Every field is required, and fabricIndex sits at
   * tag 0xfe instead of continuing the 0x0 to 0x4 run.
   */
  class SceneInfoStruct(
    val sceneCount: UByte = 0u,
    val currentScene: UByte = 0u,
    val currentGroup: UShort = 0u,
    val sceneValid: Boolean = false,
    val remainingCapacity: UByte = 0u,
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      sceneCount("sceneCount", 0x0u, "UByte", Type.UByte, false, false),
      currentScene("currentScene", 0x1u, "UByte", Type.UByte, false, false),
      currentGroup("currentGroup", 0x2u, "UShort", Type.UShort, false, false),
      sceneValid("sceneValid", 0x3u, "Boolean", Type.Boolean, false, false),
      remainingCapacity("remainingCapacity", 0x4u, "UByte", Type.UByte, false, false),
      /**
       * The 0xfe tag here must match the one used in getFieldValueById, read and write.
       */
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tag 0x5 is not used, so it gives null like any unknown tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sceneCount
        0x1u -> currentScene
        0x2u -> currentGroup
        0x3u -> sceneValid
        0x4u -> remainingCapacity
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * Compares all six fields, so two entries that differ only in fabricIndex are not equal.
     */
    override fun equals(other: Any?): Boolean =
      other is SceneInfoStruct && sceneCount == other.sceneCount && currentScene == other.currentScene && currentGroup == other.currentGroup && sceneValid == other.sceneValid && remainingCapacity == other.remainingCapacity && fabricIndex == other.fabricIndex

    /**
     * Hashes the same six fields that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(sceneCount, currentScene, currentGroup, sceneValid, remainingCapacity, fabricIndex).hashCode()

    override fun toString(): String =
      "SceneInfoStruct(sceneCount=$sceneCount, currentScene=$currentScene, currentGroup=$currentGroup, sceneValid=$sceneValid, remainingCapacity=$remainingCapacity, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<SceneInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All six fields must be in the map; each cast is to a non-null type and throws on a
          // missing key.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SceneInfoStruct(fields[StructFields.sceneCount] as UByte, fields[StructFields.currentScene] as UByte, fields[StructFields.currentGroup] as UShort, fields[StructFields.sceneValid] as Boolean, fields[StructFields.remainingCapacity] as UByte, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * Read bare. The attribute reader registers this adapter under tag 0x2 for the
       * fabricSceneInfo list.
       */
      override fun read(reader: ClusterPayloadReader): SceneInfoStruct {
        val clusterPayload = reader.readPayload()
        return SceneInfoStruct(
          sceneCount = clusterPayload.ubyte.get(0x0u, "SceneCount"),
          currentScene = clusterPayload.ubyte.get(0x1u, "CurrentScene"),
          currentGroup = clusterPayload.ushort.get(0x2u, "CurrentGroup"),
          sceneValid = clusterPayload.boolean.get(0x3u, "SceneValid"),
          remainingCapacity = clusterPayload.ubyte.get(0x4u, "RemainingCapacity"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * All six fields are written every time, because none is optional.
       */
      override fun write(writer: ClusterPayloadWriter, value: SceneInfoStruct) {
        writer.ubyte.write(0x0u, value.sceneCount)
        writer.ubyte.write(0x1u, value.currentScene)
        writer.ushort.write(0x2u, value.currentGroup)
        writer.boolean.write(0x3u, value.sceneValid)
        writer.ubyte.write(0x4u, value.remainingCapacity)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * The two scene attributes, sceneTableSize and fabricSceneInfo, are nullable; the rest always
   * have a value.
   */
  interface Attributes : ClusterStruct {
    val sceneTableSize: UShort?
    val fabricSceneInfo: List<SceneInfoStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * The descriptor comes from ScenesManagement.Attribute, so generic lookups use that enum's
     * tags and flags.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ScenesManagement.Attribute.structDescriptor

    /**
     * Example: tag 0x2 gives the fabricSceneInfo list or null. Tag 0x3 is not an attribute here
     * and gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> sceneTableSize
        0x2u -> fabricSceneInfo
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reader and writer for the whole attribute set as one payload inside the cluster envelope.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Removes the cluster envelope; write adds it back with the same id.
        reader.unwrapPayload(id)
        // Registers SceneInfoStruct.Adapter for tag 0x2, so fabricSceneInfo decodes as a list of
        // structs.
        val clusterPayload = reader.readPayload(mapOf(0x2u to SceneInfoStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Example: SceneTableSize present as 16 adds 0x1 and yields 16. Present as null, or
        // absent, adds nothing and yields null.
        val sceneTableSize: UShort? = clusterPayload.ushort.getOptionalNullable(0x1u, "SceneTableSize").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The same rule applies to the list. A present but empty list is non-null, so it still
        // adds 0x2 and yields an empty list.
        val fabricSceneInfo: List<SceneInfoStruct>? = clusterPayload.struct(SceneInfoStruct.Adapter) { SceneInfoStruct() }.getOptionalNullableList(0x2u, "FabricSceneInfo").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The list attributes and the bitmap are read with non-optional getters, and their tags
        // are added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading the payload's own AttributeList, so the rebuilt list
        // always names itself.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Worked example: SceneTableSize 16 and no FabricSceneInfo give attributeList [0x1,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd]. A later strict write then leaves out tag 0x2.
        return AttributesImpl(sceneTableSize, fabricSceneInfo, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes the envelope first and then every field in tag order, subject to the
       * strict-validation checks below.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, sceneTableSize is written even when null. With strict
        // validation, it is written only if tag 0x1 is listed.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ushort.write(0x1u, value.sceneTableSize)
        }
        // The same check applies to tag 0x2, so a strict write of a value read without
        // FabricSceneInfo sends no list.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(SceneInfoStruct.Adapter).writeList(0x2u, value.fabricSceneInfo)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Written as the value holds it, including the tags that read added.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default instance lists all seven tags while both scene attributes are null.
   */
  open class AttributesImpl(
    override val sceneTableSize: UShort? = null,
    override val fabricSceneInfo: List<SceneInfoStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Snapshot constructor: copies each field of any Attributes implementation.
     */
    constructor(other: Attributes) : this(other.sceneTableSize, other.fabricSceneInfo, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy leaves attributeList untouched, so setting sceneTableSize through copy does not add tag
     * 0x1.
     */
    fun copy(
      sceneTableSize: UShort? = this.sceneTableSize,
      fabricSceneInfo: List<SceneInfoStruct>? = this.fabricSceneInfo,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(sceneTableSize, fabricSceneInfo, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation. fabricSceneInfo compares as lists, using
     * SceneInfoStruct.equals on each element.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (sceneTableSize != other.sceneTableSize) return false
      if (fabricSceneInfo != other.fabricSceneInfo) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same seven fields in the order that equals checks them.
     */
    override fun hashCode(): Int = listOf<Any?>(sceneTableSize, fabricSceneInfo, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The label says ScenesManagement, not AttributesImpl, so logs show the cluster name.
     */
    override fun toString(): String =
      "ScenesManagement(sceneTableSize=$sceneTableSize, fabricSceneInfo=$fabricSceneInfo, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * AddScene uses number 0x0 for both its request and its response.
   */
  object AddSceneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * sceneName defaults to an empty string and extensionFieldSetStructs to an empty list. Write
     * sends all five fields unconditionally.
     */
    class Request(
      val groupId: UShort = 0u,
      val sceneId: UByte = 0u,
      val transitionTime: UInt = 0u,
      val sceneName: String = "",
      val extensionFieldSetStructs: List<ExtensionFieldSetStruct> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        sceneId("sceneId", 0x1u, "UByte", Type.UByte, false, false),
        transitionTime("transitionTime", 0x2u, "UInt", Type.UInt, false, false),
        sceneName("sceneName", 0x3u, "String", Type.String, false, false),
        /**
         * The only list field; its elements are ExtensionFieldSetStruct, each carrying its own
         * nested list.
         */
        extensionFieldSetStructs("extensionFieldSetStructs", 0x4u, "ExtensionFieldSetStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tag 0x4 returns the whole list of ExtensionFieldSetStruct.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> sceneId
          0x2u -> transitionTime
          0x3u -> sceneName
          0x4u -> extensionFieldSetStructs
          else -> null
        }

      // Compares all five fields, including the nested lists element by element.
      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && sceneId == other.sceneId && transitionTime == other.transitionTime && sceneName == other.sceneName && extensionFieldSetStructs == other.extensionFieldSetStructs

      // Hashes the same five fields that equals compares.
      override fun hashCode(): Int = listOf<Any?>(groupId, sceneId, transitionTime, sceneName, extensionFieldSetStructs).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, sceneId=$sceneId, transitionTime=$transitionTime, sceneName=$sceneName, extensionFieldSetStructs=$extensionFieldSetStructs)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The list cast is unchecked, so the map must hold ExtensionFieldSetStruct elements
            // for later element access not to throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.sceneId] as UByte, fields[CommandFields.transitionTime] as UInt, fields[CommandFields.sceneName] as String, fields[CommandFields.extensionFieldSetStructs] as List<ExtensionFieldSetStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps with requestId, so the command number 0x0 scopes the payload.
          reader.unwrapPayload(requestId)
          // Tag 0x4 maps to ExtensionFieldSetStruct.Adapter, whose reader in turn maps its tag 0x1
          // to AttributeValuePairStruct. The request therefore decodes three struct levels deep.
          val clusterPayload = reader.readPayload(mapOf(0x4u to ExtensionFieldSetStruct.Adapter))
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            sceneId = clusterPayload.ubyte.get(0x1u, "SceneId"),
            transitionTime = clusterPayload.uint.get(0x2u, "TransitionTime"),
            sceneName = clusterPayload.string.get(0x3u, "SceneName"),
            extensionFieldSetStructs = clusterPayload.struct(ExtensionFieldSetStruct.Adapter) { ExtensionFieldSetStruct() }.getList(0x4u, "ExtensionFieldSetStructs"),
          )
        }

        /**
         * Fields go out in tag order, 0x0 to 0x4, after the envelope.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          writer.ubyte.write(0x1u, value.sceneId)
          writer.uint.write(0x2u, value.transitionTime)
          writer.string.write(0x3u, value.sceneName)
          // Each element is written bare through ExtensionFieldSetStruct.Adapter, inside this
          // request's envelope.
          writer.struct(ExtensionFieldSetStruct.Adapter).writeList(0x4u, value.extensionFieldSetStructs)
        }
      }
    }

    /**
     * status is kept as a raw unsigned byte, and no code is interpreted here.
     */
    class Response(
      val status: UByte = 0u,
      val groupId: UShort = 0u,
      val sceneId: UByte = 0u,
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
         * Tags 0x0 to 0x2 are status, groupId and sceneId; in the request, groupId and sceneId sit
         * at 0x0 and 0x1 instead.
         */
        status("status", 0x0u, "UByte", Type.UByte, false, false),
        groupId("groupId", 0x1u, "UShort", Type.UShort, false, false),
        sceneId("sceneId", 0x2u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> groupId
          0x2u -> sceneId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && groupId == other.groupId && sceneId == other.sceneId

      override fun hashCode(): Int = listOf<Any?>(status, groupId, sceneId).hashCode()

      override fun toString(): String =
        "Response(status=$status, groupId=$groupId, sceneId=$sceneId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // All three fields must be in the map, or the cast to a non-null type throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as UByte, fields[CommandFields.groupId] as UShort, fields[CommandFields.sceneId] as UByte)
          }

        /**
         * Unwraps with responseId, which here has the same number as requestId.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.ubyte.get(0x0u, "Status"),
            groupId = clusterPayload.ushort.get(0x1u, "GroupId"),
            sceneId = clusterPayload.ubyte.get(0x2u, "SceneId"),
          )
        }

        /**
         * Writes status, groupId and sceneId at tags 0x0, 0x1 and 0x2.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.status)
          writer.ushort.write(0x1u, value.groupId)
          writer.ubyte.write(0x2u, value.sceneId)
        }
      }
    }
  }

  /**
   * ViewScene also uses one number, 0x1, for request and response.
   */
  object ViewSceneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Same two fields as the RemoveScene and StoreScene requests, but each is its own class.
     * equals checks for this Request type, so requests from different commands never compare
     * equal.
     */
    class Request(
      val groupId: UShort = 0u,
      val sceneId: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        sceneId("sceneId", 0x1u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> sceneId
          else -> null
        }

      // Both fields must match, so Request(1u, 2u) differs from Request(1u, 3u).
      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && sceneId == other.sceneId

      // Example: groupId 1 and sceneId 2 hash to 31 * (31 + 1) + 2 = 994.
      override fun hashCode(): Int = listOf<Any?>(groupId, sceneId).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, sceneId=$sceneId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both fields are cast to non-null types, so a missing key throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.sceneId] as UByte)
          }

        /**
         * Reads groupId at tag 0x0 and sceneId at tag 0x1 after unwrapping.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            sceneId = clusterPayload.ubyte.get(0x1u, "SceneId"),
          )
        }

        /**
         * Writes the two fields in tag order after the envelope.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          writer.ubyte.write(0x1u, value.sceneId)
        }
      }
    }

    /**
     * The last three fields are nullable and default to null; status, groupId and sceneId are not.
     */
    class Response(
      val status: UByte = 0u,
      val groupId: UShort = 0u,
      val sceneId: UByte = 0u,
      val transitionTime: UInt? = null,
      val sceneName: String? = null,
      val extensionFieldSetStructs: List<ExtensionFieldSetStruct>? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "UByte", Type.UByte, false, false),
        groupId("groupId", 0x1u, "UShort", Type.UShort, false, false),
        sceneId("sceneId", 0x2u, "UByte", Type.UByte, false, false),
        /**
         * isNullable is true only for transitionTime, sceneName and extensionFieldSetStructs,
         * matching the constructor.
         */
        transitionTime("transitionTime", 0x3u, "UInt", Type.UInt, false, true),
        sceneName("sceneName", 0x4u, "String", Type.String, false, true),
        extensionFieldSetStructs("extensionFieldSetStructs", 0x5u, "ExtensionFieldSetStruct", Type.Struct, true, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Tags 0x3 to 0x5 may give null; so may any unknown tag.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> groupId
          0x2u -> sceneId
          0x3u -> transitionTime
          0x4u -> sceneName
          0x5u -> extensionFieldSetStructs
          else -> null
        }

      /**
       * A null list and an empty list are not equal, so the two are kept apart.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && groupId == other.groupId && sceneId == other.sceneId && transitionTime == other.transitionTime && sceneName == other.sceneName && extensionFieldSetStructs == other.extensionFieldSetStructs

      override fun hashCode(): Int = listOf<Any?>(status, groupId, sceneId, transitionTime, sceneName, extensionFieldSetStructs).hashCode()

      override fun toString(): String =
        "Response(status=$status, groupId=$groupId, sceneId=$sceneId, transitionTime=$transitionTime, sceneName=$sceneName, extensionFieldSetStructs=$extensionFieldSetStructs)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The last three casts are to nullable types. A missing transitionTime, sceneName or
            // list becomes null instead of throwing, unlike the first three fields.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as UByte, fields[CommandFields.groupId] as UShort, fields[CommandFields.sceneId] as UByte, fields[CommandFields.transitionTime] as UInt?, fields[CommandFields.sceneName] as String?, fields[CommandFields.extensionFieldSetStructs] as List<ExtensionFieldSetStruct>?)
          }

        /**
         * Unwraps with responseId, 0x1, the same number as the request's.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // The list sits at tag 0x5 here, against 0x4 in the AddScene request, because this
          // response's fields start with status at 0x0.
          val clusterPayload = reader.readPayload(mapOf(0x5u to ExtensionFieldSetStruct.Adapter))
          return Response(
            status = clusterPayload.ubyte.get(0x0u, "Status"),
            groupId = clusterPayload.ushort.get(0x1u, "GroupId"),
            sceneId = clusterPayload.ubyte.get(0x2u, "SceneId"),
            transitionTime = clusterPayload.uint.getNullable(0x3u, "TransitionTime"),
            sceneName = clusterPayload.string.getNullable(0x4u, "SceneName"),
            extensionFieldSetStructs = clusterPayload.struct(ExtensionFieldSetStruct.Adapter) { ExtensionFieldSetStruct() }.getNullableList(0x5u, "ExtensionFieldSetStructs"),
          )
        }

        /**
         * Null values are passed to the writer as they stand; this adapter does not skip them.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.status)
          writer.ushort.write(0x1u, value.groupId)
          writer.ubyte.write(0x2u, value.sceneId)
          // transitionTime, sceneName and the list are written without an isPresent check, unlike
          // RecallScene's optional argument.
          writer.uint.write(0x3u, value.transitionTime)
          writer.string.write(0x4u, value.sceneName)
          writer.struct(ExtensionFieldSetStruct.Adapter).writeList(0x5u, value.extensionFieldSetStructs)
        }
      }
    }
  }

  /**
   * RemoveScene uses number 0x2 for both request and response.
   */
  object RemoveSceneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Identifies one scene by groupId and sceneId; both default to 0 and both are always written.
     */
    class Request(
      val groupId: UShort = 0u,
      val sceneId: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        sceneId("sceneId", 0x1u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> sceneId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && sceneId == other.sceneId

      // Hashes the same two fields that equals compares.
      override fun hashCode(): Int = listOf<Any?>(groupId, sceneId).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, sceneId=$sceneId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.sceneId] as UByte)
          }

        /**
         * Unwraps with requestId, 0x2, and then reads two required tags.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            sceneId = clusterPayload.ubyte.get(0x1u, "SceneId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          writer.ubyte.write(0x1u, value.sceneId)
        }
      }
    }

    /**
     * Carries status with groupId and sceneId, the same three-field shape as the AddScene and
     * StoreScene responses.
     */
    class Response(
      val status: UByte = 0u,
      val groupId: UShort = 0u,
      val sceneId: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "UByte", Type.UByte, false, false),
        groupId("groupId", 0x1u, "UShort", Type.UShort, false, false),
        sceneId("sceneId", 0x2u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> groupId
          0x2u -> sceneId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && groupId == other.groupId && sceneId == other.sceneId

      /**
       * Hashes the same three fields that equals compares.
       */
      override fun hashCode(): Int = listOf<Any?>(status, groupId, sceneId).hashCode()

      override fun toString(): String =
        "Response(status=$status, groupId=$groupId, sceneId=$sceneId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as UByte, fields[CommandFields.groupId] as UShort, fields[CommandFields.sceneId] as UByte)
          }

        /**
         * Unwraps with responseId before reading three tags in order.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.ubyte.get(0x0u, "Status"),
            groupId = clusterPayload.ushort.get(0x1u, "GroupId"),
            sceneId = clusterPayload.ubyte.get(0x2u, "SceneId"),
          )
        }

        /**
         * Writes the three fields in tag order after the envelope.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.status)
          writer.ushort.write(0x1u, value.groupId)
          writer.ubyte.write(0x2u, value.sceneId)
        }
      }
    }
  }

  /**
   * RemoveAllScenes is keyed by group alone and uses 0x3 for request and response; there is no
   * sceneId field.
   */
  object RemoveAllScenesCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * groupId is the only field, at tag 0x0.
     */
    class Request(
      val groupId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId

      // Example: groupId 5 hashes to 31 + 5 = 36.
      override fun hashCode(): Int = listOf<Any?>(groupId).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // groupId must be in the map, or the cast throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
          )
        }

        /**
         * Writes the envelope and then the single groupId field.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
        }
      }
    }

    /**
     * Two fields: status at 0x0 and groupId at 0x1.
     */
    class Response(
      val status: UByte = 0u,
      val groupId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "UByte", Type.UByte, false, false),
        groupId("groupId", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> groupId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && groupId == other.groupId

      /**
       * Hashes the same two fields that equals compares.
       */
      override fun hashCode(): Int = listOf<Any?>(status, groupId).hashCode()

      override fun toString(): String =
        "Response(status=$status, groupId=$groupId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as UByte, fields[CommandFields.groupId] as UShort)
          }

        /**
         * Unwraps with responseId, 0x3, before reading status and groupId.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.ubyte.get(0x0u, "Status"),
            groupId = clusterPayload.ushort.get(0x1u, "GroupId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.status)
          writer.ushort.write(0x1u, value.groupId)
        }
      }
    }
  }

  /**
   * StoreScene uses number 0x4 for both request and response.
   */
  object StoreSceneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    /**
     * Names the target scene by groupId and sceneId; write always sends both.
     */
    class Request(
      val groupId: UShort = 0u,
      val sceneId: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        sceneId("sceneId", 0x1u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> sceneId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && sceneId == other.sceneId

      // Hashes the same two fields that equals compares.
      override fun hashCode(): Int = listOf<Any?>(groupId, sceneId).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, sceneId=$sceneId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.sceneId] as UByte)
          }

        /**
         * Unwraps with requestId, 0x4, and reads two required tags.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            sceneId = clusterPayload.ubyte.get(0x1u, "SceneId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          writer.ubyte.write(0x1u, value.sceneId)
        }
      }
    }

    /**
     * Carries status with groupId and sceneId at tags 0x0 to 0x2.
     */
    class Response(
      val status: UByte = 0u,
      val groupId: UShort = 0u,
      val sceneId: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "UByte", Type.UByte, false, false),
        groupId("groupId", 0x1u, "UShort", Type.UShort, false, false),
        sceneId("sceneId", 0x2u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> groupId
          0x2u -> sceneId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && groupId == other.groupId && sceneId == other.sceneId

      /**
       * Hashes the same three fields that equals compares.
       */
      override fun hashCode(): Int = listOf<Any?>(status, groupId, sceneId).hashCode()

      override fun toString(): String =
        "Response(status=$status, groupId=$groupId, sceneId=$sceneId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as UByte, fields[CommandFields.groupId] as UShort, fields[CommandFields.sceneId] as UByte)
          }

        /**
         * Unwraps with responseId before reading the three tags.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.ubyte.get(0x0u, "Status"),
            groupId = clusterPayload.ushort.get(0x1u, "GroupId"),
            sceneId = clusterPayload.ubyte.get(0x2u, "SceneId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.status)
          writer.ushort.write(0x1u, value.groupId)
          writer.ubyte.write(0x2u, value.sceneId)
        }
      }
    }
  }

  /**
   * RecallScene declares only a requestId, 0x5, and this object has no Response class.
   */
  object RecallSceneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * Mutable holder for the one optional argument, transitionTime, as a plain nullable UInt.
     */
    interface OptionalArgs {
      var transitionTime: UInt?
    }

    /**
     * transitionTime has three states: absent, which is the default; present with null; and
     * present with a number.
     */
    class Request(
      val groupId: UShort = 0u,
      val sceneId: UByte = 0u,
      val transitionTime: OptionalValue<UInt?> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        sceneId("sceneId", 0x1u, "UByte", Type.UByte, false, false),
        /**
         * isNullable is true only for transitionTime, at tag 0x2.
         */
        transitionTime("transitionTime", 0x2u, "UInt", Type.UInt, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> sceneId
          // Tag 0x2 returns the OptionalValue itself, so a caller can still see whether it was
          // present.
          0x2u -> transitionTime
          else -> null
        }

      /**
       * OptionalValue equality keeps apart an absent transitionTime and one present with null.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && sceneId == other.sceneId && transitionTime == other.transitionTime

      /**
       * Hashes the same three fields that equals compares, including the OptionalValue wrapper.
       */
      override fun hashCode(): Int = listOf<Any?>(groupId, sceneId, transitionTime).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, sceneId=$sceneId, transitionTime=$transitionTime)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // transitionTime must be in the map as an OptionalValue. A missing entry casts null to
            // a non-null OptionalValue and throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.sceneId] as UByte, fields[CommandFields.transitionTime] as OptionalValue<UInt?>)
          }

        /**
         * Unwraps with requestId, 0x5, and then reads two required tags and one optional tag.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // getOptionalNullable yields an OptionalValue<UInt?>, so an absent tag 0x2 and one
          // present with null read back differently.
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            sceneId = clusterPayload.ubyte.get(0x1u, "SceneId"),
            transitionTime = clusterPayload.uint.getOptionalNullable(0x2u, "TransitionTime"),
          )
        }

        /**
         * Writes groupId and sceneId unconditionally, then transitionTime only when present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          writer.ubyte.write(0x1u, value.sceneId)
          // Example: the default absent value writes no tag 0x2. A present null calls write for
          // tag 0x2 with null, and a present 10 writes 10.
          if (value.transitionTime.isPresent) writer.uint.write(0x2u, value.transitionTime.getOrNull())
        }
      }
    }
  }

  /**
   * GetSceneMembership uses number 0x6 for both request and response.
   */
  object GetSceneMembershipCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    /**
     * Asks about one group; groupId at tag 0x0 is the only field.
     */
    class Request(
      val groupId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId

      // Hashes the single groupId, so groupId 5 gives 36.
      override fun hashCode(): Int = listOf<Any?>(groupId).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
        }
      }
    }

    /**
     * capacity and sceneList are nullable, while status and groupId are not. Note that groupId
     * sits at tag 0x2 here, after capacity.
     */
    class Response(
      val status: UByte = 0u,
      val capacity: UByte? = null,
      val groupId: UShort = 0u,
      val sceneList: List<UByte>? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "UByte", Type.UByte, false, false),
        /**
         * capacity is a nullable single byte at tag 0x1.
         */
        capacity("capacity", 0x1u, "UByte", Type.UByte, false, true),
        groupId("groupId", 0x2u, "UShort", Type.UShort, false, false),
        /**
         * sceneList is a nullable list of UByte, so both isList and isNullable are true.
         */
        sceneList("sceneList", 0x3u, "UByte", Type.UByte, true, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Tag 0x3 returns the whole list or null.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> capacity
          0x2u -> groupId
          0x3u -> sceneList
          else -> null
        }

      /**
       * A null sceneList and an empty one are not equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && capacity == other.capacity && groupId == other.groupId && sceneList == other.sceneList

      override fun hashCode(): Int = listOf<Any?>(status, capacity, groupId, sceneList).hashCode()

      override fun toString(): String =
        "Response(status=$status, capacity=$capacity, groupId=$groupId, sceneList=$sceneList)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // capacity and sceneList use nullable casts and become null when missing; status and
            // groupId throw when missing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as UByte, fields[CommandFields.capacity] as UByte?, fields[CommandFields.groupId] as UShort, fields[CommandFields.sceneList] as List<UByte>?)
          }

        /**
         * sceneList is read with getNullableList and no struct adapter is registered, because its
         * elements are plain bytes.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.ubyte.get(0x0u, "Status"),
            capacity = clusterPayload.ubyte.getNullable(0x1u, "Capacity"),
            groupId = clusterPayload.ushort.get(0x2u, "GroupId"),
            sceneList = clusterPayload.ubyte.getNullableList(0x3u, "SceneList"),
          )
        }

        /**
         * Writes the four fields in tag order after wrapping with responseId.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.status)
          // A null capacity is handed to the writer as null.
          writer.ubyte.write(0x1u, value.capacity)
          writer.ushort.write(0x2u, value.groupId)
          // A null sceneList is handed to writeList as null, not as an empty list.
          writer.ubyte.writeList(0x3u, value.sceneList)
        }
      }
    }
  }

  /**
   * CopyScene uses number 0x40 for both request and response, set apart from the 0x0 to 0x6 run.
   */
  object CopySceneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x40u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x40u)

    /**
     * mode is a CopyModeBitmap. The other four fields give a source group and scene and a target
     * group and scene.
     */
    class Request(
      val mode: CopyModeBitmap = CopyModeBitmap(),
      val groupIdentifierFrom: UShort = 0u,
      val sceneIdentifierFrom: UByte = 0u,
      val groupIdentifierTo: UShort = 0u,
      val sceneIdentifierTo: UByte = 0u,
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
         * mode is the only bitmap field, and its typeName "CopyModeBitmap" matches the key under
         * which the ScenesManagement factory registers this bitmap's adapter.
         */
        mode("mode", 0x0u, "CopyModeBitmap", Type.Bitmap, false, false),
        groupIdentifierFrom("groupIdentifierFrom", 0x1u, "UShort", Type.UShort, false, false),
        sceneIdentifierFrom("sceneIdentifierFrom", 0x2u, "UByte", Type.UByte, false, false),
        groupIdentifierTo("groupIdentifierTo", 0x3u, "UShort", Type.UShort, false, false),
        sceneIdentifierTo("sceneIdentifierTo", 0x4u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          // Tag 0x0 returns the CopyModeBitmap object, not its raw number.
          0x0u -> mode
          0x1u -> groupIdentifierFrom
          0x2u -> sceneIdentifierFrom
          0x3u -> groupIdentifierTo
          0x4u -> sceneIdentifierTo
          else -> null
        }

      // mode compares with the data-class equality of CopyModeBitmap, which looks only at
      // copyAllScenes.
      override fun equals(other: Any?): Boolean =
        other is Request && mode == other.mode && groupIdentifierFrom == other.groupIdentifierFrom && sceneIdentifierFrom == other.sceneIdentifierFrom && groupIdentifierTo == other.groupIdentifierTo && sceneIdentifierTo == other.sceneIdentifierTo

      override fun hashCode(): Int = listOf<Any?>(mode, groupIdentifierFrom, sceneIdentifierFrom, groupIdentifierTo, sceneIdentifierTo).hashCode()

      override fun toString(): String =
        "Request(mode=$mode, groupIdentifierFrom=$groupIdentifierFrom, sceneIdentifierFrom=$sceneIdentifierFrom, groupIdentifierTo=$groupIdentifierTo, sceneIdentifierTo=$sceneIdentifierTo)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // All five fields must be in the map; mode must already be a CopyModeBitmap, not a raw
            // number.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.mode] as CopyModeBitmap, fields[CommandFields.groupIdentifierFrom] as UShort, fields[CommandFields.sceneIdentifierFrom] as UByte, fields[CommandFields.groupIdentifierTo] as UShort, fields[CommandFields.sceneIdentifierTo] as UByte)
          }

        /**
         * Unwraps with requestId, 0x40, before reading five required tags.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // mode is decoded through CopyModeBitmap.adapter, so only key 0x1uL survives the read.
          return Request(
            mode = clusterPayload.bitmap(CopyModeBitmap.adapter).get(0x0u, "Mode"),
            groupIdentifierFrom = clusterPayload.ushort.get(0x1u, "GroupIdentifierFrom"),
            sceneIdentifierFrom = clusterPayload.ubyte.get(0x2u, "SceneIdentifierFrom"),
            groupIdentifierTo = clusterPayload.ushort.get(0x3u, "GroupIdentifierTo"),
            sceneIdentifierTo = clusterPayload.ubyte.get(0x4u, "SceneIdentifierTo"),
          )
        }

        /**
         * Writes mode first, then the two source identifiers and the two target identifiers, in
         * tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // The bitmap goes through CopyModeBitmap.adapter, which sets only key 0x1uL.
          writer.bitmap(CopyModeBitmap.adapter).write(0x0u, value.mode)
          writer.ushort.write(0x1u, value.groupIdentifierFrom)
          writer.ubyte.write(0x2u, value.sceneIdentifierFrom)
          writer.ushort.write(0x3u, value.groupIdentifierTo)
          writer.ubyte.write(0x4u, value.sceneIdentifierTo)
        }
      }
    }

    /**
     * Carries status with groupIdentifierFrom and sceneIdentifierFrom; the target pair is not part
     * of the response.
     */
    class Response(
      val status: UByte = 0u,
      val groupIdentifierFrom: UShort = 0u,
      val sceneIdentifierFrom: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "UByte", Type.UByte, false, false),
        groupIdentifierFrom("groupIdentifierFrom", 0x1u, "UShort", Type.UShort, false, false),
        sceneIdentifierFrom("sceneIdentifierFrom", 0x2u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> groupIdentifierFrom
          0x2u -> sceneIdentifierFrom
          else -> null
        }

      /**
       * Compares the same three fields that hashCode hashes.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && groupIdentifierFrom == other.groupIdentifierFrom && sceneIdentifierFrom == other.sceneIdentifierFrom

      override fun hashCode(): Int = listOf<Any?>(status, groupIdentifierFrom, sceneIdentifierFrom).hashCode()

      override fun toString(): String =
        "Response(status=$status, groupIdentifierFrom=$groupIdentifierFrom, sceneIdentifierFrom=$sceneIdentifierFrom)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // All three fields must be in the map, or the cast to a non-null type throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as UByte, fields[CommandFields.groupIdentifierFrom] as UShort, fields[CommandFields.sceneIdentifierFrom] as UByte)
          }

        /**
         * Unwraps with responseId, 0x40, before reading the three tags.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.ubyte.get(0x0u, "Status"),
            groupIdentifierFrom = clusterPayload.ushort.get(0x1u, "GroupIdentifierFrom"),
            sceneIdentifierFrom = clusterPayload.ubyte.get(0x2u, "SceneIdentifierFrom"),
          )
        }

        /**
         * Writes status and the two source identifiers at tags 0x0 to 0x2 after the envelope.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.status)
          writer.ushort.write(0x1u, value.groupIdentifierFrom)
          writer.ubyte.write(0x2u, value.sceneIdentifierFrom)
        }
      }
    }
  }
}
