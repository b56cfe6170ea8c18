/*
 * Accepts any QueryImage optional arguments and returns without reading them or throwing.
 */
package com.google.home.matter.standard

internal object QueryImageOptionalArgsCheck : (OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs) {}

}
