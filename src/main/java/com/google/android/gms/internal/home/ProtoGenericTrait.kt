/*
 * Generic trait backed by a base64 proto payload. The internal constructor decodes the attributes
 * once from a trait entry, and sendCommand encodes a command, sends it through the interaction
 * client and decodes any reply. Equality and hashing compare attributes, component id, metadata
 * and the factory's trait id. So two instances built from different factory objects for the same
 * trait compare equal.
 */
package com.google.android.gms.internal.home

import com.google.home.CommandDescriptor
import com.google.home.Field
import com.google.home.GenericTrait
import com.google.home.HasComponentId
import com.google.home.Id
import com.google.home.Trait
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitFactory
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterReader
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.home.matter.serialization.codec.proto.ProtoPayload
import com.google.home.matter.serialization.unwrapPayload
import com.google.nest.platform.mesh.interaction.InteractionResponse
import com.google.nest.platform.mesh.interaction.ObjectCommand

class ProtoGenericTrait private constructor(
    override val factory: TraitFactory<out Trait>,
    override val metadata: TraitMetadata,
    private val attributes: Map<Field, Any?>,
    override val componentId: Id,
    private val context: ComponentData,
) : GenericTrait, HasComponentId {
  /**
   * Both the factory and the attribute decoding look up factories[entry.key] with !!, so an entry
   * whose key has no factory throws NullPointerException. The entry value must be a TraitValue and
   * the factory's inner factory a MatterTraitFactory, or the casts throw ClassCastException.
   */
  internal constructor(
      entry: Map.Entry<Any, Any>,
      factories: Map<Any, TraitFactory<out Trait>>,
      metadata: TraitMetadata,
      context: ComponentData,
  ) : this(
      factory = factories[entry.key]!!,
      metadata = metadata,
      attributes =
          kotlin.run {
            // Decode the trait's attributes from the proto payload of the entry
            val reader = ProtoClusterReader()
            val payload = entry.value as TraitValue
            val traitFactory = factories[entry.key]!!
            val matterFactory = traitFactory.factory as MatterTraitFactory<*>
            reader.init(ProtoPayload(Base64Codec.decode(payload.value)))
            reader.unwrapPayload(matterFactory.clusterId)
            val descriptor = matterFactory.traitDescriptor

            val values = reader.readStruct(descriptor)

            // applyDescriptor turns the raw struct into the Field-keyed map that this instance
            // holds as its attributes.
            values.applyDescriptor(descriptor)
          },
      componentId = context.id,
      context = context,
  ) {}

  override fun getAttributes(): Map<Field, Any?> = attributes

  override suspend fun sendCommand(
      command: CommandDescriptor,
      params: Map<Field, Any?>,
      expectResponse: Boolean,
  ): Map<Field, Any?>? {
    val commandId = command.commandId
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    // requestId is asserted non-null, so a descriptor without a request id throws before anything
    // is sent.
    writer.writeCommand(command.requestId!!, params)

    val payload = writer.toString()
    val commandValue =
        TraitValue(
            componentId = commandId,
            type = "type.googleapis.com/home.uddm.traits.Command",
            value = payload,
            supportedCommands = null,
            nestedTrees = null,
        )
    // A missing interaction client raises IllegalStateException rather than returning null.
    val client =
        context.homeManager.zzf().value ?: error("InteractionClient is null")
    val commands =
        listOf(
            ObjectCommand(context.objectData.zza(), commandValue, expectResponse)
        )
    // Only the first response of this single-command batch is used, and an empty response list
    // returns null.
    val response = (client.updateDevices(commands) as List<InteractionResponse>).getOrNull(0) ?: return null

    val responseClusterId = command.responseId
    val responsePayload = command.responseFields

    // A command with no response cluster id or no response fields returns null, even when the
    // device replied.
    return if (responseClusterId == null || responsePayload.isEmpty()) null
    else {
      val reader = ProtoClusterReader()
      val responseValue = response.payload!!
      reader.init(ProtoPayload(Base64Codec.decode(responseValue.value)))
      reader.unwrapPayload(responseClusterId)

      val descriptors = responsePayload.toStructAdapters()
      val result = reader.readPayload(descriptors)
      result.payload.convertValues(responsePayload)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GenericTrait || other !is HasComponentId) return false

    val componentId = (other as HasComponentId).componentId
    val metadata = other.metadata
    val factory = other.factory
    return other.getAttributes() == attributes &&
        componentId == this.componentId &&
        metadata == this.metadata &&
        factory.factory.traitId == this.factory.factory.traitId
  }

  /**
   * Combines the same four values as equals with multiplier 31; for example, hashes 1, 2, 3 and 4
   * give ((1*31+2)*31+3)*31+4 = 31810.
   */
  override fun hashCode(): Int {
    var result = attributes.hashCode()
    result = 31 * result + componentId.hashCode()
    result = 31 * result + metadata.hashCode()
    result = 31 * result + factory.factory.traitId.hashCode()
    return result
  }

  /**
   * The factory is left out of the string form.
   */
  override fun toString(): String =
      "GenericTrait(componentId=$componentId, metadata=$metadata, attributes=$attributes)"
}
