/*
 * Holds the LaundryDryerControls data model and codecs: the cluster id, the dryness level enum, a
 * feature bitmap with no flags, the attribute set and a mutable attribute set for updates.
 * Attributes.Adapter reads every field under the cluster id and rebuilds the attribute list from
 * which optional attributes were present. It writes the fields back, skipping unlisted optional
 * ones under strict validation. MutableAttributes wraps an attribute set, overlays a pending
 * selected dryness level, and writes only that pending value.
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

/** Data model of the Matter cluster LaundryDryerControls (0x004a): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object LaundryDryerControlsTrait {
  val id: ClusterId = ClusterId(0x4au, "LaundryDryerControls")

  /**
   * The four levels use wire values 0 to 3. traitId and typeName default to this cluster and this
   * enum's name.
   */
  enum class DrynessLevelEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x4au).traitId,
    override val typeName: String = "DrynessLevelEnum",
  ) : ClusterEnum {
    Low(0x0UL),
    Normal(0x1UL),
    Extra(0x2UL),
    Max(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DrynessLevelEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * This adapter is used both for the list at tag 0x0 and for the single value at tag 0x1.
       */
      val adapter: EnumAdapter<DrynessLevelEnum> = EnumAdapter(values())
    }
  }

  /**
   * This bitmap defines no flags. toRaw is always 0, every instance equals every other and hashes
   * to 0, and the adapter's toRuntime ignores the raw bits.
   */
  class Feature : ClusterBitmap(ClusterId(0x4au).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // This returns a freshly created MutableBitmap with nothing set, so the feature map is
          // always written with no bits set.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  interface Attributes : ClusterStruct {
    val supportedDrynessLevels: List<DrynessLevelEnum>?
    val selectedDrynessLevel: DrynessLevelEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = LaundryDryerControls.Attribute.structDescriptor

    /**
     * Because two attributes are nullable, null here is ambiguous. It can mean tag 0x0 or 0x1
     * holding null as well as an unknown tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> supportedDrynessLevels
        0x1u -> selectedDrynessLevel
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // Tag 0x0 is listed only when it is present with a non-null list. A null list leaves it
        // out, unlike tag 0x1 below.
        val supportedDrynessLevels: List<DrynessLevelEnum>? = clusterPayload.enum(DrynessLevelEnum.adapter).getOptionalNullableList(0x0u, "SupportedDrynessLevels").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Tag 0x1 is listed whenever present, even as null. For example, a payload with 0x1 null
        // and no 0x0 yields the list [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] and a null
        // selected level.
        val selectedDrynessLevel: DrynessLevelEnum? = clusterPayload.enum(DrynessLevelEnum.adapter).getOptionalNullable(0x1u, "SelectedDrynessLevel").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is listed without being read. The payload's own attribute list is ignored in
        // favour of the one built here.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(supportedDrynessLevels, selectedDrynessLevel, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * The writes follow tag order, matching read.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation, the optional attributes are written only if attributeList names
        // them. Without it, they are always written, null values included.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(DrynessLevelEnum.adapter).writeList(0x0u, value.supportedDrynessLevels)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(DrynessLevelEnum.adapter).write(0x1u, value.selectedDrynessLevel)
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
   * The defaults list all seven tags even though both optional values default to null.
   */
  open class AttributesImpl(
    override val supportedDrynessLevels: List<DrynessLevelEnum>? = null,
    override val selectedDrynessLevel: DrynessLevelEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    constructor(other: Attributes) : this(other.supportedDrynessLevels, other.selectedDrynessLevel, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      supportedDrynessLevels: List<DrynessLevelEnum>? = this.supportedDrynessLevels,
      selectedDrynessLevel: DrynessLevelEnum? = this.selectedDrynessLevel,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedDrynessLevels, selectedDrynessLevel, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * This accepts any Attributes implementation and compares all seven fields through their
     * getters. A MutableAttributes with a pending value is therefore compared by that value.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (supportedDrynessLevels != other.supportedDrynessLevels) return false
      if (selectedDrynessLevel != other.selectedDrynessLevel) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * This hashes the same seven fields as equals, through the same getters.
     */
    override fun hashCode(): Int = listOf<Any?>(supportedDrynessLevels, selectedDrynessLevel, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "LaundryDryerControls(supportedDrynessLevels=$supportedDrynessLevels, selectedDrynessLevel=$selectedDrynessLevel, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * MutableAttributes is built from any Attributes. Only selectedDrynessLevel can be changed, and
   * every other field stays as copied.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * This is the pending value, and null means nothing was set. Adapter.write also uses it to
     * decide whether to send tag 0x1.
     */
    internal var _selectedDrynessLevel: DrynessLevelEnum? = null
    /**
     * The getter falls back to the copied value while nothing is pending. Assigning null therefore
     * returns the getter to the copied value rather than to null. For example, copied Normal, then
     * set Max, then set null reads Normal again.
     */
    override var selectedDrynessLevel: DrynessLevelEnum?
      get() = _selectedDrynessLevel ?: super.selectedDrynessLevel
      set(value) {
        _selectedDrynessLevel = value
      }

    /**
     * The other side must also be MutableAttributes. The fields are then compared through their
     * getters, which include the pending level.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "LaundryDryerControls.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * This reads the full attribute set and wraps it, so a new instance has nothing pending.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // This wraps under the cluster id like the full writer. With nothing pending, only the
        // wrapper is written, and no attribute list or global attribute is sent.
        writer.wrapPayload(id)
        value._selectedDrynessLevel?.let { writer.enum(DrynessLevelEnum.adapter).write(0x1u, it) }
      }
    }
  }
}
