/*
 * Presents the ElectricalGridConditions Matter cluster as a trait and registers it through its
 * companion factory. The companion gives MatterTraitFactory the cluster id, the attribute adapter,
 * the Attribute entries, enum and bitmap adapters keyed by type name, the
 * ElectricalGridConditionsImpl constructor and the CurrentConditionsChanged event factory. Lookups
 * by tag or by name scan Attribute.entries. Decoded events become CurrentConditionsChangedEvent,
 * which wraps the payload, delegates its fields to it and turns the millisecond timestamp into an
 * Instant. Attribute tags and nullability must stay in step with the Attributes interface in
 * ElectricalGridConditionsTrait.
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

/** The Matter cluster ElectricalGridConditions as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ElectricalGridConditions : MatterTrait, ElectricalGridConditionsTrait.Attributes, Updatable<ElectricalGridConditions, ElectricalGridConditionsTrait.MutableAttributes> {
  /**
   * Every instance resolves to the one companion factory, so generic code can get from any trait
   * value back to its metadata.
   */
  override val factory: TraitFactory<ElectricalGridConditions>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * There is one entry per attribute; tag is the wire tag matched by getAttributeById and by
   * Attributes.getFieldValueById. Only the first three entries are nullable.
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
    localGenerationAvailable("localGenerationAvailable", 0x0u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    currentConditions("currentConditions", 0x1u, "ElectricalGridConditionsStruct", Type.Struct, false, NoOpDescriptor, true),
    /**
     * Here both isList and isNullable are true, so the whole list may be null rather than just
     * empty.
     */
    forecastConditions("forecastConditions", 0x2u, "ElectricalGridConditionsStruct", Type.Struct, true, NoOpDescriptor, true),
    /**
     * The global attributes from 0xfff8 upward are non-nullable, and the attribute adapter reads
     * them as required values.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ElectricalGridConditionsAttributeStructDescriptor()
    }
  }


  /**
   * The constructor parameter order (name, timestamp, importance, event number, data) is the order
   * MatterEventFactory receives through the constructor reference in the companion below.
   */
  class CurrentConditionsChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ElectricalGridConditionsTrait.CurrentConditionsChanged,
  ) : Event, ElectricalGridConditionsTrait.CurrentConditionsChanged by data {
    /**
     * The id comes from the event's scoped id, so every instance of this event reports the same
     * eventId.
     */
    override val eventId: String = ElectricalGridConditionsTrait.CurrentConditionsChangedImpl.id.toString()

    /**
     * The raw timestamp is in epoch milliseconds; for example, 1500 becomes an Instant 1.5 seconds
     * after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "CurrentConditionsChangedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * This is the event's only field, and its tag 0x0 matches
       * CurrentConditionsChanged.getFieldValueById.
       */
      currentConditions("currentConditions", 0x0u, "ElectricalGridConditionsStruct", Type.Struct, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key reads as null and the cast is to a nullable type, so an absent field
            // yields an event whose currentConditions is null rather than an exception.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ElectricalGridConditionsTrait.CurrentConditionsChangedImpl(fields[currentConditions] as ElectricalGridConditionsTrait.ElectricalGridConditionsStruct?)
          }
      }
    }

    companion object :
      EventFactory<CurrentConditionsChangedEvent>(
        MatterEventFactory(ElectricalGridConditionsTrait.CurrentConditionsChangedImpl.id, "CurrentConditionsChanged", ElectricalGridConditionsTrait.CurrentConditionsChangedImpl.Adapter, ::CurrentConditionsChangedEvent)
      )
  }

  companion object :
    TraitFactory<ElectricalGridConditions>(
      MatterTraitFactory(
        ElectricalGridConditionsTrait.id,
        ElectricalGridConditionsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ThreeLevelEnum" to ElectricalGridConditionsTrait.ThreeLevelEnum.adapter),
        mapOf("Feature" to ElectricalGridConditionsTrait.Feature.adapter),
        ::ElectricalGridConditionsImpl,
        mapOf("CurrentConditionsChanged" to CurrentConditionsChangedEvent),
        emptyMap(),
      )
    ) {
    /**
     * This is a linear scan over eight entries. An unknown tag returns null; for example, 0xfffc
     * returns featureMap.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The match is exact and case-sensitive against the lower-camel field names, so "FeatureMap"
     * returns null while "featureMap" matches.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ElectricalGridConditions"
  }
}
