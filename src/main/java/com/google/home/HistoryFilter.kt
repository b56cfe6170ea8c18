/*
 * Composes history query filters as a tree whose toFilterString renders a query string
 * recursively. Leaf clauses come from the companion factories. OR joins only disjunctive clauses,
 * while AND joins any filters, and each combinator drops blank sides. historyFilter runs a builder
 * lambda with the companion as receiver.
 */
package com.google.home

import java.time.Instant

public sealed class HistoryFilter {

  public class AndFilter(
    public val left: HistoryFilter,
    public val right: HistoryFilter,
  ) : HistoryFilter() {
    /**
     * Returns an empty string when both sides are blank; for left "a OR b" and right "c" the
     * result is "(a OR b) AND c".
     */
    override fun toFilterString(): String =
      listOf(left.toFilterString(), right.toFilterString())
        .filter { it.isNotBlank() }
        .takeIf { it.isNotEmpty() }
        // OR clauses are parenthesized so they bind tighter than AND.
        ?.joinToString(" AND ") { if (" OR " in it) "($it)" else it }
        ?: ""
  }

  public sealed class DisjunctiveClause : HistoryFilter() {
    /**
     * Because OR accepts only disjunctive clauses, AND filters never become OR operands, so an OR
     * string never needs inner parentheses.
     */
    public infix fun OR(other: DisjunctiveClause): DisjunctiveClause = OrFilter(this, other)
  }

  public class OrFilter(
    public val left: DisjunctiveClause,
    public val right: DisjunctiveClause,
  ) : DisjunctiveClause() {
    override fun toFilterString(): String =
      listOf(left.toFilterString(), right.toFilterString())
        .filter { it.isNotBlank() }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(" OR ")
        ?: ""
  }

  public infix fun AND(other: HistoryFilter): HistoryFilter = AndFilter(this, other)

  /** @returns a query string representing this filter. */
  public abstract fun toFilterString(): String

  public companion object {
    public fun id(id: Id): DisjunctiveClause = IdFilter(id)
    public fun id(id: String): DisjunctiveClause = IdFilter(Id(id))

    public fun timestamp(timestamp: Instant, operation: Operator): DisjunctiveClause = TimestampFilter(timestamp, operation)
    public fun trait(trait: TraitFactory<out Trait>): DisjunctiveClause = TraitFilter(trait)
    public fun event(event: EventFactory<out Event>): DisjunctiveClause = EventFilter(event)
    public fun custom(key: String, value: String): DisjunctiveClause = CustomFilter(key, value)
  }
}

/**
 * Builds a [HistoryFilter] using the factory functions of [HistoryFilter.Companion].
 */
public fun historyFilter(init: HistoryFilter.Companion.() -> HistoryFilter): HistoryFilter =
  HistoryFilter.Companion.init()
