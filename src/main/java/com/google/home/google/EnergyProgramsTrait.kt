/*
 * Holds the wire model of the trait: its id, an enum and a bitmap with no known members,
 * field-less struct types, the attribute snapshot and the request types of two commands. Each
 * type's companion Adapter reads and writes it by numeric field tag. Its StructDescriptor lists
 * those tags and rebuilds an instance from a Field-to-value map for generic access.
 * Attributes.Adapter.read unwraps the trait payload, decodes each attribute by tag, hands struct
 * lists to the struct adapters, rebuilds attributeList from what arrived and returns an
 * AttributesImpl; write mirrors it in tag order. Each command's Request.Adapter works the same way
 * under its ScopedCommandId.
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
 * Data model of the Google trait EnergyPrograms (0x6006fe20). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object EnergyProgramsTrait {
  /**
   * Used by the attributes adapter to wrap and unwrap payloads and, through ScopedCommandId, to
   * scope both command numbers.
   */
  val id: ClusterId = ClusterId(0x6006fe20u, "EnergyPrograms")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class EventType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe20u).traitId,
    override val typeName: String = "EventType",
  ) : ClusterEnum {
    // Its value is the largest ULong; it is also the default eventType of a schedule Request.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EventType"
        // Maps each entry's value to its EnumEntry; with one entry, the map holds the single key
        // 0xFFFFFFFFFFFFFFFF.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from every entry; the trait factory registers it under the key "EventType", and the
       * schedule request uses it to read and write field 0x1.
       */
      val adapter: EnumAdapter<EventType> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no named bits: every instance is equal to every other and stands for the raw
   * value 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe20u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    /**
     * Any two Feature instances are equal, and hashCode returns 0 for all of them, which keeps the
     * two consistent.
     */
    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty bitmap whatever the value holds.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Drops every bit: a raw bitmap of 0b101 reads as Feature(), and toRaw turns that back
          // into 0.
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // No bit names are listed, so generic consumers see featureMap as a bitmap without known
          // flags.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class ActiveEnergyProgramStruct(
  ) : ClusterStruct {
    /**
     * The enum has no entries, so the descriptor's field map built from it is empty.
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
     * Returns null for every tag, because no tag maps to a field.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances are equal, and hashCode is the hash of an empty list, 1, for each one.
     */
    override fun equals(other: Any?): Boolean =
      other is ActiveEnergyProgramStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ActiveEnergyProgramStruct()"

    /**
     * Registered with Attributes.Adapter.read for tag 0x1, where it decodes the elements of
     * activeEnergyPrograms.
     */
    companion object Adapter : StructAdapter<ActiveEnergyProgramStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the given map and returns a new instance, since there is no field to fill.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ActiveEnergyProgramStruct()
        }

      override fun read(reader: ClusterPayloadReader): ActiveEnergyProgramStruct {
        val clusterPayload = reader.readPayload()
        return ActiveEnergyProgramStruct(
        )
      }

      /**
       * Adds no fields for the value.
       */
      override fun write(writer: ClusterPayloadWriter, value: ActiveEnergyProgramStruct) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class EnrolledEnergyProgramStruct(
  ) : ClusterStruct {
    /**
     * With no entries, generic access finds no field for any tag.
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Equality depends only on the class, so any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean =
      other is EnrolledEnergyProgramStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EnrolledEnergyProgramStruct()"

    /**
     * Element adapter for enrolledEnergyPrograms, tag 0x0 of the attributes, on both read and
     * write.
     */
    companion object Adapter : StructAdapter<EnrolledEnergyProgramStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns a new instance for any map, the empty one included.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EnrolledEnergyProgramStruct()
        }

      override fun read(reader: ClusterPayloadReader): EnrolledEnergyProgramStruct {
        val clusterPayload = reader.readPayload()
        return EnrolledEnergyProgramStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EnrolledEnergyProgramStruct) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class ScheduledEnergyProgramEventStruct(
  ) : ClusterStruct {
    /**
     * With no entries, the descriptor exposes an empty field map.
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Only the class is checked, so every instance equals every other.
     */
    override fun equals(other: Any?): Boolean =
      other is ScheduledEnergyProgramEventStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ScheduledEnergyProgramEventStruct()"

    /**
     * Element adapter for scheduledEnergyProgramEvents, tag 0x2, on both read and write.
     */
    companion object Adapter : StructAdapter<ScheduledEnergyProgramEventStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores its input and returns a fresh instance.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ScheduledEnergyProgramEventStruct()
        }

      override fun read(reader: ClusterPayloadReader): ScheduledEnergyProgramEventStruct {
        val clusterPayload = reader.readPayload()
        return ScheduledEnergyProgramEventStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ScheduledEnergyProgramEventStruct) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class Segment(
  ) : ClusterStruct {
    /**
     * Segment elements form field 0x3 of the schedule request.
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Since all Segments are equal, two segment lists compare equal exactly when their sizes
     * match: two one-element lists are equal, while lists of one and of two elements are not. This
     * carries over into Request.equals.
     */
    override fun equals(other: Any?): Boolean =
      other is Segment

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Segment()"

    /**
     * Given to readPayload for tag 0x3, and used to read and write the segments list of the
     * schedule Request.
     */
    companion object Adapter : StructAdapter<Segment> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Segment()
        }

      override fun read(reader: ClusterPayloadReader): Segment {
        val clusterPayload = reader.readPayload()
        return Segment(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Segment) {
      }
    }
  }

  /**
   * Snapshot of every attribute value: the three program lists may be null, and the global
   * attributes may not.
   */
  interface Attributes : ClusterStruct {
    val enrolledEnergyPrograms: List<EnrolledEnergyProgramStruct>?
    val activeEnergyPrograms: List<ActiveEnergyProgramStruct>?
    val scheduledEnergyProgramEvents: List<ScheduledEnergyProgramEventStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Points at the descriptor held by EnergyPrograms.Attribute, so generic access uses the same
     * attribute entries the trait factory receives.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EnergyPrograms.Attribute.structDescriptor

    /**
     * Maps each of the eight attribute tags to its property; any other tag, such as 0xfffa, gives
     * null, just as an absent program list does.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> enrolledEnergyPrograms
        0x1u -> activeEnergyPrograms
        0x2u -> scheduledEnergyProgramEvents
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Converts the whole attribute set inside the trait's payload wrapper; read rebuilds
     * attributeList, while write sends the list it is given.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Pairs with wrapPayload(id) in write, which uses the same trait id.
        reader.unwrapPayload(id)
        // The map tells readPayload which struct adapter decodes each list attribute, by tag.
        val clusterPayload = reader.readPayload(mapOf(0x0u to EnrolledEnergyProgramStruct.Adapter, 0x1u to ActiveEnergyProgramStruct.Adapter, 0x2u to ScheduledEnergyProgramEventStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A present, non-null list adds tag 0x0; an empty list still counts, since only absence or
        // null leaves the tag out.
        val enrolledEnergyPrograms: List<EnrolledEnergyProgramStruct>? = clusterPayload.struct(EnrolledEnergyProgramStruct.Adapter) { EnrolledEnergyProgramStruct() }.getOptionalNullableList(0x0u, "EnrolledEnergyPrograms").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // For example, with 0x0 holding an empty list, 0x1 present but null and 0x2 absent, the
        // list built so far is [0x0].
        val activeEnergyPrograms: List<ActiveEnergyProgramStruct>? = clusterPayload.struct(ActiveEnergyProgramStruct.Adapter) { ActiveEnergyProgramStruct() }.getOptionalNullableList(0x1u, "ActiveEnergyPrograms").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // These three tags are the only ones added on a condition.
        val scheduledEnergyProgramEvents: List<ScheduledEnergyProgramEventStruct>? = clusterPayload.struct(ScheduledEnergyProgramEventStruct.Adapter) { ScheduledEnergyProgramEventStruct() }.getOptionalNullableList(0x2u, "ScheduledEnergyProgramEvents").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The global attributes are read with non-optional calls, and each tag is added without
        // any presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is not read from the payload; its own tag is added here, so the finished
        // list ends with 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd in ascending order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // With every program list present and non-null, the result lists all eight tags, the same
        // as AttributesImpl's default.
        return AttributesImpl(enrolledEnergyPrograms, activeEnergyPrograms, scheduledEnergyProgramEvents, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes fields in ascending tag order, the same order read takes them in.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation off, each program list is written even when it is null or
        // unlisted. With it on, a list is skipped when its tag is missing from
        // value.attributeList; for example, [0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] writes none
        // of the three.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(EnrolledEnergyProgramStruct.Adapter).writeList(0x0u, value.enrolledEnergyPrograms)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(ActiveEnergyProgramStruct.Adapter).writeList(0x1u, value.activeEnergyPrograms)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(ScheduledEnergyProgramEventStruct.Adapter).writeList(0x2u, value.scheduledEnergyProgramEvents)
        }
        // The global attributes are written with no condition.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Written as given; a later read skips this field and rebuilds the list from what is
        // present.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Value holder for Attributes. Every parameter has a default, so AttributesImpl() gives null
   * program lists, empty command lists, an empty Feature and revision 0, while still listing all
   * eight tags.
   */
  open class AttributesImpl(
    override val enrolledEnergyPrograms: List<EnrolledEnergyProgramStruct>? = null,
    override val activeEnergyPrograms: List<ActiveEnergyProgramStruct>? = null,
    override val scheduledEnergyProgramEvents: List<ScheduledEnergyProgramEventStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the eight values of any Attributes implementation and passes the same list references
     * on to the primary constructor.
     */
    constructor(other: Attributes) : this(other.enrolledEnergyPrograms, other.activeEnergyPrograms, other.scheduledEnergyProgramEvents, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is carried over, not recomputed: copy(enrolledEnergyPrograms = null) keeps tag
     * 0x0 listed, so supports still returns true and a strict write still writes the null list.
     */
    fun copy(
      enrolledEnergyPrograms: List<EnrolledEnergyProgramStruct>? = this.enrolledEnergyPrograms,
      activeEnergyPrograms: List<ActiveEnergyProgramStruct>? = this.activeEnergyPrograms,
      scheduledEnergyProgramEvents: List<ScheduledEnergyProgramEventStruct>? = this.scheduledEnergyProgramEvents,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(enrolledEnergyPrograms, activeEnergyPrograms, scheduledEnergyProgramEvents, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all eight values; because the
     * structs have no fields, two non-null program lists are equal exactly when their sizes match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (enrolledEnergyPrograms != other.enrolledEnergyPrograms) return false
      if (activeEnergyPrograms != other.activeEnergyPrograms) return false
      if (scheduledEnergyProgramEvents != other.scheduledEnergyProgramEvents) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight values, in the order equals checks them, so equal snapshots hash
     * alike.
     */
    override fun hashCode(): Int = listOf<Any?>(enrolledEnergyPrograms, activeEnergyPrograms, scheduledEnergyProgramEvents, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * EnergyProgramsImpl.toString returns this text unchanged, so it begins with the trait name.
     */
    override fun toString(): String =
      "EnergyPrograms(enrolledEnergyPrograms=$enrolledEnergyPrograms, activeEnergyPrograms=$activeEnergyPrograms, scheduledEnergyProgramEvents=$scheduledEnergyProgramEvents, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Groups the id and the request type of the schedule command.
   */
  object ScheduleEnergyProgramEventCommand {
    /**
     * Command 0x0 under the trait id. It matches
     * EnergyPrograms.Command.scheduleEnergyProgramEvent.tag, and the request adapter wraps and
     * unwraps the payload with it.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Defaults make Request() buildable: empty strings, EventType.UnknownValue and no segments.
     */
    class Request(
      val eventId: String = "",
      val eventType: EventType = EventType.UnknownValue,
      val programName: String = "",
      val segments: List<Segment> = listOf(),
    ) : ClusterStruct {
      // Tags 0x0 to 0x3 are the ones read and write use; only segments is a list, and no field is
      // nullable.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        eventId("eventId", 0x0u, "String", Type.String, false, false),
        eventType("eventType", 0x1u, "EventType", Type.Enum, false, false),
        programName("programName", 0x2u, "String", Type.String, false, false),
        segments("segments", 0x3u, "Segment", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Looks fields up by those tags; an unknown tag such as 0x4 gives null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> eventId
          0x1u -> eventType
          0x2u -> programName
          0x3u -> segments
          else -> null
        }

      // Compares all four fields; segment lists compare by size alone, since all Segments are
      // equal.
      override fun equals(other: Any?): Boolean =
        other is Request && eventId == other.eventId && eventType == other.eventType && programName == other.programName && segments == other.segments

      override fun hashCode(): Int = listOf<Any?>(eventId, eventType, programName, segments).hashCode()

      override fun toString(): String =
        "Request(eventId=$eventId, eventType=$eventType, programName=$programName, segments=$segments)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each value is cast to its field's type, so a key missing from the map gives null and
            // the cast to a non-null type throws; the list cast does not check element types.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.eventId] as String, fields[CommandFields.eventType] as EventType, fields[CommandFields.programName] as String, fields[CommandFields.segments] as List<Segment>)
          }

        /**
         * Unwraps with requestId, then reads each field by its tag with a non-optional get.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Only tag 0x3 holds structs, so only that tag gets an adapter.
          val clusterPayload = reader.readPayload(mapOf(0x3u to Segment.Adapter))
          return Request(
            eventId = clusterPayload.string.get(0x0u, "EventId"),
            eventType = clusterPayload.enum(EventType.adapter).get(0x1u, "EventType"),
            programName = clusterPayload.string.get(0x2u, "ProgramName"),
            segments = clusterPayload.struct(Segment.Adapter) { Segment() }.getList(0x3u, "Segments"),
          )
        }

        /**
         * Writes the four fields in the tag order that read expects, inside the requestId wrapper.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.eventId)
          writer.enum(EventType.adapter).write(0x1u, value.eventType)
          writer.string.write(0x2u, value.programName)
          writer.struct(Segment.Adapter).writeList(0x3u, value.segments)
        }
      }
    }
  }

  object CancelEnergyProgramEventCommand {
    /**
     * Command 0x1 under the same trait id, matching
     * EnergyPrograms.Command.cancelEnergyProgramEvent.tag.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Both fields default to empty strings.
     */
    class Request(
      val eventId: String = "",
      val programName: String = "",
    ) : ClusterStruct {
      // Tags are numbered per request: programName is 0x1 here but 0x2 in the schedule request.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        eventId("eventId", 0x0u, "String", Type.String, false, false),
        programName("programName", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Unknown tags, such as 0x2, give null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> eventId
          0x1u -> programName
          else -> null
        }

      // Equal only when both strings match.
      override fun equals(other: Any?): Boolean =
        other is Request && eventId == other.eventId && programName == other.programName

      override fun hashCode(): Int = listOf<Any?>(eventId, programName).hashCode()

      override fun toString(): String =
        "Request(eventId=$eventId, programName=$programName)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // As in the schedule request, a missing key makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.eventId] as String, fields[CommandFields.programName] as String)
          }

        /**
         * There are no struct fields, so readPayload takes no adapter map.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            eventId = clusterPayload.string.get(0x0u, "EventId"),
            programName = clusterPayload.string.get(0x1u, "ProgramName"),
          )
        }

        /**
         * Writes tag 0x0 and then tag 0x1, inside the requestId wrapper that read unwraps.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.eventId)
          writer.string.write(0x1u, value.programName)
        }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class EnergyProgram(
  ) : ClusterStruct {
    /**
     * No entries, so no tag maps to a field and the descriptor's field map is empty.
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances are equal and share hash 1, the hash of an empty list.
     */
    override fun equals(other: Any?): Boolean =
      other is EnergyProgram

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EnergyProgram()"

    companion object Adapter : StructAdapter<EnergyProgram> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns a new instance whatever the map holds.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EnergyProgram()
        }

      override fun read(reader: ClusterPayloadReader): EnergyProgram {
        val clusterPayload = reader.readPayload()
        return EnergyProgram(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EnergyProgram) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class EnergyProgramEvent(
  ) : ClusterStruct {
    /**
     * The empty entry list leaves generic access with no fields.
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Only the class is compared, so every instance equals every other.
     */
    override fun equals(other: Any?): Boolean =
      other is EnergyProgramEvent

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EnergyProgramEvent()"

    companion object Adapter : StructAdapter<EnergyProgramEvent> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores its input map.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EnergyProgramEvent()
        }

      override fun read(reader: ClusterPayloadReader): EnergyProgramEvent {
        val clusterPayload = reader.readPayload()
        return EnergyProgramEvent(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EnergyProgramEvent) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ProgramNameSynonym(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor maps no tags.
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Any two instances are equal, and each hashes to 1.
     */
    override fun equals(other: Any?): Boolean =
      other is ProgramNameSynonym

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ProgramNameSynonym()"

    companion object Adapter : StructAdapter<ProgramNameSynonym> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ProgramNameSynonym()
        }

      override fun read(reader: ClusterPayloadReader): ProgramNameSynonym {
        val clusterPayload = reader.readPayload()
        return ProgramNameSynonym(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ProgramNameSynonym) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Value(
  ) : ClusterStruct {
    /**
     * The empty enum gives an empty field map.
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

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Equality depends on the class alone, and hashCode is the constant 1.
     */
    override fun equals(other: Any?): Boolean =
      other is Value

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Value()"

    companion object Adapter : StructAdapter<Value> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns a fresh instance for any map.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Value()
        }

      override fun read(reader: ClusterPayloadReader): Value {
        val clusterPayload = reader.readPayload()
        return Value(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Value) {
      }
    }
  }
}
