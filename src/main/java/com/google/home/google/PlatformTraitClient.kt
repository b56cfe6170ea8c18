/*
 * Defines the contract that PlatformTrait forwards to; createObjectCommand returns a command
 * object without sending it, whereas sendCommand returns a value typed by the given
 * responseParser.
 */
package com.google.home.google

import com.google.android.gms.internal.home.zzbsi
import com.google.nest.platform.mesh.interaction.ObjectCommand

interface PlatformTraitClient {

  /**
   * Callers that omit the flag get an untimed interaction.
   */
  suspend fun <T : Any> write(
    parser: Parser<T>,
    attributes: T,
    useTimedInteraction: Boolean = false,
  )

  @Throws(zzbsi::class)
  fun <REQUEST : Any> createObjectCommand(
    commandId: String,
    requestPayload: PlatformTraitPayload<REQUEST>,
  ): ObjectCommand

  suspend fun <REQUEST : Any, RESPONSE : Any> sendCommand(
    commandId: String,
    requestPayload: PlatformTraitPayload<REQUEST>,
    responseParser: Parser<RESPONSE>,
  ): RESPONSE
}
