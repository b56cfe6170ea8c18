/*
 * Describes the Matter TargetNavigator cluster to the generic trait layer. Each Attribute and
 * Command entry ties a field name to its wire tag and type. TargetUpdatedEvent wraps decoded event
 * data with its metadata. The shared companion factory hands the cluster id, adapters, attribute
 * entries, implementation constructor and event factory to MatterTraitFactory, and it resolves
 * attributes by tag or name.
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

/** The Matter cluster TargetNavigator as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface TargetNavigator : MatterTrait, TargetNavigatorTrait.Attributes, TargetNavigatorCommands {
  /**
   * Every instance returns the one shared companion, so all TargetNavigator traits share a single
   * factory.
   */
  override val factory: TraitFactory<TargetNavigator>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Tags here must match the tags in TargetNavigatorTrait.Attributes.getFieldValueById. Only
   * targetList and currentTarget are nullable. The global attributes sit at 0xfff8 to 0xfffd, and
   * 0xfffa has no entry.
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
    targetList("targetList", 0x0u, "TargetInfoStruct", Type.Struct, true, NoOpDescriptor, true),
    currentTarget("currentTarget", 0x1u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The type name "Feature" is also the key of the bitmap adapter map given to the companion
     * factory.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = TargetNavigatorAttributeStructDescriptor()
    }
  }

  enum class Command(val commandName: String, val tag: UInt) {
    navigateTarget("NavigateTarget", 0x0u);
  }

  /**
   * Through delegation, targetList, currentTarget and data read straight from eventData. The
   * timestamp argument is epoch milliseconds: 1500 becomes the Instant 1.5 seconds after the
   * epoch.
   */
  class TargetUpdatedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val eventData: TargetNavigatorTrait.TargetUpdated,
  ) : Event, TargetNavigatorTrait.TargetUpdated by eventData {
    /**
     * Built from the shared TargetUpdatedImpl.id, so every event instance has the same eventId.
     */
    override val eventId: String = TargetNavigatorTrait.TargetUpdatedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = eventData

    /**
     * The timestamp interpolated here is the converted Instant, not the raw millisecond value.
     */
    override fun toString(): String = "TargetUpdatedEvent($eventName, $timestamp, $eventData)"

    /**
     * These tags must match TargetUpdated.getFieldValueById: 0x0 for the list, 0x1 for the current
     * target, 0x2 for the byte data.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      targetList("targetList", 0x0u, "TargetInfoStruct", Type.Struct, true, true),
      currentTarget("currentTarget", 0x1u, "UByte", Type.UByte, false, true),
      `data`("data", 0x2u, "ByteArray", Type.ByteArray, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key yields null, which every field accepts. A value of the wrong type
            // throws ClassCastException, except list elements, whose cast is unchecked.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              TargetNavigatorTrait.TargetUpdatedImpl(fields[targetList] as List<TargetNavigatorTrait.TargetInfoStruct>?, fields[currentTarget] as UByte?, fields[`data`] as ByteArray?)
          }
      }
    }

    /**
     * MatterEventFactory decodes the payload with TargetUpdatedImpl.Adapter and then builds the
     * event through the constructor reference.
     */
    companion object :
      EventFactory<TargetUpdatedEvent>(
        MatterEventFactory(TargetNavigatorTrait.TargetUpdatedImpl.id, "TargetUpdated", TargetNavigatorTrait.TargetUpdatedImpl.Adapter, ::TargetUpdatedEvent)
      )
  }

  companion object :
    TraitFactory<TargetNavigator>(
      MatterTraitFactory(
        TargetNavigatorTrait.id,
        TargetNavigatorTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("StatusEnum" to TargetNavigatorTrait.StatusEnum.adapter),
        mapOf("Feature" to TargetNavigatorTrait.Feature.adapter),
        ::TargetNavigatorImpl,
        mapOf("TargetUpdated" to TargetUpdatedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the Attribute entries. An unknown tag such as 0xfffa returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Compares with fieldName exactly, so "TargetList" returns null while "targetList" finds the
     * entry.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "TargetNavigator"
  }
}
