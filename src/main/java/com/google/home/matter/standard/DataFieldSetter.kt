/*
 * Puts the given string into the caller-owned map under the NavigateTarget data key, replacing any
 * earlier value.
 */
package com.google.home.matter.standard

internal class DataFieldSetter(
  private val fields: MutableMap<Any?, Any?>,
) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    fields[TargetNavigatorTrait.NavigateTargetCommand.Request.CommandFields.data] = p1
  }
}
