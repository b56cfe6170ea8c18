/*
 * Applying this empty lambda to any OptionalArgs changes nothing and returns Unit.
 */
package com.google.home.matter.standard

/** No-op initializer for [ActionsTrait.DisableActionCommand.OptionalArgs]. */
internal object DisableActionOptionalArgsNoOp {
  val instance: (ActionsTrait.DisableActionCommand.OptionalArgs) -> Unit = {}
}
