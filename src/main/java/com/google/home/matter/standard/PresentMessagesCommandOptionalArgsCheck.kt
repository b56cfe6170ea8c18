/*
 * A callback for PresentMessagesRequest optional arguments whose body is empty, so the arguments
 * stay unchanged.
 */
package com.google.home.matter.standard

internal object PresentMessagesCommandOptionalArgsCheck :
  (MessagesTrait.PresentMessagesRequestCommand.OptionalArgs) -> Unit {
  override fun invoke(update: MessagesTrait.PresentMessagesRequestCommand.OptionalArgs) {}
}
