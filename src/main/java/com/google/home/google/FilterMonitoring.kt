/*
 * Declares FilterMonitoring as a Matter trait with attributes and three events but no commands.
 * The companion factory pairs FilterMonitoringTrait.Attributes.Adapter with the Attribute table
 * and registers the ChangeIndication enum adapter and the Feature bitmap adapter by type name. It
 * also maps each event name to the factory that builds its event class. Each event class wraps the
 * decoded event struct, delegating its fields to it and exposing it as the payload.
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

/** The Google trait FilterMonitoring: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface FilterMonitoring : MatterTrait, FilterMonitoringTrait.Attributes {
  /**
   * Ties each instance back to the companion factory below.
   */
  override val factory: TraitFactory<FilterMonitoring>
    get() = Companion

  /**
   * Only attributes can be checked, since the trait declares no Command enum.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Tags 0x0u to 0x2u are the trait's own attributes, all nullable. The rest use the same tags as
   * in Fill and are not nullable.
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
    condition("condition", 0x0u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    /**
     * Both change-indication attributes have the type name ChangeIndication, the key under which
     * the companion registers FilterMonitoringTrait.ChangeIndication.adapter.
     */
    changeIndicationCleanliness("changeIndicationCleanliness", 0x1u, "ChangeIndication", Type.Enum, false, NoOpDescriptor, true),
    changeIndicationLifetime("changeIndicationLifetime", 0x2u, "ChangeIndication", Type.Enum, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = FilterMonitoringAttributeStructDescriptor()
    }
  }


  /**
   * An event carrying a priority and a ChangeIndication. Its fields come from data by delegation,
   * and payload returns data itself for generic access.
   */
  class FilterChangeIndicationCleanlinessEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: FilterMonitoringTrait.FilterChangeIndicationCleanliness,
  ) : Event, FilterMonitoringTrait.FilterChangeIndicationCleanliness by data {
    /**
     * Taken from the id held by the struct implementation, so every event of this class shares it.
     */
    override val eventId: String = FilterMonitoringTrait.FilterChangeIndicationCleanlinessImpl.id.toString()

    /**
     * The raw timestamp is in epoch milliseconds; for example, 1500 becomes 1.5 seconds after the
     * epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "FilterChangeIndicationCleanlinessEvent($eventName, $timestamp, $data)"

    /**
     * The field table for generic access. Both fields are nullable, so toStruct casts to nullable
     * types and a missing field becomes null.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      priority("priority", 0x0u, "Int", Type.Int, false, true),
      changeIndication("changeIndication", 0x1u, "ChangeIndication", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              FilterMonitoringTrait.FilterChangeIndicationCleanlinessImpl(fields[priority] as Int?, fields[changeIndication] as FilterMonitoringTrait.ChangeIndication?)
          }
      }
    }

    /**
     * Builds events through MatterEventFactory from four things: the struct's id, the name used as
     * this event's key in the trait factory, the struct adapter and the constructor. The
     * constructor takes eventName, timestamp, importance, number and data, in that order.
     */
    companion object :
      EventFactory<FilterChangeIndicationCleanlinessEvent>(
        MatterEventFactory(FilterMonitoringTrait.FilterChangeIndicationCleanlinessImpl.id, "FilterChangeIndicationCleanliness", FilterMonitoringTrait.FilterChangeIndicationCleanlinessImpl.Adapter, ::FilterChangeIndicationCleanlinessEvent)
      )
  }

  /**
   * Has the same shape as the cleanliness event but is built from the
   * FilterChangeIndicationLifetime struct.
   */
  class FilterChangeIndicationLifetimeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: FilterMonitoringTrait.FilterChangeIndicationLifetime,
  ) : Event, FilterMonitoringTrait.FilterChangeIndicationLifetime by data {
    /**
     * Shared by every lifetime event, since it is taken from
     * FilterChangeIndicationLifetimeImpl.id.
     */
    override val eventId: String = FilterMonitoringTrait.FilterChangeIndicationLifetimeImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "FilterChangeIndicationLifetimeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Uses the same tags as the cleanliness event's fields; only the struct types differ.
       */
      priority("priority", 0x0u, "Int", Type.Int, false, true),
      changeIndication("changeIndication", 0x1u, "ChangeIndication", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              FilterMonitoringTrait.FilterChangeIndicationLifetimeImpl(fields[priority] as Int?, fields[changeIndication] as FilterMonitoringTrait.ChangeIndication?)
          }
      }
    }

    /**
     * The name FilterChangeIndicationLifetime matches this event's key in the trait factory's
     * event map.
     */
    companion object :
      EventFactory<FilterChangeIndicationLifetimeEvent>(
        MatterEventFactory(FilterMonitoringTrait.FilterChangeIndicationLifetimeImpl.id, "FilterChangeIndicationLifetime", FilterMonitoringTrait.FilterChangeIndicationLifetimeImpl.Adapter, ::FilterChangeIndicationLifetimeEvent)
      )
  }

  /**
   * An event carrying a priority and an error-code string; the error code is nullable, like the
   * priority.
   */
  class FilterMonitoringSensorErrorEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: FilterMonitoringTrait.FilterMonitoringSensorError,
  ) : Event, FilterMonitoringTrait.FilterMonitoringSensorError by data {
    override val eventId: String = FilterMonitoringTrait.FilterMonitoringSensorErrorImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "FilterMonitoringSensorErrorEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      priority("priority", 0x0u, "Int", Type.Int, false, true),
      errorCode("errorCode", 0x1u, "String", Type.String, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Missing entries become null through the nullable casts; a value of another type
            // makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              FilterMonitoringTrait.FilterMonitoringSensorErrorImpl(fields[priority] as Int?, fields[errorCode] as String?)
          }
      }
    }

    companion object :
      EventFactory<FilterMonitoringSensorErrorEvent>(
        MatterEventFactory(FilterMonitoringTrait.FilterMonitoringSensorErrorImpl.id, "FilterMonitoringSensorError", FilterMonitoringTrait.FilterMonitoringSensorErrorImpl.Adapter, ::FilterMonitoringSensorErrorEvent)
      )
  }

  /**
   * The three event keys must equal the names passed to each event's MatterEventFactory. The enum
   * and bitmap keys must equal the typeName values in Attribute.
   */
  companion object :
    TraitFactory<FilterMonitoring>(
      MatterTraitFactory(
        FilterMonitoringTrait.id,
        FilterMonitoringTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ChangeIndication" to FilterMonitoringTrait.ChangeIndication.adapter),
        mapOf("Feature" to FilterMonitoringTrait.FilterMonitoringFeature.adapter),
        ::FilterMonitoringImpl,
        mapOf("FilterChangeIndicationCleanliness" to FilterChangeIndicationCleanlinessEvent, "FilterChangeIndicationLifetime" to FilterChangeIndicationLifetimeEvent, "FilterMonitoringSensorError" to FilterMonitoringSensorErrorEvent),
        emptyMap(),
      )
    ) {
    /**
     * Does a linear search of the eight entries; an unknown tag, such as 0x3u, yields null.
     * getAttributeByName matches fieldName exactly.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "FilterMonitoring"
  }
}
