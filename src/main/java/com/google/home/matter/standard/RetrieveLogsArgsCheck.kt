package com.google.home.matter.standard

/** No-op optional arguments block for the RetrieveLogsRequest command. */
internal object RetrieveLogsArgsCheck :
  (DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs) -> Unit {
  /**
   * Passing this leaves every optional argument unset; args is not touched.
   */
  override fun invoke(args: DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs) {
    // No arguments to set
  }
}
