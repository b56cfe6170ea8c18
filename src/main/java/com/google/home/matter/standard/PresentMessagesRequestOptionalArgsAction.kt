/*
 * A callback for PresentMessagesRequest optional arguments with an empty body; invoking it changes
 * nothing.
 */
package com.google.home.matter.standard

internal object PresentMessagesRequestOptionalArgsAction :
  (MessagesTrait.PresentMessagesRequestCommand.OptionalArgs) -> Unit {
  override fun invoke(update: MessagesTrait.PresentMessagesRequestCommand.OptionalArgs) {}
}
