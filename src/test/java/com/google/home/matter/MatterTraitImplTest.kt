package com.google.home.matter

import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.SerializedPayload
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MatterTraitImplTest {
  private val moveToLevel = ScopedCommandId(ClusterId(0x8u, "LevelControl"), 0x0u)
  private val moveToLevelResponse = ScopedCommandId(moveToLevel.cluster, 0x80u)

  private fun levelAdapter(id: ScopedCommandId) =
    object : StructAdapter<UByte> {
      override fun read(reader: ClusterPayloadReader): UByte {
        reader.unwrapPayload(id)
        return reader.readPayload().ubyte.get(0u, "Level")
      }

      override fun write(writer: ClusterPayloadWriter, value: UByte) {
        writer.wrapPayload(id)
        writer.ubyte.write(0u, value)
      }
    }

  /** A device that clamps the requested level to 200 and answers with the level it set. */
  private inner class Device : MatterTraitClient {
    val sent = mutableListOf<ObjectCommand>()

    override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

    override fun createObjectCommand(commandId: ScopedCommandId, request: ClusterPayloadWriter, timed: Boolean) =
      ObjectCommand("light-1", (request as ProtoClusterWriter).toPayload(), timed)

    override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader? {
      sent += command
      val level = SerializationCodecFactory.createReader(command.payload as SerializedPayload).read(levelAdapter(moveToLevel))
      val response = SerializationCodecFactory.createWriter() as ProtoClusterWriter
      levelAdapter(moveToLevelResponse).write(response, minOf(level, 200u.toUByte()))
      return SerializationCodecFactory.createReader(response.toPayload())
    }

    override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) = Unit
  }

  private inner class LevelImpl(client: MatterTraitClient) : MatterTraitImpl(Trait.TraitMetadata(), client) {
    override val factory: TraitFactory<out Trait>
      get() = throw UnsupportedOperationException()

    suspend fun moveToLevel(level: UByte): UByte =
      sendCommand(moveToLevel, level, levelAdapter(moveToLevel), levelAdapter(moveToLevelResponse), timedRequest = true)
  }

  @Test
  fun commandGoesThroughTheClientAndItsResponseComesBack() = runBlocking {
    val device = Device()
    assertEquals(200.toUByte(), LevelImpl(device).moveToLevel(254u))
    assertEquals("light-1", device.sent.single().objectId)
    assertTrue(device.sent.single().useTimedCommand)
  }
}
