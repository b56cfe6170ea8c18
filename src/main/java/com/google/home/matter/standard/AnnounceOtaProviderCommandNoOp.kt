/*
 * Holds one shared lambda that takes an OptionalArgs value and does nothing.
 */
package com.google.home.matter.standard

internal object AnnounceOtaProviderCommandNoOp {
  val instance: (OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs) -> Unit = {}
}
