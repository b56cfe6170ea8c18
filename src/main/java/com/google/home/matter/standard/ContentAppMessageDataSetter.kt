/*
 * Stores a string in a field map shared with the caller, under the ContentAppMessage request's
 * data key.
 */
package com.google.home.matter.standard

internal class ContentAppMessageDataSetter(
  private val fields: MutableMap<Any, Any?>,
) : (String) -> Unit {
  override fun invoke(data: String) {
    ContentAppObserver.clusterId
    fields[ContentAppObserverTrait.ContentAppMessageCommand.Request.CommandFields.data] = data
  }
}
