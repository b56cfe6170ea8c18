/*
 * Models the Binding cluster for the serialization layer: its cluster id, an empty feature bitmap,
 * the TargetStruct list entry, and the attribute set in immutable, copyable and partially mutable
 * forms. Reading goes through Attributes.Adapter, which unwraps the cluster payload, decodes each
 * tag and rebuilds attributeList from what it found. Writing uses the same adapter for a full
 * snapshot, or MutableAttributes.Adapter for only the fields a caller set. TargetStruct.Adapter
 * decodes and encodes the entries of the binding list on both paths, and every cluster-level
 * adapter wraps or unwraps with the shared top-level id.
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

/** Data model of the Matter cluster Binding (0x001e): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object BindingTrait {
  /**
   * Cluster id 0x1e with its display name; the wrapPayload and unwrapPayload calls in the adapters
   * below take it to mark the cluster payload.
   */
  val id: ClusterId = ClusterId(0x1eu, "Binding")

  /**
   * Feature bitmap with no defined bits: every instance is equal to every other, hashes to 0 and
   * converts to raw 0, so any incoming feature map decodes to the same value.
   */
  class Feature : ClusterBitmap(ClusterId(0x1eu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Encoding always yields an empty bitmap and decoding ignores its input, so any bits set
          // on the wire are dropped.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      /**
       * Descriptor with no named values, matching the bit-less Feature.
       */
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * One entry of the binding list. Defaults are all zero with cluster absent, and nothing here
   * checks which of node, group or endpoint is meaningful.
   */
  class TargetStruct(
    val node: ULong = 0uL,
    val group: UShort = 0u,
    val endpoint: UShort = 0u,
    val cluster: OptionalValue<UInt> = OptionalValue.absent(),
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    /**
     * Field metadata per struct member. Tags 0x1 to 0x4 and 0xfe are the same ones used by read,
     * write and getFieldValueById, so changing a tag means changing it in all of them.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      node("node", 0x1u, "ULong", Type.ULong, false, false),
      group("group", 0x2u, "UShort", Type.UShort, false, false),
      endpoint("endpoint", 0x3u, "UShort", Type.UShort, false, false),
      cluster("cluster", 0x4u, "UInt", Type.UInt, false, false),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the raw property for a tag. For cluster this is the OptionalValue wrapper, not the
     * unwrapped UInt, and an unknown tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> node
        0x2u -> group
        0x3u -> endpoint
        0x4u -> cluster
        0xfeu -> fabricIndex
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TargetStruct && node == other.node && group == other.group && endpoint == other.endpoint && cluster == other.cluster && fabricIndex == other.fabricIndex

    /**
     * Hashes the same five fields that equals compares, through a list.
     */
    override fun hashCode(): Int = listOf<Any?>(node, group, endpoint, cluster, fabricIndex).hashCode()

    override fun toString(): String =
      "TargetStruct(node=$node, group=$group, endpoint=$endpoint, cluster=$cluster, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<TargetStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Fields keyed by tag, built from every StructFields entry.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Generic construction from a field map. Each entry is cast to its declared non-null
          // type, so a missing key for any field, cluster included, makes the cast throw instead
          // of falling back to a default.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TargetStruct(fields[StructFields.node] as ULong, fields[StructFields.group] as UShort, fields[StructFields.endpoint] as UShort, fields[StructFields.cluster] as OptionalValue<UInt>, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * Unlike the cluster-level adapters, this one calls readPayload with no unwrapPayload step
       * first.
       */
      override fun read(reader: ClusterPayloadReader): TargetStruct {
        val clusterPayload = reader.readPayload()
        // Only cluster uses getOptional, which gives an absent OptionalValue when tag 0x4 is
        // missing; the other four fields use plain get.
        return TargetStruct(
          node = clusterPayload.ulong.get(0x1u, "Node"),
          group = clusterPayload.ushort.get(0x2u, "Group"),
          endpoint = clusterPayload.ushort.get(0x3u, "Endpoint"),
          cluster = clusterPayload.uint.getOptional(0x4u, "Cluster"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TargetStruct) {
        writer.ulong.write(0x1u, value.node)
        writer.ushort.write(0x2u, value.group)
        writer.ushort.write(0x3u, value.endpoint)
        // Tag 0x4 is emitted only when cluster is present, mirroring getOptional in read; an
        // absent value leaves the tag out entirely.
        if (value.cluster.isPresent) writer.uint.write(0x4u, value.cluster.getOrNull())
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Read-only view of the cluster's attributes. binding is nullable because read leaves it null
   * when tag 0x0 is absent or carries null.
   */
  interface Attributes : ClusterStruct {
    val binding: List<TargetStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Binding.Attribute.structDescriptor

    /**
     * Tag-to-value lookup over the six attributes. 0x0 is binding and 0xfff8 to 0xfffd are the
     * global attributes with 0xfffa skipped, so 0xfffa and any other unknown tag give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> binding
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Order matters here: the cluster wrapper is removed before readPayload, and readPayload is
       * given the adapter that decodes the structs under tag 0x0.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to TargetStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // binding joins attributeList only when tag 0x0 is present with a non-null list, and an
        // empty list still counts. Example: a payload without tag 0x0 gives binding null and
        // attributeList [0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val binding: List<TargetStruct>? = clusterPayload.struct(TargetStruct.Adapter) { TargetStruct() }.getOptionalNullableList(0x0u, "Binding").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added unconditionally and nothing is read for it, because the list itself is
        // the value being built.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(binding, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes a full snapshot. Under strictOperationValidation, binding is written only if its
       * tag is in attributeList; otherwise it is always written, null included. The global
       * attributes are always written, with attributeList sent as stored.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(TargetStruct.Adapter).writeList(0x0u, value.binding)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Immutable attribute values. The default attributeList names all six tags, so a default
   * instance passes the strict-validation check in Attributes.Adapter.write.
   */
  open class AttributesImpl(
    override val binding: List<TargetStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies another Attributes through its getters; for a MutableAttributes source, binding is
     * the value set on it when one exists.
     */
    constructor(other: Attributes) : this(other.binding, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new AttributesImpl, never a MutableAttributes, even when called on one; each field
     * not passed keeps the value of the current getter.
     */
    fun copy(
      binding: List<TargetStruct>? = this.binding,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(binding, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all six values through their getters.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (binding != other.binding) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(binding, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Binding(binding=$binding, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Editable view over a snapshot in which only binding can change; the snapshot values stay in
   * the superclass fields.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Holds the caller's new binding. Null means not set, and this is the only value
     * MutableAttributes.Adapter.write sends.
     */
    internal var _binding: List<TargetStruct>? = null
    /**
     * Returns the set value if there is one, else the snapshot's. Assigning null therefore brings
     * back the snapshot value and drops the field from the next write.
     */
    override var binding: List<TargetStruct>?
      get() = _binding ?: super.binding
      set(value) {
        _binding = value
      }

    /**
     * Equal only to another MutableAttributes with the same effective values; the hash reuses the
     * superclass one.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "Binding.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Decodes a full snapshot with Attributes.Adapter and wraps it, so nothing starts out as
       * set.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // Only a set binding is written, and the global attributes are left out, so with nothing
        // set the payload holds only what wrapPayload produced.
        value._binding?.let { writer.struct(TargetStruct.Adapter).writeList(0x0u, it) }
      }
    }
  }
}
