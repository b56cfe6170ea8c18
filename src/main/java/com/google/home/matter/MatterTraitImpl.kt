package com.google.home.matter

import com.google.home.HomeException
import com.google.home.Trait
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.StructAdapter
import com.google.nest.platform.mesh.interaction.ObjectCommand

/** Base of the Matter trait classes: encodes their commands and writes and sends them through [client]. */
public abstract class MatterTraitImpl(
  override val metadata: Trait.TraitMetadata,
  public val client: MatterTraitClient,
) : MatterTrait {

  /** Writes [value] through [adapter], e.g. the mutable attributes of an update. */
  protected suspend fun <M> write(adapter: StructAdapter<M>, value: M, timedRequest: Boolean) {
    val writer = client.createWriter()
    adapter.write(writer, value)
    client.write(writer, timedRequest)
  }

  protected fun <Req> createObjectCommand(
    requestId: ScopedCommandId,
    request: Req,
    requestAdapter: StructAdapter<Req>,
    timedRequest: Boolean = false,
  ): ObjectCommand {
    val writer = client.createWriter()
    requestAdapter.write(writer, request)
    return client.createObjectCommand(requestId, writer, timedRequest)
  }

  /** Sends a command that has no response. */
  protected suspend fun <Req> sendCommand(
    requestId: ScopedCommandId,
    request: Req,
    requestAdapter: StructAdapter<Req>,
    timedRequest: Boolean = false,
  ) {
    client.sendCommand(createObjectCommand(requestId, request, requestAdapter, timedRequest))
  }

  /** Sends a command and reads its response through [responseAdapter]. */
  protected suspend fun <Req, Resp> sendCommand(
    requestId: ScopedCommandId,
    request: Req,
    requestAdapter: StructAdapter<Req>,
    responseAdapter: StructAdapter<Resp>,
    timedRequest: Boolean = false,
  ): Resp {
    val response =
      client.sendCommand(createObjectCommand(requestId, request, requestAdapter, timedRequest))
        ?: throw HomeException.internal("Command $requestId returned no response")
    return response.read(responseAdapter)
  }
}
