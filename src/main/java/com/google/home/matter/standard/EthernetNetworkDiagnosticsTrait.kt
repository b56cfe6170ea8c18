/*
 * Holds the data model of EthernetNetworkDiagnostics and converts it to and from cluster payloads.
 * Attributes.Adapter.read unwraps the payload by the cluster id, decodes each attribute by tag and
 * rebuilds the attribute list. Attributes.Adapter.write emits the attributes and, when the writer
 * validates strictly, gates them by that list. AttributesImpl is the immutable value that read
 * returns. ResetCountsCommand pairs the command id with an empty Request, whose adapter wraps and
 * unwraps by that id and carries no fields.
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

/** Data model of the Matter cluster EthernetNetworkDiagnostics (0x0037): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object EthernetNetworkDiagnosticsTrait {
  /**
   * Attributes.Adapter wraps and unwraps its payloads with this id, and
   * ResetCountsCommand.requestId is scoped by it.
   */
  val id: ClusterId = ClusterId(0x37u, "EthernetNetworkDiagnostics")

  /**
   * traitId and typeName default to this cluster and this type, so each entry gives only its wire
   * value.
   */
  enum class PhyRateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x37u).traitId,
    override val typeName: String = "PhyRateEnum",
  ) : ClusterEnum {
    Rate10M(0x0UL),
    Rate100M(0x1UL),
    Rate1G(0x2UL),
    Rate25G(0x3UL),
    Rate5G(0x4UL),
    Rate10G(0x5UL),
    Rate40G(0x6UL),
    Rate100G(0x7UL),
    Rate200G(0x8UL),
    Rate400G(0x9UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PhyRateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from all eleven entries, UnknownValue included; Attributes.Adapter uses it for
       * phyRate.
       */
      val adapter: EnumAdapter<PhyRateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Both flags default to false, and Feature() is the default featureMap of AttributesImpl.
   */
  data class Feature(
    val packetCounts: Boolean = false,
    val errorCounts: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x37u).traitId, "Feature") {
    /**
     * Goes through the adapter, so the raw value uses the same keys that toRuntime reads.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // packetCounts is stored under key 0x1 and errorCounts under key 0x2. toRuntime reads
          // the same keys, so Feature(false, true) comes back unchanged.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.packetCounts)
              set(0x2uL, value.errorCounts)
            }

          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names keys 0x1 and 0x2 as the adapter does; a new flag needs an entry here and in both
          // adapter methods.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("PacketCounts"), 0x2uL to EnumEntry("ErrorCounts"))
        }
    }
  }

  /**
   * The nine cluster attributes are nullable and the five global ones are not; read assigns each
   * global one from the payload or from the rebuilt list.
   */
  interface Attributes : ClusterStruct {
    val phyRate: PhyRateEnum?
    val fullDuplex: Boolean?
    val packetRxCount: ULong?
    val packetTxCount: ULong?
    val txErrCount: ULong?
    val collisionCount: ULong?
    val overrunCount: ULong?
    val carrierDetect: Boolean?
    val timeSinceReset: ULong?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Shares the descriptor held by EthernetNetworkDiagnostics.Attribute, so the struct and the
     * trait's attribute table describe the same fields.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EthernetNetworkDiagnostics.Attribute.structDescriptor

    /**
     * Uses the tag numbering of EthernetNetworkDiagnostics.Attribute; an unknown tag, or an
     * attribute whose value is null, gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> phyRate
        0x1u -> fullDuplex
        0x2u -> packetRxCount
        0x3u -> packetTxCount
        0x4u -> txErrCount
        0x5u -> collisionCount
        0x6u -> overrunCount
        0x7u -> carrierDetect
        0x8u -> timeSinceReset
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * This companion is the adapter that the trait's MatterTraitFactory receives as
     * EthernetNetworkDiagnosticsTrait.Attributes.Adapter.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps by the cluster id before reading, mirroring wrapPayload(id) in write.
        reader.unwrapPayload(id)
        // No adapter map is passed, since no attribute of this cluster holds structs.
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // phyRate, fullDuplex and carrierDetect are listed when present, even as null; the four
        // counters and timeSinceReset need a non-null value. Example: packetRxCount present as
        // null is read as null and 0x2 is left out.
        val phyRate: PhyRateEnum? = clusterPayload.enum(PhyRateEnum.adapter).getOptionalNullable(0x0u, "PhyRate").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val fullDuplex: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "FullDuplex").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        // A counter read as null cannot be told apart from a missing one: both give null and no
        // tag.
        val packetRxCount: ULong? = clusterPayload.ulong.getOptionalNullable(0x2u, "PacketRxCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val packetTxCount: ULong? = clusterPayload.ulong.getOptionalNullable(0x3u, "PacketTxCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val txErrCount: ULong? = clusterPayload.ulong.getOptionalNullable(0x4u, "TxErrCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val collisionCount: ULong? = clusterPayload.ulong.getOptionalNullable(0x5u, "CollisionCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val overrunCount: ULong? = clusterPayload.ulong.getOptionalNullable(0x6u, "OverrunCount").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val carrierDetect: Boolean? = clusterPayload.boolean.getOptionalNullable(0x7u, "CarrierDetect").let {
          if (it.isPresent) attributeList.add(0x7u)
          it.getOrNull()
        }
        val timeSinceReset: ULong? = clusterPayload.ulong.getOptionalNullable(0x8u, "TimeSinceReset").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        // The global attributes are read without optional wrappers, and their tags are added
        // unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading the payload's own list, and the rebuilt list replaces
        // it. Example: phyRate present as null, fullDuplex missing and packetRxCount 5 give [0x0,
        // 0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        // Decoded through Feature.adapter, so the flags come back as Feature(packetCounts,
        // errorCounts).
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(phyRate, fullDuplex, packetRxCount, packetTxCount, txErrCount, collisionCount, overrunCount, carrierDetect, timeSinceReset, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation, each cluster attribute is written only if its tag is in
        // attributeList. Otherwise all nine are passed to the writer, null values included.
        // Example: under strict validation, a read-built list that lacks 0x2 makes write skip
        // packetRxCount.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(PhyRateEnum.adapter).write(0x0u, value.phyRate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.fullDuplex)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ulong.write(0x2u, value.packetRxCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ulong.write(0x3u, value.packetTxCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ulong.write(0x4u, value.txErrCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ulong.write(0x5u, value.collisionCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.ulong.write(0x6u, value.overrunCount)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.boolean.write(0x7u, value.carrierDetect)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.ulong.write(0x8u, value.timeSinceReset)
        }
        // The global attributes are always written, and tag 0xfffb carries attributeList as held.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults give an empty instance whose attributeList still names all fourteen tags, so a
   * strict writer passes every attribute of a default-built value, each one null.
   */
  open class AttributesImpl(
    override val phyRate: PhyRateEnum? = null,
    override val fullDuplex: Boolean? = null,
    override val packetRxCount: ULong? = null,
    override val packetTxCount: ULong? = null,
    override val txErrCount: ULong? = null,
    override val collisionCount: ULong? = null,
    override val overrunCount: ULong? = null,
    override val carrierDetect: Boolean? = null,
    override val timeSinceReset: ULong? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies each of the fourteen properties from any Attributes implementation.
     */
    constructor(other: Attributes) : this(other.phyRate, other.fullDuplex, other.packetRxCount, other.packetTxCount, other.txErrCount, other.collisionCount, other.overrunCount, other.carrierDetect, other.timeSinceReset, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new AttributesImpl with the named properties replaced: copy(packetRxCount = 0u)
     * keeps every other value.
     */
    fun copy(
      phyRate: PhyRateEnum? = this.phyRate,
      fullDuplex: Boolean? = this.fullDuplex,
      packetRxCount: ULong? = this.packetRxCount,
      packetTxCount: ULong? = this.packetTxCount,
      txErrCount: ULong? = this.txErrCount,
      collisionCount: ULong? = this.collisionCount,
      overrunCount: ULong? = this.overrunCount,
      carrierDetect: Boolean? = this.carrierDetect,
      timeSinceReset: ULong? = this.timeSinceReset,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(phyRate, fullDuplex, packetRxCount, packetTxCount, txErrCount, collisionCount, overrunCount, carrierDetect, timeSinceReset, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all fourteen properties by value.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (phyRate != other.phyRate) return false
      if (fullDuplex != other.fullDuplex) return false
      if (packetRxCount != other.packetRxCount) return false
      if (packetTxCount != other.packetTxCount) return false
      if (txErrCount != other.txErrCount) return false
      if (collisionCount != other.collisionCount) return false
      if (overrunCount != other.overrunCount) return false
      if (carrierDetect != other.carrierDetect) return false
      if (timeSinceReset != other.timeSinceReset) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Built from the same fourteen properties as equals, so equal values hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(phyRate, fullDuplex, packetRxCount, packetTxCount, txErrCount, collisionCount, overrunCount, carrierDetect, timeSinceReset, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Lists all fourteen values under the cluster name, and
     * EthernetNetworkDiagnosticsImpl.toString returns this text.
     */
    override fun toString(): String =
      "EthernetNetworkDiagnostics(phyRate=$phyRate, fullDuplex=$fullDuplex, packetRxCount=$packetRxCount, packetTxCount=$packetTxCount, txErrCount=$txErrCount, collisionCount=$collisionCount, overrunCount=$overrunCount, carrierDetect=$carrierDetect, timeSinceReset=$timeSinceReset, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Ties the command id to its request type; EthernetNetworkDiagnosticsImpl sends Request with
   * requestId through this adapter.
   */
  object ResetCountsCommand {
    /**
     * Command 0x0 within this cluster's id, the tag that EthernetNetworkDiagnostics.Command lists
     * for resetCounts.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
    ) : ClusterStruct {
      // Has no entries, so the descriptor's field map is empty and the request carries no fields.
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

      // Returns the companion's structDescriptor, which is built from the empty CommandFields.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // No field exists, so every tag gives null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      // Every Request equals every other, and hashCode is that of an empty list, so all requests
      // hash alike.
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

            // Ignores the map and returns a new empty Request.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * Unwraps by requestId, not by the cluster id, then reads a payload that has no fields to
         * decode.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Only the wrapping is written, and the payload body stays empty.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }
}
