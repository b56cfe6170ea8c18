/*
 * Defines a camera event-stream trait for the Matter-based device layer: five global attributes,
 * nineteen event types and the factories that decode them. Each event class pairs a decoded struct
 * with its name, importance, event number and timestamp, converts the epoch-millisecond timestamp
 * to an Instant and exposes the struct's members by delegation. Each event's EventFields enum
 * lists that struct's fields by tag. Its descriptor rebuilds the struct from a field-to-value map,
 * and structs with no fields ignore the map. Each event companion wraps a MatterEventFactory, and
 * the trait companion gathers all nineteen companions by name into one MatterTraitFactory with the
 * attribute entries, the Feature adapter and the CameraEventStreamImpl constructor.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Google trait CameraEventStream: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface CameraEventStream : MatterTrait, CameraEventStreamTrait.Attributes {
  /**
   * Every implementation returns the shared companion, so all instances of this trait see the same
   * factory, attribute entries and event map.
   */
  override val factory: TraitFactory<CameraEventStream>
    get() = Companion

  /**
   * Declared without a body, so the answer for each Attribute entry comes from the implementing
   * class; the companion passes CameraEventStreamImpl's constructor as that class.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Each entry pairs a field name with its wire tag, type name and Type. The companion's lookups
   * search these entries by tag and by name, so both must stay unique across entries. All five
   * entries are non-nullable, none has Type.Struct, and each uses NoOpDescriptor.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * The first three entries are lists (isList true) whose elements are UInt values. Their tags
     * sit in the 0xfff8–0xfffd range that the Matter standard reserves for global attributes.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * Typed as a Bitmap with the type name "Feature". The same string keys the Feature adapter in
     * the companion's MatterTraitFactory call, so keep the two strings equal when editing either
     * one.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    /**
     * The only UShort entry, and the last one; the semicolon ends the entry list so the companion
     * object can follow. getAttributeById(0xfffdu) returns this entry, while a tag not listed,
     * such as 0xfffeu, returns null.
     */
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * Holds the struct descriptor for the attribute set. It is created once, when the enum class
     * is initialized, and every caller shares it.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = CameraEventStreamAttributeStructDescriptor()
    }
  }


  /**
   * Wraps a decoded Animal struct with event metadata. The companion passes ::AnimalEvent to
   * MatterEventFactory, so the parameter list and its order must keep the shape that factory
   * expects of the reference.
   */
  class AnimalEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.Animal,
  ) : Event, CameraEventStreamTrait.Animal by data {
    /**
     * Read from the struct type, not from the instance, so every AnimalEvent carries the same
     * eventId. The per-occurrence values are eventNumber and timestamp.
     */
    override val eventId: String = CameraEventStreamTrait.AnimalImpl.id.toString()

    /**
     * The Long is read as milliseconds since the Unix epoch: 1_500L gives an Instant 1.5 seconds
     * after the epoch, and a negative value gives one before it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the very struct the event delegates to, so payload and the delegated properties
     * always agree.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Prints the converted Instant rather than the raw milliseconds, followed by the struct's own
     * string form.
     */
    override fun toString(): String = "AnimalEvent($eventName, $timestamp, $data)"

    /**
     * Lists the Animal struct's fields in tag order. The descriptor below collects these entries,
     * and its toStruct reads its input map keyed by them. Both fields are nullable.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      commonEventData("commonEventData", 0x0u, "CommonEventData", Type.Struct, false, true),
      /**
       * Tag 0x1u with isList true: the value is expected as a List of Zone structs, and toStruct
       * casts it without checking the element types.
       */
      zones("zones", 0x1u, "Zone", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Built from entries, so a new enum constant reaches this UInt-keyed map without a
            // second list to update.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key yields null, which the nullable casts accept, so an empty map builds
            // an AnimalImpl with both fields null. A commonEventData value of the wrong class
            // throws ClassCastException, but the List cast checks only that the value is a List,
            // not its elements.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.AnimalImpl(fields[commonEventData] as CameraEventStreamTrait.CommonEventData?, fields[zones] as List<CameraEventStreamTrait.Zone>?)
          }
      }
    }

    /**
     * Registers Animal decoding from the struct id, the name "Animal", the struct's Adapter and
     * the constructor reference. The name matches this companion's key in the trait companion's
     * event map.
     */
    companion object :
      EventFactory<AnimalEvent>(
        MatterEventFactory(CameraEventStreamTrait.AnimalImpl.id, "Animal", CameraEventStreamTrait.AnimalImpl.Adapter, ::AnimalEvent)
      )
  }

  /**
   * Shaped like AnimalEvent, but its EventFields enum has no entries, so the descriptor carries no
   * field data into the struct it builds.
   */
  class CaptionsEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.Captions,
  ) : Event, CameraEventStreamTrait.Captions by data {
    /**
     * Every CaptionsEvent shares this id, since it comes from CaptionsImpl rather than from the
     * instance.
     */
    override val eventId: String = CameraEventStreamTrait.CaptionsImpl.id.toString()

    /**
     * Epoch milliseconds again: 0L converts to the epoch itself.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "CaptionsEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The lone semicolon closes an empty entry list, which Kotlin requires before the companion
       * can be declared, and leaves entries empty.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Empty because entries is empty; no tag maps to a field.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Ignores the map and returns a fresh CaptionsImpl, so any values passed in are
            // dropped.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.CaptionsImpl()
          }
      }
    }

    /**
     * Registers the name "Captions", the same key the trait companion uses for this factory.
     */
    companion object :
      EventFactory<CaptionsEvent>(
        MatterEventFactory(CameraEventStreamTrait.CaptionsImpl.id, "Captions", CameraEventStreamTrait.CaptionsImpl.Adapter, ::CaptionsEvent)
      )
  }

  /**
   * Metadata-only event around a CoAlarm struct; the pattern matches CaptionsEvent.
   */
  class CoAlarmEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.CoAlarm,
  ) : Event, CameraEventStreamTrait.CoAlarm by data {
    /**
     * Fixed per type: CoAlarmImpl.id converted to a string.
     */
    override val eventId: String = CameraEventStreamTrait.CoAlarmImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "CoAlarmEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * No fields, so entries is empty and the descriptor's field map is empty too.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Always builds a new CoAlarmImpl with no arguments, whatever the map holds.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.CoAlarmImpl()
          }
      }
    }

    /**
     * Its "CoAlarm" name string must match the key for this companion in the trait's event map.
     */
    companion object :
      EventFactory<CoAlarmEvent>(
        MatterEventFactory(CameraEventStreamTrait.CoAlarmImpl.id, "CoAlarm", CameraEventStreamTrait.CoAlarmImpl.Adapter, ::CoAlarmEvent)
      )
  }

  /**
   * Wraps a DogBark struct; like the other field-less events it adds only name, importance, number
   * and time.
   */
  class DogBarkEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.DogBark,
  ) : Event, CameraEventStreamTrait.DogBark by data {
    override val eventId: String = CameraEventStreamTrait.DogBarkImpl.id.toString()

    /**
     * Treats the Long as epoch milliseconds, so 60_000L is one minute after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "DogBarkEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Empty entry list; the semicolon is still needed before the companion.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Returns a new DogBarkImpl regardless of the input map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.DogBarkImpl()
          }
      }
    }

    /**
     * Keyed as "DogBark" in the trait companion's event map.
     */
    companion object :
      EventFactory<DogBarkEvent>(
        MatterEventFactory(CameraEventStreamTrait.DogBarkImpl.id, "DogBark", CameraEventStreamTrait.DogBarkImpl.Adapter, ::DogBarkEvent)
      )
  }

  /**
   * Event around a Doorbell struct whose EventFields enum has no entries.
   */
  class DoorbellEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.Doorbell,
  ) : Event, CameraEventStreamTrait.Doorbell by data {
    /**
     * Same value for every DoorbellEvent, since it is taken from DoorbellImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.DoorbellImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "DoorbellEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * No fields are declared for Doorbell, so entries is empty.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Builds a DoorbellImpl with no arguments and drops any supplied values.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.DoorbellImpl()
          }
      }
    }

    /**
     * Its "Doorbell" name string matches the key used for this companion in the trait's event map.
     */
    companion object :
      EventFactory<DoorbellEvent>(
        MatterEventFactory(CameraEventStreamTrait.DoorbellImpl.id, "Doorbell", CameraEventStreamTrait.DoorbellImpl.Adapter, ::DoorbellEvent)
      )
  }

  /**
   * The only event here whose struct has three fields; it adds a Face struct between the common
   * data and the zones.
   */
  class FamiliarFaceEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.FamiliarFace,
  ) : Event, CameraEventStreamTrait.FamiliarFace by data {
    /**
     * Shared by all FamiliarFaceEvent instances, taken from FamiliarFaceImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.FamiliarFaceImpl.id.toString()

    /**
     * Epoch milliseconds to Instant, as in every event class here.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "FamiliarFaceEvent($eventName, $timestamp, $data)"

    /**
     * Three fields in tag order, each nullable; only zones is a list.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      commonEventData("commonEventData", 0x0u, "CommonEventData", Type.Struct, false, true),
      /**
       * Tag 0x1u holds a single Face struct, which moves zones to tag 0x2u, unlike the two-field
       * events where zones is 0x1u.
       */
      face("face", 0x1u, "Face", Type.Struct, false, true),
      zones("zones", 0x2u, "Zone", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Holds three entries, one per enum constant, keyed by UInt.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Looks values up by enum constant, not by tag, and passes them in declaration order:
            // common data, face, zones. Any missing key becomes null, so an empty map gives a
            // FamiliarFaceImpl with all three fields null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.FamiliarFaceImpl(fields[commonEventData] as CameraEventStreamTrait.CommonEventData?, fields[face] as CameraEventStreamTrait.Face?, fields[zones] as List<CameraEventStreamTrait.Zone>?)
          }
      }
    }

    /**
     * Registered as "FamiliarFace", the key this companion has in the trait companion's event map.
     */
    companion object :
      EventFactory<FamiliarFaceEvent>(
        MatterEventFactory(CameraEventStreamTrait.FamiliarFaceImpl.id, "FamiliarFace", CameraEventStreamTrait.FamiliarFaceImpl.Adapter, ::FamiliarFaceEvent)
      )
  }

  /**
   * Metadata-only event around a GarageDoorClose struct.
   */
  class GarageDoorCloseEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.GarageDoorClose,
  ) : Event, CameraEventStreamTrait.GarageDoorClose by data {
    /**
     * Constant per type: every GarageDoorCloseEvent reports GarageDoorCloseImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.GarageDoorCloseImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "GarageDoorCloseEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * No entries, so toDescriptorMap receives an empty list.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Returns a fresh GarageDoorCloseImpl and ignores the map's contents.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.GarageDoorCloseImpl()
          }
      }
    }

    /**
     * "GarageDoorClose" here and in the trait companion's map must stay the same string.
     */
    companion object :
      EventFactory<GarageDoorCloseEvent>(
        MatterEventFactory(CameraEventStreamTrait.GarageDoorCloseImpl.id, "GarageDoorClose", CameraEventStreamTrait.GarageDoorCloseImpl.Adapter, ::GarageDoorCloseEvent)
      )
  }

  /**
   * Metadata-only counterpart of GarageDoorCloseEvent for the GarageDoorOpen struct.
   */
  class GarageDoorOpenEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.GarageDoorOpen,
  ) : Event, CameraEventStreamTrait.GarageDoorOpen by data {
    override val eventId: String = CameraEventStreamTrait.GarageDoorOpenImpl.id.toString()

    /**
     * Converts epoch milliseconds; 86_400_000L lands exactly one day after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "GarageDoorOpenEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Empty entry list; the struct contributes no decoded fields.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Builds a GarageDoorOpenImpl with no arguments.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.GarageDoorOpenImpl()
          }
      }
    }

    /**
     * Registered under "GarageDoorOpen", the key used for it in the trait's event map.
     */
    companion object :
      EventFactory<GarageDoorOpenEvent>(
        MatterEventFactory(CameraEventStreamTrait.GarageDoorOpenImpl.id, "GarageDoorOpen", CameraEventStreamTrait.GarageDoorOpenImpl.Adapter, ::GarageDoorOpenEvent)
      )
  }

  /**
   * Wraps a GlassBreak struct with no fields.
   */
  class GlassBreakEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.GlassBreak,
  ) : Event, CameraEventStreamTrait.GlassBreak by data {
    /**
     * Every GlassBreakEvent reports GlassBreakImpl's id, converted to a string.
     */
    override val eventId: String = CameraEventStreamTrait.GlassBreakImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "GlassBreakEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Semicolon only: entries is empty.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Any field values passed in are discarded, and a new GlassBreakImpl is returned.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.GlassBreakImpl()
          }
      }
    }

    /**
     * Its "GlassBreak" name string matches the key for this companion in the trait's event map.
     */
    companion object :
      EventFactory<GlassBreakEvent>(
        MatterEventFactory(CameraEventStreamTrait.GlassBreakImpl.id, "GlassBreak", CameraEventStreamTrait.GlassBreakImpl.Adapter, ::GlassBreakEvent)
      )
  }

  /**
   * Wraps a Motion struct that has the same two fields, at the same tags, as the Animal struct.
   */
  class MotionEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.Motion,
  ) : Event, CameraEventStreamTrait.Motion by data {
    /**
     * Fixed per type, taken from MotionImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.MotionImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MotionEvent($eventName, $timestamp, $data)"

    /**
     * Two nullable fields: common event data at tag 0x0u and a list of zones at tag 0x1u.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      commonEventData("commonEventData", 0x0u, "CommonEventData", Type.Struct, false, true),
      zones("zones", 0x1u, "Zone", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Missing keys become null; an entry holding a non-List for zones throws
            // ClassCastException at the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.MotionImpl(fields[commonEventData] as CameraEventStreamTrait.CommonEventData?, fields[zones] as List<CameraEventStreamTrait.Zone>?)
          }
      }
    }

    /**
     * Registered under "Motion", the key this companion has in the trait companion's event map.
     */
    companion object :
      EventFactory<MotionEvent>(
        MatterEventFactory(CameraEventStreamTrait.MotionImpl.id, "Motion", CameraEventStreamTrait.MotionImpl.Adapter, ::MotionEvent)
      )
  }

  /**
   * Package event with the same two-field layout as MotionEvent.
   */
  class PackageDeliveredEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.PackageDelivered,
  ) : Event, CameraEventStreamTrait.PackageDelivered by data {
    /**
     * Shared by all PackageDeliveredEvent instances, taken from PackageDeliveredImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.PackageDeliveredImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PackageDeliveredEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Both fields are nullable, so a decoded event may lack either one.
       */
      commonEventData("commonEventData", 0x0u, "CommonEventData", Type.Struct, false, true),
      zones("zones", 0x1u, "Zone", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Casts each entry to its declared nullable type and passes both, in order, to
            // PackageDeliveredImpl.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.PackageDeliveredImpl(fields[commonEventData] as CameraEventStreamTrait.CommonEventData?, fields[zones] as List<CameraEventStreamTrait.Zone>?)
          }
      }
    }

    /**
     * Its "PackageDelivered" name string is the key for this companion in the trait's event map.
     */
    companion object :
      EventFactory<PackageDeliveredEvent>(
        MatterEventFactory(CameraEventStreamTrait.PackageDeliveredImpl.id, "PackageDelivered", CameraEventStreamTrait.PackageDeliveredImpl.Adapter, ::PackageDeliveredEvent)
      )
  }

  /**
   * Same two-field layout as the other package events.
   */
  class PackageInTransitEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.PackageInTransit,
  ) : Event, CameraEventStreamTrait.PackageInTransit by data {
    override val eventId: String = CameraEventStreamTrait.PackageInTransitImpl.id.toString()

    /**
     * Epoch milliseconds: 2_000L becomes two seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PackageInTransitEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Tag 0x0u, a single nullable struct that is not a list.
       */
      commonEventData("commonEventData", 0x0u, "CommonEventData", Type.Struct, false, true),
      zones("zones", 0x1u, "Zone", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Builds PackageInTransitImpl from the two cast values; an empty map yields both as
            // null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.PackageInTransitImpl(fields[commonEventData] as CameraEventStreamTrait.CommonEventData?, fields[zones] as List<CameraEventStreamTrait.Zone>?)
          }
      }
    }

    /**
     * Registered under "PackageInTransit" in the trait companion's event map.
     */
    companion object :
      EventFactory<PackageInTransitEvent>(
        MatterEventFactory(CameraEventStreamTrait.PackageInTransitImpl.id, "PackageInTransit", CameraEventStreamTrait.PackageInTransitImpl.Adapter, ::PackageInTransitEvent)
      )
  }

  /**
   * Third package event; its fields match PackageDeliveredEvent's.
   */
  class PackageRetrievedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.PackageRetrieved,
  ) : Event, CameraEventStreamTrait.PackageRetrieved by data {
    /**
     * Constant for the type, taken from PackageRetrievedImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.PackageRetrievedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PackageRetrievedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      commonEventData("commonEventData", 0x0u, "CommonEventData", Type.Struct, false, true),
      /**
       * A list field at tag 0x1u; its elements are not type-checked by the cast in toStruct.
       */
      zones("zones", 0x1u, "Zone", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Cast failures surface here as ClassCastException rather than as a null field.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.PackageRetrievedImpl(fields[commonEventData] as CameraEventStreamTrait.CommonEventData?, fields[zones] as List<CameraEventStreamTrait.Zone>?)
          }
      }
    }

    /**
     * Keyed by "PackageRetrieved" in the trait's event map.
     */
    companion object :
      EventFactory<PackageRetrievedEvent>(
        MatterEventFactory(CameraEventStreamTrait.PackageRetrievedImpl.id, "PackageRetrieved", CameraEventStreamTrait.PackageRetrievedImpl.Adapter, ::PackageRetrievedEvent)
      )
  }

  /**
   * Wraps a Person struct with common event data and zones.
   */
  class PersonEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.Person,
  ) : Event, CameraEventStreamTrait.Person by data {
    /**
     * Every PersonEvent reports PersonImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.PersonImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PersonEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Same tags as the other two-field events: 0x0u for common data, 0x1u for zones.
       */
      commonEventData("commonEventData", 0x0u, "CommonEventData", Type.Struct, false, true),
      zones("zones", 0x1u, "Zone", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Reads by enum constant, so entries keyed by any other Field are ignored.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.PersonImpl(fields[commonEventData] as CameraEventStreamTrait.CommonEventData?, fields[zones] as List<CameraEventStreamTrait.Zone>?)
          }
      }
    }

    /**
     * "Person" here matches the key for this companion in the trait's event map.
     */
    companion object :
      EventFactory<PersonEvent>(
        MatterEventFactory(CameraEventStreamTrait.PersonImpl.id, "Person", CameraEventStreamTrait.PersonImpl.Adapter, ::PersonEvent)
      )
  }

  /**
   * Unlike PersonEvent, the PersonTalking struct has no fields, so only metadata is carried.
   */
  class PersonTalkingEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.PersonTalking,
  ) : Event, CameraEventStreamTrait.PersonTalking by data {
    /**
     * Fixed per type, taken from PersonTalkingImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.PersonTalkingImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PersonTalkingEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * An empty entry list.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Returns a new PersonTalkingImpl and ignores the input.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.PersonTalkingImpl()
          }
      }
    }

    /**
     * Registered as "PersonTalking" in the trait's event map, separate from "Person".
     */
    companion object :
      EventFactory<PersonTalkingEvent>(
        MatterEventFactory(CameraEventStreamTrait.PersonTalkingImpl.id, "PersonTalking", CameraEventStreamTrait.PersonTalkingImpl.Adapter, ::PersonTalkingEvent)
      )
  }

  /**
   * Metadata-only event around a SmokeAlarm struct.
   */
  class SmokeAlarmEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.SmokeAlarm,
  ) : Event, CameraEventStreamTrait.SmokeAlarm by data {
    /**
     * Shared by every SmokeAlarmEvent, from SmokeAlarmImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.SmokeAlarmImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SmokeAlarmEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * No fields are declared, so entries is empty.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Builds a SmokeAlarmImpl with no arguments.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.SmokeAlarmImpl()
          }
      }
    }

    /**
     * Its "SmokeAlarm" name string matches the key for this companion in the trait's event map.
     */
    companion object :
      EventFactory<SmokeAlarmEvent>(
        MatterEventFactory(CameraEventStreamTrait.SmokeAlarmImpl.id, "SmokeAlarm", CameraEventStreamTrait.SmokeAlarmImpl.Adapter, ::SmokeAlarmEvent)
      )
  }

  /**
   * Wraps a Sound struct that has no fields.
   */
  class SoundEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.Sound,
  ) : Event, CameraEventStreamTrait.Sound by data {
    override val eventId: String = CameraEventStreamTrait.SoundImpl.id.toString()

    /**
     * Epoch milliseconds converted to an Instant.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SoundEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * An empty entry list.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Discards any provided values and returns a new SoundImpl.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.SoundImpl()
          }
      }
    }

    /**
     * Registered under "Sound" in the trait's event map.
     */
    companion object :
      EventFactory<SoundEvent>(
        MatterEventFactory(CameraEventStreamTrait.SoundImpl.id, "Sound", CameraEventStreamTrait.SoundImpl.Adapter, ::SoundEvent)
      )
  }

  /**
   * Two-field event for the UnfamiliarFace struct. Unlike FamiliarFaceEvent it has no face field,
   * so zones sits at tag 0x1u.
   */
  class UnfamiliarFaceEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.UnfamiliarFace,
  ) : Event, CameraEventStreamTrait.UnfamiliarFace by data {
    /**
     * Constant per type, from UnfamiliarFaceImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.UnfamiliarFaceImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "UnfamiliarFaceEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Tag 0x0u here, the same tag as in FamiliarFaceEvent.
       */
      commonEventData("commonEventData", 0x0u, "CommonEventData", Type.Struct, false, true),
      zones("zones", 0x1u, "Zone", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Passes the two cast values to UnfamiliarFaceImpl; missing keys give null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.UnfamiliarFaceImpl(fields[commonEventData] as CameraEventStreamTrait.CommonEventData?, fields[zones] as List<CameraEventStreamTrait.Zone>?)
          }
      }
    }

    /**
     * Keyed "UnfamiliarFace" in the trait's event map.
     */
    companion object :
      EventFactory<UnfamiliarFaceEvent>(
        MatterEventFactory(CameraEventStreamTrait.UnfamiliarFaceImpl.id, "UnfamiliarFace", CameraEventStreamTrait.UnfamiliarFaceImpl.Adapter, ::UnfamiliarFaceEvent)
      )
  }

  /**
   * Last event type: a Vehicle struct with common event data and zones.
   */
  class VehicleEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CameraEventStreamTrait.Vehicle,
  ) : Event, CameraEventStreamTrait.Vehicle by data {
    /**
     * Shared by every VehicleEvent, from VehicleImpl's id.
     */
    override val eventId: String = CameraEventStreamTrait.VehicleImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "VehicleEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Nullable struct at tag 0x0u; zones follows at 0x1u.
       */
      commonEventData("commonEventData", 0x0u, "CommonEventData", Type.Struct, false, true),
      zones("zones", 0x1u, "Zone", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Builds VehicleImpl from the two cast values; an empty map gives both as null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CameraEventStreamTrait.VehicleImpl(fields[commonEventData] as CameraEventStreamTrait.CommonEventData?, fields[zones] as List<CameraEventStreamTrait.Zone>?)
          }
      }
    }

    /**
     * Registered as "Vehicle", the last key in the trait companion's event map.
     */
    companion object :
      EventFactory<VehicleEvent>(
        MatterEventFactory(CameraEventStreamTrait.VehicleImpl.id, "Vehicle", CameraEventStreamTrait.VehicleImpl.Adapter, ::VehicleEvent)
      )
  }

  /**
   * Builds the trait factory from the trait id, the attributes adapter, all five Attribute
   * entries, an empty map, the Feature adapter keyed by "Feature", the implementation constructor,
   * a nineteen-entry map from event name to event companion, and an empty map. An event class left
   * out of that name map has no factory registered here, so each new event type needs its own
   * entry whose key equals the name given to its MatterEventFactory.
   */
  companion object :
    TraitFactory<CameraEventStream>(
      MatterTraitFactory(
        CameraEventStreamTrait.id,
        CameraEventStreamTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to CameraEventStreamTrait.Feature.adapter),
        ::CameraEventStreamImpl,
        mapOf("Animal" to AnimalEvent, "Captions" to CaptionsEvent, "CoAlarm" to CoAlarmEvent, "DogBark" to DogBarkEvent, "Doorbell" to DoorbellEvent, "FamiliarFace" to FamiliarFaceEvent, "GarageDoorClose" to GarageDoorCloseEvent, "GarageDoorOpen" to GarageDoorOpenEvent, "GlassBreak" to GlassBreakEvent, "Motion" to MotionEvent, "PackageDelivered" to PackageDeliveredEvent, "PackageInTransit" to PackageInTransitEvent, "PackageRetrieved" to PackageRetrievedEvent, "Person" to PersonEvent, "PersonTalking" to PersonTalkingEvent, "SmokeAlarm" to SmokeAlarmEvent, "Sound" to SoundEvent, "UnfamiliarFace" to UnfamiliarFaceEvent, "Vehicle" to VehicleEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the five entries; the first entry whose tag equals tagId wins, and an
     * unknown tag returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * An exact, case-sensitive match on fieldName: "featureMap" finds an entry, while "FeatureMap"
     * returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    /**
     * A fixed name; it does not list attributes or events.
     */
    override fun toString(): String = "CameraEventStream"
  }
}
