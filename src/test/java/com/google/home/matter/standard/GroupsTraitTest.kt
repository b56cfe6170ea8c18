/*
 * Checks Groups.addGroup end to end. The request is encoded into an ObjectCommand, the stub device
 * decodes it and answers with a Response built from it, and addGroup returns the decoded response.
 * The stub echoes the request's groupId with status 0. The returned groupId 7 therefore shows that
 * the request carried the id and the reply was decoded.
 */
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
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GroupsTraitTest {
  @Test
  fun addGroupIsSentAndItsResponseIsDecoded() = runBlocking {
    val sent = mutableListOf<ObjectCommand>()
    val client =
      object : MatterTraitClient {
        override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

        override fun createObjectCommand(commandId: ScopedCommandId, request: ClusterPayloadWriter, timed: Boolean) =
          ObjectCommand("light-1", (request as ProtoClusterWriter).toPayload(), timed)

        // The device answers with the group it added and status 0 (success).
        override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader {
          sent += command
          // Decoding the request here makes the reply depend on what addGroup actually sent.
          val request =
            SerializationCodecFactory.createReader(command.payload as SerializedPayload).read(GroupsTrait.AddGroupCommand.Request.Adapter)
          val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
          GroupsTrait.AddGroupCommand.Response.Adapter.write(writer, GroupsTrait.AddGroupCommand.Response(0u, request.groupId))
          return SerializationCodecFactory.createReader(writer.toPayload())
        }

        override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) = Unit
      }
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    // Default attributes are enough, since only the command path is exercised.
    GroupsTrait.Attributes.Adapter.write(writer, GroupsTrait.AttributesImpl())
    @Suppress("UNCHECKED_CAST")
    val groups =
      (Groups.factory as MatterTraitFactory<Groups>).createTrait(
        Trait.TraitMetadata(),
        client,
        SerializationCodecFactory.createReader(writer.toPayload()),
      )

    val response = groups.addGroup(7u, "Kitchen")

    // The name is checked on the recorded request and the id on the decoded response, which
    // together cover both directions of the command.
    val request = SerializationCodecFactory.createReader(sent.single().payload as SerializedPayload).read(GroupsTrait.AddGroupCommand.Request.Adapter)
    assertEquals("Kitchen", request.groupName)
    assertEquals(0.toUByte(), response.status)
    assertEquals(7.toUShort(), response.groupId)
  }
}
