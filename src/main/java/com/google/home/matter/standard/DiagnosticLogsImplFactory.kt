package com.google.home.matter.standard

/** Constructor reference that creates [DiagnosticLogsImpl] instances. */
internal object DiagnosticLogsImplFactory {
  /**
   * Constructor reference; each invocation yields a new DiagnosticLogsImpl instance.
   */
  val instance = ::DiagnosticLogsImpl
}
