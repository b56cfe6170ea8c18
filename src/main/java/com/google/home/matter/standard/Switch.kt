/*
 * Describes the switch cluster as a trait. An attribute enum records each field's wire tag, type
 * and nullability. Fourteen event classes each wrap a payload with its name, importance, sequence
 * number and time. A companion factory ties these together: each event factory is registered under
 * its event name and built from the payload type's id, its adapter and the wrapper's constructor.
 * Field-by-field decoding goes through each event's StructDescriptor, which turns a map keyed by
 * its EventFields entries into the matching payload struct. Attributes are found by tag or name
 * with a linear scan of the enum, and two bitmap attributes get adapters keyed by their type
 * names.
 */
package com.google.home.matter.standard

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

/** The Matter cluster Switch as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Switch : MatterTrait, SwitchTrait.Attributes {
  /**
   * Every Switch instance reports the same companion as its factory, which is where the attribute
   * and event tables are registered.
   */
  override val factory: TraitFactory<Switch>
    get() = Companion

  /**
   * Takes an Attribute entry rather than a raw tag, so a tag read off the wire is first resolved
   * through getAttributeById.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Each entry carries the name and tag that the companion's lookups match against, the type name
   * used to pick a bitmap adapter, and whether the value is a list or may be null; every entry
   * uses NoOpDescriptor.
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
     * Tags 0x0 to 0x2 hold single UByte values and are marked nullable, so a reader has to handle
     * null for each of them.
     */
    numberOfPositions("numberOfPositions", 0x0u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    currentPosition("currentPosition", 0x1u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    multiPressMax("multiPressMax", 0x2u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * These three entries are the only ones with isList true; each is a list of UInt and, like
     * featureMap and clusterRevision, is not nullable.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The type name "Feature" is the key under which the companion registers
     * SwitchTrait.Feature.adapter, so renaming it here breaks that link.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false),
    /**
     * Its type name likewise keys the GoogleSyntheticFeatures adapter; this entry and the next two
     * use tags 0xff00 to 0xff02 and are nullable, unlike the entries from 0xfff8 up.
     */
    googleSyntheticFeatures("googleSyntheticFeatures", 0xff00u, "GoogleSyntheticFeatures", Type.Bitmap, false, NoOpDescriptor, true),
    pulsesPerRevolution("pulsesPerRevolution", 0xff01u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    maxPulsesPerSequence("maxPulsesPerSequence", 0xff02u, "UShort", Type.UShort, false, NoOpDescriptor, true);

    /**
     * Created once, when the enum's companion is initialised, and then shared by all callers.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = SwitchAttributeStructDescriptor()
    }
  }


  /**
   * Wraps one InitialPress payload; because the class implements SwitchTrait.InitialPress by
   * delegation to data, payload fields such as newPosition can be read straight off the event.
   */
  class InitialPressEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.InitialPress,
  ) : Event, SwitchTrait.InitialPress by data {
    /**
     * Taken from the payload type's id, so it is the same string for every InitialPress event
     * whatever eventName holds.
     */
    override val eventId: String = SwitchTrait.InitialPressImpl.id.toString()

    /**
     * The raw value counts milliseconds since the epoch; a timestamp of 1500 becomes an Instant
     * 1.5 seconds after it, and a negative value gives an instant before it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the delegate itself rather than building a new struct; this compiles because the
     * payload type is a ClusterStruct.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Prints the converted Instant rather than the raw millisecond count, followed by the
     * payload's own string form.
     */
    override fun toString(): String = "InitialPressEvent($eventName, $timestamp, $data)"

    /**
     * Lists the payload's fields for generic decoding; the single entry has tag 0x0 and is
     * nullable.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      newPosition("newPosition", 0x0u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Keyed by tag, so a decoder that reads tag 0x0 finds newPosition here.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key yields null and becomes a null position; a value of any type other
            // than UByte makes the cast throw ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.InitialPressImpl(fields[newPosition] as UByte?)
          }
      }
    }

    /**
     * The name "InitialPress" matches this companion's key in the trait factory's event map, and
     * the constructor reference supplies the five-argument constructor above.
     */
    companion object :
      EventFactory<InitialPressEvent>(
        MatterEventFactory(SwitchTrait.InitialPressImpl.id, "InitialPress", SwitchTrait.InitialPressImpl.Adapter, ::InitialPressEvent)
      )
  }

  /**
   * Same shape as InitialPressEvent but for LongPress payloads; its only field is also newPosition
   * at tag 0x0.
   */
  class LongPressEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.LongPress,
  ) : Event, SwitchTrait.LongPress by data {
    override val eventId: String = SwitchTrait.LongPressImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LongPressEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      newPosition("newPosition", 0x0u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.LongPressImpl(fields[newPosition] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<LongPressEvent>(
        MatterEventFactory(SwitchTrait.LongPressImpl.id, "LongPress", SwitchTrait.LongPressImpl.Adapter, ::LongPressEvent)
      )
  }

  /**
   * For LongRelease the payload field is previousPosition rather than newPosition, so the struct
   * descriptor reads that key.
   */
  class LongReleaseEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.LongRelease,
  ) : Event, SwitchTrait.LongRelease by data {
    override val eventId: String = SwitchTrait.LongReleaseImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "LongReleaseEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousPosition("previousPosition", 0x0u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Keys are this enum's own entries, so a map built from another event's EventFields
            // misses here and passes null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.LongReleaseImpl(fields[previousPosition] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<LongReleaseEvent>(
        MatterEventFactory(SwitchTrait.LongReleaseImpl.id, "LongRelease", SwitchTrait.LongReleaseImpl.Adapter, ::LongReleaseEvent)
      )
  }

  /**
   * The payload carries two UByte fields: previousPosition at tag 0x0 and
   * totalNumberOfPressesCounted at tag 0x1.
   */
  class MultiPressCompleteEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.MultiPressComplete,
  ) : Event, SwitchTrait.MultiPressComplete by data {
    override val eventId: String = SwitchTrait.MultiPressCompleteImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MultiPressCompleteEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousPosition("previousPosition", 0x0u, "UByte", Type.UByte, false, true),
      totalNumberOfPressesCounted("totalNumberOfPressesCounted", 0x1u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Passes the two values by position in enum order; because both are UByte?, swapping
            // them here would still compile and would put the count into the position argument.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.MultiPressCompleteImpl(fields[previousPosition] as UByte?, fields[totalNumberOfPressesCounted] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<MultiPressCompleteEvent>(
        MatterEventFactory(SwitchTrait.MultiPressCompleteImpl.id, "MultiPressComplete", SwitchTrait.MultiPressCompleteImpl.Adapter, ::MultiPressCompleteEvent)
      )
  }

  /**
   * MultiPressOngoing pairs newPosition with a running count, currentNumberOfPressesCounted, at
   * tags 0x0 and 0x1.
   */
  class MultiPressOngoingEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.MultiPressOngoing,
  ) : Event, SwitchTrait.MultiPressOngoing by data {
    override val eventId: String = SwitchTrait.MultiPressOngoingImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MultiPressOngoingEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      newPosition("newPosition", 0x0u, "UByte", Type.UByte, false, true),
      currentNumberOfPressesCounted("currentNumberOfPressesCounted", 0x1u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Either field may be absent from the map, and each absence becomes a null argument
            // independently of the other.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.MultiPressOngoingImpl(fields[newPosition] as UByte?, fields[currentNumberOfPressesCounted] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<MultiPressOngoingEvent>(
        MatterEventFactory(SwitchTrait.MultiPressOngoingImpl.id, "MultiPressOngoing", SwitchTrait.MultiPressOngoingImpl.Adapter, ::MultiPressOngoingEvent)
      )
  }

  /**
   * ShortRelease carries only previousPosition, at tag 0x0.
   */
  class ShortReleaseEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.ShortRelease,
  ) : Event, SwitchTrait.ShortRelease by data {
    override val eventId: String = SwitchTrait.ShortReleaseImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ShortReleaseEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousPosition("previousPosition", 0x0u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.ShortReleaseImpl(fields[previousPosition] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<ShortReleaseEvent>(
        MatterEventFactory(SwitchTrait.ShortReleaseImpl.id, "ShortRelease", SwitchTrait.ShortReleaseImpl.Adapter, ::ShortReleaseEvent)
      )
  }

  /**
   * SwitchLatched carries only newPosition, at tag 0x0.
   */
  class SwitchLatchedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.SwitchLatched,
  ) : Event, SwitchTrait.SwitchLatched by data {
    override val eventId: String = SwitchTrait.SwitchLatchedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SwitchLatchedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      newPosition("newPosition", 0x0u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.SwitchLatchedImpl(fields[newPosition] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<SwitchLatchedEvent>(
        MatterEventFactory(SwitchTrait.SwitchLatchedImpl.id, "SwitchLatched", SwitchTrait.SwitchLatchedImpl.Adapter, ::SwitchLatchedEvent)
      )
  }

  /**
   * This payload mixes types: pressCount and latchPosition are UInt while pressPosition is UByte,
   * and each cast in toStruct has to match the entry's typeEnum.
   */
  class SyntheticButtonPressEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.SyntheticButtonPress,
  ) : Event, SwitchTrait.SyntheticButtonPress by data {
    override val eventId: String = SwitchTrait.SyntheticButtonPressImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SyntheticButtonPressEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      pressCount("pressCount", 0x0u, "UInt", Type.UInt, false, true),
      latchPosition("latchPosition", 0x1u, "UInt", Type.UInt, false, true),
      pressPosition("pressPosition", 0x2u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // For example, a map holding pressCount as 2u and pressPosition as 1.toUByte(), with
            // no latchPosition, yields a struct whose latchPosition is null; giving pressPosition
            // as a UInt would throw on the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.SyntheticButtonPressImpl(fields[pressCount] as UInt?, fields[latchPosition] as UInt?, fields[pressPosition] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<SyntheticButtonPressEvent>(
        MatterEventFactory(SwitchTrait.SyntheticButtonPressImpl.id, "SyntheticButtonPress", SwitchTrait.SyntheticButtonPressImpl.Adapter, ::SyntheticButtonPressEvent)
      )
  }

  /**
   * This event and the five that follow have payloads with no fields; each wrapper still records
   * name, importance, sequence number and time.
   */
  class SyntheticEncoderDecreaseCompleteEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.SyntheticEncoderDecreaseComplete,
  ) : Event, SwitchTrait.SyntheticEncoderDecreaseComplete by data {
    override val eventId: String = SwitchTrait.SyntheticEncoderDecreaseCompleteImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SyntheticEncoderDecreaseCompleteEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The lone semicolon ends an empty entry list, which Kotlin requires before a companion
       * object can be declared in the enum body.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // With no entries this map is empty, so no tag resolves to a field for this event.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Ignores its input and returns a new empty payload, so any fields passed in are
            // dropped.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.SyntheticEncoderDecreaseCompleteImpl()
          }
      }
    }

    companion object :
      EventFactory<SyntheticEncoderDecreaseCompleteEvent>(
        MatterEventFactory(SwitchTrait.SyntheticEncoderDecreaseCompleteImpl.id, "SyntheticEncoderDecreaseComplete", SwitchTrait.SyntheticEncoderDecreaseCompleteImpl.Adapter, ::SyntheticEncoderDecreaseCompleteEvent)
      )
  }

  /**
   * Empty payload, like the decrease-complete event; only the id, name and adapter given to the
   * factory tell the two apart.
   */
  class SyntheticEncoderDecreaseOngoingEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.SyntheticEncoderDecreaseOngoing,
  ) : Event, SwitchTrait.SyntheticEncoderDecreaseOngoing by data {
    override val eventId: String = SwitchTrait.SyntheticEncoderDecreaseOngoingImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SyntheticEncoderDecreaseOngoingEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.SyntheticEncoderDecreaseOngoingImpl()
          }
      }
    }

    companion object :
      EventFactory<SyntheticEncoderDecreaseOngoingEvent>(
        MatterEventFactory(SwitchTrait.SyntheticEncoderDecreaseOngoingImpl.id, "SyntheticEncoderDecreaseOngoing", SwitchTrait.SyntheticEncoderDecreaseOngoingImpl.Adapter, ::SyntheticEncoderDecreaseOngoingEvent)
      )
  }

  /**
   * Empty payload; it differs from its decrease counterpart only in the payload type whose id and
   * adapter it uses.
   */
  class SyntheticEncoderIncreaseCompleteEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.SyntheticEncoderIncreaseComplete,
  ) : Event, SwitchTrait.SyntheticEncoderIncreaseComplete by data {
    override val eventId: String = SwitchTrait.SyntheticEncoderIncreaseCompleteImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SyntheticEncoderIncreaseCompleteEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.SyntheticEncoderIncreaseCompleteImpl()
          }
      }
    }

    companion object :
      EventFactory<SyntheticEncoderIncreaseCompleteEvent>(
        MatterEventFactory(SwitchTrait.SyntheticEncoderIncreaseCompleteImpl.id, "SyntheticEncoderIncreaseComplete", SwitchTrait.SyntheticEncoderIncreaseCompleteImpl.Adapter, ::SyntheticEncoderIncreaseCompleteEvent)
      )
  }

  /**
   * Empty payload, registered in the trait factory under the name
   * "SyntheticEncoderIncreaseOngoing".
   */
  class SyntheticEncoderIncreaseOngoingEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.SyntheticEncoderIncreaseOngoing,
  ) : Event, SwitchTrait.SyntheticEncoderIncreaseOngoing by data {
    override val eventId: String = SwitchTrait.SyntheticEncoderIncreaseOngoingImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SyntheticEncoderIncreaseOngoingEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.SyntheticEncoderIncreaseOngoingImpl()
          }
      }
    }

    companion object :
      EventFactory<SyntheticEncoderIncreaseOngoingEvent>(
        MatterEventFactory(SwitchTrait.SyntheticEncoderIncreaseOngoingImpl.id, "SyntheticEncoderIncreaseOngoing", SwitchTrait.SyntheticEncoderIncreaseOngoingImpl.Adapter, ::SyntheticEncoderIncreaseOngoingEvent)
      )
  }

  /**
   * Empty payload, so its toString shows only the event name, the Instant and the payload's string
   * form.
   */
  class SyntheticLongPressReleaseEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.SyntheticLongPressRelease,
  ) : Event, SwitchTrait.SyntheticLongPressRelease by data {
    override val eventId: String = SwitchTrait.SyntheticLongPressReleaseImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SyntheticLongPressReleaseEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.SyntheticLongPressReleaseImpl()
          }
      }
    }

    companion object :
      EventFactory<SyntheticLongPressReleaseEvent>(
        MatterEventFactory(SwitchTrait.SyntheticLongPressReleaseImpl.id, "SyntheticLongPressRelease", SwitchTrait.SyntheticLongPressReleaseImpl.Adapter, ::SyntheticLongPressReleaseEvent)
      )
  }

  /**
   * Empty payload; it is the last of the fourteen entries in the companion's event map.
   */
  class SyntheticLongPressStartEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SwitchTrait.SyntheticLongPressStart,
  ) : Event, SwitchTrait.SyntheticLongPressStart by data {
    override val eventId: String = SwitchTrait.SyntheticLongPressStartImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SyntheticLongPressStartEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SwitchTrait.SyntheticLongPressStartImpl()
          }
      }
    }

    companion object :
      EventFactory<SyntheticLongPressStartEvent>(
        MatterEventFactory(SwitchTrait.SyntheticLongPressStartImpl.id, "SyntheticLongPressStart", SwitchTrait.SyntheticLongPressStartImpl.Adapter, ::SyntheticLongPressStartEvent)
      )
  }

  /**
   * Builds the trait factory from the cluster id, the attribute adapter, the Attribute entries,
   * bitmap adapters keyed by type name, the SwitchImpl constructor and the fourteen event
   * factories keyed by event name; the two remaining maps are passed empty. Each event-map key has
   * to match the name given to that event's MatterEventFactory.
   */
  companion object :
    TraitFactory<Switch>(
      MatterTraitFactory(
        SwitchTrait.id,
        SwitchTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("GoogleSyntheticFeatures" to SwitchTrait.GoogleSyntheticFeatures.adapter, "Feature" to SwitchTrait.Feature.adapter),
        ::SwitchImpl,
        mapOf("InitialPress" to InitialPressEvent, "LongPress" to LongPressEvent, "LongRelease" to LongReleaseEvent, "MultiPressComplete" to MultiPressCompleteEvent, "MultiPressOngoing" to MultiPressOngoingEvent, "ShortRelease" to ShortReleaseEvent, "SwitchLatched" to SwitchLatchedEvent, "SyntheticButtonPress" to SyntheticButtonPressEvent, "SyntheticEncoderDecreaseComplete" to SyntheticEncoderDecreaseCompleteEvent, "SyntheticEncoderDecreaseOngoing" to SyntheticEncoderDecreaseOngoingEvent, "SyntheticEncoderIncreaseComplete" to SyntheticEncoderIncreaseCompleteEvent, "SyntheticEncoderIncreaseOngoing" to SyntheticEncoderIncreaseOngoingEvent, "SyntheticLongPressRelease" to SyntheticLongPressReleaseEvent, "SyntheticLongPressStart" to SyntheticLongPressStartEvent),
        emptyMap(),
      )
    ) {
    /**
     * Scans the entries in declaration order and returns the first with that tag, or null; for
     * example, 0xff01u gives pulsesPerRevolution and 0x3u gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly and case-sensitively, so "currentPosition" finds an entry but
     * "CurrentPosition" gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Switch"
  }
}
