/*
 * Provides one shared empty lambda; applying it leaves the OptionalArgs unchanged.
 */
package com.google.home.matter.standard

internal object AnnounceOtaProviderOptionalArgsNoOp {
  val instance: (OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs) -> Unit = {}
}
