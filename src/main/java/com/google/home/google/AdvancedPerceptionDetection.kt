/*
 * Describes a trait for the home SDK: an enum of its attribute fields, one event with its own
 * field enum, and a companion TraitFactory that ties them together. The companion builds a
 * MatterTraitFactory from the trait id, the attribute adapter, the Attribute entries, the Feature
 * adapter, the AdvancedPerceptionDetectionImpl constructor and an event map whose only entry
 * points at the event's companion factory. Decoded event data becomes a
 * SecurityIncidentDetectedEvent, which delegates its data fields to that object and keeps the
 * event metadata itself.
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

/** The Google trait AdvancedPerceptionDetection: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface AdvancedPerceptionDetection : MatterTrait, AdvancedPerceptionDetectionTrait.Attributes {
  /**
   * Every instance reports the companion as its factory, so tag and name lookups go through the
   * Attribute enum.
   */
  override val factory: TraitFactory<AdvancedPerceptionDetection>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Each entry is a Field; all five use NoOpDescriptor and have isNullable false.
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
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * Its type name Feature is the key the companion maps to
     * AdvancedPerceptionDetectionTrait.Feature.adapter.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = AdvancedPerceptionDetectionAttributeStructDescriptor()
    }
  }


  /**
   * Members of SecurityIncidentDetected are delegated to data; name, importance, number and
   * timestamp are held here.
   */
  class SecurityIncidentDetectedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: AdvancedPerceptionDetectionTrait.SecurityIncidentDetected,
  ) : Event, AdvancedPerceptionDetectionTrait.SecurityIncidentDetected by data {
    override val eventId: String = AdvancedPerceptionDetectionTrait.SecurityIncidentDetectedImpl.id.toString()

    /**
     * The raw timestamp is read as milliseconds since the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * The payload is the data object itself.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SecurityIncidentDetectedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * All five fields are nullable, so toStruct casts each to a nullable type and a missing key
       * becomes null.
       */
      hgsDeviceId("hgsDeviceId", 0x0u, "String", Type.String, false, true),
      startTimeMillis("startTimeMillis", 0x1u, "Long", Type.Long, false, true),
      endTimeMillis("endTimeMillis", 0x2u, "Long", Type.Long, false, true),
      eventSessionId("eventSessionId", 0x3u, "String", Type.String, false, true),
      detections("detections", 0x4u, "SecurityIncidentDetail", Type.Struct, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Builds the struct from a field map by position; a value of the wrong class fails its
            // cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              AdvancedPerceptionDetectionTrait.SecurityIncidentDetectedImpl(fields[hgsDeviceId] as String?, fields[startTimeMillis] as Long?, fields[endTimeMillis] as Long?, fields[eventSessionId] as String?, fields[detections] as List<AdvancedPerceptionDetectionTrait.SecurityIncidentDetail>?)
          }
      }
    }

    /**
     * MatterEventFactory decodes with the Impl adapter and builds events through the constructor
     * reference.
     */
    companion object :
      EventFactory<SecurityIncidentDetectedEvent>(
        MatterEventFactory(AdvancedPerceptionDetectionTrait.SecurityIncidentDetectedImpl.id, "SecurityIncidentDetected", AdvancedPerceptionDetectionTrait.SecurityIncidentDetectedImpl.Adapter, ::SecurityIncidentDetectedEvent)
      )
  }

  companion object :
    TraitFactory<AdvancedPerceptionDetection>(
      MatterTraitFactory(
        AdvancedPerceptionDetectionTrait.id,
        AdvancedPerceptionDetectionTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to AdvancedPerceptionDetectionTrait.Feature.adapter),
        ::AdvancedPerceptionDetectionImpl,
        mapOf("SecurityIncidentDetected" to SecurityIncidentDetectedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the five entries; an unknown tag gives null, not an error.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, case included; an unknown name gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "AdvancedPerceptionDetection"
  }
}
