/*
 * Turns a timestamp and a comparison operator into a history filter clause string.
 */
package com.google.home

import java.time.Instant

/** Defines the timestamp filter. */
class TimestampFilter(val timestamp: Instant, val operation: Operator) :
  HistoryFilter.DisjunctiveClause() {

  companion object {
    // Defines the timestamp field in history filter logic.
    const val TIMESTAMP_FIELD = "timestamp"
  }

  override fun toFilterString(): String {
    // There is no else branch, so each Operator value must be mapped here.
    val opStr =
      when (operation) {
        Operator.EQUALS -> "="
        Operator.GREATER_THAN -> ">"
        Operator.GREATER_OR_EQUAL_THAN -> ">="
        Operator.LESS_THAN -> "<"
        Operator.LESS_OR_EQUAL_THAN -> "<="
      }
    // Instant.toString gives ISO-8601 text, which is quoted, so LESS_THAN yields timestamp<"...".
    return "$TIMESTAMP_FIELD$opStr\"$timestamp\""
  }
}
