/*
 * Defines how a camera event stream trait is turned into and out of cluster payloads: its cluster
 * id, an empty feature bitmap, the global attributes, nineteen event types and six struct classes
 * with no known fields. Each event pairs an interface with an Impl class. The interface answers
 * tag lookups and points at a descriptor held on CameraEventStream. The Impl's companion Adapter
 * reads and writes the event. An event's read calls unwrapPayload with its ScopedEventId before
 * readPayload, and its write calls wrapPayload with that same id before any field. Events that
 * carry data handle their nested CommonEventData, Face and Zone values through those structs' own
 * adapters, which do no wrapping.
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
 * Data model of the Google trait CameraEventStream (0x6006fe09). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object CameraEventStreamTrait {
  /**
   * Cluster identity that the rest of the object builds on. Attributes.Adapter wraps and unwraps
   * with it, and each event's ScopedEventId combines it with an event number. For example,
   * Motion's id is this cluster id with event 0x9u.
   */
  val id: ClusterId = ClusterId(0x6006fe09u, "CameraEventStream")

  /**
   * Feature map with no known bits. Every instance holds no state and is interchangeable with any
   * other, so a featureMap value says nothing beyond being present. The base class receives the
   * trait id of a fresh, unnamed ClusterId built from the same number as id.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe09u).traitId, "Feature") {
    // Returns 0uL for every instance, because there are no bits that could be set.
    override fun toRaw(): ULong = 0uL

    // Equality by type alone, consistent with toRaw returning the same value for every instance.
    override fun equals(other: Any?): Boolean = other is Feature

    // A constant hash keeps the equals/hashCode contract: since every Feature equals every other
    // Feature, all of them must hash alike.
    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * Bridge that Attributes.Adapter uses for the FeatureMap tag, 0xfffcu. Writing loses
       * nothing, since Feature has no bits. Reading ignores whatever bits the incoming Bitmap
       * holds.
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Returns an empty MutableBitmap whatever value is passed, matching toRaw's 0uL.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // The argument is never inspected, so a bitmap with any bits set still comes back as a
          // plain Feature().
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      /**
       * Descriptor for the experimental generic API, named to match toString's "Feature".
       */
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // An empty value table, so no bit position has a name; this agrees with toRaw and with
          // the adapter.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class CommonEventData(
  ) : ClusterStruct {
    /**
     * Field enum for the generic descriptor. The lone semicolon gives it zero entries, so
     * StructFields.entries is empty and structDescriptor.fields ends up with no keys.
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

    /**
     * Returns the companion's structDescriptor, so every CommonEventData instance shares one
     * descriptor object.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag reaches else and yields null, because there is no field to return.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Any CommonEventData equals any other. As a result, an event's commonEventData compares only
     * on whether it is null.
     */
    override fun equals(other: Any?): Boolean =
      other is CommonEventData

    /**
     * Hash of an empty list, which is 1 under the List hashCode contract. It is the same for every
     * instance and so consistent with equals.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "CommonEventData()"

    /**
     * Adapter for CommonEventData as a nested value. Every event with fields registers it with
     * readPayload under tag 0x0u and passes it to writer.struct for that tag. Unlike the event
     * adapters, it has no wrapPayload or unwrapPayload step.
     */
    companion object Adapter : StructAdapter<CommonEventData> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Built from the empty StructFields, so this map has no entries.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the fields map and returns a new empty instance, since no field could have
          // been set.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CommonEventData()
        }

      /**
       * Returns a new instance on every call. Because equals works by type, the result compares
       * equal to whatever CommonEventData was written.
       */
      override fun read(reader: ClusterPayloadReader): CommonEventData {
        val clusterPayload = reader.readPayload()
        return CommonEventData(
        )
      }

      /**
       * Empty body: there is no field to put on the writer.
       */
      override fun write(writer: ClusterPayloadWriter, value: CommonEventData) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class Face(
  ) : ClusterStruct {
    /**
     * Zero entries, as with CommonEventData, so Face's descriptor map is empty as well.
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

    /**
     * Shares the single structDescriptor held in the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Face has no fields, so every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Equality by type alone: a FamiliarFace's face field compares only on whether it is null.
     */
    override fun equals(other: Any?): Boolean =
      other is Face

    /**
     * Empty-list hash of 1 for every instance, consistent with type-only equality.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Face()"

    /**
     * In this file, FamiliarFace is the event that uses this adapter: tag 0x1u in its readPayload
     * map, and writer.struct for the same tag.
     */
    companion object Adapter : StructAdapter<Face> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // With no fields to take from the map, the result is a new Face().
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Face()
        }

      /**
       * Does no unwrapPayload step, unlike the event adapters, and returns a new Face.
       */
      override fun read(reader: ClusterPayloadReader): Face {
        val clusterPayload = reader.readPayload()
        return Face(
        )
      }

      /**
       * No fields exist, so nothing is written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Face) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class Zone(
  ) : ClusterStruct {
    /**
     * Zero entries, so Zone's descriptor map is empty.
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
     * No fields, so every tag falls through to null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Zones compare by type alone, so two zones lists are equal exactly when their sizes match and
     * both are non-null. For example, listOf(Zone(), Zone()) equals another listOf(Zone(), Zone())
     * but not listOf(Zone()).
     */
    override fun equals(other: Any?): Boolean =
      other is Zone

    /**
     * Every Zone hashes to 1, so a list of zones hashes only by its length.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Zone()"

    /**
     * Element adapter for every zones list in this file. Each event with fields registers it with
     * readPayload and passes it to writer.struct(...).writeList under that event's zones tag.
     */
    companion object Adapter : StructAdapter<Zone> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Zone()
        }

      /**
       * No unwrap step; like the other nested structs, it returns a new instance.
       */
      override fun read(reader: ClusterPayloadReader): Zone {
        val clusterPayload = reader.readPayload()
        return Zone(
        )
      }

      /**
       * No fields, so there is nothing to write.
       */
      override fun write(writer: ClusterPayloadWriter, value: Zone) {
      }
    }
  }

  /**
   * Read-only view of the global attributes of the cluster. AttributesImpl holds the values, and
   * the companion Adapter converts to and from a payload using the tags in getFieldValueById.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    /**
     * Always a Feature with no bits, because Feature holds no state.
     */
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * The descriptor lives on CameraEventStream.Attribute, so every Attributes implementation
     * shares it.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.Attribute.structDescriptor

    /**
     * Maps the global attribute ids to their properties. For example, getFieldValueById(0xfffcu)
     * returns featureMap. Tag 0xfffau, like any other tag not listed, returns null.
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

    /**
     * Adapter for the whole attribute set. read and write use the same five tags in the same
     * ascending order.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Uses the same cluster id as the wrapPayload call in write, so output from write is
        // opened with a matching id.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each add follows the matching read, so the rebuilt list lists the attributes in tag
        // order.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffbu is added without a read, so whatever the payload holds under AttributeList
        // never reaches the result. When every read succeeds, the list is [0xfff8u, 0xfff9u,
        // 0xfffbu, 0xfffcu, 0xfffdu], which equals AttributesImpl's default.
        attributeList.add(0xfffbu)
        // Feature.adapter turns the stored bitmap into a Feature and drops any bits it holds.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        // ClusterRevision is read as an unsigned 16-bit value, 0 to 65535.
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Argument order matches AttributesImpl's primary constructor.
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes attributeList as the value holds it, yet read rebuilds that list. A round trip
       * therefore keeps attributeList unchanged only when it already held the five standard ids in
       * tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Same cluster id that read passes to unwrapPayload.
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
   * Open value holder for Attributes. Its attributeList default equals what
   * Attributes.Adapter.read builds. The command lists default to empty and clusterRevision
   * defaults to 0.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies any Attributes implementation, reading its five properties in constructor order.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value. For example, copy(clusterRevision = 2u)
     * returns a new instance that differs only in revision.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not just AttributesImpl, and compares the five properties in
     * declaration order. The identity check settles self-comparison early.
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

    /**
     * Feeds the five values through List.hashCode, so instances that are equal under equals hash
     * alike.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The text starts with CameraEventStream, not AttributesImpl.
     */
    override fun toString(): String =
      "CameraEventStream(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Animal event, number 0x0u. It uses the same tag layout as the other events with fields: 0x0u
   * for commonEventData and 0x1u for zones.
   */
  interface Animal : ClusterStruct {
    val commonEventData: CommonEventData?
    val zones: List<Zone>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.AnimalEvent.EventFields.structDescriptor

    /**
     * Generic lookup by tag; any tag other than 0x0u or 0x1u returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> commonEventData
        0x1u -> zones
        else -> null
      }
  }

  /**
   * Immutable holder whose fields both default to null, so AnimalImpl() is an event with no data.
   */
  class AnimalImpl(
    override val commonEventData: CommonEventData? = null,
    override val zones: List<Zone>? = null,
  ) : Animal {
    /**
     * Accepts any Animal. Because nested structs compare by type, the check reduces to whether
     * commonEventData is null plus the null-ness and length of zones.
     */
    override fun equals(other: Any?): Boolean =
      other is Animal && commonEventData == other.commonEventData && zones == other.zones

    /**
     * Hashes the pair as a list. A non-null commonEventData contributes 1, and zones contributes a
     * value that depends only on its length.
     */
    override fun hashCode(): Int = listOf<Any?>(commonEventData, zones).hashCode()

    override fun toString(): String = "Animal(commonEventData=$commonEventData, zones=$zones)"

    companion object Adapter : StructAdapter<Animal> {
      /**
       * Event id combining the cluster id with event 0x0u. read unwraps with it and write wraps
       * with it.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): Animal {
        // Same id that write passes to wrapPayload.
        reader.unwrapPayload(id)
        // Registers an adapter for each struct-valued tag. These are the same tag and adapter
        // pairs that the struct(...) calls below read with.
        val clusterPayload = reader.readPayload(mapOf(0x0u to CommonEventData.Adapter, 0x1u to Zone.Adapter))
        return AnimalImpl(
          commonEventData = clusterPayload.struct(CommonEventData.Adapter) { CommonEventData() }.getNullable(0x0u, "CommonEventData"),
          zones = clusterPayload.struct(Zone.Adapter) { Zone() }.getNullableList(0x1u, "Zones"),
        )
      }

      /**
       * Writes both nullable fields; zones goes through writeList so that each element uses
       * Zone.Adapter.
       */
      override fun write(writer: ClusterPayloadWriter, value: Animal) {
        writer.wrapPayload(id)
        writer.struct(CommonEventData.Adapter).write(0x0u, value.commonEventData)
        writer.struct(Zone.Adapter).writeList(0x1u, value.zones)
      }
    }
  }

  /**
   * Captions event, number 0x1u, with no fields. Its read and write consist of the id wrap or
   * unwrap, plus readPayload on the read side.
   */
  interface Captions : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.CaptionsEvent.EventFields.structDescriptor

    /**
     * No fields, so every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class CaptionsImpl(
  ) : Captions {
    /**
     * Any Captions equals any other, because there is nothing else to compare.
     */
    override fun equals(other: Any?): Boolean =
      other is Captions

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "Captions()"

    companion object Adapter : StructAdapter<Captions> {
      /**
       * Event number 0x1u. Changing it would make this adapter disagree with payloads that carry
       * the current number.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): Captions {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return CaptionsImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Captions) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * CoAlarm event, number 0x2u, with no fields.
   */
  interface CoAlarm : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.CoAlarmEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * No-field holder, so every instance is equal to every other and hashes to 1.
   */
  class CoAlarmImpl(
  ) : CoAlarm {
    override fun equals(other: Any?): Boolean =
      other is CoAlarm

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "CoAlarm()"

    companion object Adapter : StructAdapter<CoAlarm> {
      /**
       * Event number 0x2u, used by both unwrapPayload in read and wrapPayload in write.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): CoAlarm {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return CoAlarmImpl(
        )
      }

      /**
       * Only the wrapper is written, because the event has no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: CoAlarm) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * DogBark event, number 0x3u, with no fields.
   */
  interface DogBark : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.DogBarkEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class DogBarkImpl(
  ) : DogBark {
    /**
     * Type-only equality against any DogBark.
     */
    override fun equals(other: Any?): Boolean =
      other is DogBark

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "DogBark()"

    companion object Adapter : StructAdapter<DogBark> {
      /**
       * Event number 0x3u.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x3u)

      override fun read(reader: ClusterPayloadReader): DogBark {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return DogBarkImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: DogBark) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Doorbell event, number 0x4u, with no fields.
   */
  interface Doorbell : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.DoorbellEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class DoorbellImpl(
  ) : Doorbell {
    /**
     * Type-only equality against any Doorbell.
     */
    override fun equals(other: Any?): Boolean =
      other is Doorbell

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "Doorbell()"

    companion object Adapter : StructAdapter<Doorbell> {
      /**
       * Event number 0x4u.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x4u)

      override fun read(reader: ClusterPayloadReader): Doorbell {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return DoorbellImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Doorbell) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * FamiliarFace event, number 0x5u. It is the one event here with three fields, so the zones tag
   * moves to 0x2u and face takes 0x1u.
   */
  interface FamiliarFace : ClusterStruct {
    val commonEventData: CommonEventData?
    val face: Face?
    val zones: List<Zone>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.FamiliarFaceEvent.EventFields.structDescriptor

    /**
     * Tags 0x0u, 0x1u and 0x2u map to the three fields; any other tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> commonEventData
        0x1u -> face
        0x2u -> zones
        else -> null
      }
  }

  /**
   * All three fields default to null.
   */
  class FamiliarFaceImpl(
    override val commonEventData: CommonEventData? = null,
    override val face: Face? = null,
    override val zones: List<Zone>? = null,
  ) : FamiliarFace {
    /**
     * With type-only nested equality, this reduces to whether commonEventData and face are null,
     * plus the null-ness and length of zones.
     */
    override fun equals(other: Any?): Boolean =
      other is FamiliarFace && commonEventData == other.commonEventData && face == other.face && zones == other.zones

    override fun hashCode(): Int = listOf<Any?>(commonEventData, face, zones).hashCode()

    override fun toString(): String = "FamiliarFace(commonEventData=$commonEventData, face=$face, zones=$zones)"

    companion object Adapter : StructAdapter<FamiliarFace> {
      /**
       * Event number 0x5u.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x5u)

      override fun read(reader: ClusterPayloadReader): FamiliarFace {
        reader.unwrapPayload(id)
        // Registers three tag and adapter pairs. Face.Adapter sits at 0x1u here, whereas other
        // events have Zone at 0x1u.
        val clusterPayload = reader.readPayload(mapOf(0x0u to CommonEventData.Adapter, 0x1u to Face.Adapter, 0x2u to Zone.Adapter))
        return FamiliarFaceImpl(
          commonEventData = clusterPayload.struct(CommonEventData.Adapter) { CommonEventData() }.getNullable(0x0u, "CommonEventData"),
          face = clusterPayload.struct(Face.Adapter) { Face() }.getNullable(0x1u, "Face"),
          zones = clusterPayload.struct(Zone.Adapter) { Zone() }.getNullableList(0x2u, "Zones"),
        )
      }

      /**
       * Writes fields in ascending tag order: commonEventData, then face, then the zones list.
       */
      override fun write(writer: ClusterPayloadWriter, value: FamiliarFace) {
        writer.wrapPayload(id)
        writer.struct(CommonEventData.Adapter).write(0x0u, value.commonEventData)
        writer.struct(Face.Adapter).write(0x1u, value.face)
        writer.struct(Zone.Adapter).writeList(0x2u, value.zones)
      }
    }
  }

  /**
   * GarageDoorClose event, number 0x6u, with no fields.
   */
  interface GarageDoorClose : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.GarageDoorCloseEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class GarageDoorCloseImpl(
  ) : GarageDoorClose {
    /**
     * Type-only equality against any GarageDoorClose.
     */
    override fun equals(other: Any?): Boolean =
      other is GarageDoorClose

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "GarageDoorClose()"

    companion object Adapter : StructAdapter<GarageDoorClose> {
      /**
       * Event number 0x6u.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x6u)

      override fun read(reader: ClusterPayloadReader): GarageDoorClose {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return GarageDoorCloseImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: GarageDoorClose) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * GarageDoorOpen event, number 0x7u, with no fields.
   */
  interface GarageDoorOpen : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.GarageDoorOpenEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class GarageDoorOpenImpl(
  ) : GarageDoorOpen {
    /**
     * Type-only equality against any GarageDoorOpen.
     */
    override fun equals(other: Any?): Boolean =
      other is GarageDoorOpen

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "GarageDoorOpen()"

    companion object Adapter : StructAdapter<GarageDoorOpen> {
      /**
       * Event number 0x7u, one above GarageDoorClose.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x7u)

      override fun read(reader: ClusterPayloadReader): GarageDoorOpen {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return GarageDoorOpenImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: GarageDoorOpen) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * GlassBreak event, number 0x8u, with no fields.
   */
  interface GlassBreak : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.GlassBreakEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class GlassBreakImpl(
  ) : GlassBreak {
    /**
     * Type-only equality against any GlassBreak.
     */
    override fun equals(other: Any?): Boolean =
      other is GlassBreak

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "GlassBreak()"

    companion object Adapter : StructAdapter<GlassBreak> {
      /**
       * Event number 0x8u.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x8u)

      override fun read(reader: ClusterPayloadReader): GlassBreak {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return GlassBreakImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: GlassBreak) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Motion event, number 0x9u, with commonEventData at 0x0u and zones at 0x1u.
   */
  interface Motion : ClusterStruct {
    val commonEventData: CommonEventData?
    val zones: List<Zone>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.MotionEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> commonEventData
        0x1u -> zones
        else -> null
      }
  }

  /**
   * Both fields default to null, so MotionImpl() carries no data.
   */
  class MotionImpl(
    override val commonEventData: CommonEventData? = null,
    override val zones: List<Zone>? = null,
  ) : Motion {
    /**
     * Accepts any Motion. Because nested structs compare by type, the null-ness of commonEventData
     * and the null-ness and length of zones decide the result.
     */
    override fun equals(other: Any?): Boolean =
      other is Motion && commonEventData == other.commonEventData && zones == other.zones

    override fun hashCode(): Int = listOf<Any?>(commonEventData, zones).hashCode()

    override fun toString(): String = "Motion(commonEventData=$commonEventData, zones=$zones)"

    companion object Adapter : StructAdapter<Motion> {
      /**
       * Event number 0x9u.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x9u)

      override fun read(reader: ClusterPayloadReader): Motion {
        reader.unwrapPayload(id)
        // Tag and adapter pairs for the two struct-valued fields, matching the struct(...) calls
        // below.
        val clusterPayload = reader.readPayload(mapOf(0x0u to CommonEventData.Adapter, 0x1u to Zone.Adapter))
        return MotionImpl(
          commonEventData = clusterPayload.struct(CommonEventData.Adapter) { CommonEventData() }.getNullable(0x0u, "CommonEventData"),
          zones = clusterPayload.struct(Zone.Adapter) { Zone() }.getNullableList(0x1u, "Zones"),
        )
      }

      /**
       * Same wrap id and tag order that read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: Motion) {
        writer.wrapPayload(id)
        writer.struct(CommonEventData.Adapter).write(0x0u, value.commonEventData)
        writer.struct(Zone.Adapter).writeList(0x1u, value.zones)
      }
    }
  }

  /**
   * PackageDelivered event, number 0xau, using the same two-field layout as Motion.
   */
  interface PackageDelivered : ClusterStruct {
    val commonEventData: CommonEventData?
    val zones: List<Zone>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.PackageDeliveredEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> commonEventData
        0x1u -> zones
        else -> null
      }
  }

  /**
   * Nullable fields that default to null.
   */
  class PackageDeliveredImpl(
    override val commonEventData: CommonEventData? = null,
    override val zones: List<Zone>? = null,
  ) : PackageDelivered {
    override fun equals(other: Any?): Boolean =
      other is PackageDelivered && commonEventData == other.commonEventData && zones == other.zones

    override fun hashCode(): Int = listOf<Any?>(commonEventData, zones).hashCode()

    override fun toString(): String = "PackageDelivered(commonEventData=$commonEventData, zones=$zones)"

    companion object Adapter : StructAdapter<PackageDelivered> {
      /**
       * Event number 0xau.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0xau)

      override fun read(reader: ClusterPayloadReader): PackageDelivered {
        reader.unwrapPayload(id)
        // Registers CommonEventData.Adapter at 0x0u and Zone.Adapter at 0x1u.
        val clusterPayload = reader.readPayload(mapOf(0x0u to CommonEventData.Adapter, 0x1u to Zone.Adapter))
        return PackageDeliveredImpl(
          commonEventData = clusterPayload.struct(CommonEventData.Adapter) { CommonEventData() }.getNullable(0x0u, "CommonEventData"),
          zones = clusterPayload.struct(Zone.Adapter) { Zone() }.getNullableList(0x1u, "Zones"),
        )
      }

      /**
       * Wraps with the 0xau id, then writes the fields in tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: PackageDelivered) {
        writer.wrapPayload(id)
        writer.struct(CommonEventData.Adapter).write(0x0u, value.commonEventData)
        writer.struct(Zone.Adapter).writeList(0x1u, value.zones)
      }
    }
  }

  /**
   * PackageInTransit event, number 0xbu, with the two-field layout.
   */
  interface PackageInTransit : ClusterStruct {
    val commonEventData: CommonEventData?
    val zones: List<Zone>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.PackageInTransitEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> commonEventData
        0x1u -> zones
        else -> null
      }
  }

  /**
   * Nullable fields that default to null.
   */
  class PackageInTransitImpl(
    override val commonEventData: CommonEventData? = null,
    override val zones: List<Zone>? = null,
  ) : PackageInTransit {
    override fun equals(other: Any?): Boolean =
      other is PackageInTransit && commonEventData == other.commonEventData && zones == other.zones

    override fun hashCode(): Int = listOf<Any?>(commonEventData, zones).hashCode()

    override fun toString(): String = "PackageInTransit(commonEventData=$commonEventData, zones=$zones)"

    companion object Adapter : StructAdapter<PackageInTransit> {
      /**
       * Event number 0xbu.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0xbu)

      override fun read(reader: ClusterPayloadReader): PackageInTransit {
        reader.unwrapPayload(id)
        // Same registration as the other two-field events.
        val clusterPayload = reader.readPayload(mapOf(0x0u to CommonEventData.Adapter, 0x1u to Zone.Adapter))
        return PackageInTransitImpl(
          commonEventData = clusterPayload.struct(CommonEventData.Adapter) { CommonEventData() }.getNullable(0x0u, "CommonEventData"),
          zones = clusterPayload.struct(Zone.Adapter) { Zone() }.getNullableList(0x1u, "Zones"),
        )
      }

      /**
       * Wraps with the 0xbu id, then writes commonEventData and zones.
       */
      override fun write(writer: ClusterPayloadWriter, value: PackageInTransit) {
        writer.wrapPayload(id)
        writer.struct(CommonEventData.Adapter).write(0x0u, value.commonEventData)
        writer.struct(Zone.Adapter).writeList(0x1u, value.zones)
      }
    }
  }

  /**
   * PackageRetrieved event, number 0xcu, with the two-field layout.
   */
  interface PackageRetrieved : ClusterStruct {
    val commonEventData: CommonEventData?
    val zones: List<Zone>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.PackageRetrievedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> commonEventData
        0x1u -> zones
        else -> null
      }
  }

  /**
   * Nullable fields that default to null.
   */
  class PackageRetrievedImpl(
    override val commonEventData: CommonEventData? = null,
    override val zones: List<Zone>? = null,
  ) : PackageRetrieved {
    override fun equals(other: Any?): Boolean =
      other is PackageRetrieved && commonEventData == other.commonEventData && zones == other.zones

    override fun hashCode(): Int = listOf<Any?>(commonEventData, zones).hashCode()

    override fun toString(): String = "PackageRetrieved(commonEventData=$commonEventData, zones=$zones)"

    companion object Adapter : StructAdapter<PackageRetrieved> {
      /**
       * Event number 0xcu.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0xcu)

      override fun read(reader: ClusterPayloadReader): PackageRetrieved {
        reader.unwrapPayload(id)
        // Same registration as the other two-field events.
        val clusterPayload = reader.readPayload(mapOf(0x0u to CommonEventData.Adapter, 0x1u to Zone.Adapter))
        return PackageRetrievedImpl(
          commonEventData = clusterPayload.struct(CommonEventData.Adapter) { CommonEventData() }.getNullable(0x0u, "CommonEventData"),
          zones = clusterPayload.struct(Zone.Adapter) { Zone() }.getNullableList(0x1u, "Zones"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: PackageRetrieved) {
        writer.wrapPayload(id)
        writer.struct(CommonEventData.Adapter).write(0x0u, value.commonEventData)
        writer.struct(Zone.Adapter).writeList(0x1u, value.zones)
      }
    }
  }

  /**
   * Person event, number 0xdu, with commonEventData at 0x0u and zones at 0x1u.
   */
  interface Person : ClusterStruct {
    val commonEventData: CommonEventData?
    val zones: List<Zone>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.PersonEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> commonEventData
        0x1u -> zones
        else -> null
      }
  }

  /**
   * Nullable fields that default to null.
   */
  class PersonImpl(
    override val commonEventData: CommonEventData? = null,
    override val zones: List<Zone>? = null,
  ) : Person {
    /**
     * Null-ness and zones length decide equality, because the nested structs compare by type.
     */
    override fun equals(other: Any?): Boolean =
      other is Person && commonEventData == other.commonEventData && zones == other.zones

    override fun hashCode(): Int = listOf<Any?>(commonEventData, zones).hashCode()

    override fun toString(): String = "Person(commonEventData=$commonEventData, zones=$zones)"

    companion object Adapter : StructAdapter<Person> {
      /**
       * Event number 0xdu.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0xdu)

      override fun read(reader: ClusterPayloadReader): Person {
        reader.unwrapPayload(id)
        // Registers the adapters for both struct-valued tags.
        val clusterPayload = reader.readPayload(mapOf(0x0u to CommonEventData.Adapter, 0x1u to Zone.Adapter))
        return PersonImpl(
          commonEventData = clusterPayload.struct(CommonEventData.Adapter) { CommonEventData() }.getNullable(0x0u, "CommonEventData"),
          zones = clusterPayload.struct(Zone.Adapter) { Zone() }.getNullableList(0x1u, "Zones"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Person) {
        writer.wrapPayload(id)
        writer.struct(CommonEventData.Adapter).write(0x0u, value.commonEventData)
        writer.struct(Zone.Adapter).writeList(0x1u, value.zones)
      }
    }
  }

  /**
   * PersonTalking event, number 0xeu, with no fields, unlike Person.
   */
  interface PersonTalking : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.PersonTalkingEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class PersonTalkingImpl(
  ) : PersonTalking {
    /**
     * Type-only equality against any PersonTalking.
     */
    override fun equals(other: Any?): Boolean =
      other is PersonTalking

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "PersonTalking()"

    companion object Adapter : StructAdapter<PersonTalking> {
      /**
       * Event number 0xeu.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0xeu)

      override fun read(reader: ClusterPayloadReader): PersonTalking {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PersonTalkingImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: PersonTalking) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * SmokeAlarm event, number 0xfu, with no fields.
   */
  interface SmokeAlarm : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.SmokeAlarmEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SmokeAlarmImpl(
  ) : SmokeAlarm {
    /**
     * Type-only equality against any SmokeAlarm.
     */
    override fun equals(other: Any?): Boolean =
      other is SmokeAlarm

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SmokeAlarm()"

    companion object Adapter : StructAdapter<SmokeAlarm> {
      /**
       * Event number 0xfu.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0xfu)

      override fun read(reader: ClusterPayloadReader): SmokeAlarm {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SmokeAlarmImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SmokeAlarm) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Sound event, number 0x10u, with no fields.
   */
  interface Sound : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.SoundEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SoundImpl(
  ) : Sound {
    /**
     * Type-only equality against any Sound.
     */
    override fun equals(other: Any?): Boolean =
      other is Sound

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "Sound()"

    companion object Adapter : StructAdapter<Sound> {
      /**
       * Event number 0x10u.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x10u)

      override fun read(reader: ClusterPayloadReader): Sound {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SoundImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Sound) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * UnfamiliarFace event, number 0x11u. It has the two-field layout without the face field that
   * FamiliarFace carries.
   */
  interface UnfamiliarFace : ClusterStruct {
    val commonEventData: CommonEventData?
    val zones: List<Zone>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.UnfamiliarFaceEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> commonEventData
        0x1u -> zones
        else -> null
      }
  }

  /**
   * Nullable fields that default to null.
   */
  class UnfamiliarFaceImpl(
    override val commonEventData: CommonEventData? = null,
    override val zones: List<Zone>? = null,
  ) : UnfamiliarFace {
    /**
     * Null-ness and zones length decide equality, because the nested structs compare by type.
     */
    override fun equals(other: Any?): Boolean =
      other is UnfamiliarFace && commonEventData == other.commonEventData && zones == other.zones

    override fun hashCode(): Int = listOf<Any?>(commonEventData, zones).hashCode()

    override fun toString(): String = "UnfamiliarFace(commonEventData=$commonEventData, zones=$zones)"

    companion object Adapter : StructAdapter<UnfamiliarFace> {
      /**
       * Event number 0x11u.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x11u)

      override fun read(reader: ClusterPayloadReader): UnfamiliarFace {
        reader.unwrapPayload(id)
        // Registers CommonEventData.Adapter and Zone.Adapter. No Face adapter is registered,
        // because this event has no face tag.
        val clusterPayload = reader.readPayload(mapOf(0x0u to CommonEventData.Adapter, 0x1u to Zone.Adapter))
        return UnfamiliarFaceImpl(
          commonEventData = clusterPayload.struct(CommonEventData.Adapter) { CommonEventData() }.getNullable(0x0u, "CommonEventData"),
          zones = clusterPayload.struct(Zone.Adapter) { Zone() }.getNullableList(0x1u, "Zones"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: UnfamiliarFace) {
        writer.wrapPayload(id)
        writer.struct(CommonEventData.Adapter).write(0x0u, value.commonEventData)
        writer.struct(Zone.Adapter).writeList(0x1u, value.zones)
      }
    }
  }

  /**
   * Vehicle event, number 0x12u, with the two-field layout.
   */
  interface Vehicle : ClusterStruct {
    val commonEventData: CommonEventData?
    val zones: List<Zone>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraEventStream.VehicleEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> commonEventData
        0x1u -> zones
        else -> null
      }
  }

  /**
   * Nullable fields that default to null.
   */
  class VehicleImpl(
    override val commonEventData: CommonEventData? = null,
    override val zones: List<Zone>? = null,
  ) : Vehicle {
    override fun equals(other: Any?): Boolean =
      other is Vehicle && commonEventData == other.commonEventData && zones == other.zones

    override fun hashCode(): Int = listOf<Any?>(commonEventData, zones).hashCode()

    override fun toString(): String = "Vehicle(commonEventData=$commonEventData, zones=$zones)"

    companion object Adapter : StructAdapter<Vehicle> {
      /**
       * Event number 0x12u, the highest in this object.
       */
      val id: ScopedEventId = ScopedEventId(CameraEventStreamTrait.id, 0x12u)

      override fun read(reader: ClusterPayloadReader): Vehicle {
        reader.unwrapPayload(id)
        // Same registration as the other two-field events.
        val clusterPayload = reader.readPayload(mapOf(0x0u to CommonEventData.Adapter, 0x1u to Zone.Adapter))
        return VehicleImpl(
          commonEventData = clusterPayload.struct(CommonEventData.Adapter) { CommonEventData() }.getNullable(0x0u, "CommonEventData"),
          zones = clusterPayload.struct(Zone.Adapter) { Zone() }.getNullableList(0x1u, "Zones"),
        )
      }

      /**
       * Wraps with the 0x12u id, then writes the fields in tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: Vehicle) {
        writer.wrapPayload(id)
        writer.struct(CommonEventData.Adapter).write(0x0u, value.commonEventData)
        writer.struct(Zone.Adapter).writeList(0x1u, value.zones)
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class LocalizedText(
  ) : ClusterStruct {
    /**
     * Zero entries, so LocalizedText's descriptor map is empty.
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
     * No fields, so every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Equality by type alone.
     */
    override fun equals(other: Any?): Boolean =
      other is LocalizedText

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "LocalizedText()"

    /**
     * Nested-struct adapter with no wrap or unwrap step, shaped like CommonEventData's.
     */
    companion object Adapter : StructAdapter<LocalizedText> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns a new empty instance whatever map it is given.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            LocalizedText()
        }

      override fun read(reader: ClusterPayloadReader): LocalizedText {
        val clusterPayload = reader.readPayload()
        return LocalizedText(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: LocalizedText) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class MediaUrls(
  ) : ClusterStruct {
    /**
     * Zero entries, so MediaUrls' descriptor map is empty.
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
     * No fields, so every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Equality by type alone.
     */
    override fun equals(other: Any?): Boolean =
      other is MediaUrls

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "MediaUrls()"

    /**
     * Nested-struct adapter with no wrap or unwrap step.
     */
    companion object Adapter : StructAdapter<MediaUrls> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns a new empty instance whatever map it is given.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MediaUrls()
        }

      override fun read(reader: ClusterPayloadReader): MediaUrls {
        val clusterPayload = reader.readPayload()
        return MediaUrls(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MediaUrls) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class SessionCaption(
  ) : ClusterStruct {
    /**
     * Zero entries, so SessionCaption's descriptor map is empty.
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
     * No fields, so every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Equality by type alone.
     */
    override fun equals(other: Any?): Boolean =
      other is SessionCaption

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "SessionCaption()"

    /**
     * Nested-struct adapter with no wrap or unwrap step.
     */
    companion object Adapter : StructAdapter<SessionCaption> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SessionCaption()
        }

      /**
       * Returns a new instance, which equals any SessionCaption that was written.
       */
      override fun read(reader: ClusterPayloadReader): SessionCaption {
        val clusterPayload = reader.readPayload()
        return SessionCaption(
        )
      }

      /**
       * No fields, so nothing is written.
       */
      override fun write(writer: ClusterPayloadWriter, value: SessionCaption) {
      }
    }
  }
}
