/*
 * Holds the Descriptor cluster's data model and payload codecs. This covers the Feature bitmap,
 * the DeviceTypeStruct and SemanticTagStruct list elements, the Attributes view with its reader
 * and writer, and AttributesImpl as the concrete value. Reading unwraps the cluster payload,
 * decodes each attribute by tag and rebuilds attributeList from what was present. Writing wraps
 * the payload and, under strict validation, emits optional attributes only when attributeList
 * names them. The structs and the attribute view also expose field values by tag for generic
 * access through their StructDescriptor.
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

/** Data model of the Matter cluster Descriptor (0x001d): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object DescriptorTrait {
  /**
   * Cluster id 0x1d with its display name; Attributes.Adapter uses it to unwrap the payload on
   * read and to wrap it on write.
   */
  val id: ClusterId = ClusterId(0x1du, "Descriptor")

  /**
   * The cluster's feature bitmap, holding one flag; a default instance has tagList off.
   */
  data class Feature(
    val tagList: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x1du).traitId, "Feature") {
    // Converts in two steps: the adapter builds a Bitmap from the flag, then Bitmap.toRaw turns
    // that Bitmap into the raw ULong.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // Maps between Feature and Bitmap; the key 0x1 used here must match the key in
      // bitmapDescriptor below.
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.tagList)
            }

          // Only key 0x1 is read when decoding, so any other set bits are dropped and a round trip
          // keeps just the tagList flag.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      // Names the single flag for generic access, mapping key 0x1 to "TagList".
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("TagList"))
        }
    }
  }

  /**
   * One element of deviceTypeList; the defaults give deviceType 0 and revision 0, and the list
   * decoder in Attributes.Adapter.read builds its default instance with these.
   */
  class DeviceTypeStruct(
    val deviceType: UInt = 0u,
    val revision: UShort = 0u,
  ) : ClusterStruct {
    /**
     * Field metadata for generic access; tags 0x0 and 0x1 match those used by getFieldValueById,
     * read and write.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      deviceType("deviceType", 0x0u, "UInt", Type.UInt, false, false),
      revision("revision", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * A tag other than 0x0 or 0x1 gives null; neither field here is ever null, so null means only
     * an unknown tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> deviceType
        0x1u -> revision
        else -> null
      }

    /**
     * Equality and the hash below both use exactly the two fields, so structs decoded from equal
     * payloads compare equal.
     */
    override fun equals(other: Any?): Boolean =
      other is DeviceTypeStruct && deviceType == other.deviceType && revision == other.revision

    override fun hashCode(): Int = listOf<Any?>(deviceType, revision).hashCode()

    override fun toString(): String =
      "DeviceTypeStruct(deviceType=$deviceType, revision=$revision)"

    /**
     * Named companion acting as the struct's codec; Attributes.Adapter.read registers it for tag
     * 0x0.
     */
    companion object Adapter : StructAdapter<DeviceTypeStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Builds a struct from generic field values; both entries must be present with the right
          // types, or the cast throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DeviceTypeStruct(fields[StructFields.deviceType] as UInt, fields[StructFields.revision] as UShort)
        }

      /**
       * Reads a nested payload and takes both fields as required values by tag.
       */
      override fun read(reader: ClusterPayloadReader): DeviceTypeStruct {
        val clusterPayload = reader.readPayload()
        return DeviceTypeStruct(
          deviceType = clusterPayload.uint.get(0x0u, "DeviceType"),
          revision = clusterPayload.ushort.get(0x1u, "Revision"),
        )
      }

      /**
       * Writes tag 0x0 then tag 0x1, the same tags that read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: DeviceTypeStruct) {
        writer.uint.write(0x0u, value.deviceType)
        writer.ushort.write(0x1u, value.revision)
      }
    }
  }

  /**
   * One element of tagList. mfgCode may be null, and label has three states: absent, present with
   * null, or present with a string.
   */
  class SemanticTagStruct(
    val mfgCode: UShort? = null,
    val namespaceId: UByte = 0u,
    val tag: UByte = 0u,
    val label: OptionalValue<String?> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * The entry for tag 0x2 is named Tag while its fieldName is "tag"; toStruct refers to it by
     * the entry name.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      mfgCode("mfgCode", 0x0u, "UShort", Type.UShort, false, true),
      namespaceId("namespaceId", 0x1u, "UByte", Type.UByte, false, false),
      Tag("tag", 0x2u, "UByte", Type.UByte, false, false),
      label("label", 0x3u, "String", Type.String, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * For tag 0x3 this returns the OptionalValue wrapper, not the string inside it.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> mfgCode
        0x1u -> namespaceId
        0x2u -> tag
        0x3u -> label
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is SemanticTagStruct && mfgCode == other.mfgCode && namespaceId == other.namespaceId && tag == other.tag && label == other.label

    override fun hashCode(): Int = listOf<Any?>(mfgCode, namespaceId, tag, label).hashCode()

    override fun toString(): String =
      "SemanticTagStruct(mfgCode=$mfgCode, namespaceId=$namespaceId, tag=$tag, label=$label)"

    companion object Adapter : StructAdapter<SemanticTagStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // mfgCode may map to null, but namespaceId and Tag must be present or the non-null casts
          // throw; label must be an OptionalValue, not a bare string.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SemanticTagStruct(fields[StructFields.mfgCode] as UShort?, fields[StructFields.namespaceId] as UByte, fields[StructFields.Tag] as UByte, fields[StructFields.label] as OptionalValue<String?>)
        }

      /**
       * mfgCode is read as nullable and label as optional and nullable, so label keeps the three
       * states of its property.
       */
      override fun read(reader: ClusterPayloadReader): SemanticTagStruct {
        val clusterPayload = reader.readPayload()
        return SemanticTagStruct(
          mfgCode = clusterPayload.ushort.getNullable(0x0u, "MfgCode"),
          namespaceId = clusterPayload.ubyte.get(0x1u, "NamespaceId"),
          tag = clusterPayload.ubyte.get(0x2u, "Tag"),
          label = clusterPayload.string.getOptionalNullable(0x3u, "Label"),
        )
      }

      /**
       * mfgCode is passed to the writer even when null. Label is written only when present: a
       * present null label is written as null, and an absent one is left out.
       */
      override fun write(writer: ClusterPayloadWriter, value: SemanticTagStruct) {
        writer.ushort.write(0x0u, value.mfgCode)
        writer.ubyte.write(0x1u, value.namespaceId)
        writer.ubyte.write(0x2u, value.tag)
        if (value.label.isPresent) writer.string.write(0x3u, value.label.getOrNull())
      }
    }
  }

  /**
   * Read-only view of all eleven cluster attributes. The six with tags below 0xfff8 are nullable
   * and filled only when the payload carries them; the rest are always set.
   */
  interface Attributes : ClusterStruct {
    val deviceTypeList: List<DeviceTypeStruct>?
    val serverList: List<UInt>?
    val clientList: List<UInt>?
    val partsList: List<UInt>?
    val tagList: List<SemanticTagStruct>?
    val endpointUniqueId: String?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Generic field metadata comes from Descriptor.Attribute, whose tags match the branches of
     * getFieldValueById.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Descriptor.Attribute.structDescriptor

    /**
     * Maps each attribute tag to its property. A tag with no branch, such as 0xfffa, returns null,
     * and so does an optional attribute that is unset.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> deviceTypeList
        0x1u -> serverList
        0x2u -> clientList
        0x3u -> partsList
        0x4u -> tagList
        0x5u -> endpointUniqueId
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Codec for the whole attribute set; read and write each handle the cluster wrapper
     * themselves.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps the payload for this cluster's id before any field is read; write mirrors this
        // step with wrapPayload.
        reader.unwrapPayload(id)
        // Registers the struct codecs for the two list-of-struct attributes, tags 0x0 and 0x4, for
        // the payload read.
        val clusterPayload = reader.readPayload(mapOf(0x0u to DeviceTypeStruct.Adapter, 0x4u to SemanticTagStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each optional attribute decodes to an OptionalValue. Its tag joins attributeList only
        // when the value is present and non-null, and the property gets the value or null. For
        // example, a payload with deviceTypeList and partsList set and serverList present as null
        // yields attributeList [0x0, 0x3, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val deviceTypeList: List<DeviceTypeStruct>? = clusterPayload.struct(DeviceTypeStruct.Adapter) { DeviceTypeStruct() }.getOptionalNullableList(0x0u, "DeviceTypeList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val serverList: List<UInt>? = clusterPayload.uint.getOptionalNullableList(0x1u, "ServerList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val clientList: List<UInt>? = clusterPayload.uint.getOptionalNullableList(0x2u, "ClientList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val partsList: List<UInt>? = clusterPayload.uint.getOptionalNullableList(0x3u, "PartsList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val tagList: List<SemanticTagStruct>? = clusterPayload.struct(SemanticTagStruct.Adapter) { SemanticTagStruct() }.getOptionalNullableList(0x4u, "TagList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val endpointUniqueId: String? = clusterPayload.string.getOptionalNullable(0x5u, "EndpointUniqueId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // The mandatory attributes use non-optional getters and their tags are always added, so
        // the rebuilt list stays in ascending tag order.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is never read from the payload; its own tag is added unconditionally, and
        // the list returned is the one rebuilt here.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Positional arguments in the constructor's parameter order; changing the order on either
        // side would mismatch same-typed values such as the UInt lists.
        return AttributesImpl(deviceTypeList, serverList, clientList, partsList, tagList, endpointUniqueId, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes the attributes in ascending tag order inside the cluster wrapper.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation off, each optional attribute is written, null or not. With it on,
        // each is written only when attributeList holds its tag. For example, with strict
        // validation on and 0x4 missing from attributeList, tagList is skipped even when it has
        // elements.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(DeviceTypeStruct.Adapter).writeList(0x0u, value.deviceTypeList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.uint.writeList(0x1u, value.serverList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.uint.writeList(0x2u, value.clientList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.uint.writeList(0x3u, value.partsList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.struct(SemanticTagStruct.Adapter).writeList(0x4u, value.tagList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          // endpointUniqueId is a single string, so it uses write rather than writeList.
          writer.string.write(0x5u, value.endpointUniqueId)
        }
        // The five mandatory attributes are written unconditionally, whatever attributeList
        // contains.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The concrete Attributes value that Adapter.read returns. By default, attributeList names all
   * eleven tags while every optional value is null. A default instance therefore reports each
   * attribute as supported, and a strict write emits each optional attribute as null.
   */
  open class AttributesImpl(
    override val deviceTypeList: List<DeviceTypeStruct>? = null,
    override val serverList: List<UInt>? = null,
    override val clientList: List<UInt>? = null,
    override val partsList: List<UInt>? = null,
    override val tagList: List<SemanticTagStruct>? = null,
    override val endpointUniqueId: String? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the eleven values from any Attributes implementation, keeping its attributeList
     * exactly as given.
     */
    constructor(other: Attributes) : this(other.deviceTypeList, other.serverList, other.clientList, other.partsList, other.tagList, other.endpointUniqueId, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Replaces only the named values and does not recompute attributeList. If the copy's list
     * lacks the tag of an optional value set here, strict writes skip that value and supports
     * returns false for it.
     */
    fun copy(
      deviceTypeList: List<DeviceTypeStruct>? = this.deviceTypeList,
      serverList: List<UInt>? = this.serverList,
      clientList: List<UInt>? = this.clientList,
      partsList: List<UInt>? = this.partsList,
      tagList: List<SemanticTagStruct>? = this.tagList,
      endpointUniqueId: String? = this.endpointUniqueId,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(deviceTypeList, serverList, clientList, partsList, tagList, endpointUniqueId, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares all eleven
     * values, including attributeList.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (deviceTypeList != other.deviceTypeList) return false
      if (serverList != other.serverList) return false
      if (clientList != other.clientList) return false
      if (partsList != other.partsList) return false
      if (tagList != other.tagList) return false
      if (endpointUniqueId != other.endpointUniqueId) return false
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
    override fun hashCode(): Int = listOf<Any?>(deviceTypeList, serverList, clientList, partsList, tagList, endpointUniqueId, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Printed under the cluster's name, Descriptor, followed by all eleven values.
     */
    override fun toString(): String =
      "Descriptor(deviceTypeList=$deviceTypeList, serverList=$serverList, clientList=$clientList, partsList=$partsList, tagList=$tagList, endpointUniqueId=$endpointUniqueId, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
