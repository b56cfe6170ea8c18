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

/** The Google trait Siren: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Siren : MatterTrait, SirenTrait.Attributes, SirenCommands, Updatable<Siren, SirenTrait.MutableAttributes> {
  override val factory: TraitFactory<Siren>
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
    sirenCapabilities("sirenCapabilities", 0x0u, "SirenCapabilitiesStruct", Type.Struct, false, NoOpDescriptor, true),
    sirenEnabled("sirenEnabled", 0x1u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    sirenMode("sirenMode", 0x0u, "SirenModeEnum", Type.Enum, false, NoOpDescriptor, true),
    sirenActive("sirenActive", 0x3u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    sirenEndTimestampSeconds("sirenEndTimestampSeconds", 0x4u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = SirenAttributeStructDescriptor()
    }
  }

  enum class Command(val commandName: String, val tag: UInt) {
    startSiren("StartSiren", 0x0u),
    stopSiren("StopSiren", 0x1u);
  }

  class SirenStartedEventEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SirenTrait.SirenStartedEvent,
  ) : Event, SirenTrait.SirenStartedEvent by data {
    override val eventId: String = SirenTrait.SirenStartedEventImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SirenStartedEventEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      sirenMode("sirenMode", 0x0u, "SirenModeEnum", Type.Enum, false, true),
      sirenStartTimestampSeconds("sirenStartTimestampSeconds", 0x1u, "UInt", Type.UInt, false, true),
      sirenDurationSeconds("sirenDurationSeconds", 0x2u, "UInt", Type.UInt, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SirenTrait.SirenStartedEventImpl(fields[sirenMode] as SirenTrait.SirenModeEnum?, fields[sirenStartTimestampSeconds] as UInt?, fields[sirenDurationSeconds] as UInt?)
          }
      }
    }

    companion object :
      EventFactory<SirenStartedEventEvent>(
        MatterEventFactory(SirenTrait.SirenStartedEventImpl.id, "SirenStartedEvent", SirenTrait.SirenStartedEventImpl.Adapter, ::SirenStartedEventEvent)
      )
  }

  companion object :
    TraitFactory<Siren>(
      MatterTraitFactory(
        SirenTrait.id,
        SirenTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("SirenModeEnum" to SirenTrait.SirenModeEnum.adapter),
        mapOf("Feature" to SirenTrait.Feature.adapter),
        ::SirenImpl,
        mapOf("SirenStartedEvent" to SirenStartedEventEvent),
        emptyMap(),
      )
    ) {
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Siren"
  }
}
