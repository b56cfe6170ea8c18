/*
 * Declares the suspending and batchable forms of the content app message command, each taking an
 * encoding hint and a receiver lambda that sets optional arguments.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.ContentAppObserverTrait.ContentAppMessageCommand.OptionalArgs

/** A collection of commands for the Content App Observer cluster */
interface ContentAppObserverCommands {

  /**
   * This form returns a nullable response, while the batchable form wraps a non-null response
   * type.
   */
  suspend fun contentAppMessage(
    encodingHint: String,
    optionalArgs: OptionalArgs.() -> Unit = ContentAppMessageOptionalArgsSkip,
  ): ContentAppObserverTrait.ContentAppMessageCommand.Response?

  fun contentAppMessageBatchable(
    encodingHint: String,
    optionalArgs: OptionalArgs.() -> Unit = ContentAppMessageOptionalArgsNoOp,
  ): BatchableCommand<ContentAppObserverTrait.ContentAppMessageCommand.Response>
}
