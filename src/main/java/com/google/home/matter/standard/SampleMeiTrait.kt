/*
 * Declares the wire model of the SampleMei cluster: an empty feature bitmap, the attribute set
 * with its adapter, a mutable overlay for partial writes, two commands and one event. Each adapter
 * first wraps or unwraps the payload with a cluster-scoped id and then reads or writes fields by
 * numeric tag. The tags in getFieldValueById, in the adapters and in the default attributeList
 * must therefore stay in step. Attributes.Adapter rebuilds attributeList on read, and its write
 * consults that list under strict validation. As a result, what was read decides what a later
 * strict write sends.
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

/**
 * Data model of the Matter cluster SampleMei (0xfff1fc00). It has no public numbers: the cluster id is
 * the first of the test vendor 0xFFF1's own cluster range and the attribute, command and event ids
 * count up from 0 within the cluster; fabricIndex takes the fabric-scoped tag 0xfe.
 */
@OptIn(HomeExperimentalGenericApi::class)
object SampleMeiTrait {
  /**
   * Used by every wrapPayload and unwrapPayload below, and as the scope of the command and event
   * ids.
   */
  val id: ClusterId = ClusterId(0xfff1fc00u, "SampleMei")

  /**
   * The bitmap has no flag: every instance equals every other, hashes to 0 and converts to a raw
   * value of 0.
   */
  class Feature : ClusterBitmap(ClusterId(0xfff1fc00u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * Converts in both directions without looking at any bit.
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // The incoming bitmap is ignored, so any bits a device reports are dropped and read back
          // as an empty Feature.
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The map is empty, so the descriptor names no bit.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Read view of the cluster's attributes. flipFlop is the only nullable one; the others sit at
   * tags 0xfff8 to 0xfffd.
   */
  interface Attributes : ClusterStruct {
    val flipFlop: Boolean?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * The descriptor lives on SampleMei.Attribute, so generic field lookups use that enum's tags.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SampleMei.Attribute.structDescriptor

    /**
     * An unknown tag and a null flipFlop both give null, so the result alone cannot tell them
     * apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> flipFlop
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reader and writer for the whole attribute set as one cluster payload.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster envelope is removed before readPayload; write adds it back with the same id.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Example: FlipFlop present as true adds 0x0 and yields true. Present as null, or absent,
        // adds nothing and yields null.
        val flipFlop: Boolean? = clusterPayload.boolean.getOptionalNullable(0x0u, "FlipFlop").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // The list attributes are read with getList, not with an optional getter, and their tags
        // are added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading the payload's own AttributeList, so the rebuilt list
        // always names itself.
        attributeList.add(0xfffbu)
        // Decoded through Feature.adapter, which discards every bit.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Worked example: a payload without FlipFlop gives attributeList [0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd], and a later strict write of that value leaves out tag 0x0.
        return AttributesImpl(flipFlop, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes the envelope first and then the fields in tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, flipFlop is written even when null. With strict validation,
        // it is written only when tag 0x0 is in attributeList.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.boolean.write(0x0u, value.flipFlop)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written exactly as the value holds it, including the tags that read
        // added.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Immutable implementation. Its default attributeList names all six tags, so a default instance
   * claims flipFlop while holding null for it.
   */
  open class AttributesImpl(
    override val flipFlop: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Snapshot constructor used by MutableAttributes to copy another Attributes field by field.
     */
    constructor(other: Attributes) : this(other.flipFlop, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy leaves attributeList as it was, so setting flipFlop through copy adds no tag.
     */
    fun copy(
      flipFlop: Boolean? = this.flipFlop,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(flipFlop, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and returns false at the
     * first field that differs.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (flipFlop != other.flipFlop) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same six fields in the same order as equals. Two equal AttributesImpl values
     * therefore hash equally.
     */
    override fun hashCode(): Int = listOf<Any?>(flipFlop, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "SampleMei(flipFlop=$flipFlop, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Overlay on a snapshot: reads fall back to the snapshot until a field is set, and Adapter.write
   * sends only the fields that were set.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null means not set. The getter then returns the snapshot's value, so assigning null reads
     * back the snapshot's value, and the adapter skips it.
     */
    internal var _flipFlop: Boolean? = null
    override var flipFlop: Boolean?
      get() = _flipFlop ?: super.flipFlop
      set(value) {
        _flipFlop = value
      }

    /**
     * The other object must also be a MutableAttributes, whereas AttributesImpl.equals accepts any
     * Attributes. flipFlop is compared through the overriding getter, so a set value counts.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "SampleMei.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Builds a fresh overlay with nothing set, so writing the result straight back sends only
       * the envelope.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // Example: after flipFlop = true, the payload holds tag 0x0 with true. With nothing set,
        // it holds no field.
        value._flipFlop?.let { writer.boolean.write(0x0u, it) }
      }
    }
  }

  /**
   * Command 0x0 takes no argument and declares no response, which matches SampleMeiImpl.ping
   * returning Unit.
   */
  object PingCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Has no field, so every Request equals every other.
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
         * The lone semicolon ends an enum with no constants, which leaves the descriptor's field
         * map empty.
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

      // Hash of the empty list, which is 1, shared by every instance.
      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The field map is ignored, since there is nothing to fill.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * The payload is read after unwrapping, but no field is taken from it.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Writes the envelope and no field.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Request and response use different numbers, 0x2 and 0x1. Each adapter below wraps or unwraps
   * with its own one.
   */
  object AddArgumentsCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Both arguments are unsigned bytes from 0 to 255 and default to 0.
     */
    class Request(
      val arg1: UByte = 0u,
      val arg2: UByte = 0u,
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
         * Tags 0x0 and 0x1 here must match those used in read, write and getFieldValueById.
         */
        arg1("arg1", 0x0u, "UByte", Type.UByte, false, false),
        arg2("arg2", 0x1u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tag 0x0 gives arg1, tag 0x1 gives arg2, and any other tag gives null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> arg1
          0x1u -> arg2
          else -> null
        }

      // Compares both arguments. Request(1u, 2u) and Request(2u, 1u) are not equal.
      override fun equals(other: Any?): Boolean =
        other is Request && arg1 == other.arg1 && arg2 == other.arg2

      override fun hashCode(): Int = listOf<Any?>(arg1, arg2).hashCode()

      override fun toString(): String =
        "Request(arg1=$arg1, arg2=$arg2)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both fields must be in the map; a missing one casts null to UByte and throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.arg1] as UByte, fields[CommandFields.arg2] as UByte)
          }

        /**
         * Unwraps with requestId, 0x2, before reading the two tags.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            arg1 = clusterPayload.ubyte.get(0x0u, "Arg1"),
            arg2 = clusterPayload.ubyte.get(0x1u, "Arg2"),
          )
        }

        /**
         * Writes arg1 at tag 0x0 and then arg2 at tag 0x1, after the envelope.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.arg1)
          writer.ubyte.write(0x1u, value.arg2)
        }
      }
    }

    /**
     * Reply to AddArguments: a single unsigned byte at tag 0x0.
     */
    class Response(
      val returnValue: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        returnValue("returnValue", 0x0u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> returnValue
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && returnValue == other.returnValue

      override fun hashCode(): Int = listOf<Any?>(returnValue).hashCode()

      override fun toString(): String =
        "Response(returnValue=$returnValue)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // returnValue must be in the map, or the cast to UByte throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.returnValue] as UByte)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Uses responseId, 0x1, not the request's 0x2.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            returnValue = clusterPayload.ubyte.get(0x0u, "ReturnValue"),
          )
        }

        /**
         * Wraps with responseId, so a written Response reads back only through this adapter's
         * read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.returnValue)
        }
      }
    }
  }

  /**
   * Event payload with two nullable fields. Read takes them with getNullable, and write passes
   * them on as they stand, null included.
   */
  interface PingCountEvent : ClusterStruct {
    val count: UInt?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SampleMei.PingCountEventEvent.EventFields.structDescriptor

    /**
     * count sits at tag 0x1 and fabricIndex at 0xfe. Tag 0x0 holds nothing here, so it gives null
     * like any unknown tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> count
        0xfeu -> fabricIndex
        else -> null
      }
  }

  /**
   * Both fields default to null. PingCountEventImpl() hashes to 961, the hash of a two-element
   * list of nulls.
   */
  class PingCountEventImpl(
    override val count: UInt? = null,
    override val fabricIndex: UByte? = null,
  ) : PingCountEvent {
    /**
     * Accepts any PingCountEvent implementation, not only PingCountEventImpl.
     */
    override fun equals(other: Any?): Boolean =
      other is PingCountEvent && count == other.count && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(count, fabricIndex).hashCode()

    override fun toString(): String = "PingCountEvent(count=$count, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<PingCountEvent> {
      /**
       * SampleMeiTrait.id is qualified because this companion's own id would otherwise shadow it
       * inside its own initializer. The event number within the cluster is 0x0.
       */
      val id: ScopedEventId = ScopedEventId(SampleMeiTrait.id, 0x0u)

      /**
       * Unwraps with the event id, not the cluster id.
       */
      override fun read(reader: ClusterPayloadReader): PingCountEvent {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PingCountEventImpl(
          count = clusterPayload.uint.getNullable(0x1u, "Count"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Null values are handed to the writer unchanged; this adapter does not skip them.
       */
      override fun write(writer: ClusterPayloadWriter, value: PingCountEvent) {
        writer.wrapPayload(id)
        writer.uint.write(0x1u, value.count)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }
}
