/*
 * Models one cluster's data and converts it to and from tagged payloads: a Feature bitmap, the
 * field-less SecurityIncidentDetail struct, the cluster's attribute set and its one event,
 * SecurityIncidentDetected. The attribute and event adapters each pair a read that unwraps the
 * payload by an id and takes values by numeric tag with a write that wraps by the same id and
 * emits the same tags, so the two sides must change together. Descriptors and getFieldValueById
 * expose those tags for generic access by number. Attributes made in code come from
 * AttributesImpl, and the event decodes into SecurityIncidentDetectedImpl.
 */
package com.google.home.google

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
 * Data model of the Google trait AdvancedPerceptionDetection (0x6006fe00). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object AdvancedPerceptionDetectionTrait {
  /**
   * Cluster id used by the attribute adapter to unwrap and wrap, and by the event id, which scopes
   * it with event number 0x0.
   */
  val id: ClusterId = ClusterId(0x6006fe00u, "AdvancedPerceptionDetection")

  /**
   * Feature holds no bits: toRaw is always 0, every instance equals every other and all hash to 0,
   * so featureMap can only ever hold this one empty value.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe00u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * toRuntime ignores the Bitmap it is given, so bits set in a payload's featureMap are
       * dropped on read, and toRaw always hands the writer a new empty MutableBitmap.
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      /**
       * With an empty values map, generic code that lists the bitmap's named bits finds none.
       */
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class SecurityIncidentDetail(
  ) : ClusterStruct {
    /**
     * StructFields has no entries, so structDescriptor's fields map is empty and no tag resolves
     * to a Field.
     */
    enum class StructFields(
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

    /**
     * With no fields, the when has only its else branch, so every tag, 0x0 included, returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every SecurityIncidentDetail equals every other, and hashCode is that of an empty list, one
     * constant for all instances, which keeps it consistent with equals.
     */
    override fun equals(other: Any?): Boolean =
      other is SecurityIncidentDetail

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "SecurityIncidentDetail()"

    companion object Adapter : StructAdapter<SecurityIncidentDetail> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the map it is given and always returns a new empty instance.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SecurityIncidentDetail()
        }

      /**
       * Takes the nested payload from the reader but uses nothing from it; unlike the attribute
       * and event adapters it unwraps no id, and it is the adapter the event read passes for tag
       * 0x4.
       */
      override fun read(reader: ClusterPayloadReader): SecurityIncidentDetail {
        val clusterPayload = reader.readPayload()
        return SecurityIncidentDetail(
        )
      }

      /**
       * Emits no fields, so the elements of a detections list carry none of their own.
       */
      override fun write(writer: ClusterPayloadWriter, value: SecurityIncidentDetail) {
      }
    }
  }

  /**
   * Five non-null cluster-wide attributes; descriptor is the one
   * AdvancedPerceptionDetection.Attribute supplies.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AdvancedPerceptionDetection.Attribute.structDescriptor

    /**
     * Maps the five tags to their properties, e.g. 0xfffcu gives featureMap; 0xfffa and any other
     * tag give null.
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
      /**
       * Unwrapping by the cluster id comes before readPayload, mirroring write, which wraps before
       * writing any tag.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each attribute is read with get or getList and no presence test, so every tag joins
        // attributeList unconditionally: the result is always [0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd], the same list AttributesImpl uses by default.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added though no attribute list is read from the payload, so any list sent
        // under that tag is replaced by the rebuilt one.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes all five attributes unconditionally in tag order after wrapping with the cluster
       * id; attributeList goes out as given, though read rebuilds it.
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
   * Defaults give empty command lists, an attributeList naming all five tags, the empty Feature
   * and revision 0, which equals what read returns for a payload with empty lists and revision 0.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each property of any Attributes implementation as is, giving access to copy.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Named arguments replace only what they name: copy(clusterRevision = 2u) keeps the other four
     * properties.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares all five
     * properties; hashCode hashes the same five, so equal values hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The prefix is the cluster name, not the class name.
     */
    override fun toString(): String =
      "AdvancedPerceptionDetection(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * All five event fields are nullable; tags 0x0 to 0x4 are the ones the event adapter reads and
   * writes.
   */
  interface SecurityIncidentDetected : ClusterStruct {
    val hgsDeviceId: String?
    val startTimeMillis: Long?
    val endTimeMillis: Long?
    val eventSessionId: String?
    val detections: List<SecurityIncidentDetail>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AdvancedPerceptionDetection.SecurityIncidentDetectedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> hgsDeviceId
        0x1u -> startTimeMillis
        0x2u -> endTimeMillis
        0x3u -> eventSessionId
        0x4u -> detections
        else -> null
      }
  }

  /**
   * Every field defaults to null, and equals accepts any SecurityIncidentDetected with equal
   * fields.
   */
  class SecurityIncidentDetectedImpl(
    override val hgsDeviceId: String? = null,
    override val startTimeMillis: Long? = null,
    override val endTimeMillis: Long? = null,
    override val eventSessionId: String? = null,
    override val detections: List<SecurityIncidentDetail>? = null,
  ) : SecurityIncidentDetected {
    override fun equals(other: Any?): Boolean =
      other is SecurityIncidentDetected && hgsDeviceId == other.hgsDeviceId && startTimeMillis == other.startTimeMillis && endTimeMillis == other.endTimeMillis && eventSessionId == other.eventSessionId && detections == other.detections

    override fun hashCode(): Int = listOf<Any?>(hgsDeviceId, startTimeMillis, endTimeMillis, eventSessionId, detections).hashCode()

    override fun toString(): String = "SecurityIncidentDetected(hgsDeviceId=$hgsDeviceId, startTimeMillis=$startTimeMillis, endTimeMillis=$endTimeMillis, eventSessionId=$eventSessionId, detections=$detections)"

    companion object Adapter : StructAdapter<SecurityIncidentDetected> {
      /**
       * Event id: the cluster id scoped with event number 0x0; read unwraps and write wraps with
       * it.
       */
      val id: ScopedEventId = ScopedEventId(AdvancedPerceptionDetectionTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): SecurityIncidentDetected {
        reader.unwrapPayload(id)
        // readPayload is given SecurityIncidentDetail.Adapter for tag 0x4, the tag of the
        // detections list of nested structs.
        val clusterPayload = reader.readPayload(mapOf(0x4u to SecurityIncidentDetail.Adapter))
        // Scalar fields use getNullable; detections uses getNullableList through the detail
        // adapter, with a lambda building an empty SecurityIncidentDetail.
        return SecurityIncidentDetectedImpl(
          hgsDeviceId = clusterPayload.string.getNullable(0x0u, "HgsDeviceId"),
          startTimeMillis = clusterPayload.long.getNullable(0x1u, "StartTimeMillis"),
          endTimeMillis = clusterPayload.long.getNullable(0x2u, "EndTimeMillis"),
          eventSessionId = clusterPayload.string.getNullable(0x3u, "EventSessionId"),
          detections = clusterPayload.struct(SecurityIncidentDetail.Adapter) { SecurityIncidentDetail() }.getNullableList(0x4u, "Detections"),
        )
      }

      /**
       * Writes all five tags, null values included, with the detections list going through the
       * detail adapter, whose write emits no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: SecurityIncidentDetected) {
        writer.wrapPayload(id)
        writer.string.write(0x0u, value.hgsDeviceId)
        writer.long.write(0x1u, value.startTimeMillis)
        writer.long.write(0x2u, value.endTimeMillis)
        writer.string.write(0x3u, value.eventSessionId)
        writer.struct(SecurityIncidentDetail.Adapter).writeList(0x4u, value.detections)
      }
    }
  }
}
