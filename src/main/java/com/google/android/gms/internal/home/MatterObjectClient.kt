/*
 * Sends one object's Matter cluster commands and attribute writes through a MeshInteractionClient,
 * carrying each payload as a Base64 string. A caller fills the writer from createWriter.
 * createObjectCommand or write then turns that writer into a TraitValue through encode.
 * sendCommand posts the command and turns the response payload back into a reader. Commands are
 * named by the scoped command id and typed with COMMAND_TYPE, while writes are named and typed by
 * traitId.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.home.matter.serialization.codec.proto.ProtoPayload
import com.google.nest.platform.mesh.interaction.InteractionResponse
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.ObjectCommand

/**
 * The Matter traits' client of the trait [traitId] of one object: commands and writes go out
 * Base64-encoded through the interaction client, like [ObjectInteractionClient] does for the
 * platform traits.
 */
class MatterObjectClient(
  private val objectId: Id,
  private val traitId: String,
  private val interactionClient: MeshInteractionClient,
) : MatterTraitClient {
  override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

  override fun createObjectCommand(
    commandId: ScopedCommandId,
    request: ClusterPayloadWriter,
    timed: Boolean,
  ): ObjectCommand =
    ObjectCommand(objectId.id, TraitValue(commandId.toString(), COMMAND_TYPE, encode(request), null, null), timed)

  /**
   * Only the first response is read. An empty response list gives null, and so does a response
   * without a payload.
   */
  override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader? {
    @Suppress("UNCHECKED_CAST")
    val response = (interactionClient.updateDevices(listOf(command)) as List<InteractionResponse>).firstOrNull()
    // A response for another object is rejected rather than decoded.
    if (response != null && response.objectId != objectId) {
      throw HomeException.invalidArgument("Command result for object $objectId has ${response.objectId}")
    }
    return response?.payload?.let { SerializationCodecFactory.createReader(Base64Codec.decode(it.value)) }
  }

  override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) {
    // For example, a traitId of "a.B" gives the type "type.googleapis.com/a.B".
    val value = TraitValue(traitId, "type.googleapis.com/$traitId", encode(attributes), null, null)
    interactionClient.fetchInfo(listOf(ObjectData(objectId, listOf(value), timed)))
  }

  /**
   * A writer that is not a ProtoClusterWriter, or whose payload is not a ProtoPayload, fails the
   * cast here.
   */
  private fun encode(writer: ClusterPayloadWriter): String =
    Base64Codec.encode(((writer as ProtoClusterWriter).toPayload() as ProtoPayload).payload)

  private companion object {
    const val COMMAND_TYPE = "type.googleapis.com/home.uddm.traits.Command"
  }
}
