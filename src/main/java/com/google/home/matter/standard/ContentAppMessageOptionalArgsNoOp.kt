/*
 * Optional-args callback for ContentAppMessage with an empty body, so the args stay exactly as
 * given.
 */
package com.google.home.matter.standard

internal object ContentAppMessageOptionalArgsNoOp :
  (ContentAppObserverTrait.ContentAppMessageCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ContentAppObserverTrait.ContentAppMessageCommand.OptionalArgs) {}
}
