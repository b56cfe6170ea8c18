/*
 * Gives both content app message methods bodies that throw NotImplementedError, which an
 * implementing class inherits for any command it does not override.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.ContentAppObserverTrait.ContentAppMessageCommand.OptionalArgs

/** Default implementation of the [ContentAppObserverCommands] whose commands are not implemented */
interface ContentAppObserverCommandsDefaultImpl : ContentAppObserverCommands {

  /**
   * Overrides cannot declare defaults, so callers still get the defaults from
   * ContentAppObserverCommands.
   */
  override suspend fun contentAppMessage(
    encodingHint: String,
    optionalArgs: OptionalArgs.() -> Unit,
  ): ContentAppObserverTrait.ContentAppMessageCommand.Response? {
    TODO("Not Implemented")
  }

  override fun contentAppMessageBatchable(
    encodingHint: String,
    optionalArgs: OptionalArgs.() -> Unit,
  ): BatchableCommand<ContentAppObserverTrait.ContentAppMessageCommand.Response> {
    // Throws when the batchable command is built, before it can be added to any batch.
    TODO("Not Implemented")
  }
}
