/*
 * Holds the AudioOutput cluster's data types and their tag-based wire adapters: the OutputTypeEnum
 * and Feature codecs, the OutputInfo struct, the Attributes set with its reader and writer, and
 * one Request type per command. Each adapter's read uses the same tags, in the same order, as its
 * write. Top-level payloads are wrapped with the cluster id or a command's requestId before any
 * field is written, and unwrapped before any field is read. Reading attributes also rebuilds
 * attributeList from what the payload actually carried, and AudioOutputImpl.supports later
 * consults that list.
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

/** Data model of the Matter cluster AudioOutput (0x050b): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object AudioOutputTrait {
  /**
   * The enum, the bitmap, the Attributes adapter and both command requestIds are all scoped to
   * this cluster id.
   */
  val id: ClusterId = ClusterId(0x50bu, "AudioOutput")

  /**
   * traitId defaults to the same cluster id, so every entry reports the AudioOutput trait.
   * UnknownValue uses the largest ULong, far from the listed values 0x0 to 0x5.
   */
  enum class OutputTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x50bu).traitId,
    override val typeName: String = "OutputTypeEnum",
  ) : ClusterEnum {
    Hdmi(0x0UL),
    Bt(0x1UL),
    Optical(0x2UL),
    Headphone(0x3UL),
    Internal(0x4UL),
    Other(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OutputTypeEnum"
        // Built from all entries, UnknownValue included.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<OutputTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Only the key 0x1uL is mapped, to nameUpdates, and toRuntime reads no other key. A bitmap with
   * 0x1 and other keys set reads back as Feature(nameUpdates = true), and the other keys are lost.
   */
  data class Feature(
    val nameUpdates: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x50bu).traitId, "Feature") {
    /**
     * Goes through the companion adapter to a Bitmap and then to its ULong form, so the raw value
     * always matches what the adapter writes.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.nameUpdates)
            }

          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names the same 0x1uL key that the adapter sets and reads.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("NameUpdates"))
        }
    }
  }

  /**
   * Equality and hashing are written by hand over all three fields, in the order of their tags
   * 0x0, 0x1 and 0x2. The defaults are index 0, Hdmi and an empty name.
   */
  class OutputInfo(
    val index: UByte = 0u,
    val outputType: OutputTypeEnum = OutputTypeEnum.Hdmi,
    val name: String = "",
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      index("index", 0x0u, "UByte", Type.UByte, false, false),
      outputType("outputType", 0x1u, "OutputTypeEnum", Type.Enum, false, false),
      Name("name", 0x2u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Maps each tag to the field that StructFields gives that tag; any other tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> index
        0x1u -> outputType
        0x2u -> name
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is OutputInfo && index == other.index && outputType == other.outputType && name == other.name

    override fun hashCode(): Int = listOf<Any?>(index, outputType, name).hashCode()

    override fun toString(): String =
      "OutputInfo(index=$index, outputType=$outputType, name=$name)"

    companion object Adapter : StructAdapter<OutputInfo> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Expects every field as a key holding a value of the right type. A missing or mistyped
          // entry makes the cast throw rather than fall back to a default.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            OutputInfo(fields[StructFields.index] as UByte, fields[StructFields.outputType] as OutputTypeEnum, fields[StructFields.Name] as String)
        }

      /**
       * Reads fields without unwrapping a cluster id. OutputInfo is registered under tag 0x0 by
       * Attributes.Adapter.read, whose payload is already unwrapped.
       */
      override fun read(reader: ClusterPayloadReader): OutputInfo {
        val clusterPayload = reader.readPayload()
        return OutputInfo(
          index = clusterPayload.ubyte.get(0x0u, "Index"),
          outputType = clusterPayload.enum(OutputTypeEnum.adapter).get(0x1u, "OutputType"),
          name = clusterPayload.string.get(0x2u, "Name"),
        )
      }

      /**
       * Writes tags 0x0, 0x1 and 0x2, the ones read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: OutputInfo) {
        writer.ubyte.write(0x0u, value.index)
        writer.enum(OutputTypeEnum.adapter).write(0x1u, value.outputType)
        writer.string.write(0x2u, value.name)
      }
    }
  }

  interface Attributes : ClusterStruct {
    val outputList: List<OutputInfo>?
    val currentOutput: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AudioOutput.Attribute.structDescriptor

    /**
     * Uses the same tag set as AudioOutput.Attribute, so any attribute can be looked up
     * generically by tag; an unknown tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> outputList
        0x1u -> currentOutput
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * The cluster id must be unwrapped before any field is read, matching write's
       * wrapPayload(id).
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        // Registering OutputInfo.Adapter under tag 0x0 lets the elements of outputList decode as
        // OutputInfo structs.
        val clusterPayload = reader.readPayload(mapOf(0x0u to OutputInfo.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Absent and null both yield null here; only a present, non-null list adds 0x0.
        val outputList: List<OutputInfo>? = clusterPayload.struct(OutputInfo.Adapter) { OutputInfo() }.getOptionalNullableList(0x0u, "OutputList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // For example, a payload with outputList but no currentOutput gives attributeList [0x0,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val currentOutput: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "CurrentOutput").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The mandatory attributes use plain get and getList, and each one adds its tag
        // unconditionally after it is read.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading tag 0xfffb from the payload, so the list that write puts
        // there plays no part on read.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(outputList, currentOutput, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps the cluster id first so that read's unwrapPayload(id) matches.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // In strict validation mode, an optional attribute is written only when its tag is in
        // attributeList. With strict mode off it is always written; for example, currentOutput =
        // null still leads to a write call for tag 0x1.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(OutputInfo.Adapter).writeList(0x0u, value.outputList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.currentOutput)
        }
        // Mandatory attributes, attributeList included, are written in every mode.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all seven tags while outputList and currentOutput default to
   * null. AudioOutputImpl.supports therefore reports both as supported for a default instance.
   */
  open class AttributesImpl(
    override val outputList: List<OutputInfo>? = null,
    override val currentOutput: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the seven values from any Attributes implementation.
     */
    constructor(other: Attributes) : this(other.outputList, other.currentOutput, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data class copy: any argument left out keeps this instance's value.
     */
    fun copy(
      outputList: List<OutputInfo>? = this.outputList,
      currentOutput: UByte? = this.currentOutput,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(outputList, currentOutput, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all seven values. hashCode
     * hashes the same seven values in a list, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (outputList != other.outputList) return false
      if (currentOutput != other.currentOutput) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(outputList, currentOutput, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "AudioOutput(outputList=$outputList, currentOutput=$currentOutput, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0 of the cluster; its Request carries only the output index, at tag 0x0.
   */
  object SelectOutputCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
      val index: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        index("index", 0x0u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> index
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && index == other.index

      override fun hashCode(): Int = listOf<Any?>(index).hashCode()

      override fun toString(): String =
        "Request(index=$index)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Uses the same casting rule as OutputInfo: index must be present as a UByte or the
            // cast throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.index] as UByte)
          }

        /**
         * Unwraps requestId before reading the field, reversing the order of write.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            index = clusterPayload.ubyte.get(0x0u, "Index"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.index)
        }
      }
    }
  }

  /**
   * Command 0x1 of the cluster; its Request carries index at tag 0x0 and name at tag 0x1, and read
   * and write use those same tags.
   */
  object RenameOutputCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val index: UByte = 0u,
      val name: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        index("index", 0x0u, "UByte", Type.UByte, false, false),
        Name("name", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> index
          0x1u -> name
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && index == other.index && name == other.name

      override fun hashCode(): Int = listOf<Any?>(index, name).hashCode()

      override fun toString(): String =
        "Request(index=$index, name=$name)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Throws if either field is missing or of the wrong type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.index] as UByte, fields[CommandFields.Name] as String)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            index = clusterPayload.ubyte.get(0x0u, "Index"),
            name = clusterPayload.string.get(0x1u, "Name"),
          )
        }

        /**
         * Wraps requestId first, then writes the two fields in tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.index)
          writer.string.write(0x1u, value.name)
        }
      }
    }
  }
}
