/*
 * Stores a list of any element type in the target map under the LeaveGroup endpoints field,
 * overwriting any earlier entry without checking its elements.
 */
package com.google.home.matter.standard

private class LeaveGroupEndpointsWriter(private val targetMap: MutableMap<Any, Any>) :
  (@JvmSuppressWildcards List<*>) -> Unit {
  override fun invoke(request: @JvmSuppressWildcards List<*>) {
    targetMap.put(
      GroupcastTrait.LeaveGroupCommand.Request.CommandFields.endpoints,
      request,
    )
  }
}
