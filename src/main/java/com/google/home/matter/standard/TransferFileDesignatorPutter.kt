package com.google.home.matter.standard

/** Stores the given value as the transfer file designator field of the request map. */
internal class TransferFileDesignatorPutter(private val map: MutableMap<Any, Any?>) :
  Function1<String, Unit> {
  override fun invoke(value: String) {
    // Writes into the caller's map and replaces any designator stored there earlier.
    map[DiagnosticLogsTrait.RetrieveLogsRequestCommand.Request.CommandFields.transferFileDesignator] =
      value
  }
}
