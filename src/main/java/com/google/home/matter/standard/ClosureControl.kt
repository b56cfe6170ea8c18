/*
 * Exposes the ClosureControl cluster as a trait type by combining the attribute view and command
 * surface from ClosureControlTrait with field tables for attributes and events and a command
 * table. Each event class wraps a payload decoded by ClosureControlTrait and delegates its fields
 * to it, turning the raw millisecond timestamp into an Instant at construction. The companion
 * factory joins the cluster id, the attribute adapter, the attribute table, the enum and bitmap
 * adapters keyed by type name, the ClosureControlImpl constructor and the event factories keyed by
 * event name into one MatterTraitFactory. Attribute lookups by tag or name scan Attribute.entries
 * one by one.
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

/** The Matter cluster ClosureControl as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ClosureControl : MatterTrait, ClosureControlTrait.Attributes, ClosureControlCommands {
  /**
   * By default an instance hands back the companion below as its factory, so lookups made through
   * any instance reach the same attribute and event tables.
   */
  override val factory: TraitFactory<ClosureControl>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry pairs a wire tag with a type name. The tag must equal the literal tag that
   * ClosureControlTrait.Attributes reads, writes and returns from getFieldValueById. The type name
   * keys the enum and bitmap adapter maps in the companion, so renaming one side without the other
   * leaves the attribute without an adapter.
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
     * All six cluster attributes are flagged nullable, and the global ones from 0xfff8 on are not,
     * matching the nullable and non-null property types in ClosureControlTrait.Attributes.
     */
    countdownTime("countdownTime", 0x0u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    mainState("mainState", 0x1u, "MainStateEnum", Type.Enum, false, NoOpDescriptor, true),
    /**
     * For list attributes the type name is the element type: the list itself is marked only by
     * isList = true.
     */
    currentErrorList("currentErrorList", 0x2u, "ClosureErrorEnum", Type.Enum, true, NoOpDescriptor, true),
    overallCurrentState("overallCurrentState", 0x3u, "OverallCurrentStateStruct", Type.Struct, false, NoOpDescriptor, true),
    overallTargetState("overallTargetState", 0x4u, "OverallTargetStateStruct", Type.Struct, false, NoOpDescriptor, true),
    latchControlModes("latchControlModes", 0x5u, "LatchControlModesBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The type name "Feature" is the key that finds ClosureControlTrait.Feature.adapter in the
     * companion's bitmap map.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * The default descriptor getter of ClosureControlTrait.Attributes returns this value, so every
     * attribute snapshot shares this one descriptor instance.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ClosureControlAttributeDescriptor()
    }
  }

  /**
   * These tags equal the requestId tags of StopCommand (0x0), MoveToCommand (0x1) and
   * CalibrateCommand (0x2) in ClosureControlTrait. commandName holds the capitalised form, while
   * the entry names are lower-case.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    stop("Stop", 0x0u),
    moveTo("MoveTo", 0x1u),
    calibrate("Calibrate", 0x2u);
  }

  /**
   * The metadata comes from the constructor, and engageValue is delegated to data, so the event
   * can be read directly as an EngageStateChanged.
   */
  class EngageStateChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ClosureControlTrait.EngageStateChanged,
  ) : Event, ClosureControlTrait.EngageStateChanged by data {
    /**
     * The id is fixed for the class, not taken from the instance: it is the string form of event
     * 0x2 of the cluster.
     */
    override val eventId: String = ClosureControlTrait.EngageStateChangedImpl.id.toString()

    /**
     * The constructor takes epoch milliseconds. For example, 1500 becomes an Instant one and a
     * half seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Generic consumers get the same data object, whose descriptor is EventFields.structDescriptor
     * below.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "EngageStateChangedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      engageValue("engageValue", 0x0u, "Boolean", Type.Boolean, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A key missing from the map gives null, and the cast to Boolean? lets that through,
            // so the struct gets a null engageValue.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ClosureControlTrait.EngageStateChangedImpl(fields[engageValue] as Boolean?)
          }
      }
    }

    /**
     * The trait factory registers this factory under "EngageStateChanged". The constructor
     * reference relies on the primary constructor's order: name, millis, importance, number, data.
     */
    companion object :
      EventFactory<EngageStateChangedEvent>(
        MatterEventFactory(ClosureControlTrait.EngageStateChangedImpl.id, "EngageStateChanged", ClosureControlTrait.EngageStateChangedImpl.Adapter, ::EngageStateChangedEvent)
      )
  }

  /**
   * This class has the same shape as EngageStateChangedEvent, but its payload has no fields, so
   * delegation adds only the descriptor and the field lookup.
   */
  class MovementCompletedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ClosureControlTrait.MovementCompleted,
  ) : Event, ClosureControlTrait.MovementCompleted by data {
    override val eventId: String = ClosureControlTrait.MovementCompletedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MovementCompletedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The lone semicolon gives an enum with no entries, so the field map is empty and toStruct
       * ignores its input.
       */
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ClosureControlTrait.MovementCompletedImpl()
          }
      }
    }

    companion object :
      EventFactory<MovementCompletedEvent>(
        MatterEventFactory(ClosureControlTrait.MovementCompletedImpl.id, "MovementCompleted", ClosureControlTrait.MovementCompletedImpl.Adapter, ::MovementCompletedEvent)
      )
  }

  class OperationalErrorEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ClosureControlTrait.OperationalError,
  ) : Event, ClosureControlTrait.OperationalError by data {
    override val eventId: String = ClosureControlTrait.OperationalErrorImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "OperationalErrorEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * isList is true here, so errorState is a list of ClosureErrorEnum values.
       */
      errorState("errorState", 0x0u, "ClosureErrorEnum", Type.Enum, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Because of erasure, the list cast does not check element types. A list holding other
            // objects passes this line and fails only when an element is used as a
            // ClosureErrorEnum.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ClosureControlTrait.OperationalErrorImpl(fields[errorState] as List<ClosureControlTrait.ClosureErrorEnum>?)
          }
      }
    }

    companion object :
      EventFactory<OperationalErrorEvent>(
        MatterEventFactory(ClosureControlTrait.OperationalErrorImpl.id, "OperationalError", ClosureControlTrait.OperationalErrorImpl.Adapter, ::OperationalErrorEvent)
      )
  }

  /**
   * This class mirrors EngageStateChangedEvent for event 0x3, with secureValue delegated to data.
   */
  class SecureStateChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ClosureControlTrait.SecureStateChanged,
  ) : Event, ClosureControlTrait.SecureStateChanged by data {
    override val eventId: String = ClosureControlTrait.SecureStateChangedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SecureStateChangedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      secureValue("secureValue", 0x0u, "Boolean", Type.Boolean, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ClosureControlTrait.SecureStateChangedImpl(fields[secureValue] as Boolean?)
          }
      }
    }

    companion object :
      EventFactory<SecureStateChangedEvent>(
        MatterEventFactory(ClosureControlTrait.SecureStateChangedImpl.id, "SecureStateChanged", ClosureControlTrait.SecureStateChangedImpl.Adapter, ::SecureStateChangedEvent)
      )
  }

  /**
   * The enum adapters are keyed by the type-name strings used in Attribute and in the struct and
   * event field tables. For example, mainState's "MainStateEnum" finds MainStateEnum.adapter, and
   * OverallCurrentStateStruct's "CurrentPositionEnum" field finds CurrentPositionEnum.adapter. The
   * event map keys match the names passed to each MatterEventFactory.
   */
  companion object :
    TraitFactory<ClosureControl>(
      MatterTraitFactory(
        ClosureControlTrait.id,
        ClosureControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ClosureErrorEnum" to ClosureControlTrait.ClosureErrorEnum.adapter, "CurrentPositionEnum" to ClosureControlTrait.CurrentPositionEnum.adapter, "MainStateEnum" to ClosureControlTrait.MainStateEnum.adapter, "TargetPositionEnum" to ClosureControlTrait.TargetPositionEnum.adapter, "ThreeLevelAutoEnum" to ClosureControlTrait.ThreeLevelAutoEnum.adapter),
        mapOf("LatchControlModesBitmap" to ClosureControlTrait.LatchControlModesBitmap.adapter, "Feature" to ClosureControlTrait.Feature.adapter),
        ::ClosureControlImpl,
        mapOf("EngageStateChanged" to EngageStateChangedEvent, "MovementCompleted" to MovementCompletedEvent, "OperationalError" to OperationalErrorEvent, "SecureStateChanged" to SecureStateChangedEvent),
        emptyMap(),
      )
    ) {
    /**
     * The scan covers eleven entries, and an unknown tag such as 0x6 returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The match is case-sensitive against the camel-case fieldName: "mainState" is found, but the
     * wire name "MainState" used by the payload reader is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ClosureControl"
  }
}
