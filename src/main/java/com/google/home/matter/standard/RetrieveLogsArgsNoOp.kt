package com.google.home.matter.standard

/**
 * Provides a NO-OP implementation for the optional arguments of the
 * [DiagnosticLogsTrait.RetrieveLogsRequestCommand] command.
 */
internal object RetrieveLogsArgsNoOp :
  (DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs) -> Unit {
  /**
   * The body is empty, so invoking it never modifies the args block.
   */
  override fun invoke(args: DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs) {
    // No arguments to set
  }
}
