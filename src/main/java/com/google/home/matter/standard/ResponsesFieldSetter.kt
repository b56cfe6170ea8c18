/*
 * Writes a responses list into the shared map under the PresentMessagesRequest responses field
 * key, replacing any earlier value.
 */
package com.google.home.matter.standard

internal class ResponsesFieldSetter(private val map: MutableMap<Any, Any?>) :
  (List<*>) -> Unit {
  override fun invoke(responses: List<*>) {
    map[MessagesTrait.PresentMessagesRequestCommand.Request.CommandFields.responses] = responses
  }
}
