/*
 * Holds the wire model of the Fill trait: its cluster id, feature bitmap, structs, attribute set
 * and Fill command, each with an adapter that reads from a ClusterPayloadReader and writes to a
 * ClusterPayloadWriter. Attributes.Adapter unwraps the cluster payload, decodes the nine
 * attributes by tag and rebuilds attributeList. Its write mirrors the same tag order and, under
 * strict validation, uses attributeList to filter the optional values. FillCommand.Request.Adapter
 * does the same for the command arguments under requestId. AvailableFillLevels, Level and
 * LevelSynonym carry no fields, so their adapters produce empty instances and write nothing.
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
 * Data model of the Google trait Fill (0x6006fe34). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 * Structs with no known fields are written without fields, and enums with no known
 * entries hold only UnknownValue.
 */
@OptIn(HomeExperimentalGenericApi::class)
object FillTrait {
  /**
   * Shared by the attribute adapter, which wraps and unwraps payloads with it, and by
   * FillCommand.requestId.
   */
  val id: ClusterId = ClusterId(0x6006fe34u, "Fill")

  /**
   * A feature bitmap with no known bits: every instance has raw value 0, all instances are equal
   * and all hash to 0, so equals and hashCode agree.
   */
  class FillFeature : ClusterBitmap(ClusterId(0x6006fe34u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is FillFeature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * toRaw always returns a fresh empty MutableBitmap and toRuntime ignores its input, so any
       * bits set on the wire are dropped on read.
       */
      val adapter: BitmapAdapter<FillFeature> =
        object : BitmapAdapter<FillFeature> {
          override fun toRaw(value: FillFeature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): FillFeature = FillFeature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // No bit values are named, which matches the raw value of 0.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * The type of the availableFillLevels attribute. It has no fields, so every instance equals
   * every other and toString is constant.
   */
  class AvailableFillLevels(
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
     * Always returns null, since the struct has no tagged fields to look up.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is AvailableFillLevels

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "AvailableFillLevels()"

    /**
     * Attributes.Adapter.read supplies this adapter for tag 0x0u when it parses the cluster
     * payload.
     */
    companion object Adapter : StructAdapter<AvailableFillLevels> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the field map and returns a new empty struct.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AvailableFillLevels()
        }

      /**
       * Reads the struct's payload and returns an empty instance, whatever the payload holds.
       */
      override fun read(reader: ClusterPayloadReader): AvailableFillLevels {
        val clusterPayload = reader.readPayload()
        return AvailableFillLevels(
        )
      }

      /**
       * Writes no fields for the value.
       */
      override fun write(writer: ClusterPayloadWriter, value: AvailableFillLevels) {
      }
    }
  }

  /**
   * A read view of the nine Fill attributes. The four trait attributes are nullable because a
   * payload may omit them or carry null, while the lists, featureMap and clusterRevision are
   * always set after a read.
   */
  interface Attributes : ClusterStruct {
    val availableFillLevels: AvailableFillLevels?
    val isFilled: Boolean?
    val currentFillLevel: String?
    val currentFillPercent: Float?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: FillFeature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Fill.Attribute.structDescriptor

    /**
     * Maps each tag to its property, using the same tags as Fill.Attribute; any other tag, such as
     * 0x4u, gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> availableFillLevels
        0x1u -> isFilled
        0x2u -> currentFillLevel
        0x3u -> currentFillPercent
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Decodes one cluster payload, reading each attribute once by tag. Tags are appended to
       * attributeList in declaration order, and AttributesImpl keeps that order.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload, matching the wrapPayload(id) that write does first.
        reader.unwrapPayload(id)
        // Tag 0x0u holds a struct, so its adapter is supplied here for the reader to decode it.
        val clusterPayload = reader.readPayload(mapOf(0x0u to AvailableFillLevels.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A missing tag and an explicit null both give null here and leave 0x0u out of
        // attributeList; only a present, non-null value adds the tag.
        val availableFillLevels: AvailableFillLevels? = clusterPayload.struct(AvailableFillLevels.Adapter) { AvailableFillLevels() }.getOptionalNullable(0x0u, "AvailableFillLevels").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val isFilled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "IsFilled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val currentFillLevel: String? = clusterPayload.string.getOptionalNullable(0x2u, "CurrentFillLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val currentFillPercent: Float? = clusterPayload.float.getOptionalNullable(0x3u, "CurrentFillPercent").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // The two command lists, featureMap and clusterRevision use get or getList rather than the
        // optional forms, so their tags are added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList itself is not read from the payload; its own tag is always listed. For
        // example, a payload where isFilled=true is the only one of the four trait attributes
        // present yields [0x1u, 0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu, 0xfffdu].
        attributeList.add(0xfffbu)
        // FillFeature.adapter discards the raw bits, so this always yields an empty FillFeature.
        val featureMap: FillFeature = clusterPayload.bitmap(FillFeature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(availableFillLevels, isFilled, currentFillLevel, currentFillPercent, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps the payload in the cluster id, then writes the attributes in the same tag order that
       * read consumes them.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation, an optional attribute is written only if its tag is in
        // value.attributeList; otherwise all four are written, null ones included. For example,
        // strict mode with attributeList [0x1u, 0xfff8u, …] writes isFilled but skips tags 0x0u,
        // 0x2u and 0x3u.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(AvailableFillLevels.Adapter).write(0x0u, value.availableFillLevels)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.isFilled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.string.write(0x2u, value.currentFillLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.float.write(0x3u, value.currentFillPercent)
        }
        // The remaining five attributes are written in every mode.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // The stored attributeList is written as it is, so a value built by hand must keep it in
        // step with the optional attributes it holds.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(FillFeature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The plain value holder that Attributes.Adapter.read returns. By default, attributeList names
   * all nine tags even though the four optional values default to null, so a strict write of a
   * default instance still writes those four tags with null values.
   */
  open class AttributesImpl(
    override val availableFillLevels: AvailableFillLevels? = null,
    override val isFilled: Boolean? = null,
    override val currentFillLevel: String? = null,
    override val currentFillPercent: Float? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: FillFeature = FillFeature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies each property of another Attributes into a new holder; the list properties are passed
     * by reference, not duplicated.
     */
    constructor(other: Attributes) : this(other.availableFillLevels, other.isFilled, other.currentFillLevel, other.currentFillPercent, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Keeps attributeList as it was unless a new one is passed too. For example, copy(isFilled =
     * true) on a value whose list lacks 0x1u keeps the tag out, and a strict write then skips
     * isFilled.
     */
    fun copy(
      availableFillLevels: AvailableFillLevels? = this.availableFillLevels,
      isFilled: Boolean? = this.isFilled,
      currentFillLevel: String? = this.currentFillLevel,
      currentFillPercent: Float? = this.currentFillPercent,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: FillFeature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(availableFillLevels, isFilled, currentFillLevel, currentFillPercent, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes, not only AttributesImpl, and compares all nine properties.
      if (other !is Attributes) return false
      if (availableFillLevels != other.availableFillLevels) return false
      if (isFilled != other.isFilled) return false
      if (currentFillLevel != other.currentFillLevel) return false
      if (currentFillPercent != other.currentFillPercent) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same nine properties that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(availableFillLevels, isFilled, currentFillLevel, currentFillPercent, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Fill(availableFillLevels=$availableFillLevels, isFilled=$isFilled, currentFillLevel=$currentFillLevel, currentFillPercent=$currentFillPercent, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object FillCommand {
    /**
     * Command 0x0u within the Fill cluster. Request.Adapter wraps and unwraps payloads with this
     * id rather than the cluster id.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * All three arguments are non-nullable.
     */
    class Request(
      val fill: Boolean = false,
      val fillLevel: String = "",
      val fillPercent: Float = 0.0f,
    ) : ClusterStruct {
      // The request's field table; tags 0x0u to 0x2u match getFieldValueById and the adapter's
      // read and write.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        fill("fill", 0x0u, "Boolean", Type.Boolean, false, false),
        fillLevel("fillLevel", 0x1u, "String", Type.String, false, false),
        fillPercent("fillPercent", 0x2u, "Float", Type.Float, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> fill
          0x1u -> fillLevel
          0x2u -> fillPercent
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && fill == other.fill && fillLevel == other.fillLevel && fillPercent == other.fillPercent

      override fun hashCode(): Int = listOf<Any?>(fill, fillLevel, fillPercent).hashCode()

      override fun toString(): String =
        "Request(fill=$fill, fillLevel=$fillLevel, fillPercent=$fillPercent)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold all three fields with these types; a missing field is null, and
            // its cast to a non-null type throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.fill] as Boolean, fields[CommandFields.fillLevel] as String, fields[CommandFields.fillPercent] as Float)
          }

        /**
         * Reads the three fields in tag order from the payload unwrapped under requestId. Unlike
         * the attribute reader, it uses no optional forms.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            fill = clusterPayload.boolean.get(0x0u, "Fill"),
            fillLevel = clusterPayload.string.get(0x1u, "FillLevel"),
            fillPercent = clusterPayload.float.get(0x2u, "FillPercent"),
          )
        }

        /**
         * Mirrors read: wraps the payload in requestId, then writes tags 0x0u, 0x1u and 0x2u in
         * order, every one always present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.boolean.write(0x0u, value.fill)
          writer.string.write(0x1u, value.fillLevel)
          writer.float.write(0x2u, value.fillPercent)
        }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Level(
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every Level equals every other and all hash alike, since the struct holds nothing.
     */
    override fun equals(other: Any?): Boolean =
      other is Level

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Level()"

    companion object Adapter : StructAdapter<Level> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Level()
        }

      /**
       * Reads the nested payload and returns an empty Level regardless of its content.
       */
      override fun read(reader: ClusterPayloadReader): Level {
        val clusterPayload = reader.readPayload()
        return Level(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Level) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class LevelSynonym(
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is LevelSynonym

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "LevelSynonym()"

    companion object Adapter : StructAdapter<LevelSynonym> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the map and returns a new empty LevelSynonym.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            LevelSynonym()
        }

      /**
       * Reads the nested payload and returns an empty instance; write below emits no fields.
       */
      override fun read(reader: ClusterPayloadReader): LevelSynonym {
        val clusterPayload = reader.readPayload()
        return LevelSynonym(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: LevelSynonym) {
      }
    }
  }
}
