package com.google.home.google

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class MountTraitTest {
  private class WriteClient : MatterTraitClient {
    var written: ByteArray? = null

    override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

    override fun createObjectCommand(commandId: ScopedCommandId, request: ClusterPayloadWriter, timed: Boolean): ObjectCommand =
      throw UnsupportedOperationException("no commands in this test")

    override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader? =
      throw UnsupportedOperationException("no commands in this test")

    override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) {
      written = (attributes as ProtoClusterWriter).toByteArray()
    }
  }

  @Test
  fun updateWritesOnlyTheOverrideSetAndKeepsTheFeatureFlags() {
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    MountTrait.Attributes.Adapter.write(
      writer,
      MountTrait.AttributesImpl(
        mountState = MountTrait.MountStateEnum.Attached,
        mountTypeOverride = MountTrait.MountTypeOverrideEnum.Official,
        featureMap = MountTrait.Feature(deviceMovedEventSupported = true),
      ),
    )
    val client = WriteClient()
    @Suppress("UNCHECKED_CAST")
    val mount =
      (Mount.factory as MatterTraitFactory<Mount>).createTrait(
        Trait.TraitMetadata(),
        client,
        SerializationCodecFactory.createReader(writer.toPayload()),
      )
    assertEquals(MountTrait.MountStateEnum.Attached, mount.mountState)
    assertEquals(MountTrait.Feature(deviceMovedEventSupported = true), mount.featureMap)
    assertEquals("Attached", mount.mountState!!.toDescription())

    val updated = runBlocking { mount.update { setMountTypeOverride(MountTrait.MountTypeOverrideEnum.Unofficial) } }

    assertEquals(MountTrait.MountTypeOverrideEnum.Unofficial, updated.mountTypeOverride)
    // The write carries the override alone: tag 3 is present, the state (tag 0) is not.
    val reader = SerializationCodecFactory.createReader(client.written!!)
    reader.unwrapPayload(MountTrait.id)
    val sent = reader.readPayload()
    assertEquals(MountTrait.MountTypeOverrideEnum.Unofficial, sent.enum(MountTrait.MountTypeOverrideEnum.adapter).get(3u, "MountTypeOverride"))
    assertFalse(sent.enum(MountTrait.MountStateEnum.adapter).getOptionalNullable(0u, "MountState").isPresent)
  }
}
