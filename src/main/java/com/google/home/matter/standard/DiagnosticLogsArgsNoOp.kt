/*
 * An optional-arguments block for RetrieveLogsRequest that changes nothing on its argument.
 */
package com.google.home.matter.standard

internal object DiagnosticLogsArgsNoOp :
  Function1<DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs, Unit> {
  override fun invoke(args: DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs) {
    // No optional args to set
  }
}
