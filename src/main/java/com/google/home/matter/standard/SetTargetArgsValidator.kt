/*
 * Accepts any ClosureDimension SetTarget optional arguments. Its body is empty, so nothing is
 * checked or changed.
 */
package com.google.home.matter.standard

/** A no-op block for [ClosureDimensionTrait.SetTargetCommand.OptionalArgs]. */
internal object SetTargetArgsValidator : (ClosureDimensionTrait.SetTargetCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ClosureDimensionTrait.SetTargetCommand.OptionalArgs) {}
}
