/*
 * Receives QueryImage optional arguments and returns at once, leaving them untouched and never
 * throwing.
 */
package com.google.home.matter.standard

internal object QueryImageOptionalArgsVerifier : (OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs) -> Unit {
  override fun invoke(args: OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs) {}
}
