/*
 * A callback for ResumeAction optional arguments with an empty body.
 */
package com.google.home.matter.standard

internal object ResumeActionOptionalArgsAction :
  (ActionsTrait.ResumeActionCommand.OptionalArgs) -> Unit {
  override fun invoke(update: ActionsTrait.ResumeActionCommand.OptionalArgs) {}
}
