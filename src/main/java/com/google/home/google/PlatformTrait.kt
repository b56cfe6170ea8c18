/*
 * Serves as a base for traits that send all command creation, command sending and attribute writes
 * to the PlatformTraitClient given at construction; it holds no state besides that client and
 * metadata. Overloads fill in what the caller leaves out: a missing request becomes an
 * EmptyPlatformTraitPayload, and a missing response parser becomes a NoOpParser whose result is
 * dropped.
 */
package com.google.home.google

import com.google.android.gms.internal.home.zzbsi
import com.google.home.Trait
import com.google.nest.platform.mesh.interaction.ObjectCommand

abstract class PlatformTrait
internal constructor(override val metadata: Trait.TraitMetadata, val traitClient: PlatformTraitClient) :
  Trait {
  @Throws(zzbsi::class)
  fun <REQUEST : Any> createObjectCommand(
    commandId: String,
    request: PlatformTraitPayload<REQUEST>,
  ): ObjectCommand = traitClient.createObjectCommand(commandId, request)

  suspend fun <RESPONSE : Any> sendCommand(
    commandId: String,
    responseParser: Parser<RESPONSE>,
  ): RESPONSE = traitClient.sendCommand(commandId, EmptyPlatformTraitPayload(), responseParser)

  suspend fun <T : Any> write(
    parser: Parser<T>,
    attributes: T,
    useTimedInteraction: Boolean,
  ) = traitClient.write(parser, attributes, useTimedInteraction)

  suspend fun <REQUEST : Any, RESPONSE : Any> sendCommand(
    commandId: String,
    request: PlatformTraitPayload<REQUEST>,
    responseParser: Parser<RESPONSE>,
  ): RESPONSE = traitClient.sendCommand(commandId, request, responseParser)

  suspend fun <REQUEST : Any> sendCommand(
    commandId: String,
    request: PlatformTraitPayload<REQUEST>,
  ) {
    // The parsed result is discarded, so the caller only waits for completion or an exception.
    traitClient.sendCommand(commandId, request, NoOpParser())
  }

  suspend fun sendCommand(commandId: String) {
    traitClient.sendCommand(commandId, EmptyPlatformTraitPayload(), NoOpParser())
  }
}
