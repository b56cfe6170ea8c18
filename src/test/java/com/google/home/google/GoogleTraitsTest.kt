package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.SerializedPayload
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.home.matter.serialization.unwrapPayload
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class GoogleTraitsTest {
  /** A device that keeps the attribute writes and commands it is sent. */
  private class Device : MatterTraitClient {
    val writes = mutableListOf<ProtoClusterWriter>()
    val commands = mutableListOf<ObjectCommand>()

    override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

    override fun createObjectCommand(commandId: ScopedCommandId, request: ClusterPayloadWriter, timed: Boolean) =
      ObjectCommand("camera-1", (request as ProtoClusterWriter).toPayload(), timed)

    override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader? {
      commands += command
      return null
    }

    override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) {
      writes += attributes as ProtoClusterWriter
    }
  }

  @Test
  fun cameraLightingUpdateWritesOnlyTheSettingsChanged() = runBlocking {
    val device = Device()
    val lighting = CameraLightingImpl(Trait.TraitMetadata(), device, CameraLightingTrait.AttributesImpl(lightPirTriggerEnabled = false))
    var optimistic: CameraLighting? = null
    lighting.update({ optimistic = it }) { it.snoozeAutoTriggers = true; it.pirTriggerDurationSeconds = 30u }

    assertEquals(true, optimistic!!.snoozeAutoTriggers)
    assertEquals(false, optimistic!!.lightPirTriggerEnabled)
    val reader = SerializationCodecFactory.createReader(device.writes.single().toPayload())
    reader.unwrapPayload(CameraLightingTrait.id)
    val written = reader.readPayload()
    assertEquals(true, written.boolean.getOptionalNullable(0x8u, "SnoozeAutoTriggers").getOrNull())
    assertEquals(30u, written.uint.getOptionalNullable(0x7u, "PirTriggerDurationSeconds").getOrNull())
    assertFalse(written.boolean.getOptionalNullable(0x5u, "LightPirTriggerEnabled").isPresent)
  }

  @Test
  fun doorbellPressAttributeListIsTheFiveIdsReadWhateverWasSent() {
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    DoorbellPressTrait.Attributes.Adapter.write(writer, DoorbellPressTrait.AttributesImpl(attributeList = listOf(65533u), clusterRevision = 2u))
    val read = SerializationCodecFactory.createReader(writer.toPayload()).read(DoorbellPressTrait.Attributes.Adapter)
    assertEquals(listOf(65528u, 65529u, 65531u, 65532u, 65533u), read.attributeList)
    assertEquals(2.toUShort(), read.clusterRevision)
  }

  @Test
  fun extendedThermostatSetTemperatureAndModeSendsTheTargetsGiven() = runBlocking {
    val device = Device()
    val thermostat = ExtendedThermostatImpl(Trait.TraitMetadata(), device, ExtendedThermostatTrait.AttributesImpl())
    thermostat.setTemperatureAndMode(null, 2150, 2500, null)

    val sent = SerializationCodecFactory.createReader(device.commands.single().payload as SerializedPayload)
      .read(ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request.Adapter)
    assertEquals(ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request(null, 2150, 2500, null), sent)
  }
}
