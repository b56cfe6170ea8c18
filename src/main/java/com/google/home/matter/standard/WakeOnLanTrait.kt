/*
 * Describes the WakeOnLan cluster (0x503) attributes and converts them to and from cluster
 * payloads. The Attributes interface exposes each field both as a property and by its numeric tag.
 * Its Adapter reads a payload into an AttributesImpl and writes any Attributes back out. While
 * reading, the Adapter rebuilds attributeList from the tags it actually found, and when writing
 * under strict validation it uses that list to decide whether the two optional fields are emitted.
 * Feature is a bitmap with no named bits, and the object's id frames every payload the Adapter
 * reads or writes.
 */
package com.google.home.matter.standard

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumEntry
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload

public object WakeOnLanTrait {
  public interface Attributes : ClusterStruct {
    public val macAddress: String?

    public val linkLocalAddress: ByteArray?

    public val generatedCommandList: List<UInt>

    public val acceptedCommandList: List<UInt>

    public val attributeList: List<UInt>

    public val featureMap: Feature

    public val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WakeOnLan.Attribute.structDescriptor

    /**
     * Returns the property whose tag matches, so generic code can walk fields through the
     * descriptor; an unknown tag yields null, the same result as an optional field that holds
     * null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        WakeOnLan.Attribute.macAddress.tag -> macAddress
        WakeOnLan.Attribute.linkLocalAddress.tag -> linkLocalAddress
        WakeOnLan.Attribute.generatedCommandList.tag -> generatedCommandList
        WakeOnLan.Attribute.acceptedCommandList.tag -> acceptedCommandList
        WakeOnLan.Attribute.attributeList.tag -> attributeList
        WakeOnLan.Attribute.featureMap.tag -> featureMap
        WakeOnLan.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }

    public companion object {
      public val adapter: Adapter = Adapter
    }

    public object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Frames the read with this cluster's id (0x503), matching the wrapPayload call in write,
        // so a payload written here is read back under the same id.
        reader.unwrapPayload(id)
        val readVal = reader.readPayload()
        // Collects the IDs of the attributes present in the payload.
        val readAttrs = mutableListOf<UInt>()
        // Both an absent tag and an explicit null give null here and leave 0x0 out of readAttrs,
        // so attributeList names an optional attribute only when it carries a value.
        val macAddressVal = readVal.string.getOptionalNullable(0x0U, "MacAddress")
        val macAddress: String? = if (macAddressVal.isPresent && macAddressVal.value != null) {
          readAttrs.add(0x0U)
          macAddressVal.orNull
        } else null
        val linkLocalAddressVal = readVal.bytearray.getOptionalNullable(0x1U, "LinkLocalAddress")
        // Same rule as MacAddress; for example, a payload with MacAddress set and LinkLocalAddress
        // missing ends with attributeList [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val linkLocalAddress: ByteArray? = if (linkLocalAddressVal.isPresent && linkLocalAddressVal.value != null) {
          readAttrs.add(0x1U)
          linkLocalAddressVal.orNull
        } else null
        // Required attributes are read with plain get or getList and are always recorded in
        // readAttrs; only the two optional fields can be left out.
        val generatedCommandList: List<UInt> = readVal.uint.getList(0xfff8U, "GeneratedCommandList")
        readAttrs.add(0xfff8U)
        val acceptedCommandList: List<UInt> = readVal.uint.getList(0xfff9U, "AcceptedCommandList")
        readAttrs.add(0xfff9U)
        // AttributeList (0xfffb) is never read from the payload; it is always recorded and then
        // rebuilt from readAttrs, so the resulting list reflects what was decoded rather than what
        // the sender claimed.
        readAttrs.add(0xfffbU)
        val featureMap: Feature = readVal.bitmap(Feature.adapter).get(0xfffcU, "FeatureMap")
        readAttrs.add(0xfffcU)
        val clusterRevision: UShort = readVal.ushort.get(0xfffdU, "ClusterRevision")
        readAttrs.add(0xfffdU)
        return AttributesImpl(
          macAddress = macAddress,
          linkLocalAddress = linkLocalAddress,
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = readAttrs,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation an optional field is written only if its tag is in
        // attributeList; otherwise it is always written, even when its value is null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0U)) {
          writer.string.write(0x0U, value.macAddress)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1U)) {
          writer.bytearray.write(0x1U, value.linkLocalAddress)
        }
        writer.uint.writeList(0xfff8U, value.generatedCommandList)
        writer.uint.writeList(0xfff9U, value.acceptedCommandList)
        // Writes whatever list the value holds, so a value produced by read round-trips its
        // rebuilt list unchanged.
        writer.uint.writeList(0xfffbU, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcU, value.featureMap)
        writer.ushort.write(0xfffdU, value.clusterRevision)
      }
    }
  }

  /**
   * Every field has a default, and the default attributeList names all seven tags, so a default
   * instance written under strict validation still emits both optional fields, each as null.
   */
  public open class AttributesImpl(
    override val macAddress: String? = null,
    override val linkLocalAddress: ByteArray? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> =
      listOf(0x0U, 0x1U, 0xfff8U, 0xfff9U, 0xfffbU, 0xfffcU, 0xfffdU),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0.toUShort(),
  ) : Attributes {
    /**
     * Copies field references from any Attributes implementation; the ByteArray is assigned, not
     * cloned, so both instances share the same array.
     */
    public constructor(other: Attributes) : this(
      macAddress = other.macAddress,
      linkLocalAddress = other.linkLocalAddress,
      generatedCommandList = other.generatedCommandList,
      acceptedCommandList = other.acceptedCommandList,
      attributeList = other.attributeList,
      featureMap = other.featureMap,
      clusterRevision = other.clusterRevision,
    )

    /**
     * Each parameter defaults to the current value, so callers change only the fields they name;
     * like the copy constructor, it passes linkLocalAddress by reference.
     */
    public fun copy(
      macAddress: String? = this.macAddress,
      linkLocalAddress: ByteArray? = this.linkLocalAddress,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl =
      AttributesImpl(
        macAddress,
        linkLocalAddress,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (macAddress != other.macAddress) return false
      // Arrays compare by identity with !=, so contentEquals compares bytes instead; two null
      // arrays count as equal.
      if (!linkLocalAddress.contentEquals(other.linkLocalAddress)) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    override fun hashCode(): Int {
      var result = 1
      result = 31 * result + (macAddress?.hashCode() ?: 0)
      // Uses contentHashCode to stay consistent with the byte-wise comparison in equals.
      result = 31 * result + (linkLocalAddress?.contentHashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    /**
     * linkLocalAddress is interpolated with the array's own toString, so it prints an identity
     * form rather than its bytes.
     */
    override fun toString(): String =
      "WakeOnLan(macAddress=$macAddress, linkLocalAddress=$linkLocalAddress, " +
        "generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, " +
        "attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

    public companion object {
      public val adapter: Attributes.Adapter = Attributes.adapter
    }
  }

  /**
   * Bitmap for cluster 0x503 with no defined bits, so every Feature equals every other Feature,
   * shares one hash code, and has a raw value of 0.
   */
  public class Feature : ClusterBitmap(ClusterId(0x503U).traitId, "Feature") {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false
      return true
    }

    public override fun hashCode(): Int = 1.hashCode()

    public override fun toRaw(): ULong = 0UL

    override fun toString(): String = "Feature()"

    public companion object {
      public val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // The adapter ignores bit contents in both directions: toRaw always produces an empty
          // bitmap, and toRuntime drops any bits it receives.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      public val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"

          // An empty map means no bit positions carry names.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Kept private and exposed only through the id getter, which the Adapter uses to wrap and unwrap
   * payloads.
   */
  private val clusterId: ClusterId = ClusterId(0x503U, "WakeOnLan")

  public val id: ClusterId
    get() = clusterId
}
