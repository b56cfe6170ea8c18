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

/** The Google trait SelfTest: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface SelfTest : MatterTrait, SelfTestTrait.Attributes, SelfTestCommands {
  override val factory: TraitFactory<SelfTest>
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
    manualTest("manualTest", 0x2u, "Test", Type.Struct, false, NoOpDescriptor, true),
    audioTest("audioTest", 0x3u, "Test", Type.Struct, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = SelfTestAttributeDescriptor()
    }
  }

  enum class Command(val commandName: String, val tag: UInt) {
    setExecutionSummary("SetExecutionSummary", 0x0u),
    updateStructureSelfTestStatus("UpdateStructureSelfTestStatus", 0x1u);
  }

  class StructureSelfTestEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SelfTestTrait.StructureSelfTest,
  ) : Event, SelfTestTrait.StructureSelfTest by data {
    override val eventId: String = SelfTestTrait.StructureSelfTestImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "StructureSelfTestEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      priority("priority", 0x0u, "UInt", Type.UInt, false, true),
      triggeredDeviceId("triggeredDeviceId", 0x1u, "String", Type.String, false, true),
      manualTest("manualTest", 0x2u, "Test", Type.Struct, false, true),
      audioTest("audioTest", 0x3u, "Test", Type.Struct, false, true),
      errorCode("errorCode", 0x4u, "String", Type.String, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SelfTestTrait.StructureSelfTestImpl(fields[priority] as UInt?, fields[triggeredDeviceId] as String?, fields[manualTest] as SelfTestTrait.Test?, fields[audioTest] as SelfTestTrait.Test?, fields[errorCode] as String?)
          }
      }
    }

    companion object :
      EventFactory<StructureSelfTestEvent>(
        MatterEventFactory(SelfTestTrait.StructureSelfTestImpl.id, "StructureSelfTest", SelfTestTrait.StructureSelfTestImpl.Adapter, ::StructureSelfTestEvent)
      )
  }

  companion object :
    TraitFactory<SelfTest>(
      MatterTraitFactory(
        SelfTestTrait.id,
        SelfTestTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ErrorCode" to SelfTestTrait.ErrorCode.adapter),
        mapOf("Feature" to SelfTestTrait.Feature.adapter),
        ::SelfTestImpl,
        mapOf("StructureSelfTest" to StructureSelfTestEvent),
        emptyMap(),
      )
    ) {
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "SelfTest"
  }
}
