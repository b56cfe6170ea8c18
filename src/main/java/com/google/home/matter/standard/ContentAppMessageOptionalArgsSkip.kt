/*
 * Optional-args callback for ContentAppMessage that does nothing, so the passed args are not
 * changed.
 */
package com.google.home.matter.standard

internal object ContentAppMessageOptionalArgsSkip :
  (ContentAppObserverTrait.ContentAppMessageCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ContentAppObserverTrait.ContentAppMessageCommand.OptionalArgs) {}
}
