/*
 * Takes QueryImage optional arguments and does nothing with them, so every input passes.
 */
package com.google.home.matter.standard

internal object QueryImageOptionalArgsValidator : (OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs) -> Unit {
  override fun invoke(args: OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs) {}
}
