package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.SerializedPayload
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.standard.UserLabelTrait.LabelStruct
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class UserLabelTraitTest {
  @Test
  fun updateWritesOnlyTheWritableListItSetAndHandsBackTheNewState() = runBlocking {
    val writes = mutableListOf<SerializedPayload>()
    val client =
      object : MatterTraitClient {
        override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

        override fun createObjectCommand(commandId: ScopedCommandId, request: ClusterPayloadWriter, timed: Boolean): ObjectCommand =
          throw UnsupportedOperationException("no commands in this test")

        override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader? =
          throw UnsupportedOperationException("no commands in this test")

        override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) {
          writes += (attributes as ProtoClusterWriter).toPayload()
        }
      }
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    UserLabelTrait.Attributes.Adapter.write(
      writer,
      UserLabelTrait.AttributesImpl(labelList = listOf(LabelStruct("room", "hall")), clusterRevision = 1u),
    )
    @Suppress("UNCHECKED_CAST")
    val labels =
      (UserLabel.factory as MatterTraitFactory<UserLabel>).createTrait(
        Trait.TraitMetadata(),
        client,
        SerializationCodecFactory.createReader(writer.toPayload()),
      )

    var optimistic: UserLabel? = null
    val updated = labels.update({ optimistic = it }) { labelList = listOf(LabelStruct("room", "kitchen")) }

    assertSame(updated, optimistic)
    assertEquals(listOf("room" to "kitchen"), updated.labelList!!.map { it.label to it.value })
    assertEquals(listOf("room" to "hall"), labels.labelList!!.map { it.label to it.value })
    // The write carries the list that was set and none of the attributes left alone.
    val reader = SerializationCodecFactory.createReader(writes.single())
    reader.unwrapPayload(UserLabelTrait.id)
    val written = reader.readPayload(mapOf(0x0u to LabelStruct.Adapter))
    assertEquals(
      listOf("room" to "kitchen"),
      written.struct(LabelStruct.Adapter) { LabelStruct() }.getList(0x0u, "LabelList").map { it.label to it.value },
    )
    assertFalse(written.ushort.getOptional(0xfffdu, "ClusterRevision").isPresent)
  }
}
