/*
 * Declares the ObjectDetection trait's public surface: global attribute metadata, an attribute
 * support check and the ObjectDetected event. The companion MatterTraitFactory ties the cluster
 * id, attribute adapter and feature bitmap adapter to ::ObjectDetectionImpl. It also registers the
 * event factory under the name "ObjectDetected". Each incoming event is decoded by
 * ObjectDetectedImpl.Adapter and wrapped in an ObjectDetectedEvent, whose fields delegate to the
 * decoded data.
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

/** The Google trait ObjectDetection: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ObjectDetection : MatterTrait, ObjectDetectionTrait.Attributes {
  override val factory: TraitFactory<ObjectDetection>
    get() = Companion

  /**
   * The trait declares no commands, so only attributes have a support check.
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
     * These tags match the ones that ObjectDetectionTrait.Attributes switches on and that its
     * adapter reads and writes.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * Points at ObjectDetectionAttributeStructDescriptor instead of building a descriptor
       * inline.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ObjectDetectionAttributeStructDescriptor
    }
  }


  /**
   * The event metadata comes from the constructor, while the payload fields are reached through
   * data by delegation.
   */
  class ObjectDetectedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ObjectDetectionTrait.ObjectDetected,
  ) : Event, ObjectDetectionTrait.ObjectDetected by data {
    /**
     * Every event of this type reports the same id: the string form of the ObjectDetected
     * ScopedEventId.
     */
    override val eventId: String = ObjectDetectionTrait.ObjectDetectedImpl.id.toString()

    /**
     * timestamp is in epoch milliseconds; for example, 1500 becomes 1.5 seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Shows the Instant form of the timestamp, not the raw milliseconds.
     */
    override fun toString(): String = "ObjectDetectedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * All three fields are nullable, and objects holds an ObjectDetectionTrait.Objects struct.
       */
      priority("priority", 0x0u, "Int", Type.Int, false, true),
      detectionTimestampMillis("detectionTimestampMillis", 0x1u, "Long", Type.Long, false, true),
      objects("objects", 0x2u, "Objects", Type.Struct, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key gives null, which the nullable casts accept. A value of another type
            // throws ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ObjectDetectionTrait.ObjectDetectedImpl(fields[priority] as Int?, fields[detectionTimestampMillis] as Long?, fields[objects] as ObjectDetectionTrait.Objects?)
          }
      }
    }

    /**
     * Decodes through ObjectDetectedImpl.Adapter under its event id and builds each event with
     * ::ObjectDetectedEvent.
     */
    companion object :
      EventFactory<ObjectDetectedEvent>(
        MatterEventFactory(ObjectDetectionTrait.ObjectDetectedImpl.id, "ObjectDetected", ObjectDetectionTrait.ObjectDetectedImpl.Adapter, ::ObjectDetectedEvent)
      )
  }

  companion object :
    TraitFactory<ObjectDetection>(
      MatterTraitFactory(
        ObjectDetectionTrait.id,
        ObjectDetectionTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to ObjectDetectionTrait.ObjectDetectionFeature.adapter),
        ::ObjectDetectionImpl,
        mapOf("ObjectDetected" to ObjectDetectedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the five entries. A tag outside them, such as 0x0u, returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ObjectDetection"
  }
}
