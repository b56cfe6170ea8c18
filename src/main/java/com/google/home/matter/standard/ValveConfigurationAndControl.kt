/*
 * Declares the ValveConfigurationAndControl cluster as a trait. It offers the Open command both as
 * a suspend call and as a BatchableCommand, each configured through an OptionalArgs builder. The
 * Attribute and Command enums give tags and types, and two event classes wrap decoded event
 * payloads. The companion factory registers the cluster id, the Attributes adapter, the
 * ValveStateEnum adapter, the ValveFaultBitmap and Feature adapters and both event factories,
 * keyed by the type and event names the enums use. Generic code therefore resolves a field's
 * typeName or an event name to its decoder.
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

/** The Matter cluster ValveConfigurationAndControl as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ValveConfigurationAndControl : MatterTrait, ValveConfigurationAndControlTrait.Attributes, Updatable<ValveConfigurationAndControl, ValveConfigurationAndControlTrait.MutableAttributes> {
  /**
   * optionalArgs runs with an OptionalArgs receiver. The default empty lambda sets nothing,
   * leaving every optional argument at its default.
   */
  suspend fun open(optionalArgs: ValveConfigurationAndControlTrait.OpenCommand.OptionalArgs.() -> Unit = {}): Unit

  /**
   * Builds the same Open command without suspending and returns it as a BatchableCommand<Unit>
   * instead of performing it here.
   */
  fun openBatchable(optionalArgs: ValveConfigurationAndControlTrait.OpenCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  override val factory: TraitFactory<ValveConfigurationAndControl>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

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
     * Every attribute from 0x0 to 0xa is flagged nullable, and the global ones from 0xfff8 are
     * not. autoCloseTime is the only ULong.
     */
    openDuration("openDuration", 0x0u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    defaultOpenDuration("defaultOpenDuration", 0x1u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    autoCloseTime("autoCloseTime", 0x2u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    remainingDuration("remainingDuration", 0x3u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    /**
     * The typeName "ValveStateEnum" is the key under which the companion registers the enum
     * adapter, so both must stay identical.
     */
    currentState("currentState", 0x4u, "ValveStateEnum", Type.Enum, false, NoOpDescriptor, true),
    targetState("targetState", 0x5u, "ValveStateEnum", Type.Enum, false, NoOpDescriptor, true),
    currentLevel("currentLevel", 0x6u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    targetLevel("targetLevel", 0x7u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    defaultOpenLevel("defaultOpenLevel", 0x8u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * "ValveFaultBitmap" likewise matches the bitmap adapter key in the companion.
     */
    valveFault("valveFault", 0x9u, "ValveFaultBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    levelStep("levelStep", 0xau, "UByte", Type.UByte, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ValveConfigurationAndControlAttributeStructDescriptor()
    }
  }

  /**
   * commandName holds the wire name "Open", while the constant is the backticked `open`. Tag 0x0
   * identifies the command within the cluster.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    `open`("Open", 0x0u);
  }

  /**
   * Delegating ValveFault to data lets the event expose the payload's properties directly, while
   * payload returns that same object.
   */
  class ValveFaultEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ValveConfigurationAndControlTrait.ValveFault,
  ) : Event, ValveConfigurationAndControlTrait.ValveFault by data {
    /**
     * Taken from ValveFaultImpl.id, so every ValveFaultEvent reports the same eventId.
     */
    override val eventId: String = ValveConfigurationAndControlTrait.ValveFaultImpl.id.toString()

    /**
     * The constructor receives epoch milliseconds. For example, 1500 becomes an Instant 1.5
     * seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ValveFaultEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      valveFault("valveFault", 0x0u, "ValveFaultBitmap", Type.Bitmap, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing or null valveFault entry becomes a null bitmap through the nullable cast.
            // An entry of another type makes the cast fail.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ValveConfigurationAndControlTrait.ValveFaultImpl(fields[valveFault] as ValveConfigurationAndControlTrait.ValveFaultBitmap?)
          }
      }
    }

    /**
     * Pairs ValveFaultImpl.Adapter as the payload decoder with ::ValveFaultEvent as the
     * constructor, under the name "ValveFault" that the trait factory's event map also uses.
     */
    companion object :
      EventFactory<ValveFaultEvent>(
        MatterEventFactory(ValveConfigurationAndControlTrait.ValveFaultImpl.id, "ValveFault", ValveConfigurationAndControlTrait.ValveFaultImpl.Adapter, ::ValveFaultEvent)
      )
  }

  class ValveStateChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ValveConfigurationAndControlTrait.ValveStateChanged,
  ) : Event, ValveConfigurationAndControlTrait.ValveStateChanged by data {
    override val eventId: String = ValveConfigurationAndControlTrait.ValveStateChangedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ValveStateChangedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Tags 0x0 and 0x1 correspond, in order, to the two arguments toStruct passes to
       * ValveStateChangedImpl.
       */
      valveState("valveState", 0x0u, "ValveStateEnum", Type.Enum, false, true),
      valveLevel("valveLevel", 0x1u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Both casts are nullable, so a missing entry yields null for that field rather than
            // failing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ValveConfigurationAndControlTrait.ValveStateChangedImpl(fields[valveState] as ValveConfigurationAndControlTrait.ValveStateEnum?, fields[valveLevel] as UByte?)
          }
      }
    }

    /**
     * Registered under "ValveStateChanged", the same key as in the trait factory's event map.
     */
    companion object :
      EventFactory<ValveStateChangedEvent>(
        MatterEventFactory(ValveConfigurationAndControlTrait.ValveStateChangedImpl.id, "ValveStateChanged", ValveConfigurationAndControlTrait.ValveStateChangedImpl.Adapter, ::ValveStateChangedEvent)
      )
  }

  /**
   * Argument order matters: enum adapters come fourth, bitmap adapters fifth and the event map
   * seventh. Each map key must equal the typeName or event name used above.
   */
  companion object :
    TraitFactory<ValveConfigurationAndControl>(
      MatterTraitFactory(
        ValveConfigurationAndControlTrait.id,
        ValveConfigurationAndControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ValveStateEnum" to ValveConfigurationAndControlTrait.ValveStateEnum.adapter),
        mapOf("ValveFaultBitmap" to ValveConfigurationAndControlTrait.ValveFaultBitmap.adapter, "Feature" to ValveConfigurationAndControlTrait.Feature.adapter),
        ::ValveConfigurationAndControlImpl,
        mapOf("ValveFault" to ValveFaultEvent, "ValveStateChanged" to ValveStateChangedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Scans all 16 Attribute entries. A tag with no entry, such as 0xb, returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact, case-sensitive match on fieldName: "currentState" matches and "CurrentState" does
     * not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ValveConfigurationAndControl"
  }
}
