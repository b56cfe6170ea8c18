/*
 * Holds the SoftwareDiagnostics data types and the adapters that move them to and from cluster
 * payloads. Attributes.Adapter.read unwraps the payload for the cluster id, decodes each attribute
 * by tag (nested ThreadMetrics go through their own adapter) and rebuilds attributeList from what
 * it found. write does the reverse and, under strict validation, emits an optional attribute only
 * if attributeList names it. The Feature bitmap, the empty ResetWatermarks request and the
 * SoftwareFault event payload follow the same pattern of tag-addressed read, write and
 * getFieldValueById. Tags must agree across all three and with the enums in SoftwareDiagnostics.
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

/** Data model of the Matter cluster SoftwareDiagnostics (0x0034): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object SoftwareDiagnosticsTrait {
  /**
   * Cluster id 0x34 with its name; the adapters pass it to wrapPayload and unwrapPayload, and the
   * command and event ids are scoped under it.
   */
  val id: ClusterId = ClusterId(0x34u, "SoftwareDiagnostics")

  /**
   * Single-flag feature bitmap; watermarks defaults to false, so Feature() means no features.
   */
  data class Feature(
    val watermarks: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x34u).traitId, "Feature") {
    // Converts through the adapter below, so the bit key used there decides the raw value.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // The watermarks flag is keyed 0x1uL; toRuntime and bitmapDescriptor use the same key
          // and must change with it.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.watermarks)
            }

          // Any bits other than the 0x1uL key are dropped when decoding.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Watermarks"))
        }
    }
  }

  /**
   * One thread's entry in threadMetrics: id is always present, and the other four are
   * OptionalValue, so an absent field stays distinct from a zero value.
   */
  class ThreadMetrics(
    val id: ULong = 0uL,
    val name: OptionalValue<String> = OptionalValue.absent(),
    val stackFreeCurrent: OptionalValue<UInt> = OptionalValue.absent(),
    val stackFreeMinimum: OptionalValue<UInt> = OptionalValue.absent(),
    val stackSize: OptionalValue<UInt> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      id("id", 0x0u, "ULong", Type.ULong, false, false),
      Name("name", 0x1u, "String", Type.String, false, false),
      stackFreeCurrent("stackFreeCurrent", 0x2u, "UInt", Type.UInt, false, false),
      stackFreeMinimum("stackFreeMinimum", 0x3u, "UInt", Type.UInt, false, false),
      stackSize("stackSize", 0x4u, "UInt", Type.UInt, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the OptionalValue wrappers as stored, not their contents, and null for any tag
     * outside 0x0 to 0x4.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> id
        0x1u -> name
        0x2u -> stackFreeCurrent
        0x3u -> stackFreeMinimum
        0x4u -> stackSize
        else -> null
      }

    /**
     * Compares all five fields; hashCode below hashes the same five in the same order, so equal
     * values hash alike.
     */
    override fun equals(other: Any?): Boolean =
      other is ThreadMetrics && id == other.id && name == other.name && stackFreeCurrent == other.stackFreeCurrent && stackFreeMinimum == other.stackFreeMinimum && stackSize == other.stackSize

    override fun hashCode(): Int = listOf<Any?>(id, name, stackFreeCurrent, stackFreeMinimum, stackSize).hashCode()

    override fun toString(): String =
      "ThreadMetrics(id=$id, name=$name, stackFreeCurrent=$stackFreeCurrent, stackFreeMinimum=$stackFreeMinimum, stackSize=$stackSize)"

    companion object Adapter : StructAdapter<ThreadMetrics> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The casts expect a non-null ULong for id and OptionalValue wrappers for the other
          // four; a map of any other shape fails the cast.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ThreadMetrics(fields[StructFields.id] as ULong, fields[StructFields.Name] as OptionalValue<String>, fields[StructFields.stackFreeCurrent] as OptionalValue<UInt>, fields[StructFields.stackFreeMinimum] as OptionalValue<UInt>, fields[StructFields.stackSize] as OptionalValue<UInt>)
        }

      /**
       * No unwrapPayload here, because the struct is read as an element of the threadMetrics
       * attribute. id uses get, and the rest use getOptional to match the write side.
       */
      override fun read(reader: ClusterPayloadReader): ThreadMetrics {
        val clusterPayload = reader.readPayload()
        return ThreadMetrics(
          id = clusterPayload.ulong.get(0x0u, "Id"),
          name = clusterPayload.string.getOptional(0x1u, "Name"),
          stackFreeCurrent = clusterPayload.uint.getOptional(0x2u, "StackFreeCurrent"),
          stackFreeMinimum = clusterPayload.uint.getOptional(0x3u, "StackFreeMinimum"),
          stackSize = clusterPayload.uint.getOptional(0x4u, "StackSize"),
        )
      }

      /**
       * id is always written; each optional field is written only when present, so an absent field
       * leaves its tag out of the payload rather than writing a null.
       */
      override fun write(writer: ClusterPayloadWriter, value: ThreadMetrics) {
        writer.ulong.write(0x0u, value.id)
        if (value.name.isPresent) writer.string.write(0x1u, value.name.getOrNull())
        if (value.stackFreeCurrent.isPresent) writer.uint.write(0x2u, value.stackFreeCurrent.getOrNull())
        if (value.stackFreeMinimum.isPresent) writer.uint.write(0x3u, value.stackFreeMinimum.getOrNull())
        if (value.stackSize.isPresent) writer.uint.write(0x4u, value.stackSize.getOrNull())
      }
    }
  }

  /**
   * Read-only view of the attributes: the four cluster-specific values are nullable and the five
   * bookkeeping values are not.
   */
  interface Attributes : ClusterStruct {
    val threadMetrics: List<ThreadMetrics>?
    val currentHeapFree: ULong?
    val currentHeapUsed: ULong?
    val currentHeapHighWatermark: ULong?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Every implementation shares the attribute descriptor from SoftwareDiagnostics.Attribute.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SoftwareDiagnostics.Attribute.structDescriptor

    /**
     * Tag dispatch must agree with SoftwareDiagnostics.Attribute. An unknown tag returns null, the
     * same result as a null attribute, so a caller cannot tell the two apart from this value
     * alone.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> threadMetrics
        0x1u -> currentHeapFree
        0x2u -> currentHeapUsed
        0x3u -> currentHeapHighWatermark
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster wrapper must be removed before readPayload; the map passed next tells the
        // reader to decode tag 0x0 elements with ThreadMetrics.Adapter.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to ThreadMetrics.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Only a present, non-null list records 0x0; an absent tag and an explicit null both leave
        // it out.
        val threadMetrics: List<ThreadMetrics>? = clusterPayload.struct(ThreadMetrics.Adapter) { ThreadMetrics() }.getOptionalNullableList(0x0u, "ThreadMetrics").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // The same rule applies to the three heap values: CurrentHeapFree present as 4096 adds 0x1
        // and returns 4096, while present as null adds nothing.
        val currentHeapFree: ULong? = clusterPayload.ulong.getOptionalNullable(0x1u, "CurrentHeapFree").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val currentHeapUsed: ULong? = clusterPayload.ulong.getOptionalNullable(0x2u, "CurrentHeapUsed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val currentHeapHighWatermark: ULong? = clusterPayload.ulong.getOptionalNullable(0x3u, "CurrentHeapHighWatermark").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // The bookkeeping attributes are read with get and getList rather than the optional forms,
        // and their tags are added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is listed without being read, because the incoming attributeList is never
        // decoded. For example, a payload with only CurrentHeapUsed among the optional four yields
        // [0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(threadMetrics, currentHeapFree, currentHeapUsed, currentHeapHighWatermark, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Mirrors read, in the same tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation on, an optional attribute is written only if attributeList holds
        // its tag; with it off, all four are written even when null. For example, strict mode with
        // 0x1 missing from attributeList skips currentHeapFree.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(ThreadMetrics.Adapter).writeList(0x0u, value.threadMetrics)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ulong.write(0x1u, value.currentHeapFree)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ulong.write(0x2u, value.currentHeapUsed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ulong.write(0x3u, value.currentHeapHighWatermark)
        }
        // The five bookkeeping attributes are written in either mode, and attributeList is written
        // exactly as stored.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all nine tags, so a default instance reports every attribute
   * as supported to SoftwareDiagnosticsImpl.supports.
   */
  open class AttributesImpl(
    override val threadMetrics: List<ThreadMetrics>? = null,
    override val currentHeapFree: ULong? = null,
    override val currentHeapUsed: ULong? = null,
    override val currentHeapHighWatermark: ULong? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the nine values from any Attributes implementation; the list references are stored as
     * given, not duplicated.
     */
    constructor(other: Attributes) : this(other.threadMetrics, other.currentHeapFree, other.currentHeapUsed, other.currentHeapHighWatermark, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to this instance's value, so copy(currentHeapFree = 0uL) changes
     * only that field and leaves attributeList as it was.
     */
    fun copy(
      threadMetrics: List<ThreadMetrics>? = this.threadMetrics,
      currentHeapFree: ULong? = this.currentHeapFree,
      currentHeapUsed: ULong? = this.currentHeapUsed,
      currentHeapHighWatermark: ULong? = this.currentHeapHighWatermark,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(threadMetrics, currentHeapFree, currentHeapUsed, currentHeapHighWatermark, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, so this equals another implementation
     * carrying the same nine values; whether the reverse holds depends on that implementation's
     * equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (threadMetrics != other.threadMetrics) return false
      if (currentHeapFree != other.currentHeapFree) return false
      if (currentHeapUsed != other.currentHeapUsed) return false
      if (currentHeapHighWatermark != other.currentHeapHighWatermark) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same nine values that equals compares, in a list, so their order matters.
     */
    override fun hashCode(): Int = listOf<Any?>(threadMetrics, currentHeapFree, currentHeapUsed, currentHeapHighWatermark, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "SoftwareDiagnostics(threadMetrics=$threadMetrics, currentHeapFree=$currentHeapFree, currentHeapUsed=$currentHeapUsed, currentHeapHighWatermark=$currentHeapHighWatermark, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * ResetWatermarks takes no arguments; its request id is command 0x0 scoped to the cluster id.
   */
  object ResetWatermarksCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
    ) : ClusterStruct {
      // The request has no fields, so this table has no entries.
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

      // Every Request is equal to every other since there is nothing to compare, and hashCode is
      // the empty list's hash to match.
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
         * Unwraps with the command id, then reads the payload; the result is not used, and each
         * call returns a new empty Request.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * An empty request is written as the wrapper alone.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Payload of the SoftwareFault event; all three fields are nullable.
   */
  interface SoftwareFault : ClusterStruct {
    val id: ULong?
    val name: String?
    val faultRecording: ByteArray?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SoftwareDiagnostics.SoftwareFaultEvent.EventFields.structDescriptor

    /**
     * Tags 0x0 to 0x2 follow SoftwareFaultEvent.EventFields and the adapter below.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> id
        0x1u -> name
        0x2u -> faultRecording
        else -> null
      }
  }

  /**
   * Value implementation of SoftwareFault, with every field defaulting to null.
   */
  class SoftwareFaultImpl(
    override val id: ULong? = null,
    override val name: String? = null,
    override val faultRecording: ByteArray? = null,
  ) : SoftwareFault {
    /**
     * faultRecording is compared by content, so two faults whose separate arrays hold equal bytes
     * are equal, and a null recording matches only null.
     */
    override fun equals(other: Any?): Boolean =
      other is SoftwareFault && id == other.id && name == other.name && faultRecording.contentEquals(other.faultRecording)

    /**
     * Uses the array's content hash to stay consistent with equals; a null recording contributes
     * 0.
     */
    override fun hashCode(): Int = listOf<Any?>(id, name, faultRecording.contentHashCode()).hashCode()

    override fun toString(): String = "SoftwareFault(id=$id, name=$name, faultRecording=$faultRecording)"

    companion object Adapter : StructAdapter<SoftwareFault> {
      /**
       * Event 0x0 scoped to the cluster; read and write wrap with it, and SoftwareFaultEvent
       * reports its string form as eventId.
       */
      val id: ScopedEventId = ScopedEventId(SoftwareDiagnosticsTrait.id, 0x0u)

      /**
       * Each field uses getNullable, matching the nullable properties.
       */
      override fun read(reader: ClusterPayloadReader): SoftwareFault {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SoftwareFaultImpl(
          id = clusterPayload.ulong.getNullable(0x0u, "Id"),
          name = clusterPayload.string.getNullable(0x1u, "Name"),
          faultRecording = clusterPayload.bytearray.getNullable(0x2u, "FaultRecording"),
        )
      }

      /**
       * All three tags are written even when null, unlike ThreadMetrics, where absent optional
       * fields are skipped.
       */
      override fun write(writer: ClusterPayloadWriter, value: SoftwareFault) {
        writer.wrapPayload(id)
        writer.ulong.write(0x0u, value.id)
        writer.string.write(0x1u, value.name)
        writer.bytearray.write(0x2u, value.faultRecording)
      }
    }
  }
}
