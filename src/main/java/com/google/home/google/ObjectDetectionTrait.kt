/*
 * Defines the wire model for the ObjectDetection cluster: a feature bitmap of detection kinds, the
 * global attributes with their payload adapter, the ObjectDetected event payload and two structs
 * with no fields. The ObjectDetected adapter unwraps under its ScopedEventId, then reads the
 * priority, the timestamp and a nested Objects struct, which has no fields of its own. The
 * attribute adapter unwraps under the cluster id and rebuilds attributeList instead of reading it.
 * Writers wrap first and then emit fields in tag order, mirroring the readers.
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
 * Data model of the Google trait ObjectDetection (0x6006fe47). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 * Structs with no known fields are written without fields, and enums with no known
 * entries hold only UnknownValue.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ObjectDetectionTrait {
  /**
   * Cluster id that wraps the attribute payload and scopes the event id.
   */
  val id: ClusterId = ClusterId(0x6006fe47u, "ObjectDetection")

  /**
   * Each flag owns one bit: face 0x1, person 0x2, package 0x4, animal 0x8 and vehicle 0x10. As a
   * data class, equality and hashing compare all five flags.
   */
  data class ObjectDetectionFeature(
    val faceDetection: Boolean = false,
    val personDetection: Boolean = false,
    val packageDetection: Boolean = false,
    val animalDetection: Boolean = false,
    val vehicleDetection: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6006fe47u).traitId, "Feature") {
    // Goes through the adapter, so the raw value follows its masks. With person and vehicle set,
    // bits 0x2 and 0x10 are set, together 0x12.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<ObjectDetectionFeature> =
        object : BitmapAdapter<ObjectDetectionFeature> {
          // Writes every flag, false ones included, so each mask is set or cleared explicitly.
          override fun toRaw(value: ObjectDetectionFeature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.faceDetection)
              set(0x2uL, value.personDetection)
              set(0x4uL, value.packageDetection)
              set(0x8uL, value.animalDetection)
              set(0x10uL, value.vehicleDetection)
            }

          // Argument order must match the properties: face, person, package, animal, vehicle. Bits
          // outside these five masks are dropped.
          override fun toRuntime(value: Bitmap): ObjectDetectionFeature =
            ObjectDetectionFeature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names each mask, in the same order the adapter uses.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("FaceDetection"), 0x2uL to EnumEntry("PersonDetection"), 0x4uL to EnumEntry("PackageDetection"), 0x8uL to EnumEntry("AnimalDetection"), 0x10uL to EnumEntry("VehicleDetection"))
        }
    }
  }

  /**
   * Has no known fields, so every Objects is equal to every other and hashes as an empty list.
   */
  class Objects(
  ) : ClusterStruct {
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is Objects

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Objects()"

    companion object Adapter : StructAdapter<Objects> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Objects()
        }

      /**
       * There is no unwrap here, because this struct is read as field 0x2u inside ObjectDetected,
       * whose adapter unwraps the outer payload. The result does not depend on what the payload
       * holds.
       */
      override fun read(reader: ClusterPayloadReader): Objects {
        val clusterPayload = reader.readPayload()
        return Objects(
        )
      }

      /**
       * Writes nothing, so an objects field goes out with no content.
       */
      override fun write(writer: ClusterPayloadWriter, value: Objects) {
      }
    }
  }

  /**
   * The same five global attributes as other clusters, except that featureMap is the five-flag
   * ObjectDetectionFeature.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: ObjectDetectionFeature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ObjectDetection.Attribute.structDescriptor

    /**
     * Any other tag, such as 0x0u, returns null.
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
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList's own tag is added without reading the list, so the result is always the
        // five tags in order.
        attributeList.add(0xfffbu)
        // Decoded through ObjectDetectionFeature.adapter; for example, raw 0x3 yields
        // faceDetection and personDetection set to true.
        val featureMap: ObjectDetectionFeature = clusterPayload.bitmap(ObjectDetectionFeature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes attributeList as held, and writes featureMap through the same adapter that reads
       * it.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(ObjectDetectionFeature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults mean no features and revision 0, and attributeList holds the five tags that
   * Adapter.read builds.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: ObjectDetectionFeature = ObjectDetectionFeature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: ObjectDetectionFeature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Any Attributes whose fields are equal counts as equal, including other implementations.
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

    override fun toString(): String =
      "ObjectDetection(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Event payload view. Tags 0x0u, 0x1u and 0x2u match EventFields and the adapter below.
   */
  interface ObjectDetected : ClusterStruct {
    val priority: Int?
    val detectionTimestampMillis: Long?
    val objects: Objects?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ObjectDetection.ObjectDetectedEvent.EventFields.structDescriptor

    /**
     * Any other tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> detectionTimestampMillis
        0x2u -> objects
        else -> null
      }
  }

  /**
   * All fields default to null, so ObjectDetectedImpl() is an empty event payload.
   */
  class ObjectDetectedImpl(
    override val priority: Int? = null,
    override val detectionTimestampMillis: Long? = null,
    override val objects: Objects? = null,
  ) : ObjectDetected {
    /**
     * Compares against any ObjectDetected, so an ObjectDetectedImpl equals an ObjectDetectedEvent
     * whose data has the same fields.
     */
    override fun equals(other: Any?): Boolean =
      other is ObjectDetected && priority == other.priority && detectionTimestampMillis == other.detectionTimestampMillis && objects == other.objects

    override fun hashCode(): Int = listOf<Any?>(priority, detectionTimestampMillis, objects).hashCode()

    override fun toString(): String = "ObjectDetected(priority=$priority, detectionTimestampMillis=$detectionTimestampMillis, objects=$objects)"

    companion object Adapter : StructAdapter<ObjectDetected> {
      /**
       * Event 0x0u within the cluster; ObjectDetectedEvent reports the string form of this id as
       * its eventId.
       */
      val id: ScopedEventId = ScopedEventId(ObjectDetectionTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): ObjectDetected {
        reader.unwrapPayload(id)
        // The map tells the reader to decode tag 0x2u with Objects.Adapter, the same adapter used
        // for the objects field below.
        val clusterPayload = reader.readPayload(mapOf(0x2u to Objects.Adapter))
        return ObjectDetectedImpl(
          priority = clusterPayload.int.getNullable(0x0u, "Priority"),
          detectionTimestampMillis = clusterPayload.long.getNullable(0x1u, "DetectionTimestampMillis"),
          objects = clusterPayload.struct(Objects.Adapter) { Objects() }.getNullable(0x2u, "Objects"),
        )
      }

      /**
       * Mirrors read: wraps under the event id, then writes tags 0x0u to 0x2u, nulls included,
       * with objects going through Objects.Adapter.
       */
      override fun write(writer: ClusterPayloadWriter, value: ObjectDetected) {
        writer.wrapPayload(id)
        writer.int.write(0x0u, value.priority)
        writer.long.write(0x1u, value.detectionTimestampMillis)
        writer.struct(Objects.Adapter).write(0x2u, value.objects)
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Object(
  ) : ClusterStruct {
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every Object equals every other, consistent with the constant empty-list hash.
     */
    override fun equals(other: Any?): Boolean =
      other is Object

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Object()"

    companion object Adapter : StructAdapter<Object> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Object()
        }

      /**
       * Reads the payload but returns Object() whatever the payload holds.
       */
      override fun read(reader: ClusterPayloadReader): Object {
        val clusterPayload = reader.readPayload()
        return Object(
        )
      }

      /**
       * Writes nothing, so an Object goes out empty.
       */
      override fun write(writer: ClusterPayloadWriter, value: Object) {
      }
    }
  }
}
