/*
 * Optional-args callback for ContentAppMessage that only reads the ContentAppObserver cluster id
 * and leaves the args untouched.
 */
package com.google.home.matter.standard

internal object ContentAppMessageOptionalArgsAction :
  (ContentAppObserverTrait.ContentAppMessageCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ContentAppObserverTrait.ContentAppMessageCommand.OptionalArgs) {
    ContentAppObserver.clusterId
  }
}
