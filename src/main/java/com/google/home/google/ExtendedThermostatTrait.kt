/*
 * Models the ExtendedThermostat trait for payload encoding: its cluster id, enums that each hold
 * one entry, bitmaps with no bits, global attributes, nine command requests with two responses,
 * seven event payloads and a long run of nested structs with no fields. Each value type pairs
 * equality and tag lookup with a companion StructAdapter that moves it through
 * ClusterPayloadReader and ClusterPayloadWriter. Most also carry a StructDescriptor whose toStruct
 * rebuilds the value from a field map. Command, response, event and attribute adapters call
 * unwrapPayload or wrapPayload with their id before touching fields, while nested-struct adapters
 * skip that step. Field tags in CommandFields, getFieldValueById, read and write each repeat the
 * tag as a literal, so they must be changed together.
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
 * Data model of the Google trait ExtendedThermostat (0x6006fe33). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ExtendedThermostatTrait {
  /**
   * Every ScopedCommandId and ScopedEventId below is built from this value, and Attributes.Adapter
   * unwraps and wraps with it, so changing it moves all of them at once. The enums and bitmaps
   * build their own ClusterId(0x6006fe33u) for traitId instead of reading this property, so the
   * number also appears in those places and has to match there by hand.
   */
  val id: ClusterId = ClusterId(0x6006fe33u, "ExtendedThermostat")

  // The tree names no entries of this enum: every value reads as UnknownValue.
  enum class AlarmType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe33u).traitId,
    override val typeName: String = "AlarmType",
  ) : ClusterEnum {
    // The sole entry carries ULong.MAX_VALUE, all 64 bits set, as its value. Because it is the
    // only entry, NotifySensorStateChangeCommand.Request also uses it as the default for
    // alarmType.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    // Holds the descriptor and adapter shared by every use of AlarmType; both are built once, when
    // the companion is first touched.
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AlarmType"
        // Built from the enum's entries, so with one entry the map describes only UnknownValue.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * EnumAdapter gets the full entry array from values(); NotifySensorStateChangeCommand reads
       * and writes its alarmType field through this adapter.
       */
      val adapter: EnumAdapter<AlarmType> = EnumAdapter(values())
    }
  }

  // The tree names no entries of this enum: every value reads as UnknownValue.
  enum class HvacActorMethod(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe33u).traitId,
    override val typeName: String = "HvacActorMethod",
  ) : ClusterEnum {
    /**
     * Same ULong.MAX_VALUE sentinel as AlarmType. Every field of this type in the file is declared
     * nullable and defaults to null, so this entry is never the default for a field.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    /**
     * One descriptor and one adapter per enum, created on first access to the companion.
     */
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "HvacActorMethod"
        // The descriptor map comes from entries, so adding an entry to the enum adds it here with
        // no other change.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by CancelEcoCommand, SetEnhancedWeeklyScheduleCommand and
       * SetTemperatureAndModeCommand for their initiatedBy fields, which read through getNullable.
       */
      val adapter: EnumAdapter<HvacActorMethod> = EnumAdapter(values())
    }
  }

  // The tree names no entries of this enum: every value reads as UnknownValue.
  enum class SelectableThermostatMode(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe33u).traitId,
    override val typeName: String = "SelectableThermostatMode",
  ) : ClusterEnum {
    /**
     * ULong.MAX_VALUE as the value, matching the other single-entry enums in this object.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    /**
     * The companion pairs a descriptor for the generic API with the adapter used when payloads are
     * read and written.
     */
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SelectableThermostatMode"
        // Map of the entries by value; with only UnknownValue present, there is one entry to list.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used only by SetTemperatureAndModeCommand for its nullable mode field.
       */
      val adapter: EnumAdapter<SelectableThermostatMode> = EnumAdapter(values())
    }
  }

  // The tree names no entries of this enum: every value reads as UnknownValue.
  enum class SensorType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe33u).traitId,
    override val typeName: String = "SensorType",
  ) : ClusterEnum {
    /**
     * UnknownValue is also the default sensorType in both ListCompatibleSensorsCommand.Request and
     * NotifySensorStateChangeCommand.Request, so a Request built with no arguments still holds a
     * non-null enum.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    /**
     * Companion shared by both commands that carry a SensorType field.
     */
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SensorType"
        // Generated from entries in declaration order, like the other enum descriptors here.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Both commands read sensorType with get rather than getNullable, matching their
       * non-nullable declarations.
       */
      val adapter: EnumAdapter<SensorType> = EnumAdapter(values())
    }
  }

  // The tree names no bits of this bitmap: every value reads and writes as no days.
  class DayOfWeek : ClusterBitmap(ClusterId(0x6006fe33u).traitId, "DayOfWeek") {
    /**
     * The raw value is fixed at 0 whatever instance is asked, so every DayOfWeek encodes the same
     * bit pattern.
     */
    override fun toRaw(): ULong = 0uL

    /**
     * DayOfWeek is final and holds no state, so any two instances are equal; this keeps equality
     * consistent with toRaw returning 0 for both.
     */
    override fun equals(other: Any?): Boolean = other is DayOfWeek

    /**
     * A constant hash is required by the equals above: since all instances are equal, they must
     * all share one hash code.
     */
    override fun hashCode(): Int = 0

    /**
     * Prints no bits, as there are none to list.
     */
    override fun toString(): String = "DayOfWeek()"

    /**
     * Carries the adapter used by the payload readers and writers, plus the descriptor for the
     * generic API.
     */
    companion object {
      val adapter: BitmapAdapter<DayOfWeek> =
        object : BitmapAdapter<DayOfWeek> {
          // Hands back a fresh, empty MutableBitmap for every value, so no bit is set on the wire
          // from a DayOfWeek.
          override fun toRaw(value: DayOfWeek): Bitmap = MutableBitmap()

          // The incoming Bitmap is not consulted: a raw value with bits set still yields
          // DayOfWeek(), so any day bits present in a payload do not reach the runtime value.
          override fun toRuntime(value: Bitmap): DayOfWeek = DayOfWeek()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "DayOfWeek"
          // An empty map, so the descriptor names no bit positions.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * The feature map type for this cluster, shaped like DayOfWeek: no bits, a raw value of 0 and
   * one equality class. Attributes stores it at tag 0xfffc.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe33u).traitId, "Feature") {
    /**
     * Always 0, so featureMap contributes no bits whatever value an Attributes holds.
     */
    override fun toRaw(): ULong = 0uL

    /**
     * Any two Feature instances compare equal, which is why AttributesImpl.equals never fails on
     * featureMap.
     */
    override fun equals(other: Any?): Boolean = other is Feature

    /**
     * Zero for every instance, keeping hash codes consistent with the equals above and adding 0 to
     * AttributesImpl's hash.
     */
    override fun hashCode(): Int = 0

    /**
     * Fixed text, since the bitmap carries no named bits.
     */
    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty MutableBitmap regardless of the value passed in.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Ignores the raw bits, so Attributes.Adapter.read always yields a featureMap equal to
          // Feature().
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // No bit names are described, matching toRaw returning 0.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Only the global attributes 0xfff8 through 0xfffd are modeled (0xfffa is not among them), so
   * this interface carries no trait-specific state.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    /**
     * Typed as the Feature bitmap above; every value compares equal to Feature().
     */
    val featureMap: Feature
    /**
     * Read and written as an unsigned 16-bit value at tag 0xfffd.
     */
    val clusterRevision: UShort

    /**
     * Taken from ExtendedThermostat.Attribute, a separate object from ExtendedThermostatTrait, so
     * the descriptor and this interface are kept in step only by hand.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.Attribute.structDescriptor

    /**
     * Maps each global attribute tag to its property. Any other tag, including 0xfffau, which
     * falls inside the range but is not modeled, returns null.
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
     * Because the companion itself implements StructAdapter<Attributes>, Attributes.Adapter can be
     * passed wherever an adapter for this interface is needed.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Builds an AttributesImpl from a reader positioned at this cluster's payload; the returned
       * object is typed as the interface.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps with the cluster id, not a command or event id, and does so before readPayload;
        // every adapter here that unwraps keeps this order.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Read by tag and by name; the tag must match the 0xfff8u used by write.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        // Each add in this method runs unconditionally, so after read the list is always [0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd], identical to AttributesImpl's default attributeList.
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without reading tag 0xfffb, so whatever list write stored at that tag
        // is not taken from the payload; the rebuilt list stands in its place.
        attributeList.add(0xfffbu)
        // Feature.adapter ignores the raw bits, so the value produced here is always equal to
        // Feature().
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional and must follow AttributesImpl's constructor order: generated,
        // accepted, attribute list, feature map, revision.
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes the five globals in ascending tag order after wrapping with the cluster id,
       * mirroring read.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the caller's attributeList verbatim; on reading back, the fixed rebuilt list is
        // returned instead, so a custom list does not survive a round trip.
        writer.uint.writeList(0xfffbu, value.attributeList)
        // Feature.adapter writes an empty bitmap whatever featureMap holds.
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Open so callers can subclass it. Defaults give empty command lists, the same five-entry
   * attribute list that read builds, an empty Feature and revision 0.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Stores the other instance's list references directly, so a mutable list passed in is shared
     * by both objects rather than duplicated.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Always returns a plain AttributesImpl, even when called on a subclass, so subclass state is
     * dropped by copy.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Compares against any Attributes, not only AttributesImpl, so an implementation with equal
     * properties compares equal from this side.
     */
    override fun equals(other: Any?): Boolean {
      // Identity shortcut that skips the five comparisons when an object is compared with itself.
      if (this === other) return true
      // A value that is not an Attributes at all is unequal.
      if (other !is Attributes) return false
      // List equality is ordered, so [1u, 2u] and [2u, 1u] differ.
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      // Never decides the outcome, because every Feature equals every other.
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Uses List.hashCode over the five properties. Feature contributes 0 and revision 0u
     * contributes 0, so two defaults differ only through their lists.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The prefix is the cluster name rather than the class name, so a subclass prints the same
     * way.
     */
    override fun toString(): String =
      "ExtendedThermostat(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command id 0x0 on this cluster; the request carries one string field and there is no response
   * type.
   */
  object AssociateSensorCommand {
    /**
     * Scoped to the trait's cluster id; the adapter both unwraps and wraps the payload with it.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * sensorId defaults to an empty string, so Request() is valid without arguments.
     */
    class Request(
      val sensorId: String = "",
    ) : ClusterStruct {
      // Describes the request fields for the generic descriptor API. Each entry gives name, tag,
      // type name, Type, list flag and nullability; isNullable is a plain property, not part of
      // Field.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Tag 0x0 must match getFieldValueById, read and write below; the type is a non-null
         * scalar String.
         */
        sensorId("sensorId", 0x0u, "String", Type.String, false, false);
      }

      // Returns the companion's structDescriptor on every call, so all Requests share one
      // descriptor object.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Only tag 0x0 resolves to a value; for example, getFieldValueById(0x1u) returns null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> sensorId
          else -> null
        }

      // Equality depends only on sensorId, so two Requests built with the same string are equal.
      override fun equals(other: Any?): Boolean =
        other is Request && sensorId == other.sensorId

      // List.hashCode over one element gives 31 + sensorId.hashCode(); for "a", whose hash is 97,
      // that is 31 + 97 = 128.
      override fun hashCode(): Int = listOf<Any?>(sensorId).hashCode()

      override fun toString(): String =
        "Request(sensorId=$sensorId)"

      // The companion is the StructAdapter, so AssociateSensorCommand.Request can be handed over
      // as its own adapter.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Built from CommandFields entries, keyed by UInt; adding an entry to CommandFields
            // adds it here.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold sensorId: a missing key yields null, and casting null to String
            // throws, so toStruct fails rather than falling back to the default.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.sensorId] as String)
          }

        /**
         * Unwraps with requestId first, then reads tag 0x0 under the name "SensorId"; this name is
         * capitalized, unlike fieldName in CommandFields.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            sensorId = clusterPayload.string.get(0x0u, "SensorId"),
          )
        }

        /**
         * Mirror of read: wrap with requestId, then write the one string at tag 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.sensorId)
        }
      }
    }
  }

  /**
   * Command id 0x1, with the same single-string request shape as AssociateSensorCommand; only the
   * scoped id tells the two payloads apart.
   */
  object DisassociateSensorCommand {
    /**
     * Differs from AssociateSensorCommand.requestId only in the command number, 0x1 against 0x0.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Defaults to an empty sensorId, like the associate request.
     */
    class Request(
      val sensorId: String = "",
    ) : ClusterStruct {
      // Field metadata for the generic API; keep it in step with the literal tags used in read and
      // write.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * One non-null, non-list String at tag 0x0.
         */
        sensorId("sensorId", 0x0u, "String", Type.String, false, false);
      }

      // Served by the companion's single structDescriptor.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tag 0x0 yields sensorId, and every other tag yields null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> sensorId
          else -> null
        }

      // Compares the string only. A DisassociateSensorCommand.Request never equals an
      // AssociateSensorCommand.Request, because these are distinct classes and the is check fails.
      override fun equals(other: Any?): Boolean =
        other is Request && sensorId == other.sensorId

      // Same formula as the associate request, 31 + sensorId.hashCode(), so equal strings give
      // equal hashes across the two classes even though the objects are unequal.
      override fun hashCode(): Int = listOf<Any?>(sensorId).hashCode()

      override fun toString(): String =
        "Request(sensorId=$sensorId)"

      // Companion doubling as the StructAdapter for this request.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Descriptor fields derived from CommandFields.entries.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Throws on a missing or null sensorId, because the cast is to non-null String.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.sensorId] as String)
          }

        /**
         * Unwraps with this command's own id, 0x1, before reading the string at tag 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            sensorId = clusterPayload.string.get(0x0u, "SensorId"),
          )
        }

        /**
         * Wraps with requestId, then writes sensorId at tag 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.sensorId)
        }
      }
    }
  }

  /**
   * Command id 0x2, whose request carries a list of sensor id strings.
   */
  object SelectSensorCommand {
    /**
     * Scoped command id 0x2 under the trait's cluster.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Defaults to an empty list.
     */
    class Request(
      val sensorIds: List<String> = listOf(),
    ) : ClusterStruct {
      // Entry metadata for the descriptor; here isList is true and typeName names the element
      // type.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * typeName is "String" for the element type, with isList true, so the field is a list of
         * strings at tag 0x0.
         */
        sensorIds("sensorIds", 0x0u, "String", Type.String, true, false);
      }

      // Delegates to the companion descriptor.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Returns the whole list for tag 0x0 and null for other tags.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> sensorIds
          else -> null
        }

      // List equality is ordered and element-wise: ["a", "b"] differs from ["b", "a"].
      override fun equals(other: Any?): Boolean =
        other is Request && sensorIds == other.sensorIds

      // Nested List.hashCode: for sensorIds ["a"], the inner hash is 31 + 97 = 128 and the outer
      // is 31 + 128 = 159.
      override fun hashCode(): Int = listOf<Any?>(sensorIds).hashCode()

      override fun toString(): String =
        "Request(sensorIds=$sensorIds)"

      // The companion implements StructAdapter<Request>.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Field map built from the single CommandFields entry.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The cast to List<String> is unchecked for elements because of erasure; a list
            // holding non-strings passes here and fails only when an element is used as a String.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.sensorIds] as List<String>)
          }

        /**
         * Unwraps with requestId 0x2, then reads a string list at tag 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            sensorIds = clusterPayload.string.getList(0x0u, "SensorIds"),
          )
        }

        /**
         * Wrap first, then writeList at tag 0x0, so the order of steps mirrors read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.writeList(0x0u, value.sensorIds)
        }
      }
    }
  }

  /**
   * Command id 0x3, whose request has one optional HvacActorMethod field.
   */
  object CancelEcoCommand {
    /**
     * Scoped command id 0x3.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * initiatedBy defaults to null, so Request() carries no actor.
     */
    class Request(
      val initiatedBy: HvacActorMethod? = null,
    ) : ClusterStruct {
      // Field metadata; this entry is flagged nullable through isNullable.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Nullable enum at tag 0x0, typed by HvacActorMethod.
         */
        initiatedBy("initiatedBy", 0x0u, "HvacActorMethod", Type.Enum, false, true);
      }

      // Shared descriptor from the companion.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // A null result does not tell an unset initiatedBy apart from an unknown tag, since both
      // return null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> initiatedBy
          else -> null
        }

      // Kotlin's == handles null, so two Requests with null initiatedBy are equal.
      override fun equals(other: Any?): Boolean =
        other is Request && initiatedBy == other.initiatedBy

      // A null element hashes as 0, so Request(null).hashCode() is 31 * 1 + 0 = 31.
      override fun hashCode(): Int = listOf<Any?>(initiatedBy).hashCode()

      override fun toString(): String =
        "Request(initiatedBy=$initiatedBy)"

      // Adapter and descriptor holder for the request.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Single-entry field map derived from CommandFields.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casting to HvacActorMethod? lets a missing key through as null instead of throwing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.initiatedBy] as HvacActorMethod?)
          }

        /**
         * Unwraps with requestId, then reads the enum with getNullable so an absent or null value
         * can come back as null.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            initiatedBy = clusterPayload.enum(HvacActorMethod.adapter).getNullable(0x0u, "InitiatedBy"),
          )
        }

        /**
         * Wraps with requestId before writing the field.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Passes the nullable value straight to the enum writer; what is written for null is up
          // to the writer.
          writer.enum(HvacActorMethod.adapter).write(0x0u, value.initiatedBy)
        }
      }
    }
  }

  /**
   * Command id 0x4, with a request carrying one DayOfWeek bitmap and a response with no fields.
   */
  object GetEnhancedWeeklyScheduleCommand {
    /**
     * Request and response share command number 0x4; each adapter unwraps with its own property,
     * both holding that same value.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)
    /**
     * Same scoped id as requestId, so the request and response payloads carry the same id.
     */
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    /**
     * Defaults to DayOfWeek(), which equals every other DayOfWeek.
     */
    class Request(
      val daysToReturn: DayOfWeek = DayOfWeek(),
    ) : ClusterStruct {
      // Metadata for the descriptor: one bitmap field.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Non-null bitmap at tag 0x0, typed Type.Bitmap.
         */
        daysToReturn("daysToReturn", 0x0u, "DayOfWeek", Type.Bitmap, false, false);
      }

      // Returns the companion's structDescriptor.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tag 0x0 gives the bitmap; any other tag gives null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> daysToReturn
          else -> null
        }

      // Because every DayOfWeek equals every other, any two of these Requests are equal.
      override fun equals(other: Any?): Boolean =
        other is Request && daysToReturn == other.daysToReturn

      // Always 31, which is 31 * 1 + 0, since DayOfWeek hashes to 0.
      override fun hashCode(): Int = listOf<Any?>(daysToReturn).hashCode()

      override fun toString(): String =
        "Request(daysToReturn=$daysToReturn)"

      // Companion serving as adapter and descriptor holder.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Field map built from CommandFields.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing daysToReturn becomes null, and casting null to DayOfWeek throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.daysToReturn] as DayOfWeek)
          }

        /**
         * Unwraps with requestId, then reads the bitmap at tag 0x0 through DayOfWeek.adapter.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            daysToReturn = clusterPayload.bitmap(DayOfWeek.adapter).get(0x0u, "DaysToReturn"),
          )
        }

        /**
         * Wrap, then write; DayOfWeek.adapter turns every value into an empty bitmap.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bitmap(DayOfWeek.adapter).write(0x0u, value.daysToReturn)
        }
      }
    }

    // The tree names no fields of this response: it reads and writes empty.
    class Response(
    ) : ClusterStruct {
      /**
       * No entries follow the semicolon, so the descriptor built from this enum has no fields.
       */
      enum class CommandFields(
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
       * Descriptor taken from this Response's own companion, not the Request's.
       */
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * The when has only an else branch, so every tag, 0x0u included, yields null.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      /**
       * Any two Response instances are equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Response

      /**
       * The hash of an empty list, which is 1.
       */
      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Response()"

      /**
       * Adapter for the response, keyed to responseId.
       */
      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // An empty map, since CommandFields has no entries.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Ignores the input map and returns a new Response.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response()
          }

        /**
         * Unwraps with responseId and reads the payload, but keeps none of it.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
          )
        }

        /**
         * Writes only the wrapper with responseId and no fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
        }
      }
    }
  }

  /**
   * Command id 0x5, whose request carries one SensorType and whose response has no fields.
   */
  object ListCompatibleSensorsCommand {
    /**
     * Scoped command id 0x5 for the request.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)
    /**
     * The response uses the same scoped id as the request.
     */
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * sensorType defaults to SensorType.UnknownValue, the enum's only entry.
     */
    class Request(
      val sensorType: SensorType = SensorType.UnknownValue,
    ) : ClusterStruct {
      // Field metadata for the request descriptor.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Non-nullable enum at tag 0x0.
         */
        sensorType("sensorType", 0x0u, "SensorType", Type.Enum, false, false);
      }

      // Companion-owned descriptor.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tag 0x0 yields sensorType; other tags yield null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> sensorType
          else -> null
        }

      // With a single enum entry, every Request here holds the same sensorType and so equals every
      // other.
      override fun equals(other: Any?): Boolean =
        other is Request && sensorType == other.sensorType

      // Enum hashCode is identity-based, so this value stays stable within one run but can differ
      // between runs.
      override fun hashCode(): Int = listOf<Any?>(sensorType).hashCode()

      override fun toString(): String =
        "Request(sensorType=$sensorType)"

      // Companion acting as StructAdapter<Request>.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Map from the single CommandFields entry.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Throws if sensorType is missing, since the cast target is non-null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.sensorType] as SensorType)
          }

        /**
         * Unwraps with requestId, then reads the enum with get, not getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            sensorType = clusterPayload.enum(SensorType.adapter).get(0x0u, "SensorType"),
          )
        }

        /**
         * Wrap, then write the enum at tag 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(SensorType.adapter).write(0x0u, value.sensorType)
        }
      }
    }

    // The tree names no fields of this response: it reads and writes empty.
    class Response(
    ) : ClusterStruct {
      /**
       * Empty field set: the response declares no fields.
       */
      enum class CommandFields(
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
       * Descriptor from this response's companion.
       */
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * No branch other than else, so the lookup is null for every tag.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      /**
       * Type check only: every Response is equal to every other.
       */
      override fun equals(other: Any?): Boolean =
        other is Response

      /**
       * Always 1, the hash of an empty list.
       */
      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Response()"

      /**
       * Response adapter bound to responseId.
       */
      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // No entries, so the field map is empty.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Builds a new Response without reading the map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response()
          }

        /**
         * The payload is read after unwrapping, and none of its fields are kept.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
          )
        }

        /**
         * Emits the responseId wrapper and nothing else.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
        }
      }
    }
  }

  /**
   * Command id 0x6, whose request carries two non-null enums and has no response type.
   */
  object NotifySensorStateChangeCommand {
    /**
     * Scoped command id 0x6.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    /**
     * Both fields default to their enum's UnknownValue.
     */
    class Request(
      val sensorType: SensorType = SensorType.UnknownValue,
      val alarmType: AlarmType = AlarmType.UnknownValue,
    ) : ClusterStruct {
      // Two entries, with tags 0x0 and 0x1 in declaration order.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * sensorType at tag 0x0, non-null enum.
         */
        sensorType("sensorType", 0x0u, "SensorType", Type.Enum, false, false),
        /**
         * alarmType at tag 0x1, non-null enum.
         */
        alarmType("alarmType", 0x1u, "AlarmType", Type.Enum, false, false);
      }

      // Companion descriptor shared by all instances.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Maps tag 0x0 and tag 0x1 to the two fields; for example, getFieldValueById(0x2u) returns
      // null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> sensorType
          0x1u -> alarmType
          else -> null
        }

      // Both enums must match. With one entry per enum, any two Requests here compare equal.
      override fun equals(other: Any?): Boolean =
        other is Request && sensorType == other.sensorType && alarmType == other.alarmType

      // Computed as 31 * (31 + h1) + h2, where h1 and h2 are the enums' identity-based hashes.
      override fun hashCode(): Int = listOf<Any?>(sensorType, alarmType).hashCode()

      override fun toString(): String =
        "Request(sensorType=$sensorType, alarmType=$alarmType)"

      // Adapter and descriptor holder for the two-field request.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Built from both CommandFields entries.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both keys must be present; either one missing makes its non-null cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.sensorType] as SensorType, fields[CommandFields.alarmType] as AlarmType)
          }

        /**
         * Unwraps with requestId, then reads the two enums in tag order.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            sensorType = clusterPayload.enum(SensorType.adapter).get(0x0u, "SensorType"),
            alarmType = clusterPayload.enum(AlarmType.adapter).get(0x1u, "AlarmType"),
          )
        }

        /**
         * Writes in the same tag order as read, after wrapping.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(SensorType.adapter).write(0x0u, value.sensorType)
          writer.enum(AlarmType.adapter).write(0x1u, value.alarmType)
        }
      }
    }
  }

  /**
   * Command id 0x7, whose request carries days, a list of transitions and an optional actor.
   */
  object SetEnhancedWeeklyScheduleCommand {
    /**
     * Scoped command id 0x7.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)

    /**
     * Defaults give no days, no transitions and a null initiatedBy.
     */
    class Request(
      val daysOfWeek: DayOfWeek = DayOfWeek(),
      val transitions: List<EnhancedScheduleTransition> = listOf(),
      val initiatedBy: HvacActorMethod? = null,
    ) : ClusterStruct {
      // Three entries: a bitmap, a list of structs and a nullable enum.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Bitmap at tag 0x0.
         */
        daysOfWeek("daysOfWeek", 0x0u, "DayOfWeek", Type.Bitmap, false, false),
        /**
         * isList is true with Type.Struct, so tag 0x1 holds a repeated EnhancedScheduleTransition.
         */
        transitions("transitions", 0x1u, "EnhancedScheduleTransition", Type.Struct, true, false),
        /**
         * Nullable enum at tag 0x2.
         */
        initiatedBy("initiatedBy", 0x2u, "HvacActorMethod", Type.Enum, false, true);
      }

      // Companion descriptor.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tags 0x0, 0x1 and 0x2 map to the three fields; any other tag yields null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> daysOfWeek
          0x1u -> transitions
          0x2u -> initiatedBy
          else -> null
        }

      // Transitions compare with List.equals, and every EnhancedScheduleTransition equals every
      // other, so the lists match exactly when their lengths match: two transitions against one is
      // unequal, and two against two is equal.
      override fun equals(other: Any?): Boolean =
        other is Request && daysOfWeek == other.daysOfWeek && transitions == other.transitions && initiatedBy == other.initiatedBy

      // A three-element List hash over days, transitions and actor; days always contributes 0.
      override fun hashCode(): Int = listOf<Any?>(daysOfWeek, transitions, initiatedBy).hashCode()

      override fun toString(): String =
        "Request(daysOfWeek=$daysOfWeek, transitions=$transitions, initiatedBy=$initiatedBy)"

      // Adapter for the three-field request.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Field map from the three CommandFields entries.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing daysOfWeek or transitions throws on the non-null cast, while a missing
            // initiatedBy becomes null. The list cast is unchecked for element type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.daysOfWeek] as DayOfWeek, fields[CommandFields.transitions] as List<EnhancedScheduleTransition>, fields[CommandFields.initiatedBy] as HvacActorMethod?)
          }

        /**
         * Unwraps with requestId, then reads the three fields in tag order.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            daysOfWeek = clusterPayload.bitmap(DayOfWeek.adapter).get(0x0u, "DaysOfWeek"),
            transitions = clusterPayload.struct(EnhancedScheduleTransition.Adapter) { EnhancedScheduleTransition() }.getList(0x1u, "Transitions"),
            initiatedBy = clusterPayload.enum(HvacActorMethod.adapter).getNullable(0x2u, "InitiatedBy"),
          )
        }

        /**
         * Wraps once, then writes the fields in ascending tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bitmap(DayOfWeek.adapter).write(0x0u, value.daysOfWeek)
          // Each element is written through EnhancedScheduleTransition.Adapter, whose write emits
          // nothing.
          writer.struct(EnhancedScheduleTransition.Adapter).writeList(0x1u, value.transitions)
          // The nullable actor goes straight to the enum writer.
          writer.enum(HvacActorMethod.adapter).write(0x2u, value.initiatedBy)
        }
      }
    }
  }

  /**
   * Command id 0x8, whose request carries four nullable fields: a mode, two Short targets and an
   * actor.
   */
  object SetTemperatureAndModeCommand {
    /**
     * Scoped command id 0x8, the last command id in this object.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x8u)

    /**
     * Every field defaults to null, so Request() carries no values.
     */
    class Request(
      val mode: SelectableThermostatMode? = null,
      val heatingTarget: Short? = null,
      val coolingTarget: Short? = null,
      val initiatedBy: HvacActorMethod? = null,
    ) : ClusterStruct {
      // Four entries, all flagged nullable.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Nullable SelectableThermostatMode at tag 0x0.
         */
        mode("mode", 0x0u, "SelectableThermostatMode", Type.Enum, false, true),
        /**
         * Nullable Short at tag 0x1.
         */
        heatingTarget("heatingTarget", 0x1u, "Short", Type.Short, false, true),
        /**
         * Nullable Short at tag 0x2.
         */
        coolingTarget("coolingTarget", 0x2u, "Short", Type.Short, false, true),
        /**
         * Nullable HvacActorMethod at tag 0x3.
         */
        initiatedBy("initiatedBy", 0x3u, "HvacActorMethod", Type.Enum, false, true);
      }

      // Companion descriptor.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Tags 0x0 through 0x3 map in order; a null result can mean an unset field or an unknown
      // tag.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> mode
          0x1u -> heatingTarget
          0x2u -> coolingTarget
          0x3u -> initiatedBy
          else -> null
        }

      // Nullable Shorts compare by value with ==, so heatingTarget 5 equals another heatingTarget
      // 5.
      override fun equals(other: Any?): Boolean =
        other is Request && mode == other.mode && heatingTarget == other.heatingTarget && coolingTarget == other.coolingTarget && initiatedBy == other.initiatedBy

      // For Request(heatingTarget = 5), the list [null, 5, null, null] hashes as 31, then 966,
      // then 29946, then 928326, since a Short hashes to its own value.
      override fun hashCode(): Int = listOf<Any?>(mode, heatingTarget, coolingTarget, initiatedBy).hashCode()

      override fun toString(): String =
        "Request(mode=$mode, heatingTarget=$heatingTarget, coolingTarget=$coolingTarget, initiatedBy=$initiatedBy)"

      // Adapter for the four-field request.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Map from the four CommandFields entries.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Every cast is nullable, so toStruct on an empty map yields a Request with all four
            // fields null instead of throwing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.mode] as SelectableThermostatMode?, fields[CommandFields.heatingTarget] as Short?, fields[CommandFields.coolingTarget] as Short?, fields[CommandFields.initiatedBy] as HvacActorMethod?)
          }

        /**
         * Unwraps with requestId, then reads each field with getNullable in tag order.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            mode = clusterPayload.enum(SelectableThermostatMode.adapter).getNullable(0x0u, "Mode"),
            heatingTarget = clusterPayload.short.getNullable(0x1u, "HeatingTarget"),
            coolingTarget = clusterPayload.short.getNullable(0x2u, "CoolingTarget"),
            initiatedBy = clusterPayload.enum(HvacActorMethod.adapter).getNullable(0x3u, "InitiatedBy"),
          )
        }

        /**
         * Wraps, then writes tags 0x0 to 0x3 in order, passing nulls through to each writer.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(SelectableThermostatMode.adapter).write(0x0u, value.mode)
          writer.short.write(0x1u, value.heatingTarget)
          writer.short.write(0x2u, value.coolingTarget)
          writer.enum(HvacActorMethod.adapter).write(0x3u, value.initiatedBy)
        }
      }
    }
  }

  /**
   * Event payload with no fields; EcoModeChangeImpl is its concrete type.
   */
  interface EcoModeChange : ClusterStruct {

    /**
     * Taken from ExtendedThermostat.EcoModeChangeEvent.EventFields, another object, not from this
     * file's Impl class.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.EcoModeChangeEvent.EventFields.structDescriptor

    /**
     * The only branch is else, so every tag yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * No-field implementation; the companion reads and writes it.
   */
  class EcoModeChangeImpl(
  ) : EcoModeChange {
    /**
     * Equal to any EcoModeChange, including implementations other than this class.
     */
    override fun equals(other: Any?): Boolean =
      other is EcoModeChange

    /**
     * Always 1, the hash of an empty list.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "EcoModeChange()"

    /**
     * Typed to the interface, so write accepts any EcoModeChange and read returns one.
     */
    companion object Adapter : StructAdapter<EcoModeChange> {
      /**
       * Qualified as ExtendedThermostatTrait.id because, inside this companion, a bare id would
       * name this very property rather than the trait's cluster id.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x0u)

      /**
       * Unwraps with event id 0x0 and reads the payload, keeping none of it.
       */
      override fun read(reader: ClusterPayloadReader): EcoModeChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EcoModeChangeImpl(
        )
      }

      /**
       * Writes only the event wrapper.
       */
      override fun write(writer: ClusterPayloadWriter, value: EcoModeChange) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Field-less event payload, scoped to event id 0x1 by its Impl adapter.
   */
  interface EnergySuggestionStatusUpdate : ClusterStruct {

    /**
     * Descriptor from ExtendedThermostat.EnergySuggestionStatusUpdateEvent.EventFields.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.EnergySuggestionStatusUpdateEvent.EventFields.structDescriptor

    /**
     * No tag resolves; every lookup returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Concrete empty implementation of the event.
   */
  class EnergySuggestionStatusUpdateImpl(
  ) : EnergySuggestionStatusUpdate {
    /**
     * A type check against the interface is the whole comparison.
     */
    override fun equals(other: Any?): Boolean =
      other is EnergySuggestionStatusUpdate

    /**
     * Constant hash of 1, matching the type-only equality.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "EnergySuggestionStatusUpdate()"

    /**
     * Adapter over the interface type.
     */
    companion object Adapter : StructAdapter<EnergySuggestionStatusUpdate> {
      /**
       * Event id 0x1, qualified with the object name so it is not taken for this companion's own
       * id.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x1u)

      /**
       * Unwraps with id, then discards what readPayload returns.
       */
      override fun read(reader: ClusterPayloadReader): EnergySuggestionStatusUpdate {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EnergySuggestionStatusUpdateImpl(
        )
      }

      /**
       * Emits the wrapper with event id 0x1 and no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: EnergySuggestionStatusUpdate) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Field-less event payload for event id 0x2.
   */
  interface HvacStateChange : ClusterStruct {

    /**
     * Descriptor taken from ExtendedThermostat.HvacStateChangeEvent.EventFields.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.HvacStateChangeEvent.EventFields.structDescriptor

    /**
     * Returns null for every tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * The only implementation in this object.
   */
  class HvacStateChangeImpl(
  ) : HvacStateChange {
    /**
     * Any HvacStateChange compares equal.
     */
    override fun equals(other: Any?): Boolean =
      other is HvacStateChange

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "HvacStateChange()"

    /**
     * Companion adapter typed to HvacStateChange.
     */
    companion object Adapter : StructAdapter<HvacStateChange> {
      /**
       * Event id 0x2 under the trait's cluster.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x2u)

      /**
       * Unwrap comes first, then readPayload; the result is unused.
       */
      override fun read(reader: ClusterPayloadReader): HvacStateChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return HvacStateChangeImpl(
        )
      }

      /**
       * Writes the event wrapper alone.
       */
      override fun write(writer: ClusterPayloadWriter, value: HvacStateChange) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Field-less event payload for event id 0x3.
   */
  interface SafetyTemp : ClusterStruct {

    /**
     * Descriptor from ExtendedThermostat.SafetyTempEvent.EventFields.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.SafetyTempEvent.EventFields.structDescriptor

    /**
     * Null for every tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Empty implementation used by the adapter's read.
   */
  class SafetyTempImpl(
  ) : SafetyTemp {
    /**
     * Type check against the interface only.
     */
    override fun equals(other: Any?): Boolean =
      other is SafetyTemp

    /**
     * Hash of an empty list, 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SafetyTemp()"

    /**
     * Adapter for SafetyTemp events.
     */
    companion object Adapter : StructAdapter<SafetyTemp> {
      /**
       * Event id 0x3; the qualification avoids a self-reference to this property.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x3u)

      /**
       * Unwraps with event id 0x3 and keeps nothing from the payload.
       */
      override fun read(reader: ClusterPayloadReader): SafetyTemp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SafetyTempImpl(
        )
      }

      /**
       * Only the wrapper is written.
       */
      override fun write(writer: ClusterPayloadWriter, value: SafetyTemp) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Field-less event payload for event id 0x4.
   */
  interface SensorSelectionChange : ClusterStruct {

    /**
     * Descriptor from ExtendedThermostat.SensorSelectionChangeEvent.EventFields.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.SensorSelectionChangeEvent.EventFields.structDescriptor

    /**
     * Every tag maps to null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Concrete empty event value.
   */
  class SensorSelectionChangeImpl(
  ) : SensorSelectionChange {
    /**
     * Equal to any SensorSelectionChange.
     */
    override fun equals(other: Any?): Boolean =
      other is SensorSelectionChange

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SensorSelectionChange()"

    /**
     * Adapter bound to event id 0x4.
     */
    companion object Adapter : StructAdapter<SensorSelectionChange> {
      /**
       * Event id 0x4, named through ExtendedThermostatTrait so it does not refer to itself.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x4u)

      /**
       * Unwraps, then reads and ignores the payload.
       */
      override fun read(reader: ClusterPayloadReader): SensorSelectionChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SensorSelectionChangeImpl(
        )
      }

      /**
       * Emits the wrapper with no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: SensorSelectionChange) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Field-less event payload for event id 0x5.
   */
  interface SetPointChange : ClusterStruct {

    /**
     * Descriptor from ExtendedThermostat.SetPointChangeEvent.EventFields.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.SetPointChangeEvent.EventFields.structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Empty implementation of the set-point event.
   */
  class SetPointChangeImpl(
  ) : SetPointChange {
    /**
     * Type-only equality against the interface.
     */
    override fun equals(other: Any?): Boolean =
      other is SetPointChange

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SetPointChange()"

    /**
     * Adapter for the interface type.
     */
    companion object Adapter : StructAdapter<SetPointChange> {
      /**
       * Event id 0x5 under the cluster id.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x5u)

      /**
       * Unwrap before readPayload, keeping nothing.
       */
      override fun read(reader: ClusterPayloadReader): SetPointChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SetPointChangeImpl(
        )
      }

      /**
       * Writes only the wrapper for event id 0x5.
       */
      override fun write(writer: ClusterPayloadWriter, value: SetPointChange) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Field-less event payload for event id 0x6, the last event id here.
   */
  interface SystemModeChange : ClusterStruct {

    /**
     * Descriptor from ExtendedThermostat.SystemModeChangeEvent.EventFields.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.SystemModeChangeEvent.EventFields.structDescriptor

    /**
     * No tag is mapped, so the result is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Concrete empty value for this event.
   */
  class SystemModeChangeImpl(
  ) : SystemModeChange {
    /**
     * Equal to any SystemModeChange.
     */
    override fun equals(other: Any?): Boolean =
      other is SystemModeChange

    /**
     * Constant hash of 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SystemModeChange()"

    /**
     * Adapter for SystemModeChange.
     */
    companion object Adapter : StructAdapter<SystemModeChange> {
      /**
       * Event id 0x6, qualified to reach the trait's id and not this property.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x6u)

      /**
       * Unwraps with event id 0x6, then discards the payload.
       */
      override fun read(reader: ClusterPayloadReader): SystemModeChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SystemModeChangeImpl(
        )
      }

      /**
       * Writes the wrapper with no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: SystemModeChange) {
        writer.wrapPayload(id)
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class AdHocAtomUpdate(
  ) : ClusterStruct {
    /**
     * Empty entry list, so the descriptor for this struct has no fields.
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
     * Descriptor comes from this struct's own companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only, so any two instances are equal.
     */
    override fun equals(other: Any?): Boolean =
      other is AdHocAtomUpdate

    /**
     * The hash of an empty list, 1, shared by every instance.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "AdHocAtomUpdate()"

    /**
     * Unlike the command and event adapters, this one has no id and never wraps or unwraps.
     */
    companion object Adapter : StructAdapter<AdHocAtomUpdate> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the field map and returns a fresh instance.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AdHocAtomUpdate()
        }

      /**
       * Calls readPayload directly, without the unwrapPayload step the command and event adapters
       * take, and keeps nothing from it.
       */
      override fun read(reader: ClusterPayloadReader): AdHocAtomUpdate {
        val clusterPayload = reader.readPayload()
        return AdHocAtomUpdate(
        )
      }

      /**
       * Empty body: nothing is written for this struct.
       */
      override fun write(writer: ClusterPayloadWriter, value: AdHocAtomUpdate) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Atom(
  ) : ClusterStruct {
    /**
     * No StructFields entries, so the field map below is empty.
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
     * Served by the companion's structDescriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * The lookup returns null for every tag, for example 0x0u.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every Atom equals every other.
     */
    override fun equals(other: Any?): Boolean =
      other is Atom

    /**
     * Constant 1, consistent with type-only equality.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Atom()"

    /**
     * Adapter with no scoped id; reads and writes no fields.
     */
    companion object Adapter : StructAdapter<Atom> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns Atom() whatever map is passed.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Atom()
        }

      /**
       * readPayload is called but its result is unused, with no unwrap beforehand.
       */
      override fun read(reader: ClusterPayloadReader): Atom {
        val clusterPayload = reader.readPayload()
        return Atom(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: Atom) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class AtomSettings(
  ) : ClusterStruct {
    /**
     * The entry list is empty, leaving the descriptor with no fields.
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
     * Own companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Equal to any AtomSettings.
     */
    override fun equals(other: Any?): Boolean =
      other is AtomSettings

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "AtomSettings()"

    /**
     * Adapter without an id; no wrapper on either side.
     */
    companion object Adapter : StructAdapter<AtomSettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores its argument.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AtomSettings()
        }

      /**
       * Reads the payload without unwrapping and builds an empty value.
       */
      override fun read(reader: ClusterPayloadReader): AtomSettings {
        val clusterPayload = reader.readPayload()
        return AtomSettings(
        )
      }

      /**
       * No output at all.
       */
      override fun write(writer: ClusterPayloadWriter, value: AtomSettings) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class AtomState(
  ) : ClusterStruct {
    /**
     * No fields are declared.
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
     * Descriptor from the companion below.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only.
     */
    override fun equals(other: Any?): Boolean =
      other is AtomState

    /**
     * Hash 1 for all instances.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "AtomState()"

    /**
     * Adapter for AtomState, with no scoped id.
     */
    companion object Adapter : StructAdapter<AtomState> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Map contents are not consulted.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AtomState()
        }

      /**
       * Payload read without unwrap and discarded.
       */
      override fun read(reader: ClusterPayloadReader): AtomState {
        val clusterPayload = reader.readPayload()
        return AtomState(
        )
      }

      /**
       * Empty write.
       */
      override fun write(writer: ClusterPayloadWriter, value: AtomState) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class CompatibleSensor(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor's field map is empty.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag, such as 0x0u or 0x1u.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every CompatibleSensor is equal to every other.
     */
    override fun equals(other: Any?): Boolean =
      other is CompatibleSensor

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "CompatibleSensor()"

    /**
     * Adapter for CompatibleSensor, with no scoped id.
     */
    companion object Adapter : StructAdapter<CompatibleSensor> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Builds an empty value and ignores the map.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CompatibleSensor()
        }

      /**
       * Reads without unwrapping and keeps nothing.
       */
      override fun read(reader: ClusterPayloadReader): CompatibleSensor {
        val clusterPayload = reader.readPayload()
        return CompatibleSensor(
        )
      }

      /**
       * Nothing is written.
       */
      override fun write(writer: ClusterPayloadWriter, value: CompatibleSensor) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class EcoModeSettings(
  ) : ClusterStruct {
    /**
     * Empty field set.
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
     * Descriptor from this companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * No tag is mapped.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type-only comparison.
     */
    override fun equals(other: Any?): Boolean =
      other is EcoModeSettings

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EcoModeSettings()"

    /**
     * Adapter without a scoped id.
     */
    companion object Adapter : StructAdapter<EcoModeSettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns a new instance and ignores fields.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EcoModeSettings()
        }

      /**
       * readPayload with no prior unwrap; the result is unused.
       */
      override fun read(reader: ClusterPayloadReader): EcoModeSettings {
        val clusterPayload = reader.readPayload()
        return EcoModeSettings(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: EcoModeSettings) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class EcoModeState(
  ) : ClusterStruct {
    /**
     * No fields declared.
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
     * Companion-owned descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns null for every tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every EcoModeState is equal to every other.
     */
    override fun equals(other: Any?): Boolean =
      other is EcoModeState

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EcoModeState()"

    /**
     * Adapter for EcoModeState.
     */
    companion object Adapter : StructAdapter<EcoModeState> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The map argument is unused.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EcoModeState()
        }

      /**
       * Reads and discards the payload; there is no unwrap step.
       */
      override fun read(reader: ClusterPayloadReader): EcoModeState {
        val clusterPayload = reader.readPayload()
        return EcoModeState(
        )
      }

      /**
       * Empty body, so nothing is emitted.
       */
      override fun write(writer: ClusterPayloadWriter, value: EcoModeState) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class EcoModeStruct(
  ) : ClusterStruct {
    /**
     * Entry list is empty.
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
     * Descriptor from the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type-only equality.
     */
    override fun equals(other: Any?): Boolean =
      other is EcoModeStruct

    /**
     * Hash 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EcoModeStruct()"

    /**
     * Adapter for EcoModeStruct, with no id.
     */
    companion object Adapter : StructAdapter<EcoModeStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // New instance, map ignored.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EcoModeStruct()
        }

      /**
       * Reads without unwrap and keeps nothing.
       */
      override fun read(reader: ClusterPayloadReader): EcoModeStruct {
        val clusterPayload = reader.readPayload()
        return EcoModeStruct(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: EcoModeStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class EnergySuggestion(
  ) : ClusterStruct {
    /**
     * No StructFields entries.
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
     * Descriptor from this struct's companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances are equal.
     */
    override fun equals(other: Any?): Boolean =
      other is EnergySuggestion

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EnergySuggestion()"

    /**
     * Adapter for EnergySuggestion, with no scoped id.
     */
    companion object Adapter : StructAdapter<EnergySuggestion> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The field map is not read.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EnergySuggestion()
        }

      /**
       * Payload read without unwrap, then dropped.
       */
      override fun read(reader: ClusterPayloadReader): EnergySuggestion {
        val clusterPayload = reader.readPayload()
        return EnergySuggestion(
        )
      }

      /**
       * No output.
       */
      override fun write(writer: ClusterPayloadWriter, value: EnergySuggestion) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class EnhancedScheduleElement(
  ) : ClusterStruct {
    /**
     * No fields declared.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for every tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only.
     */
    override fun equals(other: Any?): Boolean =
      other is EnhancedScheduleElement

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EnhancedScheduleElement()"

    /**
     * Adapter without wrap or unwrap.
     */
    companion object Adapter : StructAdapter<EnhancedScheduleElement> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the map.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EnhancedScheduleElement()
        }

      /**
       * readPayload with no unwrap; nothing is kept.
       */
      override fun read(reader: ClusterPayloadReader): EnhancedScheduleElement {
        val clusterPayload = reader.readPayload()
        return EnhancedScheduleElement(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: EnhancedScheduleElement) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class EnhancedScheduleTransition(
  ) : ClusterStruct {
    /**
     * No entries; SetEnhancedWeeklyScheduleCommand's transitions list holds elements of this type.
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
     * Descriptor from this companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Any two transitions are equal, which is why transition lists in
     * SetEnhancedWeeklyScheduleCommand compare equal whenever their lengths match.
     */
    override fun equals(other: Any?): Boolean =
      other is EnhancedScheduleTransition

    /**
     * Every transition hashes to 1, so a list of n transitions hashes to 31 to the power n, with
     * Int overflow; for two transitions that is 961.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EnhancedScheduleTransition()"

    /**
     * SetEnhancedWeeklyScheduleCommand passes this adapter to the struct reader and struct writer
     * for each list element.
     */
    companion object Adapter : StructAdapter<EnhancedScheduleTransition> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns a fresh transition, ignoring the map.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EnhancedScheduleTransition()
        }

      /**
       * Reads each element's payload without unwrapping and keeps none of it.
       */
      override fun read(reader: ClusterPayloadReader): EnhancedScheduleTransition {
        val clusterPayload = reader.readPayload()
        return EnhancedScheduleTransition(
        )
      }

      /**
       * Empty body: each list element contributes nothing of its own when written.
       */
      override fun write(writer: ClusterPayloadWriter, value: EnhancedScheduleTransition) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class HvacActorStruct(
  ) : ClusterStruct {
    /**
     * Empty field set.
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
     * Descriptor from the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type-only equality.
     */
    override fun equals(other: Any?): Boolean =
      other is HvacActorStruct

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "HvacActorStruct()"

    /**
     * Adapter without a scoped id.
     */
    companion object Adapter : StructAdapter<HvacActorStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // New instance; the map is unused.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            HvacActorStruct()
        }

      /**
       * Reads without unwrap and discards the result.
       */
      override fun read(reader: ClusterPayloadReader): HvacActorStruct {
        val clusterPayload = reader.readPayload()
        return HvacActorStruct(
        )
      }

      /**
       * Nothing is written.
       */
      override fun write(writer: ClusterPayloadWriter, value: HvacActorStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ManualSetpointSettings(
  ) : ClusterStruct {
    /**
     * No entries are declared.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns null for every tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every instance is equal to every other.
     */
    override fun equals(other: Any?): Boolean =
      other is ManualSetpointSettings

    /**
     * Constant hash of 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ManualSetpointSettings()"

    /**
     * Adapter for ManualSetpointSettings, with no id.
     */
    companion object Adapter : StructAdapter<ManualSetpointSettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The map argument goes unused.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ManualSetpointSettings()
        }

      /**
       * readPayload without a preceding unwrap; nothing is kept.
       */
      override fun read(reader: ClusterPayloadReader): ManualSetpointSettings {
        val clusterPayload = reader.readPayload()
        return ManualSetpointSettings(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: ManualSetpointSettings) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class MultiSensorSettings(
  ) : ClusterStruct {
    /**
     * Empty field list.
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
     * Descriptor from this companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * No tag is mapped.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only.
     */
    override fun equals(other: Any?): Boolean =
      other is MultiSensorSettings

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "MultiSensorSettings()"

    /**
     * Adapter without wrap or unwrap.
     */
    companion object Adapter : StructAdapter<MultiSensorSettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores fields and builds an empty value.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MultiSensorSettings()
        }

      /**
       * Payload read and discarded, with no unwrap.
       */
      override fun read(reader: ClusterPayloadReader): MultiSensorSettings {
        val clusterPayload = reader.readPayload()
        return MultiSensorSettings(
        )
      }

      /**
       * No output.
       */
      override fun write(writer: ClusterPayloadWriter, value: MultiSensorSettings) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Preset(
  ) : ClusterStruct {
    /**
     * No StructFields entries.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for every tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances are equal.
     */
    override fun equals(other: Any?): Boolean =
      other is Preset

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Preset()"

    /**
     * Adapter for Preset, with no scoped id.
     */
    companion object Adapter : StructAdapter<Preset> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Map not consulted.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Preset()
        }

      /**
       * Reads without unwrap; the result is unused.
       */
      override fun read(reader: ClusterPayloadReader): Preset {
        val clusterPayload = reader.readPayload()
        return Preset(
        )
      }

      /**
       * Empty write.
       */
      override fun write(writer: ClusterPayloadWriter, value: Preset) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class PresetSynonyms(
  ) : ClusterStruct {
    /**
     * No fields.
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
     * Descriptor from the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type-only equality.
     */
    override fun equals(other: Any?): Boolean =
      other is PresetSynonyms

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "PresetSynonyms()"

    /**
     * Adapter with no id.
     */
    companion object Adapter : StructAdapter<PresetSynonyms> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns a new instance regardless of input.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PresetSynonyms()
        }

      /**
       * readPayload is called and its result dropped; there is no unwrap.
       */
      override fun read(reader: ClusterPayloadReader): PresetSynonyms {
        val clusterPayload = reader.readPayload()
        return PresetSynonyms(
        )
      }

      /**
       * Nothing is emitted.
       */
      override fun write(writer: ClusterPayloadWriter, value: PresetSynonyms) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RangeTarget(
  ) : ClusterStruct {
    /**
     * Entry list is empty.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every RangeTarget equals every other.
     */
    override fun equals(other: Any?): Boolean =
      other is RangeTarget

    /**
     * Hash 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RangeTarget()"

    /**
     * Adapter for RangeTarget.
     */
    companion object Adapter : StructAdapter<RangeTarget> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The field map is unused.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RangeTarget()
        }

      /**
       * Reads without unwrap and keeps nothing.
       */
      override fun read(reader: ClusterPayloadReader): RangeTarget {
        val clusterPayload = reader.readPayload()
        return RangeTarget(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: RangeTarget) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RcsFailsafeState(
  ) : ClusterStruct {
    /**
     * No fields declared.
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
     * Descriptor from this companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only.
     */
    override fun equals(other: Any?): Boolean =
      other is RcsFailsafeState

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RcsFailsafeState()"

    /**
     * Adapter with no scoped id.
     */
    companion object Adapter : StructAdapter<RcsFailsafeState> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the map.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RcsFailsafeState()
        }

      /**
       * Payload read without unwrap, then discarded.
       */
      override fun read(reader: ClusterPayloadReader): RcsFailsafeState {
        val clusterPayload = reader.readPayload()
        return RcsFailsafeState(
        )
      }

      /**
       * Empty body.
       */
      override fun write(writer: ClusterPayloadWriter, value: RcsFailsafeState) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RcsInterval(
  ) : ClusterStruct {
    /**
     * No entries.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances compare equal.
     */
    override fun equals(other: Any?): Boolean =
      other is RcsInterval

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RcsInterval()"

    /**
     * Adapter for RcsInterval.
     */
    companion object Adapter : StructAdapter<RcsInterval> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Builds an empty value.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RcsInterval()
        }

      /**
       * readPayload with no unwrap; nothing is kept.
       */
      override fun read(reader: ClusterPayloadReader): RcsInterval {
        val clusterPayload = reader.readPayload()
        return RcsInterval(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: RcsInterval) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RcsIntervalValuePairStruct(
  ) : ClusterStruct {
    /**
     * Empty field set.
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
     * Descriptor from the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * No tag resolves.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type-only equality.
     */
    override fun equals(other: Any?): Boolean =
      other is RcsIntervalValuePairStruct

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RcsIntervalValuePairStruct()"

    /**
     * Adapter without wrap or unwrap.
     */
    companion object Adapter : StructAdapter<RcsIntervalValuePairStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores its argument.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RcsIntervalValuePairStruct()
        }

      /**
       * Reads without unwrap and discards the result.
       */
      override fun read(reader: ClusterPayloadReader): RcsIntervalValuePairStruct {
        val clusterPayload = reader.readPayload()
        return RcsIntervalValuePairStruct(
        )
      }

      /**
       * No output.
       */
      override fun write(writer: ClusterPayloadWriter, value: RcsIntervalValuePairStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RcsSchedule(
  ) : ClusterStruct {
    /**
     * No fields are declared.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for every tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every RcsSchedule equals every other.
     */
    override fun equals(other: Any?): Boolean =
      other is RcsSchedule

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RcsSchedule()"

    /**
     * Adapter for RcsSchedule, with no id.
     */
    companion object Adapter : StructAdapter<RcsSchedule> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The map is not read.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RcsSchedule()
        }

      /**
       * Payload read without unwrap and dropped.
       */
      override fun read(reader: ClusterPayloadReader): RcsSchedule {
        val clusterPayload = reader.readPayload()
        return RcsSchedule(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: RcsSchedule) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RcsSensorId(
  ) : ClusterStruct {
    /**
     * Entry list is empty.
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
     * Descriptor from this companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only.
     */
    override fun equals(other: Any?): Boolean =
      other is RcsSensorId

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RcsSensorId()"

    /**
     * Adapter with no scoped id.
     */
    companion object Adapter : StructAdapter<RcsSensorId> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // New instance, map ignored.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RcsSensorId()
        }

      /**
       * readPayload without unwrap; nothing is kept.
       */
      override fun read(reader: ClusterPayloadReader): RcsSensorId {
        val clusterPayload = reader.readPayload()
        return RcsSensorId(
        )
      }

      /**
       * Empty body.
       */
      override fun write(writer: ClusterPayloadWriter, value: RcsSensorId) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RcsSensorInsight(
  ) : ClusterStruct {
    /**
     * No StructFields entries.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances are equal.
     */
    override fun equals(other: Any?): Boolean =
      other is RcsSensorInsight

    /**
     * Hash 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RcsSensorInsight()"

    /**
     * Adapter for RcsSensorInsight.
     */
    companion object Adapter : StructAdapter<RcsSensorInsight> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores fields.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RcsSensorInsight()
        }

      /**
       * Reads without unwrap; the result is unused.
       */
      override fun read(reader: ClusterPayloadReader): RcsSensorInsight {
        val clusterPayload = reader.readPayload()
        return RcsSensorInsight(
        )
      }

      /**
       * Nothing is written.
       */
      override fun write(writer: ClusterPayloadWriter, value: RcsSensorInsight) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RcsSensorInsightsValuePairStruct(
  ) : ClusterStruct {
    /**
     * No fields declared.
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
     * Descriptor from the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type-only equality.
     */
    override fun equals(other: Any?): Boolean =
      other is RcsSensorInsightsValuePairStruct

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RcsSensorInsightsValuePairStruct()"

    /**
     * Adapter without wrap or unwrap.
     */
    companion object Adapter : StructAdapter<RcsSensorInsightsValuePairStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns an empty value.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RcsSensorInsightsValuePairStruct()
        }

      /**
       * Payload read and discarded, with no unwrap.
       */
      override fun read(reader: ClusterPayloadReader): RcsSensorInsightsValuePairStruct {
        val clusterPayload = reader.readPayload()
        return RcsSensorInsightsValuePairStruct(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: RcsSensorInsightsValuePairStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RcsSensorStatus(
  ) : ClusterStruct {
    /**
     * Empty entry list.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * No tag is mapped.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every RcsSensorStatus equals every other.
     */
    override fun equals(other: Any?): Boolean =
      other is RcsSensorStatus

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RcsSensorStatus()"

    /**
     * Adapter for RcsSensorStatus.
     */
    companion object Adapter : StructAdapter<RcsSensorStatus> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Map unused.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RcsSensorStatus()
        }

      /**
       * Reads without unwrap and keeps nothing.
       */
      override fun read(reader: ClusterPayloadReader): RcsSensorStatus {
        val clusterPayload = reader.readPayload()
        return RcsSensorStatus(
        )
      }

      /**
       * Empty write.
       */
      override fun write(writer: ClusterPayloadWriter, value: RcsSensorStatus) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RcsSensorStatusesValuePairStruct(
  ) : ClusterStruct {
    /**
     * No fields.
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
     * Descriptor from this companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for every tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only.
     */
    override fun equals(other: Any?): Boolean =
      other is RcsSensorStatusesValuePairStruct

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RcsSensorStatusesValuePairStruct()"

    /**
     * Adapter with no id.
     */
    companion object Adapter : StructAdapter<RcsSensorStatusesValuePairStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Builds an empty value.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RcsSensorStatusesValuePairStruct()
        }

      /**
       * readPayload with no unwrap; the result is dropped.
       */
      override fun read(reader: ClusterPayloadReader): RcsSensorStatusesValuePairStruct {
        val clusterPayload = reader.readPayload()
        return RcsSensorStatusesValuePairStruct(
        )
      }

      /**
       * No output.
       */
      override fun write(writer: ClusterPayloadWriter, value: RcsSensorStatusesValuePairStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RcsSourceSelection(
  ) : ClusterStruct {
    /**
     * No entries.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances are equal.
     */
    override fun equals(other: Any?): Boolean =
      other is RcsSourceSelection

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RcsSourceSelection()"

    /**
     * Adapter for RcsSourceSelection.
     */
    companion object Adapter : StructAdapter<RcsSourceSelection> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the map.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RcsSourceSelection()
        }

      /**
       * Reads without unwrap and discards the result.
       */
      override fun read(reader: ClusterPayloadReader): RcsSourceSelection {
        val clusterPayload = reader.readPayload()
        return RcsSourceSelection(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: RcsSourceSelection) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RemoteComfortSensingCapabilities(
  ) : ClusterStruct {
    /**
     * Empty field set.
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
     * Descriptor from the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type-only equality.
     */
    override fun equals(other: Any?): Boolean =
      other is RemoteComfortSensingCapabilities

    /**
     * Hash 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RemoteComfortSensingCapabilities()"

    /**
     * Adapter without a scoped id.
     */
    companion object Adapter : StructAdapter<RemoteComfortSensingCapabilities> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // New instance regardless of input.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RemoteComfortSensingCapabilities()
        }

      /**
       * Payload read without unwrap, then unused.
       */
      override fun read(reader: ClusterPayloadReader): RemoteComfortSensingCapabilities {
        val clusterPayload = reader.readPayload()
        return RemoteComfortSensingCapabilities(
        )
      }

      /**
       * Nothing is emitted.
       */
      override fun write(writer: ClusterPayloadWriter, value: RemoteComfortSensingCapabilities) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RemoteComfortSensingReadonlySettings(
  ) : ClusterStruct {
    /**
     * No fields are declared.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every instance equals every other.
     */
    override fun equals(other: Any?): Boolean =
      other is RemoteComfortSensingReadonlySettings

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RemoteComfortSensingReadonlySettings()"

    /**
     * Adapter with no wrap or unwrap step.
     */
    companion object Adapter : StructAdapter<RemoteComfortSensingReadonlySettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The field map is ignored.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RemoteComfortSensingReadonlySettings()
        }

      /**
       * Reads without unwrap and keeps nothing.
       */
      override fun read(reader: ClusterPayloadReader): RemoteComfortSensingReadonlySettings {
        val clusterPayload = reader.readPayload()
        return RemoteComfortSensingReadonlySettings(
        )
      }

      /**
       * Empty body.
       */
      override fun write(writer: ClusterPayloadWriter, value: RemoteComfortSensingReadonlySettings) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RemoteComfortSensingSettings(
  ) : ClusterStruct {
    /**
     * No StructFields entries.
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
     * Descriptor from this companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only.
     */
    override fun equals(other: Any?): Boolean =
      other is RemoteComfortSensingSettings

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RemoteComfortSensingSettings()"

    /**
     * Adapter for RemoteComfortSensingSettings.
     */
    companion object Adapter : StructAdapter<RemoteComfortSensingSettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Builds an empty value.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RemoteComfortSensingSettings()
        }

      /**
       * readPayload without unwrap; nothing is kept.
       */
      override fun read(reader: ClusterPayloadReader): RemoteComfortSensingSettings {
        val clusterPayload = reader.readPayload()
        return RemoteComfortSensingSettings(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: RemoteComfortSensingSettings) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class RemoteComfortSensingState(
  ) : ClusterStruct {
    /**
     * Empty entry list.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * No tag resolves.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances compare equal.
     */
    override fun equals(other: Any?): Boolean =
      other is RemoteComfortSensingState

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "RemoteComfortSensingState()"

    /**
     * Adapter with no id.
     */
    companion object Adapter : StructAdapter<RemoteComfortSensingState> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores its argument.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RemoteComfortSensingState()
        }

      /**
       * Reads without unwrap and discards the result.
       */
      override fun read(reader: ClusterPayloadReader): RemoteComfortSensingState {
        val clusterPayload = reader.readPayload()
        return RemoteComfortSensingState(
        )
      }

      /**
       * No output.
       */
      override fun write(writer: ClusterPayloadWriter, value: RemoteComfortSensingState) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ScheduleElement(
  ) : ClusterStruct {
    /**
     * No fields declared.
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
     * Descriptor from the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for every tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type-only equality.
     */
    override fun equals(other: Any?): Boolean =
      other is ScheduleElement

    /**
     * Hash 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ScheduleElement()"

    /**
     * Adapter for ScheduleElement.
     */
    companion object Adapter : StructAdapter<ScheduleElement> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The map is unused.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ScheduleElement()
        }

      /**
       * Payload read without unwrap and dropped.
       */
      override fun read(reader: ClusterPayloadReader): ScheduleElement {
        val clusterPayload = reader.readPayload()
        return ScheduleElement(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: ScheduleElement) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ScheduleElementValuePairStruct(
  ) : ClusterStruct {
    /**
     * No entries.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every instance equals every other.
     */
    override fun equals(other: Any?): Boolean =
      other is ScheduleElementValuePairStruct

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ScheduleElementValuePairStruct()"

    /**
     * Adapter without a scoped id.
     */
    companion object Adapter : StructAdapter<ScheduleElementValuePairStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // New instance, map ignored.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ScheduleElementValuePairStruct()
        }

      /**
       * readPayload with no unwrap; the result is unused.
       */
      override fun read(reader: ClusterPayloadReader): ScheduleElementValuePairStruct {
        val clusterPayload = reader.readPayload()
        return ScheduleElementValuePairStruct(
        )
      }

      /**
       * Empty write.
       */
      override fun write(writer: ClusterPayloadWriter, value: ScheduleElementValuePairStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class SensorSelection(
  ) : ClusterStruct {
    /**
     * Empty field set.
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
     * Descriptor from this companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only.
     */
    override fun equals(other: Any?): Boolean =
      other is SensorSelection

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "SensorSelection()"

    /**
     * Adapter for SensorSelection.
     */
    companion object Adapter : StructAdapter<SensorSelection> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores fields.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SensorSelection()
        }

      /**
       * Reads without unwrap and keeps nothing.
       */
      override fun read(reader: ClusterPayloadReader): SensorSelection {
        val clusterPayload = reader.readPayload()
        return SensorSelection(
        )
      }

      /**
       * Nothing is written.
       */
      override fun write(writer: ClusterPayloadWriter, value: SensorSelection) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class SetPointScheduleSettings(
  ) : ClusterStruct {
    /**
     * No fields are declared.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * No tag is mapped.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances are equal.
     */
    override fun equals(other: Any?): Boolean =
      other is SetPointScheduleSettings

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "SetPointScheduleSettings()"

    /**
     * Adapter with no id.
     */
    companion object Adapter : StructAdapter<SetPointScheduleSettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Builds an empty value.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SetPointScheduleSettings()
        }

      /**
       * Payload read and discarded, without unwrap.
       */
      override fun read(reader: ClusterPayloadReader): SetPointScheduleSettings {
        val clusterPayload = reader.readPayload()
        return SetPointScheduleSettings(
        )
      }

      /**
       * No output.
       */
      override fun write(writer: ClusterPayloadWriter, value: SetPointScheduleSettings) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TargetTemperatureSettings(
  ) : ClusterStruct {
    /**
     * No StructFields entries.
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
     * Descriptor from the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type-only equality.
     */
    override fun equals(other: Any?): Boolean =
      other is TargetTemperatureSettings

    /**
     * Hash 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TargetTemperatureSettings()"

    /**
     * Adapter without wrap or unwrap.
     */
    companion object Adapter : StructAdapter<TargetTemperatureSettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The map argument is unused.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TargetTemperatureSettings()
        }

      /**
       * readPayload with no unwrap; nothing is kept.
       */
      override fun read(reader: ClusterPayloadReader): TargetTemperatureSettings {
        val clusterPayload = reader.readPayload()
        return TargetTemperatureSettings(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: TargetTemperatureSettings) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TemperatureSample(
  ) : ClusterStruct {
    /**
     * Empty entry list.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every TemperatureSample equals every other.
     */
    override fun equals(other: Any?): Boolean =
      other is TemperatureSample

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TemperatureSample()"

    /**
     * Adapter for TemperatureSample.
     */
    companion object Adapter : StructAdapter<TemperatureSample> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // New instance regardless of input.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TemperatureSample()
        }

      /**
       * Reads without unwrap and discards the result.
       */
      override fun read(reader: ClusterPayloadReader): TemperatureSample {
        val clusterPayload = reader.readPayload()
        return TemperatureSample(
        )
      }

      /**
       * Empty body.
       */
      override fun write(writer: ClusterPayloadWriter, value: TemperatureSample) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TemperatureSetPoint(
  ) : ClusterStruct {
    /**
     * No fields declared.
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
     * Descriptor from this companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for every tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only.
     */
    override fun equals(other: Any?): Boolean =
      other is TemperatureSetPoint

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TemperatureSetPoint()"

    /**
     * Adapter with no scoped id.
     */
    companion object Adapter : StructAdapter<TemperatureSetPoint> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the map.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TemperatureSetPoint()
        }

      /**
       * Payload read without unwrap, then unused.
       */
      override fun read(reader: ClusterPayloadReader): TemperatureSetPoint {
        val clusterPayload = reader.readPayload()
        return TemperatureSetPoint(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: TemperatureSetPoint) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TemperatureSetPointMapEntry(
  ) : ClusterStruct {
    /**
     * No entries.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All instances compare equal.
     */
    override fun equals(other: Any?): Boolean =
      other is TemperatureSetPointMapEntry

    /**
     * Hash 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TemperatureSetPointMapEntry()"

    /**
     * Adapter for TemperatureSetPointMapEntry.
     */
    companion object Adapter : StructAdapter<TemperatureSetPointMapEntry> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Builds an empty value.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TemperatureSetPointMapEntry()
        }

      /**
       * readPayload without unwrap; nothing is kept.
       */
      override fun read(reader: ClusterPayloadReader): TemperatureSetPointMapEntry {
        val clusterPayload = reader.readPayload()
        return TemperatureSetPointMapEntry(
        )
      }

      /**
       * No output.
       */
      override fun write(writer: ClusterPayloadWriter, value: TemperatureSetPointMapEntry) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TemperatureThreshold(
  ) : ClusterStruct {
    /**
     * Empty field set.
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
     * Descriptor from the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for any tag.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type-only equality.
     */
    override fun equals(other: Any?): Boolean =
      other is TemperatureThreshold

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TemperatureThreshold()"

    /**
     * Adapter with no wrap or unwrap.
     */
    companion object Adapter : StructAdapter<TemperatureThreshold> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores its argument.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TemperatureThreshold()
        }

      /**
       * Reads without unwrap and keeps nothing.
       */
      override fun read(reader: ClusterPayloadReader): TemperatureThreshold {
        val clusterPayload = reader.readPayload()
        return TemperatureThreshold(
        )
      }

      /**
       * Writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: TemperatureThreshold) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ThermostatScheduleCapabilities(
  ) : ClusterStruct {
    /**
     * No StructFields entries.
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
     * Descriptor from this companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * No tag resolves.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every instance equals every other.
     */
    override fun equals(other: Any?): Boolean =
      other is ThermostatScheduleCapabilities

    /**
     * Constant 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ThermostatScheduleCapabilities()"

    /**
     * Adapter for ThermostatScheduleCapabilities.
     */
    companion object Adapter : StructAdapter<ThermostatScheduleCapabilities> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The map is unused.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ThermostatScheduleCapabilities()
        }

      /**
       * Payload read and discarded, with no unwrap.
       */
      override fun read(reader: ClusterPayloadReader): ThermostatScheduleCapabilities {
        val clusterPayload = reader.readPayload()
        return ThermostatScheduleCapabilities(
        )
      }

      /**
       * Empty write.
       */
      override fun write(writer: ClusterPayloadWriter, value: ThermostatScheduleCapabilities) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ThermostatScheduleSettings(
  ) : ClusterStruct {
    /**
     * No fields declared.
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
     * Companion descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Type check only.
     */
    override fun equals(other: Any?): Boolean =
      other is ThermostatScheduleSettings

    /**
     * Always 1.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ThermostatScheduleSettings()"

    /**
     * Adapter with no scoped id.
     */
    companion object Adapter : StructAdapter<ThermostatScheduleSettings> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // New instance, map ignored.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ThermostatScheduleSettings()
        }

      /**
       * readPayload without unwrap; the result is unused.
       */
      override fun read(reader: ClusterPayloadReader): ThermostatScheduleSettings {
        val clusterPayload = reader.readPayload()
        return ThermostatScheduleSettings(
        )
      }

      /**
       * Nothing is written.
       */
      override fun write(writer: ClusterPayloadWriter, value: ThermostatScheduleSettings) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TimeOfDay(
  ) : ClusterStruct {
    /**
     * Empty entry list.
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
     * Descriptor from the companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Null for every tag, for example 0x0u.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All TimeOfDay instances are equal.
     */
    override fun equals(other: Any?): Boolean =
      other is TimeOfDay

    /**
     * Hash 1, the same for every instance.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TimeOfDay()"

    /**
     * Adapter for TimeOfDay, with no scoped id and no wrapper on either side.
     */
    companion object Adapter : StructAdapter<TimeOfDay> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns TimeOfDay() without reading the map.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TimeOfDay()
        }

      /**
       * Reads the payload without unwrapping and keeps none of it.
       */
      override fun read(reader: ClusterPayloadReader): TimeOfDay {
        val clusterPayload = reader.readPayload()
        return TimeOfDay(
        )
      }

      /**
       * Empty body: a TimeOfDay writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: TimeOfDay) {
      }
    }
  }
}
