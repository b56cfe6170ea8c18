/*
 * Describes the oven cavity operational-state cluster as a trait. The interface exposes the Stop
 * and Start commands in a direct form and a batchable form. Nested enums map attribute,
 * event-field and command tags to names and types. Two event classes wrap decoded payloads from
 * OvenCavityOperationalStateTrait together with event metadata. The companion object registers the
 * attribute adapter, the attribute and event tables, the named enum and bitmap adapters and the
 * implementation constructor with MatterTraitFactory, and instances return that companion as their
 * factory.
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

/** The Matter cluster OvenCavityOperationalState as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface OvenCavityOperationalState : MatterTrait, OvenCavityOperationalStateTrait.Attributes {
  /**
   * Suspends until the Stop command is answered; the reply carries an ErrorStateStruct in
   * commandResponseState that reports how the command went.
   */
  suspend fun stop(): OvenCavityOperationalStateTrait.StopCommand.Response

  /**
   * Builds the same Stop command without sending it here. The returned BatchableCommand holds the
   * response adapter that decodes its reply.
   */
  fun stopBatchable(): BatchableCommand<OvenCavityOperationalStateTrait.StopCommand.Response>

  suspend fun start(): OvenCavityOperationalStateTrait.StartCommand.Response

  fun startBatchable(): BatchableCommand<OvenCavityOperationalStateTrait.StartCommand.Response>

  /**
   * Instances return the one companion object, which holds the cluster id and the adapters used to
   * build instances.
   */
  override val factory: TraitFactory<OvenCavityOperationalState>
    get() = Companion

  /**
   * In OvenCavityOperationalStateImpl this checks Attribute.tag against attributeList, and the
   * Command overload checks Command.tag against acceptedCommandList.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry's tag is the attribute id on the wire, and fieldName is the exact key that
   * getAttributeByName matches. typeName names the adapter registered in the companion, as
   * "Feature" does for featureMap.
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
     * The three list entries have isList true and hold UInt ids. None of the five entries is
     * nullable.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // Casts each field to a non-null type, so the map must hold all five fields: a missing
          // one reads as null and the cast throws. The argument order follows the AttributesImpl
          // constructor.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            OvenCavityOperationalStateTrait.AttributesImpl(fields[generatedCommandList] as List<UInt>, fields[acceptedCommandList] as List<UInt>, fields[attributeList] as List<UInt>, fields[featureMap] as OvenCavityOperationalStateTrait.Feature, fields[clusterRevision] as UShort)
        }
    }
  }


  /**
   * Wraps a decoded OperationCompletion payload with event metadata, and delegation to data
   * exposes the payload's fields directly on the event.
   */
  class OperationCompletionEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OvenCavityOperationalStateTrait.OperationCompletion,
  ) : Event, OvenCavityOperationalStateTrait.OperationCompletion by data {
    /**
     * Text form of OperationCompletionImpl.id, event 0x1 of cluster 0x48, so every event of this
     * class shares it.
     */
    override val eventId: String = OvenCavityOperationalStateTrait.OperationCompletionImpl.id.toString()

    /**
     * The raw Long is read as milliseconds since the Unix epoch; for example, 1500 becomes 1.5
     * seconds past the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "OperationCompletionEvent($eventName, $timestamp, $data)"

    /**
     * The tags match those OperationCompletionImpl.Adapter reads and writes, and all three fields
     * are nullable.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      completionErrorCode("completionErrorCode", 0x0u, "UByte", Type.UByte, false, true),
      totalOperationalTime("totalOperationalTime", 0x1u, "UInt", Type.UInt, false, true),
      pausedTime("pausedTime", 0x2u, "UInt", Type.UInt, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Nullable casts let a field absent from the map become null in the struct instead of
            // throwing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OvenCavityOperationalStateTrait.OperationCompletionImpl(fields[completionErrorCode] as UByte?, fields[totalOperationalTime] as UInt?, fields[pausedTime] as UInt?)
          }
      }
    }

    /**
     * The constructor reference lets the generic event factory build this class from the event
     * metadata and the payload decoded by OperationCompletionImpl.Adapter.
     */
    companion object :
      EventFactory<OperationCompletionEvent>(
        MatterEventFactory(OvenCavityOperationalStateTrait.OperationCompletionImpl.id, "OperationCompletion", OvenCavityOperationalStateTrait.OperationCompletionImpl.Adapter, ::OperationCompletionEvent)
      )
  }

  /**
   * Same shape as OperationCompletionEvent, carrying the single nullable errorState of event 0x0.
   */
  class OperationalErrorEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OvenCavityOperationalStateTrait.OperationalError,
  ) : Event, OvenCavityOperationalStateTrait.OperationalError by data {
    /**
     * Text form of OperationalErrorImpl.id, event 0x0 of cluster 0x48.
     */
    override val eventId: String = OvenCavityOperationalStateTrait.OperationalErrorImpl.id.toString()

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
      errorState("errorState", 0x0u, "ErrorStateStruct", Type.Struct, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing errorState becomes null through the nullable cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OvenCavityOperationalStateTrait.OperationalErrorImpl(fields[errorState] as OvenCavityOperationalStateTrait.ErrorStateStruct?)
          }
      }
    }

    companion object :
      EventFactory<OperationalErrorEvent>(
        MatterEventFactory(OvenCavityOperationalStateTrait.OperationalErrorImpl.id, "OperationalError", OvenCavityOperationalStateTrait.OperationalErrorImpl.Adapter, ::OperationalErrorEvent)
      )
  }

  /**
   * The tags equal the command ids in StopCommand.requestId and StartCommand.requestId, and
   * supports(command) looks for them in acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    stop("Stop", 0x1u),
    start("Start", 0x2u);
  }

  /**
   * Registers the enum and bitmap adapters under the typeName strings the field tables use:
   * "ErrorStateEnum" for ErrorStateStruct.errorStateId and "Feature" for featureMap. It also maps
   * each event name to its event companion.
   */
  companion object :
    TraitFactory<OvenCavityOperationalState>(
      MatterTraitFactory(
        OvenCavityOperationalStateTrait.id,
        OvenCavityOperationalStateTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ErrorStateEnum" to OvenCavityOperationalStateTrait.ErrorStateEnum.adapter),
        mapOf("Feature" to OvenCavityOperationalStateTrait.Feature.adapter),
        ::OvenCavityOperationalStateImpl,
        mapOf("OperationCompletion" to OperationCompletionEvent, "OperationalError" to OperationalErrorEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches the five entries one by one; an unknown tag such as 0x0u returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, so "generatedCommandList" is found while "GeneratedCommandList"
     * returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "OvenCavityOperationalState"
  }
}
