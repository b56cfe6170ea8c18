/*
 * Renders one key and value as a single history filter clause with the value quoted.
 */
package com.google.home

/** Custom key-value filter. */
class CustomFilter(val key: String, val value: String) : HistoryFilter.DisjunctiveClause() {
  override fun toFilterString(): String = "$key=\"$value\""
}
