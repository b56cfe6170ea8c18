/*
 * Describes the Matter OperationalState cluster as a Home API trait. The Attribute enum maps each
 * attribute to its Matter tag, type and nullability, and two event classes wrap the
 * OperationCompletion and OperationalError payloads. The companion TraitFactory ties these
 * together. It registers the attribute adapter, enum and bitmap adapters keyed by type name, the
 * two event factories keyed by event name, and OperationalStateImpl as the constructor for decoded
 * instances. Lookups by tag or name scan Attribute.entries in order and return null when nothing
 * matches.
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

/** The Matter cluster OperationalState as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface OperationalState : MatterTrait, OperationalStateTrait.Attributes {
  /**
   * Points every implementation at the shared companion factory, so any trait instance can reach
   * the same decoding tables.
   */
  override val factory: TraitFactory<OperationalState>
    get() = Companion

  /**
   * OperationalStateImpl answers this by checking the attribute's tag against the attributeList
   * the device reported.
   */
  fun supports(attribute: Attribute): Boolean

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
     * Tags 0x0 to 0x5 are the cluster's own attributes and are marked nullable. Tags from 0xfff8
     * up are global attributes and are not. A typeName such as OperationalStateEnum or Feature
     * must match a key in the factory's enum or bitmap adapter map.
     */
    phaseList("phaseList", 0x0u, "String", Type.String, true, NoOpDescriptor, true),
    currentPhase("currentPhase", 0x1u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    countdownTime("countdownTime", 0x2u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    operationalStateList("operationalStateList", 0x3u, "OperationalStateStruct", Type.Struct, true, NoOpDescriptor, true),
    operationalState("operationalState", 0x4u, "OperationalStateEnum", Type.Enum, false, NoOpDescriptor, true),
    operationalError("operationalError", 0x5u, "ErrorStateStruct", Type.Struct, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Exposes the attribute set as a struct for generic, experimental access;
       * OperationalStateAttributeStructDescriptor builds it.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = OperationalStateAttributeStructDescriptor()
    }
  }


  /**
   * Wraps one OperationCompletion event: the envelope fields come from the event stream, while the
   * payload getters are delegated to data, so completionErrorCode and the two time fields read
   * straight through.
   */
  class OperationCompletionEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OperationalStateTrait.OperationCompletion,
  ) : Event, OperationalStateTrait.OperationCompletion by data {
    override val eventId: String = OperationalStateTrait.OperationCompletionImpl.id.toString()

    /**
     * The raw value is read as milliseconds since the epoch, so 1500 becomes an Instant 1.5
     * seconds after it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "OperationCompletionEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Tags 0x0 to 0x2 fix the payload field order; all three are nullable because the struct
       * built below accepts null for each.
       */
      completionErrorCode("completionErrorCode", 0x0u, "UByte", Type.UByte, false, true),
      totalOperationalTime("totalOperationalTime", 0x1u, "UInt", Type.UInt, false, true),
      pausedTime("pausedTime", 0x2u, "UInt", Type.UInt, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A key absent from the map yields null for that field, while a value of some other
            // type makes the cast throw ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OperationalStateTrait.OperationCompletionImpl(fields[completionErrorCode] as UByte?, fields[totalOperationalTime] as UInt?, fields[pausedTime] as UInt?)
          }
      }
    }

    /**
     * The companion object is itself the event factory, which is why the trait factory below can
     * list OperationCompletionEvent as a value in its event map.
     */
    companion object :
      EventFactory<OperationCompletionEvent>(
        MatterEventFactory(OperationalStateTrait.OperationCompletionImpl.id, "OperationCompletion", OperationalStateTrait.OperationCompletionImpl.Adapter, ::OperationCompletionEvent)
      )
  }

  /**
   * Same layout as OperationCompletionEvent, but the payload is a single ErrorStateStruct.
   */
  class OperationalErrorEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OperationalStateTrait.OperationalError,
  ) : Event, OperationalStateTrait.OperationalError by data {
    override val eventId: String = OperationalStateTrait.OperationalErrorImpl.id.toString()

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

            // A missing errorState entry produces an OperationalErrorImpl holding null rather than
            // failing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OperationalStateTrait.OperationalErrorImpl(fields[errorState] as OperationalStateTrait.ErrorStateStruct?)
          }
      }
    }

    companion object :
      EventFactory<OperationalErrorEvent>(
        MatterEventFactory(OperationalStateTrait.OperationalErrorImpl.id, "OperationalError", OperationalStateTrait.OperationalErrorImpl.Adapter, ::OperationalErrorEvent)
      )
  }

  /**
   * MatterTraitFactory takes its arguments in this order: cluster id, attribute adapter, attribute
   * fields, enum adapters, bitmap adapters, instance constructor, event factories, and a final
   * empty map.
   */
  companion object :
    TraitFactory<OperationalState>(
      MatterTraitFactory(
        OperationalStateTrait.id,
        OperationalStateTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ErrorStateEnum" to OperationalStateTrait.ErrorStateEnum.adapter, "OperationalStateEnum" to OperationalStateTrait.OperationalStateEnum.adapter),
        mapOf("Feature" to OperationalStateTrait.Feature.adapter),
        ::OperationalStateImpl,
        mapOf("OperationCompletion" to OperationCompletionEvent, "OperationalError" to OperationalErrorEvent),
        emptyMap(),
      )
    ) {
    /**
     * Tags are distinct across the enum, so at most one entry matches; for example 0x4u returns
     * operationalState and 0x6u returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "OperationalState"
  }
}
