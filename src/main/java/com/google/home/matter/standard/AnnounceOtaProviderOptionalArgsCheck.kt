/*
 * Accepts any AnnounceOtaProvider optional arguments and returns without inspecting them or
 * throwing.
 */
package com.google.home.matter.standard

internal object AnnounceOtaProviderOptionalArgsCheck : (OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs) {}
}
