/*
 * Declares the DishwasherAlarm trait surface: an enum of its attributes with their tags and value
 * types, a Notify event type, and a companion factory. The factory wires together the cluster id,
 * the attribute adapter, the bitmap adapters, the event factory and the DishwasherAlarmImpl
 * constructor. Callers read attribute values through DishwasherAlarmTrait.Attributes and ask
 * supports before relying on an optional one. Incoming Notify events are decoded by the NotifyImpl
 * adapter and then wrapped by the NotifyEvent constructor reference that the companion registers.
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

/** The Matter cluster DishwasherAlarm as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface DishwasherAlarm : MatterTrait, DishwasherAlarmTrait.Attributes {
  override val factory: TraitFactory<DishwasherAlarm>
    get() = Companion

  /**
   * DishwasherAlarmImpl answers this from its attribute list, so an attribute counts as supported
   * only when its tag appears in that list.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Each entry's tag matches the tag that DishwasherAlarmTrait.Attributes.getFieldValueById
   * switches on. The four alarm bitmaps are nullable; the global attributes are not.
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
    mask("mask", 0x0u, "AlarmBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    latch("latch", 0x1u, "AlarmBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    state("state", 0x2u, "AlarmBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    supported("supported", 0x3u, "AlarmBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    /**
     * Global attributes sit at 0xfff8 and above; the three lists have isList set and hold UInt
     * elements.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = DishwasherAlarmAttributeStructDescriptor()
    }
  }


  class NotifyEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: DishwasherAlarmTrait.Notify,
  ) : Event, DishwasherAlarmTrait.Notify by data {
    override val eventId: String = DishwasherAlarmTrait.NotifyImpl.id.toString()

    /**
     * The raw timestamp is read as milliseconds since the Unix epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "NotifyEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      active("active", 0x0u, "AlarmBitmap", Type.Bitmap, false, true),
      inactive("inactive", 0x1u, "AlarmBitmap", Type.Bitmap, false, true),
      state("state", 0x2u, "AlarmBitmap", Type.Bitmap, false, true),
      mask("mask", 0x3u, "AlarmBitmap", Type.Bitmap, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Keys the four event fields by their tags, 0x0 to 0x3.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A field missing from the map looks up as null and yields a null member rather than
            // an error; a value of any other type fails the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              DishwasherAlarmTrait.NotifyImpl(fields[active] as DishwasherAlarmTrait.AlarmBitmap?, fields[inactive] as DishwasherAlarmTrait.AlarmBitmap?, fields[state] as DishwasherAlarmTrait.AlarmBitmap?, fields[mask] as DishwasherAlarmTrait.AlarmBitmap?)
          }
      }
    }

    /**
     * Registered under the name Notify in the trait factory; the constructor reference receives
     * the name, timestamp, importance, event number and decoded Notify data.
     */
    companion object :
      EventFactory<NotifyEvent>(
        MatterEventFactory(DishwasherAlarmTrait.NotifyImpl.id, "Notify", DishwasherAlarmTrait.NotifyImpl.Adapter, ::NotifyEvent)
      )
  }

  /**
   * The bitmap adapter map is keyed by the typeName strings used in Attribute. The featureMap
   * entry, whose typeName is Feature, resolves to the Feature adapter, and the four AlarmBitmap
   * entries resolve to the AlarmBitmap adapter.
   */
  companion object :
    TraitFactory<DishwasherAlarm>(
      MatterTraitFactory(
        DishwasherAlarmTrait.id,
        DishwasherAlarmTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("AlarmBitmap" to DishwasherAlarmTrait.AlarmBitmap.adapter, "Feature" to DishwasherAlarmTrait.Feature.adapter),
        ::DishwasherAlarmImpl,
        mapOf("Notify" to NotifyEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the nine entries; an unlisted tag such as 0xfffa gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches the camel-case fieldName, for example latch, not the payload name Latch used when
     * reading.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "DishwasherAlarm"
  }
}
