package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.serialization.ScopedCommandId

/** Provides metadata about an SDK Cluster command */
@HomeExperimentalApi
interface CommandDescriptor {

  /** The name of the command. */
  val commandName: String

  /** The command ID. */
  val commandId: String

  /** The command request id. */
  val requestId: ScopedCommandId?

  /** The command response id. */
  val responseId: ScopedCommandId?

  /** The command fields. */
  @get:ShowFirstParty val fields: Map<UInt, Field>

  /** The command response fields. */
  @get:ShowFirstParty val responseFields: Map<UInt, Field>

  /**
   * Retrieve a field of the command request by its name.
   *
   * @param name The name of the field to retrieve.
   * @return The [Field] if found, or null otherwise.
   */
  fun getCommandRequestFieldByName(name: String): Field? = null

  /**
   * Retrieve a field of the command request by its tagId.
   *
   * @param tagId The tagId of the field to retrieve.
   * @return The [Field] if found, or null otherwise.
   */
  @ShowFirstParty fun getCommandRequestFieldById(tagId: UInt): Field? = null
}
