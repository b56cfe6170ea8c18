/*
 * Holds the PowerTopology data model and its payload codecs. Attributes.Adapter reads a payload
 * wrapped under the cluster id into an immutable AttributesImpl, rebuilding attributeList from the
 * optional lists that arrive with a value. It writes a snapshot back, skipping lists missing from
 * that attributeList when the writer validates strictly. CircuitNodeStruct has its own adapter,
 * which the Attributes adapter uses for the elements under tag 0x2, and Feature maps its four
 * flags to bitmap masks. MutableAttributes wraps a snapshot, lets only electricalCircuitNodes be
 * reassigned and writes just that assignment.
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
 * Data model of the Matter cluster PowerTopology (0x009c): ids and tags are those of the Matter specification.
 * ElectricalCircuitNodes (0x2) and CircuitNodeStruct, which the project uses, come from a later specification
 * revision than the data used.
 */
@OptIn(HomeExperimentalGenericApi::class)
object PowerTopologyTrait {
  /**
   * Feature builds ClusterId(0x9cu) separately for its trait id, so that number must match this
   * one.
   */
  val id: ClusterId = ClusterId(0x9cu, "PowerTopology")

  /**
   * Four feature flags, all false by default; as a data class its equality and copy depend on
   * these flags alone.
   */
  data class Feature(
    val nodeTopology: Boolean = false,
    val treeTopology: Boolean = false,
    val setTopology: Boolean = false,
    val dynamicPowerFlow: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x9cu).traitId, "Feature") {
    // Reuses adapter.toRaw, so the masks are defined in one place only, the adapter.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag sets its own mask. For example, nodeTopology and setTopology true with the
          // others false set 0x1 and 0x4, which is 0x5 combined.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.nodeTopology)
              set(0x2uL, value.treeTopology)
              set(0x4uL, value.setTopology)
              set(0x8uL, value.dynamicPowerFlow)
            }

          // Reads back the same four masks in constructor order; bits outside 0x1, 0x2, 0x4 and
          // 0x8 are not kept in the Feature.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names each mask for generic descriptors; these masks must stay the ones the adapter
          // uses.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("NodeTopology"), 0x2uL to EnumEntry("TreeTopology"), 0x4uL to EnumEntry("SetTopology"), 0x8uL to EnumEntry("DynamicPowerFlow"))
        }
    }
  }

  /**
   * Element type of electricalCircuitNodes. node and fabricIndex are always encoded, while
   * endpoint and label are OptionalValue, so an absent field can be told apart from a present one.
   */
  class CircuitNodeStruct(
    val node: ULong = 0uL,
    val endpoint: OptionalValue<UShort> = OptionalValue.absent(),
    val label: OptionalValue<String> = OptionalValue.absent(),
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    /**
     * Field metadata for the generic descriptor. isList and isNullable are false for all four
     * fields, and the tags must match getFieldValueById, read and write.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      node("node", 0x0u, "ULong", Type.ULong, false, false),
      endpoint("endpoint", 0x1u, "UShort", Type.UShort, false, false),
      label("label", 0x2u, "String", Type.String, false, false),
      /**
       * fabricIndex uses tag 0xfe rather than the next number, and read, write and
       * getFieldValueById all use that same 0xfe.
       */
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * endpoint and label come back as their OptionalValue wrappers, not as unwrapped values, and
     * an unknown tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> node
        0x1u -> endpoint
        0x2u -> label
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * Not a data class, so equality is spelled out over all four fields, in step with hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean =
      other is CircuitNodeStruct && node == other.node && endpoint == other.endpoint && label == other.label && fabricIndex == other.fabricIndex

    /**
     * Hashes a list of the four fields in the order equals checks them, so equal structs hash
     * alike.
     */
    override fun hashCode(): Int = listOf<Any?>(node, endpoint, label, fabricIndex).hashCode()

    override fun toString(): String =
      "CircuitNodeStruct(node=$node, endpoint=$endpoint, label=$label, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<CircuitNodeStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Each of the four fields must be in the map with its exact type. A missing or mistyped
          // entry fails the cast instead of falling back to the constructor default.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CircuitNodeStruct(fields[StructFields.node] as ULong, fields[StructFields.endpoint] as OptionalValue<UShort>, fields[StructFields.label] as OptionalValue<String>, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * node and fabricIndex are read with get, and endpoint and label with getOptional, which
       * yields the OptionalValue the constructor expects.
       */
      override fun read(reader: ClusterPayloadReader): CircuitNodeStruct {
        val clusterPayload = reader.readPayload()
        return CircuitNodeStruct(
          node = clusterPayload.ulong.get(0x0u, "Node"),
          endpoint = clusterPayload.ushort.getOptional(0x1u, "Endpoint"),
          label = clusterPayload.string.getOptional(0x2u, "Label"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes in tag order 0x0, 0x1, 0x2, 0xfe; node and fabricIndex are written every time.
       */
      override fun write(writer: ClusterPayloadWriter, value: CircuitNodeStruct) {
        writer.ulong.write(0x0u, value.node)
        // An absent endpoint or label is skipped rather than written as null, so the field is left
        // out of the payload altogether.
        if (value.endpoint.isPresent) writer.ushort.write(0x1u, value.endpoint.getOrNull())
        if (value.label.isPresent) writer.string.write(0x2u, value.label.getOrNull())
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * The three topology lists are nullable; the five global attributes are not.
   */
  interface Attributes : ClusterStruct {
    val availableEndpoints: List<UShort>?
    val activeEndpoints: List<UShort>?
    val electricalCircuitNodes: List<CircuitNodeStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PowerTopology.Attribute.structDescriptor

    /**
     * Null comes back both for an unknown tag and for a topology list that is null, so a null
     * result does not tell the two apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> availableEndpoints
        0x1u -> activeEndpoints
        0x2u -> electricalCircuitNodes
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Removes the wrapper under id before any field is read, mirroring the wrapPayload(id)
        // call that starts write.
        reader.unwrapPayload(id)
        // Tag 0x2 is mapped to CircuitNodeStruct.Adapter so the payload reader can decode that
        // list's elements as structs.
        val clusterPayload = reader.readPayload(mapOf(0x2u to CircuitNodeStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A list counts only when it is present and non-null. For example, availableEndpoints [1,
        // 2], activeEndpoints null and no electricalCircuitNodes give attributeList 0x0, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd. A missing list and a null list both read back as null.
        val availableEndpoints: List<UShort>? = clusterPayload.ushort.getOptionalNullableList(0x0u, "AvailableEndpoints").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val activeEndpoints: List<UShort>? = clusterPayload.ushort.getOptionalNullableList(0x1u, "ActiveEndpoints").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The struct reader gets CircuitNodeStruct.Adapter plus a lambda building a default
        // CircuitNodeStruct; the same present-and-non-null rule decides whether 0x2 is listed.
        val electricalCircuitNodes: List<CircuitNodeStruct>? = clusterPayload.struct(CircuitNodeStruct.Adapter) { CircuitNodeStruct() }.getOptionalNullableList(0x2u, "ElectricalCircuitNodes").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Global attributes are read with get and getList, not the optional forms, and their tags
        // are always recorded.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is recorded even though no attributeList is read from the payload; whatever list
        // the device sent is replaced by the rebuilt one.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(availableEndpoints, activeEndpoints, electricalCircuitNodes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, every list is written, null ones included. With it
        // on, only lists whose tag is in attributeList go out, so a snapshot read from a payload
        // without electricalCircuitNodes writes no 0x2 field.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ushort.writeList(0x0u, value.availableEndpoints)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ushort.writeList(0x1u, value.activeEndpoints)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(CircuitNodeStruct.Adapter).writeList(0x2u, value.electricalCircuitNodes)
        }
        // Global attributes are always written, with attributeList written exactly as held.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults give null lists, empty command lists, no feature flags and clusterRevision 0, yet
   * attributeList names all eight tags. A strict write of a default instance therefore writes all
   * three lists as null.
   */
  open class AttributesImpl(
    override val availableEndpoints: List<UShort>? = null,
    override val activeEndpoints: List<UShort>? = null,
    override val electricalCircuitNodes: List<CircuitNodeStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the values of any Attributes implementation; MutableAttributes is built on this
     * constructor.
     */
    constructor(other: Attributes) : this(other.availableEndpoints, other.activeEndpoints, other.electricalCircuitNodes, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is copied as is unless it is passed too. For example, copy(activeEndpoints =
     * listOf(1u)) on a snapshot whose list lacks 0x1 still lacks it, and a strict write then omits
     * the new list.
     */
    fun copy(
      availableEndpoints: List<UShort>? = this.availableEndpoints,
      activeEndpoints: List<UShort>? = this.activeEndpoints,
      electricalCircuitNodes: List<CircuitNodeStruct>? = this.electricalCircuitNodes,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(availableEndpoints, activeEndpoints, electricalCircuitNodes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all eight values,
     * attributeList included.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (availableEndpoints != other.availableEndpoints) return false
      if (activeEndpoints != other.activeEndpoints) return false
      if (electricalCircuitNodes != other.electricalCircuitNodes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight values that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(availableEndpoints, activeEndpoints, electricalCircuitNodes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "PowerTopology(availableEndpoints=$availableEndpoints, activeEndpoints=$activeEndpoints, electricalCircuitNodes=$electricalCircuitNodes, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Starts as a copy of the given snapshot; only electricalCircuitNodes can be reassigned, and the
   * other values stay as copied.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null means nothing has been assigned yet; this field is the only state the adapter's write
     * looks at.
     */
    internal var _electricalCircuitNodes: List<CircuitNodeStruct>? = null
    /**
     * Falls back to the copied value while nothing is assigned. Assigning null therefore reads
     * back the copied list, not null, and write then sends nothing for 0x2.
     */
    override var electricalCircuitNodes: List<CircuitNodeStruct>?
      get() = _electricalCircuitNodes ?: super.electricalCircuitNodes
      set(value) {
        _electricalCircuitNodes = value
      }

    /**
     * Only another MutableAttributes can be equal. Values are compared through the inherited
     * equals, which reads the overridden getter, so an assigned list counts.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * The inherited hash also reads the overridden getter, so an assignment changes the hash.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "PowerTopology.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full snapshot through Attributes.Adapter and wraps it with nothing assigned, so
       * writing it straight back sends nothing after the wrapper.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Unlike Attributes.Adapter.write, neither strictOperationValidation nor attributeList is
        // consulted. The wrapper under id is written first, then 0x2 only if it was assigned.
        writer.wrapPayload(id)
        value._electricalCircuitNodes?.let { writer.struct(CircuitNodeStruct.Adapter).writeList(0x2u, it) }
      }
    }
  }
}
