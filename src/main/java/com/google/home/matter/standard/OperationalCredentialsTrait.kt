/*
 * Defines the wire model of the OperationalCredentials cluster: its id, a status enum, an empty
 * Feature bitmap, two list-element structs, the attribute container, and one object per command
 * with a Request and, where the command has one, a Response. Each struct type pairs its properties
 * with a StructFields or CommandFields enum of tags, a getFieldValueById switch over the same
 * tags, and a companion Adapter that reads and writes them. Those three lists of tags must stay in
 * step. Command adapters call unwrapPayload or wrapPayload with the command's scoped id before
 * touching fields, and the attribute adapter does the same with the cluster id. Optional fields
 * are carried as OptionalValue and written only when present, while nullable fields are handed to
 * the writer as they are, null included.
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

/** Data model of the Matter cluster OperationalCredentials (0x003e): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object OperationalCredentialsTrait {
  /**
   * Shared scope for the whole cluster. Every ScopedCommandId below is built from this id, and
   * Attributes.Adapter wraps and unwraps attribute payloads with it.
   */
  val id: ClusterId = ClusterId(0x3eu, "OperationalCredentials")

  /**
   * value is the status number carried on the wire. traitId and typeName default to the same
   * constants for every entry, so only value tells entries apart.
   */
  enum class NodeOperationalCertStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x3eu).traitId,
    override val typeName: String = "NodeOperationalCertStatusEnum",
  ) : ClusterEnum {
    // The numbers skip 0x7 and 0x8, so statuses must be matched by value, never by ordinal.
    // FabricConflict is the eighth entry (ordinal 7) but carries 0x9. UnknownValue uses the
    // largest ULong, well away from the real codes.
    Ok(0x0UL),
    InvalidPublicKey(0x1UL),
    InvalidNodeOpId(0x2UL),
    InvalidNoc(0x3UL),
    MissingCsr(0x4UL),
    TableFull(0x5UL),
    InvalidAdminSubject(0x6UL),
    FabricConflict(0x9UL),
    LabelConflict(0xaUL),
    InvalidFabricIndex(0xbUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "NodeOperationalCertStatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * EnumAdapter receives all eleven entries, UnknownValue included. This is the adapter
       * registered under "NodeOperationalCertStatusEnum" in the trait factory, and it is also used
       * by every Response that carries a statusCode.
       */
      val adapter: EnumAdapter<NodeOperationalCertStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * No feature bits are defined, so Feature carries no state. toRaw is always 0, every Feature
   * equals every other Feature, and all of them hash to 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x3eu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Ignores the value and writes a fresh, empty MutableBitmap, consistent with toRaw
          // returning 0.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Whatever bits a device reports are discarded, since Feature has no field to keep them
          // in.
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // No named bits to describe, matching the stateless Feature above.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * One element of the fabrics attribute. The defaults (empty key, zero ids, empty label, absent
   * statement, index 0) exist so the no-argument form can be built. Attributes.Adapter.read passes
   * that form to the struct reader for this list.
   */
  class FabricDescriptorStruct(
    val rootPublicKey: ByteArray = ByteArray(0),
    val vendorId: UShort = 0u,
    val fabricId: ULong = 0uL,
    val nodeId: ULong = 0uL,
    val label: String = "",
    val vidVerificationStatement: OptionalValue<ByteArray> = OptionalValue.absent(),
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
      /**
       * Tags run 0x1 to 0x6, and fabricIndex sits apart at 0xfe. getFieldValueById, read and write
       * repeat these exact numbers, so a change here must be made in all four places.
       */
      rootPublicKey("rootPublicKey", 0x1u, "ByteArray", Type.ByteArray, false, false),
      vendorId("vendorId", 0x2u, "UShort", Type.UShort, false, false),
      fabricId("fabricId", 0x3u, "ULong", Type.ULong, false, false),
      nodeId("nodeId", 0x4u, "ULong", Type.ULong, false, false),
      label("label", 0x5u, "String", Type.String, false, false),
      /**
       * The property is an OptionalValue<ByteArray>, and toStruct casts this field's value to that
       * wrapper type. A generic caller must therefore supply the statement wrapped, not as bare
       * bytes.
       */
      vidVerificationStatement("vidVerificationStatement", 0x6u, "ByteArray", Type.ByteArray, false, false),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the raw property, so tag 0x6 yields the OptionalValue wrapper rather than bytes.
     * None of the seven properties can be null, so a null result means the tag is not one of them.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> rootPublicKey
        0x2u -> vendorId
        0x3u -> fabricId
        0x4u -> nodeId
        0x5u -> label
        0x6u -> vidVerificationStatement
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * The ByteArray field is compared with contentEquals, so two structs decoded from identical
     * bytes are equal even though their arrays are distinct objects.
     */
    override fun equals(other: Any?): Boolean =
      other is FabricDescriptorStruct && rootPublicKey.contentEquals(other.rootPublicKey) && vendorId == other.vendorId && fabricId == other.fabricId && nodeId == other.nodeId && label == other.label && vidVerificationStatement == other.vidVerificationStatement && fabricIndex == other.fabricIndex

    /**
     * Hashes rootPublicKey by content so the hash stays consistent with the content-based equals.
     * Two equal structs land in the same bucket of a set.
     */
    override fun hashCode(): Int = listOf<Any?>(rootPublicKey.contentHashCode(), vendorId, fabricId, nodeId, label, vidVerificationStatement, fabricIndex).hashCode()

    override fun toString(): String =
      "FabricDescriptorStruct(rootPublicKey=$rootPublicKey, vendorId=$vendorId, fabricId=$fabricId, nodeId=$nodeId, label=$label, vidVerificationStatement=$vidVerificationStatement, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<FabricDescriptorStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts each map entry without checks. All seven keys must be present with the listed
          // types, and the statement must be an OptionalValue; otherwise the cast throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            FabricDescriptorStruct(fields[StructFields.rootPublicKey] as ByteArray, fields[StructFields.vendorId] as UShort, fields[StructFields.fabricId] as ULong, fields[StructFields.nodeId] as ULong, fields[StructFields.label] as String, fields[StructFields.vidVerificationStatement] as OptionalValue<ByteArray>, fields[StructFields.fabricIndex] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): FabricDescriptorStruct {
        // No unwrapPayload happens here. Structs are read inside a payload their caller has
        // already unwrapped, as Attributes.Adapter.read does with the cluster id before reading
        // the fabrics list.
        val clusterPayload = reader.readPayload()
        // The string given with each tag is a PascalCase name, separate from the camelCase
        // fieldName in StructFields. Only the statement is read with getOptional, so a payload
        // without tag 0x6 leaves it absent.
        return FabricDescriptorStruct(
          rootPublicKey = clusterPayload.bytearray.get(0x1u, "RootPublicKey"),
          vendorId = clusterPayload.ushort.get(0x2u, "VendorId"),
          fabricId = clusterPayload.ulong.get(0x3u, "FabricId"),
          nodeId = clusterPayload.ulong.get(0x4u, "NodeId"),
          label = clusterPayload.string.get(0x5u, "Label"),
          vidVerificationStatement = clusterPayload.bytearray.getOptional(0x6u, "VidVerificationStatement"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: FabricDescriptorStruct) {
        // Fields are written in tag order, the same order read consumes them. The statement at 0x6
        // is checked for presence first, so a struct whose statement was absent when read is
        // written back without tag 0x6.
        writer.bytearray.write(0x1u, value.rootPublicKey)
        writer.ushort.write(0x2u, value.vendorId)
        writer.ulong.write(0x3u, value.fabricId)
        writer.ulong.write(0x4u, value.nodeId)
        writer.string.write(0x5u, value.label)
        if (value.vidVerificationStatement.isPresent) writer.bytearray.write(0x6u, value.vidVerificationStatement.getOrNull())
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * One element of the nocs attribute. icac is the only field that may be null, and it is null by
   * default, while noc and vvsc default to empty arrays and fabricIndex to 0.
   */
  class NocStruct(
    val noc: ByteArray = ByteArray(0),
    val icac: ByteArray? = null,
    val vvsc: ByteArray = ByteArray(0),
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
      noc("noc", 0x1u, "ByteArray", Type.ByteArray, false, false),
      /**
       * The one field flagged nullable in this struct. read uses getNullable for it and toStruct
       * casts it to ByteArray?, so null is an accepted value rather than an error.
       */
      icac("icac", 0x2u, "ByteArray", Type.ByteArray, false, true),
      vvsc("vvsc", 0x3u, "ByteArray", Type.ByteArray, false, false),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> noc
        0x2u -> icac
        0x3u -> vvsc
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * contentEquals accepts a nullable receiver and argument. Two null icac values are equal, and
     * a null against any array, even an empty one, is not.
     */
    override fun equals(other: Any?): Boolean =
      other is NocStruct && noc.contentEquals(other.noc) && icac.contentEquals(other.icac) && vvsc.contentEquals(other.vvsc) && fabricIndex == other.fabricIndex

    /**
     * contentHashCode of a null icac is 0, so the hash stays consistent with the null-tolerant
     * equals.
     */
    override fun hashCode(): Int = listOf<Any?>(noc.contentHashCode(), icac.contentHashCode(), vvsc.contentHashCode(), fabricIndex).hashCode()

    override fun toString(): String =
      "NocStruct(noc=$noc, icac=$icac, vvsc=$vvsc, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<NocStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            NocStruct(fields[StructFields.noc] as ByteArray, fields[StructFields.icac] as ByteArray?, fields[StructFields.vvsc] as ByteArray, fields[StructFields.fabricIndex] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): NocStruct {
        val clusterPayload = reader.readPayload()
        // Only icac uses getNullable. noc, vvsc and fabricIndex are read with get, so they always
        // end up as non-null values in the struct.
        return NocStruct(
          noc = clusterPayload.bytearray.get(0x1u, "Noc"),
          icac = clusterPayload.bytearray.getNullable(0x2u, "Icac"),
          vvsc = clusterPayload.bytearray.get(0x3u, "Vvsc"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: NocStruct) {
        writer.bytearray.write(0x1u, value.noc)
        // icac is passed to the writer even when null. The OptionalValue fields of the command
        // Requests instead skip their tag when absent.
        writer.bytearray.write(0x2u, value.icac)
        writer.bytearray.write(0x3u, value.vvsc)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Snapshot of the cluster's attribute values. The six cluster attributes are nullable and read
   * as null when missing or null on the wire. The five global ones are non-null and always filled
   * by Adapter.read.
   */
  interface Attributes : ClusterStruct {
    val nocs: List<NocStruct>?
    val fabrics: List<FabricDescriptorStruct>?
    val supportedFabrics: UByte?
    val commissionedFabrics: UByte?
    val trustedRootCertificates: List<ByteArray>?
    val currentFabricIndex: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Every implementer returns the one descriptor held by OperationalCredentials.Attribute, so
     * descriptors compare identical across snapshots.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OperationalCredentials.Attribute.structDescriptor

    /**
     * Uses the same tags as OperationalCredentials.Attribute. An unknown tag such as 0xfffa
     * returns null, and so does a known cluster attribute whose value is null, so null alone does
     * not show which case applies.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> nocs
        0x1u -> fabrics
        0x2u -> supportedFabrics
        0x3u -> commissionedFabrics
        0x4u -> trustedRootCertificates
        0x5u -> currentFabricIndex
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reads and writes whole attribute snapshots. read returns an AttributesImpl, and write
     * accepts any Attributes implementation.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster id is unwrapped before anything else. The map passed to readPayload then
        // tells the reader which struct adapter decodes the lists at tags 0x0 and 0x1.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to NocStruct.Adapter, 0x1u to FabricDescriptorStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Presence and nullness are checked separately: only a present, non-null list adds 0x0,
        // while getOrNull turns both absent and null into null. A payload carrying nocs as null
        // therefore gives nocs null and no 0x0 in attributeList.
        val nocs: List<NocStruct>? = clusterPayload.struct(NocStruct.Adapter) { NocStruct() }.getOptionalNullableList(0x0u, "Nocs").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val fabrics: List<FabricDescriptorStruct>? = clusterPayload.struct(FabricDescriptorStruct.Adapter) { FabricDescriptorStruct() }.getOptionalNullableList(0x1u, "Fabrics").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val supportedFabrics: UByte? = clusterPayload.ubyte.getOptionalNullable(0x2u, "SupportedFabrics").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val commissionedFabrics: UByte? = clusterPayload.ubyte.getOptionalNullable(0x3u, "CommissionedFabrics").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // The same rule covers the list of certificates. A present but empty list is not null, so
        // it still adds 0x4, and the snapshot holds an empty list rather than null.
        val trustedRootCertificates: List<ByteArray>? = clusterPayload.bytearray.getOptionalNullableList(0x4u, "TrustedRootCertificates").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val currentFabricIndex: UByte? = clusterPayload.ubyte.getOptionalNullable(0x5u, "CurrentFabricIndex").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // Global attributes are read with get or getList rather than the optional-nullable forms,
        // and their tags are added unconditionally. Every snapshot from this reader therefore
        // lists 0xfff8, 0xfff9, 0xfffb, 0xfffc and 0xfffd.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading anything. The attributeList carried in the payload is
        // never consulted, and the list rebuilt here takes its place.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The resulting order is fixed: present cluster attributes in tag order, then the five
        // globals. With only fabrics and currentFabricIndex present, the list is 0x1, 0x5, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd.
        return AttributesImpl(nocs, fabrics, supportedFabrics, commissionedFabrics, trustedRootCertificates, currentFabricIndex, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Mirror of read. It wraps with the cluster id first, then writes the fields in tag order,
       * the six cluster attributes before the globals.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation on, a cluster attribute is written only if the snapshot's
        // attributeList names its tag. With it off, all six are written, nulls included. For
        // example, in strict mode with attributeList 0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd,
        // supportedFabrics is the only cluster attribute emitted.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(NocStruct.Adapter).writeList(0x0u, value.nocs)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(FabricDescriptorStruct.Adapter).writeList(0x1u, value.fabrics)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ubyte.write(0x2u, value.supportedFabrics)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ubyte.write(0x3u, value.commissionedFabrics)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.bytearray.writeList(0x4u, value.trustedRootCertificates)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ubyte.write(0x5u, value.currentFabricIndex)
        }
        // The globals are written in every mode. attributeList goes out exactly as the value holds
        // it, without being recomputed from which attributes are non-null.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain holder for a snapshot. Its defaults leave every cluster attribute null but give an
   * attributeList naming all eleven tags. A default instance therefore reports every attribute as
   * supported, while Adapter.read passes the list it built from what it found.
   */
  open class AttributesImpl(
    override val nocs: List<NocStruct>? = null,
    override val fabrics: List<FabricDescriptorStruct>? = null,
    override val supportedFabrics: UByte? = null,
    override val commissionedFabrics: UByte? = null,
    override val trustedRootCertificates: List<ByteArray>? = null,
    override val currentFabricIndex: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each value from any Attributes implementation. The lists are passed by reference, so
     * this copy shares them with the source.
     */
    constructor(other: Attributes) : this(other.nocs, other.fabrics, other.supportedFabrics, other.commissionedFabrics, other.trustedRootCertificates, other.currentFabricIndex, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(currentFabricIndex = 2u) changes only
     * that field. attributeList is not adjusted, so giving a value to an attribute that was null
     * leaves its tag out of the list unless the list is passed too.
     */
    fun copy(
      nocs: List<NocStruct>? = this.nocs,
      fabrics: List<FabricDescriptorStruct>? = this.fabrics,
      supportedFabrics: UByte? = this.supportedFabrics,
      commissionedFabrics: UByte? = this.commissionedFabrics,
      trustedRootCertificates: List<ByteArray>? = this.trustedRootCertificates,
      currentFabricIndex: UByte? = this.currentFabricIndex,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(nocs, fabrics, supportedFabrics, commissionedFabrics, trustedRootCertificates, currentFabricIndex, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl. A snapshot therefore equals another
     * implementation that holds the same eleven values, checked one by one with an early return on
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (nocs != other.nocs) return false
      if (fabrics != other.fabrics) return false
      if (supportedFabrics != other.supportedFabrics) return false
      if (commissionedFabrics != other.commissionedFabrics) return false
      if (trustedRootCertificates != other.trustedRootCertificates) return false
      if (currentFabricIndex != other.currentFabricIndex) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Built from the same eleven values that equals compares, so snapshots that are equal hash
     * alike.
     */
    override fun hashCode(): Int = listOf<Any?>(nocs, fabrics, supportedFabrics, commissionedFabrics, trustedRootCertificates, currentFabricIndex, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "OperationalCredentials(nocs=$nocs, fabrics=$fabrics, supportedFabrics=$supportedFabrics, commissionedFabrics=$commissionedFabrics, trustedRootCertificates=$trustedRootCertificates, currentFabricIndex=$currentFabricIndex, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * The request is framed under command 0x0 and the reply under 0x1, both scoped by the cluster
   * id. The two adapters below use different ids for that reason.
   */
  object AttestationRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * One required nonce and no optional arguments. The empty default only matters for the
     * no-argument constructor.
     */
    class Request(
      val attestationNonce: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        attestationNonce("attestationNonce", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> attestationNonce
          else -> null
        }

      // The nonce is compared by content, so two Requests built from equal byte arrays are equal.
      override fun equals(other: Any?): Boolean =
        other is Request && attestationNonce.contentEquals(other.attestationNonce)

      override fun hashCode(): Int = listOf<Any?>(attestationNonce.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(attestationNonce=$attestationNonce)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts the single entry directly, so the map must hold a ByteArray under
            // attestationNonce.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.attestationNonce] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // The request id is unwrapped before the fields are read, and write wraps with the same
          // id before writing. Both directions therefore apply the same framing in the same order.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            attestationNonce = clusterPayload.bytearray.get(0x0u, "AttestationNonce"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.attestationNonce)
        }
      }
    }

    /**
     * Both reply arrays are required and read with get, so neither can be null in a decoded
     * Response.
     */
    class Response(
      val attestationElements: ByteArray = ByteArray(0),
      val attestationSignature: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        attestationElements("attestationElements", 0x0u, "ByteArray", Type.ByteArray, false, false),
        attestationSignature("attestationSignature", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> attestationElements
          0x1u -> attestationSignature
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && attestationElements.contentEquals(other.attestationElements) && attestationSignature.contentEquals(other.attestationSignature)

      override fun hashCode(): Int = listOf<Any?>(attestationElements.contentHashCode(), attestationSignature.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(attestationElements=$attestationElements, attestationSignature=$attestationSignature)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.attestationElements] as ByteArray, fields[CommandFields.attestationSignature] as ByteArray)
          }

        /**
         * Unwraps with responseId 0x1, not the request id, before reading the two required arrays
         * at tags 0x0 and 0x1.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            attestationElements = clusterPayload.bytearray.get(0x0u, "AttestationElements"),
            attestationSignature = clusterPayload.bytearray.get(0x1u, "AttestationSignature"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.bytearray.write(0x0u, value.attestationElements)
          writer.bytearray.write(0x1u, value.attestationSignature)
        }
      }
    }
  }

  /**
   * The request goes under 0x4 and the reply comes back under 0x5.
   */
  object CsrRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * Setter interface for the lambda passed to csrRequest. Only isForUpdateNoc is optional in
     * this command, and the nonce is a required argument.
     */
    interface OptionalArgs {
      var isForUpdateNoc: Boolean
    }

    /**
     * isForUpdateNoc is absent by default, so Request(nonce) carries only the nonce.
     */
    class Request(
      val csrNonce: ByteArray = ByteArray(0),
      val isForUpdateNoc: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        csrNonce("csrNonce", 0x0u, "ByteArray", Type.ByteArray, false, false),
        /**
         * The Boolean type named here is the wrapped type. The property itself holds
         * OptionalValue<Boolean>, and toStruct expects that wrapper.
         */
        isForUpdateNoc("isForUpdateNoc", 0x1u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> csrNonce
          0x1u -> isForUpdateNoc
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && csrNonce.contentEquals(other.csrNonce) && isForUpdateNoc == other.isForUpdateNoc

      override fun hashCode(): Int = listOf<Any?>(csrNonce.contentHashCode(), isForUpdateNoc).hashCode()

      override fun toString(): String =
        "Request(csrNonce=$csrNonce, isForUpdateNoc=$isForUpdateNoc)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.csrNonce] as ByteArray, fields[CommandFields.isForUpdateNoc] as OptionalValue<Boolean>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            csrNonce = clusterPayload.bytearray.get(0x0u, "CsrNonce"),
            isForUpdateNoc = clusterPayload.boolean.getOptional(0x1u, "IsForUpdateNoc"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.csrNonce)
          // Tag 0x1 is written only when present. Request(nonce) encodes only tag 0x0, while a
          // present false still encodes both tags.
          if (value.isForUpdateNoc.isPresent) writer.boolean.write(0x1u, value.isForUpdateNoc.getOrNull())
        }
      }
    }

    /**
     * The reply to a CSR request, with two required arrays at tags 0x0 and 0x1, framed under
     * responseId 0x5.
     */
    class Response(
      val nocsrElements: ByteArray = ByteArray(0),
      val attestationSignature: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        nocsrElements("nocsrElements", 0x0u, "ByteArray", Type.ByteArray, false, false),
        attestationSignature("attestationSignature", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> nocsrElements
          0x1u -> attestationSignature
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && nocsrElements.contentEquals(other.nocsrElements) && attestationSignature.contentEquals(other.attestationSignature)

      override fun hashCode(): Int = listOf<Any?>(nocsrElements.contentHashCode(), attestationSignature.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(nocsrElements=$nocsrElements, attestationSignature=$attestationSignature)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.nocsrElements] as ByteArray, fields[CommandFields.attestationSignature] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            nocsrElements = clusterPayload.bytearray.get(0x0u, "NocsrElements"),
            attestationSignature = clusterPayload.bytearray.get(0x1u, "AttestationSignature"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.bytearray.write(0x0u, value.nocsrElements)
          writer.bytearray.write(0x1u, value.attestationSignature)
        }
      }
    }
  }

  /**
   * The request goes under 0x6. The reply id 0x8 is shared with UpdateNoc, UpdateFabricLabel and
   * RemoveFabric, and all four Response classes have the same three fields.
   */
  object AddNocCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x8u)

    /**
     * Only icacValue is optional. nocValue, ipkValue, caseAdminSubject and adminVendorId are
     * required arguments of addNoc.
     */
    interface OptionalArgs {
      var icacValue: ByteArray
    }

    /**
     * Properties follow tags 0x0 to 0x4, with the optional icacValue at 0x1 between the two
     * required arrays.
     */
    class Request(
      val nocValue: ByteArray = ByteArray(0),
      val icacValue: OptionalValue<ByteArray> = OptionalValue.absent(),
      val ipkValue: ByteArray = ByteArray(0),
      val caseAdminSubject: ULong = 0uL,
      val adminVendorId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        nocValue("nocValue", 0x0u, "ByteArray", Type.ByteArray, false, false),
        icacValue("icacValue", 0x1u, "ByteArray", Type.ByteArray, false, false),
        ipkValue("ipkValue", 0x2u, "ByteArray", Type.ByteArray, false, false),
        caseAdminSubject("caseAdminSubject", 0x3u, "ULong", Type.ULong, false, false),
        adminVendorId("adminVendorId", 0x4u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> nocValue
          0x1u -> icacValue
          0x2u -> ipkValue
          0x3u -> caseAdminSubject
          0x4u -> adminVendorId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && nocValue.contentEquals(other.nocValue) && icacValue == other.icacValue && ipkValue.contentEquals(other.ipkValue) && caseAdminSubject == other.caseAdminSubject && adminVendorId == other.adminVendorId

      override fun hashCode(): Int = listOf<Any?>(nocValue.contentHashCode(), icacValue, ipkValue.contentHashCode(), caseAdminSubject, adminVendorId).hashCode()

      override fun toString(): String =
        "Request(nocValue=$nocValue, icacValue=$icacValue, ipkValue=$ipkValue, caseAdminSubject=$caseAdminSubject, adminVendorId=$adminVendorId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.nocValue] as ByteArray, fields[CommandFields.icacValue] as OptionalValue<ByteArray>, fields[CommandFields.ipkValue] as ByteArray, fields[CommandFields.caseAdminSubject] as ULong, fields[CommandFields.adminVendorId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            nocValue = clusterPayload.bytearray.get(0x0u, "NocValue"),
            icacValue = clusterPayload.bytearray.getOptional(0x1u, "IcacValue"),
            ipkValue = clusterPayload.bytearray.get(0x2u, "IpkValue"),
            caseAdminSubject = clusterPayload.ulong.get(0x3u, "CaseAdminSubject"),
            adminVendorId = clusterPayload.ushort.get(0x4u, "AdminVendorId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.nocValue)
          // An absent icacValue leaves its tag out, so the payload then carries tags 0x0, 0x2, 0x3
          // and 0x4 only.
          if (value.icacValue.isPresent) writer.bytearray.write(0x1u, value.icacValue.getOrNull())
          writer.bytearray.write(0x2u, value.ipkValue)
          writer.ulong.write(0x3u, value.caseAdminSubject)
          writer.ushort.write(0x4u, value.adminVendorId)
        }
      }
    }

    /**
     * statusCode defaults to Ok, while fabricIndex and debugText default to null. Those two are
     * the fields marked nullable.
     */
    class Response(
      val statusCode: NodeOperationalCertStatusEnum = NodeOperationalCertStatusEnum.Ok,
      val fabricIndex: UByte? = null,
      val debugText: String? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        statusCode("statusCode", 0x0u, "NodeOperationalCertStatusEnum", Type.Enum, false, false),
        fabricIndex("fabricIndex", 0x1u, "UByte", Type.UByte, false, true),
        debugText("debugText", 0x2u, "String", Type.String, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> statusCode
          0x1u -> fabricIndex
          0x2u -> debugText
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && statusCode == other.statusCode && fabricIndex == other.fabricIndex && debugText == other.debugText

      override fun hashCode(): Int = listOf<Any?>(statusCode, fabricIndex, debugText).hashCode()

      override fun toString(): String =
        "Response(statusCode=$statusCode, fabricIndex=$fabricIndex, debugText=$debugText)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.statusCode] as NodeOperationalCertStatusEnum, fields[CommandFields.fabricIndex] as UByte?, fields[CommandFields.debugText] as String?)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          // statusCode is decoded through the status enum adapter. fabricIndex and debugText use
          // getNullable, so a null on the wire becomes Kotlin null rather than an error.
          return Response(
            statusCode = clusterPayload.enum(NodeOperationalCertStatusEnum.adapter).get(0x0u, "StatusCode"),
            fabricIndex = clusterPayload.ubyte.getNullable(0x1u, "FabricIndex"),
            debugText = clusterPayload.string.getNullable(0x2u, "DebugText"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(NodeOperationalCertStatusEnum.adapter).write(0x0u, value.statusCode)
          // The nullable fields go to the writer as they are, null included. They are not skipped
          // the way absent optional fields are.
          writer.ubyte.write(0x1u, value.fabricIndex)
          writer.string.write(0x2u, value.debugText)
        }
      }
    }
  }

  /**
   * The request goes under 0x7, and the reply is framed under 0x8 just as AddNoc's is, with the
   * same status, index and text layout.
   */
  object UpdateNocCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x8u)

    interface OptionalArgs {
      var icacValue: ByteArray
    }

    /**
     * Only nocValue is required. icacValue stays absent unless set through the OptionalArgs lambda
     * of updateNoc.
     */
    class Request(
      val nocValue: ByteArray = ByteArray(0),
      val icacValue: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        nocValue("nocValue", 0x0u, "ByteArray", Type.ByteArray, false, false),
        icacValue("icacValue", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> nocValue
          0x1u -> icacValue
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && nocValue.contentEquals(other.nocValue) && icacValue == other.icacValue

      override fun hashCode(): Int = listOf<Any?>(nocValue.contentHashCode(), icacValue).hashCode()

      override fun toString(): String =
        "Request(nocValue=$nocValue, icacValue=$icacValue)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.nocValue] as ByteArray, fields[CommandFields.icacValue] as OptionalValue<ByteArray>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            nocValue = clusterPayload.bytearray.get(0x0u, "NocValue"),
            icacValue = clusterPayload.bytearray.getOptional(0x1u, "IcacValue"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.nocValue)
          // Same presence rule as AddNoc: an absent icacValue writes only tag 0x0.
          if (value.icacValue.isPresent) writer.bytearray.write(0x1u, value.icacValue.getOrNull())
        }
      }
    }

    class Response(
      val statusCode: NodeOperationalCertStatusEnum = NodeOperationalCertStatusEnum.Ok,
      val fabricIndex: UByte? = null,
      val debugText: String? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        statusCode("statusCode", 0x0u, "NodeOperationalCertStatusEnum", Type.Enum, false, false),
        fabricIndex("fabricIndex", 0x1u, "UByte", Type.UByte, false, true),
        debugText("debugText", 0x2u, "String", Type.String, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> statusCode
          0x1u -> fabricIndex
          0x2u -> debugText
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && statusCode == other.statusCode && fabricIndex == other.fabricIndex && debugText == other.debugText

      override fun hashCode(): Int = listOf<Any?>(statusCode, fabricIndex, debugText).hashCode()

      override fun toString(): String =
        "Response(statusCode=$statusCode, fabricIndex=$fabricIndex, debugText=$debugText)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.statusCode] as NodeOperationalCertStatusEnum, fields[CommandFields.fabricIndex] as UByte?, fields[CommandFields.debugText] as String?)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps with this object's responseId, which holds the same 0x8 as the other three
          // commands that share this reply.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            statusCode = clusterPayload.enum(NodeOperationalCertStatusEnum.adapter).get(0x0u, "StatusCode"),
            fabricIndex = clusterPayload.ubyte.getNullable(0x1u, "FabricIndex"),
            debugText = clusterPayload.string.getNullable(0x2u, "DebugText"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(NodeOperationalCertStatusEnum.adapter).write(0x0u, value.statusCode)
          writer.ubyte.write(0x1u, value.fabricIndex)
          writer.string.write(0x2u, value.debugText)
        }
      }
    }
  }

  /**
   * The request goes under 0x9, and the reply comes back under the shared 0x8. label is the only
   * argument and has no optional form.
   */
  object UpdateFabricLabelCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x9u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x8u)

    /**
     * The label defaults to an empty string. Nothing here trims or bounds it, so it is written
     * exactly as given.
     */
    class Request(
      val label: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        label("label", 0x0u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> label
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && label == other.label

      override fun hashCode(): Int = listOf<Any?>(label).hashCode()

      override fun toString(): String =
        "Request(label=$label)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.label] as String)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            label = clusterPayload.string.get(0x0u, "Label"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.label)
        }
      }
    }

    /**
     * Same three-field reply as AddNoc and UpdateNoc, decoded after unwrapping 0x8.
     */
    class Response(
      val statusCode: NodeOperationalCertStatusEnum = NodeOperationalCertStatusEnum.Ok,
      val fabricIndex: UByte? = null,
      val debugText: String? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        statusCode("statusCode", 0x0u, "NodeOperationalCertStatusEnum", Type.Enum, false, false),
        fabricIndex("fabricIndex", 0x1u, "UByte", Type.UByte, false, true),
        debugText("debugText", 0x2u, "String", Type.String, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> statusCode
          0x1u -> fabricIndex
          0x2u -> debugText
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && statusCode == other.statusCode && fabricIndex == other.fabricIndex && debugText == other.debugText

      override fun hashCode(): Int = listOf<Any?>(statusCode, fabricIndex, debugText).hashCode()

      override fun toString(): String =
        "Response(statusCode=$statusCode, fabricIndex=$fabricIndex, debugText=$debugText)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.statusCode] as NodeOperationalCertStatusEnum, fields[CommandFields.fabricIndex] as UByte?, fields[CommandFields.debugText] as String?)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            statusCode = clusterPayload.enum(NodeOperationalCertStatusEnum.adapter).get(0x0u, "StatusCode"),
            fabricIndex = clusterPayload.ubyte.getNullable(0x1u, "FabricIndex"),
            debugText = clusterPayload.string.getNullable(0x2u, "DebugText"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(NodeOperationalCertStatusEnum.adapter).write(0x0u, value.statusCode)
          writer.ubyte.write(0x1u, value.fabricIndex)
          writer.string.write(0x2u, value.debugText)
        }
      }
    }
  }

  /**
   * The request goes under 0xa, and the reply comes back under the shared 0x8.
   */
  object RemoveFabricCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xau)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x8u)

    /**
     * fabricIndex is a UByte, so only values from 0 to 255 can be sent. The no-argument
     * constructor sends 0.
     */
    class Request(
      val fabricIndex: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        fabricIndex("fabricIndex", 0x0u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> fabricIndex
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && fabricIndex == other.fabricIndex

      override fun hashCode(): Int = listOf<Any?>(fabricIndex).hashCode()

      override fun toString(): String =
        "Request(fabricIndex=$fabricIndex)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.fabricIndex] as UByte)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            fabricIndex = clusterPayload.ubyte.get(0x0u, "FabricIndex"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.fabricIndex)
        }
      }
    }

    /**
     * Same status, index and text reply as the other commands answered under 0x8.
     */
    class Response(
      val statusCode: NodeOperationalCertStatusEnum = NodeOperationalCertStatusEnum.Ok,
      val fabricIndex: UByte? = null,
      val debugText: String? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        statusCode("statusCode", 0x0u, "NodeOperationalCertStatusEnum", Type.Enum, false, false),
        fabricIndex("fabricIndex", 0x1u, "UByte", Type.UByte, false, true),
        debugText("debugText", 0x2u, "String", Type.String, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> statusCode
          0x1u -> fabricIndex
          0x2u -> debugText
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && statusCode == other.statusCode && fabricIndex == other.fabricIndex && debugText == other.debugText

      override fun hashCode(): Int = listOf<Any?>(statusCode, fabricIndex, debugText).hashCode()

      override fun toString(): String =
        "Response(statusCode=$statusCode, fabricIndex=$fabricIndex, debugText=$debugText)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.statusCode] as NodeOperationalCertStatusEnum, fields[CommandFields.fabricIndex] as UByte?, fields[CommandFields.debugText] as String?)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            statusCode = clusterPayload.enum(NodeOperationalCertStatusEnum.adapter).get(0x0u, "StatusCode"),
            fabricIndex = clusterPayload.ubyte.getNullable(0x1u, "FabricIndex"),
            debugText = clusterPayload.string.getNullable(0x2u, "DebugText"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(NodeOperationalCertStatusEnum.adapter).write(0x0u, value.statusCode)
          writer.ubyte.write(0x1u, value.fabricIndex)
          writer.string.write(0x2u, value.debugText)
        }
      }
    }
  }

  /**
   * Only a request id is defined. There is no Response class, which matches the Unit return of the
   * trait's method.
   */
  object SetVidVerificationStatementCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xcu)

    /**
     * All three values are optional. Each setter the caller uses in the lambda supplies one field
     * of the Request.
     */
    interface OptionalArgs {
      var vendorId: UShort
      var vidVerificationStatement: ByteArray
      var vvsc: ByteArray
    }

    /**
     * Every field may be absent, so Request() is valid and encodes no fields inside the wrapped
     * payload.
     */
    class Request(
      val vendorId: OptionalValue<UShort> = OptionalValue.absent(),
      val vidVerificationStatement: OptionalValue<ByteArray> = OptionalValue.absent(),
      val vvsc: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        vendorId("vendorId", 0x0u, "UShort", Type.UShort, false, false),
        vidVerificationStatement("vidVerificationStatement", 0x1u, "ByteArray", Type.ByteArray, false, false),
        vvsc("vvsc", 0x2u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> vendorId
          0x1u -> vidVerificationStatement
          0x2u -> vvsc
          else -> null
        }

      /**
       * All three fields are OptionalValue wrappers and are compared through their own equals.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && vendorId == other.vendorId && vidVerificationStatement == other.vidVerificationStatement && vvsc == other.vvsc

      override fun hashCode(): Int = listOf<Any?>(vendorId, vidVerificationStatement, vvsc).hashCode()

      override fun toString(): String =
        "Request(vendorId=$vendorId, vidVerificationStatement=$vidVerificationStatement, vvsc=$vvsc)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.vendorId] as OptionalValue<UShort>, fields[CommandFields.vidVerificationStatement] as OptionalValue<ByteArray>, fields[CommandFields.vvsc] as OptionalValue<ByteArray>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            vendorId = clusterPayload.ushort.getOptional(0x0u, "VendorId"),
            vidVerificationStatement = clusterPayload.bytearray.getOptional(0x1u, "VidVerificationStatement"),
            vvsc = clusterPayload.bytearray.getOptional(0x2u, "Vvsc"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Each tag is written only when present. With only vvsc set, for example, the payload
          // carries tag 0x2 alone.
          if (value.vendorId.isPresent) writer.ushort.write(0x0u, value.vendorId.getOrNull())
          if (value.vidVerificationStatement.isPresent) writer.bytearray.write(0x1u, value.vidVerificationStatement.getOrNull())
          if (value.vvsc.isPresent) writer.bytearray.write(0x2u, value.vvsc.getOrNull())
        }
      }
    }
  }

  /**
   * The request goes under 0xd and the reply comes back under 0xe, the only reply id in this
   * cluster not shared with another command.
   */
  object SignVidVerificationRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xdu)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0xeu)

    /**
     * Both fields are required: fabricIndex at tag 0x0, then clientChallenge at 0x1.
     */
    class Request(
      val fabricIndex: UByte = 0u,
      val clientChallenge: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        fabricIndex("fabricIndex", 0x0u, "UByte", Type.UByte, false, false),
        clientChallenge("clientChallenge", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> fabricIndex
          0x1u -> clientChallenge
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && fabricIndex == other.fabricIndex && clientChallenge.contentEquals(other.clientChallenge)

      override fun hashCode(): Int = listOf<Any?>(fabricIndex, clientChallenge.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(fabricIndex=$fabricIndex, clientChallenge=$clientChallenge)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.fabricIndex] as UByte, fields[CommandFields.clientChallenge] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            fabricIndex = clusterPayload.ubyte.get(0x0u, "FabricIndex"),
            clientChallenge = clusterPayload.bytearray.get(0x1u, "ClientChallenge"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.fabricIndex)
          writer.bytearray.write(0x1u, value.clientChallenge)
        }
      }
    }

    /**
     * fabricIndex and fabricBindingVersion are non-null UBytes that default to 0. read uses get,
     * not getNullable, for both.
     */
    class Response(
      val fabricIndex: UByte = 0u,
      val fabricBindingVersion: UByte = 0u,
      val signature: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        fabricIndex("fabricIndex", 0x0u, "UByte", Type.UByte, false, false),
        fabricBindingVersion("fabricBindingVersion", 0x1u, "UByte", Type.UByte, false, false),
        signature("signature", 0x2u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> fabricIndex
          0x1u -> fabricBindingVersion
          0x2u -> signature
          else -> null
        }

      /**
       * signature is compared by content, and the two UBytes by value.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && fabricIndex == other.fabricIndex && fabricBindingVersion == other.fabricBindingVersion && signature.contentEquals(other.signature)

      override fun hashCode(): Int = listOf<Any?>(fabricIndex, fabricBindingVersion, signature.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(fabricIndex=$fabricIndex, fabricBindingVersion=$fabricBindingVersion, signature=$signature)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.fabricIndex] as UByte, fields[CommandFields.fabricBindingVersion] as UByte, fields[CommandFields.signature] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps with 0xe, distinct from the request's 0xd, before reading the three required
          // fields.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            fabricIndex = clusterPayload.ubyte.get(0x0u, "FabricIndex"),
            fabricBindingVersion = clusterPayload.ubyte.get(0x1u, "FabricBindingVersion"),
            signature = clusterPayload.bytearray.get(0x2u, "Signature"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          // Fields are written in tag order 0x0, 0x1, 0x2, the same order read consumes them.
          writer.ubyte.write(0x0u, value.fabricIndex)
          writer.ubyte.write(0x1u, value.fabricBindingVersion)
          writer.bytearray.write(0x2u, value.signature)
        }
      }
    }
  }
}
