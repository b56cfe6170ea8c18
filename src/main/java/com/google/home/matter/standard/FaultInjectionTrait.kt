/*
 * Holds the serialization model for the FaultInjection cluster: its id, the FaultType enum, a
 * Feature bitmap without bits, the attribute struct and the request structs of two commands. Each
 * struct pairs a class with a companion StructAdapter. Its read unwraps the payload under the
 * cluster or command id and then takes each field by tag. Its write wraps the payload under the
 * same id and emits the fields in tag order. Descriptors and getFieldValueById give generic,
 * tag-based access to the same fields, so the tags in the adapters, the CommandFields enums and
 * getFieldValueById must stay in step.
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

/** Data model of the test cluster FaultInjection. The specification gives none of its
 * numbers: the cluster id, command ids and field tags are numbered in this file, and FaultType names
 * no values, so every value reads as UnknownValue. */
@OptIn(HomeExperimentalGenericApi::class)
object FaultInjectionTrait {
  /**
   * FaultType and Feature repeat the literal 0xfff1fc18 for their traitId, while the command
   * request ids reuse this value directly.
   */
  val id: ClusterId = ClusterId(0xfff1fc18u, "FaultInjection")

  enum class FaultType(
    override val value: ULong,
    override val traitId: String = ClusterId(0xfff1fc18u).traitId,
    override val typeName: String = "FaultType",
  ) : ClusterEnum {
    // UnknownValue is the sole entry and the default type of both command requests; its value sets
    // all 64 bits.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "FaultType"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), which here holds UnknownValue alone.
       */
      val adapter: EnumAdapter<FaultType> = EnumAdapter(values())
    }
  }

  /**
   * Feature carries no bits: toRaw is always 0, any two instances are equal and hash to 0, and the
   * adapter below writes an empty MutableBitmap.
   */
  class Feature : ClusterBitmap(ClusterId(0xfff1fc18u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // The incoming bitmap is ignored and a fresh Feature is returned, so any bits read are
          // dropped.
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty because Feature defines no named bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Mirrors the five global attributes; the descriptor is shared with
   * FaultInjection.Attribute.structDescriptor.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = FaultInjection.Attribute.structDescriptor

    /**
     * Tags match FaultInjection.Attribute; any other tag, such as 0x0, returns null rather than
     * throwing.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster id given here is the same one write passes to wrapPayload, so reads and
        // writes agree on the envelope; unwrapping must come before readPayload.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The tag 0xfffb is added without reading that attribute from the payload. The list
        // returned therefore holds 0xfff8, 0xfff9, 0xfffb, 0xfffc and 0xfffd in that order,
        // whatever the payload carried at 0xfffb.
        attributeList.add(0xfffbu)
        // Decoded through Feature.adapter, which yields an empty Feature for any bits.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes attributeList as well, but read rebuilds that list rather than reading it, so a
       * round trip replaces a custom attributeList with the five fixed tags.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * With its defaults, the struct has empty command lists, the five global tags in attributeList,
   * an empty Feature and revision 0.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each value from any Attributes implementation as it stands, so a struct read through
     * the adapter can be turned into an AttributesImpl.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(clusterRevision = 2u) changes only the
     * revision.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes, not only AttributesImpl, and then compares the five fields one by
      // one.
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "FaultInjection(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Groups the command's request id, tag 0x0 scoped to the cluster id, with its request struct and
   * adapter.
   */
  object FailAtFaultCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Every field has a default, so Request() gives UnknownValue, id 0, no calls skipped or failed
     * and takeMutex false.
     */
    class Request(
      val `type`: FaultType = FaultType.UnknownValue,
      val id: UInt = 0u,
      val numCallsToSkip: UInt = 0u,
      val numCallsToFail: UInt = 0u,
      val takeMutex: Boolean = false,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        `type`("type", 0x0u, "FaultType", Type.Enum, false, false),
        id("id", 0x1u, "UInt", Type.UInt, false, false),
        numCallsToSkip("numCallsToSkip", 0x2u, "UInt", Type.UInt, false, false),
        numCallsToFail("numCallsToFail", 0x3u, "UInt", Type.UInt, false, false),
        takeMutex("takeMutex", 0x4u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> `type`
          0x1u -> id
          0x2u -> numCallsToSkip
          0x3u -> numCallsToFail
          0x4u -> takeMutex
          else -> null
        }

      // Compares all five fields; hashCode below uses the same fields in the same order.
      override fun equals(other: Any?): Boolean =
        other is Request && `type` == other.`type` && id == other.id && numCallsToSkip == other.numCallsToSkip && numCallsToFail == other.numCallsToFail && takeMutex == other.takeMutex

      override fun hashCode(): Int = listOf<Any?>(`type`, id, numCallsToSkip, numCallsToFail, takeMutex).hashCode()

      override fun toString(): String =
        "Request(type=${`type`}, id=$id, numCallsToSkip=$numCallsToSkip, numCallsToFail=$numCallsToFail, takeMutex=$takeMutex)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each map entry is cast to a non-null type, so a missing entry or one of the wrong
            // type makes the cast throw instead of producing a Request.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.`type`] as FaultType, fields[CommandFields.id] as UInt, fields[CommandFields.numCallsToSkip] as UInt, fields[CommandFields.numCallsToFail] as UInt, fields[CommandFields.takeMutex] as Boolean)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Expects the payload wrapped under requestId, the id that write passes to wrapPayload.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            `type` = clusterPayload.enum(FaultType.adapter).get(0x0u, "Type"),
            id = clusterPayload.uint.get(0x1u, "Id"),
            numCallsToSkip = clusterPayload.uint.get(0x2u, "NumCallsToSkip"),
            numCallsToFail = clusterPayload.uint.get(0x3u, "NumCallsToFail"),
            takeMutex = clusterPayload.boolean.get(0x4u, "TakeMutex"),
          )
        }

        /**
         * Fields go out in tag order 0x0 to 0x4, each under the tag that read looks up.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(FaultType.adapter).write(0x0u, value.`type`)
          writer.uint.write(0x1u, value.id)
          writer.uint.write(0x2u, value.numCallsToSkip)
          writer.uint.write(0x3u, value.numCallsToFail)
          writer.boolean.write(0x4u, value.takeMutex)
        }
      }
    }
  }

  /**
   * Follows the pattern of FailAtFaultCommand, with request tag 0x1 and a percentage field in
   * place of the skip, fail and mutex fields.
   */
  object FailRandomlyAtFaultCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * percentage is a UByte, so it holds 0 to 255; nothing in this struct limits it to 100.
     */
    class Request(
      val `type`: FaultType = FaultType.UnknownValue,
      val id: UInt = 0u,
      val percentage: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        `type`("type", 0x0u, "FaultType", Type.Enum, false, false),
        id("id", 0x1u, "UInt", Type.UInt, false, false),
        percentage("percentage", 0x2u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> `type`
          0x1u -> id
          0x2u -> percentage
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && `type` == other.`type` && id == other.id && percentage == other.percentage

      override fun hashCode(): Int = listOf<Any?>(`type`, id, percentage).hashCode()

      override fun toString(): String =
        "Request(type=${`type`}, id=$id, percentage=$percentage)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // As in FailAtFaultCommand, every entry must be present and of the exact type, or the
            // cast throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.`type`] as FaultType, fields[CommandFields.id] as UInt, fields[CommandFields.percentage] as UByte)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            `type` = clusterPayload.enum(FaultType.adapter).get(0x0u, "Type"),
            id = clusterPayload.uint.get(0x1u, "Id"),
            percentage = clusterPayload.ubyte.get(0x2u, "Percentage"),
          )
        }

        /**
         * Writes tags 0x0 to 0x2, the same tags that read and CommandFields use.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(FaultType.adapter).write(0x0u, value.`type`)
          writer.uint.write(0x1u, value.id)
          writer.ubyte.write(0x2u, value.percentage)
        }
      }
    }
  }
}
