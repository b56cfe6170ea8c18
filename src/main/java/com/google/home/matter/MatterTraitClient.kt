package com.google.home.matter

import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.ScopedCommandId
import com.google.nest.platform.mesh.interaction.ObjectCommand

/** Sends the commands and writes of the Matter traits of one object. */
public interface MatterTraitClient {
  /** Returns an empty writer for a request or attribute payload. */
  public fun createWriter(): ClusterPayloadWriter

  /** Returns the command that sends the [request] payload to [commandId] on this object. */
  public fun createObjectCommand(
    commandId: ScopedCommandId,
    request: ClusterPayloadWriter,
    timed: Boolean,
  ): ObjectCommand

  /** Sends [command]; returns a reader of its response payload, or null when it has none. */
  public suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader?

  /** Writes the attributes in [attributes] to this object. */
  public suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean)
}
